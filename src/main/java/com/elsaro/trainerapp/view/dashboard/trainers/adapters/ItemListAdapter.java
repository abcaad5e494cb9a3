/*
 * RecyclerView adapter for a one-line list driven by parallel string lists indexed by position.
 * Names set the row count and label text, showActions toggles the more icon, and subtitles and
 * stringIds travel with the row to the callbacks. Tapping the label calls the action helper
 * through ItemOpenListener, and the more icon opens a popup through ActionMenuOpenListener. Both
 * listeners read the position from the view tag set during binding.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class ItemListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * showActions and subtitles need an entry for every name, or binding that row throws and is
     * only logged. stringIds is read only when a menu action is picked.
     */
    public ArrayList<String> names, stringIds, showActions;
    public ArrayList<String> subtitles;
    public String type;
    public ItemActionListener actionHelper;

    public ItemListAdapter(Context context, ArrayList<String> items, ArrayList<String> subtitles, String type,
                                 ArrayList<String> showActions, ArrayList<String> stringIds, ItemActionListener listener) {
        this.context = context;
        this.names = items;
        this.subtitles = subtitles;
        this.type = type;
        this.showActions = showActions;
        this.stringIds = stringIds;
        this.actionHelper = listener;
    }

    @Override
    public int getItemCount() {
        // Only the names list decides how many rows exist.
        return names.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_simple_single_item, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        try {
            itemViewHolder.label.setText(names.get(position));
            // Only the text "1", with case ignored, shows the more icon; anything else hides it.
            if (showActions.get(position).equalsIgnoreCase("1")) {
                CommonUtils.showViews(itemViewHolder.moreIcon);
            } else {
                CommonUtils.hideViews(itemViewHolder.moreIcon);
            }
            // The position tags are rewritten on every bind because holders are reused for other
            // positions.
            itemViewHolder.moreIcon.setTag(position);
            itemViewHolder.moreIcon.setOnClickListener(new ActionMenuOpenListener(this, itemViewHolder));
            // an "+ add" entry without subtitle is shown as a link
            if ((subtitles.get(position).equals("") && names.get(position).toLowerCase().contains("+ add"))) {
                itemViewHolder.label.setTextColor(Color.parseColor("#0089FF"));
                CommonUtils.applyFontBold(context, itemViewHolder.label);
            } else {
                // This branch restores the normal colour and font, which matters when a recycled
                // holder was styled as a link before.
                itemViewHolder.label.setTextColor(Color.parseColor("#000000"));
                CommonUtils.applyFontRegular(context, itemViewHolder.label);
            }
            itemViewHolder.label.setTag(position);
            itemViewHolder.label.setOnClickListener(new ItemOpenListener(this));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView moreIcon;
        public ItemViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.item_label);
            moreIcon = itemView.findViewById(R.id.more_view);
            // The regular font is set once per holder here; binding may switch it to bold and back
            // later.
            CommonUtils.applyFontRegular(context, label);
        }
    }
}
