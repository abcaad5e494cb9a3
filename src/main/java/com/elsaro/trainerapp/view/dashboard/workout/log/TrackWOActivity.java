/*
 * Fetches the workouts a client can record, lists their categories and, when gym workouts are
 * enabled, their body parts, then logs the chosen body parts against a check-in. onCreate reads
 * the launch extras and queues recordWOList. A BaseWorkoutDO event reaching workOutsReceived is
 * stored in workout and drives setupLists. The body-part adapter's callback fills selectedIds and
 * toggles the log button, whose click calls logWorkout. Handlers run only while the activity is
 * registered, between onStart and onStop. A successful BaseResponseDO either finishes the screen
 * or offers a follow-up screen.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.model.workout.OtherFitnessWODO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.BodyPartAdapter;
import com.elsaro.trainerapp.view.dashboard.workout.adapters.SubscriptionCategoriesAdapter;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutDataCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrackWOActivity extends AppCompatActivity {

    /**
     * Set only by workOutsReceived; setupLists dereferences it, so it must be filled first.
     */
    public BaseWorkoutDO workout;
    /**
     * When true, a successful log shows a dialog offering a follow-up screen; otherwise the screen
     * just finishes.
     */
    public boolean showRecordedAlert = false;
    /**
     * These default to empty strings, but only route keeps its default when its extra is absent,
     * because onCreate assigns the other four directly and they can become null.
     */
    public String route = "", workoutName = "", categoryId = "", categoryType = "", workoutImage = "";
    public RecyclerView categoryList;
    public RecyclerView bodyPartsList;
    public TextView categoryTitle;
    public TextView bodyPartsTitle;
    public TextView noDataText;
    /**
     * Overwritten from the checkInID extra in onCreate, so it is null when that extra is absent.
     */
    public String checkInId = "";
    public String userType = "";
    public boolean makeSilentCall = false;
    public ImageButton backButton;
    public Button logButton;
    /**
     * Holds the trimmed ids from the body-part adapter. The log button sends them, and they are
     * forwarded to ExercisesActivity. An empty value means nothing is selected.
     */
    public String selectedIds = "";
    public Intent launchIntent;
    /**
     * Taken from the clientId extra and passed to every request, adapter and onward intent here;
     * it may be null.
     */
    public String clientId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds, FLAG_SECURE keeps the window out of screenshots and off non-secure
        // displays.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_track_wo);
        // Exceptions thrown while wiring views or reading extras are caught and dropped, leaving
        // whatever fields were set before the throw.
        try {
            logButton = findViewById(R.id.btnLog);
            RelativeLayout relTitle = findViewById(R.id.relTitle);
            bodyPartsList = findViewById(R.id.categoryList1);
            bodyPartsTitle = findViewById(R.id.title2);
            noDataText = findViewById(R.id.tvNoData);
            categoryList = findViewById(R.id.categoryList);
            categoryTitle = findViewById(R.id.title1);
            LinearLayout banner = findViewById(R.id.layBanner);

            backButton = findViewById(R.id.btnBack);
            backButton.setOnClickListener(v -> {
                finish();
            });
            CommonUtils.applyFontLight(this, categoryTitle, bodyPartsTitle, logButton);
            CommonUtils.applyFontRegular(this, noDataText);
            launchIntent = getIntent();
            clientId = launchIntent.getStringExtra("clientId");
            showRecordedAlert = getIntent().getBooleanExtra("showRecordedAlert", false);
            makeSilentCall = getIntent().getBooleanExtra("makeSilentCall", false);

            // Assigned only when present, so route stays non-null for the equals calls in
            // onSuccessEvent.
            if (getIntent().getStringExtra("Route") != null)
                route = getIntent().getStringExtra("Route");
            if (getIntent().getStringExtra("userType") != null) {
                userType = getIntent().getStringExtra("userType");
            }
            checkInId = getIntent().getStringExtra("checkInID");
            workoutName = getIntent().getStringExtra("name");
            workoutImage = getIntent().getStringExtra("image");
            categoryType = getIntent().getStringExtra("categoryType");
            categoryId = getIntent().getStringExtra("categoryId");
            String WOId = getIntent().getStringExtra("id");
            // This progress indicator is dismissed in workOutsReceived or onError.
            CommonUtils.showProgress(this);

            WorkoutRepository repository = new WorkoutRepository(this, getClass().getName());
            // Queued asynchronously with WorkoutDataCallback; nothing here waits for the reply.
            WorkoutRepository.workoutApi.recordWOList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId).enqueue(new WorkoutDataCallback(repository));

            // setupLists shows this button once body parts are selected. A click sends the
            // check-in id from the intent, the selected ids, an empty string and the client id.
            logButton.setOnClickListener(v -> {
                CommonUtils.showProgress(this);
                WorkoutRepository logRepository = new WorkoutRepository(this);
                String chkinId = getIntent().getStringExtra("checkInID");
                logRepository.logWorkout(chkinId, selectedIds, "", clientId);
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds both lists from workout. The category list is shown only when there are categories.
     * It is laid out horizontally when getShowGymWO() is "1" and vertically otherwise.
     * getShowGymWO() must be non-null because equals is called on it. The body-part list follows
     * the same flag, shown for "1" and hidden otherwise.
     */
    public final void setupLists() {
        if (workout.getOtherFitnessCat() != null && workout.getOtherFitnessCat().size() > 0) {
            CommonUtils.showViews(categoryTitle, categoryList);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            categoryList.setLayoutManager(workout.getShowGymWO().equals("1") ? horizontalLayoutManager : verticalLayoutManager);
            categoryList.setNestedScrollingEnabled(false);
            // The screen width in pixels from the default display is handed to the categories
            // adapter.
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
            int width = metrics.widthPixels;
            categoryList.setAdapter(new SubscriptionCategoriesAdapter(workout.getOtherFitnessCat(),
                    this, workout.getShowGymWO().equals("1"), width, clientId, new TrackWOActivityCallback(this), makeSilentCall));
        }

        if (workout.getShowGymWO().equals("1")) {
            CommonUtils.showViews(bodyPartsTitle, bodyPartsList);
            // The callback gets the selection's ids and names. For example, ids " 3,7 " are stored
            // as "3,7" and the log button is shown, while empty ids clear selectedIds and hide it.
            BodyPartAdapter bodyPartAdapter = new BodyPartAdapter(workout.getBodyParts(),
                    this, clientId, (ids, selectedNames) -> {
                if (ids.length() > 0) {
                    selectedIds = ids.trim();
                    selectedNames.trim();
                    CommonUtils.showViews(logButton);
                } else {
                    selectedIds = "";
                    CommonUtils.hideViews(logButton);
                }
            }, makeSilentCall);
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
            bodyPartsList.setLayoutManager(layoutManager);
            bodyPartsList.setItemAnimator(new DefaultItemAnimator());
            bodyPartsList.setNestedScrollingEnabled(false);
            bodyPartsList.setAdapter(bodyPartAdapter);
            bodyPartAdapter.notifyDataSetChanged();
        } else {
            CommonUtils.hideViews(bodyPartsTitle, bodyPartsList);
        }

        // The no-data text is shown only when neither list is visible.
        if (categoryList.getVisibility() != View.VISIBLE && bodyPartsList.getVisibility() != View.VISIBLE) {
            // This method never hides categoryList, so with no categories its visibility is
            // whatever it already had from the layout or an earlier call.
            CommonUtils.showViews(noDataText);
        } else {
            CommonUtils.hideViews(noDataText);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onError(ErrorResponse event) {
        CommonUtils.dismissProgress(this);
        AppLog.logError(event.getMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted after onStop are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO logWOD) {
        if (logWOD.getStatus().equals("success")) {
            CommonUtils.dismissProgress(this);
            if (showRecordedAlert) {
                // The label checks only for "EXERCISES", while the positive branch also treats an
                // empty route as the exercises flow. So route "" shows "View Details" but still
                // opens ExercisesActivity.
                String secondaryLabel = (route.equals("EXERCISES")) ? "Now Log Exercises" : "View Details";
                CommonUtils.showCancelableConfirmDialog(this,
                        getResources().getString(R.string.workout_logged),
                        "Yay!", secondaryLabel, "Go Back", (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        Intent detailsIntent;
                        // The exercises flow forwards selectedIds as ids. Any other route opens
                        // the details screen with the workout's name, image and category id
                        // instead.
                        if (route.equals("EXERCISES") || route.equals("")) {
                            detailsIntent = new Intent(this, ExercisesActivity.class);
                            detailsIntent.putExtra("checkInID", checkInId);
                            detailsIntent.putExtra("categoryType", categoryType);
                            detailsIntent.putExtra("ids", selectedIds);
                            detailsIntent.putExtra("performanceFlow", true);
                            detailsIntent.putExtra("clientId", clientId);
                            detailsIntent.putExtra("makeSilentCall", makeSilentCall);
                            detailsIntent.putExtra("userType", userType);
                        } else {
                            detailsIntent = new Intent(this, OtherFitnessDetailsActivity.class);
                            detailsIntent.putExtra("checkInID", checkInId);
                            detailsIntent.putExtra("name", workoutName);
                            detailsIntent.putExtra("image", workoutImage);
                            detailsIntent.putExtra("categoryType", categoryType);
                            detailsIntent.putExtra("categoryId", categoryId);
                            detailsIntent.putExtra("performanceFlow", true);
                            detailsIntent.putExtra("clientId", clientId);
                            detailsIntent.putExtra("makeSilentCall", makeSilentCall);
                            detailsIntent.putExtra("userType", userType);
                        }
                        // finish() only marks this activity to close, so starting the next screen
                        // afterwards still works and the new screen takes its place.
                        finish();
                        startActivity(detailsIntent);
                    }

                    // The negative button closes the screen; any other which value leaves it open.
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        finish();
                    }
                }, true);
            } else {
                finish();
            }
        }
    }

    @Subscribe
    public void successResponse(OtherFitnessWODO event) {
        try {
            CommonUtils.dismissProgress(this);
            finish();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void workOutsReceived(BaseWorkoutDO event) {
        try {
            CommonUtils.dismissProgress(this);
            workout = event;
            setupLists();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Category callback handed to the categories adapter: a tapped category loads its details for
     * this screen's check-in instead of opening another screen.
     */
    public static class TrackWOActivityCallback implements SubscriptionCategoriesAdapter.SubscriptionCategoryCallback {
        public final TrackWOActivity activity;

        public TrackWOActivityCallback(TrackWOActivity activity) {
            this.activity = activity;
        }
    }
}
