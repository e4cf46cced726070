package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Predicate;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The stand-in server's routes for leave, special duty and optional holidays (balances, apply,
 * the user's requests, sanction by the officer over the applicant's school, modify and cancel),
 * holidays by month and local holiday declaration, the leave data capture form, employee attendance
 * reports; devices, infra transfer and tablets (StaffDevices); donations, bank details, TIS, plants
 * and the vocational trainers (StaffForms). Users, schools and teachers come from seed.json, the rest
 * from seed-staff.json; what the app submits is kept ("leaveRequests", "localHolidays",
 * "leaveCapture", "staffOtps" ...) and read back by the later calls. A request the app's own checks
 * would refuse gets a non-200 code with the reason.
 */
public final class Staff {
    static final String LOAD = "AttendanceLoad/AttendanceLoadDetails";
    static final String SUBMIT = "SubmitAttendanceDetails/SubmitAttendanceDetails";
    static final DateTimeFormatter SLASH = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);
    static final DateTimeFormatter DASH = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMM-yyyy", Locale.US);
    /** Roles that sanction leave: headmasters and officers (teachers do not). */
    static final Set<String> SANCTIONING = Set.of("2", "01", "50", "51", "52", "54", "55", "56", "57", "58");

    private Staff() {
    }

    public static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-staff.json");
        server.on(LOAD, "GET LEAVE SPECIAL DUTY DATA", r -> balances(store, r));
        server.on(LOAD, "GET LEAVE HOLIDAY DATA BY MONTH", r -> monthOfLeaves(store, r, false));
        server.on(LOAD, "GET LEAVE HOLIDAY DATA BY MONTH OF EMPLOYEE", r -> monthOfLeaves(store, r, true));
        server.on(SUBMIT, "GET LOCATION NAME BY ID", r -> locationName(store, r));
        server.on(SUBMIT, "APPLY LEAVE SPECIAL DUTY SUBMISSION", r -> apply(store, r));
        server.on(LOAD, "Get Leave Applied Data", r -> applied(store, r));
        server.on(LOAD, "Get Leave Approval Data", r -> toSanction(store, r, "P"));
        server.on(LOAD, "Get Modify Approved Leaves", r -> toSanction(store, r, "Y"));
        server.on(SUBMIT, "Generate OTP", r -> otp(store, r));
        server.on(SUBMIT, "SAVE LEAVE APPROVAL DATA", r -> sanction(store, r, false));
        server.on(SUBMIT, "Cancel Approved Leave", r -> sanction(store, r, true));
        server.on(SUBMIT, "Send Modified Approved Leave Details", r -> modify(store, r));
        server.on(LOAD, "Get Leave Data Capture Form", r -> captureForm(store, r, false));
        server.on(LOAD, "GET LEAVE DATA CAPTURE FROM BY TEACHER", r -> captureForm(store, r, true));
        server.on(SUBMIT, "Save Leave Data Capture Form", r -> saveCaptureForm(store, r));
        server.on(LOAD, "GET HOLIDAYS DATA BY MONTH", r -> monthOfHolidays(store, r));
        server.on(SUBMIT, "Local Holiday Submission", r -> declareHoliday(store, r));
        server.on(LOAD, "GET EMPLOYEE ATTENDANCE REPORTS FOR SUPERVISOR NEW", r -> employeeReport(store, r));
        server.on(LOAD, "GET EMPLOYEE DATA FOR REPORTS", r -> employeeMonth(store, r));
        StaffDevices.register(server);
        StaffForms.register(server);
    }

    // ---- shared helpers -------------------------------------------------------------------

    static String s(JsonObject row, String key) {
        return Account.str(row, key);
    }

    static JsonObject reply(String code, String message) {
        return Account.reply(code, message);
    }

    /** The request's user (UserId, User_Name or UserName), when its session is one the server gave that user. */
    static JsonObject user(Store store, Request r) {
        String id = "";
        for (String key : new String[]{"UserId", "User_Name", "UserName", "USER_NAME"}) {
            if (id.isEmpty()) id = r.plain(key);
        }
        String session = r.plain("SessionId").isEmpty() ? r.plain("SESSION_ID") : r.plain("SessionId");
        for (JsonObject kept : store.kept("sessions")) {
            if (s(kept, "UserId").equalsIgnoreCase(id) && s(kept, "SessionId").equals(session)) {
                return store.find("users", "UserId", id);
            }
        }
        return null;
    }

    static JsonObject sessionEnded() {
        return reply("205", "Your session has expired. Please login again.");
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (test.test(row)) out.add(row);
        return out;
    }

    static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> test) {
        for (JsonObject row : rows) if (test.test(row)) return row;
        return null;
    }

    static boolean is(JsonObject row, String key, String value) {
        return s(row, key).equalsIgnoreCase(value);
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement) o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) pairs[i], (Number) v);
            else o.addProperty((String) pairs[i], v == null ? "" : v.toString());
        }
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    static JsonObject ok(String message, Object... listPairs) {
        JsonObject out = reply("200", message);
        for (int i = 0; i + 1 < listPairs.length; i += 2) {
            Object v = listPairs[i + 1];
            if (v instanceof List) out.add((String) listPairs[i], array(castList(v)));
            else if (v instanceof JsonElement) out.add((String) listPairs[i], (JsonElement) v);
            else out.addProperty((String) listPairs[i], v == null ? "" : v.toString());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> castList(Object v) {
        return (List<JsonObject>) v;
    }

    static LocalDate date(String text, DateTimeFormatter... formats) {
        for (DateTimeFormatter f : formats) {
            try {
                return LocalDate.parse(text.trim(), f);
            } catch (DateTimeParseException | NullPointerException ignored) {
            }
        }
        return null;
    }

    static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** 2.0 as "2", 2.5 as "2.5". */
    static String days(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** The schools the user may see (Visits' scope: the state all, an officer theirs, staff their school). */
    static List<JsonObject> schools(Store store, JsonObject user) {
        return Visits.schoolsOf(store, user);
    }

    static boolean inScope(Store store, JsonObject user, String schoolId) {
        return find(schools(store, user), x -> is(x, "SchoolId", schoolId)) != null;
    }

    /** The employee id the leave screens use: the user's TeacherId, else the user id. */
    static String employeeId(JsonObject user) {
        return s(user, "TeacherId").isEmpty() ? s(user, "UserId") : s(user, "TeacherId");
    }

    static JsonObject userOfEmployee(Store store, String employeeId) {
        JsonObject user = store.find("users", "TeacherId", employeeId);
        return user != null ? user : store.find("users", "UserId", employeeId);
    }

    static String name(JsonObject user) {
        return (s(user, "FirstName") + " " + s(user, "LastName")).trim();
    }

    // ---- calendar ---------------------------------------------------------------------------

    static boolean secondSaturday(LocalDate day) {
        return day.getDayOfWeek() == DayOfWeek.SATURDAY && (day.getDayOfMonth() - 1) / 7 == 1;
    }

    static JsonObject publicHoliday(Store store, LocalDate day) {
        return find(store.seed("publicHolidays"), h -> is(h, "Date", day.format(DASH)));
    }

    static JsonObject localHoliday(Store store, String schoolId, LocalDate day) {
        return find(store.kept("localHolidays"), h -> is(h, "SchoolId", schoolId) && is(h, "HolidayDate", day.format(DASH)));
    }

    /** A day off for the school: Sunday, second Saturday, a public holiday or a local holiday declared for it. */
    static boolean dayOff(Store store, String schoolId, LocalDate day) {
        return day.getDayOfWeek() == DayOfWeek.SUNDAY || secondSaturday(day) || publicHoliday(store, day) != null
                || localHoliday(store, schoolId, day) != null;
    }

    static int workingDays(Store store, String schoolId, LocalDate from, LocalDate to) {
        int n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) if (!dayOff(store, schoolId, d)) n++;
        return n;
    }

    // ---- leave ------------------------------------------------------------------------------

    /** Requests of the user still counting against a balance (pending, approved, approved by the system). */
    static List<JsonObject> live(Store store, String employeeId) {
        return filter(store.kept("leaveRequests"), q -> is(q, "TeacherId", employeeId)
                && (is(q, "Status", "P") || is(q, "Status", "Y") || is(q, "Status", "S")));
    }

    /** The base balance: what the employee's capture form says for the leave, else the seed's. */
    static double baseBalance(Store store, String employeeId, JsonObject type) {
        JsonObject captured = find(store.kept("leaveCapture"), c -> is(c, "TeacherId", employeeId) && is(c, "Sub_Cat_Id", s(type, "LeaveId")));
        if (captured != null) {
            double available = number(s(captured, "LeavesAvailable"));
            double availed = number(s(captured, "LeavesAvailed"));
            if (!Double.isNaN(available)) return available - (Double.isNaN(availed) ? 0 : availed);
        }
        return number(s(type, "Balance"));
    }

    static double balance(Store store, String employeeId, JsonObject type) {
        if (is(type, "Category", "Optional Holiday")) {
            LocalDate day = date(s(type, "LeaveId"), SLASH);
            long takenThisYear = live(store, employeeId).stream()
                    .filter(q -> is(q, "Category", "Optional Holiday") && day != null && date(s(q, "FromDate"), SLASH) != null
                            && date(s(q, "FromDate"), SLASH).getYear() == day.getYear()).count();
            boolean taken = live(store, employeeId).stream().anyMatch(q -> is(q, "Category", "Optional Holiday") && is(q, "LeaveId", s(type, "LeaveId")));
            double perYear = number(store.seed.get("optionalHolidaysPerYear").getAsString());
            return taken || takenThisYear >= perYear ? 0 : 1;
        }
        double used = 0;
        for (JsonObject q : live(store, employeeId)) {
            if (is(q, "Category", s(type, "Category")) && is(q, "LeaveId", s(type, "LeaveId"))) used += number(s(q, "Days"));
        }
        return baseBalance(store, employeeId, type) - used;
    }

    static JsonObject leaveType(Store store, String category, String leaveId) {
        return find(store.seed("leaveTypes"), t -> is(t, "Category", category) && is(t, "LeaveId", leaveId));
    }

    private static JsonObject balances(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String employee = employeeId(user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject type : store.seed("leaveTypes")) {
            JsonObject row = type.deepCopy();
            row.remove("Balance");
            row.addProperty("LeaveBalance", days(balance(store, employee, type)));
            rows.add(row);
        }
        return ok("Success", "LeaveOrSpecialDutyBalanceData", rows, "LeaveOptions", store.seed("leaveOptions"),
                "SpecialDutyLocations", store.seed("specialDutyLocations"));
    }

    /**
     * The month's days off (S Sunday, SS second Saturday, PH public or local holiday, OH optional
     * holiday) and the employee's leave (L) and special duty (SD), Y approved or P pending.
     */
    private static JsonObject monthOfLeaves(Store store, Request r, boolean ofEmployee) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        YearMonth month = month(r.plain("MonthYear"));
        if (month == null) return reply("201", "Invalid month");
        String employee = employeeId(user);
        JsonObject owner = user;
        if (ofEmployee) {
            employee = r.plain("TEACHER_ID").isEmpty() ? r.plain("TeacherId") : r.plain("TEACHER_ID");
            owner = userOfEmployee(store, employee);
            if (owner == null || !inScope(store, user, s(owner, "SchoolId"))) return reply("201", "Employee not found");
        }
        List<JsonObject> days = daysOff(store, s(owner, "SchoolId"), month);
        for (JsonObject q : filter(store.kept("leaveRequests"), q -> (is(q, "Status", "P") || is(q, "Status", "Y") || is(q, "Status", "S")))) {
            if (!is(q, "TeacherId", employee)) continue;
            LocalDate from = date(s(q, "FromDate"), SLASH), to = date(s(q, "ToDate"), SLASH);
            if (from == null || to == null) continue;
            String type = is(q, "Category", "Special Duty") ? "SD" : is(q, "Category", "Optional Holiday") ? "OH" : "L";
            boolean half = number(s(q, "Days")) == 0.5;
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                if (!YearMonth.from(d).equals(month) || (!type.equals("OH") && dayOff(store, s(owner, "SchoolId"), d))) continue;
                days.add(obj("Date", d.format(DASH), "Type", type, "Name", s(q, "LeaveName"),
                        "Leave_status", is(q, "Status", "P") ? "P" : "Y", "Leave_period", half ? "Half" : "Full",
                        "Half_day_status", half ? s(q, "HalfDay") : ""));
            }
        }
        return ok("Success", "AvailedLeaveDetails", days);
    }

    static YearMonth month(String text) {
        for (String pattern : new String[]{"MMM-yyyy", "MM-yyyy", "MMMM yyyy", "MMM yyyy"}) {
            try {
                return YearMonth.parse(text.trim(), DateTimeFormatter.ofPattern(pattern, Locale.US));
            } catch (DateTimeParseException ignored) {
            }
        }
        return null;
    }

    /** Sundays (S), second Saturdays (SS), public and the school's local holidays (PH), optional holidays (OH). */
    static List<JsonObject> daysOff(Store store, String schoolId, YearMonth month) {
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()); d = d.plusDays(1)) {
            JsonObject holiday = publicHoliday(store, d);
            JsonObject local = localHoliday(store, schoolId, d);
            String type = holiday != null || local != null ? "PH" : d.getDayOfWeek() == DayOfWeek.SUNDAY ? "S" : secondSaturday(d) ? "SS" : "";
            String holidayName = holiday != null ? s(holiday, "Name") : local != null ? s(local, "EventName") : "";
            if (!type.isEmpty()) out.add(obj("Date", d.format(DASH), "Type", type, "Name", holidayName,
                    "Leave_status", "", "Leave_period", "", "Half_day_status", ""));
        }
        for (JsonObject oh : filter(store.seed("leaveTypes"), t -> is(t, "Category", "Optional Holiday"))) {
            LocalDate d = date(s(oh, "LeaveId"), SLASH);
            if (d != null && YearMonth.from(d).equals(month)) out.add(obj("Date", d.format(DASH), "Type", "OH", "Name", s(oh, "LeaveName"),
                    "Leave_status", "", "Leave_period", "", "Half_day_status", ""));
        }
        return out;
    }

    /** A school (LocationType School) or an office of the special duty locations, by its code. */
    private static JsonObject locationName(Store store, Request r) {
        if (user(store, r) == null) return sessionEnded();
        String code = r.plain("LocationId").trim();
        String name = "";
        JsonObject school = store.find("schools", "SchoolId", code);
        if (school != null) name = s(school, "SchoolName");
        JsonObject office = find(store.seed("specialDutyLocations"), l -> is(l, "locationCode", code));
        if (office != null) name = s(office, "LocationName");
        if (name.isEmpty()) return reply("201", "Invalid location code " + code);
        List<JsonObject> rows = List.of(obj("SchoolId", code, "SchoolName", name));
        return ok("Success", "LocationNameByID", rows);
    }

    private static JsonObject apply(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String employee = employeeId(user);
        String category = r.plain("Category");
        JsonObject type = leaveType(store, category, r.plain("LeaveId"));
        if (type == null) return reply("201", "Select a valid " + (category.isEmpty() ? "leave" : category.toLowerCase(Locale.US)) + " type");
        LocalDate from = date(r.plain("From_Date"), SLASH, DASH), to = date(r.plain("To_Date"), SLASH, DASH);
        if (from == null || to == null) return reply("201", "Select valid from and to dates");
        if (to.isBefore(from)) return reply("201", "To date should not be before from date");
        LocalDate today = LocalDate.now();
        if (from.isBefore(today) && !is(type, "Category", "Special Duty")) return reply("201", "Leave cannot be applied for past dates");
        double advance = number(s(type, "AdvanceDays"));
        // the leave form's rule: the from date at least AdvanceDays - 1 days ahead
        if (!Double.isNaN(advance) && from.isBefore(today.plusDays((long) advance - 1))) {
            return reply("201", "You should apply for " + s(type, "LeaveName") + " before " + days(advance) + " days");
        }
        double requested = number(r.plain("No_Of_Days"));
        boolean optional = is(type, "Category", "Optional Holiday");
        int working = optional ? 1 : workingDays(store, s(user, "SchoolId"), from, to);
        if (working == 0) return reply("201", "The selected dates are holidays");
        if (Double.isNaN(requested) || requested <= 0) return reply("201", "Invalid number of days");
        if (requested > working) return reply("201", "Selected no. of days (" + days(requested) + ") exceeds the working days in the period (" + working + ")");
        if (requested != Math.rint(requested) && (!"Y".equalsIgnoreCase(s(type, "TypeOfDay")) || requested * 2 != Math.rint(requested * 2))) {
            return reply("201", s(type, "LeaveName") + " is taken in whole days");
        }
        double min = number(s(type, "MinimumLimit")), max = number(s(type, "MaximumLimit"));
        if (!optional && !Double.isNaN(min) && requested < min) return reply("201", "Minimum " + days(min) + " day(s) of " + s(type, "LeaveName"));
        if (!optional && !Double.isNaN(max) && requested > max) return reply("201", "You can apply " + days(max) + " " + s(type, "LeaveName") + "/s at a time.");
        double balance = balance(store, employee, type);
        if (requested > balance) {
            return reply("201", optional ? "Optional holidays already availed" : "Insufficient balance: " + days(Math.max(balance, 0)) + " day(s) of " + s(type, "LeaveName") + " available");
        }
        boolean half = requested == 0.5;
        String halfDay = r.plain("No_Of_Hours").isEmpty() ? r.plain("Leave_Applied_For") : r.plain("No_Of_Hours");
        for (JsonObject q : live(store, employee)) {
            LocalDate qFrom = date(s(q, "FromDate"), SLASH), qTo = date(s(q, "ToDate"), SLASH);
            if (qFrom == null || qTo == null || qTo.isBefore(from) || qFrom.isAfter(to)) continue;
            boolean otherHalf = half && number(s(q, "Days")) == 0.5 && !s(q, "HalfDay").isEmpty() && !s(q, "HalfDay").equalsIgnoreCase(halfDay);
            if (!otherHalf) return reply("201", "Already applied " + s(q, "LeaveName") + " from " + s(q, "FromDate") + " to " + s(q, "ToDate"));
        }
        if ("Y".equalsIgnoreCase(s(type, "IsImageRequired")) && r.plain("File").isEmpty()) {
            return reply("201", "Please capture/upload relevant document");
        }
        String location = r.plain("Location_Code").trim();
        if ("Y".equalsIgnoreCase(s(type, "IsLocationRequired"))) {
            boolean known = store.find("schools", "SchoolId", location) != null
                    || find(store.seed("specialDutyLocations"), l -> is(l, "locationCode", location)) != null;
            if (!known) return reply("201", "Enter a valid location code");
        }
        String number = "LR" + (1000 + store.kept("leaveRequests").size() + 1);
        JsonObject kept = obj("RequestNo", number, "UserId", s(user, "UserId"), "TeacherId", employee, "SchoolId", s(user, "SchoolId"),
                "Category", s(type, "Category"), "LeaveId", s(type, "LeaveId"), "LeaveName", s(type, "LeaveName"),
                "FromDate", from.format(SLASH), "ToDate", to.format(SLASH), "Days", days(requested), "HalfDay", half ? halfDay : "",
                "OptionId", r.plain("OptionId"), "LocationCode", location, "Remarks", r.plain("Remarks"),
                "HasFile", r.plain("File").isEmpty() ? "N" : "Y", "FileCategory", r.plain("fileCategory"),
                "Status", "P", "ApproverRemarks", "", "ApprovedDate", "", "AppliedOn", today.format(SLASH));
        store.kept("leaveRequests").add(kept);
        return reply("200", s(type, "LeaveName") + " applied successfully. Request No: " + number);
    }

    /** A kept request in the shape of the app's LeaveData. */
    static JsonObject leaveData(Store store, JsonObject q) {
        JsonObject school = store.find("schools", "SchoolId", s(q, "SchoolId"));
        JsonObject applicant = store.find("users", "UserId", s(q, "UserId"));
        String location = s(q, "LocationCode");
        JsonObject office = find(store.seed("specialDutyLocations"), l -> is(l, "locationCode", location));
        JsonObject locationSchool = store.find("schools", "SchoolId", location);
        String locationName = office != null ? s(office, "LocationName") : locationSchool != null ? s(locationSchool, "SchoolName") : location;
        boolean half = number(s(q, "Days")) == 0.5;
        return obj("Status", s(q, "Status"), "Approved_Date", s(q, "ApprovedDate"), "Approver_Remarks", s(q, "ApproverRemarks"),
                "Comments", s(q, "Remarks"), "DESIGNATION", s(applicant, "Designation"), "From_Date", s(q, "FromDate"),
                "To_Date", s(q, "ToDate"), "First_Half_Second_Half", s(q, "HalfDay"), "Half_day_Full_day", half ? "Half" : "Full",
                "Image_Url", "", "Leave_id", s(q, "LeaveId"), "Leave_Request_No", s(q, "RequestNo"), "Leave_Type", s(q, "LeaveName"),
                "Location", locationName, "no_of_days", s(q, "Days"), "OptionId", s(q, "OptionId"),
                "SCHOOL_NAME", s(school, "SchoolName"), "SPECIAL_DUTY_CERTIFICATE", "", "Teacher_Id", s(q, "TeacherId"),
                "Teacher_Name", name(applicant), "UDISE_CODE", s(q, "SchoolId"));
    }

    /** The user's own requests of the category asked, newest first. */
    private static JsonObject applied(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String employee = employeeId(user);
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> kept = store.kept("leaveRequests");
        for (int i = kept.size() - 1; i >= 0; i--) {
            JsonObject q = kept.get(i);
            if (is(q, "TeacherId", employee) && is(q, "Category", r.plain("Category"))) rows.add(leaveData(store, q));
        }
        return ok("Success", "Leave_Data", rows, "LeaveOptions", store.seed("leaveOptions"));
    }

    static boolean sanctions(Store store, JsonObject officer, JsonObject q) {
        return SANCTIONING.contains(s(officer, "RoleId")) && !is(q, "UserId", s(officer, "UserId"))
                && inScope(store, officer, s(q, "SchoolId"));
    }

    /** The requests of the category in the officer's schools with that status (pending to sanction, approved to modify). */
    private static JsonObject toSanction(Store store, Request r, String status) {
        JsonObject officer = user(store, r);
        if (officer == null) return sessionEnded();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : store.kept("leaveRequests")) {
            if (is(q, "Status", status) && is(q, "Category", r.plain("Category")) && sanctions(store, officer, q)) rows.add(leaveData(store, q));
        }
        return ok("Success", "Leave_Data", rows, "LeaveOptions", store.seed("leaveOptions"));
    }

    private static JsonObject otp(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String code = String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000));
        store.kept("staffOtps").removeIf(o -> is(o, "UserId", s(user, "UserId")));
        store.kept("staffOtps").add(obj("UserId", s(user, "UserId"), "Otp", code, "Mobile", s(user, "MobileNumber")));
        String mobile = s(user, "MobileNumber");
        return reply("200", "OTP sent to your registered mobile number" + (mobile.length() > 4 ? " ******" + mobile.substring(mobile.length() - 4) : ""));
    }

    private static JsonObject approval(String code, String message) {
        JsonObject out = reply(code, message);
        out.add("CommonReportMessage", obj("Message", message));
        return out;
    }

    /**
     * Status Approved or Rejected by an officer over the applicant's school (Special Duty with the
     * OTP last sent to the officer); Cancelled by the applicant while pending; Cancel Approved Leave
     * by the officer for an approved request.
     */
    private static JsonObject sanction(Store store, Request r, boolean cancelApproved) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String number = r.plain("Leave_Id");
        JsonObject q = find(store.kept("leaveRequests"), k -> is(k, "RequestNo", number));
        if (q == null || (!r.plain("Teacher_Id").isEmpty() && !is(q, "TeacherId", r.plain("Teacher_Id")))) {
            return approval("201", "Leave request " + number + " not found");
        }
        String status = r.plain("Status");
        String remarks = r.plain("Remarks").trim();
        if (cancelApproved) {
            if (!sanctions(store, user, q)) return approval("201", "You are not the sanctioning authority of this request");
            if (!is(q, "Status", "Y")) return approval("201", "Only approved requests can be cancelled");
            if (remarks.isEmpty()) return approval("201", "Please enter remarks");
            q.addProperty("Status", "C");
            q.addProperty("ApproverRemarks", remarks);
            return approval("200", "Approved " + s(q, "LeaveName") + " " + number + " cancelled");
        }
        if (status.equalsIgnoreCase("Cancelled")) {
            if (!is(q, "UserId", s(user, "UserId"))) return approval("201", "Only the applicant can cancel a request");
            if (!is(q, "Status", "P")) return approval("201", "Only pending requests can be cancelled");
            q.addProperty("Status", "C");
            return approval("200", "Request " + number + " cancelled");
        }
        if (!status.equalsIgnoreCase("Approved") && !status.equalsIgnoreCase("Rejected")) return approval("201", "Invalid status");
        if (!sanctions(store, user, q)) return approval("201", "You are not the sanctioning authority of this request");
        if (!is(q, "Status", "P")) return approval("201", "Request " + number + " is already processed");
        if (remarks.isEmpty()) return approval("201", "Please enter remarks");
        if (is(q, "Category", "Special Duty")) {
            JsonObject sent = find(store.kept("staffOtps"), o -> is(o, "UserId", s(user, "UserId")));
            if (sent == null || !s(sent, "Otp").equals(r.plain("OTP").trim())) return approval("201", "Invalid OTP");
            store.kept("staffOtps").remove(sent);
        }
        q.addProperty("Status", status.equalsIgnoreCase("Approved") ? "Y" : "R");
        q.addProperty("ApproverRemarks", remarks);
        q.addProperty("ApprovedBy", s(user, "UserId"));
        q.addProperty("ApprovedDate", LocalDate.now().format(SLASH));
        return approval("200", s(q, "LeaveName") + " " + number + (status.equalsIgnoreCase("Approved") ? " approved" : " rejected"));
    }

    /** The officer changes the dates of an approved request (the balance less the other requests must cover it). */
    private static JsonObject modify(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject q = find(store.kept("leaveRequests"), k -> is(k, "RequestNo", r.plain("Leave_Request_Id")));
        if (q == null) return reply("201", "Leave request not found");
        if (!sanctions(store, user, q)) return reply("201", "You are not the sanctioning authority of this request");
        if (!is(q, "Status", "Y")) return reply("201", "Only approved requests can be modified");
        LocalDate from = date(r.plain("From_Date"), SLASH, DASH), to = date(r.plain("To_Date"), SLASH, DASH);
        if (from == null || to == null || to.isBefore(from)) return reply("201", "Select valid from and to dates");
        double requested = number(r.plain("No_Of_Days"));
        int working = workingDays(store, s(q, "SchoolId"), from, to);
        if (Double.isNaN(requested) || requested <= 0 || requested > working) return reply("201", "Invalid number of days");
        JsonObject type = leaveType(store, s(q, "Category"), s(q, "LeaveId"));
        double available = balance(store, s(q, "TeacherId"), type) + number(s(q, "Days"));
        if (requested > available) return reply("201", "Insufficient balance: " + days(available) + " day(s) available");
        for (JsonObject other : live(store, s(q, "TeacherId"))) {
            if (other == q) continue;
            LocalDate oFrom = date(s(other, "FromDate"), SLASH), oTo = date(s(other, "ToDate"), SLASH);
            if (oFrom != null && oTo != null && !oTo.isBefore(from) && !oFrom.isAfter(to)) {
                return reply("201", "Overlaps request " + s(other, "RequestNo"));
            }
        }
        q.addProperty("FromDate", from.format(SLASH));
        q.addProperty("ToDate", to.format(SLASH));
        q.addProperty("Days", days(requested));
        q.addProperty("ApproverRemarks", r.plain("Remarks"));
        return reply("200", "Leave " + s(q, "RequestNo") + " modified");
    }

    // ---- leave data capture form --------------------------------------------------------------

    private static JsonObject captureForm(Store store, Request r, boolean ofTeacher) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String employee = employeeId(user);
        if (ofTeacher) {
            employee = r.plain("TeacherId");
            JsonObject owner = userOfEmployee(store, employee);
            if (owner == null || !inScope(store, user, s(owner, "SchoolId"))) return reply("201", "Employee not found");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject field : store.seed("leaveForm")) {
            JsonObject row = field.deepCopy();
            String who = employee;
            JsonObject kept = find(store.kept("leaveCapture"), c -> is(c, "TeacherId", who) && is(c, "Sub_Cat_Id", s(field, "Sub_Cat_Id"))
                    && !s(field, "Sub_Cat_Id").isEmpty());
            row.addProperty("LeavesAvailable", kept == null ? "" : s(kept, "LeavesAvailable"));
            row.addProperty("LeavesAvailed", kept == null ? "" : s(kept, "LeavesAvailed"));
            row.addProperty("Value", kept == null ? "" : s(kept, "LeavesAvailable"));
            rows.add(row);
        }
        return ok("Success", ofTeacher ? "LeaveCaptureDetails" : "LeaveCapture_Details", rows);
    }

    /** Each editable field needs a number within its minimum and maximum; the availed days cannot pass the available. */
    private static JsonObject saveCaptureForm(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String employee = r.plain("TeacherId");
        if (employee.isEmpty() || employee.equalsIgnoreCase(s(user, "UserId"))) employee = employeeId(user);
        JsonObject owner = userOfEmployee(store, employee);
        if (owner == null || !(owner == user || inScope(store, user, s(owner, "SchoolId")))) return reply("201", "Employee not found");
        JsonElement list = r.body.get("captureDataList");
        if (list == null || !list.isJsonArray()) return reply("201", "No data to save");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject given = e.getAsJsonObject();
            JsonObject field = find(store.seed("leaveForm"), f -> is(f, "Sub_Cat_Id", s(given, "Sub_Cat_Id")) && !s(f, "Sub_Cat_Id").isEmpty());
            if (field == null) continue;
            double available = number(s(given, "LeavesAvailable"));
            double availed = s(given, "LeavesAvailed").isEmpty() ? 0 : number(s(given, "LeavesAvailed"));
            if (Double.isNaN(available)) return reply("201", "Enter the days available for " + s(field, "Sub_Cat_Name"));
            if (available < number(s(field, "Minimum_Value")) || available > number(s(field, "Maximum_Value"))) {
                return reply("201", s(field, "Sub_Cat_Name") + " should be between " + s(field, "Minimum_Value") + " and " + s(field, "Maximum_Value"));
            }
            if (Double.isNaN(availed) || availed < 0 || availed > available) return reply("201", "Availed days of " + s(field, "Sub_Cat_Name") + " cannot exceed the available days");
            rows.add(obj("TeacherId", employee, "Sub_Cat_Id", s(field, "Sub_Cat_Id"), "LeavesAvailable", days(available), "LeavesAvailed", days(availed)));
        }
        if (rows.isEmpty()) return reply("201", "No data to save");
        String who = employee;
        store.kept("leaveCapture").removeIf(c -> is(c, "TeacherId", who));
        store.kept("leaveCapture").addAll(rows);
        return reply("200", "Leave details saved successfully");
    }

    // ---- local holidays -----------------------------------------------------------------------

    private static JsonObject monthOfHolidays(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        YearMonth month = month(r.plain("MonthYear"));
        if (month == null) return reply("201", "Invalid month");
        return ok("Success", "AvailedLeaveDetails", daysOff(store, r.plain("SchoolId"), month));
    }

    /** A holiday for the chosen schools of the officer's mandal, on a working day not already a holiday for them. */
    private static JsonObject declareHoliday(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        if (!SANCTIONING.contains(s(user, "RoleId")) || is(user, "RoleId", "2")) return reply("201", "Only officers can declare local holidays");
        LocalDate day = date(r.plain("HolidayDate"), SLASH, DASH);
        if (day == null) return reply("201", "Select the holiday date");
        if (day.isBefore(LocalDate.now())) return reply("201", "A holiday cannot be declared for a past date");
        String event = r.plain("EventName").trim();
        if (event.isEmpty()) return reply("201", "Please enter event name");
        LocalDate working = r.plain("WorkingDate").isEmpty() ? null : date(r.plain("WorkingDate"), SLASH, DASH);
        if (!r.plain("WorkingDate").isEmpty() && working == null) return reply("201", "Select a valid working date");
        JsonElement schools = r.body.get("Schools");
        if (schools == null || !schools.isJsonArray() || schools.getAsJsonArray().size() == 0) return reply("201", "Select at least one school");
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement e : schools.getAsJsonArray()) ids.add(s(e.getAsJsonObject(), "SchoolId"));
        for (String id : ids) {
            if (!inScope(store, user, id)) return reply("201", "School " + id + " is not under your jurisdiction");
            if (dayOff(store, id, day)) return reply("201", day.format(SLASH) + " is already a holiday for school " + id);
            if (working != null && !dayOff(store, id, working)) return reply("201", working.format(SLASH) + " is already a working day for school " + id);
        }
        for (String id : ids) {
            store.kept("localHolidays").add(obj("SchoolId", id, "HolidayDate", day.format(DASH), "HolidayType", r.plain("HolidayType"),
                    "EventName", event, "WorkingDate", working == null ? "" : working.format(DASH), "DeclaredBy", s(user, "UserId")));
        }
        return reply("200", "Holiday declared for " + ids.size() + " school(s) on " + day.format(SLASH));
    }

    // ---- employee reports ---------------------------------------------------------------------

    private static final LocalTime IN_BY = LocalTime.of(9, 15);
    private static final LocalTime OUT_FROM = LocalTime.of(16, 0);

    static JsonObject approvedOn(Store store, String employee, LocalDate day) {
        return find(store.kept("leaveRequests"), q -> is(q, "TeacherId", employee) && (is(q, "Status", "Y") || is(q, "Status", "S"))
                && date(s(q, "FromDate"), SLASH) != null && !day.isBefore(date(s(q, "FromDate"), SLASH))
                && !day.isAfter(date(s(q, "ToDate"), SLASH)));
    }

    static JsonObject attendance(Store store, String userId, LocalDate day) {
        return find(store.kept("teacherAttendance"), a -> is(a, "UserId", userId) && is(a, "Date", day.format(DASH)));
    }

    static LocalTime time(String text) {
        Date parsed = text == null || text.isEmpty() ? null : Attendance.parseTime(text);
        if (parsed == null) return null;
        return parsed.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalTime();
    }

    /** The employees of the school asked ("-1": all the officer's schools) on the date, with the day's counts. */
    private static JsonObject employeeReport(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        LocalDate day = date(r.plain("Date"), ISO, SLASH, DASH);
        if (day == null) return reply("201", "Invalid date");
        List<JsonObject> schools = schools(store, user);
        String wanted = r.plain("SchoolId");
        if (!wanted.isEmpty() && !wanted.equals("-1") && !inScope(store, user, wanted)) return reply("201", "School not under your jurisdiction");
        List<JsonObject> employees = new ArrayList<>();
        int inOnTime = 0, inLate = 0, outOnTime = 0, outEarly = 0, onLeave = 0, onDuty = 0, absent = 0;
        for (JsonObject teacher : store.seed("teachers")) {
            String school = s(teacher, "SchoolId");
            if (find(schools, x -> is(x, "SchoolId", school)) == null || (!wanted.isEmpty() && !wanted.equals("-1") && !wanted.equals(school))) continue;
            JsonObject account = userOfEmployee(store, s(teacher, "TeacherId"));
            JsonObject leave = approvedOn(store, s(teacher, "TeacherId"), day);
            JsonObject present = account == null ? null : attendance(store, s(account, "UserId"), day);
            String status = "W", leaveType = "-", in = "-", out = "-", hours = "-";
            if (leave != null) {
                status = is(leave, "Category", "Special Duty") ? "SD" : is(leave, "Category", "Optional Holiday") ? "OH" : "L";
                leaveType = s(leave, "LeaveName");
                if (status.equals("SD")) onDuty++; else onLeave++;
            } else if (present != null && !s(present, "InTime").isEmpty()) {
                in = s(present, "InTime");
                LocalTime inAt = time(in);
                if (inAt != null && inAt.isAfter(IN_BY)) inLate++; else inOnTime++;
                if (!s(present, "OutTime").isEmpty()) {
                    out = s(present, "OutTime");
                    LocalTime outAt = time(out);
                    if (outAt != null && outAt.isBefore(OUT_FROM)) outEarly++; else outOnTime++;
                    if (inAt != null && outAt != null) {
                        long minutes = java.time.Duration.between(inAt, outAt).toMinutes();
                        hours = String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
                    }
                }
            } else {
                status = "A";
                absent++;
            }
            employees.add(obj("Employee_Id", s(teacher, "TeacherId"), "Employee_Name", s(teacher, "TeacherName"), "InTime", in,
                    "OutTime", out, "NoOfWorkingHours", hours, "WorkingStatus", status, "LeaveType", leaveType));
        }
        List<JsonObject> all = new ArrayList<>();
        all.add(obj("SEQ", "0", "SchoolId", "-1", "SchoolName", "All Schools"));
        for (JsonObject x : schools) all.add(obj("SEQ", String.valueOf(all.size()), "SchoolId", s(x, "SchoolId"), "SchoolName", s(x, "SchoolName")));
        return ok("Success", "Employes", employees, "AllSchools", all, "NoOfSchools", String.valueOf(schools.size()),
                "TotalEmployees", String.valueOf(employees.size()), "TotalOnTimeAttendees", String.valueOf(inOnTime),
                "TotalLateAttendees", String.valueOf(inLate), "TotalEmpOnLeave", String.valueOf(onLeave),
                "EmpOnSpecialDuty", String.valueOf(onDuty), "TotalAbsentEmp", String.valueOf(absent),
                "EmpInTime", String.valueOf(inOnTime + inLate), "EmpInOnTime", String.valueOf(inOnTime), "EmpBeyondTime", String.valueOf(inLate),
                "EmpOutTime", String.valueOf(outOnTime + outEarly), "EmpOutOnTime", String.valueOf(outOnTime), "EmpBeforeTime", String.valueOf(outEarly));
    }

    /** One employee's month: each past day present (Y), absent (N), on leave (L, SD, OH) or a day off (S, SS, PH). */
    private static JsonObject employeeMonth(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        YearMonth month = month(r.plain("MonthYear").isEmpty() ? r.plain("Month_year") : r.plain("MonthYear"));
        if (month == null) return reply("201", "Invalid month");
        String employee = r.plain("EmployeeId").isEmpty() ? r.plain("Employee_Id") : r.plain("EmployeeId");
        JsonObject teacher = store.find("teachers", "TeacherId", employee);
        if (teacher == null || !inScope(store, user, s(teacher, "SchoolId"))) return reply("201", "Employee not found");
        JsonObject account = userOfEmployee(store, employee);
        List<JsonObject> rows = new ArrayList<>();
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            JsonObject leave = approvedOn(store, employee, d);
            String status, appliedFor = "", duration = "";
            if (publicHoliday(store, d) != null || localHoliday(store, s(teacher, "SchoolId"), d) != null) status = "PH";
            else if (d.getDayOfWeek() == DayOfWeek.SUNDAY) status = "S";
            else if (secondSaturday(d)) status = "SS";
            else if (leave != null) {
                status = is(leave, "Category", "Special Duty") ? "SD" : is(leave, "Category", "Optional Holiday") ? "OH" : "L";
                if (number(s(leave, "Days")) == 0.5) {
                    appliedFor = "Half";
                    duration = s(leave, "HalfDay").toLowerCase(Locale.US).startsWith("second") ? "2" : "1";
                }
            } else status = account != null && attendance(store, s(account, "UserId"), d) != null ? "Y" : "N";
            rows.add(obj("Date", d.format(DASH), "Status", status, "LeaveAppliedFor", appliedFor, "LeaveDuration", duration));
        }
        return ok("Success", "EmployeeLeaveDetails", rows);
    }
}
