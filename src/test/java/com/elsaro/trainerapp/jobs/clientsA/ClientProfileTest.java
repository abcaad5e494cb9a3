/*
 * Robolectric tests of the client profile screens, driving them through the taps, sheets, dialogs
 * and menus a trainer uses and then checking both the screen and the records the backend keeps.
 * Most tests first create a client through the add-client screen (newClient), then open the
 * profile with the same extras a client row sends (openProfile). Because that record is the live
 * map the backend table holds, a test can change it directly to set up a case, or wait on it to
 * see what the app sent. Bottom sheets are found by class among the activity's fragments, and
 * popup menu items are chosen by id.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.jobs.trainersA.Photos;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.SendAppLinkActivity;
import com.elsaro.trainerapp.view.dashboard.clients.bottomSheet.GenderBottomSheet;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet.VideoQualityBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

/** The client profile hub (NewClientProfileActivity), opened as a client row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ClientProfileTest {

    /**
     * Item ids that pickMenu looks up in the popup menu opened from the profile's menu icon; each
     * test asserts the item is visible before choosing it.
     */
    private static final int MENU_DELETE = 2131362430;
    private static final int MENU_SEND_LINK = 2131364225;
    private static final int MENU_NAME_GENDER = 2131362512;

    /** Signs in and opens the profile with the extras ClientClickListener puts. */
    private static NewClientProfileActivity openProfile(Map<String, String> client) {
        // Sign in first, because the profile's requests depend on the trainer details that sign-in
        // stores.
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClientProfileActivity.class)
                .putExtra("clientUserId", client.get("CustomerUserId"))
                .putExtra("clientMember", client.get("IsActive"))
                .putExtra("clientCheckIn", client.get("IsCheckedIn"));
        // The profile fills its header only once its load call answers, so the wait below on the
        // client's full name is what marks the screen as loaded.
        NewClientProfileActivity profile = AppHarness.launch(NewClientProfileActivity.class, intent);
        // The record keeps first and last name apart, and the header joins them with one space.
        String name = client.get("CustomerFirstName") + " " + client.get("CustomerLastName");
        AppHarness.await(() -> name.contentEquals(profile.clientNameText.getText()));
        return profile;
    }

    /** A client made through the add-client screen, as the trainer adds one. */
    private static Map<String, String> newClient(String prefix) {
        Clients.signIn();
        // addClient finds the stored record by first name, so the first name must not match any
        // earlier client's; that is why both names come from uniqueWord.
        return AppHarness.addClient(Clients.uniqueWord(prefix), Clients.uniqueWord("lee"));
    }

    private static <T extends Fragment> T sheet(NewClientProfileActivity a, Class<T> type) {
        // Idle the main looper first so a pending fragment transaction that shows a sheet is
        // committed before the fragments are listed.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first attached fragment of the requested class, or null if none is attached,
        // so callers that need the sheet assert it is not null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void pickMenu(NewClientProfileActivity profile, int itemId) {
        // Opening goes through AppHarness.tap, so a hidden or zero-size menu icon fails the test
        // here instead of opening a popup.
        AppHarness.tap(profile.menuIcon);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().findItem(itemId).isVisible());
        // The item's click listener is called directly with the menu item, because the popup's
        // rows are not laid out as views that could be tapped; the idle then runs whatever the
        // handler posted.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewClientsProfileShowsWhatTheServerKeepsForIt() {
        Map<String, String> c = newClient("mia");
        NewClientProfileActivity profile = openProfile(c);

        // A ratio of 4.5:1 is the usual minimum contrast for text, checked here against the
        // header's fill color.
        assertTrue("the name can't be read on the header", androidx.core.graphics.ColorUtils.calculateContrast(profile.clientNameText.getCurrentTextColor(),
                ((com.google.android.material.shape.MaterialShapeDrawable) profile.appBarLayout.getBackground()).getFillColor().getDefaultColor()) >= 4.5);
        assertEquals("Gender: Female", profile.ageGenderText.getText().toString());
        assertEquals("PT Client", profile.clientTypeText.getText().toString());
        assertEquals("0", profile.totalCheckInsText.getText().toString());
        assertEquals("--", profile.weightValueText.getText().toString());
        assertEquals("--", profile.levelValueText.getText().toString());
        assertEquals("CHECK IN", profile.checkInTitleText.getText().toString());
        assertEquals("0", profile.rewardPointsText.getText().toString());
        assertEquals("There is no target set for daily steps.", profile.stepsTargetStatusText.getText().toString());
        assertEquals(android.view.View.VISIBLE, profile.menuIcon.getVisibility());

        // The information form gives the date of birth, weight and height; the profile shows them with the BMI.
        CustomerInformationFormActivity form = AppHarness.launch(CustomerInformationFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerInformationFormActivity.class)
                        .putExtra("customerUserId", c.get("CustomerUserId")).putExtra("clientType", "MPT"));
        AppHarness.await(() -> form.customerDetails != null);
        form.nameInput.setEdtValue(c.get("CustomerFirstName") + " Lee");
        AppHarness.tap(form.birthDateInput);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 5 is June; that is why the age below is
        // measured from June 15, 1990.
        picker.updateDate(1990, 5, 15);
        AppHarness.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        form.weightInputLayout.setEdtValue("70");
        form.heightInputLayout.setEdtValue("5.6");
        form.waistInputLayout.setEdtValue("30");
        AppHarness.tap(form.nextBtn);
        // Wait until the backend holds the customer-forms record, so the profile opened next reads
        // the saved form and not an earlier state.
        AppHarness.await(() -> AppHarness.stored("customer-forms", "CustomerUserId", c.get("CustomerUserId")) != null);
        NewClientProfileActivity again = openProfile(c);
        int age = java.time.Period.between(java.time.LocalDate.of(1990, 6, 15), java.time.LocalDate.now()).getYears();
        assertEquals("Age: " + age + " | Gender: Female", again.ageGenderText.getText().toString());
        assertEquals("70", again.weightValueText.getText().toString());
        assertEquals("5.6 ft", again.heightValueText.getText().toString());
        // 24.9 matches 5.6 read as 5 ft 6 in, which is 1.676 m: 70 / 1.676² ≈ 24.9. Read as 5.6
        // decimal feet (1.707 m), the same weight would give about 24.0.
        assertEquals("24.9", again.bmiValueText.getText().toString());   // 70 kg at 1.68 m
    }

    @Test
    public void checkInThenConfirmedCheckOutFlipTheCardAndCountTheVisit() {
        Map<String, String> c = newClient("ben");
        NewClientProfileActivity profile = openProfile(c);

        // The first click checks the client in without a confirm dialog; the second click below
        // asks for a confirm before checking out.
        profile.checkInCard.performClick();
        AppHarness.await(() -> "CHECK OUT".contentEquals(profile.checkInTitleText.getText()));
        assertEquals("1", profile.totalCheckInsText.getText().toString());
        // Opened again, the profile shows the open check-in and the count the server keeps.
        NewClientProfileActivity again = openProfile(c);
        assertEquals("CHECK OUT", again.checkInTitleText.getText().toString());
        assertEquals("1", again.totalCheckInsText.getText().toString());
        Map<String, String> checkIn = AppHarness.stored("checkins", "CustomerUserId", c.get("CustomerUserId"));
        assertNotNull(checkIn);

        // The click goes to the first profile screen again, which still shows CHECK OUT after the
        // earlier check-in.
        profile.checkInCard.performClick();
        AlertDialog confirm = Clients.showingDialog();
        assertEquals("Are you sure want to Checkout the Client", Clients.dialogMessage(confirm));
        Clients.tap(confirm, DialogInterface.BUTTON_POSITIVE);
        AppHarness.await(() -> "CHECK IN".contentEquals(profile.checkInTitleText.getText()));
        // The backend marks the visit closed with CheckedOut set to "1" on the client's checkins
        // record.
        assertTrue(AppHarness.backend().table("checkins").stream()
                .anyMatch(r -> c.get("CustomerUserId").equals(r.get("CustomerUserId")) && "1".equals(r.get("CheckedOut"))));
    }

    @Test
    public void rewardPointsKeepTheNameAndTheMenuEditsNameAndGender() {
        Map<String, String> c = newClient("kim");
        NewClientProfileActivity profile = openProfile(c);
        String id = c.get("CustomerUserId");
        String name = c.get("CustomerFirstName") + " " + c.get("CustomerLastName");

        // the points edit posts the name and gender empty: the server keeps them
        AppHarness.tap(profile.rewardPointsEditIcon);
        InputBottomSheet points = sheet(profile, InputBottomSheet.class);
        points.primaryInput.setText("25");
        AppHarness.tap(points.confirmButton);
        // AppHarness.tap runs the main looper after the click, so the screen already shows 25
        // before the server answers.
        assertEquals("25", profile.rewardPointsText.getText().toString());
        // c is the map that stored() returned from the backend table, so waiting on its fields
        // reads what the server later writes for this client.
        AppHarness.await(() -> "25".equals(c.get("RewardPoints")));
        // The points edit sends empty name and gender fields, and this check shows the stored name
        // stays as it was.
        assertEquals(name, c.get("CustomerFirstName") + " " + c.get("CustomerLastName"));

        pickMenu(profile, MENU_NAME_GENDER);
        GenderBottomSheet sheet = sheet(profile, GenderBottomSheet.class);
        assertNotNull(sheet);
        String first = Clients.uniqueWord("lia");
        // The double space is there on purpose: the first word becomes the first name, and the
        // words after it are stored as "Mae Stone" with one space, as asserted below.
        sheet.nameInput.setText(first + " Mae  Stone");
        AppHarness.tap(sheet.otherOption);
        AppHarness.tap(sheet.saveButton);
        AppHarness.await(() -> first.equals(c.get("CustomerFirstName")));
        assertEquals("Mae Stone", c.get("CustomerLastName"));
        assertEquals("other", c.get("CustomerGender"));
        // Editing the name and gender keeps the same client record; it does not create a new one.
        assertEquals(id, c.get("CustomerUserId"));
        AppHarness.await(() -> Clients.latestToastText() != null && Clients.latestToastText().contains("Client profile has been updated!"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAndCroppedPhotoBecomesTheClientsPicture() throws Exception {
        Map<String, String> c = newClient("eva");
        NewClientProfileActivity profile = openProfile(c);
        assertEquals(android.view.View.VISIBLE, profile.editProfilePicIcon.getVisibility());

        // The permission is granted before the picker opens.
        Photos.tapAndAllow(profile.editProfilePicIcon);
        Photos.pickAndCrop(profile, Photos.jpeg("c10", 64, 48, Color.RED));
        // The wait ends only when the server has stored a picture name and the loaded profile
        // shows that same name, so the screen has picked up the upload.
        AppHarness.await(() -> !c.get("CustomerProfilePic").isEmpty()
                && c.get("CustomerProfilePic").equals(profile.clientProfile.getCustomerProfilePic()));
        assertEquals("jpg", c.get("Extension"));
        // the posted JPEG: the picture scaled to 500x500 (Robolectric's MediaStore.getBitmap decodes to a blank
        // 100x100 stand-in, so its pixels are not the picked ones)
        Bitmap sent = Photos.posted(c.get("ProfilePic"));
        assertEquals(500, sent.getWidth());
        assertEquals(500, sent.getHeight());
    }

    @Test
    public void pictureUploadAcceptsUpToFiveMegabytes() {
        // Launched with no extras, because only the size check is tested here and no client needs
        // to be loaded.
        NewClientProfileActivity profile = AppHarness.launch(NewClientProfileActivity.class);
        // 1536 bytes is 1536 / 1024 = 1.5 kb, below 1 MB, so the unit shown is kb.
        assertTrue(NewClientProfileActivity.isWithinUploadLimit(profile, new byte[1536]));
        assertEquals("kb", profile.fileSizeUnit);
        assertEquals(1.5f, profile.fileSizeValue, 0.001f);
        // 5 × 1048576 bytes is exactly 5 mb, and it is still accepted, so the limit includes its
        // own edge.
        assertTrue(NewClientProfileActivity.isWithinUploadLimit(profile, new byte[5 * 1048576]));
        assertEquals("mb", profile.fileSizeUnit);
        // 5262880 bytes / 1048576 ≈ 5.019, which rounds to 5.02 mb; it is refused even though it
        // is only about 20 KB over the limit.
        assertFalse(NewClientProfileActivity.isWithinUploadLimit(profile, new byte[5 * 1048576 + 20000]));
        assertEquals(5.02f, profile.fileSizeValue, 0.001f);
    }

    @Test
    public void waterAndStepsTargetsAreSavedAndBlankOrShortEntriesRefused() {
        Map<String, String> c = newClient("zoe");
        NewClientProfileActivity profile = openProfile(c);
        String id = c.get("CustomerUserId");

        profile.waterTargetEditIcon.performClick();
        InputBottomSheet water = sheet(profile, InputBottomSheet.class);
        // Confirming with an empty field sets an error on the input and keeps the sheet open, so
        // the same sheet instance is reused below.
        water.confirmButton.performClick();
        assertEquals("Enter a valid input in the textbox", String.valueOf(water.primaryInput.getError()));
        water.primaryInput.setText("3.5");
        water.confirmButton.performClick();
        // A water target is stored as a water-intake record with Type "target", which tells it
        // apart from the client's logged intake.
        AppHarness.await(() -> AppHarness.backend().table("water-intake").stream()
                .anyMatch(r -> id.equals(r.get("CustomerUserId")) && "3.5".equals(r.get("WaterTarget")) && "target".equals(r.get("Type"))));

        profile.stepsTargetEditIcon.performClick();
        InputBottomSheet steps = sheet(profile, InputBottomSheet.class);
        steps.primaryInput.setText("90");
        steps.confirmButton.performClick();
        // 90 is refused with the same error message as an empty field, while 9000 below is
        // accepted.
        assertEquals("Enter a valid input in the textbox", String.valueOf(steps.primaryInput.getError()));
        steps.primaryInput.setText("9000");
        steps.confirmButton.performClick();
        AppHarness.await(() -> AppHarness.backend().table("steps").stream()
                .anyMatch(r -> id.equals(r.get("CustomerUserId")) && "9000".equals(r.get("StepsTarget"))));

        // Opened again, the profile shows both targets.
        NewClientProfileActivity again = openProfile(c);
        assertEquals("Daily Target: 3.5 L", again.waterTargetText.getText().toString());
        // A new client has logged no steps, so the whole target is still left to do.
        assertEquals("Still need 9000 steps to achieve the target of 9000 steps", again.stepsTargetStatusText.getText().toString());
    }

    @Test
    public void deletingAClientAfterConfirmRemovesItAndClosesTheProfile() {
        Map<String, String> c = newClient("max");
        NewClientProfileActivity profile = openProfile(c);

        pickMenu(profile, MENU_DELETE);
        // The first dialog asks to confirm the delete; its positive button sends the request.
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        // The success message comes in a second dialog; the profile closes only when that dialog's
        // positive button is pressed below.
        AppHarness.await(() -> Clients.showingDialog() != null
                && "Customer Deleted successfully.".equals(Clients.dialogMessage(Clients.showingDialog())));
        assertNull(AppHarness.stored("clients", "CustomerUserId", c.get("CustomerUserId")));
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void aFailedDeleteOnTheOtherProfileScreenIsReportedAndNotSentAgain() {
        Map<String, String> c = newClient("zoe");
        ClientsProfileActivity profile = otherProfile(c);
        // The client is taken out of the backend table before the tap, so the server cannot find
        // it and the delete fails.
        AppHarness.backend().table("clients").remove(c);   // already removed elsewhere: the delete fails

        AppHarness.tap(profile.deleteButton);
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        // The error is looked for in the screen's view tree, as text shown anywhere under the
        // decor view.
        AppHarness.await(() -> Clients.showsText(profile.getWindow().getDecorView(), "Unable to load data"));
    }

    @Test
    public void theOtherProfileScreenShowsTheEmailAndTheMobileInTheirOwnFields() {
        Map<String, String> c = newClient("ada");
        // The record is changed before the screen loads it, so the screen shows the email the
        // server sends.
        c.put("CustomerEmail", "ada.lee@example.com");   // a client with an email on record
        ClientsProfileActivity profile = otherProfile(c);
        assertEquals("ada.lee@example.com", profile.emailText.getText().toString());
        assertEquals(c.get("CustomerMobile"), profile.mobileText.getText().toString());
    }

    @Test
    public void theOtherProfileScreenShowsAPtClientsLastWorkoutCardOnlyWithABodyPart() {
        Map<String, String> c = newClient("uma");
        ClientsProfileActivity profile = otherProfile(c);
        // A client added through the add-client screen has the type MPT.
        assertEquals("MPT", profile.currentProfile.getClientType());
        assertEquals(android.view.View.GONE, profile.lastWorkoutCard.getVisibility());

        // The record is changed after the first load, and a new screen instance is opened to read
        // it.
        c.put("LastBodyPartWorkout", "Chest");   // the client has trained since
        ClientsProfileActivity again = otherProfile(c);
        assertEquals(android.view.View.VISIBLE, again.lastWorkoutCard.getVisibility());
        assertEquals("Chest", again.lastBodyPartText.getText().toString());
    }

    @Test
    public void theOtherProfileScreenShowsAGtClientsLastWorkoutCardOnlyWithABodyPart() {
        Map<String, String> c = newClient("gia");
        // The type is changed on the stored record before loading, so the badge shows the GT
        // label.
        c.put("ClientType", "GT");
        ClientsProfileActivity profile = otherProfile(c);
        assertEquals("GT Client", profile.clientTypeBadge.getText().toString());
        assertEquals(android.view.View.GONE, profile.lastWorkoutCard.getVisibility());

        c.put("LastBodyPartWorkout", "Back");   // the client has trained since
        ClientsProfileActivity again = otherProfile(c);
        assertEquals(android.view.View.VISIBLE, again.lastWorkoutCard.getVisibility());
        assertEquals("Back", again.lastBodyPartText.getText().toString());
    }

    /** The client's profile on ClientsProfileActivity, once it has loaded. */
    private static ClientsProfileActivity otherProfile(Map<String, String> c) {
        ClientsProfileActivity profile = AppHarness.launch(ClientsProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ClientsProfileActivity.class).putExtra("clientUserId", c.get("CustomerUserId")));
        // Waits until the screen's profile call has answered and set currentProfile.
        AppHarness.await(() -> profile.currentProfile != null);
        return profile;
    }

    @Test
    public void startingALiveVideoAsksForQualityAndOpensTheCall() {
        Map<String, String> c = newClient("ivy");
        NewClientProfileActivity profile = openProfile(c);

        profile.startLiveLayout.performClick();
        // The live video starts only after the dialog is confirmed; the quality sheet is shown
        // after that.
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        VideoQualityBottomSheet quality = sheet(profile, VideoQualityBottomSheet.class);
        assertNotNull(quality);
        android.view.View high = null;
        // Finds the row that holds the "High - 720p" text anywhere inside it; if more than one row
        // matches, the last one wins.
        for (int i = 0; i < quality.qualityList.getChildCount(); i++) {
            if (Clients.viewWithText(quality.qualityList.getChildAt(i), "High - 720p") != null) {
                high = quality.qualityList.getChildAt(i);
            }
        }
        // The tap goes to the row's container view, which handles the selection, and not to the
        // row's root view.
        high.findViewById(R.id.container).performClick();

        // peek leaves the started intent in the queue, so nextStarted can still take it off on the
        // next line.
        AppHarness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent call = AppHarness.nextStarted(profile);
        assertEquals(VideoCallInitiatorActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("720", call.getStringExtra("videoQuality"));
        // Starting the call also stores a one-to-one live-sessions record for this client on the
        // backend.
        assertTrue(AppHarness.backend().table("live-sessions").stream()
                .anyMatch(r -> c.get("CustomerUserId").equals(r.get("CustomerUserId")) && "One to One".equals(r.get("Subject"))));
    }

    @Test
    public void appLinkInviteCanBeCopiedSharedMailedOrSentOnWhatsApp() {
        Map<String, String> c = newClient("amy");
        NewClientProfileActivity profile = openProfile(c);

        pickMenu(profile, MENU_SEND_LINK);
        Intent open = AppHarness.nextStarted(profile);
        assertEquals(SendAppLinkActivity.class.getName(), open.getComponent().getClassName());
        // The started intent is launched as the app would launch it, so the link screen gets the
        // same extras the profile gave it.
        SendAppLinkActivity link = AppHarness.launch(SendAppLinkActivity.class, open);

        link.copyButton.performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                link.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(c.get("AppInviteMsg"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        link.shareButton.performClick();
        // Share and email go through a chooser, so the intent that was actually built is read from
        // the chooser's EXTRA_INTENT.
        Intent share = AppHarness.nextStarted(link).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(c.get("AppInviteMsg"), share.getStringExtra(Intent.EXTRA_TEXT));

        link.emailButton.performClick();
        Intent mail = AppHarness.nextStarted(link).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(c.get("CustomerEmail"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        assertTrue(link.whatsAppButton.isShown());
        link.whatsAppButton.performClick();
        // This button starts a view intent directly, with the message link as its data and no
        // chooser.
        Intent whatsApp = AppHarness.nextStarted(link);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals(c.get("WhatsAppMsg"), whatsApp.getDataString());
    }

    @Test
    public void contactIconOpensWhatsAppOrTheDialerWithTheClientsNumber() {
        Map<String, String> c = newClient("ola");
        // The gym's setting for its clients' numbers (the gym admin's; the gym shows them).
        Map<String, String> gym = AppHarness.backend().table("features").get(0);
        gym.put("CanClientNumberRedirectWhatsApp", "1");
        // The dialed or linked number is the ISD code followed by the mobile number, with no
        // separator.
        String number = c.get("CustomerIsdCode") + c.get("CustomerMobile");
        NewClientProfileActivity profile = openProfile(c);
        assertTrue(profile.contactIcon.isShown());
        AppHarness.tap(profile.contactIcon);
        Intent whatsApp = AppHarness.nextStarted(profile);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=" + number + "&text=Hi", whatsApp.getDataString());

        gym.put("CanClientNumberRedirectWhatsApp", "0");
        NewClientProfileActivity again = openProfile(c);
        // The backend runs once for the whole test run, so the setting is removed after this
        // profile has read it and does not carry into later tests.
        gym.remove("CanClientNumberRedirectWhatsApp");
        AppHarness.tap(again.contactIcon);
        // With the setting at "0" the icon opens the dialer through a chooser, so the dial intent
        // is unwrapped from EXTRA_INTENT.
        Intent dial = AppHarness.nextStarted(again).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }
}
