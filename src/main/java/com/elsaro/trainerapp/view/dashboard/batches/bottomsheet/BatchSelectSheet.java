/*
 * Bottom sheet that lists batches and lets the host pick from them in one of two ways, chosen by
 * the static mode string. When mode is "AssignSubscription", rows show check boxes, each tap
 * toggles the batch in the static selectedBatchIds and selectedBatchNames lists, and the Done
 * button sends both lists joined with commas. In any other mode the Done button and check boxes
 * are hidden, and the first tap reports that one batch and dismisses the sheet. The batch list,
 * mode and selections live in static fields, so newInstance must run before the sheet is shown.
 * The host, either a parent fragment or the activity, receives results through
 * BatchSelectListener.
 */
package com.elsaro.trainerapp.view.dashboard.batches.bottomsheet;

import static com.elsaro.trainerapp.utils.CommonUtils.applyFontLight;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;
import static com.elsaro.trainerapp.utils.CommonUtils.showErrorToast;
import static com.elsaro.trainerapp.utils.CommonUtils.showViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.elsaro.trainerapp.R;

public class BatchSelectSheet extends BottomSheetDialogFragment {

    public TextView titleText;
    public RecyclerView recyclerView;
    /**
     * Static, so every sheet instance and its adapter read the same list; newInstance sets it.
     */
    public static List<BatchList> batches;
    public BatchSelectListener listener;

    /**
     * Parallel lists where position n in each holds the id and name of the same selected batch.
     * They are static and this class never clears them, so batches selected in one sheet show as
     * checked the next time a sheet opens.
     */
    public static ArrayList<String> selectedBatchIds = new ArrayList<>();
    public static ArrayList<String> selectedBatchNames = new ArrayList<>();
    /**
     * Empty by default, which behaves as single-select; only the value "AssignSubscription" turns
     * on multi-select.
     */
    public static String mode = "";
    public Button doneButton;

    public BatchSelectSheet() {}

    /**
     * Stores the list and mode in static fields rather than fragment arguments, so both reflect
     * the most recent call rather than this particular instance.
     */
    public static BatchSelectSheet newInstance(List<BatchList> batches, String mode1) {
        BatchSelectSheet sheet = new BatchSelectSheet();
        BatchSelectSheet.batches = batches;
        mode = mode1;
        return sheet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes priority over the activity as the receiver; whichever is used
        // must implement BatchSelectListener or the cast throws ClassCastException.
        if(this.getParentFragment() != null) {
            listener = (BatchSelectListener) this.getParentFragment();
        }else {
            listener = (BatchSelectListener)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme is customized.
        setStyle(0, R.style.FilterDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_select_list, container, false);

        titleText = view.findViewById(R.id.sheet_title);
        recyclerView = view.findViewById(R.id.recycler_view);
        doneButton = view.findViewById(R.id.button_done);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setAdapter(new BatchAdapter(getContext(), batches));

        applyFontLight(getContext(), titleText);
        titleText.setText("Select Batch");
        // Done is only needed for multi-select; single-select returns its result on the row tap
        // itself.
        if (mode.equalsIgnoreCase("AssignSubscription")) {
            showViews(doneButton);
        }else {
            hideViews(doneButton);
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: ids [b1, b2] and names [Yoga, Zumba] reach the listener as "b1,b2" and
                // "Yoga,Zumba". With nothing selected the sheet stays open and shows an error
                // toast.
                if (selectedBatchIds.size() > 0){
                    listener.onBatchesSelected(TextUtils.join(",", selectedBatchIds), TextUtils.join(",", selectedBatchNames));
                    dismiss();
                }else {
                    showErrorToast(getContext(), "Please Select Batch");
                }
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        // Drops the reference to the host so the detached sheet no longer keeps it reachable.
        listener = null;
        super.onDetach();
    }

    /**
     * Binds each BatchList to a row and installs a BatchItemClickListener on it; that listener
     * reaches back through this adapter's list, context and sheet fields.
     */
    public class BatchAdapter extends RecyclerView.Adapter {
        public List<BatchList> batches;
        public Context context;
        // Enclosing sheet, reached by the item click listener
        public final BatchSelectSheet sheet = BatchSelectSheet.this;

        public BatchAdapter(Context context, List<BatchList> batches) {
            this.context = context;
            this.batches = batches;
        }

        public class BatchViewHolder extends RecyclerView.ViewHolder {

            public TextView nameText;
            public TextView subtitleText;
            public TextView timeText;
            public TextView enrolledText;
            public ImageView checkIcon;
            public LinearLayout container;

            public BatchViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                nameText = itemView.findViewById(R.id.name_text);
                timeText = itemView.findViewById(R.id.time_text);
                enrolledText = itemView.findViewById(R.id.enrolled_text);
                subtitleText = itemView.findViewById(R.id.subtitle_text);
                checkIcon = itemView.findViewById(R.id.tick_icon);

                // Fonts are applied once when the holder is created, not on every bind.
                CommonUtils.applyFontBold(context, nameText);
                CommonUtils.applyFontRegular(context, timeText, enrolledText);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_batch_select, viewGroup, false);
            return new BatchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            BatchViewHolder batchViewHolder = (BatchViewHolder) viewHolder;
            // Any exception while binding, including a non-numeric enrolled count, is caught and
            // logged, and the rest of the bind for that row is skipped.
            try{
                BatchList batch = batches.get(i);
                if (mode.equalsIgnoreCase("AssignSubscription")) {
                    showViews(batchViewHolder.checkIcon);
                }else {
                    hideViews(batchViewHolder.checkIcon);
                }

                // Builds the title as the bold batch name followed by a plain gender note. For
                // example, name "Morning" with gender "men" gives "Morning (Only for Men)", with
                // bold over the first 7 characters. A gender value other than unisex, men or women
                // appends an empty string.
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                if (batch.getBatchName() != null && !batch.getBatchName().equalsIgnoreCase("")){
                    ssb.append(batch.getBatchName());
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), ssb.length() - batch.getBatchName().length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (batch.getGenderType() !=null && !batch.getGenderType().equalsIgnoreCase("")){
                    String genderType = "";
                    if (batch.getGenderType().equalsIgnoreCase("unisex")){
                        genderType = " (Unisex)";
                    }else if (batch.getGenderType().equalsIgnoreCase("men")){
                        genderType = " (Only for Men)";
                    }else if (batch.getGenderType().equalsIgnoreCase("women")){
                        genderType = " (Only for Women)";
                    }
                    ssb.append(genderType);
                    ssb.setSpan(new StyleSpan(Typeface.NORMAL), ssb.length() - genderType.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The name view is hidden only when neither a name nor a recognized gender
                // produced any text.
                if (ssb.length() > 0){
                    showViews(batchViewHolder.nameText);
                    batchViewHolder.nameText.setText(ssb);
                }else {
                    hideViews(batchViewHolder.nameText);
                }
                // Shows a range when both times are present, e.g. "Time : 6:00 to 7:00", otherwise
                // whichever single time exists, and hides the line when neither does.
                if (batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("") && batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")){
                    showViews(batchViewHolder.timeText);
                    batchViewHolder.timeText.setText("Time : "+batch.getStartTime()+" to "+ batch.getEndTime());
                }else if(batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("")){
                    showViews(batchViewHolder.timeText);
                    batchViewHolder.timeText.setText("Time : "+batch.getStartTime());
                }else if(batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")){
                    showViews(batchViewHolder.timeText);
                    batchViewHolder.timeText.setText("Time : "+batch.getEndTime());
                }else{
                    hideViews(batchViewHolder.timeText);
                }
                // The enrolled count is hidden in multi-select mode and when the count is zero or
                // negative.
                if (batch.getTotalEnrolled() != null && !batch.getTotalEnrolled().equalsIgnoreCase("") && !mode.equals("AssignSubscription")){
                    int enrolled= Integer.parseInt(batch.getTotalEnrolled());
                    if (enrolled > 0){
                        showViews(batchViewHolder.enrolledText);
                        batchViewHolder.enrolledText.setText(batch.getTotalEnrolled()+" clients enrolled");
                    }else {
                        hideViews(batchViewHolder.enrolledText);
                    }
                }else{
                    hideViews(batchViewHolder.enrolledText);
                }
                hideViews(batchViewHolder.subtitleText);
                // This block sets the icon from the batch's own flag, but the id-list check right
                // after runs last and decides what is finally shown.
                if (batch.isSelected()){
                    batchViewHolder.checkIcon.setImageResource(R.drawable.ic_day_checked);
                    batchViewHolder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chart_line_color)));
                }else{
                    batchViewHolder.checkIcon.setImageResource(R.drawable.ic_unchecked_box);
                    batchViewHolder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.accent_primary)));
                }

                if (selectedBatchIds.contains(batch.getBatchId())){
                    batchViewHolder.checkIcon.setImageResource(R.drawable.ic_day_checked);
                    batchViewHolder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chart_line_color)));
                }else{
                    batchViewHolder.checkIcon.setImageResource(R.drawable.ic_unchecked_box);
                    batchViewHolder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.accent_primary)));
                }

                // The position tag lets the click listener find the batch; each bind attaches a
                // new listener, replacing the one left from the row's previous item.
                batchViewHolder.container.setTag(i);
                batchViewHolder.container.setOnClickListener(new BatchItemClickListener(this, batch, batchViewHolder));

            }catch (Exception e){
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty list view instead of an exception.
            return batches == null ? 0 : batches.size();
        }
    }

    /**
     * Receives either one batch id and name or, in multi-select, comma-joined ids and names in
     * matching order.
     */
    public interface BatchSelectListener {
        void onBatchesSelected(String batchId,String batchName);
    }

}
