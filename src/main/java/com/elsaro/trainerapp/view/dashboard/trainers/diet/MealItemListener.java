/*
 * Extends ItemActionListener with one callback that passes a chosen alternate food, together with
 * the meal item's position, back to the screen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import com.elsaro.trainerapp.utils.ItemActionListener;

/**
 * Row listener of the alternate-food sheet that also receives a picked food as a MealItemDO,
 * with the position of the meal item it replaces.
 */
public interface MealItemListener extends ItemActionListener {

    void getMealItem(MealItemDO item, int position);
}
