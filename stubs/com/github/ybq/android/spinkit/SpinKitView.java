// Stand-in for Android-SpinKit's com.github.ybq.android.spinkit.SpinKitView (library not served): the
// platform's indeterminate spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) { this(context, null); }

    public SpinKitView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.progressBarStyle); }

    /**
     * SpinKit style and colour attributes are ignored here, and the plain platform spinner is
     * drawn instead of the library's animations.
     */
    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
