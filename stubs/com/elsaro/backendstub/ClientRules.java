/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of clients, their profiles, trackers, subscriptions, follow-ups, forms and diaries.
 */
package com.elsaro.backendstub;

import java.util.Map;

final class ClientRules {

    private ClientRules() {
    }

    static void register(Map<String, Rules.Rule> into) {
    }
}
