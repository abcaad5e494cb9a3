/*
 * Binds a list of appointment records into appointment cards in a RecyclerView and routes taps on
 * each card to separate click-listener classes. onCreateViewHolder inflates row_appointment, and
 * AppointmentViewHolder caches its child views; onBindViewHolder then fills those views for one
 * position, choosing the time text, client text, status colours and visible buttons from the
 * record. Each clickable child is tagged with its row position and given a listener built with
 * this adapter, so the listener can look the record up in appointments and call back through
 * AppointmentActionListener. openEditAppointment is the static entry point that sends one record
 * to the edit screen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.elsaro.trainerapp.R;

public class AppointmentsAdapter extends RecyclerView.Adapter<com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsAdapter.AppointmentViewHolder> {

    /**
     * The list is held by reference, not copied, so changes the caller makes to it appear on the
     * next bind once the adapter is notified; the position tags set in onBindViewHolder index into
     * this list.
     */
    public ArrayList<AppointmentsListDO.Appointment> appointments;
    public Context context;
    public AppointmentActionListener listener;
    /**
     * The full width available to a card, in pixels; it is used only in side-by-side mode, to size
     * each card at about 85% of this width.
     */
    public int itemWidth;
    /**
     * Passed to the edit screen as the showStatusDialog extra; nothing in the adapter changes it
     * from false.
     */
    public boolean showStatusDialog = false;
    public boolean sideBySide = false;
    /**
     * Formatted once, as dd/MM/yyyy, when the adapter is built, and compared with each appointment
     * date to decide whether the join button shows; a record whose date uses any other format
     * never matches.
     */
    public String today = CommonUtils.formatDate(new Date(), "dd/MM/yyyy");

    /**
     * Callbacks that the row click listeners use to hand actions back to the screen;
     * JoinClickListener calls startVideoCall with the session id, the comma-joined client ids, the
     * to-do task and the room name.
     */
    public interface AppointmentActionListener {

        void openChecklist(String appointmentId, String customerId);
        void confirmDeleteAppointment(String appointmentId, String appointmentPurpose);

        void startVideoCall(String liveSessionId, String clientIds, String toDoTask, String roomName);
    }

    public AppointmentsAdapter(Context context, ArrayList<AppointmentsListDO.Appointment> appointments, AppointmentActionListener listener, int itemWidth, boolean sideBySide) {
        this.context = context;
        this.appointments = appointments;
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.sideBySide = sideBySide;
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_appointment, parent, false);
        return new com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsAdapter.AppointmentViewHolder(view);
    }

    /**
     * These are shared across every bind and may hold values left over from an earlier row.
     */
    public Timestamp startTimeValue, endTimeValue;
    public Date startDate, endDate;
    public long startMillis, endMillis;
    public String startTimeText = "", endTimeText = "";

    /**
     * Opens the edit screen for the row at position; the context must be an Activity because the result is
     * requested with request code 1.
     */
    public static void openEditAppointment(AppointmentsAdapter adapter, int position) {
        // position must be a valid index into appointments; otherwise get throws
        // IndexOutOfBoundsException.
        AppointmentsListDO.Appointment appointment = adapter.appointments.get(position);

        String customerName = "";
        String customerId = "";

        // A live session (purpose "6") with a session id and at least one client lists every
        // client; any other record falls back to its single customer name and id. For clients A
        // with id 11 and B with id 12, the loop yields "A, B" and "11, 12", skipping the separator
        // after the last entry.
        if (appointment.getPurposeId().equals("6") && appointment.getLiveSessionId() != null
                && !appointment.getLiveSessionId().equals("") && appointment.getClientsList() != null
                && appointment.getClientsList().size() > 0) {
            for (int count = 0; count < appointment.getClientsList().size(); count++) {
                AppointmentsListDO.Appointment.LiveSessionClientListDO client = appointment.getClientsList().get(count);
                customerName += client.getName() + (count == appointment.getClientsList().size() - 1 ? "" : ", ");
                customerId   += client.getId()   + (count == appointment.getClientsList().size() - 1 ? "" : ", ");
            }
        } else {
            customerName = appointment.getCustomerName();
            customerId   = appointment.getCustomerId();
        }

        Intent intent = new Intent(adapter.context, AddAppointmentActivity.class);

        intent.putExtra("id",          appointment.getRecordId());
        intent.putExtra("date",        appointment.getAppointmentDate());
        intent.putExtra("purposeId",   appointment.getPurposeId());
        intent.putExtra("status",      appointment.getStatusId());
        intent.putExtra("todo",        appointment.getToDoTask());
        intent.putExtra("startTime",   appointment.getAppointmentStartTime());
        intent.putExtra("endTime",     appointment.getAppointmentEndTime());
        intent.putExtra("clientName",  customerName);
        intent.putExtra("clientId",    customerId);
        intent.putExtra("showStatusDialog", adapter.showStatusDialog);
        // A missing notify flag counts as true; when the flag is present, only "1" counts as true,
        // so "0" or any other value sends false.
        intent.putExtra("notifyClient", appointment.getNotifyClient() == null
                || appointment.getNotifyClient().equals("1"));
        // Null timestamps are sent as empty strings, so the edit screen always receives a String
        // extra.
        intent.putExtra("startTimestamp", appointment.getStartTimeStamp() == null
                ? "" : appointment.getStartTimeStamp());
        intent.putExtra("endTimestamp",   appointment.getEndTimeStamp() == null
                ? "" : appointment.getEndTimeStamp());

        ((Activity) adapter.context).startActivityForResult(intent, 1);
    }

    @Override
    public void onBindViewHolder(com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsAdapter.AppointmentViewHolder holder, int position) {

        try {
            // Any exception thrown below, such as a NumberFormatException from a non-numeric
            // timestamp or a NullPointerException from a null field, is caught at the end and
            // logged. The rest of the row then keeps whatever the recycled view last showed.
            AppointmentsListDO.Appointment appointment = appointments.get(position);

            // The card width is itemWidth minus 15 per hundred whole pixels, using integer
            // division: 1080 gives 1080 - (10 * 15) = 930, and 1099 gives 1099 - 150 = 949.
            int appointmentWidth = (itemWidth - ((itemWidth / 100) * 15));
            // The card gets this fixed width and 16 px margins only when there is more than one
            // appointment and side-by-side mode is on; otherwise the layout params from
            // row_appointment are left alone.
            if (appointments.size() > 1 && sideBySide) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        appointmentWidth,
                        FrameLayout.LayoutParams.MATCH_PARENT);

                params.setMargins(16, 16, 16, 16);
                holder.getCardView().setLayoutParams(params);
            }

            // A 12-hour clock with an AM/PM marker, formatted in the device default locale and
            // time zone.
            SimpleDateFormat fmt = new SimpleDateFormat("hh:mm aa");

            holder.getPurposeText().setText(appointment.getAppointmentPurpose());

            // There are four cases: both timestamps, only start, only end, or neither. Timestamps
            // are epoch milliseconds as text, and a present one replaces the matching plain time
            // string. A start at 14:30 and an end at 15:30 local time show as "02:30 PM--03:30
            // PM", while the no-timestamp case joins the plain strings with " - ".
            if (appointment.getStartTimeStamp() != null && !appointment.getStartTimeStamp().equalsIgnoreCase("") &&
                    appointment.getEndTimeStamp() != null && !appointment.getEndTimeStamp().equalsIgnoreCase("")) {
                startMillis = Long.parseLong(appointment.getStartTimeStamp());
                startTimeValue = new Timestamp(startMillis);
                startDate = new Date(startTimeValue.getTime());
                startTimeText = fmt.format(startDate);

                endMillis = Long.parseLong(appointment.getEndTimeStamp());
                endTimeValue = new Timestamp(endMillis);
                endDate = new Date(endTimeValue.getTime());
                endTimeText = fmt.format(endDate);

                String finalStartTime = (startTimeText == null) ? appointment.getAppointmentStartTime() : startTimeText;
                String finalEndTime = (endTimeText == null) ? appointment.getAppointmentEndTime() : endTimeText;
                holder.getTimeText().setText(finalStartTime + "--" + finalEndTime);
            } else if (appointment.getStartTimeStamp() != null && !appointment.getStartTimeStamp().equalsIgnoreCase("")) {
                startMillis = Long.parseLong(appointment.getStartTimeStamp());
                startTimeValue = new Timestamp(startMillis);
                startDate = new Date(startTimeValue.getTime());
                startTimeText = fmt.format(startDate);

                String finalStartTime = (startTimeText == null) ? appointment.getAppointmentStartTime() : startTimeText;
                String finalEndTime = appointment.getAppointmentEndTime();
                holder.getTimeText().setText(finalStartTime + "--" + finalEndTime);
            } else if (appointment.getEndTimeStamp() != null && !appointment.getEndTimeStamp().equalsIgnoreCase("")) {
                endMillis = Long.parseLong(appointment.getEndTimeStamp());
                endTimeValue = new Timestamp(endMillis);
                endDate = new Date(endTimeValue.getTime());
                endTimeText = fmt.format(endDate);

                String finalStartTime = appointment.getAppointmentStartTime();
                String finalEndTime = (endTimeText == null) ? appointment.getAppointmentEndTime() : endTimeText;
                holder.getTimeText().setText(finalStartTime + "--" + finalEndTime);
            } else {
                holder.getTimeText().setText(appointment.getAppointmentStartTime() + " - " + appointment.getAppointmentEndTime());
            }

            // An empty customer name marks a record without a single client. Such a record shows a
            // "Clients: " list only for a live session with participants; otherwise both client
            // views are hidden.
            if (appointments.get(position).getCustomerName().equals("")) {
                String customerName = "";
                String customerId = "";
                if (appointment.getPurposeId().equals("6") && appointment.getLiveSessionId() != null
                        && !appointment.getLiveSessionId().equals("") && appointment.getClientsList() != null
                        && appointment.getClientsList().size() > 0) {
                    for (int i = 0; i < appointment.getClientsList().size(); i++) {
                        AppointmentsListDO.Appointment.LiveSessionClientListDO client = appointment.getClientsList().get(i);
                        customerName += client.getName() + (i == appointment.getClientsList().size() - 1 ? "" : ", ");
                        customerId   += client.getId()   + (i == appointment.getClientsList().size() - 1 ? "" : ", ");
                    }
                    CommonUtils.showViews(holder.getClientName(), holder.getClientLabel());
                    holder.getClientLabel().setText("Clients: ");
                    holder.getClientName().setText(customerName);
                } else {
                    CommonUtils.hideViews(holder.getClientName(), holder.getClientLabel());
                }
                // Clears any profile listener the recycled view kept from a row with a named
                // client, so tapping a clients list does nothing.
                holder.getClientName().setOnClickListener(null);
            } else {
                CommonUtils.showViews(holder.getClientName(), holder.getClientLabel());
                holder.getClientLabel().setText("Client: ");
                holder.getClientName().setText(appointment.getCustomerName());
                // Only rows with a single named client get a profile tap listener.
                holder.getClientName().setOnClickListener(new ClientProfileClickListener(this));
            }

            // getToDoTask must not be null; an empty task hides both the text and its label.
            if (appointment.getToDoTask().equals("")) {
                CommonUtils.hideViews(holder.getTodoText(), holder.getTodoLabel());
            } else {
                CommonUtils.showViews(holder.getTodoText(), holder.getTodoLabel());
                holder.getTodoText().setText(appointment.getToDoTask());
            }

            holder.getStatusLabel().setText(appointment.getAppointmentStatus());
            // The pill and border backgrounds are set again on every bind, so a recycled row does
            // not keep another status's colours.
            holder.getStatusLabel().setBackgroundResource(R.drawable.appointment_status_pill);
            holder.getStatusLabel().setPadding(20, 10, 20, 10);
            // mutate() gives this view its own drawable state, so setting the colour does not
            // change other pills loaded from the same resource.
            GradientDrawable shape = (GradientDrawable) holder.getStatusLabel().getBackground().mutate();
            holder.getStatusBackground().setBackgroundResource(R.drawable.appointment_status_border);
            GradientDrawable backgroundShape = (GradientDrawable) holder.getStatusBackground().getBackground().mutate();

            // Both views are shown first, so a recycled row hidden by an earlier final status
            // becomes visible again for OPEN, NO_SHOW or unknown statuses.
            CommonUtils.showViews(holder.getActionButton(), holder.getClientIcon());

            // Status ids are upper-cased before matching, so "open" and "Open" both match OPEN.
            // ATTENDED, CANCELLED and RESCHEDULED hide the action button and the client icon,
            // NO_SHOW and CANCELLED share the warning red, and any unknown id uses the accent
            // colour.
            switch (appointment.getStatusId().toUpperCase()) {
                case "OPEN":
                    holder.getStatusBar().setBackgroundColor(context.getResources().getColor(R.color.status_open));
                    shape.setColor(context.getResources().getColor(R.color.status_open));
                    backgroundShape.setStroke(3, context.getResources().getColor(R.color.status_open));
                    break;
                case "NO_SHOW":
                    holder.getStatusBar().setBackgroundColor(context.getResources().getColor(R.color.warning_red));
                    shape.setColor(context.getResources().getColor(R.color.warning_red));
                    backgroundShape.setStroke(3, context.getResources().getColor(R.color.warning_red));
                    break;
                case "ATTENDED":
                    holder.getStatusBar().setBackgroundColor(context.getResources().getColor(R.color.status_attended));
                    CommonUtils.hideViews(holder.getActionButton(), holder.getClientIcon());
                    shape.setColor(context.getResources().getColor(R.color.status_attended));
                    backgroundShape.setStroke(3, context.getResources().getColor(R.color.status_attended));
                    break;
                case "CANCELLED":
                    holder.getStatusBar().setBackgroundColor(context.getResources().getColor(R.color.warning_red));
                    CommonUtils.hideViews(holder.getActionButton(), holder.getClientIcon());
                    shape.setColor(context.getResources().getColor(R.color.warning_red));
                    backgroundShape.setStroke(3, context.getResources().getColor(R.color.warning_red));
                    break;
                case "RESCHEDULED":
                    holder.getStatusBar().setBackgroundColor(context.getResources().getColor(R.color.status_rescheduled));
                    CommonUtils.hideViews(holder.getActionButton(), holder.getClientIcon());
                    shape.setColor(context.getResources().getColor(R.color.status_rescheduled));
                    backgroundShape.setStroke(3, context.getResources().getColor(R.color.status_rescheduled));
                    break;
                default:
                    holder.getStatusBar().setBackgroundColor(context.getResources().getColor(R.color.accent_primary));
                    shape.setColor(context.getResources().getColor(R.color.accent_primary));
                    backgroundShape.setStroke(3, context.getResources().getColor(R.color.accent_primary));
                    break;
            }

            // The checklist button shows only for the value "1", ignoring case; null or any other
            // value hides it.
            if (appointment.getShowChecklist() != null && appointment.getShowChecklist().equalsIgnoreCase("1")) {
                CommonUtils.showViews(holder.getChecklistButton());
            } else {
                CommonUtils.hideViews(holder.getChecklistButton());
            }

            // Each clickable child carries its adapter position as an Integer tag.
            // JoinClickListener casts this tag back to int to find the record, and new listener
            // objects are created on every bind.
            holder.getClientName().setTag(position);
            holder.getJoinButton().setTag(position);
            holder.getChecklistButton().setTag(position);
            holder.getChecklistButton().setOnClickListener(new ChecklistClickListener(this));
            holder.getClientIcon().setTag(position);
            holder.getClientIcon().setOnClickListener(new CollapseClickListener(this));
            holder.getActionButton().setTag(position);
            holder.getActionButton().setOnClickListener(new ExpandClickListener(this));
            holder.getInfoIcon().setTag(position);
            holder.getInfoIcon().setOnClickListener(new DeleteClickListener(this));

            // Join button only for today's open live sessions when video calls are enabled
            if (appointment.getPurposeId().equals("6")
                    && appointment.getStatusId().equalsIgnoreCase("OPEN")
                    && AppApplication.videoCallAllowed
                    && today.equals(appointment.getAppointmentDate())) {
                CommonUtils.showViews(holder.getJoinButton());
                holder.getJoinButton().setOnClickListener(new JoinClickListener(this));
            } else {
                CommonUtils.hideViews(holder.getJoinButton());
            }

            // An empty rescheduled-from or rescheduled-to value hides its line; otherwise the
            // value is shown after a fixed prefix.
            if (appointment.getRescheduledFrom().equals("")) {
                CommonUtils.hideViews(holder.getRescheduledFromText());
            } else {
                CommonUtils.showViews(holder.getRescheduledFromText());
                holder.getRescheduledFromText().setText("Rescheduled from: " + appointment.getRescheduledFrom());
            }

            if (appointment.getRescheduledTo().equals("")) {
                CommonUtils.hideViews(holder.getRescheduledToText());
            } else {
                CommonUtils.showViews(holder.getRescheduledToText());
                holder.getRescheduledToText().setText("Rescheduled to: " + appointment.getRescheduledTo());
            }

            // This runs after the status switch, so the action button ends up hidden on every row
            // that binds without an exception, whatever its status.
            CommonUtils.hideViews(holder.getActionButton());

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the live list size, so callers must notify the adapter after
        // changing appointments.
        return appointments.size();
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated, so binding does not
     * repeat findViewById. The card is the view with id horizontal, and the status border is the
     * LinearLayout with id container.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {

        private TextView statusLabel, actionButton, rescheduledFromText, rescheduledToText,
                todoText, todoLabel, clientName, clientLabel, timeText, purposeText, joinButton, checklistButton;
        private CardView cardView;
        private LinearLayout statusBackground;
        private View statusBar;
        private ImageView clientIcon, infoIcon;

        public AppointmentViewHolder(View itemView) {
            super(itemView);

            LinearLayout layoutContainer = itemView.findViewById(R.id.layoutContainer);
            actionButton = itemView.findViewById(R.id.actionButton);
            statusLabel = itemView.findViewById(R.id.statusLabel);

            rescheduledFromText = itemView.findViewById(R.id.rescheduledFromText);
            rescheduledToText = itemView.findViewById(R.id.rescheduledToText);
            todoText = itemView.findViewById(R.id.todoText);
            todoLabel = itemView.findViewById(R.id.todoLabel);
            clientName = itemView.findViewById(R.id.clientName);
            clientLabel = itemView.findViewById(R.id.clientLabel);
            timeText = itemView.findViewById(R.id.timeText);
            infoIcon = itemView.findViewById(R.id.infoIcon);
            clientIcon = itemView.findViewById(R.id.clientIcon);
            purposeText = itemView.findViewById(R.id.purposeText);
            joinButton = itemView.findViewById(R.id.joinButton);
            checklistButton = itemView.findViewById(R.id.checklistButton);

            cardView = itemView.findViewById(R.id.horizontal);
            statusBar = itemView.findViewById(R.id.statusBar);
            statusBackground = itemView.findViewById(R.id.container);
        }

        public View getStatusBar() {
            return statusBar;
        }

        public TextView getChecklistButton() {
            return checklistButton;
        }

        public TextView getJoinButton() {
            return joinButton;
        }

        public ImageView getInfoIcon() {
            return infoIcon;
        }

        public TextView getRescheduledFromText() {
            return rescheduledFromText;
        }

        public TextView getRescheduledToText() {
            return rescheduledToText;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public TextView getClientName() {
            return clientName;
        }

        public TextView getClientLabel() {
            return clientLabel;
        }

        public TextView getTodoText() {
            return todoText;
        }

        public TextView getTodoLabel() {
            return todoLabel;
        }

        public TextView getStatusLabel() {
            return statusLabel;
        }

        public LinearLayout getStatusBackground() {
            return statusBackground;
        }

        public TextView getActionButton() {
            return actionButton;
        }

        public CardView getCardView() {
            return cardView;
        }

        public TextView getPurposeText() {
            return purposeText;
        }

        public ImageView getClientIcon() {
            return clientIcon;
        }
    }
}
