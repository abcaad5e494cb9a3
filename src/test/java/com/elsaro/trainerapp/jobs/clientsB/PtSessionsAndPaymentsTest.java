package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PaymentHistoryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PtSubscriptionSessionListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.PaymentHistoryAdapter;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
    public void paymentsOfTheLastYearAreListedChartedAndTotalledOrReportedMissing() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppHarness.backend().table("subscriptions").add(rec("CustomerUserId", "72200", "SubscriptionId", "72801",
                "PaymentAmount", "1500", "PaymentDate", "01 Nov 2026", "MembershipPlanName", "PT 12", "PaymentStatus", "PI",
                "CurrencyUnicode", "$"));
        AppHarness.backend().table("subscriptions").add(rec("CustomerUserId", "72200", "SubscriptionId", "72802",
                "PaymentAmount", "12.50", "PaymentDate", "01 Dec 2026", "MembershipPlanName", "PT 6", "PaymentStatus", "PD",
                "ExpectedPaymentAmount", "900", "ExpectedPaymentDate", "05 Dec 2026", "CurrencyUnicode", "$"));
        // The server's totals for the client.
        AppHarness.backend().table("pt-payment-totals").add(rec("CustomerUserId", "72200", "TotalAmount", "2400",
                "TotalPaidAmount", "1512.50", "TotalPendingAmount", "887.50", "CurrencyUnicode", "$"));

        // As PersonalTrainingFragment and PTSubscriptionDetailsActivity open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        intent.putExtra("clientId", "72200");
        PaymentHistoryActivity screen = AppHarness.launch(PaymentHistoryActivity.class, intent);
        AppHarness.await(() -> screen.paymentList.getAdapter().getItemCount() == 2);

        // The default range: the last year up to today.
        Calendar today = Calendar.getInstance();
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String to = shown.format(today.getTime());
        today.add(Calendar.YEAR, -1);
        assertEquals("Date: " + shown.format(today.getTime()) + " to " + to, screen.dateRangeText.getText().toString());

        assertEquals("$2400", screen.totalAmountText.getText().toString());
        assertEquals("$1512.50", screen.paidAmountText.getText().toString());
        assertEquals("$887.50", screen.pendingAmountText.getText().toString());

        assertEquals(View.VISIBLE, screen.paymentList.getVisibility());
        Shown.layout(screen.paymentList);
        PaymentHistoryAdapter.PaymentViewHolder first = (PaymentHistoryAdapter.PaymentViewHolder)
                screen.paymentList.findContainingViewHolder(Shown.find(screen.paymentList, "PT 12"));
        assertEquals("PAID", first.statusText.getText().toString());
        assertEquals("Actual date: 01 Nov 2026", first.actualDateText.getText().toString());
        assertEquals("Amount received: Rs. 1500", first.amountReceivedText.getText().toString());
        PaymentHistoryAdapter.PaymentViewHolder second = (PaymentHistoryAdapter.PaymentViewHolder)
                screen.paymentList.findContainingViewHolder(Shown.find(screen.paymentList, "PT 6"));
        assertEquals("PENDING", second.statusText.getText().toString());
        assertEquals("Amount received: Rs. 12.50", second.amountReceivedText.getText().toString());
        assertEquals("Expected amount: Rs. 900", second.expectedAmountText.getText().toString());
        assertEquals("Expected date: 05 Dec 2026", second.expectedDateText.getText().toString());

        // One point per payment, in list order, labelled in the first payment's currency.
        assertEquals(View.VISIBLE, screen.paymentChart.getVisibility());
        List<Entry> points = screen.paymentChart.getLineData().getDataSetByIndex(0).getYVals();
        assertEquals(2, points.size());
        assertEquals(1500f, points.get(0).getVal(), 0.001f);
        assertEquals(12.5f, points.get(1).getVal(), 0.001f);
        YAxis axis = screen.paymentChart.getAxisLeft();
        assertEquals("$1500", axis.getValueFormatter().getFormattedValue(1500f, axis));
        assertEquals("$12.5", axis.getValueFormatter().getFormattedValue(12.5f, axis));

        Intent none = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        none.putExtra("clientId", "72299");
        PaymentHistoryActivity empty = AppHarness.launch(PaymentHistoryActivity.class, none);
        AppHarness.await(() -> empty.emptyText.getVisibility() == View.VISIBLE);
        assertEquals("No Payment History found.", empty.emptyText.getText().toString());
        assertEquals(View.GONE, empty.paymentList.getVisibility());
        assertEquals(View.GONE, empty.summaryLayout.getVisibility());
    }
}
