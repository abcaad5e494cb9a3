/*
 * Shows a bottom sheet that lists video quality options and reports the chosen one to the host.
 * onAttach resolves the host as the QualityListener, taking the parent fragment first.
 * onCreateView fills a RecyclerView from the static qualityOptions list through the inner adapter.
 * Each row stores its position as its view tag. VideoQualityClickListener reads that tag to find
 * the option, passes its value to the listener through the adapter's sheet reference, and
 * dismisses the sheet.
 */
package com.elsaro.trainerapp.view.dashboard.videocall.bottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.home.VideoQualityDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * VideoQualityBottomSheet. BottomSheet to use for sections where video quality
 * is required.
 */

public class VideoQualityBottomSheet extends BottomSheetDialogFragment {

    public interface QualityListener {
        void onQualitySelected(String qualityValue);
    }

    public QualityListener listener;

    public TextView titleView;
    public RecyclerView qualityList;

    /**
     * Static list rebuilt on every newInstance call; a sheet created without newInstance builds
     * the list when its view is created.
     */
    public static List<VideoQualityDO> qualityOptions;


    /**
     * Replaces the shared list with three options in descending order. Each value is the string
     * shown before the "p" suffix, so the first row reads "High - 720p".
     */
    public static VideoQualityBottomSheet newInstance() {
        qualityOptions = new ArrayList<>();
        qualityOptions.add(new VideoQualityDO("High", "720"));
        qualityOptions.add(new VideoQualityDO("Medium", "480"));
        qualityOptions.add(new VideoQualityDO("Low", "240"));

        return new VideoQualityBottomSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the activity, and the chosen host must implement
        // QualityListener, or the cast throws ClassCastException.
        Fragment parentFrag = getParentFragment();
        if (parentFrag != null) {
            listener = (QualityListener) parentFrag;
        } else {
            listener = (QualityListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_generic_list,
                container, false);

        try {
            titleView = rootView.findViewById(R.id.textView);
            qualityList = rootView.findViewById(R.id.recyclerView);
            qualityList.setLayoutManager(new LinearLayoutManager(getContext()));
            qualityList.setHasFixedSize(true);
            qualityList.setNestedScrollingEnabled(false);
            // newInstance is called here only because it fills qualityOptions; the sheet it
            // returns is discarded.
            if (qualityOptions == null) {
                newInstance();
            }
            // The adapter keeps the list object that exists now. A later newInstance call assigns
            // a new list, so it leaves this adapter's rows unchanged.
            qualityList.setAdapter(new VideoQualityAdapter(getContext(), qualityOptions));

            CommonUtils.applyFontLight(getContext(),
                    titleView);

            titleView.setText("Select Video Quality");

        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public class VideoQualityAdapter extends RecyclerView.Adapter {
        public Context context;
        public List<VideoQualityDO> items;
        /**
         * Holds the enclosing sheet so that VideoQualityClickListener, a separate class, can reach
         * its listener and dismiss it.
         */
        final VideoQualityBottomSheet sheet;

        public VideoQualityAdapter(Context context, List<VideoQualityDO> items) {
            this.context = context;
            this.items = items;
            this.sheet = VideoQualityBottomSheet.this;
        }

        public class VideoQualityViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public TextView label;

            public VideoQualityViewHolder(View itemView) {
                super(itemView);
                this.container = itemView.findViewById(R.id.container);
                this.label = itemView.findViewById(R.id.qualityLabel);

                // The font is applied once per holder when it is created, not on each bind.
                CommonUtils.applyFontBold(context,
                        label);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.feed_video_quality,
                    parent, false);
            return new VideoQualityViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            VideoQualityViewHolder vH = (VideoQualityViewHolder) holder;
            try
            {
                VideoQualityDO item = items.get(position);

                // For the Medium option this shows "Medium - 480p".
                vH.label.setText(item.getQualityLbl()+" - "+item.getQualityValue()+"p");

                // The tag carries the row position to VideoQualityClickListener. Each bind
                // attaches a new listener, which replaces the one from the row's earlier use.
                vH.container.setTag(position);
                vH.container.setOnClickListener(new VideoQualityClickListener(this));
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }
    }
}
