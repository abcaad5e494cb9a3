/*
 * Tests the community tab of the home screen. Its posts are either seeded straight into the
 * backend's posts table or written through the add-post screen. openFeed signs in, opens the home
 * and switches to the community fragment; row and count look a post up by its text in the recycler
 * and in the fragment's post list. The tests cover refresh without duplicates, liking and unliking
 * with immediate counts and server records, deleting one's own post, reporting another's, comment
 * counts after returning from the comments screen, category filtering and searching a post's
 * likers.
 */
package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.community.CommunityFeedFragment;
import com.elsaro.trainerapp.view.dashboard.community.bottomSheet.CategoryBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** M1-M3: the community feed on the home's community tab. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    /** A post a member writes in the client app, now. */
    static Map<String, String> post(String text, String userId) {
        // Starts with three likes and no comments, so one like must show 4 and two comments must
        // show 2. CategoryId 72 is never the category the filter test creates.
        Map<String, String> p = Ui.rec("PostId", Ui.newId(), "PostText", text, "CategoryId", "72",
                "CustomerUserId", userId, "CustomerUserType", "Customer", "CustomerUserName", "Mira",
                "LikedPost", "0", "LikesCount", "3", "CommentsCount", "0", "IsPostPublished", "true");
        // The same map is both stored and returned. Tests change the stored post through it and
        // read the server's updates from it, as they later do with LikesCount and CommentsCount.
        backend().table("posts").add(p);
        return p;
    }

    /**
     * Writes a caption post through the add-post screen, as the feed's add-post row opens it, and
     * answers its dialog; returns what the server stored.
     */
    static Map<String, String> ownPost(String text) {
        // Signs in on its own, because it runs before openFeed in the report test.
        AppHarness.nextStarted(AppHarness.signIn());
        Intent add = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.elsaro.trainerapp.view.dashboard.community.AddCommunityPostActivity.class)
                .putExtra("screen", "communityFragment").putExtra("mode", "add").putExtra("type", "").putExtra("action", "");
        // Built by hand so the screen can be taken down once the post is saved.
        org.robolectric.android.controller.ActivityController<com.elsaro.trainerapp.view.dashboard.community.AddCommunityPostActivity> shown =
                org.robolectric.Robolectric.buildActivity(com.elsaro.trainerapp.view.dashboard.community.AddCommunityPostActivity.class, add).setup();
        ((android.widget.EditText) shown.get().findViewById(R.id.caption_input)).setText(text);
        shown.get().findViewById(R.id.btn_submit).performClick();
        // Waits for both the stored post and a showing reply dialog before the next step answers
        // it.
        await(() -> AppHarness.stored("posts", "PostText", text) != null && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Ui.confirm();
        // Takes the add screen through pause, stop and destroy before returning.
        shown.pause().stop().destroy();
        return AppHarness.stored("posts", "PostText", text);
    }

    /** Signs in, opens the home as sign-in does and picks the community tab. */
    static CommunityFeedFragment openFeed() {
        Intent home = AppHarness.nextStarted(AppHarness.signIn());
        AppHomePageActivity activity = AppHarness.launch(AppHomePageActivity.class, home);
        activity.bottomNavigation.setSelectedItemId(R.id.nav_community);
        // The tab switch replaces the container's fragment later, so the replacement is awaited
        // before the cast.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof CommunityFeedFragment);
        return (CommunityFeedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static View row(CommunityFeedFragment feed, String text) {
        return Ui.row(feed.feedRecycler, text);
    }

    private static long count(CommunityFeedFragment feed, String text) {
        // Counts the fragment's own post list rather than the shown rows, so a duplicate is caught
        // even when it is off screen.
        return feed.posts.stream().filter(p -> text.equals(p.getPostText())).count();
    }

    @Test
    public void feedShowsPostsAndRefreshBringsNewOnesWithoutDuplicates() {
        String tag = Ui.unique();
        post("Morning run " + tag, "555");
        CommunityFeedFragment feed = openFeed();
        await(() -> row(feed, "Morning run " + tag) != null);
        // The filter icon must be hidden.
        assertFalse("a filter icon that does nothing is shown", feed.requireView().findViewById(R.id.filterIcon).isShown());

        post("Evening swim " + tag, "555");
        // Called directly instead of through a pull gesture.
        feed.onRefresh();
        await(() -> row(feed, "Evening swim " + tag) != null);
        // After the refresh, the older post must still appear exactly once, not once per load.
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
        // The count changes at once from 3 to 4, without waiting for the server.
        assertEquals("4 Likes", ((TextView) row.findViewById(R.id.likesCountText)).getText().toString());
        await(() -> backend().table("likes").stream().anyMatch(l -> p.get("PostId").equals(l.get("PostId"))));
        Map<String, String> like = backend().table("likes").stream()
                .filter(l -> p.get("PostId").equals(l.get("PostId"))).findFirst().get();
        assertEquals("101", like.get("CustomerUserId"));
        // ProfileUserId is the post's author, 555, while the liker is 101.
        assertEquals("555", like.get("ProfileUserId"));
        assertEquals("Asha Rao", like.get("MemberName"));
        // The server's tally reaches the stored post, and the row must still read 4 after any
        // reload.
        await(() -> "4".equals(p.get("LikesCount")) && "4 Likes".equals(((TextView) row(feed, "Deadlift day " + tag)
                .findViewById(R.id.likesCountText)).getText().toString()));

        // A second tap takes the like back, once the feed has its answers.
        AppHarness.awaitAnswers();
        View liked = row(feed, "Deadlift day " + tag);
        liked.findViewById(R.id.likeIcon).performClick();
        // Unliking drops the count from 4 back to 3 at once; the server then removes the like row
        // and lowers its tally.
        assertEquals("3 Likes", ((TextView) liked.findViewById(R.id.likesCountText)).getText().toString());
        await(() -> backend().table("likes").stream().noneMatch(l -> p.get("PostId").equals(l.get("PostId"))));
        await(() -> "3".equals(p.get("LikesCount")));
    }

    @Test
    public void reportingAnothersPostAndDeletingOnesOwnRemoveThem() {
        String tag = Ui.unique();
        Map<String, String> other = post("Other's post " + tag, "555");
        // Written after the other post, so it is the newer of the two.
        Map<String, String> own = ownPost("My own post " + tag);
        CommunityFeedFragment feed = openFeed();
        await(() -> row(feed, "Other's post " + tag) != null && row(feed, "My own post " + tag) != null);
        // newest first: the post just written, then the one before it
        assertEquals("My own post " + tag, feed.posts.get(0).getPostText());
        assertEquals("Other's post " + tag, feed.posts.get(1).getPostText());

        // the trainer's own post: the trainer's name and badge, and its menu
        View mine = row(feed, "My own post " + tag);
        assertEquals("Asha Rao", ((TextView) mine.findViewById(R.id.userNameText)).getText().toString());
        assertEquals("Trainer", ((TextView) mine.findViewById(R.id.statusBadge)).getText().toString());
        mine.findViewById(R.id.postMenuButton).performClick();
        Ui.pickMenu(R.id.deletePost);
        Ui.confirm();
        await(() -> count(feed, "My own post " + tag) == 0);
        // The post must be gone from the server as well as from the feed.
        assertTrue(backend().table("posts").stream().noneMatch(r -> own.get("PostId").equals(r.get("PostId"))));

        row(feed, "Other's post " + tag).findViewById(R.id.postMenuButton).performClick();
        Ui.pickMenu(R.id.reportPost);
        Ui.confirm();
        await(() -> count(feed, "Other's post " + tag) == 0);
        // A report row is written for the other post, and the feed drops that post.
        assertTrue(backend().table("reports").stream().anyMatch(r -> other.get("PostId").equals(r.get("PostId"))));
    }

    @Test
    public void commentsWrittenOnAPostAreCountedOnItInTheFeed() {
        String tag = Ui.unique();
        Map<String, String> p = post("Squat form " + tag, "555");
        Intent start = AppHarness.nextStarted(AppHarness.signIn());
        // Built by hand so the home can be paused and resumed around the comments screen.
        org.robolectric.android.controller.ActivityController<AppHomePageActivity> home =
                org.robolectric.Robolectric.buildActivity(AppHomePageActivity.class, start).setup();
        home.get().bottomNavigation.setSelectedItemId(R.id.nav_community);
        await(() -> home.get().getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof CommunityFeedFragment);
        CommunityFeedFragment feed = (CommunityFeedFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.home_container);
        await(() -> row(feed, "Squat form " + tag) != null);
        assertEquals("0 Comments", ((TextView) row(feed, "Squat form " + tag).findViewById(R.id.commentsCountText)).getText().toString());

        row(feed, "Squat form " + tag).findViewById(R.id.commentButton).performClick();
        Intent open = AppHarness.nextStarted(home.get());
        // Pauses and stops the home, as leaving it for another screen would.
        home.pause().stop();
        org.robolectric.android.controller.ActivityController<com.elsaro.trainerapp.view.dashboard.community.PostCommentsActivity> comments =
                org.robolectric.Robolectric.buildActivity(com.elsaro.trainerapp.view.dashboard.community.PostCommentsActivity.class, open).setup();
        for (String c : new String[] {"Knees out " + tag, "Nice depth " + tag}) {
            comments.get().commentInput.setText(c);
            comments.get().sendButton.performClick();
            // Each comment must be stored and listed before the next one is sent.
            await(() -> AppHarness.stored("comments", "Comment", c) != null && Ui.row(comments.get().commentsList, c) != null);
        }
        // The server has raised the post's count to 2.
        assertEquals("2", p.get("CommentsCount"));

        // back to the feed: the post counts its two comments, and so does the feed loaded again
        comments.pause().stop().destroy();
        // The new count must show once the home resumes, and a refresh must then give the same 2.
        home.start().resume();
        await(() -> "2 Comments".equals(((TextView) row(feed, "Squat form " + tag).findViewById(R.id.commentsCountText)).getText().toString()));
        feed.onRefresh();
        await(() -> row(feed, "Squat form " + tag) != null
                && "2 Comments".equals(((TextView) row(feed, "Squat form " + tag).findViewById(R.id.commentsCountText)).getText().toString()));
    }

    @Test
    public void pickingACategoryReloadsTheFeedWithOnlyThatCategorysPosts() {
        String tag = Ui.unique();
        String categoryId = Ui.newId();
        backend().table("community-categories").add(Ui.rec("CategoryId", categoryId, "CategoryName", "Mobility " + tag));
        post("General post " + tag, "555");
        // put changes the stored post, moving it into the new category.
        post("Hip opener " + tag, "555").put("CategoryId", categoryId);
        CommunityFeedFragment feed = openFeed();
        await(() -> row(feed, "General post " + tag) != null && row(feed, "Hip opener " + tag) != null);

        // the category button loads the gym's categories into a sheet; picking one reloads the feed
        feed.addPostFab.performClick();
        await(() -> feed.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CategoryBottomSheet));
        CategoryBottomSheet sheet = (CategoryBottomSheet) feed.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CategoryBottomSheet).findFirst().get();
        assertEquals("Select Category", sheet.titleView.getText().toString());
        Ui.clickText(sheet.categoryRecycler, "Mobility " + tag);

        await(() -> row(feed, "Hip opener " + tag) != null);
        // The general post must be gone from the fragment's list, not merely hidden.
        assertEquals(0, count(feed, "General post " + tag));
        assertEquals("Showing only Mobility " + tag, feed.categoryFilterText.getText().toString());

        // Clear shows all posts again, without the banner
        AppHarness.tap(feed.clearFilterButton);
        await(() -> row(feed, "General post " + tag) != null && row(feed, "Hip opener " + tag) != null);
        assertEquals(View.GONE, feed.categoryFilterLayout.getVisibility());
    }

    @Test
    public void likersSearchWaitsForTwoLettersAndShowsTheRepliedLikersOnce() {
        String tag = Ui.unique();
        Map<String, String> p = post("Sprint drills " + tag, "555");
        // Two likes, matching the two liker rows added below.
        p.put("LikesCount", "2");
        for (String name : new String[] {"Lina ", "Mohan "}) {
            String id = Ui.newId();
            backend().table("likes").add(Ui.rec("PostId", p.get("PostId"), "CustomerUserId", id, "MemberUserId", id,
                    "MemberName", name + tag, "MemberType", "Customer", "MutualStatus", "Follow"));
        }
        CommunityFeedFragment feed = openFeed();
        await(() -> row(feed, "Sprint drills " + tag) != null);

        // Tapping the likes count opens the likers sheet, which must be fully expanded.
        row(feed, "Sprint drills " + tag).findViewById(R.id.likesCountText).performClick();
        await(() -> Ui.row(feed.likesRecycler, "Lina " + tag) != null && Ui.row(feed.likesRecycler, "Mohan " + tag) != null);
        assertEquals("Liked by", feed.sheetTitle.getText().toString());
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, feed.bottomSheetBehavior.getState());

        // one letter sends nothing: the rows stay as they are
        feed.searchInput.setText("L");
        assertEquals(2, feed.clients.size());

        // two letters empty the list and show the likers whose name matches, once each
        feed.searchInput.setText("Li");
        assertEquals(0, feed.clients.size());
        await(() -> feed.clients.size() == 1);
        // Waits out any further replies; a second answer must not add Lina again.
        AppHarness.awaitAnswers();
        assertEquals(1, feed.clients.size());
        assertEquals("Lina " + tag, feed.clients.get(0).getClientName());
        assertNull(Ui.row(feed.likesRecycler, "Mohan " + tag));
    }
}
