/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of the trainer, the home and the community: attendance, live sessions, profile, leaves, posts, requests, batches and appointments.
 */
package com.elsaro.backendstub;

import java.util.Map;

final class TrainerRules {

    private TrainerRules() {
    }

    static void register(Map<String, Rules.Rule> into) {
    }
}
