/*
 * Exercises a client's personal training screens end to end. ptClient signs in, waits for the home
 * to store the gym's features, creates a client on a 12-session PT plan and opens
 * PersonalTrainingFragment from the profile card. Tests then seed the backend's "pt-requests" and
 * "session-categories" tables with rec() maps and refresh. They check four things: only requests
 * under the shown subscription are listed, a no-show request can be rejected, a new request
 * records its category, date and subscription, and one of two subscriptions' details keep to their
 * own requests after a pull to refresh.
 */
package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PTSubscriptionDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PaymentHistoryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingFragment;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.ServiceCategoryBottomSheet;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.PtSubscriptionAdapter;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.RequestSessionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonalTrainingTest {


    /**
     * Pairs the arguments as key, value, key, value, in insertion order. An odd count throws
     * ArrayIndexOutOfBoundsException when the last key has no value, and a repeated key keeps the
     * later value.
     */
    private static Map<String, String> rec(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * A new client on a PT plan of 12 sessions (with the plan's more fields) assigned through the
     * subscription screen, and the client's PT screen opened from the profile's card, once it shows them.
     */
    private static PersonalTrainingFragment ptClient(String prefix, String... planFields) {
        // The home, as the sign-in opens it, applies the gym's features (the PT card among them).
        AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        // The CHECKLIST preference turns non-empty once the home has applied the gym's features,
        // and only then is the profile's PT card used.
        AppHarness.await(() -> !AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        Map<String, String> client = Shown.newClient(prefix);
        // The plan name carries the client id, telling this test's plan apart from plans other
        // tests add. planFields passes extra plan fields such as NoOfSession or BackLogSupport.
        Shown.subscribe(client, "PT 12 " + client.get("CustomerUserId"), "1500", planFields);
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile = Shown.profile(client);
        AppHarness.tap(profile.personalTrainingCard);
        PersonalTrainingActivity screen = AppHarness.launch(PersonalTrainingActivity.class, AppHarness.nextStarted(profile));
        // The fragment sits under the tag "111". The await then waits for the total of 12 sessions
        // as the sign that the subscription has loaded.
        PersonalTrainingFragment pt = (PersonalTrainingFragment) screen.getSupportFragmentManager().findFragmentByTag("111");
        AppHarness.await(() -> "12".equals(pt.totalSessionsText.getText().toString()));
        return pt;
    }

    /** The subscription the client's PT screen shows. */
    private static String subscriptionOf(PersonalTrainingFragment pt) {
        // Reads the client id back from the activity's intent extra, and takes the SubscriptionId
        // from the stored subscription row for that client.
        return AppHarness.stored("subscriptions", "CustomerUserId", pt.getActivity().getIntent().getStringExtra("clientId")).get("SubscriptionId");
    }

    /** The request row the screen's list shows with the given title, after laying the list out. */
    private static RequestSessionAdapter.RequestViewHolder requestRow(RecyclerView list, String title) {
        // Rows exist only after layout. The row is found by its visible title, and the assertion
        // names a missing title instead of failing later on a null holder.
        Shown.layout(list);
        View text = Shown.find(list, title);
        assertNotNull("no request row shows " + title, text);
        return (RequestSessionAdapter.RequestViewHolder) list.findContainingViewHolder(text);
    }

    @Test
    public void anActivePtSubscriptionShowsItsSessionsAndANoShowRequestCanBeCancelled() {
        PersonalTrainingFragment pt = ptClient("ptA", "NoOfSession", "12");
        String id = pt.getActivity().getIntent().getStringExtra("clientId");
        // A fresh plan: nothing recorded, all 12 pending, no no-shows, and the payment not yet
        // made.
        assertEquals("0", pt.recordedCountText.getText().toString());
        assertEquals("12", pt.pendingSessionsText.getText().toString());
        assertEquals("0", pt.noShowCountText.getText().toString());
        assertEquals("PT 12 " + id, pt.planNameText.getText().toString());
        assertEquals("Payment pending", pt.paymentStatusText.getText().toString());
        assertEquals("Asha Rao", pt.trainerNameText.getText().toString());
        // The trainer's placeholder image must be a GradientDrawable whose colour reaches at least
        // a 3:1 contrast ratio against white. Any other drawable type fails here with a
        // ClassCastException.
        assertTrue("the trainer's picture can't be seen on white", androidx.core.graphics.ColorUtils.calculateContrast(
                ((android.graphics.drawable.GradientDrawable) pt.trainerImage.getDrawable()).getColor().getDefaultColor(), android.graphics.Color.WHITE) >= 3);
        assertEquals(View.VISIBLE, pt.requestButton.getVisibility());   // a PT client, 0 of 12 sessions recorded
        // The client's requests (the client app's): one under this subscription, one under another.
        AppHarness.backend().table("pt-requests").add(rec("CustomerUserId", id, "SubscriptionId", subscriptionOf(pt),
                "SessionId", "75950" + id, "Title", "Upper body", "RequestTime", "12 Dec 2026 06:00 PM", "NoShowButton", "1"));
        // The second request carries another subscription id and NoShowButton 0. It must not
        // appear in this subscription's list.
        AppHarness.backend().table("pt-requests").add(rec("CustomerUserId", id, "SubscriptionId", "75999",
                "SessionId", "75951" + id, "Title", "Old plan session", "RequestTime", "02 Jan 2026 06:00 PM", "NoShowButton", "0"));
        // The requests were added after the screen loaded, so onRefresh is called to fetch them
        // again.
        pt.onRefresh();

        AppHarness.tap(pt.paymentHistoryButton);
        // The payment history button must start PaymentHistoryActivity carrying the same clientId.
        Intent next = AppHarness.nextStarted(pt.getActivity());
        assertEquals(PaymentHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("clientId"));

        // The subscription's pending request is listed; it is cancelled as a no-show.
        RecyclerView requests = pt.requestsRecyclerView;
        AppHarness.await(() -> requests.getAdapter() != null && requests.getVisibility() == View.VISIBLE);
        RequestSessionAdapter.RequestViewHolder row = requestRow(requests, "Upper body");
        assertEquals(null, Shown.find(requests, "Old plan session"));
        assertEquals("12 Dec 2026 06:00 PM", row.requestTimeText.getText().toString());
        // NoShowButton 1 on the seeded request gives the row its No Show button. Confirming it
        // stores RequestStatus REJECT and drops the row from the list.
        assertEquals("No Show", row.statusButton.getText().toString());
        AppHarness.tap(row.statusButton);
        AppHarness.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.await(() -> AppHarness.backend().table("pt-requests").stream().anyMatch(r ->
                ("75950" + id).equals(r.get("SessionId")) && "REJECT".equals(r.get("RequestStatus"))));
        AppHarness.await(() -> requests.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aSessionIsRequestedForAChosenCategoryAndDateAndListedAsRequested() {
        // The gym's session categories, and a PT plan that takes back-dated sessions.
        AppHarness.backend().table("session-categories").add(rec("ServiceId", "75961", "ServiceName", "Mobility 75961"));
        AppHarness.backend().table("session-categories").add(rec("ServiceId", "75962", "ServiceName", "Strength 75962"));
        // BackLogSupport 1 on the plan is what makes the request sheet show its date input, as
        // checked below.
        PersonalTrainingFragment pt = ptClient("ptB", "NoOfSession", "12", "BackLogSupport", "1");
        String id = pt.getActivity().getIntent().getStringExtra("clientId");

        // the empty text is shown (and filled) once the request list's reply lands
        AppHarness.await(() -> pt.emptyRequestsText.getVisibility() == View.VISIBLE
                && "No session requests found.".equals(pt.emptyRequestsText.getText().toString()));
        AppHarness.tap(pt.requestButton);
        // The sheet is a child fragment of the PT fragment. Its save button is awaited too, since
        // the field is set only once the sheet's views exist.
        AppHarness.await(() -> pt.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ServiceCategoryBottomSheet));
        ServiceCategoryBottomSheet sheet = (ServiceCategoryBottomSheet) pt.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ServiceCategoryBottomSheet).findFirst().get();
        AppHarness.await(() -> sheet.saveButton != null);
        assertEquals(View.VISIBLE, sheet.dateInput.getVisibility());   // the subscription takes back-dated sessions

        // Saving without a category is refused.
        AppHarness.tap(sheet.saveButton);
        assertEquals("Select Category", AppHarness.toast());
        // A refused save must not reach the backend: no request for this client exists yet.
        assertTrue(AppHarness.backend().table("pt-requests").stream().noneMatch(r -> id.equals(r.get("CustomerUserId"))));

        // The spinner is set by the name's index in categoryNames, so 75962 is the ServiceId the
        // saved row must carry.
        sheet.categorySpinner.setSelection(sheet.categoryNames.indexOf("Strength 75962"));
        AppHarness.tap(sheet.dateInput);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is written as 03 in the field checked
        // below.
        picker.updateDate(2024, 2, 7);
        AppHarness.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHarness.await(() -> !picker.isShowing());
        assertEquals("2024-03-07", sheet.dateInput.getText().toString());
        AppHarness.tap(sheet.saveButton);

        AppHarness.await(() -> pt.requestsRecyclerView.getVisibility() == View.VISIBLE && pt.requestsRecyclerView.getAdapter() != null
                && pt.requestsRecyclerView.getAdapter().getItemCount() == 1);
        // The stored request must tie together the client, the subscription the screen shows, the
        // chosen ServiceId, the picked day and TrainerId 1.
        assertTrue(AppHarness.backend().table("pt-requests").stream().anyMatch(r -> id.equals(r.get("CustomerUserId"))
                && subscriptionOf(pt).equals(r.get("SubscriptionId")) && "75962".equals(r.get("ServiceId"))
                && "2024-03-07".equals(r.get("SessionDate")) && "1".equals(r.get("TrainerId"))));
        RequestSessionAdapter.RequestViewHolder row = requestRow(pt.requestsRecyclerView, "Strength 75962");
        assertEquals("2024-03-07", row.requestTimeText.getText().toString());
        assertEquals("Requested", row.statusButton.getText().toString());
        assertEquals(View.GONE, pt.emptyRequestsText.getVisibility());
    }

    @Test
    public void aPullToRefreshOnOneOfTwoSubscriptionsListsOnlyThatSubscriptionsRequests() {
        AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        AppHarness.await(() -> !AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        Map<String, String> client = Shown.newClient("ptC");
        String id = client.get("CustomerUserId");
        // Shown.subscribe returns the plan id. It is matched below against MembershipPlanId to
        // tell the two subscriptions apart and read each one's SubscriptionId.
        String twelve = Shown.subscribe(client, "PT 12 " + id, "1500", "NoOfSession", "12");
        Shown.subscribe(client, "PT 8 " + id, "900", "NoOfSession", "8");
        String other = AppHarness.backend().table("subscriptions").stream().filter(r -> id.equals(r.get("CustomerUserId"))
                && !twelve.equals(r.get("MembershipPlanId"))).findFirst().get().get("SubscriptionId");
        String chosen = AppHarness.backend().table("subscriptions").stream().filter(r -> id.equals(r.get("CustomerUserId"))
                && twelve.equals(r.get("MembershipPlanId"))).findFirst().get().get("SubscriptionId");
        // The client's requests (the client app's), one under each subscription.
        AppHarness.backend().table("pt-requests").add(rec("CustomerUserId", id, "SubscriptionId", chosen,
                "SessionId", "75970" + id, "Title", "Upper body", "RequestTime", "12 Dec 2026 06:00 PM", "NoShowButton", "0"));
        AppHarness.backend().table("pt-requests").add(rec("CustomerUserId", id, "SubscriptionId", other,
                "SessionId", "75971" + id, "Title", "Leg day", "RequestTime", "13 Dec 2026 06:00 PM", "NoShowButton", "0"));

        // The PT screen lists both subscriptions; the 12-session one opens its details.
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile = Shown.profile(client);
        AppHarness.tap(profile.personalTrainingCard);
        PersonalTrainingActivity screen = AppHarness.launch(PersonalTrainingActivity.class, AppHarness.nextStarted(profile));
        PersonalTrainingFragment pt = (PersonalTrainingFragment) screen.getSupportFragmentManager().findFragmentByTag("111");
        RecyclerView subscriptions = pt.subscriptionsRecyclerView;
        // Both subscriptions must be listed before the 12-session row, found by its plan name, is
        // tapped.
        AppHarness.await(() -> subscriptions.getAdapter() != null && subscriptions.getAdapter().getItemCount() == 2);
        Shown.layout(subscriptions);
        AppHarness.tap(((PtSubscriptionAdapter.SubscriptionViewHolder) subscriptions.findContainingViewHolder(
                Shown.find(subscriptions, "PT 12 " + id))).rowLayout);
        // The row tap starts PTSubscriptionDetailsActivity. Its rvRequested list must show only
        // the chosen subscription's request.
        PTSubscriptionDetailsActivity details = AppHarness.launch(PTSubscriptionDetailsActivity.class, AppHarness.nextStarted(screen));
        RecyclerView requests = details.rvRequested;
        AppHarness.await(() -> requests.getAdapter() != null);
        requestRow(requests, "Upper body");
        assertEquals(null, Shown.find(requests, "Leg day"));

        // A pull to refresh lists the same subscription's requests again.
        RecyclerView.Adapter<?> before = requests.getAdapter();
        // The adapter is kept before refreshing, and the await ends only when onRefresh installs a
        // new adapter. The rows checked after it therefore come from the refreshed answer, not the
        // old list.
        details.onRefresh();
        AppHarness.await(() -> requests.getAdapter() != before);
        requestRow(requests, "Upper body");
        assertEquals(null, Shown.find(requests, "Leg day"));
        // Exactly one row: the other subscription's Leg day request stays out after the refresh
        // too.
        assertEquals(1, requests.getAdapter().getItemCount());
    }
}
