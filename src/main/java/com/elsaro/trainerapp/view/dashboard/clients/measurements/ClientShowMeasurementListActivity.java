/*
 * Shows one client's measurements either as graphs or as a paged log, and lets the trainer delete
 * a log entry or open the add, reminder and comparison screens. Every request goes through
 * loadMeasurements, whose mode string picks a paged log fetch, a graph fetch or a delete. The
 * results arrive later as EventBus events, handled by the onSuccessEvent overloads and
 * onErrorEvent. The page, listMode, selectedMeasurementId and measurements fields are shared by
 * the tab listener, the scroll pager, onResume and those handlers. Events are received only
 * between onStart and onStop, and onResume makes the first load for whichever tab is selected.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.measurement.ClientsShowMeasurementDO;
import com.elsaro.trainerapp.model.clients.measurement.ShowMeasurementGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.GraphAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter.MeasurementsAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.measurements.sheet.ImageViewerSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.DeleteMeasurementCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.MeasurementGraphCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientShowMeasurementListActivity extends AppCompatActivity implements View.OnClickListener, MeasurementsAdapter.MeasurementsListener, ImageViewerSheet.ImageViewerListener {
    public ClientRepository presenter;
    public TextView titleText, nameText, emptyText, addButton, compareButton;
    public ImageView reminderButton;
    public ImageButton backButton;
    public RecyclerView logList, graphList;
    public TabLayout tabLayout;
    public SpinKitView loadingView;
    public NestedScrollView scrollView;
    public LinearLayout  actionLayout;
    public RelativeLayout rootLayout;

    public MeasurementsAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Read from the launching Intent's extras in onCreate; clientType decides whether the add and
     * compare action row is shown.
     */
    public String clientId
            ,clientName,clientType;

    /**
     * page is the 1-based log page last requested. totalCount is the server's total row count,
     * parsed from each non-empty log response. selectedTab is the tab index that onResume
     * restores.
     */
    public int page = 1,totalCount,selectedTab;
    /**
     * True while a log page request is in flight, so scrolling does not start another one.
     */
    public boolean pageLoading = false;
    public GraphAdapter graphAdapter;
    /**
     * Cached graph response; while it holds graphs, selecting the Graph tab again shows them
     * without a new request.
     */
    public ShowMeasurementGraphDO graphData;
    /**
     * Log rows gathered across pages; it is cleared before every reload from page 1 so that the
     * same page is not appended twice.
     */
    public ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements;
    public Intent intent;
    /**
     * Id of the measurement chosen for deletion; it is passed on every loadMeasurements call but
     * is read only in delete mode.
     */
    public String selectedMeasurementId = "";
    /**
     * An empty string means log mode and "graph" means graph mode; loadMeasurements treats any
     * other value as a delete request.
     */
    public String listMode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Block screenshots and screen recording
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_measurements_list);

        try {
            rootLayout = findViewById(R.id.root_layout);
            titleText = findViewById(R.id.title_text);
            nameText = findViewById(R.id.name_text);
            actionLayout = findViewById(R.id.action_layout);
            addButton = findViewById(R.id.add_button);
            compareButton = findViewById(R.id.compare_button);
            emptyText = findViewById(R.id.empty_text);
            backButton = findViewById(R.id.back_button);
            logList = findViewById(R.id.log_list);
            scrollView = findViewById(R.id.scroll_view);
            loadingView = findViewById(R.id.loading_view);
            graphList = findViewById(R.id.graph_list);
            tabLayout = findViewById(R.id.tab_layout);
            reminderButton = findViewById(R.id.reminder_button);


            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
            compareButton.setOnClickListener(this);
            reminderButton.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            clientType = intent.getStringExtra("clientType");

            // "OPT" hides the add and compare row and "MPT" or "GT" shows it; any other type
            // leaves the visibility set in the layout.
            if (clientType.equalsIgnoreCase("OPT")) {
                actionLayout.setVisibility(View.GONE);
            } else if (clientType.equalsIgnoreCase("MPT") || clientType.equalsIgnoreCase("GT")) {
                actionLayout.setVisibility(View.VISIBLE);
            }

            TabLayout.Tab graphTab = tabLayout.newTab();
            graphTab.setText("Graph");
            tabLayout.addTab(graphTab);
            TabLayout.Tab logTab = tabLayout.newTab();
            logTab.setText("Log");
            tabLayout.addTab(logTab);
            if (AppPrefs.getInstance().getString("TRAINER_ID", "").equalsIgnoreCase("1431")) {
                CommonUtils.hideViews(tabLayout);
            }

            // Graph was added first and TabLayout selects the first tab added, so this starts at 0
            // until the user switches tabs.
            selectedTab = tabLayout.getSelectedTabPosition();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    selectedTab = tabLayout.getSelectedTabPosition();

                    // Picks the branch by tab text, not position. The Graph branch hides the log
                    // views and reuses graphData when it has entries; otherwise it fetches the
                    // graphs.
                    if (tab.getText().toString().trim().equalsIgnoreCase("Graph")) {
                        CommonUtils.hideViews(emptyText,logList);
                        listMode = "graph";
                        if (graphData != null && graphData.getMeasurementGraphs().size() > 0) {
                            CommonUtils.showViews(graphList);
                        } else {
                            listMode = "graph";
                            loadMeasurements(clientId, page,listMode,selectedMeasurementId);
                        }

                    } else {
                        listMode = "";
                        CommonUtils.hideViews(emptyText, graphList);
                        // The Log branch shows the list if rows are already loaded; otherwise it
                        // resets to page 1 and fetches.
                        if (measurements != null && measurements.size() > 0) {
                            CommonUtils.showViews(logList);
                        } else {
                            measurements.clear();
                            listMode = "";
                            page = 1;
                            loadMeasurements(clientId, page,listMode,selectedMeasurementId);
                        }

                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }
            });


            measurements = new ArrayList<>();
            // onFilterApplied is the delete path: it stores the row id in selectedMeasurementId
            // and asks for confirmation through DeleteConfirmListener. The other callbacks do
            // nothing here.
            adapter = new MeasurementsAdapter(this, measurements, clientId, clientName,clientType, new ItemActionListener() {
                @Override
                public void onItemChosen(View view, int position, String apiId, int type) {

                }

                @Override
                public void onFilterApplied(View view, String id, String tag) {

                    selectedMeasurementId = id;

                    CommonUtils.showConfirmDialogWithOptions(ClientShowMeasurementListActivity.this, "Are you sure you want to delete this measurement?", "Delete", "Yes",
                            "No",
                            new DeleteConfirmListener(ClientShowMeasurementListActivity.this), true, false);

                }


                @Override
                public void onAdvancedFilter(View view, String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, int action, String image) {
                }

                @Override
                public void onItemToggled(View view, String id, String imagePath, boolean isValue5Completed) {
                }

            },this);
            logList.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            logList.setLayoutManager(layoutManager);
            logList.setHasFixedSize(true);

            CommonUtils.applyFontLight(this, titleText, nameText, addButton, compareButton);

            // Load the next page when scrolled to the bottom of the list
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The scroll view's last child holds the content, and diff reaches 0 at its
                    // end. Example: 3000 px of content in a 1000 px viewport is at the bottom when
                    // scrollY is 2000, which gives a diff of 0.
                    View view = v.getChildAt(v.getChildCount() - 1);
                    if (view != null) {
                        int diff = scrollY - (view.getMeasuredHeight() - v.getMeasuredHeight());
                        if (diff >= 0) {
                            // Only downward scrolls trigger paging.
                            if (scrollY > oldScrollY) {
                                int visibleItemCount = layoutManager.getChildCount();
                                int totalItemCount = layoutManager.getItemCount();
                                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                // Stops paging once all totalCount rows are in the list. With a
                                // totalCount of 25, the loading ends when 25 rows are loaded.
                                // Before the first response totalCount is 0, so no page is loaded.
                                // No page is requested while a page load is still in flight.
                                if (totalItemCount < totalCount) {
                                    // Example: with 10 rows loaded, the first visible at position
                                    // 4 and 6 children laid out, 4 + 6 >= 10, so page goes from 1
                                    // to 2 and that page is requested in log mode.
                                    if (!pageLoading && visibleItemCount + firstVisibleItem >= totalItemCount) {
                                        listMode = "";
                                        page++;
                                        loadMeasurements(clientId, page,listMode,selectedMeasurementId);
                                    }
                                }
                            }
                        }
                    }
                }
            });


            if (AppApplication.runningEnabled) {
                CommonUtils.hideViews(reminderButton,compareButton,tabLayout);
            }
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Dispatches on mode. Log mode sets pageLoading and shows a blocking progress dialog for page
     * 1, or the inline spinner for later pages; onSuccessEvent later hides whichever one matches
     * page. Graph and delete modes both show a progress dialog and enqueue calls on
     * ClientRepository.clientApi with callbacks that hold presenter. page matters only in log mode
     * and measurementId only in delete mode.
     */
    public final void loadMeasurements(String clientId, int page,String mode,String measurementId) {
        try {
            emptyText.setVisibility(View.GONE);
            // A new ClientRepository bound to this activity is built on every call.
            presenter = new ClientRepository(this);
            if(mode.equalsIgnoreCase("")){
                pageLoading = true;
                if (page == 1) {
                    CommonUtils.showProgressWithMessage(this, "Please wait...", true);
                    presenter.getMeasurements(clientId, page);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                    presenter.getMeasurements(clientId, page);
                }
            }else if(mode.equalsIgnoreCase("graph")){
                CommonUtils.showProgressWithMessage(this, "Please wait...", true);
                ClientRepository.clientApi.showMeasurementGraph(CalculatorConstants.authToken, "application/x-www-form-urlencoded", clientId)
                        .enqueue(new MeasurementGraphCallback(presenter));
            }else{
                CommonUtils.showProgressWithMessage(this, "Please wait...", true);
                ClientRepository.clientApi.deleteMeasurement(CalculatorConstants.authToken, "application/x-www-form-urlencoded", measurementId)
                        .enqueue(new DeleteMeasurementCallback(presenter));
            }

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    /**
     * Each button opens a screen with clientId and the name shown in nameText, which the response
     * handlers fill in. The add button also passes mode addMeasurement.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                ClientShowMeasurementListActivity.this.finish();
                break;
            case R.id.reminder_button:
                intent = new Intent(this,ClientMeasurementReminderActivity.class);
                intent.putExtra("clientId",clientId);
                intent.putExtra("clientName",nameText.getText().toString());
                startActivity(intent);
                break;
            case R.id.add_button:
                intent = new Intent(this,ClientAddMeasurementActivity.class);
                intent.putExtra("clientId",clientId);
                intent.putExtra("clientName",nameText.getText().toString());
                intent.putExtra("mode","addMeasurement");
                startActivity(intent);
                break;
            case R.id.compare_button:
                intent = new Intent(this,ProgressComparisonActivity.class);
                intent.putExtra("clientId",clientId);
                intent.putExtra("clientName",nameText.getText().toString());
                startActivity(intent);
                break;
        }
    }

    
    @Override
    public void onStart() {
        super.onStart();
        // Because the activity registers here and unregisters in onStop, response events posted
        // while it is stopped are not delivered to it.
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
        // Dismisses any progress dialog still shown for a request that has not yet answered.
        CommonUtils.dismissProgress(this);
    }

    
    @Subscribe
    public void onSuccessEvent(ClientsShowMeasurementDO clientsShowMeasurementDO) {
        pageLoading = false;
        if (page == 1) {
            CommonUtils.dismissProgress(this);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        try {
            if (clientsShowMeasurementDO.getClientMeasurementsArrayList().size() != 0) {

                nameText.setText(clientName);
                CommonUtils.showViews(logList);
                // totalCount arrives as a string and is read again on every non-empty page; a
                // non-numeric value throws and is logged by the catch, and the new rows are then
                // not added.
                totalCount = Integer.parseInt(clientsShowMeasurementDO.getTotalCount());
                for (int j = 0; j < clientsShowMeasurementDO.getClientMeasurementsArrayList().size(); j++) {
                    measurements.add(clientsShowMeasurementDO.getClientMeasurementsArrayList().get(j));
                }
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    nameText.setText(clientName);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText("Measurement Not Available.");
                    adapter.notifyDataSetChanged();
                } else {
                    nameText.setText(clientName);
                    emptyText.setVisibility(View.GONE);
                }
            }

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }
    
    
    @Subscribe
    public void onSuccessEvent(ShowMeasurementGraphDO showMeasurementGraphDO) {
        CommonUtils.dismissProgress(this);
        try {
            graphData = showMeasurementGraphDO;

            nameText.setText(clientName);
            if (showMeasurementGraphDO.getMeasurementGraphs().size() > 0) {
                CommonUtils.hideViews(emptyText, logList);
                CommonUtils.showViews(graphList);
                graphAdapter = new GraphAdapter(this, showMeasurementGraphDO.getMeasurementGraphs());
                graphList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                graphList.setNestedScrollingEnabled(false);
                graphList.setHasFixedSize(true);
                graphList.setAdapter(graphAdapter);
            } else {
                emptyText.setText("No data found");
                CommonUtils.showViews(emptyText);
                CommonUtils.hideViews(graphList, logList);
            }

        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        try {
            measurements.clear();
            listMode = "";
            page = 1;
            loadMeasurements(clientId, page,listMode,selectedMeasurementId);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    @Subscribe
    public void errorResponse(ErrorResponse errorDO) {

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorDO) {
        if (errorDO.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            pageLoading = false;
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadMeasurements(clientId, page,listMode,selectedMeasurementId);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);
        tab.select();

        if (tab.getText().toString().equalsIgnoreCase("Log")) {
            CommonUtils.hideViews(graphList);
            measurements.clear();
            listMode = "";
            page = 1;
            loadMeasurements(clientId, page,listMode,selectedMeasurementId);
        } else {
            listMode = "graph";
            loadMeasurements(clientId, page,listMode,selectedMeasurementId);
            CommonUtils.hideViews(logList);
            CommonUtils.showViews(graphList);
        }
    }
}
