/*
 * Acts on the delete confirmation. For the positive button it records the row position in
 * BatchListActivity.selectedIndex, shows progress and enqueues deleteBatch for the batch id, with
 * a DeleteBatchCallback over a TrainerBO whose listener is that activity. Any other button only
 * dismisses the dialog.
 */
package com.elsaro.trainerapp.view.dashboard.batches.adapter;

import android.content.Context;
import android.content.DialogInterface;

import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.batches.BatchListActivity;
import com.elsaro.trainerapp.view.dashboard.batches.BatchListActivity.BatchListCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.DeleteBatchCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

public class DeleteBatchConfirmListener implements DialogInterface.OnClickListener {
	public final DeleteBatchClickListener adapter;
	public final BatchList batch;
	public final int position;

	public DeleteBatchConfirmListener(DeleteBatchClickListener adapter, BatchList batch, int position) {
		this.adapter = adapter;
		this.batch = batch;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			final Context context = adapter.adapter.context;
			// This cast holds only when the adapter was built with a BatchListCallback, which is
			// what BatchListActivity passes.
			final BatchListCallback callback = (BatchListCallback) adapter.adapter.callback;
			final String batchId = this.batch.getBatchId();
			final BatchListActivity activity = callback.activity;
			// Set before the request is sent so that onDataReceived knows which row to remove.
			activity.selectedIndex = this.position;
			CommonUtils.showProgress(activity);
			TrainerBO bo = new TrainerBO(activity);
			bo.listener = activity;
			TrainerBO.trainerService.deleteBatch(CalculatorConstants.authToken, "application/x-www-form-urlencoded", batchId)
					.enqueue(new DeleteBatchCallback(bo));
			dialog.dismiss();
		} else {
			dialog.dismiss();
		}
	}


}
