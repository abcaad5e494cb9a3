/*
 * Stands in for the app's REST backend (see BackendStub): the server's own work that a route
 * line names with "!name", where storing the posted fields is not all a server does (fields it
 * adds to a record, answers it works out from the stored records). Each area keeps its rules in
 * its own class and registers them here.
 */
package com.elsaro.backendstub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Rules {

    /** One server rule; each step leaves what it is given as it is unless it has work there. */
    interface Rule {
        /** The posted fields (a copy), before the route's op. */
        default void posted(BackendStub s, Map<String, String> fields) {
        }

        /** The record an add stores, before the route's copies. */
        default void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
        }

        /** The answer's data; rec is the written record of an add, null for a list. */
        default Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
            return data;
        }
    }

    private static final Map<String, Rule> ALL = new LinkedHashMap<>();

    static {
        ClientRules.register(ALL);
        PlanRules.register(ALL);
        SessionRules.register(ALL);
        StatsRules.register(ALL);
        TrainerRules.register(ALL);
    }

    private Rules() {
    }

    /** The first record of the rows whose field holds the (non-empty) value, or null. */
    static Map<String, String> first(List<Map<String, String>> rows, String field, String value) {
        for (Map<String, String> r : rows) {
            if (value != null && !value.isEmpty() && value.equals(r.get(field))) {
                return r;
            }
        }
        return null;
    }

    static Rule get(String name) {
        Rule r = ALL.get(name);
        if (r == null) {
            throw new IllegalArgumentException("No server rule " + name);
        }
        return r;
    }
}
