/*
 * Captures the generic type List<MedicalHistoryListDO> through Gson's TypeToken, for
 * MedicalHistoryCallback to pass with list data.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.callbacks;

import com.google.gson.reflect.TypeToken;
import com.elsaro.trainerapp.model.clients.MedicalHistoryListDO;

import java.util.List;

public class MedicalHistoryTypeToken extends TypeToken<List<MedicalHistoryListDO>> {
    public MedicalHistoryTypeToken(MedicalHistoryCallback medicalHistoryCallback) {

    }
}
