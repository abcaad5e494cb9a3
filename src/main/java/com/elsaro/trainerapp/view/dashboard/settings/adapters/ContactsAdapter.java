/*
 * Binds membership contacts into RecyclerView rows, each with a name and call and WhatsApp
 * buttons. Binding stores the row position in each button's tag and attaches fresh listeners that
 * hold this adapter. On a click, a listener reads the position back and looks the contact up
 * through the public contacts and context fields.
 */
package com.elsaro.trainerapp.view.dashboard.settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.fitnesscenter.YdlMembershipContactDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

import com.elsaro.trainerapp.R;

public class ContactsAdapter extends RecyclerView.Adapter {
  /**
   * The click listeners read this list directly, and its size sets the row count, so it must not
   * be null.
   */
  public List<YdlMembershipContactDO> contacts;
  public Context context;

  public ContactsAdapter(Context context, List<YdlMembershipContactDO> contacts){
    this.context = context;
    this.contacts = contacts;
  }

  @Override
  public int getItemCount() {
    return contacts.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ContactViewHolder contactHolder = ((ContactViewHolder) holder);

    // Any failure, such as a null contact, is only logged. The recycled row then keeps whatever
    // name and listeners it held from an earlier bind.
    try{
      contactHolder.nameView.setText(contacts.get(position).getPersonName());
      contactHolder.callButton.setTag(position);
      contactHolder.callButton.setOnClickListener(new CallContactClickListener(this));
      contactHolder.whatsAppButton.setTag(position);
      contactHolder.whatsAppButton.setOnClickListener(new WhatsAppContactClickListener(this));
    }catch (Exception e){
      AppLog.logError(e.getLocalizedMessage());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(context).inflate(R.layout.row_ydl_contact, parent, false);
    return new ContactViewHolder(v);
  }

  public class ContactViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public ImageView callButton;
    public ImageView whatsAppButton;

    public ContactViewHolder(View itemView) {
      super(itemView);
      LinearLayout rowLayout = itemView.findViewById(R.id.container);
      whatsAppButton = itemView.findViewById(R.id.whatsImg);
      callButton = itemView.findViewById(R.id.callImg);
      nameView = itemView.findViewById(R.id.contact_name_text);
      // Runs once per inflated row and uses the adapter's context, which is why the holder is a
      // non-static inner class.
      CommonUtils.applyFontRegular(context, nameView);
    }
  }
}
