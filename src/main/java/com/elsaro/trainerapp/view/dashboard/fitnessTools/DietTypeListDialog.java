/*
 * Bottom sheet that lists diet types from a static list in a RecyclerView and passes each tap to
 * DietTypeClickListener. The static dietTypes must be filled before the view is created, since
 * onCreateView hands it to the adapter. The listener set in onAttach is what the click listener
 * casts to MacrosCalculatorActivity to apply the choice, and onDetach clears it.
 */
package com.elsaro.trainerapp.view.dashboard.fitnessTools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elsaro.trainerapp.model.fitnesstools.DietTypeDO;
import com.elsaro.trainerapp.utils.AppLog;

import java.util.ArrayList;

import com.elsaro.trainerapp.R;

public class DietTypeListDialog extends BottomSheetDialogFragment {

    /**
     * Taken from the parent fragment when there is one, otherwise from the host context; either
     * must implement DietTypeListener or the cast in onAttach throws.
     */
    public DietTypeListener listener;

    public TextView title;
    public RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance and outlives any one dialog; the adapter keeps a
     * reference to this same list, not a copy.
     */
    public static ArrayList<DietTypeDO> dietTypes;
    public interface DietTypeListener{

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parentFragment = getParentFragment();
        if(parentFragment != null){
            this.listener = (DietTypeListener) parentFragment;
        } else {
            this.listener = (DietTypeListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_dialog, container, false);
        try {
            title = view.findViewById(R.id.title);
            recyclerView = view.findViewById(R.id.recycler);
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            // dietTypes must be set before this point, because getItemCount calls size() on it.
            DietTypeAdapter adapter = new DietTypeAdapter(getContext(), dietTypes);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
            AppLog.logError(e.getLocalizedMessage());
        }

        return view;
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    public class DietTypeAdapter extends RecyclerView.Adapter<DietTypeAdapter.DietTypeViewHolder>{

        public Context context;
        public ArrayList<DietTypeDO> dietTypes;
        // Outer dialog, used by the item click listener
        final DietTypeListDialog dialog = DietTypeListDialog.this;

        public DietTypeAdapter(Context context, ArrayList<DietTypeDO> dietTypes) {
            this.context = context;
            this.dietTypes = dietTypes;
        }

        @NonNull
        @Override
        public DietTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_select, parent, false);
            return new DietTypeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DietTypeAdapter.DietTypeViewHolder holder, int position) {
            try {
                // The tag set below is the position at bind time, which DietTypeClickListener
                // reads back as an index into the activity's dietTypes.
                DietTypeDO dtdo = dietTypes.get(position);
                holder.text.setText(dtdo.getDietType());

                holder.container.setTag(position);
                // A new listener is built on every bind, carrying this adapter and the position,
                // so it can reach the dialog through the adapter's dialog field.
                holder.container.setOnClickListener(new DietTypeClickListener(this, position));

            } catch (Exception e){
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return dietTypes.size();
        }

        /**
         * Holds the row's container, which gets the tag and the click listener, and the text that
         * shows the diet name.
         */
        public class DietTypeViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout container;
            public TextView text;

            public DietTypeViewHolder(@NonNull View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.container);
                text = itemView.findViewById(R.id.text);
            }
        }
    }
}
