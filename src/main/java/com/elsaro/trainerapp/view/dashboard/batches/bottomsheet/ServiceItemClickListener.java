/*
 * Toggles one service row in the service picker. It flips the selected flag of the item at the
 * tagged position and adds or removes that item's title in the sheet's selectedNames to match. It
 * then redraws every row so the tick icons follow the flags.
 */
package com.elsaro.trainerapp.view.dashboard.batches.bottomsheet;

import android.view.View;

public class ServiceItemClickListener implements View.OnClickListener {
    public final ServiceSelectSheet.ServiceAdapter adapter;

    public ServiceItemClickListener(ServiceSelectSheet.ServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int pos = (int) v.getTag();

        if (!adapter.services.get(pos).isSelected()){
            adapter.sheet.selectedNames.add(adapter.services.get(pos).getTitle());
        }else {
            if (adapter.sheet.selectedNames.contains(adapter.services.get(pos).getTitle())){
                adapter.sheet.selectedNames.remove(adapter.services.get(pos).getTitle());
            }
        }
        adapter.services.get(pos).setSelected(!adapter.services.get(pos).isSelected());
        adapter.sheet.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
