/*
 * Shows one workout plan assigned to a client, or an earlier plan when no client id arrives, and
 * lets the trainer edit its note, notify the client, delete it or open analysis screens. onCreate
 * binds the views and reads the client extras, and onStart registers the screen on EventBus. Every
 * onResume sends the request chosen by pendingAction, which is either a plan fetch or a delete.
 * The @Subscribe methods then react: a plan response is kept in planData and drawn by showPlan,
 * while a BaseResponseDO is read as a note save, a delete or a notification, depending on the
 * noteAdded and finishActivity flags. Note edits, the PDF link and the analysis choices go through
 * bottom sheets whose listener methods are implemented here.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysPlanListDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.ExerciseGraphActivity;
import com.elsaro.trainerapp.view.dashboard.diary.AddDiaryActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.SelectOptionBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.adapter.ExerciseDayAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.trainer.requests.AssignWorkoutDaysPlanListCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.DeleteWorkoutCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Handles every click through one onClick that switches on the view id, and serves as listener for
 * the option sheet, the input sheet and TrainerWorkoutBo; the TrainerWorkoutBo listener methods at
 * the end are all empty.
 */
public class AssignWorkoutDayPlanListActivity extends AppCompatActivity implements View.OnClickListener, SelectOptionBottomSheet.OptionSelectListener, InputBottomSheet.InputSheetListener, TrainerWorkoutBo.TrainerWorkoutListener {

    public ImageButton backButton;
    public TextView statusText,headerLabel,planNameLabel,clientNameText,planNameText,assignedDateText, noDaysText, historyText,notifyClientText,notesLabel,notesText,
            weightTrainingAnalysisText,cardioAnalysisText,chartLabel, createdByText,createdByLabel,volumeGraphsText,pdfText;
    public RecyclerView daysRecyclerView;
    public ExerciseDayAdapter planAdapter;
    public LinearLayout clientPlansButton,notesContainer,mptSection,addPdfContainer;
    public RelativeLayout daysContainer,rootLayout,analysisContainer;
    /**
     * Holds the launching intent after onCreate and is then reused for each outgoing intent that
     * onClick and onOptionSelected build.
     */
    public Intent intent = null;
    /**
     * Each of these is copied from an intent extra only when the extra is non-null and non-empty,
     * so a missing or empty extra leaves the field null; checkInId is the one exception, with a
     * fallback.
     */
    public String clientId, clientName, clientAge, clientGender, clientLevel, checkInId, clientType;
    public ImageView deleteButton, notesIcon,analysisButton,pdfIcon;
    /**
     * The last plan response; it is set only in the plan subscriber, and note editing reads its
     * notes, so the note sheet relies on a load having completed.
     */
    public AssignWorkoutDaysPlanListDO planData;
    /**
     * An empty pendingAction means fetch and "deleteAssignPlan" means delete; onResume and the
     * retry snackbar both resend it, so after a delete is chosen any later resume or retry sends
     * the delete again.
     */
    public String pendingAction = "", pendingNote = "", pdfLink = "",workoutPlanId = "";
    /**
     * completedDays is true only when every loaded day has a non-empty workout name, and it gates
     * both leaving without a prompt and notifying; noteAdded marks the next BaseResponseDO as the
     * reply to a note save.
     */
    public boolean completedDays = false, noteAdded = false;
    /**
     * Rebuilt by showPlan on each load from the feature flags in AppApplication and handed to
     * SelectOptionBottomSheet when the graph button is tapped.
     */
    public ArrayList<String> analysisOptions = new ArrayList<>();
    /**
     * Compared in onActivityResult to tell a file-pick result apart from other results.
     */
    public int READ_REQUEST_CODE = 5556;
    /**
     * The URI of the last picked file and the path of its cache copy, both set in
     * onActivityResult.
     */
    public Uri FileUri;
    public String Path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AppApplication.isLiveBuild is set the window is marked FLAG_SECURE, which blocks
        // screenshots and hides the content in the recent-apps preview. It must run before
        // setContentView so the flag is in place when the layout is first shown.
        if (AppApplication.isLiveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_assign_workout_day_plan_list);
        // Any exception while binding views or reading extras is only logged, so fields after the
        // failing step stay null and the later handlers must cope with that.
        try {
            rootLayout = findViewById(R.id.assignRootLayout);
            backButton = findViewById(R.id.btnAssignPlanBack);
            statusText = findViewById(R.id.txtPlanStatus);
            headerLabel = findViewById(R.id.txtAssignPlanHeader);
            planNameLabel = findViewById(R.id.txtPlanNameTitle);
            clientNameText = findViewById(R.id.txtClientFullName);
            planNameText = findViewById(R.id.txtPlanName);
            assignedDateText = findViewById(R.id.txtAssignedDate);
            noDaysText = findViewById(R.id.txtNoWorkoutDays);
            daysRecyclerView = findViewById(R.id.recycleDayPlan);
            clientPlansButton = findViewById(R.id.layoutClientPlans);
            daysContainer = findViewById(R.id.layoutDaysContainer);
            deleteButton = findViewById(R.id.btnDeleteAssignPlan);
            historyText = findViewById(R.id.txtHistoryPlan);
            notifyClientText = findViewById(R.id.btnNotify);
            notesContainer = findViewById(R.id.layoutNotes);
            notesIcon = findViewById(R.id.btnEditNotes);
            notesLabel = findViewById(R.id.txtNotesLabel);
            notesText = findViewById(R.id.txtNotes);
            analysisContainer = findViewById(R.id.layoutAnalysis);
            weightTrainingAnalysisText = findViewById(R.id.txtAnalysis);
            cardioAnalysisText = findViewById(R.id.txtCardioAnalysis);
            chartLabel = findViewById(R.id.txtGraphTitle);
            createdByText = findViewById(R.id.txtPlanCreatedBy);
            createdByLabel = findViewById(R.id.txtCreatedBy);
            volumeGraphsText = findViewById(R.id.txtVolume);
            analysisButton = findViewById(R.id.btnShowGraphOptions);
            mptSection = findViewById(R.id.layoutMPTContainer);
            addPdfContainer = findViewById(R.id.layoutAddPdfContainer);
            pdfIcon = findViewById(R.id.btnEditPdf);
            pdfText = findViewById(R.id.txtPdf);
            // Underlined so the two analysis texts read as tappable links.
            weightTrainingAnalysisText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            cardioAnalysisText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            intent = getIntent();
            // Each check calls getStringExtra more than once, but since it returns the same value
            // each time the null and empty tests are consistent.
            if (intent.getStringExtra("clientId") != null && !intent.getStringExtra("clientId").equalsIgnoreCase(""))clientId = intent.getStringExtra("clientId");
            if (intent.getStringExtra("clientName") != null && !intent.getStringExtra("clientName").equalsIgnoreCase(""))clientName = intent.getStringExtra("clientName");
            if (intent.getStringExtra("clientAge") != null && !intent.getStringExtra("clientAge").equalsIgnoreCase(""))clientAge = intent.getStringExtra("clientAge");
            if (intent.getStringExtra("clientGender") != null && !intent.getStringExtra("clientGender").equalsIgnoreCase(""))clientGender = intent.getStringExtra("clientGender");
            if (intent.getStringExtra("clientLevel") != null && !intent.getStringExtra("clientLevel").equalsIgnoreCase(""))clientLevel = intent.getStringExtra("clientLevel");
            // checkInId is never left null: it falls back to AppApplication.checkInId, or to "" when that
            // is null too.
            if (intent.getStringExtra("checkInID") != null && !intent.getStringExtra("checkInID").equalsIgnoreCase(""))checkInId = intent.getStringExtra("checkInID");
            else checkInId = AppApplication.checkInId == null ? "" : AppApplication.checkInId;
            // getIntent() here returns the same intent stored in the intent field a few lines
            // above.
            if (intent.getStringExtra("clientType") != null && !intent.getStringExtra("clientType").equalsIgnoreCase(""))
                clientType = getIntent().getStringExtra("clientType");

            // Fonts are applied before listeners are attached; every listener below is this
            // activity, and onClick dispatches on the id.
            applyTextStyles();
            backButton.setOnClickListener(this);
            clientPlansButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            historyText.setOnClickListener(this);
            notifyClientText.setOnClickListener(this);
            weightTrainingAnalysisText.setOnClickListener(this);
            cardioAnalysisText.setOnClickListener(this);
            volumeGraphsText.setOnClickListener(this);
            analysisButton.setOnClickListener(this);
            notesIcon.setOnClickListener(this);
            pdfText.setOnClickListener(this);
            pdfIcon.setOnClickListener(this);
            // The MPT section and the PDF container start hidden; showPlan reveals the MPT section
            // once a plan arrives, and updatePdfButtons decides about the PDF container.
            CommonUtils.hideViews(mptSection,addPdfContainer);
        }catch(Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events are delivered only while
        // the screen is visible; onResume runs after onStart, so the reply to its request can
        // reach the subscribers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after coming back from the plan list
        // or an analysis screen, so the plan is reloaded each time, or the delete is resent if
        // pendingAction holds it.
        requestPlanAction(clientId,pendingAction);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open progress dialog so it does not outlive the activity.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse event) {
        // Error events carry the name of the screen they belong to; only errors tagged with this
        // class are handled, so failures posted for other screens are ignored.
        if (event.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPlanAction(clientId, pendingAction);
                }
            });
        }
    }

    @Subscribe
    public void onSuccessEvent(AssignWorkoutDaysPlanListDO response) {
        // The progress dialog is closed before the response is handled, so a failure inside
        // showPlan still leaves the screen usable.
        CommonUtils.dismissProgress(this);
        try {
            planData = response;
            showPlan(response);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> response) {
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        CommonUtils.dismissProgress(this);
        try {
            if (noteAdded) {
                // Keeps the in-memory plan in step with the saved note, so reopening the note
                // sheet shows the new text without a reload.
                planData.setNotes(pendingNote);
                if (pendingNote != null && !pendingNote.equalsIgnoreCase("")) {
                    CommonUtils.showViews(notesContainer, notesIcon);
                    notesIcon.setImageResource(R.drawable.done);
                    notesText.setText("Note: " + pendingNote);
                } else {
                    CommonUtils.showViews(notesContainer, notesIcon);
                    notesIcon.setImageResource(R.drawable.done_grey);
                    notesText.setText("No note available");
                }
                // Cleared so that the next BaseResponseDO is treated as a delete or notify reply
                // again.
                noteAdded = false;
            } else {
                // A message containing "notif" in any case keeps the screen open and any other
                // message closes it; for example "Plan deleted" finishes, while "Notification
                // sent" stays. A null message throws inside the try and is only logged, so the
                // screen stays open.
                if (!(response.getMessage().toLowerCase().contains("notif"))) {
                    finish();
                }
                // Set by the back-navigation delete, so that delete closes the screen even when
                // its message contains "notif".
                if (finishActivity) {
                    finish();
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    //---------------------------------------------- InputSheetBottomListener -------------------------------------------------------------------------//

    @Override
    public void onNoteSaved(String noteName, String note) {
        // The note and flag are stored before the request is sent, so the BaseResponseDO
        // subscriber can apply the note when the reply comes; noteName is not used, and only the
        // note and clientId are passed, along with two empty strings.
        pendingNote = note;
        noteAdded = true;
        CommonUtils.showProgress(this);
        TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(this);
        trainerWorkoutBo.addNotes(note, "", "", clientId);
    }

    //---------------------------------------------- CommonMethods -------------------------------------------------------------------------//

    public final void applyTextStyles() {
        // Sets the font weight for each label group through CommonUtils.
        CommonUtils.applyFontLight(this, planNameText, statusText, clientNameText, headerLabel, historyText, notesLabel);
        CommonUtils.applyFontRegular(this, chartLabel);
        CommonUtils.applyFontMedium(this, assignedDateText, createdByText, notesText);
        CommonUtils.applyFontBold(this, weightTrainingAnalysisText, cardioAnalysisText, volumeGraphsText);
    }

    public static final File EXTERNAL_STORAGE_DIR =
            Environment.getExternalStorageDirectory();

    /**
     * Returns the text after the last '/' in the URI path, for example "plan.pdf" from
     * "/docs/plan.pdf". It returns null for a null URI or a path with no '/', and an empty string
     * when the path ends in '/'.
     */
    public final String getfileName(Uri uri) {
        String result = null;
        if (uri == null) {
            return null;
        }
        String filename = uri.getPath();
        int cut = filename.lastIndexOf('/');
        if (cut != -1) {
            result = filename.substring(cut + 1);
        }
        return result;
    }

    /**
     * Compares canonical paths, so ".." parts and symbolic links are resolved first; the separator
     * appended to the base stops a sibling such as "/data/cache2/x" from matching base
     * "/data/cache". For example "/data/cache/../x.pdf" becomes "/data/x.pdf", which gives false.
     * An IOException also gives false.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Copies the picked content into the app's cache folder and returns the path of the copy
    public final String copyToLocalStorage(Context context, Uri sourceUri) {
        File targetFile;
        File storageDir = context.getCacheDir();
        // A null or empty name makes the method return null before any path is built.
        String fileName = getfileName(sourceUri);

        if(!TextUtils.isEmpty(fileName)) {
            targetFile = new File(storageDir + File.separator + fileName);
        } else {
            return null;
        }

        // Runs after the target path is built from the URI's last path segment, so a name that
        // resolves outside the cache folder makes the method return null before any file
        // is created or written.
        if (!isInsideDirectory(storageDir, targetFile)) {
            return null;
        }

        try {
            // Ensures the cache folder exists, then creates or truncates the target file to zero
            // length. Any failure here is ignored and the copy below is still attempted.
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // Points at the same location as targetFile; opening and closing a FileOutputStream on
            // it leaves an empty file.
            File emptyTarget = new File(storageDir, fileName);
            FileOutputStream fos = new FileOutputStream(emptyTarget);
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch(Exception e){

        }

        // Logs through the error channel the source path, the target path and its current length,
        // which is 0 right after the truncation above succeeds.
        AppLog.logError("Path "+sourceUri.getPath() + "--" + targetFile.getAbsolutePath()+ "--"+ targetFile.length());

        try {
            // When the resolver returns no stream, nothing is copied, and an IOException is only
            // printed; in both cases the path below is still returned, so the file there may be
            // empty.
            InputStream in = context.getContentResolver().openInputStream(sourceUri);
            if (in != null) {
                OutputStream out = new FileOutputStream(targetFile);
                IOUtils.copy(in, out);
                in.close();
                out.close();
            }
        }catch (IOException e){
            e.printStackTrace();
        }

        // Returned whenever the name passed both checks, whether or not the copy succeeded.
        return targetFile.getAbsolutePath();
    }

    @Override
    public void onActivityResult (int pickRequestCode,
                                  int pickResultCode,
                                  Intent pickResultData) {

        // The result code is not checked; when a pick returns no data, getData throws inside the
        // outer try, where the exception is only printed.
        super.onActivityResult(pickRequestCode,pickResultCode,pickResultData);

        try {
            if (pickRequestCode == READ_REQUEST_CODE) {
                FileUri = pickResultData.getData();
                // pdfLink now holds the picked content URI as text; this is the value the PDF text
                // opens and the PDF sheet shows, until the next showPlan replaces it with the
                // server link.
                pdfLink = FileUri.toString();
                try {
                    // Copies the file to the cache, formats its size through AddDiaryActivity (the
                    // result is not kept), then deletes the copy, so Path ends up naming a file
                    // that no longer exists. A null path from the copy makes new File throw, and a
                    // toast shows the error.
                    Path = copyToLocalStorage(this, FileUri);
                    File file = new File(Path);
                    getfileName(FileUri);
                    AddDiaryActivity.formatFileSize(file);
                    file.delete();
                } catch (Exception e) {
                    Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //---------------------------------------------- CommonMethods -------------------------------------------------------------------------//

    public void updatePdfButtons() {
        // addPdfContainer is hidden first and is not shown again anywhere in this method. With a
        // link, the text becomes a themed, underlined "View Plan Pdf" and OPT or GT clients lose
        // the edit icon; without one, it reads "Add Plan Pdf". A null clientType throws on equals
        // and is only logged, leaving the views partly updated.
        try {
            CommonUtils.hideViews(addPdfContainer);
            if (pdfLink != null && !pdfLink.equalsIgnoreCase("")) {
                pdfText.setText("View Plan Pdf");
                pdfText.setTextColor(getResources().getColor(R.color.colorAppTheme));
                pdfIcon.setImageResource(R.drawable.done);
                pdfText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                if (clientType.equals("OPT") || clientType.equals("GT")){
                    CommonUtils.hideViews(pdfIcon);
                }
            } else {
                pdfIcon.setImageResource(R.drawable.done_grey);
                pdfText.setText("Add Plan Pdf");
                pdfText.setTextColor(getResources().getColor(R.color.colorVsstredStreak));
                if (clientType.equals("OPT") || clientType.equals("GT")){
                    CommonUtils.hideViews(addPdfContainer);
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Draws the loaded plan; a non-empty clientId chooses the client-plan layout with analysis
     * options and the assigned date, otherwise the text is set to the previous-plan status.
     */
    public final void showPlan(AssignWorkoutDaysPlanListDO workout) {
        try {
            // The notify button is shown only for MPT clients; it is never hidden here.
            if (clientType != null &&clientType.equals("MPT")) CommonUtils.showViews(notifyClientText);
            // The id is replaced only by a non-empty value, so a later response without an id
            // keeps the one used by notify.
            if(workout.workoutPlanId  != null &&!workout.workoutPlanId.equalsIgnoreCase(""))workoutPlanId = workout.workoutPlanId;
            CommonUtils.showViews(mptSection);
            if (clientId != null && !clientId.equalsIgnoreCase("")) {
                CommonUtils.hideViews(historyText, analysisContainer);
                CommonUtils.showViews(volumeGraphsText, analysisButton);
                volumeGraphsText.setTextColor(getResources().getColor(R.color.colorBlack));
                // Cleared first because showPlan runs on every resume; the list is then built in a
                // fixed order. For example, with weight training allowed and cardio not allowed,
                // it becomes the weight-training string, then "Exercise Volume Graphs"; with both
                // flags off it stays empty.
                analysisOptions.clear();
                if (AppApplication.weightTrainingAllowed)analysisOptions.add(getResources().getString(R.string.weight_training_analysis));
                if (AppApplication.cardioAllowed)analysisOptions.add("Cardio Analysis");
                if (AppApplication.weightTrainingAllowed)analysisOptions.add("Exercise Volume Graphs");
                if (workout.getAssignedDate() != null && !workout.getAssignedDate().trim().equalsIgnoreCase("")) {
                    CommonUtils.showViews(assignedDateText);
                    assignedDateText.setText("Assigned on: " + workout.getAssignedDate());
                    assignedDateText.setTextColor(getResources().getColor(R.color.colorBlack));
                } else {
                    CommonUtils.hideViews(assignedDateText);
                }
                statusText.setText(getResources().getString(R.string.client_plan));
            } else {
                statusText.setText(getResources().getString(R.string.previous_plan));
            }
            if (workout.getCreatedBy() != null && !workout.getCreatedBy().equalsIgnoreCase("") ) {
                CommonUtils.showViews(createdByText,createdByLabel);
                createdByText.setText(workout.getCreatedBy());
                createdByText.setTextColor(getResources().getColor(R.color.colorBlack));
            }else {
                CommonUtils.hideViews(createdByText,createdByLabel);
            }

            clientNameText.setText(clientName);

            if (workout.getPlanName() != null &&!workout.getPlanName().trim().equalsIgnoreCase("")) {
                CommonUtils.showViews(planNameText,planNameLabel);
                planNameText.setText(workout.getPlanName());
                planNameText.setTextColor(getResources().getColor(R.color.colorBlack));
            }else {
                CommonUtils.hideViews(planNameText,planNameLabel);
            }

            if (workout.getNotes() != null && !workout.getNotes().equalsIgnoreCase("")) {
                CommonUtils.showViews(notesContainer, notesIcon);
                notesIcon.setImageResource(R.drawable.done);
                notesText.setText("Note: " + workout.getNotes());
            } else {
                CommonUtils.showViews(notesContainer, notesIcon);
                notesIcon.setImageResource(R.drawable.done_grey);
                notesText.setText("No note available");
            }
            // Overwrites any picked URI with the server's link on each load.
            pdfLink = workout.getPdfLink();
            updatePdfButtons();
            // A new adapter is built on every load from the day list and the client extras, with a
            // null clientType passed as "".
            if (workout.getCustomerWorkoutData().size() != 0) {
                CommonUtils.hideViews(noDaysText);
                CommonUtils.showViews(daysContainer, daysRecyclerView, deleteButton);
                this.planAdapter = new ExerciseDayAdapter(this, workout.getCustomerWorkoutData(), clientId, clientName, checkInId, clientType == null ? "" : clientType);
                daysRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                daysRecyclerView.setHasFixedSize(true);
                daysRecyclerView.setAdapter(this.planAdapter);
                // Starts true at the first non-empty name and drops to false at the first empty
                // one, then stops. For names ["Chest", "", "Legs"], i=0 sets true and i=1 sets
                // false and breaks, so the result is false.
                for (int i = 0; i < workout.getCustomerWorkoutData().size(); i++) {
                    if (workout.getCustomerWorkoutData().get(i).getCustomerWorkoutNames().equalsIgnoreCase("")) {
                        this.completedDays = false;
                        break;
                    }
                    this.completedDays = true;
                }
                // Returns early so the no-days branch below runs only for an empty list.
                return;
            }
            // An empty plan still shows the delete button, so it can be removed; completedDays
            // keeps its previous value, false on a first load, so back navigation still asks
            // before leaving.
            CommonUtils.showViews(noDaysText);
            noDaysText.setText("No days found");
            CommonUtils.hideViews(daysRecyclerView);
            CommonUtils.showViews(daysContainer, deleteButton);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // Request API Calls//
    public final void requestPlanAction(String id, String action) {
        // Shows a progress dialog, then enqueues one call on the static api with the auth token
        // and a form content type; the id is the clientId passed in. "deleteAssignPlan" chooses
        // deleteWorkout with a fixed "0", and any other action fetches the plan. Response handling
        // is left to the callback objects, which receive a new TrainerWorkoutBo.
        try {
            CommonUtils.showProgressWithMessage(this, "Please wait...", true);
            TrainerWorkoutBo trainerWorkoutBo = new TrainerWorkoutBo(this);
            if (action.equalsIgnoreCase("deleteAssignPlan")) {
                TrainerWorkoutBo.api.deleteWorkout(CalculatorConstants.authToken, "application/x-www-form-urlencoded", id, "0").enqueue(new DeleteWorkoutCallback(trainerWorkoutBo));
            } else {
                TrainerWorkoutBo.api.getTrainerAssignWorkoutDayPlanList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", id).enqueue(new AssignWorkoutDaysPlanListCallback(trainerWorkoutBo));
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same path as the header back button.
        confirmExit();
    }

    public final void confirmExit() {
        // A complete plan closes the screen at once; otherwise a dialog offers to keep building
        // the plan or to go back and delete it.
        if (this.completedDays) {
            finish();
        } else {
            CommonUtils.showCancelableConfirmDialog(this, "Plan is incomplete. Going back would delete this incomplete plan.", "Alert", "Continue building plan", "Go back", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Any button other than the positive one, including the "Go back" choice,
                    // triggers the delete.
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        // Set before the delete so its reply closes the screen even when the reply
                        // message contains "notif".
                        finishActivity = true;
                        pendingAction = "deleteAssignPlan";
                        requestPlanAction(clientId, pendingAction);
                    }
                }
            }, true);
        }
    }

    /**
     * Read in the BaseResponseDO subscriber; only the back-navigation delete sets it.
     */
    public boolean finishActivity = false;

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; ids with no case do nothing.
        switch (v.getId()) {
            case R.id.btnAssignPlanBack:
                confirmExit();
                break;
            case R.id.btnEditNotes:
                // Fills the sheet with the current note, or "" when there is none; the sheet
                // cannot be cancelled from outside, and a save comes back through onNoteSaved.
                DialogFragment planNote = InputBottomSheet.newInstance("planNote", "", planData.getNotes() != null ? planData.getNotes() : "", "edit",0);
                planNote.setCancelable(false);
                planNote.show(this.getSupportFragmentManager(), "");
                break;
            case R.id.btnEditPdf:
                // Fills the sheet with the current pdfLink; onPdfSaved in this class has an empty
                // body.
                DialogFragment pdfSheet = InputBottomSheet.newInstance("workoutPlanPdf", "", pdfLink, "edit", 0);
                pdfSheet.setCancelable(false);
                pdfSheet.show(this.getSupportFragmentManager(), "");
                break;
            case R.id.layoutClientPlans:
                // Opens the client's plan list with the client extras and previousAssigned set to
                // true; the name is taken from the displayed text, not from the clientName field.
                intent = new Intent(this, TrainerWorkoutPlanListActivity.class);
                intent.putExtra("screenType", "client");
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("clientAge", clientAge);
                intent.putExtra("clientGender", clientGender);
                intent.putExtra("clientLevel", clientLevel);
                intent.putExtra("clientType", clientType);
                intent.putExtra("previousAssigned", true);
                startActivity(intent);
                break;
            case R.id.btnDeleteAssignPlan:
                // Only a positive answer sets the delete action and sends it; finishActivity stays
                // false here, so the screen closes only when the reply message lacks "notif".
                CommonUtils.showConfirmDialogWithOptions(this, getResources().getString(R.string.delete_plan_instructions), "Delete", "Yes", "No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            pendingAction = "deleteAssignPlan";
                            requestPlanAction(clientId, pendingAction);
                            dialogInterface.dismiss();
                        }

                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialogInterface.dismiss();
                        }
                    }
                }, true, false);
                break;
            // The history text and the volume text open the same history list for this client.
            case R.id.txtHistoryPlan:
            case R.id.txtVolume:
                intent = new Intent(this, TrainerWorkoutPlanListActivity.class);
                intent.putExtra("screenType", "history");
                intent.putExtra("clientId", clientId);
                startActivity(intent);
                break;
            case R.id.btnNotify:
                // Notifying is allowed only when every day has a name; clientId and the last
                // non-empty workoutPlanId are sent under the "WORKOUT" type, and a progress dialog
                // is shown after the call.
                if (completedDays) {
                    CommonUtils.showConfirmDialog(this, "We will send a notification to your client about the plan. Click on OK button to send a notification now.", "Notify Client", "OK", "cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                new ClientRepository(AssignWorkoutDayPlanListActivity.this).notifyClient(AssignWorkoutDayPlanListActivity.this, "WORKOUT", clientId, workoutPlanId);
                                CommonUtils.showProgress(AssignWorkoutDayPlanListActivity.this);
                            }
                        }
                    });
                } else {
                    CommonUtils.showColoredToast(this, "Please complete your plan before trying to notify your client", Toast.LENGTH_LONG, getResources().getColor(R.color.colorTeal));
                }
                break;
            case R.id.txtAnalysis:
                // Both analysis texts open BodyPartAnalysisActivity, and only the "screen" extra
                // differs between them.
                this.intent = new Intent(this, BodyPartAnalysisActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("BodyPartsOnly", true);
                intent.putExtra("screen", "wtAnalysis");
                intent.putExtra("clientType", clientType);
                startActivity(intent);
                break;
            case R.id.txtCardioAnalysis:
                this.intent = new Intent(this, BodyPartAnalysisActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("BodyPartsOnly", true);
                intent.putExtra("screen", "cardioAnalysis");
                intent.putExtra("clientType", clientType);
                startActivity(intent);
                break;
            case R.id.btnShowGraphOptions:
                // Mode and options are passed through static fields instead of fragment arguments,
                // so they must be set before the sheet is shown.
                SelectOptionBottomSheet.mode = "workoutDayAnalysis";
                SelectOptionBottomSheet.options = analysisOptions;
                SelectOptionBottomSheet selectOptionBottomSheet = new SelectOptionBottomSheet();
                selectOptionBottomSheet.show(getSupportFragmentManager(), "");
                break;

            case R.id.txtPdf:
                // Opens the link in an app the user picks from a chooser; an empty or null link
                // makes the tap do nothing.
                if (pdfLink != null && !pdfLink.equalsIgnoreCase("")) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(pdfLink));
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.select_any_app_to_open_url)));
                }
                break;
        }
    }

    @Override
    public void onOptionSelected(String option, String pdfPath, String tag, String actionName, int position) {

        try {
            if (option.equalsIgnoreCase(getResources().getString(R.string.weight_training_analysis))) {
                this.intent = new Intent(this, BodyPartAnalysisActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("BodyPartsOnly", true);
                intent.putExtra("screen", "wtAnalysis");
                intent.putExtra("clientType", clientType);
                startActivity(intent);
            } else if (option.equalsIgnoreCase("Cardio Analysis")) {
                this.intent = new Intent(this, BodyPartAnalysisActivity.class);
                intent.putExtra("customerUserId", clientId);
                intent.putExtra("BodyPartsOnly", true);
                intent.putExtra("screen", "cardioAnalysis");
                intent.putExtra("clientType", clientType);
                startActivity(intent);
            }  else if (option.equalsIgnoreCase("Exercise Volume Graphs")) {
                // The volume graph screen gets only the client id, unlike the analysis screens,
                // which also get the screen and client type.
                this.intent = new Intent(this, ExerciseGraphActivity.class);
                intent.putExtra("customerUserId", clientId);
                startActivity(intent);
            }
        }catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onSuccess(BaseResponseDO data) {

    }

    @Override
    public void onDeleted(BaseResponseDO message) {

    }

    @Override
    public void onUpdated(BaseResponseDO message) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onBodyPartCategoryExercises(BodyPartCategoryExerciseListDO data) {

    }

    @Override
    public void onSetAdded(AddSetDO data) {

    }

    @Override
    public void onItemSaved(String value, String itemId, String itemName, String itemGroupId, int itemPosition) {

    }

    @Override
    public void onSetsLoaded(ExerciseSetsDO data) {

    }

    @Override
    public void onPdfSaved(String pdfPath) {

    }
}
