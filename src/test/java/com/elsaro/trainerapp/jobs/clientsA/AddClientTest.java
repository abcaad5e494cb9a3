/*
 * Covers the add-client form from two sides. A valid save goes from My Clients through the form to
 * the new client's profile, and the row the backend stores is checked field by field. An invalid
 * save marks every bad field and sends nothing.
 */
package com.elsaro.trainerapp.jobs.clientsA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.addClient.AddClientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Add a client from the home's My Clients (the list's add button opens the form). */
@RunWith(RobolectricTestRunner.class)
public class AddClientTest {

    @Test
    public void addingAClientKeepsTheWholeSurnameAndOpensTheNewProfile() {
        // The list is launched with the intent that Plans.fromHome builds for the My Clients
        // label, so it opens in its plain list mode.
        ClientsListActivity list = AppHarness.launch(ClientsListActivity.class,
                com.elsaro.trainerapp.jobs.trainersB.Plans.fromHome(RuntimeEnvironment.getApplication().getString(R.string.lbl_my_clients)));
        // Waits until the add button is visible, meaning the list has finished loading.
        AppHarness.await(() -> list.addClientButton.isShown());
        // The selection label belongs to picker mode and must stay hidden in the plain list.
        assertFalse(list.selectionLabel.isShown());
        AppHarness.tap(list.addClientButton);
        // The form is built from the intent the list queued when the button was tapped.
        AddClientActivity form = AppHarness.launch(AddClientActivity.class, AppHarness.nextStarted(list));
        // A unique first word means the FirstName lookup below matches only this client.
        String first = Clients.uniqueWord("ana");
        // The first word becomes FirstName and the rest, "Maria Lopez", must be stored whole as
        // LastName.
        String fullName = first + " Maria Lopez";
        form.nameInput.setText(fullName);
        // An empty email is accepted, as the second test also shows.
        form.emailInput.setText("");
        form.phoneInput.setText("9811122233");
        AppHarness.tap(form.femaleOption);
        AppHarness.tap(form.saveButton);

        // The success dialog appearing means the save reply has arrived, so the stored row can be
        // read.
        AppHarness.await(() -> Clients.showingDialog() != null);
        Map<String, String> stored = AppHarness.stored("clients", "FirstName", first);
        assertNotNull(stored);
        assertEquals("Maria Lopez", stored.get("LastName"));
        assertEquals("female", stored.get("CustomerGender"));
        assertEquals("9811122233", stored.get("CustomerMobile"));
        assertEquals("101", stored.get("TrainerUserId"));

        AlertDialog done = Clients.showingDialog();
        assertTrue(Clients.dialogMessage(done).contains(fullName + " has been added"));
        AppHarness.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        // The profile is opened only once the success dialog is confirmed.
        Intent next = AppHarness.nextStarted(form);
        assertEquals(NewClientProfileActivity.class.getName(), next.getComponent().getClassName());
        // The profile is opened for the CustomerUserId the backend assigned to the new row.
        assertEquals(stored.get("CustomerUserId"), next.getStringExtra("clientUserId"));
        assertTrue(next.getBooleanExtra("showSendAppLink", false));

        // The new profile shows what the server keeps for a new client.
        NewClientProfileActivity profile = AppHarness.launch(NewClientProfileActivity.class, next);
        // The profile loads its data from the backend, so the checks wait for the text instead of
        // reading it at once.
        AppHarness.await(() -> (first + " Maria Lopez").contentEquals(profile.clientNameText.getText()));
        AppHarness.await(() -> "0".contentEquals(profile.totalCheckInsText.getText()));
        assertEquals("CHECK IN", profile.checkInTitleText.getText().toString());
        assertEquals("PT Client", profile.clientTypeText.getText().toString());
    }

    @Test
    public void invalidNameEmailOrPhoneIsMarkedAndNothingIsSent() {
        // The form is launched directly rather than through the list, so the session must be set
        // up first.
        Clients.signIn();
        AddClientActivity form = AppHarness.launch(AddClientActivity.class);
        // The row count before saving; it must be unchanged at the end.
        int before = AppHarness.backend().table("clients").size();
        // Digits make the name invalid, the email has no @ or domain, and the phone holds a
        // letter.
        form.nameInput.setText("R2 D2");
        form.emailInput.setText("not-an-email");
        form.phoneInput.setText("98x11");
        AppHarness.tap(form.saveButton);

        // All three errors are set by one save, so each field is checked independently.
        assertEquals("Enter a valid name. The name can contain only alphabets and apostrophe.", String.valueOf(form.nameInput.getError()));
        assertEquals("Enter a valid Email Id", String.valueOf(form.emailInput.getError()));
        assertEquals("Enter a valid Phone Number", String.valueOf(form.phoneInput.getError()));

        // The name and email are fixed and the phone is left invalid, to show that one bad field
        // alone still blocks the save.
        form.nameInput.setText("Ok Name");
        form.emailInput.setText("");
        AppHarness.tap(form.saveButton);
        // Checking again clears errors on fields that are now valid.
        assertNull(form.nameInput.getError());
        assertNull(form.emailInput.getError());
        assertEquals("Enter a valid Phone Number", String.valueOf(form.phoneInput.getError()));
        AppHarness.await(() -> true);
        // The phone error alone kept anything from reaching the backend.
        assertEquals(before, AppHarness.backend().table("clients").size());
    }
}
