/*
 * Binds a list of Diary entries into cards. Each card shows at most one attachment (a video
 * preview, an image or a file link), a name and an upload date, several labelled note fields whose
 * labels depend on diaryType, and a nested list of comments drawn by the inner NoteAdapter. Each
 * button on a card gets its position stored as a view tag and a click listener that holds this
 * adapter, and the listener looks the entry up again in diaries by that tag. The whole bind runs
 * inside one try block, so an exception logs its message and leaves the rest of that card as it
 * was.
 */
package com.elsaro.trainerapp.view.dashboard.diary.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.diary.Diary;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;

public class DiaryAdapter extends RecyclerView.Adapter<DiaryAdapter.DiaryViewHolder> {

    /**
     * Used for inflating, image loading, string resources and starting activities from the click
     * listeners.
     */
    public Context context;
    /**
     * The backing list is held by reference. Positions stored in view tags index into it, so it
     * must still hold those positions when a click arrives.
     */
    public ArrayList<Diary> diaries;
    /**
     * The host callback. The edit and delete paths cast it to DiaryListActivity, so passing any
     * other implementation makes those paths throw ClassCastException.
     */
    public DiaryAdapter.DiaryActionListener listener;
    /**
     * Passed unchanged to the edit screen as the customerUserId extra.
     */
    public String customerUserId;
    /**
     * Selects the label set: "PSYCHOLOGY", "PHYSIOTHERAPY", or anything else for the default notes
     * labels; "BCA" also changes the delete prompt. It is compared with equals, so the case must
     * match exactly.
     */
    public String diaryType = "";

    /**
     * Declares no methods; it only types the host reference.
     */
    public interface DiaryActionListener {

    }

    public DiaryAdapter(Context context, ArrayList<Diary> content, String categoryId, DiaryAdapter.DiaryActionListener listener, String customerUserId, String diaryType) {
        this.context = context;
        this.diaries = content;
        this.listener = listener;
        this.customerUserId = customerUserId;
        this.diaryType = diaryType;
    }

    @Override
    public DiaryAdapter.DiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.recycler_diary_detail_item, parent, false);
        return new DiaryAdapter.DiaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DiaryAdapter.DiaryViewHolder holder, int pos) {
        try {
            // An index outside diaries throws here and is caught below, so the recycled card keeps
            // showing its previous content.
            Diary diaryDetails = this.diaries.get(pos);

            // The menu button is shown on every bound card; whether the popup opens is decided at
            // click time, when DiaryMenuClickListener checks the diary id.
            CommonUtils.showViews(holder.menuButton);

            // Attachment precedence is video, then image, then file, so an entry with both a video
            // and an image link shows only the video preview with the play icon. An empty string
            // counts as absent.
            if (diaryDetails.getVideoLink() != null && !diaryDetails.getVideoLink().equalsIgnoreCase("")) {

                CommonUtils.showViews(holder.mediaContainer, holder.playIcon, holder.mediaImage);
                CommonUtils.hideViews(holder.pdfContainer);

                CommonUtils.loadImageWithFlag(this.context, holder.mediaImage, diaryDetails.getVideoLink(), true);

            } else if (diaryDetails.getImageLink() != null && !diaryDetails.getImageLink().equalsIgnoreCase("")) {

                CommonUtils.hideViews(holder.playIcon, holder.pdfContainer);
                CommonUtils.showViews(holder.mediaContainer, holder.mediaImage);
                CommonUtils.loadImageWithFlag(this.context, holder.mediaImage, diaryDetails.getImageLink(), true);

            } else if (diaryDetails.getPdfLink() != null && !diaryDetails.getPdfLink().equalsIgnoreCase("")) {

                CommonUtils.hideViews(holder.playIcon, holder.mediaContainer, holder.mediaImage);
                CommonUtils.showViews(holder.pdfContainer);

                // Any link containing ".pdf" anywhere, for example "report.pdf?x=1", gets the PDF
                // icon; every other link gets the generic file icon.
                if (diaryDetails.getPdfLink().contains(".pdf")) {
                    holder.pdfIcon.setImageResource(R.drawable.pdf_icon);
                } else {
                    holder.pdfIcon.setImageResource(R.drawable.ic_file);
                }

                // ORing in the underline flag keeps the existing paint flags, and since the flag
                // is only ever added, a recycled row needs no reset.
                holder.viewFileLabel.setPaintFlags(holder.viewFileLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder.viewFileLabel.setText("View File");

            } else {
                // With no attachment, the media area and the PDF container are hidden.
                CommonUtils.hideViews(holder.mediaContainer, holder.pdfContainer);
            }

            // Each optional field below follows the same pattern: null or empty hides the view and
            // its divider, otherwise the view is shown and filled. Both branches must stay because
            // recycled holders keep the visibility left by the previous entry.
            if (diaryDetails.getName() == null || diaryDetails.getName().equalsIgnoreCase("")) {
                CommonUtils.hideViews(holder.nameText);
            } else {
                CommonUtils.showViews(holder.nameText);
                holder.nameText.setText(diaryDetails.getName());
            }

            if (diaryDetails.getDate() == null || diaryDetails.getDate().equalsIgnoreCase("")) {
                CommonUtils.hideViews(holder.dateText);
            } else {
                CommonUtils.showViews(holder.dateText);
                // The date string is shown as is after the prefix; nothing is parsed or formatted
                // here.
                holder.dateText.setText("Uploaded on " + diaryDetails.getDate());
            }

            if (diaryDetails.getDietActivityRecall() == null || diaryDetails.getDietActivityRecall().equalsIgnoreCase("")) {
                CommonUtils.hideViews(holder.dietRecallText, holder.dietRecallDivider);
            } else {
                CommonUtils.showViews(holder.dietRecallText, holder.dietRecallDivider);
                // Label by diaryType: PSYCHOLOGY uses description_of_main_problem, PHYSIOTHERAPY
                // uses investigation_reports, and anything else uses notes_diet_activity_recall. A
                // colon and two spaces are appended to the label before buildLabeledSpan bolds it.
                SpannableString notesText = this.diaryType.equals("PSYCHOLOGY") ?
                        this.buildLabeledSpan(this.context.getResources().getString(R.string.description_of_main_problem) + ":  ", diaryDetails.getDietActivityRecall()) :
                        this.diaryType.equals("PHYSIOTHERAPY") ?
                                this.buildLabeledSpan(this.context.getResources().getString(R.string.investigation_reports) + ":  ", diaryDetails.getDietActivityRecall()) :
                                this.buildLabeledSpan(this.context.getResources().getString(R.string.notes_diet_activity_recall) + ":  ", diaryDetails.getDietActivityRecall());
                holder.dietRecallText.setText(notesText);
            }

            if (diaryDetails.getSignSymtoms() == null || diaryDetails.getSignSymtoms().equalsIgnoreCase("")) {
                CommonUtils.hideViews(holder.signSymptomsText, holder.signSymptomsDivider);
            } else {
                CommonUtils.showViews(holder.signSymptomsText, holder.signSymptomsDivider);

                // The same three-way choice for the signs field: important_other_conditions,
                // history_of_present_illness, or notes_sign_symptoms.
                SpannableString notesText = this.diaryType.equals("PSYCHOLOGY") ?
                        this.buildLabeledSpan(this.context.getResources().getString(R.string.important_other_conditions) + ":  ", diaryDetails.getSignSymtoms()) :
                        this.diaryType.equals("PHYSIOTHERAPY") ? this.buildLabeledSpan(this.context.getResources().getString(R.string.history_of_present_illness) + ":  ", diaryDetails.getSignSymtoms()) :
                                this.buildLabeledSpan(this.context.getResources().getString(R.string.notes_sign_symptoms) + ":  ", diaryDetails.getSignSymtoms());
                holder.signSymptomsText.setText(notesText);
            }

            if (diaryDetails.getFoodAllowedOrNot() == null || diaryDetails.getFoodAllowedOrNot().equalsIgnoreCase("")) {
                CommonUtils.hideViews(holder.foodAllowedText, holder.foodAllowedDivider);
            } else {
                if (!this.diaryType.equals("PSYCHOLOGY") && !this.diaryType.equals("PHYSIOTHERAPY")) {
                    CommonUtils.hideViews(holder.foodAllowedText, holder.foodAllowedDivider);
                } else {
                    CommonUtils.hideViews(holder.foodAllowedText, holder.foodAllowedDivider);
                }
                SpannableString notesText = this.buildLabeledSpan(this.context.getResources().getString(R.string.notes_food_allowed_or_not) + ":  ", diaryDetails.getFoodAllowedOrNot());
                holder.foodAllowedText.setText(notesText);
            }

            if (diaryDetails.getMedicalReport() == null || diaryDetails.getMedicalReport().equalsIgnoreCase("")) {
                CommonUtils.hideViews(holder.medicalReportText, holder.medicalReportDivider);
            } else {
                CommonUtils.showViews(holder.medicalReportText, holder.medicalReportDivider);
                // PSYCHOLOGY labels this field past_menstrual_data, and PHYSIOTHERAPY reuses
                // important_other_conditions, the label PSYCHOLOGY shows on the signs field.
                SpannableString notesText = diaryType.equals("PSYCHOLOGY") ?
                        buildLabeledSpan(this.context.getResources().getString(R.string.past_menstrual_data) + ":  ", diaryDetails.getMedicalReport()) :
                        diaryType.equals("PHYSIOTHERAPY") ?
                                buildLabeledSpan(context.getResources().getString(R.string.important_other_conditions) + ":  ", diaryDetails.getMedicalReport()) :
                                buildLabeledSpan(this.context.getResources().getString(R.string.notes_medical_report) + ":  ", diaryDetails.getMedicalReport());
                holder.medicalReportText.setText(notesText);
            }

            if (diaryDetails.getMiscellaneousNotes() == null || diaryDetails.getMiscellaneousNotes().equalsIgnoreCase("")) {
                CommonUtils.hideViews(holder.miscNotesText, holder.miscNotesDivider);
            } else {
                SpannableString notesText;
                // For PSYCHOLOGY the misc notes are hidden and the view gets an empty span, which
                // clears stale text from a recycled card. PHYSIOTHERAPY labels them
                // past_menstrual_data, and every other type uses notes_miscellaneous_notes.
                if (diaryType.equals("PSYCHOLOGY")) {
                    CommonUtils.hideViews(holder.miscNotesText, holder.miscNotesDivider);
                    notesText = this.buildLabeledSpan("", "");
                } else if (diaryType.equals("PHYSIOTHERAPY")) {
                    CommonUtils.showViews(holder.miscNotesText, holder.miscNotesDivider);
                    notesText = buildLabeledSpan(context.getResources().getString(R.string.past_menstrual_data) + ":  ", diaryDetails.getMiscellaneousNotes());
                } else {
                    CommonUtils.showViews(holder.miscNotesText, holder.miscNotesDivider);
                    notesText = buildLabeledSpan(this.context.getResources().getString(R.string.notes_miscellaneous_notes) + ":  ", diaryDetails.getMiscellaneousNotes());
                }
                holder.miscNotesText.setText(notesText);
            }

            // Edit is offered unless the entry's type equals "CONSULTATION_NOTES" ignoring case; a
            // null type counts as editable.
            if (diaryDetails.getType() == null || !diaryDetails.getType().equalsIgnoreCase("CONSULTATION_NOTES")) {
                CommonUtils.showViews(holder.editButton);
            } else {
                CommonUtils.hideViews(holder.editButton);
            }

            // The nested comments list gets a new NoteAdapter on every bind, tied to this Diary
            // object. Nested scrolling is turned off so that the outer list does the scrolling.
            if (diaryDetails.getNotes() != null && diaryDetails.getNotes().size() > 0) {
                CommonUtils.showViews(holder.notesList);

                holder.notesList.setLayoutManager(new LinearLayoutManager(this.context));
                holder.notesList.setNestedScrollingEnabled(false);
                holder.notesList.setHasFixedSize(true);
                holder.notesList.setAdapter(new NoteAdapter(this.context, diaryDetails, pos));
            } else {
                CommonUtils.hideViews(holder.notesList);
            }

            // Tags carry the position as a boxed Integer, which the listeners unbox with an (int)
            // cast. The position is captured at bind time and changes only when the row is bound
            // again.
            holder.editButton.setTag(pos);
            holder.editButton.setOnClickListener(new DiaryDetailClickListener(this));

            holder.mediaContainer.setTag(pos);
            holder.mediaContainer.setOnClickListener(new DiaryMediaClickListener(this));

            holder.pdfContainer.setTag(pos);
            holder.pdfContainer.setOnClickListener(new DiaryPdfClickListener(this));

            holder.menuButton.setTag(pos);
            // Only the menu listener also receives the holder, because the popup is anchored to
            // holder.menuButton.
            holder.menuButton.setOnClickListener(new DiaryMenuClickListener(this, holder));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null diaries list throws here, outside the try block that guards bind.
        return this.diaries.size();
    }

    /**
     * Concatenates label and content and bolds only the label. Example: the label "Notes:  " (8
     * chars) with the content "rice" gives "Notes:  rice", bold over indices 0 to 8.
     * SPAN_EXCLUSIVE_EXCLUSIVE stops the bold from spreading to text inserted at its edges, and an
     * empty label yields a zero-length span over plain text.
     */
    public SpannableString buildLabeledSpan(String label, String content) {
        SpannableString span = new SpannableString(label + content);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        span.setSpan(boldSpan, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * Looks up each child view once per inflated row so that bind makes no findViewById calls.
     * R.id.note is the edit button here, but in NoteViewHolder the same id is the note text.
     */
    public class DiaryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, dateText;
        public RelativeLayout mediaContainer;
        public RecyclerView notesList;
        public ReadMoreTextView dietRecallText, signSymptomsText, foodAllowedText, medicalReportText, miscNotesText;
        public TextView editButton;
        public ImageView mediaImage, playIcon, menuButton, pdfIcon;
        public View dietRecallDivider, signSymptomsDivider, foodAllowedDivider, medicalReportDivider, miscNotesDivider;
        public LinearLayout pdfContainer;
        public TextView viewFileLabel;

        public DiaryViewHolder(View itemView) {
            super(itemView);

            CardView containerView = itemView.findViewById(R.id.container);

            this.mediaContainer = itemView.findViewById(R.id.mediaLayout);
            this.mediaImage = itemView.findViewById(R.id.image);
            this.playIcon = itemView.findViewById(R.id.playIcon);

            this.nameText = itemView.findViewById(R.id.name);
            this.dateText = itemView.findViewById(R.id.date);

            this.notesList = itemView.findViewById(R.id.notesList);

            this.dietRecallText = itemView.findViewById(R.id.dietRecall);
            this.dietRecallDivider = itemView.findViewById(R.id.dietRecallDivider);

            this.signSymptomsText = itemView.findViewById(R.id.signSymptoms);
            this.signSymptomsDivider = itemView.findViewById(R.id.signs_symptomsDivider);

            this.foodAllowedText = itemView.findViewById(R.id.foodAllowed);
            this.foodAllowedDivider = itemView.findViewById(R.id.foodAllowedDivider);

            this.medicalReportText = itemView.findViewById(R.id.medicalReport);
            this.medicalReportDivider = itemView.findViewById(R.id.medicalReport_divider);

            this.miscNotesText = itemView.findViewById(R.id.miscNotes);
            this.miscNotesDivider = itemView.findViewById(R.id.miscNotesDivider);

            this.editButton = itemView.findViewById(R.id.note);
            this.menuButton = itemView.findViewById(R.id.menu);
            this.pdfContainer = itemView.findViewById(R.id.pdfContainer);
            this.pdfIcon = itemView.findViewById(R.id.pdfIcon);
            this.viewFileLabel = itemView.findViewById(R.id.viewFile);
        }
    }

    /**
     * An inner adapter for the comments of one Diary. It reads diary.getNotes() again on each bind
     * and each count, so the notes list itself is the data source.
     */
    public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {

        public Context context;
        public Diary diary;
        /**
         * Written by NoteProfileClickListener just before it starts the profile activity.
         */
        public Intent profileIntent;

        public NoteAdapter(Context pContext, Diary pDiary, int pos) {
            this.context = pContext;
            this.diary = pDiary;
        }

        @Override
        public NoteAdapter.NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.recycler_diary_detail_note_item, parent, false);
            return new NoteAdapter.NoteViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(NoteAdapter.NoteViewHolder holder, int pos) {
            try {
                // A note with null or empty text hides its whole container; otherwise the text,
                // the avatar and the name are filled.
                if (this.diary.getNotes().get(pos).getNote() != null && !this.diary.getNotes().get(pos).getNote().equalsIgnoreCase("")) {

                    CommonUtils.showViews(holder.container, holder.noteText);

                    // From API 24 (N) the flag form of Html.fromHtml is used, in compact mode with
                    // single line breaks after paragraphs, lists and divs. Older devices use the
                    // one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.noteText.setText(Html.fromHtml(this.diary.getNotes().get(pos).getNote(), Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV));
                    } else {
                        holder.noteText.setText(Html.fromHtml(this.diary.getNotes().get(pos).getNote()));
                    }

                    // The picture is loaded as a circle only when its URL is non-empty and differs
                    // from one fixed static base address, which counts as having no picture. Every
                    // other case shows the default profile drawable, and the avatar is visible in
                    // both branches.
                    if (this.diary.getNotes().get(pos).getUserProfielPic() != null && !this.diary.getNotes().get(pos).getUserProfielPic().equalsIgnoreCase("") && !this.diary.getNotes().get(pos).getUserProfielPic().equalsIgnoreCase("https://www.trainer-portal.example/static/")) {

                        CommonUtils.showViews(holder.userAvatar);
                        CommonUtils.loadCircleImage(this.context, holder.userAvatar, this.diary.getNotes().get(pos).getUserProfielPic());

                    } else {
                        CommonUtils.showViews(holder.userAvatar);
                        holder.userAvatar.setImageResource(R.drawable.default_pop_up_profile_pic);
                    }

                    // An empty name still shows the view, with empty text, so a recycled row never
                    // keeps the previous author's name.
                    if (this.diary.getNotes().get(pos).getUserName() != null && !this.diary.getNotes().get(pos).getUserName().equalsIgnoreCase("")) {
                        CommonUtils.showViews(holder.userName);
                        holder.userName.setText(this.diary.getNotes().get(pos).getUserName());
                    } else {
                        CommonUtils.showViews(holder.userName);
                        holder.userName.setText("");
                    }


                } else {
                    CommonUtils.hideViews(holder.container);
                }

                // The profile click listeners are attached even when the container is hidden, and
                // each captures this row's position.
                holder.userAvatar.setOnClickListener(new NoteProfileClickListener(this, pos));

                holder.userName.setOnClickListener(new NoteProfileClickListener2(this, pos));

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Null notes would throw here; DiaryAdapter creates this adapter only when the list is
            // non-empty.
            return this.diary.getNotes().size();
        }

        public class NoteViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout container;
            public TextView userName;
            public ImageView userAvatar;
            public ReadMoreTextView noteText;
            public View noteDivider;

            public NoteViewHolder(View itemView) {
                super(itemView);

                this.container = itemView.findViewById(R.id.container);
                this.userAvatar = itemView.findViewById(R.id.userAvatar);
                this.userName = itemView.findViewById(R.id.userName);
                this.noteText = itemView.findViewById(R.id.note);
                this.noteDivider = itemView.findViewById(R.id.noteDivider);
            }
        }
    }

}
