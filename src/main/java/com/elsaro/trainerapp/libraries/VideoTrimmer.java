/*
 * Lets the user trim a video with the K4LVideoTrimmer view and returns the result to the starting
 * activity. It reads the source path and a length limit in seconds from the intent, and the
 * trimmer's callbacks getResult and cancelAction end the activity with RESULT_OK plus the new
 * path, or with RESULT_CANCELED.
 */
package com.elsaro.trainerapp.libraries;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.utils.CommonUtils;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

public class VideoTrimmer extends AppCompatActivity implements life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener {

    public static final int DEFAULT_OFFSET = 0;
    public K4LVideoTrimmer videoTrimmer;
    public TextView durationText,headerText;
    public String videoPath = "";
    public int maxSeconds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        videoTrimmer = findViewById(R.id.timeLine);
        LinearLayout trimmingView = findViewById(R.id.actionView);
        durationText = findViewById(R.id.durationText);
        headerText = findViewById(R.id.headerText);
        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        // Defaults to 60 seconds when the caller passes no limit.
        maxSeconds = getIntent().getIntExtra("VIDEO_SECONDS",60);
        // Counts whole minutes only: 90 seconds shows "1 minute", and 120 shows "2 minutes".
        int minutes = maxSeconds / 60;
        String plural = minutes > 1 ? "s" : "";
        durationText.setText("* Video can be maximum of " + minutes + " minute" + plural);
        videoTrimmer.setMaxDuration(maxSeconds);
        videoTrimmer.setOnTrimVideoListener(this);
        if (videoTrimmer != null) {
            videoTrimmer.setVideoURI(Uri.parse(videoPath));
        }
        CommonUtils.applyFontLight(this, headerText);
        CommonUtils.applyFontMedium(this, durationText);
    }

    /**
     * Hands the trimmed file back to the caller under VIDEO_PATH.
     */
    @Override
    public void getResult(Uri uri) {
        Intent data = new Intent();
        data.putExtra("VIDEO_PATH", uri.getPath());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void cancelAction() {
        // Cancelling returns no data Intent, so the caller gets no VIDEO_PATH.
        setResult(RESULT_CANCELED);
        finish();
    }
}
