/*
 * Shows a list of services, each row with its id, name and a checkbox, and tracks which ones are
 * checked. Selection lives in the adapter's parallel selectedIds and selectedNames lists, which
 * ServiceCheckListener updates on each toggle. Binding reads selectedIds back, so rows show the
 * current selection as they scroll.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.fitnesscenter.TrainerProfileDO;
import com.elsaro.trainerapp.utils.AppLog;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<TrainerProfileDO.FitnessCenterCategoryDO> services;
    /**
     * Parallel lists: each toggle adds to or removes from both together, and both keep the order
     * in which items were checked.
     */
    public ArrayList<String> selectedIds, selectedNames;
    /**
     * String forms of the two lists. They stay empty strings until the first toggle, then hold
     * bracketed text such as "[a, b]", or "[]" after the last uncheck.
     */
    public String selectedIdsText = "", selectedNamesText = "";

    public ServiceListAdapter(Context context, ArrayList<TrainerProfileDO.FitnessCenterCategoryDO> services) {
        new SparseBooleanArray();
        this.selectedIds = new ArrayList<>();
        this.selectedNames = new ArrayList<>();
        this.context = context;
        this.services = services;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceViewHolder serviceHolder = (ServiceViewHolder) holder;
        try {
            // The id text is what ServiceCheckListener reads back, so it is the value that ends up
            // in selectedIds.
            serviceHolder.idText.setText(services.get(position).getServiceId());
            serviceHolder.nameText.setText(services.get(position).getServiceName());
            // The listener is attached after the text is set, so the listener reads this row's
            // name and id. The checkbox state is restored from selectedIds before it is attached,
            // so a recycled row shows only this item's check.
            serviceHolder.checkBox.setOnCheckedChangeListener(null);
            // Checking by id means two services with the same id share one checked state.
            serviceHolder.checkBox.setChecked(selectedIds.contains(services.get(position).getServiceId()));
            serviceHolder.checkBox.setOnCheckedChangeListener(new ServiceCheckListener(this, serviceHolder));
        } catch (Exception exception) {
            AppLog.logError(exception.getLocalizedMessage());
        }
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        public TextView idText, nameText;
        public CheckBox checkBox;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            LinearLayout editLayout = itemView.findViewById(R.id.l_editLayout);
            nameText = itemView.findViewById(R.id.tv_serviceName);
            idText = itemView.findViewById(R.id.tv_serviceId);
            checkBox = itemView.findViewById(R.id.c_checkBox);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_services, parent, false);
        return new ServiceViewHolder(view);
    }
}
