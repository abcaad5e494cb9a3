/*
 * Turns a tap on a client row's status button into an action. It chooses the action from the
 * button's current text rather than from the model, so it follows whatever label the adapter last
 * set.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;

public class FollowButtonClickListener2 implements View.OnClickListener {
    public final GymClientAdapter.GymClientViewHolder holder;
    public final int position;
    public final GymClientAdapter adapter;

    public FollowButtonClickListener2(GymClientAdapter adapter, GymClientAdapter.GymClientViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String buttonStatus = holder.statusButton.getText().toString();
        // The button text itself is passed as the action name. The last argument is 0 for Follow
        // and Follow Back, and 1 for Accept and Following. Any other text, such as Requested,
        // sends nothing.
        if (buttonStatus.equalsIgnoreCase("Follow")) {
            adapter.actionListener.onItemChosen(v, position, buttonStatus, 0);
        } else if (buttonStatus.equalsIgnoreCase("Accept")) {
            adapter.actionListener.onItemChosen(v, position, buttonStatus, 1);
        } else if (buttonStatus.equalsIgnoreCase("Follow Back")) {
            adapter.actionListener.onItemChosen(v, position, buttonStatus, 0);
        } else if (buttonStatus.equalsIgnoreCase("Following")) {
            adapter.actionListener.onItemChosen(v, position, buttonStatus, 1);
        }
    }
}
