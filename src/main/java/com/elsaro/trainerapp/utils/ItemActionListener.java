package com.elsaro.trainerapp.utils;

import android.view.View;

/**
 * Row callbacks an adapter hands back to its screen. Each screen uses the forms its rows need and
 * leaves the others empty.
 */
public interface ItemActionListener {

    /** A row or one of its views was picked: an id and a label or action. */
    void onItemSelected(View view, String id, String value);

    /** A row's check or switch changed. */
    void onItemChecked(View view, String id, String value, boolean checked);

    /** A row was clicked by position, with an action label and a second number. */
    void onItemPositionClick(View view, int position, String action, int value);

    /** A row's values were entered or changed: eight texts, a position and one more text. */
    void onItemUpdated(View view, String value1, String value2, String value3, String value4, String value5,
                       String value6, String value7, String value8, int position, String extra);
}
