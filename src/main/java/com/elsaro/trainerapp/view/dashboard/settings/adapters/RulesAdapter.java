/*
 * Shows rule objects as rows of title and description, reusing the notice row layout, with the
 * first letter of each text upper-cased while binding.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.fitnesscenter.FCRulesDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class RulesAdapter extends RecyclerView.Adapter {
  public List<FCRulesDO> rules;
  public Context context;

  public RulesAdapter(Context context, List<FCRulesDO> rules){
    this.rules = rules;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return rules.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RuleViewHolder ruleHolder = ((RuleViewHolder) holder);

    try{
      FCRulesDO rule = rules.get(position);
      // For "no shoes" the title shows "No shoes". Empty text throws
      // StringIndexOutOfBoundsException and null throws NullPointerException, and both are caught
      // below.
      ruleHolder.titleView.setText(rule.getRuleTitle().substring(0, 1).toUpperCase()
          + rule.getRuleTitle().substring(1));
      ruleHolder.descriptionView.setText(rule.getRuleDescription().substring(0, 1).toUpperCase()
          + rule.getRuleDescription().substring(1));
    }catch (Exception e){
      // A failure is only logged, so a recycled row may keep a title or description from another
      // rule when this one fails part way.
      AppLog.logError(e.getLocalizedMessage());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // inflates the row layout into parent without attaching it
    View v = StringOps.inflateView(parent, R.layout.row_notice, parent, false);
    return new RuleViewHolder(v);
  }

  /**
   * Inner so the constructor can use the adapter's context to give the description the regular
   * font and the title the light font.
   */
  public class RuleViewHolder extends RecyclerView.ViewHolder {
    public TextView descriptionView;
    public TextView titleView;

    public RuleViewHolder(View itemView) {
      super(itemView);
      descriptionView = itemView.findViewById(R.id.row_description_text);
      titleView = itemView.findViewById(R.id.txtTitle);
      CommonUtils.applyFontRegular(context, descriptionView);
      CommonUtils.applyFontLight(context, titleView);
    }
  }
}
