/*
 * Lists settings menu labels as rows with a fixed icon. Each row gets a SettingsItemClickListener
 * that maps the tapped label to a screen or action. The static openSignIn is shared with the
 * logout flow to replace the current screen with sign-in.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import com.android.tools.r8.StringOps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.signin.SignInActivity;

import java.util.List;

import com.elsaro.trainerapp.R;

public class SettingsAdapter extends RecyclerView.Adapter {
  public List<String> items;
  public Context context;

  public SettingsAdapter(List<String> items, Context context) {
    this.items = items;
    this.context = context;
  }

  @Override
  public int getItemCount() { return items.size(); }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SettingsViewHolder settingsViewHolder = ((SettingsViewHolder) holder);
    try{
      // Only the label text is bound. The listener later switches on this same string, so labels
      // must match its cases exactly.
      settingsViewHolder.titleView.setText(items.get(position));
      settingsViewHolder.iconView.setImageResource(R.drawable.settings_row_icon);
      // The listener uses this position to look the label up in items.
      settingsViewHolder.rowLayout.setTag(position);
      settingsViewHolder.rowLayout.setOnClickListener(new SettingsItemClickListener(this));
    }catch (Exception e){
      AppLog.logError(e.getLocalizedMessage());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // inflates the row layout into parent without attaching it
    View v = StringOps.inflateView(parent, R.layout.row_settings_menu, parent, false);
    return new SettingsViewHolder(v);
  }

  public class SettingsViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;
    public RelativeLayout rowLayout;

    public SettingsViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.txtTitle);
      iconView = itemView.findViewById(R.id.img);
      rowLayout = itemView.findViewById(R.id.container);
      CommonUtils.applyFontRegular(context, titleView);
    }
  }

  /**
   * Starts SignInActivity with isSignIn set to true, then finishes the current screen so back does
   * not return to it. The context must be an Activity; otherwise the cast throws
   * ClassCastException after the new activity has already been started.
   */
  public static void openSignIn(SettingsAdapter adapter) {
    Intent newIntent = new Intent(adapter.context, SignInActivity.class);
    newIntent.putExtra("isSignIn", true);
    adapter.context.startActivity(newIntent);
    ((Activity) adapter.context).finish();
  }
}
