/*
 * Shows a trainer's appointments for one calendar month, marks each day on a MaterialCalendarView
 * and lists the appointments of the selected day. onCreate sets the month range and calls
 * loadAppointments, which sends the request through TrainerBO and shows progress. The reply comes
 * back over EventBus as an AppointmentsListDO in success, which rebuilds the day marks and the day
 * list. Paging the calendar resets startDate and endDate and reloads. A row's video-call action
 * goes through a confirm dialog, then onQualitySelected sends the live-session request, and the
 * StartLiveDO reply opens the call screen with request code 196.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.ClientCheckListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * onQualitySelected is where a chosen video quality comes back to this screen and where the
 * live-session request is sent from.
 */
public class AppointmentsListActivity extends AppCompatActivity implements VideoQualityBottomSheet.QualityListener {

    public static final int DEFAULT_POSITION = 0;

    public MaterialCalendarView calendarView;
    public TextView appointmentsTitle;
    public RecyclerView appointmentsRecycler;
    public TextView noAppointmentsText;
    public TextView dateLabel;
    public TextView addAppointmentButton;
    public ImageButton backButton;
    public RelativeLayout containerLayout;
    public AppointmentsAdapter appointmentsAdapter;
    public ImageView calendarIcon;
    /**
     * The last reply stored by success; showAppointmentsForDate reads it, so it is null until the
     * first reply arrives.
     */
    public AppointmentsListDO appointmentsList;
    /**
     * The days for each kind of mark; all three lists are cleared and refilled on every reply.
     */
    public ArrayList<CalendarDay> bookedDates = new ArrayList();
    public ArrayList<CalendarDay> availableDates = new ArrayList();
    public ArrayList<CalendarDay> blockedDates = new ArrayList();
    /**
     * purposeFilter and statusFilter go to every load request as they stand; no method here
     * changes them from empty.
     */
    public String purposeFilter = "";
    public String sessionKey = "";
    public String clientPhone = "";
    public String statusFilter = "";
    /**
     * Sent with the live-session request in onQualitySelected.
     */
    public String appointmentId = "";
    public String clientFirstName = "";
    public String clientLastName = "";
    /**
     * The selected day's appointments. It is handed to the adapter at construction and is only
     * cleared and refilled in place, followed by notifyDataSetChanged.
     */
    public ArrayList<AppointmentsListDO.Appointment> appointments = new ArrayList<>();
    /**
     * Set in onQualitySelected and passed to the call screen in startLiveResponse.
     */
    public String videoQuality = "";
    /**
     * onQualitySelected reads liveSessionId, liveClientIds and liveSubject as they stand when a
     * quality is chosen.
     */
    public String liveSessionId = "";
    public String liveClientIds = "";
    public String liveSubject = "";
    /**
     * When empty, the list loads for all clients and every day with an appointment is marked as
     * booked.
     */
    public String clientId = "";
    /**
     * Shared month cursor: updateMonthRange moves its day to the first and then the last day of
     * the month, and the month listener changes its month and year.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * startDate and endDate are the yyyy-MM-dd bounds of the shown month and are sent with every
     * load.
     */
    public String startDate = "";
    public String endDate = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the add-appointment screen and reloads whatever the result code. Request
        // 196 is the video call and reloads only when the result code is RESULT_OK.
        if (requestCode == 1 || (requestCode == 196 && resultCode == RESULT_OK)) {
            this.loadAppointments();
        } else if (requestCode == 196) {
            // The call screen came back without RESULT_OK, so no reload will run to clear the
            // progress that startLiveResponse showed.
            CommonUtils.dismissProgress(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            // FLAG_SECURE: keep the screen out of screenshots and recent-app previews
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_appointments_list);
        // Any exception during setup is only logged, which leaves the screen partly wired.
        try {
            NestedScrollView scrollView = this.findViewById(R.id.scrollView);
            this.noAppointmentsText = this.findViewById(R.id.noAppointmentsText);
            this.appointmentsRecycler = this.findViewById(R.id.recyclerLiveTraining);
            this.dateLabel = this.findViewById(R.id.dateLabel);
            this.appointmentsTitle = this.findViewById(R.id.appointmentsTitle);
            this.calendarView = this.findViewById(R.id.calendarView);
            this.backButton = this.findViewById(R.id.backButton);
            this.containerLayout = this.findViewById(R.id.containerLayout);
            this.addAppointmentButton = this.findViewById(R.id.addAppointmentButton);
            this.calendarIcon = this.findViewById(R.id.calendarIcon);
            // Each extra replaces its empty default only when it is present and non-empty. All
            // three go on to the add screen, and clientId also goes with every load.
            if (this.getIntent().getStringExtra("clientId") != null && !this.getIntent().getStringExtra("clientId").equalsIgnoreCase("")) {
                this.clientId = this.getIntent().getStringExtra("clientId");
            }

            if (this.getIntent().getStringExtra("custFirstName") != null && !this.getIntent().getStringExtra("custFirstName").equalsIgnoreCase("")) {
                this.clientFirstName = this.getIntent().getStringExtra("custFirstName");
            }

            if (this.getIntent().getStringExtra("custLastName") != null && !this.getIntent().getStringExtra("custLastName").equalsIgnoreCase("")) {
                this.clientLastName = this.getIntent().getStringExtra("custLastName");
            }

            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppointmentsListActivity.this.finish();
                }
            });
            // The handler's activity field lets the date listener reach this screen. The picker
            // opens on today's date, and only on API 24 or later; on older versions the tap does
            // nothing.
            this.calendarIcon.setOnClickListener(new CalendarDateCallback() {
                @Override
                public void onClick(View v) {
                    long mindate = System.currentTimeMillis();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Calendar calendar = Calendar.getInstance();
                        DatePickerDialog datePickerDialog = new DatePickerDialog(AppointmentsListActivity.this, new AppointmentDateSetListener(this, calendar), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        datePickerDialog.show();
                    }

                }
            });
            this.addAppointmentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent addAppointment = new Intent(AppointmentsListActivity.this, AddAppointmentActivity.class);
                    addAppointment.putExtra("clientId", AppointmentsListActivity.this.clientId);
                    addAppointment.putExtra("custFirstName", AppointmentsListActivity.this.clientFirstName);
                    addAppointment.putExtra("custLastName", AppointmentsListActivity.this.clientLastName);
                    // The add screen gets the selected day, or today when none is selected, as
                    // dd/MM/yyyy. This is the same pattern AddAppointmentDateListener writes to
                    // dateString.
                    if (AppointmentsListActivity.this.calendarView.getSelectedDate() == null) {
                        addAppointment.putExtra("date", CommonUtils.formatDate(new Date(), "dd/MM/yyyy"));
                    } else {
                        addAppointment.putExtra("date", CommonUtils.formatDate(AppointmentsListActivity.this.calendarView.getSelectedDate().getDate(), "dd/MM/yyyy"));
                    }

                    // Request code 1 makes onActivityResult reload the list, whatever the add
                    // screen returns.
                    AppointmentsListActivity.this.startActivityForResult(addAppointment, 1);
                }
            });
            CommonUtils.applyFontLight(this, this.appointmentsTitle);
            CommonUtils.applyFontRegular(this, this.dateLabel, this.noAppointmentsText);
            // The screen width in pixels, passed to the adapter.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            // Rows report taps through this handler. Each listener created inside it receives the
            // handler, whose activity field points back to this screen.
            this.appointmentsAdapter = new AppointmentsAdapter(this, this.appointments, new AppointmentActionHandler() {
                @Override
                public void startVideoCall(String liveSessionId, String clientIds, String toDoTask, String roomName) {
                    String strAlert;
                    // An empty client id list selects the wording without "selected". Both
                    // branches end in the same confirm dialog.
                    if (clientIds.equals("")) {
                        strAlert = "Once you start live video " + AppointmentsListActivity.this.getApplicationContext().getResources().getString(R.string.lbl_prefix_session) + ", a notification will be sent to your " + AppointmentsListActivity.this.getApplicationContext().getResources().getString(R.string.lbl_prefix_clients) + " to join your " + AppointmentsListActivity.this.getApplicationContext().getResources().getString(R.string.lbl_prefix_session) + ". Are you sure about starting a live " + AppointmentsListActivity.this.getApplicationContext().getResources().getString(R.string.lbl_prefix_session) + "? Click on yes button to proceed";
                    } else {
                        strAlert = "Once you start live video " + AppointmentsListActivity.this.getApplicationContext().getResources().getString(R.string.lbl_prefix_session) + ", a notification will be sent to your selected " + AppointmentsListActivity.this.getApplicationContext().getResources().getString(R.string.lbl_prefix_clients) + " to join your " + AppointmentsListActivity.this.getApplicationContext().getResources().getString(R.string.lbl_prefix_session) + ". Are you sure about starting a live " + AppointmentsListActivity.this.getApplicationContext().getResources().getString(R.string.lbl_prefix_session) + "? Click on yes button to proceed";
                    }

                    // The dialog's listener carries the session id, the client ids and the task,
                    // so the start can go on once Yes is tapped.
                    CommonUtils.showCancelableConfirmDialog(AppointmentsListActivity.this, strAlert, "Alert", "Yes", "No", new StartVideoCallListener(this, liveSessionId, clientIds, toDoTask), true);
                }

                @Override
                public void openChecklist(String recordId, String customerId) {
                    // The checklist gets the row's record id as appointmentId and this screen's
                    // clientId.
                    Intent intent = new Intent(AppointmentsListActivity.this, ClientCheckListActivity.class);
                    intent.putExtra("appointmentId", recordId);
                    intent.putExtra("clientId", AppointmentsListActivity.this.clientId);
                    AppointmentsListActivity.this.startActivity(intent);
                }

                // appointmentPurpose must be non-null, or toLowerCase throws.
                @Override
                public void confirmDeleteAppointment(String recordId, String appointmentPurpose) {
                    // Example: the purpose "Diet" gives the prompt "Are you sure about deleting
                    // diet appointment?".
                    StringBuilder strAlert = new StringBuilder();
                    strAlert.append("Are you sure about deleting ");
                    strAlert.append(appointmentPurpose.toLowerCase());
                    strAlert.append(" appointment?");
                    CommonUtils.showConfirmDialog(AppointmentsListActivity.this, strAlert.toString(), "Delete", "Yes", "No", new CancelAppointmentListener(this, recordId));
                }
            }, width, false);
            this.appointmentsRecycler.setLayoutManager(new LinearLayoutManager(AppointmentsListActivity.this, LinearLayoutManager.VERTICAL, false));
            this.appointmentsRecycler.setAdapter(this.appointmentsAdapter);


            // Today's date is formatted as yyyy-MM-dd and parsed back, and it sets the month
            // cursor. The range is computed without loading, because loadAppointments runs at the
            // end of onCreate.
            Date firstDayOfTheYear = CommonUtils.parseDate(CommonUtils.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");
            this.calendar.setTime(firstDayOfTheYear);
            this.updateMonthRange(false);

            // Paging to another month moves the cursor to it and reloads with that month's range.
            this.calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    // The calendar day's month is 0-based like Calendar.MONTH.
                    int newMonth = date.getMonth();
                    AppointmentsListActivity.this.calendar.set(Calendar.MONTH, newMonth);
                    AppointmentsListActivity.this.calendar.set(Calendar.YEAR, date.getYear());
                    AppointmentsListActivity.this.updateMonthRange(true);
                }
            });
            // A tap on a single day is handled by CalendarDateSelectedListener.
            this.calendarView.setOnDateChangedListener(new CalendarDateSelectedListener(this));
            this.loadAppointments();
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any progress still shown so that it does not outlive the screen.
        CommonUtils.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorEvent) {
        // Error events meant for every screen reach this subscriber. Only events whose class name
        // matches this activity are handled, and RETRY repeats the same load with the same filters
        // and range.
        if (errorEvent.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            CommonUtils.showSnackbarWithAction(this.containerLayout, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppointmentsListActivity.this.loadAppointments();
                }
            });
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the @Subscribe methods run only
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void startLiveResponse(StartLiveDO startLiveEvent) {
        // Progress stays up while the call runs. On return, onActivityResult either reloads or
        // dismisses it.
        CommonUtils.showProgress(this);

        Intent VideoCallIntent = new Intent(this, VideoCallInitiatorActivity.class);
        VideoCallIntent.putExtra("roomName", startLiveEvent.getRoomName());
        VideoCallIntent.putExtra("subject", startLiveEvent.getSubject());
        VideoCallIntent.putExtra("liveSessionId", startLiveEvent.getSessionId());
        VideoCallIntent.putExtra("videoQuality", this.videoQuality);
        VideoCallIntent.putExtra("jwtToken", startLiveEvent.getJwtToken());
        VideoCallIntent.putExtra("apiKeyJitsi", startLiveEvent.getApiKeyJitsi());
        VideoCallIntent.putExtra("isPaidJitsi", startLiveEvent.getIsPaidJitsi());
        VideoCallIntent.putExtra("jitsiDomain", startLiveEvent.getJitsiDomain());
        // Request code 196 tells onActivityResult that the call screen is the one returning.
        this.startActivityForResult(VideoCallIntent, 196);
    }

    @Subscribe
    public void success(BaseResponseDO baseResponse) {
        // Any BaseResponseDO posted while the screen is registered triggers a reload of the
        // current month. This is a separate overload from the AppointmentsListDO handler.
        this.loadAppointments();
    }

    @Override
    public void onQualitySelected(String selectedQuality) {
        try {
            // A null or empty choice falls back to "480"; a choice such as "720" is kept as it is.
            if (selectedQuality != null && !selectedQuality.equalsIgnoreCase("")) {
                this.videoQuality = selectedQuality;
            } else {
                this.videoQuality = "480";
            }

            String timestamp = CommonUtils.currentTimestampString();
            CommonUtils.showProgress(this);
            // The liveSubject, liveClientIds, liveSessionId and appointmentId fields are sent as
            // they stand, so they must be set before a quality is chosen. The reply arrives as a
            // StartLiveDO in startLiveResponse.
            new TrainerBO(this).startLiveSessionApi(this.liveSubject, this.liveClientIds, this.liveSessionId, "", timestamp, this.appointmentId);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }

    }

    public final void loadAppointments() {
        // The reply comes back either as an AppointmentsListDO in success or as an ErrorResponse
        // in onErrorEvent. Both dismiss the progress shown here.
        new TrainerBO(this).loadAppointments(this.purposeFilter, this.statusFilter, this.clientId, this.startDate, this.endDate);
        CommonUtils.showProgress(this);
    }

    @Subscribe
    public void success(AppointmentsListDO appointmentsListDO) {
        try {
            this.appointmentsList = appointmentsListDO;
            // Every reply replaces all marks: the three date lists and the calendar's decorators
            // are cleared before they are rebuilt.
            this.bookedDates.clear();
            this.availableDates.clear();
            this.blockedDates.clear();
            this.calendarView.removeDecorators();
            if (this.appointmentsList.getAppointments().size() > 0) {
                for (int i = 0; i < this.appointmentsList.getAppointments().size(); ++i) {
                    AppointmentsListDO.Appointment item = this.appointmentsList.getAppointments().get(i);
                    if (item.getAppointmentDate() != null) {
                        // Appointment dates arrive as dd/MM/yyyy.
                        Date selectedDate = CommonUtils.parseDate(item.getAppointmentDate(), "dd/MM/yyyy");
                        CalendarDay day = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(selectedDate);
                            day = CalendarDay.from(cal);
                        }

                        // With a client selected, days are marked by slot state; otherwise every day with an appointment counts as booked
                        if (this.clientId != null && !this.clientId.equals("")) {
                            AppointmentsListDO.Appointment appItem = this.appointmentsList.getAppointments().get(i);
                            // With a client: canBook "1" with no record id is available, a record
                            // id with canBook "0" is booked, and canBook "0" with no record id is
                            // blocked. canBook "1" with a record id gets no mark.
                            if (appItem.getCanBook().equals("1") && appItem.getRecordId().equalsIgnoreCase("")) {
                                this.availableDates.add(day);
                                // Each add builds a new decorator from the list as it stands at
                                // that moment, so a day is covered by every decorator of its kind
                                // created after it was added.
                                this.calendarView.addDecorator(new AvailableDatesDecorator(this.availableDates, this, R.color.calendar_mark));
                            } else if (!appItem.getRecordId().equals("") && appItem.getCanBook().equalsIgnoreCase("0")) {
                                this.bookedDates.add(day);
                                this.calendarView.addDecorator(new BookedDatesDecorator(this.bookedDates, this, R.color.calendar_mark));
                            } else if (appItem.getCanBook().equalsIgnoreCase("0") && appItem.getRecordId().equals("")) {
                                this.blockedDates.add(day);
                                this.calendarView.addDecorator(new BlockedDatesDecorator(this.blockedDates, this, R.color.calendar_mark));
                            }
                        } else {
                            this.bookedDates.add(day);
                            this.calendarView.addDecorator(new BookedDatesDecorator(this.bookedDates, this, R.color.calendar_mark));
                        }
                    }
                }
            }

            CommonUtils.dismissProgress(this);
            // If a day is still selected, it is selected again and its list is rebuilt from the
            // new data. After paging, the selection is already cleared, so the day list is left
            // unchanged.
            if (this.calendarView.getSelectedDate() != null) {
                this.calendarView.setSelectedDate(this.calendarView.getSelectedDate());
                this.showAppointmentsForDate(this.calendarView.getSelectedDate().getDate());
            }

            this.appointmentsAdapter.notifyDataSetChanged();
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }

    }

    // Sets startDate and endDate to the first and last day of the calendar's month
    public final void updateMonthRange(boolean isFilterRequired) {
        try {
            // Clearing the selection here means the next success will not rebuild the day list
            // until a day is picked.
            this.calendarView.clearSelection();
            // Example: for a 30-day month, startDate ends in -01 and endDate in -30. The cursor is
            // left on the month's last day.
            this.calendar.set(Calendar.DAY_OF_MONTH, this.calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            this.startDate = CommonUtils.formatDate(this.calendar.getTime(), "yyyy-MM-dd");
            this.calendar.set(Calendar.DAY_OF_MONTH, this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            this.endDate = CommonUtils.formatDate(this.calendar.getTime(), "yyyy-MM-dd");
            // onCreate passes false because it runs one load itself at the end of setup.
            if (isFilterRequired) {
                this.loadAppointments();
            }

            // The computed range is written through the error log.
            AppLog.logError("Calendar Date2 " + this.startDate + "--" + this.endDate);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }

    }

    /**
     * Fills the day list with records whose dd/MM/yyyy date falls on selectedDate, comparing both
     * as yyyy-MM-dd text. It needs appointmentsList from an earlier success.
     */
    public final void showAppointmentsForDate(Date selectedDate) {
        String strDateForSearch = CommonUtils.formatDate(selectedDate, "yyyy-MM-dd");
        String selectedDateLabel = CommonUtils.formatDate(selectedDate, "dd MMM yyyy");
        this.dateLabel.setText(selectedDateLabel);
        this.appointments.clear();
        if (this.appointmentsList.getAppointments().size() > 0) {
            for (int i = 0; i < this.appointmentsList.getAppointments().size(); ++i) {
                if (this.appointmentsList.getAppointments().get(i).getAppointmentDate() != null) {
                    Date availableDate = CommonUtils.parseDate(this.appointmentsList.getAppointments().get(i).getAppointmentDate(), "dd/MM/yyyy");
                    String strAvailableDate = CommonUtils.formatDate(availableDate, "yyyy-MM-dd");
                    // Entries with an empty record id are marked on the calendar as available or
                    // blocked, but they are not listed.
                    if (strAvailableDate.equals(strDateForSearch) && !this.appointmentsList.getAppointments().get(i).getRecordId().equals("")) {
                        this.appointments.add(this.appointmentsList.getAppointments().get(i));
                    }
                }
            }
        }

        // Example: three matches show the title "Appointments (3)" with the list; no matches show
        // "Appointments" with the empty-state text.
        if (this.appointments.size() > 0) {
            CommonUtils.hideViews(this.noAppointmentsText);
            CommonUtils.showViews(this.appointmentsTitle, this.appointmentsRecycler, this.dateLabel);
            this.appointmentsTitle.setText("Appointments (" + this.appointments.size() + ")");
        } else {
            CommonUtils.hideViews(this.appointmentsRecycler);
            CommonUtils.showViews(this.appointmentsTitle, this.noAppointmentsText, this.dateLabel);
            this.appointmentsTitle.setText("Appointments");
        }

        this.appointmentsAdapter.notifyDataSetChanged();
    }

    /**
     * The appointment row actions; listeners started from them reach the screen through activity.
     */
    public abstract class AppointmentActionHandler implements AppointmentsAdapter.AppointmentActionListener {
        public final AppointmentsListActivity activity = AppointmentsListActivity.this;
    }

    /**
     * The calendar icon's click handler; the date picker's listener reaches the screen through
     * activity.
     */
    public abstract class CalendarDateCallback implements View.OnClickListener {
        public final AppointmentsListActivity activity = AppointmentsListActivity.this;
    }

    /**
     * Marks blocked days. The dates are copied into a HashSet when the decorator is built, so
     * later additions to the source list do not reach it.
     */
    public class BlockedDatesDecorator implements DayViewDecorator {
        public final Drawable blockedDrawable;
        public final HashSet<CalendarDay> blockedDates;

        public BlockedDatesDecorator(Collection<CalendarDay> dates, Context context, int color) {
            this.blockedDates = new HashSet(dates);
            this.blockedDrawable = ContextCompat.getDrawable(context, R.drawable.calendar_blocked_bg);
            ContextCompat.getDrawable(context, R.drawable.calendar_day_outline);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Matches a day by CalendarDay equality against the copied set.
            return this.blockedDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // White text drawn over the background drawable.
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(this.blockedDrawable);
        }
    }

    /**
     * Works like BlockedDatesDecorator but uses the booked background and its own copied set.
     */
    public class BookedDatesDecorator implements DayViewDecorator {
        public final Drawable bookedDrawable;
        public final HashSet<CalendarDay> bookedDates;

        public BookedDatesDecorator(Collection<CalendarDay> dates, Context context, int color) {
            this.bookedDates = new HashSet(dates);
            this.bookedDrawable = ContextCompat.getDrawable(context, R.drawable.calendar_booked_bg);
            ContextCompat.getDrawable(context, R.drawable.calendar_day_outline);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return this.bookedDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(this.bookedDrawable);
        }
    }

    /**
     * Works like BlockedDatesDecorator but uses the available background and its own copied set.
     */
    public class AvailableDatesDecorator implements DayViewDecorator {
        public final Drawable availableDrawable;
        public final HashSet<CalendarDay> availableDates;

        public AvailableDatesDecorator(Collection<CalendarDay> dates, Context context, int color) {
            this.availableDates = new HashSet(dates);
            this.availableDrawable = ContextCompat.getDrawable(context, R.drawable.calendar_available_bg);
            ContextCompat.getDrawable(context, R.drawable.calendar_day_outline);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return this.availableDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new ForegroundColorSpan(Color.WHITE));
            view.setBackgroundDrawable(this.availableDrawable);
        }
    }
}
