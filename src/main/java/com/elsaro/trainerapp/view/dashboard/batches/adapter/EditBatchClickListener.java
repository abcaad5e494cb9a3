/*
 * Opens AddBatchActivity in "edit" mode for the tapped row. The position comes from the tag set in
 * onBindViewHolder, and the batch at that position is passed as the "batchData" extra.
 */
package com.elsaro.trainerapp.view.dashboard.batches.adapter;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.view.dashboard.batches.AddBatchActivity;

public class EditBatchClickListener implements View.OnClickListener {
	public final BatchListAdapter adapter;

	public EditBatchClickListener(final BatchListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		final int position = (Integer) v.getTag();
		final BatchList batch = adapter.batches.get(position);
		final Intent intent = new Intent(adapter.context, AddBatchActivity.class);
		intent.putExtra("operation", "edit");
		intent.putExtra("batchData", batch);
		adapter.context.startActivity(intent);
	}
}
