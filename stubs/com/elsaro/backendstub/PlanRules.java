/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of workout and diet plans, their days, units, foods and exercises, and their assignments.
 */
package com.elsaro.backendstub;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class PlanRules {

    /** Dates as the app posts and shows them (StartDate, "Created on ..."). */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final List<String> WEEKDAYS = Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
    private static final List<String> WEEKDAY_NAMES = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
            "Saturday", "Sunday");

    private PlanRules() {
    }

    static void register(Map<String, Rules.Rule> into) {
        // create-workout-plan/: a new plan is private, not requested public, dated today.
        into.put("newWorkoutPlan", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.putIfAbsent("CreatedDate", LocalDate.now().format(DAY));
                rec.putIfAbsent("RequestedPublic", "0");
                rec.putIfAbsent("PublicText", "");
            }
        });
        // trainer-workout-plans/: each plan's days with their body parts (DailyTrack), complete
        // (IsAssigned "1") once every day of its week has an exercise, and the clients it is
        // assigned to.
        into.put("workoutPlanStatus", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                List<Object> plans = new ArrayList<>();
                for (Object o : listIn(data, "WorkoutPlans")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> p = new LinkedHashMap<>((Map<String, Object>) o);
                    String id = String.valueOf(p.get("WorkoutPlanId"));
                    Map<String, Set<String>> parts = new LinkedHashMap<>();
                    for (Map<String, String> e : s.table("workout-exercises")) {
                        if (id.equals(e.get("WorkoutPlanId"))) {
                            parts.computeIfAbsent(e.getOrDefault("CustomerWorkoutDay", ""), k -> new LinkedHashSet<>())
                                    .add(e.getOrDefault("CustomerWorkoutExerciseBodyPart", ""));
                        }
                    }
                    int days = number(String.valueOf(p.get("WorkoutPlanDaysInAWeek")));
                    boolean complete = days > 0;
                    List<Object> track = new ArrayList<>();
                    for (int d = 1; d <= days; d++) {
                        complete &= parts.containsKey(String.valueOf(d));
                        Map<String, String> day = new LinkedHashMap<>();
                        day.put("CustomerWorkoutDay", "Day " + d);
                        day.put("TotalBodyPart", String.join(", ", parts.getOrDefault(String.valueOf(d), Set.of())));
                        track.add(day);
                    }
                    p.put("DailyTrack", track);
                    p.put("IsAssigned", complete ? "1" : "0");
                    p.put("AssignClientCount", String.valueOf(assignedClients(s, id)));
                    plans.add(p);
                }
                return with(data, "WorkoutPlans", plans);
            }
        });
        // workout-plans-exercises/: all the days of the plan's week in order, a day without
        // exercises with an empty TotalBodyPart; the plan's and the days' notes; and the number of
        // clients it is assigned to.
        into.put("workoutPlanDays", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String id = fields.getOrDefault("WorkoutPlanId", "");
                Map<String, Object> byDay = new LinkedHashMap<>();
                for (Object o : listIn(data, "CustomerWorkoutData")) {
                    byDay.put(String.valueOf(((Map<?, ?>) o).get("CustomerWorkoutDay")), o);
                }
                int days = 0;
                for (Map<String, String> p : s.table("workout-plans")) {
                    if (id.equals(p.get("WorkoutPlanId"))) {
                        days = number(p.get("WorkoutPlanDaysInAWeek"));
                    }
                }
                List<Object> out = new ArrayList<>();
                for (int d = 1; d <= days; d++) {
                    Object day = byDay.remove(String.valueOf(d));
                    if (day == null) {
                        Map<String, Object> empty = new LinkedHashMap<>();
                        empty.put("WorkoutPlanId", id);
                        empty.put("CustomerWorkoutDay", String.valueOf(d));
                        empty.put("DayOfWeek", "Day " + d);
                        empty.put("TotalBodyPart", "");
                        empty.put("WorkoutData", new ArrayList<>());
                        day = empty;
                    }
                    out.add(day);
                }
                out.addAll(byDay.values());
                // The notes saved for the plan (no day) and for each day, the last one standing.
                Map<String, String> notes = new LinkedHashMap<>();
                for (Map<String, String> n : s.table("workout-day-notes")) {
                    if (id.equals(n.get("WorkOutPlanId"))) {
                        notes.put(n.getOrDefault("DaysCount", ""), n.getOrDefault("Notes", ""));
                    }
                }
                for (int i = 0; i < out.size(); i++) {
                    Map<String, Object> day = new LinkedHashMap<>((Map<String, Object>) out.get(i));
                    day.put("DayNotes", notes.getOrDefault(String.valueOf(day.get("CustomerWorkoutDay")), ""));
                    out.set(i, day);
                }
                Map<String, Object> answer = (Map<String, Object>) with(data, "CustomerWorkoutData", out);
                answer.put("Notes", notes.getOrDefault("", ""));
                answer.put("TotalClients", String.valueOf(assignedClients(s, id)));
                return answer;
            }
        });
        // create-meal-plan/: a new plan is dated today; a weekly plan (7 days a week) gets its
        // days, Monday to Sunday, which trainer-diet-days/ lists.
        into.put("newDietPlan", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.putIfAbsent("CreatedDate", LocalDate.now().format(DAY));
                String id = rec.get("DietPlanId");
                boolean hasDays = s.table("diet-days").stream().anyMatch(d -> id.equals(d.get("DietPlanId")));
                if (!"7".equals(fields.get("NumberOfDays")) || hasDays) {
                    return;
                }
                for (int d = 0; d < 7; d++) {
                    Map<String, String> day = new LinkedHashMap<>();
                    day.put("DietPlanId", id);
                    day.put("DayId", s.newId());
                    day.put("DayCount", String.valueOf(d + 1));
                    day.put("DayName", WEEKDAY_NAMES.get(d));
                    day.put("DayNotes", "");
                    s.table("diet-days").add(day);
                }
            }
        });
        // add-master-meal-items/: the trainer's own food (IsSelfAdded, which the trainer may
        // delete), not yet in a meal, with its base quantity in gm or ml, which the meal sheet
        // scales by.
        into.put("newFood", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.putIfAbsent("IsSelfAdded", "1");
                rec.putIfAbsent("IsLogged", "0");
                String unit = rec.getOrDefault("QuantityUnits", "").toLowerCase();
                String quantity = rec.getOrDefault("Quantity", "");
                rec.putIfAbsent("QuantityInGms", "");
                rec.putIfAbsent("QuantityInMl", "");
                if (Arrays.asList("gm", "gms", "gram", "grams").contains(unit) && rec.get("QuantityInGms").isEmpty()) {
                    rec.put("QuantityInGms", quantity);
                } else if (Arrays.asList("ml", "millilitre", "millilitres").contains(unit) && rec.get("QuantityInMl").isEmpty()) {
                    rec.put("QuantityInMl", quantity);
                }
            }
        });
        // assign-workout-plans/: a plan assigned to a client from today on becomes the client's
        // workout: the plan's days go onto the picked weekdays (day 1 on the first), replacing
        // the client's days, and the client's profile reads it as assigned.
        into.put("assignWorkoutPlan", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                String client = rec.getOrDefault("CustomerUserId", "");
                LocalDate start;
                try {
                    start = LocalDate.parse(rec.getOrDefault("StartDate", ""), DAY);
                } catch (RuntimeException notADate) {
                    start = LocalDate.now();
                }
                if (client.isEmpty() || start.isAfter(LocalDate.now())) {
                    return;
                }
                for (Map<String, String> c : s.table("clients")) {
                    if (client.equals(c.get("CustomerUserId"))) {
                        c.put("isWorkoutAssigned", "1");
                    }
                }
                List<Map<String, String>> days = s.table("customer-workout-exercises");
                days.removeIf(e -> client.equals(e.get("CustomerUserId")));
                String[] weekdays = rec.getOrDefault("WorkoutDays", "").split(",");
                for (Map<String, String> e : s.table("workout-exercises")) {
                    if (!rec.get("WorkoutPlanId").equals(e.get("WorkoutPlanId"))) {
                        continue;
                    }
                    int day = number(e.get("CustomerWorkoutDay"));
                    if (day < 1 || day > weekdays.length || !WEEKDAYS.contains(weekdays[day - 1].trim())) {
                        continue;
                    }
                    String weekday = weekdays[day - 1].trim();
                    String index = String.valueOf(WEEKDAYS.indexOf(weekday));
                    Map<String, String> mine = new LinkedHashMap<>(e);
                    String id = s.newId();
                    mine.put("CustomerUserId", client);
                    mine.put("CustomerWorkoutId", id);
                    mine.put("RecordId", id);
                    mine.put("CustomerWorkoutDay", weekday);
                    mine.put("CustomerWorkoutDayValue", weekday);
                    mine.put("CustomerWorkoutDayCount", index);
                    mine.put("DayOfWeek", weekday);
                    mine.put("DayOfWeekValue", index);
                    days.add(mine);
                }
            }
        });
        // assigned-plan-members/: the clients of a plan, each with the fields a member row shows
        // (empty where the client has none yet, checked in after a check-in not yet closed), and
        // their number.
        into.put("planMembers", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                List<Object> members = new ArrayList<>();
                Set<String> seen = new LinkedHashSet<>();
                for (Object o : listIn(data, "ClientList")) {
                    Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
                    String client = String.valueOf(m.get("CustomerUserId"));
                    if (!seen.add(client)) {
                        continue;
                    }
                    for (String f : new String[]{"CustomerFirstName", "CustomerLastName", "CustomerLevel", "CustomerGoal", "CustomerProfilePic"}) {
                        m.putIfAbsent(f, "");
                    }
                    boolean in = s.table("checkins").stream().anyMatch(c -> client.equals(c.get("CustomerUserId"))
                            && "1".equals(c.get("IsCheckedIn")));
                    m.put("IsCheckedIn", in ? "1" : "0");
                    members.add(m);
                }
                Map<String, Object> answer = (Map<String, Object>) with(data, "ClientList", members);
                answer.put("TotalClient", String.valueOf(members.size()));
                return answer;
            }
        });
        // fetch-customer-workout-days/: the plan the client's workout came from, as assigned.
        into.put("clientWorkoutPlan", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, String> last = null;
                for (Map<String, String> a : s.table("workout-assignments")) {
                    if (fields.getOrDefault("CustomerUserId", "").equals(a.get("CustomerUserId"))) {
                        last = a;
                    }
                }
                if (last != null && data instanceof Map) {
                    Map<String, Object> m = (Map<String, Object>) data;
                    m.put("WorkoutPlanId", last.getOrDefault("WorkoutPlanId", ""));
                    m.put("PlanName", last.getOrDefault("WorkoutPlanName", ""));
                    m.put("AssignedDate", last.getOrDefault("StartDate", ""));
                }
                return data;
            }
        });
    }

    /** The clients a workout plan is assigned to (each once). */
    private static int assignedClients(BackendStub s, String planId) {
        Set<String> clients = new LinkedHashSet<>();
        for (Map<String, String> a : s.table("workout-assignments")) {
            if (planId.equals(a.get("WorkoutPlanId")) && !a.getOrDefault("CustomerUserId", "").isEmpty()) {
                clients.add(a.get("CustomerUserId"));
            }
        }
        return clients.size();
    }

    private static int number(String s) {
        return s != null && s.trim().matches("\\d+") ? Integer.parseInt(s.trim()) : 0;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> listIn(Object data, String key) {
        Object list = data instanceof Map ? ((Map<String, Object>) data).get(key) : null;
        return list instanceof List ? (List<Object>) list : new ArrayList<>();
    }

    /** A copy of the answer object with the list under key replaced. */
    @SuppressWarnings("unchecked")
    private static Object with(Object data, String key, List<Object> list) {
        if (!(data instanceof Map)) {
            return data;
        }
        Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) data);
        m.put(key, list);
        return m;
    }
}
