/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of a client's statistics and analyses (check-ins and workout hours, weight training, cardio, exercise volume, diet) and of the measurement comparison, worked out from the stored records.
 */
package com.elsaro.backendstub;

import static com.elsaro.backendstub.SessionRules.get;
import static com.elsaro.backendstub.SessionRules.kg;
import static com.elsaro.backendstub.SessionRules.number;
import static com.elsaro.backendstub.SessionRules.parse;
import static com.elsaro.backendstub.SessionRules.plain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class StatsRules {

    /** The dates the analyses are asked for and answer with (StartDate, EndDate, a diet log's RecordDate). */
    static final String DAY = "yyyy-MM-dd";
    /** The goals of the calorie goal screen (CalorieGoalActivity) by the GoalId it posts. */
    static final Map<String, String> GOALS = Map.of("2", "Weight Loss", "3", "Weight Gain", "6", "Maintain Weight");

    private StatsRules() {
    }

    static String format(Date d, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
    }

    /** The client's records of a table. */
    static List<Map<String, String>> of(BackendStub s, String table, String client) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : s.table(table)) {
            if (!client.isEmpty() && client.equals(r.get("CustomerUserId"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** A stored set's day (record-exercise/ keeps "dd/MM/yyyy h:mm a"). */
    static Date setDay(Map<String, String> set) {
        Date d = parse(get(set, "RecordDate"), SessionRules.RECORD_DATE);
        return d != null ? d : parse(get(set, "RecordDate"), "dd/MM/yyyy");
    }

    /** The day lies in the posted StartDate..EndDate (either may be empty: open). */
    static boolean inRange(Date d, Map<String, String> fields) {
        Date from = parse(get(fields, "StartDate"), DAY);
        Date to = parse(get(fields, "EndDate"), DAY);
        if (d == null) {
            return from == null && to == null;
        }
        return (from == null || !d.before(from)) && (to == null || d.getTime() < to.getTime() + 86400000L);
    }

    /** The client's sets in the range: weight training (reps) or cardio (time without reps). */
    static List<Map<String, String>> sets(BackendStub s, String client, Map<String, String> fields, boolean cardio) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> set : of(s, "exercise-records", client)) {
            boolean reps = number(get(set, "Reps")) > 0;
            boolean timed = number(get(set, "Time")) > 0;
            if ((cardio ? timed && !reps : reps) && inRange(setDay(set), fields)) {
                out.add(set);
            }
        }
        return out;
    }

    /** An exercise's body part {id, name}: the gym's library, the client's plan, else the trainer's own exercises. */
    static String[] bodyPart(BackendStub s, String exercise) {
        for (Map<String, String> e : s.table("exercise-library")) {
            if (exercise.equals(e.get("CustomerWorkoutExerciseId"))) {
                return new String[]{get(e, "BodyPartId"), get(e, "CustomerWorkoutExerciseType")};
            }
        }
        for (String[] t : new String[][]{{"customer-workout-exercises", "CustomerWorkoutExerciseId"}, {"custom-exercises", "ExerciseId"}}) {
            for (Map<String, String> e : s.table(t[0])) {
                if (exercise.equals(e.get(t[1]))) {
                    String name = get(e, "ExerciseBodyPart").isEmpty() ? get(e, "BodyPartName") : get(e, "ExerciseBodyPart");
                    return new String[]{get(e, "BodyPartId"), name};
                }
            }
        }
        return new String[]{"", ""};
    }

    /** A set's time in hours (TimeUnit sec, min or hr). */
    static double hours(Map<String, String> set) {
        double t = number(get(set, "Time"));
        String unit = get(set, "TimeUnit").toLowerCase(Locale.ROOT);
        return unit.startsWith("sec") ? t / 3600 : unit.startsWith("h") ? t : t / 60;
    }

    /** Minutes as the statistics show them, "36 Hrs 10 Mins". */
    static String hrsMins(long minutes) {
        long h = minutes / 60;
        long m = minutes % 60;
        return h + (h == 1 ? " Hr " : " Hrs ") + m + (m == 1 ? " Min" : " Mins");
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** The best set of a list: the heaviest, else the most reps. */
    static Map<String, String> best(List<Map<String, String>> sets) {
        Map<String, String> best = null;
        for (Map<String, String> set : sets) {
            if (best == null || kg(set) > kg(best) || kg(set) == kg(best) && number(get(set, "Reps")) > number(get(best, "Reps"))) {
                best = set;
            }
        }
        return best;
    }

    /** The client's body-part sessions (the body parts logged in each check-in), in all and by week and month. */
    static List<Object> bodyPartSessions(BackendStub s, String client) {
        Map<String, Set<String>[]> byPart = new LinkedHashMap<>();
        for (Map<String, String> log : of(s, "bodypart-logs", client)) {
            Date at = parse(get(log, "LogDate"), SessionRules.LOG_DATE);
            for (String id : get(log, "BodyPartId").replace(" ", "").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                Set<String>[] n = byPart.computeIfAbsent(id, k -> new Set[]{new LinkedHashSet<>(), new LinkedHashSet<>(),
                        new LinkedHashSet<>(), new LinkedHashSet<>(), new LinkedHashSet<>()});
                String checkIn = get(log, "CheckedInId");
                n[0].add(checkIn);
                for (int i = 0; i < 4; i++) {
                    if (SessionRules.inWindow(at, SessionRules.WINDOWS.get(i))) {
                        n[i + 1].add(checkIn);
                    }
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>[]> e : byPart.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BodyPartId", e.getKey());
            m.put("BodyPartName", SessionRules.bodyPartNames(s, e.getKey(), client));
            m.put("CustomerSessions", e.getValue()[0].size());
            m.put("CurrentWeekCustomerSessions", e.getValue()[1].size());
            m.put("CurrentMonthCustomerSessions", e.getValue()[2].size());
            m.put("LastWeekCustomerSessions", e.getValue()[3].size());
            m.put("LasttMonthCustomerSessions", e.getValue()[4].size());
            out.add(m);
        }
        return out;
    }

    /** A measurement's day as the comparison answers it (add-measurements/ stores RecordDate dd/MM/yyyy). */
    static String measurementDay(Map<String, String> m) {
        Date d = parse(get(m, "RecordDate"), "dd/MM/yyyy");
        return d == null ? "" : format(d, DAY);
    }

    /** The comparison entry of the client's measurement of that day (its photos front, back, side), as a list of none or one. */
    static List<Object> comparison(List<Map<String, String>> measurements, String day) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> m : measurements) {
            if (!day.isEmpty() && day.equals(measurementDay(m)) && out.isEmpty()) {
                Map<String, String> e = new LinkedHashMap<>();
                e.put("MeasurementId", get(m, "MeasurementId"));
                e.put("MeasurementDate", day);
                e.put("FrontImg", get(m, "WeeklyImage"));
                e.put("BackImg", get(m, "ImageTwo"));
                e.put("SideImg", get(m, "ImageThree"));
                out.add(e);
            }
        }
        return out;
    }

    static void register(Map<String, Rules.Rule> into) {
        // customer-profile-stats/: the client's check-ins (in all, this and last month, the days
        // of the last week), the recorded sessions (check-ins with sets or body parts logged) and
        // the missed ones (closed check-ins without), the hours between checking in and out, the body parts'
        // sessions, and where the client's check-ins stand among the gym's other clients.
        into.put("profileStats", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String client = get(fields, "CustomerUserId");
                List<Map<String, String>> checkIns = of(s, "checkins", client);
                List<Map<String, String>> sessions = SessionRules.sessions(s, client);
                int missed = 0;
                long minutes = 0;
                int timed = 0;
                int thisMonth = 0;
                int lastMonth = 0;
                Set<String> lastWeek = new LinkedHashSet<>();
                Date first = null;
                Date last = null;
                long weekAgo = SessionRules.startOfDay(new Date()) - 6 * 86400000L;
                for (Map<String, String> c : checkIns) {
                    Date in = parse(c.get("CheckInTime"), SessionRules.STAMP);
                    Date out = parse(c.get("CheckOutTime"), SessionRules.STAMP);
                    if (in == null) {
                        continue;
                    }
                    missed += "1".equals(c.get("CheckedOut")) && !sessions.contains(c) ? 1 : 0;
                    if (out != null) {
                        minutes += Math.max(0, (out.getTime() - in.getTime()) / 60000L);
                        timed++;
                    }
                    first = first == null || in.before(first) ? in : first;
                    last = last == null || in.after(last) ? in : last;
                    thisMonth += SessionRules.inWindow(in, "CurrentMonth") ? 1 : 0;
                    lastMonth += SessionRules.inWindow(in, "LastMonth") ? 1 : 0;
                    if (in.getTime() >= weekAgo) {
                        lastWeek.add(new SimpleDateFormat("EEE", Locale.ENGLISH).format(in));
                    }
                }
                Map<String, String> profile = Rules.first(s.table("clients"), "CustomerUserId", client);
                int others = 0;
                int behind = 0;
                for (Map<String, String> other : s.table("clients")) {
                    if (profile != null && other != profile && get(profile, "TrainerId").equals(get(other, "TrainerId"))) {
                        others++;
                        behind += of(s, "checkins", get(other, "CustomerUserId")).size() < checkIns.size() ? 1 : 0;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("TotalCheckins", String.valueOf(checkIns.size()));
                m.put("TotalRecordedSessions", String.valueOf(sessions.size()));
                m.put("TotalMissedSessions", String.valueOf(missed));
                m.put("WorkoutHrs", plain(round2(minutes / 60.0)));
                m.put("FormattedWorkoutHrs", hrsMins(minutes));
                m.put("AvgWorkoutHrs", hrsMins(timed == 0 ? 0 : minutes / timed));
                m.put("IsOtherFitness", of(s, "other-fitness-logs", client).isEmpty() ? "0" : "1");
                m.put("WorkoutStartDate", first == null ? "" : format(first, "dd MMM yyyy"));
                m.put("LastCheckInDateTime", last == null ? "" : format(last, "dd MMM yyyy hh:mm a"));
                m.put("TotalCurrentMonthCheckins", String.valueOf(thisMonth));
                m.put("TotalLastMonthCheckins", String.valueOf(lastMonth));
                m.put("LastWeekActivity", new ArrayList<>(lastWeek));
                m.put("BodyPartSession", bodyPartSessions(s, client));
                m.put("CompetativeStats", List.of(Map.of("Analysis", "Ahead of " + (others == 0 ? 0 : behind * 100 / others)
                        + "% of the gym's members in check-ins")));
                return m;
            }
        });
        // body-part-stats/: the weight training of the range per body part of the exercises:
        // sessions (check-ins), sets, reps and volume (kg x reps) of the stored sets.
        into.put("bodyPartStats", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, Map<String, Object>> byPart = new LinkedHashMap<>();
                Map<String, Set<String>> sessions = new LinkedHashMap<>();
                for (Map<String, String> set : sets(s, get(fields, "CustomerUserId"), fields, false)) {
                    String[] part = bodyPart(s, get(set, "ExerciseId"));
                    Map<String, Object> m = byPart.computeIfAbsent(part[0] + "|" + part[1], k -> new LinkedHashMap<>(Map.of(
                            "BodyPartId", part[0], "BodyPartName", part[1], "TotalSets", 0.0, "TotalReps", 0.0, "TotalVolume", 0.0)));
                    sessions.computeIfAbsent(part[0] + "|" + part[1], k -> new LinkedHashSet<>()).add(get(set, "CheckinId"));
                    m.put("CustomerSessions", sessions.get(part[0] + "|" + part[1]).size());
                    m.put("TotalSets", (double) m.get("TotalSets") + 1);
                    m.put("TotalReps", (double) m.get("TotalReps") + number(get(set, "Reps")));
                    m.put("TotalVolume", round2((double) m.get("TotalVolume") + kg(set) * number(get(set, "Reps"))));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("BodyPartSession", new ArrayList<>(byPart.values()));
                m.put("TotalCount", String.valueOf(byPart.size()));
                return m;
            }
        });
        // cardio-stats/: the cardio of the range per machine (the exercise of the client's timed
        // logs): sessions (check-ins), hours, calories and km.
        into.put("cardioStats", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, Map<String, Object>> byMachine = new LinkedHashMap<>();
                Map<String, Set<String>> sessions = new LinkedHashMap<>();
                for (Map<String, String> log : sets(s, get(fields, "CustomerUserId"), fields, true)) {
                    String id = get(log, "ExerciseId");
                    Map<String, Object> m = byMachine.computeIfAbsent(id, k -> new LinkedHashMap<>(Map.of("SessionId", id,
                            "EqiupmentName", SessionRules.exerciseName(s, id), "TotalTime", 0.0, "TotalCalories", 0.0, "TotalDistance", 0.0)));
                    Date day = setDay(log);
                    sessions.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(get(log, "CheckinId").isEmpty() && day != null
                            ? format(day, DAY) : get(log, "CheckinId"));
                    double km = number(get(log, "Distance")) * (get(log, "DistanceUnits").toLowerCase(Locale.ROOT).startsWith("mi") ? 1.609344 : 1);
                    m.put("TotalSessions", sessions.get(id).size());
                    m.put("TotalTime", round2((double) m.get("TotalTime") + hours(log)));
                    m.put("TotalCalories", round2((double) m.get("TotalCalories") + number(get(log, "Calories"))));
                    m.put("TotalDistance", round2((double) m.get("TotalDistance") + km));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("BodyPartSession", new ArrayList<>(byMachine.values()));
                m.put("TotalCount", String.valueOf(byMachine.size()));
                return m;
            }
        });
        // exercise-graph/: each exercise's best set per day over the stored sets (of the posted
        // exercises and body part, in the range), with its best set of all as the record.
        into.put("exerciseGraph", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                List<String> picked = Arrays.asList(get(fields, "ExerciseIds").replace(" ", "").split(","));
                Map<String, List<Map<String, String>>> byExercise = new LinkedHashMap<>();
                for (Map<String, String> set : sets(s, get(fields, "CustomerUserId"), fields, false)) {
                    String id = get(set, "ExerciseId");
                    if ((get(fields, "ExerciseIds").isEmpty() || picked.contains(id))
                            && (get(fields, "BodyPartId").isEmpty() || get(fields, "BodyPartId").equals(bodyPart(s, id)[0]))) {
                        byExercise.computeIfAbsent(id, k -> new ArrayList<>()).add(set);
                    }
                }
                List<Object> graphs = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, String>>> e : byExercise.entrySet()) {
                    TreeMap<Date, List<Map<String, String>>> byDay = new TreeMap<>();
                    for (Map<String, String> set : e.getValue()) {
                        Date day = setDay(set);
                        byDay.computeIfAbsent(day == null ? new Date(0) : new Date(SessionRules.startOfDay(day)), k -> new ArrayList<>()).add(set);
                    }
                    List<Object> points = new ArrayList<>();
                    for (Map.Entry<Date, List<Map<String, String>>> day : byDay.entrySet()) {
                        Map<String, String> b = best(day.getValue());
                        Map<String, Object> p = new LinkedHashMap<>();
                        p.put("VolumeId", get(b, "RecordId"));
                        p.put("RecordDate", format(day.getKey(), "dd/MM/yyyy"));
                        p.put("Value", (int) kg(b));
                        p.put("Reps", (int) number(get(b, "Reps")));
                        p.put("Unit", "kg");
                        points.add(p);
                    }
                    Map<String, String> top = best(e.getValue());
                    boolean bodyWeight = e.getValue().stream().allMatch(x -> kg(x) == 0);
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("Name", SessionRules.exerciseName(s, e.getKey()));
                    g.put("IsBodyWeight", bodyWeight ? "1" : "0");
                    g.put("PR", bodyWeight ? get(top, "Reps") + " reps" : plain(kg(top)) + " kg x " + get(top, "Reps"));
                    g.put("VolumeGraphValues", points);
                    graphs.add(g);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("VolumeGraphs", graphs);
                m.put("TotalCount", String.valueOf(graphs.size()));
                return m;
            }
        });
        // customer-diet-plan-analysis/: the client's calorie goal (add-calorie-budget/) against
        // the client's diet logs of the range: calories consumed, meals and days logged and
        // missed, the daily average, one bar per logged day and the macros in grams.
        into.put("dietAnalysis", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String client = get(fields, "CustomerUserId");
                List<Map<String, String>> budgets = of(s, "calorie-budgets", client);
                Map<String, String> goal = budgets.isEmpty() ? null : budgets.get(budgets.size() - 1);
                TreeMap<String, Double> days = new TreeMap<>();
                Set<String> meals = new LinkedHashSet<>();
                double[] macros = new double[3];
                double consumed = 0;
                for (Map<String, String> log : of(s, "diet-logs", client)) {
                    String day = get(log, "RecordDate");
                    if (parse(day, DAY) == null || !inRange(parse(day, DAY), fields)) {
                        continue;
                    }
                    double kcal = number(get(log, "Calories"));
                    days.merge(day, kcal, Double::sum);
                    meals.add(day + "|" + get(log, "MealName"));
                    consumed += kcal;
                    macros[0] += number(get(log, "ProtiensInGms"));
                    macros[1] += number(get(log, "CarbsInGms"));
                    macros[2] += number(get(log, "FatsInGms"));
                }
                Date from = parse(get(fields, "StartDate"), DAY);
                Date to = parse(get(fields, "EndDate"), DAY);
                long end = Math.min(to == null ? Long.MAX_VALUE : to.getTime(), SessionRules.startOfDay(new Date()));
                long span = from == null ? days.size() : Math.max(0, (end - from.getTime()) / 86400000L + 1);
                List<Object> bars = new ArrayList<>();
                for (Map.Entry<String, Double> d : days.entrySet()) {
                    bars.add(Map.of("Date", d.getKey(), "DailyEarnedCalories", plain(round2(d.getValue()))));
                }
                List<Object> breakdown = new ArrayList<>();
                String[] names = {"Protein", "Carbs", "Fats"};
                for (int i = 0; i < names.length && !days.isEmpty(); i++) {
                    breakdown.add(Map.of("Name", names[i], "Value", plain(round2(macros[i]))));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("CustomerGoal", goal == null ? "" : GOALS.getOrDefault(get(goal, "GoalId"), ""));
                m.put("DailyTargetCalories", goal == null || get(goal, "TotalCalorieBudget").isEmpty() ? ""
                        : String.valueOf(Math.round(Double.parseDouble(get(goal, "TotalCalorieBudget")))));
                m.put("CustomerWeeklyWeightTarget", goal == null ? "" : get(goal, "WeeklyWeightTarget"));
                m.put("GoalEndDate", goal == null ? "" : get(goal, "GoalEndDate"));
                m.put("CaloriesConsumed", plain(round2(consumed)));
                m.put("MealsLogged", String.valueOf(meals.size()));
                m.put("DaysLogged", String.valueOf(days.size()));
                m.put("DaysMissed", String.valueOf(Math.max(0, span - days.size())));
                m.put("AvgCaloriesPerDay", days.isEmpty() ? "0" : plain(Math.round(consumed / days.size())));
                m.put("CaloriesBreakdown", breakdown);
                m.put("DailyCaloriesIntake", bars);
                return m;
            }
        });
        // customer-diet-logs/: the days (yyyy-MM-dd) on which the client logged meals, in the filter's range.
        into.put("dietLogDays", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, String> range = Map.of("StartDate", get(fields, "FilterStartDate"), "EndDate", get(fields, "FilterEndDate"));
                Set<String> days = new java.util.TreeSet<>();
                for (Map<String, String> log : of(s, "diet-logs", get(fields, "CustomerUserId"))) {
                    Date d = parse(get(log, "RecordDate"), DAY);
                    if (d != null && inRange(d, range)) {
                        days.add(get(log, "RecordDate"));
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Logs", new ArrayList<>(days));
                m.put("TotalCount", String.valueOf(days.size()));
                return m;
            }
        });
        // progress-comparison-measurement/: the days of the client's measurements (yyyy-MM-dd,
        // from their RecordDate) and the photos of the posted first and second day; without a
        // first day, the earliest.
        into.put("measurementComparison", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                List<Map<String, String>> measurements = of(s, "measurements", get(fields, "CustomerUserId"));
                Set<String> days = new java.util.TreeSet<>();
                for (Map<String, String> m : measurements) {
                    if (!measurementDay(m).isEmpty()) {
                        days.add(measurementDay(m));
                    }
                }
                String first = get(fields, "FirstDate").isEmpty() && !days.isEmpty() ? days.iterator().next() : get(fields, "FirstDate");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("FirstDate", comparison(measurements, first));
                m.put("SecondDate", comparison(measurements, get(fields, "SecondDate")));
                m.put("MeasurementLogDate", new ArrayList<>(days));
                return m;
            }
        });
        // client-measurements/: "--" for each measurement the record was not given.
        into.put("measurementGaps", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                @SuppressWarnings("unchecked")
                List<Map<String, String>> list = (List<Map<String, String>>) ((Map<String, Object>) data).get("ClientMeasurements");
                list.replaceAll(LinkedHashMap::new);
                for (Map<String, String> m : list) {
                    for (String f : ("HeightFeet HeightInch WeightKG HeartRate BodyFat BloodPressure BMI BMR VisceralFat SubCutaneousFat BodyMetabolicAge"
                            + " MuscleMass Bust Chest Waist Hips Midway Thighs Knees Calves UpperArm Forearm Neck Shoulder Wrist UpperAbdomen LowerAbdomen").split(" ")) {
                        if (get(m, f).trim().isEmpty()) {
                            m.put(f, "--");
                        }
                    }
                }
                return data;
            }
        });
    }
}
