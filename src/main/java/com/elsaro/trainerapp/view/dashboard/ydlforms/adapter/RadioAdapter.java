/*
 * Shows one single-choice field as a single row holding a RadioGroup built from the field's
 * options; the option whose value equals the field's value starts checked. Each bind rebuilds the
 * group into the holder's LinearLayout and attaches a RadioCheckedListener, which writes the
 * chosen option's value back to the field. The constructor also stores the field in the static
 * formData, shared by every instance, so the most recently made adapter's field is the one kept
 * there; binding uses the per-instance fieldData.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.utils.AppLog;

public class RadioAdapter extends RecyclerView.Adapter {
    public Context context;
    public static FormBaseDO.FormDataDO formData;
    private final FormBaseDO.FormDataDO fieldData;

    public RadioAdapter(Context context, FormBaseDO.FormDataDO data){
        this.context = context;
        formData = data;
        this.fieldData = data;
    }

    @Override
    public int getItemCount() {
        // Always one row: the whole option list lives inside that row's RadioGroup.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayoutViewHolder dataHolder = (LinearLayoutViewHolder) holder;
        try{
            // Exceptions are only printed, so a failed build can leave the row without a group.
            buildRadioGroup(context, fieldData, dataHolder.container);
        }catch(Exception e){
            try {
                e.printStackTrace();
            }catch(Exception ex){
                AppLog.logError(ex.getLocalizedMessage());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_form_radio, parent, false);
        return new LinearLayoutViewHolder(view);
    }

    /**
     * Adds a new RadioGroup on every call, replacing any RadioGroup already in the layout, so
     * binding the same holder again shows a single group.
     */
    public final void buildRadioGroup(Context context, FormBaseDO.FormDataDO fd, LinearLayout group){
        System.out.println("RADIO FUNCTION EXECUTED : "+fd.getOptions().size());

        RadioButton[] rb = new RadioButton[fd.getOptions().size()];

        RadioGroup rg = new RadioGroup(context); //create the RadioGroup
        rg.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.chart_line_color));
        rg.setOrientation(RadioGroup.VERTICAL);
        for(int i=0; i<fd.getOptions().size(); i++){
            rb[i]  = new RadioButton(context);
            rb[i].setText(fd.getOptions().get(i).getOptionLabel());
            // Option i gets id i + 100, for example 102 for the third; RadioCheckedListener finds
            // the checked button by this id.
            rb[i].setId(i + 100);
            if(fd.getOptions().get(i).getOptionValue().equals(fd.getValue())) {
                rb[i].setChecked(true);
            }
            rg.addView(rb[i]);

            System.out.println("RADIO FUNCTION EXECUTED : "+fd.getOptions().size()+" -> "+i);
        }
        // Counting down keeps removals from shifting indices that are still to be visited.
        for(int j = group.getChildCount() - 1; j >= 0; j--){
            if(group.getChildAt(j) instanceof RadioGroup){
                group.removeViewAt(j);
            }
        }
        group.addView(rg);//add the whole RadioGroup to the layout

        // The listener is attached last, so buttons checked while building do not fire it.
        rg.setOnCheckedChangeListener(new RadioCheckedListener(this, rg, context, fd));
    }
}
