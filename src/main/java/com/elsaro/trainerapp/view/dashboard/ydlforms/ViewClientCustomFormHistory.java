/*
 * Lists a client's custom form history and opens a chosen entry in YDLFormActivity. onCreate reads
 * the client id and client type from the intent, creates a YDLFormSubmitter that reports back to
 * this activity, and calls loadFormHistory. loadFormHistory shows a progress indicator and asks
 * the presenter for the history. The presenter answers through showFormHistory or showError, and
 * each one dismisses the progress first. Of the ShareSender callbacks handed to HistoryAdapter,
 * only sendContact does any work: it reformats the entry's date and launches the form screen for
 * that record.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.ydlforms.ClientCustomFormHistory;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;
import com.elsaro.trainerapp.view.dashboard.ydlforms.adapter.HistoryAdapter;
import com.elsaro.trainerapp.viewmodel.ydlforms.bo.YDLFormSubmitter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewClientCustomFormHistory extends AppCompatActivity implements View.OnClickListener, YDLFormSubmitter.FormView {

    public ImageButton backButton;
    public TextView titleView;
    public TextView emptyView;
    public RelativeLayout rootLayout;
    public RecyclerView historyList;
    /**
     * Both values come from the launching intent in onCreate. clientType starts as an empty
     * string, but the extra replaces it, and getStringExtra returns null when the extra is absent.
     */
    public String customerUserId, clientType = "";
    /**
     * Created in onCreate. loadFormHistory and the retry action both depend on it.
     */
    public YDLFormSubmitter presenter;

    @Override
    public void showForm(FormBaseDO form) {
    }

    @Override
    public void onSubmitResult(boolean isSuccess) {

    }

    @Override
    public void showFormHistory(ClientCustomFormHistory formHistory) {
        // Dismissing first closes the progress indicator on both branches, even when binding the
        // list throws.
        CommonUtils.dismissProgress(this);
        try {
            // A null or empty history shows only the empty message. One or more entries shows only
            // the list.
            if (formHistory.getFormHistory() != null && formHistory.getFormHistory().size() > 0) {
                CommonUtils.hideViews(emptyView);
                CommonUtils.showViews(historyList);
                HistoryAdapter historyAdapter;

                // A new adapter is built on every result, so a retry replaces the earlier list
                // instead of adding to it.
                historyAdapter = new HistoryAdapter(this, formHistory.getFormHistory(), clientType, new ShareSender() {
                    @Override
                    public void sendWorkout(final Context context, String cDate, String clientUid, String recDate, String dayStatus, String weekday, String shareRecUid, int manualAdd, int actualPosition) {

                    }

                    @Override
                    public void sendMessage(Context context, String clientId) {

                    }

                    @Override
                    public void sendContact(Context context, String recordDate, String formType, String action, String label, String status) {

                        // History dates arrive as dd/MM/yyyy, while YDLFormActivity works with
                        // yyyy-MM-dd. The same day, month and year are parsed and then written out
                        // in the new order.
                        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        DateFormat sdfNew = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = null;
                        try {
                            date = dateFormat.parse(recordDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String dateFormatNew = sdfNew.format(date);
                        // Opens the record as a CUSTOM_CLIENT_FORM for this client. The passed
                        // action decides there whether the form is editable (empty or "editForm")
                        // or read-only with its submit button hidden.
                        Intent intent = new Intent(ViewClientCustomFormHistory.this, YDLFormActivity.class);
                        intent.putExtra("formType", "CUSTOM_CLIENT_FORM");
                        intent.putExtra("customerUserId", customerUserId);
                        intent.putExtra("action", action);
                        intent.putExtra("recordDate", dateFormatNew);
                        startActivity(intent);
                    }

                    @Override
                    public void sendProgress(final Context context, String clientUserId, int day, int format) {
                    }

                    @Override
                    public void sendSchedule(final Context context, String senderId, int source, String payload) {

                    }

                    @Override
                    public void sendDietPlan(final Context context, String clientId, DietList dietList) {

                    }

                    @Override
                    public void sendWorkoutDetails(Context context, String dayStatus, String status, String shareRecUid, String weekDay, String clientId, String name, String gender, String location, String experience, String day, String workoutName, boolean wType, int week, int totaldays) {

                    }
                });
                historyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                historyList.setNestedScrollingEnabled(false);
                historyList.setHasFixedSize(true);
                historyList.setAdapter(historyAdapter);
            } else {
                CommonUtils.hideViews(historyList);
                CommonUtils.showViews(emptyView);
            }
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void showError(String error) {
        CommonUtils.dismissProgress(this);
        try {
            // The error text from the presenter is not shown; a fixed message appears instead.
            // RETRY reruns loadFormHistory, which shows progress again.
            CommonUtils.showSnackbarWithAction(rootLayout, "Unable to load data",
                    Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadFormHistory();
                        }
                    });
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // In onCreate, only the back button is registered with this listener.
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_client_form_history);
        try {
            rootLayout = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.btnBack);
            titleView = findViewById(R.id.titleView);
            emptyView = findViewById(R.id.emptyView);
            historyList = findViewById(R.id.historyList);
            customerUserId = getIntent().getStringExtra("customerUserId");
            clientType = getIntent().getStringExtra("clientType");
            backButton.setOnClickListener(this);
            titleView.setText(getResources().getString(R.string.client_daily_tracking));
            titleView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            presenter = new YDLFormSubmitter(this);
            presenter.view = this;
            // The empty message stays hidden until a result arrives, so it does not show while
            // loading.
            CommonUtils.hideViews(emptyView);
            loadFormHistory();
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * to load the form history
     */
    public final void loadFormHistory() {

        // Shown before the request is made. Both presenter callbacks dismiss it.
        CommonUtils.showProgress(ViewClientCustomFormHistory.this);

        try {
            presenter.getClientCustomFormHistory(customerUserId);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }
}
