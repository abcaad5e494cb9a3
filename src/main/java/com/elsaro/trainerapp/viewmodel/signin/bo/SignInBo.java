/*
 * Holds the sign-in API proxy, created once when the class loads, and each instance's Context
 * class name, which the sign-in callbacks use to tag errors.
 */
package com.elsaro.trainerapp.viewmodel.signin.bo;

import android.content.Context;

import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.viewmodel.signin.interfaces.SignInInterface;

public class SignInBo {
    public static SignInInterface signInApi = RetrofitClient.getRetrofit().create(SignInInterface.class); // will return BaseResponseDO
    public String contextClassName;
    public SignInBo(Context context) {
        this.contextClassName = context.getClass().getName();
    }
}
