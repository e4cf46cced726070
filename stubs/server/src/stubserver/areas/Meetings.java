package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The stand-in server's routes for SMC, PTM, social audit and the learning programmes. Schools,
 * classes, students and teachers come from seed.json; designations, SMC questions, agenda points,
 * resolutions, parents and the programmes' forms from seed-meetings.json (a form is loaded by its
 * Module and answered by its SubmitModule, checked as InfraForms checks its forms). What the app
 * submits is kept and read back: SMC members ("smcMembers"), meetings ("smcMeetings"), PTM invitees
 * ("ptmOthers"), conducted PTMs ("ptmConducted"), parents' attendance ("ptmAttendance"), witness
 * approvals ("ptmApprovals"), baseline assessments ("baseline"), CRP registrations ("crp").
 */
public final class Meetings {
    private Meetings() {
    }

    public static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-meetings.json");
        for (JsonObject form : store.seed("meetingForms")) {
            String module = form.get("Module").getAsString();
            String submit = form.get("SubmitModule").getAsString();
            server.on("LoadData", module, r -> InfraForms.load(form));
            if (!submit.equals("ConductPTMSubmission") && !submit.equals("ConductSMCMeetingSubmission")) {
                server.on("LoadData", submit, r -> {
                    // the learning programmes' forms send their answers as the "Data" array
                    if (r.body.has("Data") && r.body.get("Data").isJsonArray()) r.body.add("SubmissionData", r.body.remove("Data"));
                    return InfraForms.submit(server, form, r);
                });
            }
        }
        JsonObject scheduleForm = form(store, "FetchScheduleSMCMeetingQuestionaire");
        server.on("LoadData", "FetchSMCAgendaPoints", r -> InfraForms.load(scheduleForm));

        // SMC meetings
        server.on("LoadData", "FetchSMCScheduledDates", r -> meetingDates(store, r, false));
        server.on("LoadData", "FetchConductSMCMeetingDates", r -> meetingDates(store, r, true));
        server.on("LoadData", "FetchScheduleSMCMeetingAgenda", r -> agendaPoints(store));
        server.on("LoadData", "ScheduleMeetingSubmission", r -> scheduleMeeting(store, r));
        server.on("LoadData", "FetchConductSMCMeetingAgenda", r -> conductAgenda(store, r));
        server.on("SubmitData", "ConductSMCMeetingSubmission", r -> conductMeeting(store, r));
        // SMC members
        server.on("LoadData", "FetchSMCDesignations", r -> designations(store, r));
        server.on("LoadData", "SubmitElectionConduction", r -> electionConducted(store, r));
        server.on("LoadData", "FetchSmcQuestions", r -> memberQuestions(store, r));
        server.on("LoadData", "SubmitSmcQuestions", r -> registerMember(store, r));
        server.on("LoadData", "DeleteSMCMember", r -> deleteMember(store, r));
        server.on("LoadData", "GetEmployeeDetails", r -> employee(store, r));
        // PTM
        server.on("LoadData", "GetSMCMembersAndTeachers", r -> invitees(store, r));
        server.on("LoadData", "GetParents", r -> parentsOfClass(store, r));
        server.on("LoadData", "SubmitOtherMembers", r -> otherMembers(store, r));
        server.on("SubmitData", "ConductPTMSubmission", r -> conductPtm(server, store, r));
        server.on("LoadData", "GetPTMDistricts", r -> ptmDistricts(store, r));
        server.on("LoadData", "GetPTMMandals", r -> ptmMandals(store, r));
        server.on("LoadData", "GetPTMMandalSchools", r -> ptmSchools(store, r));
        server.on("LoadData", "Parent Attendance Abstract", r -> attendanceAbstract(store, r));
        server.on("LoadData", "Witness Approval or Rejection Submission", r -> witnessApproval(store, r));
        server.on("LoadData", "Get Classes for PTM Attendance", r -> ptmClasses(store, r));
        server.on("LoadData", "FetchChildrenDetails", r -> children(store, r));
        server.on("LoadData", "SubmitParentAttendanceDetails", r -> parentAttendance(store, r));
        server.on("PTM/Resources.pdf", null, r -> ptmResources(store));
        // learning programmes
        server.on("Academic", "BASELINE ASSESSMENT GET FORM", r -> baselineForm(store, r));
        server.on("Academic", "BASELINE ASSESSMENT SUBMISSION", r -> baselineSubmit(store, r));
        server.on("Academic", "STUDENTS DETAILS", r -> programmeStudents(store, r));
        server.on("LoadData", "GetRTESchoolsData", r -> crpSchools(store, r));
        server.on("LoadData", "GetCRPStudentsData", r -> crpStudents(store, r));
        server.on("SubmitData", "CRPStudentRegistrationSubmission", r -> crpRegister(store, r));
        server.on("SubmitData", "StudentRegistrationSubmission", r -> crpRegister(store, r));
        server.on("SubmitData", "SubmitATALLABImages", r -> atalImage(store, r));
        server.on("AttendanceLoadDetails", "GetDistrictMandals", r -> districtMandals(store, r));
        server.on("AttendanceLoadDetails", "GetMandalSchools", r -> mandalSchools(store, r));
        server.on("SubmitAttendanceDetails", "SUBMIT FLN Training DATA", r -> flnTraining(store, r));
        server.on("SubmitAttendanceDetails", "Submit Misconception Posters Data", r -> posters(store, r));
        server.on("SubmitAttendanceDetails", "Byjus Teachers Submission", r -> byjusTeacher(store, r));
        server.on("SubmitAttendanceDetails", "Byjus Learning Progress Submission", r -> byjusProgress(store, r));
        server.on("LoadData", "GetVideoDetailsPTM", r -> videoDetails(store, r));
        server.on("SubmitData", "UploadPTMVideo", r -> videoUpload(store, r));
        // social audit
        server.on("SocialAudit/LoadData", "GetSocialAuditQuestions", r -> auditQuestions(store, r));
        server.on("SocialAudit/LoadData", "SubmitInspectionData", r -> auditSubmit(store, r));
    }

    // ---- shared ----

    private static JsonObject form(Store store, String module) {
        for (JsonObject form : store.seed("meetingForms")) {
            if (module.equals(form.get("Module").getAsString())) return form;
        }
        throw new IllegalStateException("no form " + module);
    }

    private static JsonObject reply(String code, String message) {
        return Account.reply(code, message);
    }

    private static String str(JsonObject row, String key) {
        return Account.str(row, key);
    }

    private static JsonObject user(Store store, Request r) {
        String id = r.plain("UserId");
        return id.isEmpty() ? null : store.find("users", "UserId", id);
    }

    /** The school the request is about: its SchoolId, else the user's. */
    private static String schoolOf(Store store, Request r) {
        String school = r.plain("SchoolId");
        if (school.isEmpty()) school = r.plain("School_Id");
        if (school.isEmpty()) {
            JsonObject user = user(store, r);
            school = user == null ? "" : str(user, "SchoolId");
        }
        return school;
    }

    /** The JSON of a multipart request's "Data" part, else the body. */
    private static JsonObject data(Request r) {
        String data = r.str("Data");
        if (data != null && data.trim().startsWith("{")) return JsonParser.parseString(data).getAsJsonObject();
        return r.body;
    }

    private static JsonArray array(JsonObject body, String key) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        }
        return new JsonArray();
    }

    private static String text(JsonElement row, String key) {
        if (row == null || !row.isJsonObject()) return "";
        for (Map.Entry<String, JsonElement> e : row.getAsJsonObject().entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) return e.getValue().getAsString();
        }
        return "";
    }

    private static JsonObject dataItem(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("itemId", id);
        item.addProperty("itemName", name);
        item.addProperty("status", "");
        return item;
    }

    private static JsonObject details(String id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", id);
        row.addProperty("Name", name);
        return row;
    }

    private static List<JsonObject> rows(Store store, String kind, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.kept(kind)) {
            if (value.equalsIgnoreCase(str(row, field))) out.add(row);
        }
        return out;
    }

    // ---- SMC meetings ----

    /** The school's meetings; the conduct list holds only those not yet conducted. */
    private static JsonObject meetingDates(Store store, Request r, boolean conduct) {
        String school = schoolOf(store, r);
        if (school.isEmpty()) return reply("205", "School not found");
        JsonArray dates = new JsonArray();
        for (JsonObject meeting : rows(store, "smcMeetings", "SchoolId", school)) {
            boolean conducted = "Y".equals(str(meeting, "MeetingConducted"));
            if (conduct && conducted) continue;
            JsonObject date = new JsonObject();
            date.addProperty("MeetingDt", str(meeting, "MeetingDt"));
            date.addProperty("MeetingId", str(meeting, "MeetingId"));
            date.addProperty("MeetingConducted", conducted ? "Y" : "N");
            date.addProperty("StartTime", str(meeting, "StartTime"));
            date.addProperty("EndTime", str(meeting, "EndTime"));
            date.addProperty("Editable", conducted ? "N" : "Y");
            dates.add(date);
        }
        if (dates.size() == 0) return reply("305", conduct ? "No meetings to conduct" : "No meetings scheduled");
        JsonObject out = reply("200", "Success");
        out.add("QuestionsList", dates);
        return out;
    }

    private static JsonObject agendaPoints(Store store) {
        JsonObject out = reply("200", "Success");
        out.add("AgendaList", store.seed.get("smcAgendaPoints"));
        return out;
    }

    /** A meeting needs a date and at least one agenda point of the list; a date can hold one open meeting. */
    private static JsonObject scheduleMeeting(Store store, Request r) {
        String school = schoolOf(store, r);
        String date = r.plain("MeetingDate");
        // A new meeting carries its date as the form's answer 1 (the meeting date question).
        for (JsonElement answer : array(r.body, "CommonSubmissionData")) {
            if (date.isEmpty() && "1".equals(text(answer, "Question_Id"))) date = text(answer, "Value");
        }
        JsonArray agenda = array(r.body, "AgendaItems");
        if (school.isEmpty()) return reply("205", "School not found");
        if (date.isEmpty()) return reply("201", "Please select the meeting date");
        if (agenda.size() == 0) return reply("201", "Please add at least one agenda");
        for (JsonElement item : agenda) {
            if (!knownAgenda(store, text(item, "AgendaId"))) return reply("201", "Unknown agenda " + text(item, "AgendaName"));
        }
        for (JsonObject meeting : rows(store, "smcMeetings", "SchoolId", school)) {
            if (date.equals(str(meeting, "MeetingDt")) && !"Y".equals(str(meeting, "MeetingConducted"))) {
                return reply("201", "A meeting is already scheduled on " + date);
            }
        }
        JsonObject meeting = new JsonObject();
        String id = "M" + (store.kept("smcMeetings").size() + 1);
        meeting.addProperty("SchoolId", school);
        meeting.addProperty("MeetingId", id);
        meeting.addProperty("MeetingDt", date);
        meeting.addProperty("StartTime", "");
        meeting.addProperty("EndTime", "");
        meeting.addProperty("MeetingConducted", "N");
        JsonArray items = new JsonArray();
        for (JsonElement item : agenda) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.addProperty("MeetingId", id);
            items.add(copy);
        }
        meeting.add("AgendaItems", items);
        store.kept("smcMeetings").add(meeting);
        return reply("200", "Meeting scheduled on " + date);
    }

    private static boolean knownAgenda(Store store, String agendaId) {
        for (JsonObject point : store.seed("smcAgendaPoints")) {
            if (agendaId.equals(str(point, "AgendaId"))) return true;
        }
        return false;
    }

    private static JsonObject meeting(Store store, String meetingId) {
        for (JsonObject meeting : store.kept("smcMeetings")) {
            if (meetingId.equalsIgnoreCase(str(meeting, "MeetingId"))) return meeting;
        }
        return null;
    }

    /** The meeting's agenda to resolve, with the resolution choices. */
    private static JsonObject conductAgenda(Store store, Request r) {
        JsonObject meeting = meeting(store, r.plain("MeetingId"));
        if (meeting == null) return reply("201", "Meeting not found");
        if ("Y".equals(str(meeting, "MeetingConducted"))) return reply("201", "The meeting is already conducted");
        JsonObject out = reply("200", "Success");
        // The meeting's own agenda points are this meeting's ("Present") ones, not yet resolved.
        JsonArray agenda = new JsonArray();
        for (JsonElement item : meeting.getAsJsonArray("AgendaItems")) {
            JsonObject point = item.getAsJsonObject().deepCopy();
            point.addProperty("Type", "Present");
            point.addProperty("Resolution", "");
            agenda.add(point);
        }
        out.add("AgendaList", agenda);
        out.add("DropDownList", store.seed.get("resolutionOptions"));
        out.add("DropDownListPreAgenda", store.seed.get("resolutionOptions"));
        // the meeting's own questions (members present, minutes), which this screen's form sends on as the submission's Data
        JsonObject form = form(store, "FetchConductSMCMeetingAgenda");
        out.add("QuestionsList", form.get("QuestionsList"));
        out.add("OptionsList", form.get("OptionsList"));
        return out;
    }

    /**
     * Every agenda of the meeting needs a resolution of the list; the meeting is then conducted, kept with the meeting's
     * answers (the "Data" array) and the upload form's files (a part each, named by the question).
     */
    private static JsonObject conductMeeting(Store store, Request r) {
        JsonObject body = data(r);
        JsonObject meeting = meeting(store, text(body, "MeetingId"));
        if (meeting == null) return reply("201", "Meeting not found");
        if ("Y".equals(str(meeting, "MeetingConducted"))) return reply("201", "The meeting is already conducted");
        JsonArray agenda = array(body, "AgendaItems");
        if (agenda.size() < meeting.getAsJsonArray("AgendaItems").size()) return reply("201", "Please resolve every agenda");
        for (JsonElement item : agenda) {
            String resolution = text(item, "Resolution");
            boolean known = false;
            for (JsonObject option : store.seed("resolutionOptions")) known |= resolution.equals(str(option, "OptionId"));
            if (!known) return reply("201", "Please select the resolution of " + text(item, "AgendaName"));
        }
        JsonObject files = new JsonObject();
        r.files.forEach((question, file) -> files.addProperty(question, Base64.getEncoder().encodeToString(file)));
        meeting.addProperty("MeetingConducted", "Y");
        meeting.add("Resolutions", agenda);
        meeting.add("Data", array(body, "Data"));
        meeting.add("Files", files);
        return reply("200", "Meeting details submitted successfully");
    }

    // ---- SMC members ----

    private static JsonObject member(Store store, String school, String designation) {
        for (JsonObject member : rows(store, "smcMembers", "SchoolId", school)) {
            if (designation.equals(str(member, "Designation"))) return member;
        }
        return null;
    }

    /** The member a request names: by its MemberId, else the designation's one (a group's new member has none yet). */
    private static JsonObject member(Store store, String school, Request r) {
        JsonObject designation = store.find("smcDesignations", "DesignationId", r.plain("Designation"));
        if (r.plain("MemberId").isEmpty()) return designation == null || group(designation) ? null : member(store, school, r.plain("Designation"));
        return rows(store, "smcMembers", "SchoolId", school).stream().filter(m -> r.plain("MemberId").equals(str(m, "MemberId"))).findFirst().orElse(null);
    }

    /** A designation that adds members (the parents) has several, listed under it. */
    private static boolean group(JsonObject designation) {
        return "Y".equals(str(designation, "IsAddMemberEnable"));
    }

    /**
     * The designations, each with whether (and whom) the school registered for it; a group's row names none,
     * and its members follow the designations, a row each.
     */
    private static JsonObject designations(Store store, Request r) {
        String school = schoolOf(store, r);
        if (school.isEmpty()) return reply("205", "School not found");
        JsonArray out = new JsonArray();
        JsonArray groupMembers = new JsonArray();
        for (JsonObject designation : store.seed("smcDesignations")) {
            JsonObject row = designation.deepCopy();
            JsonObject member = member(store, school, str(designation, "DesignationId"));
            row.addProperty("IsRegistered", member == null ? "N" : "Y");
            row.addProperty("MemberId", member == null || group(designation) ? "" : str(member, "MemberId"));
            if (member != null && !group(designation)) row.addProperty("Name", str(member, "Name"));
            out.add(row);
            for (JsonObject m : rows(store, "smcMembers", "SchoolId", school)) {
                if (!group(designation) || !str(m, "Designation").equals(str(designation, "DesignationId"))) continue;
                JsonObject memberRow = row.deepCopy();
                memberRow.addProperty("MemberId", str(m, "MemberId"));
                memberRow.addProperty("Name", str(m, "Name"));
                groupMembers.add(memberRow);
            }
        }
        out.addAll(groupMembers);
        JsonObject reply = reply("200", "Success");
        reply.addProperty("IsAlertVisible", rows(store, "smcElections", "SchoolId", school).isEmpty() ? "Y" : "N");
        reply.addProperty("Remarks", "");
        reply.add("Designations", out);
        return reply;
    }

    private static JsonObject electionConducted(Store store, Request r) {
        String school = schoolOf(store, r);
        if (r.plain("Remarks").trim().length() < 5) return reply("201", "Please enter minimum of characters");
        JsonObject kept = new JsonObject();
        kept.addProperty("SchoolId", school);
        kept.addProperty("Remarks", r.plain("Remarks"));
        store.kept("smcElections").add(kept);
        return designations(store, r);
    }

    /** The registration questions; a registered member's answers come back as their values. */
    static JsonObject memberQuestions(Store store, Request r) {
        JsonObject seed = store.seed.getAsJsonObject("smcQuestions");
        JsonObject member = member(store, schoolOf(store, r), r);
        JsonArray questions = new JsonArray();
        for (JsonElement q : seed.getAsJsonArray("QuestionsList")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            if (member != null) question.addProperty("Value", text(member.get("Answers"), str(question, "Question_Id")));
            questions.add(question);
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("isSubmitFlag", "Y");
        out.add("QuestionsList", questions);
        out.add("OptionsList", seed.get("OptionsList"));
        return out;
    }

    /** Name, a ten-digit mobile number and the gender are needed; the member is then registered. */
    private static JsonObject registerMember(Store store, Request r) {
        String school = schoolOf(store, r);
        String designation = r.plain("Designation");
        if (school.isEmpty()) return reply("205", "School not found");
        if (store.find("smcDesignations", "DesignationId", designation) == null) return reply("201", "Unknown designation");
        JsonObject answers = new JsonObject();
        for (JsonElement a : array(r.body, "Data")) {
            String value = text(a, "Value").isEmpty() ? text(a, "optionId") : text(a, "Value");
            answers.addProperty(text(a, "Question_Id"), value);
        }
        JsonObject seed = store.seed.getAsJsonObject("smcQuestions");
        for (JsonElement q : seed.getAsJsonArray("QuestionsList")) {
            String id = text(q, "Question_Id");
            String value = text(answers, id);
            if ("Y".equals(text(q, "IS_Mandatory")) && value.isEmpty()) return reply("201", "Please enter " + text(q, "Question_Name"));
            if (!text(q, "Regex").isEmpty() && !value.matches(text(q, "Regex"))) return reply("201", "Please enter a valid " + text(q, "Question_Name"));
        }
        JsonObject member = member(store, school, r);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("SchoolId", school);
            member.addProperty("Designation", designation);
            member.addProperty("MemberId", "SMC" + (store.kept("smcMembers").size() + 1));
            store.kept("smcMembers").add(member);
        }
        member.addProperty("Name", text(answers, "R1"));
        member.addProperty("MobileNo", text(answers, "R2"));
        member.add("Answers", answers);
        return reply("200", "Member details saved successfully");
    }

    /** The school's member of that id is removed; the designation is then open for another. */
    private static JsonObject deleteMember(Store store, Request r) {
        String school = schoolOf(store, r);
        if (!store.kept("smcMembers").removeIf(m -> school.equals(str(m, "SchoolId")) && r.plain("MemberId").equals(str(m, "MemberId")))) {
            return reply("201", "Member not found");
        }
        return reply("200", "Member deleted successfully");
    }

    private static JsonObject employee(Store store, Request r) {
        JsonObject employee = store.find("employees", "EmployeeId", r.plain("EmployeeId"));
        if (employee == null) return reply("201", "Employee not found");
        return reply("200", str(employee, "Name"));
    }

    // ---- PTM ----

    private static JsonObject invitees(Store store, Request r) {
        String school = schoolOf(store, r);
        if (school.isEmpty()) return reply("205", "School not found");
        JsonArray members = new JsonArray();
        for (JsonObject member : rows(store, "smcMembers", "SchoolId", school)) {
            members.add(dataItem(str(member, "MemberId"), str(member, "Name")));
        }
        JsonArray teachers = new JsonArray();
        for (JsonObject teacher : store.seed("teachers")) {
            if (school.equals(str(teacher, "SchoolId"))) teachers.add(dataItem(str(teacher, "TeacherId"), str(teacher, "TeacherName")));
        }
        JsonArray others = new JsonArray();
        for (JsonObject other : rows(store, "ptmOthers", "SchoolId", school)) others.add(other.getAsJsonObject("Member"));
        JsonObject out = reply("200", "Success");
        out.add("SmcMembersList", members);
        out.add("TeachersList", teachers);
        out.add("OtherMembers", others);
        return out;
    }

    private static JsonObject parentNames(Store store, String studentId) {
        JsonObject parents = store.find("parents", "StudentId", studentId);
        return parents == null ? new JsonObject() : parents;
    }

    /** The students of a "class-section" (e.g. "3-A") of the school. */
    private static List<JsonObject> studentsOf(Store store, String school, String classSection) {
        String[] parts = classSection.split("-", 2);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject student : store.seed("students")) {
            if (!school.equals(str(student, "SchoolId")) || !parts[0].equals(str(student, "ClassId"))) continue;
            if (parts.length > 1 && !parts[1].equals(sectionName(store, student))) continue;
            out.add(student);
        }
        return out;
    }

    private static String sectionName(Store store, JsonObject student) {
        for (JsonObject c : store.seed("classes")) {
            if (str(c, "SchoolId").equals(str(student, "SchoolId")) && str(c, "ClassId").equals(str(student, "ClassId"))
                    && str(c, "SectionId").equals(str(student, "SectionId"))) return str(c, "SectionName");
        }
        return "";
    }

    private static JsonObject parentsOfClass(Store store, Request r) {
        String school = schoolOf(store, r);
        JsonArray parents = new JsonArray();
        for (JsonObject student : studentsOf(store, school, r.plain("ClassId"))) {
            JsonObject names = parentNames(store, str(student, "StudentId"));
            String parent = str(names, "FatherName").isEmpty() ? str(names, "MotherName") : str(names, "FatherName");
            parents.add(dataItem(str(student, "StudentId"), parent + " (" + str(student, "StudentName") + ")"));
        }
        if (parents.size() == 0) return reply("305", "No parents found");
        JsonObject out = reply("200", "Success");
        out.add("ParentsData", parents);
        return out;
    }

    /** Each other invitee needs a name and a ten-digit mobile number; the list replaces the school's. */
    private static JsonObject otherMembers(Store store, Request r) {
        String school = schoolOf(store, r);
        JsonArray members = array(r.body, "OtherMembersList");
        if (members.size() == 0) return reply("201", "Please add the invitees");
        for (JsonElement m : members) {
            if (text(m, "Name").trim().isEmpty()) return reply("201", "Please enter the invitee's name");
            if (!text(m, "MobileNo").matches("[6-9][0-9]{9}")) return reply("201", "Please enter a valid mobile number of " + text(m, "Name"));
        }
        store.kept("ptmOthers").removeIf(row -> school.equals(str(row, "SchoolId")));
        for (JsonElement m : members) {
            JsonObject kept = new JsonObject();
            kept.addProperty("SchoolId", school);
            kept.add("Member", m.getAsJsonObject().deepCopy());
            store.kept("ptmOthers").add(kept);
        }
        return reply("200", "Invitees submitted successfully");
    }

    /** The conduct form's answers (checked as the form says) with its photos; kept for the abstract. */
    private static JsonObject conductPtm(StubServer server, Store store, Request r) {
        JsonObject body = data(r);
        JsonObject form = form(store, "FetchConductPTMData");
        // the conduct screen sends its answers as the "Data" array of its JSON part
        JsonArray answers = array(body, "SubmissionData").size() > 0 ? array(body, "SubmissionData") : array(body, "Data");
        for (JsonElement q : form.getAsJsonArray("QuestionsList")) {
            String value = "";
            for (JsonElement a : answers) {
                if (text(q, "Question_Id").equals(text(a, "Question_Id"))) value = text(a, "Value");
            }
            if ("Y".equals(text(q, "IS_Mandatory")) && value.isEmpty()) return reply("201", "Please answer " + text(q, "Question_Name"));
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("SchoolId", text(body, "SchoolId").isEmpty() ? schoolOf(store, r) : text(body, "SchoolId"));
        kept.add("SubmissionData", answers);
        JsonArray files = new JsonArray();
        r.files.keySet().forEach(files::add);
        kept.add("Files", files);
        store.kept("ptmConducted").add(kept);
        return reply("200", "PTM details submitted successfully");
    }

    private static boolean auditor(Store store, Request r) {
        JsonElement auditors = store.seed.get("ptmAuditors");
        String id = r.plain("UserId");
        if (auditors != null) {
            for (JsonElement a : auditors.getAsJsonArray()) if (a.getAsString().equalsIgnoreCase(id)) return true;
        }
        return false;
    }

    private static JsonObject place(String districtId, String districtName, String mandalId, String mandalName) {
        JsonObject row = new JsonObject();
        row.addProperty("DistrictId", districtId);
        row.addProperty("DistrictName", districtName);
        row.addProperty("MandalId", mandalId);
        row.addProperty("MandalName", mandalName);
        return row;
    }

    /** A PTM auditor chooses among the districts; any other user sees its own school's abstract. */
    private static JsonObject ptmDistricts(Store store, Request r) {
        JsonObject out = reply("200", "Success");
        boolean auditor = auditor(store, r);
        out.addProperty("IsPTMAuditor", auditor ? "Y" : "N");
        Map<String, JsonObject> districts = new LinkedHashMap<>();
        if (auditor) {
            for (JsonObject school : store.seed("schools")) {
                districts.putIfAbsent(str(school, "DistrictCode"), place(str(school, "DistrictCode"), str(school, "DistrictName"), "", ""));
            }
        }
        JsonArray list = new JsonArray();
        districts.values().forEach(list::add);
        out.add("Districts", list);
        return out;
    }

    private static JsonObject ptmMandals(Store store, Request r) {
        Map<String, JsonObject> mandals = new LinkedHashMap<>();
        for (JsonObject school : store.seed("schools")) {
            if (r.plain("DistrictId").equals(str(school, "DistrictCode"))) {
                mandals.putIfAbsent(str(school, "MandalCode"), place(str(school, "DistrictCode"), str(school, "DistrictName"),
                        str(school, "MandalCode"), str(school, "MandalName")));
            }
        }
        if (mandals.isEmpty()) return reply("305", "No mandals found");
        JsonObject out = reply("200", "Success");
        // the app reads the auditor flag again on the mandals' answer (a user it doesn't flag sees the own school)
        out.addProperty("IsPTMAuditor", auditor(store, r) ? "Y" : "N");
        JsonArray list = new JsonArray();
        mandals.values().forEach(list::add);
        out.add("Mandals", list);
        return out;
    }

    private static JsonObject ptmSchools(Store store, Request r) {
        JsonArray schools = new JsonArray();
        for (JsonObject school : store.seed("schools")) {
            if (r.plain("MandalId").equals(str(school, "MandalCode"))) schools.add(details(str(school, "SchoolId"), str(school, "SchoolName")));
        }
        if (schools.size() == 0) return reply("305", "No schools found");
        JsonObject out = reply("200", "Success");
        out.add("Schools", schools);
        return out;
    }

    private static JsonObject attendanceOf(Store store, String school, String studentId) {
        for (JsonObject row : rows(store, "ptmAttendance", "SchoolId", school)) {
            if (studentId.equals(str(row, "Id"))) return row;
        }
        return null;
    }

    /** Parents present per class from the attendance kept, and the conducted PTMs' photos. */
    private static JsonObject attendanceAbstract(Store store, Request r) {
        String school = schoolOf(store, r);
        JsonArray classes = new JsonArray();
        for (JsonObject c : store.seed("classes")) {
            if (!school.equals(str(c, "SchoolId"))) continue;
            String classSection = str(c, "ClassId") + "-" + str(c, "SectionName");
            List<JsonObject> students = studentsOf(store, school, classSection);
            int fathers = 0, mothers = 0, guardians = 0;
            for (JsonObject student : students) {
                JsonObject a = attendanceOf(store, school, str(student, "StudentId"));
                if (a == null) continue;
                if ("Y".equals(str(a, "FatherIsChecked"))) fathers++;
                if ("Y".equals(str(a, "MotherIsChecked"))) mothers++;
                if ("Y".equals(str(a, "GuardianIsChecked"))) guardians++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ClassName", classSection);
            row.addProperty("NoOfStudents", String.valueOf(students.size()));
            row.addProperty("NoOfFathersPresent", String.valueOf(fathers));
            row.addProperty("NoOfMothersPresent", String.valueOf(mothers));
            row.addProperty("NoOfGuardiansPresent", String.valueOf(guardians));
            classes.add(row);
        }
        if (classes.size() == 0) return reply("305", "No classes found");
        JsonArray media = new JsonArray();
        for (JsonObject conducted : rows(store, "ptmConducted", "SchoolId", school)) {
            for (JsonElement file : conducted.getAsJsonArray("Files")) {
                JsonObject item = new JsonObject();
                item.addProperty("LinkPath", "ptm/" + file.getAsString());
                item.addProperty("LinkType", file.getAsString().toLowerCase().endsWith(".mp4") ? "Video" : "Images");
                item.addProperty("Question_Name", file.getAsString());
                media.add(item);
            }
        }
        JsonObject out = reply("200", "Success");
        List<JsonObject> approvals = rows(store, "ptmApprovals", "SchoolId", school);
        out.addProperty("IsVerified", approvals.isEmpty() ? "N" : "Y");
        out.add("ParentAttAbstractData", classes);
        out.add("PTMImagesVideo", media);
        return out;
    }

    private static JsonObject witnessApproval(Store store, Request r) {
        String school = schoolOf(store, r);
        String status = r.plain("Status");
        if (!status.equalsIgnoreCase("Approved") && !status.equalsIgnoreCase("Rejected")
                && !status.equalsIgnoreCase("A") && !status.equalsIgnoreCase("R")) return reply("201", "Invalid status");
        if (rows(store, "ptmAttendance", "SchoolId", school).isEmpty()) return reply("201", "No parents' attendance to verify");
        JsonObject kept = new JsonObject();
        kept.addProperty("SchoolId", school);
        kept.addProperty("Status", status);
        kept.addProperty("UserId", r.plain("UserId"));
        store.kept("ptmApprovals").add(kept);
        return reply("200", status.toUpperCase().startsWith("A") ? "Attendance approved" : "Attendance rejected");
    }

    private static JsonObject ptmClasses(Store store, Request r) {
        String school = schoolOf(store, r);
        JsonArray classes = new JsonArray();
        for (JsonObject c : store.seed("classes")) {
            if (!school.equals(str(c, "SchoolId"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("Class", str(c, "ClassId") + "-" + str(c, "SectionName"));
            classes.add(row);
        }
        if (classes.size() == 0) return reply("305", "No classes found");
        JsonObject out = reply("200", "Success");
        out.addProperty("IsEditable", rows(store, "ptmApprovals", "SchoolId", school).isEmpty() ? "Y" : "N");
        out.add("SchoolClasses", classes);
        return out;
    }

    private static JsonObject children(Store store, Request r) {
        String school = schoolOf(store, r);
        JsonArray children = new JsonArray();
        for (JsonObject student : studentsOf(store, school, r.plain("ClassId"))) {
            JsonObject names = parentNames(store, str(student, "StudentId"));
            JsonObject a = attendanceOf(store, school, str(student, "StudentId"));
            JsonObject child = new JsonObject();
            child.addProperty("Id", str(student, "StudentId"));
            child.addProperty("Name", str(student, "StudentName"));
            child.addProperty("Gender", str(student, "Gender"));
            for (String who : new String[]{"Father", "Mother", "Guardian"}) {
                child.addProperty(who + "Name", str(names, who + "Name"));
                child.addProperty("Enable" + who, str(names, who + "Name").isEmpty() ? "N" : "Y");
                child.addProperty(who + "IsChecked", a == null ? "N" : str(a, who + "IsChecked"));
            }
            children.add(child);
        }
        if (children.size() == 0) return reply("305", "No students found");
        JsonObject out = reply("200", "Success");
        out.addProperty("IsEditable", rows(store, "ptmApprovals", "SchoolId", school).isEmpty() ? "Y" : "N");
        out.add("ChildList", children);
        return out;
    }

    /** Every child of the class gets its parents' flags; a child of another class is refused. */
    private static JsonObject parentAttendance(Store store, Request r) {
        String school = schoolOf(store, r);
        List<JsonObject> students = studentsOf(store, school, r.plain("ClassId"));
        JsonArray details = array(r.body, "AttendanceDetails");
        if (students.isEmpty()) return reply("201", "No students in the class");
        if (details.size() == 0) return reply("201", "Please capture the parents' attendance");
        for (JsonElement d : details) {
            boolean ofClass = false;
            for (JsonObject student : students) ofClass |= str(student, "StudentId").equals(text(d, "Id"));
            if (!ofClass) return reply("201", "Student " + text(d, "Id") + " is not in the class");
        }
        for (JsonElement d : details) {
            JsonObject a = attendanceOf(store, school, text(d, "Id"));
            if (a == null) {
                a = new JsonObject();
                a.addProperty("SchoolId", school);
                a.addProperty("Id", text(d, "Id"));
                store.kept("ptmAttendance").add(a);
            }
            for (String who : new String[]{"Father", "Mother", "Guardian"}) {
                a.addProperty(who + "IsChecked", "Y".equalsIgnoreCase(text(d, who + "IsChecked")) ? "Y" : "N");
            }
        }
        return reply("200", "Parents attendance submitted successfully");
    }

    // ---- learning programmes ----

    /** The baseline form (its categories and their options); a student's earlier answers fill it. */
    private static JsonObject baselineForm(Store store, Request r) {
        JsonObject out = reply("200", "Success");
        JsonObject kept = null;
        for (JsonObject row : store.kept("baseline")) {
            if (r.plain("CHILD_ID").equals(str(row, "Child_Id")) && r.plain("LEARNING_PROGRESS").equals(str(row, "Learning_Progress"))) kept = row;
        }
        JsonArray details = new JsonArray();
        for (JsonObject category : store.seed("baselineDetails")) {
            JsonObject row = category.deepCopy();
            if (kept != null) row.addProperty("Submitted_Values", text(kept.get("Values"), str(category, "Cat_Id")));
            details.add(row);
        }
        out.add("BaseLine_Details", details);
        out.add("Other_Details", store.seed.get("baselineOptions"));
        out.addProperty("Note", "Answer every question marked mandatory");
        return out;
    }

    /** Every mandatory category needs a value of its options; the student's answers are kept. */
    private static JsonObject baselineSubmit(Store store, Request r) {
        JsonObject values = new JsonObject();
        for (JsonElement d : array(r.body, "Captured_Details")) values.addProperty(text(d, "Cat_ID"), text(d, "Value"));
        if (r.plain("Child_Id").isEmpty()) return reply("201", "Please select the student");
        for (JsonObject category : store.seed("baselineDetails")) {
            String id = str(category, "Cat_Id");
            if ("Y".equals(str(category, "Is_Mandatory")) && text(values, id).isEmpty()) {
                return reply("201", "Please enter a value for " + str(category, "Cat_Name"));
            }
        }
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            boolean known = false;
            for (JsonObject option : store.seed("baselineOptions")) {
                known |= e.getKey().equals(str(option, "Cat_Id")) && e.getValue().getAsString().equals(str(option, "Sub_Cat_Id"));
            }
            if (!known) return reply("201", "Invalid value for category " + e.getKey());
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("Child_Id", r.plain("Child_Id"));
        kept.addProperty("Learning_Progress", r.plain("Learning_Progress"));
        kept.add("Values", values);
        store.kept("baseline").removeIf(row -> str(row, "Child_Id").equals(r.plain("Child_Id"))
                && str(row, "Learning_Progress").equals(r.plain("Learning_Progress")));
        store.kept("baseline").add(kept);
        return reply("200", "Baseline assessment submitted successfully");
    }

    /** The students of a class and section, each marked when its baseline of the stage asked for is in. */
    private static JsonObject programmeStudents(Store store, Request r) {
        String school = schoolOf(store, r);
        JsonArray students = new JsonArray();
        for (JsonObject student : store.seed("students")) {
            if (!school.equals(str(student, "SchoolId")) || !r.plain("Class").equals(str(student, "ClassId"))) continue;
            if (!r.plain("SectionId").isEmpty() && !r.plain("SectionId").equals(str(student, "SectionId"))) continue;
            boolean done = false;
            for (JsonObject row : store.kept("baseline")) {
                done |= str(row, "Child_Id").equals(str(student, "StudentId")) && str(row, "Learning_Progress").equals(r.plain("LearningProgress"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("Student_Id", str(student, "StudentId"));
            row.addProperty("Student_Name", str(student, "StudentName"));
            row.addProperty("Medium_Id", "1");
            row.addProperty("isTaRLSubmitted", done ? "Y" : "N");
            students.add(row);
        }
        if (students.size() == 0) return reply("305", "No students found");
        JsonObject out = reply("200", "Success");
        out.add("Student_List", students);
        return out;
    }

    /** The schools a CRP registers students of: those the user may see. */
    static JsonObject crpSchools(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonArray schools = new JsonArray();
        for (JsonObject school : Visits.schoolsOf(store, user)) {
            JsonObject row = new JsonObject();
            row.addProperty("SchoolId", str(school, "SchoolId"));
            row.addProperty("SchoolName", str(school, "SchoolName"));
            schools.add(row);
        }
        JsonObject out = reply("200", "Success");
        out.add("SchoolsList", schools);
        return out;
    }

    private static JsonObject crpStudents(Store store, Request r) {
        String school = r.plain("SchoolId");
        JsonArray students = new JsonArray();
        for (JsonObject student : store.seed("students")) {
            if (!school.equals(str(student, "SchoolId"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("StudentId", str(student, "StudentId"));
            row.addProperty("StudentName", str(student, "StudentName"));
            row.addProperty("ClassId", str(student, "ClassId"));
            row.addProperty("ClassName", "Class " + str(student, "ClassId"));
            row.addProperty("Gender", str(student, "Gender"));
            boolean registered = false;
            for (JsonObject kept : store.kept("crp")) registered |= str(kept, "StudentId").equals(str(student, "StudentId"));
            row.addProperty("IsPhotoCaptured", registered ? "Y" : "N");
            students.add(row);
        }
        if (students.size() == 0) return reply("305", "No students found");
        JsonObject out = reply("200", "Success");
        out.add("StudentsList", students);
        return out;
    }

    /** A student of the school with both photos and a face embedding is registered. */
    private static JsonObject crpRegister(Store store, Request r) {
        JsonObject body = data(r);
        String student = text(body, "StudentId");
        JsonObject seeded = store.find("students", "StudentId", student);
        if (seeded == null) return reply("201", "Student not found");
        if (!r.files.containsKey("StudentImage") || !r.files.containsKey("StudentFullImage")) return reply("201", "Please capture the student's photo");
        JsonElement embedding = body.get("Embeddings");
        if (embedding == null || !embedding.isJsonArray() || embedding.getAsJsonArray().size() == 0) return reply("201", "No face found in the photo");
        JsonObject kept = new JsonObject();
        kept.addProperty("StudentId", student);
        kept.addProperty("SchoolId", str(seeded, "SchoolId"));
        kept.addProperty("Latitude", text(body, "Latitude"));
        kept.addProperty("Longitude", text(body, "Longitude"));
        store.kept("crp").removeIf(row -> str(row, "StudentId").equals(student));
        store.kept("crp").add(kept);
        return reply("200", str(seeded, "StudentName") + " registered successfully");
    }

    /** The ATAL lab photo: one image of the school's. */
    private static JsonObject atalImage(Store store, Request r) {
        JsonObject body = data(r);
        String school = text(body, "SchoolId");
        if (store.find("schools", "SchoolId", school) == null) return reply("201", "School not found");
        if (!r.files.containsKey("AtalLabImage") || r.files.get("AtalLabImage").length == 0) return reply("201", "Please choose the ATAL lab image");
        JsonObject kept = new JsonObject();
        kept.addProperty("SchoolId", school);
        kept.addProperty("Bytes", r.files.get("AtalLabImage").length);
        store.kept("atalImages").add(kept);
        return reply("200", "ATAL lab image uploaded successfully");
    }

    /** The districts and mandals of the schools the user may see. */
    private static JsonObject districtMandals(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        Map<String, JsonObject> districts = new LinkedHashMap<>();
        Map<String, JsonObject> mandals = new LinkedHashMap<>();
        for (JsonObject school : Visits.schoolsOf(store, user)) {
            districts.putIfAbsent(str(school, "DistrictCode"), place(str(school, "DistrictCode"), str(school, "DistrictName"), "", ""));
            mandals.putIfAbsent(str(school, "MandalCode"), place(str(school, "DistrictCode"), str(school, "DistrictName"),
                    str(school, "MandalCode"), str(school, "MandalName")));
        }
        if (districts.isEmpty()) return reply("305", "No schools found");
        JsonObject out = reply("200", "Success");
        JsonArray d = new JsonArray();
        districts.values().forEach(d::add);
        JsonArray m = new JsonArray();
        mandals.values().forEach(m::add);
        out.add("Districts", d);
        out.add("Mandals", m);
        return out;
    }

    /** The schools of a mandal that the user may see. */
    private static JsonObject mandalSchools(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonArray schools = new JsonArray();
        for (JsonObject school : Visits.schoolsOf(store, user)) {
            if (r.plain("MandalId").equals(str(school, "MandalCode"))) schools.add(details(str(school, "SchoolId"), str(school, "SchoolName")));
        }
        if (schools.size() == 0) return reply("305", "No schools found");
        JsonObject out = reply("200", "Success");
        out.add("Schools", schools);
        return out;
    }

    // ---- social audit ----

    private static JsonObject lastAudit(Store store, String school) {
        JsonObject last = null;
        for (JsonObject row : rows(store, "audits", "SchoolId", school)) last = row;
        return last;
    }

    /** The schools the user audits (with their last audit's rating) and the audit's questions. */
    private static JsonObject auditQuestions(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonArray schools = new JsonArray();
        for (JsonObject school : Visits.schoolsOf(store, user)) {
            JsonObject audit = lastAudit(store, str(school, "SchoolId"));
            JsonObject row = new JsonObject();
            row.addProperty("SchoolID", str(school, "SchoolId"));
            row.addProperty("SchoolName", str(school, "SchoolName"));
            row.addProperty("DistrictID", str(school, "DistrictCode"));
            row.addProperty("DistrictName", str(school, "DistrictName"));
            row.addProperty("MandalID", str(school, "MandalCode"));
            row.addProperty("MandalName", str(school, "MandalName"));
            row.addProperty("SchoolLatitude", str(school, "Latitude"));
            row.addProperty("SchoolLongitude", str(school, "Longitude"));
            row.addProperty("DistanceLimit", str(school, "Radius"));
            row.addProperty("IsPdfAvailable", audit == null ? "N" : "Y");
            row.addProperty("Rating", audit == null ? "0" : str(audit, "Rating"));
            row.addProperty("Weightage", audit == null ? "0" : str(audit, "Average"));
            schools.add(row);
        }
        if (schools.size() == 0) return reply("305", "No schools to audit");
        JsonObject audit = store.seed.getAsJsonObject("audit");
        JsonObject out = reply("200", "Success");
        out.add("SchoolData", schools);
        // the questions, sub-questions and options, and the school's own questions and options, stand once for each school
        // (the app keeps them by their SchoolID)
        for (String key : new String[]{"AuditQuestionList", "AuditSubQuestionList", "AuditOptions", "QuestionsList", "OptionsList"}) {
            JsonArray rows = new JsonArray();
            for (JsonElement school : schools) {
                for (JsonElement row : audit.has(key) ? audit.getAsJsonArray(key) : new JsonArray()) {
                    JsonObject copy = row.getAsJsonObject().deepCopy();
                    copy.addProperty("SchoolID", text(school, "SchoolID"));
                    rows.add(copy);
                }
            }
            out.add(key, rows);
        }
        return out;
    }

    /** An audit of a school the user sees, answering every mandatory question, is kept with its rating. */
    private static JsonObject auditSubmit(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        String school = r.plain("SchoolId");
        boolean mine = false;
        for (JsonObject s : Visits.schoolsOf(store, user)) mine |= school.equals(str(s, "SchoolId"));
        if (!mine) return reply("201", "School not found");
        JsonArray answers = array(r.body, "InspectionSubmissionData");
        for (JsonElement q : store.seed.getAsJsonObject("audit").getAsJsonArray("AuditQuestionList")) {
            if (!"Y".equals(text(q, "IsMandatory"))) continue;
            boolean answered = false;
            for (JsonElement a : answers) {
                answered |= text(q, "ComponentID").equals(text(a, "ComponentID"))
                        && !(text(a, "Value").isEmpty() && text(a, "OptionID").isEmpty());
            }
            if (!answered) return reply("201", "Please answer " + text(q, "QuestionName"));
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("SchoolId", school);
        kept.addProperty("Rating", r.plain("Rating"));
        kept.addProperty("Average", r.plain("Average"));
        kept.add("Answers", answers);
        kept.add("SchoolAnswers", array(r.body, "AuditSubmissionData"));
        store.kept("audits").add(kept);
        return reply("200", "Social audit submitted successfully");
    }

    /** The PTM resources (seed "ptmResources") as a PDF, to the download and to a viewer that sends no session, as a file server does. */
    private static Object ptmResources(Store store) throws Exception {
        java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream();
        com.itextpdf.text.Document document = new com.itextpdf.text.Document();
        com.itextpdf.text.pdf.PdfWriter.getInstance(document, pdf);
        document.open();
        document.add(new com.itextpdf.text.Paragraph("PTM Resources", new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.HELVETICA, 18, com.itextpdf.text.Font.BOLD)));
        for (JsonObject part : store.seed("ptmResources")) {
            document.add(new com.itextpdf.text.Paragraph(str(part, "Title"), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.HELVETICA, 13, com.itextpdf.text.Font.BOLD)));
            document.add(new com.itextpdf.text.Paragraph(str(part, "Text")));
        }
        document.close();
        return new StubServer.Reply(200, "application/pdf", pdf.toByteArray());
    }

    // ---- PTM video ----

    private static JsonObject videoReply(Store store, String code, String message, String school) {
        JsonObject out = reply(code, message);
        JsonObject video = null;
        for (JsonObject row : rows(store, "ptmVideos", "SchoolId", school)) video = row;
        out.addProperty("IsVideoCatpured", video == null ? "N" : "Y");
        out.addProperty("VideoURL", video == null ? "" : "ptm/" + str(video, "Video"));
        out.addProperty("MinDuration", "5");
        out.addProperty("MaxDuration", "60");
        out.addProperty("MaxSize", "50");
        return out;
    }

    /** The limits of the PTM video and whether the school sent one. */
    private static JsonObject videoDetails(Store store, Request r) {
        String school = schoolOf(store, r);
        if (store.find("schools", "SchoolId", school) == null) return reply("205", "School not found");
        return videoReply(store, "200", "Success", school);
    }

    /** A video file of at most MaxSize MB for a known school replaces the school's earlier one. */
    private static JsonObject videoUpload(Store store, Request r) {
        JsonObject body = data(r);
        String school = text(body, "SchoolId").isEmpty() ? r.plain("SchoolId") : text(body, "SchoolId");
        if (store.find("schools", "SchoolId", school) == null) return reply("205", "School not found");
        byte[] video = r.files.get("file");
        if (video == null || video.length == 0) return videoReply(store, "201", "Please record the video", school);
        if (video.length > 50L * 1024 * 1024) return videoReply(store, "201", "The video is larger than 50 MB", school);
        store.kept("ptmVideos").removeIf(row -> school.equals(str(row, "SchoolId")));
        JsonObject kept = new JsonObject();
        kept.addProperty("SchoolId", school);
        kept.addProperty("Video", text(body, "Video"));
        kept.addProperty("Bytes", video.length);
        store.kept("ptmVideos").add(kept);
        return videoReply(store, "200", "Video uploaded successfully", school);
    }

    // ---- training, posters, Byjus ----

    private static JsonObject keep(Store store, String kind, Request r) {
        JsonObject kept = r.body.deepCopy();
        kept.addProperty("UserId", r.plain("UserId"));
        store.kept(kind).add(kept);
        return kept;
    }

    /** Each training component needs a value or an option. */
    private static JsonObject flnTraining(Store store, Request r) {
        JsonArray data = array(r.body, "SubmissionData");
        // The app sends every question, the optional ones unanswered too; an answer must be there.
        boolean answered = false;
        for (JsonElement d : data) answered |= !text(d, "Value").isEmpty() || !text(d, "OptionID").isEmpty();
        if (!answered) return reply("201", "Please answer the questions");
        keep(store, "flnTraining", r);
        return reply("200", "FLN training data submitted successfully");
    }

    /** Every poster question needs an answer; the posters are then done. */
    private static JsonObject posters(Store store, Request r) {
        JsonArray data = array(r.body, "MisconceptionData");
        if (data.size() == 0) return reply("201", "Please answer the questions");
        for (JsonElement d : data) {
            if (text(d, "Answer").trim().isEmpty()) return reply("201", "Please answer " + text(d, "Question"));
        }
        keep(store, "posters", r);
        JsonObject out = reply("200", "Misconception posters data submitted successfully");
        out.addProperty("MisconceptionPostersStatus", "Y");
        return out;
    }

    private static boolean minutes(String value) {
        return value.matches("[0-9]{1,4}") && Integer.parseInt(value) > 0;
    }

    /** A teacher's tablet: its subscription, barcode and learning minutes. */
    private static JsonObject byjusTeacher(Store store, Request r) {
        if (r.plain("Subscription_ID").isEmpty()) return reply("201", "Please enter Subscription ID");
        if (r.plain("Barcode_Serial_No").isEmpty()) return reply("201", "Please scan Barcode");
        if (!minutes(r.plain("OverAllLearningTimeInMins"))) return reply("201", "Please enter the overall learning time in minutes");
        keep(store, "byjusTeachers", r);
        return reply("200", "Details submitted successfully");
    }

    /** A student of the school: its subscription, level, minutes and each subject's progress (0-100). */
    private static JsonObject byjusProgress(Store store, Request r) {
        JsonObject student = store.find("students", "StudentId", r.plain("StudentId"));
        if (student == null) return reply("201", "Student not found");
        if (r.plain("Subscription_ID").isEmpty()) return reply("201", "Please enter Subscription ID");
        if (!minutes(r.plain("OverAllLearningTimeInMins"))) return reply("201", "Please enter the overall learning time in minutes");
        for (JsonElement p : array(r.body, "PerformanceData")) {
            String percent = text(p, "ProgressInPercentage");
            if (!percent.matches("[0-9]{1,3}") || Integer.parseInt(percent) > 100) return reply("201", "Invalid progress of " + text(p, "SubjectName"));
        }
        keep(store, "byjusProgress", r);
        return reply("200", "Learning progress of " + str(student, "StudentName") + " submitted successfully");
    }
}
