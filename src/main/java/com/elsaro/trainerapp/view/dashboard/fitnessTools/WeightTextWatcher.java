/*
 * Recalculates a MacrosCalculatorActivity as its input text changes. A positive number is stored
 * in the activity's calories field and triggers recalculate, while empty, zero, negative or
 * non-numeric text clears the results. Only onTextChanged acts.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elsaro.trainerapp.utils.CommonUtils;

public class WeightTextWatcher implements TextWatcher {

    public final MacrosCalculatorActivity activity;

    public WeightTextWatcher(MacrosCalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(TextUtils.isEmpty(s)){
            activity.clearResults();
        }  else {
            // Text that is not a number, such as a lone ".", reads as 0 and clears the results.
            double value = CommonUtils.parseDoubleOrZero(String.valueOf(s));
            // Typing "2000" sets calories to 2000.0, while "0" or "-5" clears the results.
            if(value > 0) {
                activity.calories = value;
                activity.recalculate();
            } else {
                activity.clearResults();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
