/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of clients, their profiles, trackers, subscriptions, personal training, follow-ups, forms and diaries.
 */
package com.elsaro.backendstub;

import static com.elsaro.backendstub.Rules.first;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ClientRules {

    private ClientRules() {
    }

    static void register(Map<String, Rules.Rule> into) {
        into.put("clientRegistered", new Rules.Rule() {
            // customer-register/: what the server keeps for every client beside the posted fields,
            // empty or its first value, as the profile and the lists read them.
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                Map<String, String> trainer = first(s.table("accounts"), "TrainerUserId", rec.get("TrainerUserId"));
                String trainerName = trainerName(trainer);
                Map<String, String> gym = trainer == null ? null : first(s.table("gyms"), "TrainerId", trainer.get("TrainerId"));
                String invite = "Hi " + rec.getOrDefault("FirstName", "") + ", " + trainerName
                        + (gym == null ? "" : " of " + gym.getOrDefault("FitnessCenterName", "")) + " has added you as a client.";
                put(rec, "TrainerId", trainer == null ? "" : trainer.getOrDefault("TrainerId", ""));
                put(rec, "ClientType", "MPT");
                put(rec, "isWorkoutAssigned", "0");
                put(rec, "isDietAssigned", "0");
                put(rec, "CustomerAge", age(rec.getOrDefault("DOB", "")));
                for (String f : new String[]{"CustomerAge", "CustomerLevel", "CustomerGoal", "CustomerWeightKg", "CustomerHeight", "BMI",
                        "BodyFat", "ActivityLevel", "ClientLevel", "ClientGoal", "MemberId", "CheckedInId", "CustomerEmploymentStatus",
                        "CustomerProfilePic", "ClientProfilePic", "AppInstallStatus", "CustomerMembershipStatus"}) {
                    put(rec, f, "");
                }
                put(rec, "CustomerIsdCode", rec.getOrDefault("IsdCode", ""));
                put(rec, "TotalCheckins", "0");
                put(rec, "IsCheckedIn", "0");
                put(rec, "RewardPoints", "0");
                put(rec, "CanDelete", "1");
                put(rec, "CanSendLink", "1");
                put(rec, "AppInviteMsg", invite);
                put(rec, "WhatsAppMsg", "https://api.whatsapp.com/send?phone=" + rec.getOrDefault("IsdCode", "")
                        + rec.getOrDefault("CustomerMobile", "") + "&text=" + java.net.URLEncoder.encode(invite, java.nio.charset.StandardCharsets.UTF_8));
            }
        });
        into.put("clientProfile", new Rules.Rule() {
            // customer-profile/: the client's check-in count, targets, today's water and
            // assigned plans, worked out from their own tables.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) data;
                String id = fields.getOrDefault("CustomerUserId", "");
                if (m.isEmpty() || id.isEmpty()) {
                    return data;
                }
                List<Map<String, String>> checkins = of(s.table("checkins"), "CustomerUserId", id);
                m.put("TotalCheckins", String.valueOf(checkins.size()));
                String water = target(s.table("water-intake"), id, "WaterTarget");
                if (water != null) {
                    m.put("WaterTarget", water);
                }
                String steps = target(s.table("steps"), id, "StepsTarget");
                if (steps != null) {
                    m.put("StepsTarget", steps);
                }
                m.put("TodaysWaterIntake", number(dayTotals(s, id).getOrDefault(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), 0.0)));
                m.put("isWorkoutAssigned", of(s.table("workout-assignments"), "CustomerUserId", id).isEmpty() ? "0" : "1");
                m.put("isDietAssigned", of(s.table("diet-assignments"), "CustomerUserId", id).isEmpty() ? "0" : "1");
                // The type of the diet plan the client follows now (as trainer-diet-plans/ gives it), which the diet card opens.
                Map<String, String> diet = PlanRules.currentDiet(s, fields);
                if (diet != null) {
                    m.put("DietPlanType", diet.getOrDefault("DietPlanType", "7".equals(diet.get("DietPlanDaysInAWeek")) ? "WeeklyDiet" : "DailyDiet"));
                }
                // A PT client may ask for sessions; the client's number shows as the gym's settings allow.
                m.put("IsRequestedButton", "MPT".equals(m.get("ClientType")) ? "1" : "0");
                Map<String, String> gym = s.table("features").isEmpty() ? Map.of() : s.table("features").get(0);
                for (String f : new String[]{"ShowClientNumber", "CanClientNumberRedirectWhatsApp"}) {
                    if (gym.containsKey(f)) {
                        m.put(f, gym.get(f));
                    }
                }
                // Weight and height from the latest measurement, else the information form or the
                // profile's edit; the BMI from both; the age from the form's (MM/dd/yyyy) or the
                // profile's date of birth.
                Map<String, String> form = first(s.table("customer-forms"), "CustomerUserId", id);
                Map<String, String> own = form == null ? Map.of() : form;
                Map<String, String> client = first(s.table("clients"), "CustomerUserId", id);
                client = client == null ? Map.of() : client;
                Map<String, String> weighed = latestMeasurement(s, id, "WeightKG");
                String kg = weighed != null ? weighed.get("WeightKG") : own.getOrDefault("CustomerWeight", client.getOrDefault("CustomerWeight", ""));
                Map<String, String> tall = latestMeasurement(s, id, "HeightFeet");
                String height = tall != null ? tall.get("HeightFeet") + "." + tall.getOrDefault("HeightInch", "0")
                        : own.getOrDefault("CustomerHeight", client.getOrDefault("CustomerHeight", ""));
                if (value(kg) > 0) {
                    m.put("CustomerWeightKg", number(value(kg)) + " kg");
                }
                if (height.matches("\\d+(\\.\\d*)?")) {
                    m.put("CustomerHeight", height + " ft");
                    String[] fi = height.split("\\.");
                    double metres = (value(fi[0]) * 12 + (fi.length > 1 ? value(fi[1]) : 0)) * 0.0254;
                    if (value(kg) > 0 && metres > 0) {
                        m.put("BMI", String.format(Locale.ENGLISH, "%.1f", value(kg) / (metres * metres)));
                    }
                }
                Date born = parse(own.getOrDefault("CustomerDOB", ""), "MM/dd/yyyy");
                String age = born != null ? age(new SimpleDateFormat("dd/MM/yyyy").format(born))
                        : age(client.getOrDefault("CustomerDOB", client.getOrDefault("DOB", "")));
                if (!age.isEmpty()) {
                    m.put("CustomerAge", age);
                }
                return m;
            }
        });
        into.put("waterTracker", new Rules.Rule() {
            // water-intake-tracker/: one point per logged day of the range, today's consumption,
            // the daily average over the logged days and the latest target.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String id = fields.getOrDefault("CustomerUserId", "");
                Date from = parse(fields.getOrDefault("StartDate", ""), "yyyy-MM-dd");
                Date to = parse(fields.getOrDefault("EndDate", ""), "yyyy-MM-dd");
                List<Object> analysis = new ArrayList<>();
                double sum = 0;
                for (Map.Entry<String, Double> day : dayTotals(s, id).entrySet()) {
                    Date d = parse(day.getKey(), "dd/MM/yyyy");
                    if (d == null || from != null && d.before(from) || to != null && d.after(to)) {
                        continue;
                    }
                    Map<String, Object> point = new LinkedHashMap<>();
                    point.put("Date", day.getKey());
                    point.put("TotalConsumption", number(day.getValue()));
                    analysis.add(point);
                    sum += day.getValue();
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Analysis", analysis);
                m.put("CurrentConsumption", number(dayTotals(s, id).getOrDefault(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), 0.0)));
                m.put("AverageConsumption", analysis.isEmpty() ? "0" : number(Math.round(sum / analysis.size() * 100) / 100.0));
                String target = target(s.table("water-intake"), id, "WaterTarget");
                m.put("WaterTarget", target == null ? "" : target);
                return m;
            }
        });
        into.put("ptSessionType", new Rules.Rule() {
            // pt-session-list/: Type RECORDED lists the sessions held (with a check-in), NO_SHOW
            // those the client missed, empty all of them.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String type = fields.getOrDefault("Type", "");
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) data;
                @SuppressWarnings("unchecked")
                List<Map<String, String>> all = (List<Map<String, String>>) m.get("PTSessions");
                List<Map<String, String>> kept = new ArrayList<>();
                for (Map<String, String> r : all) {
                    boolean noShow = "1".equals(r.get("IsNoShow"));
                    boolean held = !r.getOrDefault("CheckInId", "").isEmpty() && !noShow;
                    if (type.isEmpty() || type.equalsIgnoreCase("RECORDED") && held || type.equalsIgnoreCase("NO_SHOW") && noShow) {
                        kept.add(r);
                    }
                }
                m.put("PTSessions", kept);
                m.put("TotalCount", String.valueOf(kept.size()));
                return m;
            }
        });
        into.put("subscriptionAdded", new Rules.Rule() {
            // add-subscription/: the plan's name, category, period, sessions and price joined from
            // membership-plans, the trainer's name (a gym plan has none) from the posted trainer's
            // account, the dates in the form the lists show, and the statuses: an offline
            // subscription waits for its payment from the start date.
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                Map<String, String> plan = first(s.table("membership-plans"), "MembershipPlanId", rec.get("MembershipPlanId"));
                if (rec.getOrDefault("TrainerId", "").isEmpty()) {
                    rec.remove("TrainerId");  // no trainer's subscription: a gym membership, listed for any trainer
                }
                if (plan != null) {
                    put(rec, "MembershipPlanName", plan.getOrDefault("PlanName", ""));
                    for (String f : new String[]{"Category", "CategoryId", "PlanPeriodUnits", "PlanPeriodLength", "NoOfSession", "CurrencyUnicode",
                            "CurrencyStd", "TrainerName"}) {
                        put(rec, f, plan.getOrDefault(f, ""));
                    }
                    String discount = plan.getOrDefault("DiscountPrice", "");
                    String price = value(discount) > 0 ? discount : plan.getOrDefault("PlanPrice", "");
                    put(rec, "TotalPrice", price);
                    put(rec, "Price", price);
                    put(rec, "ExpectedPaymentAmount", price);
                }
                Map<String, String> trainer = first(s.table("accounts"), "TrainerId", rec.get("TrainerId"));
                if (rec.getOrDefault("TrainerName", "").isEmpty() && trainer != null) {
                    rec.put("TrainerName", trainerName(trainer));
                }
                Date start = parse(rec.getOrDefault("SubscriptionStartDate", ""), "yyyy-MM-dd");
                Date end = parse(rec.getOrDefault("SubscriptionEndDate", ""), "yyyy-MM-dd");
                SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                put(rec, "StartDate", start == null ? "" : shown.format(start));
                put(rec, "EndDate", end == null ? "" : shown.format(end));
                put(rec, "ExpectedPaymentDate", rec.get("StartDate"));
                put(rec, "PaymentScheduleDate", rec.get("StartDate"));
                put(rec, "PaymentStatus", "PD");
                put(rec, "DisplayPaymentStatus", "Pending");
                Date today = parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd");
                boolean upcoming = start != null && start.after(today);
                boolean expired = end != null && end.before(today);
                put(rec, "Status", upcoming ? "UP" : expired ? "EX" : "AC");
                put(rec, "DisplayStatus", upcoming ? "Upcoming" : expired ? "Expired" : "Active");
            }
        });
        into.put("orderSummary", new Rules.Rule() {
            // subscription-order-summary/: the subscription's bill, from the subscription and its
            // plan (no coupon applied; one instalment of the whole price, due from the start date).
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, String> sub = first(s.table("subscriptions"), "SubscriptionId", fields.get("SubscriptionId"));
                if (sub == null) {
                    return data;
                }
                Map<String, String> plan = first(s.table("membership-plans"), "MembershipPlanId", sub.get("MembershipPlanId"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("MembershipPlanId", sub.getOrDefault("MembershipPlanId", ""));
                m.put("PlanName", sub.getOrDefault("MembershipPlanName", ""));
                for (String f : new String[]{"Category", "PlanPeriodUnits", "PlanPeriodLength", "NoOfSession", "TrainerId", "TrainerName",
                        "TrainerProfilePic", "DisplayPaymentStatus", "DisplayStatus", "StartDate", "EndDate", "CurrencyUnicode"}) {
                    m.put(f, sub.getOrDefault(f, ""));
                }
                m.put("PlanPrice", plan == null ? sub.getOrDefault("TotalPrice", "") : plan.getOrDefault("PlanPrice", ""));
                m.put("DiscountedPrice", plan == null ? "0" : plan.getOrDefault("DiscountPrice", "0"));
                m.put("CouponCodeApplied", "");
                m.put("CouponText", "");
                m.put("CouponDiscountPrice", "0");
                m.put("BillPrice", sub.getOrDefault("TotalPrice", ""));
                m.put("NewBillPrice", sub.getOrDefault("TotalPrice", ""));
                m.put("PayablePrice", sub.getOrDefault("TotalPrice", ""));
                m.put("IsPaymentEnabled", "0");
                Map<String, String> instalment = new LinkedHashMap<>();
                instalment.put("InstallmentTranxId", sub.get("SubscriptionId"));
                instalment.put("SubscriptionId", sub.get("SubscriptionId"));
                instalment.put("TransactionNo", "TXN" + sub.get("SubscriptionId"));
                instalment.put("InstallmentPrice", sub.getOrDefault("TotalPrice", ""));
                instalment.put("SchedulePayments", sub.getOrDefault("ExpectedPaymentDate", ""));
                instalment.put("PaymentStatus", sub.getOrDefault("PaymentStatus", "PD"));
                instalment.put("PaymentDate", sub.getOrDefault("PaymentDate", ""));
                instalment.put("CurrencyUnicode", sub.getOrDefault("CurrencyUnicode", ""));
                instalment.put("CurrencyStd", sub.getOrDefault("CurrencyStd", ""));
                m.put("Installments", new ArrayList<>(List.of(instalment)));
                return m;
            }
        });
        into.put("paymentMade", new Rules.Rule() {
            // make-payment/: the payment of a subscription's instalment (the app posts the plan's
            // id as SubscriptionId and its own user id as CustomerUserId; the instalment's id names
            // the subscription, which keeps what it holds); paid (PI), it is paid in full today.
            @Override
            public void posted(BackendStub s, Map<String, String> fields) {
                Map<String, String> sub = first(s.table("subscriptions"), "SubscriptionId", fields.get("InstallmentTranxId"));
                if (sub != null) {
                    fields.keySet().removeIf(k -> sub.containsKey(k) && !k.equals("PaymentStatus"));
                    fields.put("SubscriptionId", sub.get("SubscriptionId"));
                }
            }

            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                if ("PI".equals(rec.get("PaymentStatus"))) {
                    rec.put("DisplayPaymentStatus", "Paid");
                    rec.put("PaymentAmount", rec.getOrDefault("TotalPrice", ""));
                    rec.put("PaymentDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date()));
                    rec.put("ExpectedPaymentAmount", "0");
                }
            }
        });
        into.put("ptSubscriptions", new Rules.Rule() {
            // customer-pt-sessions/ and accept-reject-pt-session/: the client's PT subscriptions
            // (plans sold in sessions) with their trainer, sessions held, missed and left (from the
            // session requests) and payments; active while one has not expired.
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                List<Map<String, String>> pt = new ArrayList<>();
                double paid = 0;
                boolean active = false;
                for (Map<String, String> sub : of(s.table("subscriptions"), "CustomerUserId", fields.getOrDefault("CustomerUserId", ""))) {
                    int total = (int) value(sub.get("NoOfSession"));
                    if (total <= 0) {
                        continue;
                    }
                    Map<String, String> e = new LinkedHashMap<>(sub);
                    Map<String, String> plan = first(s.table("membership-plans"), "MembershipPlanId", sub.get("MembershipPlanId"));
                    Map<String, String> trainer = first(s.table("accounts"), "TrainerId", sub.get("TrainerId"));
                    Map<String, String> profile = trainer == null ? null : first(s.table("trainer-profiles"), "TrainerUserId", trainer.get("TrainerUserId"));
                    if (e.getOrDefault("TrainerName", "").isEmpty() && trainer != null) {
                        e.put("TrainerName", trainerName(trainer));
                    }
                    e.putIfAbsent("TrainerProfilePic", profile == null ? "" : profile.getOrDefault("TrainerProfilePic", ""));
                    e.putIfAbsent("BackLogSupport", plan == null ? "" : plan.getOrDefault("BackLogSupport", ""));
                    int show = 0;
                    int noShow = 0;
                    for (Map<String, String> r : of(s.table("pt-requests"), "SubscriptionId", sub.get("SubscriptionId"))) {
                        noShow += "1".equals(r.get("IsNoShow")) ? 1 : 0;
                        show += !r.getOrDefault("CheckInId", "").isEmpty() && !"1".equals(r.get("IsNoShow")) ? 1 : 0;
                    }
                    e.put("TotalPTSessions", String.valueOf(total));
                    e.put("ClientShow", String.valueOf(show));
                    e.put("ClientNoShow", String.valueOf(noShow));
                    e.put("PendingSessions", String.valueOf(Math.max(0, total - show - noShow)));
                    e.put("LastPaidAmount", sub.getOrDefault("PaymentAmount", ""));
                    e.put("LastPaidDate", sub.getOrDefault("PaymentDate", ""));
                    e.put("TotalAmount", sub.getOrDefault("TotalPrice", ""));
                    e.put("TotalPendingAmount", number(value(sub.get("TotalPrice")) - value(sub.get("PaymentAmount"))));
                    e.put("BalanceDueDate", "PI".equals(sub.get("PaymentStatus")) ? "" : sub.getOrDefault("ExpectedPaymentDate", ""));
                    paid += value(sub.get("PaymentAmount"));
                    active |= !"EX".equals(sub.get("Status"));
                    pt.add(e);
                }
                Map<String, Object> m = (Map<String, Object>) data;
                m.put("PTCustomerSubscriptions", pt);
                if (rec == null) {
                    m.put("TotalCount", String.valueOf(pt.size()));
                    m.put("IsPTActive", active ? "1" : "0");
                    m.put("OverAllStats", List.of(Map.of("TotalPaidAmount", number(paid))));
                }
                return m;
            }
        });
        into.put("diaryNotes", new Rules.Rule() {
            // add-dairy-note/ keeps each note with its writer (the trainer: name and picture);
            // add-new-item-in-diary/ with IsNoteEdit "1" keeps the entry's description (CustomerNote)
            // as the trainer's note of the entry, in place of the one it had (with "0" the note stays);
            // load-diary/ answers each entry with its notes, oldest first, and its date as dd-MM-yyyy.
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                boolean entry = fields.containsKey("IsNoteEdit");
                if (entry && !"1".equals(fields.get("IsNoteEdit"))) {
                    return;
                }
                Map<String, String> trainer = first(s.table("accounts"), "TrainerUserId", fields.get("TrainerUserId"));
                Map<String, String> profile = first(s.table("trainer-profiles"), "TrainerUserId", fields.get("TrainerUserId"));
                Map<String, String> note = new LinkedHashMap<>();
                note.put("DiaryId", rec.get("DiaryId"));
                note.put("Note", fields.getOrDefault(entry ? "CustomerNote" : "TrainerNote", ""));
                note.put("UserId", fields.getOrDefault("TrainerUserId", ""));
                note.put("UserType", "Trainer");
                note.put("UserName", trainerName(trainer));
                note.put("UserProfielPic", profile == null ? "" : profile.getOrDefault("TrainerProfilePic", ""));
                List<Map<String, String>> notes = s.table("diary-notes");
                int had = -1;
                for (int i = 0; entry && i < notes.size(); i++) {
                    if (note.get("DiaryId").equals(notes.get(i).get("DiaryId")) && note.get("UserId").equals(notes.get(i).get("UserId"))) {
                        had = i;
                    }
                }
                if (had < 0) {
                    notes.add(note);
                } else {
                    notes.set(had, note);
                }
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                if (rec != null) {
                    return data;
                }
                Map<String, Object> m = (Map<String, Object>) data;
                List<Object> out = new ArrayList<>();
                for (Map<String, String> r : (List<Map<String, String>>) m.get("Diary")) {
                    Map<String, Object> e = new LinkedHashMap<>(r);
                    e.put("Notes", of(s.table("diary-notes"), "DiaryId", r.getOrDefault("DiaryId", "")));
                    Date d = parse(r.getOrDefault("Date", ""), "yyyy-MM-dd");   // as posted; read as dd-MM-yyyy
                    if (d != null) {
                        e.put("Date", new SimpleDateFormat("dd-MM-yyyy").format(d));
                    }
                    out.add(e);
                }
                m.put("Diary", out);
                return m;
            }
        });
        into.put("subscriptionDetails", new Rules.Rule() {
            // single-membership-info/: the client's subscription of the plan, with the plan's name,
            // description and terms as the detail screen reads them.
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Map<String, Object> m = (Map<String, Object>) data;
                Map<String, String> plan = first(s.table("membership-plans"), "MembershipPlanId", fields.get("MembershipPlanId"));
                if (m.isEmpty() || plan == null) {
                    return data;
                }
                for (Map.Entry<String, String> f : plan.entrySet()) {
                    m.putIfAbsent(f.getKey(), f.getValue());
                }
                m.put("PlanName", plan.getOrDefault("PlanName", String.valueOf(m.get("MembershipPlanName"))));
                m.putIfAbsent("Description", plan.getOrDefault("PLanDescription", ""));
                m.putIfAbsent("TermsAndCondition", plan.getOrDefault("PlanTermsConditions", ""));
                return m;
            }
        });
        into.put("paymentHistory", new Rules.Rule() {
            // pt-payment-history/: the client's payments due or made in the posted range (the page
            // PageNo asks for), and the totals of them.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) data;
                List<Map<String, String>> all = of(s.table("subscriptions"), "CustomerUserId", fields.getOrDefault("CustomerUserId", ""));
                Date from = parse(fields.getOrDefault("StartDate", ""), "yyyy-MM-dd");
                Date to = parse(fields.getOrDefault("EndDate", ""), "yyyy-MM-dd");
                List<Map<String, String>> kept = new ArrayList<>();
                double total = 0;
                double paid = 0;
                for (Map<String, String> r : all) {
                    String when = r.getOrDefault("PaymentDate", "").isEmpty() ? r.getOrDefault("ExpectedPaymentDate", "") : r.get("PaymentDate");
                    Date d = parse(when, "dd MMM yyyy");
                    if (d != null && (from != null && d.before(from) || to != null && d.after(to))) {
                        continue;
                    }
                    kept.add(r);
                    paid += value(r.get("PaymentAmount"));
                    total += Math.max(value(r.get("Price")), value(r.get("PaymentAmount")) + value(r.get("ExpectedPaymentAmount")));
                }
                page(m, "PaymentHistory", kept, fields);
                List<Object> stats = new ArrayList<>();
                if (!kept.isEmpty()) {
                    Map<String, String> stat = new LinkedHashMap<>();
                    stat.put("TotalAmount", number(total));
                    stat.put("TotalPaidAmount", number(paid));
                    stat.put("TotalPendingAmount", number(total - paid));
                    stat.put("CurrencyUnicode", kept.get(0).getOrDefault("CurrencyUnicode", ""));
                    stats.add(stat);
                }
                m.put("OverAllStats", stats);
                return m;
            }
        });
        into.put("medicalHistory", new Rules.Rule() {
            // medical-history-submit-details/ and medical-history-list/: a submission's entry
            // carries its id, and the list the titles of the ticked conditions (with the note).
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                rec.put("Id", rec.get("MedicalHistoryId"));
            }

            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                if (rec != null) {
                    return data;
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) data;
                List<Map<String, String>> out = new ArrayList<>();
                @SuppressWarnings("unchecked")
                List<Map<String, String>> all = (List<Map<String, String>>) m.get("MedicalHistoryPointers");
                for (Map<String, String> r : all) {
                    Map<String, String> e = new LinkedHashMap<>(r);
                    if (!e.containsKey("Title")) {
                        StringBuilder titles = new StringBuilder();
                        for (String pointer : e.getOrDefault("MedicalId", "").split(",")) {
                            Map<String, String> p = first(s.table("medical-history-pointers"), "Id", pointer.trim());
                            if (p != null) {
                                titles.append(titles.length() == 0 ? "" : ", ").append(p.getOrDefault("Title", ""));
                            }
                        }
                        e.put("Title", titles.toString());
                    }
                    e.putIfAbsent("Description", e.getOrDefault("Note", ""));
                    e.putIfAbsent("Id", e.get("MedicalHistoryId"));
                    e.putIfAbsent("isSelected", "0");
                    out.add(e);
                }
                m.put("MedicalHistoryPointers", out);
                return m;
            }
        });
        into.put("followUpType", new Rules.Rule() {
            // add-follow-ups/: an update keeps the fields it posts empty (the edit screen posts
            // none of the type, time or response it does not change); the type is stored by its
            // id (FollowUpTypeId) and answered by its label.
            @Override
            public void posted(BackendStub s, Map<String, String> fields) {
                String id = fields.getOrDefault("RecordId", "");
                if (!id.isEmpty() && first(s.table("follow-ups"), "RecordId", id) != null) {
                    fields.values().removeIf(String::isEmpty);
                }
            }

            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> fields) {
                Map<String, String> type = first(s.table("follow-up-types"), "OptionId", fields.get("FollowUpType"));
                if (type != null) {
                    rec.put("FollowUpTypeId", type.get("OptionId"));
                    rec.put("FollowUpType", type.getOrDefault("OptionLabel", ""));
                }
                // Date and time as the list reads them: "yyyy-MM-dd HH:mm:ss" and "HH:mm:ss" (posted
                // as "yyyy-MM-dd" and "hh:mm aa").
                Date time = parse(rec.getOrDefault("FollowUpTime", ""), "hh:mm aa");
                if (time != null) {
                    rec.put("FollowUpTime", new SimpleDateFormat("HH:mm:ss").format(time));
                }
                String day = rec.getOrDefault("FollowUpDate", "");
                if (day.length() >= 10 && parse(day.substring(0, 10), "yyyy-MM-dd") != null) {
                    String at = rec.getOrDefault("FollowUpTime", "");
                    rec.put("FollowUpDate", day.substring(0, 10) + " " + (at.isEmpty() ? "00:00:00" : at));
                }
            }
        });
        into.put("followUpRange", new Rules.Rule() {
            // follow-ups-history/: the follow-ups whose date falls in the posted FilterStartDate..
            // FilterEndDate (yyyy-MM-dd; a custom day dd/MM/yyyy).
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                Date from = day(fields.get("FilterStartDate"));
                Date to = day(fields.get("FilterEndDate"));
                Map<String, Object> m = (Map<String, Object>) data;
                List<Map<String, String>> kept = new ArrayList<>();
                for (Map<String, String> r : (List<Map<String, String>>) m.get("FollowUps")) {
                    Date d = day(r.getOrDefault("FollowUpDate", "").split(" ")[0]);
                    if (d == null || (from == null || !d.before(from)) && (to == null || !d.after(to))) {
                        kept.add(r);
                    }
                }
                m.put("FollowUps", kept);
                m.put("TotalCount", String.valueOf(kept.size()));
                return m;
            }
        });
        into.put("customFormAnswers", new Rules.Rule() {
            // fetch-custom-form/: with a RecordDate, the questions carry the client's answers of
            // that day's submission.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String id = fields.getOrDefault("CustomerUserId", "");
                String day = fields.getOrDefault("RecordDate", "");
                Map<String, String> answers = new LinkedHashMap<>();
                for (Map<String, String> f : s.table("custom-forms")) {
                    if (!day.isEmpty() && id.equals(f.get("CustomerUserId")) && day.equals(f.get("RecordDate")) && f.get("Answers") != null) {
                        // Answers: {"Answers": [{InputId, InputValue}, ...]} as the form posts them.
                        com.google.gson.JsonElement json = com.google.gson.JsonParser.parseString(f.get("Answers"));
                        if (json.isJsonObject()) {
                            json = json.getAsJsonObject().get("Answers");
                        }
                        for (com.google.gson.JsonElement a : json.getAsJsonArray()) {
                            answers.put(a.getAsJsonObject().get("InputId").getAsString(), a.getAsJsonObject().get("InputValue").getAsString());
                        }
                    }
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) data;
                List<Object> out = new ArrayList<>();
                for (Object q : (List<?>) m.get("QuestionList")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) q);
                    if (answers.containsKey(String.valueOf(copy.get("InputId")))) {
                        copy.put("Value", answers.get(String.valueOf(copy.get("InputId"))));
                    }
                    out.add(copy);
                }
                m.put("QuestionList", out);
                return m;
            }
        });
        into.put("formHistoryDates", new Rules.Rule() {
            // custom-form-history/: dates as the history reads them (dd/MM/yyyy), and for showing.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) data;
                List<Object> out = new ArrayList<>();
                @SuppressWarnings("unchecked")
                List<Map<String, String>> all = (List<Map<String, String>>) m.get("FormHistory");
                for (Map<String, String> r : all) {
                    Map<String, String> e = new LinkedHashMap<>(r);
                    Date d = parse(e.getOrDefault("RecordDate", ""), "yyyy-MM-dd");
                    if (d != null) {
                        e.put("RecordDate", new SimpleDateFormat("dd/MM/yyyy").format(d));
                        e.put("FormattedRecordDate", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(d));
                    }
                    out.add(e);
                }
                m.put("FormHistory", out);
                return m;
            }
        });
        into.put("expiringPlans", new Rules.Rule() {
            // clients-expiring-plans/: the clients whose assigned plan of the posted type (WORKOUT
            // or DIET) ends in the posted range, found by a part of their name, paged.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                boolean diet = "DIET".equalsIgnoreCase(fields.getOrDefault("PlanType", ""));
                Date from = parse(fields.getOrDefault("StartDate", ""), "yyyy-MM-dd");
                Date to = parse(fields.getOrDefault("EndDate", ""), "yyyy-MM-dd");
                String search = fields.getOrDefault("SearchTerm", "").trim().toLowerCase(Locale.ROOT);
                SimpleDateFormat shown = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> a : s.table(diet ? "diet-assignments" : "workout-assignments")) {
                    Date start = parse(a.getOrDefault(diet ? "AssignedDate" : "StartDate", ""), "dd/MM/yyyy");
                    String days = a.getOrDefault(diet ? "DietPlanTotalDays" : "WorkoutPlanTotalDays", "");
                    Map<String, String> client = first(s.table("clients"), "CustomerUserId", a.get("CustomerUserId"));
                    if (start == null || !days.matches("\\d+") || client == null) {
                        continue;
                    }
                    Calendar c = Calendar.getInstance();
                    c.setTime(start);
                    c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
                    Date end = c.getTime();
                    if (from != null && end.before(from) || to != null && end.after(to) || !searchedName(client).contains(search)) {
                        continue;
                    }
                    Map<String, String> e = new LinkedHashMap<>(client);
                    e.put("CurrentPlanName", a.getOrDefault(diet ? "DietPlanName" : "WorkoutPlanName", ""));
                    e.put("AssignmentDate", shown.format(start));
                    e.put("ExpiryDate", shown.format(end));
                    found.add(e);
                }
                return page(data, "TrainerClient", found, fields);
            }
        });
        into.put("gymSearch", new Rules.Rule() {
            // search-customer/: members whose first or last name holds the searched text, of the
            // posted client type (GT, MPT; ALL: any), membership status and batch, paged; a
            // subscribed member's status (CustomerMembershipStatus) is its subscription state.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String search = fields.getOrDefault("SearchList", "").trim().toLowerCase(Locale.ROOT);
                String type = fields.getOrDefault("ClientType", "");
                String status = fields.getOrDefault("ClientListFilter", "");
                String batch = fields.getOrDefault("BatchId", "");
                String trainer = fields.getOrDefault("TrainerId", "");
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> c : s.table("clients")) {
                    String state = subscriptionState(s, c);
                    if (!state.equals("NOT_ASSIGN")) {
                        c = new LinkedHashMap<>(c);   // the answer's row; the stored record keeps its own
                        c.put("CustomerMembershipStatus", state);
                    }
                    String name = (c.getOrDefault("CustomerFirstName", c.getOrDefault("ClientFirstName", "")) + " "
                            + c.getOrDefault("CustomerLastName", c.getOrDefault("ClientLastName", ""))).toLowerCase(Locale.ROOT);
                    if (name.contains(search) && (type.isEmpty() || type.equalsIgnoreCase("ALL") || type.equals(c.get("ClientType")))
                            && (status.isEmpty() || status.equals(c.get("CustomerMembershipStatus")))
                            && (batch.isEmpty() || batch.equals("0") || batch.equals(c.get("BatchId")))
                            && (trainer.isEmpty() || !c.containsKey("TrainerId") || trainer.equals(c.get("TrainerId")))) {
                        found.add(c);
                    }
                }
                return page(data, "GymClient", found, fields);
            }
        });
        into.put("trainerClients", new Rules.Rule() {
            // fitness-center-trainers-clients/: the trainer's clients whose first or last name holds
            // the searched text and whose subscription state is the posted ClientListFilter, paged;
            // the state (subscriptionState) a subscribed client's row gives as IsActive.
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> fields) {
                String search = fields.getOrDefault("SearchClient", "").trim().toLowerCase(Locale.ROOT);
                String filter = fields.getOrDefault("ClientListFilter", "");
                String trainer = fields.getOrDefault("TrainerId", "");
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> c : s.table("clients")) {
                    String state = subscriptionState(s, c);
                    if (searchedName(c).contains(search) && (filter.isEmpty() || filter.equals(state))
                            && (trainer.isEmpty() || trainer.equals("0") || !c.containsKey("TrainerId") || trainer.equals(c.get("TrainerId")))) {
                        Map<String, String> row = new LinkedHashMap<>(c);
                        row.put("IsActive", state.equals("NOT_ASSIGN") ? row.getOrDefault("IsActive", "") : state);
                        found.add(row);
                    }
                }
                return page(data, "TrainerClient", found, fields);
            }
        });
    }

    /** The answer object with the found records under key, the page PageNo asks for, and their count. */
    static Object page(Object data, String key, List<Map<String, String>> found, Map<String, String> fields) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) data;
        String page = fields.getOrDefault("PageNo", "");
        List<Map<String, String>> shown = found;
        if (page.matches("\\d+") && Integer.parseInt(page) > 0) {
            int from = (Integer.parseInt(page) - 1) * BackendStub.PAGE_SIZE;
            shown = found.subList(Math.min(from, found.size()), Math.min(from + BackendStub.PAGE_SIZE, found.size()));
        }
        m.put(key, new ArrayList<>(shown));
        m.put("TotalCount", String.valueOf(found.size()));
        return m;
    }

    /**
     * The client's subscription state, from the end of the last subscription: NOT_ASSIGN (none),
     * EX (past), ABT_END (within a week), AC (later, or none set).
     */
    private static String subscriptionState(BackendStub s, Map<String, String> c) {
        long left = Long.MIN_VALUE;
        for (Map<String, String> sub : of(s.table("subscriptions"), "CustomerUserId", c.getOrDefault("CustomerUserId", ""))) {
            String end = sub.getOrDefault("SubscriptionEndDate", "");
            left = Math.max(left, !end.matches("\\d{4}-\\d\\d-\\d\\d") ? Long.MAX_VALUE
                    : java.time.LocalDate.now().until(java.time.LocalDate.parse(end), java.time.temporal.ChronoUnit.DAYS));
        }
        return left == Long.MIN_VALUE ? "NOT_ASSIGN" : left < 0 ? "EX" : left <= 7 ? "ABT_END" : "AC";
    }

    /** Puts the value where the record has none yet. */
    private static void put(Map<String, String> rec, String field, String value) {
        rec.putIfAbsent(field, value == null ? "" : value);
    }

    private static List<Map<String, String>> of(List<Map<String, String>> rows, String field, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            if (value.equals(r.get(field))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The client's latest measurement (by its RecordDate, dd/MM/yyyy) that holds the field, or null. */
    private static Map<String, String> latestMeasurement(BackendStub s, String id, String field) {
        Map<String, String> last = null;
        for (Map<String, String> r : of(s.table("measurements"), "CustomerUserId", id)) {
            Date d = parse(r.getOrDefault("RecordDate", ""), "dd/MM/yyyy");
            Date seen = last == null ? null : parse(last.getOrDefault("RecordDate", ""), "dd/MM/yyyy");
            if (!r.getOrDefault(field, "").isEmpty() && (seen == null || d != null && !d.before(seen))) {
                last = r;
            }
        }
        return last;
    }

    /** The client's latest target of a tracker table ("Type" target), or null. */
    private static String target(List<Map<String, String>> rows, String id, String field) {
        String last = null;
        for (Map<String, String> r : of(rows, "CustomerUserId", id)) {
            if ("target".equals(r.get("Type")) && r.get(field) != null) {
                last = r.get(field);
            }
        }
        return last;
    }

    /** The client's water logs summed per RecordDate (dd/MM/yyyy), in date order. */
    private static Map<String, Double> dayTotals(BackendStub s, String id) {
        Map<String, Double> days = new java.util.TreeMap<>((a, b) -> {
            Date x = parse(a, "dd/MM/yyyy");
            Date y = parse(b, "dd/MM/yyyy");
            return x == null || y == null ? a.compareTo(b) : x.compareTo(y);
        });
        for (Map<String, String> r : of(s.table("water-intake"), "CustomerUserId", id)) {
            if ("log".equals(r.get("Type")) && r.get("RecordDate") != null) {
                days.merge(r.get("RecordDate"), value(r.get("ConsumptionQty")), Double::sum);
            }
        }
        return days;
    }

    private static double value(String v) {
        return v != null && v.matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(v) : 0;
    }

    /** A number as the app shows it: "2", "1.5", "2.25". */
    private static String number(double v) {
        return java.math.BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    private static Date parse(String v, String format) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(format, Locale.ENGLISH);
            f.setLenient(false);
            return v == null || v.isEmpty() ? null : f.parse(v);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The client's first and last name as a search matches them (lower case). */
    private static String searchedName(Map<String, String> c) {
        return (c.getOrDefault("ClientFirstName", "") + " " + c.getOrDefault("ClientLastName", "")).toLowerCase(Locale.ROOT);
    }

    /** A day given as yyyy-MM-dd or dd/MM/yyyy, or null. */
    static Date day(String v) {
        Date d = parse(v, "yyyy-MM-dd");
        return d != null ? d : parse(v, "dd/MM/yyyy");
    }

    /** Whole years since a date of birth (dd/MM/yyyy or yyyy-MM-dd), or "". */
    private static String age(String dob) {
        Date d = parse(dob, "dd/MM/yyyy");
        d = d == null ? parse(dob, "yyyy-MM-dd") : d;
        if (d == null) {
            return "";
        }
        Calendar born = Calendar.getInstance();
        born.setTime(d);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return String.valueOf(years);
    }

    /** A trainer's account's full name as the lists show it, "" for no account. */
    static String trainerName(Map<String, String> trainer) {
        return trainer == null ? "" : (trainer.getOrDefault("TrainerFirstName", "") + " " + trainer.getOrDefault("TrainerLastName", "")).trim();
    }
}
