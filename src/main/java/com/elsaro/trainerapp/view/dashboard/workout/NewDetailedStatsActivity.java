/*
 * Shows a user's logged workout sessions for a body part, a category or a workout type, filtered
 * by a time period picked from a context menu on the filter button. Each resume and each filter
 * change calls loadDetailedStats, which asks ProfileRepository for data and shows a progress
 * dialog. Results come back through EventBus, which is registered in onStart and unregistered in
 * onStop: DetailedStatsDO fills the session list, ErrorResponse shows a snackbar, and
 * SponsoredFeedDO builds a paged sponsored carousel. The carousel's current page is tracked so
 * onPause can stop its video, and its auto-advance runnable is removed in onDestroy.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.rd.PageIndicatorView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.DetailedStatsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.Marker;
import com.elsaro.trainerapp.view.dashboard.others.BlogsAdapter;
import com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NewDetailedStatsActivity extends AppCompatActivity {


    /**
     * Root view used as the anchor for the error snackbar in onErrorEvent.
     */
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView, sponsoredRecyclerview;
    public Button filter_btn;
    public TextView title, description, emptyText;
    public PageIndicatorView pageIndicatorView;
    public RelativeLayout sponsored_container;
    public String type;
    public String catId;
    public TextView displayNameHeader;
    /**
     * Latest result delivered to onSuccessEvent, replaced on every successful load.
     */
    public DetailedStatsDO stats;
    public LinearLayout layoutLifetimeCheckins;
    public String userId = "";
    public ImageButton imgBack;
    /**
     * Time-filter labels shown in the context menu, in menu order; a label's position is its menu
     * item id and its selectedFilterIndex value.
     */
    public List<String> filterLabels = new ArrayList<>();
    /**
     * Position in filterLabels of the active filter; 0 is "All Sessions".
     */
    public int selectedFilterIndex = 0;
    /**
     * Period value passed to every repository call: "All", "CurrentWeek", "LastWeek",
     * "CurrentMonth" or "LastMonth", or whatever StatsParam the intent carried.
     */
    public String auditLogFilterParam = "All";
    public boolean diaryMode = false;
    public String userType = "";
    public String sessionType = "";
    public String bodyPartType = "";
    /**
     * Index of the first visible sponsored page, kept current by the carousel scroll listener and
     * read by onPause to find the page whose player must stop.
     */
    public int currentPage = 0;
    public String bodyPartId;
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the auto-advance
     * runnable runs on the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Created once on the first multi-item sponsored feed and reused after that; it is null until
     * then, which onDestroy checks.
     */
    public Runnable autoScrollRunnable;


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        String selectedMethod = (String) item.getTitle();
        // Looks the tapped menu title up among the filter labels; titles are added in the same
        // order as filterLabels, so the index is also the filter position.
        int position = Arrays.asList(filterLabels.toArray()).indexOf(selectedMethod);
        // A title not in filterLabels leaves the filter unchanged and reports the item as
        // unhandled.
        if (position == -1) {
            return false;
        }
        // Picking the filter that is already active does nothing and avoids a redundant reload.
        if (selectedFilterIndex == position) return false;
        selectedFilterIndex = position == -1 ? 0 : position;

        String newSelectedItem = filterLabels.get(selectedFilterIndex);
        // Maps the menu label to the server period value, so tapping "Last Week" gives position 3
        // and sets auditLogFilterParam to "LastWeek"; "All Sessions" falls to the default "All".
        switch (newSelectedItem) {
            case "This Week":
                auditLogFilterParam = "CurrentWeek";
                break;
            case "Last Week":
                auditLogFilterParam = "LastWeek";
                break;
            case "This Month":
                auditLogFilterParam = "CurrentMonth";
                break;
            case "Last Month":
                auditLogFilterParam = "LastMonth";
                break;
            default:
                auditLogFilterParam = "All";
                break;
        }
        filter_btn.setText(newSelectedItem);
        loadDetailedStats();
        return true;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and keeps the window content out of screen recordings and
        // the recent-apps preview, only in live builds.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.new_detailed_stats_layout);

        // Any exception while wiring views or reading extras is logged, and the activity stays
        // open with whatever was set up before the failure.
        try {
            layoutLifetimeCheckins = findViewById(R.id.layoutLifetimeCheckins);
            emptyText = findViewById(R.id.emptyText);
            contentLayout = findViewById(R.id.content);
            recyclerView = findViewById(R.id.recyclerView);
            LinearLayout card3 = findViewById(R.id.card3);
            filter_btn = findViewById(R.id.filter_btn);
            title = findViewById(R.id.title);
            description = findViewById(R.id.description);
            sponsored_container = findViewById(R.id.sponsored_container);
            pageIndicatorView = findViewById(R.id.pageIndicatorView);
            sponsoredRecyclerview = findViewById(R.id.sponsoredRecyclerview);
            displayNameHeader = findViewById(R.id.displayNameHeader);
            imgBack = findViewById(R.id.imgBack);
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            filter_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openContextMenu(filter_btn);

                }
            });
            filterLabels.add("All Sessions");
            filterLabels.add("This Week");
            filterLabels.add("This Month");
            filterLabels.add("Last Week");
            filterLabels.add("Last Month");


            userId = getIntent().getStringExtra("customerUserId");

            userType = getIntent().getStringExtra("clientType");
            bodyPartId = getIntent().getStringExtra("bodyPartId");
            // Body-part mode takes priority: type and catId are read only when no bodyPartId was
            // passed, and loadDetailedStats uses the same order.
            if (bodyPartId == null) {
                type = getIntent().getStringExtra("type");
                catId = getIntent().getStringExtra("catId");
            }
            AppLog.logError("123 " + getIntent().getStringExtra("displayName"));

            if (getIntent().getStringExtra("displayName") != null) {
                displayNameHeader.setText("Viewing logs of  " + getIntent().getStringExtra("displayName"));
                CommonUtils.showViews(displayNameHeader);
            } else {
                CommonUtils.hideViews(displayNameHeader);
            }

            if (getIntent().getStringExtra("diaryType") != null && !getIntent().getStringExtra("diaryType").equalsIgnoreCase(""))
                getIntent().getStringExtra("diaryType");

            // Diary mode is on only when flowType equals "DIARY", ignoring case.
            diaryMode = getIntent().getStringExtra("flowType") != null && getIntent().getStringExtra("flowType").equalsIgnoreCase("DIARY");

            // A missing StatsParam makes the switch on null throw NullPointerException; the catch
            // then falls back to "All" with index 0. An unknown value such as "Foo" is kept as is,
            // and the index stays 0.
            try {
                auditLogFilterParam = getIntent().getStringExtra("StatsParam");
                // Recognised values pass through unchanged and select their menu label, so that
                // picking "All Sessions" afterwards is a change and reloads.
                switch (auditLogFilterParam) {
                    case "CurrentMonth":
                        selectedFilterIndex = filterLabels.indexOf("This Month");
                        break;
                    case "LastMonth":
                        selectedFilterIndex = filterLabels.indexOf("Last Month");
                        break;
                    case "CurrentWeek":
                        selectedFilterIndex = filterLabels.indexOf("This Week");
                        break;
                    case "LastWeek":
                        selectedFilterIndex = filterLabels.indexOf("Last Week");
                        break;

                }

            } catch (Exception e) {
                auditLogFilterParam = "All";
                AppLog.logError(e.getLocalizedMessage());
            }


            // Lets openContextMenu on the filter button open the menu built in
            // onCreateContextMenu.
            registerForContextMenu(filter_btn);
            CommonUtils.applyFontLight(this, title);
            CommonUtils.applyFontBold(this, filter_btn);
            CommonUtils.applyFontMedium(this, displayNameHeader);
            CommonUtils.applyFontRegular(this, description);
            layoutLifetimeCheckins.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent checkInsIntent = new Intent(NewDetailedStatsActivity.this, TotalCheckInsActivity.class);
                    // With a body part, the check-ins screen gets that body part and display name;
                    // otherwise it gets the generic TOTAL_CHECKINS type. The user id and user type
                    // are passed in both cases.
                    if (bodyPartId != null && !bodyPartId.equals("")) {
                        checkInsIntent.putExtra("bodyPartId", getIntent().getStringExtra("bodyPartId"));
                        checkInsIntent.putExtra("displayName", getIntent().getStringExtra("displayName"));
                    } else {
                        checkInsIntent.putExtra("type", "TOTAL_CHECKINS");
                    }
                    checkInsIntent.putExtra("customerUserId", userId);
                    checkInsIntent.putExtra("userType", userType);
                    startActivity(checkInsIntent);
                }
            });

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select An Option");
        // Item ids equal label positions, but selection is matched by title in
        // onContextItemSelected.
        for (int i = 0; i < filterLabels.size(); i++) {
            menu.add(Menu.NONE, i, Menu.NONE, filterLabels.get(i));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a progress dialog still showing if the activity dies before a response
        // arrives.
        CommonUtils.dismissProgress(this);
        // Cancel the handler
        if (autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse event) {

        // EventBus delivers ErrorResponse to every registered subscriber, so only errors tagged
        // with this activity's class name are handled here.
        if (event.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbar(contentLayout, "Failed to load data", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the video in the sponsored page currently shown; a missing adapter, page view or
        // player view throws, and the exception is only logged at debug level.
        try {
            if (sponsoredRecyclerview.getAdapter().getItemCount() > 0) {
                View view = sponsoredRecyclerview.getLayoutManager().findViewByPosition(currentPage);

                PlayerView playerView = view.findViewById(R.id.player_view);

                if (playerView.getPlayer() != null) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail screen refreshes the list with the
        // current filter.
        loadDetailedStats();
    }

    public final void loadDetailedStats() {
        ProfileRepository profileRepository = new ProfileRepository(this);
        // Three request kinds, chosen in order: a body part id wins, then a non-empty category id,
        // then the workout type.
        if (bodyPartId != null) {
            profileRepository.loadDetailedStats(bodyPartId, auditLogFilterParam, userId, sessionType, bodyPartType);
        } else {
            if (catId != null && !catId.isEmpty()) {
                profileRepository.loadCategoryWiseStats(catId, auditLogFilterParam, userId, sessionType, bodyPartType);
            } else
                profileRepository.loadDetailedWorkoutStats(type, auditLogFilterParam, userId, sessionType, bodyPartType);

        }
        // The progress dialog is shown after the request is issued; onSuccessEvent, onErrorEvent
        // or onDestroy dismisses it.
        CommonUtils.showProgressWithMessage(NewDetailedStatsActivity.this, "Please wait...", true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribers receive events only between onStart and onStop, so a response that arrives
        // while the activity is stopped is not handled here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(DetailedStatsDO event) {
        CommonUtils.dismissProgress(this);
        stats = event;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // A new adapter is built on each result, replacing the old list instead of updating it.
        BodyPartSessionsAdapter bodyPartSessionsAdapter = new BodyPartSessionsAdapter(stats.getBodyPartSessionsLog(), this, diaryMode, userType);
        recyclerView.setAdapter(bodyPartSessionsAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        CommonUtils.showViews(recyclerView);
        CommonUtils.hideViews(emptyText);
        // An empty log swaps the list for the empty-state text; otherwise the two lines above have
        // already made the list visible.
        if (stats.getBodyPartSessionsLog().size() == 0) {
            CommonUtils.hideViews(recyclerView);
            CommonUtils.showViews(emptyText);
        }


    }


    /**
     * Inner (non-static) adapter, so it can use the activity's resources and be passed to
     * WorkoutItemClickListener along with each row's position tag.
     */
    public class BodyPartSessionsAdapter extends RecyclerView.Adapter<BodyPartSessionsAdapter.SessionViewHolder> {
        public Context context;
        public NewDetailedStatsActivity activity = NewDetailedStatsActivity.this;


        public boolean diaryMode = false;
        public String userType = "";
        public List<DetailedStatsDO.BodyPartSessionsLog> sessions;

        public BodyPartSessionsAdapter(List<DetailedStatsDO.BodyPartSessionsLog> sessions, Context context, boolean diaryMode, String userType) {
            this.sessions = sessions;
            this.context = context;
            this.diaryMode = diaryMode;
            this.userType = userType;
        }

        @Override
        public BodyPartSessionsAdapter.SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_detailed_stats_item, parent, false);
            return new BodyPartSessionsAdapter.SessionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BodyPartSessionsAdapter.SessionViewHolder holder, int position) {


            try {
                // An empty description falls back to the log date. An empty title falls back to
                // the generic workout-session string and hides the arrow. A null field throws, and
                // the catch leaves the row only partly bound.
                if (!sessions.get(position).getDescription().isEmpty()) {
                    holder.description.setText(sessions.get(position).getDescription());
                } else {
                    holder.description.setText(sessions.get(position).getLogDate());
                }

                if (!sessions.get(position).getTitle().isEmpty()) {
                    holder.title.setText(sessions.get(position).getTitle());
                    CommonUtils.showViews(holder.title);
                    CommonUtils.showViews(holder.arrow);
                } else {
                    CommonUtils.showViews(holder.title);
                    holder.title.setText(getResources().getString(R.string.workout_session));
                    CommonUtils.hideViews(holder.arrow);
                }

                // The position is stored as the tag so one listener type can tell which session
                // was tapped.
                holder.container.setTag(position);
                holder.container.setOnClickListener(new WorkoutItemClickListener(this));


            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }


        }

        @Override
        public int getItemCount() {
            return sessions.size();
        }

        public class SessionViewHolder extends RecyclerView.ViewHolder {

            public TextView title, description;
            public RelativeLayout container;
            public ImageView arrow;


            public SessionViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.title);
                description = view.findViewById(R.id.description);
                container = view.findViewById(R.id.container);
                arrow = view.findViewById(R.id.arrow);
                // Fonts use the context passed to the adapter's constructor, which is this
                // activity.
                CommonUtils.applyFontLight(context, title);
                CommonUtils.applyFontRegular(context, description);
            }
        }
    }

    @Subscribe
    public void successResponse(SponsoredFeedDO event) {
        try {

            // Sponsored feeds for other screens share the same event type and are ignored here.
            if (!event.getScreenName().equals("StatsSecondaryScreen")) {
                return;
            }

            if (event.getSponsoredFeed() != null && event.getSponsoredFeed().size() > 0) {
                CommonUtils.showViews(sponsored_container);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                sponsoredRecyclerview.setLayoutManager(layoutManager);
                BlogsAdapter sponsoredAdapter = new BlogsAdapter(NewDetailedStatsActivity.this, event.getSponsoredFeed(), true, 0, false, new Marker() {
                });
                sponsoredRecyclerview.setAdapter(sponsoredAdapter);

                // Paging, the indicator and auto-advance are set up only for two or more items. A
                // single item is shown without an indicator, and an empty or null feed hides the
                // whole container.
                if (event.getSponsoredFeed().size() > 1) {
                    CommonUtils.showViews(pageIndicatorView);
                    sponsoredRecyclerview.setItemAnimator(new DefaultItemAnimator());
                    new PagerSnapHelper().attachToRecyclerView(sponsoredRecyclerview);
                    pageIndicatorView.setCount(sponsoredAdapter.getItemCount());  // specify total count of indicators

                    sponsoredRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // The indicator follows the first visible item while the list scrolls
                            // and again when it comes to rest.
                            currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicatorView.setSelection(currentPage);
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicatorView.setSelection(currentPage);
                            }
                        }

                    });

                    // Removing any pending post before posting again keeps at most one advance
                    // queued, even when a new feed arrives.
                    if (autoScrollRunnable != null) {
                        handler.removeCallbacks(autoScrollRunnable);
                    }

                    if (autoScrollRunnable == null) {
                        autoScrollRunnable = new StatsPageAdvancer(this);
                    }

                    // The first advance runs 3000 ms after the feed is shown.
                    handler.postDelayed(autoScrollRunnable, 3000);

                } else {
                    CommonUtils.hideViews(pageIndicatorView);
                }
            } else {

                CommonUtils.hideViews(sponsored_container);
            }

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

}
