/*
 * Screen shown while a live session runs on an outside video service. onCreate reads liveSessionId
 * and an optional meeting link from the intent and shows the link when one is given. The end
 * button later sends the session's end time through TrainerBO and finishes the screen. Back is
 * blocked, so the session is closed through the end button rather than the back button.
 */
package com.elsaro.trainerapp.view.dashboard.videocall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO;

public class ThirdPartyVideoSessionActivity extends AppCompatActivity {

    public TextView messageView, detailView;
    public Button endButton;
    /**
     * Stays empty unless the intent carries a non-empty liveSessionId; the end button sends
     * whatever value it holds.
     */
    public String liveSessionId = "";


    public ThirdPartyVideoSessionActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_meeting_session);

        // Any exception during setup is only logged, so a failure part-way can leave the end
        // button without its listener.
        try {
            messageView = findViewById(R.id.zoom_message_view);
            detailView = findViewById(R.id.zoom_detail_view);
            endButton = findViewById(R.id.end_meeting_button);

            if (getIntent().getStringExtra("liveSessionId") != null && !getIntent().getStringExtra("liveSessionId").equalsIgnoreCase("")) {
                liveSessionId = getIntent().getStringExtra("liveSessionId");
            }


            // A null or empty videoUrl hides both text views; otherwise the link is appended to
            // the message text.
            if (getIntent().getStringExtra("videoUrl") != null &&
                    !getIntent().getStringExtra("videoUrl").equalsIgnoreCase("")) {
                CommonUtils.showViews(messageView, detailView);

                messageView.setText("Meeting Link has been sent to your selected clients, along with a notification. Please ask your clients to click on JOIN Button in your customer application.\nMeeting Link : " + getIntent().getStringExtra("videoUrl"));

            } else {
                CommonUtils.hideViews(messageView, detailView);
            }


            endButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The end time is taken at the moment of the click and sent with the session
                    // id before the screen finishes.
                    String currentDateTime = CommonUtils.currentTimestampString();
                    CommonUtils.showMessageToast(ThirdPartyVideoSessionActivity.this, "Video call has ended");
                    TrainerBO bo = new TrainerBO(ThirdPartyVideoSessionActivity.this);

                    bo.endLiveSession(liveSessionId, currentDateTime);
                    finish();
                }
            });


        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());

        }

    }

    /**
     * Left empty so the back button cannot close the session screen.
     */
    @Override
    public void onBackPressed() {
        //do nothing


    }

    /**
     * Back is consumed after being passed to the superclass; every other key returns false without
     * reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                super.onKeyDown(keyCode, event);
                return true;
        }
        return false;
    }
}
