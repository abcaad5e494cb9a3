/*
 * Binds each BatchList in batches to a content_batch_row card. BatchViewHolder finds the row's
 * views and applies fonts once per inflated row. onBindViewHolder then shows each field's view
 * with a labelled text when the value is non-null and non-empty, and hides the view otherwise.
 * Each bind stores the row position as the tag of the edit and delete icons and attaches new Edit
 * and Delete listeners, which read that position back when clicked.
 */
package com.elsaro.trainerapp.view.dashboard.batches.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.batches.BatchEventListener;

import java.util.List;

public class BatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public Context context;
	/**
	 * The caller's list reference is kept as given. getItemCount and the click listeners index
	 * into it by position.
	 */
	public List<BatchList> batches;
	/**
	 * Passed through to the delete flow, which casts it to BatchListActivity.BatchListCallback.
	 */
	public BatchEventListener callback;

	public BatchListAdapter(Context context, List<BatchList> batches, BatchEventListener callback) {
		super();
		this.context = context;
		this.batches = batches;
		this.callback = callback;
	}

	@Override
	public int getItemCount() {
		return batches.size();
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holdr, int position) {
		BatchViewHolder holder = (BatchViewHolder) holdr;
		// An exception while binding one row is logged, so that row stays partly bound and the
		// other rows still bind.
		try {
			BatchList batch = batches.get(position);

			if (null != batch.getBatchName() &&
					!batch.getBatchName().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.batchNameView);
				holder.batchNameView.setText(batch.getBatchName());
			} else {
				CommonUtils.hideViews(holder.batchNameView);
			}
			// Info needs a non-blank value. A value made only of spaces passes the first check but
			// fails the trimmed one, so the view stays hidden.
			if (null != batch.getBatchInfo() &&
					!batch.getBatchInfo().equalsIgnoreCase("")) {
				if(!batch.getBatchInfo().trim().equalsIgnoreCase("")){
					CommonUtils.showViews(holder.batchInfoView);
					holder.batchInfoView.setText("Info : " + batch.getBatchInfo());
				}else{
					CommonUtils.hideViews(holder.batchInfoView);
				}
			} else {
				CommonUtils.hideViews(holder.batchInfoView);
			}
			if (null != batch.getDaysSelected() &&
					!batch.getDaysSelected().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.daysView);
				String days = batch.getDaysSelected();
				// Only these exact comma lists (compared ignoring case) are shortened. For
				// example, "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday" becomes "Monday to
				// Saturday". Any other set or order is shown as stored.
				if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday")) {
					days = "Monday to Sunday";
				}
				if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Saturday")) {
					days = "Monday to Saturday";
				}
				if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Sunday")) {
					days = "Monday to Friday and Sunday";
				}
				holder.daysView.setText("Days : " + days);
			} else {
				CommonUtils.hideViews(holder.daysView);
			}

			// With both start and end present the text reads "Time : 9:00 to 10:00". With only one
			// present, that value is shown alone without a range.
			if (null != batch.getStartTime() &&
					!batch.getStartTime().equalsIgnoreCase("") &&
					null != batch.getEndTime() &&
					!batch.getEndTime().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.timeView);
				holder.timeView.setText("Time : " + batch.getStartTime() + " to " + batch.getEndTime());

			} else if (null != batch.getStartTime() &&
					!batch.getStartTime().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.timeView);
				holder.timeView.setText("Time : " + batch.getStartTime());

			} else if (null != batch.getEndTime() &&
					!batch.getEndTime().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.timeView);
				holder.timeView.setText("Time : " + batch.getEndTime());

			} else {
				CommonUtils.hideViews(holder.timeView);
			}
			if (null != batch.getCapacity() &&
					!batch.getCapacity().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.capacityView);
				holder.capacityView.setText("Batch Capacity : " + batch.getCapacity());
			} else {
				CommonUtils.hideViews(holder.capacityView);
			}
			if (null != batch.getTotalEnrolled() &&
					!batch.getTotalEnrolled().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.enrolledView);
				holder.enrolledView.setText("Total Enrolled : " + batch.getTotalEnrolled());
			} else {
				CommonUtils.hideViews(holder.enrolledView);
			}
			if (null != batch.getGenderType() &&
					!batch.getGenderType().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.genderView);
				// Only the first letter is upper-cased, so "female" shows as "Female". The
				// non-empty check above keeps substring(0, 1) in range.
				String gender = batch.getGenderType().substring(0, 1).toUpperCase()
						+ batch.getGenderType().substring(1);
				holder.genderView.setText("Gender : " + gender);
			} else {
				CommonUtils.hideViews(holder.genderView);
			}
			if (null != batch.getServiceName() &&
					!batch.getServiceName().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.servicesView);
				holder.servicesView.setText("Services : " + batch.getServiceName());
			} else {
				CommonUtils.hideViews(holder.servicesView);
			}
			if (null != batch.getRoomName() &&
					!batch.getRoomName().equalsIgnoreCase("")) {
				CommonUtils.showViews(holder.roomView);
				holder.roomView.setText("Room Name : " + batch.getRoomName());
			} else {
				CommonUtils.hideViews(holder.roomView);
			}

			// The tags carry the position, not the batch, so each click looks its item up in
			// batches at the time of the click.
			holder.editButton.setTag(position);
			holder.editButton.setOnClickListener(new EditBatchClickListener(this));
			holder.deleteButton.setTag(position);
			// The delete listener also receives the bound batch and uses its enrolled count in the
			// warning text.
			holder.deleteButton.setOnClickListener(new DeleteBatchClickListener(this, batch));

		} catch (Exception ex) {
			AppLog.logError(ex.getLocalizedMessage());
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// attachToRoot is false because RecyclerView adds the row itself. The parent still
		// supplies the layout params.
		View view = LayoutInflater.from(context).inflate(R.layout.content_batch_row, parent, false);
		return new BatchViewHolder(view);
	}

	/**
	 * This is a non-static inner class so that the constructor can use the adapter's context for
	 * fonts.
	 */
	public class BatchViewHolder extends RecyclerView.ViewHolder {
		public TextView batchNameView, capacityView, enrolledView;
		public TextView daysView, timeView, servicesView, roomView, genderView;
		public ImageView editButton, deleteButton;
		public ReadMoreTextView batchInfoView;

		public BatchViewHolder(View itemView) {
			super(itemView);
			CardView cardView = itemView.findViewById(R.id.container);
			batchNameView = itemView.findViewById(R.id.batch_name_view);
			editButton = itemView.findViewById(R.id.edit_view);
			deleteButton = itemView.findViewById(R.id.delete_view);
			batchInfoView = itemView.findViewById(R.id.batch_info_view);
			capacityView = itemView.findViewById(R.id.batch_capacity_view);
			enrolledView = itemView.findViewById(R.id.enrolled_view);
			daysView = itemView.findViewById(R.id.days_view);
			timeView = itemView.findViewById(R.id.timing_view);
			genderView = itemView.findViewById(R.id.gender_view);
			servicesView = itemView.findViewById(R.id.services_view);
			roomView = itemView.findViewById(R.id.room_view);

			// The batch name gets the bold font and the other fields get the regular one.
			// batchInfoView is given neither font here.
			CommonUtils.applyFontBold(context, batchNameView);

			CommonUtils.applyFontRegular(context, capacityView, enrolledView,
					servicesView, roomView, daysView, timeView, genderView);
		}

	}

}
