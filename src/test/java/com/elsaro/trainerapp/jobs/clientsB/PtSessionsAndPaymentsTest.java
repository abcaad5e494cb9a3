package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PaymentHistoryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PtSubscriptionSessionListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PtSessionsAndPaymentsTest {

    @Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    private static Map<String, String> rec(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void aSubscriptionsNoShowSessionsAreListed() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppHarness.backend().table("pt-requests").add(rec("CustomerUserId", "72100", "SubscriptionId", "72900",
                "SessionId", "72901", "Title", "Leg day", "RecordTime", "10 Dec 2026 07:00 AM", "IsNoShow", "1"));
        AppHarness.backend().table("pt-requests").add(rec("CustomerUserId", "72100", "SubscriptionId", "72999",
                "SessionId", "72902", "Title", "Other plan", "RecordTime", "11 Dec 2026 07:00 AM"));

        // As PersonalTrainingFragment opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PtSubscriptionSessionListActivity.class);
        intent.putExtra("clientId", "72100");
        intent.putExtra("clientName", "Noor A");
        intent.putExtra("sessionType", "NO_SHOW");
        intent.putExtra("subscriptionId", "72900");
        PtSubscriptionSessionListActivity screen = AppHarness.launch(PtSubscriptionSessionListActivity.class, intent);
        AppHarness.await(() -> screen.sessionList.getAdapter() != null);

        assertEquals("No Show", screen.titleText.getText().toString());
        assertEquals(1, screen.sessionList.getAdapter().getItemCount());
        Shown.layout(screen.sessionList);
        assertEquals("Leg day", ((android.widget.TextView) Shown.find(screen.sessionList, "Leg day")).getText().toString());
    }

    @Test
    public void paymentsOfTheLastYearAreListedOrReportedMissing() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppHarness.backend().table("subscriptions").add(rec("CustomerUserId", "72200", "SubscriptionId", "72801",
                "PaymentAmount", "1500", "PaymentDate", "2026-11-01", "MembershipPlanName", "PT 12", "CurrencyUnicode", "20B9"));
        AppHarness.backend().table("subscriptions").add(rec("CustomerUserId", "72200", "SubscriptionId", "72802",
                "PaymentAmount", "900", "PaymentDate", "2026-12-01", "MembershipPlanName", "PT 6", "CurrencyUnicode", "20B9"));

        // As PTSubscriptionDetailsActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        intent.putExtra("clientId", "72200");
        PaymentHistoryActivity screen = AppHarness.launch(PaymentHistoryActivity.class, intent);
        AppHarness.await(() -> screen.payments.size() == 2);
        assertEquals(View.GONE, screen.emptyText.getVisibility());
        assertEquals(View.VISIBLE, screen.paymentChart.getVisibility());

        Intent none = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        none.putExtra("clientId", "72299");
        PaymentHistoryActivity empty = AppHarness.launch(PaymentHistoryActivity.class, none);
        AppHarness.await(() -> empty.emptyText.getVisibility() == View.VISIBLE);
        assertEquals("No Payment History found.", empty.emptyText.getText().toString());
    }
}
