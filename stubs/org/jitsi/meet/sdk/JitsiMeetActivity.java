// Stand-in for Jitsi Meet SDK's org.jitsi.meet.sdk.JitsiMeetActivity (library not served): no video
// call is made; the screen shows the conference joined (server, room, subject, user) and a hang-up
// button that leaves it, which calls onConferenceTerminated as the SDK does when a call ends.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class JitsiMeetActivity extends AppCompatActivity {
    protected static final String TAG = JitsiMeetActivity.class.getSimpleName();
    public static final String ACTION_JITSI_MEET_CONFERENCE = "org.jitsi.meet.CONFERENCE";
    public static final String JITSI_MEET_CONFERENCE_OPTIONS = "JitsiMeetConferenceOptions";

    private TextView conferenceText;
    private JitsiMeetConferenceOptions current;

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        Intent intent = new Intent(context, JitsiMeetActivity.class);
        intent.setAction(ACTION_JITSI_MEET_CONFERENCE);
        intent.putExtra(JITSI_MEET_CONFERENCE_OPTIONS, options);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launch(Context context, String url) {
        launch(context, new JitsiMeetConferenceOptions.Builder().setRoom(url).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        conferenceText = new TextView(this);
        root.addView(conferenceText);
        Button hangUp = new Button(this);
        hangUp.setText("Hang up");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { leave(); }
        });
        root.addView(hangUp);
        setContentView(root);
        initialize();
    }

    /** Joins the conference of the launch intent. */
    protected void initialize() {
        JitsiMeetConferenceOptions options = getIntent().getParcelableExtra(JITSI_MEET_CONFERENCE_OPTIONS);
        if (options != null) join(options);
    }

    public void join(String url) { join(new JitsiMeetConferenceOptions.Builder().setRoom(url).build()); }

    public void join(JitsiMeetConferenceOptions options) {
        current = options.withDefaults(JitsiMeet.getDefaultConferenceOptions());
        HashMap<String, Object> data = new HashMap<>();
        data.put("url", url(current));
        // Both callbacks run at once, in order, on the calling thread; in the SDK they follow
        // events from the real conference and arrive later.
        onConferenceWillJoin(data);
        StringBuilder text = new StringBuilder("Conference ").append(url(current));
        if (current.getSubject() != null) text.append("\n").append(current.getSubject());
        if (current.getUserInfo() != null && current.getUserInfo().getDisplayName() != null)
            text.append("\nJoined as ").append(current.getUserInfo().getDisplayName());
        if (conferenceText != null) conferenceText.setText(text);
        onConferenceJoined(data);
    }

    public void leave() {
        if (current == null) return;
        HashMap<String, Object> data = new HashMap<>();
        data.put("url", url(current));
        current = null;
        // Termination is reported at once here, whereas in the SDK leaving hangs up the call and
        // onConferenceTerminated comes later from the conference's event.
        onConferenceTerminated(data);
    }

    private static String url(JitsiMeetConferenceOptions o) {
        String room = o.getRoom() == null ? "" : o.getRoom();
        if (room.startsWith("http://") || room.startsWith("https://") || o.getServerURL() == null) return room;
        return o.getServerURL() + "/" + room;
    }

    protected void onConferenceWillJoin(HashMap<String, Object> extraData) { }

    protected void onConferenceJoined(HashMap<String, Object> extraData) { }

    protected void onConferenceTerminated(HashMap<String, Object> extraData) { finish(); }
}
