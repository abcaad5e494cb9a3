/*
 * Copies every edit of a text field into the form data entry at a fixed position, so the adapter's
 * list always holds the typed text without a separate save step.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms;

import android.text.Editable;
import android.text.TextWatcher;

public class FormTextWatcher implements TextWatcher {
    public final YDLFormActivity.FormAdapter adapter;
    public final int position;

    public FormTextWatcher(YDLFormActivity.FormAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Runs on each change and stores the whole current text; a watcher left on a reused view
        // keeps writing to its original position.
        adapter.formData.get(position).setValue(s.toString());
    }
}
