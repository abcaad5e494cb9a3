/*
 * Binds a list of trainer attendance log entries to RecyclerView rows, one row per entry, showing
 * the check-in and check-out times. The list passed to the constructor is kept by reference and
 * read again on each count and bind. Every row uses the AttendanceViewHolder created in
 * onCreateViewHolder. Each time is trimmed before use, and an empty time is shown as "Not
 * recorded".
 */
package com.elsaro.trainerapp.view.dashboard.trainers.attendance.adapter;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class AttendanceLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference, not copied, so changes made by the owner show up after the adapter is
     * notified.
     */
    public ArrayList<TrainerCheckInDO.TrainerAttendanceLog> checkInLogs;

    public AttendanceLogAdapter(Context context,
                                ArrayList<TrainerCheckInDO.TrainerAttendanceLog> checkInLogs) {
        this.context = context;
        this.checkInLogs = checkInLogs;
    }

    @Override
    public int getItemCount() {
        // The constructor does not check the list, so a null list throws here.
        return checkInLogs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AttendanceViewHolder instances.
        AttendanceViewHolder attendanceViewHolder = (AttendanceViewHolder) holder;
        try {

            // The date is set only when it is non-empty after trimming. A null date makes the trim
            // throw, and the catch below handles it.
            if(!checkInLogs.get(position).getCheckInDate().trim().equalsIgnoreCase("")){
                attendanceViewHolder.dateText.setText(checkInLogs.get(position).getCheckInDate().trim());
            }
            CommonUtils.hideViews(attendanceViewHolder.dateText);
            // There are four cases, chosen by which trimmed times are empty. For example, a
            // check-in of "09:00" with an empty check-out gives "Check-In Time : 09:00" and
            // "Check-Out Time : Not recorded".
            if(!checkInLogs.get(position).getCheckInTime().trim().equalsIgnoreCase("") && !checkInLogs.get(position).getCheckOutTime().trim().equalsIgnoreCase("")){
                attendanceViewHolder.checkInText.setText("Check-In Time : " + checkInLogs.get(position).getCheckInTime().trim());
                attendanceViewHolder.checkOutText.setText("Check-Out Time : "+checkInLogs.get(position).getCheckOutTime().trim());
            } else if (!checkInLogs.get(position).getCheckInTime().trim().equalsIgnoreCase("")) {
                attendanceViewHolder.checkInText.setText("Check-In Time : " + checkInLogs.get(position).getCheckInTime().trim());
                attendanceViewHolder.checkOutText.setText("Check-Out Time : Not recorded");
            } else if(!checkInLogs.get(position).getCheckOutTime().trim().equalsIgnoreCase("")){
                attendanceViewHolder.checkInText.setText("Check-In Time : Not recorded");
                attendanceViewHolder.checkOutText.setText("Check-Out Time : "+checkInLogs.get(position).getCheckOutTime().trim());
            } else {
                attendanceViewHolder.checkInText.setText("Check-In Time : Not recorded");
                attendanceViewHolder.checkOutText.setText("Check-Out Time : Not recorded");
                attendanceViewHolder.checkInText.setVisibility(View.VISIBLE);
                attendanceViewHolder.checkOutText.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            // Any failure while binding, such as a null time, is logged, and the row keeps
            // whatever text it already had.
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttendanceViewHolder(StringOps.inflateView(parent, R.layout.item_attendanceslot, parent, false));

    }

    public class AttendanceViewHolder extends RecyclerView.ViewHolder{

        public TextView dateText, checkInText, checkOutText;
        /**
         * Fonts are applied with the adapter's context, which this inner class can reach.
         */
        public AttendanceViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.dateText);
            checkInText = itemView.findViewById(R.id.checkInText);
            checkOutText = itemView.findViewById(R.id.checkOutText);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.container);
            CommonUtils.applyFontLight(context, dateText);
            CommonUtils.applyFontRegular(context, checkInText, checkOutText);
        }
    }
}
