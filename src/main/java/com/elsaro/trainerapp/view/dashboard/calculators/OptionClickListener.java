/*
 * Handles a click on one option row: the row index from the view's tag selects the label and value
 * passed, with the selection type, to the sheet's listener, and then the sheet is dismissed.
 */
package com.elsaro.trainerapp.view.dashboard.calculators;

import android.view.View;

public class OptionClickListener implements View.OnClickListener {

    public final CalculatorOptionSheet.OptionAdapter adapter;
    public OptionClickListener(CalculatorOptionSheet.OptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is set in OptionAdapter.onBindViewHolder; a view without a tag would fail on
        // unboxing with NullPointerException.
        int position = (int) v.getTag();

        if (adapter.selectionType.equalsIgnoreCase("goal")) {
            ((CalorieGoalActivity) adapter.sheet.listener).onGoalOptionSelected(CalculatorOptionSheet.selectionType,
                    adapter.labels.get(position), adapter.values.get(position));
        }

        else if (CalculatorOptionSheet.selectionType.equalsIgnoreCase("speed")) {
            ((CalorieGoalActivity) adapter.sheet.listener).onGoalOptionSelected(CalculatorOptionSheet.selectionType,
                    adapter.labels.get(position), adapter.values.get(position));
        }

        // Runs whatever the type, so a type matching neither branch closes the sheet without a
        // callback.
        adapter.sheet.dismiss();
    }
}
