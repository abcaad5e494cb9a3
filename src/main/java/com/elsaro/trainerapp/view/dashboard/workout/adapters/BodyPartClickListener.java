/*
 * Toggles one body part in the shared selection of a BodyPartAdapter, updates that row's checkbox
 * image and tint, and passes the new selection to the adapter's SelectionListener.
 */
package com.elsaro.trainerapp.view.dashboard.workout.adapters;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.workout.BodyPartDO;

public class BodyPartClickListener implements View.OnClickListener {

    public final BodyPartAdapter adapter;
    public final BodyPartAdapter.BodyPartViewHolder holder;

    public BodyPartClickListener(BodyPartAdapter adapter, BodyPartAdapter.BodyPartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // Toggles the body part's selection and reports the joined ids and names
    @Override
    public void onClick(View view) {
        int pos = (Integer) view.getTag();
        BodyPartDO bodyPart = adapter.bodyParts.get(pos);
        // The image is looked up under the clicked view; if it is not found only the tint, applied
        // through the holder, changes.
        ImageView checkView = view.findViewById(R.id.checkImage);
        if (adapter.selectedIds.contains(bodyPart.getBodyPartId())) {
            // Removal is by index from indexOf, and both lists lose their entry together so they
            // stay aligned; with a repeated name, indexOf removes the first match.
            adapter.selectedIds.remove(adapter.selectedIds.indexOf(bodyPart.getBodyPartId()));
            adapter.selectedNames.remove(adapter.selectedNames.indexOf(bodyPart.getBodyPartName()));
            if (checkView != null) checkView.setImageResource(R.drawable.select_bg);
            holder.checkImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.genderBorderFemale)));
        } else {
            adapter.selectedIds.add(bodyPart.getBodyPartId());
            adapter.selectedNames.add(bodyPart.getBodyPartName());
            if (checkView != null) checkView.setImageResource(R.drawable.checkbox_selected);
            holder.checkImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.appPrimaryColor)));
        }
        // Selecting ids "3" then "7" reports "3,7"; deselecting "3" then reports "7", and an empty
        // selection reports an empty string.
        adapter.listener.onSelectionChanged(TextUtils.join(",", adapter.selectedIds), TextUtils.join(",", adapter.selectedNames));
    }
}
