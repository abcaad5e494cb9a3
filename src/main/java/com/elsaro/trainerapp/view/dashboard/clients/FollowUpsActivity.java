/*
 * Shows one client's follow-ups for a date range as a paged, filterable list, and lets the user
 * add, filter and delete entries. onCreate wires the views and derives the starting range from
 * intent extras, defaulting to today. Resume, spinner choices, search edits, reset, scrolling to
 * the end and deletion all go through loadFollowUps, which enqueues a network request; answers
 * arrive as EventBus events handled by the @Subscribe methods, which are registered only between
 * onStart and onStop. The range, filter strings, pageNumber and totalCount are shared mutable
 * state, and the followUps list is rendered in place by the adapter: page 1 replaces it and later
 * pages append to it.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static com.elsaro.trainerapp.utils.CommonUtils.dismissProgress;
import static com.elsaro.trainerapp.utils.CommonUtils.formatDate;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;
import static com.elsaro.trainerapp.utils.CommonUtils.showViews;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUp;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpDO;
import com.elsaro.trainerapp.model.trainer.FollowUp.PreviousFollowUp;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.view.dashboard.clients.adapters.FollowUpAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.bottomSheet.PreviousFollowUpSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.FollowUpsCallback;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener, as the adapter's callback for deleting a follow-up, and as the
 * listener that opens the previous follow-ups sheet.
 */
public class FollowUpsActivity extends AppCompatActivity implements View.OnClickListener,
        FollowUpAdapter.FollowUpCallback, PreviousFollowUpSheet.PreviousFollowUpListener {
    public ImageButton backButton;
    public TextView emptyText;
    public RelativeLayout contentLayout;
    public ImageView filterIcon;
    public EditText searchInput;
    public Spinner dateFilterSpinner;
    public LinearLayout filterButton;
    public NestedScrollView scrollView;
    public FloatingActionButton addFollowUpButton;
    public TextView titleText, resetText, dateRangeText, detailsText;
    /**
     * An empty filter string means no filter and is sent to the server unchanged; startDate and
     * endDate hold yyyy-MM-dd text.
     */
    public String screenType = "", clientId = "", startDate = "", endDate = "", followUpType = "", response = "", convertibility = "";
    public RecyclerView recyclerView;
    /**
     * pageNumber counts from 1; totalCount is the server's total for the current query and is what
     * stops paging once everything is loaded.
     */
    public int pageNumber = 1, filterRequestCode = 125, totalCount;
    public LinearLayoutManager layoutManager;
    public final static int DEFAULT_VALUE = 0;
    public FollowUpAdapter adapter;
    /**
     * The adapter is given this same list instance, so it is only ever cleared or appended to,
     * followed by notifyDataSetChanged, and never reassigned.
     */
    public ArrayList<FollowUp> followUps = new ArrayList<>();
    public Calendar calendar;
    public SpinKitView loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays, and is set only
        // for live builds.
        if (AppApplication.isLiveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_followups);
        // All setup shares one try block, so an exception here leaves every later view and
        // listener unset.
        try {
            RelativeLayout parentView = findViewById(R.id.parentContainer);
            backButton = findViewById(R.id.backButton);
            scrollView = findViewById(R.id.scrollView);
            LinearLayout toolbar = findViewById(R.id.toolbar);
            dateRangeText = findViewById(R.id.dateRangeText);
            searchInput = findViewById(R.id.inputSearchUsers);
            contentLayout = findViewById(R.id.contentLayout);
            detailsText = findViewById(R.id.detailsText);
            filterButton = findViewById(R.id.filterButton);
            resetText = findViewById(R.id.resetText);
            dateFilterSpinner = findViewById(R.id.dateFilterSpinner);
            emptyText = findViewById(R.id.emptyText);
            loader = findViewById(R.id.loader);
            recyclerView = findViewById(R.id.recyclerView);
            filterIcon = findViewById(R.id.filterIcon);
            addFollowUpButton = findViewById(R.id.addFollowUpButton);
            titleText = findViewById(R.id.titleText);

            backButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            filterIcon.setOnClickListener(this);
            addFollowUpButton.setOnClickListener(this);
            resetText.setOnClickListener(this);

            // These stay hidden until the first response decides whether the list or the empty
            // text is shown.
            hideViews(recyclerView, emptyText, loader, contentLayout);
            // clientId stays "" when the extra is missing or empty; that empty value is still sent
            // with each request.
            if (getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase(""))
                clientId = getIntent().getStringExtra("clientId");
            if (getIntent().getStringExtra("custFirstName") != null && !getIntent().getStringExtra("custFirstName").equalsIgnoreCase(""))
                getIntent().getStringExtra("custFirstName");
            if (getIntent().getStringExtra("custLastName") != null && !getIntent().getStringExtra("custLastName").equalsIgnoreCase(""))
                getIntent().getStringExtra("custLastName");
            if (getIntent().getStringExtra("screenType") != null && !getIntent().getStringExtra("screenType").equalsIgnoreCase(""))
                screenType = getIntent().getStringExtra("screenType");

            layoutManager = new LinearLayoutManager(FollowUpsActivity.this, RecyclerView.VERTICAL, false);
            titleText.setText("Follow Ups");
            titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // A filter start date passed in is used verbatim; otherwise today is formatted as
            // yyyy-MM-dd, and the end date follows the same rule.
            if (getIntent().getStringExtra("filterStartDate") != null && !getIntent().getStringExtra("filterStartDate").equalsIgnoreCase("")) {
                try {
                    startDate = getIntent().getStringExtra("filterStartDate");
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
            } else {
                try {
                    startDate = formatDate(new Date(), "yyyy-MM-dd");
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }

            }
            if (getIntent().getStringExtra("filterEndDate") != null && !getIntent().getStringExtra("filterEndDate").equalsIgnoreCase("")) {
                try {
                    endDate = getIntent().getStringExtra("filterEndDate");
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }

            } else {
                try {
                    endDate = formatDate(new Date(), "yyyy-MM-dd");
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }

            }


            // The screen width in pixels is handed to the adapter below.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            // This local spinner adapter shadows the field, which is why the next lines use
            // this.adapter for the follow-up list.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.date_range, android.R.layout.simple_spinner_dropdown_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dateFilterSpinner.setAdapter(adapter);
            this.adapter = new FollowUpAdapter(followUps, this, clientId, this, width, false, screenType);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // With nested scrolling off, the outer NestedScrollView does the scrolling, so paging
            // is driven by its scroll listener rather than by the RecyclerView.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(this.adapter);

            dateFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                    // Cases are matched on the display text from R.array.date_range; any label not
                    // listed below does nothing.
                    String range = adapterView.getItemAtPosition(pos).toString();
                    switch (range) {
                        // Both bounds become today, and page 1 is reloaded.
                        case "Today":
                            endDate = formatDate(new Date(), "yyyy-MM-dd");
                            startDate = endDate;
                            dateRangeText.setText(formatDate(new Date(), "dd MMM yyyy"));
                            pageNumber = 1;
                            loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
                            break;
                        case "Next 7 Days":
                            // Six days ahead gives a seven-day inclusive range starting today;
                            // shiftDateRange sets startDate, endDate and the label before the
                            // reload.
                            shiftDateRange(6);
                            pageNumber = 1;
                            loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
                            break;
                        case "Last 7 Days":
                            shiftDateRange(-6);
                            pageNumber = 1;
                            loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
                            break;
                        case "Custom":
                            // Custom only opens the date picker; no load is started from this
                            // branch.
                            showDateDialog(DEFAULT_VALUE);
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Load the next page once scrolled down to the end of the content
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // Fires only at the bottom while moving down. For example, with a 3000 px
                        // child and a 1000 px viewport, any scrollY of 2000 or more counts as the
                        // end.
                        if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                            // A next page is requested only while fewer items are loaded than the
                            // total. With totalCount 25, 20 loaded passes (20 <= 24), but 25
                            // loaded stops.
                            if (totalItemCount <= (totalCount - 1)) {
                                // The last loaded item must be on screen before pageNumber is
                                // advanced and the next page is fetched.
                                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                    pageNumber++;
                                    loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
                                }
                            }
                        }
                    }
                }
            });

            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A single character is ignored; two or more characters, or clearing the
                    // field, reset to page 1 and reload.
                    if (s.length() >= 2) {
                        followUps.clear();
                        FollowUpsActivity.this.adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
                    } else if (s.length() == 0) {
                        followUps.clear();
                        FollowUpsActivity.this.adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Hides the soft keyboard first, then opens the picker preset to today's date.
     */
    private void showDateDialog(int value) {
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, R.style.DatePickerDialogTheme, new CustomDateSetListener(this, today),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Sets the range between today and today plus days. For days = 6, endDate starts as today and
     * the calendar moves forward six days; the swap on the positive branch then gives startDate =
     * today and endDate = today+6. For days = -6, endDate stays today and startDate becomes
     * today-6.
     */
    public void shiftDateRange(int days) {
        try {
            calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            AppLog.logError("Data " + calendar.get(Calendar.DAY_OF_WEEK));
            endDate = simpleDateFormat.format(calendar.getTime());
            String todayLabel = formatDate(calendar.getTime(), "dd MMM yyyy");
            // Adding to DAY_OF_MONTH lets Calendar carry the result across month and year
            // boundaries.
            calendar.add(Calendar.DAY_OF_MONTH, days);
            startDate = simpleDateFormat.format(calendar.getTime());
            if (days > 0) { startDate = endDate; endDate = simpleDateFormat.format(calendar.getTime()); }
            String shiftedLabel = formatDate(calendar.getTime(), "dd MMM yyyy");
            // Only a shift of exactly 6 puts today first in the label; every other value puts the
            // shifted date first.
            if (days == 6)
                dateRangeText.setText(todayLabel + " to " + shiftedLabel);
            else
                dateRangeText.setText(shiftedLabel + " to " + todayLabel);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * Uses its parameters rather than the fields, so callers pass the current state explicitly. It
     * shows the loader, builds a fresh TrainerBO and callback, and enqueues the request
     * asynchronously.
     */
    public void loadFollowUps(String id, int page, String startDate, String endDate, String followUpType, String response, String convertibility) {
        try {
            showViews(loader);
            TrainerBO trainerBO = new TrainerBO(this);
            FollowUpsCallback callback = new FollowUpsCallback(trainerBO);
            // The trainer id is read from preferences on every call and falls back to "0" when it
            // has not been stored.
            TrainerBO.trainerService.getFollowUpHistory(CalculatorConstants.authToken,
                    "application/x-www-form-urlencoded", id, page, AppPrefs.getInstance().getString("TRAINER_USER_ID", "0"), startDate, endDate, followUpType, response, convertibility).enqueue(callback);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.addFollowUpButton:
                Intent addFollowUpIntent = new Intent(FollowUpsActivity.this, AddFollowUpsActivity.class);
                addFollowUpIntent.putExtra("clientId", clientId);
                // New follow-ups are prefilled with today's date, whatever range is being viewed.
                addFollowUpIntent.putExtra("date", formatDate(new Date(), "yyyy-MM-dd"));
                addFollowUpIntent.putExtra("mode", "add");
                // Request code 1 is matched in onActivityResult to refresh after a successful add.
                startActivityForResult(addFollowUpIntent, 1);
                break;
            case R.id.filterIcon:
            case R.id.filterButton:
                Intent filterIntent = new Intent(FollowUpsActivity.this, FollowUpFilterActivity.class);
                startActivityForResult(filterIntent, filterRequestCode);
                break;
            case R.id.resetText:
                // Clears only the filters; the date range is kept for the reload from page 1.
                followUpType = "";
                response = "";
                convertibility = "";
                followUps.clear();
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            followUps.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful add, reloads with the current pageNumber; the list is replaced only
        // if that is still page 1.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK)
                loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
        }
        // The chosen filters are only stored here. Since Android delivers the result before
        // onResume, the reload in onResume applies them.
        if (resultCode == filterRequestCode) {
            if (data.getIntExtra("status", 0) == 1) {
                String followUpId = data.getStringExtra("followUpId");
                followUpType = data.getStringExtra("followUpType");
                response = data.getStringExtra("response");
                convertibility = data.getStringExtra("convertibility");
            }
        }
    }

    @Override
    public void onFollowUpSelected(Context context, String clientId, String followUpId, int actionIndex) {
        try {
            showViews(loader);
            TrainerBO trainerBO = new TrainerBO(this);
            trainerBO.deleteFollowUp(followUpId, clientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the subscription with
        // visibility, so events that arrive while stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void success(FollowUpDO followUpDO) {
        hideViews(loader);
        showViews(filterIcon);
        try {
            // The summary is cleared and rebuilt on each response, and a newline is added only
            // when earlier text exists. Type X and response Y give "Follow-Up Type X\nFollow-Up
            // Response Y".
            detailsText.setText("");
            if (followUpType != null && !followUpType.equalsIgnoreCase(""))
                if (!detailsText.getText().toString().equalsIgnoreCase(""))
                    detailsText.append("\nFollow-Up Type " + followUpType);
                else
                    detailsText.append("Follow-Up Type " + followUpType);
            if (response != null && !response.equalsIgnoreCase(""))
                if (!detailsText.getText().toString().equalsIgnoreCase(""))
                    detailsText.append("\nFollow-Up Response " + response);
                else
                    detailsText.append("Follow-Up Response " + response);

            if (convertibility != null && !convertibility.equalsIgnoreCase(""))
                if (!detailsText.getText().toString().equalsIgnoreCase(""))
                    detailsText.append("\nConvertibility " + convertibility);
                else
                    detailsText.append("Convertibility " + convertibility);

            // Any active filter switches the icon to its light variant; with none, the plain icon
            // is restored.
            if (!detailsText.getText().toString().equalsIgnoreCase("")) {
                filterIcon.setImageResource(R.drawable.ic_filter_light);
            } else {
                filterIcon.setImageResource(R.drawable.ic_filter);
            }
            // An empty later page leaves the current list as it is; only an empty page 1 shows the
            // empty text.
            if (followUpDO.getFollowUps().size() == 0) {
                if (pageNumber == 1) {
                    hideViews(recyclerView);
                    showViews(emptyText);
                }
            } else {
                hideViews(emptyText);
                showViews(recyclerView);
                // A total that is not numeric throws NumberFormatException, which is caught below,
                // so the rows of that page are not added.
                totalCount = Integer.parseInt(followUpDO.getTotalCount());
                // Page 1 replaces the list: the resume and the date spinner's first choice both
                // load it, and their answers would otherwise be appended twice.
                if (pageNumber == 1) {
                    followUps.clear();
                }
                followUps.addAll(followUpDO.getFollowUps());
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponse) {
        dismissProgress(this);
        hideViews(loader);
        showViews(filterIcon);
        CommonUtils.showMessageToast(this, "Follow up deleted!");
        try {
            followUps.clear();
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            loadFollowUps(clientId, pageNumber, startDate, endDate, followUpType, response, convertibility);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors are matched on class name, so failures reported for other screens do not hide
        // this loader or show a toast here.
        if (errorResponse.getClassName().equals(FollowUpsActivity.this.getClass().getName())) {
            hideViews(loader);
            try {
                CommonUtils.showColoredToast(this, "Something went wrong. Please try again.", Toast.LENGTH_LONG, getResources().getColor(R.color.colorGeneral));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any progress dialog still open when the activity is destroyed.
        dismissProgress(this);
    }

    @Override
    public void onPreviousFollowUpsRequested(Context context, List<PreviousFollowUp> previousFollowUps) {
        try {
            // The list is passed to the sheet through a static field before the sheet is created
            // and shown.
            PreviousFollowUpSheet.followUpList = previousFollowUps;
            PreviousFollowUpSheet sheet = new PreviousFollowUpSheet();
            sheet.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }
}
