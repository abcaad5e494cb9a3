/*
 * Captures List<FCRulesDO> as a runtime Type, which Gson's TypeToken reads from this subclass's
 * generic superclass.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.google.gson.reflect.TypeToken;
import com.elsaro.trainerapp.model.fitnesscenter.FCRulesDO;

import java.util.List;

public class FCRulesTypeToken extends TypeToken<List<FCRulesDO>> {

    public FCRulesTypeToken(FCRulesCallback fcRulesCallback){

    }
}
