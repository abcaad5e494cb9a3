/*
 * Shows selectable medical history pointers as rows with a title, a description and a check box.
 * Whether a row appears checked comes from selectedIds, a list the caller passes in and shares
 * with MedicalHistorySelectListener. That listener toggles ids on click and writes the joined list
 * to AddMedicalHistoryActivity. The pointer's own isSelected flag is applied first during bind,
 * but the selectedIds check runs after it and sets both the icon and the tint again, so the final
 * look follows selectedIds.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.profile.MedicalHistoryDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.elsaro.trainerapp.R;

public class MedicalHistoryPointerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MedicalHistoryPointerListener listener;
    public Context context;
    public List<MedicalHistoryDO.MedicalHistoryPointer> pointers;
    /**
     * The constructor replaces this empty list with the caller's, so the adapter, its caller and
     * the click listener all work on one list that clicks change in place.
     */
    public List<String> selectedIds = new ArrayList<>();

    public MedicalHistoryPointerAdapter(Context context, List<MedicalHistoryDO.MedicalHistoryPointer> pointers, List<String> selectedIds, MedicalHistoryPointerListener listener) {
        this.context = context;
        this.pointers = pointers;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }

    public class MedicalHistoryPointerViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView, titleView;
        public ImageView checkIcon;
        public RelativeLayout container;

        public MedicalHistoryPointerViewHolder(View view) {
            super(view);

            checkIcon = view.findViewById(R.id.checkIcon);
            descriptionView = view.findViewById(R.id.description_view);
            titleView = view.findViewById(R.id.title_view);
            container = view.findViewById(R.id.container);

            // Fonts are set once per holder at creation, not on each bind.
            CommonUtils.applyFontRegular(context, descriptionView);
            CommonUtils.applyFontLight(context, titleView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_medical_history_pointer, parent, false);

        return new MedicalHistoryPointerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MedicalHistoryPointerViewHolder holder = (MedicalHistoryPointerViewHolder) viewHolder;
        try {
            MedicalHistoryDO.MedicalHistoryPointer pointer = pointers.get(position);
            // A null or empty title hides the view. Otherwise it is shown with its first letter
            // upper-cased, so "diabetes" becomes "Diabetes".
            if (pointer.getTitle() != null && !pointer.getTitle().equalsIgnoreCase("")) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(pointer.getTitle().substring(0, 1).toUpperCase() + pointer.getTitle().substring(1));
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
            // The description uses the same null, empty and capitalisation rules as the title.
            if (pointer.getDescription() != null && !pointer.getDescription().equalsIgnoreCase("")) {
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.descriptionView.setText(pointer.getDescription().substring(0, 1).toUpperCase() + pointer.getDescription().substring(1));
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }
            // This result is always overwritten by the block below. For example, a pointer with
            // isSelected "1" whose id is not in selectedIds ends up unchecked with the accent
            // tint.
            if (pointer.getIsSelected() != null && pointer.getIsSelected().equalsIgnoreCase("1")) {
                holder.checkIcon.setImageResource(R.drawable.ic_day_checked);
                holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.chart_line_color)));
            } else {
                holder.checkIcon.setImageResource(R.drawable.ic_unchecked_box);
                holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.accent_primary)));
            }
            // contains compares ids with equals, so a null id counts as selected only if the list
            // itself holds a null.
            if (selectedIds.contains(pointer.getId())) {
                holder.checkIcon.setImageResource(R.drawable.ic_day_checked);
                holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.chart_line_color)));
            } else {
                holder.checkIcon.setImageResource(R.drawable.ic_unchecked_box);
                holder.checkIcon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, R.color.accent_primary)));
            }
            // MedicalHistorySelectListener reads this position tag to find the pointer, so the tag
            // is reset on every bind along with a new listener.
            holder.container.setTag(position);
            holder.container.setOnClickListener(new MedicalHistorySelectListener(MedicalHistoryPointerAdapter.this, holder));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return pointers.size();
    }

    public interface MedicalHistoryPointerListener {
    }
}
