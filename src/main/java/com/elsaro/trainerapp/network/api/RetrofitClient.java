/*
 * Builds the Retrofit instance for the API and caches it with its OkHttp client in the two static
 * fields, so callers share one pair through getRetrofit. Responses are parsed into objects with
 * Gson.
 */
package com.elsaro.trainerapp.network.api;

import com.elsaro.trainerapp.application.AppApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClient {

    public static Retrofit retrofit = null;
    public static OkHttpClient client = null;

    public static Retrofit getRetrofit() {
        // The cached pair is rebuilt whenever the URL the cached instance holds no longer equals
        // AppApplication.apiBaseUrl as a string, so changing that setting takes effect on the next
        // call. Retrofit's builder throws if the base URL does not end in a slash.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppApplication.apiBaseUrl)) {
            client = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(AppApplication.apiBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
