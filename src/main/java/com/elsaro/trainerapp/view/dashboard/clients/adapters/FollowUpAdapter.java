package com.elsaro.trainerapp.view.dashboard.clients.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.FollowUp.FollowUp;
import com.elsaro.trainerapp.model.trainer.FollowUp.PreviousFollowUp;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds follow-ups in two layouts: "Home" shows name, date and time, while other screens show a
 * response icon and put the time in the name field.
 */
public class FollowUpAdapter extends RecyclerView.Adapter {

    public FollowUpCallback callback; // Callback interface for handling follow-up interactions
    public final Context context; // Context used for inflating, loading images and starting activities
    public final List<FollowUp> followUps; // List of follow-ups to be displayed
    public int maxWidth = 0; // Base width from which the card width is derived
    /**
     * Static, so every instance shares it and it holds the value from the last adapter built;
     * each adapter lays out its items from its own copy below.
     */
    public static String screenName = ""; // Name of the screen that decides how items are displayed
    private final String layoutScreenName; // Screen name this adapter was built for
    public boolean useMargins = false; // Flag to apply margins between items

    // Constructor to initialize the adapter
    public FollowUpAdapter(List<FollowUp> followUps, Context context, String iconChar,
                           FollowUpCallback callback, int maxWidth, boolean useMargins, String screenName) {
        this.followUps = followUps;
        this.context = context;
        this.callback = callback;
        this.maxWidth = maxWidth;
        this.useMargins = useMargins;
        this.screenName = screenName;
        this.layoutScreenName = screenName;
    }

    @Override
    public int getItemCount() {
        return followUps.size(); // Returns the total number of items
    }

    // Binds data to each view holder based on its position
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FollowUpViewHolder followUpViewHolder = (FollowUpViewHolder) holder;
        try {
            // Get the follow-up object at the current position
            final FollowUp followUp = followUps.get(position);

            // Card width is 85% of the base width
            int width = maxWidth;
            // Integer division happens first, so 15% is taken of whole hundreds: base 1080 gives
            // 1080 - 10*15 = 930, and any base under 100 stays at full width.
            int adjustedwidth = width - (int) ((width / 100) * 15);

            // Apply the width and margins if there are multiple follow-ups
            if (followUps.size() > 1 && useMargins) {
                // Only set when several cards share the list with margins on; otherwise a recycled
                // holder can keep width and margins set by an earlier bind.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adjustedwidth, ViewGroup.LayoutParams.MATCH_PARENT);
                // Margins are raw pixels, not dp, so the gap shrinks on dense screens.
                layoutParams.setMargins(16, 16, 16, 16);
                followUpViewHolder.cardView.setLayoutParams(layoutParams);
            }

            // Handle different screen types
            if ("Home".equals(layoutScreenName)) {
                // Hide view history button for Home screen
                CommonUtils.hideViews(followUpViewHolder.historyButton);

                // Load and display the customer image
                if (followUp.getCustomerImage() != null &&
                        !followUp.getCustomerImage().equalsIgnoreCase("") &&
                        !followUp.getCustomerImage().equalsIgnoreCase("https://www.media-host.example/static/")) {
                    CommonUtils.loadCircleImage(context, followUpViewHolder.customerImage, followUp.getCustomerImage());
                } else {
                    followUpViewHolder.customerImage.setImageResource(R.drawable.ic_defaultprofilepic);
                }

                // Display the customer's name if available
                if (followUp.getCustomerName() != null && !followUp.getCustomerName().equalsIgnoreCase("")) {
                    CommonUtils.showViews(followUpViewHolder.nameText);
                    followUpViewHolder.nameText.setText(followUp.getCustomerName());
                } else {
                    CommonUtils.hideViews(followUpViewHolder.nameText);
                }

                // Display the follow-up type if available
                if (followUp.getFollowUpType() != null && !followUp.getFollowUpType().equalsIgnoreCase("")) {
                    CommonUtils.showViews(followUpViewHolder.typeText);
                    followUpViewHolder.typeText.setText(followUp.getFollowUpType());
                } else {
                    CommonUtils.hideViews(followUpViewHolder.typeText);
                }

                // Display the follow-up date if available
                if (followUp.getFollowUpDate() != null && !followUp.getFollowUpDate().equalsIgnoreCase("")) {
                    // The pattern uses 12-hour "hh" for input, so an hour such as 13 parses only
                    // because SimpleDateFormat is lenient by default.
                    Date date = CommonUtils.parseDate(followUp.getFollowUpDate(), "yyyy-MM-dd hh:mm:ss");
                    String formattedDate = CommonUtils.formatDate(date, "dd MMM yyyy");
                    CommonUtils.showViews(followUpViewHolder.dateText);
                    followUpViewHolder.dateText.setText(formattedDate);
                } else {
                    CommonUtils.hideViews(followUpViewHolder.dateText);
                }

                // Display the follow-up time if available
                if (followUp.getFollowUpTime() != null && !followUp.getFollowUpTime().equalsIgnoreCase("")) {
                    CommonUtils.showViews(followUpViewHolder.timeText);
                    String formattedTime = "";
                    SimpleDateFormat inputFormat = null, outputFormat = null;
                    try {
                        inputFormat = new SimpleDateFormat("HH:mm:ss");
                        Date parsedTime = inputFormat.parse(followUp.getFollowUpTime());
                        outputFormat = new SimpleDateFormat("hh:mm aa");
                        formattedTime = outputFormat.format(parsedTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // Cleared on failure, but the setText below still runs with the empty
                        // string, so a bad time shows a blank visible field.
                        followUpViewHolder.timeText.setText("");
                    }
                    followUpViewHolder.timeText.setText(formattedTime);
                } else {
                    CommonUtils.hideViews(followUpViewHolder.timeText);
                }
            } else {
                // Hide date and time for other screens
                CommonUtils.hideViews(followUpViewHolder.dateText, followUpViewHolder.timeText);

                // Set customer image based on follow-up response
                switch (followUp.getFollowUpResponse() == null ? "" : followUp.getFollowUpResponse()) {
                    case "OPEN":
                        // Responses other than OPEN and CLOSE leave the image from the previous
                        // bind in place.
                        followUpViewHolder.customerImage.setImageResource(R.drawable.ic_open);
                        break;
                    case "CLOSE":
                        followUpViewHolder.customerImage.setImageResource(R.drawable.ic_close);
                        break;
                }

                // Display the follow-up type and date in one line
                SpannableStringBuilder followupTypeDate = new SpannableStringBuilder();
                // The date is added only after a non-empty type, so a date alone gives an empty
                // line.
                if (followUp.getFollowUpType() != null && !followUp.getFollowUpType().equalsIgnoreCase("")) {
                    followupTypeDate.append(followUp.getFollowUpType());
                    if (followUp.getFollowUpDate() != null && !followUp.getFollowUpDate().equalsIgnoreCase("")) {
                        followupTypeDate.append(" - " + CommonUtils.formatDate(CommonUtils.parseDate(followUp.getFollowUpDate(),
                                "yyyy-MM-dd hh:mm:ss"), "dd MMM yyyy"));
                    }
                }
                followUpViewHolder.typeText.setText(followupTypeDate);

                // Display the follow-up time if available
                if (followUp.getFollowUpTime() != null && !followUp.getFollowUpTime().equalsIgnoreCase("")) {
                    // On non-Home screens the name field shows the formatted time instead of the
                    // customer name.
                    CommonUtils.showViews(followUpViewHolder.nameText);
                    String formattedTime = "";
                    SimpleDateFormat inputFormat = null, outputFormat = null;
                    try {
                        inputFormat = new SimpleDateFormat("HH:mm:ss");
                        Date parsedTime = inputFormat.parse(followUp.getFollowUpTime());
                        outputFormat = new SimpleDateFormat("hh:mm aa");
                        formattedTime = outputFormat.format(parsedTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        followUpViewHolder.nameText.setText("");
                    }
                    followUpViewHolder.nameText.setText(formattedTime);
                } else {
                    CommonUtils.hideViews(followUpViewHolder.nameText);
                }

                // Show view history button if previous follow-ups exist
                if (followUp.getPreviousFollowUps() != null && followUp.getPreviousFollowUps().size() > 0) {
                    CommonUtils.showViews(followUpViewHolder.historyButton);
                } else {
                    CommonUtils.hideViews(followUpViewHolder.historyButton);
                }
            }

            // Display follow-up description if available
            if (followUp.getFollowUpDescription() != null && !followUp.getFollowUpDescription().equalsIgnoreCase("")) {
                CommonUtils.showViews(followUpViewHolder.descriptionText);
                followUpViewHolder.descriptionText.setText(followUp.getFollowUpDescription());
            } else {
                CommonUtils.hideViews(followUpViewHolder.descriptionText);
            }

            // Display follow-up response if available
            if (followUp.getFollowUpResponse() != null && !followUp.getFollowUpResponse().equalsIgnoreCase("")) {
                CommonUtils.showViews(followUpViewHolder.responseText);
                followUpViewHolder.responseText.setText(followUp.getFollowUpResponse());
            } else {
                CommonUtils.hideViews(followUpViewHolder.responseText);
            }

            // Set the status indicator color based on follow-up status
            if (followUp.getFollowUpStatus() != null && !followUp.getFollowUpStatus().equalsIgnoreCase("")) {

                CommonUtils.showViews(followUpViewHolder.statusIndicator);
                // Only an exact "OPEN" gets the empty colour; any other non-empty status gets the
                // filled one.
                if (followUp.getFollowUpStatus().equals("OPEN")) {
                    followUpViewHolder.statusIndicator.setBackgroundTintList(
                            androidx.core.content.ContextCompat.getColorStateList(context, R.color.empty_progress_color));
                } else {
                    followUpViewHolder.statusIndicator.setBackgroundTintList(
                            androidx.core.content.ContextCompat.getColorStateList(context, R.color.filled_progress_color));
                }
            } else {
                CommonUtils.hideViews(followUpViewHolder.statusIndicator);
            }

            // Set up click listeners for various buttons and icons
            followUpViewHolder.historyButton.setTag(position);
            followUpViewHolder.historyButton.setOnClickListener(new FollowUpClickListener(FollowUpAdapter.this));

            followUpViewHolder.menuIcon.setTag(position);
            followUpViewHolder.menuIcon.setOnClickListener(new FollowUpMenuClickListener(FollowUpAdapter.this, followUpViewHolder));

            followUpViewHolder.callIcon.setTag(position);
            followUpViewHolder.callIcon.setOnClickListener(new CallClickListener(FollowUpAdapter.this));

            followUpViewHolder.whatsAppIcon.setTag(position);
            followUpViewHolder.whatsAppIcon.setOnClickListener(new WhatsAppClickListener(FollowUpAdapter.this));

            followUpViewHolder.rescheduleButton.setTag(position);
            followUpViewHolder.rescheduleButton.setOnClickListener(new RescheduleClickListener(FollowUpAdapter.this));

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage()); // Log any errors
        }
    }

    // Creates a new view holder for the RecyclerView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the item view for the RecyclerView
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_rv_followup_item, parent, false);

        // Initialize and return the view holder for the item view
        return new FollowUpViewHolder(itemView);
    }

    // Interface for handling follow-up interactions
    public interface FollowUpCallback {
        void onFollowUpSelected(Context context, String title, String task, int position);

        void onPreviousFollowUpsRequested(Context context, List<PreviousFollowUp> previousFollowUps);
    }
}
