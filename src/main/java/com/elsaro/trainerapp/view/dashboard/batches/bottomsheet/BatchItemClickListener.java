/*
 * Handles a tap on one row of the batch picker sheet, using the row position stored in the tapped
 * view's tag to find the batch in the adapter's list. In the sheet's multi-select mode it toggles
 * that batch's id and name in the sheet's shared static selection lists and flips the row's check
 * icon. In any other mode it reports that single batch to the sheet's listener and closes the
 * sheet.
 */
package com.elsaro.trainerapp.view.dashboard.batches.bottomsheet;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elsaro.trainerapp.model.batches.BatchList;

import com.elsaro.trainerapp.R;

public class BatchItemClickListener implements View.OnClickListener {
    public final BatchSelectSheet.BatchAdapter adapter;
    public final BatchList batch;
    public final BatchSelectSheet.BatchAdapter.BatchViewHolder holder;

    public BatchItemClickListener(BatchSelectSheet.BatchAdapter adapter, BatchList batch, BatchSelectSheet.BatchAdapter.BatchViewHolder holder) {
        this.adapter = adapter;
        this.batch = batch;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position set in onBindViewHolder, so the tapped view must carry
        // an Integer tag for this cast to work.
        int pos = (int) v.getTag();
        String batchId = adapter.batches.get(pos).getBatchId();
        String batchName = adapter.batches.get(pos).getBatchName();

        ImageView checkIcon = v.findViewById(R.id.tick_icon);
        batch.setSelected(true);

        if (BatchSelectSheet.mode.equals("AssignSubscription")) {
            // Ids and names are added and removed together so the two lists stay index-aligned;
            // the Done button joins both with commas in that same order.
            if (BatchSelectSheet.selectedBatchIds.contains(batchId)) {
                BatchSelectSheet.selectedBatchIds.remove(BatchSelectSheet.selectedBatchIds.indexOf(batchId));
                BatchSelectSheet.selectedBatchNames.remove(BatchSelectSheet.selectedBatchNames.indexOf(batchName));
                adapter.batches.get(pos).setSelected(false);
                if (checkIcon != null) {
                    checkIcon.setImageResource(R.drawable.ic_unchecked_box);
                }
                holder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.accent_primary)));
            } else {
                BatchSelectSheet.selectedBatchIds.add(batchId);
                BatchSelectSheet.selectedBatchNames.add(batchName);
                adapter.batches.get(pos).setSelected(true);
                if (checkIcon != null) {
                    checkIcon.setImageResource(R.drawable.ic_day_checked);
                }
                holder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.chart_line_color)));
            }
        } else {
            adapter.sheet.listener.onBatchesSelected(batch.getBatchId(), batch.getBatchName());
            adapter.sheet.dismiss();
        }
    }
}
