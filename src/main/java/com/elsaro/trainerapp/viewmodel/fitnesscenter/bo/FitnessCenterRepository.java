/*
 * Builds fitness-centre requests with a fixed auth token and a form content type, then enqueues
 * them with a callback that keeps this repository. That callback tags its replies with the calling
 * context's class name.
 */
package com.elsaro.trainerapp.viewmodel.fitnesscenter.bo;

import android.content.Context;

import com.elsaro.trainerapp.network.api.RetrofitClient;
import com.elsaro.trainerapp.utils.AppPrefs;
import com.elsaro.trainerapp.utils.CalculatorConstants;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.interfaces.FCInterface;

/**
 * Fitness-centre API access. The API is static and shared by every callback in this package, while
 * the context and className belong to each instance, which its callbacks keep.
 */
public class FitnessCenterRepository {

    /**
     * Public and mutable, and callbacks read it only when a reply arrives, so a reassignment
     * before then changes where their errors are tagged.
     */
    public Context appContext;
    /**
     * Captured once in the constructor, so it keeps naming the original context's class even if
     * appContext is reassigned later.
     */
    public String className;
    /**
     * Created when the class is first loaded, so RetrofitClient must already be usable at that
     * point.
     */
    public static FCInterface fcApi = RetrofitClient.getRetrofit().create(FCInterface.class);

    public FitnessCenterRepository(Context context){
        appContext = context;
        className = context.getClass().getName();
    }

    /**
     * The request's argument order differs from this signature: SubscriptionSetBy moves ahead of
     * the trainer id, and a literal "Trainer" is inserted after PaymentMethod, so match arguments
     * by name when you edit either list.
     */
    public void addSubscription(
            String MembershipTypeId,
            String MembershipPriceId,
            String FirstName,
            String LastName,
            String IntegrationType,
            String MembershipFc,
            String Email,
            String MobileNo,
            String HowOld,
            String Height,
            String CurrentWeight,
            String FatePercentage,
            String PaymentId,
            String PaymentStatus,
            String PaymentMethod,
            String SubscriptionSetBy,
            String TimeZone){

        // The trainer id is read from AppPrefs under TRAINER_ID, with "" as the fallback argument;
        // enqueue returns at once, and the reply arrives later in AddSubscriptionCallback.
        fcApi.addSubscription(
                CalculatorConstants.authToken, "application/x-www-form-urlencoded",
                MembershipTypeId,
                MembershipPriceId,
                SubscriptionSetBy,
                AppPrefs.getInstance().getString("TRAINER_ID", ""),
                FirstName,
                LastName,
                IntegrationType,
                MembershipFc,
                Email,
                MobileNo,
                HowOld,
                Height,
                CurrentWeight,
                FatePercentage,
                PaymentId,
                PaymentStatus,
                PaymentMethod,
                "Trainer",
                TimeZone).enqueue(new AddSubscriptionCallback(this));
    }


}
