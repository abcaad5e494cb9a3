/*
 * A click handler used by CustomInputLayout. When the layout's edit field is enabled and the flag
 * given at construction is true, it focuses the field and asks the input method to show the soft
 * keyboard; otherwise a click does nothing.
 */
package com.elsaro.trainerapp.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputFocusClickListener implements View.OnClickListener {

    public final CustomInputLayout layout;
    public final boolean shouldFocus;

    public InputFocusClickListener(CustomInputLayout layout, boolean focus) {
        this.layout = layout;
        this.shouldFocus = focus;
    }

    @Override
    public void onClick(View v) {
        if (layout.editText.isEnabled() && shouldFocus) {
            // Needed because requestFocus fails on a view that is not focusable in touch mode
            // while the device is in touch mode.
            layout.editText.setFocusableInTouchMode(true);
            layout.editText.requestFocus();
            InputMethodManager imgr = (InputMethodManager) layout.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is only a request, and the system may still decline to show the
            // keyboard.
            imgr.showSoftInput(layout.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
