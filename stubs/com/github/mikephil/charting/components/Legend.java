// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.components.Legend (library not served).
package com.github.mikephil.charting.components;

/**
 * Has no options beyond those of ComponentBase here, unlike the library's legend with its
 * position, form and entry settings.
 */
public class Legend extends ComponentBase {
}
