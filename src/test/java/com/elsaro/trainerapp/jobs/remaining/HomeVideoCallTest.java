package com.elsaro.trainerapp.jobs.remaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.home.HomeFragment;
import com.elsaro.trainerapp.view.dashboard.home.VideoCallConfirmListener;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** J13: starting a call from the home (VideoCallConfirmListener, then VideoQualityBottomSheet). */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoCallTest {

    private static VideoQualityBottomSheet sheet(HomeFragment home) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoQualityBottomSheet) {
                return (VideoQualityBottomSheet) f;
            }
        }
        return null;
    }

    @Test
    public void confirmedCallStartsALiveSessionInThePickedQualityAndCancelStartsNothing() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppHomePageActivity page = AppHarness.launch(AppHomePageActivity.class);
        HomeFragment home = (HomeFragment) page.getSupportFragmentManager().findFragmentById(R.id.home_container);
        String subject = Ui.unique("J13 session");
        VideoCallConfirmListener confirm = new VideoCallConfirmListener(
                new HomeFragment.HomeFragmentDialogHolder(home), subject, "7001,7002", "55");

        confirm.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertNull(sheet(home));

        confirm.onClick(null, DialogInterface.BUTTON_POSITIVE);
        VideoQualityBottomSheet sheet = sheet(home);
        assertNotNull(sheet);
        assertEquals("Select Video Quality", sheet.titleView.getText().toString());
        RecyclerView options = sheet.qualityList;
        View low = Ui.row(options, 2);
        assertEquals("Low - 240p", Ui.text(low, R.id.qualityLabel));
        low.findViewById(R.id.container).performClick();

        AppHarness.await(() -> Ui.find("live-sessions", "Subject", subject) != null);
        Map<String, String> session = Ui.find("live-sessions", "Subject", subject);
        assertEquals("101", session.get("TrainerUserId"));
        assertEquals("7001,7002", session.get("CustomerUserId"));
        assertEquals("55", session.get("BatchId"));

        Intent call = Ui.awaitStarted(page, VideoCallInitiatorActivity.class);
        assertEquals(session.get("LiveSessionId"), call.getStringExtra("liveSessionId"));
        assertEquals(subject, call.getStringExtra("subject"));
        assertEquals("240", call.getStringExtra("videoQuality"));
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
    }
}
