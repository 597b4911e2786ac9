/*
 * Adds helpers that swap only the start or the end compound drawable and keep the other three. A
 * setter forwards each text change to a one-method listener.
 */
package tv.aniu.dzlc.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText with settable left/right drawables and a text-changed callback.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftDrawable(Drawable drawable) {
        // Relative drawables come back as start, top, end and bottom; the new one replaces index 0
        // and the rest are set again with their intrinsic bounds.
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, d[1], d[2], d[3]);
    }

    public void setRightDrawable(Drawable drawable) {
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], drawable, d[3]);
    }

    /**
     * Each call adds a new watcher and earlier ones stay attached, so listeners accumulate.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the full new text; the start, before and count details are dropped.
                listener.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence text);
    }
}
