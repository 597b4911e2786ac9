/*
 * Declared abstract although it has no abstract method, so it is used through a subclass that
 * overrides only the callbacks it needs.
 */
package tv.aniu.dzlc.common.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty defaults.
 */
public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
