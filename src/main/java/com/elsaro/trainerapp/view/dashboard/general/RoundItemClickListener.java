/*
 * Toggles one round row in the round picker when the row is tapped. The row position comes from
 * the view tag set at bind time. The round name is added to or removed from the fragment's shared
 * static selectedRounds list, and the item's selected flag and check icon are flipped to match.
 * The whole selection then goes to the fragment's listener at once.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.R;

public class RoundItemClickListener implements View.OnClickListener {
    public final RoundSelectionFragment.RoundAdapter adapter;
    public final RoundSelectionFragment.RoundAdapter.RoundViewHolder holder;

    public RoundItemClickListener(RoundSelectionFragment.RoundAdapter adapter, RoundSelectionFragment.RoundAdapter.RoundViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        String roundName = adapter.roundData.getRoundUnit().get(position).getRoundName();
        ImageView checkIcon = view.findViewById(R.id.checkIcon);

        if (RoundSelectionFragment.selectedRounds.contains(roundName)) {
            // Removal is by index, so only the first matching name goes; bind adds a name only
            // when it is not already present.
            RoundSelectionFragment.selectedRounds.remove(RoundSelectionFragment.selectedRounds.indexOf(roundName));
            RoundSelectionFragment.roundList.getRoundUnit().get(position).setSelected(false);
            if(null != checkIcon) {
                checkIcon.setImageResource(R.drawable.ic_uncheck_box);
            }
            // The tint goes on the holder's icon even when the lookup inside the tapped view found
            // no icon.
            holder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.black)));
        } else {
            RoundSelectionFragment.selectedRounds.add(roundName);
            RoundSelectionFragment.roundList.getRoundUnit().get(position).setSelected(true);
            if(null != checkIcon) {
                checkIcon.setImageResource(R.drawable.ic_check_box_green);
            }
            holder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.app_green_1)));
        }

        // Tapping rows A then B sends A and then A,B, so the host sees each change before Done is
        // pressed.
        String text = TextUtils.join(",", RoundSelectionFragment.selectedRounds);
        adapter.fragment.listener.setRoundText(text);
    }
}
