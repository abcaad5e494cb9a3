/*
 * Validates the open form's fields when submit is clicked and, if they pass, sends the answers as
 * JSON to the forms API. Along with the answers it sends the customer id and form type from the
 * activity, trainer ids from preferences, today's date and a timestamp. The built AnswerBaseDO is
 * written back to the activity, and the reply goes to a SubmitCallback that wraps a
 * YDLFormSubmitter. Validation stops at the first failing field and shows an error toast, and then
 * nothing is sent.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms;

import android.view.View;

import com.google.gson.Gson;
import com.elsaro.trainerapp.model.ydlforms.AnswerBaseDO;
import com.elsaro.trainerapp.model.ydlforms.AnswerDO;
import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.utils.CommonUtils;
import com.elsaro.trainerapp.viewmodel.ydlforms.bo.SubmitCallback;
import com.elsaro.trainerapp.viewmodel.ydlforms.bo.YDLFormSubmitter;
import com.elsaro.trainerapp.viewmodel.ydlforms.interfaces.YDLFormsInterface;

import java.util.ArrayList;
import java.util.Date;

public class SubmitClickListener implements View.OnClickListener {
    public final YDLFormActivity activity;

    public SubmitClickListener(YDLFormActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hide the Keyboard
        CommonUtils.hideKeyboard(this.activity, this.activity.rootLayout);

        // With no form loaded the click only hides the keyboard; no error is shown.
        if (this.activity.form == null) {
            return;
        }

        // The answer is replaced on every click, even when validation fails, and then holds only
        // the answers collected before the failing field.
        this.activity.answer = new AnswerBaseDO();
        boolean isValid = false;
        boolean isRequiredValid = true;
        ArrayList<AnswerDO> answers = new ArrayList<>();
        // j is declared outside the loop so that the check after it can tell a break from a full
        // pass.
        int j = 0;
        for (; j < this.activity.form.getFormData().size(); j++) {
            FormBaseDO.FormDataDO dt = this.activity.form.getFormData().get(j);
            AnswerDO answer = new AnswerDO(dt.getInputId(), dt.getValue());
            System.out.println("135 : " + dt.getRequired());
            System.out.println("136 : " + dt.getValue());
            // A required field must have a value
            isRequiredValid = !("1".equals(dt.getRequired()) && dt.getValue().equals(""));
            // A required field with options must have one chosen (its value holds the choice).
            if (dt.getOptions().size() > 0) {
                // Fields with options get their own message. For example, required "1" with value
                // "" shows "Please select required option". getValue() is dereferenced, so every
                // field's value must be non-null.
                if (dt.getValue().equals("") && "1".equals(dt.getRequired())) {
                    CommonUtils.showErrorToast(this.activity, "Please select required option");
                    break;
                }
            } else {
                if (!isRequiredValid) {
                    CommonUtils.showErrorToast(this.activity, "Please fill all required details");
                    break;
                }
            }
            answers.add(answer);
        }
        // Only valid when every field was checked without stopping
        if (j >= this.activity.form.getFormData().size()) {
            // With an empty form the loop never runs and j is 0, which equals the size. isValid
            // then takes the initial true, and an empty answer list is sent.
            isValid = isRequiredValid;
        }
        this.activity.answer.setAnswers(answers);

        if(isValid) {
            Gson gson = new Gson();
            // The whole AnswerBaseDO is serialized, not only the answer list.
            String answersJson = gson.toJson(this.activity.answer);

            YDLFormSubmitter formSubmitter = new YDLFormSubmitter(this.activity);
            formSubmitter.activity = this.activity;
            String customerUserId = this.activity.customerUserId;
            String formType = this.activity.formType;
            String recordDate = CommonUtils.formatDate(new Date(), "yyyy-MM-dd");
            String timeStamp = CommonUtils.currentTimestampString();
            YDLFormsInterface formsApi = YDLFormSubmitter.formsApi;
            String apiToken = CalculatorConstants.authToken;
            AppPrefs prefs = AppPrefs.getInstance();
            AppPrefs prefsInstance = AppPrefs.instance;
            // The call is asynchronous and the progress indicator is shown right after it is
            // queued. Trainer ids default to "0" when they are missing from preferences.
            formsApi.submitCustomForm(apiToken, "application/x-www-form-urlencoded", customerUserId, answersJson,
                    prefs.getString("TRAINER_USER_ID", "0"), AppPrefs.getInstance().getString("TRAINER_ID", "0"),
                    formType, recordDate, timeStamp)
                    .enqueue(new SubmitCallback(formSubmitter));
            CommonUtils.showProgress(this.activity);
        }
    }
}
