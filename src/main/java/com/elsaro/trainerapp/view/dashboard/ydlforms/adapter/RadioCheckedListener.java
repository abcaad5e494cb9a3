/*
 * When a radio button in its group is checked, writes the matching option's value into the field
 * and shows a short toast with the button id and label. The option is found by comparing the
 * button's label text with each option's label.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;

import java.util.Objects;

public class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioGroup radioGroup;
    public final Context context;
    public final FormBaseDO.FormDataDO formData;

    public RadioCheckedListener(RadioAdapter radioAdapter, RadioGroup rg, Context context,
                                FormBaseDO.FormDataDO fd) {
        this.radioGroup = rg;
        this.context = context;
        this.formData = fd;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int radioId = radioGroup.getCheckedRadioButtonId();
        RadioButton radioButton = group.findViewById(checkedId);
        Toast.makeText(context.getApplicationContext(), radioId + " -> " +
                radioButton.getText(), Toast.LENGTH_SHORT).show();
        // The loop does not stop at the first match, so if labels repeat, the value of the last
        // matching option wins. A label that matches no option leaves the value unchanged.
        for (int i = 0; i < formData.getOptions().size(); i++) {
            if (Objects.equals(radioButton.getText(),
                    formData.getOptions().get(i).getOptionLabel())) {
                formData.setValue(formData.getOptions().get(i).getOptionValue());
            }
        }
    }
}
