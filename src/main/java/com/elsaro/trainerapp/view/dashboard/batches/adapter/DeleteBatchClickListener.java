/*
 * Handles the delete icon on a batch row. It reads the row position from the view's tag, builds a
 * confirmation message and opens a CommonUtils dialog whose button clicks go to a
 * DeleteBatchConfirmListener carrying the batch and position.
 */
package com.elsaro.trainerapp.view.dashboard.batches.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.utils.CommonUtils;

public class DeleteBatchClickListener implements View.OnClickListener {
	public final BatchListAdapter adapter;
	public final BatchList batch;

	public DeleteBatchClickListener(final BatchListAdapter adapter, final BatchList batch) {
		this.adapter = adapter;
		this.batch = batch;
	}

	@Override
	public void onClick(View v) {
		final int position = (Integer) v.getTag();
		final BatchList batch = adapter.batches.get(position);
		String deleteString = "Are you Sure want to delete this batch?";
		// Any enrolled count other than null, empty or "0" adds a warning. For example, "5" adds
		// "enrolled by 5 clients".
		if (batch.getTotalEnrolled() != null && !batch.getTotalEnrolled().equalsIgnoreCase("")
				&& !batch.getTotalEnrolled().equalsIgnoreCase("0")) {
			deleteString = "Are you Sure want to delete this batch?" +
					"\n\nThis batch is  enrolled by " + this.batch.getTotalEnrolled()
					+ " clients. If you delete this batch, it will be deleted from client's profile too.";
		}
		CommonUtils.showConfirmDialogWithOptions(adapter.context,
				deleteString, "Alert", "Ok",
				"Cancel", new DeleteBatchConfirmListener(this, batch, position),
				true, false);
	}

}
