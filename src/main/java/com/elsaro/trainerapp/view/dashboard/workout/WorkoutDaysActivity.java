/*
 * Fetches a client's workout days from the network and lists them, one row per day. onCreate reads
 * the launch extras, registers on the EventBus and shows a progress dialog. It also enqueues the
 * getWorkoutDays request with the shared auth token and clientId, through a WodDaysCallback bound
 * to a repository tagged with this class name. The outcome arrives as bus events: a WODaysDO goes
 * to workOutsReceived, which stores it and builds the list, while an ErrorResponse addressed to
 * this class only dismisses the progress. The inner adapter renders each day and attaches a
 * WorkoutDaysClickListener to every row.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.WODaysDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.workout.bo.WodDaysCallback;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class WorkoutDaysActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ImageButton backButton;
    public String categoryId = "";
    public String checkInId = "";
    public TextView titleView;
    public String clientId;
    public Intent intent;
    public boolean makeSilentCall = false, performanceFlow = false;
    public WODaysDO workoutData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_workout_days);

        titleView = findViewById(R.id.titleView);
        RelativeLayout rlTitleBar = this.findViewById(R.id.rlTitleBar);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayout llTitle = findViewById(R.id.llTitle);
        backButton = findViewById(R.id.backButton);


        // Only the title gets the light font here; row fonts are set in the view holder.
        CommonUtils.applyFontLight(WorkoutDaysActivity.this, titleView);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                WorkoutDaysActivity.this.finish();

            }
        });

        // Both IDs keep their empty-string defaults when the extras are missing; clientId has no
        // default and may be null.
        if (getIntent().getStringExtra("categoryId") != null) {
            categoryId = getIntent().getStringExtra("categoryId");
        }
        if (getIntent().getStringExtra("checkInID") != null) {
            checkInId = getIntent().getStringExtra("checkInID");
        }
        makeSilentCall = getIntent().getBooleanExtra("makeSilentCall", false);
        performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
        intent = getIntent();
        clientId = intent.getStringExtra("clientId");
        // The repository is tagged with this class name, which is how success and error events are
        // routed back here through the event bus.
        // Registration lasts from creation to destruction, so a response arriving while stopped is
        // still delivered here.
        EventBus.getDefault().register(this);
        WorkoutRepository workoutRepository = new WorkoutRepository(this, this.getClass().getName());
        // The call goes through the static workoutApi, while the new repository instance is only
        // handed to the callback; enqueue returns at once, so the progress dialog below covers the
        // time the request is in flight.
        WorkoutRepository.workoutApi.getWorkoutDays(CalculatorConstants.authToken,
                "application/x-www-form-urlencoded", clientId)
                .enqueue(new WodDaysCallback(workoutRepository));
        CommonUtils.showProgress(WorkoutDaysActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Every registered subscriber receives each ErrorResponse, so the class-name check keeps
        // errors meant for other screens from closing this screen's progress dialog.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void workOutsReceived(WODaysDO workoutDataItem) {
        try {
            CommonUtils.dismissProgress(WorkoutDaysActivity.this);
            workoutData = workoutDataItem;
            loadWorkoutDays();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Each call builds a fresh adapter and layout manager from the current workoutData rather than
     * updating the old adapter, so the list shows the latest response.
     */
    public final void loadWorkoutDays() {
        try {
            // A null response throws here and is only logged; a null list shows an empty list.
            List<WODaysDO.DaysObject> daysObjectList = workoutData.getCustomerWorkoutData();
            WorkoutDaysAdapter workoutDaysAdapter = new WorkoutDaysAdapter(daysObjectList, WorkoutDaysActivity.this, clientId);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppApplication.appContext);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(workoutDaysAdapter);
            workoutDaysAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    public class WorkoutDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<WODaysDO.DaysObject> days;
        public Context context;
        /**
         * Captures the enclosing activity instance, which this inner class is bound to.
         */
        public WorkoutDaysActivity activity = WorkoutDaysActivity.this;
        public String clientId;

        public WorkoutDaysAdapter(List<WODaysDO.DaysObject> days, Context context, String clientId) {
            this.days = days;
            this.context = context;
            this.clientId = clientId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.workout_day_row_item, parent, false);

            return new WorkoutDayViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return days == null ? 0 : days.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            WorkoutDayViewHolder workoutDayViewHolder = (WorkoutDayViewHolder) holder;
            try {
                WODaysDO.DaysObject daysObject = days.get(position);
                // The day number comes from the row position, not the data: position 0 with a
                // dayOfWeek of "monday" shows "DAY 1 - Your preferred day is MONDAY". A null
                // dayOfWeek throws, is logged, and leaves the recycled row with its earlier text.
                workoutDayViewHolder.dayLabel.setText("DAY " + (position + 1) + " - Your preferred day is " + daysObject.getDayOfWeek().toUpperCase());
                workoutDayViewHolder.workoutNames.setText(daysObject.getCustomerWorkoutNames());
                // The row's position is stored as its tag for the click listener built from this
                // adapter; each bind replaces the row's previous listener.
                workoutDayViewHolder.itemLayout.setTag(position);
                workoutDayViewHolder.itemLayout.setOnClickListener(new WorkoutDaysClickListener(this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        public class WorkoutDayViewHolder extends RecyclerView.ViewHolder {


            public RelativeLayout itemLayout;
            public TextView dayLabel, workoutNames, subtitleView;

            /**
             * super(v) sets itemView to v, so all lookups search the same row view; fonts are
             * applied once per holder, not on every bind.
             */
            public WorkoutDayViewHolder(View v) {
                super(v);
                itemLayout = v.findViewById(R.id.relativeLayout);
                subtitleView = itemView.findViewById(R.id.subtitleView);
                workoutNames = itemView.findViewById(R.id.workoutNames);
                dayLabel = itemView.findViewById(R.id.dayLabel);
                ImageView dayImage = itemView.findViewById(R.id.dayImage);

                CommonUtils.applyFontRegular(context, dayLabel, subtitleView);
                CommonUtils.applyFontLight(context, workoutNames);
            }
        }
    }
}
