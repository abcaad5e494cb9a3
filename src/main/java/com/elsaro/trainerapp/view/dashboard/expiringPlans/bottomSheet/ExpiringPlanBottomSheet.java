/*
 * Shows a bottom sheet where the user picks a start and an end date and submits them to the host
 * as a filter. Tapping either field opens a DatePickerDialog; its StartDateListener or
 * EndDateListener writes a yyyy-MM-dd value into the static selectedStartDate or selectedEndDate
 * and a readable label into the field. On submit both stored values must be set and the end must
 * not fall before the start; then the labels and values go to the host's applyDateFilter and the
 * sheet closes. Because the date fields are static, they are shared by every instance and outlive
 * a dismissed sheet.
 */
package com.elsaro.trainerapp.view.dashboard.expiringPlans.bottomSheet;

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

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.expiringPlans.ExpiringPlanClientListActivity;

import java.util.Calendar;
import java.util.Date;

public class ExpiringPlanBottomSheet extends BottomSheetDialogFragment {
    public View rootView;
    public ExpiringPlanSelectionListener listener;
    public Button submitButton, cancelButton;
    public EditText startDateInput, endDateInput;
    public TextView titleText;
    /**
     * Static, so a pick survives across sheet instances; the selected pair holds yyyy-MM-dd
     * strings read on submit, while startDateValue and endDateValue are labels restored into the
     * fields in onViewCreated.
     */
    public static String selectedStartDate = "", selectedEndDate = "", startDateValue = "", endDateValue = "";
    /**
     * <p>
     * Takes the listener from the parent fragment, or else from the host context.
     * </p>
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes precedence over the context; whichever is used must implement
        // ExpiringPlanSelectionListener, or the cast throws ClassCastException, which is not
        // caught here.
        Fragment parent = getParentFragment();
        if (parent != null) {
            this.listener = (ExpiringPlanSelectionListener) parent;
        } else {
            this.listener = (ExpiringPlanSelectionListener) context;
        }
    }

    /**
     * <p>
     * Gets the contents view.
     * </p>
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.sheet_expiring_plan_date_range, container, false);

        // Any lookup failure is logged and the view is still returned, so fields assigned after
        // the failing line stay null.
        try {
            RelativeLayout contentView = rootView.findViewById(R.id.container);
            titleText = rootView.findViewById(R.id.dateTitleText);
            startDateInput = rootView.findViewById(R.id.startDateInput);
            endDateInput = rootView.findViewById(R.id.endDateInput);

            submitButton = rootView.findViewById(R.id.submitButton);
            cancelButton = rootView.findViewById(R.id.cancelButton);

            CommonUtils.applyFontLight(getContext(), titleText, cancelButton, submitButton);
        }
        catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return rootView;
    }

    /**
     * <p>
     * Releases the listener on detach.
     * </p>
     */
    @Override
    public void onDetach() {
        // Dropping the reference lets the host be released once the sheet is detached.
        this.listener = null;
        super.onDetach();
    }

    /**
     * <p>
     * Initializing the views. In this case, the Buttons.
     * </p>
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            titleText.setText("Select Date");

            // Only non-empty saved labels are restored, so a fresh sheet keeps whatever text the
            // layout gives the fields.
            if (startDateValue != null && !startDateValue.equalsIgnoreCase("")) {
                startDateInput.setText(startDateValue);
            }

            if (endDateValue != null && !endDateValue.equalsIgnoreCase("")) {
                endDateInput.setText(endDateValue);
            }

            startDateInput.setOnClickListener(new StartDateClickListener());

            endDateInput.setOnClickListener(new EndDateClickListener());

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Both stored values must be non-blank before any comparison; a blank one
                        // falls through to the error branches below.
                        if (!selectedStartDate.trim().equalsIgnoreCase("") && !selectedEndDate.trim().equalsIgnoreCase("")) {
                            // Both values pass through reformatDate and parseDate with the same
                            // yyyy-MM-dd pattern so they become Date objects that can be compared.
                            String newStartDate = CommonUtils.reformatDate(selectedStartDate.trim(), "yyyy-MM-dd");
                            String newEndDate = CommonUtils.reformatDate(selectedEndDate, "yyyy-MM-dd");

                            Date dateStart = CommonUtils.parseDate(newStartDate, "yyyy-MM-dd");
                            Date dateEnd = CommonUtils.parseDate(newEndDate, "yyyy-MM-dd");

                            // before is strict, so an end on the same day as the start is
                            // accepted, while an end one day earlier shows the toast and flags the
                            // end field.
                            if (dateEnd.before(dateStart)) {
                                Toast.makeText(rootView.getContext(), "Select appropriate End Date", Toast.LENGTH_SHORT).show();
                                endDateInput.setError("Select appropriate End Date");
                            } else {
                                ((ExpiringPlanClientListActivity) listener).applyDateFilter(startDateInput.getText().toString().trim(), selectedStartDate, endDateInput.getText().toString().trim(), selectedEndDate);
                                dismiss();
                            }
                        } else if (selectedStartDate.equalsIgnoreCase("")){
                            startDateInput.setError("Select start date");
                            Toast.makeText(rootView.getContext(), "Select start date", Toast.LENGTH_SHORT).show();
                            endDateInput.setError(null);
                        } else {
                            endDateInput.setError("Select end date");
                            Toast.makeText(rootView.getContext(), "Select end date", Toast.LENGTH_SHORT).show();
                            startDateInput.setError(null);
                        }
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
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
        catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * <p>
     * Opens a date picker for the start date.
     * </p>
     */
    public class StartDateClickListener implements View.OnClickListener {
        /**
         * Holds the enclosing sheet so StartDateListener, which receives only this click listener,
         * can reach startDateInput.
         */
        public final ExpiringPlanBottomSheet sheet = ExpiringPlanBottomSheet.this;

        @Override
        public void onClick(View view) {
            // A new Calendar per click opens the picker on the current date, not on the last pick;
            // the same instance goes to the listener, which stores the chosen day in it.
            final Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(rootView.getContext(), new StartDateListener(this, calendar),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * <p>
     * Opens a date picker for the end date.
     * </p>
     */
    public class EndDateClickListener implements View.OnClickListener {
        /**
         * Exposes the enclosing sheet so EndDateListener can set endDateInput through it.
         */
        public final ExpiringPlanBottomSheet sheet = ExpiringPlanBottomSheet.this;

        @Override
        public void onClick(View view) {
            final Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(rootView.getContext(), new EndDateListener(this, calendar),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * <p>
     * Marks the host that receives the selected dates.
     * </p>
     */
    public interface ExpiringPlanSelectionListener {
    }
}
