/*
 * Shows a month calendar of logged workout sessions, lists the sessions of one chosen day, and
 * runs a sponsored banner carousel. onCreate reads the intent extras and wires the views. It sets
 * selectedCalendar to today, lets reloadMonth compute the month range, then calls fetchData, which
 * asks a repository for stats and shows a progress dialog. Results come back only through
 * EventBus, which is registered in onStart and unregistered in onStop: onSuccessEvent marks
 * calendar days and fills the list, onErrorEvent reports failures, and successResponse builds the
 * banners. Changing month calls reloadMonth(true), which resets the range and fetches again. The
 * activity and SessionsAdapter share one selectedSessions list.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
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
import com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class TotalCheckInsActivity extends AppCompatActivity {


    /**
     * Created with the looper of the thread that builds the activity; successResponse posts the
     * banner auto-scroll task on it.
     */
    public Handler handler = new Handler();
    /**
     * Index of the first visible banner, kept current by the banner scroll listener; onPause uses
     * it to find the video view to pause.
     */
    public int currentBannerPosition = 0;
    public String sessionType;
    public String bodyPartId;
    public String categoryId;
    /**
     * Built around selectedSessions itself, not a copy, so clearing or filling that list changes
     * what the adapter shows once it is notified or re-attached.
     */
    public SessionsAdapter sessionsAdapter;
    /**
     * Latest stats result; null until the first onSuccessEvent, and onResume treats non-null as
     * the signal to refetch.
     */
    public DetailedStatsDO detailedStats;
    public String customerUserId = "";
    public String userType = "";
    /**
     * Days that have a session with a non-empty title; rebuilt from scratch on each stats
     * response, in step with untitledDates below.
     */
    public ArrayList<CalendarDay> titledDates = new ArrayList<>();
    public ArrayList<CalendarDay> untitledDates = new ArrayList<>();
    /**
     * Sessions of the day currently shown; cleared by reloadMonth and refilled by day selection or
     * by the first-response auto-selection.
     */
    public ArrayList<DetailedStatsDO.BodyPartSessionsLog> selectedSessions = new ArrayList<>();
    /**
     * Passed as the status argument on every fetch; nothing in this activity reassigns it.
     */
    public String statusFilter = "All";
    /**
     * Read from the intent with a default of true; onSuccessEvent acts on it for one response and
     * then sets it to false.
     */
    public boolean openLastRecordDate = false;
    /**
     * Tracks the displayed month. reloadMonth moves its day to the month's first and then last
     * day, so it rests on the last day afterwards.
     */
    public Calendar selectedCalendar = Calendar.getInstance();
    /**
     * Both bounds use yyyy-MM-dd and stay empty until reloadMonth runs during onCreate, which
     * happens before the first fetch.
     */
    public String rangeStart = "";
    public String rangeEnd = "";
    public ImageButton backButton;
    public ImageView infoButton;
    public TextView headerTitle;
    public TextView summaryText;
    public LinearLayout rootLayout;
    public MaterialCalendarView calendarView;
    public ImageView calendarPickerButton;
    public TextView dateLabel;
    public TextView sectionHeader;
    public RecyclerView sessionsRecycler;
    public TextView emptyMessage;
    public RelativeLayout bannerContainer;
    public RecyclerView bannerList;
    public PageIndicatorView bannerIndicator;

    /**
     * Reassigned each time the info dialog opens, so they point at the most recently created
     * dialog.
     */
    public TextView dialogTitle, dialogMessage, dialogSecondaryText;
    public View dialogBackground, dialogDivider;
    /**
     * Created lazily on the first multi-banner feed and reused, so handler.removeCallbacks can
     * find the pending post.
     */
    public Runnable autoScrollRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays on live builds;
        // it is set before setContentView.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE,
                    android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_total_check_ins);
        // Any exception during setup is logged and swallowed, which can leave later listeners or
        // the first fetch unregistered.
        try {

            bannerContainer = findViewById(R.id.sponsoredfeed_container);
            bannerIndicator = findViewById(R.id.pageIndicatorView);
            bannerList = findViewById(R.id.sponsoredfeed_screen_Rcv);
            headerTitle = findViewById(R.id.top_textview);
            dateLabel = findViewById(R.id.expiry_date);
            summaryText = findViewById(R.id.recorded_workouts_text);
            calendarPickerButton = findViewById(R.id.datepicker_icon);
            ImageView calendarIcon = findViewById(R.id.w_date_view);
            RelativeLayout backgroundView = findViewById(R.id.lesson_detail_root_layout);
            backButton = findViewById(R.id.headerBackImgBtn);
            infoButton = findViewById(R.id.info_btn_imgv);
            rootLayout = findViewById(R.id.lesson_detail_container);
            calendarView = findViewById(R.id.vc_calendar_view);
            sectionHeader = findViewById(R.id.wc_date_txt);
            sessionsRecycler = findViewById(R.id.wc_details_rv);
            emptyMessage = findViewById(R.id.empty_text_view);

            // Extras absent from the intent come back null; customerUserId and userType then
            // replace the empty-string defaults with null.
            sessionType = getIntent().getStringExtra("type");
            customerUserId = getIntent().getStringExtra("customerUserId");
            userType = getIntent().getStringExtra("userType");

            // Defaults to true, so callers that pass nothing get the first logged day selected
            // once the first response arrives.
            openLastRecordDate = getIntent().getBooleanExtra("goToLastRecordDate", true);

            CommonUtils.showViews(sectionHeader, dateLabel);
            CommonUtils.hideViews(emptyMessage);
            CommonUtils.applyFontLight(this, sectionHeader, headerTitle);
            CommonUtils.applyFontRegular(this, emptyMessage);
            CommonUtils.applyFontMedium(this, dateLabel);
            // The adapter exists before any data arrives; it is attached to the RecyclerView only
            // when a day turns out to have sessions.
            sessionsAdapter = new SessionsAdapter(selectedSessions, TotalCheckInsActivity.this, userType);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog closes on back press or outside touch; the OK button's listener
                    // receives both the activity and the dialog.
                    final Dialog infoDialog = new Dialog(TotalCheckInsActivity.this, android.R.style.Theme_Translucent);
                    infoDialog.setCancelable(true);
                    infoDialog.setCanceledOnTouchOutside(true);

                    infoDialog.setContentView(R.layout.warning_dialog);

                    dialogTitle = infoDialog.findViewById(R.id.warning_dialog_title);
                    dialogBackground = infoDialog.findViewById(R.id.layout_l4);
                    dialogMessage = infoDialog.findViewById(R.id.warning_message);
                    dialogDivider = infoDialog.findViewById(R.id.layout_headline_bottom_border);
                    dialogSecondaryText = infoDialog.findViewById(R.id.dest2);

                    infoDialog.findViewById(R.id.ok_btn).setOnClickListener(new DismissDialogListener(TotalCheckInsActivity.this, infoDialog));

                    CommonUtils.applyFontBold(TotalCheckInsActivity.this, dialogTitle, dialogMessage);
                    CommonUtils.applyFontBold(TotalCheckInsActivity.this, dialogSecondaryText);
                    infoDialog.show();

                }
            });

            calendarPickerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Used as the picker's maximum so that days after now cannot be picked.
                    long maxTime = System.currentTimeMillis();

                    // The picker opens only on API 24 and above; on older versions the tap does
                    // nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        final Calendar calendar = Calendar.getInstance();
                        // The picker opens on today's date, and CalendarDateListener receives the
                        // chosen date together with this Calendar.
                        DatePickerDialog calendarDialog = new DatePickerDialog(TotalCheckInsActivity.this, new CalendarDateListener(TotalCheckInsActivity.this, calendar), calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH));
                        calendarDialog.getDatePicker().setMaxDate(maxTime);
                        calendarDialog.show();
                    }

                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final Calendar calendar = Calendar.getInstance();
                calendarView.setSelected(true);
            }

            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
                    // The list is rebuilt for every tap, so sessions from the previously selected
                    // day never carry over.
                    selectedSessions.clear();
                    java.util.Date date = calendarDay.getDate();

                    // Dates are compared through their yyyy-MM-dd form so that the time of day is
                    // ignored; a 07:30 AM log and an 08:00 PM log on the tapped day give the same
                    // key and both match.
                    String formattedDate = CommonUtils.formatDate(date, "yyyy-MM-dd");
                    String displayDate = CommonUtils.formatDate(date, "dd MMM yyyy");

                    dateLabel.setText(displayDate);

                    // Collect the sessions logged on the selected day
                    if (detailedStats != null && detailedStats.getBodyPartSessionsLog().size() > 0) {
                        for (int i = 0; i < detailedStats.getBodyPartSessionsLog().size(); i++) {
                            if (detailedStats.getBodyPartSessionsLog().get(i).getLogDate() != null) {

                                // Log dates arrive as text such as a weekday, day, month name,
                                // year and 12-hour time; they are parsed with that exact pattern
                                // before being re-keyed.
                                java.util.Date matchDate = CommonUtils.parseDate(detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                                String formattedMatchDate = CommonUtils.formatDate(matchDate, "yyyy-MM-dd");
                                if (formattedMatchDate.equals(formattedDate)) {
                                    selectedSessions.add(detailedStats.getBodyPartSessionsLog().get(i));
                                }
                            }
                        }
                    }

                    // With matches, the list gets a fresh layout manager and the shared adapter
                    // each time; with none, the empty message is shown beside the date header.
                    if (selectedSessions.size() > 0) {
                        CommonUtils.hideViews(emptyMessage);
                        CommonUtils.showViews(sectionHeader, sessionsRecycler, dateLabel);
                        sessionsRecycler.setLayoutManager(new LinearLayoutManager(TotalCheckInsActivity.this));
                        sessionsRecycler.setAdapter(sessionsAdapter);
                        sessionsRecycler.setNestedScrollingEnabled(false);
                    } else {
                        CommonUtils.hideViews(sessionsRecycler);
                        CommonUtils.showViews(sectionHeader, emptyMessage, dateLabel);
                    }

                }
            });

            // bodyPartId takes precedence in fetchData. Without it, the type and catId extras
            // choose between the category request and the workout-type request.
            bodyPartId = getIntent().getStringExtra("bodyPartId");

            if (bodyPartId == null) {
                sessionType = getIntent().getStringExtra("type");
                categoryId = getIntent().getStringExtra("catId");
            }


            // Today's date without the time part
            java.util.Date currentDate = CommonUtils.parseDate(CommonUtils.formatDate(new java.util.Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
            // Starting from midnight today, reloadMonth derives the current month's range.
            selectedCalendar.setTime(currentDate);

            // Passes false because fetchData runs once further down; passing true here would send
            // the first request twice.
            reloadMonth(false);

            // Moving to another month in the calendar updates the month and year of
            // selectedCalendar, then reloadMonth(true) recomputes the range and fetches that
            // month's stats.
            calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    // CalendarDay months are 0-based like Calendar.MONTH.
                    selectedCalendar.set(Calendar.MONTH, date.getMonth());
                    selectedCalendar.set(Calendar.YEAR, date.getYear());
                    reloadMonth(true);
                }
            });

            // The stats request and the sponsored-feed request run in parallel; each answer
            // arrives as its own EventBus event.
            fetchData();
            WorkoutRepository workoutRepository = new WorkoutRepository(TotalCheckInsActivity.this, getClass().getName());
            // The screen name sent here is the one successResponse checks, so feeds requested for
            // other screens are ignored. getClass().getName() above is also the name onErrorEvent
            // compares against.
            workoutRepository.loadSponsoredFeeds("StatsSecondaryScreen", customerUserId);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Sends exactly one of three requests. A bodyPartId wins, then a non-empty categoryId,
     * otherwise the session type; each is limited to the current month range and statusFilter. The
     * progress dialog shown afterwards is dismissed by onSuccessEvent, by a matching onErrorEvent,
     * or in onDestroy.
     */
    public final void fetchData() {
        ProfileRepository statsRepository = new ProfileRepository(TotalCheckInsActivity.this);
        if (bodyPartId != null) {
            statsRepository.loadDetailedStats(bodyPartId, statusFilter, customerUserId, rangeStart, rangeEnd);
        } else if (categoryId != null && !categoryId.isEmpty()) {

            statsRepository.loadCategoryWiseStats(categoryId, statusFilter, customerUserId, rangeStart, rangeEnd);
        } else {
            statsRepository.loadDetailedWorkoutStats(sessionType, statusFilter, customerUserId, rangeStart, rangeEnd);
        }
        CommonUtils.showProgressWithMessage(TotalCheckInsActivity.this, "Please wait...", Boolean.TRUE);
    }

    // Sets rangeStart/rangeEnd to the first and last day of the selected month
    public final void reloadMonth(boolean shouldReload) {

        try {
            // An empty label later tells onSuccessEvent that no day is chosen, so it hides both
            // the list and the empty message.
            dateLabel.setText("");
            selectedSessions.clear();
            calendarView.removeDecorators();
            selectedCalendar.set(Calendar.DAY_OF_MONTH, selectedCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            rangeStart = CommonUtils.formatDate(selectedCalendar.getTime(), "yyyy-MM-dd");
            selectedCalendar.set(Calendar.DAY_OF_MONTH, selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            rangeEnd = CommonUtils.formatDate(selectedCalendar.getTime(), "yyyy-MM-dd");
            // Fetches only when asked; onCreate passes false and the month-change listener passes
            // true.
            if (shouldReload) {
                fetchData();
            }
            AppLog.logError("Calendar Date2 " + rangeStart + "--" + rangeEnd);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog in case a request is still outstanding when the activity
        // goes away.
        CommonUtils.dismissProgress(this);

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // EventBus delivers every ErrorResponse to each registered subscriber, so only errors
        // tagged with this class's name are handled here.
        if (response.getClassName().equals(getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbar(rootLayout, "Failed to load data", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onPause() {

        super.onPause();
        // Exceptions here, for example before the banner list has an adapter or while the current
        // item is off screen, are logged at debug level and pausing continues.
        try {
            // Pause the video of the visible sponsored banner
            if (bannerList.getAdapter().getItemCount() > 0) {
                // Looks up the banner at currentBannerPosition and its video_view, then stops
                // playback without releasing the player.
                PlayerView playerView = (PlayerView) bannerList.getLayoutManager().findViewByPosition(currentBannerPosition).findViewById(R.id.video_view);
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
        // detailedStats is still null on the first resume, so this refetch only happens when
        // returning to the screen after data has loaded, and never doubles the onCreate request.
        if (detailedStats != null) {
            fetchData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach this activity only between onStart and onStop; a response posted while it
        // is stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onSuccessEvent(DetailedStatsDO sessionsDO) {
        // Stored before the try block so that later day taps use this result even if marking the
        // calendar fails.
        detailedStats = sessionsDO;
        try {

            titledDates.clear();
            untitledDates.clear();
            // Mark every logged day in the calendar, titled and untitled sessions separately
            if (detailedStats.getBodyPartSessionsLog().size() > 0) {
                for (int i = 0; i < detailedStats.getBodyPartSessionsLog().size(); i++) {
                    if (detailedStats.getBodyPartSessionsLog().get(i).getLogDate() != null) {

                        java.util.Date dueDate = CommonUtils.parseDate(detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a");

                        CalendarDay date = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Calendar myCalendar = Calendar.getInstance();
                            myCalendar.setTime(dueDate);
                            // date stays null below API 24, and that null is what gets added to
                            // the date lists. CalendarDay takes the Calendar's own 0-based month.
                            date = CalendarDay.from(myCalendar);
                        }

                        if (!detailedStats.getBodyPartSessionsLog().get(i).getTitle().equals("")) {
                            titledDates.add(date);
                            // The decorator copies the list into its own set at this moment, so
                            // one decorator is added per entry, each covering the dates collected
                            // up to that entry.
                            calendarView.addDecorator(new TitledDayDecorator(titledDates, TotalCheckInsActivity.this, R.color.calendar_mark));
                        } else {
                            untitledDates.add(date);
                            calendarView.addDecorator(new UntitledDayDecorator(untitledDates, TotalCheckInsActivity.this, R.color.calendar_mark));
                        }
                    }
                }
            }

            // Refreshes any day already shown; after a month change reloadMonth has emptied the
            // list, so the empty branch is taken.
            if (selectedSessions.size() > 0) {
                CommonUtils.hideViews(emptyMessage);
                CommonUtils.showViews(sectionHeader, sessionsRecycler);
                sessionsAdapter.notifyDataSetChanged();
            } else {
                CommonUtils.hideViews(sessionsRecycler);
                CommonUtils.showViews(sectionHeader, emptyMessage);
            }

            CommonUtils.dismissProgress(this);

            // Select the day of the first log entry once
            if (openLastRecordDate) {
                if (detailedStats.getBodyPartSessionsLog().size() > 0) {
                    java.util.Date matchDate = CommonUtils.parseDate(detailedStats.getBodyPartSessionsLog().get(0).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                    String matchDateFormatted = CommonUtils.formatDate(matchDate, "yyyy-MM-dd");
                    String matchDateLabel = CommonUtils.formatDate(matchDate, "dd MMM yyyy");
                    dateLabel.setText(matchDateLabel);
                    Calendar lastDate = Calendar.getInstance();
                    lastDate.setTime(matchDate);
                    selectedSessions.clear();
                    if (detailedStats.getBodyPartSessionsLog().size() > 0) {
                        for (int i = 0; i < detailedStats.getBodyPartSessionsLog().size(); i++) {
                            if (detailedStats.getBodyPartSessionsLog().get(i).getLogDate() != null) {

                                java.util.Date logDate = CommonUtils.parseDate(detailedStats.getBodyPartSessionsLog().get(i).getLogDate(), "EEEE dd MMM yyyy hh:mm a");
                                String formattedMatchDate = CommonUtils.formatDate(logDate, "yyyy-MM-dd");
                                if (formattedMatchDate.equals(matchDateFormatted)) {
                                    selectedSessions.add(detailedStats.getBodyPartSessionsLog().get(i));
                                }
                            }
                        }
                    }
                    sessionsAdapter.notifyDataSetChanged();

                    if (selectedSessions.size() > 0) {
                        CommonUtils.hideViews(emptyMessage);
                        CommonUtils.showViews(sectionHeader);
                        CommonUtils.showViews(sectionHeader, sessionsRecycler, dateLabel);
                        sessionsRecycler.setLayoutManager(new LinearLayoutManager(TotalCheckInsActivity.this, RecyclerView.VERTICAL, false));
                        sessionsRecycler.setAdapter(sessionsAdapter);
                        sessionsRecycler.setNestedScrollingEnabled(false);
                    } else {
                        CommonUtils.hideViews(sessionsRecycler);
                        CommonUtils.showViews(sectionHeader, emptyMessage, dateLabel);
                    }

                    calendarView.setSelected(true);
                    calendarView.setSelectedDate(CalendarDay.from(lastDate));
                    calendarView.setCurrentDate(CalendarDay.from(lastDate));
                }

                // Cleared even when the log is empty, so later responses from month changes or
                // onResume never jump the calendar back.
                openLastRecordDate = false;
            }


            // No day chosen yet, so neither the list nor the "empty" message should show.
            if (dateLabel.getText().toString().equalsIgnoreCase("")) {
                CommonUtils.hideViews(sessionsRecycler, emptyMessage);
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void successResponse(SponsoredFeedDO sponsoredFeedDO) {
        try {
            // Sponsored feeds for other screens also arrive on the bus; only the one requested
            // with this screen name is used.
            if (!sponsoredFeedDO.getScreenName().equals("StatsSecondaryScreen")) {
                return;
            }
            // A null or empty feed hides the whole banner area.
            if (sponsoredFeedDO.getSponsoredFeed() != null && sponsoredFeedDO.getSponsoredFeed().size() > 0) {
                CommonUtils.showViews(bannerContainer);
                bannerList.setLayoutManager(new LinearLayoutManager(TotalCheckInsActivity.this, RecyclerView.HORIZONTAL, false));
                BlogsAdapter sponsoredAdapter = new BlogsAdapter(TotalCheckInsActivity.this,
                        sponsoredFeedDO.getSponsoredFeed(), true, 0, false, new Marker() {
                });
                bannerList.setAdapter(sponsoredAdapter);

                // Paging aids appear only with two or more banners. The snap helper settles on one
                // banner per page, and the indicator count equals the item count.
                if (sponsoredFeedDO.getSponsoredFeed().size() > 1) {
                    CommonUtils.showViews(bannerIndicator);

                    bannerList.setItemAnimator(new DefaultItemAnimator());
                    new PagerSnapHelper().attachToRecyclerView(bannerList);

                    bannerIndicator.setCount(sponsoredAdapter.getItemCount());

                    bannerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // Both callbacks read the first visible position, so the indicator
                            // follows while dragging and settles once scrolling stops.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                currentBannerPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                bannerIndicator.setSelection(currentBannerPosition);
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            currentBannerPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            bannerIndicator.setSelection(currentBannerPosition);
                        }

                    });

                    // Restart the banner auto-scroll
                    if (autoScrollRunnable != null) {
                        // The pending post is removed before re-posting, so a repeated feed
                        // response does not leave two auto-scroll timers running.
                        handler.removeCallbacks(autoScrollRunnable);
                    }
                    if (autoScrollRunnable == null) {
                        autoScrollRunnable = new AutoScrollTask(TotalCheckInsActivity.this);
                    }

                    // The first auto-scroll run is posted 3000 ms after the feed is bound.
                    handler.postDelayed(autoScrollRunnable, 3000L);
                } else {
                    CommonUtils.hideViews(bannerIndicator);
                }

            } else {
                CommonUtils.hideViews(bannerContainer);
            }


        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Marks days with logged titled sessions: white day text and the title marker used as the
     * selection drawable. Membership is checked against a set copied at construction, so later
     * changes to the source list do not affect it.
     */
    public class TitledDayDecorator implements DayViewDecorator {

        public final Drawable markerDrawable;
        public final HashSet<CalendarDay> dateSet;

        public TitledDayDecorator(Collection<CalendarDay> dateCollection, Context ctx, int markerColor) {
            dateSet = new HashSet<>(dateCollection);
            markerDrawable = ContextCompat.getDrawable(ctx, R.drawable.calendar_title_marker);
            ContextCompat.getDrawable(ctx, R.drawable.calendar_day_outline);
        }

        @Override
        public boolean shouldDecorate(CalendarDay date) {
            // Set lookup relies on CalendarDay equality by year, month and day, so the time of the
            // original log does not matter.
            return dateSet.contains(date);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setSelectionDrawable(markerDrawable);
        }
    }

    /**
     * Same as TitledDayDecorator but with the empty marker drawable, for days whose sessions have
     * no title.
     */
    public class UntitledDayDecorator implements DayViewDecorator {

        public final Drawable markerDrawable;
        public final HashSet<CalendarDay> dateSet;

        public UntitledDayDecorator(Collection<CalendarDay> dateCollection, Context ctx, int markerColor) {
            dateSet = new HashSet<>(dateCollection);
            markerDrawable = ContextCompat.getDrawable(ctx, R.drawable.calendar_empty_marker);
            ContextCompat.getDrawable(ctx, R.drawable.calendar_day_outline);
        }

        @Override
        public boolean shouldDecorate(CalendarDay date) {
            return dateSet.contains(date);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setSelectionDrawable(markerDrawable);
        }
    }

    /**
     * Shows one check-in card per session of the selected day. items is the activity's
     * selectedSessions list itself, so the row count follows that list.
     */
    public class SessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<DetailedStatsDO.BodyPartSessionsLog> items;
        public Context context;
        public TotalCheckInsActivity activity = TotalCheckInsActivity.this;
        public String userType;

        public SessionsAdapter(List<DetailedStatsDO.BodyPartSessionsLog> sessions, Context ctx, String id) {
            items = sessions;
            context = ctx;
            userType = id;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_in_card,
                    parent, false);
            return new SessionViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            SessionViewHolder sessionViewHolder = (SessionViewHolder) holder;
            try {
                // An empty description falls back to the raw log date text, so each card shows
                // some secondary line.
                if (!items.get(position).getDescription().isEmpty()) {
                    sessionViewHolder.descriptionView.setText(items.get(position).getDescription());
                } else {
                    sessionViewHolder.descriptionView.setText(items.get(position).getLogDate());
                }

                // Untitled sessions show the "unrecorded" string and hide the thumbnail; titled
                // ones show both views.
                if (!items.get(position).getTitle().isEmpty()) {
                    sessionViewHolder.titleView.setText(items.get(position).getTitle());
                    CommonUtils.showViews(sessionViewHolder.titleView);
                    CommonUtils.showViews(sessionViewHolder.thumbnailView);
                } else {
                    CommonUtils.showViews(sessionViewHolder.titleView);
                    sessionViewHolder.titleView.setText(getResources().getString(R.string.unrecorded));
                    CommonUtils.hideViews(sessionViewHolder.thumbnailView);
                }
                // The bound position is stored as the container's tag, and the click listener is
                // given this adapter.
                sessionViewHolder.containerLayout.setTag(position);
                sessionViewHolder.containerLayout.setOnClickListener(new CheckInItemClickListener(SessionsAdapter.this));

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Views are looked up once per card and fonts are applied using the adapter's context.
         */
        public class SessionViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView, descriptionView;
            public ImageView thumbnailView;
            public RelativeLayout containerLayout;

            public SessionViewHolder(View cardView) {
                super(cardView);
                titleView = cardView.findViewById(R.id.title);
                descriptionView = cardView.findViewById(R.id.description);
                containerLayout = cardView.findViewById(R.id.container);
                thumbnailView = cardView.findViewById(R.id.thumbnail);
                CommonUtils.applyFontLight(context, titleView);
                CommonUtils.applyFontRegular(context, descriptionView);
            }
        }
    }

}
