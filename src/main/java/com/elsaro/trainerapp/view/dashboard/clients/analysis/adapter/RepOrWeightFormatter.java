/*
 * Formats left-axis chart values as a number with trailing fractional zeros removed, followed by a
 * Reps or kg unit chosen at construction.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis.adapter;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class RepOrWeightFormatter implements YAxisValueFormatter {
    public final boolean reps;

    public RepOrWeightFormatter(WorkoutVolumeAdapter adapter, boolean reps) {
        this.reps = reps;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        String measurement = "";
        measurement = measurement + value;
        if (measurement.contains(".")) {
            // Trimming runs only when there is a dot, so whole numbers keep their zeros: 20.0
            // becomes "20." then "20", giving "20 kg", while 12.5 stays "12.5".
            measurement = measurement.replaceAll("0*$", "").replaceAll("\\.$", "");
        }

        measurement += "";
        String unit = reps ? " Reps" : " kg";
        return measurement + unit;
    }
}
