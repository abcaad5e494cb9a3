/*
 * Shows a form for adding a client and submits it to the client API once every field passes
 * validation. onCreate binds the views and installs click listeners: three option rows set the
 * shared gender field and restyle themselves, and the save button validates name, email, country
 * code, phone and gender, splits the name into firstName and lastName, then enqueues an addClient
 * request with an AddClientCallback. The outcome comes back as events on the default EventBus,
 * which the activity listens to only between onStart and onStop. An ErrorResponse shows a red
 * toast, and an AddClientDO shows a confirmation dialog that opens the new client's profile.
 */
package com.elsaro.trainerapp.view.dashboard.clients.addClient;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tools.r8.StringOps;
import com.hbb20.CountryCodePicker;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.addClient.AddClientDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.AddClientCallback;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddClientActivity extends AppCompatActivity {
    public android.widget.EditText nameInput;
    public TextView titleText;
    public RadioGroup genderGroup;
    public EditText emailInput;
    public Button saveButton;
    public ImageButton backButton;
    /**
     * gender holds "male", "female" or "other" once an option row is tapped or the default in
     * onCreate is applied, and starts as "" before that. firstName and lastName are written only
     * when the name passes CommonUtils.isValidName, and are read by the request built later in the
     * same click.
     */
    public String gender = "", firstName, lastName;
    public TextView infoText;
    public EditText phoneInput;
    public CountryCodePicker countryCodePicker;
    public TextView femaleLabel;
    public TextView maleLabel;
    public TextView otherLabel;
    public LinearLayout femaleOption;
    public LinearLayout maleOption;
    public LinearLayout otherOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.isLiveBuild) {
            // Prevents screenshots and screen recording of this screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.dialog_add_client);
        // Any exception during setup is caught and only logged, so a failure part way leaves every
        // listener and style after that point unset instead of ending the screen.
        try {
            titleText = findViewById(R.id.title_txt_id);
            saveButton = findViewById(R.id.add_client_save_btn_Id);
            emailInput = findViewById(R.id.add_client_email_edit_Txt_id);
            phoneInput = findViewById(R.id.add_client_phone_no_edit_Txt_id);
            genderGroup = findViewById(R.id.genderRg);
            nameInput = findViewById(R.id.add_client_name_edit_Txt_id);
            infoText = findViewById(R.id.add_client_screen_text_view_id);
            femaleOption = findViewById(R.id.female_button);
            maleOption = findViewById(R.id.male_button);
            otherOption = findViewById(R.id.other_button);
            femaleLabel = findViewById(R.id.genderFemaleRbt);
            maleLabel = findViewById(R.id.genderMaleRbt);
            otherLabel = findViewById(R.id.genderOtherRbt);
            countryCodePicker = findViewById(R.id.add_client_country_code_picker_id);
            backButton = findViewById(R.id.add_client_back_btn_Id);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the form without sending anything.
                    finish();
                }
            });

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every check below runs even after an earlier one fails, so all field errors
                    // and toasts show at once; the request is sent only if no check clears this
                    // flag.
                    boolean validCheck = true;

                    // Both the length check and the blank check must hold for this branch; otherwise
                    // the input falls through to CommonUtils.isValidName, which then decides alone.
                    if (StringOps.trimmedTextLength(nameInput) < 2 && StringOps.isTrimmedTextBlank(nameInput)) {
                        nameInput.setError("Enter a valid Name");
                        validCheck = false;
                    } else if (CommonUtils.isValidName(nameInput.getText().toString())) {
                        nameInput.setError(null);
                        // The name is split at the first space and the rest is the last name.
                        // For "Ana Maria Lopez", firstName is "Ana", lastName is "Maria Lopez".
                        if (nameInput.getText().toString().trim().contains(" ")) {
                            // The text is trimmed before the split, so an inner space guarantees
                            // two parts and splitNames[1] exists.
                            String[] splitNames = nameInput.getText().toString().trim().split(" ", 2);
                            firstName = splitNames[0];
                            lastName = splitNames[1].trim();
                        } else {
                            firstName = StringOps.getTrimmedText(nameInput);
                            lastName = "";
                        }
                    } else {
                        nameInput.setError("Enter a valid name. The name can contain only alphabets and apostrophe.");
                        validCheck = false;
                    }

                    // An empty email is accepted because the pattern is tested only when there is
                    // text. The length test uses the raw text but the pattern uses trimmed text,
                    // so an input of a single space has length 1, trims to "", fails the pattern
                    // and is flagged.
                    if (emailInput.getText().toString().length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches()) {
                        emailInput.setError("Enter a valid Email Id");
                        validCheck = false;
                    } else {
                        emailInput.setError(null);
                    }

                    // An empty code string from the picker counts as no country selected and
                    // blocks the request.
                    if (countryCodePicker.getSelectedCountryCodeWithPlus().equalsIgnoreCase("")) {
                        CommonUtils.showErrorToast(AddClientActivity.this, "Select valid country code");
                        validCheck = false;
                    }

                    if (!CommonUtils.isNumeric(phoneInput.getText().toString().trim())) {
                        phoneInput.setError("Enter a valid Phone Number");
                        validCheck = false;
                    } else {
                        phoneInput.setError(null);
                    }

                    // onCreate sets a default gender after this listener is installed, so this
                    // toast appears only if setup stopped before reaching that default.
                    if (gender.equalsIgnoreCase("")) {
                        CommonUtils.showErrorToast(AddClientActivity.this, "Please select a gender");
                        validCheck = false;
                    }

                    if (validCheck) {
                        // The progress indicator started here is dismissed by onErrorEvent or
                        // onSuccessEvent when the result arrives.
                        CommonUtils.showProgress(AddClientActivity.this);
                        // The repository is handed to AddClientCallback, which handles the
                        // response; the static clientApi is read only after the repository has
                        // been constructed.
                        ClientRepository clientRepository = new ClientRepository(AddClientActivity.this);
                        ClientInterface clientInterface = ClientRepository.clientApi;
                        AppPrefs appPrefs = AppPrefs.getInstance();
                        // The trainer id falls back to "0" when TRAINER_USER_ID is not stored. The
                        // phone and email sent here are read again from their inputs rather than taken
                        // from the values checked above.
                        clientInterface.addClient(CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                                appPrefs.getString("TRAINER_USER_ID", "0"), firstName, lastName,
                                StringOps.getTrimmedText(phoneInput), StringOps.getTrimmedText(emailInput), gender, "", "ANDROID", "",
                                countryCodePicker.getSelectedCountryCodeWithPlus(), "")
                                .enqueue(new AddClientCallback(clientRepository));
                    }
                }
            });

            // Each option row sets gender and gives itself the solid blue background with white
            // text, while restyling the other two rows as grey outlines with dark text, so exactly
            // one row looks selected.
            maleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender = "male";
                    maleLabel.setTextColor(getResources().getColor(R.color.colorWhite));
                    maleOption.setBackgroundResource(R.drawable.bg_input_blue_solid_3dp);
                    femaleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    femaleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                    otherLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                    otherOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                }
            });
            // Same pattern as the male row, selecting "female".
            femaleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender = "female";
                    femaleLabel.setTextColor(getResources().getColor(R.color.colorWhite));
                    femaleOption.setBackgroundResource(R.drawable.bg_input_blue_solid_3dp);

                    otherOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    otherLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));

                    maleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    maleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                }
            });
            // Same pattern as the male row, selecting "other".
            otherOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender = "other";
                    otherLabel.setTextColor(getResources().getColor(R.color.colorWhite));
                    otherOption.setBackgroundResource(R.drawable.bg_input_blue_solid_3dp);

                    femaleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    femaleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));

                    maleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    maleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                }
            });
            // The info text is hidden, and the title is centred and shown with the case used in
            // the string resource rather than forced to capitals.
            CommonUtils.hideViews(infoText);
            titleText.setGravity(Gravity.CENTER);
            titleText.setAllCaps(false);
            titleText.setText(getResources().getString(R.string.dialog_add_client_header_text));

            // A new instance still has gender as "" here, so this branch applies the male default
            // with the same styling as tapping the male row; the other branches restyle for a
            // value that is already one of the three options.
            if (gender == null || gender.equalsIgnoreCase("")) {
                gender = "male";
                maleLabel.setTextColor(getResources().getColor(R.color.colorWhite));
                maleOption.setBackgroundResource(R.drawable.bg_input_blue_solid_3dp);
                femaleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                femaleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                otherLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                otherOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
            } else {
                if (gender.equalsIgnoreCase("male")) {
                    gender = "male";
                    maleLabel.setTextColor(getResources().getColor(R.color.colorWhite));
                    maleOption.setBackgroundResource(R.drawable.bg_input_blue_solid_3dp);
                    femaleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    femaleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                    otherLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                    otherOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                } else if (gender.equalsIgnoreCase("female")) {
                    gender = "female";
                    femaleLabel.setTextColor(getResources().getColor(R.color.colorWhite));
                    femaleOption.setBackgroundResource(R.drawable.bg_input_blue_solid_3dp);
                    otherLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                    otherOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    maleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    maleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                } else if (gender.equalsIgnoreCase("other")) {
                    gender = "other";
                    otherLabel.setTextColor(getResources().getColor(R.color.colorWhite));
                    otherOption.setBackgroundResource(R.drawable.bg_input_blue_solid_3dp);
                    femaleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    femaleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                    maleOption.setBackgroundResource(R.drawable.bg_input_grey_stork_stroke_3dp);
                    maleLabel.setTextColor(getResources().getColor(R.color.colorBlackTitle70));
                }
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Runs for each ErrorResponse posted on the default EventBus while the activity is registered;
     * it stops the progress indicator and shows the error message in a long red toast.
     */
    @Subscribe
    public void onErrorEvent(final ErrorResponse error) {
        CommonUtils.dismissProgress(AddClientActivity.this);
        CommonUtils.showColoredToast(AddClientActivity.this, error.getMessage(), Toast.LENGTH_LONG,
                AddClientActivity.this.getResources().getColor(R.color.colorRed));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events posted while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(final AddClientDO addClientDO) {
        CommonUtils.dismissProgress(AddClientActivity.this);
        // The message reads the name field now, so it has to be built before the inputs are
        // cleared further down. For a name of "Ana Lopez" it reads "Your " plus the customers
        // string, then " Ana Lopez has been added.".
        CommonUtils.showConfirmDialog(AddClientActivity.this, "Your " + this.getResources().getString(R.string.customers) + " "
                        + nameInput.getText().toString() + " has been added.",
                "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Tapping Ok opens NewClientProfileActivity for the new client and then
                        // finishes this form, so going back from the profile skips it.
                        Intent intent = new Intent(AddClientActivity.this, NewClientProfileActivity.class);
                        // The id comes from the AddClientDO delivered with the event, and
                        // showSendAppLink is always set to true here.
                        intent.putExtra("clientUserId", addClientDO.getCustomerUserId());
                        intent.putExtra("showSendAppLink", true);
                        startActivity(intent);
                        finish();
                    }
                });
        // Clear all inputs on success
        nameInput.setText("");
        // clearCheck affects only the RadioGroup; the gender field and the option row styling keep
        // the last selection.
        genderGroup.clearCheck();
        phoneInput.setText("");
        emailInput.setText("");
    }
}
