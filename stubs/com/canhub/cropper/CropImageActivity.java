// Stand-in for com.canhub.cropper.CropImageActivity (cropper library not served): shows the image it
// was given with the crop button; the button returns that same image as the crop result, back
// cancels.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows the source image with one button; unlike the library's activity, it applies no crop, crop
 * options or saving, and hands back the source Uri as the result.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        String title = getIntent().getStringExtra(CropImage.EXTRA_TITLE);
        if (title != null && !title.isEmpty()) setTitle(title);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CropImageView cropImageView = new CropImageView(this);
        cropImageView.setImageUriAsync(source);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button cropButton = new Button(this);
        cropButton.setText(getIntent().getStringExtra(CropImage.EXTRA_BUTTON));
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra(CropImage.EXTRA_SOURCE, source);
                result.putExtra(CropImage.EXTRA_RESULT, source);
                setResult(RESULT_OK, result);
                finish();
            }
        });
        root.addView(cropButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
