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
import com.elsaro.trainerapp.jobs.trainersA.Photos;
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

/** C7–C14: the client profile hub (NewClientProfileActivity), opened as a client row opens it. */
@RunWith(RobolectricTestRunner.class)
public class ClientProfileTest {

    private static final int MENU_DELETE = 2131362430;
    private static final int MENU_SEND_LINK = 2131364225;
    private static final int MENU_NAME_GENDER = 2131362512;

    /** Signs in and opens the profile with the extras ClientClickListener puts. */
    private static NewClientProfileActivity openProfile(Map<String, String> client) {
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClientProfileActivity.class)
                .putExtra("clientUserId", client.get("CustomerUserId"))
                .putExtra("clientMember", client.get("IsActive"))
                .putExtra("clientCheckIn", client.get("IsCheckedIn"));
        NewClientProfileActivity profile = AppHarness.launch(NewClientProfileActivity.class, intent);
        String name = client.get("CustomerFirstName") + " " + client.get("CustomerLastName");
        AppHarness.await(() -> name.contentEquals(profile.clientNameText.getText()));
        return profile;
    }

    private static <T extends Fragment> T sheet(NewClientProfileActivity a, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void pickMenu(NewClientProfileActivity profile, int itemId) {
        profile.menuIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().findItem(itemId).isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsTheClientsDetailsAndStepsProgress() {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("mia"), Clients.uniqueWord("lee"), "AC");
        c.put("StepsTarget", "8000");
        c.put("TodayStep", "2500");
        c.put("WaterTarget", "3");
        NewClientProfileActivity profile = openProfile(c);

        assertEquals("Age: 30 | Gender: Female", profile.ageGenderText.getText().toString());
        assertEquals(c.get("MemberId"), profile.memberIdText.getText().toString());
        assertEquals("4", profile.totalCheckInsText.getText().toString());
        assertEquals("70", profile.weightValueText.getText().toString());
        assertEquals("CHECK IN", profile.checkInTitleText.getText().toString());
        assertEquals("Still need 5500 steps to achieve the target of 8000 steps", profile.stepsTargetStatusText.getText().toString());
        assertEquals(31, profile.stepsProgressBar.getProgress());
        assertEquals("Daily Target: 3 L", profile.waterTargetText.getText().toString());
    }

    @Test
    public void checkInThenConfirmedCheckOutFlipTheCardAndCountTheVisit() {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("ben"), Clients.uniqueWord("ray"), "AC");
        NewClientProfileActivity profile = openProfile(c);
        assertEquals("There is no target set for daily steps.", profile.stepsTargetStatusText.getText().toString());

        profile.checkInCard.performClick();
        AppHarness.await(() -> "CHECK OUT".contentEquals(profile.checkInTitleText.getText()));
        assertEquals("5", profile.totalCheckInsText.getText().toString());
        Map<String, String> checkIn = AppHarness.stored("checkins", "CustomerUserId", c.get("CustomerUserId"));
        assertNotNull(checkIn);

        profile.checkInCard.performClick();
        AlertDialog confirm = Clients.showingDialog();
        assertEquals("Are you sure want to Checkout the Client", Clients.dialogMessage(confirm));
        Clients.tap(confirm, DialogInterface.BUTTON_POSITIVE);
        AppHarness.await(() -> "CHECK IN".contentEquals(profile.checkInTitleText.getText()));
        assertTrue(AppHarness.backend().table("checkins").stream()
                .anyMatch(r -> c.get("CustomerUserId").equals(r.get("CustomerUserId")) && "1".equals(r.get("CheckedOut"))));
    }

    @Test
    public void editingNameGenderAndRewardPointsSendsThemToTheServer() {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("kim"), Clients.uniqueWord("day"), "AC");
        // The build's switch for the name/gender menu entry (nothing in the app sets it; see report).
        com.elsaro.trainerapp.application.AppApplication.showGenderOption = true;
        NewClientProfileActivity profile = openProfile(c);
        String id = c.get("CustomerUserId");

        pickMenu(profile, MENU_NAME_GENDER);
        GenderBottomSheet sheet = sheet(profile, GenderBottomSheet.class);
        assertNotNull(sheet);
        String first = Clients.uniqueWord("lia");
        sheet.nameInput.setText(first + " Mae  Stone");
        sheet.otherOption.performClick();
        sheet.saveButton.performClick();
        AppHarness.await(() -> first.equals(c.get("CustomerFirstName")));
        assertEquals("Mae Stone", c.get("CustomerLastName"));
        assertEquals("other", c.get("CustomerGender"));
        assertEquals(id, c.get("CustomerUserId"));
        AppHarness.await(() -> Clients.latestToastText() != null && Clients.latestToastText().contains("Client profile has been updated!"));

        profile.rewardPointsEditIcon.performClick();
        InputBottomSheet points = sheet(profile, InputBottomSheet.class);
        points.primaryInput.setText("25");
        points.confirmButton.performClick();
        assertEquals("25", profile.rewardPointsText.getText().toString());
        AppHarness.await(() -> "25".equals(c.get("RewardPoints")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAndCroppedPhotoBecomesTheClientsPicture() throws Exception {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("eva"), Clients.uniqueWord("sun"), "AC");
        NewClientProfileActivity profile = openProfile(c);
        assertEquals(android.view.View.VISIBLE, profile.editProfilePicIcon.getVisibility());

        Photos.tapAndAllow(profile.editProfilePicIcon);
        Photos.pickAndCrop(profile, Photos.jpeg("c10", 64, 48, Color.RED));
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
        NewClientProfileActivity profile = AppHarness.launch(NewClientProfileActivity.class);
        assertTrue(NewClientProfileActivity.isWithinUploadLimit(profile, new byte[1536]));
        assertEquals("kb", profile.fileSizeUnit);
        assertEquals(1.5f, profile.fileSizeValue, 0.001f);
        assertTrue(NewClientProfileActivity.isWithinUploadLimit(profile, new byte[5 * 1048576]));
        assertEquals("mb", profile.fileSizeUnit);
        assertFalse(NewClientProfileActivity.isWithinUploadLimit(profile, new byte[5 * 1048576 + 20000]));
        assertEquals(5.02f, profile.fileSizeValue, 0.001f);
    }

    @Test
    public void waterAndStepsTargetsAreSavedAndBlankOrShortEntriesRefused() {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("zoe"), Clients.uniqueWord("fox"), "AC");
        NewClientProfileActivity profile = openProfile(c);
        String id = c.get("CustomerUserId");

        profile.waterTargetEditIcon.performClick();
        InputBottomSheet water = sheet(profile, InputBottomSheet.class);
        water.confirmButton.performClick();
        assertEquals("Enter a valid input in the textbox", String.valueOf(water.primaryInput.getError()));
        water.primaryInput.setText("3.5");
        water.confirmButton.performClick();
        AppHarness.await(() -> AppHarness.backend().table("water-intake").stream()
                .anyMatch(r -> id.equals(r.get("CustomerUserId")) && "3.5".equals(r.get("WaterTarget")) && "target".equals(r.get("Type"))));

        profile.stepsTargetEditIcon.performClick();
        InputBottomSheet steps = sheet(profile, InputBottomSheet.class);
        steps.primaryInput.setText("90");
        steps.confirmButton.performClick();
        assertEquals("Enter a valid input in the textbox", String.valueOf(steps.primaryInput.getError()));
        steps.primaryInput.setText("9000");
        steps.confirmButton.performClick();
        AppHarness.await(() -> AppHarness.backend().table("steps").stream()
                .anyMatch(r -> id.equals(r.get("CustomerUserId")) && "9000".equals(r.get("StepsTarget"))));
    }

    @Test
    public void deletingAClientAfterConfirmRemovesItAndClosesTheProfile() {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("max"), Clients.uniqueWord("roe"), "AC");
        NewClientProfileActivity profile = openProfile(c);

        pickMenu(profile, MENU_DELETE);
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        AppHarness.await(() -> Clients.showingDialog() != null
                && "Customer Deleted successfully.".equals(Clients.dialogMessage(Clients.showingDialog())));
        assertNull(AppHarness.stored("clients", "CustomerUserId", c.get("CustomerUserId")));
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(profile.isFinishing());
    }

    @Test
    public void startingALiveVideoAsksForQualityAndOpensTheCall() {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("ivy"), Clients.uniqueWord("oak"), "AC");
        NewClientProfileActivity profile = openProfile(c);

        profile.startLiveLayout.performClick();
        Clients.tap(Clients.showingDialog(), DialogInterface.BUTTON_POSITIVE);
        VideoQualityBottomSheet quality = sheet(profile, VideoQualityBottomSheet.class);
        assertNotNull(quality);
        android.view.View high = null;
        for (int i = 0; i < quality.qualityList.getChildCount(); i++) {
            if (Clients.viewWithText(quality.qualityList.getChildAt(i), "High - 720p") != null) {
                high = quality.qualityList.getChildAt(i);
            }
        }
        high.findViewById(org.jitsi.meet.sdk.R.id.container).performClick();

        AppHarness.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent call = AppHarness.nextStarted(profile);
        assertEquals(VideoCallInitiatorActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("720", call.getStringExtra("videoQuality"));
        assertTrue(AppHarness.backend().table("live-sessions").stream()
                .anyMatch(r -> c.get("CustomerUserId").equals(r.get("CustomerUserId")) && "One to One".equals(r.get("Subject"))));
    }

    @Test
    public void appLinkInviteCanBeCopiedSharedMailedOrSentOnWhatsApp() {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("amy"), Clients.uniqueWord("ash"), "AC");
        c.put("AppInviteMsg", "Join me on the app: https://app.example/i/42");
        c.put("WhatsAppMsg", "https://api.whatsapp.com/send?phone=+919800000000&text=Join%20me%20https://app.example/i/42");
        c.put("CustomerEmail", "amy@mail.example");
        NewClientProfileActivity profile = openProfile(c);

        pickMenu(profile, MENU_SEND_LINK);
        Intent open = AppHarness.nextStarted(profile);
        assertEquals(SendAppLinkActivity.class.getName(), open.getComponent().getClassName());
        SendAppLinkActivity link = AppHarness.launch(SendAppLinkActivity.class, open);

        link.copyButton.performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager)
                link.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(c.get("AppInviteMsg"), clip.getPrimaryClip().getItemAt(0).getText().toString());

        link.shareButton.performClick();
        Intent share = AppHarness.nextStarted(link).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(c.get("AppInviteMsg"), share.getStringExtra(Intent.EXTRA_TEXT));

        link.emailButton.performClick();
        Intent mail = AppHarness.nextStarted(link).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("amy@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        assertTrue(link.whatsAppButton.isShown());
        link.whatsAppButton.performClick();
        Intent whatsApp = AppHarness.nextStarted(link);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals(c.get("WhatsAppMsg"), whatsApp.getDataString());
    }

    @Test
    public void contactIconOpensWhatsAppOrTheDialerWithTheClientsNumber() {
        Map<String, String> c = Clients.seedClient(Clients.uniqueWord("ola"), Clients.uniqueWord("ng"), "AC");
        c.put("ShowClientNumber", "1");
        c.put("CustomerIsdCode", "+91");
        c.put("CustomerMobile", "9811122233");
        c.put("CanClientNumberRedirectWhatsApp", "1");
        NewClientProfileActivity profile = openProfile(c);
        assertTrue(profile.contactIcon.isShown());
        profile.contactIcon.performClick();
        Intent whatsApp = AppHarness.nextStarted(profile);
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=+919811122233&text=Hi", whatsApp.getDataString());

        c.put("CanClientNumberRedirectWhatsApp", "0");
        NewClientProfileActivity again = openProfile(c);
        again.contactIcon.performClick();
        Intent dial = AppHarness.nextStarted(again).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919811122233", dial.getDataString());
    }
}
