/*
 * Shows a filter screen where the user picks a follow-up type, a response and a convertibility
 * value, prefilled from the launching intent, and hands the picks back to the caller through
 * setResult. The type list is not loaded up front: the first tap on the type view starts a
 * TrainerBO request, and the result arrives through EventBus in success, which caches it and opens
 * a CategoryPickerSheet. The sheet reports the chosen type back through onCategorySelected. Bus
 * registration spans onStart to onStop, so events posted while the screen is stopped are not
 * received here.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpTypeDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.bottomSheet.CategoryPickerSheet;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FollowUpFilterActivity extends AppCompatActivity implements
        View.OnClickListener,
        CategoryPickerSheet.CategorySelectListener {
    /**
     * Stays 0 until clear or apply sets it to 1, and is then sent as the "status" extra.
     */
    public int resultStatus = 0;
    public Intent resultIntent;
    public ImageButton backButton;
    public TextView followUpTypeView, clearButton, applyButton;
    public Spinner responseSpinner, convertibilitySpinner;
    /**
     * Every value starts as an empty string, so apply returns "" for any value that was neither
     * passed in nor picked.
     */
    public String clientId="", followUpId = "", followUpType = "", response = "", convertibility = "";
    public FollowUpTypeDO selectedFollowUpType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_filter);
        // Any exception during setup is logged and swallowed, so the screen can open with only
        // part of its views wired.
        try {
            RelativeLayout root = findViewById(R.id.rootLayout);
            backButton = findViewById(R.id.backButton);
            NestedScrollView scrollView = findViewById(R.id.scrollView);

            RelativeLayout followUpLayout = findViewById(R.id.followUpLayout);
            followUpTypeView = findViewById(R.id.followUpTypeView);
            responseSpinner = findViewById(R.id.responseSpinner);
            convertibilitySpinner = findViewById(R.id.convertibilitySpinner);
            clearButton = findViewById(R.id.clearButton);
            applyButton = findViewById(R.id.applyButton);

            followUpTypeView.setOnClickListener(this);
            backButton.setOnClickListener(this);
            clearButton.setOnClickListener(this);
            applyButton.setOnClickListener(this);

            // Populating spinner
            ArrayAdapter responseAdapter = ArrayAdapter.createFromResource(this, R.array.followup_response_array, android.R.layout.simple_spinner_item);
            responseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            responseSpinner.setAdapter(responseAdapter);

            ArrayAdapter convertibilityAdapter = ArrayAdapter.createFromResource(this, R.array.followup_convertibility_array, android.R.layout.simple_spinner_item);
            convertibilityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            convertibilitySpinner.setAdapter(convertibilityAdapter);

            // Adapters must be set before the passed-in selections can be restored
            readIntentExtras();

            convertibilitySpinner.setOnItemSelectedListener(new FollowUpStatusSelectedListener(this));
            responseSpinner.setOnItemSelectedListener(new ResponseSelectListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Copies each extra only when it is non-null and non-empty; otherwise the field keeps its
     * empty default. A response or convertibility extra also sets the matching spinner to the
     * position of that exact string in its adapter.
     */
    public final void readIntentExtras() {
        if(getIntent().getStringExtra("clientId") != null && !getIntent().getStringExtra("clientId").equalsIgnoreCase(""))
            clientId = getIntent().getStringExtra("clientId");

        if (getIntent().getStringExtra("followUpId") != null && !getIntent().getStringExtra("followUpId").equalsIgnoreCase("")) {
            followUpId = getIntent().getStringExtra("followUpId");
        }
        // Only the label is shown here; the id comes from the separate followUpId extra, and that
        // id is what apply returns.
        if (getIntent().getStringExtra("followUpType") != null && !getIntent().getStringExtra("followUpType").equalsIgnoreCase("")) {
            followUpType = getIntent().getStringExtra("followUpType");
            followUpTypeView.setText(followUpType);
        }
        if (getIntent().getStringExtra("response") != null && !getIntent().getStringExtra("response").equalsIgnoreCase("")) {
            response = getIntent().getStringExtra("response");
            try {
                ArrayAdapter arrayAdapter = (ArrayAdapter) responseSpinner.getAdapter();
                // If the string is not one of the array entries, getPosition gives -1. Any
                // exception from that selection is caught, and the field keeps the passed-in text
                // either way.
                int responsePos = arrayAdapter.getPosition(response);
                responseSpinner.setSelection(responsePos);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        }
        if (getIntent().getStringExtra("convertibility") != null && !getIntent().getStringExtra("convertibility").equalsIgnoreCase("")) {
            convertibility = getIntent().getStringExtra("convertibility");
            try {
                ArrayAdapter arrayAdapter = (ArrayAdapter) convertibilitySpinner.getAdapter();
                int convertPos = arrayAdapter.getPosition(convertibility);
                convertibilitySpinner.setSelection(convertPos);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

        }
    }

    /**
     * Called by the picker sheet. The name is only for display, while the id is what apply sends
     * back.
     */
    @Override
    public void onCategorySelected(String categoryId, String categoryName) {
        followUpId = categoryId;
        followUpType = categoryName;
        followUpTypeView.setText(categoryName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton: {
                finish();
                break;
            }
            // Sends empty strings for the three filters and no followUpId extra. The caller gets
            // the same result code 125 as for apply and must tell the two apart by the extras.
            case R.id.clearButton: {
                resultStatus = 1;
                resultIntent = new Intent();
                resultIntent.putExtra("status", resultStatus);
                resultIntent.putExtra("followUpType", "");
                resultIntent.putExtra("response", "");
                resultIntent.putExtra("convertibility", "");
                setResult(125, resultIntent);
                finish();
                break;
            }
            case R.id.applyButton: {
                // Sends whatever the fields hold now, including values restored from the intent
                // that the user never touched.
                resultStatus = 1;
                resultIntent = new Intent();
                resultIntent.putExtra("status", resultStatus);
                resultIntent.putExtra("followUpId", followUpId);
                // The followUpType extra carries the picked type's id: the list sends it as its
                // type filter, which the server matches against the follow-ups' type id.
                resultIntent.putExtra("followUpType", followUpId);
                resultIntent.putExtra("response", response);
                resultIntent.putExtra("convertibility", convertibility);
                setResult(125, resultIntent);
                finish();
                break;
            }
            case R.id.followUpTypeView: {
                // The type list is fetched once per activity instance; later taps reuse the cached
                // object and skip the network call.
                if (selectedFollowUpType != null) {
                    CategoryPickerSheet bottomSheet = CategoryPickerSheet.newInstance(selectedFollowUpType);
                    bottomSheet.show(getSupportFragmentManager(), "");
                } else {
                    // The progress shown here is dismissed in success, onErrorEvent or onDestroy.
                    CommonUtils.showProgress(this);
                    TrainerBO trainerBO = new TrainerBO(this);
                    // If no clientId extra was passed, this request goes out with an empty string.
                    trainerBO.getFollowUpsTypes(clientId);
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Dismisses the progress left open if the screen is closed before a success or error event
     * arrives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart pairs with the unregister in onStop, so this instance is
        // subscribed only while visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the follow-up types posted on the bus after the request. It stores them before
     * showing the sheet so that the next tap opens the picker without refetching.
     */
    @Subscribe
    public void success(FollowUpTypeDO followUpTypeDo) {
        CommonUtils.dismissProgress(this);
        try {
            selectedFollowUpType = followUpTypeDo;
            CategoryPickerSheet bottomSheet = CategoryPickerSheet.newInstance(followUpTypeDo);
            bottomSheet.show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            AppLog.logDebug(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Other screens post ErrorResponse on the same bus, so only errors tagged with this
        // activity's class name are handled. Others are ignored and leave any progress they did
        // not start alone.
        if(error.getClassName().equals(this.getClass().getName())) {
            CommonUtils.dismissProgress(this);
            try {
                // The message is fixed and does not include details from the error.
                CommonUtils.showColoredToast(this, "Something went wrong. Please try again.", Toast.LENGTH_LONG, getResources().getColor(R.color.color_black));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }
    }
}
