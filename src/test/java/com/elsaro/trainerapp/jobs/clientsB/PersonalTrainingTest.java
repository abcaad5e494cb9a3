package com.elsaro.trainerapp.jobs.clientsB;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PaymentHistoryActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingFragment;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter.RequestSessionAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonalTrainingTest {

    @Before
    public void setUp() {
        Shown.forgetEarlierScreens();
    }

    @Test
    public void anActivePtSubscriptionShowsItsSessionsAndANoShowRequestCanBeCancelled() {
        AppHarness.nextStarted(AppHarness.signIn());
        AppHarness.backend().table("pt-status").add(new LinkedHashMap<>(Map.of("CustomerUserId", "75100", "IsPTActive", "1")));
        Map<String, String> s = new LinkedHashMap<>();
        s.put("CustomerUserId", "75100");
        s.put("SubscriptionId", "75901");
        s.put("MembershipPlanName", "PT 12 sessions");
        s.put("TrainerName", "Asha Rao");
        s.put("StartDate", "01 Dec 2026");
        s.put("EndDate", "31 Jan 2027");
        s.put("DisplayPaymentStatus", "PD");
        s.put("TotalPTSessions", "12");
        s.put("ClientShow", "5");
        s.put("PendingSessions", "7");
        s.put("ClientNoShow", "1");
        AppHarness.backend().table("pt-trainers").add(s);
        Map<String, String> request = new LinkedHashMap<>();
        request.put("CustomerUserId", "75100");
        request.put("SubscriptionId", "75901");
        request.put("SessionId", "75950");
        request.put("Title", "Upper body");
        request.put("RequestTime", "12 Dec 2026 06:00 PM");
        request.put("NoShowButton", "1");
        AppHarness.backend().table("pt-requests").add(request);

        // As NewClientProfileActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalTrainingActivity.class);
        intent.putExtra("clientId", "75100");
        intent.putExtra("clientName", "Kiran D");
        intent.putExtra("clientType", "MPT");
        intent.putExtra("requestButton", "1");
        PersonalTrainingActivity screen = AppHarness.launch(PersonalTrainingActivity.class, intent);
        PersonalTrainingFragment pt = (PersonalTrainingFragment) screen.getSupportFragmentManager().findFragmentByTag("111");
        AppHarness.await(() -> "12".equals(pt.totalSessionsText.getText().toString()));

        assertEquals("5", pt.recordedCountText.getText().toString());
        assertEquals("7", pt.pendingSessionsText.getText().toString());
        assertEquals("1", pt.noShowCountText.getText().toString());
        assertEquals("PT 12 sessions", pt.planNameText.getText().toString());
        assertEquals("Payment pending", pt.paymentStatusText.getText().toString());
        assertEquals("Asha Rao", pt.trainerNameText.getText().toString());

        pt.paymentHistoryButton.performClick();
        Intent next = AppHarness.nextStarted(screen);
        assertEquals(PaymentHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("75100", next.getStringExtra("clientId"));

        // The client's pending request is cancelled as a no-show.
        RecyclerView requests = pt.requestsRecyclerView;
        AppHarness.await(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = requests.getAdapter().createViewHolder(requests, 0);
        requests.getAdapter().bindViewHolder(row, 0);
        RequestSessionAdapter.RequestViewHolder request1 = (RequestSessionAdapter.RequestViewHolder) row;
        assertEquals("No Show", request1.statusButton.getText().toString());
        request1.statusButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.await(() -> AppHarness.backend().table("pt-requests").stream().anyMatch(r ->
                "75950".equals(r.get("SessionId")) && "REJECT".equals(r.get("RequestStatus"))));
    }
}
