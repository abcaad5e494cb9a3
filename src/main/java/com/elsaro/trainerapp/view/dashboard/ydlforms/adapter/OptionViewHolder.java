/*
 * Caches the checkbox and label of one multi-select option row, so OptionsAdapter can set the
 * label and the checked state at bind without looking the views up again.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

public class OptionViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView labelText;

    public OptionViewHolder(View itemView) {
        super(itemView);

        RelativeLayout container = itemView.findViewById(R.id.formOptionContainer);
        checkBox = itemView.findViewById(R.id.checkBox);
        labelText = itemView.findViewById(R.id.labelText);
    }
}
