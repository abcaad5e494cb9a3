/*
 * Handles a tap on a category row: it looks up the category at the position stored in the view's
 * tag and passes that category's id and name to the adapter's ShareSender.
 */
package com.elsaro.trainerapp.view.dashboard.community.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.community.CommunityCategoryListDO;

public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter categoryAdapter;

    public CategoryClickListener(CategoryAdapter categoryAdapter) {

        this.categoryAdapter = categoryAdapter;
    }

    @Override
    public void onClick(View vw) {
        int position = (int) vw.getTag();
        CommunityCategoryListDO.Category current = categoryAdapter.categories.getCategoryList().get(position);
        // The id and the name must both be present and non-empty, or the tap does nothing. The
        // remaining arguments are sent as four empty strings and two zeros.
        if (current.getCategoryId() != null && !current.getCategoryId().equalsIgnoreCase("")) {
            if (current.getCategoryName() != null && !current.getCategoryName().equalsIgnoreCase("")) {
                categoryAdapter.listener.sendWorkout(vw.getContext(), current.getCategoryId(), current.getCategoryName(), "", "", "", "", 0, 0);
            }
        }
    }
}
