package com.elsaro.trainerapp.jobs.feedWorkoutDiet;

import android.os.Handler;
import android.os.Looper;

import com.elsaro.trainerapp.AppHarness;
import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.utils.AppLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

/**
 * On a device Retrofit hands its replies to the main thread; on the JVM it finds no Android
 * platform and answers on OkHttp's threads, racing the screens' EventBus registration in onStart.
 * This points the app's Retrofit and the static services of the repositories at one that delivers
 * on the main looper, as on a device. Called at the start of each test.
 */
final class Replies {

    private static final String[] HOLDERS = {
            "com.elsaro.trainerapp.viewmodel.community.bo.CommunityRepository",
            "com.elsaro.trainerapp.viewmodel.notification.bo.TokenSender",
            "com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerWorkoutBo",
            "com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerDietPlanBO",
            "com.elsaro.trainerapp.viewmodel.trainer.requests.TrainerBO",
            "com.elsaro.trainerapp.viewmodel.signin.bo.SignInBo",
            "com.elsaro.trainerapp.viewmodel.home.bo.HomeBo",
            "com.elsaro.trainerapp.viewmodel.clients.profile.callbacks.ProfileRepository",
            "com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks.ClientRepository",
            "com.elsaro.trainerapp.viewmodel.workout.bo.WorkoutRepository",
    };

    private Replies() {
    }

    static void onMainThread() {
        AppLog.debugEnabled = true;
        if (System.getProperty("fwd.logs") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        AppHarness.backend();
        Retrofit onMain = RetrofitClient.getRetrofit().newBuilder()
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        RetrofitClient.retrofit = onMain;
        try {
            for (String name : HOLDERS) {
                for (Field f : Class.forName(name).getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && f.getType().isInterface()) {
                        f.setAccessible(true);
                        Object service = f.get(null);
                        if (service != null && Proxy.isProxyClass(service.getClass())) {
                            f.set(null, onMain.create(f.getType()));
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
