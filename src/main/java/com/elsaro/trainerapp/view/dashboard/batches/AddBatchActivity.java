/*
 * A form screen that creates a new training batch or edits an existing one, then sends it to the
 * server. onCreate binds the views, picks the title from the "operation" extra and starts loading
 * the trainer's services through loadMembershipCategories. The result arrives as an EventBus
 * event, received only between onStart and onStop: onSuccessEvent keeps the service list and, in
 * edit mode, fills the form from the serialized "batchData" extra through populateBatchForm. The
 * days dialog and the time pickers write into the form fields and the fields batchId, serviceIds,
 * daysSelected and genderType. The save click checks every field and enqueues addBatch. The
 * TrainerBO listener then calls onResponseReceived, which shows a toast and closes the screen.
 */
package com.elsaro.trainerapp.view.dashboard.batches;

import com.android.tools.r8.StringOps;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.fitnesscenter.FitnessCenterServiceDO;
import com.elsaro.trainerapp.model.trainer.TrainerLeaveListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.batches.bottomsheet.ServiceSelectSheet;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FitnessCenterRepository;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.bo.FitnessCenterServiceCallback;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.interfaces.FCInterface;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AddBatchCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerInterface;

import com.google.android.material.snackbar.Snackbar;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the single click listener for every tappable view on the form and as TrainerBO's result
 * listener. Of the TrainerBO callbacks, only onResponseReceived does any work.
 */
public class AddBatchActivity extends AppCompatActivity implements View.OnClickListener, ServiceSelectSheet.ServiceSelectListener, TrainerBO.TrainerResultListener {
    public LinearLayout container;
    public ImageButton backButton;
    public TextView titleText;
    public EditText nameEdit, infoEdit, capacityEdit, roomEdit;
    public RadioGroup genderGroup;
    public RadioButton unisexRadio, menRadio, womenRadio;
    public TextView serviceText, daysText;
    public EditText startTimeEdit, endTimeEdit;
    public Button saveButton;

    /**
     * An empty string means a new batch. populateBatchForm replaces it with the edited batch's id.
     * It is sent with addBatch, and onResponseReceived uses it to choose between the "updated" and
     * "added" messages.
     */
    public String batchId = "";
    /**
     * Set only during the save click, from the checked radio button, to "unisex", "men" or
     * "women". populateBatchForm maps the same three strings back to the radios.
     */
    public String genderType = "";
    /**
     * Holds comma-separated service ids. Validation rejects an empty value. In this file it is
     * filled only from the edited batch's getServiceSelectedId.
     */
    public String serviceIds = "";
    /**
     * The last confirmed day list, for example "Monday, Wednesday". The days dialog parses it to
     * pre-check its boxes, and it changes only on Done or when an edited batch is loaded.
     */
    public String daysSelected = "";
    public BatchList batch;
    /**
     * Stays null until onSuccessEvent runs. While it is null or empty, tapping the service field
     * reloads the list instead of opening the selection sheet.
     */
    public List<FitnessCenterServiceDO> services;

    // Days of Week
    public ArrayList<String> dayNames = new ArrayList<>();
    /**
     * Positions in dayNames, kept in the order they were added, so Done lists days in pick order
     * rather than weekday order. Example: ticking Wednesday and then Monday gives [2, 0], which
     * becomes "Wednesday, Monday".
     */
    public ArrayList<Integer> selectedDayIndexes = new ArrayList<>();
    /**
     * Monday's position in dayNames. Its checkbox listener uses this constant, while the other six
     * days use the literals 1 to 6.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and hides its content in the recent-apps
        // view. It is set only when isLiveBuild is true.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_add_batch);
        // Any exception while binding views is logged and swallowed, so the screen can stay open
        // with only some listeners attached.
        try {
            container = findViewById(R.id.container);
            LinearLayout parentLayout = findViewById(R.id.parentLayout);
            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.title);

            NestedScrollView scrollView = findViewById(R.id.scrollView);
            nameEdit = findViewById(R.id.nameEdit);
            infoEdit = findViewById(R.id.infoEdit);
            capacityEdit = findViewById(R.id.capacityEdit);
            roomEdit = findViewById(R.id.roomEdit);
            genderGroup = findViewById(R.id.genderGroup);
            unisexRadio = findViewById(R.id.unisexRadio);
            menRadio = findViewById(R.id.menRadio);
            womenRadio = findViewById(R.id.womenRadio);
            serviceText = findViewById(R.id.serviceText);
            daysText = findViewById(R.id.daysText);
            startTimeEdit = findViewById(R.id.startTimeEdit);
            endTimeEdit = findViewById(R.id.endTimeEdit);
            saveButton = findViewById(R.id.saveButton);

            backButton.setOnClickListener(this);
            serviceText.setOnClickListener(this);
            daysText.setOnClickListener(this);
            startTimeEdit.setOnClickListener(this);
            endTimeEdit.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            // The "operation" extra, compared without regard to case, chooses only the title here.
            // onSuccessEvent repeats the same check to decide whether to prefill the form.
            if (getIntent().getStringExtra("operation") != null && getIntent().getStringExtra("operation").equalsIgnoreCase("edit")) {
                titleText.setText("Edit Batch");
            } else {
                titleText.setText("Add Batch");
            }
            titleText.setGravity(Gravity.CENTER);

            // Clears the error on all three radios whenever the choice changes. Save places the
            // missing-gender error on womenRadio alone, but clearing only that one would not be
            // enough if another radio carried an error.
            genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    unisexRadio.setError(null);
                    menRadio.setError(null);
                    womenRadio.setError(null);
                }
            });

            // Apply font
            CommonUtils.applyFontLight(AddBatchActivity.this, titleText, saveButton);
            // The outcome of this load is not returned here. It comes back as an EventBus event to
            // onSuccessEvent or onErrorEvent.
            loadMembershipCategories();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the progress dialog, then enqueues the memberships-category request with the stored
     * TRAINER_ID and two empty string arguments. FitnessCenterServiceCallback reports back through
     * EventBus, and both handlers dismiss the progress dialog. Callers are onCreate, the service
     * field when no list is held, and the snackbar's RETRY action.
     */
    public final void loadMembershipCategories() {
        //Show waiting dialog
        CommonUtils.showProgress(AddBatchActivity.this);
        // The repository is built before its static fcApi is used, and the callback is given this
        // same instance.
        FitnessCenterRepository fcBO = new FitnessCenterRepository(this);
        FCInterface fcInterface = FitnessCenterRepository.fcApi;
        fcInterface.getFCMemberShipsCategory(CalculatorConstants.authToken, "application/x-www-form-urlencoded", "", AppPrefs.getInstance().getString("TRAINER_ID", ""), "").enqueue(new FitnessCenterServiceCallback(fcBO));
    }

    /**
     * Opens a 12-hour TimePickerDialog set to the current time. It writes the choice as "hh:mm
     * AM/PM" into the start field when isStart is true, and into the end field otherwise. The save
     * check parses that exact shape with "hh:mm a".
     */
    public final void showTimePicker(boolean isStart) {
        try {
            Calendar mcurrentTime = Calendar.getInstance();
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                    String timeSet = "";
                    // Hours 0 to 11 are AM, and 12 to 23 are PM.
                    if (selectedHour < 12) {
                        timeSet = "AM";
                    } else {
                        timeSet = "PM";
                    }
                    String finalTime = "";
                    // Only hours 13 to 23 drop by 12. For example, 15:05 becomes "03:05 PM" and
                    // 12:30 stays "12:30 PM", while hour 0 is left unchanged, so 00:15 gives
                    // "00:15 AM".
                    if (selectedHour > 12) {
                        selectedHour -= 12;
                        finalTime = String.format("%02d:%02d", selectedHour, selectedMinute) + " " + timeSet;
                    } else {
                        finalTime = String.format("%02d:%02d", selectedHour, selectedMinute) + " " + timeSet;
                    }
                    if (isStart)
                        startTimeEdit.setText(finalTime);
                    else
                        endTimeEdit.setText(finalTime);
                }
            }, hour, minute, false);
            mTimePicker.show();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started. Events posted while it is stopped
        // do not reach these subscribers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matches the register call in onStart. EventBus would hold a reference to this activity
        // if it were not unregistered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog in case a request is still pending when the activity is
        // destroyed.
        CommonUtils.dismissProgress(AddBatchActivity.this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;

            case R.id.serviceText:
                serviceText.setError(null);
                // The sheet receives the list through the static ServiceSelectSheet.services
                // field, which must be set before show. The sheet cannot be cancelled, so it has
                // to be closed from inside.
                if (this.services != null && this.services.size() > 0) {
                    ServiceSelectSheet.services = services;
                    ServiceSelectSheet serviceSelectSheet = new ServiceSelectSheet();
                    serviceSelectSheet.setCancelable(false);
                    serviceSelectSheet.show(getSupportFragmentManager(), "");
                } else {
                    loadMembershipCategories();
                }
                break;

            case R.id.daysText:
                serviceText.setError(null);
                // The dialog starts from the last confirmed selection. Ticks made before Cancel
                // are dropped, because daysSelected changes only on Done.
                String selectedDays = daysSelected;
                try {
                    // Both lists are rebuilt on every opening. Without the clear, indexes from an
                    // earlier opening would remain and show up again in the next Done result.
                    selectedDayIndexes.clear();
                    dayNames.clear();
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final int daysLayout = R.layout.dialog_days;
                    final View view = inflater.inflate(daysLayout, null);
                    alertDialogBuilder.setView(view);
                    alertDialogBuilder.setCancelable(false);
                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    RelativeLayout rootLayout = view.findViewById(R.id.rootLayout);

                    TextView monText = view.findViewById(R.id.monText);
                    CheckBox monCheckBox = view.findViewById(R.id.monCheckBox);

                    TextView tueText = view.findViewById(R.id.tueText);
                    CheckBox tueCheckBox = view.findViewById(R.id.tueCheckBox);

                    TextView wedText = view.findViewById(R.id.wedText);
                    CheckBox wedCheckBox = view.findViewById(R.id.wedCheckBox);

                    TextView thurText = view.findViewById(R.id.thurText);
                    CheckBox thurCheckBox = view.findViewById(R.id.thurCheckBox);

                    TextView friText = view.findViewById(R.id.friText);
                    CheckBox friCheckBox = view.findViewById(R.id.friCheckBox);

                    TextView satText = view.findViewById(R.id.satText);
                    CheckBox satCheckBox = view.findViewById(R.id.satCheckBox);

                    TextView sunText = view.findViewById(R.id.sunText);
                    CheckBox sunCheckBox = view.findViewById(R.id.sunCheckBox);

                    TextView doneText = view.findViewById(R.id.doneText);
                    TextView cancelText = view.findViewById(R.id.cancelText);

                    dayNames.add("Monday");
                    dayNames.add("Tuesday");
                    dayNames.add("Wednesday");
                    dayNames.add("Thursday");
                    dayNames.add("Friday");
                    dayNames.add("Saturday");
                    dayNames.add("Sunday");

                    // The regex split also removes spaces around commas. Example: "Monday,
                    // Wednesday" gives ["Monday", "Wednesday"], which becomes indexes [0, 2] with
                    // those two boxes ticked. A value without a comma is treated as a single day.
                    // Names match without regard to case, and names not in dayNames are skipped.
                    if (selectedDays != null && !selectedDays.equalsIgnoreCase("")) {
                        String tempDays[] = new String[0];
                        if (selectedDays.contains(",")) {
                            tempDays = selectedDays.split("\\s*,\\s*");
                        } else {
                            tempDays = new String[]{selectedDays};
                        }

                        for (int i = 0; i < tempDays.length; i++) {
                            for (int j = 0; j < dayNames.size(); j++) {
                                if (dayNames.get(j).equalsIgnoreCase(tempDays[i])) {
                                    selectedDayIndexes.add(j);
                                    if (tempDays[i].equalsIgnoreCase("Monday")) {
                                        monCheckBox.setChecked(true);
                                    } else if (tempDays[i].equalsIgnoreCase("Tuesday")) {
                                        tueCheckBox.setChecked(true);
                                    } else if (tempDays[i].equalsIgnoreCase("Wednesday")) {
                                        wedCheckBox.setChecked(true);
                                    } else if (tempDays[i].equalsIgnoreCase("Thursday")) {
                                        thurCheckBox.setChecked(true);
                                    } else if (tempDays[i].equalsIgnoreCase("Friday")) {
                                        friCheckBox.setChecked(true);
                                    } else if (tempDays[i].equalsIgnoreCase("Saturday")) {
                                        satCheckBox.setChecked(true);
                                    } else if (tempDays[i].equalsIgnoreCase("Sunday")) {
                                        sunCheckBox.setChecked(true);
                                    }
                                    // Stops at the first matching day name, so each parsed entry
                                    // adds at most one index.
                                    break;
                                }
                            }
                        }
                    }

                    // The checkbox listeners are attached only after the pre-checking above, so
                    // those setChecked calls cannot add indexes twice. The isPressed guard also
                    // limits updates to changes made by the user's touch.
                    monCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (monCheckBox.isPressed()) {
                                if (b) {
                                    selectedDayIndexes.add(DEFAULT_INDEX);
                                } else {
                                    // Wrapping the value in an Integer makes this remove(Object),
                                    // which removes the value 0. Passing a plain int would call
                                    // remove(int) and delete by list position instead.
                                    selectedDayIndexes.remove(new Integer(DEFAULT_INDEX));
                                }
                            }
                        }
                    });

                    tueCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (tueCheckBox.isPressed()) {
                                if (b) {
                                    selectedDayIndexes.add(1);
                                } else {
                                    // The same add-or-remove pattern applies for Tuesday at
                                    // position 1. The Integer wrapper matters as much here as in
                                    // Monday's listener.
                                    selectedDayIndexes.remove(new Integer(1));
                                }
                            }
                        }
                    });

                    wedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (wedCheckBox.isPressed()) {
                                if (b) {
                                    selectedDayIndexes.add(2);
                                } else {
                                    selectedDayIndexes.remove(new Integer(2));
                                }
                            }
                        }
                    });

                    thurCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (thurCheckBox.isPressed()) {
                                if (b) {
                                    selectedDayIndexes.add(3);
                                } else {
                                    selectedDayIndexes.remove(new Integer(3));
                                }
                            }
                        }
                    });

                    friCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (friCheckBox.isPressed()) {
                                if (b) {
                                    selectedDayIndexes.add(4);
                                } else {
                                    selectedDayIndexes.remove(new Integer(4));
                                }
                            }
                        }
                    });

                    satCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (satCheckBox.isPressed()) {
                                if (b) {
                                    selectedDayIndexes.add(5);
                                } else {
                                    selectedDayIndexes.remove(new Integer(5));
                                }
                            }
                        }
                    });

                    // Sunday uses position 6, the last entry of dayNames, which was filled Monday
                    // first.
                    sunCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (sunCheckBox.isPressed()) {
                                if (b) {
                                    selectedDayIndexes.add(6);
                                } else {
                                    selectedDayIndexes.remove(new Integer(6));
                                }
                            }
                        }
                    });
                    // Builds "A, B, C" with no trailing separator. An empty selection gives "",
                    // which the save check rejects like "Select".
                    doneText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String selDays = "";
                            for (int i = 0; i < selectedDayIndexes.size(); i++) {
                                selDays = selDays + dayNames.get(selectedDayIndexes.get(i));
                                if (i < selectedDayIndexes.size() - 1) {
                                    selDays = selDays + ", ";
                                }
                            }
                            daysText.setText(selDays);
                            // Storing the joined text here is what lets the next opening of the
                            // dialog pre-check these same days.
                            daysSelected = selDays;
                            alertDialog.dismiss();
                        }
                    });
                    cancelText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel closes the dialog and leaves both daysText and daysSelected
                            // untouched.
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
                break;

            case R.id.startTimeEdit:
                // Clears the previous error before the picker opens, so the field no longer shows
                // it once a time is chosen.
                startTimeEdit.setError(null);
                showTimePicker(true);
                break;

            case R.id.endTimeEdit:
                endTimeEdit.setError(null);
                showTimePicker(false);
                break;

            case R.id.saveButton:
                // Every check runs even after one fails, with only isValid recording the failure,
                // so all invalid fields show their errors at the same time.
                boolean isValid = true;
                if (StringOps.isTrimmedTextBlank(nameEdit)) {
                    nameEdit.setError("Enter valid batch name");
                    // Emptying the field as well as setting the error means whitespace-only input
                    // does not stay behind.
                    nameEdit.setText("");
                    isValid = false;
                } else {
                    nameEdit.setError(null);
                }
                if (StringOps.isTrimmedTextBlank(capacityEdit)) {
                    capacityEdit.setError("Enter valid batch capacity");
                    capacityEdit.setText("");
                    isValid = false;
                } else if (Integer.parseInt(capacityEdit.getText().toString().trim()) == 0) {
                    capacityEdit.setError("Enter valid batch capacity");
                    capacityEdit.setText("");
                    isValid = false;
                } else {
                    capacityEdit.setError(null);
                }

                // RadioGroup returns -1 when no button is checked, which makes this test true.
                if (genderGroup.getCheckedRadioButtonId() < 0) {
                    womenRadio.setError("Select valid gender");
                    isValid = false;
                } else {
                    unisexRadio.setError(null);
                    menRadio.setError(null);
                    womenRadio.setError(null);

                    if (genderGroup.getCheckedRadioButtonId() == R.id.unisexRadio) {
                        genderType = "unisex";
                    } else if (genderGroup.getCheckedRadioButtonId() == R.id.menRadio) {
                        genderType = "men";
                    } else if (genderGroup.getCheckedRadioButtonId() == R.id.womenRadio) {
                        genderType = "women";
                    }
                }

                // A valid service needs both a label other than "Select" and non-empty serviceIds.
                // A label filled in from the edited batch therefore also needs its ids.
                if (StringOps.viewTextEqualsIgnoreCase(serviceText, "Select") || serviceIds.equalsIgnoreCase("")) {
                    serviceText.setError("Select valid service");
                    isValid = false;
                } else {
                    serviceText.setError(null);
                }

                // Rejects both the initial "Select" label and the empty text that Done leaves when
                // no day is ticked.
                if (StringOps.viewTextEqualsIgnoreCase(daysText, "Select") || daysText.getText().toString().trim().isEmpty()) {
                    daysText.setError("Select valid days");
                    isValid = false;
                } else {
                    daysText.setError(null);
                }

                if (StringOps.isTrimmedTextBlank(startTimeEdit)) {
                    isValid = false;
                    startTimeEdit.setError("Please enter start time");
                    CommonUtils.showErrorToast(AddBatchActivity.this, "Please enter start time");
                } else {
                    startTimeEdit.setError(null);
                }

                if (StringOps.isTrimmedTextBlank(endTimeEdit)) {
                    isValid = false;
                    endTimeEdit.setError("Please enter end time");
                    CommonUtils.showErrorToast(AddBatchActivity.this, "Please enter end time");
                } else {
                    // Both times are parsed with "hh:mm a", and their hour and minute are copied
                    // onto today's date, so only the time of day is compared. Example: a start of
                    // "09:00 AM" and an end of "08:30 AM" fails the check. Equal times pass,
                    // because after is strict.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                    Date now = new Date();
                    Calendar calendarNow = Calendar.getInstance();
                    Date startTime = new Date();
                    Date endTime = new Date();
                    try {
                        startTime = sdf.parse(startTimeEdit.getText().toString());
                        calendarNow.setTime(now);
                        calendarNow.set(Calendar.HOUR_OF_DAY, startTime.getHours());
                        calendarNow.set(Calendar.MINUTE, startTime.getMinutes());
                        startTime = calendarNow.getTime();

                        endTime = sdf.parse(endTimeEdit.getText().toString());
                        calendarNow.setTime(now);
                        calendarNow.set(Calendar.HOUR_OF_DAY, endTime.getHours());
                        calendarNow.set(Calendar.MINUTE, endTime.getMinutes());
                        endTime = calendarNow.getTime();

                        if (startTime.after(endTime)) {
                            isValid = false;
                            CommonUtils.showErrorToast(AddBatchActivity.this, "Please enter valid time");
                        } else {
                            endTimeEdit.setError(null);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Returning here prevents the progress dialog and the request whenever any field
                // failed.
                if (!isValid)
                    return;

                //Show waiting dialog
                CommonUtils.showProgress(AddBatchActivity.this);
                // Setting listener is what routes the server reply to onResponseReceived. The
                // request itself goes through the static trainerService.
                TrainerBO trainerBO = new TrainerBO(AddBatchActivity.this);
                trainerBO.listener = this;
                TrainerInterface trainerInterface = TrainerBO.trainerService;
                // Sends the stored TRAINER_USER_ID, which is a different key from the TRAINER_ID
                // used when loading services. It also sends batchId (empty for a new batch), the
                // fields' text as typed, serviceIds, the joined day names, the two displayed time
                // strings, genderType and the info text.
                trainerInterface.addBatch(CalculatorConstants.authToken, "application/x-www-form-urlencoded", AppPrefs.getInstance().getString("TRAINER_USER_ID", ""), batchId, nameEdit.getText().toString(), capacityEdit.getText().toString(), roomEdit.getText().toString(), serviceIds, daysText.getText().toString(), startTimeEdit.getText().toString(), endTimeEdit.getText().toString(), genderType, infoEdit.getText().toString()).enqueue(new AddBatchCallback(trainerBO));
                break;
        }
    }

    /**
     * EventBus dispatches on the runtime class of the posted object, so the generic element type
     * of this List parameter is not checked at delivery.
     */
    @Subscribe
    public void onSuccessEvent(List<FitnessCenterServiceDO> fcServices) {
        //Dismiss waiting dialog
        CommonUtils.dismissProgress(AddBatchActivity.this);
        try {
            this.services = fcServices;
            // Edit-mode prefill waits for the service list so that populateBatchForm can mark the
            // batch's services in it. Each successful reload in edit mode refills the form from
            // the extra and overwrites any unsaved changes.
            if (getIntent().getStringExtra("operation") != null && getIntent().getStringExtra("operation").equalsIgnoreCase("edit") && getIntent().getSerializableExtra("batchData") != null) {
                batch = (BatchList) getIntent().getSerializableExtra("batchData");
                populateBatchForm();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors posted for other screens carry a different class name and are ignored here. The
        // RETRY action runs the same service load again.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(AddBatchActivity.this);
            CommonUtils.showSnackbarWithAction(container, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadMembershipCategories();
                }
            });
        }
    }

    /**
     * Copies each non-empty field of the edited batch into the form and sets batchId, daysSelected
     * and serviceIds for the save click. Each matching service in the loaded list is then marked
     * as selected. Any exception is logged, which leaves the fields after the failing one
     * unfilled.
     */
    public final void populateBatchForm() {
        try {
            batchId = batch.getBatchId();
            if (batch.getBatchName() != null && !batch.getBatchName().equalsIgnoreCase("")) {
                nameEdit.setText(batch.getBatchName());
            }

            if (batch.getBatchInfo() != null && !batch.getBatchInfo().equalsIgnoreCase("")) {
                // Info text that is only whitespace leaves the field empty.
                if (!batch.getBatchInfo().trim().equalsIgnoreCase("")) {
                    infoEdit.setText(batch.getBatchInfo());
                }
            }

            if (batch.getCapacity() != null && !batch.getCapacity().equalsIgnoreCase("")) {
                capacityEdit.setText(batch.getCapacity());
            }

            if (batch.getRoomName() != null && !batch.getRoomName().equalsIgnoreCase("")) {
                roomEdit.setText(batch.getRoomName());
            }

            if (batch.getGenderType() != null && !batch.getGenderType().equalsIgnoreCase("")) {
                if (batch.getGenderType().equalsIgnoreCase("unisex")) {
                    unisexRadio.setChecked(true);
                } else if (batch.getGenderType().equalsIgnoreCase("men")) {
                    menRadio.setChecked(true);
                } else if (batch.getGenderType().equalsIgnoreCase("women")) {
                    womenRadio.setChecked(true);
                }
            }

            if (batch.getServiceName() != null && !batch.getServiceName().equalsIgnoreCase("")) {
                serviceText.setText(batch.getServiceName());
            }

            if (batch.getDaysSelected() != null && !batch.getDaysSelected().equalsIgnoreCase("")) {
                // The stored value is trimmed while the label shows the raw text. The days dialog
                // reads the trimmed copy.
                daysSelected = batch.getDaysSelected().trim();
                daysText.setText(batch.getDaysSelected());
            }

            if (batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("")) {
                // A disabled field does not deliver clicks, so an existing batch keeps its start
                // time. The same applies to the end field below.
                startTimeEdit.setEnabled(false);
                startTimeEdit.setText(batch.getStartTime());
            }

            if (batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")) {
                endTimeEdit.setEnabled(false);
                endTimeEdit.setText(batch.getEndTime());
            }

            if (batch.getServiceSelectedId() != null && !batch.getServiceSelectedId().equalsIgnoreCase("")) {
                serviceIds = batch.getServiceSelectedId();
                String selectedServices[] = new String[0];
                if (batch.getServiceSelectedId().contains(",")) {
                    // Unlike the days split, this one does not remove spaces, so " 12" would not
                    // match an id of "12".
                    selectedServices = batch.getServiceSelectedId().split(",");
                } else {
                    selectedServices = new String[]{batch.getServiceSelectedId()};
                }
                if (services != null && services.size() > 0) {
                    for (int k = 0; k < selectedServices.length; k++) {
                        for (int i = 0; i < services.size(); i++) {
                            // Ids are compared without regard to case. Each service whose id
                            // appears in the list is marked selected, and services that do not
                            // appear are left as they were.
                            if (selectedServices[k].equalsIgnoreCase(services.get(i).getId())) {
                                services.get(i).setSelected(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This is called when the add or update succeeds. A non-empty batchId selects the update
     * message, and the screen then closes.
     */
    @Override
    public void onResponseReceived(BaseResponseDO response) {
        //Dismiss waiting dialog
        CommonUtils.dismissProgress(AddBatchActivity.this);
        try {
            if (batchId != null && !batchId.equalsIgnoreCase("")) {
                CommonUtils.showMessageToast(AddBatchActivity.this, "Batch updated successfully");
            } else {
                CommonUtils.showMessageToast(AddBatchActivity.this, "Batch added successfully");
            }
            finish();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * This callback and the remaining TrainerBO callbacks below have no effect on this screen.
     */
    @Override
    public void onBatchListLoaded(BatchListDO response) {

    }

    @Override
    public void onDataReceived(BaseResponseDO response) {

    }

    @Override
    public void onTrainerLeaveListLoaded(TrainerLeaveListDO response) {

    }

    @Override
    public void onLeaveAdded(BaseResponseDO response) {

    }

    @Override
    public void onLeaveCancelled(BaseResponseDO response) {

    }

    @Override
    public void onRequestFailed(String errorMessage) {

    }

    @Override
    public void onLogoutSuccess(BaseResponseDO response) {

    }
}
