// Stand-in for android-simple-tooltip's io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
// (library not served): a PopupWindow showing the text next to the anchor view, above or below it
// by the gravity, with a plain arrow character pointing at the anchor.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip implements PopupWindow.OnDismissListener {
    private final Builder builder;
    private PopupWindow popupWindow;
    private boolean dismissed = false;

    private SimpleTooltip(Builder builder) { this.builder = builder; }

    public void show() {
        if (builder.anchorView == null) throw new IllegalArgumentException("Anchor view not specified.");
        final View anchor = builder.anchorView;
        final Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        // Any gravity but TOP puts the tooltip below the anchor, while the library can also place
        // it at the START, END or CENTER of the anchor.
        boolean above = (builder.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        text.setBackgroundColor(builder.backgroundColor);
        text.setPadding(pad, pad, pad, pad);
        TextView arrow = new TextView(context);
        arrow.setText(above ? "\u25BC" : "\u25B2");
        arrow.setTextColor(builder.arrowColor);
        arrow.setGravity(Gravity.CENTER_HORIZONTAL);
        if (builder.showArrow && !above) content.addView(arrow);
        content.addView(text);
        if (builder.showArrow && above) content.addView(arrow);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.dismissOnInsideTouch) dismiss();
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.dismissOnInsideTouch) dismiss();
            }
        });

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(this);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (dismissed || anchor.getWindowToken() == null) return;
                int y = above() ? -(anchor.getHeight() + popupWindow.getContentView().getMeasuredHeight()) : 0;
                popupWindow.showAsDropDown(anchor, 0, y);
            }
        });
    }

    private boolean above() { return (builder.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP; }

    public boolean isShowing() { return popupWindow != null && popupWindow.isShowing(); }

    public void dismiss() {
        dismissed = true;
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    @Override
    public void onDismiss() { dismissed = true; }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnInsideTouch = true;
        private boolean dismissOnOutsideTouch = true;
        /**
         * transparentOverlay and overlayMatchParent are stored but never read, so this stub shows
         * no overlay behind the tooltip; the library lays an overlay over the screen and uses
         * these flags for it.
         */
        private boolean transparentOverlay = true;
        private boolean overlayMatchParent = true;
        private boolean showArrow = true;
        private int backgroundColor = Color.DKGRAY;
        private int textColor = Color.WHITE;
        private int arrowColor = Color.DKGRAY;

        public Builder(Context context) { this.context = context; }

        public Builder anchorView(View anchorView) { this.anchorView = anchorView; return this; }
        public Builder text(CharSequence text) { this.text = text; return this; }
        public Builder text(int textRes) { this.text = context.getString(textRes); return this; }
        public Builder gravity(int gravity) { this.gravity = gravity; return this; }
        public Builder dismissOnInsideTouch(boolean dismiss) { this.dismissOnInsideTouch = dismiss; return this; }
        public Builder dismissOnOutsideTouch(boolean dismiss) { this.dismissOnOutsideTouch = dismiss; return this; }
        public Builder transparentOverlay(boolean transparent) { this.transparentOverlay = transparent; return this; }
        public Builder overlayMatchParent(boolean matchParent) { this.overlayMatchParent = matchParent; return this; }
        public Builder showArrow(boolean showArrow) { this.showArrow = showArrow; return this; }
        public Builder backgroundColor(int color) { this.backgroundColor = color; return this; }
        public Builder textColor(int color) { this.textColor = color; return this; }
        public Builder arrowColor(int color) { this.arrowColor = color; return this; }

        public SimpleTooltip build() {
            if (anchorView == null) throw new IllegalArgumentException("Anchor view not specified.");
            return new SimpleTooltip(this);
        }
    }
}
