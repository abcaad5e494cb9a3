/*
 * A bottom sheet for picking a service category and, depending on a client flag, a session date,
 * which it then passes to its host. The static categories list and clientFlag must be set before
 * the sheet is shown, because onCreateView reads them. They fill the spinner and decide whether
 * the date field appears. Tapping the date field opens a DatePickerDialog, whose
 * DatePickerListener writes the chosen date back into dateInput. Save reports the selected
 * category id and the date text to the host through OnCategoryChosenListener, then dismisses the
 * sheet.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import com.android.tools.r8.StringOps;

import static com.elsaro.trainerapp.utils.AppLog.logError;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontBold;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;
import static com.elsaro.trainerapp.utils.CommonUtils.showViews;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.ClientTrainerCategoryListDO;

import java.util.ArrayList;
import java.util.Calendar;

public class ServiceCategoryBottomSheet extends BottomSheetDialogFragment {
    /**
     * Static, so every instance shares it, and it must be assigned before onCreateView runs. If it
     * is null, the spinner setup throws inside the try and is only logged.
     */
    public static ArrayList<ClientTrainerCategoryListDO.CategoryListDO> categories;
    /**
     * The value "0", in any case, hides the date field. Null or any other value shows it.
     */
    public static String clientFlag;
    /**
     * Kept index-aligned with categoryNames, so a spinner position maps to its service id. Index 0
     * holds an empty id for the placeholder entry.
     */
    public ArrayList<String> categoryIds = new ArrayList<>();
    public EditText dateInput;
    public TextInputLayout inputLayout;
    public TextView titleView;
    public Spinner categorySpinner;
    public Button saveButton, cancelButton;
    public ArrayAdapter<String> categoryAdapter;
    public ArrayList<String> categoryNames = new ArrayList<>();
    public OnCategoryChosenListener callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is the parent fragment when there is one, otherwise the context. Whichever it
        // is must implement OnCategoryChosenListener, or the cast throws ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null)
            callback = (OnCategoryChosenListener) parent;
        else
            callback = (OnCategoryChosenListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_category, container, false);
        try {
            titleView = view.findViewById(R.id.titleView);
            inputLayout = view.findViewById(R.id.input_layout);
            dateInput = view.findViewById(R.id.dateInput);
            categorySpinner = view.findViewById(R.id.categorySpinner);
            saveButton = view.findViewById(R.id.saveButton);
            cancelButton = view.findViewById(R.id.cancelButton);

            applyFontBold(getContext(), titleView, saveButton, cancelButton);

            dateInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens at today, and setMaxDate(now) blocks future dates. A new
                    // Calendar is made on each tap, so each dialog fills its own instance.
                    long now = System.currentTimeMillis();
                    Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                            new DatePickerListener(ServiceCategoryBottomSheet.this,calendar),
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.getDatePicker().setMaxDate(now);
                    datePickerDialog.show();
                }
            });
            if (clientFlag != null && clientFlag.equalsIgnoreCase("0")) {
                hideViews(inputLayout, dateInput);
            } else {
                showViews(inputLayout, dateInput);
            }
            // The placeholder is added only when categories exist. For example, two categories A
            // and B give names [Select Category, A, B] and ids ["", idA, idB]. An empty list
            // leaves the spinner with no entries.
            if (categories.size() != 0) {
                categoryNames.add("Select Category");
                categoryIds.add("");
                for (int i = 0; i < categories.size(); i++) {
                    categoryNames.add(categories.get(i).getServiceName());
                    categoryIds.add(categories.get(i).getServiceId());
                }
            }

            categoryAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, categoryNames);
            categorySpinner.setAdapter(categoryAdapter);

            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check compares the spinner selection with the "Select Category"
                    // placeholder, and on a match a toast asks for a category instead of saving.
                    // Otherwise the selected position indexes categoryIds directly, which relies
                    // on the alignment built above. The date field's text is sent as it is, even
                    // when the field is hidden.
                    if (!StringOps.spinnerSelectionEquals(categorySpinner, "Select Category")) {
                        callback.onCategoryChosen(String.valueOf(categoryIds.get(categorySpinner.getSelectedItemPosition())),dateInput.getText().toString());
                        dismiss();
                    } else
                        Toast.makeText(getContext(), "Select Category", Toast.LENGTH_SHORT).show();
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception exception) {
            logError(exception.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Dropping the reference stops the sheet from holding its host after detach. onAttach sets
        // it again on the next attach.
        callback = null;
        super.onDetach();
    }

    /**
     * Implemented by the host fragment or activity. It receives the chosen service id and the date
     * field's text.
     */
    public interface OnCategoryChosenListener {
        void onCategoryChosen(String categoryId,String sessionDate);
    }
}
