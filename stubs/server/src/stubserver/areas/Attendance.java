package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

import static stubserver.areas.Account.reply;
import static stubserver.areas.Account.str;

/**
 * The stand-in server's routes for teacher attendance (in and out times with photo and location,
 * checked against the school's position and radius), student attendance with meals, their reports,
 * and the attendance logs. Schools, classes, students, teachers and users come from seed.json; what
 * the app submits is kept ("teacherAttendance", "studentAttendance", "classAttendance", "appLogs",
 * "flnAttendance": the FLN special attendance, an in and then an out capture a day,
 * "disabledTeacherAttendance": the in and out times a user of the school takes for a disabled teacher),
 * and the status and report answers are computed from it. A request whose session the server did not
 * hand out is answered 205, as the app expects for an ended session.
 */
public final class Attendance {
    private static final String[] TIME_FORMATS = {"dd/MM/yyyy HH:mm:ss", "dd-MM-yyyy HH:mm:ss", "dd-MMM-yyyy hh:mm:ss aa",
            "dd/MM/yyyy hh:mm:ss aa", "dd-MM-yyyy hh:mm:ss aa", "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy HH:mm:ss"};

    private static final String[] FLN_TYPES = {"IN", "OUT"};

    private Attendance() {
    }

    public static void register(StubServer server) {
        Store store = server.store;
        server.on("AttendanceLoad/AttendanceLoadDetails", "Get Teachers Attendance Status", r -> teacherStatus(store, r));
        server.on("TeacherRegistration/TeacherDetails", "Get Teachers Attendance Status", r -> teacherStatus(store, r));
        server.on("TeacherAttendanceStatus/LoadData", "Get Teachers Attendance Status", r -> teacherStatus(store, r));
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetails", "Teacher Attendance Submission", r -> submitTeacher(store, r));
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetails", "MOBILE APP LOGS", r -> logs(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "GET TEACHER ATTENDANCE BY MONTH", r -> teacherMonth(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "Get Teachers Data", r -> teachers(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "GET CLASSES AND SECTIONS", r -> classes(store, r));
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetails", "Attendance Data Submission", r -> submitStudents(store, r));
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetails", "Attendance Data Submission HM", r -> submitStudents(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "Get Students Attendance Report", r -> studentReport(store, r));
        server.on("SubmitTeacherRegistration/SubmitTeacherRegistartionDetails", "Teacher Registration", r -> registerTeacher(store, r));
        server.on("SingleSignOn/LoadData", "GetSpecialAttendanceData", r -> flnStatus(store, r));
        server.on("SingleSignOn/LoadData", "SubmitSpecialAttendanceData", r -> submitFln(store, r));
        server.on("LightHouse/LoadData", "GetDisableTeachersData", r -> disabledTeachers(store, r));
        server.on("LightHouse/LoadData", "SubmitDisableTeachersAttendance", r -> submitDisabledTeachers(store, r));
    }

    /** The request's user, when the session it names is one the server handed to that user; else null. */
    static JsonObject sessionUser(Store store, Request r) {
        String userId = r.plain("UserId");
        String session = r.plain("SessionId").isEmpty() ? r.plain("SESSION_ID") : r.plain("SessionId");
        for (JsonObject s : store.kept("sessions")) {
            if (str(s, "UserId").equalsIgnoreCase(userId) && str(s, "SessionId").equals(session)) {
                return store.find("users", "UserId", userId);
            }
        }
        return null;
    }

    private static JsonObject sessionEnded() {
        return reply("205", "Your session has expired. Please login again.");
    }

    static Date parseTime(String text) {
        for (String format : TIME_FORMATS) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
                parser.setLenient(false);
                return parser.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static String day(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date);
    }

    /** Metres between two points on the earth (haversine). */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The refusal of a capture at this fix when it lies outside the school's radius; null within it. */
    private static JsonObject outsideSchool(JsonObject school, double lat, double lon) {
        double away = metres(lat, lon, Double.parseDouble(str(school, "Latitude")), Double.parseDouble(str(school, "Longitude")));
        double radius = Double.parseDouble(str(school, "Radius"));
        return !(away > radius) ? null
                : reply("201", String.format(Locale.US, "You are %.0f meters away from the school. Attendance is allowed within %.0f meters.", away, radius));
    }

    private static JsonObject teacherDay(Store store, String userId, String day) {
        for (JsonObject row : store.kept("teacherAttendance")) {
            if (str(row, "UserId").equalsIgnoreCase(userId) && str(row, "Date").equals(day)) return row;
        }
        return null;
    }

    /** Today's (or the asked date's) in and out status of the user: "Y" with time and image once kept, else "N". */
    private static JsonObject teacherStatus(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        String asked = r.plain("Date");
        Date date = asked.isEmpty() ? new Date() : parseTime(asked + " 00:00:00");
        if (date == null) return reply("201", "Invalid date " + asked);
        JsonObject row = teacherDay(store, str(user, "UserId"), day(date));
        JsonObject out = reply("200", "Success");
        SimpleDateFormat shown = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.US);
        for (String side : new String[]{"In", "Out"}) {
            boolean kept = row != null && !str(row, side + "Time").isEmpty();
            out.addProperty(side + "TimeAttendanceStatus", kept ? "Y" : "N");
            out.addProperty(side + "TimeDate", kept ? shown.format(parseTime(str(row, side + "Time"))) : "");
            out.addProperty(side + "TimeImage", kept ? str(row, side + "Image") : "");
            out.addProperty(side + "TimeMessage", kept ? side + " time captured" : side + " time not captured");
        }
        return out;
    }

    /**
     * Each row is an in or an out time (the other time empty) of the user, photo and location; a time
     * farther from the school than its radius, an out time before any in time, or a row without photo
     * is refused, and nothing of the request is kept then.
     */
    private static JsonObject submitTeacher(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        JsonElement rows = r.body.get("TeacherData");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            return reply("201", "No attendance data to submit");
        }
        JsonObject school = store.find("schools", "SchoolId", str(user, "SchoolId"));
        JsonArray kept = new JsonArray();
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            String in = str(row, "IN_TIME");
            String out = str(row, "OUT_TIME");
            String side = in.isEmpty() ? "Out" : "In";
            Date time = parseTime(in.isEmpty() ? out : in);
            if (time == null) return reply("201", "Invalid attendance time");
            if (str(row, "IMAGE_NAME").trim().isEmpty()) return reply("201", "Photo is required for attendance");
            double lat;
            double lon;
            try {
                lat = Double.parseDouble(str(row, "LATITUDE"));
                lon = Double.parseDouble(str(row, "LONGITUDE"));
            } catch (NumberFormatException ex) {
                return reply("201", "Location is required for attendance");
            }
            JsonObject far = school == null ? null : outsideSchool(school, lat, lon);
            if (far != null) return far;
            JsonObject day = teacherDay(store, str(user, "UserId"), day(time));
            boolean inBefore = day != null && !str(day, "InTime").isEmpty();
            boolean inHere = false;
            for (JsonElement k : kept) inHere |= k.getAsJsonObject().get("side").getAsString().equals("In");
            if (side.equals("Out") && !inBefore && !inHere) return reply("201", "Please submit in time before out time");
            JsonObject k = new JsonObject();
            k.addProperty("side", side);
            k.addProperty("day", day(time));
            k.add("row", row);
            kept.add(k);
        }
        for (JsonElement e : kept) {
            JsonObject k = e.getAsJsonObject();
            JsonObject row = k.getAsJsonObject("row");
            String side = k.get("side").getAsString();
            JsonObject day = teacherDay(store, str(user, "UserId"), k.get("day").getAsString());
            if (day == null) {
                day = new JsonObject();
                day.addProperty("UserId", str(user, "UserId"));
                day.addProperty("TeacherId", str(user, "TeacherId"));
                day.addProperty("SchoolId", str(user, "SchoolId"));
                day.addProperty("Date", k.get("day").getAsString());
                store.kept("teacherAttendance").add(day);
            }
            day.addProperty(side + "Time", str(row, side.equals("In") ? "IN_TIME" : "OUT_TIME"));
            day.addProperty(side + "Image", str(row, "IMAGE_NAME"));
            day.addProperty(side + "Latitude", str(row, "LATITUDE"));
            day.addProperty(side + "Longitude", str(row, "LONGITUDE"));
            day.addProperty(side + "Accuracy", str(row, "ACCURACY"));
            day.addProperty(side + "Online", r.plain("isOnline"));
        }
        JsonObject out = reply("200", "Attendance submitted successfully");
        out.addProperty("Is_Attendance_Captured", "Y");
        return out;
    }

    /** The user's attendance logs (USER_LOG), kept as they come. */
    private static JsonObject logs(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        JsonElement logs = r.body.get("USER_LOG");
        int count = 0;
        if (logs != null && logs.isJsonArray()) {
            for (JsonElement log : logs.getAsJsonArray()) {
                JsonObject row = log.getAsJsonObject().deepCopy();
                row.addProperty("SubmittedBy", str(user, "UserId"));
                store.kept("appLogs").add(row);
                count++;
            }
        }
        return reply("200", count + " logs saved");
    }

    /** The user's days in the month (MM-yyyy or MMM-yyyy) with their in and out times. */
    private static JsonObject teacherMonth(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        Date month = parseTime("01-" + r.plain("Month") + " 00:00:00");
        if (month == null) month = parseTime("01/" + r.plain("Month") + " 00:00:00");
        if (month == null) return reply("201", "Invalid month " + r.plain("Month"));
        String suffix = new SimpleDateFormat("MM-yyyy", Locale.US).format(month);
        JsonArray days = new JsonArray();
        for (JsonObject row : store.kept("teacherAttendance")) {
            if (str(row, "UserId").equalsIgnoreCase(str(user, "UserId")) && str(row, "Date").endsWith(suffix)) {
                JsonObject d = new JsonObject();
                d.addProperty("Date", str(row, "Date"));
                d.addProperty("InTime", str(row, "InTime"));
                d.addProperty("OutTime", str(row, "OutTime"));
                days.add(d);
            }
        }
        JsonObject out = reply(days.size() == 0 ? "201" : "200", days.size() == 0 ? "No attendance in this month" : "Success");
        out.add("Teacher_Data", days);
        return out;
    }

    /** The user's school and, for a complex (clustered) headmaster, the other schools of the complex. */
    private static List<String> schoolsOf(JsonObject user, String schoolId) {
        List<String> schools = new ArrayList<>(Collections.singletonList(schoolId));
        if ("Y".equals(str(user, "IsClustered_HM"))) {
            for (JsonElement s : user.getAsJsonArray("ClusterSchools")) if (!schools.contains(s.getAsString())) schools.add(s.getAsString());
        }
        return schools;
    }

    /** The teachers of the user's school (of each school of a complex headmaster's complex), with their user's role and whether each has registered a face. */
    private static JsonObject teachers(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        String schoolId = r.plain("SchoolId").isEmpty() ? str(user, "SchoolId") : r.plain("SchoolId");
        List<String> schools = schoolsOf(user, schoolId);
        JsonArray list = new JsonArray();
        for (JsonObject t : store.seed("teachers")) {
            if (!schools.contains(str(t, "SchoolId"))) continue;
            JsonObject school = store.find("schools", "SchoolId", str(t, "SchoolId"));
            boolean registered = false;
            for (JsonObject reg : store.kept("teacherRegistrations")) registered |= str(reg, "ID").equals(str(t, "TeacherId"));
            JsonObject row = new JsonObject();
            row.addProperty("School_Id", schoolId);
            row.addProperty("Tagged_SchoolId", str(t, "SchoolId"));
            row.addProperty("ID", str(t, "TeacherId"));
            row.addProperty("Role", str(store.find("users", "TeacherId", str(t, "TeacherId")), "RoleId"));
            row.addProperty("Name", str(t, "TeacherName"));
            row.addProperty("Is_Registered", registered ? "Y" : "N");
            row.addProperty("School_Name", str(school, "SchoolName"));
            row.addProperty("School_Latitude", str(school, "Latitude"));
            row.addProperty("School_Longitude", str(school, "Longitude"));
            list.add(row);
        }
        JsonObject out = reply(list.size() == 0 ? "201" : "200", list.size() == 0 ? "No teachers found" : "Success");
        out.add("Teachers_Data", list);
        return out;
    }

    /** A teacher's three face photos, taken by a user of the teacher's school: kept as the teacher's registration. */
    private static JsonObject registerTeacher(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        JsonElement photos = r.body.get("TeacherData");
        if (photos == null || !photos.isJsonArray() || photos.getAsJsonArray().size() != 3) return reply("201", "Three photos are needed");
        String teacherId = "";
        for (JsonElement e : photos.getAsJsonArray()) {
            JsonObject photo = e.getAsJsonObject();
            teacherId = str(photo, "ID");
            JsonObject teacher = store.find("teachers", "TeacherId", teacherId);
            if (teacher == null || !schoolsOf(user, str(user, "SchoolId")).contains(str(teacher, "SchoolId"))) {
                return reply("201", "Teacher " + teacherId + " is not of your school");
            }
            if (str(photo, "IMAGE_NAME").isEmpty()) return reply("201", "Please capture all three photos");
        }
        String id = teacherId;
        store.kept("teacherRegistrations").removeIf(k -> str(k, "ID").equals(id));
        for (JsonElement e : photos.getAsJsonArray()) {
            JsonObject kept = e.getAsJsonObject().deepCopy();
            kept.addProperty("RegisteredBy", str(user, "UserId"));
            store.kept("teacherRegistrations").add(kept);
        }
        return reply("200", "Teacher registered successfully.");
    }

    /** The classes and sections of the user's school. */
    private static JsonObject classes(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        JsonArray list = new JsonArray();
        for (JsonObject c : store.seed("classes")) {
            if (!str(c, "SchoolId").equals(str(user, "SchoolId"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("SchoolId", str(c, "SchoolId"));
            row.addProperty("Class", str(c, "ClassId"));
            row.addProperty("SectionId", str(c, "SectionId"));
            row.addProperty("SectionName", str(c, "SectionName"));
            list.add(row);
        }
        JsonObject out = reply(list.size() == 0 ? "201" : "200", list.size() == 0 ? "No classes found" : "Success");
        out.add("ClassesData", list);
        return out;
    }

    /**
     * One class section's attendance of one day: each student must be of that school, class and
     * section; the day's earlier submission of the section is replaced.
     */
    private static JsonObject submitStudents(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        JsonElement students = r.body.get("StudentsData");
        if (students == null || !students.isJsonArray() || students.getAsJsonArray().size() == 0) {
            return reply("201", "No students to submit");
        }
        String schoolId = str(user, "SchoolId");
        JsonObject first = students.getAsJsonArray().get(0).getAsJsonObject();
        String klass = str(first, "Class");
        String section = str(first, "SectionId");
        String date = str(first, "AttendanceDate");
        for (JsonElement e : students.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            JsonObject known = store.find("students", "StudentId", str(s, "ChildId"));
            if (known == null || !str(known, "SchoolId").equals(schoolId) || !str(known, "ClassId").equals(str(s, "Class"))
                    || !str(known, "SectionId").equals(str(s, "SectionId"))) {
                return reply("201", "Student " + str(s, "ChildId") + " is not in class " + klass + " of this school");
            }
            if (!str(s, "Class").equals(klass) || !str(s, "SectionId").equals(section)) {
                return reply("201", "Submit one class section at a time");
            }
        }
        store.kept("studentAttendance").removeIf(s -> str(s, "SchoolId").equals(schoolId) && str(s, "Class").equals(klass)
                && str(s, "SectionId").equals(section) && str(s, "AttendanceDate").equals(date));
        int attended = 0;
        for (JsonElement e : students.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("SchoolId", schoolId);
            s.addProperty("SubmittedBy", str(user, "UserId"));
            store.kept("studentAttendance").add(s);
            if ("Y".equalsIgnoreCase(str(s, "AttendanceFlag"))) attended++;
        }
        JsonElement summary = r.body.get("StudentsAttendanceData");
        if (summary != null && summary.isJsonArray()) {
            for (JsonElement e : summary.getAsJsonArray()) store.kept("classAttendance").add(e.getAsJsonObject().deepCopy());
        }
        JsonObject out = reply("200", "Attendance submitted successfully. Attended: " + attended + " of "
                + students.getAsJsonArray().size());
        out.addProperty("ImageUrl", "");
        out.addProperty("StatusCode", "1");
        return out;
    }

    /** The students of a class section with their attendance of the asked day (dd-MM-yyyy or dd/MM/yyyy). */
    private static JsonObject studentReport(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        Date date = parseTime(r.plain("RepDate") + " 00:00:00");
        if (date == null) return reply("201", "Invalid date " + r.plain("RepDate"));
        String schoolId = r.plain("SchoolId").isEmpty() ? str(user, "SchoolId") : r.plain("SchoolId");
        JsonArray list = new JsonArray();
        for (JsonObject kept : store.kept("studentAttendance")) {
            Date day = parseTime(str(kept, "AttendanceDate").split(" ")[0] + " 00:00:00"); // the app sends the day with its time
            if (!str(kept, "SchoolId").equals(schoolId) || !str(kept, "Class").equals(r.plain("Class"))
                    || !str(kept, "SectionId").equals(r.plain("SectionId")) || day == null || !day(day).equals(day(date))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("StudentId", str(kept, "ChildId"));
            row.addProperty("StudentName", str(kept, "ChildName"));
            row.addProperty("Gender", str(kept, "Gender"));
            row.addProperty("ClassSection", str(kept, "Class") + "-" + str(kept, "SectionId"));
            row.addProperty("AttendanceFlag", str(kept, "AttendanceFlag"));
            row.addProperty("MealsFlag", str(kept, "MealsFlag"));
            row.addProperty("NotAttendedReason", str(kept, "NotAttendedReasonId"));
            list.add(row);
        }
        JsonObject out = reply(list.size() == 0 ? "201" : "200", list.size() == 0 ? "Attendance not submitted for this date" : "Success");
        out.add("StudentsData", list);
        return out;
    }

    /** The user's FLN (special) attendance kept for today. */
    private static List<JsonObject> flnToday(Store store, JsonObject user) {
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject row : store.kept("flnAttendance")) {
            if (str(row, "UserId").equalsIgnoreCase(str(user, "UserId")) && str(row, "Date").equals(day(new Date()))) today.add(row);
        }
        return today;
    }

    /** The FLN attendance's next capture of the day (in, then out), and those already captured. */
    private static JsonObject flnStatus(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        List<JsonObject> today = flnToday(store, user);
        JsonObject out = reply("200", "Success");
        String next = today.size() < FLN_TYPES.length ? FLN_TYPES[today.size()] : "";
        out.addProperty("AttendanceType", next);
        out.addProperty("IsAttendanceRequired", next.isEmpty() ? "N" : "Y");
        out.addProperty("TimeSlotDescription", next.isEmpty() ? "FLN attendance captured for today" : "Capture your FLN " + next + " time");
        JsonArray captured = new JsonArray();
        for (JsonObject row : today) {
            JsonObject c = new JsonObject();
            c.addProperty("AttendanceType", str(row, "AttendanceType"));
            c.addProperty("CaptureTime", str(row, "InTime"));
            captured.add(c);
        }
        out.add("AttendanceCapturedData", captured);
        return out;
    }

    /** One FLN capture: the day's next type, at a valid time, within the school's radius; kept. */
    private static JsonObject submitFln(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        List<JsonObject> today = flnToday(store, user);
        String type = r.plain("AttendanceType");
        if (today.size() >= FLN_TYPES.length || !FLN_TYPES[today.size()].equalsIgnoreCase(type)) {
            return reply("201", "FLN " + type + " attendance can't be captured now");
        }
        if (parseTime(r.plain("InTime")) == null) return reply("201", "Invalid attendance time");
        JsonObject school = store.find("schools", "SchoolId", str(user, "SchoolId"));
        try {
            JsonObject far = outsideSchool(school, Double.parseDouble(r.plain("Latitude")), Double.parseDouble(r.plain("Longitude")));
            if (far != null) return far;
        } catch (NumberFormatException | NullPointerException e) {
            return reply("201", "Location is required for attendance");
        }
        JsonObject row = new JsonObject();
        row.addProperty("UserId", str(user, "UserId"));
        row.addProperty("SchoolId", str(user, "SchoolId"));
        row.addProperty("Date", day(new Date()));
        row.addProperty("AttendanceType", type.toUpperCase(Locale.US));
        row.addProperty("InTime", r.plain("InTime"));
        row.addProperty("Latitude", r.plain("Latitude"));
        row.addProperty("Longitude", r.plain("Longitude"));
        store.kept("flnAttendance").add(row);
        return reply("200", "FLN " + type + " attendance submitted successfully");
    }

    private static JsonObject disabledTeacherDay(Store store, String teacherId, String day) {
        for (JsonObject row : store.kept("disabledTeacherAttendance")) {
            if (str(row, "TeacherId").equals(teacherId) && str(row, "Date").equals(day)) return row;
        }
        return null;
    }

    /** The disabled teacher (IsDisabled) of that id of the user's school (or complex), else null. */
    private static JsonObject disabledTeacher(Store store, JsonObject user, String teacherId) {
        JsonObject teacher = store.find("teachers", "TeacherId", teacherId);
        return teacher != null && "Y".equals(str(teacher, "IsDisabled"))
                && schoolsOf(user, str(user, "SchoolId")).contains(str(teacher, "SchoolId")) ? teacher : null;
    }

    /** The disabled teachers of the user's school, each with the in and out times kept for the asked day (dd-MM-yyyy). */
    private static JsonObject disabledTeachers(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        Date date = parseTime(r.plain("Date") + " 00:00:00");
        if (date == null) return reply("201", "Invalid date " + r.plain("Date"));
        JsonArray list = new JsonArray();
        for (JsonObject t : store.seed("teachers")) {
            if (disabledTeacher(store, user, str(t, "TeacherId")) == null) continue;
            JsonObject day = disabledTeacherDay(store, str(t, "TeacherId"), day(date));
            JsonArray captured = new JsonArray();
            for (String side : new String[]{"In", "Out"}) {
                JsonObject c = new JsonObject();
                c.addProperty("AttendanceType", side + " Time");
                c.addProperty("CaptureTime", day == null ? "" : str(day, side + "Time"));
                captured.add(c);
            }
            JsonObject row = new JsonObject();
            row.addProperty("itemId", str(t, "TeacherId"));
            row.addProperty("itemName", str(t, "TeacherName"));
            row.addProperty("status", day != null && !str(day, "OutTime").isEmpty() ? "Y" : "N");
            row.add("attendanceCapturedData", captured);
            list.add(row);
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("Status", "Success");
        out.add("Data", list);
        return out;
    }

    /**
     * Each row is a disabled teacher's in or out time (HH:mm, the other empty) of its CAPTURED_DATE, taken within the
     * teacher's school's radius; an out time needs the day's in time (kept, or in the same request). A refused row keeps
     * nothing of the request.
     */
    private static JsonObject submitDisabledTeachers(Store store, Request r) {
        JsonObject user = sessionUser(store, r);
        if (user == null) return sessionEnded();
        JsonElement rows = r.body.get("TeacherData");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            return reply("201", "No attendance data to submit");
        }
        List<String> ins = new ArrayList<>();
        List<String> days = new ArrayList<>();
        for (JsonElement e : rows.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject teacher = disabledTeacher(store, user, str(row, "ID"));
            if (teacher == null) return reply("201", "Teacher " + str(row, "ID") + " is not a disabled teacher of your school");
            String in = str(row, "IN_TIME");
            Date time = parseTime(str(row, "CAPTURED_DATE") + " " + (in.isEmpty() ? str(row, "OUT_TIME") : in).split(" ")[0] + ":00");
            if (time == null) return reply("201", "Invalid attendance time");
            try {
                JsonObject far = outsideSchool(store.find("schools", "SchoolId", str(teacher, "SchoolId")),
                        Double.parseDouble(str(row, "LATITUDE")), Double.parseDouble(str(row, "LONGITUDE")));
                if (far != null) return far;
            } catch (NumberFormatException ex) {
                return reply("201", "Location is required for attendance");
            }
            JsonObject day = disabledTeacherDay(store, str(row, "ID"), day(time));
            if (in.isEmpty() && (day == null || str(day, "InTime").isEmpty()) && !ins.contains(str(row, "ID") + day(time))) {
                return reply("201", "Please submit in time before out time");
            }
            if (!in.isEmpty()) ins.add(str(row, "ID") + day(time));
            days.add(day(time));
        }
        for (int i = 0; i < days.size(); i++) {
            JsonObject row = rows.getAsJsonArray().get(i).getAsJsonObject();
            String side = str(row, "IN_TIME").isEmpty() ? "Out" : "In";
            JsonObject day = disabledTeacherDay(store, str(row, "ID"), days.get(i));
            if (day == null) {
                day = new JsonObject();
                day.addProperty("TeacherId", str(row, "ID"));
                day.addProperty("SchoolId", str(store.find("teachers", "TeacherId", str(row, "ID")), "SchoolId"));
                day.addProperty("Date", days.get(i));
                store.kept("disabledTeacherAttendance").add(day);
            }
            day.addProperty(side + "Time", str(row, side.equals("In") ? "IN_TIME" : "OUT_TIME"));
            day.addProperty(side + "Latitude", str(row, "LATITUDE"));
            day.addProperty(side + "Longitude", str(row, "LONGITUDE"));
            day.addProperty(side + "Accuracy", str(row, "ACCURACY"));
            day.addProperty(side + "By", str(user, "UserId"));
        }
        JsonObject out = reply("200", "Attendance submitted successfully");
        out.addProperty("Status", "Success");
        out.addProperty("Message", "Attendance submitted successfully");
        return out;
    }
}
