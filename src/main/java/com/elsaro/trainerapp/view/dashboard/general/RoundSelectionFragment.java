/*
 * Bottom-sheet picker that lists rounds from the static roundList and lets the user tick several
 * of them. Both static fields are shared with RoundItemClickListener and must be set by the caller
 * before the sheet is shown; selectedRounds in particular is never created here. Binding a row
 * adds names of already-selected rounds to selectedRounds, and taps toggle them. The chosen names
 * reach the host as one comma-joined string through RoundSelectionListener, both on each tap and
 * when Done is pressed.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.trainer.workout.WeightTimeRoundListDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class RoundSelectionFragment extends BottomSheetDialogFragment  {
    /**
     * Names of the ticked rounds, in tick order; read by Done and by each tap handler to build the
     * joined text.
     */
    public static List<String> selectedRounds;
    /**
     * Round items shown by the sheet; null or empty shows the info text instead of the list.
     */
    public static WeightTimeRoundListDO roundList = null;
    public TextView titleText, infoText;
    public ImageView closeButton;
    public RecyclerView roundRecycler;
    public Button doneButton;
    public RoundAdapter adapter;
    /**
     * Set in onAttach and cleared in onDetach, so it holds a host only while the sheet is
     * attached.
     */
    public RoundSelectionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment, when present, takes precedence over the activity; whichever is used
        // must implement RoundSelectionListener or the cast throws ClassCastException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (RoundSelectionListener) parentFragment;
        } else {
            listener = (RoundSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_round_selection, container, false);

        titleText = view.findViewById(R.id.titleText);
        infoText = view.findViewById(R.id.infoText);
        closeButton = view.findViewById(R.id.closeButton);
        roundRecycler = view.findViewById(R.id.roundRecycler);
        doneButton = view.findViewById(R.id.doneButton);

        CommonUtils.applyFontLight(getContext(), titleText);

        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // An empty list leaves the adapter null and the recycler hidden; the close and Done
            // buttons are still wired below.
            if (null != roundList && roundList.getRoundUnit().size() > 0) {
                CommonUtils.hideViews(infoText);
                CommonUtils.showViews(roundRecycler);
                adapter = new RoundAdapter(getContext(), roundList);
                roundRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                // Item changes do not resize the recycler, and it takes no part in nested
                // scrolling with the sheet.
                roundRecycler.setHasFixedSize(true);
                roundRecycler.setNestedScrollingEnabled(false);
                roundRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                CommonUtils.hideViews(roundRecycler);
                CommonUtils.showViews(infoText);
            }

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Done refuses an empty selection with a toast and keeps the sheet open;
                    // otherwise it sends the same joined text the last tap sent and dismisses.
                    if (selectedRounds.size() > 0) {
                        String text = TextUtils.join(",", selectedRounds);
                        listener.setRoundText(text);
                        dismiss();
                    } else {
                        CommonUtils.showErrorToast(getContext(), "Please Select Round");
                    }
                }
            });
        } catch (Exception e) {
            // Any exception during setup is only logged; buttons not yet wired at that point stay
            // without click handlers.
            AppLog.logError(e.getLocalizedMessage());
        }

    }

    /**
     * Adapter over the round items; its public fields are read by RoundItemClickListener to find
     * the item name and the fragment's listener.
     */
    public class RoundAdapter extends RecyclerView.Adapter {
        public Context context;
        public WeightTimeRoundListDO roundData;
        // Enclosing fragment, reached from RoundItemClickListener
        final RoundSelectionFragment fragment = RoundSelectionFragment.this;

        public RoundAdapter(Context context, WeightTimeRoundListDO roundData) {
            this.context = context;
            this.roundData = roundData;
        }

        public class RoundViewHolder extends RecyclerView.ViewHolder {
            public TextView roundNameText;
            public ImageView checkIcon;
            public LinearLayout container;

            public RoundViewHolder(View view) {
                super(view);
                container = view.findViewById(R.id.container);
                roundNameText = view.findViewById(R.id.roundNameText);
                checkIcon = view.findViewById(R.id.checkIcon);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_round, parent, false);
            return new RoundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final RoundViewHolder roundHolder = (RoundViewHolder) holder;
            try {
                roundHolder.roundNameText.setText(roundData.getRoundUnit().get(position).getRoundName());
                // Icon and tint are both reset on every bind because a recycled holder keeps
                // whatever its previous row drew.
                if (roundData.getRoundUnit().get(position).isSelected()) {
                    roundHolder.checkIcon.setImageResource(R.drawable.ic_check_box_green);
                    roundHolder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_green_1)));
                } else {
                    roundHolder.checkIcon.setImageResource(R.drawable.ic_uncheck_box);
                    roundHolder.checkIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
                }

                // Sync the selected round names with the item's selection state
                if (null != roundData.getRoundUnit().get(position).getRoundName() && !roundData.getRoundUnit().get(position).getRoundName().equalsIgnoreCase("") && roundData.getRoundUnit().get(position).isSelected()) {
                    // A selected named item adds its name on the first bind; later binds of the
                    // same row leave it in place.
                    if (!selectedRounds.contains(roundData.getRoundUnit().get(position).getRoundName())) {
                        // Names are compared case-sensitively here, although the empty check above
                        // ignores case.
                        selectedRounds.add(roundData.getRoundUnit().get(position).getRoundName());
                    }
                }

                // The position tag is how RoundItemClickListener finds the item; a fresh listener
                // replaces the one from the row's previous use.
                roundHolder.container.setTag(position);
                roundHolder.container.setOnClickListener(new RoundItemClickListener(this, roundHolder));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            // Counts the static roundList, the same object handed to the adapter in onViewCreated.
            return roundList.getRoundUnit().size();
        }
    }

    /**
     * Implemented by the parent fragment or host activity; receives names joined by commas, such
     * as Round 1,Round 2.
     */
    public interface RoundSelectionListener {
        void setRoundText(String text);
    }
}
