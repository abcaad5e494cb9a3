/*
 * Shows a selectable list of exercises in a dialog. A WorkoutListener search fills it page by
 * page, and each page arrives in onBodyPartCategoryExercises, which appends it to the static
 * filterList that the adapter displays. When searchEnabled is set, typing two or more characters
 * restarts the search at page one, clearing the field reloads the unfiltered first page, and
 * scrolling to the last row asks for the next page when no call is pending.
 * ExerciseSearchItemClickListener keeps selectedIds in step with each row's flag, so picks survive
 * a new search. Apply reports the picks to the host as comma-separated strings.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.generic.AppFilterDO;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.trainer.requests.WorkoutListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExerciseSearchFragment extends DialogFragment implements WorkoutListener.SearchResultListener {

    /**
     * Static and shared by every instance. The adapter holds this same list object, so clearing it
     * or appending to it changes what the list shows.
     */
    public static List<AppFilterDO> filterList;
    /**
     * Body-part filter passed unchanged to every search request.
     */
    public static String bodyPartFilter = "";
    /**
     * Sent as the last search argument, with null replaced by an empty string in fetchExercises.
     */
    public static String searchKeyword = "";
    /**
     * Turns on the search field, paging on scroll, pre-selection from selectedIdsCsv and the
     * "Select exercises" title; without it only the first fetch runs.
     */
    public static boolean searchEnabled;
    public static boolean includeBodyParts;
    /**
     * Comma-separated ids to pre-select, read only when searchEnabled is set and the string is
     * non-empty. For example, "4,9" becomes ["4","9"].
     */
    public static String selectedIdsCsv = "";
    /**
     * Ids picked in this dialog, kept apart from filterList so that picks remain after a new
     * search clears the list.
     */
    public List<String> selectedIds;

    public ExerciseSearchSelectionListener listener;
    public ExerciseSearchAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * One-based page to request. It resets to 1 when the text changes and goes up by one when the
     * user scrolls to the end.
     */
    public int page = 1;
    public Button applyButton;
    public Button clearButton;
    public EditText searchInput;
    public TextInputLayout searchLayout;
    public String searchText = "";
    public TextView emptyView;
    public SpinKitView loadingView;

    public ExerciseSearchFragment() {
        new ArrayList<>();
        // Starts empty so that contains, add and remove work before any CSV is parsed.
        selectedIds = new ArrayList<>();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the activity, and the chosen host must implement
        // ExerciseSearchSelectionListener or the cast fails.
        if (getParentFragment() != null) {
            listener = (ExerciseSearchSelectionListener) getParentFragment();
        } else {
            listener = (ExerciseSearchSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_filter_select, container, false);
        TextView titleView;
        try {
            recyclerView = view.findViewById(R.id.filterRecycler);
            applyButton = view.findViewById(R.id.applyButton);
            clearButton = view.findViewById(R.id.clearButton);
            titleView = view.findViewById(R.id.titleView);
            searchInput = view.findViewById(R.id.searchInput);
            emptyView = view.findViewById(R.id.emptyView);
            loadingView = view.findViewById(R.id.loadingView);
            searchLayout = view.findViewById(R.id.searchCont);

            CommonUtils.applyFontLight(getContext(), clearButton, applyButton);
            titleView.setText("Apply Filters");

            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String selectedBodyParts = "", selectedExercises = "";

                    for (int i = 0; i < filterList.size(); i++) {
                        AppFilterDO filterDO = filterList.get(i);

                        if (filterDO.isSelected()) {

                            // The comma is skipped only at the last list index, so a trailing
                            // comma can remain, and the trim further down removes it.
                            String separator = i == filterList.size() - 1 ? "" : ",";
                            if (filterDO.isBodyPart()) {
                                selectedBodyParts += filterDO.getValue() + separator;
                            } else {
                                selectedExercises += filterDO.getValue() + separator;
                            }
                        }
                    }

                    // Picked ids that the current search did not return are still reported.
                    for (String id : selectedIds) {
                        boolean listed = false;
                        for (AppFilterDO filterDO : filterList) {
                            // Body-part rows are skipped, so only an exercise row with the same id
                            // counts as listed. For example, with selectedIds ["4","12"] and only
                            // exercise 4 in the list, "4" becomes "4,12".
                            if (!filterDO.isBodyPart() && id.equals(String.valueOf(filterDO.getValue()))) {
                                listed = true;
                                break;
                            }
                        }
                        if (!listed) {
                            // A comma is added only when the string already has content that does
                            // not end in one, which avoids both a leading comma and a double
                            // comma.
                            String separator = selectedExercises.length() > 0 && !selectedExercises.endsWith(",") ? "," : "";
                            selectedExercises += separator + id;
                        }
                    }

                    if (selectedExercises.length() > 0) {
                        if (selectedExercises.substring(selectedExercises.length() - 1).equals(",")) {
                            selectedExercises = selectedExercises.replaceFirst(".$", "");
                        }
                    }

                    if (selectedBodyParts.length() > 0) {
                        if (selectedBodyParts.substring(selectedBodyParts.length() - 1).equals(",")) {
                            selectedBodyParts = selectedBodyParts.replaceFirst(".$", "");
                        }
                    }

                    if (includeBodyParts) {
                        listener.onFiltersChosen(selectedExercises, selectedBodyParts);
                    } else {
                        listener.onExercisesChosen(selectedExercises);
                    }

                    dismiss();
                }
            });

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports only an empty exercise string, whatever includeBodyParts holds, and
                    // leaves selectedIds and the row flags as they are.
                    listener.onExercisesChosen("");
                    dismiss();
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            // Tells RecyclerView that changes to the adapter's contents do not change the size of
            // the RecyclerView itself.
            recyclerView.setHasFixedSize(true);

            // Wraps the static filterList itself, so results appended later show up after
            // notifyDataSetChanged.
            adapter = new ExerciseSearchAdapter(filterList);

            if (searchEnabled) {
                CommonUtils.showViews(searchLayout);

                if (selectedIdsCsv.length() > 0) {
                    // Copied into an ArrayList because Arrays.asList returns a fixed-size list,
                    // and the click listener adds and removes ids.
                    selectedIds = new ArrayList<>(Arrays.asList(selectedIdsCsv.split(",")));
                }

                searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // A one-character query is ignored. For example, "p" does nothing and "pu"
                        // searches for "pu"; going back from "pu" to "p" keeps the "pu" results,
                        // while an empty field reloads page 1 with no query.
                        if (charSequence.length() >= 2) {
                            // Clearing before the fetch makes the new results replace the old rows
                            // instead of being appended after them.
                            filterList.clear();
                            adapter.notifyDataSetChanged();
                            searchText = String.valueOf(charSequence);
                            page = 1;

                            fetchExercises();
                        } else if (charSequence.length() == 0) {
                            filterList.clear();
                            adapter.notifyDataSetChanged();
                            searchText = "";
                            page = 1;

                            fetchExercises();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        // Fires only when the last row is completely visible, so a partly shown
                        // final row does not load the next page.
                        if (lastVisiblePosition == filterList.size() - 1) {
                            // A non-null call means a request is still pending. Skipping here
                            // stops repeated scroll events from raising page more than once per
                            // response.
                            if (WorkoutListener.exerciseSearchCall == null) {
                                page++;
                                fetchExercises();
                            }
                        }
                    }
                });

                // The title changes only in search mode; otherwise it stays "Apply Filters".
                titleView.setText("Select exercises");
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter is attached here, after onCreateView built it. A list kept in the static
        // field from an earlier showing is shown again without a new request.
        recyclerView.setAdapter(adapter);

        if (filterList.size() == 0) {
            fetchExercises();
        }
    }

    public final void fetchExercises() {
        // Each fetch uses a new WorkoutListener with this fragment as its result callback.
        WorkoutListener workoutListener = new WorkoutListener(getContext());
        workoutListener.listener = this;

        CommonUtils.showViews(loadingView);

        // Any pending search is cancelled and cleared before the new one starts, so an older query
        // does not overlap the new one.
        if (WorkoutListener.exerciseSearchCall != null) {
            WorkoutListener.exerciseSearchCall.cancel();
            WorkoutListener.exerciseSearchCall = null;
        }

        // Only the query text, page, bodyPartFilter and keyword vary between calls; the other
        // arguments are passed as fixed values.
        workoutListener.searchExercises(searchText, "", "Mon",
                page, "", bodyPartFilter, searchKeyword == null ? "" : searchKeyword);
    }

    /**
     * Left empty along with the other callbacks below; this dialog only acts on search results and
     * errors.
     */
    @Override
    public void onSetsLoaded(ExerciseSetsDO setsDO) {

    }

    @Override
    public void onSuccess(BaseResponseDO responseDO) {

    }

    @Override
    public void onUpdated(BaseResponseDO responseDO) {

    }

    @Override
    public void onSetAdded(AddSetDO setDO) {

    }

    @Override
    public void onDeleted(BaseResponseDO responseDO) {

    }

    @Override
    public void onBodyPartCategoryExercises(BodyPartCategoryExerciseListDO exerciseListDO) {
        CommonUtils.hideViews(loadingView);

        // Clearing the call marks no request as pending, which lets the scroll listener ask for
        // the next page again.
        WorkoutListener.exerciseSearchCall = null;
        try {
            // An empty page 1 switches to the empty view. An empty later page leaves the rows
            // already loaded in place.
            if (exerciseListDO.getExerciseList().size() == 0) {
                if (page == 1) {
                    CommonUtils.hideViews(recyclerView);
                    CommonUtils.showViews(emptyView);
                }
            } else {
                CommonUtils.hideViews(emptyView);
                CommonUtils.showViews(recyclerView);

                Integer.parseInt(exerciseListDO.getTotalCount());
                if (exerciseListDO.getExerciseList().size() > 0) {
                    for (int count = 0; count < exerciseListDO.getExerciseList().size(); count++) {
                        // Each result becomes a row whose selected flag comes from selectedIds, so
                        // an exercise picked earlier shows its tick when a later search returns it
                        // again.
                        AppFilterDO filterDO = new AppFilterDO(
                                exerciseListDO.getExerciseList().get(count).getCustomerWorkoutExercise(),
                                selectedIds.contains(exerciseListDO.getExerciseList().get(count)
                                        .getCustomerWorkoutExerciseId()),
                                exerciseListDO.getExerciseList().get(count).getCustomerWorkoutExerciseId(),
                                false);
                        // Appended rather than replaced, so page 2 rows follow page 1 in the same
                        // list.
                        filterList.add(filterDO);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onError(String message) {
        try {
            // Shows a fixed message in red whatever the error text was, and any failure while
            // showing it is only logged.
            CommonUtils.showColoredToast(getContext(), "Something went wrong. Please try again.",
                    Toast.LENGTH_LONG, getResources().getColor(R.color.warning_red));
        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }
    }

    /**
     * An inner class whose fragment field gives ExerciseSearchItemClickListener access to
     * selectedIds and the RecyclerView.
     */
    public class ExerciseSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<AppFilterDO> filters;
        // Enclosing fragment, used by the item click listener
        public final ExerciseSearchFragment fragment = ExerciseSearchFragment.this;

        public ExerciseSearchAdapter(List<AppFilterDO> list) {
            this.filters = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.row_filter_select, viewGroup, false);
            return new ExerciseSearchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ExerciseSearchViewHolder holder = (ExerciseSearchViewHolder) viewHolder;

            try {
                holder.titleView.setText(filters.get(i).getTitle());

                if (filters.get(i).isSelected()) {
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds
                            (0, 0, R.drawable.ic_selected_tick, 0);
                } else {
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds
                            (0, 0, 0, 0);
                }

                // The tag and listener sit on the row container, so a tap anywhere on the row
                // toggles it. The tag holds the bind-time position.
                holder.containerView.setTag(i);
                holder.containerView.setOnClickListener(new ExerciseSearchItemClickListener(ExerciseSearchAdapter.this));
            } catch (Exception e) {
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        public class ExerciseSearchViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public LinearLayout containerView;

            public ExerciseSearchViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.text);
                containerView = itemView.findViewById(R.id.container);

                // getContext here resolves to the enclosing fragment's context.
                CommonUtils.applyFontRegular(getContext(), titleView);
            }
        }
    }

    /**
     * Contract the host must implement, matching the two ways the apply handler reports picks.
     */
    public interface ExerciseSearchSelectionListener {
        void onFiltersChosen(String exercises, String bodyParts);

        void onExercisesChosen(String exercises);
    }
}
