/*
 * Static helpers shared by the tests of this package: unique names, binding and finding list rows,
 * reading and finding texts in view trees, waiting for a started activity, and seeding backend
 * rows. Row lookup comes in two kinds: row binds any adapter position into a fresh holder, while
 * rowWithText only sees children the list has laid out.
 */
package com.elsaro.trainerapp.jobs.remaining;


import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.backendstub.BackendStub;
import com.elsaro.trainerapp.AppHarness;

import java.util.Map;

/** Small helpers of this package: list rows, texts, dialogs, toasts, store rows. */
final class Ui {

    /**
     * Seeded from the clock so separate runs start at different counts; unique increments it
     * before each use.
     */
    private static long counter = System.nanoTime() % 100000;

    private Ui() {
    }

    static String unique(String prefix) {
        // The counter and the base-36 clock part are joined with no space between them. With the
        // counter at 41 and nanoTime ending in 123456, "T28 Keto" becomes "T28 Keto 42" plus
        // "2n9c", giving "T28 Keto 422n9c".
        return prefix + " " + (++counter) + Long.toString(System.nanoTime() % 1000000L, 36);
    }


    /** Binds row {@code position} of the list's adapter as the list would and returns its view. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder's parent is a throwaway FrameLayout, so the returned view is a detached copy
        // that is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()),
                adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The laid-out row of the list that shows the given text somewhere, or null. */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text under root, or null. */
    static View findText(View root, String text) {
        // contentEquals compares the shown CharSequence character by character, so only an exact,
        // full match counts.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for an activity of the given type to be started and returns its intent (skips others). */
    static android.content.Intent awaitStarted(android.app.Activity from, Class<?> type) {
        android.content.Intent[] hit = new android.content.Intent[1];
        AppHarness.await(() -> {
            android.content.Intent i;
            // Every started intent is drained until one of the wanted type appears, and the others
            // are discarded. The one-slot array keeps the hit across polls of the lambda.
            while (hit[0] == null && (i = AppHarness.nextStarted(from)) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    hit[0] = i;
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** Puts a record first in a table of the backend (test data as the server holds it). */
    static Map<String, String> put(String table, Map<String, String> record) {
        BackendStub b = AppHarness.backend();
        synchronized (b) {
            // The record is inserted at index 0 under the backend's lock, so a reader scanning the
            // table meets it first.
            b.table(table).add(0, record);
        }
        return record;
    }
}
