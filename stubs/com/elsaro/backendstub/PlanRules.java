/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of workout and diet plans, their days, units, foods and exercises, and their assignments.
 */
package com.elsaro.backendstub;

import java.util.Map;

final class PlanRules {

    private PlanRules() {
    }

    static void register(Map<String, Rules.Rule> into) {
    }
}
