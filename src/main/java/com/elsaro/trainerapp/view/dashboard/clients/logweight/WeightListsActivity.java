/*
 * Loads one page of a customer's weight measurements, shows them through WeightLogAdapter and
 * reloads after a row is deleted. Requests go out through ClientRepository and come back as
 * EventBus events, so the handlers only fire between onStart and onStop. The payload type picks
 * the handler: a CustomerWeightListDO fills the list, a BaseResponseDO triggers a refetch, and an
 * ErrorResponse only closes the progress dialog. A progress dialog is opened before each request
 * and closed in every handler and in onDestroy.
 */
package com.elsaro.trainerapp.view.dashboard.clients.logweight;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;
import com.elsaro.trainerapp.view.dashboard.clients.logweight.adapter.WeightLogAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.WeightListCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * A customer's logged weights (list-customer-weight/), newest page first, each deletable
 * (delete-measurements/) unless the customer type is "OPT". Extras: "screenType" ("weight" or
 * "bmi"), "customerUserId", "customerType".
 */
public class WeightListsActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageButton backButton;
    public TextView titleText, emptyText;
    public RecyclerView weightList;
    /**
     * The defaults are replaced in onCreate by the extras, and getStringExtra returns null for a
     * missing extra, so these can end up null.
     */
    public String screenType = "weight";
    public String customerUserId = "";
    public String customerType = "";
    /**
     * Each load replaces this list rather than clearing it, and the adapter gets the new list
     * object.
     */
    public ArrayList<CustomerWeightListDO.ClientMeasurement> weightLogs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_lists);
        try {
            backButton = findViewById(R.id.back_button);
            titleText = findViewById(R.id.toolbar_title);
            emptyText = findViewById(R.id.empty_text);
            weightList = findViewById(R.id.weight_list);
            backButton.setOnClickListener(this);
            screenType = getIntent().getStringExtra("screenType");
            customerUserId = getIntent().getStringExtra("customerUserId");
            customerType = getIntent().getStringExtra("customerType");
            titleText.setText("Weight Logs");
            weightList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            fetchWeightLogs();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public final void fetchWeightLogs() {
        CommonUtils.showProgress(this);
        // Always asks for page 1 with the shared auth token from CalculatorConstants; the reply
        // reaches this screen through WeightListCallback and the bus as a CustomerWeightListDO.
        ClientRepository.clientApi.showWeightList(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId, 1)
                .enqueue(new WeightListCallback(new ClientRepository(this)));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_button) {
            finish();
        }
    }

    @Subscribe
    public void onSuccessEvent(CustomerWeightListDO weightListDO) {
        CommonUtils.dismissProgress(this);
        try {
            // A null getClientMeasurements leaves an empty list, which shows the empty text.
            weightLogs = new ArrayList<>();
            if (weightListDO.getClientMeasurements() != null) {
                weightLogs.addAll(weightListDO.getClientMeasurements());
            }
            if (weightLogs.size() > 0) {
                CommonUtils.hideViews(emptyText);
                CommonUtils.showViews(weightList);
            } else {
                CommonUtils.hideViews(weightList);
                CommonUtils.showViews(emptyText);
                emptyText.setText("No weight logged yet");
            }
            // A fresh adapter is built on every load rather than notifying the old one.
            weightList.setAdapter(new WeightLogAdapter(this, weightLogs, screenType, customerType, new ItemActionListener() {
                @Override
                public void onFilterApplied(View view, String measurementId, String action) {
                    // The row asks for "delete" once its confirmation dialog is accepted.
                    if (action.equalsIgnoreCase("delete")) {
                        CommonUtils.showProgress(WeightListsActivity.this);
                        // The third argument is empty here; the delete reply arrives as a
                        // BaseResponseDO, handled below.
                        new ClientRepository(WeightListsActivity.this).deleteWeight(measurementId, customerUserId, "");
                    }
                }
            }));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * A deleted weight comes back as a BaseResponseDO; the list is loaded again.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        CommonUtils.dismissProgress(this);
        // Any BaseResponseDO posted while this screen is registered triggers a reload, not only
        // one from this screen's delete.
        fetchWeightLogs();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors only close the dialog; the list keeps its last state and nothing is shown to the
        // user.
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted while the screen is stopped are not delivered here.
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
        // Closes a dialog that is still open if the screen goes away mid-request.
        CommonUtils.dismissProgress(this);
    }
}
