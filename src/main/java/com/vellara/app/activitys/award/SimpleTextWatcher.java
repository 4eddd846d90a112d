package com.vellara.app.activitys.award;

import android.text.Editable;
import android.text.TextWatcher;

/** A text watcher with empty callbacks: the award dialogs' fields override the one they need. */
public abstract class SimpleTextWatcher implements TextWatcher {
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
