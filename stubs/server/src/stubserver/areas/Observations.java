package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Crypto;
import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

import static stubserver.areas.Account.reply;
import static stubserver.areas.Account.str;

/**
 * The stand-in server's teach-tool observation routes (registered by Visits): the dashboard and
 * its tiles, the teachers of the user's scope with their observation status, the observation form
 * (seed-visits.json "observationForm", answered on a scale "observationScale"), the module answers
 * and final submission of an observation (kept as "observations"), the score cards computed from
 * the submitted answers, the resource materials, and the teacher's feedback on an observation
 * (kept as "teacherFeedback"), the teachers allocated for observation (kept as "teacherAllocations"), and the
 * questions' FAQs opened (kept as "faqViews").
 *
 * Roles: the state, district and mandal officers observe ("O"), a headmaster observes and is
 * observed ("B"), a teacher is observed ("T"). Tiles and statistic ids: 01 teachers, 02 observed,
 * 03 not observed, 04 observations in draft, 05 feedback given by the teacher, 06 feedback pending.
 */
public final class Observations {
    private Observations() {
    }

    private static final String LOAD = "CalriNex/LoadData";
    private static final String FILES = "CalriNexFileSubmissionWithData/SubmitData";

    public static void register(StubServer server) {
        Store store = server.store;
        server.on(LOAD, "GetUserDistricts", r -> userDistricts(store, r));
        server.on(LOAD, "Get Teach Tool Observation Dashboard Data", r -> dashboard(store, r));
        server.on(LOAD, "Get Statistics Observation Data", r -> teacherList(store, r));
        server.on(LOAD, "Get teacher List", r -> teacherList(store, r));
        server.on(LOAD, "ObservationProgress", r -> progress(store, r));
        server.on(LOAD, "Get Teacher Based Observation Data", r -> teacherObservationData(store, r));
        server.on(LOAD, "GetFeedbackOptions", r -> feedbackOptions(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "GetFeedbackOptions", r -> feedbackOptions(store, r));
        server.on(FILES, "SubmitCalriNexObservationData", r -> submitObservation(store, r));
        server.on(FILES, "", r -> submitObservation(store, r));
        server.on(LOAD, "GetTeacherStatisticsObservationData", r -> teacherObservations(store, r));
        server.on(LOAD, "GetCalriNexScoreCardDetails", r -> scoreCard(store, r));
        server.on(LOAD, "TeacherScoreCard", r -> teacherScoreCard(store, r));
        server.on(LOAD, "TeacherScorecardMonth", r -> focusMonth(store, r));
        server.on(LOAD, "GetBehaviourMaterials", r -> resources(store, r));
        server.on(LOAD, "GetTeachMaterials", r -> resources(store, r));
        server.on("LightHouse/LoadData", "GetTeacherFeedbackQuestions", r -> feedbackQuestions(store, r));
        server.on(LOAD, "SubmitTeacherFeedbackQuestions", r -> submitFeedback(store, r));
        server.on(LOAD, "GetAttendedStudents", r -> attendedStudents(store, r));
        server.on(LOAD, "AllocateTeacher", r -> allocate(store, r, true));
        server.on(LOAD, "DeAllocateTeacher", r -> allocate(store, r, false));
        server.on(LOAD, "SaveFAQCount", r -> faqViewed(store, r));
    }

    /** A question's FAQ was opened: the view is kept (as "faqViews") with the question's ids. */
    private static JsonObject faqViewed(Store store, Request r) {
        if (user(store, r) == null) return reply("205", "User not found");
        JsonObject view = new JsonObject();
        for (String key : new String[]{"UserId", "ModuleId", "ComponentId", "SubComponentId"}) view.addProperty(key, r.plain(key));
        store.kept("faqViews").add(view);
        return reply("200", "Success");
    }

    static JsonObject user(Store store, Request r) {
        String id = r.plain("UserId");
        return id.isEmpty() ? null : store.find("users", "UserId", id);
    }

    /** The teacher a request names: its teacher id, or a teacher's own user name (a teacher's screens send that). */
    static String teacherIdOf(Store store, String id) {
        JsonObject user = store.find("users", "UserId", id);
        return user != null && user.has("TeacherId") ? str(user, "TeacherId") : id;
    }

    /** "O" for the officers, "B" for a headmaster, "T" for a teacher. */
    static String userFlag(JsonObject user) {
        if (str(user, "SchoolId").isEmpty()) return "O";
        return str(user, "RoleId").equals("2") ? "B" : "T";
    }

    // ---- teachers and their observations -------------------------------------------------------

    /** The teachers the user observes (a teacher: only itself), narrowed by the codes the request sends. */
    static List<JsonObject[]> teachersOf(Store store, JsonObject user, Request r) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject s : Visits.schoolsOf(store, user)) {
            if (!matches(s, "DistrictCode", code(r, "DistrictCode")) || !matches(s, "MandalCode", code(r, "MandalCode"))
                    || !matches(s, "ClusterCode", code(r, "ClusterCode")) || !matches(s, "SchoolId", code(r, "SchoolId"))) continue;
            for (JsonObject t : store.seed("teachers")) {
                if (!str(t, "SchoolId").equals(str(s, "SchoolId"))) continue;
                if (userFlag(user).equals("T") && !str(t, "TeacherId").equals(str(user, "TeacherId"))) continue;
                out.add(new JsonObject[]{t, s});
            }
        }
        return out;
    }

    /** The request's code (none without a request). */
    private static String code(Request r, String key) {
        return r == null ? "" : r.plain(key);
    }

    private static boolean matches(JsonObject row, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals(str(row, key));
    }

    /** The teacher's observations, oldest first; submitted ones only when asked. */
    static List<JsonObject> observationsOf(Store store, String teacherId, boolean submittedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.kept("observations")) {
            if (!str(o, "TeacherId").equals(teacherId)) continue;
            if (submittedOnly && !str(o, "Status").equals("S")) continue;
            out.add(o);
        }
        return out;
    }

    static JsonObject observation(Store store, String observationId) {
        for (JsonObject o : store.kept("observations")) {
            if (str(o, "ObservationId").equals(observationId)) return o;
        }
        return null;
    }

    private static boolean feedbackGiven(Store store, String observationId) {
        for (JsonObject f : store.kept("teacherFeedback")) {
            if (str(f, "ObservationId").equals(observationId)) return true;
        }
        return false;
    }

    /** Whether the teacher counts under the statistic: 01 all, 02 observed, 03 not, 04 draft, 05/06 feedback given/pending. */
    private static boolean inStatistic(Store store, String teacherId, String statisticId) {
        List<JsonObject> submitted = observationsOf(store, teacherId, true);
        switch (statisticId) {
            case "02":
                return !submitted.isEmpty();
            case "03":
                return submitted.isEmpty();
            case "04":
                return observationsOf(store, teacherId, false).size() > submitted.size();
            case "05":
                return !submitted.isEmpty() && feedbackGiven(store, str(last(submitted), "ObservationId"));
            case "06":
                return !submitted.isEmpty() && !feedbackGiven(store, str(last(submitted), "ObservationId"));
            default:
                return true;
        }
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** One teacher as the observation screens list it (ObservationsData). */
    private static JsonObject teacherRow(Store store, JsonObject t, JsonObject s) {
        List<JsonObject> submitted = observationsOf(store, str(t, "TeacherId"), true);
        JsonObject lastOne = last(submitted);
        JsonObject row = new JsonObject();
        row.addProperty("TeacherId", str(t, "TeacherId"));
        row.addProperty("TeacherName", str(t, "TeacherName"));
        row.addProperty("SchoolId", str(s, "SchoolId"));
        row.addProperty("SchoolName", str(s, "SchoolName"));
        row.addProperty("SchoolType", str(s, "SchoolType"));
        row.addProperty("SchoolCategory", str(s, "SchoolType").equals("High") ? "Secondary" : "Primary");
        row.addProperty("MandalName", str(s, "MandalName"));
        row.addProperty("ClusterName", str(s, "ClusterName"));
        row.addProperty("Latitude", str(s, "Latitude"));
        row.addProperty("Longitude", str(s, "Longitude"));
        row.addProperty("Distance", str(s, "Radius"));
        row.addProperty("Accuracy", "50");
        row.addProperty("IsTeacherTagged", allocated(store, str(t, "TeacherId")) ? "Y" : "N");
        row.addProperty("IsObserved", submitted.isEmpty() ? "N" : "Y");
        row.addProperty("NoOfObservation", String.valueOf(submitted.size()));
        row.addProperty("LastObservedDate", lastOne == null ? "" : str(lastOne, "VisitDate"));
        row.addProperty("ObservationId", lastOne == null ? "" : str(lastOne, "ObservationId"));
        row.addProperty("ObservedBy", lastOne == null ? "" : str(lastOne, "UserId"));
        row.addProperty("ObserverName", lastOne == null ? "" : str(lastOne, "ObserverName"));
        row.addProperty("IsProvidedFeedback", lastOne != null && feedbackGiven(store, str(lastOne, "ObservationId")) ? "Y" : "N");
        return row;
    }

    /** The teachers of the user's scope under the tile (StatisticId) and the codes chosen (ObservationsDataFetchingResponse). */
    static JsonObject teacherList(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonArray teachers = new JsonArray();
        for (JsonObject[] ts : teachersOf(store, user, r)) {
            if (inStatistic(store, str(ts[0], "TeacherId"), r.plain("StatisticId"))) teachers.add(teacherRow(store, ts[0], ts[1]));
        }
        if (teachers.size() == 0 && !r.plain("StatisticId").isEmpty()) return reply("305", "No teachers found");
        JsonObject out = reply("200", "Success");
        out.addProperty("IsOfficer", userFlag(user).equals("O") ? "Y" : "N");
        out.add("Teachers", teachers);
        return out;
    }

    private static final String[][] PROGRESS_COLUMNS = {{"SchoolId", "UDISE Code"}, {"SchoolName", "School"},
            {"Teachers", "Teachers"}, {"Observed", "Observed"}, {"NotObserved", "Not Observed"}};

    /** The observation progress of the chosen scope: a table of its schools, each with its teachers, those observed and those not. */
    private static JsonObject progress(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        Map<String, JsonObject> bySchool = new LinkedHashMap<>();
        for (JsonObject[] ts : teachersOf(store, user, r)) {
            JsonObject values = bySchool.computeIfAbsent(str(ts[1], "SchoolId"), id -> {
                JsonObject v = new JsonObject();
                v.addProperty("SchoolId", id);
                v.addProperty("SchoolName", str(ts[1], "SchoolName"));
                v.addProperty("Teachers", "0");
                v.addProperty("Observed", "0");
                v.addProperty("NotObserved", "0");
                return v;
            });
            String column = observationsOf(store, str(ts[0], "TeacherId"), true).isEmpty() ? "NotObserved" : "Observed";
            values.addProperty("Teachers", String.valueOf(values.get("Teachers").getAsInt() + 1));
            values.addProperty(column, String.valueOf(values.get(column).getAsInt() + 1));
        }
        if (bySchool.isEmpty()) return reply("305", "No data found");
        JsonArray columns = new JsonArray();
        for (String[] c : PROGRESS_COLUMNS) {
            JsonObject column = new JsonObject();
            column.addProperty("keyname", c[0]);
            column.addProperty("displayName", c[1]);
            columns.add(column);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject values : bySchool.values()) {
            JsonObject row = new JsonObject();
            row.add("Values", values);
            rows.add(row);
        }
        JsonObject out = reply("200", "Success");
        out.add("Columns", columns);
        out.add("Rows", rows);
        return out;
    }

    // ---- dashboard -------------------------------------------------------------------------------

    /** The state officer chooses a district first; every other user gets no district list. */
    private static JsonObject userDistricts(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject out = reply("200", "Success");
        out.addProperty("UserFlag", userFlag(user));
        if (userFlag(user).equals("O") && str(user, "DistrictCode").isEmpty() && str(user, "MandalCode").isEmpty()) {
            Map<String, JsonObject> districts = new LinkedHashMap<>();
            for (JsonObject school : Visits.schoolsOf(store, user)) {
                JsonObject item = new JsonObject();
                item.addProperty("itemId", str(school, "DistrictCode"));
                item.addProperty("itemName", str(school, "DistrictName"));
                districts.putIfAbsent(str(school, "DistrictCode"), item);
            }
            JsonArray list = new JsonArray();
            districts.values().forEach(list::add);
            out.add("DistrictsData", list);
        }
        return out;
    }

    private static final String[][] TILES = {
            {"01", "Teachers", "#1E88E5"}, {"02", "Observed", "#43A047"}, {"03", "Not Observed", "#E53935"},
            {"04", "In Draft", "#FB8C00"}, {"05", "Feedback Given", "#8E24AA"}, {"06", "Feedback Pending", "#6D4C41"}};

    private static JsonObject tile(String id, String name, int value, String color, String[] keys) {
        JsonObject t = new JsonObject();
        t.addProperty(keys[0], id);
        t.addProperty(keys[1], name);
        t.addProperty(keys[2], String.valueOf(value));
        t.addProperty(keys[3], color);
        return t;
    }

    /** The counts of the user's teachers per tile, the observation share per academic cycle, and the feedback the teacher owes. */
    private static JsonObject dashboard(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        List<JsonObject[]> teachers = teachersOf(store, user, r);
        String[] keys = {"Id", "Name", "Value", "Color"};
        JsonArray statistics = new JsonArray();
        for (String[] t : TILES) {
            int count = 0;
            for (JsonObject[] ts : teachers) if (inStatistic(store, str(ts[0], "TeacherId"), t[0])) count++;
            statistics.add(tile(t[0], t[1], count, t[2], keys));
        }
        int observed = 0;
        int observations = 0;
        for (JsonObject[] ts : teachers) {
            int n = observationsOf(store, str(ts[0], "TeacherId"), true).size();
            observations += n;
            if (n > 0) observed++;
        }
        JsonArray info = new JsonArray();
        // the progress screen's statistics (its proceed shows their table)
        info.add(tile("21", "Observations", observations, "#1E88E5", keys));
        info.add(tile("22", "Teachers Observed", observed, "#43A047", keys));
        JsonArray tasks = new JsonArray();
        tasks.add(tile("01", "Pending Observations", teachers.size() - observed, "#E53935", keys));
        JsonArray summary = new JsonArray();
        if (userFlag(user).equals("T")) {
            // a teacher's own tiles (ClickHandler 14): its observations (TA), its performance analysis (PA), its score card
            int own = observationsOf(store, str(user, "TeacherId"), true).size();
            String[][] tiles = {{"TA", "My Observations"}, {"PA", "Performance Analysis"}, {"SC", "Score Card"}};
            for (String[] t : tiles) {
                JsonObject row = new JsonObject();
                row.addProperty("SummaryId", t[0]);
                row.addProperty("ObservationPeriod", t[1]);
                row.addProperty("ObservationCount", String.valueOf(own));
                row.addProperty("ObservationPercent", own > 0 ? "100" : "0");
                row.addProperty("ObservationColor", own > 0 ? "#43A047" : "#E53935");
                summary.add(row);
            }
        }
        for (JsonObject cycle : userFlag(user).equals("T") ? new ArrayList<JsonObject>() : store.seed("academicCycles")) {
            JsonObject row = new JsonObject();
            boolean current = str(cycle, "Id").equals(r.plain("AcademicCycleId")) || r.plain("AcademicCycleId").isEmpty() && str(cycle, "IsDefault").equals("Y");
            int count = current ? observed : 0;
            row.addProperty("SummaryId", str(cycle, "Id"));
            row.addProperty("ObservationPeriod", str(cycle, "Name"));
            row.addProperty("ObservationCount", String.valueOf(count));
            row.addProperty("ObservationPercent", teachers.isEmpty() ? "0" : String.valueOf(count * 100 / teachers.size()));
            row.addProperty("ObservationColor", count > 0 ? "#43A047" : "#E53935");
            summary.add(row);
        }
        int pending = 0;
        if (userFlag(user).equals("T")) {
            for (JsonObject o : observationsOf(store, str(user, "TeacherId"), true)) {
                if (!feedbackGiven(store, str(o, "ObservationId"))) pending++;
            }
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("UserFlag", userFlag(user));
        out.addProperty("FeedbackPendingCnt", String.valueOf(pending));
        out.addProperty("SchoolCategory", "");
        out.addProperty("TeacherObserver", userFlag(user).equals("T") ? "N" : "Y");
        out.add("StatisticsList", statistics);
        out.add("ObservationsInfoList", info);
        out.add("TasksList", tasks);
        out.add("ObservationsSummaryList", summary);
        out.add("ReviewSummaryList", new JsonArray());
        return out;
    }

    // ---- the observation form ---------------------------------------------------------------------

    /** The form's questions (one per component, "List"), sub-questions and options, answered as the observation holds them. */
    private static void form(Store store, JsonObject observation, String schoolId, JsonObject into) {
        JsonArray questions = new JsonArray();
        JsonArray subQuestions = new JsonArray();
        JsonArray options = new JsonArray();
        String observationId = observation == null ? "" : str(observation, "ObservationId");
        int sequence = 1;
        for (JsonObject module : store.seed("observationForm")) {
            for (JsonElement c : module.getAsJsonArray("Components")) {
                JsonObject component = c.getAsJsonObject();
                JsonObject q = new JsonObject();
                q.addProperty("SchoolID", schoolId);
                q.addProperty("ModuleID", str(module, "ModuleID"));
                q.addProperty("ModuleName", str(module, "ModuleName"));
                q.addProperty("ComponentID", str(component, "ComponentID"));
                q.addProperty("ComponentName", str(component, "ComponentName"));
                q.addProperty("QuestionId", str(component, "ComponentID"));
                q.addProperty("QuestionName", str(component, "ComponentName"));
                q.addProperty("InputType", "List");
                q.addProperty("IsVisible", "Y");
                q.addProperty("IsMandatory", "Y");
                q.addProperty("IsEditable", "Y");
                q.addProperty("Value", "");
                q.addProperty("Sequence", String.valueOf(sequence++));
                q.addProperty("FontSize", "14");
                q.addProperty("InputAllowedValues", "");
                q.addProperty("MaximumLength", "");
                q.addProperty("MaximumValue", "");
                q.addProperty("MinimumValue", "");
                q.addProperty("Hint", "");
                q.addProperty("DependentCompId", "");
                q.addProperty("UnitWeightage", "");
                q.addProperty("ObservationId", observationId);
                q.addProperty("ColorCode", str(module, "ColorCode"));
                questions.add(q);
                for (JsonElement sq : component.getAsJsonArray("SubQuestions")) {
                    JsonObject sub = sq.getAsJsonObject();
                    JsonObject answer = answer(observation, str(module, "ModuleID"), str(component, "ComponentID"), str(sub, "SubComponentID"));
                    JsonObject s = new JsonObject();
                    s.addProperty("SchoolID", schoolId);
                    s.addProperty("ModuleID", str(module, "ModuleID"));
                    s.addProperty("ComponentID", str(component, "ComponentID"));
                    s.addProperty("SubComponentID", str(sub, "SubComponentID"));
                    s.addProperty("SubComponentOptionID", "");
                    s.addProperty("SubComponentName", str(sub, "Name"));
                    s.addProperty("SubQuestionName", str(sub, "Name"));
                    s.addProperty("QuestionId", str(component, "ComponentID"));
                    s.addProperty("InputType", str(sub, "InputType"));
                    s.addProperty("IsVisible", "Y");
                    s.addProperty("IsMandatory", str(sub, "IsMandatory").isEmpty() ? "Y" : str(sub, "IsMandatory"));
                    s.addProperty("IsDisabled", "N");
                    s.addProperty("Value", answer == null ? "" : str(answer, "Value"));
                    s.addProperty("OptionId", answer == null ? "" : str(answer, "OptionID"));
                    s.addProperty("FontSize", "14");
                    s.addProperty("InputAllowedValues", "");
                    s.addProperty("MaximumLength", str(sub, "InputType").equals("Edit") ? "250" : "");
                    s.addProperty("MaximumValue", "");
                    s.addProperty("MinimumValue", "");
                    s.addProperty("VisibilityCondition", "");
                    s.addProperty("Weightage", "");
                    s.addProperty("GroupQuestionID", "");
                    s.addProperty("FAQ", str(sub, "FAQ"));
                    s.addProperty("DependentId", "");
                    s.addProperty("ObservationId", observationId);
                    subQuestions.add(s);
                    if (str(sub, "InputType").equals("Radio")) {
                        for (JsonObject scale : store.seed("observationScale")) {
                            options.add(option(schoolId, str(module, "ModuleID"), str(component, "ComponentID"), str(sub, "SubComponentID"),
                                    str(scale, "OptionID"), str(scale, "Value"), observationId));
                        }
                    }
                    // a dropdown's own choices
                    for (JsonElement choice : sub.has("Options") ? sub.getAsJsonArray("Options") : new JsonArray()) {
                        options.add(option(schoolId, str(module, "ModuleID"), str(component, "ComponentID"), str(sub, "SubComponentID"),
                                str(choice.getAsJsonObject(), "OptionID"), str(choice.getAsJsonObject(), "Value"), observationId));
                    }
                }
            }
        }
        into.add("QuestionsList", questions);
        into.add("SubQuestionsList", subQuestions);
        into.add("OptionsList", options);
    }

    private static JsonObject option(String schoolId, String module, String component, String sub, String id, String value, String observationId) {
        JsonObject o = new JsonObject();
        o.addProperty("SchoolID", schoolId);
        o.addProperty("ModuleID", module);
        o.addProperty("ComponentID", component);
        o.addProperty("SubComponentID", sub);
        o.addProperty("SubComponentOptionID", id);
        o.addProperty("OptionID", id);
        o.addProperty("Value", value);
        o.addProperty("DependentOptionId", "");
        o.addProperty("ObservationId", observationId);
        return o;
    }

    private static JsonObject answer(JsonObject observation, String module, String component, String sub) {
        if (observation == null || !observation.has("Answers")) return null;
        for (JsonElement e : observation.getAsJsonArray("Answers")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "ModuleID").equals(module) && str(a, "ComponentID").equals(component) && str(a, "SubComponentID").equals(sub)) return a;
        }
        return null;
    }

    private static JsonObject schoolOfTeacher(Store store, String teacherId) {
        JsonObject t = store.find("teachers", "TeacherId", teacherId);
        return t == null ? null : store.find("schools", "SchoolId", str(t, "SchoolId"));
    }

    /**
     * The teacher's observations (drafts, completed, the next one planned a month after the last) and
     * the form: the asked observation's answers, or, with no id, the teacher's open draft or a new one
     * (whose id the reply's ObservationId gives).
     */
    private static JsonObject teacherObservationData(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        String teacherId = r.plain("TeacherId");
        JsonObject school = schoolOfTeacher(store, teacherId);
        if (school == null) return reply("201", "Teacher not found");
        boolean inScope = false;
        for (JsonObject[] ts : teachersOf(store, user, null)) inScope |= str(ts[0], "TeacherId").equals(teacherId);
        if (!inScope) return reply("201", "Teacher not mapped to the user");
        JsonObject observation = r.plain("ObservationId").isEmpty() ? null : observation(store, r.plain("ObservationId"));
        if (!r.plain("ObservationId").isEmpty() && observation == null) return reply("201", "Observation not found");
        JsonArray drafts = new JsonArray();
        JsonArray completed = new JsonArray();
        for (JsonObject o : observationsOf(store, teacherId, false)) {
            JsonObject row = new JsonObject();
            row.addProperty("ObservationId", str(o, "ObservationId"));
            row.addProperty("TeacherId", teacherId);
            row.addProperty("VisitDate", str(o, "VisitDate"));
            (str(o, "Status").equals("S") ? completed : drafts).add(row);
        }
        JsonArray next = new JsonArray();
        JsonObject lastOne = last(observationsOf(store, teacherId, true));
        if (lastOne != null) {
            JsonObject plan = new JsonObject();
            plan.addProperty("TeacherId", teacherId);
            plan.addProperty("PlannedDate", str(lastOne, "VisitDate"));
            plan.addProperty("NextVisitDate", LocalDate.parse(str(lastOne, "VisitDate")).plusMonths(1).toString());
            plan.addProperty("observationId", str(lastOne, "ObservationId"));
            next.add(plan);
        }
        String id = observation != null ? str(observation, "ObservationId")
                : drafts.size() > 0 ? drafts.get(0).getAsJsonObject().get("ObservationId").getAsString()
                : "OBS" + (store.kept("observations").size() + store.kept("observationIds").size() + 1);
        if (observation == null && drafts.size() == 0) {
            JsonObject given = new JsonObject();
            given.addProperty("ObservationId", id);
            store.kept("observationIds").add(given);
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("ObservationId", id);
        out.add("DraftObservations", drafts);
        out.add("CompletedObservations", completed);
        out.add("NextObservations", next);
        form(store, observation != null ? observation : observation(store, id), str(school, "SchoolId"), out);
        return out;
    }

    /**
     * The options of the feedback module (4): the practices the observation found missing or partly
     * there (answers 001 or 002 of the Radio questions), each as a focus area to choose.
     */
    private static JsonObject feedbackOptions(Store store, Request r) {
        JsonObject observation = observation(store, r.plain("ObservationId"));
        if (observation == null) return reply("201", "Observation not found");
        JsonArray options = new JsonArray();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject module : store.seed("observationForm")) {
            for (JsonElement c : module.getAsJsonArray("Components")) {
                for (JsonElement sq : c.getAsJsonObject().getAsJsonArray("SubQuestions")) {
                    names.put(str(sq.getAsJsonObject(), "SubComponentID"), str(sq.getAsJsonObject(), "Name"));
                }
            }
        }
        Map<String, Boolean> seen = new LinkedHashMap<>();
        for (JsonElement e : observation.getAsJsonArray("Answers")) {
            JsonObject a = e.getAsJsonObject();
            if ((str(a, "OptionID").equals("001") || str(a, "OptionID").equals("002")) && seen.put(str(a, "SubComponentID"), true) == null) {
                options.add(option(str(observation, "SchoolId"), "4", "41", "411", str(a, "SubComponentID"),
                        names.getOrDefault(str(a, "SubComponentID"), str(a, "SubComponentID")), str(observation, "ObservationId")));
            }
        }
        if (options.size() == 0) {
            options.add(option(str(observation, "SchoolId"), "4", "41", "411", "000", "Keep up the practices observed", str(observation, "ObservationId")));
        }
        JsonObject out = reply("200", "Success");
        out.add("FeedbackOptions", options);
        return out;
    }

    /**
     * Keeps the answers of one question (IsFinalSubmit "N"), replacing earlier ones of the same
     * sub-questions, or submits the observation (IsFinalSubmit "Y") once every mandatory Radio
     * sub-question of modules 1 and 2 has an answer.
     */
    private static JsonObject submitObservation(Store store, Request r) {
        JsonObject data = r.str("Data") == null ? new JsonObject() : com.google.gson.JsonParser.parseString(r.str("Data")).getAsJsonObject();
        JsonObject user = store.find("users", "UserId", Crypto.decryptOrSame(str(data, "UserId")));
        if (user == null) return reply("205", "User not found");
        String observationId = str(data, "ObservationId");
        String teacherId = str(data, "TeacherId");
        if (observationId.isEmpty()) return reply("201", "Observation not found");
        JsonObject observation = observation(store, observationId);
        if (observation == null) {
            JsonObject school = schoolOfTeacher(store, teacherId);
            if (school == null) return reply("201", "Teacher not found");
            observation = new JsonObject();
            observation.addProperty("ObservationId", observationId);
            observation.addProperty("TeacherId", teacherId);
            observation.addProperty("SchoolId", str(school, "SchoolId"));
            observation.addProperty("UserId", str(user, "UserId"));
            observation.addProperty("ObserverName", (str(user, "FirstName") + " " + str(user, "LastName")).trim());
            observation.addProperty("VisitDate", LocalDate.now().toString());
            observation.addProperty("Status", "D");
            observation.add("Answers", new JsonArray());
            store.kept("observations").add(observation);
        }
        if (str(observation, "Status").equals("S")) return reply("201", "Observation already submitted");
        JsonArray answers = observation.getAsJsonArray("Answers");
        if (data.has("SubmissionData")) {
            for (JsonElement e : data.getAsJsonArray("SubmissionData")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "SubComponentID").isEmpty()) continue;
                JsonObject old = answer(observation, str(a, "ModuleID"), str(a, "ComponentID"), str(a, "SubComponentID"));
                if (old != null) answers.remove(old);
                JsonObject kept = new JsonObject();
                for (String key : new String[]{"ModuleID", "ComponentID", "SubComponentID", "OptionID", "Value"}) kept.addProperty(key, str(a, key));
                // a scale choice comes as the chosen option's id in Value
                if (str(a, "OptionID").isEmpty() && str(a, "Value").matches("\\d{3}")) kept.addProperty("OptionID", str(a, "Value"));
                if (r.files.containsKey(str(a, "SubComponentID"))) kept.addProperty("Photo", r.files.get(str(a, "SubComponentID")).length);
                answers.add(kept);
            }
        }
        if (!"Y".equals(str(data, "IsFinalSubmit"))) {
            // the observation the answers were saved to, which the question screen keeps
            JsonObject saved = reply("200", "Saved successfully");
            saved.addProperty("ObservationId", observationId);
            return saved;
        }
        for (JsonObject module : store.seed("observationForm")) {
            if (!str(module, "ModuleID").equals("1") && !str(module, "ModuleID").equals("2")) continue;
            for (JsonElement c : module.getAsJsonArray("Components")) {
                for (JsonElement sq : c.getAsJsonObject().getAsJsonArray("SubQuestions")) {
                    JsonObject sub = sq.getAsJsonObject();
                    if (!str(sub, "InputType").equals("Radio")) continue;
                    JsonObject a = answer(observation, str(module, "ModuleID"), str(c.getAsJsonObject(), "ComponentID"), str(sub, "SubComponentID"));
                    if (a == null || str(a, "OptionID").isEmpty()) return reply("201", "Please answer " + str(sub, "Name") + " before submitting");
                }
            }
        }
        observation.addProperty("Status", "S");
        observation.addProperty("VisitDate", LocalDate.now().toString());
        return reply("200", "Observation submitted successfully");
    }

    /** The teacher's record: observations, the last date and observer, and the list of them. */
    private static JsonObject teacherObservations(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        String teacherId = r.plain("TeacherId").isEmpty() ? str(user, "TeacherId") : r.plain("TeacherId");
        JsonObject teacher = store.find("teachers", "TeacherId", teacherId);
        if (teacher == null) return reply("201", "Teacher not found");
        JsonObject school = store.find("schools", "SchoolId", str(teacher, "SchoolId"));
        List<JsonObject> submitted = observationsOf(store, teacherId, true);
        JsonObject row = teacherRow(store, teacher, school);
        JsonObject out = reply("200", "Success");
        for (String key : new String[]{"TeacherId", "TeacherName", "SchoolId", "SchoolName", "NoOfObservation", "LastObservedDate", "ObservedBy"}) {
            out.addProperty(key, str(row, key));
        }
        JsonArray completed = new JsonArray();
        for (JsonObject o : submitted) {
            JsonObject c = new JsonObject();
            c.addProperty("ObservationId", str(o, "ObservationId"));
            c.addProperty("TeacherId", teacherId);
            c.addProperty("VisitDate", str(o, "VisitDate"));
            completed.add(c);
        }
        out.add("CompletedObservations", completed);
        out.add("NextObservations", new JsonArray());
        return out;
    }

    // ---- score cards -----------------------------------------------------------------------------

    /** The Radio answers of the teachers' submitted observations, as scale points 1 to 3 per sub-question. */
    private static Map<String, List<Integer>> points(Store store, List<String> teacherIds) {
        Map<String, List<Integer>> out = new LinkedHashMap<>();
        for (String teacherId : teacherIds) {
            for (JsonObject o : observationsOf(store, teacherId, true)) {
                for (JsonElement e : o.getAsJsonArray("Answers")) {
                    JsonObject a = e.getAsJsonObject();
                    String option = str(a, "OptionID");
                    if (!option.matches("00[123]")) continue;
                    out.computeIfAbsent(str(a, "ComponentID") + "/" + str(a, "SubComponentID"), k -> new ArrayList<>())
                            .add(Integer.parseInt(option.substring(2)));
                }
            }
        }
        return out;
    }

    private static int percent(List<Integer> values) {
        if (values == null || values.isEmpty()) return 0;
        int sum = 0;
        for (int v : values) sum += v;
        return Math.round(sum * 100f / (3 * values.size()));
    }

    /** The scale choices (1 to 3) of an observation's answers. */
    private static List<Integer> choices(JsonObject observation) {
        List<Integer> values = new ArrayList<>();
        for (JsonElement e : observation.getAsJsonArray("Answers")) {
            String option = str(e.getAsJsonObject(), "OptionID");
            if (option.matches("00[123]")) values.add(Integer.parseInt(option.substring(2)));
        }
        return values;
    }

    private static float mean(List<Integer> values) {
        if (values.isEmpty()) return 0;
        int sum = 0;
        for (int v : values) sum += v;
        return Math.round(sum * 10f / values.size()) / 10f;
    }

    private static String colour(int percent) {
        return percent >= 67 ? "#43A047" : percent >= 34 ? "#FB8C00" : "#E53935";
    }

    private static List<String> scopeTeachers(Store store, JsonObject user, Request r) {
        List<String> ids = new ArrayList<>();
        if (!r.plain("TeacherId").isEmpty()) {
            ids.add(r.plain("TeacherId"));
            return ids;
        }
        for (JsonObject[] ts : teachersOf(store, user, r)) ids.add(str(ts[0], "TeacherId"));
        return ids;
    }

    /** Per component (element) and per sub-question (behaviour): the average answer as a percentage of "fully observed". */
    private static JsonObject scoreCard(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        Map<String, List<Integer>> points = points(store, scopeTeachers(store, user, r));
        if (points.isEmpty()) return reply("305", "No observations submitted yet");
        JsonArray elements = new JsonArray();
        JsonArray behaviours = new JsonArray();
        for (JsonElement c : store.seed("observationForm").get(0).getAsJsonArray("Components")) {
            JsonObject component = c.getAsJsonObject();
            List<Integer> all = new ArrayList<>();
            for (JsonElement sq : component.getAsJsonArray("SubQuestions")) {
                JsonObject sub = sq.getAsJsonObject();
                if (!str(sub, "InputType").equals("Radio")) continue;
                List<Integer> values = points.get(str(component, "ComponentID") + "/" + str(sub, "SubComponentID"));
                if (values != null) all.addAll(values);
                int p = percent(values);
                behaviours.add(scoreCardRow(str(sub, "Name"), p));
            }
            elements.add(scoreCardRow(str(component, "ComponentName"), percent(all)));
        }
        JsonObject out = reply("200", "Success");
        out.add("ElementScoreCard", elements);
        out.add("BehaviourScoreCard", behaviours);
        return out;
    }

    private static JsonObject scoreCardRow(String name, int percent) {
        JsonObject row = new JsonObject();
        row.addProperty("ShortName", name);
        row.addProperty("AvgValue", String.valueOf(percent));
        row.addProperty("ColorCode", colour(percent));
        return row;
    }

    /**
     * The teacher's elements (the form's components) and, per practice of each (its sub-questions), the
     * low/medium/high answers, and the mean choice (1 to 3, on the chart's 0 to 5 axis) of each observation.
     */
    private static JsonObject teacherScoreCard(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        String teacherId = teacherIdOf(store, r.plain("TeacherId"));
        if (store.find("teachers", "TeacherId", teacherId) == null) return reply("201", "Teacher not found");
        List<String> one = new ArrayList<>();
        one.add(teacherId);
        Map<String, List<Integer>> points = points(store, one);
        JsonArray scores = new JsonArray();
        JsonArray behaviours = new JsonArray();
        for (JsonElement c : store.seed("observationForm").get(0).getAsJsonArray("Components")) {
            JsonObject component = c.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("ComponentID", str(component, "ComponentID"));
            b.addProperty("Name", str(component, "ComponentName"));
            behaviours.add(b);
            for (JsonElement sq : component.getAsJsonArray("SubQuestions")) {
                JsonObject sub = sq.getAsJsonObject();
                if (!str(sub, "InputType").equals("Radio")) continue;
                int[] counts = new int[4];
                List<Integer> values = points.get(str(component, "ComponentID") + "/" + str(sub, "SubComponentID"));
                if (values != null) for (int v : values) counts[v]++;
                JsonObject s = new JsonObject();
                s.addProperty("ComponentID", str(component, "ComponentID"));
                s.addProperty("Name", str(sub, "Name"));
                s.addProperty("LowValue", String.valueOf(counts[1]));
                s.addProperty("MediumValue", String.valueOf(counts[2]));
                s.addProperty("HighValue", String.valueOf(counts[3]));
                scores.add(s);
            }
        }
        JsonArray axis = new JsonArray();
        for (JsonObject o : observationsOf(store, teacherId, true)) {
            List<Integer> values = choices(o);
            JsonObject point = new JsonObject();
            point.addProperty("XValue", str(o, "VisitDate"));
            point.addProperty("YValue", mean(values));
            point.addProperty("ColorCode", colour(percent(values)));
            point.addProperty("Line", "Score");
            axis.add(point);
        }
        JsonObject graph = new JsonObject();
        graph.add("Axis", axis);
        graph.addProperty("title", "Observation score (mean choice, 1 to 3)");
        JsonObject out = reply("200", "Success");
        out.add("Score", scores);
        out.add("BehaviorScore", behaviours);
        out.add("graph", graph);
        out.addProperty("ElementDescription", "Answers per element: not observed (low), partly (medium), fully (high).");
        out.addProperty("BehaviorDescription", "The practices observed in the classroom.");
        return out;
    }

    /** The focus of the month: the feedback options the mentor chose for the teacher's last observation, and the mandal's most missed practices. */
    private static JsonObject focusMonth(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        String teacherId = teacherIdOf(store, r.plain("TeacherId"));
        JsonObject teacher = store.find("teachers", "TeacherId", teacherId);
        if (teacher == null) return reply("201", "Teacher not found");
        JsonArray mentor = new JsonArray();
        JsonObject lastOne = last(observationsOf(store, teacherId, true));
        if (lastOne != null) {
            for (JsonElement e : lastOne.getAsJsonArray("Answers")) {
                JsonObject a = e.getAsJsonObject();
                if (!str(a, "ModuleID").equals("4") || str(a, "Value").isEmpty()) continue;
                JsonObject p = new JsonObject();
                p.addProperty("OptionName", str(a, "Value"));
                mentor.add(p);
            }
        }
        JsonObject school = store.find("schools", "SchoolId", str(teacher, "SchoolId"));
        List<String> mandalTeachers = new ArrayList<>();
        for (JsonObject t : store.seed("teachers")) {
            JsonObject s = store.find("schools", "SchoolId", str(t, "SchoolId"));
            if (s != null && str(s, "MandalCode").equals(str(school, "MandalCode"))) mandalTeachers.add(str(t, "TeacherId"));
        }
        JsonArray mandal = new JsonArray();
        Map<String, List<Integer>> points = points(store, mandalTeachers);
        for (JsonElement c : store.seed("observationForm").get(0).getAsJsonArray("Components")) {
            for (JsonElement sq : c.getAsJsonObject().getAsJsonArray("SubQuestions")) {
                JsonObject sub = sq.getAsJsonObject();
                List<Integer> values = points.get(str(c.getAsJsonObject(), "ComponentID") + "/" + str(sub, "SubComponentID"));
                if (values == null || percent(values) >= 67) continue;
                JsonObject m = new JsonObject();
                m.addProperty("OptionId", str(sub, "SubComponentID"));
                m.addProperty("OptionName", str(sub, "Name"));
                mandal.add(m);
            }
        }
        // the month's mean choice of the teacher's observations and of the mandal's, a line each
        JsonArray axis = new JsonArray();
        for (String[] line : new String[][]{{"Teacher", "#1E88E5"}, {"Mandal", "#8E24AA"}}) {
            Map<String, List<Integer>> months = new TreeMap<>();
            for (String id : line[0].equals("Teacher") ? Collections.singletonList(teacherId) : mandalTeachers) {
                for (JsonObject o : observationsOf(store, id, true)) {
                    months.computeIfAbsent(str(o, "VisitDate").substring(0, 7), k -> new ArrayList<>()).addAll(choices(o));
                }
            }
            for (Map.Entry<String, List<Integer>> month : months.entrySet()) {
                JsonObject point = new JsonObject();
                point.addProperty("XValue", month.getKey());
                point.addProperty("YValue", mean(month.getValue()));
                point.addProperty("ColorCode", line[1]);
                point.addProperty("Line", line[0]);
                axis.add(point);
            }
        }
        JsonObject graph = new JsonObject();
        graph.add("Axis", axis);
        graph.addProperty("title", "No observations yet");
        JsonObject out = reply("200", "Success");
        out.add("graph", graph);
        out.add("MentorFeedback", mentor);
        out.add("MandalLevelPriority", mandal);
        out.addProperty("FocusDescription", "Practices to focus on this month.");
        out.addProperty("IndividualDescription", "Chosen by the mentor after the last observation.");
        out.addProperty("ScoreDescription", "Practices most often missed in the mandal.");
        return out;
    }

    /** The resource materials, all or those of the practice asked (SubComponentId). */
    private static JsonObject resources(Store store, Request r) {
        JsonArray rows = new JsonArray();
        for (JsonObject m : store.seed("observationResources")) {
            if (!r.plain("SubComponentId").isEmpty() && !str(m, "SubComponentId").equals(r.plain("SubComponentId"))) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"Id", "Description", "Value", "ContentType"}) row.addProperty(key, str(m, key));
            rows.add(r.links(row));
        }
        if (rows.size() == 0) return reply("305", "No resources found");
        JsonObject out = reply("200", "Success");
        out.addProperty("ContentDescription", "Materials for the practices of the observation.");
        out.add("ResourceContentData", rows);
        return out;
    }

    // ---- the teacher's feedback ------------------------------------------------------------------

    /** The feedback form the teacher fills after an observation (a dynamic form: its questions and their options). */
    private static JsonObject feedbackQuestions(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject out = reply("200", "Success");
        JsonArray questions = new JsonArray();
        store.seed("teacherFeedbackQuestions").forEach(questions::add);
        JsonArray options = new JsonArray();
        store.seed("teacherFeedbackOptions").forEach(options::add);
        out.add("QuestionsList", questions);
        out.add("OptionsList", options);
        return out;
    }

    /** Keeps the teacher's feedback on its last submitted observation without feedback; every question needs an answer. */
    private static JsonObject submitFeedback(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject pending = null;
        for (JsonObject o : observationsOf(store, str(user, "TeacherId"), true)) {
            if (!feedbackGiven(store, str(o, "ObservationId"))) pending = o;
        }
        if (pending == null) return reply("201", "No observation awaits your feedback");
        JsonElement answers = r.body.get("MappedLanguagesDetails");
        int answered = 0;
        if (answers != null && answers.isJsonArray()) {
            for (JsonElement e : answers.getAsJsonArray()) {
                if (!str(e.getAsJsonObject(), "Value").isEmpty() || !str(e.getAsJsonObject(), "optionId").isEmpty()) answered++;
            }
        }
        if (answered < store.seed("teacherFeedbackQuestions").size()) return reply("201", "Please answer all the questions");
        JsonObject kept = new JsonObject();
        kept.addProperty("ObservationId", str(pending, "ObservationId"));
        kept.addProperty("TeacherId", str(user, "TeacherId"));
        kept.add("Answers", answers);
        store.kept("teacherFeedback").add(kept);
        return reply("200", "Feedback submitted successfully");
    }

    /** The boys and girls enrolled in the observed teacher's school in the classes chosen (SelectedClasses, class ids like "3,4"). */
    private static JsonObject attendedStudents(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject school = schoolOfTeacher(store, r.plain("TeacherId"));
        if (school == null) return reply("201", "Teacher not found");
        List<String> classes = new ArrayList<>();
        for (String c : r.plain("SelectedClasses").split(",")) {
            if (!c.trim().isEmpty()) classes.add(c.trim().replaceFirst("^0+(?=.)", ""));
        }
        if (classes.isEmpty()) return reply("201", "Please select the classes");
        int boys = 0;
        int girls = 0;
        for (JsonObject s : store.seed("students")) {
            if (!str(s, "SchoolId").equals(str(school, "SchoolId")) || !classes.contains(str(s, "ClassId"))) continue;
            if (str(s, "Gender").equalsIgnoreCase("M")) boys++;
            else girls++;
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("Boys", String.valueOf(boys));
        out.addProperty("Girls", String.valueOf(girls));
        return out;
    }

    /** Whether the teacher is allocated for observation: every teacher is, unless an officer deallocated them. */
    private static boolean allocated(Store store, String teacherId) {
        boolean allocated = true;
        for (JsonObject a : store.kept("teacherAllocations")) {
            if (str(a, "TeacherId").equals(teacherId)) allocated = str(a, "Allocated").equals("Y");
        }
        return allocated;
    }

    /** Allocates (or deallocates) a teacher of the user's scope for observation. */
    private static JsonObject allocate(Store store, Request r, boolean allocate) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        boolean inScope = false;
        for (JsonObject[] ts : teachersOf(store, user, null)) inScope |= str(ts[0], "TeacherId").equals(r.plain("TeacherId"));
        if (!inScope) return reply("201", "Teacher not mapped to the user");
        if (allocated(store, r.plain("TeacherId")) == allocate) {
            return reply("201", allocate ? "Teacher is already allocated" : "Teacher is not allocated");
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("TeacherId", r.plain("TeacherId"));
        kept.addProperty("Allocated", allocate ? "Y" : "N");
        kept.addProperty("UserId", str(user, "UserId"));
        store.kept("teacherAllocations").add(kept);
        // the school's teachers as they now stand, which the details screen shows again
        JsonObject out = teacherList(store, r);
        out.addProperty("ResponseMessage", allocate ? "Teacher allocated successfully" : "Teacher unallocated successfully");
        return out;
    }
}
