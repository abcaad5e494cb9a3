/*
 * Click listener for a row's delete icon that opens a Yes/No confirmation dialog in the adapter's
 * context and hands the clicked icon to ConfirmDeleteListener, which reads the row index from its
 * tag.
 */
package com.elsaro.trainerapp.view.dashboard.clients.logweight.adapter;

import android.view.View;

import com.elsaro.trainerapp.utils.CommonUtils;

public class DeleteClickListener implements View.OnClickListener {

    public final WeightLogAdapter adapter;

    public DeleteClickListener(WeightLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View rowView) {

        CommonUtils.showConfirmDialogWithOptions(adapter.context, "Are you sure?", "Delete",
                "Yes", "No",
                new ConfirmDeleteListener(this, rowView)
                , true, false);

    }
}
