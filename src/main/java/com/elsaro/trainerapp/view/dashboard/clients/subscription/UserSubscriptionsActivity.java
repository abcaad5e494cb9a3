/*
 * Lists all subscriptions of one client. onCreate binds the views, reads clientId from the intent
 * and calls fetchSubscriptions, which enqueues the list request and shows progress. The result
 * comes back over EventBus while the activity is started: a non-empty list is stored and handed to
 * SubscriptionAdapter by setupList, an empty one shows a message and hides the list, and an
 * ErrorResponse naming this class shows a failure snackbar. clientId is kept in a field because
 * the adapter also receives it.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.adapter.SubscriptionAdapter;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.SubscriptionListCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class UserSubscriptionsActivity extends AppCompatActivity {
    public RelativeLayout rootLayout;
    public RecyclerView subscriptionsList;
    public TextView titleText,subtitleText,headerText,headerSubtitle,emptyText;
    public ImageButton backButton;
    public SubscriptionAdapter adapter;
    public LinearLayout loadingLayout;

    public String clientId;
    public List<FCCustomerSubscriptionDO> subscriptions;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //PREVENT SCREEN FROM BEING REFLECTED IN THE LIST OF RUNNING APPS-WL
        if(AppApplication.isLiveBuild) {
            // Set before setContentView; FLAG_SECURE also blocks screenshots and screen recording
            // of this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            setContentView(R.layout.user_subscription_layout);
            headerSubtitle = findViewById(R.id.header_subtitle);
            subtitleText = findViewById(R.id.subtitle_text);
            ImageView toggleTypeButton = findViewById(R.id.list_type_toggle_button);
            rootLayout = findViewById(R.id.list_holder);
            subscriptionsList = findViewById(R.id.users_recycler_view);
            LinearLayout centeredTitle = findViewById(R.id.centered_title_holder);
            titleText = findViewById(R.id.toolbar_title);
            backButton = findViewById(R.id.header_back_change);
            headerText = findViewById(R.id.expiry_period_label);
            loadingLayout = findViewById(R.id.loading_sheet);
            emptyText = findViewById(R.id.empty_text);


            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserSubscriptionsActivity.this.finish();
                }
            });

                // The fetch starts on every onCreate, including re-creation after a configuration
                // change, so the list is requested again each time.
                clientId = getIntent().getStringExtra("clientId");
                fetchSubscriptions(clientId);

            CommonUtils.applyFontLight(this,
                    titleText,
                    subtitleText
            );

            CommonUtils.applyFontRegular(this,headerText,headerSubtitle);
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds and enqueues the list request; the result is delivered later through onSuccessEvent
     * or onErrorEvent.
     */
    public final void fetchSubscriptions(String clientId) {
        ClientRepository clientRepository = new ClientRepository(UserSubscriptionsActivity.this);
        ClientInterface service = ClientRepository.clientApi;

        // When clientSubscriptionAllowed is true both trainer parameters are sent empty; otherwise
        // the saved TRAINER_ID and TRAINER_USER_ID are sent, each an empty string when not stored.
        Call<BaseResponseDO> call = service.getCustomerSubscriptions(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                clientId,
                (AppApplication.clientSubscriptionAllowed ? "" : AppPrefs.getInstance().getString("TRAINER_ID", "")),
                (AppApplication.clientSubscriptionAllowed ? "" : AppPrefs.getInstance().getString("TRAINER_USER_ID", "")));

        // The repository built above is handed to the callback that handles the response.
        call.enqueue(new SubscriptionListCallback(clientRepository));
        CommonUtils.showProgress(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also dismisses any indicator still up from a pending request when the activity is
        // destroyed.
        CommonUtils.dismissProgress(UserSubscriptionsActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        String responseClClassName = errorResponse.getClassName();
        // Only error events tagged with this activity's class name are handled.
        if(responseClClassName.equals(UserSubscriptionsActivity.this.getClass().getName())) {
            CommonUtils.dismissProgress(UserSubscriptionsActivity.this);
            CommonUtils.showSnackbar(rootLayout,"Failed to load data", Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events posted before onStart or after onStop are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void setupList() {
        // The loading sheet is hidden only on a non-empty result; the empty path leaves it
        // unchanged.
        loadingLayout.setVisibility(View.GONE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        subscriptionsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A new adapter replaces any earlier one on every non-empty result; it also receives
        // clientId.
        adapter = new SubscriptionAdapter(subscriptions, UserSubscriptionsActivity.this,
                clientId);
        subscriptionsList.setAdapter(adapter);
    }

    @Subscribe
    public void onSuccessEvent(List<FCCustomerSubscriptionDO> subscriptionDOList) {
        CommonUtils.dismissProgress(UserSubscriptionsActivity.this);

        try {
            // Size decides the branch: one or more items show the list, zero shows the empty
            // message and hides the list.
            if(subscriptionDOList.size() > 0) {
                emptyText.setVisibility(View.GONE);
                FCCustomerSubscriptionDO active = subscriptionDOList.get(0);

                subscriptions = subscriptionDOList;
                setupList();
            } else {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("User subscription not available.");
                subscriptionsList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Logging is itself wrapped, so a failure while logging is logged once more instead of
            // escaping the event handler.
            try {
                AppLog.logError(e.getLocalizedMessage());
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }
    }
}
