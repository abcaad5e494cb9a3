package com.elsaro.trainerapp.jobs.clientsB;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

/** Small helpers for this package's tests. */
final class Shown {

    private Shown() {
    }

    /** Lays a view out on a fixed-size screen so that list rows are bound. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1920));
    }

    /**
     * On a device the merged manifest's androidx.startup provider initialises WorkManager; this
     * build's manifest has no such provider, so the tests do it as the provider would.
     */
    static void startWorkManager() {
        try {
            androidx.work.WorkManager.initialize(org.robolectric.RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test of this run
        }
    }

    private static long counter = System.nanoTime() % 100000;

    /** A new client made through the add-client screen (a letters-only name unique in this run). */
    static Map<String, String> newClient(String prefix) {
        com.elsaro.trainerapp.AppHarness.nextStarted(com.elsaro.trainerapp.AppHarness.signIn());
        long n = ++counter;
        StringBuilder first = new StringBuilder(prefix);
        do {
            first.append((char) ('a' + (n % 26)));
            n /= 26;
        } while (n > 0);
        return com.elsaro.trainerapp.AppHarness.addClient(first.toString(), "Lee");
    }

    /** The client's profile, opened as a client row opens it, once it shows the client. */
    static com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile(Map<String, String> client) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity.class)
                .putExtra("clientUserId", client.get("CustomerUserId"))
                .putExtra("clientMember", client.get("IsActive"))
                .putExtra("clientCheckIn", client.get("IsCheckedIn"));
        com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity p = com.elsaro.trainerapp.AppHarness.launch(
                com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity.class, intent);
        com.elsaro.trainerapp.AppHarness.await(() -> p.clientProfile != null);
        return p;
    }

    /**
     * Clicks a view of a shown screen as the screen's own code handles it and returns the intent it
     * started (the profile's cards are empty groups in this build's layout, 0 px high; see report).
     */
    static android.content.Intent tap(android.app.Activity screen, View view) {
        if (!view.isShown()) {
            throw new AssertionError("not on screen: " + view);
        }
        view.performClick();
        return com.elsaro.trainerapp.AppHarness.nextStarted(screen);
    }

    /**
     * Assigns the client a plan of the gym (the gym admin's, put in the store) starting today,
     * through the assign-subscription screen opened as the profile opens it; returns the plan's id.
     * More fields of the plan come in pairs (e.g. "NoOfSession", "12": a PT plan).
     */
    static String subscribe(Map<String, String> client, String planName, String price, String... planFields) {
        return subscribe(profile(client), planName, price, planFields);
    }

    /** As subscribe, from the client's profile already open. */
    static String subscribe(com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity profile, String planName, String price,
            String... planFields) {
        String planId = String.valueOf(System.nanoTime() % 100000000);
        Map<String, String> plan = new java.util.LinkedHashMap<>();
        plan.put("MembershipPlanId", planId);
        plan.put("PlanName", planName);
        plan.put("Category", "Gym");
        plan.put("PlanPrice", price);
        plan.put("DiscountPrice", "0");
        plan.put("PlanPeriodUnits", "3");
        plan.put("PlanPeriodLength", "Months");
        for (int i = 0; i < planFields.length; i += 2) {
            plan.put(planFields[i], planFields[i + 1]);
        }
        com.elsaro.trainerapp.AppHarness.backend().table("membership-plans").add(plan);

        com.elsaro.trainerapp.model.clients.ClientsProfileDO c = profile.clientProfile;
        android.content.Intent intent = new android.content.Intent(profile,
                com.elsaro.trainerapp.view.dashboard.clients.subscription.AssignSubscriptionActivity.class)
                .putExtra("clientId", c.getCustomerUserId()).putExtra("clientFirstName", c.getCustomerFirstName())
                .putExtra("clientLastName", c.getCustomerLastName()).putExtra("emailId", c.getCustomerEmail())
                .putExtra("clientLevel", c.getClientLevel()).putExtra("number", c.getCustomerIsdCode() + c.getCustomerMobile());
        com.elsaro.trainerapp.view.dashboard.clients.subscription.AssignSubscriptionActivity screen = com.elsaro.trainerapp.AppHarness.launch(
                com.elsaro.trainerapp.view.dashboard.clients.subscription.AssignSubscriptionActivity.class, intent);
        screen.membershipText.performClick();
        com.elsaro.trainerapp.AppHarness.await(() -> screen.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.elsaro.trainerapp.view.dashboard.clients.subscription.MembershipPlansSheet));
        com.elsaro.trainerapp.view.dashboard.clients.subscription.MembershipPlansSheet sheet =
                (com.elsaro.trainerapp.view.dashboard.clients.subscription.MembershipPlansSheet) screen.getSupportFragmentManager()
                        .getFragments().stream().filter(f -> f instanceof com.elsaro.trainerapp.view.dashboard.clients.subscription.MembershipPlansSheet)
                        .findFirst().get();
        com.elsaro.trainerapp.AppHarness.await(() -> sheet.plansList != null && sheet.plansList.getAdapter() != null);
        layout(sheet.plansList);
        ((com.elsaro.trainerapp.view.dashboard.clients.subscription.MembershipPlansSheet.MembershipPlanAdapter.PlanViewHolder)
                sheet.plansList.findContainingViewHolder(find(sheet.plansList, planName))).container.performClick();
        screen.startDateField.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.Calendar today = java.util.Calendar.getInstance();
        picker.updateDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.elsaro.trainerapp.AppHarness.await(() -> screen.endDateField.getText().length() > 0);
        if (screen.levelSpinner.getVisibility() == View.VISIBLE && screen.levelSpinner.getSelectedItemPosition() == 0) {
            screen.levelSpinner.setSelection(1);       // the gym asks for a level: LEVEL 01
        }
        org.robolectric.shadows.ShadowToast.reset();   // an earlier assignment's toast is not this one's
        screen.assignButton.performClick();
        com.elsaro.trainerapp.AppHarness.await(() -> "Membership Plan assigned successfully.".equals(com.elsaro.trainerapp.AppHarness.toast()));
        return planId;
    }

    /** Opens the option sheet of a calculator field and taps its row that shows the text. */
    static void pick(androidx.appcompat.app.AppCompatActivity screen, com.elsaro.trainerapp.utils.CustomInputLayout field, String text) {
        com.elsaro.trainerapp.AppHarness.tap(field.labelText);
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isRemoving() && f.getView() != null) {
                layout(f.getView());
                View v = find(f.getView(), text);
                while (v != null && v.getId() != com.elsaro.trainerapp.R.id.container) {
                    v = (View) v.getParent();
                }
                if (v != null) {
                    com.elsaro.trainerapp.AppHarness.tap(v);
                    return;
                }
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** The first TextView under root whose text contains the given text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
