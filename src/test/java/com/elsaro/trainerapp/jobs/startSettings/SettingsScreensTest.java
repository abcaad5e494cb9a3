/*
 * Covers four settings screens, each launched directly through AppHarness after Ui.signIn. Default
 * units are written to AppPrefs and must be read back when the screen opens again. Feedback goes
 * to the backend's feedback table, found by its unique text. The contact and membership contact
 * screens are checked only by the dial, mail and view intents their taps start.
 */
package com.elsaro.trainerapp.jobs.startSettings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.settings.ContactActivity;
import com.elsaro.trainerapp.view.dashboard.settings.DefaultUnitsActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FeedbackActivity;
import com.elsaro.trainerapp.view.dashboard.settings.YdlMembershipContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** Default units, feedback, contact, membership contact. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void chosenUnitsAreSavedAndShownNextTime() {
        Ui.signIn();
        DefaultUnitsActivity units = AppHarness.launch(DefaultUnitsActivity.class);
        // With nothing saved, the weight spinner starts on kg.
        assertEquals("kg", units.weightSpinner.getSelectedItem());
        // Position 2 is lbs for weight and cm for height and other units. The test below shows
        // that position 0 is the unchosen placeholder.
        units.weightSpinner.setSelection(2);
        units.heightSpinner.setSelection(2);
        units.otherUnitSpinner.setSelection(2);
        units.saveButton.performClick();
        assertEquals("Default units have been saved", AppHarness.toast());
        // A valid save shows the toast and finishes the screen.
        assertTrue(units.isFinishing());
        assertEquals("lbs", AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", ""));
        assertEquals("cm", AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", ""));
        assertEquals("cm", AppPrefs.getInstance().getString("SELECTED_OTHER_UNIT", ""));

        DefaultUnitsActivity again = AppHarness.launch(DefaultUnitsActivity.class);
        assertEquals("lbs", again.weightSpinner.getSelectedItem());
        assertEquals("cm", again.heightSpinner.getSelectedItem());
        assertEquals("cm", again.otherUnitSpinner.getSelectedItem());
    }

    @Test
    public void unitsLeftOnSelectUnitsAreNotSaved() {
        Ui.signIn();
        DefaultUnitsActivity units = AppHarness.launch(DefaultUnitsActivity.class);
        units.weightSpinner.setSelection(2);
        units.heightSpinner.setSelection(0);
        // Height is left at position 0, so the save is refused. The weight choice is not saved
        // either, which means the save checks all spinners before writing any.
        units.saveButton.performClick();
        assertFalse(units.isFinishing());
        assertEquals("", AppPrefs.getInstance().getString("SELECTED_WEIGHT_UNIT", ""));
        assertEquals("", AppPrefs.getInstance().getString("SELECTED_HEIGHT_UNIT", ""));
    }

    /**
     * Returns the first feedback row whose text matches, or null, which makes the get below throw
     * if nothing was sent.
     */
    private static Map<String, String> feedback(String text) {
        for (Map<String, String> r : AppHarness.backend().table("feedback")) {
            if (text.equals(r.get("Feedback"))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void feedbackIsSentWithTheTrainerAndConfirmed() {
        Ui.signIn();
        FeedbackActivity screen = AppHarness.launch(FeedbackActivity.class);
        String text = Ui.unique("The dumbbell rack is broken ");
        screen.feedbackInput.setText(text);
        screen.submitButton.performClick();
        // The cleared input is the signal that the submit finished, because it is cleared only
        // once the send is done.
        AppHarness.await(() -> screen.feedbackInput.getText().length() == 0);

        assertEquals("101", feedback(text).get("TrainerUserId"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Feedback Submitted.", shadowOf(done).getMessage().toString());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        Ui.signIn();
        FeedbackActivity screen = AppHarness.launch(FeedbackActivity.class);
        // The table size before and after shows that an empty submit adds no row.
        int before = AppHarness.backend().table("feedback").size();
        screen.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, AppHarness.backend().table("feedback").size());
        screen.contactLink.performClick();
        assertEquals(ContactActivity.class.getName(), AppHarness.nextStarted(screen).getComponent().getClassName());
    }

    /** Picks a row of the contact screen's option list (an androidx AlertDialog). */
    private static void pick(int position) {
        // The option list is an androidx AlertDialog. The click passes a null view and uses the
        // position as the item id.
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void contactDialsAPickedNumberOrMailsTheGym() {
        Ui.signIn();
        ContactActivity contact = AppHarness.launch(ContactActivity.class);

        contact.callButton.performClick();
        // Position 1 is the second phone number. The dial intent carries it as a tel: URI.
        pick(1);
        Intent dial = AppHarness.nextStarted(contact);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+915550100002", dial.getDataString());

        contact.emailButton.performClick();
        pick(0);
        Intent chooser = AppHarness.nextStarted(contact);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes out as a bare mailto: whose recipient sits in EXTRA_EMAIL, wrapped in a
        // chooser.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"info@fitness-studio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void membershipContactsCanBeCalledOrMessagedOnWhatsApp() {
        Ui.signIn();
        YdlMembershipContactActivity screen = AppHarness.launch(YdlMembershipContactActivity.class);
        java.util.List<String> rows = Ui.rows(screen.contactsList);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0).contains("Sam Carter"));

        // Lays out the list so getChildAt returns row views for the taps below.
        Ui.layOut(screen.contactsList);
        // The control found by this id in the first row opens the dialer for that contact.
        screen.contactsList.getChildAt(0).findViewById(2131362190).performClick();
        Intent dial = AppHarness.nextStarted(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100101", dial.getDataString());

        // The control found by this id in the third row opens a VIEW intent to the messaging URL
        // for that contact.
        screen.contactsList.getChildAt(2).findViewById(2131365118).performClick();
        Intent whatsApp = AppHarness.nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+915550100103", whatsApp.getDataString());
        // Each tap starts exactly one intent, so nothing is left queued.
        assertNull(AppHarness.nextStarted(screen));
    }
}
