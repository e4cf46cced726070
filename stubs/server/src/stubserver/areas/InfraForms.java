package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import stubserver.Request;
import stubserver.StubServer;

/**
 * The stand-in server's routes for the dynamic forms (DynamicLibraryDashboardActivity). Each form
 * of seed-infra.json is a module M: "M" loads its questions and options, "MSubmission" checks and
 * keeps the answers, "GetMSubmittedData" gives back the answers kept for the selection the screen
 * names (the form's key question, e.g. the student), as questions carrying their values. A form may name
 * its submission module ("SubmitModule") and the field its answers come in ("AnswersField"), and
 * "Profiles" whose values its questions show, picked by the request field "ProfileField" names, or the seed list
 * ("ProfileList", e.g. the plants) whose row of that field's value they show (a question showing the row's field of its id).
 */
public final class InfraForms {
    private InfraForms() {
    }

    public static void register(StubServer server) {
        server.store.load("seed-infra.json");
        for (JsonObject form : server.store.seed("infraForms")) {
            String module = form.get("Module").getAsString();
            server.on("LoadData", module, request -> form.has("Profiles") || form.has("ProfileList") ? profile(server, form, request) : request.links(load(form)));
            String submitModule = text(form, "SubmitModule").isEmpty() ? module + "Submission" : text(form, "SubmitModule");
            server.on("LoadData", submitModule, request -> submit(server, form, request));
            server.on("SubmitData", submitModule, request -> submit(server, form, request));
            server.on("LoadData", "Get" + module + "SubmittedData", request -> submitted(server, form, request));
        }
        server.on("LoadData", "APAARIDNotTaggedStudents", request -> untagged(server, request));
        server.on("LoadData", "AparID Not Tagged Reason Submission", request -> untaggedReasons(server, request));
        JsonObject conduct = server.store.seed("conductCertificate").get(0);
        server.on("LoadData", "GET_STUDENTS_DETAILS_CONDUCT", request -> conductForm(server, conduct, request));
        server.on("LoadData", "SUBMIT_STUDENTS_DETAILS_CONDUCT", request -> conductCertificate(server, conduct, request));
        server.on("SubmitData", "SUBMIT_STUDENTS_DETAILS_CONDUCT", request -> conductCertificate(server, conduct, request));
    }

    /** The students of the school's class without an APAAR ID: one question each, the reasons as its options. */
    private static List<JsonObject> untaggedStudents(StubServer server, Request request) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (String kind : new String[]{"students", "untaggedStudents"}) {
            for (JsonObject s : server.store.seed(kind)) {
                if (text(s, "ApaarId").isEmpty() && request.plain("SchoolId").equals(text(s, "SchoolId"))
                        && request.plain("ClassId").equals(text(s, "ClassId"))) out.add(s);
            }
        }
        return out;
    }

    private static JsonObject untagged(StubServer server, Request request) {
        List<JsonObject> students = untaggedStudents(server, request);
        if (students.isEmpty()) return answer("201", "Every student of the class has an APAAR ID");
        JsonArray questions = new JsonArray();
        JsonArray options = new JsonArray();
        for (JsonObject s : students) {
            String reason = "";
            for (JsonObject kept : server.store.kept("apaarReasons")) {
                if (text(s, "StudentId").equals(text(kept, "StudentId"))) reason = text(kept, "ReasonId");
            }
            JsonObject q = new JsonObject();
            q.addProperty("Question_Id", text(s, "StudentId"));
            q.addProperty("Question_Name", text(s, "StudentName"));
            q.addProperty("Input_Type", "Dropdown");
            q.addProperty("IS_Mandatory", "Y");
            q.addProperty("IS_Disabled", "N");
            q.addProperty("Is_Visible", "Y");
            q.addProperty("Value", reason);
            questions.add(q);
            for (JsonObject r : server.store.seed("apaarReasons")) {
                JsonObject o = r.deepCopy();
                o.addProperty("Question_Id", text(s, "StudentId"));
                options.add(o);
            }
        }
        JsonObject out = answer("200", "Success");
        out.add("QuestionsList", questions);
        out.add("OptionsList", options);
        out.addProperty("isSubmitFlag", "N");
        return out;
    }

    /** Keeps a reason (Value: a reason's option id) for each untagged student of the class named. */
    private static JsonObject untaggedReasons(StubServer server, Request request) {
        JsonArray answers = request.body.has("SubmissionData") ? request.body.getAsJsonArray("SubmissionData") : new JsonArray();
        List<JsonObject> students = untaggedStudents(server, request);
        if (answers.isEmpty()) return answer("201", "No reasons given");
        for (JsonElement a : answers) {
            String student = text(a.getAsJsonObject(), "Question_Id");
            String reason = text(a.getAsJsonObject(), "Value");
            if (students.stream().noneMatch(s -> student.equals(text(s, "StudentId")))) {
                return answer("201", "Student " + student + " is not an untagged student of the class");
            }
            if (server.store.find("apaarReasons", "Option_Id", reason) == null) return answer("201", "Invalid reason for " + student);
        }
        for (JsonElement a : answers) {
            JsonObject kept = new JsonObject();
            kept.addProperty("StudentId", text(a.getAsJsonObject(), "Question_Id"));
            kept.addProperty("ReasonId", text(a.getAsJsonObject(), "Value"));
            server.store.kept("apaarReasons").add(kept);
        }
        return answer("200", "Reasons submitted successfully");
    }

    /** The seed student of the request's school with this id (the conduct certificate's student), or null. */
    private static JsonObject schoolStudent(StubServer server, JsonObject body, String studentId) {
        for (JsonObject s : server.store.seed("students")) {
            if (text(s, "StudentId").equals(studentId) && text(s, "SchoolId").equals(stubserver.Crypto.decryptOrSame(text(body, "SchoolId")))) return s;
        }
        return null;
    }

    /** The conduct certificate's form for a student of the school. */
    private static JsonObject conductForm(StubServer server, JsonObject form, Request request) {
        if (schoolStudent(server, request.body, request.plain("ChildId")) == null) return answer("201", "No such student in the school");
        return load(form);
    }

    /** Keeps the conduct answers (checked as the forms' answers are) and gives back the certificate of the student. */
    private static JsonObject conductCertificate(StubServer server, JsonObject form, Request request) {
        JsonObject body = request.body.has("Data") ? JsonParser.parseString(request.str("Data")).getAsJsonObject() : request.body;
        JsonObject student = schoolStudent(server, body, text(body, "StudentId"));
        if (student == null) return answer("201", "No such student in the school");
        JsonObject out = submit(server, form, request);
        if (!"200".equals(text(out, "ResponseCode"))) return out;
        JsonArray answers = body.getAsJsonArray("SubmissionData");
        JsonObject conduct = option(form, "1", text(find(answers, "1"), "OptionId"));
        JsonObject school = server.store.find("schools", "SchoolId", text(student, "SchoolId"));
        out.addProperty("CertificateName", "Conduct Certificate");
        out.addProperty("AdmissionNumber", "<p>Admission No: " + text(student, "StudentId") + "</p>");
        out.addProperty("CertificateBody", "<p>This is to certify that " + text(student, "StudentName") + " studied in Class "
                + text(student, "ClassId") + " of " + text(school, "SchoolName") + ". The student's conduct was "
                + text(conduct, "Option_Value") + ". The student left on " + text(find(answers, "3"), "Value") + ". Reason for leaving: "
                + text(find(answers, "2"), "Value") + ".</p>");
        out.addProperty("WishesNote", "We wish the student every success.");
        out.addProperty("Place", "<p>Place: " + text(school, "MandalName") + "</p>");
        out.addProperty("Signature", "<p>Headmaster</p>");
        out.addProperty("Date", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
        return out;
    }

    static JsonObject load(JsonObject form) {
        JsonObject out = answer("200", "Success");
        out.add("QuestionsList", form.get("QuestionsList"));
        out.add("OptionsList", form.get("OptionsList"));
        out.addProperty("isSubmitFlag", "Y");
        return out;
    }

    /** The form with the values of the profile the request names (e.g. a trainer's by Id, a plant by PlantId) in its questions. */
    private static JsonObject profile(StubServer server, JsonObject form, Request request) {
        String wanted = request.plain(text(form, "ProfileField"));
        JsonElement profile = form.has("Profiles") ? form.getAsJsonObject("Profiles").get(wanted)
                : server.store.find(text(form, "ProfileList"), text(form, "ProfileField"), wanted);
        if (profile == null) return answer("201", "No profile found");
        JsonArray questions = new JsonArray();
        for (JsonElement q : form.getAsJsonArray("QuestionsList")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            question.addProperty("Value", text(profile.getAsJsonObject(), text(question, "Question_Id")));
            questions.add(question);
        }
        JsonObject out = load(form);
        out.add("QuestionsList", questions);
        return out;
    }

    /**
     * Every mandatory question the answers make visible needs a value, and a chosen option must exist.
     * With files (multipart) the answers come as the JSON of the "Data" part, and the files are kept.
     */
    static JsonObject submit(StubServer server, JsonObject form, Request request) {
        JsonObject body = request.body.has("Data") ? JsonParser.parseString(request.str("Data")).getAsJsonObject() : request.body;
        String field = text(form, "AnswersField").isEmpty() ? "SubmissionData" : text(form, "AnswersField");
        JsonArray answers = body.has(field) && body.get(field).isJsonArray() ? body.getAsJsonArray(field) : new JsonArray();
        if (form.has("ProfileList") && server.store.find(text(form, "ProfileList"), text(form, "ProfileField"), text(body, text(form, "ProfileField"))) == null) {
            return answer("201", "No profile found");
        }
        for (JsonElement q : form.getAsJsonArray("QuestionsList")) {
            JsonObject question = q.getAsJsonObject();
            String id = question.get("Question_Id").getAsString();
            JsonObject answer = find(answers, id);
            String value = answer == null ? "" : text(answer, "Value");
            String optionId = answer == null ? "" : text(answer, "OptionId");
            if ("Y".equals(text(question, "IS_Mandatory")) && visible(question, answers) && value.isEmpty() && optionId.isEmpty()) {
                return answer("201", "Please answer " + text(question, "Question_Name"));
            }
            // a multi-select (CheckBox) answer carries its option ids comma-separated
            for (String chosen : optionId.isEmpty() || !hasOptions(form, id) ? new String[0] : optionId.split(",")) {
                if (option(form, id, chosen) == null) return answer("201", "Invalid option for " + text(question, "Question_Name"));
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("Module", request.module());
        kept.addProperty("UserId", request.plain("UserId"));
        kept.addProperty("StudentId", text(body, "StudentId"));
        kept.addProperty("Id", text(body, "Id"));
        kept.addProperty("SubmissionType", text(body, "SubmissionType"));
        kept.addProperty("PlantId", text(body, "PlantId"));
        kept.addProperty("Status", text(body, "Status"));
        kept.addProperty("Remarks", text(body, "Remarks"));
        kept.addProperty("SelectedMonth", text(body, "SelectedMonth"));
        kept.add("SubmissionData", answers);
        JsonArray files = new JsonArray();
        request.files.keySet().forEach(files::add);
        kept.add("Files", files);
        server.store.kept("infraForms").add(kept);
        return answer("200", "Data submitted successfully");
    }

    /** The latest answers kept for the requested key (empty when none), as the form's questions with their values. */
    private static JsonObject submitted(StubServer server, JsonObject form, Request request) {
        String key = form.get("KeyQuestion").getAsString();
        String wanted = request.plain(form.get("KeyField").getAsString());
        JsonArray questions = new JsonArray();
        List<JsonObject> kept = server.store.kept("infraForms");
        for (int i = kept.size() - 1; i >= 0 && questions.isEmpty(); i--) {
            JsonObject submission = kept.get(i);
            JsonArray answers = submission.getAsJsonArray("SubmissionData");
            JsonObject keyAnswer = find(answers, key);
            if (!(form.get("Module").getAsString() + "Submission").equals(text(submission, "Module"))
                    || keyAnswer == null || !wanted.equals(text(keyAnswer, "OptionId"))) continue;
            for (JsonElement q : form.getAsJsonArray("QuestionsList")) {
                JsonObject question = q.getAsJsonObject().deepCopy();
                JsonObject answer = find(answers, question.get("Question_Id").getAsString());
                if (answer == null) continue;
                boolean hasOptions = hasOptions(form, question.get("Question_Id").getAsString());
                question.addProperty("Value", hasOptions ? text(answer, "OptionId") : text(answer, "Value"));
                questions.add(question);
            }
        }
        JsonObject out = answer("200", questions.isEmpty() ? "No data submitted yet" : "Success");
        out.add("SubmittedQuestionsList", questions);
        out.add("SubmittedOptionsList", new JsonArray());
        out.addProperty("isSubmitFlag", "Y");
        return out;
    }

    /** A question with a DependentId "parent-option" shows only when the parent's answer chose that option. */
    private static boolean visible(JsonObject question, JsonArray answers) {
        String dependent = text(question, "DependentId");
        if (!dependent.contains("-")) return !"N".equals(text(question, "Is_Visible"));
        String[] parts = dependent.split("-");
        JsonObject parent = find(answers, parts[0]);
        return parent != null && parts[1].equals(text(parent, "OptionId"));
    }

    private static boolean hasOptions(JsonObject form, String questionId) {
        for (JsonElement o : form.getAsJsonArray("OptionsList")) {
            if (questionId.equals(text(o.getAsJsonObject(), "Question_Id"))) return true;
        }
        return false;
    }

    private static JsonObject option(JsonObject form, String questionId, String optionId) {
        for (JsonElement o : form.getAsJsonArray("OptionsList")) {
            JsonObject option = o.getAsJsonObject();
            if (questionId.equals(text(option, "Question_Id")) && optionId.equals(text(option, "Option_Id"))) return option;
        }
        return null;
    }

    private static JsonObject find(JsonArray answers, String questionId) {
        for (JsonElement a : answers) {
            if (a.isJsonObject() && questionId.equals(text(a.getAsJsonObject(), "Question_Id"))) return a.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        JsonElement e = object.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject answer(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ResponseCode", code);
        out.addProperty("ResponseMessage", message);
        return out;
    }
}
