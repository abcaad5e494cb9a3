/*
 * Lists a client's past form submissions, one row per history entry. Each row shows the entry's
 * date, and an edit button only for today's entries of form types MPT or GT. The date is the
 * timestamp formatted as dd MMM yyyy, or the raw record date when that gives nothing. Row taps and
 * edit taps go to ShowFormClickListener and EditFormClickListener, which read the tagged position
 * back and call the shared ShareSender. Any exception while binding is logged, and the row is left
 * partly bound.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.ydlforms.ClientCustomFormHistory;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.ShareSender;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.elsaro.trainerapp.R;

public class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * formattedDate is a field, not a local; it is cleared at each bind so a row with no timestamp
     * does not keep the date of the row bound before it.
     */
    public String formattedDate = "";
    /**
     * The click listeners index into this list with the position stored in each view's tag.
     */
    public List<ClientCustomFormHistory.FormHistory> history;
    public Context context;
    /**
     * Compared case-insensitively against "MPT" and "GT" to decide whether editing is offered.
     */
    public String formType = "";

    public ShareSender listener;
    public HistoryAdapter(Context context, List<ClientCustomFormHistory.FormHistory> history,
                          String formType, ShareSender listener){
        this.context = context;
        this.history = history;
        this.formType = formType;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        try{
            ClientCustomFormHistory.FormHistory item = history.get(position);
            formattedDate = "";
            // A null or empty timestamp skips formatting, so the record date is used instead.
            if(item.getTimeStamp() != null && !item.getTimeStamp().equalsIgnoreCase("")) {
                formattedDate = CommonUtils.formatMillis(item.getTimeStamp(), "dd MMM yyyy");
            }
            // When both dates are empty, the text view keeps whatever text a recycled holder
            // showed before.
            if(formattedDate == null || formattedDate.equalsIgnoreCase("")) {
                if(item.getRecordDate() != null && !item.getRecordDate().equalsIgnoreCase("")) {
                    historyHolder.dateText.setText(item.getRecordDate());
                }
            }else{
                historyHolder.dateText.setText(formattedDate);
            }
            // Show Hide edit button; a row without a formatted date is judged by its record date
            // (dd/MM/yyyy).
            Date formDate = formattedDate.equalsIgnoreCase("") ? CommonUtils.parseDate(item.getRecordDate(), "dd/MM/yyyy")
                    : CommonUtils.parseDate(formattedDate,"dd MMM yyyy");

            // Only day, month and year are compared, using the default calendar. An entry dated
            // today at any hour counts as the same day, while one from late yesterday does not.
            Calendar date = Calendar.getInstance();

            Calendar date1 = Calendar.getInstance();
            // If formDate is null, setTime throws; the catch logs it, and this row gets no click
            // listeners.
            date1.setTime(formDate);

            boolean sameDay = date.get(Calendar.DAY_OF_MONTH) == date1.get(Calendar.DAY_OF_MONTH) &&
                    date.get(Calendar.MONTH) == date1.get(Calendar.MONTH) &&
                    date.get(Calendar.YEAR) == date1.get(Calendar.YEAR);

            if((sameDay) && (formType.equalsIgnoreCase("MPT") || formType.equalsIgnoreCase("GT"))) {
                CommonUtils.showViews(historyHolder.editButton);
            }else{
                CommonUtils.hideViews(historyHolder.editButton);
            }

            // The position is stored in the tag so that each listener can look up its entry. New
            // listener objects are made on every bind.
            historyHolder.container.setTag(position);
            historyHolder.container.setOnClickListener(new ShowFormClickListener(this));

            historyHolder.editButton.setTag(position);
            historyHolder.editButton.setOnClickListener(new EditFormClickListener(this));
        }catch(Exception e){
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_form_history, parent, false);
        return new HistoryAdapter.HistoryViewHolder (view);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView editButton;
        public TextView dateText;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            LinearLayout tshirtCard = itemView.findViewById(R.id.tshirt_card);
            editButton = itemView.findViewById(R.id.editButton);
            dateText = itemView.findViewById(R.id.dateText);
        }
    }
}
