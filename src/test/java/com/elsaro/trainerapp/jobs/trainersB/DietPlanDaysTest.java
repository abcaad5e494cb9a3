/*
 * Checks DietPlanDaysActivity against plans built through the app's screens with the Plans
 * helpers. It covers each weekday row's calories, the plan totals, the note and PDF sheets, and
 * the hand-off to a day's meal list. The first test also follows a day into
 * TrainerDietMealListActivity to check its footer, then shows the empty state for an unknown plan.
 * The second saves the note and the link in turn across fresh launches, showing that each save
 * leaves the other field as it was. open builds the launch intent, and save drives an
 * InputBottomSheet from the icon tap to its save button.
 */
package com.elsaro.trainerapp.jobs.trainersB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet.InputBottomSheet;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.NewDietPlanActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

/** A diet plan's days (DietPlanDaysActivity); the plan, its meal and food made through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the meal rows' font styles
public class DietPlanDaysTest {

    @Test
    public void planDaysAreListedWithTheirCaloriesTheNoteIsSavedAndADayOpensItsMeals() {
        AppHarness.nextStarted(AppHarness.signIn());
        // A weekly plan with a 570 kcal food in a meal of today's day and a 130 kcal food in another.
        String name = Ui.unique("Cut phase");
        Intent plan = Plans.dietPlanWithFood(name, "", true);
        String planId = plan.getStringExtra("dietPlanId");
        NewDietPlanActivity week = AppHarness.launch(NewDietPlanActivity.class, plan);
        // Waits until the editor has a current dayId, which is the day the new meal is added
        // under.
        AppHarness.await(() -> !week.dayId.isEmpty());
        String lunch = Ui.unique("Lunch");
        Plans.newMeal(plan, lunch, week.dayId);
        String rice = Ui.unique("Rice");
        // Rice's 130 kcal joins the plan's 570 kcal, so today's row and the plan total read
        // 570+130=700.
        Plans.gymFood(rice, "100", "gm", "130", "3", "0.5", "28", "1");
        Plans.pickFood(plan, lunch, rice);
        // Day names are full English names, for example Monday, so they match the row text
        // whatever the device locale.
        String today = LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        String other = LocalDate.now().plusDays(1).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        DietPlanDaysActivity a = open(planId, name);

        // Each day's row shows its name and its calories; the plan's totals; every day of the week listed.
        View day = Ui.awaitRow(a.daysRecycler, today);
        assertTrue(Ui.shows(day, "Calories: 700 Kcal"));
        // The next day has no food, so it shows 0; seven rows show that a weekly plan lists every
        // day, empty ones included.
        assertTrue(Ui.shows(Ui.awaitRow(a.daysRecycler, other), "Calories: 0 Kcal"));
        assertEquals(7, a.daysRecycler.getAdapter().getItemCount());
        assertEquals("700 Kcal", a.caloriesText.getText().toString());
        // The carbs total includes Rice's 28 gm.
        assertEquals("118 gm", a.carbsText.getText().toString());

        // The plan's note is the plan's, not a new day; the plan opened again shows it.
        AppHarness.tap(a.notesIcon);
        AppHarness.await(() -> Ui.fragment(a, InputBottomSheet.class) != null && Ui.fragment(a, InputBottomSheet.class).inputField != null);
        Ui.fragment(a, InputBottomSheet.class).inputField.setText("Drink water");
        AppHarness.tap(Ui.fragment(a, InputBottomSheet.class).saveButton);
        AppHarness.await(() -> "Drink water".equals(AppHarness.stored("diet-plans", "DietPlanId", planId).get("Notes")));
        // Saving the note must update the plan rather than add a day, so the plan still has
        // exactly seven diet-days rows.
        assertEquals(7, AppHarness.backend().table("diet-days").stream().filter(d -> planId.equals(d.get("DietPlanId"))).count());
        // A fresh launch reads the note back from the stored plan, not from the sheet that was
        // just closed.
        DietPlanDaysActivity again = open(planId, name);
        AppHarness.await(() -> "Drink water".equals(again.notesText.getText().toString()));

        // Pressing a day opens that day's meals of this plan.
        AppHarness.tap(day.findViewById(R.id.container));
        Intent meals = Ui.awaitStarted(a, TrainerDietMealListActivity.class);
        assertEquals(planId, meals.getStringExtra("dietPlanId"));
        assertEquals(today, meals.getStringExtra("dayName"));
        // The day's footer shows the totals of its meals on screen, each value under its caption.
        TrainerDietMealListActivity m = AppHarness.launch(TrainerDietMealListActivity.class, meals);
        AppHarness.await(() -> "700 Kcal".equals(m.caloriesText.getText().toString()));
        // The three arrays are parallel by index: captions[k] is the label above values[k], which
        // must show totals[k] on screen.
        String[] captions = {"Calories", "Protein", "Carbs", "Fats", "Fibers"};
        String[] totals = {"700 Kcal", "23 gm", "118 gm", "10.5 gm", "9 gm"};
        TextView[] values = {m.caloriesText, m.proteinText, m.carbsText, m.fatsText, m.fiberText};
        for (int k = 0; k < values.length; k++) {
            assertEquals(totals[k], values[k].getText().toString());
            assertTrue(captions[k] + " shown", Ui.onScreen(values[k]));
            assertEquals(captions[k], Ui.captionAbove(values[k]));
        }

        // A plan without days says so.
        DietPlanDaysActivity b = open(planId + "9", "");
        AppHarness.await(() -> "No data available".equals(b.emptyText.getText().toString()));
        assertEquals("Diet plan", b.planNameText.getText().toString());
    }

    @Test
    public void savingTheNoteKeepsThePdfLinkAndSavingThePdfLinkKeepsTheNote() {
        AppHarness.nextStarted(AppHarness.signIn());
        String name = Ui.unique("Bulk phase");
        String planId = Plans.newDietPlan(name, "").getStringExtra("dietPlanId");

        // The plan's PDF link, saved from its sheet.
        DietPlanDaysActivity a = open(planId, name);
        // The label reads Add Plan Pdf while the plan has no link; once a link is saved, a
        // relaunch shows View Plan Pdf.
        AppHarness.await(() -> "Add Plan Pdf".equals(a.pdfText.getText().toString()));
        save(a, a.pdfIcon, "https://example.com/bulk.pdf");
        AppHarness.await(() -> "https://example.com/bulk.pdf".equals(AppHarness.stored("diet-plans", "DietPlanId", planId).get("PDFLink")));

        // The plan opened again: a note saved there leaves the link as it was.
        DietPlanDaysActivity b = open(planId, name);
        AppHarness.await(() -> "View Plan Pdf".equals(b.pdfText.getText().toString()));
        save(b, b.notesIcon, "Eat every 3 hours");
        AppHarness.await(() -> "Eat every 3 hours".equals(AppHarness.stored("diet-plans", "DietPlanId", planId).get("Notes")));
        assertEquals("https://example.com/bulk.pdf", AppHarness.stored("diet-plans", "DietPlanId", planId).get("PDFLink"));

        // Opened once more: a new link saved there leaves the note as it was.
        DietPlanDaysActivity c = open(planId, name);
        AppHarness.await(() -> "Eat every 3 hours".equals(c.notesText.getText().toString()));
        // Each save is made from a freshly opened screen, so the other field's value comes from
        // what that screen loaded.
        save(c, c.pdfIcon, "https://example.com/bulk2.pdf");
        AppHarness.await(() -> "https://example.com/bulk2.pdf".equals(AppHarness.stored("diet-plans", "DietPlanId", planId).get("PDFLink")));
        assertEquals("Eat every 3 hours", AppHarness.stored("diet-plans", "DietPlanId", planId).get("Notes"));
    }

    /** Taps the icon, types the text into the sheet it opens and saves it. */
    private static void save(DietPlanDaysActivity a, View icon, String text) {
        AppHarness.tap(icon);
        // Waits for both the sheet and its inputField, because the fragment can be attached before
        // its views are set.
        AppHarness.await(() -> Ui.fragment(a, InputBottomSheet.class) != null && Ui.fragment(a, InputBottomSheet.class).inputField != null);
        AppHarness.type(Ui.fragment(a, InputBottomSheet.class).inputField, text);
        AppHarness.tap(Ui.fragment(a, InputBottomSheet.class).saveButton);
    }

    private static DietPlanDaysActivity open(String planId, String name) {
        // Every launch uses the home screen type with the given plan id and name.
        return AppHarness.launch(DietPlanDaysActivity.class, new Intent(Ui.app(), DietPlanDaysActivity.class)
                .putExtra("dietPlanId", planId).putExtra("dietPlanName", name).putExtra("screenType", "home"));
    }
}
