/*
 * Bottom sheet for editing a client's name and gender: it pre-fills a text field with the current
 * name and highlights one of three tappable gender options. The gender and name parts live in
 * static fields, so values set before the sheet is shown pre-fill it, and they carry over between
 * instances. On save the name is validated and split into a first name and a space-joined last
 * name. These are written with the gender onto the host NewClientProfileActivity, which then
 * fetches the profile, and the sheet closes. The host activity or parent fragment must implement
 * GenderSelectionListener, and saving also casts that listener to NewClientProfileActivity.
 */
package com.elsaro.trainerapp.view.dashboard.clients.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

import com.elsaro.trainerapp.R;

public class GenderBottomSheet extends BottomSheetDialogFragment {

    public TextView maleLabel, femaleLabel, otherLabel, titleText;
    public Button saveButton;
    public EditText nameInput;
    public LinearLayout maleOption, femaleOption, otherOption;
    /**
     * Static, so every instance shares them; callers set them before showing the sheet, and a
     * successful save overwrites them.
     */
    public static String gender, firstName, lastName;
    public GenderSelectionListener listener;
    public View rootView;


    public GenderBottomSheet() {
        // Required empty public constructor
    }

    /**
     * Has no methods; it only makes the host declare itself a listener, which onAttach checks with
     * a cast.
     */
    public interface GenderSelectionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // you will need the context in case
        // the parent fragment didn't exist.
        Fragment parent = getParentFragment();
        if (parent != null) {
            // A parent fragment takes priority over the activity; if the chosen host does not
            // implement the interface, the cast throws ClassCastException during attach.
            listener = (GenderSelectionListener) parent;
        } else
            listener = (GenderSelectionListener) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.sheet_gender, container, false);

        try {
            titleText = rootView.findViewById(R.id.txtScreenHeading);
            nameInput = rootView.findViewById(R.id.nameInput);
            RadioGroup selectionGroup = rootView.findViewById(R.id.selectionGroup);
            femaleLabel = rootView.findViewById(R.id.femaleLabel);
            maleLabel = rootView.findViewById(R.id.maleLabel);
            otherLabel = rootView.findViewById(R.id.otherLabel);
            femaleOption = rootView.findViewById(R.id.femaleOption);
            maleOption = rootView.findViewById(R.id.maleOption);
            otherOption = rootView.findViewById(R.id.otherOption);
            saveButton = rootView.findViewById(R.id.btnSubmit);
            CommonUtils.applyFontLight(getContext(), titleText, saveButton);
            // Joins the static first and last name with one space to pre-fill the field.
            nameInput.setText(firstName + " " + lastName);
            // Each option handler stores its gender string and repaints all three options so only
            // one looks selected: the chosen label in the mark color on the selected background,
            // and the other two in the dark icon color on the unselected background.
            maleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender = "male";
                    maleLabel.setTextColor(getResources().getColor(R.color.calendar_mark));
                    maleOption.setBackgroundResource(R.drawable.bg_gender_selected);
                    femaleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                    femaleLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                    otherLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                    otherOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                }
            });

            femaleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender = "female";
                    femaleLabel.setTextColor(getResources().getColor(R.color.calendar_mark));
                    femaleOption.setBackgroundResource(R.drawable.bg_gender_selected);
                    otherOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                    otherLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                    maleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                    maleLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                }
            });

            otherOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gender = "other";
                    otherLabel.setTextColor(getResources().getColor(R.color.calendar_mark));
                    otherOption.setBackgroundResource(R.drawable.bg_gender_selected);
                    femaleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                    femaleLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                    maleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                    maleLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                }
            });

            // Restores the highlight for the stored gender, with null or empty defaulting to male.
            // A value that matches none of the three, ignoring case, leaves every option as the
            // layout draws it.
            if (gender == null || (gender != null && gender.equalsIgnoreCase(""))) {
                gender = "male";
                maleLabel.setTextColor(getResources().getColor(R.color.calendar_mark));
                maleOption.setBackgroundResource(R.drawable.bg_gender_selected);
                femaleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                femaleLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                otherLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                otherOption.setBackgroundResource(R.drawable.bg_gender_unselected);
            } else if (gender != null && gender.equalsIgnoreCase("male")) {
                // Writing the constant back normalizes case, so a stored "MALE" becomes "male".
                gender = "male";
                maleLabel.setTextColor(getResources().getColor(R.color.calendar_mark));
                maleOption.setBackgroundResource(R.drawable.bg_gender_selected);
                femaleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                femaleLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                otherLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                otherOption.setBackgroundResource(R.drawable.bg_gender_unselected);

            } else if (gender != null && gender.equalsIgnoreCase("female")) {
                gender = "female";
                femaleLabel.setTextColor(getResources().getColor(R.color.calendar_mark));
                femaleOption.setBackgroundResource(R.drawable.bg_gender_selected);
                otherOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                otherLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                maleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                maleLabel.setTextColor(getResources().getColor(R.color.icon_dark));

            } else if (gender != null && gender.equalsIgnoreCase("other")) {
                gender = "other";
                otherLabel.setTextColor(getResources().getColor(R.color.calendar_mark));
                otherOption.setBackgroundResource(R.drawable.bg_gender_selected);
                femaleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                femaleLabel.setTextColor(getResources().getColor(R.color.icon_dark));
                maleOption.setBackgroundResource(R.drawable.bg_gender_unselected);
                maleLabel.setTextColor(getResources().getColor(R.color.icon_dark));
            }

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isValidated = false;
                    // Only empty trimmed input is caught here, since an empty string always has
                    // length below 2; any other text, including a single character, goes on to
                    // CommonUtils.isValidName.
                    if (((nameInput.getText().toString().trim().length() < 2) && nameInput.getText().toString().trim().equalsIgnoreCase(""))) {
                        nameInput.setError("Enter a valid Name");
                        isValidated = false;
                    } else if (CommonUtils.isValidName(nameInput.getText().toString())) {
                        isValidated = true;
                        nameInput.setError(null);

                        // Example: " Mary Ann   Lee " trims to "Mary Ann   Lee" and splits on
                        // single spaces into Mary, Ann, "", "", Lee. The empty pieces are skipped,
                        // giving first name Mary and last name "Ann Lee".
                        if (nameInput.getText().toString().trim().contains(" ")) {
                            String[] splitName = nameInput.getText().toString().trim().split(" ");
                            firstName = splitName[0];
                            if (splitName.length > 1) {
                                lastName = "";
                                for (int i = 1; i < splitName.length; i++) {
                                    if (splitName[i] != null && !splitName[i].equalsIgnoreCase("")) {
                                        if (lastName == null || lastName.equalsIgnoreCase("")) {
                                            // The first non-empty piece starts the last name and
                                            // later ones are appended after one space, so runs of
                                            // spaces collapse to one.
                                            lastName = splitName[i].replace(" ", "");
                                        } else {
                                            lastName += (" "+splitName[i].replace(" ", ""));
                                        }

                                    }
                                }
                            } else {
                                lastName = "";
                            }
                        } else {
                            // A single word becomes the first name with an empty last name.
                            firstName = nameInput.getText().toString().trim();
                            lastName = "";
                        }
                    } else {
                        nameInput.setError("Enter a valid name. The name can contain only alphabets and apostrophe.");
                        isValidated = false;
                    }

                    if (gender.equalsIgnoreCase("")) {
                        CommonUtils.showErrorToast(getContext(), "Please select a gender");
                        isValidated = false;
                    }

                    // Only a validated name reaches the host: the values are copied onto the
                    // activity, which reloads its current client in "editClientProfile" mode, and
                    // then the sheet closes.
                    if (isValidated) {
                        // Assumes the host is NewClientProfileActivity. The try around view setup
                        // does not cover this click, so a different listener type would throw
                        // ClassCastException from the handler itself.
                        NewClientProfileActivity activity = (NewClientProfileActivity) listener;
                        activity.firstName = firstName;
                        activity.lastName = lastName;
                        activity.gender = gender;
                        activity.fetchClientData(activity.clientId, "editClientProfile");
                        dismiss();
                    }
                }
            });
        } catch (Exception e) {
            // A failure while wiring the views is logged, and the partly set-up view is still
            // returned.
            AppLog.logError(e.getLocalizedMessage());
        }
        return rootView;


    }

    @Override
    public void onDetach() {
        // Clearing the listener at detach releases the sheet's reference to its host.
        listener = null;
        super.onDetach();
    }

}
