/*
 * Sends the two form read requests over one shared Retrofit service and hands each answer to the
 * FormView given at construction. On "success" the view gets the parsed form or history; otherwise
 * it gets a message through showError. Both requests take the auth token from CalculatorConstants
 * and the trainer's ids from AppPrefs, so they rely on a signed-in trainer's stored values.
 * Submission results do not pass through view: SubmitCallback delivers them to the activity field,
 * which the caller sets separately.
 */
package com.elsaro.trainerapp.viewmodel.ydlforms.bo;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.ydlforms.ClientCustomFormHistory;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.utils.AppLog;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;
import com.elsaro.trainerapp.viewmodel.ydlforms.interfaces.YDLFormsInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a client's custom form and its history and reports them to the screen given to the
 * constructor. The submit result goes to {@link #activity} (see SubmitCallback).
 */
public class YDLFormSubmitter {

    /**
     * Created once when the class is first used and shared by every instance, so it stays bound to
     * the Retrofit instance returned at that moment.
     */
    public static YDLFormsInterface formsApi = RetrofitClient.getRetrofit().create(YDLFormsInterface.class);
    public FormView view;
    /**
     * Kept apart from view and not set by the constructor. Only SubmitCallback reads it.
     */
    public YDLFormActivity activity;

    public YDLFormSubmitter(FormView view) {
        this.view = view;
    }

    /**
     * Loads the form of formType with the answers saved for recordDate (yyyy-MM-dd).
     */
    public void getCustomForm(String customerUserId, String formType, String recordDate) {
        // The trainer ids come from AppPrefs with "" as the default, so the request is still sent
        // when nothing is stored.
        formsApi.getCustomForm(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", ""), AppPrefs.getInstance().getString("TRAINER_ID", ""),
                formType, recordDate).enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    AppLog.logError("Custom Form " + response.body().toString());
                    if (response.body().getStatus().equals("success")) {
                        Gson gson = new Gson();
                        // The untyped data is turned into FormBaseDO by a round trip through JSON:
                        // written out with toJson, then read back into the target class.
                        view.showForm(gson.fromJson(gson.toJson(response.body().getData()), FormBaseDO.class));
                    } else {
                        view.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    // Reached for a null body from an HTTP error, a null status, or data that
                    // cannot be read as FormBaseDO.
                    view.showError(e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Loads the dates on which the client's custom form was filled.
     */
    public void getClientCustomFormHistory(String customerUserId) {
        // Sends only the customer and trainer user ids; the trainer id and form type are not part
        // of this request.
        formsApi.getClientCustomFormHistory(CalculatorConstants.authToken, "application/x-www-form-urlencoded", customerUserId,
                AppPrefs.getInstance().getString("TRAINER_USER_ID", "")).enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    AppLog.logError("Custom Form History " + response.body().toString());
                    if (response.body().getStatus().equals("success")) {
                        Gson gson = new Gson();
                        // Same JSON round trip as getCustomForm, here into
                        // ClientCustomFormHistory.
                        view.showFormHistory(gson.fromJson(gson.toJson(response.body().getData()), ClientCustomFormHistory.class));
                    } else {
                        view.showError(response.body().getMessage());
                    }
                } catch (Exception e) {
                    view.showError(e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                view.showError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * The screens that show a form or its history.
     */
    public interface FormView {
        void showForm(FormBaseDO form);

        void showFormHistory(ClientCustomFormHistory formHistory);

        void showError(String error);

        /**
         * Not called by this class; SubmitCallback calls it on the activity field.
         */
        void onSubmitResult(boolean isSuccess);
    }
}
