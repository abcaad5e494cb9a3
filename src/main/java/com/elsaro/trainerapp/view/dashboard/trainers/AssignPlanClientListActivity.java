/*
 * Shows the clients assigned to one workout or diet plan, one page at a time. onCreate reads the
 * plan id, screen type and plan name from the launching intent, binds the adapter to the shared
 * clientList, and adds a scroll listener that asks for the next page near the end of the list.
 * onResume resets to page 1 and calls loadClients, which asks TrainerBO for that page. Replies
 * arrive as EventBus events only between onStart and onStop: successes pass through showClients,
 * which appends rows and records totalClients to limit paging, and errors for this class offer a
 * retry.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.AssignPlanClientListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.trainers.adapters.TrainerClientsAdapter;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssignPlanClientListActivity extends AppCompatActivity implements View.OnClickListener {

    public int pageNumber = 1;
    public RelativeLayout rootLayout;
    public ImageButton backButton;
    public String screenType;
    public String planId;
    public String planName;
    public TextView titleText, planNameText;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public TrainerClientsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ArrayList<AssignPlanClientListDO.ClientList> clientList;
    public int totalClients;
    public NestedScrollView scrollView;
    public SpinKitView loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In live builds FLAG_SECURE blocks screenshots and hides the window's content in the
        // recent-apps preview.
        if (AppApplication.isLiveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_assign_plan_client_list);

        try {
            rootLayout = findViewById(R.id.root_container);
            backButton = findViewById(R.id.back_button);
            scrollView = findViewById(R.id.scroll_view);
            titleText = findViewById(R.id.title_text);
            planNameText = findViewById(R.id.plan_name_text);
            emptyText = findViewById(R.id.empty_text);
            recyclerView = findViewById(R.id.recycler_view);
            loader = findViewById(R.id.loader);

            backButton.setOnClickListener(this);


            // These extras are the query parameters for every page request, so they must be set
            // before onResume runs loadClients.
            planId = getIntent().getStringExtra("planId");
            screenType = getIntent().getStringExtra("screenType");
            planName = getIntent().getStringExtra("planName");

            // Any screen type other than Workout or Diet keeps the title from the layout; a null
            // screenType throws here and the catch below skips the rest of the setup.
            if (screenType.equalsIgnoreCase("Workout"))
                titleText.setText(getResources().getString(R.string.header_workout_plan_title));
            else if (screenType.equalsIgnoreCase("Diet"))
                titleText.setText("Diet plan clients");

            planNameText.setText("Plan Name : "+planName);

            // The adapter holds this same list, so showClients only appends to it and calls
            // notifyDataSetChanged.
            clientList = new ArrayList<>();
            adapter = new TrainerClientsAdapter(this, clientList);
            recyclerView.setAdapter(adapter);

            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            recyclerView.setHasFixedSize(true);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                // this is the scroll listener required for scroll view for load more
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The scroll view's last child is its content; without one there is nothing to
                    // measure.
                    if (scrollView.getChildAt(scrollView.getChildCount() - 1) != null) {
                        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                        // diff is the furthest scrollY can go; with content 2000 px tall in an 800
                        // px view, diff is 1200 and only scrollY 1200 counts as the bottom.
                        int diff = (view.getMeasuredHeight() - scrollView.getMeasuredHeight());

                        if (scrollY >= diff) {
                            // Only downward scrolls load more, so bouncing at the bottom or
                            // scrolling up sends no request.
                            if (scrollY > oldScrollY) {
                                int visibleItemCount = layoutManager.getChildCount();
                                int totalItemCount = layoutManager.getItemCount();
                                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                                // No request is made once the list holds totalClients
                                // items, for example 20 of 20 clients.
                                if (totalItemCount < totalClients) {
                                    // Loads when the last loaded row is on screen; with 5 rows
                                    // visible from position 15 and 20 loaded, 5 + 15 >= 20, so
                                    // page 2 is requested.
                                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                                        pageNumber = pageNumber + 1;
                                        loadClients(planId, screenType, pageNumber);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            CommonUtils.applyFontLight(this, titleText, planNameText);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void loadClients(String planId, String screenType, int pageNumber) {
        try {
            TrainerBO trainerBO = new TrainerBO(this);
            // The branch reads the field pageNumber, not the argument; both callers pass the
            // field, so they match. Page 1 gets a blocking dialog, later pages the inline loader.
            if (this.pageNumber == 1) {
                CommonUtils.showProgressWithMessage(this, "Please wait...", true);
                trainerBO.getAssignedClientPlans(planId, screenType, pageNumber);
            } else {
                loader.setVisibility(View.VISIBLE);
                trainerBO.getAssignedClientPlans(planId, screenType, pageNumber);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen drops the old rows and starts again from page 1, so the list
        // matches the server.
        clientList.clear();
        adapter.notifyDataSetChanged();
        this.pageNumber = 1;
        loadClients(planId, screenType, this.pageNumber);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Page results come back only as bus events, so replies that arrive after onStop never
        // reach this screen.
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
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(AssignPlanClientListDO clientListDO) {
        // Either indicator may be up, depending on the page, so both are cleared.
        CommonUtils.dismissProgress(this);
        loader.setVisibility(View.GONE);
        try {
           showClients(clientListDO);
        } catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void showClients(AssignPlanClientListDO clientListDO) {
        try {
            // A page with rows is appended to what is already shown; an empty page shows the empty
            // text instead.
            if (clientListDO.getClientList().size() != 0) {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(recyclerView);

                for (int i = 0; i < clientListDO.getClientList().size(); i++) {
                    this.clientList.add(clientListDO.getClientList().get(i));
                }

                adapter.notifyDataSetChanged();

                // totalClients comes from the server as text; if it isn't a number the catch
                // leaves the old total, which is 0 on the first page and so stops paging.
                this.totalClients = Integer.parseInt(clientListDO.getTotalClient());

            } else {
                emptyText.setText("No client found.");
                CommonUtils.showViews(emptyText);
                CommonUtils.hideViews(recyclerView);
            }
        } catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse responseError) {
        // Other screens share the bus, so only errors tagged with this class's name are handled
        // here.
        if (responseError.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry asks again for the current pageNumber, the page whose request
                            // failed.
                            loadClients(planId, screenType, pageNumber);
                        }
                    });
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> customerList) {
        CommonUtils.dismissProgress(this);
    }
}
