/*
 * Robolectric tests that drive the trainer app's community screens against the in-memory backend
 * that AppHarness provides. Each test first seeds rows into backend tables (posts through
 * CommunityFeedTest, friend-requests, clients, notifications). It then signs in so the home loads
 * the trainer's features, launches the screen with an intent, and polls with await until the views
 * or tables reach the expected state. The tables are shared by every test in the class, so names
 * carry a Ui.unique() tag, and lookups match only the current test's rows. The trainer signed in
 * by AppHarness has user id "101", so records sent to or from "101" belong to the trainer. Screens
 * started by a tap are not run on their own: AppHarness.nextStarted captures the started intent,
 * and AppHarness.launch opens it.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.community.CommunityNotificationActivity;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;
import com.elsaro.trainerapp.view.dashboard.community.FilterBottomSheet;
import com.elsaro.trainerapp.view.dashboard.community.FriendListActivity;
import com.elsaro.trainerapp.view.dashboard.community.PostImageDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.community.TimelinePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** M6-M10: timeline, profile, friends, single post and notifications of the community. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {

    /** Signs in and opens the home, which loads the trainer's features (community allowed); returns the home. */
    public static AppHomePageActivity signInToHome() {
        // Sign-in ends by starting the home screen; that captured intent is launched here so the
        // home runs with the extras the sign-in put on it.
        Intent home = AppHarness.nextStarted(AppHarness.signIn());
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class, home);
        // A non-empty CHECKLIST preference is what this waits on as the sign that the home has
        // loaded the trainer's features. Community screens opened before that point would not yet
        // see community as allowed. The empty default keeps the poll false until a value is
        // stored.
        await(() -> !AppPrefs.getInstance().getString("CHECKLIST", "").isEmpty());
        return page;
    }

    /**
     * Builds a bare intent in the Robolectric application context with no extras. Screens that
     * need an id get it added with putExtra by the caller.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Reads a view's text as a String; the view found under the id must be a TextView, or the cast
     * throws.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void timelineShowsOnlyOwnPostsWithTheirReviewState() {
        // The tag keeps this test's rows apart from posts other tests left in the shared table.
        String tag = Ui.unique();
        // Posts owned by "101" are the trainer's own. The first keeps whatever publish state
        // post() gives it, which the badge check below expects to read as Active.
        CommunityFeedTest.post("Mine live " + tag, "101");
        // Setting IsPostPublished on the returned record changes the stored post; this one belongs
        // to another user and must never reach the trainer's timeline.
        CommunityFeedTest.post("Someone else's " + tag, "555").put("IsPostPublished", "true");
        CommunityFeedTest.post("Mine in review " + tag, "101").put("IsPostPublished", "false");
        signInToHome();

        TimelinePostActivity timeline = AppHarness.launch(TimelinePostActivity.class, intent(TimelinePostActivity.class));
        // The absent post is checked only after both own posts are listed, so its absence cannot
        // come from a list that has not loaded yet.
        await(() -> Ui.row(timeline.postList, "Mine live " + tag) != null && Ui.row(timeline.postList, "Mine in review " + tag) != null);
        assertNull(Ui.row(timeline.postList, "Someone else's " + tag));
        // The badge maps the publish flag to a label: a published post reads "Active", and one
        // with IsPostPublished "false" reads "In review".
        assertEquals("Active", ((TextView) Ui.row(timeline.postList, "Mine live " + tag).findViewById(R.id.statusBadge)).getText().toString());
        assertEquals("In review", ((TextView) Ui.row(timeline.postList, "Mine in review " + tag).findViewById(R.id.statusBadge)).getText().toString());

        // the filter sheet: "Pending" lists the posts in review, "Active" the published ones
        for (String[] pick : new String[][] {{"Pending", "Mine in review ", "Mine live "}, {"Active", "Mine live ", "Mine in review "}}) {
            // Each pick is {filter label, prefix that must show, prefix that must vanish}. With
            // "Pending", for example, the loop waits until the in-review post is listed and the
            // live one is gone.
            AppHarness.tap(timeline.filterButton);
            FilterBottomSheet sheet = (FilterBottomSheet) timeline.getSupportFragmentManager().findFragmentByTag("");
            // Ui.shown finds the sheet row showing the label, and the tap goes to its text child,
            // which carries the click.
            AppHarness.tap(Ui.shown(sheet.filterList, pick[0]).findViewById(R.id.text));
            await(() -> Ui.row(timeline.postList, pick[1] + tag) != null && Ui.row(timeline.postList, pick[2] + tag) == null);
        }
    }

    @Test
    public void profileShowsTheUsersDetailsAndPosts() {
        // The tag makes the member's name and post text unique, so the header and the row can be
        // matched exactly.
        String tag = Ui.unique();
        String userId = Ui.newId();
        // The clients record is what the profile screen reads for its header. Weight "70", height
        // feet "5" with empty inches, and MutualStatus "FollowBack" feed the assertions at the
        // end.
        backend().table("clients").add(Ui.rec("CustomerUserId", userId, "CustomerUserName", "Kiran " + tag,
                "CustomerUserType", "Customer", "MutualStatus", "FollowBack", "CustomerUserCoverPic", "", "CustomerUserProfilePic", "",
                "CustomerUserFollowersCount", "4", "CustomerUserFollowingCount", "2", "CustomerUserCheckins", "9",
                "CustomerUserGender", "Male", "CustomerUserDOB", "1990-01-01", "CustomerWeight", "70", "CustomerHeightFeet", "5",
                "CustomerHeightInch", "", "CustomerGoal", "Strength", "CustomerMemberId", "", "CustomerPhoneNo", "", "CustomerEmailId", ""));
        // The only post by this user, so the profile's post count must come out as 1.
        CommunityFeedTest.post("Kiran's squat " + tag, userId);

        // as the member's name on the post in the feed opens it
        com.elsaro.trainerapp.view.dashboard.community.CommunityFeedFragment feed = CommunityFeedTest.openFeed();
        // The feed loads asynchronously; tapping before the row exists would fail on a null row.
        await(() -> Ui.row(feed.feedRecycler, "Kiran's squat " + tag) != null);
        // Tapping the author's name starts the profile screen. The intent captured below is the
        // one the feed built, so it carries the user id the feed chose.
        AppHarness.tap(Ui.row(feed.feedRecycler, "Kiran's squat " + tag).findViewById(R.id.userNameText));
        CommunityProfileActivity profile = AppHarness.launch(CommunityProfileActivity.class, AppHarness.nextStarted(feed.requireActivity()));
        RecyclerView posts = profile.findViewById(R.id.posts_recycler_view);
        // Header and post list are awaited together because they fill in separately. Either alone
        // could pass while the other is still empty.
        await(() -> text(profile, R.id.user_name_text).equals("Kiran " + tag) && Ui.row(posts, "Kiran's squat " + tag) != null);
        assertTrue("the header shows the member's name", profile.findViewById(R.id.user_name_text).isShown());
        // The stored status "FollowBack" is shown with a space as "Follow Back".
        assertEquals("Follow Back", text(profile, R.id.follow_status_text));
        // Weight "70" is shown with its unit as "70 kg".
        assertEquals("70 kg", text(profile, R.id.weight_text));
        // Height feet "5" with an empty inch field is expected as "5.0 ft", a decimal value with
        // its unit.
        assertEquals("5.0 ft", text(profile, R.id.height_text));
        // One seeded post, so the count label reads "1".
        assertEquals("1", text(profile, R.id.post_count_text));
    }

    /**
     * Native graphics mode lets the generated JPEG be decoded, drawn and cropped with real pixels
     * during the cover pick below.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void ownProfileFromTheTrainerProfileShowsItsHeaderAndStoresANewCover() throws Exception {
        // Signing in first lets the scanner and the trainer profile run with the trainer's
        // session.
        signInToHome();
        // the trainer scans the gym's code (as the home's check-in opens the scanner), and a member
        // asks to follow the trainer from the client app, not answered yet
        com.elsaro.trainerapp.view.dashboard.home.QRScanner scanner = AppHarness.launch(com.elsaro.trainerapp.view.dashboard.home.QRScanner.class);
        // Calls the scanner's decode callback directly with a QR result for "GYM-1", as a camera
        // scan would deliver it. The raw bytes and result points are null.
        scanner.codeScanner.getDecodeCallback().onDecoded(new com.google.zxing.Result("GYM-1", null, null, com.google.zxing.BarcodeFormat.QR_CODE));
        // The scanner finishing is taken as the check-in being handled. The attendance count
        // asserted below depends on it.
        await(scanner::isFinishing);
        String asker = Ui.newId();
        // This request stays "pending", so it must not be counted among the followers shown below.
        backend().table("friend-requests").add(Ui.rec("MemberUserId", asker, "MemberName", "Omar " + Ui.unique(), "MemberType", "Customer",
                "MutualStatus", "Received", "RequestFrom", asker, "RequestTo", "101", "RequestResponse", "pending"));
        com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity trainer =
                AppHarness.launch(com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity.class);
        // The content layout turning visible marks the trainer profile as loaded. Tapping the
        // community button earlier could act on an unloaded screen.
        await(() -> trainer.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        AppHarness.tap(trainer.communityButton);
        CommunityProfileActivity profile = AppHarness.launch(CommunityProfileActivity.class, AppHarness.nextStarted(trainer));
        // The edit buttons show only on the trainer's own profile, so awaiting one with the
        // trainer's name confirms which profile opened.
        await(() -> text(profile, R.id.user_name_text).equals("Asha Rao") && profile.coverEditButton.isShown());
        assertTrue(profile.profilePicEditButton.isShown());
        // check-ins counted from the trainer's attendance, followers and following only where accepted
        java.util.function.Function<String, String> accepted = field -> String.valueOf(backend().table("friend-requests").stream()
                .filter(r -> "101".equals(r.get(field)) && "1".equals(r.get("RequestResponse"))).count());
        // Check-ins are counted straight from the attendance table for trainer "101"; the screen
        // must show the same number.
        long checkIns = backend().table("attendance").stream().filter(a -> "101".equals(a.get("TrainerUserId"))).count();
        // Guards that the scan above left attendance rows; with none, the count check below would
        // only compare zeros.
        assertTrue(checkIns > 0);
        assertEquals(String.valueOf(checkIns), text(profile, R.id.checkins_count_text));
        // Followers are requests sent to "101" with RequestResponse "1". For example, one accepted
        // request plus the pending one seeded above gives "1", because the pending one is filtered
        // out.
        assertEquals(accepted.apply("RequestTo"), text(profile, R.id.followers_count_text));
        // Following uses the same rule with "101" as the sender.
        assertEquals(accepted.apply("RequestFrom"), text(profile, R.id.following_count_text));

        // the trainer picks a cover: it is stored, and the profile loaded again shows it
        java.util.function.Supplier<String> cover = () -> AppHarness.backend().table("trainer-profiles").stream()
                .filter(r -> "101".equals(r.get("TrainerUserId"))).map(r -> r.getOrDefault("TrainerCoverPic", "")).findFirst().orElse("");
        // Snapshot of the stored cover before the pick. It is "" when the trainer has no profile
        // record or no cover field, so any stored cover counts as a change.
        String before = cover.get();
        // Granting media and camera permissions up front keeps the picker from stopping at a
        // permission prompt.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA);
        AppHarness.tap(profile.coverEditButton);
        // Feeds a generated 160×90 blue JPEG through the pick-and-crop flow that the cover edit
        // button started.
        com.elsaro.trainerapp.jobs.trainersA.Photos.pickAndCrop(profile,
                com.elsaro.trainerapp.jobs.trainersA.Photos.jpeg("m7-cover", 160, 90, android.graphics.Color.BLUE));
        // The new cover must differ from the snapshot and equal the TRAINER_COVER_PIC preference,
        // so both the backend record and the local copy hold the same value.
        await(() -> !cover.get().equals(before) && cover.get().equals(AppPrefs.getInstance().getString("TRAINER_COVER_PIC", "")));
    }

    @Test
    public void friendListAcceptsARequestAndUnfollows() {
        // The tag keeps this test's names apart from other tests' friend-request rows.
        String tag = Ui.unique();
        String asker = Ui.newId();
        String followed = Ui.newId();
        // A request sent to the trainer with no RequestResponse yet; its "Received" status makes
        // the row offer "Accept".
        backend().table("friend-requests").add(Ui.rec("MemberUserId", asker, "MemberName", "Ravi " + tag,
                "MemberType", "Customer", "MutualStatus", "Received", "RequestFrom", asker, "RequestTo", "101"));
        String waiting = Ui.newId();
        // Inserted at index 0, ahead of the first asker, so it sits on the first page. It stays
        // unanswered and must still be listed under Requests at the end.
        backend().table("friend-requests").add(0, Ui.rec("MemberUserId", waiting, "MemberName", "Sana " + tag,
                "MemberType", "Customer", "MutualStatus", "Received", "RequestFrom", waiting, "RequestTo", "101"));
        // A member the trainer already follows, used for the unfollow step.
        backend().table("friend-requests").add(Ui.rec("MemberUserId", followed, "MemberName", "Neha " + tag,
                "MemberType", "Customer", "MutualStatus", "Following", "RequestFrom", "101", "RequestTo", followed));
        signInToHome();

        // The "apiMode" extra is "Following", and the screen opens on its first tab, Followers.
        FriendListActivity friends = AppHarness.launch(FriendListActivity.class,
                intent(FriendListActivity.class).putExtra("apiMode", "Following"));
        await(() -> Ui.row(friends.communityRecyclerView, "Ravi " + tag) != null);

        View ravi = Ui.row(friends.communityRecyclerView, "Ravi " + tag);
        // A "Received" request reads "Accept" on the row's status button.
        assertEquals("Accept", ((TextView) ravi.findViewById(R.id.clientStatus)).getText().toString());
        // Clicked directly on the view, since the row is already laid out.
        ravi.findViewById(R.id.clientStatus).performClick();
        // the pending request is answered (not a second one written), and the row offers to follow back
        await(() -> "Follow Back".equals(((TextView) Ui.row(friends.communityRecyclerView, "Ravi " + tag)
                .findViewById(R.id.clientStatus)).getText().toString()));
        // Exactly one record from this asker to "101" must now be answered "1" with status
        // "FollowBack".
        assertEquals(1, backend().table("friend-requests").stream().filter(r -> asker.equals(r.get("RequestFrom"))
                && "101".equals(r.get("RequestTo")) && "1".equals(r.get("RequestResponse")) && "FollowBack".equals(r.get("MutualStatus"))).count());
        // With the total for this asker still 1, accepting updated the existing request and did
        // not add a new one.
        assertEquals(1, backend().table("friend-requests").stream().filter(r -> asker.equals(r.get("RequestFrom"))).count());
        // Tab index 2 is Requests; the accepted request has left it, and the unanswered one has
        // not.
        friends.tabLayout.getTabAt(2).select();   // Requests: Sana's still waits, Ravi's no longer
        await(() -> Ui.row(friends.communityRecyclerView, "Sana " + tag) != null);
        assertNull(Ui.row(friends.communityRecyclerView, "Ravi " + tag));

        // Tab index 1 is Following, where the trainer's own outgoing follow is listed.
        friends.tabLayout.getTabAt(1).select();
        await(() -> Ui.row(friends.communityRecyclerView, "Neha " + tag) != null);
        // Tapping "Following" on the row unfollows that member.
        Ui.row(friends.communityRecyclerView, "Neha " + tag).findViewById(R.id.clientStatus).performClick();
        // Unfollowing deletes the record: the wait ends only when no request to that member
        // remains.
        await(() -> backend().table("friend-requests").stream().noneMatch(r -> followed.equals(r.get("RequestTo"))));
    }

    @Test
    public void followingBackAFollowerSendsARequestAndTheRowShowsItPending() {
        // The tag names the friend-requests row; the client record gets its own name below.
        String tag = Ui.unique();
        // a client the trainer added follows the trainer from the client app
        String first = com.elsaro.trainerapp.jobs.trainersA.AppointmentsTest.word("Tara");
        // Adding the client makes the follower a real client of the trainer; its CustomerUserId
        // ties the request rows to that client.
        String follower = AppHarness.addClient(first, "Kumar").get("CustomerUserId");
        // Already accepted (RequestResponse "1") with status "FollowBack", so the trainer is
        // followed but does not follow back yet.
        backend().table("friend-requests").add(Ui.rec("MemberUserId", follower, "MemberName", "Tara " + tag,
                "MemberType", "Customer", "MutualStatus", "FollowBack", "RequestFrom", follower, "RequestTo", "101", "RequestResponse", "1"));
        signInToHome();

        // as the feed's friends icon opens it: the Followers tab first
        FriendListActivity friends = AppHarness.launch(FriendListActivity.class,
                intent(FriendListActivity.class).putExtra("apiMode", "Following"));
        await(() -> Ui.row(friends.communityRecyclerView, "Tara " + tag) != null);
        View tara = Ui.row(friends.communityRecyclerView, "Tara " + tag);
        // "FollowBack" is shown as "Follow Back".
        assertEquals("Follow Back", ((TextView) tara.findViewById(R.id.clientStatus)).getText().toString());
        tara.findViewById(R.id.clientStatus).performClick();

        // The new request goes from "101" to the follower and starts "pending". Its MemberName
        // comes from the client record (first name + " Kumar"), not from the tagged name on the
        // follower's row.
        await(() -> backend().table("friend-requests").stream().anyMatch(r -> "101".equals(r.get("RequestFrom"))
                && follower.equals(r.get("RequestTo")) && "pending".equals(r.get("RequestResponse"))
                && (first + " Kumar").equals(r.get("MemberName"))));
        // After the request is sent, the same row switches its button to "Requested".
        await(() -> "Requested".equals(((TextView) Ui.row(friends.communityRecyclerView, "Tara " + tag)
                .findViewById(R.id.clientStatus)).getText().toString()));
    }

    @Test
    public void postOpenedByIdShowsItsImageWithItsCaptionAndAMissingIdClosesTheScreen() {
        String tag = Ui.unique();
        // A post by another user ("555"), opened below by its PostId alone.
        Map<String, String> p = CommunityFeedTest.post("Plank challenge " + tag, "555");
        // One like is expected to render as "1 Like".
        p.put("LikesCount", "1");
        // A Post value holding a file URL makes this an image post; its text then shows as the
        // caption under the image.
        p.put("Post", backend().baseUrl() + "files/plank.jpg"); // an image post: its text is the caption
        signInToHome();

        PostImageDetailsActivity details = AppHarness.launch(PostImageDetailsActivity.class,
                intent(PostImageDetailsActivity.class).putExtra("PostId", p.get("PostId")));
        // The caption holds the post's text once the post is loaded by its id.
        await(() -> ("Plank challenge " + tag).equals(details.captionText.getText().toString()));
        assertTrue(details.captionText.isShown() && details.postImageView.isShown());
        // For an image post the plain-text view stays GONE; only the image and caption show.
        assertEquals(View.GONE, details.postTextView.getVisibility());
        assertNotNull(Ui.findText(details.getWindow().getDecorView(), "1 Like"));

        // Launched with no PostId extra, so the screen has no post to load.
        PostImageDetailsActivity broken = AppHarness.launch(PostImageDetailsActivity.class, intent(PostImageDetailsActivity.class));
        // Dismisses the dialog the screen shows; confirming it is what closes the screen.
        Ui.confirm();
        assertTrue(broken.isFinishing());
    }

    @Test
    public void aTappedPostNotificationOpensThatPost() {
        String tag = Ui.unique();
        // ownPost makes the trainer the author, so the details screen below shows the trainer's
        // name.
        Map<String, String> p = CommunityFeedTest.ownPost("Deadlift form " + tag);
        // Link "POST" with LinkId set to the post's id is what lets a tap on this notification
        // route to that post.
        backend().table("community-notifications").add(Ui.rec("NotificationId", Ui.newId(),
                "NotificationTitle", "Ravi liked your post " + tag, "NotificationDescription", "Nice form", "CreatedAt", "today",
                "isRead", "false", "Link", "POST", "LinkId", p.get("PostId")));
        signInToHome();

        CommunityNotificationActivity notices = AppHarness.launch(CommunityNotificationActivity.class,
                intent(CommunityNotificationActivity.class));
        await(() -> Ui.row(notices.recyclerView, "Ravi liked your post " + tag) != null);
        // The click goes to the row's container, which holds the click listener.
        Ui.row(notices.recyclerView, "Ravi liked your post " + tag).findViewById(R.id.container).performClick();

        // The started intent is checked before launching, so the target class and the PostId it
        // passes are verified on their own.
        Intent next = AppHarness.nextStarted(notices);
        assertEquals(PostImageDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(p.get("PostId"), next.getStringExtra("PostId"));
        PostImageDetailsActivity details = AppHarness.launch(PostImageDetailsActivity.class, next);
        // The post's text appearing shows that the id from the notification loaded the right post.
        await(() -> Ui.findText(details.getWindow().getDecorView(), "Deadlift form " + tag) != null);
        // The signed-in trainer's name shows as the author, since ownPost made the trainer the
        // owner.
        assertNotNull(Ui.findText(details.getWindow().getDecorView(), "Asha Rao"));
    }

    /** A member record of the friend-requests table, put first so it is on page 1 of any list. */
    private static Map<String, String> member(String name, String status, String from, String to) {
        // MemberUserId is the other party: when the trainer ("101") sent the request it is the
        // receiver, otherwise the sender. For example, from "101" to "77" gives MemberUserId "77",
        // and from "77" to "101" gives it too.
        Map<String, String> m = Ui.rec("MemberUserId", "101".equals(from) ? to : from, "MemberName", name,
                "MemberType", "Customer", "MutualStatus", status, "RequestFrom", from, "RequestTo", to);
        // Inserted at index 0 so the record lands ahead of older rows that would push it past the
        // first page.
        backend().table("friend-requests").add(0, m);
        return m;
    }

    /**
     * True when a row showing the text is currently bound in the list.
     */
    private static boolean shows(RecyclerView list, String text) {
        return Ui.row(list, text) != null;
    }

    /** A community member of the clients table, as the profile screen reads one. */
    private static void profileUser(String userId, String name, String followers, String following) {
        // Counts, weight ("80") and height feet ("6") are strings, as the clients table stores
        // them. MutualStatus "Follow" means the trainer does not follow this member yet.
        backend().table("clients").add(Ui.rec("CustomerUserId", userId, "CustomerUserName", name,
                "CustomerUserType", "Customer", "MutualStatus", "Follow", "CustomerUserCoverPic", "", "CustomerUserProfilePic", "",
                "CustomerUserFollowersCount", followers, "CustomerUserFollowingCount", following, "CustomerUserCheckins", "0",
                "CustomerUserGender", "Male", "CustomerUserDOB", "1992-02-02", "CustomerWeight", "80", "CustomerHeightFeet", "6",
                "CustomerHeightInch", "", "CustomerGoal", "", "CustomerMemberId", "", "CustomerPhoneNo", "", "CustomerEmailId", ""));
    }

    /**
     * Opens a member's profile the way the screen expects it: a user id plus the type "Customer".
     */
    private static CommunityProfileActivity openProfile(String userId) {
        return AppHarness.launch(CommunityProfileActivity.class,
                intent(CommunityProfileActivity.class).putExtra("profileUserId", userId).putExtra("profileUserType", "Customer"));
    }

    @Test
    public void friendListTabsShowFollowersFollowingAndRequestsOfTheTrainer() {
        // The tag keeps this test's names unique, since the searches below use only the first
        // name.
        String tag = Ui.unique();
        // Sent to the trainer and accepted back: a follower who appears under Followers.
        member("Fatima " + tag, "FollowBack", Ui.newId(), "101");
        // Sent by the trainer: this member and the next appear under Following.
        member("Gopal " + tag, "Following", "101", Ui.newId());
        member("Hari " + tag, "Following", "101", Ui.newId());
        // An unanswered request to the trainer; it appears under Followers and Requests.
        member("Priya " + tag, "Received", Ui.newId(), "101");
        // A request between two other members, which must show in no tab of the trainer's.
        member("Other pair " + tag, "Following", Ui.newId(), Ui.newId());
        signInToHome();

        FriendListActivity friends = AppHarness.launch(FriendListActivity.class,
                intent(FriendListActivity.class).putExtra("apiMode", "Following"));
        RecyclerView list = friends.communityRecyclerView;
        // Followers (first tab): those who asked the trainer
        await(() -> shows(list, "Fatima " + tag) && shows(list, "Priya " + tag));
        assertEquals("Follow Back", ((TextView) Ui.row(list, "Fatima " + tag).findViewById(R.id.clientStatus)).getText().toString());
        assertNull(Ui.row(list, "Gopal " + tag));
        assertNull(Ui.row(list, "Other pair " + tag));
        // each tab's search lists only the members whose name holds the text
        friends.communitySearchEditText.setText("Fatima");
        // The search filters by name: "Fatima" matches only the tagged follower, so the unanswered
        // one drops out.
        await(() -> shows(list, "Fatima " + tag) && !shows(list, "Priya " + tag));

        // Switching to Following must show both outgoing follows, so the Followers search text
        // does not carry into this tab.
        friends.tabLayout.getTabAt(1).select();
        await(() -> shows(list, "Gopal " + tag) && shows(list, "Hari " + tag));
        // The trainer's outgoing follow reads "Following".
        assertEquals("Following", ((TextView) Ui.row(list, "Gopal " + tag).findViewById(R.id.clientStatus)).getText().toString());
        assertNull(Ui.row(list, "Fatima " + tag));
        assertNull(Ui.row(list, "Other pair " + tag));
        friends.communitySearchEditText.setText("Gopal");
        // Searching "Gopal" keeps only that row, leaving the other outgoing follow out.
        await(() -> shows(list, "Gopal " + tag) && !shows(list, "Hari " + tag));

        // Requests lists records sent to "101"; both the accepted and the unanswered one show, and
        // the earlier search is again not applied.
        friends.tabLayout.getTabAt(2).select();
        await(() -> shows(list, "Priya " + tag) && shows(list, "Fatima " + tag));
        // An unanswered request reads "Accept" here.
        assertEquals("Accept", ((TextView) Ui.row(list, "Priya " + tag).findViewById(R.id.clientStatus)).getText().toString());
        assertNull(Ui.row(list, "Gopal " + tag));
        friends.communitySearchEditText.setText("Priya");
        // Search works on this tab too: "Priya" leaves out the other request.
        await(() -> shows(list, "Priya " + tag) && !shows(list, "Fatima " + tag));
    }

    @Test
    public void findFriendsSheetListsGymMembersAndFollowingOneSendsARequest() {
        String tag = Ui.unique();
        // Sign-in runs before the client is added here, so the client is created within the
        // trainer's session.
        signInToHome();
        String first = com.elsaro.trainerapp.jobs.trainersA.AppointmentsTest.word("Zoya");
        // The new client's id is the target of the follow request checked below.
        String zoya = AppHarness.addClient(first, "Kumar").get("CustomerUserId");
        // Status "Follow" with a sender other than "101" makes this gym member followable; neither
        // record involves the trainer yet.
        member("Zoya " + tag, "Follow", zoya, Ui.newId());   // a gym member, as the member list shows her
        member("Yusuf " + tag, "Follow", Ui.newId(), Ui.newId());

        FriendListActivity friends = AppHarness.launch(FriendListActivity.class,
                intent(FriendListActivity.class).putExtra("apiMode", "Following"));
        // The button opens the Find Friends bottom sheet, which lists gym members in its own
        // RecyclerView.
        AppHarness.tap(friends.findFriendsButton);
        await(() -> shows(friends.gymRecyclerView, "Zoya " + tag) && shows(friends.gymRecyclerView, "Yusuf " + tag));
        assertEquals("Find Friends", friends.bottomSheetTitle.getText().toString());
        // The sheet opens fully expanded, not peeking.
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, friends.bottomSheetBehavior.getState());

        View row = Ui.row(friends.gymRecyclerView, "Zoya " + tag);
        // A member not yet followed reads "Follow".
        assertEquals("Follow", ((TextView) row.findViewById(R.id.follow)).getText().toString());
        row.findViewById(R.id.follow).performClick();
        // Following sends a new "pending" request from "101" to that member's id.
        await(() -> backend().table("friend-requests").stream().anyMatch(r -> "101".equals(r.get("RequestFrom"))
                && zoya.equals(r.get("RequestTo")) && "pending".equals(r.get("RequestResponse"))));
        // The sheet row switches to "Requested" once the request is stored.
        await(() -> "Requested".equals(((TextView) Ui.row(friends.gymRecyclerView, "Zoya " + tag)
                .findViewById(R.id.follow)).getText().toString()));

        // Zoya accepts in the client app: the trainer's Following tab shows her as followed.
        backend().call("confirm-request/", Ui.rec("RequestTo", zoya, "RequestFrom", "101", "RequestResponse", "1"));
        // The backend call above answers the request with "1", as the client app would. The
        // Following tab then lists the member under the clients-table name, first name + " Kumar".
        friends.tabLayout.getTabAt(1).select();
        await(() -> shows(friends.communityRecyclerView, first + " Kumar"));
        assertEquals("Following", ((TextView) Ui.row(friends.communityRecyclerView, first + " Kumar")
                .findViewById(R.id.clientStatus)).getText().toString());

        // the sheet's search lists only the members whose name holds the text
        friends.gymSearchEditText.setText("Zoya " + tag);
        // The full tagged name matches only that row, so the other gym member drops out of the
        // sheet.
        await(() -> shows(friends.gymRecyclerView, "Zoya " + tag) && !shows(friends.gymRecyclerView, "Yusuf " + tag));
    }

    @Test
    public void profileFollowersAndFollowingOpenTheirListsInTheSheet() {
        String tag = Ui.unique();
        String userId = Ui.newId();
        // Header counts of "1" follower and "1" following match the two records seeded below.
        profileUser(userId, "Dev " + tag, "1", "1");
        String asker = Ui.newId();
        String followed = Ui.newId();
        // Sent to the profile user, so it belongs to that user's followers.
        backend().table("friend-requests").add(0, Ui.rec("MemberUserId", asker, "MemberName", "Asha " + tag,
                "MemberType", "Customer", "MutualStatus", "Follow", "RequestFrom", asker, "RequestTo", userId));
        // Sent by the profile user, so it belongs to that user's following.
        backend().table("friend-requests").add(0, Ui.rec("MemberUserId", followed, "MemberName", "Bala " + tag,
                "MemberType", "Customer", "MutualStatus", "Follow", "RequestFrom", userId, "RequestTo", followed));
        signInToHome();

        // The profile is opened directly by id rather than from the feed.
        CommunityProfileActivity profile = openProfile(userId);
        await(() -> text(profile, R.id.user_name_text).equals("Dev " + tag));

        // Tapping the followers count opens the bottom sheet, filled with requests sent to the
        // profile user.
        profile.followersLayout.performClick();
        await(() -> shows(profile.clientsRecyclerView, "Asha " + tag));
        assertEquals("Followers", profile.sheetTitleText.getText().toString());
        // The sheet opens fully expanded.
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, profile.bottomSheetBehavior.getState());
        // The follower list must not mix in users the profile user follows.
        assertNull(Ui.row(profile.clientsRecyclerView, "Bala " + tag));

        // Tapping the following count reuses the same sheet, with its title and rows replaced by
        // the profile user's outgoing requests.
        profile.followingLayout.performClick();
        await(() -> shows(profile.clientsRecyclerView, "Bala " + tag));
        assertEquals("Following", profile.sheetTitleText.getText().toString());
        assertNull(Ui.row(profile.clientsRecyclerView, "Asha " + tag));
    }

    @Test
    public void profileSheetSearchesTheListItShowsAndARowsFollowLeavesTheHeaderOnTheProfile() {
        String tag = Ui.unique();
        String userId = Ui.newId();
        // "2" followers, matching the two followers seeded below; the trainer follows neither of
        // them.
        profileUser(userId, "Dev " + tag, "2", "0");
        String asha = Ui.newId();
        String chandra = Ui.newId();
        // Both are followers of the profile user, not of the trainer.
        member("Asha " + tag, "Follow", asha, userId);
        member("Chandra " + tag, "Follow", chandra, userId);
        signInToHome();

        CommunityProfileActivity profile = openProfile(userId);
        await(() -> text(profile, R.id.user_name_text).equals("Dev " + tag));
        profile.followersLayout.performClick();
        // The wait is for both rows, so the search below clearly narrows a full list.
        await(() -> shows(profile.clientsRecyclerView, "Asha " + tag) && shows(profile.clientsRecyclerView, "Chandra " + tag));

        // the sheet's search looks among Dev's followers
        profile.searchEditText.setText("Chandra");
        // The search filters the followers already in the sheet; the title still reading
        // "Followers" shows it did not switch lists.
        await(() -> shows(profile.clientsRecyclerView, "Chandra " + tag) && !shows(profile.clientsRecyclerView, "Asha " + tag));
        assertEquals("Followers", profile.sheetTitleText.getText().toString());

        // following Chandra from her row, then Dev from the header: each request goes to its own member
        Ui.row(profile.clientsRecyclerView, "Chandra " + tag).findViewById(R.id.clientStatus).performClick();
        // The row tap sends a pending request from "101" to that follower, not to the profile's
        // owner.
        await(() -> backend().table("friend-requests").stream().anyMatch(r -> "101".equals(r.get("RequestFrom"))
                && chandra.equals(r.get("RequestTo")) && "pending".equals(r.get("RequestResponse"))));
        // The header's follow button targets the profile's owner.
        profile.followButtonLayout.performClick();
        // The header's status text turns to "Requested" once that request is stored.
        await(() -> "Requested".equals(text(profile, R.id.follow_status_text)));
        // A pending request to the profile's owner now exists.
        assertTrue(backend().table("friend-requests").stream().anyMatch(r -> "101".equals(r.get("RequestFrom"))
                && userId.equals(r.get("RequestTo")) && "pending".equals(r.get("RequestResponse"))));
        // The earlier request to the follower is still there, so the two taps wrote separate
        // requests, one per member.
        assertTrue(backend().table("friend-requests").stream().anyMatch(r -> "101".equals(r.get("RequestFrom"))
                && chandra.equals(r.get("RequestTo")) && "pending".equals(r.get("RequestResponse"))));
    }

    @Test
    public void aPostReportedOnAProfileLeavesTheFeedTheProfileAndTheTimelineOpening() {
        String tag = Ui.unique();
        String userId = Ui.newId();
        // Counts of zero; only the two posts below matter here.
        profileUser(userId, "Esha " + tag, "0", "0");
        CommunityFeedTest.post("Esha's lunges " + tag, userId);
        CommunityFeedTest.post("Esha's rows " + tag, userId);
        // The trainer's own post, used to check that the feed and timeline still open after the
        // report.
        CommunityFeedTest.ownPost("My plank " + tag);
        signInToHome();

        // the member's profile lists her two posts; the trainer reports the one below the first
        CommunityProfileActivity profile = openProfile(userId);
        // The profile holds exactly the member's two posts once loaded.
        await(() -> profile.postItems.size() == 2);
        // The first post's text is kept to find it again on the reopened profile.
        String kept = profile.postItems.get(0).getPostText();
        // The second post's id is what the reports table should record.
        String reported = profile.postItems.get(1).getPostId();
        // The row is found by its post text, and its menu button opens the post menu.
        Ui.row(profile.postsRecyclerView, profile.postItems.get(1).getPostText()).findViewById(R.id.postMenuButton).performClick();
        // Picks "report" from the menu; the confirm below answers the dialog that follows.
        Ui.pickMenu(R.id.reportPost);
        Ui.confirm();
        // A reported post leaves the profile's list at once, leaving one.
        await(() -> profile.postItems.size() == 1);
        // The report is stored against the post's id.
        assertTrue(backend().table("reports").stream().anyMatch(r -> reported.equals(r.get("PostId"))));

        // back on the feed, opening her profile again, and the trainer's timeline: each opens and lists its posts
        com.elsaro.trainerapp.view.dashboard.community.CommunityFeedFragment feed = CommunityFeedTest.openFeed();
        // The feed must still open and list posts after the report.
        await(() -> Ui.row(feed.feedRecycler, "My plank " + tag) != null);
        // The reopened profile must show the header and the post that was not reported.
        CommunityProfileActivity again = openProfile(userId);
        await(() -> text(again, R.id.user_name_text).equals("Esha " + tag) && Ui.row(again.postsRecyclerView, kept) != null);
        // The trainer's timeline must also open and list the trainer's post.
        TimelinePostActivity timeline = AppHarness.launch(TimelinePostActivity.class, intent(TimelinePostActivity.class));
        await(() -> Ui.row(timeline.postList, "My plank " + tag) != null);
    }

    @Test
    public void scrollingTheFollowersToTheEndLoadsTheLastOneBeyondThePage() {
        String tag = Ui.unique();
        // Twenty-one followers sent to "101", one more than the first page holds.
        for (int i = 1; i <= 21; i++) {
            member("Zed " + i + " " + tag, "FollowBack", Ui.newId(), "101");
        }
        signInToHome();

        // The 21 rows are removed in finally even when an assertion fails; left in the table, they
        // would push other tests' followers off the first page.
        try {
            FriendListActivity friends = AppHarness.launch(FriendListActivity.class,
                    intent(FriendListActivity.class).putExtra("apiMode", "Following"));
            // Searching by the tag limits the list to this test's 21 followers, whatever else the
            // table holds.
            friends.communitySearchEditText.setText(tag);
            // The first page stops at 20 rows.
            await(() -> friends.communityClients.size() == 20);
            // the 21st follower comes with the next page, once the list is scrolled to its end
            AppHarness.dragToEnd(friends.scrollView);
            // Dragging to the end loads the next page, which holds the 21st follower.
            await(() -> friends.communityClients.size() == 21);
            // All 21 names are distinct, so the next page added only the missing row and did not
            // repeat any from the first.
            assertEquals(21, friends.communityClients.stream().map(c -> c.getClientName()).distinct().count());
        } finally {
            // the other tests find their followers on the first page
            backend().table("friend-requests").removeIf(r -> String.valueOf(r.get("MemberName")).endsWith(" " + tag));
        }
    }
}
