package com.elrelia.mobile.asimov.fe.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * No-op TextWatcher: subclass it and override only the callbacks you need.
 */
public abstract class SimpleOnTextWatcher implements TextWatcher {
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
