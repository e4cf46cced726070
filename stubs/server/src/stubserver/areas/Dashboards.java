/*
 * Serves the mobile app's dashboard, notification and home-screen sync requests from seed data and
 * from lists kept in the shared Store. Most handlers first look up the caller's session in the
 * kept "sessions" list and answer code 205 when it is missing. Notifications pass through several
 * kept lists in a fixed order: a device registers its token in "fcmTokens", the sender picks
 * recipients, the FCM imitation stores the message in "fcmMessages", and the app records the send
 * in "notifications" with its resolved recipients. Recipients then post statuses to
 * "notificationStatus", which feed the sender's list and monthly reports. A send only reaches
 * users whose token is registered when it is recorded.
 */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Crypto;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

import static stubserver.areas.Account.reply;
import static stubserver.areas.Account.str;

/**
 * The stand-in server's routes for dashboards, module lists and notifications.
 * Buckets, apps, modules, sub-modules and child modules (seed-dashboards.json) are shown to the roles
 * they list; a module that is one of the app's own screens names it by ClassPackage. The web
 * dashboard answers a page for the session the app posts. Notifications: devices register their FCM
 * token ("fcmTokens"); the sender picks recipients level by level and the server resolves them to
 * device tokens or a topic condition; the stand-in FCM endpoint takes the sends ("fcmMessages"); the
 * app's record of a send ("notifications") lists it for its recipients, whose RECEIVED/READ reports
 * ("notificationStatus") feed the sender's report. The home screen's sync menu gets the school's
 * students and class sections, the day's meal flags and the day's abstract (from the student attendance
 * the attendance area keeps).
 */
public final class Dashboards {
    private static final Pattern TOPIC = Pattern.compile("'([^']+)' in topics");

    private Dashboards() {
    }

    public static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-dashboards.json");
        server.on("SingleSignOn/LoadData", "DisplayApps", r -> modules(store, r, "DisplayApps"));
        server.on("SingleSignOn/LoadData", "DisplayModules", r -> modules(store, r, "DisplayModules"));
        server.on("SingleSignOn/LoadData", "AllModules", r -> modules(store, r, "AllModules"));
        server.on("LearningProgress/LoadData", "DocumentsHomePageView", r -> documents(store, r));
        server.on("WebDashboard/Page", null, Dashboards::webPage);
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetails", "Token Registration", r -> registerToken(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "Push Notification", r -> pushNotification(store, r));
        server.on("messages:send", null, r -> fcmSend(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "Notification List Fetching", r -> notificationList(store, r));
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetails", "FCM Notification Status", r -> notificationStatus(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "GET NOTIFICATION REPORT", r -> report(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "GET NOTIFICATION MONTHWISE REPORT", r -> monthWise(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "Attendance Data Fetching", r -> attendanceData(store, r));
        server.on("AttendanceLoad/DaywiseFlagDetails", "DAYWISE EGG AND CHIKKI FLAGS FETCHING", r -> dayFlags(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "Captured Attendance Abstract", r -> abstractOfDay(store, r));
    }

    /** The seed rows of that list which the user's role may see, with web links on this server. */
    static JsonArray visible(Store store, String list, JsonObject user, String host) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.seed(list)) {
            String roles = str(row, "Roles");
            if (roles.isEmpty() || (user != null && Arrays.asList(roles.split(",")).contains(str(user, "RoleId")))) {
                JsonObject copy = JsonParser.parseString(row.toString().replace("{web}", "http://" + host + "/API/WebDashboard/Page")).getAsJsonObject();
                copy.remove("Roles");
                out.add(copy);
            }
        }
        return out;
    }

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    /** The school's students, class sections (with the day's meal flags) and the not-attended reasons, for the home screen's sync. */
    private static JsonObject attendanceData(Store store, Request r) {
        JsonObject user = sessionUser(store, r.plain("UserId"), r.plain("SessionId"));
        if (user == null) return ended();
        String schoolId = str(user, "SchoolId");
        JsonObject flags = store.seed.getAsJsonObject("loginFlags");
        JsonArray children = new JsonArray();
        JsonArray sections = new JsonArray();
        for (JsonObject c : store.seed("classes")) {
            if (!str(c, "SchoolId").equals(schoolId)) continue;
            int total = 0;
            for (JsonObject s : store.seed("students")) {
                if (!str(s, "SchoolId").equals(schoolId) || !str(s, "ClassId").equals(str(c, "ClassId"))
                        || !str(s, "SectionId").equals(str(c, "SectionId"))) continue;
                total++;
                JsonObject child = new JsonObject();
                child.addProperty("Class", str(s, "ClassId"));
                child.addProperty("ChildId", str(s, "StudentId"));
                child.addProperty("ChildName", str(s, "StudentName"));
                child.addProperty("Gender", str(s, "Gender"));
                // the student's own flags (blank for a seed student without them: the app stores "Y")
                child.addProperty("AttendanceFlag", str(s, "AttendanceFlag"));
                child.addProperty("MealsFlag", str(s, "MealsFlag"));
                child.addProperty("SectionId", str(c, "SectionId"));
                child.addProperty("SectionName", str(c, "SectionName"));
                child.addProperty("MediumId", str(c, "MediumId"));
                child.addProperty("MediumName", str(c, "MediumName"));
                // the student's mobile number and OMR sheet fields, as last submitted (Exams area)
                Exams.contact(store, s).entrySet().forEach(e -> child.add(e.getKey(), e.getValue()));
                // the IFA tablet distribution's: anaemia type (NR: none), HB value, the tablet given (Y/N, NA: not yet; staff area)
                child.addProperty("IFS_TYPE", s.has("IFS_TYPE") ? str(s, "IFS_TYPE") : "NR");
                child.addProperty("HB_VALUE", str(s, "HB_VALUE"));
                JsonObject given = StaffDevices.ifsTablet(store, str(s, "StudentId"));
                child.addProperty("IFS_FLAG", given == null ? "NA" : str(given, "IsTabletProvided"));
                // today's kept attendance of the student replaces them
                for (JsonObject a : store.kept("studentAttendance")) {
                    if (str(a, "ChildId").equals(str(s, "StudentId")) && str(a, "AttendanceDate").startsWith(today())) {
                        child.addProperty("AttendanceFlag", str(a, "AttendanceFlag"));
                        child.addProperty("MealsFlag", str(a, "MealsFlag"));
                    }
                }
                children.add(child);
            }
            boolean captured = false;
            for (JsonObject a : store.kept("studentAttendance")) {
                captured |= str(a, "SchoolId").equals(schoolId) && str(a, "Class").equals(str(c, "ClassId"))
                        && str(a, "SectionId").equals(str(c, "SectionId")) && str(a, "AttendanceDate").replace('/', '-').startsWith(today());
            }
            JsonObject section = new JsonObject();
            section.addProperty("Class", str(c, "ClassId"));
            section.addProperty("SectionId", str(c, "SectionId"));
            section.addProperty("SectionName", str(c, "SectionName"));
            section.addProperty("TotalStudents", String.valueOf(total));
            section.addProperty("EggsFlag", str(flags, "EGGS_FLAG"));
            section.addProperty("ChikkiFlag", str(flags, "CHIKKI_FLAG"));
            section.addProperty("RagiFlag", str(flags, "RAGI_JAVA_FLAG"));
            section.addProperty("MealsFlag", str(flags, "MEALS_FLAG"));
            section.addProperty("Is_Attendance_Captured", captured ? "Y" : "N");
            sections.add(section);
        }
        JsonObject out = reply("200", "Success");
        out.add("ChildrensData", children);
        out.add("SectionsData", sections);
        out.add("ImagesData", new JsonArray());
        JsonArray reasons = new JsonArray();
        for (JsonObject reason : store.seed("notAttendedReasons")) reasons.add(reason);
        out.add("LiNotAttendedReasonsMaster", reasons);
        return out;
    }

    /** The day's meal flags of the school (the login's flags). */
    private static JsonObject dayFlags(Store store, Request r) {
        if (sessionUser(store, r.plain("UserId"), r.plain("SessionId")) == null) return ended();
        JsonObject flags = store.seed.getAsJsonObject("loginFlags");
        JsonObject out = reply("200", "SUCCESS");
        out.addProperty("EggsFlag", str(flags, "EGGS_FLAG"));
        out.addProperty("ChikkiFlag", str(flags, "CHIKKI_FLAG"));
        out.addProperty("MealsFlag", str(flags, "MEALS_FLAG"));
        return out;
    }

    /** The headmaster's abstract of a day: each class section's students, and those marked present or absent that day. */
    private static JsonObject abstractOfDay(Store store, Request r) {
        JsonObject user = sessionUser(store, r.plain("UserId"), r.plain("SessionId"));
        if (user == null) return ended();
        String schoolId = str(user, "SchoolId");
        String date = r.plain("AttendanceDate").replace('/', '-');
        JsonArray list = new JsonArray();
        for (JsonObject c : store.seed("classes")) {
            if (!str(c, "SchoolId").equals(schoolId)) continue;
            int total = 0, present = 0, absent = 0;
            for (JsonObject s : store.seed("students")) {
                if (str(s, "SchoolId").equals(schoolId) && str(s, "ClassId").equals(str(c, "ClassId"))
                        && str(s, "SectionId").equals(str(c, "SectionId"))) total++;
            }
            for (JsonObject a : store.kept("studentAttendance")) {
                if (!str(a, "SchoolId").equals(schoolId) || !str(a, "Class").equals(str(c, "ClassId"))
                        || !str(a, "SectionId").equals(str(c, "SectionId")) || !str(a, "AttendanceDate").replace('/', '-').equals(date)) continue;
                if ("Y".equalsIgnoreCase(str(a, "AttendanceFlag"))) present++;
                else absent++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ClassName", str(c, "ClassName") + " " + str(c, "SectionName"));
            row.addProperty("NoOfStudents", String.valueOf(total));
            row.addProperty("NoOfPresent", String.valueOf(present));
            row.addProperty("NoOfAbsent", String.valueOf(absent));
            row.addProperty("Is_HM_Approved", "N");
            list.add(row);
        }
        JsonObject out = reply("200", "SUCCESS");
        out.add("HMAbstractData", list);
        return out;
    }

    /** The super app's buckets and other apps for a user, as the login hands them on. */
    public static JsonArray buckets(Store store, JsonObject user, String host) {
        return visible(store, "dashboardBuckets", user, host);
    }

    public static JsonArray apps(Store store, JsonObject user, String host) {
        return visible(store, "dashboardApps", user, host);
    }

    private static JsonObject sessionUser(Store store, String userId, String session) {
        for (JsonObject s : store.kept("sessions")) {
            if (str(s, "UserId").equalsIgnoreCase(userId) && str(s, "SessionId").equals(session)) {
                return store.find("users", "UserId", userId);
            }
        }
        return null;
    }

    private static JsonObject ended() {
        return reply("205", "Your session has expired. Please login again.");
    }

    /** DisplayApps: the user's other apps; DisplayModules: one bucket's modules (all buckets without one); AllModules: every module. */
    private static JsonObject modules(Store store, Request r, String module) {
        JsonObject user = sessionUser(store, r.plain("UserId"), r.plain("SessionId"));
        if (user == null) return ended();
        String host = r.header("Host");
        JsonObject out = reply("200", "Success");
        if (module.equals("DisplayApps")) {
            out.add("DisplayApps", apps(store, user, host));
            return out;
        }
        String bucket = module.equals("AllModules") ? "" : r.plain("BucketId");
        JsonArray modules = new JsonArray();
        Set<String> moduleIds = new LinkedHashSet<>();
        for (JsonElement m : visible(store, "dashboardModules", user, host)) {
            if (bucket.isEmpty() || str(m.getAsJsonObject(), "BucketId").equals(bucket)) {
                modules.add(m);
                moduleIds.add(str(m.getAsJsonObject(), "ModuleId"));
            }
        }
        out.add("DisplayModules", modules);
        out.add("DisplaySubModules", under(visible(store, "dashboardSubModules", user, host), moduleIds));
        out.add("DisplayChildModules", under(visible(store, "dashboardChildModules", user, host), moduleIds));
        return out;
    }

    private static JsonArray under(JsonArray rows, Set<String> moduleIds) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (moduleIds.contains(str(e.getAsJsonObject(), "ModuleId"))) out.add(e);
        }
        return out;
    }

    private static JsonObject documents(Store store, Request r) {
        JsonObject user = sessionUser(store, r.plain("UserId"), r.plain("SessionId"));
        if (user == null) return ended();
        JsonObject out = reply("200", "Success");
        out.add("GovtDocuments", visible(store, "dashboardDocuments", user, r.header("Host")));
        return out;
    }

    /** The web dashboard's page: the form field "data" is the encrypted request naming the user, session and module. */
    private static StubServer.Reply webPage(Request r) {
        String data = r.plain("data");
        JsonObject request = data.isEmpty() ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
        String user = str(request, "UserId");
        String module = str(request, "ModuleName");
        return new StubServer.Reply(200, "text/html; charset=utf-8", "<html><body><h1>" + (module.isEmpty() ? "Dashboard" : module)
                + "</h1><p>" + user + " " + str(request, "SchoolId") + "</p></body></html>");
    }

    /** A device's FCM token and the topics it follows, one entry per user (the latest replaces the earlier). */
    private static JsonObject registerToken(Store store, Request r) {
        String userId = r.plain("User_Name");
        if (sessionUser(store, userId, r.plain("Session_Id")) == null) return ended();
        store.kept("fcmTokens").removeIf(t -> str(t, "UserId").equalsIgnoreCase(userId));
        JsonObject token = new JsonObject();
        token.addProperty("UserId", userId);
        token.addProperty("TokenId", r.plain("TokenId"));
        store.kept("fcmTokens").add(token);
        return reply("200", "Token registered");
    }

    /**
     * Without a message id the sender is picking recipients: nothing picked lists the audiences,
     * "SCHOOLS" lists the schools, picked schools give their users' device tokens, a district gives
     * its topic. With a message id the app records a send it made to FCM.
     */
    private static JsonObject pushNotification(Store store, Request r) {
        JsonObject sender = sessionUser(store, r.plain("User_Name"), r.plain("Session_Id"));
        if (sender == null) return ended();
        if (!r.plain("MessageID").isEmpty()) return recordSend(store, r, sender);
        List<String> picked = new ArrayList<>();
        JsonElement ids = r.body.get("SelectedID");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) picked.add(str(id.getAsJsonObject(), "ID"));
        }
        JsonObject out = reply("200", "Success");
        JsonArray list = new JsonArray();
        if (picked.isEmpty()) {
            out.addProperty("Header", "Send Notification");
            out.addProperty("SelectionText", "Select the audience");
            list.add(option("SCHOOLS", "Schools", "N"));
            for (JsonObject school : store.seed("schools")) {
                String district = "DISTRICT:" + str(school, "DistrictCode");
                if (!contains(list, district)) list.add(option(district, "All schools of " + str(school, "DistrictName"), "N"));
            }
        } else if (picked.get(0).equals("SCHOOLS")) {
            out.addProperty("Header", "Schools");
            out.addProperty("SelectionText", "Select the schools");
            for (JsonObject school : store.seed("schools")) list.add(option("SCHOOL:" + str(school, "SchoolId"), str(school, "SchoolName"), "Y"));
        } else if (picked.get(0).startsWith("DISTRICT:")) {
            String code = picked.get(0).substring(9);
            out.addProperty("TO", "'district_" + code + "' in topics");
            out.addProperty("SelectionText", "District " + code);
        } else {
            List<String> tokens = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (String id : picked) {
                String schoolId = id.substring(id.indexOf(':') + 1);
                names.add(str(store.find("schools", "SchoolId", schoolId), "SchoolName"));
                for (JsonObject token : store.kept("fcmTokens")) {
                    JsonObject user = store.find("users", "UserId", str(token, "UserId"));
                    if (user != null && str(user, "SchoolId").equals(schoolId)) tokens.add(str(token, "TokenId"));
                }
            }
            if (tokens.isEmpty()) return reply("205", "No devices of the selected schools are registered for notifications");
            out.addProperty("TO", String.join(",", tokens));
            out.addProperty("SelectionText", String.join(", ", names));
        }
        if (out.has("TO")) {
            out.addProperty("Header", "Send Notification");
            out.addProperty("MessageID", str(sender, "UserId") + System.nanoTime());
        }
        out.add("List", list);
        return out;
    }

    private static JsonObject option(String id, String value, String multiple) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("Value", value);
        o.addProperty("MultipleSelection", multiple);
        return o;
    }

    private static boolean contains(JsonArray list, String id) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), "ID").equals(id)) return true;
        return false;
    }

    /** The users a send reaches: the owners of its device tokens, or the users of its topics' districts or schools. */
    static Set<String> recipients(Store store, String to) {
        Set<String> users = new LinkedHashSet<>();
        Matcher topics = TOPIC.matcher(to);
        boolean anyTopic = false;
        while (topics.find()) {
            anyTopic = true;
            String topic = topics.group(1);
            for (JsonObject user : store.seed("users")) {
                JsonObject school = store.find("schools", "SchoolId", str(user, "SchoolId"));
                String district = school != null ? str(school, "DistrictCode") : str(user, "DistrictCode");
                if (topic.equals("district_" + district) || topic.equals("school_" + str(user, "SchoolId"))) users.add(str(user, "UserId"));
            }
        }
        if (!anyTopic) {
            for (String token : to.split(",")) {
                for (JsonObject t : store.kept("fcmTokens")) if (str(t, "TokenId").equals(token.trim())) users.add(str(t, "UserId"));
            }
        }
        return users;
    }

    private static JsonObject recordSend(Store store, Request r, JsonObject sender) {
        String to = r.plain("TO");
        JsonObject sent = new JsonObject();
        sent.addProperty("MessageId", r.plain("MessageID"));
        sent.addProperty("From", str(sender, "UserId"));
        sent.addProperty("Title", r.plain("MessageTitle"));
        sent.addProperty("Message", r.plain("Message"));
        sent.addProperty("To", to);
        sent.addProperty("Type", r.plain("Notification_Type"));
        sent.addProperty("SelectionText", r.plain("selectedText"));
        sent.addProperty("Date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));
        sent.add("FCMID", r.body.has("FCMID") ? r.body.get("FCMID") : new JsonArray());
        JsonArray users = new JsonArray();
        for (String user : recipients(store, to)) users.add(user);
        sent.add("Recipients", users);
        store.kept("notifications").add(sent);
        return reply("200", "Notification sent successfully");
    }

    /** FCM v1's send: the bearer must be the app's FCM key; a token must be one a device registered. */
    private static Object fcmSend(Store store, Request r) {
        String auth = r.header("Authorization");
        // Real FCM HTTP v1 expects a short-lived OAuth 2.0 access token as the bearer, but this
        // stub compares the header with one fixed setting.
        if (auth == null || !auth.equals("Bearer " + Crypto.setting("getFCMKey"))) return fcmError(401, "UNAUTHENTICATED");
        JsonObject message = r.body.getAsJsonObject("message");
        if (message == null) return fcmError(400, "INVALID_ARGUMENT");
        String token = str(message, "token");
        // Only a token that no device registered here is rejected. Messages sent to a topic or
        // condition have no token, so they pass unchecked.
        if (!token.isEmpty() && store.kept("fcmTokens").stream().noneMatch(t -> str(t, "TokenId").equals(token))) {
            return fcmError(404, "UNREGISTERED");
        }
        // Real FCM returns a message id that it generates. This stub numbers messages by the count
        // already kept plus one, so the first send is "messages/1". The project is read from the
        // request path.
        String name = "projects/" + r.path.replaceAll(".*/projects/([^/]+)/.*", "$1") + "/messages/" + (store.kept("fcmMessages").size() + 1);
        message.addProperty("name", name);
        store.kept("fcmMessages").add(message);
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        return out;
    }

    private static StubServer.Reply fcmError(int code, String status) {
        // Real FCM error bodies also carry a message text, but this stub writes only the code and
        // status.
        return new StubServer.Reply(code, "application/json; charset=utf-8",
                "{\"error\":{\"code\":" + code + ",\"status\":\"" + status + "\"}}");
    }

    private static String status(Store store, String messageId, String userId) {
        String status = "SENT";
        for (JsonObject s : store.kept("notificationStatus")) {
            if (str(s, "MessageId").equals(messageId) && str(s, "UserName").equalsIgnoreCase(userId)) {
                if (!status.equals("READ")) status = str(s, "Status");
            }
        }
        return status;
    }

    /** The notifications sent to the user, newest first, each with the user's own status (RECEIVED or READ). */
    private static JsonObject notificationList(Store store, Request r) {
        String userId = r.plain("UserName");
        if (sessionUser(store, userId, r.plain("SessionId")) == null) return ended();
        JsonArray list = new JsonArray();
        List<JsonObject> sent = store.kept("notifications");
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject n = sent.get(i);
            if (!n.getAsJsonArray("Recipients").contains(new com.google.gson.JsonPrimitive(userId))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("MessageId", str(n, "MessageId"));
            row.addProperty("Date", str(n, "Date"));
            // the list delivers it: one whose push never arrived is received now (the app marks only RECEIVED ones unread)
            String status = status(store, str(n, "MessageId"), userId);
            row.addProperty("Status", status.equals("SENT") ? "RECEIVED" : status);
            row.addProperty("Notification_Title", str(n, "Title"));
            row.addProperty("Notification_Message", str(n, "Message"));
            list.add(row);
        }
        JsonObject out = reply("200", "Success");
        out.add("Notitication_List", list);
        return out;
    }

    /** A recipient's device reports RECEIVED or READ for a message sent to that recipient. */
    private static JsonObject notificationStatus(Store store, Request r) {
        String userId = r.plain("UserName");
        String messageId = r.plain("MessageId");
        String status = r.plain("Status").toUpperCase(Locale.US);
        JsonObject sent = null;
        for (JsonObject n : store.kept("notifications")) if (str(n, "MessageId").equals(messageId)) sent = n;
        if (sent == null || !sent.getAsJsonArray("Recipients").contains(new com.google.gson.JsonPrimitive(userId))) {
            return reply("205", "Notification not found");
        }
        if (!status.equals("RECEIVED") && !status.equals("READ")) return reply("205", "Invalid status");
        JsonObject s = new JsonObject();
        s.addProperty("MessageId", messageId);
        s.addProperty("UserName", userId);
        s.addProperty("Status", status);
        store.kept("notificationStatus").add(s);
        return reply("200", "Status updated");
    }

    private static String monthYear(JsonObject sent) {
        String date = str(sent, "Date");
        return date.length() >= 10 ? date.substring(3, 10) : "";
    }

    /** The sender's sends counted by month (MM-yyyy). */
    private static JsonObject report(Store store, Request r) {
        String userId = r.plain("UserName");
        if (sessionUser(store, userId, r.plain("SessionId")) == null) return ended();
        List<String> months = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        for (JsonObject n : store.kept("notifications")) {
            if (!str(n, "From").equalsIgnoreCase(userId)) continue;
            int i = months.indexOf(monthYear(n));
            if (i < 0) {
                months.add(monthYear(n));
                counts.add(1);
            } else {
                counts.set(i, counts.get(i) + 1);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < months.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("MonthYear", months.get(i));
            row.addProperty("SentCount", String.valueOf(counts.get(i)));
            list.add(row);
        }
        JsonObject out = reply("200", "Success");
        out.add("Notifications_Report", list);
        return out;
    }

    /** One month's sends with how many recipients received and read each. */
    private static JsonObject monthWise(Store store, Request r) {
        String userId = r.plain("UserName");
        if (sessionUser(store, userId, r.plain("SessionId")) == null) return ended();
        JsonArray list = new JsonArray();
        for (JsonObject n : store.kept("notifications")) {
            if (!str(n, "From").equalsIgnoreCase(userId) || !monthYear(n).equals(r.plain("MonthYear"))) continue;
            int received = 0, read = 0;
            for (JsonElement u : n.getAsJsonArray("Recipients")) {
                String s = status(store, str(n, "MessageId"), u.getAsString());
                if (!s.equals("SENT")) received++;
                if (s.equals("READ")) read++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("NotificationDate", str(n, "Date"));
            row.addProperty("NotificationTitle", str(n, "Title"));
            row.addProperty("NotificationMessage", str(n, "Message"));
            row.addProperty("ReceivedCount", String.valueOf(received));
            row.addProperty("ReadCount", String.valueOf(read));
            row.addProperty("MessageId", str(n, "MessageId"));
            row.addProperty("SelectedID", str(n, "To"));
            row.addProperty("SelectionText", str(n, "SelectionText"));
            list.add(row);
        }
        JsonObject out = reply("200", "Success");
        out.add("MonthWise_Report", list);
        return out;
    }
}
