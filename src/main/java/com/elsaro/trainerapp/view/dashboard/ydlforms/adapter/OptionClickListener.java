/*
 * Runs when a multi-select option's checkbox is clicked. It reads the option index from the tag
 * OptionsAdapter sets at bind, then edits the adapter's shared selectedValues and its field.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.text.TextUtils;
import android.view.View;

import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Toggles one option in its adapter's selected list and stores the selection in the field as text
 * joined by commas, for example "a,c".
 */
public class OptionClickListener implements View.OnClickListener {
    public final OptionsAdapter adapter;

    public OptionClickListener(OptionsAdapter optionsAdapter) {
        this.adapter = optionsAdapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ArrayList<FormBaseDO.FormDataDO.OptionsDO> options = adapter.options;
        List<String> selectedValues = adapter.selectedValues;
        // The size check only picks a branch, and an empty list also adds: a first click on "b"
        // gives ["b"] and the value "b".
        if(selectedValues != null && selectedValues.size()>0) {
            if(selectedValues.contains(options.get(position).getOptionValue())){
                int removePos = selectedValues.indexOf(options.get(position).getOptionValue());
                // Removal is by index of the first match: clicking "a" with ["a","c"] leaves ["c"]
                // and the value "c".
                selectedValues.remove(removePos);
            }else {
                selectedValues.add(options.get(position).getOptionValue());
            }
        }else{
            selectedValues.add(options.get(position).getOptionValue());
        }

        // The joined order follows click order, not option order: clicking c and then a gives
        // "c,a".
        adapter.formData.setValue(TextUtils.join(",", selectedValues));
    }
}
