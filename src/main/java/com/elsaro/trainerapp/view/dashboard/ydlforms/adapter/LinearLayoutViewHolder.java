/*
 * Holds the row's formOptionContainer, the LinearLayout that RadioAdapter fills with a freshly
 * built RadioGroup on every bind.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.elsaro.trainerapp.R;

public class LinearLayoutViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public LinearLayoutViewHolder(View itemView) {
        super(itemView);

        container = itemView.findViewById(R.id.formOptionContainer);
    }
}
