/*
 * Robolectric tests for editing the trainer's profile. openEditor launches the editor with the
 * extras the profile's edit button sends: experience, specialisation text and a list of two gym
 * services. storedWithDob finds the saved profile row by its shown date of birth. The first test
 * edits a profile opened from the real profile screen, saves it, then resumes the profile to check
 * the new details and the e-mail the form left empty. The second test checks the 18-year minimum
 * age and the rule that experience may not exceed the age.
 */
package com.elsaro.trainerapp.jobs.trainersA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerProfileDO;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Map;

/** The trainer edits their profile. */
@RunWith(RobolectricTestRunner.class)
public class TrainerProfileEditTest {

    /**
     * The format in which dates of birth are shown in the field and stored in the profile table.
     */
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** The editor as TrainerProfileActivity's edit button opens it. */
    static TrainerProfileEditActivity openEditor(String experience) {
        AppHarness.nextStarted(AppHarness.signIn());
        TrainerProfileDO owner = new TrainerProfileDO();
        ArrayList<TrainerProfileDO.FitnessCenterCategoryDO> list = new ArrayList<>();
        String[][] services = {{"7", "Yoga"}, {"9", "Pilates"}};
        for (String[] s : services) {
            // FitnessCenterCategoryDO is an inner class, so every service is created through a
            // TrainerProfileDO instance.
            TrainerProfileDO.FitnessCenterCategoryDO c = owner.new FitnessCenterCategoryDO();
            c.setServiceId(s[0]);
            c.setServiceName(s[1]);
            list.add(c);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TrainerProfileEditActivity.class);
        i.putExtra("experience", experience);
        i.putExtra("specialisation", "Yoga, Pilates");
        // Services 7 "Yoga" and 9 "Pilates" are what the specialisation picker will list.
        i.putExtra("list", list);
        return AppHarness.launch(TrainerProfileEditActivity.class, i);
    }

    static Map<String, String> storedWithDob(String dob) {
        // Scans the profile table and returns the first row with that date of birth, or null if
        // none has it.
        for (Map<String, String> r : AppHarness.backend().table("trainer-profiles")) {
            if (dob.equals(r.get("TrainerDOB"))) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void profileEditedFromTheProfileIsSavedAndKeepsTheStoredEmail() {
        ActivityController<TrainerProfileActivity> shown = TrainerAchievementsTest.ownProfile();
        TrainerProfileActivity profile = shown.get();
        // The e-mail the profile shows before the edit is compared again after saving.
        assertEquals("asha.rao@mail.example", Ui.text(profile, R.id.email_text));
        profile.findViewById(R.id.editProfileButton).performClick();
        TrainerProfileEditActivity screen = AppHarness.launch(TrainerProfileEditActivity.class, AppHarness.nextStarted(profile));
        int[] fields = {R.id.tr_first_name, R.id.tr_last_name, R.id.tr_dob, R.id.tr_email, R.id.tr_addr1, R.id.tr_addr2,
                R.id.tr_landmark, R.id.tr_pincode, R.id.tr_city, R.id.tr_state, R.id.tr_country};
        StringBuilder hints = new StringBuilder();
        for (int id : fields) {
            hints.append(((EditText) screen.findViewById(id)).getHint()).append(", ");
        }
        // The hints must come in this order for these eleven fields, each followed by ", ".
        assertEquals("First name, Last name, Date of birth, Email, Address line 1, Address line 2, Landmark, Pincode, City, State, Country, ",
                hints.toString());
        // 19 years old, born on a day after the 12th
        LocalDate dob = LocalDate.now().minusYears(19);
        // Walks back at most about a month to a day between 20 and 28, which can't be read as a
        // month number, so swapped day and month would show; going back keeps the age at 19.
        while (dob.getDayOfMonth() < 20 || dob.getDayOfMonth() > 28) {
            dob = dob.minusDays(1);
        }
        String shownDob = dob.format(SHOWN);
        ((EditText) screen.findViewById(R.id.tr_first_name)).setText("Meera");
        ((EditText) screen.findViewById(R.id.tr_experience_year)).setText("4");
        screen.findViewById(R.id.tr_dob).performClick();
        // Picking the date fills the field in dd/MM/yyyy.
        Ui.pickDate(dob);
        assertEquals(shownDob, Ui.text(screen, R.id.tr_dob));
        screen.findViewById(R.id.tr_female).performClick();
        // the specialisation picker lists the gym's services
        screen.findViewById(R.id.specialisation_label).performClick();
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView services = picker.findViewById(R.id.recyclerview_service);
        // Measures the picker's list 1080 wide and at most 4000 tall and lays it out, so its rows
        // exist to be found and clicked.
        services.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        services.layout(0, 0, 1080, 4000);
        Ui.rowWithText(services, "Yoga").findViewById(R.id.c_checkBox).performClick();
        picker.findViewById(R.id.action_okay_btn).performClick();
        // Only Yoga is ticked, so the specialisation text becomes just "Yoga".
        assertEquals("Yoga", Ui.text(screen, R.id.specialisation_text));
        screen.findViewById(R.id.action_submit_btn).performClick();

        // The saved row is found by its date of birth; the editor finishes once saving succeeds.
        AppHarness.await(() -> storedWithDob(shownDob) != null && screen.isFinishing());
        Map<String, String> saved = storedWithDob(shownDob);
        assertEquals("101", saved.get("TrainerUserId"));
        assertEquals("Meera", saved.get("TrainerFirstName"));
        assertEquals("Female", saved.get("TrainerGender"));
        // The new first name is also written to the app preferences.
        assertEquals("Meera", AppPrefs.getInstance().getString("TRAINER_FIRST_NAME", ""));

        // back on the profile, which loads again: the new details, and the e-mail the form left empty kept
        shown.pause().resume();
        AppHarness.await(() -> Ui.text(profile, R.id.trainer_name).startsWith("Meera"));
        // Born 19 years ago, shown as "19 Years".
        assertEquals("19 Years", Ui.text(profile, R.id.age_text));
        assertEquals("4 Years", Ui.text(profile, R.id.experience_text));
        assertEquals("Yoga", Ui.text(profile, R.id.specialisation_text));
        // The form sent no e-mail, and the profile still shows the one it had.
        assertEquals("asha.rao@mail.example", Ui.text(profile, R.id.email_text));
    }

    @Test
    public void trainerMustBe18AndExperienceNoMoreThanAge() {
        TrainerProfileEditActivity screen = openEditor("4");
        screen.findViewById(R.id.tr_male).performClick();
        // 17, 18 tomorrow
        LocalDate dob = LocalDate.now().minusYears(18).plusDays(1);
        screen.findViewById(R.id.tr_dob).performClick();
        Ui.pickDate(dob);
        screen.findViewById(R.id.action_submit_btn).performClick();
        // The age check puts its error on the date of birth field.
        assertEquals("You must be 18 +", ((EditText) screen.findViewById(R.id.tr_dob)).getError().toString());

        // 18 today, with 20 years of experience
        LocalDate dob18 = LocalDate.now().minusYears(18);
        screen.findViewById(R.id.tr_dob).performClick();
        Ui.pickDate(dob18);
        ((EditText) screen.findViewById(R.id.tr_experience_year)).setText("20");
        screen.findViewById(R.id.action_submit_btn).performClick();
        EditText experience = screen.findViewById(R.id.tr_experience_year);
        // Twenty years of experience at age 18 is refused on the experience field.
        assertEquals("Enter valid experience", experience.getError().toString());
        // The earlier age error is gone, so the date picked for exactly 18 was accepted.
        assertEquals(null, ((EditText) screen.findViewById(R.id.tr_dob)).getError());

        AppHarness.await(() -> true);
        // Neither refused submit stored a profile under either date of birth.
        assertTrue(storedWithDob(dob.format(SHOWN)) == null && storedWithDob(dob18.format(SHOWN)) == null);
        // Both submits were refused, so the editor stays open.
        assertTrue(!screen.isFinishing());
    }
}
