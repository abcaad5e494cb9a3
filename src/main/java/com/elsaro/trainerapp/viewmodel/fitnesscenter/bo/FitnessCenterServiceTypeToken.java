/*
 * Captures List<FitnessCenterServiceDO> as a runtime Type for the array event, which Gson reads
 * from this subclass's generic superclass.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.google.gson.reflect.TypeToken;
import com.elsaro.trainerapp.model.fitnesscenter.FitnessCenterServiceDO;

import java.util.List;

public class FitnessCenterServiceTypeToken extends TypeToken<List<FitnessCenterServiceDO>> {

    public FitnessCenterServiceTypeToken(FitnessCenterServiceCallback callback) {

    }
}
