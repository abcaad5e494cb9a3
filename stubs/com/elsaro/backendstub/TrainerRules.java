/*
 * Stands in for the app's REST backend (see BackendStub): the server rules of the trainer, the home and the community: attendance, live sessions, profile, leaves, posts, requests, batches, appointments and announcements.
 */
package com.elsaro.backendstub;

import static com.elsaro.backendstub.Rules.first;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TrainerRules {

    private TrainerRules() {
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    /** Type, name and picture of a community user: a trainer's account, else a client. */
    private static Map<String, String> member(BackendStub s, String userId) {
        Map<String, String> m = new LinkedHashMap<>();
        Map<String, String> trainer = first(s.table("accounts"), "TrainerUserId", userId);
        if (trainer != null) {
            Map<String, String> profile = first(s.table("trainer-profiles"), "TrainerUserId", userId);
            m.put("CustomerUserType", "Trainer");
            m.put("CustomerUserName", ClientRules.trainerName(trainer));
            m.put("CustomerUserProfilePic", profile == null ? "" : profile.getOrDefault("TrainerProfilePic", ""));
            return m;
        }
        Map<String, String> client = first(s.table("clients"), "CustomerUserId", userId);
        m.put("CustomerUserType", client == null ? "" : client.getOrDefault("CustomerUserType", "Customer"));
        m.put("CustomerUserName", client == null ? "" : client.getOrDefault("CustomerUserName", client.getOrDefault("CustomerName", "")));
        m.put("CustomerUserProfilePic", client == null ? "" : client.getOrDefault("CustomerProfilePic", ""));
        return m;
    }

    /** The record names the member as the community's member lists show one. */
    private static void named(BackendStub s, Map<String, String> rec, String userId) {
        Map<String, String> m = member(s, userId);
        rec.put("MemberUserId", userId);
        rec.put("MemberName", m.get("CustomerUserName"));
        rec.put("MemberType", m.get("CustomerUserType"));
        rec.put("MemberProfilePic", m.get("CustomerUserProfilePic"));
    }

    /** The record has no such field, or holds the value in it. */
    private static boolean agrees(Map<String, String> rec, String field, String value) {
        return !rec.containsKey(field) || rec.get(field).equals(value);
    }

    private static String count(double days) {
        return days == Math.floor(days) ? String.valueOf((long) days) : String.valueOf(days);
    }

    /** The post's CommentsCount: its stored comments, less the one being deleted (and its replies). */
    private static void recount(BackendStub s, String postId, String gone) {
        int n = 0;
        for (Map<String, String> c : s.table("comments")) {
            if (postId != null && postId.equals(c.get("PostId")) && (gone == null
                    || !gone.equals(c.get("CommentId")) && !gone.equals(c.get("ParentCommentId")))) {
                n++;
            }
        }
        Map<String, String> post = first(s.table("posts"), "PostId", postId);
        if (post != null) {
            post.put("CommentsCount", String.valueOf(n));
        }
    }

    static void register(Map<String, Rules.Rule> into) {
        // trainer-check-In-check-out/ (the trainer's scan and the client's check-out): SessionRules' checkInOut.
        // fitness-center-trainer-profile/: the trainer's profile record with what the account holds
        // (name, e-mail, phone) and the certificates and awards the trainer added.
        into.put("trainerProfile", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                Map<String, String> account = first(s.table("accounts"), "TrainerId", f.get("TrainerId"));
                if (account == null) {
                    return data;
                }
                // the account's own profile record (the read's first may be another trainer's)
                Map<String, Object> m = new LinkedHashMap<>();
                if (account.get("TrainerId").equals(((Map<String, Object>) data).get("TrainerId"))) {
                    m.putAll((Map<String, Object>) data);
                }
                String userId = account.get("TrainerUserId");
                Map<String, String> profile = first(s.table("trainer-profiles"), "TrainerUserId", userId);
                if (profile != null) {
                    m.putAll(profile);
                }
                m.putIfAbsent("TrainerId", account.get("TrainerId"));
                m.putIfAbsent("TrainerName", ClientRules.trainerName(account));
                m.putIfAbsent("TrainerEmailId", account.getOrDefault("TrainerEmailId", ""));
                m.putIfAbsent("TrainerPhoneNo", account.getOrDefault("TrainerMobile", ""));
                m.putIfAbsent("TrainerProfilePic", "");
                m.putIfAbsent("TrainerCoverPic", "");
                // what the edit form stored, under the names the profile reads
                Map<String, String> own = profile == null ? Map.of() : profile;
                String age = "";
                try {
                    java.time.LocalDate dob = java.time.LocalDate.parse(own.getOrDefault("TrainerDOB", ""),
                            java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
                    age = String.valueOf(java.time.Period.between(dob, java.time.LocalDate.now()).getYears());
                } catch (java.time.format.DateTimeParseException e) {
                    // no date of birth stored
                }
                m.putIfAbsent("TrainerAge", age);
                m.putIfAbsent("TrainerGender", own.getOrDefault("TrainerGender", ""));
                m.putIfAbsent("TrainerExperience", own.getOrDefault("TrainerExperienceInYears", ""));
                m.putIfAbsent("TrainerExperienceUnits", own.getOrDefault("TrainerExperienceInYears", "").isEmpty() ? "" : "Years");
                m.putIfAbsent("TrainerMotivationMsg", own.getOrDefault("MotivationStatus", ""));
                List<Object> services = new ArrayList<>();
                StringBuilder special = new StringBuilder();
                java.util.List<String> picked = java.util.Arrays.asList(own.getOrDefault("TrainerSpecialisationList", "").split("\\s*,\\s*"));
                for (Map<String, String> c : s.table("fc-services")) {
                    Map<String, String> service = new LinkedHashMap<>();
                    service.put("ServiceId", c.get("Id"));
                    service.put("ServiceName", c.get("Title"));
                    services.add(service);
                    if (picked.contains(c.get("Id"))) {
                        special.append(special.length() == 0 ? "" : ", ").append(c.get("Title"));
                    }
                }
                m.putIfAbsent("FitnessCenterCategory", services);
                m.putIfAbsent("TrainerSpecialisation", special.toString());
                // the ratings clients gave the trainer (the client app's)
                double sum = 0;
                int rated = 0;
                for (Map<String, String> r : s.table("trainer-ratings")) {
                    if (userId.equals(r.get("TrainerUserId")) && r.getOrDefault("Rating", "").matches("\\d+(\\.\\d+)?")) {
                        sum += Double.parseDouble(r.get("Rating"));
                        rated++;
                    }
                }
                m.putIfAbsent("TrainerRatings", rated == 0 ? "0" : String.valueOf(sum / rated));
                m.putIfAbsent("TrainerRatingsCount", String.valueOf(rated));
                List<Object> certs = new ArrayList<>();
                List<Object> awards = new ArrayList<>();
                for (Map<String, String> c : s.table("trainer-certs")) {
                    if (userId.equals(c.get("TrainerUserId"))) {
                        ("CERT".equals(c.get("AchivementType")) ? certs : awards).add(new LinkedHashMap<>(c));
                    }
                }
                m.put("TrainerCerts", certs);
                m.put("TrainerAwards", awards);
                return m;
            }
        });

        // fitness-center-clients/: the records of the trainer asked for; they are stored under the
        // TrainerUserId that add-trainer-client-testimonial/ posts, which the gyms records pair with
        // the posted TrainerId.
        into.put("trainerTestimonials", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                Map<String, String> gym = first(s.table("gyms"), "TrainerId", f.get("TrainerId"));
                List<Map<String, String>> kept = new ArrayList<>();
                for (Map<String, String> t : (List<Map<String, String>>) ((Map<String, Object>) data).get("ClientTestimonial")) {
                    if (gym != null && gym.get("TrainerUserId").equals(t.get("TrainerUserId"))) {
                        kept.add(t);
                    }
                }
                return ClientRules.page(data, "ClientTestimonial", kept, f);
            }
        });

        // trainer-leave-lists/: the totals in days (a half day counts 0.5) of the trainer's leaves
        // that are neither cancelled nor rejected: all, paid, unpaid and still pending.
        into.put("leaveTotals", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                double all = 0, paid = 0, unpaid = 0, pending = 0;
                SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                for (Map<String, String> l : s.table("leaves")) {
                    String status = l.getOrDefault("Status", "");
                    if (!f.getOrDefault("TrainerUserId", "").equals(l.get("TrainerUserId")) || "1".equals(l.get("isCancelled"))
                            || status.toUpperCase().startsWith("REJECT") || status.toUpperCase().startsWith("CANCEL")) {
                        continue;
                    }
                    double days;
                    try {
                        days = (day.parse(l.get("EndDate")).getTime() - day.parse(l.get("StartDate")).getTime()) / 86400000L + 1;
                    } catch (Exception e) {
                        continue;
                    }
                    if (!"FULL".equals(l.get("LeaveMode"))) {
                        days = days / 2;
                    }
                    all += days;
                    paid += "PAID".equals(l.get("LeaveType")) ? days : 0;
                    unpaid += "UNPAID".equals(l.get("LeaveType")) ? days : 0;
                    pending += status.equalsIgnoreCase("Pending") ? days : 0;
                }
                Map<String, Object> m = (Map<String, Object>) data;
                m.put("TotalLeaves", count(all));
                m.put("TotalPaidLeaves", count(paid));
                m.put("TotalUnpaidLeaves", count(unpaid));
                m.put("TotalPendingLeaves", count(pending));
                return m;
            }
        });
        // trainer-leave-lists/ with a StartDate..EndDate (yyyy-MM-dd): only the trainer's leaves
        // whose days (dd/MM/yyyy) overlap that range, paged.
        into.put("leaveRange", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                Date from = ClientRules.day(f.get("StartDate"));
                Date to = ClientRules.day(f.get("EndDate"));
                if (from == null || to == null) {
                    return data;
                }
                List<Map<String, String>> kept = new ArrayList<>();
                for (Map<String, String> l : s.table("leaves")) {
                    Date start = ClientRules.day(l.get("StartDate"));
                    Date end = ClientRules.day(l.get("EndDate"));
                    if (f.getOrDefault("TrainerUserId", "").equals(l.get("TrainerUserId")) && start != null && end != null
                            && !start.after(to) && !end.before(from)) {
                        kept.add(l);
                    }
                }
                return ClientRules.page(data, "Leaves", kept, f);
            }
        });

        // upload-post/, upload-video-post/, post-comment/: the poster's type, name and picture,
        // and when it was written.
        into.put("poster", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> f) {
                for (Map.Entry<String, String> e : member(s, rec.get("CustomerUserId")).entrySet()) {
                    rec.putIfAbsent(e.getKey(), e.getValue());
                }
                rec.putIfAbsent(rec.containsKey("Comment") ? "CredatedAt" : "PostCreatedAt", now("dd MMM yyyy, hh:mm a"));
                if (!rec.containsKey("Comment")) {
                    rec.putIfAbsent("LikedPost", "0");
                    rec.putIfAbsent("IsPostReported", "0");
                }
            }
        });

        // community-hompage/: the posts (of the category read, where one is posted) newest first, the
        // page PageNo asks for; a feed read for a category names it.
        into.put("feedCategory", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                String category = f.getOrDefault("CategoryId", "");
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> p : s.table("posts")) {
                    if (category.matches("0?") || agrees(p, "CategoryId", category)) {
                        found.add(0, p);
                    }
                }
                data = ClientRules.page(data, "AllPost", found, f);
                Map<String, String> c = first(s.table("community-categories"), "CategoryId", f.get("CategoryId"));
                if (c != null) {
                    ((Map<String, Object>) data).put("CategoryType", c.getOrDefault("CategoryName", ""));
                }
                return data;
            }
        });

        // is-published-post/: the Filter "Active" reads the published posts (IsPostPublished true),
        // "Pending" those not yet published.
        into.put("publishedFilter", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> f) {
                f.computeIfPresent("Filter", (k, v) -> v.isEmpty() ? v : String.valueOf(v.equalsIgnoreCase("Active")));
            }
        });

        // post-comment/ and comment-delete/: the post's CommentsCount counts its stored comments;
        // comment-list/ answers the post's counts beside its comments.
        into.put("commentAdded", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                recount(s, rec.get("PostId"), null);
                return data;
            }
        });
        into.put("commentDeleted", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> f) {
                Map<String, String> c = first(s.table("comments"), "CommentId", f.get("CommentId"));
                if (c != null) {
                    recount(s, c.get("PostId"), c.get("CommentId"));
                }
            }
        });
        into.put("commentCounts", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                int main = 0, all = 0;
                for (Map<String, String> c : s.table("comments")) {
                    if (f.getOrDefault("PostId", "").equals(c.get("PostId"))) {
                        all++;
                        main += c.getOrDefault("ParentCommentId", "").matches("0?") ? 1 : 0;
                    }
                }
                Map<String, Object> m = (Map<String, Object>) data;
                m.put("MainCommentCount", String.valueOf(main));
                m.put("TotalCommentCount", String.valueOf(all));
                return m;
            }
        });

        // confirm-request/: answers the pending request from RequestFrom to RequestTo: accepted
        // (RequestResponse 1), the asker follows the trainer, who may follow back; declined, it is
        // removed.
        into.put("requestAnswered", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> f) {
                for (Map<String, String> r : s.table("friend-requests")) {
                    if (f.getOrDefault("RequestFrom", "").equals(r.get("RequestFrom")) && f.getOrDefault("RequestTo", "").equals(r.get("RequestTo"))) {
                        // a request the client app sent is a stored record too, with its own id
                        r.putIfAbsent("RecordId", s.newId());
                        f.put("RecordId", r.get("RecordId"));
                    }
                }
            }

            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> f) {
                boolean followsBack = false;
                for (Map<String, String> r : s.table("friend-requests")) {
                    followsBack |= rec.get("RequestTo").equals(r.get("RequestFrom")) && rec.get("RequestFrom").equals(r.get("RequestTo"));
                }
                if ("1".equals(f.get("RequestResponse"))) {
                    rec.put("MutualStatus", followsBack ? "Following" : "FollowBack");
                } else {
                    s.table("friend-requests").removeIf(r -> r == rec);
                    rec.put("MutualStatus", followsBack ? "Following" : "Follow");
                }
            }
        });

        // friend-list/, followers-list/, following-list/: a request's MutualStatus as the member
        // who asks (CustomerUserId) sees it, where that member sent or received it: sent, Requested
        // until accepted, then Following; received, Received until accepted, then FollowBack
        // unless the member asked back (Requested, or Following once accepted).
        into.put("mutualStatus", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                String me = f.getOrDefault("CustomerUserId", "");
                Map<String, Object> m = (Map<String, Object>) data;
                List<Object> out = new ArrayList<>();
                for (Map<String, String> r : (List<Map<String, String>>) m.get("AllMembers")) {
                    Map<String, String> e = new LinkedHashMap<>(r);
                    String answer = r.get("RequestResponse");
                    Map<String, String> back = null;
                    for (Map<String, String> o : s.table("friend-requests")) {
                        back = me.equals(o.get("RequestFrom")) && o.get("RequestTo") != null && o.get("RequestTo").equals(r.get("RequestFrom")) ? o : back;
                    }
                    if (answer != null && me.equals(r.get("RequestFrom"))) {
                        e.put("MutualStatus", "1".equals(answer) ? "Following" : "Requested");
                    } else if (answer != null && me.equals(r.get("RequestTo"))) {
                        e.put("MutualStatus", !"1".equals(answer) ? "Received" : back == null ? "FollowBack"
                                : "1".equals(back.get("RequestResponse")) ? "Following" : "Requested");
                    }
                    out.add(e);
                }
                m.put("AllMembers", out);
                return m;
            }
        });

        // pending-req-list/: only the requests still waiting for an answer.
        into.put("pendingOnly", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                Map<String, Object> m = (Map<String, Object>) data;
                List<Object> pending = new ArrayList<>((List<Object>) m.get("PendingList"));
                int listed = pending.size();
                pending.removeIf(r -> !((Map<String, String>) r).getOrDefault("RequestResponse", "pending").equals("pending"));
                m.put("PendingList", pending);
                m.put("TotalCount", String.valueOf(Integer.parseInt(String.valueOf(m.get("TotalCount"))) - (listed - pending.size())));
                return m;
            }
        });

        // The community's member lists (friends, followers, following, requests, likers): how many
        // members the list holds in all, counted from the listed records.
        into.put("memberCount", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                ((Map<String, Object>) data).put("TotalMembers", ((Map<String, Object>) data).get("TotalCount"));
                return data;
            }
        });

        // community-profile/: a trainer's profile (no client record holds it): name and pictures from
        // the account and trainer profile, check-ins counted from the trainer's attendance,
        // followers and following counted from the accepted requests, and the request state
        // between the trainer and the viewer (CustomerUserId).
        into.put("trainerCommunityProfile", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                String id = f.getOrDefault("ProfileUserId", ""), me = f.getOrDefault("CustomerUserId", "");
                Map<String, String> account = first(s.table("accounts"), "TrainerUserId", id);
                if (account == null) {
                    return data;
                }
                Map<String, String> own = first(s.table("trainer-profiles"), "TrainerUserId", id);
                own = own == null ? Map.of() : own;
                Map<String, String> m = member(s, id);
                m.put("CustomerUserId", id);
                m.put("CustomerUserCoverPic", own.getOrDefault("TrainerCoverPic", ""));
                m.put("CustomerUserGender", own.getOrDefault("TrainerGender", ""));
                m.put("CustomerUserDOB", own.getOrDefault("TrainerDOB", ""));
                m.put("CustomerPhoneNo", account.getOrDefault("TrainerMobile", ""));
                m.put("CustomerEmailId", account.getOrDefault("TrainerEmailId", ""));
                m.put("CustomerUserCheckins", String.valueOf(s.table("attendance").stream().filter(a -> id.equals(a.get("TrainerUserId"))).count()));
                int followers = 0, following = 0;
                String status = id.equals(me) ? "SelfProfile" : "Follow";
                for (Map<String, String> r : s.table("friend-requests")) {
                    boolean from = id.equals(r.get("RequestFrom")), to = id.equals(r.get("RequestTo")), accepted = "1".equals(r.get("RequestResponse"));
                    followers += to && accepted ? 1 : 0;
                    following += from && accepted ? 1 : 0;
                    if (from && me.equals(r.get("RequestTo")) && status.equals("Follow")) {
                        status = accepted ? "FollowBack" : "Received";
                    } else if (to && me.equals(r.get("RequestFrom"))) {
                        status = accepted ? "Following" : "Requested";
                    }
                }
                m.put("CustomerUserFollowersCount", String.valueOf(followers));
                m.put("CustomerUserFollowingCount", String.valueOf(following));
                m.put("MutualStatus", status);
                return m;
            }
        });

        // post-like/: the liker named as the likers' list shows members (from the accounts or clients).
        into.put("likerName", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> f) {
                named(s, rec, rec.get("CustomerUserId"));
            }
        });

        // send-request/: a request to the member (named from the accounts or clients), pending
        // until answered; sent again while pending, it takes the request back.
        into.put("requestSent", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> f) {
                for (Map<String, String> r : s.table("friend-requests")) {
                    if (f.getOrDefault("RequestFrom", "").equals(r.get("RequestFrom")) && f.getOrDefault("RequestTo", "").equals(r.get("RequestTo"))
                            && "pending".equals(r.get("RequestResponse"))) {
                        r.putIfAbsent("RecordId", s.newId());
                        f.put("RecordId", r.get("RecordId"));
                    }
                }
            }

            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> f) {
                if ("pending".equals(rec.get("RequestResponse"))) {
                    s.table("friend-requests").removeIf(r -> r == rec);
                    rec.put("MutualStatus", "Follow");
                    return;
                }
                named(s, rec, rec.get("RequestTo"));
                rec.put("RequestResponse", "pending");
                rec.put("MutualStatus", "Requested");
            }
        });

        // community-notification-count/: the user's unread community notifications and the
        // requests waiting for the user's answer.
        into.put("communityCounts", new Rules.Rule() {
            @Override
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                String user = f.getOrDefault("CustomerUserId", "");
                int unread = 0, requests = 0;
                for (Map<String, String> n : s.table("community-notifications")) {
                    unread += !"true".equals(n.get("isRead")) && user.equals(n.getOrDefault("CustomerUserId", user)) ? 1 : 0;
                }
                for (Map<String, String> r : s.table("friend-requests")) {
                    requests += user.equals(r.get("RequestTo")) && "Received".equals(r.get("MutualStatus")) ? 1 : 0;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("NotificationCount", String.valueOf(unread));
                m.put("FriendRequestsCount", String.valueOf(requests));
                return m;
            }
        });

        // customer-community-notifications/: the counts of the user's notifications, all and unread.
        into.put("notificationCounts", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                String user = f.getOrDefault("CustomerUserId", "");
                int all = 0, unread = 0;
                for (Map<String, String> n : s.table("community-notifications")) {
                    if (user.equals(n.getOrDefault("CustomerUserId", user))) {
                        all++;
                        unread += "true".equals(n.get("isRead")) ? 0 : 1;
                    }
                }
                Map<String, Object> m = (Map<String, Object>) data;
                m.put("NotificationCount", String.valueOf(all));
                m.put("UnreadNotificationCount", String.valueOf(unread));
                return m;
            }
        });

        // add-batch/: the picked services' id and names, as the batch list reads them.
        into.put("batch", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> f) {
                String picked = rec.getOrDefault("ServiceSelected", "");
                StringBuilder names = new StringBuilder();
                for (String id : picked.split(",")) {
                    Map<String, String> service = first(s.table("fc-services"), "Id", id.trim());
                    if (service != null) {
                        names.append(names.length() == 0 ? "" : ", ").append(service.getOrDefault("Title", ""));
                    }
                }
                rec.put("ServiceSelectedId", picked);
                rec.put("ServiceName", names.toString());
                rec.putIfAbsent("TotalEnrolled", "0");
            }
        });

        // add-trainer-appointment/: the purpose and status ids with their names, the invitees'
        // names, a booked slot (CanBook 0), and the date a rescheduled appointment moved from.
        into.put("appointment", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> f) {
                Map<String, String> old = first(s.table("appointments"), "RecordId", f.get("RecordId"));
                if (old != null && "RESCHEDULED".equals(f.get("AppointmentStatus")) && old.get("AppointmentDate") != null
                        && !old.get("AppointmentDate").equals(f.get("AppointmentDate"))) {
                    f.put("RescheduledFrom", old.get("AppointmentDate"));
                }
            }

            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> f) {
                String purpose = f.getOrDefault("AppointmentPurpose", "");
                String status = f.getOrDefault("AppointmentStatus", "");
                Map<String, String> p = first(s.table("appointment-purposes"), "PurposeId", purpose);
                Map<String, String> st = first(s.table("appointment-statuses"), "StatusId", status);
                rec.put("AppointmentPurposeId", purpose);
                rec.put("AppointmentPurpose", p == null ? purpose : p.get("PurposeName"));
                rec.put("AppointmentStatusId", status);
                rec.put("AppointmentStatus", st == null ? status : st.get("StatusName"));
                StringBuilder names = new StringBuilder();
                for (String id : rec.getOrDefault("CustomerUserId", "").split(",")) {
                    Map<String, String> c = first(s.table("clients"), "CustomerUserId", id.trim());
                    if (c != null) {
                        names.append(names.length() == 0 ? "" : ", ").append(c.getOrDefault("CustomerName", ""));
                    }
                }
                rec.put("CustomerName", names.toString());
                rec.put("CanBook", "0");
                rec.putIfAbsent("RescheduledFrom", "");
                rec.putIfAbsent("RescheduledTo", "");
            }
        });

        // fetch-trainer-appointment/, fetch-customer-appointment/: an appointment shows its
        // checklist (ShowChecklist 1) where the gym has checklist items that fetch-checklist-form/
        // lists for it (an item's AppointmentId, CustomerUserId and TrainerUserId, where it has
        // them, are the appointment's).
        into.put("checklistShown", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                Map<String, Object> m = (Map<String, Object>) data;
                List<Object> out = new ArrayList<>();
                for (Map<String, String> a : (List<Map<String, String>>) m.get("Appointments")) {
                    Map<String, String> e = new LinkedHashMap<>(a);
                    String id = a.getOrDefault("RecordId", "");
                    boolean items = s.table("checklist-forms").stream().anyMatch(c -> agrees(c, "AppointmentId", id)
                            && agrees(c, "CustomerUserId", a.get("CustomerUserId")) && agrees(c, "TrainerUserId", a.get("TrainerUserId")));
                    e.put("ShowChecklist", items ? "1" : "0");
                    out.add(e);
                }
                m.put("Appointments", out);
                return m;
            }
        });

        // assign-diet-plans/: one assignment per picked client ("1002,1003"), each client's diet
        // marked assigned, and the plan's count of assigned clients.
        into.put("dietAssigned", new Rules.Rule() {
            @Override
            public void written(BackendStub s, Map<String, String> rec, Map<String, String> f) {
                String[] ids = rec.getOrDefault("CustomerUserId", "").split("\\s*,\\s*");
                Map<String, String> template = new LinkedHashMap<>(rec);
                for (int i = 0; i < ids.length; i++) {
                    if (ids[i].isEmpty()) {
                        continue;
                    }
                    Map<String, String> a = rec;
                    if (i > 0) {
                        a = new LinkedHashMap<>(template);
                        a.put("RecordId", s.newId());
                        a.put("ScheduleId", a.get("RecordId"));
                        a.put("IsAssignedByTrainer", "1");
                        a.put("AssignedDate", a.getOrDefault("StartDate", ""));
                        s.table("diet-assignments").add(a);
                    }
                    a.put("CustomerUserId", ids[i]);
                    Map<String, String> client = first(s.table("clients"), "CustomerUserId", ids[i]);
                    if (client != null) {
                        for (Map.Entry<String, String> e : client.entrySet()) {
                            a.putIfAbsent(e.getKey(), e.getValue());
                        }
                        client.put("isDietAssigned", "1");
                    }
                }
                Map<String, String> plan = first(s.table("diet-plans"), "DietPlanId", rec.get("DietPlanId"));
                if (plan != null) {
                    java.util.Set<String> clients = new java.util.HashSet<>();
                    for (Map<String, String> a : s.table("diet-assignments")) {
                        if (plan.get("DietPlanId").equals(a.get("DietPlanId"))) {
                            clients.add(a.get("CustomerUserId"));
                        }
                    }
                    for (String id : ids) {
                        clients.add(id);
                    }
                    clients.remove("");
                    plan.put("IsAssigned", clients.isEmpty() ? "0" : "1");
                    plan.put("AssignClientCount", String.valueOf(clients.size()));
                }
            }
        });

        // trainer-edit-profile/, edit-customer-profile/: a field the form posts empty keeps what
        // is stored (the trainer's form fills its fields only from what it saved on this device
        // before; the client profile's points post its name and gender empty).
        into.put("keepStored", new Rules.Rule() {
            @Override
            public void posted(BackendStub s, Map<String, String> f) {
                f.values().removeIf(String::isEmpty);
            }
        });

        // announcements/: the gym's announcements answer the screen that asked (ScreenName), which
        // each screen checks against its own name before it shows them.
        into.put("screenName", new Rules.Rule() {
            @Override
            @SuppressWarnings("unchecked")
            public Object answer(BackendStub s, Map<String, String> rec, Object data, Map<String, String> f) {
                ((Map<String, Object>) data).put("ScreenName", f.getOrDefault("ScreenName", ""));
                return data;
            }
        });
    }
}
