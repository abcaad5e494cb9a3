/*
 * Carries the parameterized type List<FCCustomerSubscriptionDO> for Gson through TypeToken
 * subclassing; the constructor argument is ignored.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.callbacks;

import com.google.gson.reflect.TypeToken;
import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;

import java.util.List;

public class SubscriptionListTypeToken extends TypeToken<List<FCCustomerSubscriptionDO>> {
    public SubscriptionListTypeToken(SubscriptionListCallback subscriptionListCallback) {

    }
}
