/*
 * Handles the edit/delete menu of a meal item row. When the plan status is "Public", either choice
 * only shows a notice dialog saying gym management permission is needed. Otherwise delete passes
 * the item's id to the fragment's listener, tagged "MealItem", and edit passes the meal position,
 * meal id and row position. In both of those cases the item sheet is then dismissed.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

public class MealItemMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final MealItemMenuOpener opener;
    public final View anchorView;
    /**
     * Row index into the adapter's plan item list, taken from the edit button's tag.
     */
    public final int position;


    public MealItemMenuListener(MealItemMenuOpener mealItemMenuOpener, View v, int position) {
        opener = mealItemMenuOpener;
        anchorView = v;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                if(MealItemListFragment.planStatus.equalsIgnoreCase("Public")){
                    CommonUtils.showConfirmDialogWithOptions(opener.adapter.context, "Your Diet Plan is now Public. \n" +
                                    "\n" +
                                    "You will require permission from gym management to delete meal item.", "Notice",
                            "Ok", "",new PublicDeleteNoticeListener(this),false,true);
                }else{
                    opener.adapter.itemListener.onFilterApplied(anchorView,
                            opener.adapter.mealItems.get(position).getItemId(),"MealItem");
                    opener.adapter.fragment.dismiss();
                }
                break;
            case R.id.editItem:
                if(MealItemListFragment.planStatus.equalsIgnoreCase("Public")){
                    CommonUtils.showConfirmDialogWithOptions(opener.adapter.context, "Your Diet Plan is now Public. \n" +
                                    "\n" +
                                    "You will require permission from gym management to edit meal item.", "Notice",
                            "Ok", "",new PublicEditNoticeListener(this),false,true);
                }else{
                    opener.adapter.itemListener.onItemChosen(anchorView, MealItemListFragment.mealPosition, opener.adapter.mealId, position);
                    opener.adapter.fragment.dismiss();
                }
                break;
        }

        // Returns false whether or not an item matched, so the click is reported as not consumed.
        return false;
    }
}
