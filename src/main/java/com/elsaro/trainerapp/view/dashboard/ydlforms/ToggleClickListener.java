/*
 * Flips a tick-box field between "1" and "0" on click and redraws its icon and tint to match.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;

public class ToggleClickListener implements View.OnClickListener {
    public final YDLFormActivity.FormAdapter adapter;
    public final int position;
    public final YDLFormActivity.FormAdapter.TickViewHolder holder;

    public ToggleClickListener(YDLFormActivity.FormAdapter adapter, int position,
                               YDLFormActivity.FormAdapter.TickViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int posId = (int) v.getTag();

        FormBaseDO.FormDataDO dataDO = adapter.formData.get(position);
        System.out.println("415 : "+dataDO.getValue());
        // Only the exact text "1" counts as ticked. Any other value, such as "0" or "", becomes
        // "1". The state is read from the entry at the listener's position, but the new value is
        // written to the entry whose index is in the clicked view's tag.
        if(dataDO.getValue().equals("1")) {
            adapter.formData.get(posId).setValue("0");
            holder.icon.setImageResource(R.drawable.ic_unchecked_box);
            holder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.form_tick_unchecked)));
        }else{
            adapter.formData.get(posId).setValue("1");
            holder.icon.setImageResource(R.drawable.ic_day_checked);
            holder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.chart_line_color)));
        }
    }
}
