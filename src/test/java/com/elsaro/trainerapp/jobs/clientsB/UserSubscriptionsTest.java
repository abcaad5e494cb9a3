/*
 * Checks the trainer's view of a client's subscriptions. Two plans are subscribed for a new
 * client, the list is opened with the client id, and both rows must be fully on screen. The first
 * row's payment action leads to the payment summary, and the summary's view-details button opens
 * the plan details; each screen gets its ids from the one before. A client with no subscriptions
 * must show the empty message.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.SubscriptionSummaryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.UserSubscriptionDetailActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.UserSubscriptionsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.adapter.SubscriptionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserSubscriptionsTest {


    private static UserSubscriptionsActivity open(String clientId) {
        // As AssignSubscriptionActivity's receipt link opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSubscriptionsActivity.class);
        // The key here is clientId, not the customerId extra the tracker screens receive.
        intent.putExtra("clientId", clientId);
        return AppHarness.launch(UserSubscriptionsActivity.class, intent);
    }

    @Test
    public void aClientsSubscriptionIsListedAndOpensItsPaymentSummary() {
        Map<String, String> client = Shown.newClient("sub");
        String id = client.get("CustomerUserId");
        String plan = "Silver" + id;
        // Returns the plan id, which the summary's intent must carry. The trailing pairs set the
        // description and terms that the details screen shows later.
        String planId = Shown.subscribe(client, plan, "4500", "PLanDescription", "Gym floor and classes",
                "PlanTermsConditions", "No refunds");   // the gym admin's plan
        // A second plan gives the list two rows, so the visibility check below covers more than
        // one row.
        Shown.subscribe(client, "Gold" + id, "9000");

        // As the profile's subscriptions entry opens it: both rows are shown whole on the screen.
        UserSubscriptionsActivity screen = open(id);
        RecyclerView list = screen.subscriptionsList;
        AppHarness.await(() -> list.getAdapter() != null);
        // Idles the main looper for about one frame so the rows are laid out and have real sizes
        // before they are measured.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));   // a frame
        // For each of the two rows, scrolls it into view and then requires its whole height on
        // screen. getGlobalVisibleRect returns false when nothing is visible and shrinks the
        // rectangle when part of the row is clipped.
        for (int p = 0; p < 2; p++) {
            View shown = list.findViewHolderForAdapterPosition(p).itemView;
            android.graphics.Rect seen = new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight());
            shown.requestRectangleOnScreen(seen, true);   // scrolled into sight
            assertTrue("row " + p + " cut off", shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight());
        }
        // Position 0 is the Silver plan, the one subscribed first.
        SubscriptionAdapter.SubscriptionViewHolder row =
                (SubscriptionAdapter.SubscriptionViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(plan, row.planNameText.getText().toString());
        assertEquals("3 Months", row.periodText.getText().toString());
        assertEquals("Active", row.statusText.getText().toString());
        assertEquals("Payment Pending >", row.paymentActionText.getText().toString());

        AppHarness.tap(row.paymentActionText);
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(SubscriptionSummaryActivity.class.getName(), next.getComponent().getClassName());
        // The summary is opened by plan and client, so both extras are checked against the
        // subscribed plan's id and the client's id.
        assertEquals(planId, next.getStringExtra("membershipPlanId"));
        assertEquals(id, next.getStringExtra("clientId"));
        SubscriptionSummaryActivity summary = AppHarness.launch(SubscriptionSummaryActivity.class, next);
        AppHarness.await(() -> summary.subscriptionSummary != null);
        assertEquals(plan, summary.planNameText.getText().toString());
        assertEquals("3 Months", summary.periodText.getText().toString());
        assertEquals("\u20b94500", summary.priceText.getText().toString());
        // With no discount the original price is hidden, and the new bill equals the 4500 price.
        assertEquals(View.GONE, summary.originalPriceText.getVisibility());
        assertEquals("\u20b94500", summary.newBillPriceText.getText().toString());
        assertEquals("Asha Rao", summary.trainerNameText.getText().toString());   // the assigning trainer's gym plan
        // The one instalment of the whole price, due from today.
        Shown.layout(summary.installmentsRecycler);
        SubscriptionSummaryActivity.InstallmentAdapter.InstallmentViewHolder due = (SubscriptionSummaryActivity.InstallmentAdapter.InstallmentViewHolder)
                summary.installmentsRecycler.findViewHolderForAdapterPosition(0);
        assertEquals("\u20b94500", due.amountText.getText().toString());
        // The due date is formatted with an English locale, so the month abbreviation does not
        // depend on the device's default locale.
        assertEquals(new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date()),
                due.dueDateText.getText().toString());

        // The plan's details, as the summary's "view details" opens them.
        AppHarness.tap(summary.viewDetailsButton);
        UserSubscriptionDetailActivity detail = AppHarness.launch(UserSubscriptionDetailActivity.class, AppHarness.nextStarted(summary));
        AppHarness.await(() -> plan.contentEquals(detail.planNameText.getText()));
        assertEquals("Gym floor and classes", detail.planDescriptionText.getText().toString());
        assertEquals("Gym", detail.categoryText.getText().toString());
        assertEquals("3 Months", detail.periodText.getText().toString());
        assertEquals("No refunds", detail.termsText.getText().toString());

        // This client id has nothing subscribed. The wait requires both a visible message and
        // non-empty text before the message is read.
        UserSubscriptionsActivity none = open("74199");
        AppHarness.await(() -> none.emptyText.getVisibility() == View.VISIBLE
                && none.emptyText.getText().length() > 0);
        assertEquals("User subscription not available.", none.emptyText.getText().toString());
    }
}
