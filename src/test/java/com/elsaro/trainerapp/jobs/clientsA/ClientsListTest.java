/*
 * Checks the trainer's client list screen against the AppHarness backend. Rows seeded with
 * Clients.seedClient appear with their status, level, picture and app-installed mark, and a row
 * click starts the profile with the client's id. The add button starts AddClientActivity, or shows
 * the limit prompt when the features row sets CanAddClient to "0". Search text and the
 * subscription filter dialog narrow list.clients. Subscriptions go straight into the backend's
 * subscriptions table with end dates relative to today, so the filter results do not depend on the
 * run date.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.addClient.AddClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** The trainer's client list (my PT clients). */
@RunWith(RobolectricTestRunner.class)
public class ClientsListTest {

    private static ClientsListActivity openList() {
        // Every test opens the list with an empty filter extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientsListActivity.class)
                .putExtra("filter", "");
        return AppHarness.launch(ClientsListActivity.class, intent);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // pictures decode as on a device
    public void listShowsTheTrainersClientsAndARowOpensTheProfile() {
        String first = Clients.uniqueWord("jo");
        String last = Clients.uniqueWord("ray");
        Map<String, String> client = Clients.seedClient(first, last, "AC");
        // Set on the stored row itself, so the list sees the app-installed status.
        client.put("AppInstallStatus", "App Installed");
        // Signing in after seeding means the client is already in the backend when the list first
        // loads.
        Clients.signIn();

        ClientsListActivity list = openList();
        // The row shows each name part with a capital first letter, as Clients.rowName builds it.
        String shown = Character.toUpperCase(first.charAt(0)) + first.substring(1) + " "
                + Character.toUpperCase(last.charAt(0)) + last.substring(1);
        AppHarness.await(() -> Clients.viewWithText(list.clientsRecyclerView, shown) != null);

        View item = null;
        // Keeps the laid-out child whose subtree shows the name; viewWithText returns only the
        // label, so the child is stored instead.
        for (int i = 0; i < list.clientsRecyclerView.getChildCount(); i++) {
            if (Clients.viewWithText(list.clientsRecyclerView.getChildAt(i), shown) != null) {
                item = list.clientsRecyclerView.getChildAt(i);
            }
        }
        // Status "AC" is shown as "Active" and the level as "Beginner".
        assertTrue(Clients.showsText(item, "Active"));
        assertTrue(Clients.showsText(item, "Beginner"));
        // A client with no photo shows the default picture (Glide loads it as a circle).
        android.widget.ImageView picture = item.findViewById(R.id.icon);
        AppHarness.await(() -> picture.getDrawable() != null);
        android.graphics.drawable.Drawable installed = ((android.widget.TextView) item.findViewById(R.id.app_install_text)).getCompoundDrawables()[0];
        // A bounds width above 0 means the mark has a size, not merely a drawable object.
        assertTrue("the app-installed mark draws nothing", installed != null && installed.getBounds().width() > 0);

        // The click is on root_layout; the started intent carries CustomerUserId as clientUserId.
        item.findViewById(R.id.root_layout).performClick();
        Intent next = AppHarness.nextStarted(list);
        assertEquals(NewClientProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(client.get("CustomerUserId"), next.getStringExtra("clientUserId"));
    }

    @Test
    public void addButtonOpensTheFormOrTheUpgradePromptWhenTheLimitIsReached() {
        Clients.signIn();
        ClientsListActivity list = openList();
        // The add button shows only after the list has loaded, so the tap waits for it.
        AppHarness.await(() -> list.addClientButton.getVisibility() == View.VISIBLE);
        AppHarness.tap(list.addClientButton);
        Intent next = AppHarness.nextStarted(list);
        assertEquals(AddClientActivity.class.getName(), next.getComponent().getClassName());

        Map<String, String> features = AppHarness.backend().table("features").get(0);
        // CanAddClient "0" in the shared features row sets the limit; the finally puts "1" back
        // even when an assertion fails.
        features.put("CanAddClient", "0");
        try {
            ClientsListActivity limited = openList();
            // limitReached turns true once the list has read the features.
            AppHarness.await(() -> limited.limitReached);
            AppHarness.tap(limited.addClientButton);
            AlertDialog prompt = Clients.showingDialog();
            assertNotNull(prompt);
            assertTrue(Clients.dialogMessage(prompt).startsWith("You have reached your limit of adding"));
            // Passes when nothing was started or what was started is not AddClientActivity.
            assertFalse(AppHarness.nextStarted(limited) != null
                    && AddClientActivity.class.getName().equals(AppHarness.nextStarted(limited).getComponent().getClassName()));
        } finally {
            features.put("CanAddClient", "1");
        }
    }

    @Test
    public void searchAndSubscriptionFilterNarrowTheListAndClearBringsItBack() {
        String first = Clients.uniqueWord("sea");
        // Three of the four clients get subscriptions ending in 30, 3 and -1 days; the fourth has
        // an empty status and none.
        subscribe(Clients.seedClient(first, "activeone", "AC"), 30);
        subscribe(Clients.seedClient(first, "endingone", "ABT_END"), 3);
        subscribe(Clients.seedClient(first, "expiredone", "AC"), -1);   // stored active, its subscription ended yesterday
        Clients.seedClient(first, "newone", "");
        Clients.signIn();
        ClientsListActivity list = openList();
        AppHarness.await(() -> list.filterIcon.isShown());

        // The search text is posted as SearchClient: a part of the name lists only the four clients of that name.
        list.searchInput.setText(first.substring(1));
        // first.substring(1) drops the first letter, so matching works on a part of the name; all
        // four share that first name.
        AppHarness.await(() -> list.clients.size() == 4
                && list.clients.stream().allMatch(c -> first.equals(c.getClientFirstName())));

        // The subscription filter offered by the server (this list takes the option's Name as its code):
        // "Expired" is posted as EX, keeping the search; the filter icon shows it is applied.
        AppHarness.tap(list.filterIcon);
        AlertDialog dialog = Clients.showingDialog();
        androidx.recyclerview.widget.RecyclerView options = dialog.findViewById(R.id.sortList);
        // The options come from the server into the dialog's sortList; the tap goes to the row's
        // linearMain.
        AppHarness.tap(Clients.row(options, "Expired").findViewById(R.id.linearMain));
        // Only the client whose end date has passed remains, though its stored status is AC.
        AppHarness.await(() -> list.clients.size() == 1);
        // The filter icon switches to the selected drawable while a filter is applied.
        assertEquals(R.drawable.ydl_filter_icon_selected, org.robolectric.Shadows.shadowOf(list.filterIcon.getDrawable()).getCreatedFromResId());
        assertEquals("expiredone", list.clients.get(0).getClientLastName());
        assertEquals("Expired", ((android.widget.TextView) list.clientsRecyclerView.getChildAt(0).findViewById(2131364900)).getText().toString());
        assertEquals("Showing only those " + list.getString(R.string.client) + " whose subscription is expired",
                list.filterInfoText.getText().toString());
        assertTrue(list.filterInfoLayout.isShown());

        // "About to End": the subscription ending in 3 days, not the one ending in 30.
        AppHarness.tap(list.filterIcon);
        // About to End keeps the subscription 3 days out, not the one 30 days out.
        AppHarness.tap(Clients.row(Clients.showingDialog().findViewById(R.id.sortList), "About to End").findViewById(R.id.linearMain));
        AppHarness.await(() -> list.clients.size() == 1 && "endingone".equals(list.clients.get(0).getClientLastName()));

        // Clear drops the filter; the search stays. A part of a last name finds that client.
        AppHarness.tap(list.clearButton);
        // Back to four: the search text from before the filter still applies.
        AppHarness.await(() -> list.clients.size() == 4);
        assertFalse(list.filterInfoLayout.isShown());
        // "xpiredo" lies inside "expiredone", so a search also matches within last names.
        list.searchInput.setText("xpiredo");
        AppHarness.await(() -> list.clients.size() == 1 && "expiredone".equals(list.clients.get(0).getClientLastName()));
    }

    /** A subscription of the client as add-subscription/ stores it, ending the given days from today. */
    private static void subscribe(Map<String, String> client, int days) {
        // Map.of is immutable; copying it into a HashMap gives a row that can be changed later
        // like the backend's other rows.
        AppHarness.backend().table("subscriptions").add(new java.util.HashMap<>(Map.of("CustomerUserId", client.get("CustomerUserId"),
                "SubscriptionEndDate", java.time.LocalDate.now().plusDays(days).toString())));
    }
}
