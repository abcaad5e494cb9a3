package com.elsaro.trainerapp.view.dashboard.diary;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

/**
 * Add Note dialog, to write notes.
 */
public class AddNoteBottomSheet extends BottomSheetDialogFragment {

    public TextView titleView, cancelButton, saveButton;
    public EditText noteInput;
    public TextInputLayout noteInputLayout;
    /**
     * Static, so the value is shared by every instance of this sheet and has to be set before Save
     * is tapped.
     */
    public static String checkInId;

    // Use this instance of the interface to deliver action events
    public NoteDialogListener listener;

    /* The activity that creates an instance of this dialog fragment must
     * implement this interface. */
    public interface NoteDialogListener {
    }

    // Override the Fragment.onAttach() method to instantiate the NoteDialogListener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is the parent fragment if there is one, else the activity.
        Fragment parent = getParentFragment();
        // The host must implement NoteDialogListener; otherwise the cast throws a
        // ClassCastException while the sheet is being attached.
        if (parent != null)
            listener = (NoteDialogListener) parent;
        else listener = (NoteDialogListener) context;
    }

    public AddNoteBottomSheet() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.add_notes_bottom_sheet, container, false);
        try {
            titleView = rootView.findViewById(R.id.txtScreenHeading);
            noteInputLayout = rootView.findViewById(R.id.note_input_layout);
            noteInput = rootView.findViewById(R.id.note_input);
            cancelButton = rootView.findViewById(R.id.cancel_button);
            saveButton = rootView.findViewById(R.id.save_button);

            titleView.setText(getContext().getResources().getString(R.string.notes));
            noteInputLayout.setHint(getContext().getResources().getString(R.string.add_notes));

            /*-------- Handle clicking on save ------------*/
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringOps.isTextEmpty(noteInput))
                        noteInput.setError("Enter valid note");
                    else {
                        // Send back input event to the host activity
                        DiaryListActivity activity = (DiaryListActivity) listener;
                        activity.noteText = noteInput.getText().toString();
                        // The note is sent against the shared static checkInId, which goes in as
                        // noteId.
                        activity.noteId = checkInId;
                        activity.submitNote();
                        // The sheet is dismissed at once, before the server reply; success and
                        // failure are then shown by the activity.
                        dismiss();
                    }
                }
            });

            /*-------------- Handle clicking on cancel ---------------*/
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            CommonUtils.applyFontLight(getContext(), titleView, cancelButton, saveButton);
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
