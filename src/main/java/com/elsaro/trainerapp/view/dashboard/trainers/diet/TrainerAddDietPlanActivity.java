/*
 * Builds the screen where a trainer creates or edits a diet plan, then passes the saved plan on to
 * NewDietPlanActivity. onCreate wires the views and at once requests the trainer's goals and
 * levels; when that list arrives, bindGoalLevelData fills the form, prefilling it from
 * launch-intent extras in edit mode. Every network call goes through makeRequest, which records
 * its mode so the error snackbar's retry can repeat it, and results are received by @Subscribe
 * methods chosen by event type. Goal and level options can also be added, renamed or deleted from
 * bottom sheets. The option fields and selectedIndex carry the sheet's choice from the request to
 * its reply, where goalLevelPlan and the shown selection are updated.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import com.android.tools.r8.StringOps;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateDietPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.AddCustomOptionDO;
import com.elsaro.trainerapp.model.trainer.workout.GoalLevelWorkoutPlanDO;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutGoal;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutLevel;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.CreateDietPlanCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerDietPlanInterface;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own click listener and also takes callbacks from both bottom sheets:
 * InputBottomSheet reports a new or renamed option, and SelectOptionBottomSheet reports a picked
 * or deleted one.
 */
public class TrainerAddDietPlanActivity extends AppCompatActivity implements View.OnClickListener ,
        InputBottomSheet.InputSheetListener, SelectOptionBottomSheet.OptionSelectListener{


    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public TextView titleText;
    public EditText nameInput,daysInput,notesInput,pdfUrlInput;
    public Spinner goalSpinner,levelSpinner;
    public Button submitButton;
    public ArrayAdapter<String> goalAdapter,levelAdapter;
    public TextView goalText,levelText,headerText,extraText;
    /**
     * Holds the launch intent from onCreate on; the edit-mode extras and the "mode" check in the
     * delete handler read it, and onSuccessEvent(CreateDietPlanDO) replaces it with the intent for
     * the next screen.
     */
    public Intent intent=null;
    public TextInputLayout nameLayout,daysLayout;

    public View goalDivider,levelDivider;
    public TextView goalLabel,levelLabel;

    public RadioGroup dietTypeGroup;
    public RadioButton dailyRadio,weeklyRadio;


    /**
     * Goals and levels from the server, replaced by each GoalLevelWorkoutPlanDO event. The bottom
     * sheets are built from it, submit maps the shown names back to ids through it, and the option
     * handlers add, rename and remove its entries in place.
     */
    public GoalLevelWorkoutPlanDO goalLevelPlan=new GoalLevelWorkoutPlanDO();
    /**
     * Entries for the hidden spinners, each list starting with a placeholder; bindGoalLevelData
     * appends the names from the server after it.
     */
    public ArrayList<String> goalNames=new ArrayList<>();
    public ArrayList<String> levelNames=new ArrayList<>();

    public CheckBox deleteAfterDaysCheck;

    /**
     * The sheet shown most recently; each open or refresh replaces it with a new sheet built from
     * goalLevelPlan.
     */
    public SelectOptionBottomSheet bottomSheet;
    /**
     * Server ids of the chosen level and goal: set when picked in the sheet or looked up on
     * submit, and cleared when the shown option is deleted.
     */
    public String levelId="",goalId="";
    /**
     * Sent as ptDays: "7" for a weekly diet and empty for a daily one.
     */
    public String planDays = "7";
    /**
     * The launch intent's "mode" extra, read in bindGoalLevelData: "edit" prefills the form and
     * locks the diet type, and submit reads the radio group only when it is "add". This is
     * separate from makeRequest's own mode parameter.
     */
    public String mode="";
    public String planId="",planName="";
    /**
     * Passed as makeRequest's length argument by the initial load and by the option requests.
     */
    public String description="";

    /**
     * Set only in edit mode from the extras; the delete handler compares initialGoal and
     * initialLevel with the name it deletes.
     */
    public String planTitle;
    public String initialTotalDays,initialNotes="";
    public String initialGoal,initialLevel;
    /**
     * "WeeklyDiet" or "DailyDiet", taken from the edit extras or from the radio group on submit,
     * and sent to the next screen as dietPlanType.
     */
    public String dietType="";
    /**
     * The option the last sheet callback acted on, kept until its reply arrives. optionKind
     * ("goal" or "level") picks the list the reply handlers change, and optionAction "add" or any
     * other value tells the AddCustomOptionDO handler whether to append or rename.
     */
    public String optionName="",optionId="",optionKind="",optionAction="";
    public String pdfUrl="";

    /**
     * "1" when the delete-after-days box is ticked, else "0"; it is sent as otherParams. The days
     * watcher sets it back to "0" whenever the days field is empty or not above zero.
     */
    public String deleteAfterDays="0";

    /**
     * Mode of the last makeRequest call; the retry action in onErrorEvent replays it.
     */
    private String lastRequestMode="";

    /**
     * List position the sheet reported for the option being renamed or deleted; the rename in
     * onSuccessEvent(AddCustomOptionDO) writes to this index.
     */
    public int selectedIndex;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE, set only for live builds, keeps the window content out of screenshots and
        // off non-secure displays.
        if(AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.trainer_new_diet_plan_activity);
        try{
            rootLayout=findViewById(R.id.ad_root);
            backButton=findViewById(R.id.back_btn_id);
            titleText=findViewById(R.id.title_id);
            nameInput=findViewById(R.id.name_et) ;
            goalSpinner=findViewById(R.id.goal_spinner_id);
            levelSpinner=findViewById(R.id.level_spinner) ;
            daysInput=findViewById(R.id.length_et);
            submitButton=findViewById(R.id.submit_btn_id);
            goalText=findViewById(R.id.select_goal_id);
            levelText=findViewById(R.id.select_level_id);
            headerText=findViewById(R.id.ia_title_tv_id);
            deleteAfterDaysCheck=findViewById(R.id.del_after_days_checkbox_id);
            notesInput=findViewById(R.id.notes_et);
            pdfUrlInput=findViewById(R.id.pdf_url_et);
            nameLayout=findViewById(R.id.name_layout);
            daysLayout=findViewById(R.id.days_layout);
            goalLabel=findViewById(R.id.goal_tv_id) ;
            levelLabel=findViewById(R.id.level_tv_id);
            goalDivider=findViewById(R.id.goal_divider_id);
            levelDivider=findViewById(R.id.level_divider_id);
            extraText=findViewById(R.id.ia_subtitle_tv_id);
            dietTypeGroup=findViewById(R.id.diet_type_rgroup);
            dailyRadio=findViewById(R.id.daily_check_id);
            weeklyRadio=findViewById(R.id.weekly_check_id);
            backButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            goalText.setOnClickListener(this);
            levelText.setOnClickListener(this);


            // A resource value of "1" hides the name and days fields; any other value shows them.
            if(getResources().getString(R.string.is_training_plan_duration_visible).equalsIgnoreCase("1")){
                CommonUtils.hideViews(nameLayout,daysLayout);
            }
            else{
                CommonUtils.showViews(nameLayout,daysLayout);
            }

            // The same rule applies to goal and level: "1" hides their pickers, and submit then
            // takes the ids from the intent or the default resources instead of checking the
            // pickers.
            if(getResources().getString(R.string.is_training_plan_goal_level_visible).equalsIgnoreCase("1")){
                CommonUtils.hideViews(goalLabel,goalText,goalDivider,levelLabel,levelText,levelDivider);
            }
            else{
                CommonUtils.showViews(goalLabel,goalText,goalDivider,levelLabel,levelText,levelDivider);
            }

            // The spinners stay hidden; goal and level are picked through goalText and levelText,
            // which open bottom sheets.
            CommonUtils.hideViews(titleText,goalSpinner,levelSpinner,deleteAfterDaysCheck);
            intent=getIntent();
            headerText.setText("My Diet Plan");
            headerText.setGravity(Gravity.CENTER);
            CommonUtils.applyFontLight(TrainerAddDietPlanActivity.this,titleText,submitButton);
            CommonUtils.applyFontRegular(TrainerAddDietPlanActivity.this,goalText,levelText);
            // The empty mode falls through to makeRequest's last branch, which loads goals and
            // levels. bindGoalLevelData runs only when that result arrives, so the form is not
            // prefilled until then.
            makeRequest(planName, goalId, levelId, description,planId, "", optionName,optionKind,optionId, deleteAfterDays, planDays, notesInput.getText().toString(), pdfUrl);

            daysInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The checkbox only applies to a positive day count. Example: typing "30"
                    // shows it, ticked if deleteAfterDays is "1"; clearing the field or entering
                    // "0" hides it and resets deleteAfterDays to "0".
                    if(!StringOps.textEqualsIgnoreCase(daysInput,"")){
                        if(Integer.parseInt(daysInput.getText().toString().trim())>0){
                            if(deleteAfterDays.equalsIgnoreCase("1")){
                                deleteAfterDaysCheck.setChecked(true);
                            }
                            else{
                                deleteAfterDaysCheck.setChecked(false);
                            }
                            CommonUtils.showViews(deleteAfterDaysCheck);
                        }
                        else{
                            CommonUtils.hideViews(deleteAfterDaysCheck);
                            deleteAfterDays="0";
                            deleteAfterDaysCheck.setChecked(false);
                        }
                    }
                    else{
                        CommonUtils.hideViews(deleteAfterDaysCheck);
                        deleteAfterDays="0";
                        deleteAfterDaysCheck.setChecked(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            deleteAfterDaysCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // CompoundButton notifies only when its state changes, so calling setChecked
                    // with the state just reported does not call this listener again.
                    if(isChecked){
                        deleteAfterDays="1";
                        deleteAfterDaysCheck.setChecked(true);
                    }
                    else{
                        deleteAfterDays="0";
                        deleteAfterDaysCheck.setChecked(false);
                    }

                }
            });


        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Fills the form once goals and levels are known. The placeholder entries put the real options
     * at spinner positions 1 and up. In edit mode the launch extras prefill every field and fix
     * the diet type; in any other mode the daily type is preselected. Exceptions are logged and
     * not rethrown.
     */
    public final void bindGoalLevelData(GoalLevelWorkoutPlanDO plan) {
        try {
            mode = intent.getStringExtra("mode");
            goalNames.add("Select Goal");
            for(int i = 0;i<plan.getWorkoutGoals().size();i++){
                if(plan.getWorkoutGoals().size()!=0)
                    goalNames.add(plan.getWorkoutGoals().get(i).getWorkoutGoalName());
            }
            goalAdapter = new ArrayAdapter(TrainerAddDietPlanActivity.this,
                    android.R.layout.simple_spinner_dropdown_item, goalNames);
            goalSpinner.setAdapter(goalAdapter);

            levelNames.add("Select");
            for(int i = 0;i<plan.getWorkoutLevels().size();i++){
                if(plan.getWorkoutLevels().size()!=0)
                    levelNames.add(plan.getWorkoutLevels().get(i).getWorkoutLevelName());
            }

            levelAdapter = new ArrayAdapter(TrainerAddDietPlanActivity.this,
                    android.R.layout.simple_spinner_dropdown_item, levelNames);
            levelSpinner.setAdapter(levelAdapter);

            if(mode.equalsIgnoreCase("edit")){
                titleText.setText("Edit Diet Plan");
                headerText.setText("Edit Diet Plan");
                planId=intent.getStringExtra("dietPlanId");
                planTitle=intent.getStringExtra("dietPlanTitle");
                initialLevel=intent.getStringExtra("dietPlanLevel");
                initialGoal= intent.getStringExtra("dietPlanGoal");
                initialTotalDays=intent.getStringExtra("dietPlanTotalDays");
                deleteAfterDays=intent.getStringExtra("isDeleteAfterTotalDays") ;
                initialNotes=intent.getStringExtra("notes");
                pdfUrl=intent.getStringExtra("pdfUrl");
                // A missing or empty extra becomes "0". This has to happen before
                // daysInput.setText below, because that call fires the days watcher, which reads
                // deleteAfterDays to tick the box or, for empty or non-positive days, resets it to
                // "0".
                if(intent.getStringExtra("isDeleteAfterTotalDays")!=null && !intent.getStringExtra("isDeleteAfterTotalDays").equalsIgnoreCase("")){
                    deleteAfterDays=intent.getStringExtra("isDeleteAfterTotalDays") ;
                }
                else{
                    deleteAfterDays="0";
                }
                nameInput.setText(planTitle);
                daysInput.setText(initialTotalDays);
                if(initialGoal!=null && !initialGoal.equalsIgnoreCase("")){
                    goalText.setText(initialGoal);
                }
                if(initialLevel!=null && !initialLevel.equalsIgnoreCase("")){
                    levelText.setText(initialLevel);
                }
                // Applied again after setText because the watcher may have reset deleteAfterDays.
                // Example: total days "0" leaves it "0" and the box unticked even if the extra was
                // "1".
                if(deleteAfterDays.equalsIgnoreCase("1")){
                    deleteAfterDaysCheck.setChecked(true);
                }
                else{
                    deleteAfterDaysCheck.setChecked(false);
                }
                if(initialNotes!=null && !initialNotes.equalsIgnoreCase("")){
                    notesInput.setText(initialNotes);
                }
                if(pdfUrl!=null && !pdfUrl.equalsIgnoreCase("")){
                    pdfUrlInput.setText(pdfUrl);
                }

                // Only "WeeklyDiet" (in any case) selects weekly with 7 days; a missing, empty or
                // different value is treated as a daily plan with empty days.
                if(intent.getStringExtra("dietPlanType")!=null&&
                        !intent.getStringExtra("dietPlanType").equalsIgnoreCase("")&&
                        intent.getStringExtra("dietPlanType").equalsIgnoreCase("WeeklyDiet")){
                    planDays="7";
                    dietType="WeeklyDiet";
                    weeklyRadio.setChecked(true);
                }
                else{
                    planDays="";
                    dietType="DailyDiet";
                    dailyRadio.setChecked(true);
                }

                // An existing plan's type cannot change: the radios stop taking clicks, and submit
                // reads the group only in "add" mode.
                dailyRadio.setClickable(false);
                weeklyRadio.setClickable(false);

            }
            else{
                titleText.setText("Add Diet Plan");
                headerText.setText("Add Diet Plan");

                dailyRadio.setChecked(true);

                // With the goal and level pickers hidden, their labels show the default names;
                // submit falls back to the default ids when the intent carries no other id.
                if(getResources().getString(R.string.is_training_plan_goal_level_visible).equalsIgnoreCase("1")){
                    goalText.setText(getResources().getString(R.string.default_goal_name));
                    levelText.setText(getResources().getString(R.string.default_level_name));
                }

            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    // mode picks the request: create the plan, add or delete a goal/level option, or load goals and levels
    public final void makeRequest(String planName, String goalId, String levelId, String length , String planId ,
                    String mode,String optionName,String optionKind,String optionId , String otherParams,
                    String ptDays ,
                    String notes, String pdfUrl) {
        try{
            // Recorded before the request goes out, so retrying after a failure repeats the same
            // kind of call.
            lastRequestMode=mode;
            CommonUtils.showProgressWithMessage(TrainerAddDietPlanActivity.this,"Please wait...",true);
            TrainerDietPlanBO bo=new TrainerDietPlanBO(TrainerAddDietPlanActivity.this);
            // "add" serves both new and edited plans: planId is empty for a new plan and holds the
            // extra's id in edit mode. Arguments map as length to the days text, otherParams to
            // deleteAfterDays and ptDays to planDays; the user id falls back to "0" when none is
            // stored.
            if(mode.equalsIgnoreCase("add")){
                TrainerDietPlanInterface dietPlanInterface=TrainerDietPlanBO.dietPlanApi;
                dietPlanInterface.addDietPlan(CalculatorConstants.authToken,"application/x-www-form-urlencoded",
                        AppPrefs.getInstance().getString("TRAINER_USER_ID","0"),
                        planName,goalId,levelId,length,planId,otherParams,ptDays,notes,pdfUrl)
                        .enqueue(new CreateDietPlanCallback(bo));
            }
            else if(mode.equalsIgnoreCase("addOption")){
                TrainerWorkoutBo workoutBo=new TrainerWorkoutBo(TrainerAddDietPlanActivity.this);
                workoutBo.addGoalLevel(optionId,optionName,optionKind);
            }
            else if(mode.equalsIgnoreCase("deleteOption")){
                TrainerWorkoutBo workoutBo=new TrainerWorkoutBo(TrainerAddDietPlanActivity.this);
                workoutBo.deleteGoalLevel(optionId,optionKind);
            }
            else{
                TrainerWorkoutBo workoutBo=new TrainerWorkoutBo(TrainerAddDietPlanActivity.this);
                workoutBo.getLevelGoalForPlan();
            }

        }
        catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onClick(View v) {
        // Each sheet is built from the current goalLevelPlan, so it shows options added or deleted
        // since the screen opened.
        switch (v.getId()){
            case R.id.select_goal_id:
                bottomSheet=SelectOptionBottomSheet.newGoalLevelPlan("goal",goalLevelPlan);
                bottomSheet.show(getSupportFragmentManager(),"");
                break;
            case R.id.select_level_id:
                bottomSheet=SelectOptionBottomSheet.newGoalLevelPlan("level",goalLevelPlan);
                bottomSheet.show(getSupportFragmentManager(),"");
                break;
            case R.id.back_btn_id:
                finish();
                break;
            case R.id.submit_btn_id:
                // Each check sets valid to false instead of returning at once, so every bad field
                // shows its error together before the single return below.
                boolean valid=true;
                if(StringOps.trimmedTextEqualsIgnoreCase(nameInput,"")){
                    valid=false;
                    nameInput.setError("Enter Minimum 3 Characters");
                }
                else{
                    // Length counts the trimmed text. Example: "  ab " trims to 2 characters and
                    // fails, while "abc" passes.
                    if(StringOps.trimmedTextLength(nameInput)<3){
                        valid=false;
                        nameInput.setError("Enter Minimum 3 Characters");
                    }
                    else{
                        nameInput.setError(null);
                        planName=nameInput.getText().toString();
                    }
                }

                // Only "0" makes the goal and level pickers required; any other value takes the id
                // fallback branch.
                if(getResources().getString(R.string.is_training_plan_goal_level_visible).equalsIgnoreCase("0")){
                    if(StringOps.viewTextEqualsIgnoreCase(goalText,"Select")){
                        CommonUtils.showErrorToast(this,"Select Goal");
                        valid=false;
                    }
                    else{
                        // The id is recovered by a case-insensitive name match; if two names
                        // match, the later one wins, and if none matches, goalId keeps its earlier
                        // value, such as the id set when it was picked in the sheet.
                        for(int i = 0;i<goalLevelPlan.getWorkoutGoals().size();i++){
                            if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString())){
                                goalId=goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId();
                            }
                        }
                    }


                    if(StringOps.viewTextEqualsIgnoreCase(levelText,"Select")){
                        CommonUtils.showErrorToast(this,"Select Level");
                        valid=false;
                    }
                    else{
                        for(int i = 0;i<goalLevelPlan.getWorkoutLevels().size();i++){
                            if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString())){
                                levelId=goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId();
                            }
                        }
                    }
                }
                else{
                    // An intent id that is missing, empty or equal to the default resource id
                    // gives the default. Example: with no "dietPlanGoalId" extra, goalId becomes
                    // default_goal_id.
                    if(getIntent().getStringExtra("dietPlanGoalId")!=null&&
                            !getIntent().getStringExtra("dietPlanGoalId").equalsIgnoreCase("")&&
                            !getIntent().getStringExtra("dietPlanGoalId").equalsIgnoreCase(getResources().getString(R.string.default_goal_id))){
                        goalId=getIntent().getStringExtra("dietPlanGoalId");
                    }
                    else{
                        goalId=getResources().getString(R.string.default_goal_id);
                    }

                    if(getIntent().getStringExtra("dietPlanLevelId")!=null&&
                            !getIntent().getStringExtra("dietPlanLevelId").equalsIgnoreCase("")&&
                            !getIntent().getStringExtra("dietPlanLevelId").equalsIgnoreCase(getResources().getString(R.string.default_level_id))){
                        levelId=getIntent().getStringExtra("dietPlanLevelId");
                    }
                    else{
                        levelId=getResources().getString(R.string.default_level_id);
                    }
                }


                // The PDF link is optional. A non-empty value must match Patterns.WEB_URL after
                // trimming; a rejected one is cleared so it is not sent.
                if(!StringOps.isTextEmpty(pdfUrlInput)){
                    String url=pdfUrlInput.getText().toString().trim();
                    if(Patterns.WEB_URL.matcher(url).matches()){
                        pdfUrl=StringOps.getTrimmedText(pdfUrlInput);
                    }
                    else{
                        pdfUrlInput.setError("Invalid pdf Link");
                        valid=false;
                        pdfUrl="";
                    }
                }
                else{
                    pdfUrl="";
                }

                // In edit mode bindGoalLevelData has already set planDays and dietType from the
                // extras, so only "add" reads the radio group.
                if(mode.equalsIgnoreCase("add")){
                    if(dietTypeGroup.getCheckedRadioButtonId()<0){
                        CommonUtils.showErrorToast(TrainerAddDietPlanActivity.this,"Select valid diet type");
                        valid=false;
                    }
                    else{
                        dailyRadio.setError(null);
                        weeklyRadio.setError(null);
                        // Weekly sends 7 days and daily sends empty days; the type is also
                        // forwarded to the next screen.
                        if(dietTypeGroup.getCheckedRadioButtonId()==R.id.weekly_check_id){
                            planDays="7";
                            dietType="WeeklyDiet";
                        }
                        else if(dietTypeGroup.getCheckedRadioButtonId()==R.id.daily_check_id){
                            planDays="";
                            dietType="DailyDiet";
                        }
                    }
                }

                if(!valid){
                    return;
                }
                // Sends the trimmed name and days; creating or saving the plan always uses mode
                // "add".
                makeRequest(StringOps.getTrimmedText(nameInput),goalId,levelId,StringOps.getTrimmedText(daysInput),
                        planId,"add",optionName,optionKind,optionId,deleteAfterDays,planDays,notesInput.getText().toString(),pdfUrl);
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // This activity receives events only while registered, between onStart and onStop.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog if a request is still pending when the activity is destroyed.
        CommonUtils.dismissProgress(TrainerAddDietPlanActivity.this);
    }


    @Subscribe
    public void onSuccessEvent(CreateDietPlanDO response){
        CommonUtils.dismissProgress(TrainerAddDietPlanActivity.this);
        try {
            planId=response.getDietPlanId();
            intent=new Intent(TrainerAddDietPlanActivity.this, NewDietPlanActivity.class);
            intent.putExtra("dietPlanId",planId);
            intent.putExtra("dietPlanName",planName);
            intent.putExtra("multipleDay",true);
            intent.putExtra("screenType","home");
            intent.putExtra("dietPlanType",dietType);
            startActivity(intent);
            finish();
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }



    @Subscribe
    public void onErrorEvent(ErrorResponse response){
        // Every registered subscriber receives each ErrorResponse, so only errors tagged with this
        // class's name are handled here.
        if(response.getClassName().equals(getClass().getName())){
            CommonUtils.dismissProgress(TrainerAddDietPlanActivity.this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry repeats the last request: the plan save, the option request
                            // or the goal/level load.
                            makeRequest(StringOps.getTrimmedText(nameInput), goalId, levelId, StringOps.getTrimmedText(daysInput),planId, lastRequestMode, optionName,
                                    optionKind,optionId,deleteAfterDays, planDays, notesInput.getText().toString(), pdfUrl);
                        }
                    });
        }
    }




    @Subscribe
    public void onSuccessEvent(GoalLevelWorkoutPlanDO response){
        CommonUtils.dismissProgress(TrainerAddDietPlanActivity.this);
        try {
            goalLevelPlan = response;
            bindGoalLevelData(goalLevelPlan);
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onNoteSaved(String title, String description) {

    }

    @Override
    public void onPdfSaved(String title) {

    }

    /**
     * Adding and renaming an option both go through "addOption"; optionAction, kept for the reply,
     * decides which of the two the AddCustomOptionDO handler carries out.
     */
    @Override
    public void onItemSaved(String name, String kind, String id, String action, int position) {
        try{
            // InputBottomSheet passes (value, type, key, mode, position): the second argument is
            // the kind ("goal" or "level") and the third the option's id.
            optionName=name;
            optionKind=kind;
            optionId=id;
            optionAction=action;
            selectedIndex=position;
            String optionMode="addOption";
            makeRequest(planName, goalId, levelId, description, planId,optionMode, optionName,
                    optionKind,optionId,deleteAfterDays, planDays, notesInput.getText().toString(), pdfUrl);
        }
        catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onOptionSelected(String name, String id, String type, String action, int position) {
        try{
            // An empty action is a plain pick and only updates the chosen id and label; "delete"
            // sends deleteOption, and any other action does nothing. Unlike onItemSaved, this
            // callback passes the id before the type.
            if(action.equalsIgnoreCase("")){
                if(type.equalsIgnoreCase("level")){
                    levelId=id;
                    levelText.setText(name);
                }
                else if(type.equalsIgnoreCase("goal")){
                    goalId=id;
                    goalText.setText(name);
                }
            }
            else if(action.equalsIgnoreCase("delete")){
                optionName=name;
                optionKind=type;
                optionId=id;
                optionAction=action;
                selectedIndex=position;
                String optionMode="deleteOption";
                makeRequest(planName, goalId, levelId, description, planId,
                        optionMode, optionName,optionKind,optionId,deleteAfterDays,planDays, notesInput.getText().toString(), pdfUrl);
            }
        }
        catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onSuccessEvent(BaseResponseDO response){
        CommonUtils.dismissProgress(TrainerAddDietPlanActivity.this);
        try {
            if(optionKind.equalsIgnoreCase("level")){
                for(int i = 0;i<goalLevelPlan.getWorkoutLevels().size();i++){
                    if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(optionName)){
                        if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(levelText.getText().toString().trim())){
                            levelText.setText("Select");
                            levelId="";
                        }
                        // In edit mode, deleting the plan's own starting level closes the screen.
                        // finish does not return, so the entry is still removed and the sheet
                        // still reopened below.
                        if(intent.getStringExtra("mode").equalsIgnoreCase("edit")){
                            if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelName().equalsIgnoreCase(initialLevel)){
                                finish();
                            }
                        }
                        goalLevelPlan.getWorkoutLevels().remove(i);
                        break;
                    }
                }
            }
            else if(optionKind.equalsIgnoreCase("goal")){
                for(int i = 0;i<goalLevelPlan.getWorkoutGoals().size();i++){
                    if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(optionName)){
                        if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(goalText.getText().toString().trim())){
                            goalText.setText("Select");
                            goalId="";
                        }
                        // Same rule for goals: deleting the plan's starting goal in edit mode
                        // finishes the screen.
                        if(intent.getStringExtra("mode").equalsIgnoreCase("edit")){
                            if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalName().equalsIgnoreCase(initialGoal)){
                                finish();
                            }
                        }
                        goalLevelPlan.getWorkoutGoals().remove(i);
                        break;
                    }
                }
            }

            // Reopens the sheet of the same kind so the trainer sees the list without the deleted
            // entry.
            if(optionKind.equalsIgnoreCase("level")){
                bottomSheet=SelectOptionBottomSheet.newGoalLevelPlan("level",goalLevelPlan);
                bottomSheet.show(getSupportFragmentManager(),"");
            }
            else if(optionKind.equalsIgnoreCase("goal")){
                bottomSheet=SelectOptionBottomSheet.newGoalLevelPlan("goal",goalLevelPlan);
                bottomSheet.show(getSupportFragmentManager(),"");
            }
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }



    @Subscribe
    public void onSuccessEvent(AddCustomOptionDO response){
        CommonUtils.dismissProgress(TrainerAddDietPlanActivity.this);
        try {
            // "add" appends a new option named optionName with the reply's id, isSelf "1" and
            // assignCount "0", then reopens the sheet; any other action is a rename.
            if(optionAction.equalsIgnoreCase("add")){
                if(optionKind.equalsIgnoreCase("level")){
                    WorkoutLevel workoutLevel=new WorkoutLevel();
                    workoutLevel.setWorkoutLevelName(optionName);
                    workoutLevel.setWorkoutLevelId(response.getId());
                    workoutLevel.setIsSelf("1");
                    workoutLevel.setAssignCount("0");
                    goalLevelPlan.getWorkoutLevels().add(workoutLevel);
                    bottomSheet=SelectOptionBottomSheet.newGoalLevelPlan("level",goalLevelPlan);
                    bottomSheet.show(getSupportFragmentManager(),"");
                }
                else if(optionKind.equalsIgnoreCase("goal")){
                    WorkoutGoal workoutGoal=new WorkoutGoal();
                    workoutGoal.setWorkoutGoalName(optionName);
                    workoutGoal.setWorkoutGoalId(response.getId());
                    workoutGoal.setIsSelf("1");
                    workoutGoal.setAssignCount("0");
                    goalLevelPlan.getWorkoutGoals().add(workoutGoal);
                    bottomSheet=SelectOptionBottomSheet.newGoalLevelPlan("goal",goalLevelPlan);
                    bottomSheet.show(getSupportFragmentManager(),"");
                }
            }
            else{
                if(optionKind.equalsIgnoreCase("level")){
                    // Rename: the loop only checks that the reply's id is in the list, and the new
                    // name and optionId are written to the entry at selectedIndex, the position
                    // the sheet reported. Example: renaming the third level writes index 2. The
                    // label is refreshed only when the matched entry's id equals levelId.
                    for(int i = 0;i<goalLevelPlan.getWorkoutLevels().size();i++){
                        if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId().equalsIgnoreCase(response.getId())){
                            goalLevelPlan.getWorkoutLevels().get(selectedIndex).setWorkoutLevelName(optionName);
                            goalLevelPlan.getWorkoutLevels().get(selectedIndex).setWorkoutLevelId(optionId);
                            goalLevelPlan.getWorkoutLevels().get(selectedIndex).setIsSelf("1");
                            if(goalLevelPlan.getWorkoutLevels().get(i).getWorkoutLevelId().equalsIgnoreCase(levelId)){
                                levelText.setText(goalLevelPlan.getWorkoutLevels().get(selectedIndex).getWorkoutLevelName());
                            }
                            break;
                        }
                    }
                    // The sheet is reopened even when no entry matched the reply's id.
                    bottomSheet=SelectOptionBottomSheet.newGoalLevelPlan("level",goalLevelPlan);
                    bottomSheet.show(getSupportFragmentManager(),"");
                }
                else if(optionKind.equalsIgnoreCase("goal")){
                    // Same rename rule for goals, with goalId deciding whether the goal label is
                    // refreshed.
                    for(int i = 0;i<goalLevelPlan.getWorkoutGoals().size();i++){
                        if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId().equalsIgnoreCase(response.getId())){
                            goalLevelPlan.getWorkoutGoals().get(selectedIndex).setWorkoutGoalName(optionName);
                            goalLevelPlan.getWorkoutGoals().get(selectedIndex).setWorkoutGoalId(optionId);
                            goalLevelPlan.getWorkoutGoals().get(selectedIndex).setIsSelf("1");
                            if(goalLevelPlan.getWorkoutGoals().get(i).getWorkoutGoalId().equalsIgnoreCase(goalId)){
                                goalText.setText(goalLevelPlan.getWorkoutGoals().get(selectedIndex).getWorkoutGoalName());
                            }
                            break;
                        }
                    }
                    bottomSheet=SelectOptionBottomSheet.newGoalLevelPlan("goal",goalLevelPlan);
                    bottomSheet.show(getSupportFragmentManager(),"");
                }
            }
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }


}
