/*
 * Opens the phone dialer with the number of the contact whose row was tapped. The row position
 * comes from the tag that ContactsAdapter stored on the call button.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import com.android.tools.r8.StringOps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;

public class CallContactClickListener implements View.OnClickListener{
  public final ContactsAdapter adapter;

  public CallContactClickListener(ContactsAdapter adapter){
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    // The tag holds the boxed Integer set during binding, and the cast unboxes it to index the
    // adapter's shared contacts list.
    int index = (int) view.getTag();
    YdlMembershipContactDO contact = adapter.contacts.get(index);
    // builds "tel:<number>"
    Intent intent = new Intent(Intent.ACTION_DIAL,
        Uri.parse(StringOps.newBuilderFrom("tel:")
            .append(contact.getConatcNo())
            .toString()));
    adapter.context.startActivity(intent) ;
  }
}
