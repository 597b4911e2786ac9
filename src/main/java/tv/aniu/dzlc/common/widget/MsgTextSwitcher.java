/*
 * Cycles a copied list of texts on a 3-second timer that one Runnable drives by posting itself
 * again through the view. setTexts and attaching to a window restart the timer, and detaching
 * stops it.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that rolls through the given texts every three seconds; getIndex tells which
 * one shows.
 */
public class MsgTextSwitcher extends AppCompatTextView {

    private final List<CharSequence> texts = new ArrayList<>();
    private int index;
    /**
     * Advances index modulo the list size, so three texts show 0, 1, 2, 0 and so on.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            postDelayed(this, 3000);
        }
    };

    public MsgTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(List<CharSequence> list) {
        // Cancels any pending tick before the list changes, so the old chain cannot advance over
        // the new list.
        removeCallbacks(next);
        texts.clear();
        texts.addAll(list);
        index = 0;
        setText(texts.isEmpty() ? "" : texts.get(0));
        // With zero or one text nothing is scheduled, so the modulo in next never sees a size of
        // zero.
        if (texts.size() > 1) {
            postDelayed(next, 3000);
        }
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first stops a second attach from queuing a duplicate chain of ticks.
        removeCallbacks(next);
        if (texts.size() > 1) {
            postDelayed(next, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
