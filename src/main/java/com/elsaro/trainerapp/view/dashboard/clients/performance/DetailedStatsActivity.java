/*
 * Lists a client's logged sessions for one body part, workout type or category, along with a row
 * of sponsored items. The list can be filtered to all sessions, this week, this month, last week
 * or last month. The starting filter comes from the StatsParam extra, and the filter button opens
 * a context menu whose choice updates statsFilter and the label, then reloads. loadStats picks a
 * repository request by bodyPartId, then a non-empty categoryId, then statsType, and runs on every
 * onResume. The DetailedStatsDO passed to onSuccessEvent through EventBus fills SessionsAdapter,
 * or shows the empty message when there are no sessions. Events arrive only between onStart and
 * onStop.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.PagerSnapHelper;

import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.profile.DetailedStatsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DetailedStatsActivity extends AppCompatActivity {

    /*
        Variable Declarations
     */
    public RelativeLayout rootLayout;
    public RelativeLayout sponsoredContainer;
    public TextView emptyText;
    public TextView filterLabel;
    public Button filterButton;
    public RecyclerView sessionsList;
    public RecyclerView sponsoredList;


    /**
     * The five menu labels in display order. Each label's index is its context menu item id, and
     * onContextItemSelected maps each label to one StatsParam key.
     */
    public List<String> filterOptions = new ArrayList<>();
    /**
     * Index of the last option picked from the menu. This class writes it but never reads it.
     */
    public int selectedFilter = 0;
    public String bodyPartId;
    public String statsType;
    /**
     * Period key sent with each request: All, CurrentWeek, CurrentMonth, LastWeek or LastMonth.
     */
    public String statsFilter = "All";
    public String clientId;
    public DetailedStatsDO stats;
    public PageIndicatorView pageIndicator;
    public Intent intent;
    public ImageButton backButton;
    public String categoryId;
    public String checkInId = "";
    /**
     * makeSilentCall and performanceFlow are copied from the intent and passed unchanged to every
     * SessionsAdapter.
     */
    public boolean makeSilentCall = false;
    public boolean performanceFlow = false;
    /**
     * fromDate and toDate are sent as date bounds with every request. Nothing in this class
     * changes them from empty.
     */
    public String fromDate = "";
    public String toDate = "";
    /**
     * Index of the first visible sponsored item, updated by the scroll listener in
     * successResponse.
     */
    public int currentPage = 0;
    /**
     * Created with no looper argument while the activity is built, so posted runnables run on that
     * thread.
     */
    public Handler handler = new Handler();
    /**
     * Created once and reused. It is posted 3000 ms after a multi-item feed arrives and removed in
     * onDestroy.
     */
    public Runnable scrollRunnable;

    /*
        On create
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On live builds the window is flagged secure, so Android blocks screenshots and screen
        // recording of the session list.
        if(AppApplication.isLiveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_detailed_stats);

        try {
            emptyText = findViewById(R.id.tvEmptyViewMessage);
            rootLayout = findViewById(R.id.rootLayout);
            sessionsList = findViewById(R.id.recyclerView);
            LinearLayout detailsTopView = findViewById(R.id.detailsTopView);
            filterButton = findViewById(R.id.filterButton);
            filterLabel = findViewById(R.id.tvDescription);
            sponsoredContainer = findViewById(R.id.container);
            pageIndicator = findViewById(R.id.pageIndicatorView);
            sponsoredList = findViewById(R.id.rvSponsoredFeed);

            backButton  = findViewById(R.id.backButton);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Shows the menu built by onCreateContextMenu. This depends on the
            // registerForContextMenu(filterButton) call further down in onCreate.
            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openContextMenu(filterButton);
                }
            });

            /*
                Fetch variables from intent
             */
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            checkInId = intent.getStringExtra("checkInID");
            makeSilentCall = intent.getBooleanExtra("makeSilentCall", false);
            performanceFlow = intent.getBooleanExtra("performanceFlow", false);

            /*
                Fill filter options
             */
            filterOptions.add("All Sessions");
            filterOptions.add("This Week");
            filterOptions.add("This Month");
            filterOptions.add("Last Week");
            filterOptions.add("Last Month");
            TextView title = findViewById(R.id.header_text);
            title.setText("Session Details");

            /*
                Fetch body part, stats type and category from intent
             */
            bodyPartId = getIntent().getStringExtra("bodyPartId");
            // A body part id takes precedence. Type and category are read only when it is absent,
            // and otherwise stay null.
            if (bodyPartId == null) {
                statsType = getIntent().getStringExtra("type");
                categoryId = getIntent().getStringExtra("catId");
            }

            try {
                // A missing StatsParam yields null, and switching on a null String throws
                // NullPointerException, which the catch turns into the All filter. An unrecognised
                // key is kept for requests, but the label reads All Sessions.
                statsFilter = getIntent().getStringExtra("StatsParam");
                switch (statsFilter){
                    case "All":
                        filterLabel.setText("All Sessions");
                        break;
                    case "CurrentWeek":
                        filterLabel.setText("This Week");
                        break;
                    case "CurrentMonth":
                        filterLabel.setText("This Month");
                        break;
                    case "LastWeek":
                        filterLabel.setText("Last Week");
                        break;
                    case "LastMonth":
                        filterLabel.setText("Last Month");
                        break;
                    default:
                        filterLabel.setText("All Sessions");
                        break;
                }
            }
            catch (Exception ex){
                statsFilter = "All";
                filterLabel.setText("All Sessions");
                AppLog.logError(ex.getLocalizedMessage());
            }

            // Registration ties the button to onCreateContextMenu, so that openContextMenu on the
            // button has a menu to show.
            registerForContextMenu(filterButton);

            /*
                Apply fonts on views
             */
            CommonUtils.applyFontLight(this, filterLabel, filterButton);

            // successResponse only acts on a SponsoredFeedDO whose screen name equals
            // StatsSecondaryScreen, the name passed here.
            WorkoutRepository workoutRepository = new WorkoutRepository(this, getClass().getName());
            workoutRepository.loadSponsoredFeeds("StatsSecondaryScreen", clientId);

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /*
        function to create context menu with list of items
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item ids are the list indexes 0 to 4, in filterOptions order.
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select An Option");
        for (int i = 0; i < filterOptions.size(); i++) {
            menu.add(Menu.NONE, i, Menu.NONE, filterOptions.get(i));
        }
    }

    /*
        on context menu item selected
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The choice is found by its title, not its id. An unknown title, or the filter already
        // shown on the label, returns false, so picking the current filter does not reload.
        String itemClicked = (String) item.getTitle();
        int itemIndex = Arrays.asList(filterOptions.toArray()).indexOf(itemClicked);
        if (itemIndex == -1) return false;
        if (itemClicked.equals(filterLabel.getText().toString()))
            return false;

        selectedFilter = itemIndex;
        if (itemIndex == -1) {
            itemIndex = 0;
            selectedFilter = itemIndex;
        }

        // Maps the label back to its key, so "Last Week" becomes LastWeek. The label then shows
        // the choice and the list reloads.
        String param = filterOptions.get(itemIndex);

        /*
            Update stats filter
         */
        switch (param) {
            case "All Sessions":
                statsFilter = "All";
                break;
            case "This Week":
                statsFilter = "CurrentWeek";
                break;
            case "This Month":
                statsFilter = "CurrentMonth";
                break;
            case "Last Week":
                statsFilter = "LastWeek";
                break;
            case "Last Month":
                statsFilter = "LastMonth";
                break;
        }
        filterLabel.setText(param);
        /*
            Load stats for selected filters
         */
        loadStats();
        // Returning true marks the menu selection as handled.
        return true;
    }

    /*
        function to load stats
     */
    public final void loadStats() {
        // Request choice, in order: a body part id wins; otherwise a non-null, non-empty category
        // id; otherwise the type, which is null when the intent had neither.
        ProfileRepository profileRepository = new ProfileRepository(this);
        if (bodyPartId != null) {
            profileRepository.loadDetailedStats(bodyPartId, statsFilter, clientId, fromDate, toDate);
        } else {
            if ((categoryId != null) && !(categoryId.isEmpty())) {
                profileRepository.loadCategoryWiseStats(categoryId, statsFilter, clientId, fromDate, toDate);
            } else {
                profileRepository.loadDetailedWorkoutStats(statsType, statsFilter, clientId, fromDate, toDate);
            }
        }
        // The dialog opened here is closed by onSuccessEvent, a matching onErrorEvent or
        // onDestroy.
        CommonUtils.showProgressWithMessage(this, "Please wait...", true);
    }

    /*
        On destroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open from loadStats and cancels the pending
        // auto-scroll, so it cannot fire on a destroyed screen.
        CommonUtils.dismissProgress(this);
        if(scrollRunnable!=null){
            handler.removeCallbacks(scrollRunnable);
        }
    }

    /*
        On resume
    */
    @Override
    public void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate. Each later return to the screen
        // reloads with the current filter.
        loadStats();
    }

    /*
        On start
     */
    @Override
    public void onStart() {
        super.onStart();
        // Subscribing only while started means results posted while the screen is stopped are not
        // delivered here.
        EventBus.getDefault().register(this);
    }

    /*
        On stop
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /*
        Event bus callback -> on error response
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Only errors tagged with this class's name are handled. A matching error hides the
        // progress and shows a long snackbar.
        if (errorResponse.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbar(rootLayout, "Failed to load data", Snackbar.LENGTH_LONG);
        }
    }

    /*
        Event bus callback -> on success response
     */
    @Subscribe
    public void onSuccessEvent(DetailedStatsDO stats) {
        // The response is kept in stats, and the list and adapter are rebuilt on each response.
        // There is no class-name check, so any DetailedStatsDO posted while the screen is started
        // is shown.
        CommonUtils.dismissProgress(this);
        this.stats = stats;
        try {
            sessionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            SessionsAdapter sessionsAdapter = new SessionsAdapter(this.stats.getBodyPartSessionsLog(), this, clientId, makeSilentCall, performanceFlow);
            sessionsList.setAdapter(sessionsAdapter);
            sessionsList.setNestedScrollingEnabled(false);
            // The list is shown and the empty message hidden first, then the two are swapped when
            // the session log has no entries.
            CommonUtils.showViews(sessionsList);
            CommonUtils.hideViews(emptyText);
            if (this.stats.getBodyPartSessionsLog().size() == 0) {
                CommonUtils.hideViews(sessionsList);
                CommonUtils.showViews(emptyText);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /*
        Sessions adapter
     */
    public class SessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        /**
         * Session logs shown one per row. The list is used as given, so its size sets the row
         * count.
         */
        public List<DetailedStatsDO.BodyPartSessionsLog> list;
        public Context context;
        public String clientId;
        public boolean makeSilentCall = false;
        public boolean performanceFlow = false;
        /**
         * The screen hosting this adapter, read by SessionClickListener.
         */
        public DetailedStatsActivity activity = DetailedStatsActivity.this;

        /*
            Adapter constructor
         */
        public SessionsAdapter(List<DetailedStatsDO.BodyPartSessionsLog> list, Context context, String clientId, boolean makeSilentCall, boolean performanceFlow){
            this.list = list;
            this.context = context;
            this.clientId = clientId;
            this.makeSilentCall = makeSilentCall;
            this.performanceFlow = performanceFlow;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /*
            function to return view of viewholder
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // The row is inflated with the parent for layout params but not attached, which
            // RecyclerView requires.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sessions_row, parent, false);
            return new LogViewHolder(itemView);
        }

        /*
            function to bind session log on view holder
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // A failure while binding one row is logged and leaves that row partly filled, without
            // stopping the rest of the list.
            LogViewHolder logViewHolder = (LogViewHolder)holder;
            try{
                // A non-empty description is shown; otherwise the row falls back to the log date.
                if(!list.get(position).getDescription().isEmpty()){
                    logViewHolder.descriptionView.setText(list.get(position).getDescription());
                }
                else{
                    logViewHolder.descriptionView.setText(list.get(position).getLogDate());
                }

                // An empty title falls back to the regular_session string. Otherwise the first
                // letter is upper-cased, so "upper body" becomes "Upper body" and "a" becomes "A".
                if(!list.get(position).getTitle().isEmpty()){
                    logViewHolder.titleView.setText(list.get(position).getTitle().substring(0, 1).toUpperCase() +list.get(position).getTitle().substring(1));
                    CommonUtils.showViews(logViewHolder.titleView);
                }
                else{
                    CommonUtils.showViews(logViewHolder.titleView);
                    logViewHolder.titleView.setText(DetailedStatsActivity.this.getResources().getString(R.string.regular_session));
                }

                // The tag is reset on every bind, so a recycled row carries its current position.
                // A new listener is attached each time.
                logViewHolder.containerView.setTag(position);
                logViewHolder.containerView.setOnClickListener(new SessionClickListener(this));
            }
            catch (Exception ex){
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        /*
            View holder
         */
        public class LogViewHolder extends RecyclerView.ViewHolder{
            /**
             * Views are found once per holder, and fonts are applied with the adapter's context,
             * so binding only sets text.
             */
            public TextView titleView;
            public TextView descriptionView;
            public RelativeLayout containerView;

            public LogViewHolder(View itemView){
                super(itemView);
                titleView = itemView.findViewById(R.id.title);
                descriptionView = itemView.findViewById(R.id.tvDate);
                containerView = itemView.findViewById(R.id.container);

                CommonUtils.applyFontLight(context, titleView);
                CommonUtils.applyFontRegular(context, descriptionView);
            }
        }
    }

    /**
     * Same handling as the primary stats screen, but for feeds tagged StatsSecondaryScreen.
     */
    @Subscribe
    public void successResponse(SponsoredFeedDO sponsoredFeedDO) {
        try{
            if(!sponsoredFeedDO.getScreenName().equals("StatsSecondaryScreen")){
                return;
            }
            // A null or empty feed hides the sponsored area. One item shows it without the
            // indicator, and two or more items add paging and auto-scroll.
            if(sponsoredFeedDO.getSponsoredFeed()!=null && sponsoredFeedDO.getSponsoredFeed().size()>0){
                CommonUtils.showViews(sponsoredContainer);
                sponsoredList.setLayoutManager(new LinearLayoutManager(DetailedStatsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                BlogsAdapter adapter = new BlogsAdapter(DetailedStatsActivity.this, sponsoredFeedDO.getSponsoredFeed(),true, 0,false, clientId, checkInId);
                sponsoredList.setAdapter(adapter);
                if(sponsoredFeedDO.getSponsoredFeed().size()>1){
                    CommonUtils.showViews(pageIndicator);
                    sponsoredList.setItemAnimator(new DefaultItemAnimator());
                    // The snap helper stops each fling on one item, so the first visible position
                    // matches one indicator dot.
                    new PagerSnapHelper().attachToRecyclerView(sponsoredList);
                    pageIndicator.setCount(adapter.getItemCount());
                    sponsoredList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // The first visible item index selects the dot. For example, snapping
                            // to the second card selects dot 1.
                            currentPage = ((LinearLayoutManager)(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPage);
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                                currentPage = ((LinearLayoutManager)(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPage);
                            }
                        }
                    });
                    // An earlier post is removed first, so only one auto-scroll stays pending. The
                    // runnable is built once and reused.
                    if(scrollRunnable!=null){
                        handler.removeCallbacks(scrollRunnable);
                    }
                    if(scrollRunnable == null){
                        scrollRunnable = new DetailedStatsAutoScroller(this);
                    }
                    handler.postDelayed(scrollRunnable, 3000);
                }
                else{
                    CommonUtils.hideViews(pageIndicator);
                }
            }
            else{
                CommonUtils.hideViews(sponsoredContainer);
            }
        }
        catch (Exception ex){
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


}
