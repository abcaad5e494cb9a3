/*
 * Shows a bottom sheet with start and end date fields, each opening a date picker capped at today,
 * and reports the chosen range to its host. onAttach resolves the host as listener, onCreateView
 * inflates and binds the views, and onViewCreated wires the pickers and buttons, so the click
 * handlers rely on fields filled in that order. The end picker writes its result back into
 * endDateInput through EndDateSetListener. Submit checks that both fields are filled and that the
 * end is not before the start, then calls onDateRangeSelected and dismisses.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.Calendar;
import java.util.Date;

public class DateRangeBottomSheet extends BottomSheetDialogFragment {

    public DateRangeListener listener;
    public EditText startDateInput, endDateInput;
    public TextView titleView;
    public View rootView;
    public Button submitButton, cancelButton;

    /**
     * Uses the parent fragment as listener when the sheet is shown from a fragment, otherwise the
     * host activity; either one must implement DateRangeListener or the cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (DateRangeListener) parentFragment;
        } else {
            listener = (DateRangeListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.date_range_dialog, viewGroup, false);
        // Any failure while binding is only logged, and the inflated view is still returned.
        try {
            RelativeLayout layout = rootView.findViewById(R.id.container);

            //app Font light views
            titleView = rootView.findViewById(R.id.titleView);
            startDateInput = rootView.findViewById(R.id.startDateInput);
            endDateInput = rootView.findViewById(R.id.endDateInput);
            submitButton = rootView.findViewById(R.id.submitButton);
            cancelButton = rootView.findViewById(R.id.cancelButton);
            CommonUtils.applyFontLight(getContext(), titleView, cancelButton, submitButton);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    /**
     * Dropping the listener here keeps the sheet from holding its host after detaching.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            titleView.setText("Select Date");

            startDateInput.setOnClickListener(view1 -> {
                // A fresh Calendar per click opens the picker on the current day, and its time is
                // also used as the max date, so future days cannot be chosen.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(rootView.getContext(),
                        new StartDateSetListener(this, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            });

            endDateInput.setOnClickListener(view1 -> {
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(rootView.getContext(),
                        new EndDateSetListener(DateRangeBottomSheet.this, calendar),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            });

            // Example: picking the same day in both fields passes, since Date.before is strict; an
            // end a day earlier sets the error on endDateInput and keeps the sheet open.
            submitButton.setOnClickListener(view1 -> {
                if (!startDateInput.getText().toString().trim().equalsIgnoreCase("") && !endDateInput.getText().toString().trim().equalsIgnoreCase("")) {
                    String datePattern = "yyyy-MM-dd";
                    // Both texts are normalised to yyyy-MM-dd and parsed only for the ordering
                    // check.
                    String startDate = CommonUtils.reformatDate(startDateInput.getText().toString().trim(), datePattern);
                    String endDate = CommonUtils.reformatDate(endDateInput.getText().toString().trim(), datePattern);
                    Date sDate = CommonUtils.parseDate(startDate, datePattern), eDate = CommonUtils.parseDate(endDate, datePattern);
                    if (eDate.before(sDate)) {
                        Toast.makeText(rootView.getContext(), "Select appropriate End Date", Toast.LENGTH_SHORT).show();
                        endDateInput.setError("Select appropriate End Date");
                    } else {
                        // The listener receives the trimmed field text as shown, not the
                        // reformatted strings, together with true.
                        listener.onDateRangeSelected(startDateInput.getText().toString().trim(), endDateInput.getText().toString().trim(), true);
                        dismiss();
                    }
                } else {
                    // When both fields are empty, only the start field gets an error and the end
                    // field's error is cleared.
                    if (startDateInput.getText().toString().trim().equalsIgnoreCase("")) {
                        startDateInput.setError("Select start date");
                        Toast.makeText(rootView.getContext(), "Select start date", Toast.LENGTH_SHORT).show();
                        endDateInput.setError(null);
                    } else {
                        endDateInput.setError("Select end date");
                        Toast.makeText(rootView.getContext(), "Select end date", Toast.LENGTH_SHORT).show();
                        startDateInput.setError(null);
                    }
                }
            });
            cancelButton.setOnClickListener(view1 -> dismiss());
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Implemented by the host fragment or activity to receive the selected start and end text.
     */
    public interface DateRangeListener {

        void onDateRangeSelected(String startDate, String endDate, boolean b);

    }
}
