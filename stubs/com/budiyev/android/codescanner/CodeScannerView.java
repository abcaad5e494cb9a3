// Stand-in for code-scanner's com.budiyev.android.codescanner.CodeScannerView (library not served):
// the area where the camera preview would be, with a line telling whether it runs.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CodeScannerView extends FrameLayout {
    private final TextView status;

    public CodeScannerView(Context context) { this(context, null); }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPreviewActive(false);
    }

    void setPreviewActive(boolean active) {
        status.setText(active ? "Camera preview: point the camera at a code" : "Camera preview stopped: tap to start");
    }
}
