/*
 * Toggles one pointer's id in the adapter's shared selectedIds when its row is clicked and redraws
 * the row's check icon to match. It then stores the comma-joined ids on AddMedicalHistoryActivity.
 * Unlike the check-list toggle, it never changes the pointer's own isSelected value; the selection
 * lives only in the list.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.profile.MedicalHistoryDO;
import com.elsaro.trainerapp.view.dashboard.clients.AddMedicalHistoryActivity;

public class MedicalHistorySelectListener implements View.OnClickListener {
    public final MedicalHistoryPointerAdapter adapter;
    public final MedicalHistoryPointerAdapter.MedicalHistoryPointerViewHolder holder;

    public MedicalHistorySelectListener(MedicalHistoryPointerAdapter adapter, MedicalHistoryPointerAdapter.MedicalHistoryPointerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        // The position comes from the container tag set at bind; a view without an Integer tag
        // would fail this cast.
        int position = (int) v.getTag();
        MedicalHistoryDO.MedicalHistoryPointer item = adapter.pointers.get(position);
        ImageView checkIcon = v.findViewById(R.id.checkIcon);
        if (adapter.selectedIds.contains(item.getId())) {
            // Only the first equal id is removed. This listener adds an id only when it is absent,
            // so its own clicks never create a second copy.
            adapter.selectedIds.remove(adapter.selectedIds.indexOf(item.getId()));
            if (checkIcon != null)
                checkIcon.setImageResource(R.drawable.ic_unchecked_box);
            holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.accent_primary)));
        } else {
            adapter.selectedIds.add(item.getId());
            if (checkIcon != null)
                checkIcon.setImageResource(R.drawable.ic_day_checked);
            holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(adapter.context, R.color.chart_line_color)));
        }
        // Hand the comma-separated selection back to the owning activity
        ((AddMedicalHistoryActivity) adapter.context).selectedIds = TextUtils.join(",", adapter.selectedIds).trim();
    }
}
