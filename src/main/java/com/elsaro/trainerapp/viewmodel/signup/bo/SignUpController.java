/*
 * Holds the sign-up view, the last context passed in, and one Retrofit SignUpInterface client
 * shared by all instances.
 */
package com.elsaro.trainerapp.viewmodel.signup.bo;

import android.content.Context;

import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.viewmodel.signup.interfaces.SignUpInterface;

public class SignUpController {
    /**
     * Callbacks cast this to SignUpActivity, so it must be set to one before a response arrives.
     */
    public SignUpView view;
    public static Context context;
    public static SignUpInterface api = RetrofitClient.getRetrofit().create(SignUpInterface.class);

    public SignUpController(Context context)
    {
        SignUpController.context=context;
        context.getClass().getName();
    }

    public interface SignUpView {

    }
}
