/*
 * When a history row is tapped, looks up the entry by the position tag HistoryAdapter set and
 * passes its record date and timestamp to the ShareSender with the action "showForm".
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.ydlforms.ClientCustomFormHistory;

public class ShowFormClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;

    public ShowFormClickListener(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        ClientCustomFormHistory.FormHistory item = adapter.history.get(position);

        adapter.listener.sendContact(adapter.context, item.getRecordDate(), item.getTimeStamp(),
                "showForm", "", "");
    }
}
