/*
 * Keeps the padding and margin values set through the annotated setters, then combines them with
 * values from a config object for the edges it lists. Each setter stores its number (or NaN) in A
 * for paddings or B for margins and raises the dirty flag C. d stores a new config in z and
 * recomputes at once, while g recomputes only when C is set. The recomputation O resolves each
 * edge from its own, per-axis or all value, runs it through u.f, adds z.a's value for the edges in
 * z.c, and writes the four sums through H when z.b is j.PADDING, or through F otherwise.
 */
package com.th3rdwave.safeareacontext;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.r;
import com.facebook.react.uimanager.u;
import com.facebook.react.uimanager.z2;

public class k extends com.facebook.react.uimanager.k {

    /**
     * Last config received by d. While it is null, O does nothing.
     */
    public i z;
    /**
     * Dirty flag. Either setter sets it, and it is cleared whenever O runs through d or g.
     */
    public boolean C = false;
    /**
     * Raw padding values by edge index, NaN where unset or not a number.
     */
    public float[] A = new float[z2.b.length];
    /**
     * Raw margin values, kept the same way as A.
     */
    public float[] B = new float[z2.b.length];

    public k() {
        // NaN rather than 0 lets O tell an unset edge from an explicit zero.
        for (int i = 0; i < z2.b.length; i++) {
            A[i] = Float.NaN;
            B[i] = Float.NaN;
        }
    }

    // Edge indices: 0 left, 1 top, 2 right, 3 bottom, 6 horizontal, 7 vertical, 8 all.
    public final void O() {
        if (z == null) {
            return;
        }

        // Only the array matching the current mode is read, and the other mode's values are
        // ignored here.
        float[] edges = z.b == j.PADDING ? A : B;

        float horizontalEdgesDefaultSpacing = 0;
        float verticalEdgesDefaultSpacing = 0;

        // Each edge is resolved from its own value first, then the vertical or horizontal value,
        // then the all value, then 0. Example: all 10, vertical 4, top unset and left 2 give top
        // 4, bottom 4, left 2 and right 10.
        if (!Float.isNaN(edges[8])) {
            horizontalEdgesDefaultSpacing = edges[8];
            verticalEdgesDefaultSpacing = edges[8];
        }

        float leftPadding;
        float topPadding;
        float rightPadding;
        float bottomPadding;

        if (!Float.isNaN(edges[7])) {
            verticalEdgesDefaultSpacing = edges[7];
        }
        if (!Float.isNaN(edges[6])) {
            horizontalEdgesDefaultSpacing = edges[6];
        }

        if (!Float.isNaN(edges[1])) {
            topPadding = edges[1];
        } else {
            topPadding = verticalEdgesDefaultSpacing;
        }
        if (!Float.isNaN(edges[2])) {
            rightPadding = edges[2];
        } else {
            rightPadding = horizontalEdgesDefaultSpacing;
        }
        if (!Float.isNaN(edges[3])) {
            bottomPadding = edges[3];
        } else {
            bottomPadding = verticalEdgesDefaultSpacing;
        }
        if (!Float.isNaN(edges[0])) {
            leftPadding = edges[0];
        } else {
            leftPadding = horizontalEdgesDefaultSpacing;
        }

        // u.f is applied to the resolved values before the config's values are added, not to the
        // sum.
        leftPadding = u.f(leftPadding);
        topPadding = u.f(topPadding);
        rightPadding = u.f(rightPadding);
        bottomPadding = u.f(bottomPadding);

        // Edges not listed in z.c add 0.
        float topInsets = 0, rightInsets = 0, bottomInsets = 0, leftInsets = 0;

        if (z.c.contains(h.TOP)) {
            topInsets = z.a.a;
        }
        if (z.c.contains(h.RIGHT)) {
            rightInsets = z.a.b;
        }
        if (z.c.contains(h.BOTTOM)) {
            bottomInsets = z.a.c;
        }
        if (z.c.contains(h.LEFT)) {
            leftInsets = z.a.d;
        }

        // The choice between H and F matches the array chosen at the top, so paddings and margins
        // never mix.
        if (z.b == j.PADDING) {
            H(1, topInsets + topPadding);
            H(2, rightInsets + rightPadding);
            H(3, bottomInsets + bottomPadding);
            H(0, leftInsets + leftPadding);
        } else {
            F(1, topInsets + topPadding);
            F(2, rightInsets + rightPadding);
            F(3, bottomInsets + bottomPadding);
            F(0, leftInsets + leftPadding);
        }
    }

    @Override
    public void d(Object data) {
        // Any other data is ignored and leaves the current config and flag as they were.
        if (!(data instanceof i)) {
            return;
        }

        i newSafeAreaConfig = (i) data;
        if (z != null) {
            j currentSafeAreaMode = z.b;
            j newSafeAreaMode = newSafeAreaConfig.b;

            // switch to previous padding/margin overrides
            if (currentSafeAreaMode != newSafeAreaMode) {
                if (currentSafeAreaMode == j.PADDING) {
                    H(1, A[1]);
                    H(2, A[2]);
                    H(3, A[3]);
                    H(0, A[0]);

                } else {
                    F(1, B[1]);
                    F(2, B[2]);
                    F(3, B[3]);
                    F(0, B[0]);
                }
            }
        }
        z = newSafeAreaConfig;
        // O runs straight away, so any pending dirty state is covered here.
        C = false;
        O();
    }

    @Override
    public void g(r uiViewOperationQueue) {
        // Recomputes only if a setter has run since the last O.
        if (C) {
            C = false;
            O();
        }
    }

    @Override
    @com.facebook.react.uimanager.annotations.b(names = {"margin", "marginVertical", "marginHorizontal",
            "marginStart", "marginEnd", "marginTop",
            "marginBottom", "marginLeft", "marginRight"})
    public void setMargins(int index, Dynamic margin) {
        // A non-number value, such as null, is stored as NaN so that O falls back to the next
        // level. super still receives the raw value.
        B[z2.b[index]] =
                margin.getType() == ReadableType.Number ? (float) margin.asDouble() : Float.NaN;
        super.setMargins(index, margin);
        // Marks the node for recomputation on the next g call.
        C = true;
    }

    @Override
    @com.facebook.react.uimanager.annotations.b(names = {"padding", "paddingVertical", "paddingHorizontal",
            "paddingStart", "paddingEnd", "paddingTop",
            "paddingBottom", "paddingLeft", "paddingRight"})
    public void setPaddings(int index, Dynamic padding) {
        // Handled the same way as setMargins, but stored in A.
        A[z2.b[index]] =
                padding.getType() == ReadableType.Number ? (float) padding.asDouble() : Float.NaN;
        super.setPaddings(index, padding);
        C = true;
    }
}
