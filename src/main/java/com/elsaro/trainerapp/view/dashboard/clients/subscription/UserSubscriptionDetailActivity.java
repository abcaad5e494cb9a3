/*
 * Shows the details of one client subscription. onCreate binds the views and reads membershipId
 * and clientId from the launching intent. When membershipId is non-empty it enqueues a detail
 * request and shows a progress indicator; otherwise it shows a snackbar. Results arrive as
 * EventBus events between onStart and onStop: a SubscriptionDetailsDO is bound into the views, and
 * an ErrorResponse naming this class shows a failure message. The indicator is dismissed on either
 * outcome and again in onDestroy.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.subscription.SubscriptionDetailsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.SubscriptionDetailsCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class UserSubscriptionDetailActivity extends AppCompatActivity {
    public RelativeLayout rootLayout;

    public TextView titleText,periodText,planNameText,planDescriptionText,priceLabel,durationLabel,
            descriptionText,statusLabel,categoryText,expiryText,termsText,feeText,
            discountText,validityText,extraText;

    public ImageButton backButton;
    public String membershipId,clientId;

    /**
     * Header and value labels get the light font and descriptive texts the regular one; it must
     * run after all views are found.
     */
    public final void applyTypefaces() {
        CommonUtils.applyFontLight(this, titleText,planNameText,priceLabel,
                durationLabel,
                statusLabel,
                expiryText,
                feeText,
                discountText,
                validityText);

        CommonUtils.applyFontRegular(this, planDescriptionText,descriptionText,categoryText,
                termsText,periodText,
                extraText);
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        //PREVENT SCREEN FROM BEING REFLECTED IN THE LIST OF RUNNING APPS-WL
        if(AppApplication.isLiveBuild) {
            // FLAG_SECURE also blocks screenshots and screen recording of this window; it is set
            // before setContentView.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        // A failure anywhere in setup is logged and skips the rest of onCreate, including the
        // typeface step.
        try {
            setContentView(R.layout.user_membership_details);
            rootLayout = findViewById(R.id.list_holder);

            extraText = findViewById(R.id.footer_text);
            validityText = findViewById(R.id.validity_value_text);
            periodText = findViewById(R.id.period_value_text);
            discountText = findViewById(R.id.discount_value_text);
            feeText = findViewById(R.id.all_inclusive_value_text);
            termsText = findViewById(R.id.cancellation_value_text);
            expiryText = findViewById(R.id.created_at_value_text);
            categoryText = findViewById(R.id.category_value_text);
            statusLabel = findViewById(R.id.status_label_text);
            descriptionText = findViewById(R.id.plan_description_value_text);
            durationLabel = findViewById(R.id.duration_value_text);
            priceLabel = findViewById(R.id.price_value_text);
            planDescriptionText = findViewById(R.id.category_text);
            planNameText = findViewById(R.id.plan_title_text);
            LinearLayout centeredTitle = findViewById(R.id.centered_title_holder);
            titleText = findViewById(R.id.toolbar_title);

            backButton = findViewById(R.id.header_back_change);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            membershipId = getIntent().getStringExtra("membershipId");
            clientId = getIntent().getStringExtra("clientId");

            // A null or empty membershipId skips the network call entirely, so no progress
            // indicator is shown, only the snackbar.
            if(membershipId!=null && !membershipId.equals("")) {
                ClientRepository clientRepository = new ClientRepository(UserSubscriptionDetailActivity.this);
                ClientInterface service = ClientRepository.clientApi;
                // The auth token and form content type are sent with the client and membership
                // ids; the repository created above is handed to SubscriptionDetailsCallback.
                Call<BaseResponseDO> call = service.getCustomerSubscriptionDetail(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                        clientId,membershipId);

                call.enqueue(new SubscriptionDetailsCallback(clientRepository));
                // Shown after enqueue; the call runs asynchronously, so the indicator stays up
                // until an event or onDestroy dismisses it.
                CommonUtils.showProgress(this);
            } else {
                CommonUtils.showSnackbar(rootLayout,"OOPS! Failed to find the subscription details", Snackbar.LENGTH_LONG);
            }

            applyTypefaces();
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here too so an indicator left by a pending request does not outlive the
        // activity.
        CommonUtils.dismissProgress(UserSubscriptionDetailActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        String responseClClassName = errorResponse.getClassName();
        // Only errors tagged with this activity's class name are handled; errors meant for other
        // screens on the same bus are ignored.
        if(responseClClassName.equals(UserSubscriptionDetailActivity.this.getClass().getName())) {
            CommonUtils.dismissProgress(UserSubscriptionDetailActivity.this);
            CommonUtils.showSnackbar(rootLayout,"Failed to load data", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so events posted while the activity is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void bindDetails(SubscriptionDetailsDO details) {
        planNameText.setText(details.getPlanName());
        planDescriptionText.setText(details.getPLanDescription());
        descriptionText.setText(details.getDescription());
        categoryText.setText(details.getCategory());
        termsText.setText(details.getTermsAndCondition());
        // Units and length are joined with one space, in the same form as the plan sheet rows.
        periodText.setText(details.getPlanPeriodUnits() + " "+ details.getPlanPeriodLength());

        // The footer text is cleared on each bind.
        extraText.setText("");
    }

    @Subscribe
    public void onSuccessEvent(SubscriptionDetailsDO subscriptionDetailsDO) {
        // Dismissed before binding so a binding error, which is only logged, still clears the
        // indicator.
        CommonUtils.dismissProgress(UserSubscriptionDetailActivity.this);

        try {
            bindDetails(subscriptionDetailsDO);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }
}
