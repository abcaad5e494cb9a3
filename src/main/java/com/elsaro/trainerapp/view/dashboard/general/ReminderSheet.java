/*
 * Shows a bottom sheet where the user picks a reminder date and time, and on save sends the joined
 * value to the hosting reminder activity as an "addReminder" request. onAttach resolves the
 * listener from the parent fragment or else from the host context. onCreateView inflates the
 * layout, binds the views and wires save and cancel, and onViewCreated then attaches picker
 * dialogs to the date and time fields. Save depends on the listener set in onAttach, which
 * onDetach clears.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.tools.r8.StringOps;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.ClientMeasurementReminderActivity;

import com.elsaro.trainerapp.R;

import java.util.Calendar;

public class ReminderSheet extends BottomSheetDialogFragment {
    public View rootView;
    public TextView titleView;
    public EditText timeEdit;
    public EditText dateEdit;
    public TextView cancelButton;
    public TextView saveButton;
    public ReminderListener listener;
    /**
     * Built on save from the trimmed date text, one space, then the trimmed time text.
     */
    public String selectedDateTime;
    /**
     * Reset to the current hour (0-23, from HOUR_OF_DAY) each time the time field is tapped, and
     * used as the picker's starting hour.
     */
    public int hour;
    public int minute;

    /**
     * Declares no methods; it only types the host that receives the sheet's result.
     */
    public interface ReminderListener {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence; otherwise the host context is cast, and a host that
        // does not implement the interface makes the cast throw ClassCastException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (ReminderListener) parentFragment;
        } else {
            listener = (ReminderListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reminder_set, container, false);
        try {
            LinearLayout headerLayout = rootView.findViewById(R.id.headerLayout);
            titleView = rootView.findViewById(R.id.titleView);
            timeEdit = rootView.findViewById(R.id.timeEdit);
            dateEdit=rootView.findViewById(R.id.dateEdit);
            cancelButton = rootView.findViewById(R.id.cancelButton);
            saveButton = rootView.findViewById(R.id.saveButton);

            CommonUtils.applyFontLight(getContext(), titleView, cancelButton, saveButton);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Date is checked before time, so when both are blank only the date field
                    // shows an error, and the sheet stays open in either case.
                    if(!StringOps.trimmedTextEqualsIgnoreCase(dateEdit, "")){
                        if(!StringOps.trimmedTextEqualsIgnoreCase(timeEdit, "")){
                            selectedDateTime=dateEdit.getText().toString().trim()+" "+timeEdit.getText().toString().trim();
                            // The activity's action and reminderValue are set before
                            // dispatchRequest is called, and its own clientId and deleteId are
                            // passed back unchanged.
                            ClientMeasurementReminderActivity activity = (ClientMeasurementReminderActivity) listener;
                            activity.action = "addReminder";
                            activity.reminderValue = selectedDateTime;
                            activity.dispatchRequest("addReminder", activity.clientId, selectedDateTime, activity.deleteId);
                            // Dismissed only after the request has been dispatched.
                            dismiss();
                        }else{
                            timeEdit.setError("Select Time");
                        }
                    }else {
                        dateEdit.setError("Select Date");
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        } catch (Exception e) {
            // A failure while binding views is only logged, and the inflated root is still
            // returned.
            AppLog.logError(e.getLocalizedMessage());
        }
        return rootView;
    }


    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
                // Relies on dateEdit bound in onCreateView; if binding failed, the null field
                // throws here and the catch below logs it.
                dateEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        long now=System.currentTimeMillis();
                        Calendar c = Calendar.getInstance();
                        // The handler gets this sheet and the same Calendar c, whose fields seed
                        // the picker with today's date.
                        DatePickerDialog dateDialog = new DatePickerDialog(getContext(), new DateSetHandler(ReminderSheet.this, c),
                                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                        // Days before the current moment cannot be picked.
                        dateDialog.getDatePicker().setMinDate(now);
                        dateDialog.show();
                    }
                });

            timeEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    hour = c.get(Calendar.HOUR_OF_DAY);
                    minute = c.get(Calendar.MINUTE);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimeSetHandler(ReminderSheet.this), hour, minute,
                            false);
                    timePickerDialog.show();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


}
