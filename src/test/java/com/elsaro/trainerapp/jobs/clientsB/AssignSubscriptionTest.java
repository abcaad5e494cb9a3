/*
 * Walks the assign-subscription screen through a full assignment. The home screen is brought up
 * first so the gym's feature settings are saved, a membership plan is seeded into the backend
 * table, and the screen is opened with the client's details. Submits are tried in the order the
 * screen checks its fields: membership and end date first, then the level spinner, with each
 * refused submit showing its message. The plan is picked from MembershipPlansSheet's list and the
 * start date from the date picker. The saved subscription row is then matched against the ISO
 * dates and the chosen level.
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
import com.elsaro.trainerapp.view.dashboard.clients.subscription.AssignSubscriptionActivity;
import com.elsaro.trainerapp.view.dashboard.clients.subscription.MembershipPlansSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AssignSubscriptionTest {


    @Test
    public void aPlanAndStartDateAssignTheMembershipUntilThePlansEnd() {
        // The home, as the sign-in opens it, applies the gym's features (the level flag among them).
        AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(AppHarness.signIn()));
        // Waiting for the CHECKLIST preference to be filled marks that the home's features are in
        // place before the assign screen reads them.
        AppHarness.await(() -> !AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        Map<String, String> plan = new LinkedHashMap<>();
        plan.put("MembershipPlanId", "73901");
        plan.put("PlanName", "Gold 3M 73901");
        plan.put("Category", "Gym");
        plan.put("PlanPrice", "4500");
        // DiscountPrice 0 means no discount, so the row shows the plan price with no struck price.
        plan.put("DiscountPrice", "0");
        // Three months is the plan length that sets the end date from the start date.
        plan.put("PlanPeriodUnits", "3");
        plan.put("PlanPeriodLength", "Months");
        AppHarness.backend().table("membership-plans").add(plan);

        // As NewClientProfileActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignSubscriptionActivity.class);
        intent.putExtra("clientId", "73100");
        intent.putExtra("clientFirstName", "Sam");
        intent.putExtra("clientLastName", "Roy");
        intent.putExtra("emailId", "sam@mail.example");
        intent.putExtra("number", "+919000000073");
        AssignSubscriptionActivity screen = AppHarness.launch(AssignSubscriptionActivity.class, intent);

        // One empty submit reports both the membership error on its field and the end-date toast.
        screen.assignButton.performClick();        // nothing chosen
        assertEquals("Select membership", screen.membershipText.getError().toString());
        assertEquals("Please enter end date", AppHarness.toast());

        screen.membershipText.performClick();
        AppHarness.await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MembershipPlansSheet));
        MembershipPlansSheet sheet = (MembershipPlansSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MembershipPlansSheet).findFirst().get();
        // The sheet's list and its adapter are set after the plans load, so the wait covers both.
        AppHarness.await(() -> sheet.plansList != null && sheet.plansList.getAdapter() != null);
        // The plan's row in the sheet's list, as the adapter shows it.
        RecyclerView plans = sheet.plansList;
        Shown.layout(plans);
        View title = Shown.find(plans, "Gold 3M 73901");
        assertNotNull(title);
        // The holder containing the title view gives access to the row's other fields and its
        // clickable container.
        MembershipPlansSheet.MembershipPlanAdapter.PlanViewHolder row =
                (MembershipPlansSheet.MembershipPlanAdapter.PlanViewHolder) plans.findContainingViewHolder(title);
        assertEquals("Duration : 3 Months", row.durationText.getText().toString());
        assertEquals("\u20b94500", row.priceText.getText().toString());   // no discount: the plan price, unstruck
        assertEquals(View.GONE, row.strikePriceText.getVisibility());
        row.container.performClick();
        assertEquals("Gold 3M 73901", screen.membershipText.getText().toString());

        screen.startDateField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 0 is January: 10 Jan 2027.
        picker.updateDate(2027, 0, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> true);
        assertEquals("10 Jan 2027", screen.startDateField.getText().toString());
        // Counting 90 days from 10 Jan: 21 to the end of January, 28 in February, 31 in March and
        // 10 in April reach 10 Apr 2027.
        assertEquals("10 Apr 2027", screen.endDateField.getText().toString());   // 3 months = 90 days

        screen.assignButton.performClick();        // the level still on its placeholder
        assertEquals("Please select level", AppHarness.toast());
        // Position 0 is the placeholder the previous submit refused; position 3 is sent as LEVEL3.
        screen.levelSpinner.setSelection(3);        // LEVEL 03
        screen.assignButton.performClick();
        AppHarness.await(() -> "Membership Plan assigned successfully.".equals(AppHarness.toast()));
        // The shown dates reach the backend in yyyy-MM-dd form, and a single row must match
        // client, plan, both dates and level together.
        assertTrue(AppHarness.backend().table("subscriptions").stream().anyMatch(r -> "73100".equals(r.get("CustomerUserId"))
                && "73901".equals(r.get("MembershipPlanId")) && "2027-01-10".equals(r.get("SubscriptionStartDate"))
                && "2027-04-10".equals(r.get("SubscriptionEndDate")) && "LEVEL3".equals(r.get("CustomerLevel"))));
    }
}
