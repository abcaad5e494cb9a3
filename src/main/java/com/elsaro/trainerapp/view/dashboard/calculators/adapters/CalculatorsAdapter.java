/*
 * Backs the calculator grid with the static tables in CalculatorConstants. The name, icon and
 * embedded HTML arrays are all read by the same position, so they must share order and each hold
 * at least calculatorNames.length entries. Each bound card gets its position as its tag and a
 * CalculatorClickListener, which reads that tag to pick the HTML to open. The stored context
 * serves both for applying fonts and for starting the next activity.
 */
package com.elsaro.trainerapp.view.dashboard.calculators.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;

import com.elsaro.trainerapp.R;

public class CalculatorsAdapter extends RecyclerView.Adapter {

    /**
     * The listing activity passes itself, so CalculatorClickListener can call startActivity on it
     * without a new-task flag.
     */
    public Context context;
    public CalculatorsAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemCount() {
        // The count comes from calculatorNames alone; the other arrays are indexed by the same
        // positions.
        return CalculatorConstants.calculatorNames.length;
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CalculatorViewHolder item = (CalculatorViewHolder) holder;
        try {
            item.titleView.setText(CalculatorConstants.calculatorNames[position]);
            item.cardView.setTag(position);

            // If this lookup throws, the catch logs it after the name and tag are already set, and
            // the click listener below is not attached for that card.
            item.iconView.setImageResource(CalculatorConstants.calculatorIconIds[position]);

            // A new listener is made on each bind and reads the tag only at click time, so a
            // recycled card always reports its current position.
            item.cardView.setOnClickListener(new com.elsaro.trainerapp.view.dashboard.calculators.adapters.CalculatorClickListener(this));
        }
        catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalculatorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calculator, parent, false));
    }

    public class CalculatorViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CardView cardView;
        public ImageView iconView;

        public CalculatorViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.calculator_name_text);
            cardView = itemView.findViewById(R.id.container);
            iconView = itemView.findViewById(R.id.image);

            // Uses the adapter's context, which is why the view holder is an inner class rather
            // than a static one.
            CommonUtils.applyFontRegular(context, titleView);
        }
    }
}
