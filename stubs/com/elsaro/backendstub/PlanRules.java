/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of workout and diet plans, their days, units, foods and exercises, and their assignments.
 */
package com.elsaro.backendstub;

import static com.elsaro.backendstub.Rules.first;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class PlanRules {

    /** Dates as the app posts and shows them (StartDate, "Created on ..."). */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final List<String> WEEKDAYS = Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
    private static final List<String> WEEKDAY_NAMES = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
            "Saturday", "Sunday");

    private PlanRules() {
    }

    static void register(Map<String, Rules.Rule> into) {
        // create-workout-plan/, create-customer-workout-plan/: a new plan is private, not requested public, dated today.
        into.put("newWorkoutPlan", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.putIfAbsent("CreatedDate", LocalDate.now().format(DAY));
                rec.putIfAbsent("RequestedPublic", "0");
                rec.putIfAbsent("PublicText", "");
            }
        });
        // copy-from-day-to-day/: the exercises of day CopyFromDay of plan CopyFromWorkoutId (those of
        // round CopyFromRound where given) are added after those of day CopyToDay of plan
        // CopyToWorkoutId (into round CopytoRound where given); with no CopyToWorkoutId (a plan
        // row's copy), the whole plan is copied as a new plan dated today, with all its exercises.
        into.put("copyWorkoutDay", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                String from = fields.getOrDefault("CopyFromWorkoutId", "");
                Map<String, String> whole = fields.getOrDefault("CopyToWorkoutId", "").isEmpty()
                        ? first(s.table("workout-plans"), "WorkoutPlanId", from) : null;
                String plan = whole != null ? s.newId() : fields.getOrDefault("CopyToWorkoutId", ""), day = fields.getOrDefault("CopyToDay", "");
                String fromRound = fields.getOrDefault("CopyFromRound", ""), toRound = fields.getOrDefault("CopytoRound", "");
                if (whole != null) {
                    Map<String, String> copy = new LinkedHashMap<>(whole);
                    copy.put("WorkoutPlanId", plan);
                    copy.put("CreatedDate", LocalDate.now().format(DAY));
                    s.table("workout-plans").add(copy);
                }
                List<Map<String, String>> exercises = s.table("workout-exercises");
                long seq = exercises.stream().filter(e -> plan.equals(e.get("WorkoutPlanId")) && day.equals(e.get("CustomerWorkoutDay"))).count();
                for (Map<String, String> e : new ArrayList<>(exercises)) {
                    if (!from.equals(e.get("WorkoutPlanId"))
                            || whole == null && !fields.getOrDefault("CopyFromDay", "").equals(e.get("CustomerWorkoutDay"))
                            || !fromRound.isEmpty() && !fromRound.equals(e.get("RoundUnit"))) {
                        continue;
                    }
                    Map<String, String> copy = new LinkedHashMap<>(e);
                    copy.put("CustomerWorkoutId", s.newId());
                    copy.put("WorkoutPlanId", plan);
                    if (whole == null) {
                        copy.put("DaysCount", day);
                        copy.put("CustomerWorkoutDay", day);
                        copy.put("DayOfWeek", "Day " + day);
                        copy.put("Seq", String.valueOf(++seq));
                        copy.put("CustomerWorkoutSequence", String.valueOf(seq));
                    }
                    if (!toRound.isEmpty()) {
                        copy.put("RoundUnit", toRound);
                    }
                    exercises.add(copy);
                }
            }
        });
        // trainer-workout-plans/: each plan's days with their body parts (DailyTrack), complete
        // (IsAssigned "1") once every day of its week has an exercise, the clients it is assigned
        // to, and the names of its goal and level ("0": the defaults).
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
                    p.put("WorkoutPlanGoal", name(s, "Goal", String.valueOf(p.get("WorkoutPlanGoalId")), "General fitness"));
                    p.put("WorkoutPlanLevel", name(s, "Level", String.valueOf(p.get("WorkoutPlanLevelId")), "Beginner"));
                    plans.add(p);
                }
                return with(data, "WorkoutPlans", plans);
            }
        });
        // workout-plans-exercises/: all the days of the plan's week in order, a day without
        // exercises with an empty TotalBodyPart, a day with exercises named by its secondary name
        // where it was given one, each day's auto play as last toggled; the days' notes, the plan's
        // (saved on its days screen, else the one it was created with) and its PDF link; and the
        // number of clients it is assigned to.
        into.put("workoutPlanDays", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String id = fields.getOrDefault("WorkoutPlanId", "");
                Map<String, Object> byDay = new LinkedHashMap<>();
                for (Object o : listIn(data, "CustomerWorkoutData")) {
                    byDay.put(String.valueOf(((Map<?, ?>) o).get("CustomerWorkoutDay")), o);
                }
                Map<String, String> plan = first(s.table("workout-plans"), "WorkoutPlanId", id);
                plan = plan != null ? plan : Map.of();
                int days = number(plan.get("WorkoutPlanDaysInAWeek"));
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
                Map<String, String> names = new LinkedHashMap<>();
                for (Map<String, String> n : s.table("workout-day-names")) {
                    if (id.equals(n.get("WorkOutPlanId"))) {
                        names.put(n.getOrDefault("DayCount", ""), n.getOrDefault("SecondaryName", ""));
                    }
                }
                Map<String, String> autoPlay = new LinkedHashMap<>();
                for (Map<String, String> a : s.table("workout-auto-play")) {
                    if (id.equals(a.get("WorkOutPlanId"))) {
                        autoPlay.put(a.getOrDefault("DaysCount", ""), a.getOrDefault("CanAutoPlay", "0"));
                    }
                }
                for (int i = 0; i < out.size(); i++) {
                    Map<String, Object> day = new LinkedHashMap<>((Map<String, Object>) out.get(i));
                    String count = String.valueOf(day.get("CustomerWorkoutDay"));
                    day.put("DayNotes", notes.getOrDefault(count, ""));
                    day.put("CanAutoPlay", autoPlay.getOrDefault(count, "0"));
                    if (!String.valueOf(day.get("TotalBodyPart")).isEmpty() && !names.getOrDefault(count, "").isEmpty()) {
                        day.put("TotalBodyPart", names.get(count));
                    }
                    out.set(i, day);
                }
                Map<String, Object> answer = (Map<String, Object>) with(data, "CustomerWorkoutData", out);
                answer.put("Notes", notes.getOrDefault("", plan.getOrDefault("Notes", "")));
                answer.put("PdfLink", plan.getOrDefault("PDFLink", ""));
                answer.put("TotalClients", String.valueOf(assignedClients(s, id)));
                return answer;
            }
        });
        // create-meal-plan/, create-trainer-custom-diet-plan/: a new plan is dated today, weekly
        // (WeeklyDiet) for 7 days a week, else daily (DailyDiet); a weekly plan gets its days,
        // Monday to Sunday, which trainer-diet-days/ lists.
        into.put("newDietPlan", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.putIfAbsent("CreatedDate", LocalDate.now().format(DAY));
                rec.putIfAbsent("DietPlanType", "7".equals(fields.get("NumberOfDays")) ? "WeeklyDiet" : "DailyDiet");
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
        // assign-workout-plans/: one assignment per picked client ("1000,1001"); a plan assigned
        // to a client from today on becomes the client's workout: the plan's days go onto the
        // picked weekdays (day 1 on the first), replacing the client's days, and the client's
        // profile reads it as assigned.
        into.put("assignWorkoutPlan", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                String[] ids = rec.getOrDefault("CustomerUserId", "").split("\\s*,\\s*");
                Map<String, String> template = new LinkedHashMap<>(rec);
                for (int i = 0; i < ids.length; i++) {
                    Map<String, String> a = rec;
                    if (i > 0) {
                        a = new LinkedHashMap<>(template);
                        a.put("RecordId", s.newId());
                        a.put("ScheduleId", a.get("RecordId"));
                        a.put("AssignedDate", a.getOrDefault("StartDate", ""));
                        s.table("workout-assignments").add(a);
                    }
                    a.put("CustomerUserId", ids[i]);
                    Map<String, String> client = first(s.table("clients"), "CustomerUserId", ids[i]);
                    if (client != null && ids.length > 1) {
                        for (Map.Entry<String, String> e : client.entrySet()) {
                            a.putIfAbsent(e.getKey(), e.getValue());
                        }
                    }
                    assignWorkout(s, a);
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
        // fetch-goal-level/: each goal and level with the number of workout and diet plans made
        // with it (AssignCount), which the picker asks about before a trainer's own is deleted.
        into.put("goalLevelUse", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                for (String kind : new String[]{"Goal", "Level"}) {
                    List<Object> out = new ArrayList<>();
                    for (Object o : listIn(data, "Workout" + kind + "s")) {
                        Map<String, Object> g = new LinkedHashMap<>((Map<String, Object>) o);
                        String id = String.valueOf(g.get("Workout" + kind + "Id"));
                        long n = s.table("workout-plans").stream().filter(p -> id.equals(p.get("WorkoutPlan" + kind + "Id"))).count()
                                + s.table("diet-plans").stream().filter(p -> id.equals(p.get("DietPlan" + kind + "Id"))).count();
                        g.put("AssignCount", String.valueOf(n));
                        out.add(g);
                    }
                    data = with(data, "Workout" + kind + "s", out);
                }
                return data;
            }
        });
        // trainer-diet-plans/: each plan complete (IsAssigned "1") once every day of it has a meal
        // with food, its calories, the names of its goal and level ("0": the defaults), and its
        // days (DayPlanList) and a daily plan's meals (MealPlanList), each meal with the number
        // of its food (TotalMealItem), which the copy sheets list.
        into.put("dietPlanStatus", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                List<Object> plans = new ArrayList<>();
                for (Object o : listIn(data, "DietPlanList")) {
                    Map<String, Object> p = new LinkedHashMap<>((Map<String, Object>) o);
                    Map<String, Double> totals = dietTotals(s, String.valueOf(p.get("DietPlanId")));
                    p.put("IsAssigned", totals.containsKey("complete") ? "1" : "0");
                    p.put("TotalCalories", amount(totals.get("Calories")));
                    p.put("DietPlanGoal", name(s, "Goal", String.valueOf(p.get("DietPlanGoalId")), "General fitness"));
                    p.put("DietPlanLevel", name(s, "Level", String.valueOf(p.get("DietPlanLevelId")), "Beginner"));
                    p.putIfAbsent("DietPlanType", "7".equals(p.get("DietPlanDaysInAWeek")) ? "WeeklyDiet" : "DailyDiet");
                    String id = String.valueOf(p.get("DietPlanId"));
                    List<Object> days = new ArrayList<>();
                    for (Map<String, String> d : s.table("diet-days")) {
                        if (id.equals(d.get("DietPlanId"))) {
                            Map<String, Object> day = new LinkedHashMap<>(d);
                            day.put("MealPlanList", counted(s, planMeals(s, id, d.get("DayId"))));
                            days.add(day);
                        }
                    }
                    p.put("DayPlanList", days);
                    p.put("MealPlanList", counted(s, planMeals(s, id, "")));
                    plans.add(p);
                }
                return with(data, "DietPlanList", plans);
            }
        });
        // copy-to-diet-plan/: the picked meal (CopyFromMealId), else the meals of the picked day
        // (CopyFromDayId) of CopyFromDietId, each with its food, go as new meals into the day
        // CopyToDayId of CopyToDietId (as the client's own meals where ToCustUserId is given);
        // with none of them picked and no CopyToDietId (a plan row's copy), the whole plan is
        // copied as a new plan dated today, with its days and their meals.
        into.put("dietCopied", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                Map<String, String> meal = first(s.table("meals"), "MealId", fields.get("CopyFromMealId"));
                String day = fields.getOrDefault("CopyFromDayId", "");
                Map<String, String> plan = first(s.table("diet-plans"), "DietPlanId", fields.get("CopyFromDietId"));
                if (meal == null && day.isEmpty() && fields.getOrDefault("CopyToDietId", "").isEmpty() && plan != null) {
                    Map<String, String> copy = new LinkedHashMap<>(plan), days = new LinkedHashMap<>();
                    copy.put("DietPlanId", s.newId());
                    copy.put("CreatedDate", LocalDate.now().format(DAY));
                    copy.put("AssignClientCount", "0");
                    s.table("diet-plans").add(copy);
                    for (Map<String, String> d : new ArrayList<>(s.table("diet-days"))) {
                        if (plan.get("DietPlanId").equals(d.get("DietPlanId"))) {
                            Map<String, String> newDay = new LinkedHashMap<>(d);
                            newDay.put("DietPlanId", copy.get("DietPlanId"));
                            newDay.put("DayId", s.newId());
                            days.put(d.get("DayId"), newDay.get("DayId"));
                            s.table("diet-days").add(newDay);
                        }
                    }
                    // each of the plan's own meals, copied as a picked meal is, into its day of the copy
                    for (Map<String, String> m : new ArrayList<>(s.table("meals"))) {
                        if (plan.get("DietPlanId").equals(m.get("DietPlanId")) && m.getOrDefault("CustomerUserId", "").isEmpty()) {
                            Map<String, String> f = new LinkedHashMap<>(fields);
                            f.put("CopyFromMealId", m.get("MealId"));
                            f.put("CopyToDietId", copy.get("DietPlanId"));
                            f.put("CopyToDayId", days.getOrDefault(m.getOrDefault("DayId", ""), ""));
                            written(s, rec, f);
                        }
                    }
                    return;
                }
                List<Map<String, String>> from = meal != null ? List.of(meal)
                        : day.isEmpty() ? List.of() : planMeals(s, fields.getOrDefault("CopyFromDietId", ""), day);
                for (Map<String, String> m : from) {
                    Map<String, String> copy = new LinkedHashMap<>(m);
                    copy.put("MealId", s.newId());
                    copy.put("DietPlanId", fields.getOrDefault("CopyToDietId", ""));
                    copy.put("DayId", fields.getOrDefault("CopyToDayId", ""));
                    copy.put("CustomerUserId", fields.getOrDefault("ToCustUserId", ""));
                    Map<String, String> ids = new LinkedHashMap<>();
                    for (Map<String, String> i : new ArrayList<>(s.table("meal-items"))) {
                        if (m.get("MealId").equals(i.get("MealId"))) {
                            Map<String, String> item = new LinkedHashMap<>(i);
                            ids.put(i.get("ItemId"), s.newId());
                            item.put("ItemId", ids.get(i.get("ItemId")));
                            item.put("MealId", copy.get("MealId"));
                            item.computeIfPresent("ParentItemId", (k, v) -> ids.getOrDefault(v, v));
                            s.table("meal-items").add(item);
                        }
                    }
                    s.table("meals").add(copy);
                }
            }
        });
        // trainer-diet-plans-meals/: how many clients the plan is assigned to.
        into.put("dietPlanClients", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                ((Map<String, Object>) data).put("TotalClients", dietClients(s, fields.getOrDefault("DietPlanId", "")));
                return data;
            }
        });
        // trainer-diet-days/: the days of the plan (for a client, of the plan assigned to the
        // client), each with its calories; the plan's name, note, PDF, totals, whether it is
        // complete and how many clients it is assigned to.
        into.put("dietPlanDays", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, String> assigned = currentDiet(s, fields);
                String id = assigned != null ? assigned.get("DietPlanId") : fields.getOrDefault("DietPlanId", "");
                Map<String, String> plan = first(s.table("diet-plans"), "DietPlanId", id);
                if (plan == null || !(data instanceof Map)) {
                    return data;
                }
                List<Object> days = new ArrayList<>();
                for (Map<String, String> d : s.table("diet-days")) {
                    if (id.equals(d.get("DietPlanId"))) {
                        Map<String, Object> day = new LinkedHashMap<>(d);
                        day.put("Calories", amount(dayTotals(s, id, d.get("DayId")).get("Calories")));
                        days.add(day);
                    }
                }
                Map<String, Object> m = (Map<String, Object>) with(data, "DietPlanDays", days);
                Map<String, Double> totals = dietTotals(s, id);
                m.put("PlanName", plan.getOrDefault("DietPlanName", ""));
                m.put("Notes", plan.getOrDefault("Notes", ""));
                m.put("PDFUrl", plan.getOrDefault("PDFLink", ""));
                m.put("IsPlanComplete", totals.containsKey("complete") ? "1" : "0");
                m.put("TotalCalories", amount(totals.get("Calories")));
                m.put("TotalProteins", amount(totals.get("ProtiensInGms")));
                m.put("TotalCarbs", amount(totals.get("CarbsInGms")));
                m.put("TotalFats", amount(totals.get("FatsInGms")));
                m.put("TotalFibers", amount(totals.get("FibersInGms")));
                m.put("AssignClientCount", dietClients(s, id));
                if (assigned != null) {
                    m.put("AssignedDate", assigned.getOrDefault("StartDate", ""));
                }
                return m;
            }
        });
        // add-day-meal-notes/ without a day: the note and PDF link of the plan itself.
        into.put("planNote", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                Map<String, String> plan = first(s.table("diet-plans"), "DietPlanId", fields.get("DietPlanId"));
                if (plan != null) {
                    plan.put("Notes", fields.getOrDefault("Notes", ""));
                    plan.put("PDFLink", fields.getOrDefault("PDFLink", ""));
                }
            }
        });
        // customer-diet-plan/: the client's own meals and the meals (of the day asked for) of the
        // plan assigned to the client, each with its food; the plan's id, name and start.
        into.put("clientDietPlan", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, String> assigned = currentDiet(s, fields);
                if (assigned == null || !(data instanceof Map)) {
                    return data;
                }
                String day = fields.getOrDefault("DayId", "");
                List<Object> meals = new ArrayList<>(listIn(data, "DietPlanList"));
                for (Map<String, String> meal : s.table("meals")) {
                    if (assigned.get("DietPlanId").equals(meal.get("DietPlanId")) && meal.getOrDefault("CustomerUserId", "").isEmpty()
                            && (day.isEmpty() || day.equals(meal.get("DayId")))) {
                        Map<String, Object> m = new LinkedHashMap<>(meal);
                        m.put("MealItems", new ArrayList<Object>(items(s, meal.get("MealId"))));
                        meals.add(m);
                    }
                }
                Map<String, Object> m = (Map<String, Object>) with(data, "DietPlanList", meals);
                m.put("TotalCount", String.valueOf(meals.size()));
                m.put("DietPlanId", assigned.get("DietPlanId"));
                m.put("PlanName", assigned.getOrDefault("DietPlanName", ""));
                m.put("AssignedDate", assigned.getOrDefault("StartDate", ""));
                return m;
            }
        });
        // schedule-diet-history/, schedule-workout-history/: the assignments starting after today.
        into.put("scheduled", history(true));
        // customer-diet-history/, customer-workout-plan-history/: those started today or earlier.
        into.put("started", history(false));
        // delete-customer-workout/: the client's workout is gone, so is the plan started for it
        // (a later schedule stays).
        into.put("workoutDeleted", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> fields) {
                String client = fields.getOrDefault("CustomerUserId", "");
                s.table("workout-assignments").removeIf(a -> !client.isEmpty() && client.equals(a.get("CustomerUserId"))
                        && !start(a).isAfter(LocalDate.now()));
                Map<String, String> c = first(s.table("clients"), "CustomerUserId", client);
                if (c != null) {
                    c.put("isWorkoutAssigned", "0");
                }
            }
        });
        // create-customer-workout-plan/: the plan's week has the picked weekdays ("Mon,Thu": 2),
        // its length is the days posted.
        into.put("ownWorkoutPlan", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.put("WorkoutPlanDaysInAWeek", String.valueOf(Arrays.stream(fields.getOrDefault("WorkoutDays", "").split(","))
                        .filter(d -> !d.trim().isEmpty()).count()));
                rec.put("WorkoutPlanTotalDays", fields.getOrDefault("NumberOfDays", ""));
            }
        });
        // create-custom-exercise/: a new exercise is dated today.
        into.put("createdToday", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.putIfAbsent("CreatedDate", LocalDate.now().format(DAY));
            }
        });
        // custom-exercise-list/: the asking trainer's own exercises (create-custom-exercise/ stores its
        // TrainerUserId), not the gym's library rows of the same table: the route reads Owner as a
        // value filter, which leaves out the rows without a TrainerUserId.
        into.put("ownExercises", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> fields) {
                fields.put("Owner", fields.getOrDefault("TrainerUserId", ""));
            }
        });
        // search-exercise/: only the exercises of the picked body parts (BodyPartFilters, ids "2,5"; a
        // library row by its body part's name) and categories (Filters, names; by CategoryTypeId), all
        // where none is picked, paged once filtered; Filters: the names of the trainer's categories.
        into.put("exerciseFilters", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> fields) {
                fields.put("Page", String.valueOf(fields.remove("PageNo")));
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                List<String> parts = Arrays.asList(fields.getOrDefault("BodyPartFilters", "").split(","));
                List<String> kinds = Arrays.asList(fields.getOrDefault("Filters", "").split(","));
                String me = fields.getOrDefault("TrainerUserId", "");
                List<Map<String, String>> categories = s.table("categories").stream()
                        .filter(c -> c.getOrDefault("TrainerUserId", me).equals(me)).collect(Collectors.toList());
                List<Map<String, String>> kept = new ArrayList<>();
                for (Object o : listIn(data, "Exercise List")) {
                    Map<String, String> e = (Map<String, String>) o;
                    Map<String, String> kind = first(categories, "CategoryId", e.get("CategoryTypeId"));
                    if ((parts.contains("") || parts.contains(bodyPartId(s, e)))
                            && (kinds.contains("") || kind != null && kinds.contains(kind.get("CategoryName")))) {
                        kept.add(e);
                    }
                }
                Map<String, Object> m = (Map<String, Object>) ClientRules.page(data, "Exercise List", kept,
                        Map.of("PageNo", fields.get("Page")));
                m.put("Filters", categories.stream().map(c -> c.getOrDefault("CategoryName", "")).collect(Collectors.joining(",")));
                return m;
            }
        });
        // fetch-exercise/, fetch-customer-workout-exercise/: ExercisesActivity's filter offers the body parts of the
        // listed exercises (Filters: their names; BodyPartFilters: the body parts); the picked ones (Filters by name,
        // BodyPartFilters by id) keep their exercises; the applied ones are those posted.
        into.put("bodyPartFilters", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String key = SessionRules.object(data).containsKey("Workouts") ? "Workouts" : "CustomerWorkoutExercise";
                List<String> names = Arrays.asList(fields.getOrDefault("Filters", "").split(","));
                List<String> ids = Arrays.asList(fields.getOrDefault("BodyPartFilters", "").split(","));
                Map<String, Map<String, String>> parts = new LinkedHashMap<>();
                List<Object> kept = new ArrayList<>();
                for (Object o : listIn(data, key)) {
                    Map<String, String> e = (Map<String, String>) o;
                    String id = bodyPartId(s, e);
                    String name = e.getOrDefault("CustomerWorkoutExerciseBodyPart",
                            SessionRules.bodyPartNames(s, id, fields.getOrDefault("CustomerUserId", "")));
                    if (!name.isEmpty()) {
                        parts.putIfAbsent(name, Map.of("BodyPartId", id, "BodyPartName", name));
                    }
                    if ((names.contains("") || names.contains(name)) && (ids.contains("") || ids.contains(id))) {
                        kept.add(e);
                    }
                }
                Map<String, Object> m = (Map<String, Object>) with(data, key, kept);
                m.put("Filters", String.join(",", parts.keySet()));
                m.put("BodyPartFilters", new ArrayList<>(parts.values()));
                m.put("AppliedFilters", fields.getOrDefault("Filters", ""));
                m.put("AppliedBodyPartFilters", fields.getOrDefault("BodyPartFilters", ""));
                return m;
            }
        });
    }

    /** The assignments listed in the answer that start after today (scheduled) or not. */
    private static Rules.Rule history(boolean scheduled) {
        return new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                if (!(data instanceof Map)) {
                    return data;
                }
                Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) data);
                for (Map.Entry<String, Object> e : m.entrySet()) {
                    if (e.getValue() instanceof List) {
                        List<Object> kept = new ArrayList<>((List<Object>) e.getValue());
                        kept.removeIf(a -> start((Map<String, String>) a).isAfter(LocalDate.now()) != scheduled);
                        e.setValue(kept);
                        m.put("TotalCount", String.valueOf(kept.size()));
                    }
                }
                return m;
            }
        };
    }

    /** The start of an assignment (StartDate; today where it has none). */
    private static LocalDate start(Map<String, ?> a) {
        try {
            return LocalDate.parse(String.valueOf(a.get("StartDate")), DAY);
        } catch (RuntimeException notADate) {
            return LocalDate.now();
        }
    }

    /** The client's diet assignment started last by today (the posted CustomerUserId), or null. */
    static Map<String, String> currentDiet(BackendStub s, Map<String, String> fields) {
        String client = fields.getOrDefault("CustomerUserId", "");
        Map<String, String> current = null;
        for (Map<String, String> a : s.table("diet-assignments")) {
            if (!client.isEmpty() && client.equals(a.get("CustomerUserId")) && !start(a).isAfter(LocalDate.now())
                    && (current == null || !start(a).isBefore(start(current)))) {
                current = a;
            }
        }
        return current;
    }

    /** The food of a meal (its alternates left out). */
    private static List<Map<String, String>> items(BackendStub s, String mealId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> i : s.table("meal-items")) {
            if (mealId != null && mealId.equals(i.get("MealId")) && number(i.get("ParentItemId")) == 0) {
                out.add(i);
            }
        }
        return out;
    }

    /** The plan's own meals (no client's) of that day ("": a daily plan's). */
    private static List<Map<String, String>> planMeals(BackendStub s, String planId, String dayId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> meal : s.table("meals")) {
            if (planId.equals(meal.get("DietPlanId")) && meal.getOrDefault("CustomerUserId", "").isEmpty()
                    && dayId.equals(meal.getOrDefault("DayId", ""))) {
                out.add(meal);
            }
        }
        return out;
    }

    /** The meals as the copy sheets read them, each with the number of its food (TotalMealItem). */
    private static List<Object> counted(BackendStub s, List<Map<String, String>> meals) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> meal : meals) {
            Map<String, Object> m = new LinkedHashMap<>(meal);
            m.put("TotalMealItem", String.valueOf(items(s, meal.get("MealId")).size()));
            out.add(m);
        }
        return out;
    }

    /** The sums of the food of the plan's meals of that day ("" : a daily plan's meals); "meals" counts the meals with food. */
    private static Map<String, Double> dayTotals(BackendStub s, String planId, String dayId) {
        Map<String, Double> t = new LinkedHashMap<>();
        for (Map<String, String> meal : s.table("meals")) {
            if (!planId.equals(meal.get("DietPlanId")) || !meal.getOrDefault("CustomerUserId", "").isEmpty()
                    || !dayId.equals(meal.getOrDefault("DayId", ""))) {
                continue;
            }
            List<Map<String, String>> food = items(s, meal.get("MealId"));
            if (!food.isEmpty()) {
                t.merge("meals", 1.0, Double::sum);
            }
            for (Map<String, String> i : food) {
                for (String f : new String[]{"Calories", "ProtiensInGms", "CarbsInGms", "FatsInGms", "FibersInGms"}) {
                    try {
                        t.merge(f, Double.parseDouble(i.getOrDefault(f, "")), Double::sum);
                    } catch (NumberFormatException none) {
                        // no amount given
                    }
                }
            }
        }
        return t;
    }

    /** The sums over all days of the plan (a daily plan: its one day); "complete" where every day has a meal with food. */
    private static Map<String, Double> dietTotals(BackendStub s, String planId) {
        List<String> days = new ArrayList<>();
        for (Map<String, String> d : s.table("diet-days")) {
            if (planId.equals(d.get("DietPlanId"))) {
                days.add(d.getOrDefault("DayId", ""));
            }
        }
        if (days.isEmpty()) {
            days.add("");
        }
        Map<String, Double> t = new LinkedHashMap<>();
        boolean complete = true;
        for (String day : days) {
            Map<String, Double> d = dayTotals(s, planId, day);
            complete &= d.containsKey("meals");
            d.forEach((k, v) -> t.merge(k, v, Double::sum));
        }
        if (complete) {
            t.put("complete", 1.0);
        }
        return t;
    }

    /** An amount as the app shows it ("570", "12.5"); none: "". */
    private static String amount(Double v) {
        if (v == null) {
            return "";
        }
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    /** The name of the goal or level (kind "Goal", "Level": the gym's or the trainer's own, add-goal-level/) by its id, the default's name for the default id "0". */
    private static String name(BackendStub s, String kind, String id, String byDefault) {
        Map<String, String> r = first(s.table(kind.equals("Goal") ? "goal-levels" : "workout-levels"), "Workout" + kind + "Id", id);
        return r != null ? r.getOrDefault("Workout" + kind + "Name", "") : number(id) == 0 ? byDefault : "";
    }

    /** A plan assigned to a client from today on becomes the client's workout (see assignWorkoutPlan). */
    private static void assignWorkout(BackendStub s, Map<String, String> rec) {
        String client = rec.getOrDefault("CustomerUserId", "");
        if (client.isEmpty() || start(rec).isAfter(LocalDate.now())) {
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

    /** How many clients the diet plan is assigned to. */
    private static String dietClients(BackendStub s, String planId) {
        return String.valueOf(s.table("diet-assignments").stream()
                .filter(a -> planId.equals(a.get("DietPlanId"))).map(a -> a.get("CustomerUserId")).distinct().count());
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

    /** An exercise's body-part id: its own, or a library row's by its body part's name. */
    private static String bodyPartId(BackendStub s, Map<String, String> e) {
        Map<String, String> part = first(s.table("body-parts"), "BodyPartName", e.get("CustomerWorkoutExerciseBodyPart"));
        return e.getOrDefault("BodyPartId", part == null ? "" : part.get("BodyPartId"));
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
