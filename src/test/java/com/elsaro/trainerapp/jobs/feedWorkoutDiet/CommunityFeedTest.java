package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.community.CommunityFeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** M1-M3: the community feed on the home's community tab. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    static Map<String, String> post(String text, String userId) {
        Map<String, String> p = Ui.rec("PostId", Ui.newId(), "PostText", text, "CategoryId", "72",
                "CustomerUserId", userId, "CustomerUserType", "Client", "CustomerUserName", "Mira",
                "LikedPost", "0", "LikesCount", "3", "CommentsCount", "0", "IsPostPublished", "true");
        backend().table("posts").add(0, p);
        return p;
    }

    /** Signs in, opens the home as sign-in does and picks the community tab. */
    private static CommunityFeedFragment openFeed() {
        Intent home = AppHarness.nextStarted(AppHarness.signIn());
        AppHomePageActivity activity = AppHarness.launch(AppHomePageActivity.class, home);
        activity.bottomNavigation.setSelectedItemId(R.id.nav_community);
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof CommunityFeedFragment);
        return (CommunityFeedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static View row(CommunityFeedFragment feed, String text) {
        return Ui.row(feed.feedRecycler, text);
    }

    private static long count(CommunityFeedFragment feed, String text) {
        return feed.posts.stream().filter(p -> text.equals(p.getPostText())).count();
    }

    @Test
    public void feedShowsPostsAndRefreshBringsNewOnesWithoutDuplicates() {
        String tag = Ui.unique();
        post("Morning run " + tag, "555");
        CommunityFeedFragment feed = openFeed();
        await(() -> row(feed, "Morning run " + tag) != null);

        post("Evening swim " + tag, "555");
        feed.onRefresh();
        await(() -> row(feed, "Evening swim " + tag) != null);
        assertEquals(1, count(feed, "Morning run " + tag));
    }

    @Test
    public void likingAPostCountsItAndTellsTheServer() {
        String tag = Ui.unique();
        Map<String, String> p = post("Deadlift day " + tag, "555");
        CommunityFeedFragment feed = openFeed();
        await(() -> row(feed, "Deadlift day " + tag) != null);

        View row = row(feed, "Deadlift day " + tag);
        row.findViewById(R.id.likeIcon).performClick();
        assertEquals("4 Likes", ((TextView) row.findViewById(R.id.likesCountText)).getText().toString());
        await(() -> backend().table("likes").stream().anyMatch(l -> p.get("PostId").equals(l.get("PostId"))));
        Map<String, String> like = backend().table("likes").stream()
                .filter(l -> p.get("PostId").equals(l.get("PostId"))).findFirst().get();
        assertEquals("101", like.get("CustomerUserId"));
        assertEquals("555", like.get("ProfileUserId"));
        await(() -> "4".equals(p.get("LikesCount")) && "4 Likes".equals(((TextView) row(feed, "Deadlift day " + tag)
                .findViewById(R.id.likesCountText)).getText().toString()));

        // A second tap takes the like back.
        View liked = row(feed, "Deadlift day " + tag);
        liked.findViewById(R.id.likeIcon).performClick();
        assertEquals("3 Likes", ((TextView) liked.findViewById(R.id.likesCountText)).getText().toString());
        await(() -> backend().table("likes").stream().noneMatch(l -> p.get("PostId").equals(l.get("PostId"))));
        await(() -> "3".equals(p.get("LikesCount")));
    }

    @Test
    public void reportingAnothersPostAndDeletingOnesOwnRemoveThem() {
        String tag = Ui.unique();
        Map<String, String> other = post("Other's post " + tag, "555");
        Map<String, String> own = post("My own post " + tag, "101");
        CommunityFeedFragment feed = openFeed();
        await(() -> row(feed, "Other's post " + tag) != null && row(feed, "My own post " + tag) != null);

        row(feed, "Other's post " + tag).findViewById(R.id.postMenuButton).performClick();
        Ui.pickMenu(R.id.reportPost);
        Ui.confirm();
        await(() -> count(feed, "Other's post " + tag) == 0);
        assertTrue(backend().table("reports").stream().anyMatch(r -> other.get("PostId").equals(r.get("PostId"))));

        row(feed, "My own post " + tag).findViewById(R.id.postMenuButton).performClick();
        Ui.pickMenu(R.id.deletePost);
        Ui.confirm();
        await(() -> count(feed, "My own post " + tag) == 0);
        assertTrue(backend().table("posts").stream().noneMatch(r -> own.get("PostId").equals(r.get("PostId"))));
    }
}
