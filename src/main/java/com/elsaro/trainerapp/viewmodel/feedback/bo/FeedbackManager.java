/*
 * Holds the feedback API proxy, built once from the shared Retrofit client, plus a static context
 * that each construction overwrites and FeedbackCallback reads.
 */
package com.elsaro.trainerapp.viewmodel.feedback.bo;

import android.content.Context;

import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.viewmodel.feedback.interfaces.FeedbackInterface;

public class FeedbackManager {

    public static Context appContext;
    public static FeedbackInterface feedbackApi = RetrofitClient.getRetrofit().create(FeedbackInterface.class);

    public FeedbackManager(Context context){
        appContext = context;
    }
}
