/*
 * Bottom sheet for choosing a start and end date to filter the leave list. Tapping either date
 * field opens a DatePickerDialog set to today, and its listener fills in the field text and the
 * matching yyyy-MM-dd string. Submit needs both fields filled and the end not before the start. It
 * then passes the range to the host activity, clears the host's list, resets to page 1, reloads
 * and dismisses. The host is captured in onAttach and released in onDetach.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.leaves.bottomSheet;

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
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.leaves.LeavesListActivity;

import java.util.Calendar;
import java.util.Date;

import com.elsaro.trainerapp.R;

public class LeaveBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onAttach and null after onDetach. The submit handler casts it to LeavesListActivity.
     */
    public LeaveBottomSheetListener listener;

    public TextView titleText;
    public EditText startDateEdit, endDateEdit;

    public Button submitButton, cancelButton;

    public View rootView;

    /**
     * Both stay "" until a picker sets them, and then hold yyyy-MM-dd text such as "2024-03-05".
     */
    public String startDate = "", endDate = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes priority as the host, otherwise the hosting context is used.
        // Either one must implement LeaveBottomSheetListener, or this cast throws
        // ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (LeaveBottomSheetListener) parent;
        } else {
            listener = (LeaveBottomSheetListener) context;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up here. onViewCreated runs afterwards, so the fields it uses are
        // already set.
        rootView = inflater.inflate(R.layout.fragment_leave_bottom_sheet, container, false);

        RelativeLayout parentLayout = rootView.findViewById(R.id.container);

        titleText = rootView.findViewById(R.id.title_text);
        startDateEdit = rootView.findViewById(R.id.start_date_edit);
        endDateEdit = rootView.findViewById(R.id.end_date_edit);
        submitButton = rootView.findViewById(R.id.submit_button);
        cancelButton = rootView.findViewById(R.id.cancel_button);

        CommonUtils.applyFontLight(getContext(), titleText, cancelButton, submitButton);

        return rootView;
    }

    @Override
    public void onDetach() {
        // The host reference is dropped so the sheet keeps no link to it once detached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleText.setText("Select Date");

        startDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Calendar on each tap makes the picker open on today rather than on an
                // earlier choice. The listener writes the picked day into this same Calendar.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog picker = new DatePickerDialog(rootView.getContext(), R.style.CalendarDatePickerDialog,
                        new StartDateSetListener(LeaveBottomSheet.this,
                                calendar),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                picker.show();
            }
        });

        endDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog picker = new DatePickerDialog(rootView.getContext(), R.style.CalendarDatePickerDialog,
                        new EndDateSetListener(LeaveBottomSheet.this,
                                calendar),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                picker.show();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the visible field text, which the date listeners set together
                // with the stored strings.
                if (startDateEdit.getText().toString().trim().equalsIgnoreCase("") ||
                        endDateEdit.getText().toString().trim().equalsIgnoreCase("")) {
                    // When both fields are empty, only the start field is flagged and the end
                    // field's error is cleared.
                    if (startDateEdit.getText().toString().trim().equalsIgnoreCase("")) {
                        startDateEdit.setError("Select start date");
                        Toast.makeText(rootView.getContext(), "Select start date", Toast.LENGTH_SHORT).show();

                        endDateEdit.setError(null);
                    } else {
                        endDateEdit.setError("Select end date");
                        Toast.makeText(rootView.getContext(), "Select end date", Toast.LENGTH_SHORT).show();

                        startDateEdit.setError(null);
                    }
                } else {
                    // Both dates are reformatted and parsed as yyyy-MM-dd and then compared. For
                    // example, start 2024-03-10 with end 2024-03-05 fails the before() check. The
                    // same day for both passes, because before() is strict.
                    String fromDate = CommonUtils.reformatDate(startDate, "yyyy-MM-dd");
                    String toDate = CommonUtils.reformatDate(endDate, "yyyy-MM-dd");

                    Date from = CommonUtils.parseDate(fromDate,"yyyy-MM-dd");
                    Date to = CommonUtils.parseDate(toDate,"yyyy-MM-dd");

                    if (to.before(from)) {
                        Toast.makeText(rootView.getContext(), "Select appropriate End Date", Toast.LENGTH_SHORT).show();
                        endDateEdit.setError("Select appropriate End Date");
                    } else {
                        // Reload the leave list from the first page for the chosen range
                        LeavesListActivity activity = (LeavesListActivity) listener;
                        activity.startDate = startDate;
                        activity.endDate = endDate;
                        // The old rows are cleared and the adapter notified before loading, so
                        // rows from an earlier range don't mix with the new page 1 results.
                        activity.leaves.clear();
                        activity.leaveAdapter.notifyDataSetChanged();
                        activity.page = 1;
                        activity.loadLeaves();

                        // The sheet is dismissed only after the reload has been started, and only
                        // on the valid-range path. An invalid range keeps it open with the error
                        // shown.
                        dismiss();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface LeaveBottomSheetListener {
    }
}
