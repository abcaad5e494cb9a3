/*
 * Handles the logout confirmation dialog. The positive button signs out of Firebase, clears the
 * stored session, then goes to the sign-in screen through SettingsAdapter.openSignIn. Every other
 * button does nothing.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import android.content.DialogInterface;

import com.google.firebase.auth.FirebaseAuth;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CommonUtils;

public class LogoutDialogClickListener implements DialogInterface.OnClickListener {
  public final SettingsItemClickListener parent;

  public LogoutDialogClickListener(SettingsItemClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        FirebaseAuth.getInstance().signOut();

        AppPrefs.getInstance().resetSession();

        // Both branches navigate the same way; when chat is allowed, a progress indicator is shown
        // on the adapter's context first.
        if(AppApplication.chatAllowed) {
          CommonUtils.showProgress(parent.adapter.context);
          SettingsAdapter.openSignIn(parent.adapter);
        }else{
          SettingsAdapter.openSignIn(parent.adapter);
        }
        break;
    }
  }
}
