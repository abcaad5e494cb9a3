/*
 * Handles a tap on one gym row: it saves the row's payload text and, when the gym has a non-blank
 * trainer id, that id into app preferences, copies the saved gym value into a static field, then
 * restarts the home screen in a fresh task and closes the current screen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;

public class GymClickListener implements View.OnClickListener {
    public final GymListAdapter adapter;
    public final GymListAdapter.GymViewHolder holder;
    /**
     * Row index captured when the row was bound; onClick reads adapter.gyms at this index, so the
     * list must still hold that entry when the tap arrives.
     */
    public final int position;

    public GymClickListener(GymListAdapter adapter, GymListAdapter.GymViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppPrefs.getInstance().putString("TRAINER_GYM_SELECT", holder.payloadText.getText().toString());
        if (adapter.gyms.get(position).getTrainerId() != null && !adapter.gyms.get(position).getTrainerId().trim().equalsIgnoreCase("")) {
            AppPrefs.getInstance().putString("TRAINER_ID", adapter.gyms.get(position).getTrainerId().trim());
        }
        // The copy is read back through preferences, with "no" as the fallback passed to
        // getString.
        CalculatorConstants.gymId = AppPrefs.getInstance().getString("TRAINER_GYM_SELECT", "no");
        adapter.intent = new Intent(adapter.context, AppHomePageActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so the home screen
        // starts alone; the cast below needs the adapter's context to be an Activity.
        adapter.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        adapter.context.startActivity(adapter.intent);
        ((Activity) adapter.context).finish();
    }
}
