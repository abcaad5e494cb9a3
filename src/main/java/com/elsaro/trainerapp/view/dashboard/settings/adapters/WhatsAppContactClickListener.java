/*
 * Opens a WhatsApp chat with the contact whose row was tapped. It builds a WhatsApp send link from
 * the stored number and starts a view intent for it.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import com.android.tools.r8.StringOps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;

public class WhatsAppContactClickListener implements View.OnClickListener {
  public final ContactsAdapter adapter;

  public WhatsAppContactClickListener(ContactsAdapter adapter){
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    int index = (int) view.getTag();
    YdlMembershipContactDO contact = adapter.contacts.get(index);
    // The number is appended after a fixed "+91" prefix in the phone parameter, so a stored number
    // that already holds that prefix would get it twice.
    String contactInfo = StringOps.newBuilderFrom("https://api.whatsapp.com/send?phone=+91")
        .append(contact.getConatcNo())
        .toString();
    Intent wIntent = new Intent(Intent.ACTION_VIEW);
    wIntent.setData(Uri.parse(contactInfo));
    adapter.context.startActivity(wIntent);
  }
}
