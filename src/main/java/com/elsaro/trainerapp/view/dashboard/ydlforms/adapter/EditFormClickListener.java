/*
 * When a history row's edit button is clicked, sends that entry's record date and timestamp to the
 * adapter's ShareSender with the action "editForm". The entry is found through the position tag
 * set at bind.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms.adapter;

import android.view.View;

import com.elsaro.trainerapp.model.ydlforms.ClientCustomFormHistory;

public class EditFormClickListener implements View.OnClickListener {
        public final HistoryAdapter adapter;

        public EditFormClickListener(HistoryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            ClientCustomFormHistory.FormHistory item = adapter.history.get(position);

            adapter.listener.sendContact(adapter.context, item.getRecordDate(), item.getTimeStamp(),
                    "editForm", "", "");
        }
    }
