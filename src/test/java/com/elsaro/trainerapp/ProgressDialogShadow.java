/*
 * Replaces Robolectric's ProgressDialog.show so the progress dialog still opens but leaves
 * Robolectric's latest-dialog and latest-alert records as they were before. Tests that read the
 * latest dialog therefore keep seeing the last dialog other code showed.
 */
package com.elsaro.trainerapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's "Please wait..." shows while a call runs and closes with its answer; it is never the
 * dialog that a test answers. Shown, it leaves the latest dialog and alert as they were, so that a
 * late answer's progress can't stand in for the dialog a tap opened (CI, ExercisesTest: the
 * check-out's confirm was never pressed). Named in robolectric.properties.
 */
@Implements(ProgressDialog.class)
public class ProgressDialogShadow extends ShadowProgressDialog {

    @Implementation
    @Override
    public void show() {
        // Read before super.show, because that call records the progress dialog as the latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        super.show();
        // The setter takes a shadow, so the saved dialog is turned back into one; null is restored
        // as null.
        ShadowDialog.setLatestDialog(dialog == null ? null : Shadow.extract(dialog));
        // The latest alert is restored through reflection on Robolectric's private static field,
        // so this name must match that field.
        ReflectionHelpers.setStaticField(ShadowAlertDialog.class, "latestAlertDialog",
                alert == null ? null : Shadow.extract(alert));
    }
}
