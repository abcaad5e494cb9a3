/*
 * Drives the personal-training session list and payment history screens under Robolectric against
 * the harness backend. Clients are created and plans assigned through the real screens by Shown.
 * Each test makes its own client with a unique name, subscribes it to a priced plan and launches a
 * screen with the extras the dashboard passes. It then waits for the asynchronous load and checks
 * text and visibility. Two tests use an ActivityController so the screen can be recreated; the
 * restore test first clears a static on the sheet to mimic a killed process.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PaymentHistoryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PtSubscriptionSessionListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.PaymentHistoryAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.bottomsheet.PaymentDetailsSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PtSessionsAndPaymentsTest {


    /**
     * Builds an insertion-ordered map from alternating keys and values, e.g. rec("A", "1", "B",
     * "2") gives {A=1, B=2}; an odd number of arguments makes the last key read past the array and
     * throw ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> rec(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    @Test
    public void aSessionTheClientOnlyRequestedIsNotListedAsRecorded() {
        Map<String, String> client = Shown.newClient("pts");
        String id = client.get("CustomerUserId");
        Shown.subscribe(client, "PT 12 " + id, "1500");
        // Subscribe stores a subscriptions row for the client; its SubscriptionId ties the request
        // below and the list screen to the same plan.
        String subscription = AppHarness.stored("subscriptions", "CustomerUserId", id).get("SubscriptionId");
        // The client asks for a session in the client app (a category of the gym's).
        AppHarness.backend().table("session-categories").add(rec("ServiceId", "72961", "ServiceName", "Mobility"));
        // The request uses the ServiceId of the category added just above.
        AppHarness.backend().call("request-pt-session/", rec("CustomerUserId", id, "SubscriptionId", subscription,
                "ServiceId", "72961", "SessionDate", "2026-12-20"));

        // As PersonalTrainingFragment opens the recorded sessions.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PtSubscriptionSessionListActivity.class);
        intent.putExtra("clientId", id);
        intent.putExtra("clientName", "Noor A");
        intent.putExtra("sessionType", "RECORDED");
        intent.putExtra("subscriptionId", subscription);
        PtSubscriptionSessionListActivity screen = AppHarness.launch(PtSubscriptionSessionListActivity.class, intent);
        // Waiting on the title first lets the screen finish loading before the empty state is
        // checked; asserting straight after launch could read a list that is not loaded yet.
        AppHarness.await(() -> "Session Recorded".contentEquals(screen.titleText.getText()));
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals(View.GONE, screen.sessionList.getVisibility());
    }

    @Test
    public void aNewSubscriptionsPaymentIsListedAsPendingWithTheTotals() {
        Map<String, String> client = Shown.newClient("pay");
        String id = client.get("CustomerUserId");
        Shown.subscribe(client, "PT 12 " + id, "1500");

        // As PersonalTrainingFragment and PTSubscriptionDetailsActivity open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        intent.putExtra("clientId", id);
        PaymentHistoryActivity screen = AppHarness.launch(PaymentHistoryActivity.class, intent);
        // Subscribe made exactly one plan, so a single payment row means the load has finished.
        AppHarness.await(() -> screen.paymentList.getAdapter() != null && screen.paymentList.getAdapter().getItemCount() == 1);

        // The default range: the last year up to today.
        Calendar today = Calendar.getInstance();
        // Formatted with the default locale so the month abbreviations match what the screen
        // prints; the range runs from the same day one year earlier up to today.
        SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String to = shown.format(today.getTime());
        today.add(Calendar.YEAR, -1);
        assertEquals("Date: " + shown.format(today.getTime()) + " to " + to, screen.dateRangeText.getText().toString());

        String currency = com.elsaro.trainerapp.utils.CommonUtils.defaultCurrency("");
        assertEquals(currency + "1500", screen.totalAmountText.getText().toString());
        assertEquals(currency + "0", screen.paidAmountText.getText().toString());
        // Nothing has been paid on a new subscription, so pending is total minus paid: 1500 - 0 =
        // 1500.
        assertEquals(currency + "1500", screen.pendingAmountText.getText().toString());

        assertEquals(View.VISIBLE, screen.paymentList.getVisibility());
        // The list must be measured and laid out before its rows are bound and can be found by
        // their text.
        Shown.layout(screen.paymentList);
        PaymentHistoryAdapter.PaymentViewHolder row = (PaymentHistoryAdapter.PaymentViewHolder)
                screen.paymentList.findContainingViewHolder(Shown.find(screen.paymentList, "PT 12 " + id));
        assertEquals("PENDING", row.statusText.getText().toString());
        assertEquals("Expected amount: Rs. 1500", row.expectedAmountText.getText().toString());
        // The expected date of the pending payment is today, the start date that subscribe picks
        // in the date dialog.
        assertEquals("Expected date: " + to, row.expectedDateText.getText().toString());

        // A second screen, for a client id with no payments stored by this test, checks the empty
        // state: message shown, list and totals hidden.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        none.putExtra("clientId", "72299");
        PaymentHistoryActivity empty = AppHarness.launch(PaymentHistoryActivity.class, none);
        AppHarness.await(() -> empty.emptyText.getVisibility() == View.VISIBLE);
        assertEquals("No Payment History found.", empty.emptyText.getText().toString());
        assertEquals(View.GONE, empty.paymentList.getVisibility());
        assertEquals(View.GONE, empty.summaryLayout.getVisibility());
    }

    @Test
    public void aPaymentSheetRestoredAfterTheProcessWasKilledCloses() {
        Map<String, String> client = Shown.newClient("prs");
        String id = client.get("CustomerUserId");
        Shown.subscribe(client, "PT 8 " + id, "900");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        intent.putExtra("clientId", id);
        // Built through a controller rather than AppHarness.launch because the test needs
        // recreate() later.
        org.robolectric.android.controller.ActivityController<PaymentHistoryActivity> controller =
                org.robolectric.Robolectric.buildActivity(PaymentHistoryActivity.class, intent).setup();
        AppHarness.await(() -> controller.get().paymentList.getAdapter() != null && controller.get().paymentList.getAdapter().getItemCount() == 1);

        // The payment's point on the chart is tapped; its sheet opens.
        View chart = controller.get().paymentChart;
        Shown.layout(chart);
        // A down followed by an up at the chart's centre forms a tap, which the test expects to
        // select the only payment.
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
        // Runs pending main-looper work so that the sheet's fragment transaction commits before
        // the fragment manager is queried.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PaymentDetailsSheet).count());
        PaymentDetailsSheet open = (PaymentDetailsSheet) controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PaymentDetailsSheet).findFirst().get();
        assertEquals("PENDING", open.statusView.getText().toString());

        // The process dies with the sheet open; the system restores the screen and its sheet.
        PaymentDetailsSheet.selectedPayment = null;
        controller.recreate();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        PaymentHistoryActivity screen = controller.get();
        AppHarness.await(() -> screen.paymentList.getAdapter() != null && screen.paymentList.getAdapter().getItemCount() == 1);
        // The restored sheet is expected to dismiss itself, so no PaymentDetailsSheet remains once
        // the list has reloaded.
        assertEquals(0, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PaymentDetailsSheet).count());
    }

    @Test
    public void aDragToTheEndOfThePaymentsLoadsTheNextPage() {
        Map<String, String> client = Shown.newClient("pag");
        // The profile is opened once and reused for all 21 assignments, instead of being reopened
        // by each subscribe call.
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile = Shown.profile(client);
        for (int i = 1; i <= 21; i++) {   // a page is 20
            Shown.subscribe(profile, "PT " + i + " " + client.get("CustomerUserId"), "100");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class);
        intent.putExtra("clientId", client.get("CustomerUserId"));
        PaymentHistoryActivity screen = AppHarness.launch(PaymentHistoryActivity.class, intent);
        // One full page of 20 rows is expected before the scroll; the 21st payment only comes with
        // the drag below.
        AppHarness.await(() -> screen.paymentList.getAdapter() != null && screen.paymentList.getAdapter().getItemCount() == 20);
        AppHarness.dragToEnd(screen.scrollView);
        // Dragging the scroll view to its end requests the next page, which holds the one
        // remaining payment: 20 + 1 = 21.
        AppHarness.await(() -> screen.paymentList.getAdapter().getItemCount() == 21);
    }
}
