package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import static com.elsaro.trainerapp.AppHarness.await;
import static com.elsaro.trainerapp.AppHarness.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.workout.log.ExerciseLogActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.adapter.WeightLogAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** W5: an exercise's log; the previous session's sets, or a check-in prompt when not checked in; recording and deleting this session's sets. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseLogTest {

    /** As an exercise row's log button starts it. */
    private static ExerciseLogActivity open(String client, String exerciseId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExerciseLogActivity.class)
                .putExtra("excerciseId", exerciseId).putExtra("title", "Bench press").putExtra("clientId", client)
                .putExtra("isPersonalized", false).putExtra("performanceFlow", false).putExtra("makeSilentCall", true)
                .putExtra("checkInID", AppApplication.uploadVideoName).putExtra("canViewDetails", false);
        return AppHarness.launch(ExerciseLogActivity.class, open);
    }

    @Test
    public void withoutACheckInThePromptChecksTheClientInAndThePreviousSetsShowWithUnits() {
        String client = Ui.newId();
        String exercise = Ui.newId();
        backend().table("exercise-records").add(Ui.rec("CustomerUserId", client, "ExerciseId", exercise, "Sets", "1",
                "Reps", "10", "Poundage", "40", "PoundageUnit", "kg", "Time", "", "TimeUnit", "sec", "RecordDate", "2026-12-07"));
        AppHarness.nextStarted(AppHarness.signIn());
        AppApplication.uploadVideoName = "";

        ExerciseLogActivity screen = open(client, exercise);
        await(() -> screen.emptyStateCard.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.emptyStateButton).performClick();

        await(() -> Ui.row(screen.previousLogsRecycler, "40 kg") != null);
        assertTrue(backend().table("checkins").stream().anyMatch(c -> client.equals(c.get("CustomerUserId"))
                && AppApplication.uploadVideoName.equals(c.get("CheckInId"))));
        View set = Ui.row(screen.previousLogsRecycler, "40 kg");
        assertEquals("10", ((TextView) set.findViewById(R.id.secondValue)).getText().toString());
        assertEquals(" - ", ((TextView) set.findViewById(R.id.timeText)).getText().toString());
        assertTrue(screen.emptyStateCard.getVisibility() != View.VISIBLE);
    }

    /** The current list's row at a position, as bound by the screen's own adapter. */
    @SuppressWarnings("unchecked")
    private static WeightLogAdapter.WeightViewHolder setRow(ExerciseLogActivity screen, int position) {
        Ui.layout(screen.logRecycler);
        RecyclerView.ViewHolder h = screen.logRecycler.findViewHolderForAdapterPosition(position);
        if (h == null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) screen.logRecycler.getAdapter();
            h = a.createViewHolder(screen.logRecycler, a.getItemViewType(position));
            a.bindViewHolder(h, position);
        }
        return (WeightLogAdapter.WeightViewHolder) h;
    }

    private static void enterSet(WeightLogAdapter.WeightViewHolder row, String weight, String unit, String reps) {
        row.poundageField.setText(weight);
        for (int i = 0; i < row.unitSpinner.getCount(); i++) {
            if (unit.equals(row.unitSpinner.getItemAtPosition(i))) {
                row.unitSpinner.setSelection(i);
            }
        }
        row.repsField.setText(reps);
        row.statusIcon.performClick();
    }

    private static List<Map<String, String>> stored(String client) {
        return backend().table("exercise-records").stream().filter(r -> client.equals(r.get("CustomerUserId")))
                .collect(Collectors.toList());
    }

    private static String shown(WeightLogAdapter.WeightViewHolder row) {
        return row.poundageField.getText() + " " + row.unitSpinner.getSelectedItem() + " x " + row.repsField.getText();
    }

    @Test
    public void setsAreRecordedForTheCheckInWithTheirUnitsAndOneIsDeleted() {
        String client = Ui.newId();
        String exercise = Ui.newId();
        backend().table("exercise-records").add(Ui.rec("CustomerUserId", client, "ExerciseId", exercise, "CheckinId", "OLD" + client,
                "Reps", "12", "Poundage", "30", "PoundageUnit", "kg", "Time", "", "TimeUnit", "", "RecordDate", "2026-12-07"));
        AppHarness.nextStarted(AppHarness.signIn());
        AppApplication.uploadVideoName = "CHK" + client;  // the client was checked in on the profile

        ExerciseLogActivity screen = open(client, exercise);
        await(() -> screen.logRecycler.getAdapter() instanceof WeightLogAdapter && screen.logRecycler.getAdapter().getItemCount() == 1);
        assertTrue(screen.emptyStateCard.getVisibility() != View.VISIBLE);
        assertTrue(Ui.row(screen.previousLogsRecycler, "30 kg") != null);
        assertEquals("kg", setRow(screen, 0).unitSpinner.getSelectedItem());  // a new set starts on the first unit

        // A weight without reps is refused with a message and nothing is sent.
        enterSet(setRow(screen, 0), "40", "kg", "");
        Toast refused = ShadowToast.getLatestToast();
        assertTrue(refused != null && Ui.findText(refused.getView(), "Enter valid reps") != null);
        assertEquals(1, stored(client).size());

        enterSet(setRow(screen, 0), "40", "kg", "10");
        await(() -> screen.logRecycler.getAdapter().getItemCount() == 2 && setRow(screen, 0).poundageField.length() > 0);
        enterSet(setRow(screen, 1), "90", "lbs", "8");
        await(() -> screen.logRecycler.getAdapter().getItemCount() == 3 && setRow(screen, 1).poundageField.length() > 0);

        List<Map<String, String>> sets = stored(client).stream().filter(r -> ("CHK" + client).equals(r.get("CheckinId")))
                .collect(Collectors.toList());
        assertEquals(2, sets.size());
        assertEquals("40|kg|10|90|lbs|8", sets.get(0).get("Poundage") + "|" + sets.get(0).get("PoundageUnit") + "|" + sets.get(0).get("Reps")
                + "|" + sets.get(1).get("Poundage") + "|" + sets.get(1).get("PoundageUnit") + "|" + sets.get(1).get("Reps"));
        assertEquals("40 kg x 10", shown(setRow(screen, 0)));
        assertEquals("90 lbs x 8", shown(setRow(screen, 1)));
        assertEquals("", setRow(screen, 2).poundageField.getText().toString());  // a blank row for the next set
        assertTrue(Ui.row(screen.previousLogsRecycler, "30 kg") != null);

        setRow(screen, 1).deleteIcon.performClick();
        Ui.confirm();
        await(() -> screen.logRecycler.getAdapter().getItemCount() == 2);
        assertEquals("40 kg x 10", shown(setRow(screen, 0)));
        assertEquals("", setRow(screen, 1).poundageField.getText().toString());
        assertTrue(stored(client).stream().noneMatch(r -> "90".equals(r.get("Poundage"))));
        assertEquals(2, stored(client).size());
    }
}
