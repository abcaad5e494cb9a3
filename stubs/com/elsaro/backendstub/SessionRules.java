/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of client workout sessions: check-ins, logs, recorded sets and summaries.
 */
package com.elsaro.backendstub;

import java.util.Map;

final class SessionRules {

    private SessionRules() {
    }

    static void register(Map<String, Rules.Rule> into) {
    }
}
