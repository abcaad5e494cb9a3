package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpType;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUpTypeDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.ShareSender;

import com.elsaro.trainerapp.R;

/**
 * Lists follow-up type options; getFollowUpTypes() must be non-null or getItemCount throws.
 */
public class FollowUpTypeAdapter extends RecyclerView.Adapter {

    // Context of the application (or the activity that uses this adapter)
    public Context context;
    // Data object containing follow-up types
    public FollowUpTypeDO followUpTypes;
    // Listener to handle selection events
    public ShareSender listener;

    // Constructor to initialize the adapter with context, data, and listener
    public FollowUpTypeAdapter(Context context, FollowUpTypeDO followUpTypes, ShareSender listener) {
        this.context = context;
        this.followUpTypes = followUpTypes;
        this.listener = listener;
    }

    // Return the total number of items in the dataset
    @Override
    public int getItemCount() {
        // A null list here throws before any row is drawn; it is not guarded like the bind.
        return followUpTypes.getFollowUpTypes().size();
    }

    // Bind data to the ViewHolder for the given position
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Cast holder to custom ViewHolder class
        FollowUpTypeViewHolder followUpTypeViewHolder = (FollowUpTypeViewHolder) holder;
        try {
            // Get the follow-up type at the current position
            FollowUpType followUpType = followUpTypes.getFollowUpTypes().get(position);

            // Set the label text for the follow-up type
            followUpTypeViewHolder.typeLabel.setText(followUpType.getOptionLabel());

            // Set a tag to identify the position of the item
            followUpTypeViewHolder.container.setTag(position);

            // Set a click listener to handle item clicks
            followUpTypeViewHolder.container.setOnClickListener(new FollowUpTypeClickListener(FollowUpTypeAdapter.this));

        } catch (Exception e) {
            // Log any errors if they occur
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    // Create a new ViewHolder and inflate its layout
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for an item in the RecyclerView
        View itemView = LayoutInflater.from(context).inflate(R.layout.new_rv_workoutoption, parent, false);
        // Create and return a new FollowUpTypeViewHolder
        return new FollowUpTypeViewHolder(itemView);
    }

    // ViewHolder class to represent individual items in the RecyclerView
    public class FollowUpTypeViewHolder extends RecyclerView.ViewHolder {
        // Views to hold references for UI components in each item
        public LinearLayout container;
        public TextView typeLabel;

        // Constructor to initialize views from the layout file
        public FollowUpTypeViewHolder(View view) {
            super(view);
            // This id comes from the Jitsi SDK's R class, imported above, while the label uses the
            // app's R; the inflated layout must hold a view with that id.
            container = view.findViewById(R.id.container);
            typeLabel = view.findViewById(R.id.optionname);
        }
    }
}
