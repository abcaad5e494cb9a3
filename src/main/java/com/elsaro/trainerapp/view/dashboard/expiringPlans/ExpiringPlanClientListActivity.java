/*
 * Lists clients whose workout or diet plans expire in a date range, by default today through seven
 * days ahead, with paging, search, tabs and a date filter. Every change of tab, search text or
 * dates clears the shared clients list, resets currentPage to 1 and calls fetchClients.
 * fetchClients cancels any held expiring-plans call before asking ClientRepository for the page.
 * Results arrive in onExpiringPlansLoaded, which appends to the list, records totalCount and
 * updates the empty and date-range views, while onError offers a retry of the same page. Scrolling
 * to the bottom asks for the next page while fewer than totalCount clients are loaded.
 */
package com.elsaro.trainerapp.view.dashboard.expiringPlans;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.ExpiringPlanClientListDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.expiringPlans.bottomSheet.ExpiringPlanBottomSheet;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;

/**
 * The client-form, deletion, edit and app-link callbacks are empty here; the screen acts only on
 * the expiring-plans result and on onError.
 */
public class ExpiringPlanClientListActivity extends AppCompatActivity implements View.OnClickListener, ExpiringPlanBottomSheet.ExpiringPlanSelectionListener, ClientRepository.ClientCallback {

    public LinearLayout errorLayout;
    public ImageButton backButton;
    public TextView titleText;
    public ImageView filterButton;
    public TabLayout tabLayout;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public NestedScrollView scrollView;
    public SpinKitView progressView;


    public ExpiringPlanClientAdapter adapter;
    public LinearLayoutManager layoutManager;
    //Reset when list changes or tab change
    public int currentPage = 1;
    /**
     * This is the server-reported total for the current query, parsed from the last non-empty
     * page; paging stops once the loaded count reaches it.
     */
    public int totalCount;

    /**
     * The adapter holds this same list. Each new query clears it in place, and each loaded page is
     * appended to it.
     */
    public ArrayList<ExpiringPlanClientListDO.TrainerClient> clients = new ArrayList<>();

    /**
     * startDate and endDate are yyyy-MM-dd values passed to the repository. The display pair holds
     * the same dates as dd MMM, yyyy for the range label and the filter sheet. An empty string
     * marks that side as unset, which changes the label wording.
     */
    public String startDate = "";
    public String displayStartDate = "";
    public String endDate = "";
    public String displayEndDate = "";
    public String searchQuery = "";
    /**
     * Either WORKOUT or DIET, set by the selected tab and sent with every fetch.
     */
    public String planType = "WORKOUT";

    public RelativeLayout dateRangeLayout;
    public TextView clearFilterText;
    public TextView dateRangeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expiring_plan_client_list);

        try {

            errorLayout = findViewById(R.id.errorLayout);
            LinearLayout layout = findViewById(R.id.layout);

            backButton = findViewById(R.id.backButton);
            titleText = findViewById(R.id.titleText);
            filterButton = findViewById(R.id.filterButton);
            LinearLayout linearFilter = findViewById(R.id.linearFilter);
            CardView filterCard = findViewById(R.id.filterCard);
            tabLayout = findViewById(R.id.tabLayout);
            searchEditText = findViewById(R.id.searchEditText);
            dateRangeLayout = findViewById(R.id.dateRangeLayout);
            clearFilterText = findViewById(R.id.clearFilterText);
            dateRangeText = findViewById(R.id.dateRangeText);
            scrollView = findViewById(R.id.scrollView);
            emptyText = findViewById(R.id.emptyText);
            recyclerView = findViewById(R.id.recyclerView);
            progressView = findViewById(R.id.progressView);

            /**
             * Set Components
             */
            backButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            clearFilterText.setOnClickListener(this);
            // Both tabs are added before the selection listener is registered further down, so
            // adding them starts no fetch; the first load is the explicit call once the dates are
            // set.
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lbl_workout_tab_name)));
            tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.lbl_diet_tab_name)));
            // The list, empty text, range label and filter button stay hidden until a response
            // arrives; onExpiringPlansLoaded shows the filter button.
            CommonUtils.hideViews(dateRangeLayout, recyclerView, emptyText, filterButton);
            setupRecyclerView();
            Date currentDate = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM, yyyy");
            startDate = sdf.format(currentDate);
            displayStartDate = sdf2.format(currentDate);

            // Adding 7 to DAY_OF_YEAR through Calendar rolls over into the next month or year when
            // needed.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            calendar.add(Calendar.DAY_OF_YEAR, 7);
            endDate = sdf.format(calendar.getTime());
            displayEndDate = sdf2.format(calendar.getTime());

            fetchClients(planType, startDate, endDate, currentPage, searchQuery);

            /**
             * Pagination Handling
             */
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // on scroll change we are checking when users scroll as bottom.
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // The bottom is reached when scrollY is at least the content height minus
                        // the viewport height. Requiring scrollY > oldScrollY ignores upward
                        // scrolls and repeated events at the same offset.
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                                scrollY > oldScrollY) {

                            // The next page is requested when the first visible position plus the
                            // visible child count covers every loaded item. For example, with 10
                            // items loaded, position 0 first and 10 children laid out, 0 + 10 >=
                            // 10, so a fetch is made.
                            int visibleItemCount = layoutManager.getChildCount();
                            int lastItem = layoutManager.getItemCount();
                            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                            // More pages are requested only while the loaded count is below
                            // totalCount; totalCount stays 0 until a non-empty page
                            // arrives, so no paging happens before that.
                            if (lastItem < totalCount) {
                                if ((visibleItemCount + pastVisiblesItems) >= lastItem) {

                                    // currentPage is increased before the request, so onError's
                                    // retry and the page-1 empty check both refer to the page
                                    // being fetched.
                                    currentPage++;
                                    fetchClients(planType, startDate, endDate, currentPage, searchQuery);
                                }
                            }
                        }
                    }
                }
            });

            /**
             * Handle Tab Selection
             */
            TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // The tab is identified by comparing its label with the workout string
                    // resource; any other tab is treated as DIET.
                    if (tab.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.lbl_workout_tab_name))) {

                        CommonUtils.hideViews(emptyText, recyclerView);

                        planType = "WORKOUT";
                        // Clearing and notifying before the fetch empties the list at once, so
                        // rows of the previous plan type don't stay on screen while the new page
                        // loads.
                        clients.clear();
                        adapter.notifyDataSetChanged();

                        currentPage = 1;
                        fetchClients(planType, startDate, endDate, currentPage, searchQuery);
                        // The RecyclerView then gets a new adapter and layout manager over the
                        // same clients list.
                        setupRecyclerView();


                    } else {

                        CommonUtils.hideViews(emptyText, recyclerView);

                        planType = "DIET";
                        clients.clear();
                        adapter.notifyDataSetChanged();

                        currentPage = 1;
                        fetchClients(planType, startDate, endDate, currentPage, searchQuery);
                        setupRecyclerView();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };

            /**
             * Add TabLayout Listener
             */
            tabLayout.addOnTabSelectedListener(onTabSelectedListener);


            /**
             * Search EditText Handling
             */
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // A single character changes nothing. The query applies from two characters
                    // on, and an emptied box fetches without a query. Each qualifying keystroke
                    // starts a new page-1 fetch, and fetchClients cancels any call still held in
                    // ClientRepository.expiringPlansCall.
                    if (charSequence.length() >= 2) {
                        searchQuery = String.valueOf(charSequence);

                        clients.clear();
                        adapter.notifyDataSetChanged();

                        currentPage = 1;
                        fetchClients(planType, startDate, endDate, currentPage, searchQuery);

                    } else if (charSequence.length() == 0) {

                        searchQuery = "";

                        clients.clear();
                        adapter.notifyDataSetChanged();

                        currentPage = 1;
                        fetchClients(planType, startDate, endDate, currentPage, searchQuery);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the progress view, cancels and clears any call in the static
     * ClientRepository.expiringPlansCall, then starts a load whose result comes back to
     * onExpiringPlansLoaded or onError. The arguments pass through unchanged, so callers choose
     * which fields to send.
     */
    public final void fetchClients(String planType, String startDate, String endDate, int pageNumber, String searchQuery) {

        try {

            CommonUtils.showViews(progressView);

            ClientRepository clientRepository = new ClientRepository(this);
            //Cancel the ongoing API call if any
            Call<BaseResponseDO> ongoingCall = ClientRepository.expiringPlansCall;
            if (ongoingCall != null) {
                ongoingCall.cancel();
                ClientRepository.expiringPlansCall = null;
            }
            // The listener is set before loadExpiringPlans so that the response is delivered to
            // this activity.
            clientRepository.listener = this;

            clientRepository.loadExpiringPlans(planType, startDate, endDate, pageNumber, searchQuery);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }


    /**
     * Builds a new adapter and a vertical layout manager over the shared clients list; the scroll
     * listener's paging check reads whichever layoutManager was set last. Nested scrolling is
     * turned off so that the outer NestedScrollView scrolls, and its scroll events drive paging.
     */
    public final void setupRecyclerView() {

        try {

            adapter = new ExpiringPlanClientAdapter(this, clients);
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);

        } catch (Exception e) {

            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Offers a RETRY action that refetches currentPage with the current plan type, dates and
     * query; clients already loaded stay in the list.
     */
    @Override
    public void onError(final String message) {

        CommonUtils.hideViews(progressView);

        try {

            CommonUtils.showSnackbarWithAction(errorLayout, "Unable to load data", Snackbar.LENGTH_LONG,
                    "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fetchClients(planType, startDate, endDate, currentPage, searchQuery);
                        }
                    });
        } catch (Exception e) {

            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClientDeleted(BaseResponseDO response) {

    }

    @Override
    public void onCustomerFormLoaded(CustomerFormDetailsDO formDetailsDO) {

    }

    @Override
    public void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO formDetailsDO) {

    }


    @Override
    public void onAppLinkSent(BaseResponseDO response) {

    }

    @Override
    public void onPhysioFormSaved(BaseResponseDO response) {

    }

    @Override
    public void onClientEdited(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onExpiringPlansLoaded(ExpiringPlanClientListDO clientListDO) {

        // Called for every response of a fetch, including pages after the first.
        CommonUtils.hideViews(progressView);

        try {

            CommonUtils.showViews(filterButton);
            // clearFilterText is hidden on every load, including loads after a date filter was
            // applied.
            CommonUtils.hideViews(clearFilterText);

            //Show display dates
            if (displayStartDate != null && !displayStartDate.equalsIgnoreCase("")
                    && displayEndDate != null && !displayEndDate.equalsIgnoreCase("")) {

                CommonUtils.showViews(dateRangeLayout);
                dateRangeText.setText("Showing from " + displayStartDate + " to " + displayEndDate);

            } else if (displayStartDate != null && !displayStartDate.equalsIgnoreCase("")) {

                CommonUtils.showViews(dateRangeLayout);
                dateRangeText.setText("Showing onwards " + displayStartDate);

            } else if (displayEndDate != null && !displayEndDate.equalsIgnoreCase("")) {

                CommonUtils.showViews(dateRangeLayout);
                dateRangeText.setText("Showing before " + displayEndDate);

            } else {
                CommonUtils.hideViews(dateRangeLayout);
            }

            // An empty page shows the empty text only on page 1; an empty later page leaves the
            // rows already shown untouched.
            if (clientListDO.getTrainerClient().size() == 0) {

                if (currentPage == 1) {
                    CommonUtils.hideViews(recyclerView);
                    CommonUtils.showViews(emptyText);
                }
            } else {

                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(recyclerView);

                // The total arrives as a string. A non-numeric value throws NumberFormatException,
                // which the catch below logs, and that page is then not appended.
                totalCount = Integer.parseInt(clientListDO.getTotalCount());
                clients.addAll(clientListDO.getTrainerClient());
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {

        // These cases match the three views that registered this activity as click listener in
        // onCreate.
        switch (v.getId()) {

            case R.id.backButton:
                finish();
                break;

            case R.id.filterButton:

                // The sheet receives the current dates, both display and API forms, through static
                // fields set before it is shown.
                String startDate = this.displayStartDate;
                String selectedStartDate = this.startDate;
                String endDate = this.displayEndDate;
                String selectedEndDate = this.endDate;

                ExpiringPlanBottomSheet.startDateValue = startDate;
                ExpiringPlanBottomSheet.selectedStartDate = selectedStartDate;
                ExpiringPlanBottomSheet.endDateValue = endDate;
                ExpiringPlanBottomSheet.selectedEndDate = selectedEndDate;

                ExpiringPlanBottomSheet expiringPlanBottomSheet = new ExpiringPlanBottomSheet();
                expiringPlanBottomSheet.show(getSupportFragmentManager(), "");
                break;

            case R.id.clearFilterText:

                // Dates are blanked and the list is refetched from page 1 without a date range.
                this.displayStartDate = "";
                this.startDate = "";
                this.displayEndDate = "";
                this.endDate = "";

                clients.clear();
                adapter.notifyDataSetChanged();

                CommonUtils.hideViews(emptyText, recyclerView);

                currentPage = 1;
                fetchClients(planType, this.startDate, this.endDate, currentPage, searchQuery);
                break;

        }
    }

    /**
     * Takes each date in two forms, display and API-ready, stores them in the matching fields, and
     * restarts from page 1 with the current plan type and search query.
     */
    public void applyDateFilter(String startDate, String apiReadyStartDate, String endDate, String apiReadyEndEate) {

        try {

            this.displayStartDate = startDate;
            this.startDate = apiReadyStartDate;
            this.displayEndDate = endDate;
            this.endDate = apiReadyEndEate;

            // The old results are dropped and the list and empty text are hidden, so only the
            // response for the new range is shown.
            clients.clear();
            adapter.notifyDataSetChanged();

            CommonUtils.hideViews(emptyText, recyclerView);

            currentPage = 1;
            fetchClients(planType, this.startDate, this.endDate, currentPage, searchQuery);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
