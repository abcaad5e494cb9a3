/*
 * Full-screen viewer for one image whose address arrives in the url extra. The image is shown in a
 * TouchImageView so the user can pinch-zoom and pan, and the back button finishes the activity.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ortiz.touchview.TouchImageView;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import com.elsaro.trainerapp.R;

public class ZoomImageActivity extends AppCompatActivity {
  public TouchImageView imageView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On live builds, FLAG_SECURE keeps the image out of screenshots and the recent-apps preview.
    if (AppApplication.isLiveBuild) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    setContentView(R.layout.activity_zoom_image);
    // A failure while finding views or starting the load is logged, and the activity stays open,
    // possibly without an image.
    try {
      RelativeLayout container = findViewById(R.id.container);
      imageView = findViewById(R.id.imageView);
      View backButton = findViewById(R.id.backButton);
      backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });

      // A missing extra yields null, which is passed straight to CommonUtils.loadImage.
      String url = getIntent().getStringExtra("url");
      CommonUtils.loadImage(ZoomImageActivity.this, imageView, url);

    } catch (Exception e) {
      AppLog.logError(e.getLocalizedMessage());
    }
  }
}
