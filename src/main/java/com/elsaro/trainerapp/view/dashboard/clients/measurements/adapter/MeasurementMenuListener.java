/*
 * Opens the measurement popup menu for a row and wires its item clicks to a
 * MeasurementMenuItemListener that carries this row's holder, position and tapped view.
 */
package com.elsaro.trainerapp.view.dashboard.clients.measurements.adapter;

import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.R;

public class MeasurementMenuListener implements View.OnClickListener {
    public final MeasurementsAdapter adapter;
    public final MeasurementsAdapter.MeasurementViewHolder holder;

    public MeasurementMenuListener(MeasurementsAdapter adapter, MeasurementsAdapter.MeasurementViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The popup is anchored at the holder's menu icon, while the tapped view v is kept for the
        // later delete callback.
        PopupMenu popup = new PopupMenu(adapter.context,
                holder.menuIcon);
        popup.inflate(R.menu.menu_client_measurements);

        int position = (Integer) v.getTag();

        popup.setOnMenuItemClickListener(new MeasurementMenuItemListener(this, position, v));
        popup.show();
    }
}
