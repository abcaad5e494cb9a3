package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.SubscriptionSummaryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.UserSubscriptionsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.adapter.SubscriptionAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserSubscriptionsTest {

    @Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    private static UserSubscriptionsActivity open(String clientId) {
        // As AssignSubscriptionActivity's receipt link opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSubscriptionsActivity.class);
        intent.putExtra("clientId", clientId);
        return AppHarness.launch(UserSubscriptionsActivity.class, intent);
    }

    @Test
    public void aClientsSubscriptionIsListedAndOpensItsPaymentSummary() {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> s = new LinkedHashMap<>();
        s.put("CustomerUserId", "74100");
        s.put("SubscriptionId", "74901");
        s.put("MembershipPlanId", "74801");
        s.put("MembershipPlanName", "Silver 6M");
        s.put("Category", "Gym");
        s.put("DisplayStatus", "Active");
        s.put("StartDate", "01 Dec 2026");
        s.put("EndDate", "30 May 2027");
        s.put("PaymentStatus", "PD");
        AppHarness.backend().table("subscriptions").add(s);

        UserSubscriptionsActivity screen = open("74100");
        RecyclerView list = screen.subscriptionsList;
        AppHarness.await(() -> list.getAdapter() != null);
        Shown.layout(list);
        SubscriptionAdapter.SubscriptionViewHolder row =
                (SubscriptionAdapter.SubscriptionViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Silver 6M", row.planNameText.getText().toString());
        assertEquals("Payment Pending >", row.paymentActionText.getText().toString());

        row.paymentActionText.performClick();
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(SubscriptionSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("74901", next.getStringExtra("subscriptionId"));
        assertEquals("74801", next.getStringExtra("membershipPlanId"));
        assertEquals("74100", next.getStringExtra("clientId"));

        UserSubscriptionsActivity none = open("74199");
        AppHarness.await(() -> none.emptyText.getVisibility() == View.VISIBLE
                && none.emptyText.getText().length() > 0);
        assertEquals("User subscription not available.", none.emptyText.getText().toString());
    }

    @Test
    public void thePaymentSummaryShowsTheServersPricesWithTheDiscount() {
        AppHarness.nextStarted(AppHarness.signIn());
        Map<String, String> m = new LinkedHashMap<>();
        m.put("CustomerUserId", "74200");
        m.put("TrainerId", "1");
        m.put("TrainerName", "Asha Rao");
        m.put("PlanName", "Silver 6M");
        m.put("Category", "Gym");
        m.put("PlanPeriodUnits", "6");
        m.put("PlanPeriodLength", "Months");
        m.put("PlanPrice", "9000");
        m.put("DiscountedPrice", "7500");
        m.put("CouponCodeApplied", "");
        m.put("CouponDiscountPrice", "0");
        m.put("BillPrice", "7500");
        m.put("NewBillPrice", "8850");
        AppHarness.backend().table("order-summaries").add(m);

        // As the subscription row's payment link opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionSummaryActivity.class);
        intent.putExtra("navBarTitle", "Payment Details");
        intent.putExtra("membershipPlanId", "74802");
        intent.putExtra("subscriptionId", "74902");
        intent.putExtra("enableCoupon", false);
        intent.putExtra("clientId", "74200");
        SubscriptionSummaryActivity screen = AppHarness.launch(SubscriptionSummaryActivity.class, intent);
        AppHarness.await(() -> screen.subscriptionSummary != null);

        assertEquals("Silver 6M", screen.planNameText.getText().toString());
        assertEquals("6 Months", screen.periodText.getText().toString());
        assertEquals("\u20b97500", screen.priceText.getText().toString());
        assertEquals(View.VISIBLE, screen.originalPriceText.getVisibility());
        assertEquals("\u20b99000", screen.originalPriceText.getText().toString());
        assertEquals("\u20b98850", screen.newBillPriceText.getText().toString());
        assertEquals("Asha Rao", screen.trainerNameText.getText().toString());
    }
}
