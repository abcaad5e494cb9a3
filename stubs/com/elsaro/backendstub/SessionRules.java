/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of client workout sessions: check-ins, logs, recorded sets and summaries.
 */
package com.elsaro.backendstub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SessionRules {

    /** When a check-in opened and closed (the store's own stamp). */
    static final String STAMP = "yyyy-MM-dd HH:mm:ss";
    /** A body-part log's date, as TotalCheckInsActivity and NewDetailedStatsActivity parse it. */
    static final String LOG_DATE = "EEEE dd MMM yyyy hh:mm a";
    /** A recorded set's date, as the record screens read it ("05/03/2024 6:30 PM"). */
    static final String RECORD_DATE = "dd/MM/yyyy h:mm a";

    private SessionRules() {
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    static Date parse(String value, String pattern) {
        try {
            return value == null ? null : new SimpleDateFormat(pattern, Locale.getDefault()).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    static String get(Map<String, String> rec, String field) {
        String v = rec == null ? null : rec.get(field);
        return v == null ? "" : v;
    }

    /** The client's open check-in (checked in, not yet out), the latest one, or null. */
    static Map<String, String> openCheckIn(BackendStub s, String client) {
        Map<String, String> open = null;
        for (Map<String, String> c : s.table("checkins")) {
            if (!client.isEmpty() && client.equals(c.get("CustomerUserId")) && "1".equals(c.get("IsCheckedIn"))
                    && !"1".equals(c.get("CheckedOut"))) {
                open = c;
            }
        }
        return open;
    }

    static void close(Map<String, String> checkIn) {
        checkIn.put("CheckedOut", "1");
        checkIn.put("IsCheckedIn", "0");
        checkIn.put("CheckOutTime", now(STAMP));
    }

    /** The sets recorded in a check-in (record-exercise/ posts it as CheckinId). */
    static List<Map<String, String>> sets(BackendStub s, String checkIn) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : s.table("exercise-records")) {
            if (!checkIn.isEmpty() && checkIn.equals(r.get("CheckinId"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The client's check-ins in which something was done: sets recorded or body parts logged. */
    static List<Map<String, String>> sessions(BackendStub s, String client) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : s.table("checkins")) {
            String id = get(c, "CheckInId");
            boolean logged = s.table("bodypart-logs").stream().anyMatch(l -> id.equals(l.get("CheckedInId")));
            if (client.equals(c.get("CustomerUserId")) && (logged || !sets(s, id).isEmpty())) {
                out.add(c);
            }
        }
        return out;
    }

    /** A weight in kg (the app's units are kg and lbs). */
    static double kg(Map<String, String> set) {
        double w = number(get(set, "Poundage"));
        return "lbs".equalsIgnoreCase(get(set, "PoundageUnit")) ? w * 0.45359237 : w;
    }

    static double number(String v) {
        return v.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(v) : 0;
    }

    static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 10) / 10.0);
    }

    /** An exercise's name: the gym's library or its other-fitness workouts (yoga ...), else the trainer's own exercises. */
    static String exerciseName(BackendStub s, String id) {
        return nameOf(exercise(s, id));
    }

    /** A stored exercise's name, as the search and day rows show it: its ExerciseName (the trainer's own) where given, else CustomerWorkoutExercise (the library's). */
    static String nameOf(Map<String, String> e) {
        return get(e, get(e, "ExerciseName").isEmpty() ? "CustomerWorkoutExercise" : "ExerciseName");
    }

    /** The stored exercise: the gym's library or its other-fitness workouts by CustomerWorkoutExerciseId, else the trainer's own by ExerciseId; null if none. */
    static Map<String, String> exercise(BackendStub s, String id) {
        for (String table : new String[]{"exercise-library", "other-fitness"}) {
            for (Map<String, String> e : s.table(table)) {
                if (id.equals(e.get("CustomerWorkoutExerciseId"))) {
                    return e;
                }
            }
        }
        for (Map<String, String> e : s.table("custom-exercises")) {
            if (id.equals(e.get("ExerciseId"))) {
                return e;
            }
        }
        return null;
    }

    /** One entry per exercise of the check-in, in the order first recorded, with its heaviest set. */
    static List<Map<String, String>> exercises(BackendStub s, String checkIn) {
        Map<String, Map<String, String>> byId = new LinkedHashMap<>();
        Map<String, Map<String, String>> best = new LinkedHashMap<>();
        for (Map<String, String> set : sets(s, checkIn)) {
            String id = get(set, "ExerciseId");
            Map<String, String> e = byId.computeIfAbsent(id, k -> new LinkedHashMap<>());
            e.put("CheckedInId", checkIn);
            e.put("ExerciseId", id);
            e.put("ExerciseName", exerciseName(s, id));
            if (!best.containsKey(id) || kg(set) > kg(best.get(id))) {
                best.put(id, set);
            }
            Map<String, String> b = best.get(id);
            e.put("BestSet", get(b, "Poundage").isEmpty() ? get(b, "Reps") + " reps"
                    : get(b, "Poundage") + " " + get(b, "PoundageUnit") + " x " + get(b, "Reps"));
        }
        return new ArrayList<>(byId.values());
    }

    /** The names of the gym's body parts with those ids ("3,7") as the client's lists name them, joined. */
    static String bodyPartNames(BackendStub s, String ids, String client) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (String table : new String[]{"exercisetype-bodyparts", "record-seesion-n-bodypart"}) {
                String name = s.table(table).stream().filter(b -> id.trim().equals(b.get("BodyPartId")) && b.get("BodyPartName") != null
                        && (b.get("CustomerUserId") == null || client.equals(b.get("CustomerUserId"))))
                        .map(b -> b.get("BodyPartName")).findFirst().orElse(null);
                if (name != null && !names.contains(name)) {
                    names.add(name);
                    break;
                }
            }
        }
        return String.join(", ", names);
    }

    /** The client's body-part logs, latest first (by their LogDate). */
    static List<Map<String, String>> logs(BackendStub s, String client) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> l : s.table("bodypart-logs")) {
            if (client.equals(l.get("CustomerUserId"))) {
                out.add(l);
            }
        }
        latestFirst(out);
        return out;
    }

    static void latestFirst(List<? extends Map<String, ?>> logs) {
        logs.sort((a, b) -> {
            Date da = parse(String.valueOf(a.get("LogDate")), LOG_DATE);
            Date db = parse(String.valueOf(b.get("LogDate")), LOG_DATE);
            return da == null || db == null ? 0 : db.compareTo(da);
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> object(Object data) {
        return data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<>();
    }

    /** The client's open check-in and last workout (its latest body-part log) beside an answer. */
    static void lastWorkout(BackendStub s, Map<String, Object> m, String client) {
        Map<String, String> open = openCheckIn(s, client);
        m.putIfAbsent("CheckedInId", open == null ? "" : open.get("CheckInId"));
        List<Map<String, String>> logs = logs(s, client);
        if (logs.isEmpty()) {
            return;
        }
        Map<String, String> last = logs.get(0);
        Date when = parse(last.get("LogDate"), LOG_DATE);
        m.put("LastBodyPartWorkout", bodyPartNames(s, get(last, "BodyPartId"), client));
        m.put("LastBodyPartWorkoutId", get(last, "BodyPartId"));
        m.put("LastWorkoutDate", when == null ? get(last, "LogDate") : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(when));
        long days = when == null ? 0 : (startOfDay(new Date()) - startOfDay(when)) / 86400000L;
        m.put("LastSession", days <= 0 ? "Today" : days == 1 ? "Yesterday" : days + " days ago");
    }

    static long startOfDay(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The windows a LogType names: this week and month (from their first day on), last week and month. */
    static final List<String> WINDOWS = List.of("CurrentWeek", "CurrentMonth", "LastWeek", "LastMonth");

    /** The time lies in the LogType's window (any other LogType, "All": every time). */
    static boolean inWindow(Date at, String logType) {
        int w = WINDOWS.indexOf(logType);
        if (w < 0) {
            return true;
        }
        boolean week = w % 2 == 0;
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(startOfDay(new Date()));
        from.set(week ? Calendar.DAY_OF_WEEK : Calendar.DAY_OF_MONTH, week ? from.getFirstDayOfWeek() : 1);
        long to = w < 2 ? Long.MAX_VALUE : from.getTimeInMillis();   // this week/month: on; last: up to this one's start
        from.add(week ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, w < 2 ? 0 : -1);
        return at != null && at.getTime() >= from.getTimeInMillis() && at.getTime() < to;
    }

    /**
     * A trainer's scan at the gym: a new attendance stamped with the day and time in (the forms the
     * check-in calendar shows), or, while one is open, that one closed with the time out.
     */
    static void trainerAttendance(BackendStub s, Map<String, String> rec, String trainer) {
        Map<String, String> open = null;
        for (Map<String, String> a : s.table("attendance")) {
            if (a != rec && trainer.equals(a.get("TrainerUserId")) && "1".equals(a.get("IsCheckedIn"))) {
                open = a;
            }
        }
        String day = now("dd MMM yyyy");
        String time = now("hh:mm a");
        if (open == null) {
            rec.put("CheckInDate", day);
            rec.put("CheckInTime", time);
            rec.put("CheckOutDate", "");
            rec.put("CheckOutTime", "");
            rec.put("IsCheckedIn", "1");
            rec.put("CheckedInId", rec.get("RecordId"));
            rec.put("RedirectLink", "CHECKIN");
            return;
        }
        open.put("CheckOutDate", day);
        open.put("CheckOutTime", time);
        open.put("IsCheckedIn", "0");
        s.table("attendance").removeIf(a -> a == rec);
        rec.putAll(open);
        rec.put("RedirectLink", "CHECKOUT");
    }

    static void register(Map<String, Rules.Rule> into) {
        // trainer-customer-checkin/: the server stamps when the client checked in; a client
        // already checked in is answered its open check-in, not given a second one.
        into.put("checkInTime", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> fields) {
                Map<String, String> open = openCheckIn(s, get(fields, "CustomerUserId"));
                if (open != null) {
                    fields.put("CheckInId", open.get("CheckInId"));
                }
            }

            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.putIfAbsent("CheckInTime", now(STAMP));
                rec.putIfAbsent("CheckedOut", "0");
            }
        });
        // check-out/: the app posts only the client (and an empty campaign): the server closes
        // the client's open check-in rather than making a new record.
        into.put("closeCheckIn", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> fields) {
                Map<String, String> open = openCheckIn(s, get(fields, "CustomerUserId"));
                if (open != null && get(fields, "CheckInId").isEmpty()) {
                    fields.put("CheckInId", open.get("CheckInId"));
                }
            }

            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.put("CheckOutTime", now(STAMP));
            }
        });
        // trainer-check-In-check-out/ with a client (the exercises' check-out): the client's open
        // check-in is closed and named in the answer, with the sessions recorded so far; the
        // client's exit is kept on the check-in, not in the trainer's attendance. A trainer's own
        // scan checks the trainer in, or out of the open attendance.
        into.put("checkInOut", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                String client = get(fields, "CustomerUserId");
                if (client.isEmpty()) {
                    trainerAttendance(s, rec, get(fields, "TrainerUserId"));
                    return;
                }
                Map<String, String> open = openCheckIn(s, client);
                if (open != null) {
                    close(open);
                    rec.put("CheckedInId", open.get("CheckInId"));
                }
                rec.put("SessionRecorded", String.valueOf(sessions(s, client).size()));
                s.table("attendance").removeIf(a -> a == rec);
            }
        });
        // trainer-attendance/: the trainer's check-ins of the LogType's window, the page PageNo asks for.
        into.put("attendanceWindow", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                List<Map<String, String>> found = new ArrayList<>(s.table("attendance"));
                found.removeIf(a -> !get(fields, "TrainerUserId").equals(a.get("TrainerUserId"))
                        || !inWindow(parse(a.get("CheckInDate"), "dd MMM yyyy"), get(fields, "LogType")));
                return ClientRules.page(data, "TrainerAttendanceLog", found, fields);
            }
        });
        // customer-profile/: the client's open check-in, if any.
        into.put("openCheckIn", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, String> open = openCheckIn(s, get(fields, "CustomerUserId"));
                if (data instanceof Map && !((Map<?, ?>) data).isEmpty()) {
                    object(data).put("CheckedInId", open == null ? "" : open.get("CheckInId"));
                }
                return data;
            }
        });
        // customer-checkout-details/: the session's summary from its sets: exercises with their
        // best set, total time, total weight moved, new records, and the previous session's
        // exercises; the client's recorded sessions.
        into.put("sessionSummary", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, Object> m = object(data);
                String client = get(fields, "CustomerUserId");
                String id = get(fields, "CheckedInId");
                Map<String, String> checkIn = null;
                for (Map<String, String> c : s.table("checkins")) {
                    if (id.equals(c.get("CheckInId"))) {
                        checkIn = c;
                    }
                }
                m.put("SessionRecorded", String.valueOf(sessions(s, client).size()));
                List<Map<String, String>> sets = sets(s, id);
                if (checkIn == null || sets.isEmpty()) {
                    return m;
                }
                Date in = parse(checkIn.get("CheckInTime"), STAMP);
                Date out = parse(checkIn.get("CheckOutTime"), STAMP);
                long minutes = in == null ? 0 : ((out == null ? new Date() : out).getTime() - in.getTime()) / 60000L;
                m.put("TotalTime", minutes >= 60 ? minutes / 60 + " hr " + minutes % 60 + " min" : minutes + " min");
                double total = 0;
                for (Map<String, String> set : sets) {
                    total += kg(set) * Math.max(1, number(get(set, "Reps")));
                }
                m.put("TotalKg", plain(total) + " kg");
                int records = 0;
                List<Map<String, String>> exercises = exercises(s, id);
                for (Map<String, String> e : exercises) {
                    double best = sets.stream().filter(x -> e.get("ExerciseId").equals(x.get("ExerciseId"))).mapToDouble(SessionRules::kg).max().orElse(0);
                    double before = s.table("exercise-records").stream().filter(x -> client.equals(x.get("CustomerUserId"))
                            && e.get("ExerciseId").equals(x.get("ExerciseId")) && !id.equals(x.get("CheckinId"))).mapToDouble(SessionRules::kg).max().orElse(0);
                    if (best > before) {
                        records++;
                    }
                }
                m.put("TotalPR", String.valueOf(records));
                m.put("Exercise", exercises);
                String previous = "";
                for (Map<String, String> c : sessions(s, client)) {
                    Date at = parse(c.get("CheckInTime"), STAMP);
                    if (!id.equals(c.get("CheckInId")) && !sets(s, get(c, "CheckInId")).isEmpty() && (in == null || at == null || !at.after(in))) {
                        previous = get(c, "CheckInId");
                    }
                }
                m.put("LastExercise", exercises(s, previous));
                return m;
            }
        });
        // log-bodypart/: the server stamps the log's date, titles it with the logged body parts'
        // names and types it "" (the gym's exercises); its description starts empty.
        into.put("logDate", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.put("LogDate", now(LOG_DATE));
                rec.putIfAbsent("Title", bodyPartNames(s, get(rec, "BodyPartId"), get(rec, "CustomerUserId")));
                rec.putIfAbsent("Type", "");
                rec.putIfAbsent("Description", "");
            }
        });
        // A session log list: the latest log first (the screens open on entry 0's day).
        into.put("latestFirst", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                for (Object v : object(data).values()) {
                    if (v instanceof List) {
                        latestFirst((List<Map<String, Object>>) v);
                    }
                }
                return data;
            }
        });
        // A session log list with a LogType: only the logs of its window.
        into.put("logWindow", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                for (Object v : object(data).values()) {
                    if (v instanceof List) {
                        ((List<?>) v).removeIf(l -> !inWindow(parse(String.valueOf(((Map<?, ?>) l).get("LogDate")), LOG_DATE), get(fields, "LogType")));
                    }
                }
                return data;
            }
        });
        // fitness-home-screen-api/, fetch-exercisetype-bodyparts/: the client's check-in and last workout.
        into.put("lastWorkout", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                lastWorkout(s, object(data), get(fields, "CustomerUserId"));
                return data;
            }
        });
        // workout-date-logs/: the client's recorded sessions (with a CategoryId, those with a log of
        // that category), in all and by week and month.
        into.put("sessionCounts", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Map<String, String>> done = sessions(s, get(fields, "CustomerUserId"));
                String category = get(fields, "CategoryId");
                done.removeIf(c -> !category.isEmpty() && s.table("bodypart-logs").stream()
                        .noneMatch(l -> category.equals(l.get("CategoryId")) && get(c, "CheckInId").equals(l.get("CheckedInId"))));
                int[] n = new int[4];
                for (Map<String, String> c : done) {
                    for (int i = 0; i < 4; i++) {
                        n[i] += inWindow(parse(c.get("CheckInTime"), STAMP), WINDOWS.get(i)) ? 1 : 0;
                    }
                }
                m.put("CustomerSessions", done.size());
                m.put("CurrentWeekCustomerSessions", n[0]);
                m.put("CurrentMonthCustomerSessions", n[1]);
                m.put("LastWeekCustomerSessions", n[2]);
                m.put("LasttMonthCustomerSessions", n[3]);
                return m;
            }
        });
        // record-exercise/: a new set gets the day the server recorded it (an edit keeps its own).
        into.put("recordDate", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                if (get(rec, "RecordDate").isEmpty()) {
                    rec.put("RecordDate", now(RECORD_DATE));
                }
            }
        });
        // previous-record-exercise/: the client's sets of the exercise by session (a check-in on
        // a day). The previous session is the latest one other than the current check-in: only
        // its sets are listed as previous, its day is LastCheckInDate (the log's last date). The
        // record card is the best session (the most weight lifted, then the most reps; timed sets
        // alone set none): its day (RecordedDate), TotalWeight its sets' weight x reps summed in
        // kg, TotalRM its reps summed (the app's graphs write a set's reps as "8 RM x 60 Kg").
        into.put("exerciseRecord", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, Object> m = object(data);
                Map<String, List<Map<String, String>>> bySession = new LinkedHashMap<>();
                for (Map<String, String> set : s.table("exercise-records")) {
                    if (get(fields, "CustomerUserId").equals(set.get("CustomerUserId")) && get(fields, "ExerciseId").equals(set.get("ExerciseId"))) {
                        bySession.computeIfAbsent(get(set, "CheckinId") + " " + day(set), k -> new ArrayList<>()).add(set);
                    }
                }
                List<Map<String, String>> previous = null, best = null;
                double bestKg = 0, bestReps = 0;
                for (List<Map<String, String>> session : bySession.values()) {
                    if (!get(fields, "CheckInId").equals(get(session.get(0), "CheckinId"))
                            && (previous == null || !at(session).before(at(previous)))) {
                        previous = session;
                    }
                    double kg = 0, reps = 0;
                    for (Map<String, String> set : session) {
                        reps += number(get(set, "Reps"));
                        kg += kg(set) * number(get(set, "Reps"));
                    }
                    if (reps > 0 && (kg > bestKg || kg == bestKg && reps > bestReps)) {
                        best = session;
                        bestKg = kg;
                        bestReps = reps;
                    }
                }
                if (previous != null) {
                    List<Map<String, String>> sets = previous;
                    m.put("LastCheckInDate", day(sets.get(0)));
                    ((List<Map<String, Object>>) m.get("PreviousRecordLogs")).removeIf(x -> sets.stream().noneMatch(y -> get(y, "RecordId").equals(x.get("RecordId"))));
                }
                if (best != null) {
                    m.put("RecordedDate", day(best.get(0)));
                    m.put("TotalRM", plain(bestReps));
                    m.put("TotalWeight", plain(bestKg));
                }
                return m;
            }

            private Date at(List<Map<String, String>> session) {
                Date d = StatsRules.setDay(session.get(0));
                return d == null ? new Date(0) : d;
            }

            private String day(Map<String, String> set) {
                Date d = StatsRules.setDay(set);
                return d == null ? "" : StatsRules.format(d, "dd/MM/yyyy");
            }
        });
        // fetch-exercise/: the gym's library for the picked body parts ("3,7"); with a check-in
        // (the performance view) only the exercises with sets in it, shown as cards; the lists to
        // log from are vertical.
        into.put("pickedExercises", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, Object> m = object(data);
                List<String> parts = Arrays.asList(get(fields, "BodyPartId").replace(" ", "").split(","));
                String checkIn = get(fields, "CheckInId");
                List<Map<String, String>> sets = sets(s, checkIn);
                List<Object> picked = new ArrayList<>();
                for (Object o : (List<Object>) m.getOrDefault("Workouts", new ArrayList<>())) {
                    Map<String, String> e = (Map<String, String>) o;
                    boolean part = get(fields, "BodyPartId").isEmpty() || parts.contains(get(e, "BodyPartId"));
                    boolean logged = sets.stream().anyMatch(x -> get(e, "CustomerWorkoutExerciseId").equals(x.get("ExerciseId")));
                    if (part && (checkIn.isEmpty() || logged)) {
                        picked.add(e);
                    }
                }
                m.put("Workouts", picked);
                m.put("TotalCount", String.valueOf(picked.size()));
                m.put("CheckInId", checkIn);
                m.put("ExerciseViewType", checkIn.isEmpty() ? "VERTICAL" : "HORIZONTAL");
                return m;
            }
        });
        // single-workout/: an exercise's details (WODetailsDO) from the stored exercise the app names
        // by CustomerWorkoutExerciseId: its own fields, and its name, body part and type under the
        // names the details read.
        into.put("exerciseDetails", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, String> e = exercise(s, get(fields, "CustomerWorkoutExerciseId"));
                if (e == null) {
                    return data;
                }
                Map<String, String> m = new LinkedHashMap<>(e);
                m.put("ExerciseName", nameOf(e));
                m.put("BodyPart", get(e, "CustomerWorkoutExerciseBodyPart"));
                m.put("ExerciseType", get(e, "CustomerWorkoutExerciseType"));
                return m;
            }
        });
        // other-fitness/ with StartTime and EndTime (the timer): the server logs the timed
        // session; the details answer the check-in's timer.
        into.put("otherFitnessTimer", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> fields) {
                if (!get(fields, "StartTime").isEmpty()) {
                    Map<String, String> log = new LinkedHashMap<>();
                    for (String f : new String[]{"CustomerUserId", "CategoryId", "CheckedInId", "StartTime", "EndTime"}) {
                        log.put(f, get(fields, f));
                    }
                    log.put("RecordId", s.newId());
                    s.table("other-fitness-logs").add(log);
                }
            }

            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, Object> m = object(data);
                for (Map<String, String> log : s.table("other-fitness-logs")) {
                    if (get(fields, "CheckedInId").equals(log.get("CheckedInId")) && get(fields, "CategoryId").equals(log.get("CategoryId"))) {
                        m.put("TimerStartDate", log.get("StartTime"));
                        m.put("TimerEndDate", log.get("EndTime"));
                    }
                }
                return m;
            }
        });
    }
}
