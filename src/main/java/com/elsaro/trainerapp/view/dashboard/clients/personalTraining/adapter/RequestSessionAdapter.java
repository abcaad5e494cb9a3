/*
 * Shows a list of personal-training session requests, each with a title, description, request time
 * and a status button. Binding fills the optional texts and picks the button's label and colour
 * from the request's no-show flag and status. It also attaches a NoShowClickListener for that
 * position. That listener and RejectDialogClickListener read requests, context and actionListener
 * from this adapter. This is how a confirmed rejection reaches the ItemActionListener supplied by
 * the host.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining.adapter;

import static com.elsaro.trainerapp.utils.AppLog.logError;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontBold;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontLight;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontMedium;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontRegular;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.clients.personalTraining.RequestSessionListDO;
import com.elsaro.trainerapp.utils.ItemActionListener;

import java.util.List;

public class RequestSessionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * RejectDialogClickListener reads this list by position, so it must keep the same order until
     * a confirmation is accepted.
     */
    public List<RequestSessionListDO.PTRequest> requests;
    /**
     * Receives the "REJECT" action together with the tapped view and the session id.
     */
    public ItemActionListener actionListener;

    public RequestSessionAdapter(Context context, List<RequestSessionListDO.PTRequest> requests, ItemActionListener actionListener) {
        this.context = context;
        this.requests = requests;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only RequestViewHolder instances. A
        // failure while binding is logged and the row stays partly bound.
        RequestViewHolder viewHolder = (RequestViewHolder) holder;
        try {
            RequestSessionListDO.PTRequest current = requests.get(position);
            // Each optional text is set and made visible when it is non-blank after trimming,
            // otherwise it is hidden. This way a reused row does not keep an older request's
            // value.
            if (current.getTitle() != null && !current.getTitle().trim().equalsIgnoreCase("")) {
                viewHolder.titleText.setText(current.getTitle());
                viewHolder.titleText.setVisibility(View.VISIBLE);
            } else
                hideViews(viewHolder.titleText);
            if (current.getDescription() != null && !current.getDescription().trim().equalsIgnoreCase("")) {
                viewHolder.descriptionText.setText(current.getDescription());
                viewHolder.descriptionText.setVisibility(View.VISIBLE);
            } else
                hideViews(viewHolder.descriptionText);
            if (current.getRequestTime() != null && !current.getRequestTime().trim().equalsIgnoreCase("")) {
                viewHolder.requestTimeText.setText(current.getRequestTime());
                viewHolder.requestTimeText.setVisibility(View.VISIBLE);
            } else
                hideViews(viewHolder.requestTimeText);

            // set request status
            if (current.getNoshowButton().equalsIgnoreCase("1")) {
                // Reached when the no-show flag is "1", whatever the status. Otherwise the trimmed
                // status decides: Accepted shows Recorded in green, and Cancelled shows No Show in
                // red. Only a No Show label makes the button open the reject dialog.
                viewHolder.statusButton.setText("No Show");
                viewHolder.statusButton.setBackgroundColor(ContextCompat.getColor(context, R.color.redColor));
            } else if (current.getRequestStatus() != null && current.getRequestStatus().trim().equalsIgnoreCase("Accepted")) {
                viewHolder.statusButton.setText("Recorded");
                viewHolder.statusButton.setBackgroundColor(ContextCompat.getColor(context, R.color.greenColor));
            } else if (current.getRequestStatus() != null && current.getRequestStatus().trim().equalsIgnoreCase("Cancelled")) {
                viewHolder.statusButton.setText("No Show");
                viewHolder.statusButton.setBackgroundColor(ContextCompat.getColor(context, R.color.redColor));
            } else {
                // This fallback also covers a null or unrecognised status.
                viewHolder.statusButton.setText("Requested");
                viewHolder.statusButton.setBackgroundColor(ContextCompat.getColor(context, R.color.greenColor));
            }
            // Each bind sets a new listener with this row's position, replacing the one from the
            // row's earlier use.
            viewHolder.statusButton.setOnClickListener(new NoShowClickListener(this, viewHolder, position));
            // extraView is hidden on every row.
            hideViews(viewHolder.extraView);
        } catch (Exception exception) {
            logError(exception.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.card_session_request_item, parent, false);
        return new RequestViewHolder(itemView);
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, descriptionText, requestTimeText, statusButton, extraView;

        public RequestViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout container = itemView.findViewById(R.id.container);
            titleText = itemView.findViewById(R.id.titleText);
            descriptionText = itemView.findViewById(R.id.descriptionText);
            // The request time is shown in the view whose id is recordTimeText.
            requestTimeText = itemView.findViewById(R.id.recordTimeText);
            statusButton = itemView.findViewById(R.id.statusButton);
            extraView = itemView.findViewById(R.id.extraView);

            applyFontLight(context, titleText);
            applyFontRegular(context, descriptionText);
            applyFontBold(context, extraView, statusButton);
            applyFontMedium(context, requestTimeText);
        }
    }
}
