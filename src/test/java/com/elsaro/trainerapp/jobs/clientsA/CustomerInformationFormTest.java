package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** C15: the PAR-Q client information form, opened as the client profile opens it (customerUserId, clientType). */
@RunWith(RobolectricTestRunner.class)
public class CustomerInformationFormTest {

    @Test
    public void formIsSavedWithTheFirstTwoNameWordsAndAnUnderEighteenBirthDateIsRefused() {
        String customer = String.valueOf(900000 + System.nanoTime() % 100000);
        Clients.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInformationFormActivity.class)
                .putExtra("customerUserId", customer).putExtra("clientType", "MPT");
        CustomerInformationFormActivity form = AppHarness.launch(CustomerInformationFormActivity.class, intent);
        AppHarness.await(() -> form.customerDetails != null);

        form.nameInput.setEdtValue("Rita Mae Jones");
        form.agaeInput.setLabelValue("06/15/2015");
        form.weightInputLayout.setEdtValue("68");
        form.waistInputLayout.setEdtValue("30");
        form.nextBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Clients.latestToastText().contains("Please enter a valid Birth Date."));
        assertNull(Clients.find("customer-forms", "CustomerUserId", customer));

        form.agaeInput.setLabelValue("06/15/1990");
        form.nextBtn.performClick();
        AppHarness.await(() -> Clients.showingDialog() != null);
        assertEquals("Form has been updated", Clients.dialogMessage(Clients.showingDialog()));
        Map<String, String> stored = Clients.find("customer-forms", "CustomerUserId", customer);
        assertNotNull(stored);
        assertEquals("Rita", stored.get("CustomerFirstName"));
        assertEquals("Mae", stored.get("CustomerLastName"));
        assertEquals("06/15/1990", stored.get("CustomerDOB"));
        assertEquals("68", stored.get("CustomerWeight"));
        assertEquals("101", stored.get("TrainerUserId"));
    }
}
