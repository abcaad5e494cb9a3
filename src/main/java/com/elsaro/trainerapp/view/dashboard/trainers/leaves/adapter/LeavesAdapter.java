/*
 * RecyclerView adapter that shows leave records, one card per record, inflated from
 * row_trainer_leave. onBindViewHolder fills each row from its record: a date label, an optional
 * reason, leave mode and leave type, a colored status badge, and a cancel button that is shown
 * only for approved or pending leaves flagged as cancellable. The date label comes from the start
 * and end timestamps when both are present, and otherwise from dd/MM/yyyy start and end strings.
 * It shows one date when both fall on the same day and a "from to" range when they don't.
 * CancelLeaveClickListener reads the public leaves and listener fields directly.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.leaves.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.elsaro.trainerapp.R;

public class LeavesAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * CancelLeaveClickListener casts this to LeavesListActivity, so the object passed in must be
     * that activity.
     */
    public LeaveActionListener listener;
    /**
     * The constructor stores the caller's list reference, not a copy, so changes the owner makes
     * to it appear after a notify call.
     */
    public ArrayList<TrainerLeaveListDO.Leaves> leaves;


    public LeavesAdapter(Context context, ArrayList<TrainerLeaveListDO.Leaves> leaves, LeaveActionListener listener) {
        this.context = context;
        this.leaves = leaves;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.leaves.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaveViewHolder viewHolder = (LeaveViewHolder) holder;
        try {
            TrainerLeaveListDO.Leaves leave = leaves.get(position);

            // Dates go through two steps: into dd/MM/yyyy text, then into a Date, then out in
            // display form. For example, "05/03/2024" becomes "05 Mar 2024", with the month name
            // in the default locale.
            SimpleDateFormat fromDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat toDateFormat = new SimpleDateFormat("dd MMM yyyy");

            String startDate = "";
            String endDate = "";

            // Each timestamp is formatted only when it is non-null and non-empty; otherwise its
            // string stays "".
            if (leave.getStartTimeStamp() != null && !leave.getStartTimeStamp().equalsIgnoreCase("")) {
                startDate = CommonUtils.formatMillis(leave.getStartTimeStamp(), "dd/MM/yyyy");
            }

            if (leave.getEndTimeStamp() != null && !leave.getEndTimeStamp().equalsIgnoreCase("")) {
                endDate = CommonUtils.formatMillis(leave.getEndTimeStamp(), "dd/MM/yyyy");
            }


            Date parsedStart = null, parsedEnd = null;

            // Timestamps take priority. The startDate/endDate strings are used only when either
            // formatted timestamp is empty.
            if (startDate != null && !startDate.equalsIgnoreCase("") &&
                    endDate != null && !endDate.equalsIgnoreCase("")) {

                // Comparing the day strings means two timestamps on the same calendar day, at
                // different times, show a single date instead of a range.
                if (startDate.equals(endDate)) {
                    try {
                        parsedStart = fromDateFormat.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // If parsing failed, parsedStart is null and format throws. The outer catch only
                    // logs, so the rest of the row (reason, status, cancel button) is left
                    // unbound.
                    String startLabel = toDateFormat.format(parsedStart);
                    viewHolder.dateText.setText(startLabel);
                } else {
                    try {
                        parsedStart = fromDateFormat.parse(startDate);
                        parsedEnd = fromDateFormat.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    String startLabel = toDateFormat.format(parsedStart);
                    String endLabel = toDateFormat.format(parsedEnd);
                    viewHolder.dateText.setText(startLabel + " to " + endLabel);
                }
            } else {
                // The fallback strings must be dd/MM/yyyy, and the range is shown only when both
                // are present.
                if (leave.getStartDate() != null && !leave.getStartDate().equalsIgnoreCase("") &&
                        leave.getEndDate() != null && !leave.getEndDate().equalsIgnoreCase("")) {
                    // These parses are outside the inner try, so a malformed string throws
                    // ParseException to the outer catch. That catch hides the cancel button and
                    // logs the error.
                    if (fromDateFormat.parse(leave.getStartDate()).
                            equals(fromDateFormat.parse(leave.getEndDate()))) {
                        try {
                            parsedStart = fromDateFormat.parse(leave.getStartDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        String startLabel = toDateFormat.format(parsedStart);
                        viewHolder.dateText.setText(startLabel);
                    } else {
                        try {
                            parsedStart = fromDateFormat.parse(leave.getStartDate());
                            parsedEnd = fromDateFormat.parse(leave.getEndDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        String startLabel = toDateFormat.format(parsedStart);
                        String endLabel = toDateFormat.format(parsedEnd);


                        viewHolder.dateText.setText(startLabel + " to " + endLabel);
                    }
                } else {
                    // When neither source has both dates, the date line is hidden.
                    CommonUtils.hideViews(viewHolder.dateText);
                }

            }

            // Each optional field is shown again when it has a value, because a recycled holder
            // may have hidden it on an earlier bind.
            if (leave.getReason() != null && !leave.getReason().equalsIgnoreCase("")) {
                CommonUtils.showViews(viewHolder.reasonText);
                viewHolder.reasonText.setText(leave.getReason());
            } else {
                CommonUtils.hideViews(viewHolder.reasonText);
            }

            if (leave.getLeaveMode() != null && !leave.getLeaveMode().equalsIgnoreCase("")) {
                CommonUtils.showViews(viewHolder.leaveModeText);
                // The mode is mapped case-insensitively: FULL becomes Full Day, MORNING_HALF
                // becomes Morning Half Day, and any other non-empty value becomes Evening Half
                // Day.
                if (leave.getLeaveMode().equalsIgnoreCase("FULL")) {
                    viewHolder.leaveModeText.setText("Full Day");
                } else if (leave.getLeaveMode().equalsIgnoreCase("MORNING_HALF")) {
                    viewHolder.leaveModeText.setText("Morning Half Day");
                } else {
                    viewHolder.leaveModeText.setText("Evening Half Day");
                }
            } else {
                CommonUtils.hideViews(viewHolder.leaveModeText);
            }

            if (leave.getLeaveType() != null && !leave.getLeaveType().equalsIgnoreCase("")) {
                CommonUtils.showViews(viewHolder.leaveTypeText);
                viewHolder.leaveTypeText.setText(leave.getLeaveType());

                // The type text is shown as received. It is green for any casing of "paid" and
                // dark red for every other type.
                if (leave.getLeaveType().equalsIgnoreCase("PAID") || leave.getLeaveType().equalsIgnoreCase("Paid")) {
                    viewHolder.leaveTypeText.setTextColor(context.getColor(R.color.g_green));
                } else {
                    viewHolder.leaveTypeText.setTextColor(context.getColor(R.color.r_red_dark));
                }
            } else {
                CommonUtils.hideViews(viewHolder.leaveTypeText);
            }

            // The badge styling is reapplied on every bind, so recycled rows start from the same
            // look before the status sets the color.
            viewHolder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.statusText.setBackgroundResource(R.drawable.rounded_content_background);
            viewHolder.statusText.setPadding(20, 20, 20, 20);

            // mutate() gives this row's background its own state, so setColor below does not
            // recolor other badges loaded from the same drawable resource. The cast requires
            // rounded_content_background to be a shape (GradientDrawable).
            GradientDrawable bgShape = (GradientDrawable) viewHolder.statusText.getBackground().mutate();

            if (leave.getStatus() != null && !leave.getStatus().equalsIgnoreCase("")) {
                // The switch matches case-sensitively and only on the spellings listed. A
                // non-empty status outside them sets no text, color or cancel visibility in this
                // bind.
                switch (leave.getStatus()) {
                    case "Approved":
                    case "APPROVED":
                        // An isCancelled of "1" overrides the approved state, and the badge reads
                        // Cancelled. Otherwise the cancel button is shown only when canCancel is
                        // "1".
                        if (leave.getIsCancelled() != null && leave.getIsCancelled().equalsIgnoreCase("1")) {
                            viewHolder.statusText.setText("Cancelled");
                            CommonUtils.hideViews(viewHolder.cancelButton);
                        } else {
                            viewHolder.statusText.setText("Approved");

                            if (leave.getCanCancel() != null && leave.getCanCancel().equalsIgnoreCase("1")) {
                                CommonUtils.showViews(viewHolder.cancelButton);
                            } else {
                                CommonUtils.hideViews(viewHolder.cancelButton);
                            }
                        }
                        // The color follows the status case, so a cancelled approved leave still
                        // gets the green badge.
                        bgShape.setColor(ContextCompat.getColor(context,R.color.g_green));
                        break;
                    case "Pending":
                    case "PENDING":
                        // This uses the same rule as approved: isCancelled "1" shows Cancelled
                        // with no button, and otherwise canCancel "1" decides whether the button
                        // is visible.
                        if (leave.getIsCancelled() != null && leave.getIsCancelled().equalsIgnoreCase("1")) {
                            viewHolder.statusText.setText("Cancelled");
                            CommonUtils.hideViews(viewHolder.cancelButton);
                        } else {
                            viewHolder.statusText.setText("Pending");

                            if (leave.getCanCancel() != null && leave.getCanCancel().equalsIgnoreCase("1")) {
                                CommonUtils.showViews(viewHolder.cancelButton);
                            } else {
                                CommonUtils.hideViews(viewHolder.cancelButton);
                            }
                        }
                        bgShape.setColor(ContextCompat.getColor(context,R.color.p_purple));
                        break;
                    case "Rejected":
                    case "REJECTED":
                    case "REJECT":
                    case "Reject":
                        viewHolder.statusText.setText("Rejected");
                        bgShape.setColor(ContextCompat.getColor(context,R.color.r_red));
                        CommonUtils.hideViews(viewHolder.cancelButton);
                        break;
                    case "Cancelled":
                    case "CANCELLED":
                    case "CANCEL":
                    case "cancel":
                        viewHolder.statusText.setText("Cancelled");
                        bgShape.setColor(ContextCompat.getColor(context,R.color.r_red));
                        CommonUtils.hideViews(viewHolder.cancelButton);
                        break;
                }
            } else {
                CommonUtils.hideViews(viewHolder.statusText);
            }

            // A new listener is attached on every bind. The tag tells it which list entry this row
            // shows at click time.
            viewHolder.cancelButton.setTag(position);
            viewHolder.cancelButton.setOnClickListener(new CancelLeaveClickListener(this));
        } catch (Exception e) {
            // Any failure while binding hides the cancel button, so a partly filled row does not
            // offer cancellation.
            CommonUtils.hideViews(viewHolder.cancelButton);
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view =
                LayoutInflater.from(context).inflate(R.layout.row_trainer_leave, parent, false);

        return new LeaveViewHolder(view);
    }

    /**
     * Holds the row views that onBindViewHolder writes to, so they are looked up once per inflated
     * row rather than on every bind.
     */
    public class LeaveViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText, dateText, leaveModeText, leaveTypeText, cancelButton;
        public ReadMoreTextView reasonText;

        public LeaveViewHolder(View itemView) {
            super(itemView);

            CardView container = itemView.findViewById(R.id.container);
            LinearLayout parentLayout = itemView.findViewById(R.id.parent_layout);
            LinearLayout backgroundLayout = itemView.findViewById(R.id.bg_layout);
            statusText = itemView.findViewById(R.id.status_text);
            dateText = itemView.findViewById(R.id.date_text);
            reasonText = itemView.findViewById(R.id.reason_text);
            leaveModeText = itemView.findViewById(R.id.leave_mode_text);
            leaveTypeText = itemView.findViewById(R.id.leave_type_text);
            cancelButton = itemView.findViewById(R.id.cancel_button);
        }
    }

    /**
     * This interface declares no methods. The adapter uses the listener only through the cast in
     * CancelLeaveClickListener.
     */
    public interface LeaveActionListener {
    }
}
