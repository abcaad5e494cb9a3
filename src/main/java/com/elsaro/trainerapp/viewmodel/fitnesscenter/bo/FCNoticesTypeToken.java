/*
 * Captures List<FCNoticesDO> as a runtime Type, which Gson's TypeToken reads from this subclass's
 * generic superclass.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import com.google.gson.reflect.TypeToken;
import com.elsaro.trainerapp.model.fitnesscenter.FCNoticesDO;

import java.util.List;

public class FCNoticesTypeToken extends TypeToken<List<FCNoticesDO>> {

    public FCNoticesTypeToken(FCNoticesCallback fcNoticesCallback){

    }
}
