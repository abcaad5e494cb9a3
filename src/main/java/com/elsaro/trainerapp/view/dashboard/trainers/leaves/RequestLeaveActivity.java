/*
 * Collects a new leave request: a leave type from a spinner, a duration from a radio group, start
 * and end dates from date pickers, and a reason. The pickers store dd/MM/yyyy strings in startDate
 * and endDate and show a dd MMM yyyy form in the inputs. Submit runs every check and marks each
 * bad field. Only when all pass does it show progress and call trainerBO.addLeave. onLeaveAdded
 * then dismisses the progress, shows a toast and finishes the screen. onRequestFailed handles
 * add-trainer-leave/ failures by dismissing the progress and showing an error toast.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.leaves;

import com.android.tools.r8.StringOps;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RequestLeaveActivity extends AppCompatActivity implements View.OnClickListener, TrainerBO.TrainerResultListener {

    public Spinner leaveTypeSpinner;
    public ImageView backButton;
    public TextView titleText, subtitleText;
    public EditText startDateInput, endDateInput, reasonInput;
    public Button submitButton;
    public RadioGroup durationGroup;
    public RadioButton fullDayRadio, eveningHalfRadio, morningHalfRadio;

    public TrainerBO trainerBO;
    /**
     * Spinner entries. Index 0 is a placeholder that submit rejects; the other entries are sent as
     * the leave type.
     */
    public ArrayList<String> leaveTypes = new ArrayList<>();
    public ArrayAdapter<String> leaveTypeAdapter;
    /**
     * startDate and endDate hold dd/MM/yyyy strings set by the date pickers. leaveDuration holds
     * FULL, MORNING_HALF or EVENING_HALF, set only by a submit that had a radio checked.
     */
    public String startDate = "", endDate = "", leaveDuration = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_leave);
        try {
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);

            leaveTypeSpinner = findViewById(R.id.leaveTypeSpinner);
            subtitleText = findViewById(R.id.subtitleText);
            startDateInput = findViewById(R.id.startDateInput);
            endDateInput = findViewById(R.id.endDateInput);
            reasonInput = findViewById(R.id.reasonInput);
            durationGroup = findViewById(R.id.durationGroup);
            fullDayRadio = findViewById(R.id.fullDayRadio);
            morningHalfRadio = findViewById(R.id.morningHalfRadio);
            eveningHalfRadio = findViewById(R.id.eveningHalfRadio);
            submitButton = findViewById(R.id.submitButton);

            // This screen becomes the listener, so onLeaveAdded and onRequestFailed below receive
            // addLeave's outcome.
            trainerBO = new TrainerBO(RequestLeaveActivity.this);
            trainerBO.listener = this;

            titleText.setText("REQUEST LEAVE");

            // Called once, from onCreate. A second call would append the three entries again.
            setupLeaveTypeSpinner();

            backButton.setOnClickListener(this);
            startDateInput.setOnClickListener(this);
            endDateInput.setOnClickListener(this);
            submitButton.setOnClickListener(this);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void setupLeaveTypeSpinner() {
        try {
            // The placeholder text must match the string the submit check compares against.
            leaveTypes.add("Select Leave Type");
            leaveTypes.add("PAID");
            leaveTypes.add("UNPAID");
            leaveTypeAdapter = new ArrayAdapter<String>(RequestLeaveActivity.this, R.layout.spinner_item, leaveTypes);
            leaveTypeSpinner.setAdapter(leaveTypeAdapter);

            // Starts on the placeholder, so the user must actively pick a type.
            leaveTypeSpinner.setSelection(0);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Method that is used to show the error in spinner in android
     *
     * @param spinner - Contains the spinner details
     */
    public final void showSpinnerError(Spinner spinner) {
        // Marks the error on the spinner's displayed row. Nothing is shown when that row is
        // missing or is not a TextView.
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error");
            selectedTextView.setTextColor(Color.RED);
        }
    }

    @Override
    public void onBatchListLoaded(BatchListDO batchList) {

    }

    @Override
    public void onTrainerLeaveListLoaded(TrainerLeaveListDO response) {

    }

    @Override
    public void onLeaveCancelled(BaseResponseDO response) {

    }

    @Override
    public void onLeaveAdded(BaseResponseDO response) {
        CommonUtils.dismissProgress(RequestLeaveActivity.this);
        CommonUtils.showMessageToast(RequestLeaveActivity.this, "Your leave request has been added successfully");
        finish();
    }

    @Override
    public void onDataReceived(BaseResponseDO response) {

    }

    @Override
    public void onResponseReceived(BaseResponseDO response) {

    }

    @Override
    public void onLogoutSuccess(BaseResponseDO response) {

    }

    @Override
    public void onRequestFailed(String url) {
        try {
            switch (url) {
                case "add-trainer-leave/":
                    CommonUtils.dismissProgress(RequestLeaveActivity.this);
                    CommonUtils.showErrorToast(RequestLeaveActivity.this, "Something went wrong");
                    break;
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.submitButton:
                // Every check below runs even after one fails, so all invalid fields are marked in
                // a single tap. The request is sent only if none set this flag.
                boolean isError = false;

                if (StringOps.spinnerSelectionEquals(leaveTypeSpinner, "Select Leave Type")) {
                    showSpinnerError(leaveTypeSpinner);
                    isError = true;
                }

                if (StringOps.isTrimmedTextBlank(reasonInput)) {
                    reasonInput.setError("Enter some reason");
                    // Clearing the text removes whitespace-only input, so the field appears empty
                    // under its error.
                    reasonInput.setText("");
                    isError = true;
                } else {
                    reasonInput.setError(null);
                }

                // getCheckedRadioButtonId returns a negative id when no button is checked.
                if (durationGroup.getCheckedRadioButtonId() < 0) {
                    // The error is shown on the full-day button only, standing for the whole
                    // group.
                    fullDayRadio.setError("Select input");
                    isError = true;
                } else {
                    fullDayRadio.setError(null);
                    morningHalfRadio.setError(null);
                    eveningHalfRadio.setError(null);
                    // Maps the checked button to the duration value sent to the server.
                    if (durationGroup.getCheckedRadioButtonId() == R.id.fullDayRadio) {
                        leaveDuration = "FULL";
                    } else if (durationGroup.getCheckedRadioButtonId() == R.id.morningHalfRadio) {
                        leaveDuration = "MORNING_HALF";
                    } else if (durationGroup.getCheckedRadioButtonId() == R.id.eveningHalfRadio) {
                        leaveDuration = "EVENING_HALF";
                    }
                }

                // Check if the start date and end date are entered or not
                if (StringOps.trimmedTextEqualsIgnoreCase(startDateInput, "") || StringOps.trimmedTextEqualsIgnoreCase(endDateInput, "")) {
                    // Picking a start date also fills the end date, so the end input is normally
                    // empty only while the start input is.
                    if (StringOps.trimmedTextEqualsIgnoreCase(startDateInput, "")) {
                        isError = true;
                        startDateInput.setError("Select start date");
                    } else {
                        startDateInput.setError(null);
                    }
                } else {
                    // Re-reads the stored dd/MM/yyyy strings through CommonUtils so they can be
                    // compared as Dates.
                    String alteredStartDate = CommonUtils.reformatDate(startDate, "dd/MM/yyyy");
                    String alteredEndDate = CommonUtils.reformatDate(endDate, "dd/MM/yyyy");

                    // These locals shadow the startDate and endDate fields only inside this block.
                    // The addLeave call below still sends the field strings.
                    Date startDate = CommonUtils.parseDate(alteredStartDate, "dd/MM/yyyy");
                    Date endDate = CommonUtils.parseDate(alteredEndDate, "dd/MM/yyyy");

                    // Validate that the end date is not before the start date
                    if (endDate.before(startDate)) {
                        // before is strict, so a start and end on the same day passes as a one-day
                        // leave.
                        isError = true;
                        Toast.makeText(RequestLeaveActivity.this, "Select appropriate End Date", Toast.LENGTH_SHORT).show();
                    }
                }

                if (!isError) {
                    try {
                        CommonUtils.showProgress(RequestLeaveActivity.this);
                        // Sends the dd/MM/yyyy field strings, the trimmed reason, the mapped
                        // duration, the spinner's selected text (PAID or UNPAID) and the current
                        // timestamp string.
                        trainerBO.addLeave(startDate, "", endDate, "", "",
                                reasonInput.getText().toString().trim(), leaveDuration, leaveTypeSpinner.getSelectedItem().toString(), CommonUtils.currentTimestampString());
                    } catch (Exception e) {
                        AppLog.logError(e.getLocalizedMessage());
                    }
                }
                break;

            case R.id.startDateInput:
                // The picker opens on today's date each time, not on a previously chosen start
                // date.
                final Calendar startCalendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        // DatePickerDialog reports a 0-based month, which matches Calendar.MONTH,
                        // so it is stored unchanged.
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        SimpleDateFormat dateFormat = StringOps.setCalendarAndCreateFormat(startCalendar, Calendar.DAY_OF_MONTH, dayOfMonth, "dd/MM/yyyy");
                        // The field keeps the dd/MM/yyyy form for the request, while the input
                        // shows a dd MMM yyyy form.
                        startDate = dateFormat.format(startCalendar.getTime());

                        String startOutputDate = CommonUtils.formatDate(startCalendar.getTime(), "dd MMM yyyy");
                        startDateInput.setText(startOutputDate);

                        // Setting the end to the same day means a single-day leave needs only one
                        // pick. Any earlier end choice is overwritten.
                        endDate = dateFormat.format(startCalendar.getTime());
                        endDateInput.setText(startOutputDate);
                    }
                };
                new DatePickerDialog(RequestLeaveActivity.this, startDateSetListener, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.endDateInput:
                // Like the start picker, this one opens on today rather than on the chosen start
                // date. An end before the start is caught only at submit.
                final Calendar endCalendar = Calendar.getInstance();
                DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, month);
                        SimpleDateFormat dateFormat = StringOps.setCalendarAndCreateFormat(endCalendar, Calendar.DAY_OF_MONTH, dayOfMonth, "dd/MM/yyyy");
                        endDate = dateFormat.format(endCalendar.getTime());

                        String endOutputDate = CommonUtils.formatDate(endCalendar.getTime(), "dd MMM yyyy");
                        endDateInput.setText(endOutputDate);
                    }
                };
                new DatePickerDialog(RequestLeaveActivity.this, endDateSetListener, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            default:
                break;
        }
    }
}
