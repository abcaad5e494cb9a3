/*
 * RecyclerView adapter that shows a client's logged measurements, one row per list entry, with the
 * value, the log date and a delete icon. Each bound row tags its delete icon with its position and
 * attaches a DeleteClickListener. That listener confirms through a dialog and then reports the
 * measurement id back through actionListener with the action "delete". The metric string picks how
 * the value is formatted, and customerType "OPT" hides the delete icon.
 */
package com.elsaro.trainerapp.view.dashboard.clients.logweight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.ArrayList;

public class WeightLogAdapter extends RecyclerView.Adapter {
    /**
     * Held as the caller's list, not a copy; delete lookups index into it by the position stored
     * on the icon.
     */
    public ArrayList<CustomerWeightListDO.ClientMeasurement> measurements;
    public Context context;
    public String metric;
    public ItemActionListener actionListener;
    public String customerType = "";

    public WeightLogAdapter( Context context,ArrayList<CustomerWeightListDO.ClientMeasurement> weightLogs, String metric,String customerType, ItemActionListener actionListener) {
        this.context = context;
        this.measurements = weightLogs;
        this.metric= metric;
        this.actionListener = actionListener;
        this.customerType = customerType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_weight_item, parent, false);
        return new WeightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder viewHolder, int i) {

        WeightViewHolder holder = (WeightViewHolder) viewHolder;
        try {
            // Only "weight" and "bmi" (any case) set the value text. For "weight" the string gets
            // a " KG" suffix, for "bmi" the same getWeightKG field is shown as is, and a null or
            // empty value leaves the text untouched.
            if (metric.equalsIgnoreCase("weight")) {
                if (this.measurements.get(i).getWeightKG() != null && !this.measurements.get(i).getWeightKG().equalsIgnoreCase("")) {
                    holder.weightText.setText(this.measurements.get(i).getWeightKG() + " KG");
                }
            } else if (metric.equalsIgnoreCase("bmi")) {
                if (this.measurements.get(i).getWeightKG() != null && !this.measurements.get(i).getWeightKG().equalsIgnoreCase("")) {
                    holder.weightText.setText(this.measurements.get(i).getWeightKG());
                }
            }

            holder.dateText.setText("Logged on "+this.measurements.get(i).getRecordDate());
            // This position tag is what ConfirmDeleteListener reads back to find the measurement
            // to delete.
            holder.deleteIcon.setTag(i);

            holder.deleteIcon.setOnClickListener(new DeleteClickListener(this));
            if (customerType.equalsIgnoreCase("OPT")){
                CommonUtils.hideViews(holder.deleteIcon);
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }


    public class WeightViewHolder extends RecyclerView.ViewHolder {
        public TextView weightText, dateText;
        public ImageView deleteIcon;

        public WeightViewHolder(@NonNull final View itemView) {
            super(itemView);
            weightText = itemView.findViewById(R.id.weightOrBmiText);
            dateText = itemView.findViewById(R.id.logDate);
            deleteIcon = itemView.findViewById(R.id.imgDelete);
            CommonUtils.applyFontLight(context, weightText);
        }
    }
}
