/*
 * Every method has an empty default body, so an implementer compiles with any subset overridden,
 * and a call to a method it did not override does nothing.
 */
package com.elsaro.trainerapp.utils;

import android.view.View;

/**
 * Row-action callback that the adapters and sheets hand their taps to. Its four methods are
 * named as GymClientsFilterCallback overrides them; an implementer overrides the ones it uses.
 */
public interface ItemActionListener {

    default void onFilterApplied(View view, String name, String code) {
    }

    default void onItemToggled(View view, String tag, String value, boolean checked) {
    }

    default void onItemChosen(View view, int position, String value, int extra) {
    }

    /**
     * The String parameters carry no fixed meaning here; each caller and its implementer must
     * agree on their order.
     */
    default void onAdvancedFilter(View view, String first, String second, String third, String fourth,
            String fifth, String sixth, String seventh, String eighth, int position, String last) {
    }
}
