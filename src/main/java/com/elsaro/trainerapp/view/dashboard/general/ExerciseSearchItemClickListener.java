package com.elsaro.trainerapp.view.dashboard.general;

import android.view.View;

/**
 * Toggles a search result and keeps the fragment's selectedIds list in step with the flag.
 */
public class ExerciseSearchItemClickListener implements View.OnClickListener {

    public final ExerciseSearchFragment.ExerciseSearchAdapter adapter;

    public ExerciseSearchItemClickListener(ExerciseSearchFragment.ExerciseSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int i = (int) view.getTag();
        // The id is added when the item goes from unselected to selected, and removed when it is
        // deselected; the flag itself is flipped afterwards.
        if (!adapter.filters.get(i).isSelected()) {
            adapter.fragment.selectedIds.add(adapter.filters.get(i).getValue());
        } else {
            if (adapter.fragment.selectedIds.contains(adapter.filters.get(i).getValue())) {
                // List.remove(Object) removes only the first match, so a duplicated id would still
                // leave one copy behind.
                adapter.fragment.selectedIds.remove(adapter.filters.get(i).getValue());
            }
        }

        adapter.filters.get(i).setSelected(!adapter.filters.get(i).isSelected());
        adapter.fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
