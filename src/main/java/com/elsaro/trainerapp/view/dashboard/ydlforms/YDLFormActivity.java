/*
 * Shows one custom form as a vertical list and lets the user fill it in when the action allows
 * editing. onCreate reads the client id, action, form type and record date from the intent,
 * filling in defaults where they are missing. It then binds the views, wires the back and submit
 * buttons, and asks YDLFormSubmitter for the form while a progress indicator shows. The presenter
 * replies through showForm, showError or onSubmitResult. showForm sets the title, the
 * required-field hint and the submit button's visibility, then installs FormAdapter. FormAdapter
 * turns each item's type string into a view type and a holder. The public action field is state
 * shared with the adapter and its holders: they read it to choose between editable and read-only
 * rendering.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elsaro.trainerapp.R;
import com.elsaro.trainerapp.model.ydlforms.AnswerBaseDO;
import com.elsaro.trainerapp.model.ydlforms.ClientCustomFormHistory;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.view.dashboard.ydlforms.adapter.OptionsAdapter;
import com.elsaro.trainerapp.view.dashboard.ydlforms.adapter.RadioAdapter;
import com.elsaro.trainerapp.viewmodel.ydlforms.bo.YDLFormSubmitter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YDLFormActivity extends AppCompatActivity implements YDLFormSubmitter.FormView {

    public RelativeLayout rootLayout;
    public TextView titleView, requiredHint;
    public RecyclerView formList;
    public ImageButton backButton;
    public LinearLayoutManager layoutManager;
    public FormAdapter adapter;
    public Button submitButton;
    /**
     * All four fields are filled from intent extras in onCreate. action is also read by
     * FormAdapter and its holders; empty or "editForm" means editable.
     */
    public String formType = "";
    public String action = "";
    public String recordDate = "";
    public String customerUserId = "";

    /**
     * showForm adds to this list, but FormAdapter is built from form.getFormData() directly, not
     * from this list.
     */
    public ArrayList<FormBaseDO.FormDataDO> formItems = new ArrayList<>();
    /**
     * Holds the last form delivered by the presenter through showForm.
     */
    public FormBaseDO form;
    public AnswerBaseDO answer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydl_form);
        try {
            // Stays null when the extra is absent, because this field has no fallback.
            customerUserId = getIntent().getStringExtra("customerUserId");
            // A null or empty action becomes "". Later checks treat it as editable, the same as
            // "editForm".
            if (getIntent().getStringExtra("action") == null ||
                    getIntent().getStringExtra("action").equalsIgnoreCase(""))
                action = "";
            else
                action = getIntent().getStringExtra("action");
            // A missing form type defaults to FITNESS. The history screen passes
            // CUSTOM_CLIENT_FORM.
            if (getIntent().getStringExtra("formType") == null ||
                    getIntent().getStringExtra("formType").equalsIgnoreCase(""))
                formType = "FITNESS";
            else
                formType = getIntent().getStringExtra("formType");
            // A missing date defaults to today in yyyy-MM-dd, the same pattern the history screen
            // converts its dates into.
            if (getIntent().getStringExtra("recordDate") == null ||
                    getIntent().getStringExtra("recordDate").equalsIgnoreCase("")) {
                Date today = new Date();
                recordDate = CommonUtils.formatDate(today, "yyyy-MM-dd");
            } else {
                recordDate = getIntent().getStringExtra("recordDate");
            }
            // Must run before the listeners are attached, because backButton and submitButton are
            // null until the views are bound.
            bindViews();
            backButton.setOnClickListener(new FinishActivityListener(this));
            submitButton.setOnClickListener(new SubmitClickListener(this));
            YDLFormSubmitter presenter = new YDLFormSubmitter(this);
            // The request is keyed by client, form type and record date. The result comes back
            // through showForm or showError.
            presenter.getCustomForm(customerUserId, formType, recordDate);
            presenter.view = this;
            // Dismissed again in showForm, showError and onSubmitResult.
            CommonUtils.showProgress(this);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * initialize the view elements
     */
    public final void bindViews() {
        try {
            rootLayout = findViewById(R.id.rootLayout);
            titleView = findViewById(R.id.label);
            requiredHint = findViewById(R.id.requiredHint);
            backButton = findViewById(R.id.btnBack);
            formList = findViewById(R.id.formList);
            submitButton = findViewById(R.id.submitButton);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void showForm(FormBaseDO form) {
        try {
            // Dismissed before any other work, so the indicator closes even if setting up the form
            // throws.
            CommonUtils.dismissProgress(this);
            this.form = form;
            System.out.println("170 : " + this.form.getTitle());
            // A null or empty title falls back to the ydl_form string resource.
            if (this.form.getTitle() == null || this.form.getTitle().equals("")) {
                titleView.setText(getResources().getString(R.string.ydl_form));
            } else {
                titleView.setText(this.form.getTitle());
            }

            // Scans the items in order and stops at the first one whose required flag is "1",
            // after showing the hint. Each non-required item before it sets the title margins to
            // 12 pixels above and 16 below, and appends the whole form data list to formItems. For
            // example, if the third item is the first required one, the else branch runs twice
            // before the hint appears.
            for (int i = 0; i < this.form.getFormData().size(); i++) {
                System.out.println("173 : " + this.form.getFormData().get(i).getRequired());
                // A null getRequired() value is treated as not required.
                if ("1".equalsIgnoreCase(this.form.getFormData().get(i).getRequired())) {
                    CommonUtils.showViews(requiredHint);

                    break;
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                    layoutParams.setMargins(0, 12, 0, 16);
                    titleView.setLayoutParams(layoutParams);
                    formItems.addAll(this.form.getFormData());
                }
            }

            // The submit button shows only when action is empty or "editForm", compared without
            // case. Any other value hides it, which leaves the form read-only.
            if (action != null && (!action.equalsIgnoreCase("editForm") && !action.equalsIgnoreCase(""))) {
                CommonUtils.hideViews(submitButton);
            } else {
                CommonUtils.showViews(submitButton);
            }
            // A new layout manager and adapter are built on each call, so a second form replaces
            // the first.
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            formList.setLayoutManager(layoutManager);
            formList.setHasFixedSize(true);
            // The adapter gets the form's own list, so values the binders write with setValue land
            // in this.form's items.
            adapter = new FormAdapter(this, this.form.getFormData());
            formList.setVisibility(View.VISIBLE);
            formList.setAdapter(adapter);
        } catch (Exception ex) {
            AppLog.logError(ex.getLocalizedMessage());
        }
    }


    @Override
    public void showFormHistory(ClientCustomFormHistory formHistory) {

    }

    @Override
    public void showError(String error) {
        // Only closes the progress indicator. The user sees no message, and the error text is not
        // used.
        CommonUtils.dismissProgress(this);
    }

    @Override
    public void onSubmitResult(boolean isSuccess) {
        CommonUtils.dismissProgress(this);
        // On success, a dialog confirms the submission and its OK button finishes the activity. On
        // failure, a toast shows and the form stays open so the user can submit again.
        if (isSuccess) {
            CommonUtils.showCancelableConfirmDialog(this, "Form has been submitted", "Alert", "Ok", "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, false);
        } else {
            CommonUtils.showErrorToast(this, "Something went wrong");
        }
    }


    /**
     * this is an adapter class for form data
     */
    public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /*****************************************************************************
         ***************************** FORM ADAPTER VARIABLES *************************
         ******************************************************************************/

        public Context context;
        /**
         * The same list object the constructor receives. The bind methods read labels, values and
         * options from it and update values in place.
         */
        public List<FormBaseDO.FormDataDO> formData;

        public FormAdapter(Context context, List<FormBaseDO.FormDataDO> formData) {
            this.context = context;
            this.formData = formData;
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows.
            return formData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type is matched after upper-casing, so "tick" and "TICK" both give 2, and
            // "multi_select" gives 4. Any type not listed gives 1, which onCreateViewHolder turns
            // into a text holder in mode "0".
            switch (formData.get(position).getType().toUpperCase()) {
                case "TICK":
                    return 2;
                case "SINGLE_SELECT":
                    return 3;
                case "MULTI_SELECT":
                    return 4;
                case "IMAGE":
                    return 5;
                case "NIL":
                    return 6;
                case "FILE_UPLOAD":
                    return 7;
                case "INTEGER":
                    return 8;
                case "DOUBLE":
                    return 9;
                case "DATE":
                    return 10;
                default:
                    return 1;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                // cases fall through; each binder logs and skips holders of another type
                switch (holder.getItemViewType()) {

                    // Because the cases fall through, type 2 runs only bindTick. Type 3 runs
                    // bindSingleSelect, then bindTick. Types 5 to 10 run bindText one or more
                    // times, then the multi-select, single-select and tick binders. Type 1 matches
                    // no case.
                    case 10:
                        bindText(holder, position);

                    case 9:
                        bindText(holder, position);

                    case 8:
                        bindText(holder, position);

                    case 7:
                        bindText(holder, position);

                    case 6:
                        bindText(holder, position);

                    case 5:
                        bindText(holder, position);

                    case 4:
                        bindMultiSelect(holder, position);

                    case 3:
                        bindSingleSelect(holder, position);

                    case 2:
                        bindTick(holder, position);
                        break;

                    default:
                        break;
                }
                // Runs for every view type, and it is the only binder that handles type 1. For
                // select and tick holders its cast fails, and the failure is logged inside
                // bindText.
                bindText(holder, position);
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 5 (IMAGE) to 10 use the text holder with mode "1", and the default uses mode
            // "0".
            switch (viewType) {

                case 2:
                    return new TickViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.custom_tick_layout, parent, false));

                case 3:
                    return new SingleSelectViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.radio_layout, parent, false));

                case 4:
                    return new MultiSelectViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.multiple_select_layout, parent, false));

                // Types 5 to 10 differ only in view type. bindText later sets their keyboard from
                // the type string.
                case 5:
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.custom_text_layout, parent, false), "1");

                case 6:
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.custom_text_layout, parent, false), "1");

                case 7:
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.custom_text_layout, parent, false), "1");

                case 8:
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.custom_text_layout, parent, false), "1");
                case 9:
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.custom_text_layout, parent, false), "1");
                case 10:
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.custom_text_layout, parent, false), "1");

                default:
                    // Mode "0" shows the input field when the form is editable, and the sub label
                    // when it is read-only.
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.custom_text_layout, parent, false), "0");
            }
        }

        public final void bindText(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                // The cast throws for select and tick holders. The catch below logs the failure
                // and skips the rest of the binding.
                TextViewHolder textHolder = (TextViewHolder) holder;
                FormBaseDO.FormDataDO data = formData.get(position);
                // INTEGER gets a digits keyboard, DOUBLE also allows a decimal point, and DATE
                // gets the date variation. Other types keep the input type from the layout.
                if (data.getType().toUpperCase().equalsIgnoreCase("INTEGER")) {
                    textHolder.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (data.getType().toUpperCase().equalsIgnoreCase("DOUBLE")) {
                    textHolder.inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (data.getType().toUpperCase().equalsIgnoreCase("DATE")) {
                    textHolder.inputEdit.setInputType(InputType.TYPE_DATETIME_VARIATION_DATE);
                }
                textHolder.label.setText(data.getLabel());
                // The watcher from an earlier bind is stored under the R.id.inputText tag key.
                // Removing it first stops the setText below from firing that watcher with the
                // index of the row this holder showed before.
                if (textHolder.inputEdit.getTag(R.id.inputText) instanceof TextWatcher) {
                    textHolder.inputEdit.removeTextChangedListener((TextWatcher) textHolder.inputEdit.getTag(R.id.inputText));
                }
                textHolder.inputEdit.setText(data.getValue());
                // The sub label mirrors the value. It is what read-only mode shows for mode "0"
                // rows.
                textHolder.subLabel.setText(data.getValue());
                // The watcher from the previous bind is removed before setText, so each holder
                // keeps a single watcher for its current position.
                TextWatcher watcher = new FormTextWatcher(this, position);
                // Stored under the tag so the next bind of this holder can find it and remove it.
                textHolder.inputEdit.setTag(R.id.inputText, watcher);
                textHolder.inputEdit.addTextChangedListener(watcher);
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        public final void bindTick(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                TickViewHolder tickHolder = (TickViewHolder) holder;
                FormBaseDO.FormDataDO data = formData.get(position);

                tickHolder.label.setText(data.getLabel());
                System.out.println("398 : " + data.getValue());
                // Only an exact "1" counts as ticked, and it shows a green checked box.
                if (data.getValue().equals("1")) {
                    tickHolder.icon.setImageResource(R.drawable.ic_outline_check_box_24px);
                    tickHolder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green)));
                } else {
                    // Any other value is rewritten to "0". The item therefore holds an explicit
                    // unticked answer even if the user never touches it.
                    data.setValue("0");
                    tickHolder.icon.setImageResource(R.drawable.ic_check_box_outline_blank);
                    tickHolder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray)));
                }

                // The toggle is wired only when the form is editable. The row position is also
                // stored as the container's tag.
                if (action.equalsIgnoreCase("editForm") || action.equalsIgnoreCase("")) {
                    tickHolder.container.setTag(position);
                    tickHolder.container.setOnClickListener(new ToggleClickListener(this, position, tickHolder));
                }
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        public final void bindSingleSelect(@NonNull RecyclerView.ViewHolder holder, int position) {
            try {
                SingleSelectViewHolder singleSelectViewHolder = (SingleSelectViewHolder) holder;
                FormBaseDO.FormDataDO data = formData.get(position);
                // The title is hidden when the label is null or empty, and shown with the label
                // otherwise.
                if (data.getLabel() == null || data.getLabel().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(singleSelectViewHolder.title);
                } else {
                    CommonUtils.showViews(singleSelectViewHolder.title);
                    singleSelectViewHolder.title.setText(data.getLabel());
                }
                // Null or empty options hide the option list. Otherwise a new RadioAdapter is
                // built on each bind and given the whole item, not just its options.
                if (data.getOptions() == null || data.getOptions().size() <= 0) {
                    CommonUtils.hideViews(singleSelectViewHolder.optionList);
                } else {
                    CommonUtils.showViews(singleSelectViewHolder.optionList);
                    RadioAdapter singleAdapter = new RadioAdapter(context, data);
                    singleSelectViewHolder.optionList.setLayoutManager(new LinearLayoutManager(context));
                    singleSelectViewHolder.optionList.setHasFixedSize(true);
                    singleSelectViewHolder.optionList.setAdapter(singleAdapter);
                    singleSelectViewHolder.optionList.setNestedScrollingEnabled(false);
                }
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        public final void bindMultiSelect(@NonNull RecyclerView.ViewHolder holder, int position) {
            System.out.println("MULTIPLEELECTLAYOUT");
            try {
                MultiSelectViewHolder multiSelectViewHolder = (MultiSelectViewHolder) holder;
                FormBaseDO.FormDataDO data = formData.get(position);
                if (data.getLabel() == null || data.getLabel().equalsIgnoreCase("")) {
                    CommonUtils.hideViews(multiSelectViewHolder.title);
                } else {
                    CommonUtils.showViews(multiSelectViewHolder.title);
                    multiSelectViewHolder.title.setText(data.getLabel());
                }
                if (data.getOptions() == null || data.getOptions().size() <= 0) {
                    CommonUtils.hideViews(multiSelectViewHolder.optionList);
                } else {
                    CommonUtils.showViews(multiSelectViewHolder.optionList);
                    // Unlike the single-select case, OptionsAdapter receives both the item and its
                    // option list.
                    OptionsAdapter optionsAdapter = new OptionsAdapter(context, data, data.getOptions());
                    multiSelectViewHolder.optionList.setLayoutManager(new LinearLayoutManager(context));
                    multiSelectViewHolder.optionList.setHasFixedSize(true);
                    multiSelectViewHolder.optionList.setAdapter(optionsAdapter);
                    multiSelectViewHolder.optionList.setNestedScrollingEnabled(false);
                }
            } catch (Exception ex) {
                AppLog.logError(ex.getLocalizedMessage());
            }
        }

        public class SingleSelectViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public RecyclerView optionList;

            public SingleSelectViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                // The single-select layout names its list optionGroup, while the multi-select
                // layout uses optionList.
                optionList = itemView.findViewById(R.id.optionGroup);
            }
        }

        public class MultiSelectViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public RecyclerView optionList;

            public MultiSelectViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                optionList = itemView.findViewById(R.id.optionList);
            }
        }

        public class TextViewHolder extends RecyclerView.ViewHolder {
            public TextView label, subLabel;
            public TextInputLayout inputLayout;
            public TextInputEditText inputEdit;

            /**
             * Visibility is set once, when the holder is created, from the current action. In
             * editable mode the sub label is hidden and the input shows only for mode "0". In
             * read-only mode the input is hidden and the sub label shows only for mode "0". Mode
             * "1" rows (types 5 to 10) therefore show just their label in both modes.
             */
            public TextViewHolder(@NonNull View itemView, String mode) {
                super(itemView);
                label = itemView.findViewById(R.id.label);
                subLabel = itemView.findViewById(R.id.sub_label);
                inputLayout = itemView.findViewById(R.id.inputLayout);
                inputEdit = itemView.findViewById(R.id.inputText);
                try {
                    if (action.equalsIgnoreCase("editForm") || action.equalsIgnoreCase("")) {
                        CommonUtils.hideViews(subLabel);
                        if (mode.equals("1")) {
                            CommonUtils.hideViews(inputLayout);
                        } else {
                            CommonUtils.showViews(inputLayout);
                        }
                    } else {
                        if (mode.equals("0")) {
                            CommonUtils.showViews(subLabel);
                        }
                        CommonUtils.hideViews(inputLayout);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppLog.logError(ex.getLocalizedMessage());
                }
            }
        }

        public class TickViewHolder extends RecyclerView.ViewHolder {
            public TextView label, subLabel;
            public ImageView icon;
            public RelativeLayout container;

            public TickViewHolder(@NonNull View itemView) {
                super(itemView);
                label = itemView.findViewById(R.id.tickLabel);
                subLabel = itemView.findViewById(R.id.tickSubLabel);
                icon = itemView.findViewById(R.id.icon);
                container = itemView.findViewById(R.id.container);
                // The sub label is always hidden for tick rows. The icon alone shows whether the
                // item is ticked.
                CommonUtils.hideViews(subLabel);
            }
        }
    }
}
