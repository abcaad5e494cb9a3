/*
 * Bottom sheet that lets the user tick any number of fitness center services and writes the choice
 * into AddBatchActivity. Rows reflect each service's selected flag, and taps toggle that flag
 * through ServiceItemClickListener. Done rebuilds the id and name lists from the flags, then
 * copies them to the activity as comma-separated text. The service list is a static field that
 * must be assigned before the sheet shows, since both the adapter and the Done handler read it.
 */
package com.elsaro.trainerapp.view.dashboard.batches.bottomsheet;

import static com.elsaro.trainerapp.utils.CommonUtils.applyFontLight;
import static com.elsaro.trainerapp.utils.CommonUtils.applyFontRegular;
import static com.elsaro.trainerapp.utils.CommonUtils.hideViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.elsaro.trainerapp.model.fitnesscenter.FitnessCenterServiceDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.batches.AddBatchActivity;

import java.util.ArrayList;
import java.util.List;

import com.elsaro.trainerapp.R;

public class ServiceSelectSheet extends BottomSheetDialogFragment {

    public TextView titleText;
    public TextView hintText;

    public RecyclerView recyclerView;
    /**
     * Static and set from outside; the selected flags stored on these objects are the selection
     * itself, so they stay with the list after the sheet closes.
     */
    public static List<FitnessCenterServiceDO> services;
    /**
     * Rebuilt from the flags on Done; tap handling also updates selectedNames, but Done clears it
     * first.
     */
    public List<String> selectedNames = new ArrayList<>();
    public List<String> selectedIds = new ArrayList<>();

    public SpinKitView loadingView;

    public Button clearButton;
    public Button doneButton;

    public ServiceSelectListener listener;

    public ServiceSelectSheet() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener comes from a parent fragment if there is one, else from the host activity.
        // It must implement ServiceSelectListener and, for Done to work, also be an
        // AddBatchActivity.
        if(this.getParentFragment() != null) {
            listener = (ServiceSelectListener) this.getParentFragment();
        }else {
            listener = (ServiceSelectListener) context;
        }
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_filter_select, container, false);

        ViewGroup rootView = view.findViewById(R.id.container);
        titleText = view.findViewById(R.id.title_text);
        recyclerView = view.findViewById(R.id.recyclerView);
        hintText = view.findViewById(R.id.hint_text);
        loadingView = view.findViewById(R.id.loading_view);

        clearButton = view.findViewById(R.id.button_clear);
        doneButton = view.findViewById(R.id.button_done);

        // The clear button, hint and loading spinner in the shared layout stay hidden in this
        // sheet.
        hideViews(hintText, loadingView, clearButton);
        applyFontLight(getContext(), titleText);
        applyFontRegular(getContext(), hintText);

        titleText.setText("Select Service");

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIds.clear();
                selectedNames.clear();
                // Scans every service rather than relying on the tap-maintained lists, so the
                // result matches the flags the rows display.
                for (int i = 0; i < services.size(); i++) {
                    FitnessCenterServiceDO service = services.get(i);
                    if (service.isSelected()){
                        selectedIds.add(service.getId());
                        selectedNames.add(service.getTitle());
                    }
                }
                // Hand the checked services to the activity as comma-separated ids and titles
                AddBatchActivity activity = (AddBatchActivity) listener;
                try {
                    // List.toString gives "[s1, s2]"; stripping the brackets and turning ", " into
                    // "," yields "s1,s2", so titles Yoga and Zumba show as "Yoga,Zumba". No
                    // selection resets the ids to empty and the label to "Select".
                    if (selectedNames != null && selectedNames.size() > 0) {
                        activity.serviceIds = selectedIds.toString().replace("[", "").replace("]", "").replace(", ", ",").trim();
                        activity.serviceText.setText(selectedNames.toString().replace("[", "").replace("]", "").replace(", ", ",").trim());
                    } else {
                        activity.serviceIds = "";
                        activity.serviceText.setText("Select");
                    }
                } catch (Exception e) {
                    AppLog.logError(e.getLocalizedMessage());
                }
                // The sheet closes whether or not the update succeeded, because failures are only
                // logged.
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        // Releases the host reference once the sheet is detached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter is set here, after onCreateView has assigned recyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new ServiceAdapter(services));
    }

    public class ServiceAdapter extends RecyclerView.Adapter {
        public List<FitnessCenterServiceDO> services;
        // Enclosing sheet, reached by the item click listener
        public final ServiceSelectSheet sheet = ServiceSelectSheet.this;

        public ServiceAdapter(List<FitnessCenterServiceDO> services) {
            this.services = services;
        }

        public class ServiceViewHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public LinearLayout container;

            public ServiceViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.text);
                container = itemView.findViewById(R.id.container);
                // getContext() here is the enclosing sheet's context.
                CommonUtils.applyFontRegular(getContext(), titleView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_filter_select, viewGroup, false);
            return new ServiceViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ServiceViewHolder serviceViewHolder = (ServiceViewHolder) viewHolder;
            try {
                serviceViewHolder.titleView.setText(this.services.get(i).getTitle());
                // The tick is a right-side compound drawable on the title. Clearing all four slots
                // removes it for unselected items, which matters because recycled rows keep their
                // old drawables.
                if (services.get(i).isSelected()) {
                    serviceViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected_tick, 0);
                } else {
                    serviceViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Each bind attaches a fresh ServiceItemClickListener, which finds its item
                // through this position tag.
                serviceViewHolder.container.setTag(i);
                serviceViewHolder.container.setOnClickListener(new ServiceItemClickListener(this));

            }catch (Exception e){
                AppLog.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return services.size();
        }
    }

    /**
     * Has no methods; it only types the host the sheet receives, while results are delivered by
     * writing to AddBatchActivity directly.
     */
    public interface ServiceSelectListener {
    }
}
