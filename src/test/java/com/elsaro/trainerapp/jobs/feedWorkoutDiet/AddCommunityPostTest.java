package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.community.AddCommunityPostActivity;
import com.elsaro.trainerapp.view.dashboard.community.TimelinePostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M4: writing a community post. */
@RunWith(RobolectricTestRunner.class)
public class AddCommunityPostTest {

    @Test
    public void captionPostIsCreatedThenTheTimelineOpensAndAnEmptyPostIsRefused() {
        String tag = Ui.unique();
        AppHarness.nextStarted(AppHarness.signIn());
        // As the feed's add-post row starts it.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddCommunityPostActivity.class)
                .putExtra("screen", "communityFragment").putExtra("mode", "add").putExtra("type", "").putExtra("action", "");
        AddCommunityPostActivity screen = AppHarness.launch(AddCommunityPostActivity.class, add);
        int before = backend().table("posts").size();

        screen.findViewById(R.id.btn_submit).performClick();
        await(() -> Ui.findText(screen.getWindow().getDecorView(), "Select an image or enter a message") != null);
        assertNotNull(Ui.findText(screen.getWindow().getDecorView(), "Select an image or enter a message"));
        assertEquals(before, backend().table("posts").size());

        ((EditText) screen.findViewById(R.id.caption_input)).setText("  New PR today " + tag + " ");
        screen.findViewById(R.id.btn_submit).performClick();
        await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && backend().table("posts").stream().anyMatch(p -> ("New PR today " + tag).equals(p.get("PostText"))));
        assertTrue(backend().table("posts").stream().anyMatch(p -> ("New PR today " + tag).equals(p.get("PostText"))
                && "101".equals(p.get("CustomerUserId"))));

        Ui.confirm();
        await(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(TimelinePostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
