/*
 * Shows notice objects as rows of title and description, with the first letter of each text
 * upper-cased while binding.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import com.android.tools.r8.StringOps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.fitnesscenter.FCNoticesDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class NoticesAdapter extends RecyclerView.Adapter {
  public List<FCNoticesDO> notices;
  public Context context;

  public NoticesAdapter(Context context, List<FCNoticesDO> notices){
    this.notices = notices;
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return notices.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NoticeViewHolder noticeViewHolder = ((NoticeViewHolder) holder);

    try{
      FCNoticesDO notice = notices.get(position);
      // The first character is upper-cased and the rest kept, so "pool closed" becomes "Pool
      // closed". An empty title throws StringIndexOutOfBoundsException, and a null one throws
      // NullPointerException.
      noticeViewHolder.titleView.setText(notice.getNoticeTitle().substring(0, 1).toUpperCase()
          + notice.getNoticeTitle().substring(1));
      // Runs only if the title succeeded, so a bad description leaves the new title beside a stale
      // description from an earlier bind.
      noticeViewHolder.descriptionView.setText(notice.getNoticeDescription().substring(0, 1).toUpperCase()
          + notice.getNoticeDescription().substring(1));
    }catch (Exception e){
      AppLog.logError(e.getLocalizedMessage());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // inflates the row layout into parent without attaching it
    View v = StringOps.inflateView(parent, R.layout.row_notice, parent, false);
    return new NoticeViewHolder(v);
  }

  public class NoticeViewHolder extends RecyclerView.ViewHolder {
    public TextView descriptionView;
    public TextView titleView;

    public NoticeViewHolder(View itemView) {
      super(itemView);
      descriptionView = itemView.findViewById(R.id.row_description_text);
      titleView = itemView.findViewById(R.id.txtTitle);
      // The description gets the regular font and the title the light one, using the outer
      // adapter's context.
      CommonUtils.applyFontRegular(context, descriptionView);
      CommonUtils.applyFontLight(context, titleView);
    }
  }
}
