/*
 * Keeps its end compound drawable in step with its text: a TextWatcher added in the constructor
 * calls showRight on every change, which shows rightNonDrawable while the text is empty and
 * rightDrawable otherwise. onTouchEvent consumes a finger lift on that end drawable while it is
 * rightDrawable and clears the text, which swaps the drawable back. Other touches take the normal
 * click path used by setOnTextViewClickListener.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that picks a value: empty it shows the "non" right drawable (an arrow) and a tap opens
 * the choice; with text it shows the right drawable (a clear icon), and a tap on that icon clears
 * the text.
 */
public class MyTextView extends AppCompatTextView {

    /**
     * Shown at the end while there is text; a tap on it clears the text.
     */
    private Drawable rightDrawable;
    /**
     * Shown at the end while the text is empty.
     */
    private Drawable rightNonDrawable;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showRight();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setRightDrawable(Drawable drawable) {
        rightDrawable = drawable;
        showRight();
    }

    public void setRightNonDrawable(Drawable drawable) {
        rightNonDrawable = drawable;
        showRight();
    }

    private void showRight() {
        // Start, top and bottom drawables are kept; only the end slot changes.
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1],
                TextUtils.isEmpty(getText()) ? rightNonDrawable : rightDrawable, d[3]);
    }

    public void setOnTextViewClickListener(OnTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check compares by reference with rightDrawable, so the clearing tap works only while
        // that exact drawable is shown.
        Drawable right = getCompoundDrawablesRelative()[2];
        // The tap counts only inside the strip of the drawable's width before the end padding:
        // with width 300, paddingEnd 10 and a 40px icon, x must be at least 250.
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && right == rightDrawable
                && !TextUtils.isEmpty(getText()) && event.getX() >= getWidth() - getPaddingEnd() - right.getBounds().width()) {
            // Returning true consumes the touch, so this tap does not reach the click listener.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * These listeners add up as in MyEditText and run alongside the internal watcher that updates
     * the drawable.
     */
    public void setOnTextChangedListener(MyEditText.OnTextChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public interface OnTextViewClickListener {
        void onClick(MyTextView view);
    }
}
