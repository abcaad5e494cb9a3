/*
 * Shows a bottom sheet with one text field for adding or editing a value, such as a goal, level,
 * BodyPart, Category, note or PDF link, and reports the result to the parent fragment or host
 * activity. newInstance stores the type, key, current value, mode and position in static fields
 * and also in the fragment arguments. onAttach reloads the statics from those arguments and picks
 * the listener. onCreateView wires the buttons, and onViewCreated sets the title, hint and
 * prefilled text from the mode and type. On save, the input is checked by type and one listener
 * method is called before dismissing. Invalid input puts an error on the field and keeps the sheet
 * open.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.bottomsheet;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

public class InputBottomSheet extends BottomSheetDialogFragment {

    /**
     * These arguments are static, so only one sheet's values exist at a time, and opening another
     * sheet overwrites them. They are also copied into the fragment arguments and reloaded from
     * them on attach, so they are restored with the fragment.
     */
    public static String inputType, inputKey, currentValue, mode;
    /**
     * Passed back unchanged to onItemSaved.
     */
    public static int position;
    public TextView titleView, cancelButton, saveButton;
    public TextInputLayout inputLayout;
    public EditText inputField;
    /**
     * Set in onAttach. The parent fragment, or else the activity, must implement
     * InputSheetListener, or the cast there throws ClassCastException.
     */
    public InputSheetListener listener;

    /**
     * The framework needs an empty constructor to recreate the fragment. Create new sheets through
     * newInstance, because only it sets the arguments that onAttach reads back.
     */
    public InputBottomSheet(){

    }

    public static InputBottomSheet newInstance(String type, String key, String value, String sheetMode, int position) {
        InputBottomSheet.inputType = type;
        InputBottomSheet.inputKey = key;
        InputBottomSheet.currentValue = value;
        InputBottomSheet.mode = sheetMode;
        InputBottomSheet.position = position;

        InputBottomSheet sheet = new InputBottomSheet();
        Bundle args = new Bundle();
        args.putString("inputType", type);
        args.putString("inputKey", key);
        args.putString("currentValue", value);
        args.putString("mode", sheetMode);
        args.putInt("position", position);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // Without arguments, the statics keep whatever the last newInstance call stored.
        if (args != null) {
            inputType = args.getString("inputType");
            inputKey = args.getString("inputKey");
            currentValue = args.getString("currentValue");
            mode = args.getString("mode");
            position = args.getInt("position");
        }
        // A parent fragment takes priority over the activity as the listener.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (InputSheetListener) parent;
        } else {
            listener = (InputSheetListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_detail_input_layout, container, false);
        try{
            titleView = view.findViewById(R.id.titleView);
            inputLayout = view.findViewById(R.id.inputLayout);
            inputField = view.findViewById(R.id.inputField);
            cancelButton = view.findViewById(R.id.cancelBtn);
            saveButton = view.findViewById(R.id.saveButton);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // For note types a blank field saves an empty string, so a note can be
                    // cleared.
                    if(inputType.equalsIgnoreCase("planNote") || inputType.equalsIgnoreCase("dayPlanNote")){
                        String value = "";
                        if(!StringOps.isTrimmedTextBlank(inputField)){
                            value = StringOps.getTrimmedText(inputField);
                        }
                        listener.onNoteSaved(inputType, value);
                        dismiss();
                    } else if (inputType.equalsIgnoreCase("dietPlanPdf")) {

                        // A blank field passes and saves an empty string. Otherwise the trimmed
                        // text must fully match Android's WEB_URL pattern; for example, "plan pdf"
                        // with a space is rejected and the field shows the error.
                        if (StringOps.isTrimmedTextBlank(inputField) || Patterns.WEB_URL.matcher(inputField.getText().toString().trim()).matches()) {
                            listener.onPdfSaved(inputField.getText().toString().trim());
                            dismiss();
                        } else {
                            inputField.setError("Invalid pdf link");
                        }

                    } else if (inputType.equalsIgnoreCase("workoutPlanPdf")) {

                        // Uses the same rule as the diet plan link and reports through the same
                        // onPdfSaved call, which carries only the link and not the type.
                        if (StringOps.isTrimmedTextBlank(inputField) || Patterns.WEB_URL.matcher(inputField.getText().toString().trim()).matches()) {
                            listener.onPdfSaved(inputField.getText().toString().trim());
                            dismiss();
                        } else {
                            inputField.setError("Invalid pdf link");
                        }

                    } else {

                        // Other types need at least two characters after trimming, so " a " is
                        // rejected. The untrimmed text is what is passed on, so surrounding spaces
                        // reach the listener.
                        if (StringOps.isTrimmedTextBlank(inputField) || StringOps.trimmedTextLength(inputField) < 2) {
                            inputField.setError("Enter valid input");
                        } else {
                            listener.onItemSaved(inputField.getText().toString(), inputType, inputKey, mode, position);
                            dismiss();
                        }
                    }


                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // An exception while wiring the views is logged, and the inflated view is still
            // returned, possibly without click handlers.
            CommonUtils.applyFontLight(getContext(), titleView, cancelButton, saveButton);
        } catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any mode other than "add" (case-insensitive) is treated as edit. A null mode or
            // inputType throws, and the catch below logs it, leaving the title and hint unset.
            if (mode.equalsIgnoreCase("add")) {
                // In add mode the field starts empty, and only goal, level, BodyPart and Category
                // get a title and hint; other types get neither.
                if (inputType.equalsIgnoreCase("goal")) {
                    titleView.setText("Add Goal");
                    inputField.setHint("Enter Goal");
                } else if (inputType.equalsIgnoreCase("level")) {
                    titleView.setText("Add Level");
                    inputField.setHint("Enter Level");
                } else if (inputType.equalsIgnoreCase("BodyPart")) {
                    // For BodyPart and Category, the title and hint text come from string
                    // resources.
                    titleView.setText("Add "+getActivity().getResources().getString(R.string.action_muscle));
                    inputField.setHint("Enter "+getActivity().getResources().getString(R.string.action_muscle));
                } else if (inputType.equalsIgnoreCase("Category")) {
                    titleView.setText("Add "+getActivity().getResources().getString(R.string.action_equipment));
                    inputField.setHint("Enter "+getActivity().getResources().getString(R.string.action_equipment));
                }
            } else {
                if (inputType.equalsIgnoreCase("goal")) {
                    titleView.setText("Edit Goal");
                    inputField.setHint("Enter Goal");
                    inputField.setText(currentValue);
                } else if (inputType.equalsIgnoreCase("level")) {
                    titleView.setText("Edit Level");
                    inputField.setHint("Enter Level");
                    inputField.setText(currentValue);
                } else if (inputType.equalsIgnoreCase("BodyPart")) {
                    titleView.setText("Edit "+getActivity().getResources().getString(R.string.action_muscle));
                    inputField.setHint("Enter "+getActivity().getResources().getString(R.string.action_muscle));
                    inputField.setText(currentValue);
                } else if (inputType.equalsIgnoreCase("Category")) {
                    titleView.setText("Edit "+getActivity().getResources().getString(R.string.action_equipment));
                    inputField.setHint("Enter "+getActivity().getResources().getString(R.string.action_equipment));
                    inputField.setText(currentValue);
                } else if (inputType.equalsIgnoreCase("planNote")) {
                    titleView.setText("Plan Note");
                    inputField.setHint("Enter Note");
                    inputField.setText(currentValue);
                } else if (inputType.equalsIgnoreCase("dayPlanNote")) {
                    titleView.setText("Day Note");
                    inputField.setHint("Enter Note");
                    inputField.setText(currentValue);
                } else if (inputType.equalsIgnoreCase("dietPlanPdf") || inputType.equalsIgnoreCase("workoutPlanPdf")) {
                    titleView.setText("Pdf");
                    inputLayout.setHint("Enter Plan Pdf");
                    inputField.setText(currentValue);
                }
            }
        } catch (Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Implemented by the parent fragment or the host activity. Each successful save calls exactly
     * one of these methods, followed by dismiss.
     */
    public interface InputSheetListener{
        void onItemSaved(String value, String type, String key, String mode, int position);
        void onNoteSaved(String type, String note);
        void onPdfSaved(String planPdf);
    }
}
