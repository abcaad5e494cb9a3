package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;

/**
 * Holds the views of one follow-up card; FollowUpAdapter decides which of them are shown for each
 * screen.
 */
public class FollowUpViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView; // CardView to display the follow-up item
    public View statusIndicator; // View to indicate the status of the follow-up (e.g., open or closed)
    public ImageView callIcon, whatsAppIcon, menuIcon, customerImage; // Icons for calling, messaging and the menu, plus the customer image
    public TextView typeText, nameText, descriptionText, dateText, timeText, responseText;
    public TextView rescheduleButton, historyButton; // Buttons for rescheduling the follow-up and viewing history

    // Constructor to initialize the view holder with the provided view
    public FollowUpViewHolder(View view) {
        super(view);
        // Initialize the views from the provided view
        cardView = view.findViewById(R.id.card_view);
        statusIndicator = view.findViewById(R.id.status_indicator);
        menuIcon = view.findViewById(R.id.icon_menu);
        customerImage = view.findViewById(R.id.customer_image);
        callIcon = view.findViewById(R.id.icon_call);
        whatsAppIcon = view.findViewById(R.id.icon_whatsapp);
        // These two layouts are looked up but kept only as locals, so the adapter cannot reach
        // them.
        LinearLayout layoutReschedule = view.findViewById(R.id.layout_rescheduleaction);
        LinearLayout layoutpreviousfollowups = view.findViewById(R.id.layout_previousfollowups);
        // Every lookup depends on the ids in new_rv_followup_item; an id missing from that layout
        // leaves its field null, and the adapter's bind catch then swallows the crash.
        responseText = view.findViewById(R.id.response_chip);

        typeText = view.findViewById(R.id.followup_type);
        nameText = view.findViewById(R.id.client_name);
        descriptionText = view.findViewById(R.id.followup_description);
        dateText = view.findViewById(R.id.followup_date);
        timeText = view.findViewById(R.id.followup_time);
        rescheduleButton = view.findViewById(R.id.button_reschedule);
        historyButton = view.findViewById(R.id.button_viewhistory);
    }
}
