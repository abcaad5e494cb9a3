/*
 * Displays a read-only bottom sheet of earlier follow-ups. Each row shows the type with an
 * optional formatted date, an optional 12-hour time, an optional description and an open or closed
 * icon. The static followUpList must be assigned by the caller before the sheet creates its view,
 * because onCreateView hands that list reference to the inner FollowUpAdapter. onAttach requires
 * the parent fragment, or else the activity context, to implement the empty
 * PreviousFollowUpListener interface. FollowUpAdapter inflates one row per item, and
 * FollowUpViewHolder holds each row's text and icon views.
 */
package com.elsaro.trainerapp.view.dashboard.clients.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.FollowUp.PreviousFollowUp;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.utils.AppLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PreviousFollowUpSheet extends BottomSheetDialogFragment {

    // Views
    public TextView titleView;
    public RecyclerView recyclerView;
    // Arguments
    public static List<PreviousFollowUp> followUpList ;

    // Others
    public int screenWidth;

    // Methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // Host must implement the listener
        if (parentFragment != null) {
            PreviousFollowUpListener listener = (PreviousFollowUpListener) parentFragment;
        } else {
            PreviousFollowUpListener listener = (PreviousFollowUpListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the dialog's look comes from the given theme.
        setStyle(0, R.style.AddSetSheetTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate view
        View view = inflater.inflate(R.layout.sheet_select_list, container, false);
        // Casting views
        titleView = view.findViewById(R.id.txtScreenHeading);
        recyclerView = view.findViewById(R.id.recyclerView_id3);
        // Setting screen width
        android.util.DisplayMetrics metrics;
        // Width is taken in pixels from the default display's metrics through the application
        // context's WindowManager. getActivity() is non-null here because the fragment is attached
        // when its view is created.
        WindowManager wm = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        metrics = new android.util.DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Setting Adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // followUpList is a static field set from outside before showing; if it is null,
        // the list shows no items.
        recyclerView.setAdapter(new FollowUpAdapter(followUpList, getContext(), screenWidth));
        // Applying fonts
        CommonUtils.applyFontLight(getContext(), titleView);
        // Setting title
        titleView.setText("Previous Follow-Up");
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The interface declares no methods, so a host implements it only to pass the casts in
     * onAttach.
     */
    public interface PreviousFollowUpListener {

    }

    public class FollowUpAdapter extends RecyclerView.Adapter {

        public List<PreviousFollowUp> items;
        public Context context;


        public FollowUpAdapter(List<PreviousFollowUp> items, Context context, int screenWidth) {
            // The list reference is kept as given rather than copied into a new list.
            this.items = items;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_previous_follow_up, viewGroup, false);
            return new FollowUpViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever creates FollowUpViewHolder.
            FollowUpViewHolder holder = (FollowUpViewHolder) viewHolder;
            try {
                // Every field below comes from this item. Any unchecked exception during binding
                // is caught at the end and logged, and the row keeps whatever the later steps had
                // not yet set.
                PreviousFollowUp item = items.get(position);
                holder.titleText.setText(item.getFollowUpType());
                // The date suffix is added only when the type is non-empty. An empty type keeps
                // the raw type text set just above, even if a date exists.
                if (item.getFollowUpType()!=null && !item.getFollowUpType().equalsIgnoreCase("")){
                    if (item.getFollowUpDate()!=null && !item.getFollowUpDate().equalsIgnoreCase("")){
                        // The stored date is read with the pattern yyyy-MM-dd hh:mm:ss. It is
                        // shown as a two-digit day, short month name and four-digit year, joined
                        // to the type with " - ".
                        Date date = CommonUtils.parseDate(item.getFollowUpDate(), "yyyy-MM-dd hh:mm:ss");
                        String value = CommonUtils.formatDate(date, "dd MMM yyyy");
                        holder.titleText.setText(item.getFollowUpType()+" - "+value);
                    }else if (item.getFollowUpDate()==null || item.getFollowUpDate().equalsIgnoreCase("")){
                        holder.titleText.setText(item.getFollowUpType());
                    }
                }
                if (item.getFollowUpTime()!=null && !item.getFollowUpTime().equalsIgnoreCase("")){
                    CommonUtils.showViews(holder.timeText);
                    String time = "";
                    try {
                        // Time is stored as 24-hour HH:mm:ss and shown through hh:mm aa. For
                        // example, 14:05:00 becomes 02:05 PM, with the AM/PM text following the
                        // default locale.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                        Date date = inputFormat.parse(item.getFollowUpTime());
                        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm aa");
                        time = outputFormat.format(date);
                    } catch (ParseException e) {
                        // A time string that fails to parse leaves time empty, so the time view
                        // stays visible but blank once the value is set below.
                        e.printStackTrace();
                        holder.timeText.setText("");
                    }
                    holder.timeText.setText(time);
                }else if (item.getFollowUpTime() == null || item.getFollowUpTime().equalsIgnoreCase("")){
                    CommonUtils.hideViews(holder.timeText);
                }
                // Description visibility follows the same rule as time: shown with text when
                // non-empty, hidden when null or empty.
                if (item.getFollowUpDescription()!=null && !item.getFollowUpDescription().equalsIgnoreCase("")){
                    CommonUtils.showViews(holder.descriptionText);
                    holder.descriptionText.setText(item.getFollowUpDescription());
                }else if (item.getFollowUpDescription() == null || item.getFollowUpDescription().equalsIgnoreCase("")){
                    CommonUtils.hideViews(holder.descriptionText);
                }

                // Switching on a null status throws NullPointerException, which the outer catch
                // logs. Matching is case-sensitive, and any status other than OPEN or CLOSE leaves
                // the icon unchanged.
                switch (item.getFollowUpStatus()){
                    case "OPEN":
                        holder.statusIcon.setImageResource(R.drawable.ic_follow_up_open);
                        break;
                    case "CLOSE":
                        holder.statusIcon.setImageResource(R.drawable.ic_follow_up_closed);
                        break;
                }

            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
            return items == null ? 0 : items.size();
        }

        public class FollowUpViewHolder extends RecyclerView.ViewHolder {

            public TextView titleText,timeText,descriptionText;
            public ImageView statusIcon;

            /**
             * Looks up each row view once per holder, so binding only sets values on cached views.
             */
            public FollowUpViewHolder(View itemView) {
                super(itemView);
                CardView cardView = itemView.findViewById(R.id.mainContainer);
                statusIcon = itemView.findViewById(R.id.statusIcon_id);
                titleText = itemView.findViewById(R.id.title);
                timeText = itemView.findViewById(R.id.time);
                descriptionText = itemView.findViewById(R.id.descriptionText_id3);
            }
        }
    }

}
