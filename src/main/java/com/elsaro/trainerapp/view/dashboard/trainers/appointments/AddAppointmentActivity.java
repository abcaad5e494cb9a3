/*
 * Collects and submits one trainer appointment: the client or clients, purpose, status, date,
 * start and end times, a to-do note and whether to notify. It opens blank for a new appointment or
 * prefilled from intent extras when an "id" extra marks an update. In onCreate it asks the trainer
 * service for the purpose and status choices. The EventBus subscribers then receive those options,
 * the save result, server messages or errors, but only between onStart and onStop. Picks from the
 * bottom sheet come back through onOptionSelected, client picks through onActivityResult, and
 * onClick validates the form, turns date plus times into epoch milliseconds and calls
 * TrainerBO.addAppointment.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentOptionsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AppointmentOptionsCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Deprecation warnings are suppressed because the time handling reads hours and minutes through
 * Date.getHours/getMinutes, and the screen uses startActivityForResult, onActivityResult and
 * Resources.getColor(int).
 */
@SuppressWarnings("deprecation")
public class AddAppointmentActivity extends AppCompatActivity implements View.OnClickListener, SelectOptionBottomSheet.OptionSelectListener {

    /**
     * Set in onCreate from the "date" extra when it parses as dd/MM/yyyy. The submit path works
     * from dateString instead.
     */
    public Date selectedDate;
    public EditText startTimeInput;
    public EditText endTimeInput;
    public EditText todoInput;
    public Button submitButton;
    public TextView statusText;
    public TextView dateText;
    public TextView titleText;
    public TextView selectedClientText;
    public TextView clientLabel;
    public CheckBox notifyCheckBox;
    public ImageButton backButton;
    public SelectOptionBottomSheet optionsSheet;
    /**
     * Chosen day as dd/MM/yyyy text. Validation and both millisecond calculations parse it back
     * with that pattern, so any other format makes them fail. It is cleared to "" when status
     * becomes RESCHEDULED.
     */
    public String dateString;
    public TextView purposeText;
    /**
     * Status identifier sent to the server. A new appointment defaults it to "OPEN". The options
     * subscriber matches it case-insensitively against the status list to show the status name.
     */
    public String statusId;
    /**
     * Purpose identifier. The value "6" switches the client picker into multi-select mode.
     */
    public String purposeId;
    /**
     * One client id, or several joined by commas. The code tests for a comma to decide whether
     * several clients are selected, and "" means no invitee.
     */
    public String clientId = "";
    /**
     * Non-empty only when editing. It picks the "Update" title and the "updated" toast, and is
     * passed to addAppointment and the option sheets.
     */
    public String appointmentId = "";
    /**
     * Options from the server, kept so every later bottom sheet can be built from them. It stays
     * null until options(AppointmentOptionsDO) runs.
     */
    public AppointmentOptionsDO appointmentOptions;
    /**
     * Start and end as epoch-millisecond strings. They are filled just before submit and sent
     * alongside the formatted times.
     */
    public String startMillis = "";
    public String endMillis = "";
    public String clientFirstName = "";
    public String clientLastName = "";
    /**
     * From the "showStatusDialog" extra. When true, the status sheet opens automatically as soon
     * as the options arrive.
     */
    public boolean showStatusDialog = false;
    /**
     * From the "screenDismiss" extra. When true, a successful save finishes without setting a
     * result for the caller.
     */
    public boolean dismissOnSave = false;
    /**
     * True only while the purpose id is "6". It is handed to the client list as "isMultiSelect".
     */
    public boolean multiSelect = false;

    /**
     * Opens a 12-hour time picker that starts at the current time. It writes the chosen time as
     * "hh:mm AM/PM" into the start field when isStart is true and into the end field otherwise.
     * That text is what the submit path later parses with "hh:mm a".
     */
    public final void showTimePicker(final boolean isStart) {
        int hour, minute;

        Calendar now = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {

                String am_pm = "";

                // Hours 0 through 11 get AM and 12 through 23 get PM.
                if (hourOfDay < 12) {
                    am_pm = "AM";
                } else {
                    am_pm = "PM";
                }
                String timeText;
                // Only hours above 12 have 12 subtracted, so noon stays 12. For example, hourOfDay
                // 14 with minute 5 becomes "02:05 PM", hourOfDay 12 becomes "12:00 PM" and
                // hourOfDay 9 with minute 30 becomes "09:30 AM".
                if (hourOfDay > 12) {
                    timeText = String.format("%02d", (hourOfDay - 12)) + ":" + String.format("%02d", minuteOfHour) + " " + am_pm;
                } else {
                    timeText = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minuteOfHour) + " " + am_pm;
                }

                if (isStart) {
                    startTimeInput.setText(timeText);
                } else {
                    endTimeInput.setText(timeText);
                }
            }
        }, hour, minute, false);
        timePickerDialog.show();
    }

    /**
     * Receives a pick from SelectOptionBottomSheet. Only picks with an empty groupName are
     * handled, dispatched on pageType. Any exception is logged instead of thrown, so a bad pick
     * leaves the form as it was.
     */
    @Override
    public void onOptionSelected(String optionText, String optionId, String pageType, String groupName, int position) {
        try {
            if (groupName.equalsIgnoreCase("")) {
                if (pageType.equalsIgnoreCase("appointmentStatus")) {
                    statusId = optionId;
                    statusText.setText(optionText);
                    // A reschedule forces the trainer to pick the date and both times again by
                    // blanking dateString and the time fields. Submit validation then blocks
                    // saving until they are re-entered.
                    if (statusId.equals("RESCHEDULED")) {
                        CommonUtils.showMessageToast(this, "Set new date and time");
                        dateText.setText("Select date");
                        dateString = "";
                        startTimeInput.setText("");
                        endTimeInput.setText("");
                    }
                } else if (pageType.equalsIgnoreCase("appointmentPurpose")) {
                    purposeId = optionId;
                    purposeText.setText(optionText);
                    // Purpose "6" is the only one that allows several clients.
                    if (purposeId.equals("6")) {
                        multiSelect = true;
                    } else {
                        multiSelect = false;
                    }
                    // If several clients are selected (a comma in clientId) and the new purpose is
                    // single-select, the selection is dropped and the "add client" label comes
                    // back. The purpose-click confirmation warns about exactly this.
                    if (clientId.contains(",") && !multiSelect) {
                        selectedClientText.setText("");
                        clientId = "";
                        CommonUtils.hideViews(selectedClientText, notifyCheckBox);
                        CommonUtils.showViews(clientLabel);
                    }
                }
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Handles the client list started with request code 1 from the clientLabel click. Any other
     * request code, or a result other than RESULT_OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            clientId = data.getStringExtra("clientId");
            CommonUtils.hideViews(clientLabel);
            CommonUtils.showViews(selectedClientText, notifyCheckBox);
            // A comma means several ids came back, so the label and checkbox texts switch to
            // plural. For example, "12,15" gives "Selected clients:" and "Send a notification to
            // clients".
            String pluralSuffix = clientId.contains(",") ? "s" : "";
            selectedClientText.setText("Selected client" + pluralSuffix + ": " + "\n" + data.getStringExtra("clientName"));
            notifyCheckBox.setText("Send a notification to client" + pluralSuffix);
        }
    }

    /**
     * Single click handler for every form field and the submit button, which onCreate registers.
     * The switch is keyed on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appointmentStatus:
                optionsSheet = SelectOptionBottomSheet.newAppointmentOptions("appointmentStatus", appointmentOptions, appointmentId);
                optionsSheet.show(this.getSupportFragmentManager(), "");
                break;
            case R.id.appointmentDate:
                long minValue = System.currentTimeMillis();
                // The date dialog is only built on API level 24 and above. The chosen date is
                // handled by AddAppointmentDateListener, which receives this activity and the
                // calendar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Calendar minDateCalendar = Calendar.getInstance();
                    DatePickerDialog dialog = new DatePickerDialog(this, new AddAppointmentDateListener(this, minDateCalendar), minDateCalendar.get(Calendar.YEAR),
                            minDateCalendar.get(Calendar.MONTH), minDateCalendar.get(Calendar.DAY_OF_MONTH));
                    // The minimum selectable day is the current moment, so days before today
                    // cannot be picked.
                    dialog.getDatePicker().setMinDate(minDateCalendar.getTimeInMillis());
                    dialog.show();
                }
                break;
            case R.id.appointmentPurpose:
                // With several clients selected, the purpose sheet opens only after the trainer
                // confirms with the positive button. Picking a single-select purpose afterwards
                // clears those clients in onOptionSelected.
                if (clientId.contains(",")) {
                    CommonUtils.showConfirmDialog(this, "Changing purpose will delete selected clients. Click on yes to proceed.",
                            "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        optionsSheet = SelectOptionBottomSheet.newAppointmentOptions("appointmentPurpose", appointmentOptions, appointmentId);
                                        optionsSheet.show(AddAppointmentActivity.this.getSupportFragmentManager(), "");
                                    }
                                }
                            });
                } else {
                    optionsSheet = SelectOptionBottomSheet.newAppointmentOptions("appointmentPurpose", appointmentOptions, appointmentId);
                    optionsSheet.show(AddAppointmentActivity.this.getSupportFragmentManager(), "");
                }
                break;
            case R.id.startTime:
                showTimePicker(true);
                break;
            case R.id.endTime:
                showTimePicker(false);
                break;
            case R.id.createAppointmentBtn:

                // The checks run in a fixed order: client, purpose, status, date, start time, end
                // time, then time order. Only the first failing check shows its red toast.
                boolean validationPassed = true;
                if (clientId == null || clientId.equals("")) {
                    CommonUtils.showColoredToast(this, "Add a client as invitee", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                    validationPassed = false;
                } else if (purposeId == null || purposeId.equals("")) {
                    CommonUtils.showColoredToast(this, "Please select appointment purpose", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                    validationPassed = false;
                } else if (statusId == null || statusId.equals("")) {
                    CommonUtils.showColoredToast(this, "Please select appointment status", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                    validationPassed = false;

                } else if (dateString == null || dateString.equals("")) {
                    CommonUtils.showColoredToast(this, "Please select appointment date", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                    validationPassed = false;
                } else if (startTimeInput.getText().toString().equals("")) {
                    CommonUtils.showColoredToast(this, "Please enter start time", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                    validationPassed = false;
                } else if (endTimeInput.getText().toString().equals("")) {
                    CommonUtils.showColoredToast(this, "Please enter end time", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                    validationPassed = false;
                } else {
                    // Combines the selected day with each parsed time and checks that the end is
                    // not before the start. Equal start and end times pass. For example, start
                    // "10:30 AM" and end "09:00 AM" put 10:30 after 09:00 on the same day, so
                    // "Please enter valid end time" is shown.
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
                        Date startDate;
                        Date endDate;
                        Date selectedDate;
                        Calendar cal = Calendar.getInstance();
                        startDate = new Date();
                        endDate = new Date();

                        selectedDate = CommonUtils.parseDate(dateString, "dd/MM/yyyy");
                        // Parsing "hh:mm a" text yields a date on the formatter's default day, so
                        // only its hour of day and minute are copied onto the selected day. For
                        // example, "02:05 PM" gives hour 14 and minute 5.
                        startDate = formatter.parse(startTimeInput.getText().toString());
                        cal.setTime(selectedDate);
                        cal.set(Calendar.HOUR_OF_DAY, startDate.getHours());
                        cal.set(Calendar.MINUTE, startDate.getMinutes());
                        Date startTime = cal.getTime();
                        endDate = formatter.parse(endTimeInput.getText().toString());
                        cal.setTime(selectedDate);
                        cal.set(Calendar.HOUR_OF_DAY, endDate.getHours());
                        cal.set(Calendar.MINUTE, endDate.getMinutes());
                        // The end time may not lie before the start time on the selected day
                        if (startTime.after(cal.getTime())) {
                            CommonUtils.showColoredToast(this, "Please enter valid end time", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                            validationPassed = false;
                        }
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                        CommonUtils.showColoredToast(this, "Please enter valid time", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                        validationPassed = false;
                    }
                }
                if (validationPassed) {
                    // Recomputes start and end as epoch milliseconds on the selected day, with
                    // seconds zeroed. The same calendar is reused for the end, so both values
                    // share the selected date. If anything throws here, the error is logged and
                    // the method returns before any request or progress dialog.
                    try {
                        Calendar calendar = Calendar.getInstance();
                        DateFormat timeFormat;
                        Date date = CommonUtils.parseDate(dateString, "dd/MM/yyyy");
                        calendar.setTime(date);
                        AppLog.logError("Date " + date.toString());
                        timeFormat = new SimpleDateFormat("hh:mm aa");
                        Date startTimes;
                        startTimes = timeFormat.parse(startTimeInput.getText().toString());
                        calendar.set(Calendar.HOUR_OF_DAY, startTimes.getHours());
                        calendar.set(Calendar.MINUTE, startTimes.getMinutes());
                        calendar.set(Calendar.SECOND, 0);
                        AppLog.logError("Date StartTime " + calendar.getTimeInMillis());
                        Timestamp startTimeStamp = new Timestamp(calendar.getTimeInMillis());
                        startMillis = String.valueOf(calendar.getTimeInMillis());
                        Date endTimes;
                        endTimes = timeFormat.parse(endTimeInput.getText().toString());
                        calendar.set(Calendar.HOUR_OF_DAY, endTimes.getHours());
                        calendar.set(Calendar.MINUTE, endTimes.getMinutes());
                        calendar.set(Calendar.SECOND, 0);
                        AppLog.logError("Date EndTime " + calendar.getTimeInMillis());
                        Timestamp endTimeStamp = new Timestamp(calendar.getTimeInMillis());
                        endMillis = String.valueOf(calendar.getTimeInMillis());
                        AppLog.logError("Data TimeStamp " + startMillis + "--" + endMillis);
                    } catch (Exception ex) {
                        AppLog.logError(ex.getLocalizedMessage());
                        return;
                    }

                    // The progress dialog stays up until success, an error event with this class
                    // name, a server message, or onDestroy dismisses it.
                    CommonUtils.showProgress(this);
                    TrainerBO trainerBO = new TrainerBO(this);
                    // The notify flag is sent as "1" or "0". The time strings are trimmed, and
                    // appointmentId is "" for a new appointment.
                    trainerBO.addAppointment(clientId, purposeId, todoInput.getText().toString(), dateString,
                            startTimeInput.getText().toString().trim(), endTimeInput.getText().toString().trim(),
                            statusId, notifyCheckBox.isChecked() ? "1" : "0", appointmentId, startMillis, endMillis);
                }
                break;

            // Tapping the selected-client text offers to remove the invitee. On "Yes" it clears
            // clientId and restores the add-client label.
            case R.id.selectedClient:
                CommonUtils.showConfirmDialog(this, "Do you want to remove this invitee?",
                        "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    selectedClientText.setText("");
                                    clientId = "";
                                    CommonUtils.hideViews(selectedClientText, notifyCheckBox);
                                    CommonUtils.showViews(clientLabel);
                                }
                            }
                        });
                break;
            // A purpose must be chosen first because it decides multi-select. The check compares
            // the displayed purpose text with "" and "Select Purpose". The client list result
            // comes back to onActivityResult under request code 1.
            case R.id.clientLabel:
                if (purposeText.getText().toString().equalsIgnoreCase("") || purposeText.getText().toString().equalsIgnoreCase("Select Purpose")) {
                    CommonUtils.showColoredToast(this, "Please select appointment purpose", Toast.LENGTH_LONG, getResources().getColor(R.color.red_warning));
                } else {
                    Intent clientList = new Intent(this, ClientsListActivity.class);
                    clientList.putExtra("screenType", "APPOINTMENT");
                    clientList.putExtra("isMultiSelect", multiSelect);
                    this.startActivityForResult(clientList, 1);
                }
                break;
        }
    }

    /**
     * Binds views, reads intent extras into fields, prefills the form for an edit, then requests
     * the appointment options. Any exception during setup is only logged, so the screen may show
     * partly filled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds FLAG_SECURE marks the window secure, so its content cannot be captured in
        // screenshots or shown on non-secure displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_add_appointment);
        try {

            RelativeLayout mainLayout = findViewById(R.id.mainLayout);

            NestedScrollView scrollView = findViewById(R.id.scrollView);
            selectedClientText = findViewById(R.id.selectedClient);
            clientLabel = findViewById(R.id.clientLabel);
            endTimeInput = findViewById(R.id.endTime);
            startTimeInput = findViewById(R.id.startTime);
            todoInput = findViewById(R.id.todo);
            submitButton = findViewById(R.id.createAppointmentBtn);
            purposeText = findViewById(R.id.appointmentPurpose);
            statusText = findViewById(R.id.appointmentStatus);
            dateText = findViewById(R.id.appointmentDate);
            titleText = findViewById(R.id.headingText);
            backButton = findViewById(R.id.backImage);
            notifyCheckBox = findViewById(R.id.notifyCheckBox);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            submitButton.setOnClickListener(this);
            dateText.setOnClickListener(this);
            purposeText.setOnClickListener(this);
            statusText.setOnClickListener(this);
            startTimeInput.setOnClickListener(this);
            endTimeInput.setOnClickListener(this);
            clientLabel.setOnClickListener(this);
            selectedClientText.setOnClickListener(this);

            CommonUtils.showViews(clientLabel);
            CommonUtils.hideViews(selectedClientText);
            dateString = getIntent().getStringExtra("date");
            appointmentId = getIntent().getStringExtra("id");
            showStatusDialog = getIntent().getBooleanExtra("showStatusDialog", false);
            dismissOnSave = getIntent().getBooleanExtra("screenDismiss", false);
            // Empty or missing client extras keep the "" defaults, so later checks against "" keep
            // working.
            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase("")) {
                clientId = getIntent().getStringExtra("clientId");
            }
            if (getIntent().getStringExtra("custFirstName") != null && !getIntent().getStringExtra("custFirstName").equalsIgnoreCase("")) {
                clientFirstName = getIntent().getStringExtra("custFirstName");
            }
            if (getIntent().getStringExtra("custLastName") != null && !getIntent().getStringExtra("custLastName").equalsIgnoreCase("")) {
                clientLastName = getIntent().getStringExtra("custLastName");
            }
            // For a client passed in from the caller, both the add-client label and the
            // selected-client text are hidden, and only the notify checkbox is shown.
            if (clientId != null && !clientId.equals("")) {
                selectedClientText.setText("Selected client: " + clientFirstName + " " + clientLastName);
                CommonUtils.hideViews(clientLabel, selectedClientText);
                CommonUtils.showViews(notifyCheckBox);
            } else {
                CommonUtils.hideViews(notifyCheckBox);
            }
            // A missing "date" extra, or one that does not parse as dd/MM/yyyy, leaves the "select
            // date" placeholder. dateString keeps its raw extra value.
            if (dateString == null) {
                dateText.setText(getResources().getString(R.string.select_date));
            } else {
                try {
                    selectedDate = CommonUtils.parseDate(dateString, "dd/MM/yyyy");
                    String displayedText = CommonUtils.formatDate(selectedDate, "dd MMM yyyy");
                    dateText.setText(displayedText);
                } catch (Exception ex) {
                    dateText.setText(getResources().getString(R.string.select_date));
                }
            }
            // Edit mode is chosen by a non-empty "id" extra. The purpose, status, to-do, times and
            // client then come from extras, and the titles and names are resolved once the options
            // arrive.
            if (appointmentId != null && !appointmentId.equals("")) {
                titleText.setText(getResources().getString(R.string.update_appointment));
                purposeId = getIntent().getStringExtra("purposeId");
                // This dereferences purposeId directly, so a missing "purposeId" extra throws. The
                // surrounding catch then stops the rest of setup, including the options request.
                if (purposeId.equals("6")) {
                    multiSelect = true;
                }
                statusId = getIntent().getStringExtra("status");
                todoInput.setText(getIntent().getStringExtra("todo"));
                // Epoch-millisecond timestamps take priority over the plain "startTime" and
                // "endTime" text extras. Each one rewrites dateString, the displayed date and the
                // matching time field.
                if (getIntent().getStringExtra("startTimestamp") != null && !getIntent().getStringExtra("startTimestamp").equalsIgnoreCase("")) {
                    long startTimeStamp = Long.parseLong(getIntent().getStringExtra("startTimestamp"));
                    Timestamp startStamp = new Timestamp(startTimeStamp);
                    Date startTimeStampDate = new Date(startStamp.getTime());
                    dateString = new SimpleDateFormat("dd/MM/yyyy").format(startTimeStampDate);
                    String displayedText = new SimpleDateFormat("dd MMM yyyy").format(startTimeStampDate);
                    dateText.setText(displayedText);
                    displayedText = new SimpleDateFormat("hh:mm aa").format(startTimeStampDate);
                    startTimeInput.setText(displayedText);
                } else {
                    startTimeInput.setText(getIntent().getStringExtra("startTime"));
                }
                // The end timestamp is handled after the start, so its day is the one kept in
                // dateString when the two differ.
                if (getIntent().getStringExtra("endTimestamp") != null && !getIntent().getStringExtra("endTimestamp").equalsIgnoreCase("")) {
                    long endTimeStamp = Long.parseLong(getIntent().getStringExtra("endTimestamp"));
                    Timestamp endStamp = new Timestamp(endTimeStamp);
                    Date endTimeStampDate = new Date(endStamp.getTime());
                    dateString = new SimpleDateFormat("dd/MM/yyyy").format(endTimeStampDate);
                    String displayedText = new SimpleDateFormat("dd MMM yyyy").format(endTimeStampDate);
                    dateText.setText(displayedText);
                    displayedText = new SimpleDateFormat("hh:mm aa").format(endTimeStampDate);
                    endTimeInput.setText(displayedText);
                } else {
                    endTimeInput.setText(getIntent().getStringExtra("endTime"));
                }
                // In edit mode clientId is replaced by the extra even when it is missing or empty,
                // which drops any value set earlier in this method.
                clientId = getIntent().getStringExtra("clientId");
                if (clientId != null && !clientId.equals("")) {
                    selectedClientText.setText("Selected client: " + getIntent().getStringExtra("clientName"));
                    CommonUtils.hideViews(clientLabel);
                    CommonUtils.showViews(selectedClientText, notifyCheckBox);
                } else {
                    CommonUtils.hideViews(notifyCheckBox);
                }
                // The notify checkbox is unchecked only when "notifyClient" is explicitly false. A
                // missing extra defaults to true and leaves the checkbox state unchanged.
                if (!getIntent().getBooleanExtra("notifyClient", true)) {
                    notifyCheckBox.setChecked(false);
                }

            } else {
                // A new appointment uses "" as its id and starts with status "OPEN".
                appointmentId = "";
                statusId = "OPEN";
            }
            TrainerBO trainerBO = new TrainerBO(this);
            // Requests purpose and status choices for the trainer stored under TRAINER_USER_ID, or
            // "0" if none is stored. The call runs asynchronously, and the progress dialog shown
            // next is dismissed by the options(AppointmentOptionsDO) subscriber.
            TrainerBO.trainerService.getAppointmentsOptions(CalculatorConstants.authToken,
                    "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"))
                    .enqueue(new AppointmentOptionsCallback(trainerBO));
            CommonUtils.showProgress(this);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Dismisses any progress dialog so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    /**
     * Error events are shared across screens, so only errors tagged with this class name dismiss
     * the progress here.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorMessage) {
        if (errorMessage.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
        }
    }

    /**
     * Registering in onStart and unregistering in onStop means the subscribers below only receive
     * events while the screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the options for later bottom sheets, then shows names for any purpose and status ids
     * already set. Matching is case-insensitive and the first match wins, and an id with no match
     * leaves the text unchanged.
     */
    @Subscribe
    public void options(AppointmentOptionsDO appointmentOptions) {
        CommonUtils.dismissProgress(this);
        try {
            this.appointmentOptions = appointmentOptions;
            if (purposeId != null && !purposeId.equals("")) {
                for (int i = 0; i < appointmentOptions.getAppoinmentPurpose().size(); i++) {
                    if (appointmentOptions.getAppoinmentPurpose().get(i).getPurposeId().equalsIgnoreCase(purposeId)) {
                        purposeText.setText(appointmentOptions.getAppoinmentPurpose().get(i).getPurposeName());
                        break;
                    }
                }
            }
            if (statusId != null && !statusId.equals("")) {
                for (int i = 0; i < appointmentOptions.getAppointmentStatus().size(); i++) {
                    if (appointmentOptions.getAppointmentStatus().get(i).getStatusId().equalsIgnoreCase(statusId)) {
                        statusText.setText(appointmentOptions.getAppointmentStatus().get(i).getStatusName());
                        break;
                    }
                }
            }
            // When the caller asked for it, the status sheet opens right away, once the options it
            // needs have arrived.
            if (showStatusDialog) {
                optionsSheet = SelectOptionBottomSheet.newAppointmentOptions("appointmentStatus", appointmentOptions, appointmentId);
                optionsSheet.show(this.getSupportFragmentManager(), "");
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Called after a successful save. The toast depends on whether this was an update
     * (appointmentId non-empty) or an add, and the add toast quotes the displayed date.
     */
    @Subscribe
    public void success(IdResponseDO response) {
        CommonUtils.dismissProgress(this);
        try {
            if (appointmentId != null && !appointmentId.equals("")) {
                CommonUtils.showMessageToast(this, "Appointment has been updated");
            } else {
                CommonUtils.showMessageToast(this, "Appointment has been added on " + dateText.getText().toString());
            }

            // With dismissOnSave set, the screen finishes without a result. Otherwise it returns
            // RESULT_OK with the saved "id" to the caller.
            if (dismissOnSave) {
                finish();
            } else {
                Intent resultIntent = new Intent(this, AppointmentsListActivity.class);
                resultIntent.putExtra("id", response.getId());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Shows a server message from a plain base response as an alert, after dismissing the progress
     * dialog.
     */
    @Subscribe
    public void options(BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        CommonUtils.showAlert(this, response.getMessage(), "Alert");
    }
}
