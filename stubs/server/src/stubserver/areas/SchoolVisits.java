/*
 * Binds each route name under the load or submit path to a handler that first resolves the caller
 * through Observations.user, answering code 205 when no user is found, and limits schools to those
 * Visits.schoolsOf returns for that user. The "visitProforma" seed is walked in the same module,
 * question, sub-question order by the proforma, submission and inspection handlers. OptionID
 * values are the 1-based positions in a seed option list, which answerText turns back into option
 * text. Inspection ids come from the count of kept visits plus one. A user's quiz state is set by
 * the last kept result for that module.
 */
package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

import static stubserver.areas.Account.reply;
import static stubserver.areas.Account.str;

/**
 * The stand-in server's school visit and teach-tool routes (registered by Visits): the
 * district/mandal/school choice of the user's scope, the visit proforma (seed-visits.json
 * "visitProforma") and its submission (kept as "schoolVisits", which are the school inspections
 * listed and shown afterwards), the schools and teachers of the user's mandal, and the teach-tool
 * contents ("teachTools") with their quizzes (kept as "quizResults": a quiz passes with every
 * answer right, else it may be retaken).
 */
public final class SchoolVisits {
    private SchoolVisits() {
    }

    private static final String LOAD = "AttendanceLoad/AttendanceLoadDetails";
    private static final String SUBMIT = "SubmitAttendanceDetails/SubmitAttendanceDetails";

    public static void register(StubServer server) {
        Store store = server.store;
        server.on(LOAD, "GET DISTS/MANDALS/SCHOOLS", r -> places(store, r));
        server.on(LOAD, "GET VISIT PROFORMA DATA", r -> proforma(store, r));
        server.on(SUBMIT, "SUBMIT VISIT PROFORMA DATA", r -> submitProforma(store, r));
        server.on(LOAD, "Get School Inspection List", r -> inspections(store, r));
        server.on(LOAD, "Get School Inspection Info", r -> inspection(store, r));
        server.on(LOAD, "GET TAGGED SCHOOLS AND TEACHERS", r -> taggedSchools(store, r));
        server.on(LOAD, "Get Teach Tool Urls", r -> teachTools(store, r));
        server.on(LOAD, "Get Teach Tool Quiz Questions", r -> quiz(store, r));
        server.on(SUBMIT, "Submit Teach Tools Quiz", r -> submitQuiz(store, r));
    }

    private static JsonObject user(Store store, Request r) {
        return Observations.user(store, r);
    }

    private static JsonObject school(Store store, JsonObject user, String schoolId) {
        for (JsonObject s : Visits.schoolsOf(store, user)) {
            if (str(s, "SchoolId").equals(schoolId)) return s;
        }
        return null;
    }

    private static JsonObject row(String id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", id);
        row.addProperty("Name", name);
        return row;
    }

    /**
     * The user's level (STATE, DISTRICT, MANDAL, SCHOOL) with its own district/mandal/school, and the
     * rows of the next level down: districts with no district chosen, the district's mandals, the
     * mandal's schools (the user's own district and mandal count as chosen).
     */
    private static JsonObject places(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        List<JsonObject> schools = Visits.schoolsOf(store, user);
        if (schools.isEmpty()) return reply("201", "No schools mapped to the user");
        JsonObject first = schools.get(0);
        String level = !str(user, "SchoolId").isEmpty() ? "SCHOOL" : !str(user, "MandalCode").isEmpty() ? "MANDAL"
                : !str(user, "DistrictCode").isEmpty() ? "DISTRICT" : "STATE";
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        // the levels of the user's own scope are fixed: its rows start below them
        String district = !level.equals("STATE") && r.plain("DistrictId").isEmpty() ? str(first, "DistrictCode") : r.plain("DistrictId");
        String mandal = (level.equals("MANDAL") || level.equals("SCHOOL")) && r.plain("MandalId").isEmpty() ? str(first, "MandalCode") : r.plain("MandalId");
        for (JsonObject s : schools) {
            if (district.isEmpty()) {
                rows.putIfAbsent(str(s, "DistrictCode"), row(str(s, "DistrictCode"), str(s, "DistrictName")));
            } else if (mandal.isEmpty()) {
                if (str(s, "DistrictCode").equals(district)) rows.putIfAbsent(str(s, "MandalCode"), row(str(s, "MandalCode"), str(s, "MandalName")));
            } else if (str(s, "MandalCode").equals(mandal)) {
                rows.putIfAbsent(str(s, "SchoolId"), row(str(s, "SchoolId"), str(s, "SchoolName")));
            }
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("UserType", level);
        out.addProperty("DistrictId", level.equals("STATE") ? "" : str(first, "DistrictCode"));
        out.addProperty("DistrictName", level.equals("STATE") ? "" : str(first, "DistrictName"));
        out.addProperty("MandalId", level.equals("MANDAL") || level.equals("SCHOOL") ? str(first, "MandalCode") : "");
        out.addProperty("MandalName", level.equals("MANDAL") || level.equals("SCHOOL") ? str(first, "MandalName") : "");
        out.addProperty("SchoolId", level.equals("SCHOOL") ? str(first, "SchoolId") : "");
        out.addProperty("SchoolName", level.equals("SCHOOL") ? str(first, "SchoolName") : "");
        JsonArray details = new JsonArray();
        rows.values().forEach(details::add);
        out.add("Details", details);
        return out;
    }

    /** The proforma's questions, sub-questions and options for a school of the user's scope, with where the school is. */
    private static JsonObject proforma(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject school = school(store, user, r.plain("SchoolId"));
        if (school == null) return reply("201", "School not mapped to the user");
        JsonArray questions = new JsonArray();
        JsonArray subQuestions = new JsonArray();
        JsonArray options = new JsonArray();
        int sequence = 1;
        for (JsonObject module : store.seed("visitProforma")) {
            for (JsonElement c : module.getAsJsonArray("Questions")) {
                JsonObject question = c.getAsJsonObject();
                JsonObject q = new JsonObject();
                q.addProperty("ModuleID", str(module, "ModuleID"));
                q.addProperty("ModuleName", str(module, "ModuleName"));
                q.addProperty("ComponentID", str(question, "ComponentID"));
                q.addProperty("ComponentName", str(question, "ComponentName"));
                q.addProperty("InputType", str(question, "InputType"));
                q.addProperty("IsVisible", "Y");
                q.addProperty("IsMandatory", "Y");
                q.addProperty("IsEditable", "Y");
                q.addProperty("Value", "");
                q.addProperty("Sequence", String.valueOf(sequence++));
                q.addProperty("FontSize", "14");
                q.addProperty("InputAllowedValues", "");
                q.addProperty("MaximumLength", str(question, "InputType").equals("Edit") ? "250" : "");
                q.addProperty("MaximumValue", "");
                q.addProperty("MinimumValue", "");
                q.addProperty("Passage", "");
                q.addProperty("QuestionImage", "");
                q.addProperty("AnsweredTime", "");
                questions.add(q);
                options(store, module, question, "", question.getAsJsonArray("Options"), options);
                if (!question.has("SubQuestions")) continue;
                for (JsonElement sq : question.getAsJsonArray("SubQuestions")) {
                    JsonObject sub = sq.getAsJsonObject();
                    JsonObject s = new JsonObject();
                    s.addProperty("ModuleID", str(module, "ModuleID"));
                    s.addProperty("ComponentID", str(question, "ComponentID"));
                    s.addProperty("SubComponentID", str(sub, "SubComponentID"));
                    s.addProperty("SubComponentName", str(sub, "Name"));
                    // the sub-question's option set: its options carry the same id
                    s.addProperty("SubComponentOptionID", str(sub, "SubComponentID"));
                    s.addProperty("InputType", str(sub, "InputType"));
                    s.addProperty("IsVisible", "Y");
                    s.addProperty("IsMandatory", "Y");
                    s.addProperty("VisibilityCondition", "");
                    s.addProperty("Value", "");
                    s.addProperty("FontSize", "14");
                    s.addProperty("InputAllowedValues", "");
                    s.addProperty("MaximumLength", str(sub, "InputType").equals("Edit") ? "250" : "");
                    s.addProperty("MaximumValue", "");
                    s.addProperty("MinimumValue", "");
                    subQuestions.add(s);
                    options(store, module, question, str(sub, "SubComponentID"), sub.getAsJsonArray("Options"), options);
                }
            }
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("SchoolName", str(school, "SchoolName"));
        out.addProperty("SchoolLatitude", str(school, "Latitude"));
        out.addProperty("SchoolLongitude", str(school, "Longitude"));
        out.addProperty("DistanceLimit", str(school, "Radius"));
        out.add("QuestionList", questions);
        out.add("SubQuestionList", subQuestions);
        out.add("Options", options);
        return out;
    }

    private static void options(Store store, JsonObject module, JsonObject question, String subId, JsonArray values, JsonArray into) {
        if (values == null) return;
        int n = 1;
        for (JsonElement v : values) {
            JsonObject o = new JsonObject();
            o.addProperty("ModuleID", str(module, "ModuleID"));
            o.addProperty("ComponentID", str(question, "ComponentID"));
            o.addProperty("SubComponentID", subId);
            o.addProperty("SubComponentOptionID", subId);
            o.addProperty("OptionID", String.valueOf(n++));
            o.addProperty("value", v.getAsString());
            o.addProperty("OptionImage", "");
            into.add(o);
        }
    }

    /** Keeps the visit once every mandatory question of the proforma has an answer; it becomes an inspection of the school. */
    private static JsonObject submitProforma(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject school = school(store, user, r.plain("SchoolId"));
        if (school == null) return reply("201", "School not mapped to the user");
        JsonElement data = r.body.get("SubmissionData");
        if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) return reply("201", "Please answer the questions");
        for (JsonObject module : store.seed("visitProforma")) {
            for (JsonElement c : module.getAsJsonArray("Questions")) {
                JsonObject question = c.getAsJsonObject();
                if (!question.has("SubQuestions")) {
                    if (!answered(data.getAsJsonArray(), module, question, null)) return reply("201", "Please answer " + str(question, "ComponentName"));
                    continue;
                }
                for (JsonElement sq : question.getAsJsonArray("SubQuestions")) {
                    if (!answered(data.getAsJsonArray(), module, question, str(sq.getAsJsonObject(), "SubComponentID"))) {
                        return reply("201", "Please answer " + str(sq.getAsJsonObject(), "Name"));
                    }
                }
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject kept = new JsonObject();
        kept.addProperty("InspectionId", "INS" + (store.kept("schoolVisits").size() + 1));
        kept.addProperty("SchoolId", str(school, "SchoolId"));
        kept.addProperty("SchoolName", str(school, "SchoolName"));
        kept.addProperty("UserId", str(user, "UserId"));
        kept.addProperty("InspectionMonth", now.format(DateTimeFormatter.ofPattern("MMMM yyyy")));
        kept.addProperty("InspectionTimestamp", now.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")));
        kept.add("Answers", data.deepCopy());
        store.kept("schoolVisits").add(kept);
        JsonObject out = reply("200", "Visit details submitted successfully");
        out.add("QuestionList", new JsonArray());
        out.add("SubQuestionList", new JsonArray());
        out.add("Options", new JsonArray());
        return out;
    }

    /** Whether the submission answers the question (or, with subId, its sub-question). */
    private static boolean answered(JsonArray data, JsonObject module, JsonObject question, String subId) {
        for (JsonElement e : data) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "ModuleID").equals(str(module, "ModuleID")) && str(a, "ComponentID").equals(str(question, "ComponentID"))
                    && (subId == null || str(a, "SubComponentID").equals(subId))
                    && (!str(a, "Value").isEmpty() || !str(a, "OptionID").isEmpty())) return true;
        }
        return false;
    }

    /** The visits made to the schools of the user's scope, newest first. */
    private static JsonObject inspections(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonArray rows = new JsonArray();
        List<JsonObject> visits = store.kept("schoolVisits");
        for (int i = visits.size() - 1; i >= 0; i--) {
            JsonObject v = visits.get(i);
            if (school(store, user, str(v, "SchoolId")) == null) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"InspectionId", "SchoolId", "SchoolName", "InspectionMonth", "InspectionTimestamp"}) row.addProperty(key, str(v, key));
            row.addProperty("SignedPdfUrl", "");
            rows.add(row);
        }
        JsonObject out = reply("200", "Success");
        out.add("InpectionData", rows);
        return out;
    }

    /** One visit's answers under the proforma's questions: option answers by their text. */
    private static JsonObject inspection(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject visit = null;
        for (JsonObject v : store.kept("schoolVisits")) {
            if (str(v, "InspectionId").equals(r.plain("InspectionId")) && str(v, "SchoolId").equals(r.plain("SchoolId"))) visit = v;
        }
        if (visit == null || school(store, user, str(visit, "SchoolId")) == null) return reply("201", "Inspection not found");
        JsonArray questions = new JsonArray();
        JsonArray subQuestions = new JsonArray();
        for (JsonObject module : store.seed("visitProforma")) {
            for (JsonElement c : module.getAsJsonArray("Questions")) {
                JsonObject question = c.getAsJsonObject();
                JsonObject q = new JsonObject();
                q.addProperty("QuestionId", str(question, "ComponentID"));
                q.addProperty("ModuleID", str(module, "ModuleID"));
                q.addProperty("ModuleName", str(module, "ModuleName"));
                q.addProperty("QuestionName", str(question, "ComponentName"));
                q.addProperty("InputType", str(question, "InputType"));
                q.addProperty("Value", answerText(visit, module, question, "", question.getAsJsonArray("Options")));
                questions.add(q);
                if (!question.has("SubQuestions")) continue;
                for (JsonElement sq : question.getAsJsonArray("SubQuestions")) {
                    JsonObject sub = sq.getAsJsonObject();
                    JsonObject s = new JsonObject();
                    s.addProperty("ModuleID", str(module, "ModuleID"));
                    s.addProperty("QuestionId", str(question, "ComponentID"));
                    s.addProperty("SubQuestionName", str(sub, "Name"));
                    s.addProperty("Value", answerText(visit, module, question, str(sub, "SubComponentID"), sub.getAsJsonArray("Options")));
                    subQuestions.add(s);
                }
            }
        }
        JsonObject out = reply("200", "Success");
        out.add("QuestionsList", questions);
        out.add("SubQuestionsList", subQuestions);
        return out;
    }

    private static String answerText(JsonObject visit, JsonObject module, JsonObject question, String subId, JsonArray options) {
        for (JsonElement e : visit.getAsJsonArray("Answers")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "ModuleID").equals(str(module, "ModuleID")) || !str(a, "ComponentID").equals(str(question, "ComponentID"))
                    || !str(a, "SubComponentID").equals(subId)) continue;
            if (options != null && str(a, "OptionID").matches("\\d+")) {
                int i = Integer.parseInt(str(a, "OptionID")) - 1;
                if (i >= 0 && i < options.size()) return options.get(i).getAsString();
            }
            return str(a, "Value");
        }
        return "";
    }

    /** The schools of the user's scope and their teachers. */
    private static JsonObject taggedSchools(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonArray schools = new JsonArray();
        JsonArray teachers = new JsonArray();
        for (JsonObject s : Visits.schoolsOf(store, user)) {
            int count = 0;
            for (JsonObject t : store.seed("teachers")) {
                if (!str(t, "SchoolId").equals(str(s, "SchoolId"))) continue;
                count++;
                JsonObject row = new JsonObject();
                row.addProperty("UDISE_Code", str(s, "SchoolId"));
                row.addProperty("Teacher_ID", str(t, "TeacherId"));
                row.addProperty("Teacher_Name", str(t, "TeacherName"));
                teachers.add(row);
            }
            JsonObject row = new JsonObject();
            row.addProperty("UDISE_Code", str(s, "SchoolId"));
            row.addProperty("School_Name", str(s, "SchoolName"));
            row.addProperty("Submitted_Teachers_Count", String.valueOf(count));
            schools.add(row);
        }
        if (schools.size() == 0) return reply("305", "No schools found");
        JsonObject out = reply("200", "Success");
        out.add("SubmittedSchoolsLists", schools);
        out.add("SubmittedTeacherssLists", teachers);
        return out;
    }

    private static String quizState(Store store, String userId, String moduleId) {
        String state = "N";
        for (JsonObject q : store.kept("quizResults")) {
            if (str(q, "UserId").equals(userId) && str(q, "ModuleId").equals(moduleId)) state = str(q, "Passed").equals("Y") ? "Y" : "R";
        }
        return state;
    }

    /** The teach-tool contents in order, each with the user's quiz state (N not taken, R to retake, Y passed). */
    private static JsonObject teachTools(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonArray rows = new JsonArray();
        for (JsonObject t : store.seed("teachTools")) {
            JsonObject row = new JsonObject();
            row.addProperty("ModuleId", str(t, "ModuleId"));
            row.addProperty("ModuleName", str(t, "ModuleName"));
            row.addProperty("URL", str(t, "URL"));
            row.addProperty("OrderId", t.get("OrderId").getAsInt());
            row.addProperty("AnsweredQuiz", quizState(store, str(user, "UserId"), str(t, "ModuleId")));
            rows.add(row);
        }
        JsonObject out = reply("200", "Success");
        out.add("TeachToolsUrls", rows);
        return out;
    }

    private static JsonObject tool(Store store, String moduleId) {
        return store.find("teachTools", "ModuleId", moduleId);
    }

    /** The quiz of one content: its questions (single choice) and their options. */
    private static JsonObject quiz(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject tool = tool(store, r.plain("ModuleId"));
        if (tool == null) return reply("201", "Quiz not found");
        if (quizState(store, str(user, "UserId"), str(tool, "ModuleId")).equals("Y")) return reply("201", "Quiz already submitted");
        JsonArray questions = new JsonArray();
        JsonArray options = new JsonArray();
        for (JsonElement e : tool.getAsJsonArray("Quiz")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("ComponentID", str(q, "ComponentID"));
            item.addProperty("ComponentName", str(q, "ComponentName"));
            item.addProperty("InputType", "Radio");
            item.addProperty("DependentId", "");
            item.addProperty("SubmittedOptionId", "");
            item.addProperty("SubmittedValue", "");
            item.addProperty("MaximumValue", "");
            item.addProperty("MinimumValue", "");
            item.addProperty("MaximumLength", 0);
            item.addProperty("InputAllowedValues", 0);
            item.addProperty("CorrectAnswer", str(q, "CorrectAnswer"));
            item.addProperty("IsVisible", "Y");
            item.addProperty("IdEditable", "Y");
            item.addProperty("IsMandatory", "Y");
            item.addProperty("FontSize", 14);
            questions.add(item);
            int n = 1;
            for (JsonElement v : q.getAsJsonArray("Options")) {
                JsonObject o = new JsonObject();
                o.addProperty("ComponentID", str(q, "ComponentID"));
                o.addProperty("OptionID", String.valueOf(n++));
                o.addProperty("value", v.getAsString());
                options.add(o);
            }
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("DisplayCorrectAnswers", "Y");
        out.add("Questions", questions);
        out.add("OptionsList", options);
        return out;
    }

    /** Marks the answers: every answer right passes the quiz, else it may be retaken. */
    private static JsonObject submitQuiz(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject tool = tool(store, r.plain("ModuleId"));
        if (tool == null) return reply("201", "Quiz not found");
        JsonElement data = r.body.get("SubmissionData");
        if (data == null || !data.isJsonArray()) return reply("201", "Please answer the questions");
        int right = 0;
        int total = 0;
        for (JsonElement e : tool.getAsJsonArray("Quiz")) {
            JsonObject q = e.getAsJsonObject();
            total++;
            String answer = null;
            for (JsonElement a : data.getAsJsonArray()) {
                if (str(a.getAsJsonObject(), "ComponentID").equals(str(q, "ComponentID"))) answer = str(a.getAsJsonObject(), "Value");
            }
            if (answer == null || answer.isEmpty()) return reply("201", "Please answer " + str(q, "ComponentName"));
            if (answer.equalsIgnoreCase(str(q, "CorrectAnswer"))) right++;
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("UserId", str(user, "UserId"));
        kept.addProperty("ModuleId", str(tool, "ModuleId"));
        kept.addProperty("Right", right);
        kept.addProperty("Passed", right == total ? "Y" : "N");
        store.kept("quizResults").add(kept);
        return reply("200", right == total ? "Quiz submitted: all " + total + " answers are correct"
                : "Quiz submitted: " + right + " of " + total + " answers are correct. Please watch the video and retake the quiz");
    }
}
