/*
 * Tests YDLFormActivity, which fills and submits a client's custom form, and
 * ViewClientCustomFormHistory, its history list. Questions are seeded into the backend's
 * custom-form-questions table. Each submission lands in custom-forms, and the tests read its
 * Answers string and look for exact JSON fragments. answersSent adds extra questions for a single
 * run and removes them again in a finally block, so later tests see the seeded three questions.
 * Many checks depend on which RecyclerView rows are laid out, so frame() and scrollBy drive layout
 * the way a real screen would.
 */
package com.elsaro.trainerapp.jobs.toolsRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.ydlforms.ViewClientCustomFormHistory;
import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** YDL custom form, its history. */
@RunWith(RobolectricTestRunner.class)
public class YdlFormsTest {

    /**
     * Closes every screen after each test, so no activity from one test lingers into the next.
     */
    @After
    public void leaveScreens() {
        Ui.closeAll();
    }

    /**
     * The form's questions as the server sends them: every question carries an "Options" list
     * (empty for text and tick questions). The stand-in's records are string maps, so the list is
     * put in through a raw map.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void seedQuestions() {
        List rows = AppHarness.backend().table("custom-form-questions");
        // Seeding runs once: if a ydl-goal row already exists, nothing is added. Only that id is
        // checked, not the other two.
        for (Object r : rows) {
            if ("ydl-goal".equals(((Map) r).get("InputId"))) {
                return;
            }
        }
        // The order sets the form's positions: goal at 0, breakfast at 1, trained at 2.
        // answerTheTop depends on this. Goal and trained are required, breakfast is not.
        rows.add(textQuestion("ydl-goal", "Goal for this month", "1"));
        Map tick = textQuestion("ydl-breakfast", "Had breakfast", "0");
        tick.put("Type", "TICK");
        // A tick question starts unticked at "0"; clicking its row sends "1", as the first test
        // asserts.
        tick.put("Value", "0");
        rows.add(tick);
        Map trained = textQuestion("ydl-trained", "Trained today", "1");
        trained.put("Type", "SINGLE_SELECT");
        List options = new ArrayList();
        options.add(option("1", "yes", "Yes"));
        options.add(option("2", "no", "No"));
        // Replaces the empty Options list that textQuestion put in.
        trained.put("Options", options);
        rows.add(trained);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map option(String id, String value, String label) {
        Map o = new LinkedHashMap();
        o.put("OptionId", id);
        o.put("OptionValue", value);
        o.put("OptionLabel", label);
        return o;
    }

    /** As NewClientProfileActivity opens the client's form. */
    private static YDLFormActivity open(String customer, String action) {
        // Each open signs in again and makes sure the questions exist before the form loads them.
        Ui.signIn();
        seedQuestions();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YDLFormActivity.class)
                .putExtra("customerUserId", customer).putExtra("clientType", "PT");
        // A null action opens a new form; the tests also pass "editForm" to reopen today's form
        // for editing.
        if (action != null) {
            intent.putExtra("action", action);
        }
        YDLFormActivity form = Ui.launch(YDLFormActivity.class, intent);
        // The adapter is set once the questions have loaded, so rows can be looked up only after
        // this.
        AppHarness.await(() -> form.adapter != null);
        return form;
    }

    @Test
    public void filledFormIsSubmittedWithTheAnswersForToday() {
        // The nanoTime suffix keeps the customer unique, so stored() finds only this run's
        // submission.
        String customer = "YF" + System.nanoTime();
        YDLFormActivity form = open(customer, null);
        assertEquals(View.VISIBLE, form.requiredHint.getVisibility());
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());

        View goal = Ui.row(form.formList, "Goal for this month");
        ((TextView) goal.findViewById(R.id.inputText)).setText("Run 5 km");
        // Clicking the tick row's container ticks it, which is sent as "1".
        Ui.row(form.formList, "Had breakfast").findViewById(R.id.container).performClick();
        // Clicking the "Yes" text selects that option, which is sent by its value "yes".
        Ui.textContaining(Ui.row(form.formList, "Trained today"), "Yes").performClick();
        form.submitButton.performClick();

        // Waits for both the stored record and the confirmation dialog, since they arrive
        // separately.
        AppHarness.await(() -> AppHarness.stored("custom-forms", "CustomerUserId", customer) != null && Ui.lastDialog() != null);
        Map<String, String> stored = AppHarness.stored("custom-forms", "CustomerUserId", customer);
        assertEquals("FITNESS", stored.get("FormType"));
        // RecordDate is today in yyyy-MM-dd, formatted in the JVM's default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), stored.get("RecordDate"));
        assertEquals("101", stored.get("TrainerUserId"));
        // Each assertion passes the whole Answers string as its message, so a failure shows what
        // was sent.
        assertTrue(stored.get("Answers"), stored.get("Answers").contains("{\"InputId\":\"ydl-goal\",\"InputValue\":\"Run 5 km\"}"));
        assertTrue(stored.get("Answers"), stored.get("Answers").contains("{\"InputId\":\"ydl-breakfast\",\"InputValue\":\"1\"}"));
        assertTrue(stored.get("Answers"), stored.get("Answers").contains("{\"InputId\":\"ydl-trained\",\"InputValue\":\"yes\"}"));

        assertEquals("Form has been submitted", Ui.dialogMessage(Ui.lastDialog()));
        // The dialog's positive button closes the form; idle runs the queued work before checking
        // that it is finishing.
        Ui.lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void aMissingRequiredAnswerIsNotSent() {
        String customer = "YF" + System.nanoTime();
        YDLFormActivity form = open(customer, null);
        // With nothing filled in, the required text check fails first, and its toast is shown.
        form.submitButton.performClick();
        assertEquals("Please fill all required details", Ui.lastToast());
        Ui.idle();
        // idle() first lets any queued request run, so a null here means nothing was sent.
        assertNull(AppHarness.stored("custom-forms", "CustomerUserId", customer));
    }

    @Test
    public void anUnansweredRequiredChoiceIsNotSent() {
        String customer = "YF" + System.nanoTime();
        YDLFormActivity form = open(customer, null);
        ((TextView) Ui.row(form.formList, "Goal for this month").findViewById(R.id.inputText)).setText("Swim");
        form.submitButton.performClick();
        assertEquals("Please select required option", Ui.lastToast());
        Ui.idle();
        assertNull(AppHarness.stored("custom-forms", "CustomerUserId", customer));
    }

    @Test
    public void historyListsAFormFilledTodayAndOpensItReadOnlyWithItsAnswers() {
        Ui.signIn();
        // Builds a letters-only first name from nanoTime's base-26 digits, lowest first: for n =
        // 27 it appends 'b', then 'b', giving "ydlbb".
        StringBuilder first = new StringBuilder("ydl");
        for (long n = System.nanoTime(); n > 0; n /= 26) {
            first.append((char) ('a' + n % 26));
        }
        // The client is created through the harness, so that the history screen can find a real
        // client.
        String customer = AppHarness.addClient(first.toString(), "Lee").get("CustomerUserId");
        YDLFormActivity form = open(customer, null);
        ((TextView) Ui.row(form.formList, "Goal for this month").findViewById(R.id.inputText)).setText("Run 5 km");
        Ui.textContaining(Ui.row(form.formList, "Trained today"), "Yes").performClick();
        form.submitButton.performClick();
        AppHarness.await(() -> AppHarness.stored("custom-forms", "CustomerUserId", customer) != null);

        // As the profile's form history entry opens it.
        ViewClientCustomFormHistory history = Ui.launch(ViewClientCustomFormHistory.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewClientCustomFormHistory.class)
                        .putExtra("customerUserId", customer).putExtra("clientType", "MPT"));
        // Waits until the history has loaded and set its adapter.
        AppHarness.await(() -> history.historyList.getAdapter() != null);
        // Today's entry is labelled with the date in dd MMM yyyy form.
        View row = Ui.row(history.historyList, new SimpleDateFormat("dd MMM yyyy").format(new Date()));
        assertNotNull(row);

        // The entry opens the form read-only, for this customer and for today's yyyy-MM-dd record
        // date.
        row.findViewById(R.id.container).performClick();
        Intent open = AppHarness.nextStarted(history);
        assertEquals(YDLFormActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("CUSTOM_CLIENT_FORM", open.getStringExtra("formType"));
        assertEquals(customer, open.getStringExtra("customerUserId"));
        assertEquals("showForm", open.getStringExtra("action"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), open.getStringExtra("recordDate"));

        YDLFormActivity readOnly = Ui.launch(YDLFormActivity.class, open);
        AppHarness.await(() -> readOnly.adapter != null);
        // A read-only form hides its submit button and shows the saved answers.
        assertEquals(View.GONE, readOnly.submitButton.getVisibility());
        assertEquals("Run 5 km", ((TextView) Ui.row(readOnly.formList, "Goal for this month").findViewById(R.id.inputText)).getText().toString());
    }

    /** A text question as the server sends it; a null required flag is left out. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map textQuestion(String id, String label, String required) {
        Map q = new LinkedHashMap();
        q.put("InputId", id);
        q.put("Label", label);
        q.put("Type", "TEXT");
        // With a null flag the Required key is left out of the map entirely, rather than holding
        // null.
        if (required != null) {
            q.put("Required", required);
        }
        q.put("Value", "");
        // Every question carries a mutable, empty Options list, which multiQuestion later
        // replaces.
        q.put("Options", new ArrayList<>());
        return q;
    }

    /**
     * The answers the client's form sends, filled in by {@code fill}, with these questions put at
     * the start of the server's list ({@code first}) or at its end, after the seeded ones.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String answersSent(List more, boolean first, java.util.function.Consumer<YDLFormActivity> fill) {
        // The base questions must exist before more are spliced in, or the insertion positions
        // would be off.
        seedQuestions();
        List rows = AppHarness.backend().table("custom-form-questions");
        // With first, the extra questions go in at index 0 and shift goal and trained down, so
        // answerTheTop's fixed positions no longer fit. The first=true test therefore fills its
        // answers by label.
        rows.addAll(first ? 0 : rows.size(), more);
        try {
            String customer = "YF" + System.nanoTime();
            YDLFormActivity form = open(customer, null);
            fill.accept(form);
            form.submitButton.performClick();
            // Waits for the stored record, then returns its raw Answers string for the caller to
            // inspect.
            AppHarness.await(() -> AppHarness.stored("custom-forms", "CustomerUserId", customer) != null);
            return AppHarness.stored("custom-forms", "CustomerUserId", customer).get("Answers");
        } finally {
            // Removes the added questions even when a wait or an assertion throws, so later tests
            // see only the seeded ones.
            rows.removeAll(more);
        }
    }

    /** Answers the two required questions at the form's top as the trainer does. */
    private static void answerTheTop(YDLFormActivity form) {
        // frame() first lays the list out; findViewHolderForAdapterPosition has no holder for a
        // position that is not laid out.
        frame();
        // Position 0 is the goal, and position 2 is the trained question, which the answer "Yes"
        // selects.
        AppHarness.type(form.formList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.inputText), "Run 5 km");
        AppHarness.tap(Ui.textContaining(form.formList.findViewHolderForAdapterPosition(2).itemView, "Yes"));
    }

    /** The finger scrolls down to the form's end. */
    private static void scrollToTheEnd(YDLFormActivity form) {
        // 5000 px is more than these lists need, and scrollBy stops at the end; frame() then lays
        // out the rows that come into view.
        form.formList.scrollBy(0, 5000);
        frame();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void scrollingDownALongFormKeepsTheAnswerTypedAtItsTop() {
        // Fifteen optional rows make the form long enough that the goal row scrolls off and its
        // view can be reused, yet its typed answer must still be sent.
        List more = new ArrayList();
        for (int i = 1; i <= 15; i++) {
            more.add(textQuestion("ydl-more-" + i, "More detail " + i, "0"));
        }
        String answers = answersSent(more, false, form -> {
            answerTheTop(form);
            scrollToTheEnd(form);
        });
        assertTrue(answers, answers.contains("{\"InputId\":\"ydl-goal\",\"InputValue\":\"Run 5 km\"}"));
    }

    /** Runs the display's next frame, which lays the screen out at its real size. */
    private static void frame() {
        // 17 ms is about one frame at 60 Hz, enough for the looper to run a layout pass.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    @Test
    public void aHistoryEntryWithoutATimeShowsItsOwnDateAndOpensForThatDate() {
        Ui.signIn();
        String customer = "YH" + System.nanoTime();
        // Records are seeded straight into the backend: today's with a TimeStamp, the older one
        // with only a RecordDate.
        List<Map<String, String>> forms = AppHarness.backend().table("custom-forms");
        Map<String, String> today = new LinkedHashMap<>();
        today.put("CustomerUserId", customer);
        today.put("TrainerUserId", "101");
        today.put("RecordDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        today.put("TimeStamp", String.valueOf(System.currentTimeMillis()));
        forms.add(today);
        Map<String, String> older = new LinkedHashMap<>();
        older.put("CustomerUserId", customer);
        older.put("TrainerUserId", "101");
        older.put("RecordDate", "2020-01-15");
        forms.add(older);

        ViewClientCustomFormHistory history = Ui.launch(ViewClientCustomFormHistory.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewClientCustomFormHistory.class)
                        .putExtra("customerUserId", customer).putExtra("clientType", "MPT"));
        AppHarness.await(() -> history.historyList.getAdapter() != null);
        // An entry without a timestamp is labelled with its own RecordDate in dd/MM/yyyy form; on
        // failure the message lists every row's text.
        View row = Ui.row(history.historyList, "15/01/2020");
        assertNotNull(Ui.rowTexts(history.historyList).toString(), row);
        // The older entry offers no edit button, and opening it passes its own record date.
        assertEquals(View.GONE, row.findViewById(R.id.editButton).getVisibility());
        row.findViewById(R.id.container).performClick();
        assertEquals("2020-01-15", AppHarness.nextStarted(history).getStringExtra("recordDate"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aChoiceInOneMultiSelectIsNotJoinedIntoTheNextOne() {
        List more = new ArrayList();
        // One multi-select follows the seeded questions, twelve rows later comes a second one, so
        // the two never share the screen. A checked box must not carry over when the view is
        // reused.
        more.add(multiQuestion("ydl-areas", "Areas trained", option("1", "legs", "Legs"), option("2", "back", "Back")));
        for (int i = 1; i <= 12; i++) {
            more.add(textQuestion("ydl-more-" + i, "More detail " + i, "0"));
        }
        more.add(multiQuestion("ydl-sore", "Sore today", option("1", "knees", "Knees"), option("2", "neck", "Neck")));
        String answers = answersSent(more, false, form -> {
            answerTheTop(form);
            AppHarness.tap(optionBox(form.formList, "Legs"));
            scrollToTheEnd(form);  // to the last question
            AppHarness.tap(optionBox(form.formList, "Neck"));
        });
        assertTrue(answers, answers.contains("{\"InputId\":\"ydl-areas\",\"InputValue\":\"legs\"}"));
        assertTrue(answers, answers.contains("{\"InputId\":\"ydl-sore\",\"InputValue\":\"neck\"}"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void twoMultiSelectsOnScreenEachKeepTheirOwnChoice() {
        List more = new ArrayList();
        // Two adjacent multi-selects, both on screen after the scroll, each with its own option
        // tapped.
        more.add(multiQuestion("ydl-areas", "Areas trained", option("1", "legs", "Legs"), option("2", "back", "Back")));
        more.add(multiQuestion("ydl-sore", "Sore today", option("1", "knees", "Knees"), option("2", "neck", "Neck")));
        String answers = answersSent(more, false, form -> {
            answerTheTop(form);
            scrollToTheEnd(form);  // both questions on screen
            AppHarness.tap(optionBox(form.formList, "Back"));
            AppHarness.tap(optionBox(form.formList, "Knees"));
        });
        assertTrue(answers, answers.contains("{\"InputId\":\"ydl-areas\",\"InputValue\":\"back\"}"));
        assertTrue(answers, answers.contains("{\"InputId\":\"ydl-sore\",\"InputValue\":\"knees\"}"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void editingASavedChoiceLeavesAnOptionWhoseValueItContainsUnchecked() {
        seedQuestions();
        List rows = AppHarness.backend().table("custom-form-questions");
        // "forearm" contains "arm", so the saved "forearm" must not make Arm appear checked when
        // the form is reopened.
        Map worked = multiQuestion("ydl-worked", "Worked on", option("1", "arm", "Arm"), option("2", "forearm", "Forearm"));
        rows.add(worked);
        try {
            String customer = "YF" + System.nanoTime();
            YDLFormActivity form = open(customer, null);
            answerTheTop(form);
            scrollToTheEnd(form);
            AppHarness.tap(optionBox(form.formList, "Forearm"));
            form.submitButton.performClick();
            AppHarness.await(() -> AppHarness.stored("custom-forms", "CustomerUserId", customer) != null);
            Map<String, String> first = AppHarness.stored("custom-forms", "CustomerUserId", customer);

            // As today's history entry opens it for editing.
            YDLFormActivity edit = open(customer, "editForm");
            // The edit screen needs a layout pass before scrolling, or it has no rows to scroll.
            frame();
            scrollToTheEnd(edit);
            assertFalse(((android.widget.CheckBox) optionBox(edit.formList, "Arm")).isChecked());
            AppHarness.tap(optionBox(edit.formList, "Arm"));
            edit.submitButton.performClick();
            List<Map<String, String>> forms = AppHarness.backend().table("custom-forms");
            // Waits for a new last record, compared by identity with the first one, that belongs
            // to this customer. The answer then holds the saved value followed by the new one.
            AppHarness.await(() -> forms.get(forms.size() - 1) != first && customer.equals(forms.get(forms.size() - 1).get("CustomerUserId")));
            String answers = forms.get(forms.size() - 1).get("Answers");
            assertTrue(answers, answers.contains("{\"InputId\":\"ydl-worked\",\"InputValue\":\"forearm,arm\"}"));
        } finally {
            // Only this test's question is removed; the seeded ones stay for other tests.
            rows.remove(worked);
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void anImageQuestionKeepsItsImageWhenTheFormIsSent() {
        // The image question is never touched by the fill, so its preset Value must go out
        // unchanged.
        Map image = textQuestion("ydl-posture", "Posture photo", "0");
        image.put("Type", "IMAGE");
        image.put("Value", "posture.jpg");
        String answers = answersSent(List.of(image), false, form -> {
            answerTheTop(form);
            scrollToTheEnd(form);
        });
        assertTrue(answers, answers.contains("{\"InputId\":\"ydl-posture\",\"InputValue\":\"posture.jpg\"}"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Map multiQuestion(String id, String label, Map... options) {
        // Starts from a non-required text question and swaps in the type and a mutable copy of the
        // options.
        Map q = textQuestion(id, label, "0");
        q.put("Type", "MULTI_SELECT");
        q.put("Options", new ArrayList(java.util.Arrays.asList(options)));
        return q;
    }

    /** The check box of the multi-select option with this label, among the rows on screen. */
    private static View optionBox(androidx.recyclerview.widget.RecyclerView list, String label) {
        // Only laid-out rows are searched, so an option scrolled off screen gives null. The first
        // row whose text matches wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = Ui.textContaining(list.getChildAt(i), label);
            if (shown != null) {
                // The check box is looked up through the label's parent, so it must share that
                // parent with the label.
                return ((View) shown.getParent()).findViewById(R.id.checkBox);
            }
        }
        return null;
    }

    @Test
    public void aQuestionWithoutARequiredFlagStillShowsTheFormAndItIsSent() {
        // With first=true the note sits at position 0, so every answer here is filled by label and
        // not by position.
        String answers = answersSent(List.of(textQuestion("ydl-note", "Anything to add", null)), true, form -> {
            ((TextView) Ui.row(form.formList, "Anything to add").findViewById(R.id.inputText)).setText("Knee is fine");
            ((TextView) Ui.row(form.formList, "Goal for this month").findViewById(R.id.inputText)).setText("Run 5 km");
            Ui.textContaining(Ui.row(form.formList, "Trained today"), "Yes").performClick();
        });
        assertTrue(answers, answers.contains("{\"InputId\":\"ydl-note\",\"InputValue\":\"Knee is fine\"}"));
    }
}
