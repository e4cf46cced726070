package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

import static stubserver.areas.Staff.SLASH;
import static stubserver.areas.Staff.employeeId;
import static stubserver.areas.Staff.filter;
import static stubserver.areas.Staff.find;
import static stubserver.areas.Staff.inScope;
import static stubserver.areas.Staff.is;
import static stubserver.areas.Staff.name;
import static stubserver.areas.Staff.number;
import static stubserver.areas.Staff.obj;
import static stubserver.areas.Staff.ok;
import static stubserver.areas.Staff.reply;
import static stubserver.areas.Staff.s;
import static stubserver.areas.Staff.schools;
import static stubserver.areas.Staff.sessionEnded;
import static stubserver.areas.Staff.user;

/**
 * The staff forms' routes: the school's bank accounts ("bankAccounts", the IFSC looked up in the seed, the
 * account number of the bank's length), donations (estimations of donated components, kept as
 * "donations", final once submitted), the teacher information for transfers ("tisData", approved
 * by the officer) with the schools' willingness ("willingness") and the DEO's preferential list,
 * students' plants and their monthly health ("plantHealth", green points by the seed's scale), the
 * vocational trainers' lists, the vendor issue questions and the ELP videos. Forms and lists come
 * from seed-staff.json.
 */
final class StaffForms {
    private static final String LIGHTHOUSE = "LightHouse/LoadData";
    private static final String LIGHTHOUSE_FILES = "LightHouseFileSubmissionWithData/SubmitData";
    private static final String DONATIONS = "SchoolDonations/LoadData";
    private static final String DYNAMIC = "DynamicFetch/LoadData";

    private StaffForms() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.on(DONATIONS, "BankDetails", r -> bankForm(store, r));
        server.on(DONATIONS, "GET BANK DETAILS", r -> ifsc(store, r));
        server.on(LIGHTHOUSE, "BankDetailsSubmission", r -> saveAccount(store, r));
        server.on(LIGHTHOUSE_FILES, "BankDetailsSubmission", r -> saveAccount(store, r));
        server.on(DONATIONS, "FETCH ALL ACCOUNT DETAILS", r -> accounts(store, r));
        server.on("LearningProgress/LoadData", "FETCH ALL ACCOUNT DETAILS", r -> accounts(store, r));
        server.on(LIGHTHOUSE, "DELETE BANK DETAILS", r -> deleteAccount(store, r));
        server.on(DONATIONS, "GETSchoolEstimations", r -> estimations(store, r));
        server.on(DONATIONS, "GET DONATED COMPONENTS", r -> donatedComponents(store, r));
        server.on(DONATIONS, "GetDonationComponents", r -> donationForm(store, r, false));
        server.on(DONATIONS, "GetDonationComponentsSubmittedData", r -> donationForm(store, r, true));
        server.on(DONATIONS, "SUBMIT DONATED COMPONENTS", r -> donate(store, r));
        server.on(DYNAMIC, "Fetch Employees for TIS", r -> tisEmployees(store, r));
        server.on(LIGHTHOUSE, "TIS_data_fetch", r -> tisForm(store, r, false));
        server.on(LIGHTHOUSE, "Fetch Employee Data for TIS Approval", r -> tisForm(store, r, true));
        server.on(LIGHTHOUSE, "GetTeacherNotwillingReasons", r -> tisForm(store, r, false));
        server.on(DYNAMIC, "TIS_Data_Submission", r -> submitTis(store, r, false));
        server.on(DYNAMIC, "SubmitTeacherNotwillingReasons", r -> submitTis(store, r, false));
        server.on(DYNAMIC, "TIS_Approval_Data_Submission", r -> submitTis(store, r, true));
        server.on(DYNAMIC, "GET SCHOOL LIST FOR WILLINGNESS", r -> willingnessSchools(store, r));
        server.on(DYNAMIC, "GET SCHOOl WILLINGNESS TEACHERS", r -> willingnessForm(store, r));
        server.on(DYNAMIC, "SUBMIT SCHOOl WILLINGNESS TEACHERS", r -> submitWillingness(store, r));
        server.on(LIGHTHOUSE, "GetTeachers", r -> preferentialTeachers(store, r));
        server.on(LIGHTHOUSE, "GetTeacherPrefData", r -> preferentialData(store, r));
        server.on(LIGHTHOUSE, "GetMyPlants", r -> myPlants(store, r));
        server.on(LIGHTHOUSE, "GetPlantDetails", r -> plantDetails(store, r));
        server.on(LIGHTHOUSE_FILES, "UploadPlantHealth", r -> plantHealth(store, r));
        server.on(LIGHTHOUSE, "UploadPlantHealth", r -> plantHealth(store, r));
        for (String module : new String[]{"GetVTNames", "GetVCNames", "GetVCNamesResign", "GetVTNamesResign", "GetReportingIssues",
                "GetTextbooksReqIds", "GetTextbooksAckIds"}) {
            server.on(LIGHTHOUSE, module, r -> vtNames(store, r, module));
        }
        server.on(LIGHTHOUSE, "GetVtAttendanceData", r -> vtAttendance(store, r));
        // The SMC member registration shares this module: its requests name a Designation.
        server.on(DYNAMIC, "FetchSmcQuestions", r -> r.str("Designation") != null ? Meetings.memberQuestions(store, r) : vendorQuestions(store, r));
        server.on(LIGHTHOUSE, "ELPClasses", r -> videoClasses(store, r, "ELP"));
        server.on(LIGHTHOUSE, "ELP", r -> video(store, r, "ELP"));
    }

    // ---- answers ------------------------------------------------------------------------------

    /** The submission's answers (SubmissionData, or TeacherData) by question id; a multipart request carries them in its Data part. */
    static Map<String, JsonObject> answers(Request r, String listName) {
        JsonObject body = r.body.has("Data") && !r.body.get("Data").isJsonArray()
                ? JsonParser.parseString(r.str("Data")).getAsJsonObject() : r.body;
        Map<String, JsonObject> out = new LinkedHashMap<>();
        JsonElement list = body.get(listName);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                String id = s(a, "Question_Id").isEmpty() ? s(a, "QuestionId") : s(a, "Question_Id");
                out.put(id, a);
            }
        }
        return out;
    }

    static JsonObject body(Request r) {
        return r.body.has("Data") && !r.body.get("Data").isJsonArray() ? JsonParser.parseString(r.str("Data")).getAsJsonObject() : r.body;
    }

    static String value(Map<String, JsonObject> answers, String id) {
        JsonObject a = answers.get(id);
        if (a == null) return "";
        return s(a, "Value").isEmpty() ? s(a, "OptionId").isEmpty() ? s(a, "optionId") : s(a, "OptionId") : s(a, "Value");
    }

    static String option(Map<String, JsonObject> answers, String id) {
        JsonObject a = answers.get(id);
        if (a == null) return "";
        return !s(a, "OptionId").isEmpty() ? s(a, "OptionId") : !s(a, "optionId").isEmpty() ? s(a, "optionId") : s(a, "Value");
    }

    static JsonObject optionOf(JsonObject form, String questionId, String optionId) {
        for (JsonElement o : form.getAsJsonArray("OptionsList")) {
            JsonObject option = o.getAsJsonObject();
            if (is(option, "Question_Id", questionId) && (is(option, "Option_Id", optionId) || is(option, "Option_Value", optionId))) return option;
        }
        return null;
    }

    /** The form's questions with the given values (question id to value) filled in. */
    static JsonObject formWith(JsonObject form, Map<String, String> values, String valueKey, String idKey) {
        JsonObject out = new JsonObject();
        JsonArray questions = new JsonArray();
        for (JsonElement q : form.getAsJsonArray("QuestionsList")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            String id = s(question, idKey);
            if (values.containsKey(id)) question.addProperty(valueKey, values.get(id));
            questions.add(question);
        }
        out.add("QuestionsList", questions);
        out.add("OptionsList", form.get("OptionsList").deepCopy());
        return out;
    }

    /** A success reply carrying the form's questions (values filled in) and options. */
    static JsonObject formReply(JsonObject form, Map<String, String> values, String idKey) {
        JsonObject filled = formWith(form, values, "Value", idKey);
        JsonObject out = reply("200", "Success");
        out.add("QuestionsList", filled.get("QuestionsList"));
        out.add("OptionsList", filled.get("OptionsList"));
        return out;
    }

    static JsonObject seedForm(Store store, String name) {
        return store.seed.getAsJsonObject(name);
    }

    // ---- bank details -------------------------------------------------------------------------

    private static JsonObject bankForm(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        Map<String, String> values = new LinkedHashMap<>();
        String id = r.plain("Id");
        if (!id.isEmpty()) {
            JsonObject account = find(store.kept("bankAccounts"), a -> is(a, "Id", id) && is(a, "SchoolId", s(user, "SchoolId")));
            if (account == null) return reply("201", "Account details not found");
            values.put("1", s(account, "AccountTypeId"));
            values.put("2", s(account, "AccountHolderName"));
            values.put("3", s(account, "IfscCode"));
            values.put("4", s(account, "BankName"));
            values.put("5", s(account, "BranchName"));
            values.put("6", s(account, "Address"));
            values.put("7", s(account, "AccountNo"));
            values.put("8", s(account, "AccountNo"));
        }
        return formReply(seedForm(store, "bankForm"), values, "Question_Id");
    }

    private static JsonObject ifsc(Store store, Request r) {
        if (user(store, r) == null) return sessionEnded();
        String code = r.plain("IfscCode").trim().toUpperCase();
        JsonObject bank = find(store.seed("ifscCodes"), b -> is(b, "IfscCode", code));
        if (bank == null) return reply("201", "Invalid IFSC code " + code);
        return ok("Success", "GetBankDetails", List.of(obj("BankName", s(bank, "BankName"), "BranchName", s(bank, "BranchName"),
                "Address", s(bank, "Address"), "LengthAccNo", s(bank, "LengthAccNo"), "MaxLengthAccNo", s(bank, "MaxLengthAccNo"))));
    }

    /** Type, holder, a known IFSC, an account number of the bank's length typed twice alike, not already the school's. */
    private static JsonObject saveAccount(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) {
            // The multipart form carries the session in its Data part.
            JsonObject body = body(r);
            String userId = s(body, "UserId"), session = s(body, "SessionId");
            for (JsonObject kept : store.kept("sessions")) {
                if (is(kept, "UserId", userId) && s(kept, "SessionId").equals(session)) user = store.find("users", "UserId", userId);
            }
            if (user == null) return sessionEnded();
        }
        JsonObject body = body(r);
        Map<String, JsonObject> answers = answers(r, "SubmissionData");
        JsonObject form = seedForm(store, "bankForm");
        JsonObject type = optionOf(form, "1", option(answers, "1"));
        if (type == null) return reply("201", "Select the account type");
        String holder = value(answers, "2").trim();
        if (!holder.matches("[A-Za-z .]{3,50}")) return reply("201", "Enter the account holder's name");
        String code = value(answers, "3").trim().toUpperCase();
        JsonObject bank = find(store.seed("ifscCodes"), b -> is(b, "IfscCode", code));
        if (bank == null) return reply("201", "Enter a valid IFSC code");
        String account = value(answers, "7").trim();
        int min = (int) number(s(bank, "LengthAccNo")), max = (int) number(s(bank, "MaxLengthAccNo"));
        if (!account.matches("[0-9]+") || account.length() < min || account.length() > max) {
            return reply("201", "Account number of " + s(bank, "BankName") + " should have " + min + " to " + max + " digits");
        }
        if (!account.equals(value(answers, "8").trim())) return reply("201", "Account numbers do not match");
        String school = s(body, "SchoolId").isEmpty() ? s(user, "SchoolId") : s(body, "SchoolId");
        if (!inScope(store, user, school)) return reply("201", "School not under your jurisdiction");
        String id = s(body, "Id");
        JsonObject same = find(store.kept("bankAccounts"), a -> is(a, "SchoolId", school) && is(a, "AccountNo", account) && !is(a, "Id", id));
        if (same != null) return reply("201", "The account is already added");
        JsonObject row = id.isEmpty() ? null : find(store.kept("bankAccounts"), a -> is(a, "Id", id) && is(a, "SchoolId", school));
        if (!id.isEmpty() && row == null) return reply("201", "Account details not found");
        if (row == null) {
            row = obj("Id", String.valueOf(store.kept("bankAccounts").size() + 1));
            store.kept("bankAccounts").add(row);
        }
        row.addProperty("SchoolId", school);
        row.addProperty("AccountTypeId", s(type, "Option_Id"));
        row.addProperty("AccountType", s(type, "Option_Value"));
        row.addProperty("AccountHolderName", holder);
        row.addProperty("IfscCode", code);
        row.addProperty("BankName", s(bank, "BankName"));
        row.addProperty("BranchName", s(bank, "BranchName"));
        row.addProperty("Address", s(bank, "Address"));
        row.addProperty("AccountNo", account);
        row.addProperty("Passbook", r.files.isEmpty() ? "N" : "Y");
        return reply("200", "Bank details submitted successfully");
    }

    private static JsonObject accounts(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = r.plain("SchoolId").isEmpty() ? s(user, "SchoolId") : r.plain("SchoolId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : filter(store.kept("bankAccounts"), a -> is(a, "SchoolId", school))) {
            JsonObject bank = find(store.seed("ifscCodes"), b -> is(b, "IfscCode", s(a, "IfscCode")));
            rows.add(obj("BankName", s(a, "BankName"), "BranchName", s(a, "BranchName"), "Address", s(a, "Address"),
                    "LengthAccNo", s(bank, "LengthAccNo"), "MaxLengthAccNo", s(bank, "MaxLengthAccNo"), "AccountType", s(a, "AccountType"),
                    "AccountHolderName", s(a, "AccountHolderName"), "IfscCode", s(a, "IfscCode"), "AccountNo", s(a, "AccountNo"),
                    "EditableFlag", "Y", "Id", s(a, "Id")));
        }
        if (rows.isEmpty()) return reply("201", "No bank accounts added yet");
        return ok("Success", "AccountDetails", rows);
    }

    private static JsonObject deleteAccount(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = r.plain("SchoolId").isEmpty() ? s(user, "SchoolId") : r.plain("SchoolId");
        JsonObject row = find(store.kept("bankAccounts"), a -> is(a, "Id", r.plain("Id")) && is(a, "SchoolId", school));
        if (row == null) return reply("201", "Account details not found");
        store.kept("bankAccounts").remove(row);
        return reply("200", "Account details deleted");
    }

    // ---- donations ----------------------------------------------------------------------------

    private static List<JsonObject> donations(Store store, String school, String estimation) {
        return filter(store.kept("donations"), d -> is(d, "SchoolId", school) && is(d, "EstimationId", estimation));
    }

    private static boolean finalised(Store store, String estimation) {
        return find(store.kept("donationEstimations"), e -> is(e, "EstimationId", estimation) && is(e, "Status", "Submitted")) != null;
    }

    private static double amount(JsonObject d) {
        return number(s(d, "Quantity")) * number(s(d, "RatePerUnit"));
    }

    private static JsonObject donationRow(Store store, JsonObject d) {
        JsonObject estimation = find(store.kept("donationEstimations"), e -> is(e, "EstimationId", s(d, "EstimationId")));
        boolean closed = finalised(store, s(d, "EstimationId"));
        return obj("ComponentName", s(d, "ComponentName"), "ComponentId", s(d, "ComponentId"), "SubComponentName", s(d, "SubComponentName"),
                "SubComponentId", s(d, "SubComponentId"), "Quantity", s(d, "Quantity"), "Units", s(d, "Units"), "RatePerUnit", s(d, "RatePerUnit"),
                "Amount", Staff.days(amount(d)), "IsEditable", closed ? "N" : "Y", "IsEditableMsg", closed ? "The estimation is submitted" : "",
                "EstimationId", s(d, "EstimationId"), "Estimation", s(estimation, "Estimation"), "Status", s(estimation, "Status"));
    }

    private static JsonObject estimations(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : filter(store.kept("donationEstimations"), e -> is(e, "SchoolId", s(user, "SchoolId")))) {
            double total = 0;
            for (JsonObject d : donations(store, s(user, "SchoolId"), s(e, "EstimationId"))) total += amount(d);
            rows.add(obj("EstimationId", s(e, "EstimationId"), "Estimation", s(e, "Estimation"), "Status", s(e, "Status"),
                    "Amount", Staff.days(total), "ComponentName", "", "ComponentId", "", "SubComponentName", "", "SubComponentId", "",
                    "Quantity", "", "Units", "", "RatePerUnit", "", "IsEditable", is(e, "Status", "Submitted") ? "N" : "Y", "IsEditableMsg", ""));
        }
        return ok("Success", "DonatedComponents", rows, "IsSubmitted", "Y");
    }

    /** The estimation's components; IsSubmitted "N" once it is finally submitted (the screen then hides submit and add). */
    private static JsonObject donatedComponents(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String estimation = r.plain("EstimationId");
        if (find(store.kept("donationEstimations"), e -> is(e, "EstimationId", estimation) && is(e, "SchoolId", s(user, "SchoolId"))) == null) {
            return reply("201", "Estimation not found");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : donations(store, s(user, "SchoolId"), estimation)) rows.add(donationRow(store, d));
        return ok("Success", "DonatedComponents", rows, "IsSubmitted", finalised(store, estimation) ? "N" : "Y");
    }

    /** Component, its sub-component (dependent options), quantity and rate; units shown from the sub-component. */
    private static JsonObject donationFormSeed(Store store) {
        JsonArray questions = new JsonArray();
        questions.add(obj("Question_Id", "1", "Question_Name", "Component", "Input_Type", "Dropdown", "IS_Mandatory", "Y", "IS_Disabled", "N", "Is_Visible", "Y", "DependentId", "", "Value", ""));
        questions.add(obj("Question_Id", "2", "Question_Name", "Sub component", "Input_Type", "Dropdown", "IS_Mandatory", "Y", "IS_Disabled", "N", "Is_Visible", "Y", "DependentId", "", "Value", ""));
        questions.add(obj("Question_Id", "3", "Question_Name", "Quantity", "Input_Type", "Edit", "IS_Mandatory", "Y", "IS_Disabled", "N", "Is_Visible", "Y", "DependentId", "", "Maximum_Length", "4", "InputAllowedValues", "InputType.NUMBER", "Value", ""));
        questions.add(obj("Question_Id", "4", "Question_Name", "Rate per unit (Rs.)", "Input_Type", "Edit", "IS_Mandatory", "Y", "IS_Disabled", "N", "Is_Visible", "Y", "DependentId", "", "Maximum_Length", "6", "InputAllowedValues", "InputType.NUMBER", "Value", ""));
        JsonArray options = new JsonArray();
        for (JsonObject c : store.seed("donationComponents")) {
            options.add(obj("Question_Id", "1", "Option_Id", s(c, "ComponentId"), "Option_Value", s(c, "ComponentName")));
            for (JsonElement sc : c.getAsJsonArray("SubComponents")) {
                JsonObject sub = sc.getAsJsonObject();
                options.add(obj("Question_Id", "2", "Option_Id", s(sub, "SubComponentId"), "Option_Value", s(sub, "SubComponentName") + " (" + s(sub, "Units") + ")",
                        "DependantQuestionId", "1", "DependantOptionId", s(c, "ComponentId")));
            }
        }
        return obj("QuestionsList", questions, "OptionsList", options);
    }

    private static JsonObject donationForm(Store store, Request r, boolean submitted) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String component = submitted ? r.plain("SelectedComponentId") : r.plain("ComponentId");
        String sub = submitted ? r.plain("SelectedSubComponentId") : r.plain("SubComponentId");
        Map<String, String> values = new LinkedHashMap<>();
        JsonObject kept = find(donations(store, s(user, "SchoolId"), r.plain("EstimationId")),
                d -> is(d, "ComponentId", component) && is(d, "SubComponentId", sub));
        if (kept != null) {
            values.put("1", s(kept, "ComponentId"));
            values.put("2", s(kept, "SubComponentId"));
            values.put("3", s(kept, "Quantity"));
            values.put("4", s(kept, "RatePerUnit"));
        } else if (!component.isEmpty() && !component.equals("null")) {
            values.put("1", component);
            values.put("2", sub);
        }
        return formReply(donationFormSeed(store), values, "Question_Id");
    }

    /**
     * Action Add (a sub-component not yet in the estimation; a new estimation when none is given),
     * Update or Delete (one already there), Final (the estimation, with at least one component,
     * can no longer change). The rate cannot pass the sub-component's maximum.
     */
    private static JsonObject donate(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = s(user, "SchoolId");
        if (school.isEmpty()) return reply("201", "Donations are entered by the school");
        JsonObject body = body(r);
        String action = s(body, "Action");
        String estimation = s(body, "EstimationId");
        if (!estimation.isEmpty() && find(store.kept("donationEstimations"), e -> is(e, "EstimationId", estimation) && is(e, "SchoolId", school)) == null) {
            return reply("201", "Estimation not found");
        }
        if (!estimation.isEmpty() && finalised(store, estimation)) return reply("201", "The estimation is already submitted");
        if (action.equalsIgnoreCase("Final")) {
            if (estimation.isEmpty() || donations(store, school, estimation).isEmpty()) return reply("201", "Add at least one component before submitting");
            find(store.kept("donationEstimations"), e -> is(e, "EstimationId", estimation)).addProperty("Status", "Submitted");
            JsonObject out = reply("200", "Donation details submitted successfully");
            out.addProperty("EstimationId", estimation);
            return out;
        }
        Map<String, JsonObject> answers = answers(r, "SubmissionData");
        String componentId = option(answers, "1"), subId = option(answers, "2");
        JsonObject component = find(store.seed("donationComponents"), c -> is(c, "ComponentId", componentId));
        if (component == null) return reply("201", "Select the component");
        JsonObject subComponent = null;
        for (JsonElement e : component.getAsJsonArray("SubComponents")) {
            if (is(e.getAsJsonObject(), "SubComponentId", subId)) subComponent = e.getAsJsonObject();
        }
        if (subComponent == null) return reply("201", "Select the sub component");
        JsonObject existing = estimation.isEmpty() ? null
                : find(donations(store, school, estimation), d -> is(d, "ComponentId", componentId) && is(d, "SubComponentId", subId));
        if (action.equalsIgnoreCase("Delete")) {
            if (existing == null) return reply("201", "The component is not in the estimation");
            store.kept("donations").remove(existing);
            boolean empty = donations(store, school, estimation).isEmpty();
            if (empty) store.kept("donationEstimations").removeIf(e -> is(e, "EstimationId", estimation));
            JsonObject out = reply("200", "Component deleted");
            out.addProperty("EstimationId", empty ? "" : estimation);
            return out;
        }
        double quantity = number(value(answers, "3")), rate = number(value(answers, "4"));
        if (Double.isNaN(quantity) || quantity <= 0 || quantity != Math.rint(quantity)) return reply("201", "Enter the quantity");
        if (Double.isNaN(rate) || rate <= 0) return reply("201", "Enter the rate per unit");
        if (rate > number(s(subComponent, "MaxRate"))) return reply("201", "Rate per unit of " + s(subComponent, "SubComponentName") + " cannot exceed Rs." + s(subComponent, "MaxRate"));
        if (action.equalsIgnoreCase("Add") && existing != null) return reply("201", s(subComponent, "SubComponentName") + " is already added; update it instead");
        if (action.equalsIgnoreCase("Update") && existing == null) return reply("201", "The component is not in the estimation");
        if (!action.equalsIgnoreCase("Add") && !action.equalsIgnoreCase("Update")) return reply("201", "Invalid action");
        String id = estimation;
        if (id.isEmpty()) {
            id = "EST" + (store.kept("donationEstimations").size() + 101);
            long count = filter(store.kept("donationEstimations"), e -> is(e, "SchoolId", school)).size() + 1;
            store.kept("donationEstimations").add(obj("EstimationId", id, "SchoolId", school, "Status", "Draft",
                    "Estimation", "Estimation " + count + " (" + LocalDate.now().format(SLASH) + ")"));
        }
        JsonObject row = existing != null ? existing : new JsonObject();
        if (existing == null) store.kept("donations").add(row);
        row.addProperty("SchoolId", school);
        row.addProperty("EstimationId", id);
        row.addProperty("ComponentId", componentId);
        row.addProperty("ComponentName", s(component, "ComponentName"));
        row.addProperty("SubComponentId", subId);
        row.addProperty("SubComponentName", s(subComponent, "SubComponentName"));
        row.addProperty("Units", s(subComponent, "Units"));
        row.addProperty("Quantity", Staff.days(quantity));
        row.addProperty("RatePerUnit", Staff.days(rate));
        JsonObject out = reply("200", existing == null ? "Component added" : "Component updated");
        out.addProperty("EstimationId", id);
        return out;
    }

    // ---- TIS ----------------------------------------------------------------------------------

    private static String tisStatus(Store store, String userId) {
        JsonObject kept = find(store.kept("tisData"), t -> is(t, "UserId", userId));
        return kept == null ? "N" : s(kept, "Status");
    }

    /** The teachers of the officer's schools with their TIS status: N not submitted, P waiting, Y approved (kept as A). */
    private static JsonObject tisEmployees(Store store, Request r) {
        JsonObject officer = user(store, r);
        if (officer == null) return sessionEnded();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.seed("users")) {
            if (s(u, "SchoolId").isEmpty() || is(u, "UserId", s(officer, "UserId")) || !inScope(store, officer, s(u, "SchoolId"))) continue;
            JsonObject school = store.find("schools", "SchoolId", s(u, "SchoolId"));
            rows.add(obj("UserId", s(u, "UserId"), "UserName", name(u), "OfficeName", s(school, "SchoolName"), "isApproved", tisStatus(store, s(u, "UserId")).replace("A", "Y")));
        }
        if (rows.isEmpty()) return reply("201", "No employees under your jurisdiction");
        return ok("Success", "TisEmployeeData", rows);
    }

    private static JsonObject tisForm(Store store, Request r, boolean approval) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject owner = user;
        if (approval) {
            owner = store.find("users", "UserId", r.plain("EmployeeId"));
            if (owner == null || !inScope(store, user, s(owner, "SchoolId")) || is(owner, "UserId", s(user, "UserId"))) return reply("201", "Employee not found");
        }
        String ownerId = s(owner, "UserId");
        JsonObject kept = find(store.kept("tisData"), t -> is(t, "UserId", ownerId));
        Map<String, String> values = new LinkedHashMap<>();
        if (kept != null) for (Map.Entry<String, JsonElement> e : kept.getAsJsonObject("Answers").entrySet()) values.put(e.getKey(), e.getValue().getAsString());
        JsonObject out = formReply(seedForm(store, "tisForm"), values, "Question_Id");
        // The teacher may submit until approved; the officer approves what is waiting.
        String status = kept == null ? "N" : s(kept, "Status");
        out.addProperty("isSubmitFlag", approval ? (status.equals("P") ? "Y" : "N") : (status.equals("A") ? "N" : "Y"));
        return out;
    }

    private static JsonObject submitTis(Store store, Request r, boolean approval) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject form = seedForm(store, "tisForm");
        if (approval) {
            JsonObject owner = store.find("users", "UserId", r.plain("EmployeeId"));
            if (owner == null || !inScope(store, user, s(owner, "SchoolId")) || is(owner, "UserId", s(user, "UserId"))
                    || !Staff.SANCTIONING.contains(s(user, "RoleId"))) return reply("201", "You cannot approve this employee");
            JsonObject kept = find(store.kept("tisData"), t -> is(t, "UserId", s(owner, "UserId")));
            if (kept == null || !is(kept, "Status", "P")) return reply("201", "No information waiting for approval");
            kept.addProperty("Status", "A");
            kept.addProperty("ApprovedBy", s(user, "UserId"));
            return reply("200", "Teacher information approved");
        }
        if (s(user, "SchoolId").isEmpty()) return reply("201", "Teacher information is entered by school staff");
        JsonObject existing = find(store.kept("tisData"), t -> is(t, "UserId", s(user, "UserId")));
        if (existing != null && is(existing, "Status", "A")) return reply("201", "Your information is already approved");
        Map<String, JsonObject> answers = answers(r, "TeacherData");
        JsonObject values = new JsonObject();
        for (JsonElement q : form.getAsJsonArray("QuestionsList")) {
            JsonObject question = q.getAsJsonObject();
            String id = s(question, "Question_Id");
            String given = option(answers, id);
            String dependent = s(question, "DependentId");
            boolean visible = !dependent.contains("-") || option(answers, dependent.split("-")[0]).equals(dependent.split("-")[1]);
            if (!visible) continue;
            boolean hasOptions = false;
            for (JsonElement o : form.getAsJsonArray("OptionsList")) hasOptions |= is(o.getAsJsonObject(), "Question_Id", id);
            if (given.isEmpty() && !hasOptions) given = value(answers, id);
            if (given.isEmpty()) {
                if (is(question, "IS_Mandatory", "Y")) return reply("201", "Please answer " + s(question, "Question_Name"));
                continue;
            }
            if (hasOptions && optionOf(form, id, given) == null) return reply("201", "Invalid answer for " + s(question, "Question_Name"));
            values.addProperty(id, given);
        }
        store.kept("tisData").removeIf(t -> is(t, "UserId", s(user, "UserId")));
        JsonObject kept = obj("UserId", s(user, "UserId"), "SchoolId", s(user, "SchoolId"), "Status", "P");
        kept.add("Answers", values);
        store.kept("tisData").add(kept);
        return reply("200", "Teacher information submitted for approval");
    }

    private static JsonObject willingnessSchools(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject own = store.find("schools", "SchoolId", s(user, "SchoolId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject open : store.seed("schoolsForWillingness")) {
            JsonObject school = store.find("schools", "SchoolId", s(open, "SchoolId"));
            if (school == null || is(school, "SchoolId", s(user, "SchoolId")) || (own != null && !is(school, "DistrictCode", s(own, "DistrictCode")))) continue;
            // the surplus posts of the school (seed) and the teachers willing to work there so far
            long willing = store.kept("willingness").stream().filter(w -> is(w, "SchoolId", s(school, "SchoolId"))
                    && s(w.getAsJsonObject("Answers"), "1").matches("1|(?i)yes")).count();
            rows.add(obj("SchoolId", s(school, "SchoolId"), "SchoolName", s(school, "SchoolName"), "Surplus", s(open, "Surplus"),
                    "Willingness", String.valueOf(willing), "Flag", "Y"));
        }
        if (rows.isEmpty()) return reply("204", "No schools open for willingness");
        return ok("Success", "SchoolList", rows);
    }

    private static JsonObject willingnessForm(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = r.plain("SchoolId");
        if (store.find("schools", "SchoolId", school) == null) return reply("201", "School not found");
        JsonObject kept = find(store.kept("willingness"), w -> is(w, "UserId", s(user, "UserId")) && is(w, "SchoolId", school));
        Map<String, String> values = new LinkedHashMap<>();
        if (kept != null) for (Map.Entry<String, JsonElement> e : kept.getAsJsonObject("Answers").entrySet()) values.put(e.getKey(), e.getValue().getAsString());
        return formReply(seedForm(store, "willingnessForm"), values, "Question_Id");
    }

    /** Willing Yes/No, and an order of preference 1-10 not already given to another school. */
    private static JsonObject submitWillingness(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = r.plain("SchoolId");
        if (store.find("schools", "SchoolId", school) == null) return reply("201", "School not found");
        Map<String, JsonObject> answers = answers(r, "SubmitDynamicQuestionList");
        String willing = value(answers, "1");
        if (!willing.equals("1") && !willing.equals("2") && !willing.equalsIgnoreCase("Yes") && !willing.equalsIgnoreCase("No")) {
            return reply("201", "Select whether you are willing to work in the school");
        }
        double order = number(value(answers, "2"));
        if (Double.isNaN(order) || order < 1 || order > 10 || order != Math.rint(order)) return reply("201", "Order of preference should be between 1 and 10");
        String orderText = String.valueOf((int) order);
        JsonObject clash = find(store.kept("willingness"), w -> is(w, "UserId", s(user, "UserId")) && !is(w, "SchoolId", school)
                && s(w.getAsJsonObject("Answers"), "2").equals(orderText));
        if (clash != null) return reply("201", "Preference " + orderText + " is already given to school " + s(clash, "SchoolId"));
        store.kept("willingness").removeIf(w -> is(w, "UserId", s(user, "UserId")) && is(w, "SchoolId", school));
        JsonObject kept = obj("UserId", s(user, "UserId"), "SchoolId", school);
        kept.add("Answers", obj("1", willing, "2", orderText));
        store.kept("willingness").add(kept);
        return reply("200", "Willingness submitted successfully");
    }

    /** Teachers of the officer's schools whose TIS claims a preferential category; status Y once approved. */
    private static JsonObject preferentialTeachers(Store store, Request r) {
        JsonObject officer = user(store, r);
        if (officer == null) return sessionEnded();
        JsonObject form = seedForm(store, "tisForm");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.kept("tisData")) {
            String category = s(t.getAsJsonObject("Answers"), "4");
            if (category.isEmpty() || category.equals("0") || !inScope(store, officer, s(t, "SchoolId"))) continue;
            JsonObject u = store.find("users", "UserId", s(t, "UserId"));
            JsonObject option = optionOf(form, "4", category);
            rows.add(obj("itemId", employeeId(u), "itemName", name(u) + " - " + s(option, "Option_Value"), "status", is(t, "Status", "A") ? "Y" : "N"));
        }
        return ok("Success", "GetPrefDetailsForDEO", rows);
    }

    /** A preferential list row's detail: the teacher's information as kept, for the officer to read (no submit). */
    private static JsonObject preferentialData(Store store, Request r) {
        JsonObject officer = user(store, r);
        if (officer == null) return sessionEnded();
        JsonObject teacher = Staff.userOfEmployee(store, r.plain("TeacherId"));
        JsonObject kept = teacher == null ? null : find(store.kept("tisData"), t -> is(t, "UserId", s(teacher, "UserId")));
        String category = kept == null ? "" : s(kept.getAsJsonObject("Answers"), "4");
        if (category.isEmpty() || category.equals("0") || !inScope(store, officer, s(kept, "SchoolId"))) return reply("201", "No preferential data for this teacher");
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : kept.getAsJsonObject("Answers").entrySet()) values.put(e.getKey(), e.getValue().getAsString());
        JsonObject out = formReply(seedForm(store, "tisForm"), values, "Question_Id");
        out.addProperty("isSubmitFlag", "N");
        return out;
    }

    // ---- plants -------------------------------------------------------------------------------

    private static JsonObject student(Store store, JsonObject user, String id) {
        JsonObject child = store.find("students", "StudentId", id);
        return child != null && inScope(store, user, s(child, "SchoolId")) ? child : null;
    }

    private static List<JsonObject> plantsOf(Store store, String childId) {
        return filter(store.seed("plants"), p -> is(p, "ChildId", childId));
    }

    private static JsonObject myPlants(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject child = student(store, user, r.plain("StudentId"));
        if (child == null) return reply("201", "Student not found");
        String month = LocalDate.now().getMonthValue() + "-" + LocalDate.now().getYear();
        List<JsonObject> plants = new ArrayList<>();
        for (JsonObject p : plantsOf(store, s(child, "StudentId"))) {
            boolean done = find(store.kept("plantHealth"), h -> is(h, "PlantId", s(p, "PlantId")) && is(h, "Month", month)) != null;
            JsonObject row = p.deepCopy();
            row.addProperty("Distance", 0);
            row.addProperty("isSubmitFlag", done ? "Y" : "N");
            plants.add(row);
        }
        if (plants.isEmpty()) return reply("201", "No plants registered for " + s(child, "StudentName"));
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject h : filter(store.kept("plantHealth"), h -> is(h, "ChildId", s(child, "StudentId")))) {
            points.add(obj("ChildId", s(h, "ChildId"), "PlantId", s(h, "PlantId"), "Month", s(h, "Month"), "PlantHealth", s(h, "PlantHealth"),
                    "GreenPoints", s(h, "GreenPoints"), "TeacherName", s(h, "TeacherName")));
        }
        return ok("Success", "PlantsList", plants, "GreenPoints", points, "RubricksPoints", store.seed("plantRubrics"),
                "PlantHealth", store.seed("plantHealth"));
    }

    private static JsonObject plantDetails(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject child = student(store, user, r.plain("StudentId"));
        if (child == null) return reply("201", "Student not found");
        JsonObject school = store.find("schools", "SchoolId", s(child, "SchoolId"));
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> plants = plantsOf(store, s(child, "StudentId"));
        for (JsonObject p : plants) {
            rows.add(obj("ChildId", s(child, "StudentId"), "StudentName", s(child, "StudentName"), "PlantId", s(p, "PlantId"),
                    "PlantType", s(p, "PlantType"), "Status", "Active", "Flag", plants.size() < 3 ? "Y" : "N", "PenId", s(child, "ApaarId"),
                    "Class", (int) number(s(child, "ClassId")), "SchoolName", s(school, "SchoolName"),
                    "Address", s(school, "MandalName") + ", " + s(school, "DistrictName"), "QRCodeUrl", s(p, "PlantId")));
        }
        if (rows.isEmpty()) return reply("201", "No plants registered for " + s(child, "StudentName"));
        return ok("Success", "Data", rows);
    }

    /** This month's health of one of the student's plants (once a month); green points by the seed's scale. */
    private static JsonObject plantHealth(Store store, Request r) {
        JsonObject body = body(r);
        JsonObject user = null;
        for (JsonObject kept : store.kept("sessions")) {
            if (is(kept, "UserId", s(body, "UserId")) && s(kept, "SessionId").equals(s(body, "SessionId"))) user = store.find("users", "UserId", s(body, "UserId"));
        }
        if (user == null) user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject child = student(store, user, s(body, "StudentId"));
        if (child == null) return reply("201", "Student not found");
        JsonObject plant = find(plantsOf(store, s(child, "StudentId")), p -> is(p, "PlantId", s(body, "PlantId")));
        if (plant == null) return reply("201", "The plant is not the student's");
        // The health chosen travels as its green points (the seed's scale).
        JsonObject scale = find(store.seed("plantHealth"), h -> s(h, "GreenPoints").equals(s(body, "GreenPoints")));
        if (scale == null) return reply("201", "Please select plant health");
        if (r.files.isEmpty()) return reply("201", "Please capture selfie with plant");
        String month = LocalDate.now().getMonthValue() + "-" + LocalDate.now().getYear();
        if (find(store.kept("plantHealth"), h -> is(h, "PlantId", s(plant, "PlantId")) && is(h, "Month", month)) != null) {
            return reply("201", "This month's health of " + s(plant, "PlantId") + " is already uploaded");
        }
        store.kept("plantHealth").add(obj("ChildId", s(child, "StudentId"), "PlantId", s(plant, "PlantId"), "Month", month,
                "PlantHealth", s(scale, "PlantHealth"), "GreenPoints", s(scale, "GreenPoints"), "TeacherName", name(user)));
        return reply("200", s(scale, "GreenPoints") + " green points earned for " + s(plant, "PlantType"));
    }

    // ---- vocational trainers, vendor questions, videos ----------------------------------------

    private static JsonObject vtNames(Store store, Request r, String module) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = schools(store, user);
        for (JsonObject v : filter(store.seed("vtNames"), v -> is(v, "Module", module))) {
            boolean visible = s(v, "MandalCode").isEmpty() || mine.stream().anyMatch(x -> is(x, "MandalCode", s(v, "MandalCode")));
            if (visible) rows.add(obj("itemId", s(v, "itemId"), "itemName", s(v, "itemName"), "status", s(v, "status")));
        }
        return ok("Success", "NamesData", rows);
    }

    private static JsonObject vtAttendance(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : filter(store.seed("vtAttendance"), a -> is(a, "MandalId", r.plain("MandalId")) && is(a, "MonthYearId", r.plain("MonthYearId")))) {
            JsonArray fields = new JsonArray();
            for (String key : new String[]{"Name", "School", "DaysPresent", "DaysAbsent"}) fields.add(obj("Name", key, "Value", s(a, key)));
            rows.add(obj("Fields", fields));
        }
        if (rows.isEmpty()) return reply("201", "No attendance data for the month");
        return ok("Success", "Data", rows);
    }

    private static JsonObject vendorQuestions(Store store, Request r) {
        if (user(store, r) == null) return sessionEnded();
        if (r.plain("IssueId").isEmpty()) return reply("201", "Select the issue");
        return formReply(seedForm(store, "vendorQuestions"), Map.of(), "Question_Id");
    }

    private static JsonObject videoClasses(Store store, Request r, String module) {
        if (user(store, r) == null) return sessionEnded();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : filter(store.seed("videos"), v -> is(v, "Module", module))) {
            rows.add(obj("itemId", s(v, "ClassId"), "itemName", s(v, "ClassName"), "status", ""));
        }
        return ok("Success", "NamesData", rows);
    }

    private static JsonObject video(Store store, Request r, String module) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject v = find(store.seed("videos"), x -> is(x, "Module", module) && is(x, "ClassId", r.plain("ClassId")));
        if (v == null) return reply("201", "No video for the class");
        JsonObject watched = find(store.kept("videoProgress"), w -> is(w, "UserId", s(user, "UserId")) && is(w, "VideoId", s(v, "VideoId")));
        JsonObject out = reply("200", "Success");
        out.addProperty("VideoId", s(v, "VideoId"));
        out.addProperty("VideoURL", s(v, "VideoURL"));
        out.addProperty("PdfURL", s(v, "PdfURL"));
        out.addProperty("VideoProgress", watched == null ? "0" : s(watched, "Progress"));
        out.addProperty("IsSubmitted", watched == null ? "N" : s(watched, "Submitted"));
        return out;
    }
}
