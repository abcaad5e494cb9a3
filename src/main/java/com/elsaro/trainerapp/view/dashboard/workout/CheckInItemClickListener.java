/*
 * Routes a tap on a check-in row to one of three screens, reading the row's item from the adapter
 * by the position stored in the view's tag. Rows without a check-in id do nothing. Titled rows
 * open either the exercise list or the other-fitness details screen depending on the category
 * type, and untitled rows open the workout tracker. Every route passes the check-in id,
 * performanceFlow true, the activity's customer id and the adapter's user type.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

public class CheckInItemClickListener implements View.OnClickListener {

    public final TotalCheckInsActivity.SessionsAdapter adapter;

    public CheckInItemClickListener(TotalCheckInsActivity.SessionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The tag must hold the Integer row position set when the row was bound; a null tag throws
        // when unboxed.
        int position = (Integer) view.getTag();
        // A null or empty check-in id ends the click with no screen opened.
        if (adapter.items.get(position).getCheckedInId() != null && !adapter.items.get(position).getCheckedInId().equals("")) {
            // The title is compared without a null check, so a titled or empty title is expected
            // on every item that has a check-in id.
            if (!adapter.items.get(position).getTitle().equals("")) {
                // An empty type or "EXERCISES" goes to the exercise list; any other type goes to
                // the other-fitness details screen. A null type goes to the other-fitness
                // details screen.
                if ((adapter.items.get(position).getType() != null && adapter.items.get(position).getType().equals("")) || "EXERCISES".equals(adapter.items.get(position).getType())) {
                    intent = new Intent(adapter.context, ExercisesActivity.class);
                    intent.putExtra("checkInID", adapter.items.get(position).getCheckedInId());
                    intent.putExtra("categoryType", adapter.items.get(position).getType());
                    // The exercise route sends the body-part id under "ids", while the details
                    // route below sends the category id under "categoryId".
                    intent.putExtra("ids", adapter.items.get(position).getBodyPartId());
                    intent.putExtra("performanceFlow", true);
                    intent.putExtra("clientId", adapter.activity.customerUserId);
                    intent.putExtra("userType", adapter.userType);
                } else {
                    intent = new Intent(adapter.context, OtherFitnessDetailsActivity.class);
                    intent.putExtra("checkInID", adapter.items.get(position).getCheckedInId());
                    intent.putExtra("name", adapter.items.get(position).getTitle());
                    intent.putExtra("image", adapter.items.get(position).getImage());
                    intent.putExtra("categoryType", adapter.items.get(position).getType());
                    intent.putExtra("categoryId", adapter.items.get(position).getCatId());
                    intent.putExtra("performanceFlow", true);
                    intent.putExtra("clientId", adapter.activity.customerUserId);
                    intent.putExtra("userType", adapter.userType);
                }
                // Both titled routes start from the adapter's activity, not its context, so the
                // new screen joins that activity's task.
                adapter.activity.startActivity(intent);

            } else {
                // Untitled check-ins open the workout tracker
                intent = new Intent(adapter.context, TrackWOActivity.class);
                intent.putExtra("checkInID", adapter.items.get(position).getCheckedInId());
                intent.putExtra("showRecordedAlert", true);
                // The type is passed twice, as "Route" and "categoryType", and the body-part id
                // twice, as "id" and "categoryId", with showRecordedAlert true.
                intent.putExtra("Route", adapter.items.get(position).getType());
                intent.putExtra("id", adapter.items.get(position).getBodyPartId());
                intent.putExtra("name", adapter.items.get(position).getTitle());
                intent.putExtra("image", adapter.items.get(position).getImage());
                intent.putExtra("categoryType", adapter.items.get(position).getType());
                intent.putExtra("categoryId", adapter.items.get(position).getBodyPartId());
                intent.putExtra("performanceFlow", true);
                intent.putExtra("clientId", adapter.activity.customerUserId);
                intent.putExtra("userType", adapter.userType);
                adapter.activity.startActivity(intent);
            }
        }
    }
}
