package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.log.TrackWOActivity;

/**
 * Opens the screen for a tapped check-in, picked by whether it has a title and by its type.
 */
public class CheckInItemClickListener implements View.OnClickListener {

    public final TotalCheckInsActivity.SessionsAdapter holder;

    public CheckInItemClickListener(TotalCheckInsActivity.SessionsAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The row's view must carry its list position as an Integer tag, or this cast fails.
        int position = (Integer) view.getTag();
        // Rows with no check-in id, null or empty, do nothing on tap.
        if (holder.items.get(position).getCheckedInId() != null && !holder.items.get(position).getCheckedInId().equals("")) {
            if (!holder.items.get(position).getTitle().equals("")) {
                // An empty type or "EXERCISES" goes to the exercise list; any other type goes to
                // the other-fitness details screen. A null type goes to the other-fitness
                // details screen.
                if ((holder.items.get(position).getType() != null && holder.items.get(position).getType().equals("")) || "EXERCISES".equals(holder.items.get(position).getType())) {
                    intent = new Intent(holder.context, ExercisesActivity.class);
                    intent.putExtra("checkInID", holder.items.get(position).getCheckedInId());
                    intent.putExtra("categoryType", holder.items.get(position).getType());
                    intent.putExtra("ids", holder.items.get(position).getBodyPartId());
                    intent.putExtra("performanceFlow", true);
                    intent.putExtra("clientId", holder.activity.customerUserId);
                    intent.putExtra("userType", holder.userType);
                } else {
                    intent = new Intent(holder.context, OtherFitnessDetailsActivity.class);
                    intent.putExtra("checkInID", holder.items.get(position).getCheckedInId());
                    intent.putExtra("name", holder.items.get(position).getTitle());
                    intent.putExtra("image", holder.items.get(position).getImage());
                    intent.putExtra("categoryType", holder.items.get(position).getType());
                    intent.putExtra("categoryId", holder.items.get(position).getCatId());
                    intent.putExtra("performanceFlow", true);
                    intent.putExtra("clientId", holder.activity.customerUserId);
                    intent.putExtra("userType", holder.userType);
                }
                holder.activity.startActivity(intent);

            } else {
                // Untitled check-ins open the workout tracker
                intent = new Intent(holder.context, TrackWOActivity.class);
                intent.putExtra("checkInID", holder.items.get(position).getCheckedInId());
                intent.putExtra("showRecordedAlert", true);
                intent.putExtra("Route", holder.items.get(position).getType());
                intent.putExtra("id", holder.items.get(position).getBodyPartId());
                intent.putExtra("name", holder.items.get(position).getTitle());
                intent.putExtra("image", holder.items.get(position).getImage());
                intent.putExtra("categoryType", holder.items.get(position).getType());
                intent.putExtra("categoryId", holder.items.get(position).getBodyPartId());
                intent.putExtra("performanceFlow", true);
                intent.putExtra("clientId", holder.activity.customerUserId);
                intent.putExtra("userType", holder.userType);
                holder.activity.startActivity(intent);
            }
        }
    }
}
