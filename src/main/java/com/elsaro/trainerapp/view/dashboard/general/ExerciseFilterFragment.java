/*
 * Shows a dialog that lists filter options from the static selectedFilters list. Tapping a row
 * flips its selected flag through FilterItemClickListener and redraws the list. Apply walks the
 * same list and joins the values of the selected body-part rows and the selected exercise rows
 * into two comma-separated strings. It passes them to the host listener and then dismisses the
 * dialog, while Clear reports two empty strings. The view code reads selectedFilters and
 * includeBodyParts directly, so both need to be set before the dialog is shown.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.generic.AppAddExerciseFilterDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;

import java.util.List;

public class ExerciseFilterFragment extends DialogFragment {

    /**
     * Static, so every instance shares it and it outlives a single showing. The adapter and the
     * apply handler work on this same list object, and row taps change its items in place.
     */
    public static List<AppAddExerciseFilterDO> selectedFilters;
    /**
     * Host callback, set in onAttach and cleared in onDetach, so it is only usable while the
     * fragment is attached.
     */
    public FilterSelectionListener listener;
    /**
     * Picks the callback that apply uses: true sends both strings to onFiltersChosen, and false
     * sends only the exercise string to onExercisesChosen.
     */
    public static boolean includeBodyParts;
    public RecyclerView filterRecycler;
    public Button applyButton;
    public Button clearButton;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment, when there is one, takes precedence over the activity. Whichever host
        // is chosen must implement FilterSelectionListener, or the cast throws ClassCastException.
        if (getParentFragment() != null) {
            listener = (FilterSelectionListener) getParentFragment();
        } else {
            listener = (FilterSelectionListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because DialogFragment reads the style when it builds the dialog, which happens
        // after onCreate.
        setStyle(STYLE_NORMAL, R.style.FilterDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_filter_select, container, false);
        TextView titleView;
        // Any failure while binding views or listeners is only logged, and the inflated view is
        // still returned.
        try {
            filterRecycler = view.findViewById(R.id.filterRecycler);
            applyButton = view.findViewById(R.id.applyButton);
            clearButton = view.findViewById(R.id.clearButton);
            titleView = view.findViewById(R.id.titleView);

            CommonUtils.applyFontLight(getContext(),
                    clearButton, applyButton);
            titleView.setText("Apply Filters");

            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both strings start empty, so if nothing is selected the listener receives
                    // empty strings rather than null.
                    String selectedBodyParts = "", selectedExercises = "";

                    for (int i = 0; i < selectedFilters.size(); i++) {
                        AppAddExerciseFilterDO filterDO = selectedFilters.get(i);
                        if (filterDO.isSelected()) {
                            // A comma follows every selected value except one at the very last
                            // list index. For example, if indices 0 and 1 of a three-item list are
                            // selected exercises with values 5 and 8, the result is "5,8,", which
                            // the trim below turns into "5,8".
                            String separator = i == selectedFilters.size() - 1 ? "" : ",";
                            if (filterDO.isBodyPart()) {
                                selectedBodyParts += filterDO.getValue() + separator;
                            } else {
                                selectedExercises += filterDO.getValue() + separator;
                            }
                        }
                    }

                    if (selectedExercises.length() > 0) {
                        // Removes one trailing comma, left when the last selected item of a group
                        // is not the last entry of the whole list. The length check keeps
                        // substring from running on an empty string.
                        if (selectedExercises.substring(selectedExercises.length() - 1).equals(",")) {
                            selectedExercises = selectedExercises.replaceFirst(".$", "");
                        }
                    }

                    if (selectedBodyParts.length() > 0) {
                        if (selectedBodyParts.substring(selectedBodyParts.length() - 1).equals(",")) {
                            selectedBodyParts = selectedBodyParts.replaceFirst(".$", "");
                        }
                    }

                    // Body parts are collected in every case but are only passed on when
                    // includeBodyParts is true.
                    if (includeBodyParts) {
                        listener.onFiltersChosen(selectedExercises, selectedBodyParts);
                    } else {
                        listener.onExercisesChosen(selectedExercises);
                    }

                    // Dismissed after the callback, so the host receives the strings while the
                    // dialog is still attached.
                    dismiss();
                }
            });

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses onFiltersChosen with empty strings even when includeBodyParts is false,
                    // and leaves the selected flags in selectedFilters unchanged.
                    listener.onFiltersChosen("", "");
                    dismiss();
                }
            });
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return view;
    }

    @Override
    public void onDetach() {
        // Dropping the host reference here means the fragment holds no reference to the host after
        // detach.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            // The adapter is built over the static selectedFilters, so toggles made in the list
            // are the same flags the apply handler reads.
            filterRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            filterRecycler.setAdapter(new FilterAdapter(selectedFilters));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * An inner class, so its fragment field and its view holder can reach the enclosing dialog and
     * its context.
     */
    public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<AppAddExerciseFilterDO> filters;
        // Enclosing fragment, used by the item click listener
        public final ExerciseFilterFragment fragment = ExerciseFilterFragment.this;

        public FilterAdapter(List<AppAddExerciseFilterDO> list) {
            this.filters = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.row_filter_select, viewGroup, false);
            return new FilterViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            FilterViewHolder holder = (FilterViewHolder) viewHolder;
            try {
                holder.titleView.setText(filters.get(i).getTitle());

                // The tick drawable goes in the end (right) slot of the title, and unselected rows
                // have every compound drawable cleared so a recycled row drops an old tick.
                if (filters.get(i).isSelected()) {
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds
                            (0, 0, R.drawable.ic_selected_tick, 0);
                } else {
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds
                            (0, 0, 0, 0);
                }

                // A header is shown only when it is non-null and non-empty, so a section title
                // appears only on rows that carry one. Recycled rows hide it otherwise.
                if (filters.get(i).getHeader() != null &&
                        !filters.get(i).getHeader().equals("")) {
                    holder.headerView.setText(filters.get(i).getHeader());
                    CommonUtils.showViews(holder.headerView);
                } else {
                    CommonUtils.hideViews(holder.headerView);
                }

                if (filters.get(i).getDesc() != null &&
                        !filters.get(i).getDesc().equals("")) {
                    holder.descriptionView.setText(filters.get(i).getDesc());
                    CommonUtils.showViews(holder.descriptionView);
                } else {
                    CommonUtils.hideViews(holder.descriptionView);
                }

                // The tag stores the bind-time position, which FilterItemClickListener casts back
                // to int. A new listener is created on every bind.
                holder.titleView.setTag(i);
                holder.titleView.setOnClickListener(new FilterItemClickListener(FilterAdapter.this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        public class FilterViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public TextView headerView;
            public TextView descriptionView;

            public FilterViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.text);
                headerView = itemView.findViewById(R.id.headerView);
                descriptionView = itemView.findViewById(R.id.descView);

                // getContext here is the enclosing fragment's context, reached through the
                // inner-class chain.
                CommonUtils.applyFontBold(getContext(), headerView);
                CommonUtils.applyFontRegular(getContext(), titleView, descriptionView);
            }
        }
    }

    /**
     * Contract the host must implement: onFiltersChosen receives exercise and body-part strings,
     * and onExercisesChosen receives exercises only. Both carry comma-separated values or empty
     * strings.
     */
    public interface FilterSelectionListener {
        void onFiltersChosen(String exercises, String bodyParts);

        void onExercisesChosen(String exercises);
    }
}
