/*
 * Exercises the gym rules and notices screen and the trainer's notification list under
 * Robolectric, against the harness's in-memory backend. Each test signs in, seeds backend tables
 * through row, launches a screen with AppHarness.launch and polls with AppHarness.await until the
 * asynchronous load fills the list. It then taps rows and checks the Intent that
 * AppHarness.nextStarted reports. Titles come from Ui.unique so that rows seeded by other tests
 * sharing the backend cannot match. Row lookups expect the title with its first letter
 * upper-cased, so the screens are expected to show titles capitalised.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.home.HomeFragment;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FCRulesNoticesActivity;
import com.elsaro.trainerapp.view.dashboard.settings.NotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/** Gym rules / notices and the notifications list with its links. */
@RunWith(RobolectricTestRunner.class)
public class NoticesNotificationsTest {

    /**
     * Reads kv as alternating key and value, so ("RuleTitle", r, "RuleDescription", d) yields two
     * entries in that order. An odd count throws at kv[i + 1]. The row is added to the named
     * backend table before it is returned, so it must be seeded before the screen that loads it is
     * launched.
     */
    private static Map<String, String> row(String table, String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        AppHarness.backend().table(table).add(r);
        return r;
    }

    /**
     * The "type" extra chooses which list the one activity shows; the tests use "RULES" and
     * "NOTICES".
     */
    private static FCRulesNoticesActivity open(String type) {
        return AppHarness.launch(FCRulesNoticesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FCRulesNoticesActivity.class).putExtra("type", type));
    }

    @Test
    public void rulesAndNoticesOfTheGymAreListed() {
        Ui.signIn();
        String rule = Ui.unique("wipe the bench after use ");
        String notice = Ui.unique("pool closed on sunday ");
        row("fc-rules", "RuleTitle", rule, "RuleDescription", "for the next member");
        row("fc-notices", "NoticeTitle", notice, "NoticeDescription", "maintenance work");

        FCRulesNoticesActivity rules = open("RULES");
        assertEquals("Gym Rules", rules.titleView.getText().toString());
        // The adapter is checked first because it is only set once the load finishes. The lookup
        // text turns "wipe..." into "Wipe...", the capitalised form the list is expected to show.
        AppHarness.await(() -> rules.recyclerView.getAdapter() != null && Ui.row(rules.recyclerView, "W" + rule.substring(1)) != null);

        FCRulesNoticesActivity notices = open("NOTICES");
        assertEquals("Gym Notices", notices.titleView.getText().toString());
        AppHarness.await(() -> notices.recyclerView.getAdapter() != null && Ui.row(notices.recyclerView, "P" + notice.substring(1)) != null);
        // The rule row must be absent from the notices screen, which shows the list is filtered by
        // type and not merged.
        assertNull(Ui.row(notices.recyclerView, "W" + rule.substring(1)));
    }

    @Test
    public void notificationsAreListedAndARowOpensItsLinkedScreen() {
        Ui.signIn();
        String title = Ui.unique("new notice ");
        // A NOTICES link needs no ids, so LinkId and LinkSubId are left empty. "101" is the
        // trainer user id the other tests also expect for the Ui.signIn account.
        row("trainer-notifications", "TrainerUserId", "101", "Title", title, "Description", "read the gym notices",
                "Date", "12 Dec 2026", "Link", "NOTICES", "LinkId", "", "LinkSubId", "");

        NotificationsActivity screen = AppHarness.launch(NotificationsActivity.class);
        AppHarness.await(() -> Ui.row(screen.notificationsList, "N" + title.substring(1)) != null);
        View shown = Ui.row(screen.notificationsList, "N" + title.substring(1));
        assertNotNull(shown);
        // Fails with the given message when the row's link icon was left without a drawable.
        assertNotNull("the link icon has no picture", ((android.widget.ImageView) shown.findViewById(R.id.notification_link_icon)).getDrawable());
        Ui.tap(shown);
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(FCRulesNoticesActivity.class.getName(), next.getComponent().getClassName());
        // The tap carries the notification's Link value as the "type" extra of the rules/notices
        // screen.
        assertEquals("NOTICES", next.getStringExtra("type"));
    }

    @Test
    public void clientLinkOpensTheClientOnlyWhenItNamesOne() {
        Ui.signIn();
        String withClient = Ui.unique("client assigned ");
        String withoutClient = Ui.unique("client missing ");
        // Both rows use the same PT_ASSIGN link and differ only in LinkId, so any difference in
        // what a tap does comes from the id alone.
        row("trainer-notifications", "TrainerUserId", "101", "Title", withClient, "Description", "a new client",
                "Date", "12 Dec 2026", "Link", "PT_ASSIGN", "LinkId", "555", "LinkSubId", "");
        row("trainer-notifications", "TrainerUserId", "101", "Title", withoutClient, "Description", "a new client",
                "Date", "12 Dec 2026", "Link", "PT_ASSIGN", "LinkId", "", "LinkSubId", "");

        NotificationsActivity screen = AppHarness.launch(NotificationsActivity.class);
        AppHarness.await(() -> Ui.row(screen.notificationsList, "C" + withoutClient.substring(1)) != null);
        Ui.tap(Ui.row(screen.notificationsList, "C" + withoutClient.substring(1)));
        // With an empty LinkId the tap starts nothing, so nextStarted returns null.
        assertNull(AppHarness.nextStarted(screen));

        Ui.tap(Ui.row(screen.notificationsList, "C" + withClient.substring(1)));
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(NewClientProfileActivity.class.getName(), next.getComponent().getClassName());
        // LinkId is passed on unchanged as the "clientUserId" extra.
        assertEquals("555", next.getStringExtra("clientUserId"));
    }

    @Test
    public void trainerWithoutNotificationsIsToldSo() {
        // A freshly created account has no seeded notifications, which forces the empty case.
        String mobile = Ui.newMobile();
        Ui.addAccount(mobile, "pass123", "1");
        Ui.signInAs(mobile, "pass123");
        NotificationsActivity screen = AppHarness.launch(NotificationsActivity.class);
        AppHarness.await(() -> screen.emptyView.getVisibility() == View.VISIBLE
                && "No Notifications found".equals(screen.emptyView.getText().toString()));
        // Drains pending main-looper work so the list's visibility change has landed before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.notificationsList.getVisibility());
    }

    @Test
    public void aDragToTheEndOfTheListLoadsTheNextPage() {
        String mobile = Ui.newMobile();
        String trainer = Ui.addAccount(mobile, "pass123", "1").get("TrainerUserId");
        // 21 rows is one more than the 20-item first page awaited below, so exactly one more row
        // must come from a second load.
        for (int i = 1; i <= 21; i++) {
            row("trainer-notifications", "TrainerUserId", trainer, "Title", "notice " + i, "Description", "from the gym",
                    "Date", "12 Dec 2026", "Link", "NOTICES", "LinkId", "", "LinkSubId", "");
        }
        AppHomePageActivity home = AppHarness.launch(AppHomePageActivity.class, AppHarness.nextStarted(Ui.signInAs(mobile, "pass123")));
        // The home fills CHECKLIST once it has loaded the gym's features. Waiting on it means the
        // menu is built before it is searched.
        AppHarness.await(() -> !AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        HomeFragment menu = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        int at = menu.menuItems.indexOf("Notifications");
        menu.menuList.scrollToPosition(at);
        // The 17 ms idle lets the RecyclerView lay out after the scroll. Without it,
        // findViewHolderForAdapterPosition returns null for a position that has not been bound
        // yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        AppHarness.tap(menu.menuList.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.container));

        NotificationsActivity screen = AppHarness.launch(NotificationsActivity.class, AppHarness.nextStarted(home));
        AppHarness.await(() -> screen.notificationsList.getAdapter().getItemCount() == 20);
        // The drag goes to the enclosing scroll view, not the list, because reaching the end of
        // that view is what requests the next page.
        AppHarness.dragToEnd(screen.scrollView);
        AppHarness.await(() -> screen.notificationsList.getAdapter().getItemCount() == 21);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        // A child count equal to the item count shows all 21 rows were bound as views, not just
        // counted by the adapter.
        assertEquals(21, screen.notificationsList.getChildCount());
    }
}
