/*
 * Opens the full-screen zoom image screen for one meal row. It passes as "url" that meal's image,
 * read from the adapter's items at click time, and stores the intent on the adapter's shared
 * intent field.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;

public final class MealImageClickListener implements View.OnClickListener {

    public final AssignMealAdapter adapter;
    public final int position;

    public MealImageClickListener(AssignMealAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.intent = new Intent(adapter.context, ZoomImageActivity.class);
        adapter.intent.putExtra("url", adapter.items.get(position).getMealImage());
        adapter.context.startActivity(adapter.intent);
    }
}
