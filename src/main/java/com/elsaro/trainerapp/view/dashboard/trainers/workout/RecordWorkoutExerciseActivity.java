/*
 * Collects one exercise log entry (reps, optional weight and time with units, and a date) for a
 * client and sends it to the trainer workout API as an add or an edit. onCreate binds views and
 * reads intent extras, then populateScreen fills the form in one of three modes chosen by
 * screenType, each taking its unit lists from a different serialized object. onClick validates the
 * form, turns the chosen spinner names into unit values, and passes everything to submitRecord.
 * The request's outcome comes back as EventBus events, received only between onStart and onStop,
 * which close the progress dialog and either finish the screen or offer a retry that reuses the
 * stored unit values.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static com.elsaro.trainerapp.utils.CommonUtils.applyFontLight;
import static com.elsaro.trainerapp.utils.CommonUtils.dismissProgress;
import static com.elsaro.trainerapp.utils.CommonUtils.loadGif;
import static com.elsaro.trainerapp.utils.CommonUtils.loadImageWithFlag;
import static com.elsaro.trainerapp.utils.CommonUtils.showProgressWithMessage;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ShowRecordExerciseDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AddEditRecordExerciseCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerWorkoutInterface;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordWorkoutExerciseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as a field because populateScreen reads its serializable extras after onCreate; the
     * record-list click later overwrites it with the outgoing intent.
     */
    public Intent intent=null;
    public RelativeLayout rootLayout;
    /**
     * Besides display text, recordIdText, exerciseIdText and checkInIdText hold ids that onClick
     * reads back as request parameters.
     */
    public TextView recordListButton,recordIdText,exerciseNameText,cancelText,labelText,timeText,repsText,submitText,noteText,bodyPartText,headerText,setsText,hintText,checkInIdText,titleText,clientNameText,exerciseIdText;
    public ImageButton backButton;
    public EditText setsInput,repsInput,timeInput,dateInput,poundageInput;
    public LinearLayout detailsLayout;
    public Spinner timeSpinner,poundageSpinner;
    public ImageView exerciseImage;


    /**
     * screenType picks the populateScreen branch; selectedExercise holds an exercise name in
     * "assignWorkoutAdapter" mode but a record id in "editRecord" mode, where it is matched
     * against getRecordId.
     */
    public String clientId,clientName,selectedExercise,recordDate,screenType,workoutDayValue,checkInId;
    /**
     * Filled only in "assignWorkoutAdapter" mode, where the assign-day object also supplies the
     * unit lists; the other two modes use showRecordExercise instead.
     */
    public ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> workoutExercises = new ArrayList<>();
    public AssignWorkoutDaysExerciseListDO assignWorkoutDay = new AssignWorkoutDaysExerciseListDO();
    public ShowRecordExerciseDO showRecordExercise = new ShowRecordExerciseDO();


    public ArrayAdapter<String> poundageAdapter, timeAdapter;
    /**
     * Index 0 is a placeholder and unit names follow in list order, so spinner position p above 0
     * shows the unit at list index p minus 1; the lists are appended to and never cleared here.
     */
    public ArrayList<String> poundageOptions = new ArrayList<>();
    public ArrayList<String> timeOptions = new ArrayList<>();
    /**
     * Resolved from the spinners on each submit; an empty string means no unit was chosen, and the
     * retry action reuses whatever is stored here.
     */
    public String selectedPoundageValue = "";
    public String selectedTimeValue = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Block screenshots and screen recording
        if (AppApplication.isLiveBuild) {
            // Only live builds get FLAG_SECURE; other builds allow captures.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_record_workout_exercise);

        // Any exception during setup is logged and swallowed, so the activity stays open with
        // whatever was bound before the failure.
        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton =  findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            clientNameText =  findViewById(R.id.clientNameText);
            headerText = findViewById(R.id.headerText);
            exerciseImage= findViewById(R.id.exerciseImage);
            exerciseIdText =findViewById(R.id.exerciseIdText);
            checkInIdText =findViewById(R.id.checkInIdText);
            exerciseNameText =findViewById(R.id.exerciseNameText);
            bodyPartText =findViewById(R.id.bodyPartText);
            detailsLayout =findViewById(R.id.detailsLayout);
            setsText =findViewById(R.id.setsText);
            hintText =findViewById(R.id.hintText);
            repsText =findViewById(R.id.repsText);
            labelText =findViewById(R.id.labelText);
            timeText =findViewById(R.id.timeText);
            noteText =findViewById(R.id.noteText);
            recordListButton =findViewById(R.id.recordListButton);
            CardView timeCardView = findViewById(R.id.timeCardView);

            recordIdText =findViewById(R.id.recordIdText);
            recordIdText =findViewById(R.id.recordIdText);
            setsInput=findViewById(R.id.setsInput);
            repsInput =findViewById(R.id.repsInput);
            poundageInput =findViewById(R.id.poundageInput);
            poundageSpinner =findViewById(R.id.poundageSpinner);
            timeInput =findViewById(R.id.timeInput);
            timeSpinner =findViewById(R.id.timeSpinner);
            dateInput =findViewById(R.id.dateInput);
            cancelText =findViewById(R.id.cancelText);
            submitText =findViewById(R.id.submitText);
            // Only these five views route to onClick; the switch there handles exactly these ids.
            backButton.setOnClickListener(this);
            recordListButton.setOnClickListener(this);
            dateInput.setOnClickListener(this);
            cancelText.setOnClickListener(this);
            submitText.setOnClickListener(this);

            // Callers must use these exact keys, including "selectExercise" and "checkInID"; a
            // missing extra leaves its field null.
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            selectedExercise = intent.getStringExtra("selectExercise");
            screenType = intent.getStringExtra("screenType");
            workoutDayValue = intent.getStringExtra("workoutDayValue");
            checkInId = intent.getStringExtra("checkInID");

            // Fonts are applied before populateScreen fills in any text.
            applyViewStyles();
            populateScreen(clientName,selectedExercise,screenType);


        } catch (Exception e) {

            AppLog.logError(e.getLocalizedMessage());

        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog that may still be showing when the activity is destroyed before
        // any response event arrives.
        dismissProgress(RecordWorkoutExerciseActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here and unregistration in onStop mean a response posted while the activity
        // is stopped does not reach the handlers below.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void applyViewStyles() {
        // Only these labels and buttons get the light font; the input fields and the id-holding
        // text views keep the layout font.
        applyFontLight(RecordWorkoutExerciseActivity.this,
                titleText ,headerText,clientNameText,exerciseNameText ,labelText,hintText,noteText,recordListButton,cancelText,submitText);
    }

    /**
     * The parameters shadow the fields of the same names; screenType is compared ignoring case, an
     * unmatched value fills nothing, and a null one throws inside the try, where it is only
     * logged.
     */
    public final void populateScreen(String clientName, String selectedExercise,String screenType) {

        try {
            if (screenType.equalsIgnoreCase("assignWorkoutAdapter")) {
                // Both are unchecked casts of serializable extras, so the caller must have put
                // these exact types under these keys.
                workoutExercises = (ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList>) intent.getSerializableExtra("workoutExercise");
                assignWorkoutDay = (AssignWorkoutDaysExerciseListDO) intent.getSerializableExtra("assignWorkoutDayDO");

                titleText.setText("Record Exercise");
                clientNameText.setText(clientName);
                submitText.setText("Add Record");
                // Defaults the date to today as two-digit day, two-digit month and four-digit
                // year, the same pattern the date picker writes, since submit sends the text of
                // dateInput.
                final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String date = dateFormat.format(new Date());
                recordDate = date;
                dateInput.setText(date);


                // Matches the exercise by name ignoring case; if several match, the last one's
                // values stay on screen, and if none match, the image and texts keep their layout
                // values.
                for (int i = 0; i < workoutExercises.size(); i++) {
                    if (workoutExercises.get(i).getCustomerWorkoutExercise().equalsIgnoreCase(selectedExercise)) {

                        // A blank URL, or one equal to the fixed base address alone, goes straight
                        // to the placeholder image.
                        if(!workoutExercises.get(i).getExerciseGif().trim().equalsIgnoreCase("") &&
                                !workoutExercises.get(i).getExerciseGif().trim().equalsIgnoreCase("https://www.fitness-host.example/static/")
                        ){

                            String url = workoutExercises.get(i).getExerciseGif();
                            // The suffix from the last dot picks the loader, e.g. "squat.GIF"
                            // gives ".GIF", which matches ".gif" ignoring case; a URL with no dot
                            // shows the placeholder.
                            String result = url.lastIndexOf(".") < 0 ? "" : url.substring(url.lastIndexOf("."));
                            if (result .equalsIgnoreCase(".gif")) {
                                loadGif(RecordWorkoutExerciseActivity.this,exerciseImage,workoutExercises.get(i).getExerciseGif());
                            }
                            else if (result.equalsIgnoreCase(".jpg") || result.equalsIgnoreCase(".jpeg") ||result.equalsIgnoreCase(".png") ) {
                                loadImageWithFlag(RecordWorkoutExerciseActivity.this,exerciseImage,workoutExercises.get(i).getExerciseGif(),Boolean.FALSE);
                            }
                            else {
                                exerciseImage.setImageResource(R.drawable.profile_place_holder);
                            }
                        }
                        else {
                            exerciseImage.setImageResource(R.drawable.profile_place_holder);
                        }
                        // The id is parked in a TextView so the submit and record-list clicks can
                        // read it back.
                        exerciseIdText.setText(workoutExercises.get(i).getCustomerWorkoutExerciseId());
                        exerciseNameText.setText(workoutExercises.get(i).getCustomerWorkoutExercise());
                        bodyPartText.setText(workoutExercises.get(i).getCustomerWorkoutExerciseBodyPart());
                        setsText.setText(workoutExercises.get(i).getCustomerWorkoutExerciseSets());
                        repsText.setText(workoutExercises.get(i).getCustomerWorkoutExerciseReps());
                        timeText.setText(workoutExercises.get(i).getCustomerWorkoutExerciseTime());

                    }

                }

                // With unit names "A" and "B" the options become "Select Weight", "A", "B", and
                // the placeholder is what submit treats as no weight unit.
                poundageOptions.add("Select Weight");
                for (int i = 0; i < assignWorkoutDay.getPoundageUnits().size(); i++) {
                    if (assignWorkoutDay.getPoundageUnits().size() != 0) {
                        poundageOptions.add(String.valueOf(assignWorkoutDay.getPoundageUnits().get(i).getUnitName()));

                    }
                }
                poundageAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_dropdown_item, poundageOptions);

                poundageSpinner.setAdapter(poundageAdapter);

                // In this mode the check-in id sent on submit comes from the assign-day object,
                // while the record-list button still passes the checkInId field read from the
                // intent.
                checkInIdText.setText(assignWorkoutDay.getCheckedInId());

                timeOptions.add("Select Time");

                for (int i = 0; i < assignWorkoutDay.getTimeUnits().size(); i++) {
                    if (assignWorkoutDay.getTimeUnits().size() != 0) {
                        timeOptions.add(String.valueOf(assignWorkoutDay.getTimeUnits().get(i).getUnitName()));

                    }
                }
                timeAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_dropdown_item, timeOptions);

                timeSpinner.setAdapter(timeAdapter);
            }

            else if (screenType.equalsIgnoreCase("showRecordActivity")) {

                titleText.setText("Record Exercise");
                clientNameText.setText(clientName);
                checkInIdText.setText(checkInId);
                submitText.setText("Add Record");
                showRecordExercise = (ShowRecordExerciseDO) intent.getSerializableExtra("workoutExercise");
                final DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String date = dateFormat.format(new Date());
                recordDate = date;
                dateInput.setText(date);

                poundageOptions.add("Select Weight");
                for (int i = 0; i < showRecordExercise.getPoundageUnits().size(); i++) {
                    if (showRecordExercise.getPoundageUnits().size() != 0) {
                        poundageOptions.add(String.valueOf(showRecordExercise.getPoundageUnits().get(i).getUnitName()));

                    }
                }

                poundageAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_dropdown_item, poundageOptions);

                poundageSpinner.setAdapter(poundageAdapter);

                timeOptions.add("Select Time");

                for (int i = 0; i < showRecordExercise.getTimeUnits().size(); i++) {
                    if (showRecordExercise.getTimeUnits().size() != 0) {
                        timeOptions.add(String.valueOf(showRecordExercise.getTimeUnits().get(i).getUnitName()));

                    }
                }
                timeAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_dropdown_item, timeOptions);

                timeSpinner.setAdapter(timeAdapter);

                // Unlike the first branch, only an empty URL skips to the placeholder here; any
                // other value goes through the suffix check.
                if (!showRecordExercise.getExerciseDetails().getExerciseGif().equalsIgnoreCase("")) {

                    String url = showRecordExercise.getExerciseDetails().getExerciseGif();
                    String result = url.lastIndexOf(".") < 0 ? "" : url.substring(url.lastIndexOf("."));
                    if (result .equalsIgnoreCase(".gif")) {
                        loadGif(RecordWorkoutExerciseActivity.this,exerciseImage,showRecordExercise.getExerciseDetails().getExerciseGif());

                    }
                    else if (result.equalsIgnoreCase(".jpg") || result.equalsIgnoreCase(".jpeg") ||result.equalsIgnoreCase(".png") ) {
                        loadImageWithFlag(RecordWorkoutExerciseActivity.this,exerciseImage,showRecordExercise.getExerciseDetails().getExerciseGif(),Boolean.FALSE);
                    }
                    else {
                        exerciseImage.setImageResource(R.drawable.profile_place_holder);
                    }
                } else {

                    exerciseImage.setImageResource(R.drawable.profile_place_holder);
                }

                exerciseIdText.setText(showRecordExercise.getExerciseDetails().getCustomerWorkoutExerciseId());
                exerciseNameText.setText(showRecordExercise.getExerciseDetails().getCustomerWorkoutExercise());
                bodyPartText.setText(showRecordExercise.getExerciseDetails().getCustomerWorkoutExerciseBodyPart());
                // Hides the planned sets, reps and time panel, which only the first branch fills.
                detailsLayout.setVisibility(View.GONE);


            }
            else if (screenType.equalsIgnoreCase("editRecord")){

                titleText.setText("Record Exercise");
                clientNameText.setText(clientName);
                submitText.setText("Edit Record");
                showRecordExercise = (ShowRecordExerciseDO) intent.getSerializableExtra("workoutExercise");
                recordIdText.setText(selectedExercise);

                // The spinners are filled before the loop below, which selects units by their
                // position in these lists.
                poundageOptions.add("Select Weight");
                for (int i = 0; i < showRecordExercise.getPoundageUnits().size(); i++) {
                    if (showRecordExercise.getPoundageUnits().size() != 0) {
                        poundageOptions.add(String.valueOf(showRecordExercise.getPoundageUnits().get(i).getUnitName()));

                    }
                }

                poundageAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_dropdown_item, poundageOptions);

                poundageSpinner.setAdapter(poundageAdapter);

                timeOptions.add("Select Time");

                for (int i = 0; i < showRecordExercise.getTimeUnits().size(); i++) {
                    if (showRecordExercise.getTimeUnits().size() != 0) {
                        timeOptions.add(String.valueOf(showRecordExercise.getTimeUnits().get(i).getUnitName()));

                    }
                }
                timeAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_dropdown_item, timeOptions);

                timeSpinner.setAdapter(timeAdapter);

                if (!showRecordExercise.getExerciseDetails().getExerciseGif().equalsIgnoreCase("")) {

                    String url = showRecordExercise.getExerciseDetails().getExerciseGif();
                    String result = url.lastIndexOf(".") < 0 ? "" : url.substring(url.lastIndexOf("."));
                    if (result .equalsIgnoreCase(".gif")) {
                        loadGif(RecordWorkoutExerciseActivity.this,exerciseImage,showRecordExercise.getExerciseDetails().getExerciseGif());

                    }
                    else if (result.equalsIgnoreCase(".jpg") || result.equalsIgnoreCase(".jpeg") ||result.equalsIgnoreCase(".png") ) {
                        loadImageWithFlag(RecordWorkoutExerciseActivity.this,exerciseImage,showRecordExercise.getExerciseDetails().getExerciseGif(),Boolean.FALSE);
                    }
                    else {
                        exerciseImage.setImageResource(R.drawable.profile_place_holder);
                    }
                } else {

                    exerciseImage.setImageResource(R.drawable.profile_place_holder);
                }

                exerciseIdText.setText(showRecordExercise.getExerciseDetails().getCustomerWorkoutExerciseId());
                exerciseNameText.setText(showRecordExercise.getExerciseDetails().getCustomerWorkoutExercise());
                bodyPartText.setText(showRecordExercise.getExerciseDetails().getCustomerWorkoutExerciseBodyPart());
                detailsLayout.setVisibility(View.GONE);


                // Fills the inputs from the log whose record id equals selectedExercise ignoring
                // case; if none matches, the inputs stay empty and the date field keeps its layout
                // value.
                for (int i=0;i<showRecordExercise.getRecordLogs().size();i++){
                    if (showRecordExercise.getRecordLogs().get(i).getRecordId().equalsIgnoreCase(selectedExercise)) {
                        repsInput.setText(showRecordExercise.getRecordLogs().get(i).getReps());
                        setsInput.setText(showRecordExercise.getRecordLogs().get(i).getSets());
                        // A value of "--" marks an absent weight, and the field is then left
                        // empty.
                        if(!showRecordExercise.getRecordLogs().get(i).getPoundage().equalsIgnoreCase("--")){
                            poundageInput.setText(showRecordExercise.getRecordLogs().get(i).getPoundage());

                        }
                        if(!showRecordExercise.getRecordLogs().get(i).getTime().equalsIgnoreCase("--")){
                            timeInput.setText(showRecordExercise.getRecordLogs().get(i).getTime());

                        }
                        if (!showRecordExercise.getRecordLogs().get(i).getPoundageUnit().equalsIgnoreCase("") && !showRecordExercise.getRecordLogs().get(i).getPoundageUnit().equalsIgnoreCase("--")) {

                            // indexOf needs an exact, case-sensitive name, and because of the
                            // placeholder the found index is the unit's position plus one.
                            int poundageIndex = poundageOptions.indexOf(showRecordExercise.getRecordLogs().get(i).getPoundageUnit());
                            poundageSpinner.setSelection(poundageIndex);
                        }
                        if (!showRecordExercise.getRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("") && !showRecordExercise.getRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("--")) {

                            int timeIndex = timeOptions.indexOf(showRecordExercise.getRecordLogs().get(i).getTimeUnit());
                            timeSpinner.setSelection(timeIndex);
                        }
                        // The stored date carries a time and AM/PM marker in the pattern shown;
                        // parsing it and formatting with the day-only pattern drops that part, so
                        // the field matches the format the picker writes.
                        DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy h:mm a");
                        DateFormat targetFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = null;

                        try {
                            date = originalFormat.parse(showRecordExercise.getRecordLogs().get(i).getRecordDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String formattedDate = targetFormat.format(date);
                        dateInput.setText(formattedDate);




                    }
                }

            }

        } catch (Exception e) {

            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onClick(View v) {
        // Every case reads the widgets' current text, so the values sent reflect any edits made
        // after populateScreen.
        switch (v.getId()){
            case R.id.backButton:
                finish();
                break;
            case R.id.recordListButton:
                // Opens the recorded-entries list for this exercise, passing the client name and
                // exercise id read back from the on-screen text.
                intent = new Intent(RecordWorkoutExerciseActivity.this,ShowRecordedWorkoutListActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("checkInID",checkInId);
                intent.putExtra("clientName",clientNameText.getText().toString().trim());
                intent.putExtra("exerciseId",exerciseIdText.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.dateInput:

                // The same calendar supplies the picker's initial date and its upper limit, both
                // taken from the current time before the dialog opens.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(RecordWorkoutExerciseActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {


                        calendar.set(Calendar.YEAR, selectedYear);
                        calendar.set(Calendar.MONTH, selectedMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                        // Writes the same day-only pattern used for the default date, so submit
                        // always sends one format.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        dateInput.setText(sdf.format(calendar.getTime()));


                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // No dates after today can be picked
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();

                break;
            case R.id.submitText:
                // Checks run in order: empty reps, then reps equal to "0", then an empty date; the
                // first failure sets an error on that field and nothing is sent.
                try {
                    if (!repsInput.getText().toString().trim().equalsIgnoreCase("")) {
                        if (!repsInput.getText().toString().trim().equalsIgnoreCase("0")) {
                            if (!dateInput.getText().toString().trim().equalsIgnoreCase("")) {

                                String poundageText = poundageInput.getText().toString().trim();
                                String timeText = timeInput.getText().toString().trim();


                                // The unit lists are read from whichever object filled the
                                // spinners in populateScreen for the same screenType.
                                if (screenType.equalsIgnoreCase("assignWorkoutAdapter")) {

                                    if (poundageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Weight")) {
                                        selectedPoundageValue = "";
                                    } else {

                                        // Searches by exact name; with duplicate names the last
                                        // match wins, and with no match the field keeps the value
                                        // from an earlier submit.
                                        for (int j = 0; j < assignWorkoutDay.getPoundageUnits().size(); j++) {
                                            if (assignWorkoutDay.getPoundageUnits().get(j).getUnitName().equals(poundageSpinner.getSelectedItem().toString())) {

                                                selectedPoundageValue = assignWorkoutDay.getPoundageUnits().get(j).getUnitValue();

                                            }

                                        }

                                    }

                                    // The placeholder check compares against the same literal that
                                    // populateScreen put at index 0, so both strings must change
                                    // together.
                                    if (timeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Time")) {
                                        selectedTimeValue = "";
                                    } else {

                                        for (int j = 0; j < assignWorkoutDay.getTimeUnits().size(); j++) {
                                            if (assignWorkoutDay.getTimeUnits().get(j).getUnitName().equals(timeSpinner.getSelectedItem().toString())) {

                                                selectedTimeValue = assignWorkoutDay.getTimeUnits().get(j).getUnitValue();

                                            }

                                        }


                                    }
                                }
                                else if(screenType.equalsIgnoreCase("showRecordActivity") || screenType.equalsIgnoreCase("editRecord")){

                                    if (poundageSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Weight")) {
                                        selectedPoundageValue = "";
                                    } else {

                                        for (int j = 0; j < showRecordExercise.getPoundageUnits().size(); j++) {
                                            if (showRecordExercise.getPoundageUnits().get(j).getUnitName().equals(poundageSpinner.getSelectedItem().toString())) {

                                                selectedPoundageValue = showRecordExercise.getPoundageUnits().get(j).getUnitValue();

                                            }

                                        }

                                    }

                                    if (timeSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Time")) {
                                        selectedTimeValue = "";
                                    } else {

                                        for (int j = 0; j < showRecordExercise.getTimeUnits().size(); j++) {
                                            if (showRecordExercise.getTimeUnits().get(j).getUnitName().equals(timeSpinner.getSelectedItem().toString())) {

                                                selectedTimeValue = showRecordExercise.getTimeUnits().get(j).getUnitValue();

                                            }

                                        }


                                    }
                                }

                                // A weight without a unit is refused, but a unit without a weight
                                // passes; for example, an empty weight with "A" chosen sends an
                                // empty poundage and A's unit value.
                                if(!poundageText.equalsIgnoreCase("") && selectedPoundageValue.equalsIgnoreCase("")){
                                    CommonUtils.showSnackbar(rootLayout, "Select Weight Unit", Snackbar.LENGTH_SHORT);
                                }
                                else if(!timeText.equalsIgnoreCase("") && selectedTimeValue.equalsIgnoreCase("")){
                                    CommonUtils.showSnackbar(rootLayout, "Select Time Unit", Snackbar.LENGTH_SHORT);
                                }
                                else {
                                    // The date is taken from dateInput's text, not from the
                                    // recordDate field.
                                    submitRecord(clientId,
                                            exerciseIdText.getText().toString().trim(),
                                            recordIdText.getText().toString().trim(),
                                            repsInput.getText().toString().trim(),
                                            poundageInput.getText().toString().trim(),
                                            timeInput.getText().toString().trim(),
                                            checkInIdText.getText().toString().trim(),
                                            dateInput.getText().toString().trim(),
                                            selectedPoundageValue,
                                            selectedTimeValue);
                                }

                            } else {
                                dateInput.setError("Select Date");
                            }
                        } else {
                            repsInput.setError("Reps Not contains 0");
                        }
                    } else {
                        repsInput.setError("Enter Reps");
                    }
                }
                catch (Exception e){
                AppLog.logError(e.getLocalizedMessage());
            }
                break;
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> response) {
        dismissProgress(RecordWorkoutExerciseActivity.this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        dismissProgress(RecordWorkoutExerciseActivity.this);
        try {
finish();

        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Only errors tagged with this class's name are handled, so errors raised for other
        // screens are ignored here.
        String caller = getClass().getName();
        if (response.getClassName().equals(caller)) {
            dismissProgress(RecordWorkoutExerciseActivity.this);

            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry resends the current inputs without running onClick's checks again,
                    // using the unit values stored by the last submit.
                    submitRecord(clientId,
                            exerciseIdText.getText().toString().trim(),
                            recordIdText.getText().toString().trim(),
                            repsInput.getText().toString().trim(),
                            poundageInput.getText().toString().trim(),
                            timeInput.getText().toString().trim(),
                            checkInIdText.getText().toString().trim(),
                            dateInput.getText().toString().trim(),
                            selectedPoundageValue,
                            selectedTimeValue);
                }
            });
        }
    }

    /**
     * Shows a modal progress dialog, then constructs TrainerWorkoutBo with this activity before
     * reading its static api, and hands that same instance to the callback; the dialog stays up
     * until one of the event handlers above or onDestroy dismisses it.
     */
    public final void submitRecord(String clientId, String workoutExerciseId, String recordId, String reps, String poundage, String time, String checkInId, String recordDate,String poundageUnit,String timeUnit) {
        try {

            showProgressWithMessage(RecordWorkoutExerciseActivity.this, "Please wait...", Boolean.TRUE);
            TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(RecordWorkoutExerciseActivity.this);
            TrainerWorkoutInterface workoutService = TrainerWorkoutBo.api;
            // The trainer id comes from preferences, defaulting to "0" when none is stored, and
            // the call is enqueued so this method returns before any response.
            workoutService.getAddEditRecordExercise(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                    AppPrefs.getInstance().getString("TRAINER_ID", "0"), clientId, workoutExerciseId,recordId,reps,poundage,time,checkInId,recordDate,poundageUnit,timeUnit)
                    .enqueue(new AddEditRecordExerciseCallback(trainerWorkoutBo));


        }catch (Exception e){
            // A failure before enqueue is only logged, and the progress dialog shown above stays
            // open.
            AppLog.logError(e.getLocalizedMessage());
        }
    }




}
