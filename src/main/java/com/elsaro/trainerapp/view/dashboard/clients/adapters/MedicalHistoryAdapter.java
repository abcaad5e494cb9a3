/*
 * Displays medical history entries as rows with a title and a description. Each row has an edit
 * listener on its container and a delete listener on its icon. Both listeners receive the adapter,
 * and the row's position is stored as a tag on each view just before its listener is attached.
 * Text is shown with its first character upper-cased, and empty fields are hidden.
 */
package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.MedicalHistoryListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import com.elsaro.trainerapp.R;

public class MedicalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String customerId;
    public MedicalHistoryListener listener;
    /**
     * The empty starting list is replaced by the constructor argument, so the adapter works
     * directly on the caller's list.
     */
    public List<MedicalHistoryListDO> medicalHistoryList = new ArrayList<>();

    public MedicalHistoryAdapter(Context context, List<MedicalHistoryListDO> medicalHistoryList, String customerId, MedicalHistoryListener listener) {
        this.medicalHistoryList = medicalHistoryList;
        this.context = context;
        this.customerId = customerId;
        this.listener = listener;
    }

    public class MedicalHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView, titleView;
        public RelativeLayout container;
        public ImageView icon;

        public MedicalHistoryViewHolder(View view) {
            super(view);

            container = view.findViewById(R.id.container);
            icon = view.findViewById(R.id.iconImage);
            ImageView checkIcon = view.findViewById(R.id.checkIcon_id3);
            descriptionView = view.findViewById(R.id.description_view);
            titleView = view.findViewById(R.id.title_view);

            // Fonts are set once per holder at creation, using the adapter's context.
            CommonUtils.applyFontRegular(context, descriptionView);
            CommonUtils.applyFontLight(context, titleView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_medical_history, parent, false);

        return new MedicalHistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MedicalHistoryViewHolder holder = (MedicalHistoryViewHolder) viewHolder;
        try {
            MedicalHistoryListDO history = medicalHistoryList.get(position);
            // A null title throws here, and the catch logs it and skips every later step. The row
            // then keeps the text, visibility, tags and listeners from the holder's previous item.
            if (!history.getTitle().equalsIgnoreCase("")) {
                // The first character is upper-cased and the rest kept as is, so "asthma" shows as
                // "Asthma". A one-character title also works, because substring(1) then returns an
                // empty string.
                holder.titleView.setText(history.getTitle().substring(0, 1).toUpperCase() + history.getTitle().substring(1));
                holder.titleView.setVisibility(View.VISIBLE);
            } else {
                // A hidden view is made visible again when a recycled holder is bound to an item
                // that has text.
                holder.titleView.setVisibility(View.GONE);
            }
            // Description follows the same rule as the title: a null value throws into the catch,
            // and an empty one hides the view.
            if (!history.getDescription().equalsIgnoreCase("")) {
                holder.descriptionView.setText(history.getDescription().substring(0, 1).toUpperCase() + history.getDescription().substring(1));
                holder.descriptionView.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }
            // Both tags are refreshed on every bind so that the edit and delete listeners attached
            // right after see the current position. Each listener is recreated and replaces the
            // earlier one.
            holder.container.setTag(position);
            holder.container.setOnClickListener(new MedicalHistoryEditListener(MedicalHistoryAdapter.this));
            holder.icon.setTag(position);
            holder.icon.setOnClickListener(new MedicalHistoryDeleteListener(MedicalHistoryAdapter.this));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return medicalHistoryList.size();
    }

    public interface MedicalHistoryListener {
    }
}
