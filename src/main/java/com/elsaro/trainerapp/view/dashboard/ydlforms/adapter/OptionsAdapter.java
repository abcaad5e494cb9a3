/*
 * Builds its selection from the field's stored comma-joined value and shows one checkbox row per
 * option. Each row gets an OptionClickListener that edits selectedValues and writes the joined
 * text back to the field. Binding only reads selectedValues, so the checked state on screen and
 * the field value stay in step through that one shared list.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the options of one multi-select field. Its state belongs to this adapter, and each
 * OptionClickListener is handed the adapter that made it.
 */
public class OptionsAdapter extends RecyclerView.Adapter {
    /**
     * selectedValues starts as this field's checked options when the adapter is made.
     */
    public List<String> selectedValues = new ArrayList<>();

    /**
     * getItemCount calls size() on this list, so a null list passed to the constructor fails
     * there.
     */
    public ArrayList<FormBaseDO.FormDataDO.OptionsDO> options = null;
    public FormBaseDO.FormDataDO formData;

    public OptionsAdapter(Context context, FormBaseDO.FormDataDO data,
                          ArrayList<FormBaseDO.FormDataDO.OptionsDO> answerOptions){
        formData = data;
        options = answerOptions;
        selectedValues.clear();
        if (answerOptions != null && data != null && data.getValue() != null) {
            for (FormBaseDO.FormDataDO.OptionsDO option : answerOptions) {
                // The stored value is split on commas and matched whole: "a,bc" selects "a" and
                // "bc" but not "b". Spaces are not trimmed, so "a, b" gives " b", which matches no
                // option "b". The selection keeps option order, not stored order.
                if (option.getOptionValue() != null && Arrays.asList(data.getValue().split(",")).contains(option.getOptionValue())) {
                    selectedValues.add(option.getOptionValue());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder dataHolder = (OptionViewHolder) holder;
        try{
            FormBaseDO.FormDataDO.OptionsDO item = options.get(position);
            // A missing or empty label hides the text, but the checkbox is still shown.
            if(item.getOptionLabel() != null && !item.getOptionLabel().equalsIgnoreCase("")) {
                CommonUtils.showViews(dataHolder.labelText);
                dataHolder.labelText.setText(item.getOptionLabel());
            } else {
                CommonUtils.hideViews(dataHolder.labelText);
            }
            // The check uses the selected values, whole values split from the comma-joined one.
            if (selectedValues.contains(item.getOptionValue())) {
                dataHolder.checkBox.setChecked(true);
            } else {
                dataHolder.checkBox.setChecked(false);
            }
            // Selection changes come only from the click listener, which fires on user taps and
            // not on the setChecked calls above.
            dataHolder.checkBox.setOnCheckedChangeListener(null);
            dataHolder.checkBox.setTag(position);
            // The position is carried in the tag, so a recycled row updates the option it now
            // shows.
            dataHolder.checkBox.setOnClickListener(new OptionClickListener(this));
        }catch(Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the context passed to the constructor is not kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_form_option, parent, false);
        return new OptionViewHolder(view);
    }
}
