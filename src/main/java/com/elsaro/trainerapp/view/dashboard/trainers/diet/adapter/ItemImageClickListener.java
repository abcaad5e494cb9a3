/*
 * Opens the full-screen zoom image screen for one meal. It passes as "url" the meal image of the
 * entry at the stored position in the adapter's mealList, read when the click happens.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;

public final class ItemImageClickListener implements View.OnClickListener {

    public final DietMealsAdapter adapter;
    public final int position;

    public ItemImageClickListener(DietMealsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ZoomImageActivity.class);
        intent.putExtra("url", adapter.mealList.get(position).getMealImage());
        adapter.context.startActivity(intent);
    }
}
