/*
 * Drives the gym members list in Robolectric against members seeded in the harness's backend, in
 * two modes set by the screenType extra. In home mode a row opens the member's profile, and
 * search, the status filter and the plan-type radios narrow the list. In assignWorkout mode,
 * picked members get a workout plan on the weekdays chosen in a dialog. memberRow waits until the
 * loaded list holds a seeded member and returns its bound row view, which the tests then read or
 * tap. Results are checked through the activity's gymClients list, shown texts, started intents
 * and rows stored in the backend.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.AssignSubscriptionActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.MembershipPlansSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The gym's members (GymClientsActivity as CommonUtils GYM_MEMBER opens it). */
@RunWith(RobolectricTestRunner.class)
public class GymClientsTest {

    private static View memberRow(GymClientsActivity gym, Map<String, String> member) {
        String id = member.get("CustomerUserId");
        // The list loads from the backend after launch, so the test waits until the member is in
        // it; this also guarantees the scan below stops inside the list.
        AppHarness.await(() -> gym.gymClients.stream().anyMatch(c -> id.equals(c.getCustomerUserId())));
        int pos = 0;
        while (!id.equals(gym.gymClients.get(pos).getCustomerUserId())) {
            pos++;
        }
        // RecyclerView binds holders only for rows on screen, so scrolling and idling first makes
        // findViewHolderForAdapterPosition return the member's holder instead of null.
        gym.clientsRecycler.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return gym.clientsRecycler.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void gymMembersAreListedWithTheirStatusAndOpenTheirProfile() {
        // A member with status EX, which the row shows as Expired and the profile intent carries
        // as clientMember.
        Map<String, String> member = Clients.seedClient(Clients.uniqueWord("gym"), Clients.uniqueWord("bo"), "EX");
        com.elsaro.trainerapp.jobs.feedWorkoutDiet.CommunityScreensTest.signInToHome();   // its features let the profile assign
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GymClientsActivity.class)
                .putExtra("screenType", "home").putExtra("filter", "");
        GymClientsActivity gym = AppHarness.launch(GymClientsActivity.class, intent);

        String id = member.get("CustomerUserId");
        View row = memberRow(gym, member);
        assertNotNull(Clients.viewWithText(row, Clients.rowName(member)));
        assertNotNull(Clients.viewWithText(row, "Expired"));

        // The tap must start the profile with the member's id and status as extras.
        row.findViewById(R.id.layout_client_item).performClick();
        Intent next = AppHarness.nextStarted(gym);
        assertEquals(NewClientProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("clientUserId"));
        assertEquals("EX", next.getStringExtra("clientMember"));

        // A gym plan (the gym admin's) assigned from the profile, from today: the member's state is worked out from it.
        String plan = "Gym 3M " + id;
        AppHarness.backend().table("membership-plans").add(new java.util.HashMap<>(Map.of("MembershipPlanId", id, "PlanName", plan,
                "Category", "Gym", "PlanPrice", "4500", "DiscountPrice", "0", "PlanPeriodUnits", "3", "PlanPeriodLength", "Months")));
        NewClientProfileActivity profile = AppHarness.launch(NewClientProfileActivity.class, next);
        AppHarness.await(() -> profile.assignSubscriptionText.isShown());   // the profile offers it once loaded
        AppHarness.tap(profile.assignSubscriptionText);
        AssignSubscriptionActivity assign = AppHarness.launch(AssignSubscriptionActivity.class, AppHarness.nextStarted(profile));
        AppHarness.tap(assign.membershipText);
        AppHarness.await(() -> assign.getSupportFragmentManager().findFragmentByTag("") instanceof MembershipPlansSheet);
        MembershipPlansSheet sheet = (MembershipPlansSheet) assign.getSupportFragmentManager().findFragmentByTag("");
        AppHarness.tap(Clients.row(sheet.plansList, plan).findViewById(R.id.container));
        AppHarness.tap(assign.startDateField);   // the picker opens on today
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // A level is chosen only when the spinner is shown and still on its first entry; otherwise
        // the assignment goes ahead with what it shows.
        if (assign.levelSpinner.isShown() && assign.levelSpinner.getSelectedItemPosition() == 0) {
            assign.levelSpinner.setSelection(1);   // the gym asks for a level: LEVEL 01
        }
        AppHarness.tap(assign.assignButton);
        // The toast is polled because the assignment's result comes back through the backend.
        AppHarness.await(() -> "Membership Plan assigned successfully.".equals(AppHarness.toast()));

        // Relaunching with the same intent loads the list again, now with the plan running from
        // today, so the member's row must read Active.
        GymClientsActivity again = AppHarness.launch(GymClientsActivity.class, intent);
        assertNotNull(Clients.viewWithText(memberRow(again, member), "Active"));
        AppHarness.tap(again.filterButton);
        AppHarness.tap(Clients.row(again.filterDialog.findViewById(R.id.filtersRecycler), "Active").findViewById(R.id.linearMain));
        AppHarness.awaitAnswers();
        assertEquals("Showing only Active", again.filterStatusText.getText().toString());
        // Every loaded member must carry AC, and the seeded member must still be among them.
        assertTrue(again.gymClients.stream().allMatch(c -> "AC".equals(c.getCustomerMembershipStatus())));
        assertNotNull(memberRow(again, member));
    }

    @Test
    public void workoutIsAssignedToPickedMembersOnlyWithThePlansNumberOfDays() {
        Map<String, String> member = Clients.seedClient(Clients.uniqueWord("gwo"), Clients.uniqueWord("ka"), "AC");
        // A random plan id, so the stored assignment row can be found by it alone.
        String planId = String.valueOf(System.nanoTime() % 1000000);
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GymClientsActivity.class)
                .putExtra("screenType", "assignWorkout").putExtra("planId", planId).putExtra("workoutPlanDays", "1");
        GymClientsActivity gym = AppHarness.launch(GymClientsActivity.class, intent);

        // In this mode a row tap picks the member, after which the action button is visible.
        memberRow(gym, member).findViewById(R.id.layout_client_item).performClick();
        assertEquals(View.VISIBLE, gym.actionButton.getVisibility());
        gym.actionButton.performClick();
        android.app.AlertDialog days = Clients.showingDialog();
        // getRootView reaches the dialog's whole window, where the day checkboxes and the assign
        // text sit.
        View dialogView = days.findViewById(R.id.dialogRootLayout).getRootView();
        View assign = dialogView.findViewById(R.id.assignText);
        // No weekday is ticked yet, so assign must refuse: the dialog stays open and nothing is
        // stored.
        assign.performClick();
        assertTrue(days.isShowing());
        assertNull(AppHarness.stored("workout-assignments", "WorkoutPlanId", planId));

        ((android.widget.CheckBox) dialogView.findViewById(R.id.wednesdayCheckBox)).setChecked(true);
        assign.performClick();
        // The success dialog is a new one, so the wait also checks it is not the day dialog still
        // showing.
        AppHarness.await(() -> Clients.showingDialog() != null && Clients.showingDialog() != days);
        Map<String, String> stored = AppHarness.stored("workout-assignments", "WorkoutPlanId", planId);
        assertEquals(member.get("CustomerUserId"), stored.get("CustomerUserId"));
        assertEquals("Wed", stored.get("WorkoutDays"));
        // StartDate must be today in dd/MM/yyyy, built with the app's own formatter so both sides
        // use the same format.
        assertEquals(com.elsaro.trainerapp.utils.CommonUtils.formatDate(new java.util.Date(), "dd/MM/yyyy"), stored.get("StartDate"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.workout_plan_assigned_successfully),
                Clients.dialogMessage(Clients.showingDialog()));
    }

    /** The last names of the members the list holds. */
    private static java.util.Set<String> listed(GymClientsActivity gym) {
        // A set, so the checks below ignore order and compare only which last names are listed.
        java.util.Set<String> out = new java.util.HashSet<>();
        gym.gymClients.forEach(c -> out.add(c.getCustomerLastName()));
        return out;
    }

    @Test
    public void searchAndStatusFilterNarrowTheMembersAndClearingTheFilterKeepsTheSearch() {
        // Three members share this unique first name, and their last names tell them apart in
        // listed.
        String first = Clients.uniqueWord("gse");
        // The gym's members (the gym's own records; one of them a group-training member).
        Clients.seedClient(first, "activeone", "AC");
        Clients.seedClient(first, "expiredone", "EX");
        // The GT client type on this member is what the gt_radio selects below.
        Clients.seedClient(first, "groupone", "AC").put("ClientType", "GT");
        java.util.Set<String> all = java.util.Set.of("activeone", "expiredone", "groupone");
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GymClientsActivity.class)
                .putExtra("screenType", "home").putExtra("filter", "");
        GymClientsActivity gym = AppHarness.launch(GymClientsActivity.class, intent);
        // Waits for the first load, so the search below narrows a filled list.
        AppHarness.await(() -> gym.filterButton.isShown() && !gym.gymClients.isEmpty());
        assertTrue(!gym.clearFilterButton.isShown());   // no "Clear" before a filter

        // The search text is posted as SearchList; a part of the name finds them.
        gym.searchEdit.setText(first.substring(1));
        AppHarness.await(() -> listed(gym).equals(all));

        // The status filter offered by the server: "Expired" posts EX beside the search.
        gym.filterButton.performClick();
        androidx.recyclerview.widget.RecyclerView options = gym.filterDialog.findViewById(R.id.filtersRecycler);
        Clients.row(options, "Expired").findViewById(R.id.linearMain).performClick();
        // The status filter combines with the search, so only the expired member of the three
        // remains.
        AppHarness.await(() -> listed(gym).equals(java.util.Set.of("expiredone")));
        assertEquals("Showing only Expired", gym.filterStatusText.getText().toString());
        assertTrue(gym.filterLayout.isShown());

        // Clearing drops only the status filter, so the search still limits the list to the three.
        AppHarness.tap(gym.clearFilterButton);
        AppHarness.await(() -> listed(gym).equals(all));
        assertTrue(!gym.filterLayout.isShown());

        // The plan type posted as ClientType.
        gym.findViewById(R.id.gt_radio).performClick();
        AppHarness.await(() -> listed(gym).equals(java.util.Set.of("groupone")));
        // mpt_radio lists the two members not marked GT.
        gym.findViewById(R.id.mpt_radio).performClick();
        AppHarness.await(() -> listed(gym).equals(java.util.Set.of("activeone", "expiredone")));
    }
}
