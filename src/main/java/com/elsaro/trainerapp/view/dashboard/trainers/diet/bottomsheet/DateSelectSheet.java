/*
 * Bottom sheet that lets the user pick a date and hands it back as text to whichever host
 * implements DateSelectListener. onAttach resolves that host. onCreateView fills the input with
 * today's date and wires three clicks: tapping the input opens a DatePickerDialog whose
 * DatePickListener writes the picked date back into the input, submit passes the input text to the
 * host, and close only dismisses. The listener is cleared in onDetach, so it is only set between
 * attach and detach.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet.bottomsheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.Calendar;
import java.util.Date;

public class DateSelectSheet extends BottomSheetDialogFragment {

    /**
     * Callback for the host; the date arrives as the input's text, in dd/MM/yyyy form when this
     * sheet set it.
     */
    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    public DateSelectListener listener;

    public View rootView;

    public ImageView closeButton;

    public EditText dateInput;
    public Button submitButton;
    public TextView titleText;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the activity; the cast throws ClassCastException
        // if the chosen host does not implement DateSelectListener.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (DateSelectListener) parentFragment;
        } else {
            listener = (DateSelectListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_select_date, container, false);

        // Any exception while finding views or wiring listeners is logged, and the inflated view
        // is still returned, possibly without working buttons.
        try {
            titleText = rootView.findViewById(R.id.titleText);
            closeButton = rootView.findViewById(R.id.closeButton);
            dateInput = rootView.findViewById(R.id.dateInput);
            submitButton = rootView.findViewById(R.id.submitButton);

            CommonUtils.applyFontLight(getContext(), titleText, submitButton);

            dateInput.setText(CommonUtils.formatDate(new Date(), "dd/MM/yyyy"));

            dateInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh Calendar on each tap, so the dialog opens on the current date rather
                    // than on a previously picked one.
                    final Calendar calendar = Calendar.getInstance();
                    final DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(),
                            new DatePickListener(DateSelectSheet.this, calendar),
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));

                    // The earliest selectable day is the moment the dialog opens, so past dates
                    // cannot be picked.
                    datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

                    datePickerDialog.show();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDateSelected(dateInput.getText().toString());
                    // dismiss the sheet
                    DateSelectSheet.this.dismiss();
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateSelectSheet.this.dismiss();
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
