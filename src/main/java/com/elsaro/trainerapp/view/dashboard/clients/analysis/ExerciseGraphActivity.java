/*
 * List of exercise volume charts for a customer. onCreate reads the customer id and calls
 * fetchGraphs, which sends one unfiltered request through ProfileRepository with this activity as
 * the listener. WorkoutGraphCallback returns the result to onWorkoutVolumeLoaded, which shows the
 * graphs in the list or an empty message; onError shows a failure message in the same place.
 * graphList and emptyText are always toggled as a pair, so exactly one of them is visible.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.adapter.WorkoutVolumeAdapter;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.WorkoutGraphCallback;

import java.util.List;

/**
 * A customer's exercise volume graphs (exercise-graph/), one chart per exercise. Opened with the
 * extra "customerUserId".
 */
public class ExerciseGraphActivity extends AppCompatActivity implements View.OnClickListener, ProfileRepository.ProfileListener {

    public ImageButton backButton;
    public TextView titleText, emptyText;
    public RecyclerView graphList;
    /**
     * Replaced in onCreate by the "customerUserId" extra, which is null when the extra is missing.
     */
    public String customerUserId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_graph);
        try {
            backButton = findViewById(R.id.back_button);
            titleText = findViewById(R.id.toolbar_title);
            emptyText = findViewById(R.id.empty_text);
            graphList = findViewById(R.id.graph_list);
            backButton.setOnClickListener(this);
            titleText.setText("Exercise Volume Graphs");
            // Vertical and not reversed, so the graphs appear in the order the server returns
            // them.
            graphList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            customerUserId = getIntent().getStringExtra("customerUserId");
            fetchGraphs();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Asks for every body part and the whole history: empty body part, dates and exercise ids,
     * first page.
     */
    public final void fetchGraphs() {
        CommonUtils.showProgress(this);
        // The listener is set before enqueue, so the callback delivers the result to this
        // activity.
        ProfileRepository profileRepository = new ProfileRepository(this);
        profileRepository.listener = this;
        ProfileRepository.profileApi.getWoGraph(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, "", "", "", "", 1)
                .enqueue(new WorkoutGraphCallback(profileRepository));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        }
    }

    @Override
    public void onWorkoutVolumeLoaded(WorkoutVolumeGraphDO data) {
        CommonUtils.dismissProgress(this);
        try {
            // A null or empty graph list takes the empty branch, so the adapter is never given
            // zero graphs.
            if (data.getVolumeGraphs() != null && data.getVolumeGraphs().size() > 0) {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(graphList);
                graphList.setAdapter(new WorkoutVolumeAdapter(this, data.getVolumeGraphs(), ""));
            } else {
                CommonUtils.hideViews(graphList);
                CommonUtils.showViews(emptyText);
                emptyText.setText("No exercise graphs found. Log your sets on check-in to view graphs here.");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String message) {
        // The list is hidden even if it held graphs, so an error replaces earlier results with the
        // message.
        CommonUtils.dismissProgress(this);
        CommonUtils.hideViews(graphList);
        CommonUtils.showViews(emptyText);
        emptyText.setText("Unable to load data");
    }

    /**
     * This screen needs only the workout-volume result; the other ProfileListener callbacks do
     * nothing here.
     */
    @Override
    public void onStringListLoaded(List<String> stats) {
    }

    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO data) {
    }

    @Override
    public void onBaseResponse(BaseResponseDO data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the progress here keeps it from outliving the activity if the user leaves
        // before the reply arrives.
        CommonUtils.dismissProgress(this);
    }
}
