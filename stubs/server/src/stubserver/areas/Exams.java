package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The stand-in server's routes for the student portal's exams and marks (computed from the
 * marks in seed-exams.json: percentages, grades, class highest), and sports registration (age
 * categories, a game's classes and students, the registrations kept). A request the app's checks
 * would refuse gets a non-200 code with the reason.
 */
public final class Exams {
    private static final String ACADEMIC = "AcademicMonitoring/Academic";
    private static final String DATA = "DataFetch/LoadData";

    private Exams() {
    }

    public static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-exams.json");
        marksEntry(server, store);
        enrolment(server, store);
        rte(server, store);
        onlineExams(server, store);
        career(server, store);
        omrResults(server, store);
        // A student's mobile number (and whether the family has a smart phone), and the student's OMR sheet number:
        // checked, kept, and sent back in the school's attendance data (Dashboards) from then on.
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetails", "STUDENT MOBILE NUMBER SUBMISSION", r -> {
            JsonObject student = student(store, r.plain("StudentId"));
            if (student == null || !is(student, "SchoolId", schoolOf(store, r))) return result("201", "No such student in the school");
            if (is(contact(store, student), "IsMobileNoEditable", "N")) return result("201", "The mobile number of this student can't be changed");
            String mobile = r.plain("MobileNumber");
            if (!mobile.isEmpty() && !mobile.matches("[6-9][0-9]{9}")) return result("201", "Please enter valid mobile number");
            if (!mobile.isEmpty() && r.plain("IsSmartPhone").isEmpty()) return result("201", "Please select if Smart Phone is available or not");
            JsonObject kept = keptContact(store, s(student, "StudentId"));
            kept.addProperty("MobileNo", mobile);
            kept.addProperty("IsSmartPhone", r.plain("IsSmartPhone"));
            JsonObject now = contact(store, student);
            JsonObject out = result("200", "Mobile number of " + s(student, "StudentName") + " submitted successfully");
            for (String[] f : new String[][]{{"MobileNo", "MobileNo"}, {"isSmartPhone", "IsSmartPhone"}, {"IsMobileNoEditable", "IsMobileNoEditable"},
                    {"TAB_QR_CODE", "TAB_SCANNER_FLAG"}, {"TAB_SERIAL_NUMBER", "TAB_SERIAL_NO"}, {"QR_FLAG", "QR_FLAG"}}) out.addProperty(f[0], s(now, f[1]));
            return out;
        });
        server.on("LightHouse/LoadData", "Submit Student OMR Number", r -> {
            JsonObject student = student(store, r.plain("StudentID"));
            if (student == null || !is(student, "SchoolId", schoolOf(store, r))) return result("201", "No such student in the school");
            if (!is(contact(store, student), "OMR_IS_EDITABLE", "Y")) return result("201", "The OMR number of this student can't be changed");
            if (r.plain("OMRNo").isEmpty()) return result("201", "Please capture the Barcode");
            keptContact(store, s(student, "StudentId")).addProperty("OMR_NO", r.plain("OMRNo"));
            JsonObject out = result("200", "OMR number of " + s(student, "StudentName") + " submitted successfully");
            out.addProperty("OMRNo", r.plain("OMRNo"));
            out.addProperty("OMRIsEditable", s(contact(store, student), "OMR_IS_EDITABLE"));
            return out;
        });
        // Adding a student: the form (the school's class sections to choose), the Aadhaar looked up in the
        // registry (a child already at a school is refused), and the new student kept.
        server.on("LightHouse/LoadData", "AddStudent", r -> addStudentForm(store, r, null));
        server.on("LearningProgress/LoadData", "AddStudent", r -> {
            String aadhaar = r.plain("AadharNo");
            JsonObject enrolled = find(store.kept("addedStudents"), k -> is(k, "AadharNo", aadhaar));
            if (enrolled != null) return result("201", "A student with this Aadhaar is already at " + s(enrolled, "SchoolName"));
            JsonObject person = find(store.seed("aadhaarRegistry"), a -> is(a, "AadharNo", aadhaar));
            if (person == null) return result("201", "No details found for this Aadhaar");
            return addStudentForm(store, r, person);
        });
        server.on("LearningProgress/LoadData", "AddedStudentSubmission", r -> {
            List<JsonObject> answers = r.body.has("Data") ? list(r.body.getAsJsonArray("Data")) : new ArrayList<>();
            java.util.function.Function<String, String> answer = id -> s(find(answers, a -> is(a, "Question_Id", id)), "Value");
            JsonObject person = find(store.seed("aadhaarRegistry"), a -> is(a, "AadharNo", answer.apply("1")));
            if (person == null) return result("201", "Please search the student's Aadhaar");
            if (find(store.kept("addedStudents"), k -> is(k, "AadharNo", s(person, "AadharNo"))) != null) return result("201", "The student is already added");
            String school = schoolOf(store, r);
            JsonObject section = find(store.seed("classes"), c -> is(c, "SchoolId", school) && (s(c, "ClassId") + "_" + s(c, "SectionId")).equals(answer.apply("4")));
            if (section == null) return result("201", "Please select the class and section");
            JsonObject kept = obj("AadharNo", s(person, "AadharNo"), "StudentName", s(person, "Name"), "SchoolId", school,
                    "SchoolName", s(find(store.seed("schools"), x -> is(x, "SchoolId", school)), "SchoolName"), "ClassId", s(section, "ClassId"),
                    "SectionId", s(section, "SectionId"), "UserId", r.plain("UserId"));
            store.kept("addedStudents").add(kept);
            return result("200", s(person, "Name") + " added to " + s(section, "ClassName") + " " + s(section, "SectionName"));
        });
        // The school's bus details: the form, with the answers kept last time, and the answers checked and kept.
        server.on("LightHouse/LoadData", "GetBusesDetail", r -> {
            JsonObject kept = find(store.kept("busDetails"), k -> is(k, "SchoolId", schoolOf(store, r)));
            JsonArray questions = new JsonArray();
            for (JsonObject q : store.seed("busQuestions")) {
                JsonObject row = q.deepCopy();
                JsonObject answer = kept == null ? null : find(list(kept.getAsJsonArray("Data")), a -> is(a, "Question_Id", s(q, "Question_Id")));
                row.addProperty("Value", s(answer, "Value"));
                questions.add(row);
            }
            JsonObject out = result("200", "Success");
            out.add("QuestionsList", questions);
            out.add("OptionsList", map(store.seed("busOptions"), "Question_Id", "Option_Id", "Option_Value"));
            return out;
        });
        server.on("LearningProgress/LoadData", "SubmitBusDetails", r -> {
            List<JsonObject> answers = r.body.has("Data") ? list(r.body.getAsJsonArray("Data")) : new ArrayList<>();
            JsonObject own = find(answers, a -> is(a, "Question_Id", "1"));
            if (own == null || find(store.seed("busOptions"), o -> is(o, "Question_Id", "1") && is(o, "Option_Id", s(own, "Value"))) == null) {
                return result("201", "Please answer whether the school has its own buses");
            }
            if (is(own, "Value", "1")) {
                if (number(s(find(answers, a -> is(a, "Question_Id", "2")), "Value")) <= 0) return result("201", "Please enter the number of buses");
                if (!s(find(answers, a -> is(a, "Question_Id", "3")), "Value").matches("[6-9][0-9]{9}")) return result("201", "Please enter a valid mobile number of the driver");
            }
            store.kept("busDetails").removeIf(k -> is(k, "SchoolId", schoolOf(store, r)));
            JsonObject kept = obj("SchoolId", schoolOf(store, r), "UserId", r.plain("UserId"));
            kept.add("Data", r.body.get("Data"));
            store.kept("busDetails").add(kept);
            return result("200", "Bus details submitted successfully");
        });
        // A student's SSC (class 10) results: the subjects' marks, each passed at 35, the grand total and the result.
        server.on(DATA, "SSC Marks", r -> {
            JsonObject st = find(store.seed("students"), t -> is(t, "ApaarId", r.plain("UserId")) || is(t, "StudentId", r.plain("UserId")));
            JsonObject ssc = st == null ? null : find(store.seed("sscResults"), x -> is(x, "StudentId", s(st, "StudentId")));
            if (ssc == null) return result("201", "SSC results are not available for " + (st == null ? r.plain("UserId") : s(st, "StudentName")));
            JsonArray marks = new JsonArray();
            int total = 0;
            boolean passed = true;
            for (JsonObject mark : list(ssc.getAsJsonArray("Marks"))) {
                boolean pass = number(s(mark, "Marks")) >= 35;
                passed &= pass;
                total += number(s(mark, "Marks"));
                marks.add(obj("Subject", s(mark, "Subject"), "Marks", s(mark, "Marks"), "Result", pass ? "P" : "F", "Flag", pass ? "Y" : "N"));
            }
            JsonObject out = result("200", "Success");
            out.addProperty("NAME", s(st, "StudentName"));
            out.addProperty("PenID", s(st, "ApaarId"));
            out.addProperty("RoolNumber", s(ssc, "RollNumber"));
            out.addProperty("FatherName", s(ssc, "FatherName"));
            out.addProperty("PH", s(ssc, "Phone"));
            out.addProperty("GrandTotal", String.valueOf(total));
            out.addProperty("RESULT", passed ? "PASS" : "FAIL");
            out.addProperty("Note", "Marks of the March examinations");
            out.addProperty("CareerGuidanceLink", "");
            out.add("Marks", marks);
            return out;
        });
        // The plants of the user's area's students, each waiting for the teacher's approval of its care.
        server.on("LightHouse/LoadData", "GetStudentsApproval", r -> {
            JsonObject user = find(store.seed("users"), u -> is(u, "UserId", r.plain("UserId")));
            if (user == null) return result("205", "Invalid user");
            JsonArray out = new JsonArray();
            for (JsonObject plant : store.seed("plants")) {
                JsonObject st = student(store, s(plant, "ChildId"));
                JsonObject school = find(store.seed("schools"), x -> is(x, "SchoolId", s(st, "SchoolId")));
                if (school == null || !inArea(user, school)) continue;
                out.add(obj("ChildId", s(st, "StudentId"), "StudentName", s(st, "StudentName"), "PlantId", s(plant, "PlantId"), "PlantType", s(plant, "PlantType")));
            }
            JsonObject reply = result(out.isEmpty() ? "201" : "200", out.isEmpty() ? "No plants pending approval" : "Success");
            reply.add("PendingData", out);
            return reply;
        });

        // Student portal: the child's profile form (name, date of birth and class from the seed, the mother tongue asked).
        server.on("LightHouse/LoadData", "GetStudentBasicDetails", r -> {
            JsonObject st = student(store, child(r));
            if (st == null) return result("201", "No student found");
            String[][] questions = {{"1", "Student name", "Edit", "Y", s(st, "StudentName")}, {"2", "Date of birth", "Edit", "Y", s(st, "DOB")},
                    {"3", "Class", "Edit", "Y", s(st, "ClassId")}, {"4", "Mother tongue", "Dropdown", "N", ""}};
            JsonArray rows = new JsonArray();
            for (String[] q : questions) {
                rows.add(obj("Question_Id", q[0], "Question_Name", q[1], "Input_Type", q[2], "IS_Mandatory", "Y", "IS_Disabled", q[3],
                        "Is_Visible", "Y", "DependentId", "", "Value", q[4]));
            }
            JsonArray options = new JsonArray();
            String[] tongues = {"Telugu", "Urdu", "Hindi", "English"};
            for (int i = 0; i < tongues.length; i++) options.add(obj("Question_Id", "4", "Option_Id", String.valueOf(i + 1), "Option_Value", tongues[i]));
            JsonObject out = result("200", "Success");
            out.add("QuestionsList", rows);
            out.add("OptionsList", options);
            return out;
        });

        // Student portal: a child's exams, one exam's marks, the years and exams to compare.
        server.on(DATA, "GetExamsData", r -> {
            JsonObject student = student(store, child(r));
            if (student == null) return result("201", "No student found");
            JsonArray out = new JsonArray();
            for (JsonObject exam : filter(store.seed("examList"), e -> is(e, "SchoolId", s(student, "SchoolId")))) {
                List<JsonObject> marks = marks(store, s(student, "StudentId"), s(exam, "ExamID"));
                double[] sum = totals(store, marks);
                out.add(obj("ExamID", s(exam, "ExamID"), "ExamName", s(exam, "ExamName"),
                        "Percentage", marks.isEmpty() ? "0" : percent(sum[0], sum[1]),
                        "IsCompleted", marks.isEmpty() ? "N" : "Y", "IsAttended", marks.isEmpty() ? "N" : "Y"));
            }
            return ok("AssessmentList", out);
        });
        server.on(DATA, "GetStudentMarks", r -> {
            JsonObject student = student(store, child(r));
            JsonObject exam = find(store.seed("examList"), e -> is(e, "ExamID", r.plain("ExamID")));
            if (student == null || exam == null) return result("201", "No marks found for this exam");
            List<JsonObject> marks = marks(store, s(student, "StudentId"), s(exam, "ExamID"));
            if (marks.isEmpty()) return result("201", "No marks found for this exam");
            JsonArray subjects = new JsonArray(), subjectWise = new JsonArray();
            for (JsonObject mark : marks) {
                JsonObject subject = find(store.seed("examSubjects"), x -> is(x, "SubjectId", s(mark, "SubjectId")));
                int highest = 0;
                for (JsonObject other : filter(allMarks(store), m -> is(m, "ExamID", s(exam, "ExamID")) && is(m, "SubjectId", s(mark, "SubjectId")))) {
                    highest = Math.max(highest, number(s(other, "Marks")));
                }
                subjects.add(obj("SubjectId", s(subject, "SubjectId"), "SubjectName", s(subject, "SubjectName"), "Marks", s(mark, "Marks"),
                        "Grade", grade(number(s(mark, "Marks")) * 100.0 / number(s(subject, "TotalMarks"))), "HighestMarks", String.valueOf(highest),
                        "TotalMarks", s(subject, "TotalMarks"), "IsAttended", "Y"));
                // The subject's percentage in every exam of the child, for the chart.
                for (JsonObject any : filter(allMarks(store), m -> is(m, "StudentId", s(student, "StudentId")) && is(m, "SubjectId", s(mark, "SubjectId")))) {
                    JsonObject anyExam = find(store.seed("examList"), e -> is(e, "ExamID", s(any, "ExamID")));
                    subjectWise.add(obj("ExamID", s(any, "ExamID"), "ExamName", s(anyExam, "ExamName"), "SubjectId", s(any, "SubjectId"),
                            "Percentage", percent(number(s(any, "Marks")), number(s(subject, "TotalMarks")))));
                }
            }
            double[] sum = totals(store, marks);
            JsonObject out = result("200", "Success");
            out.addProperty("ExamName", s(exam, "ExamName"));
            out.addProperty("SecuredMarks", String.valueOf((int) sum[0]));
            out.addProperty("TotalMarks", String.valueOf((int) sum[1]));
            out.addProperty("Percentage", percent(sum[0], sum[1]));
            out.addProperty("TotalGrade", grade(sum[0] * 100 / sum[1]));
            out.add("SubjectsData", subjects);
            out.add("SubjectWisePercentageData", subjectWise);
            return out;
        });
        server.on(DATA, "GetYearsSubjectsExams", r -> {
            JsonObject out = result("200", "Success");
            out.add("Years", map(store.seed("examYears"), "YearId", "YearName"));
            out.add("Exams", map(store.seed("examList"), "ExamId=ExamID", "ExamName"));
            return out;
        });
        // The comparison: in each year chosen, the percentage in each exam chosen where the school held it, of the student,
        // or of an officer's students (those of the schools in the officer's area) together.
        server.on(DATA, "CalculatePercentageSubjects", r -> {
            JsonObject st = find(store.seed("students"), t -> is(t, "ApaarId", r.plain("UserId")) || is(t, "StudentId", r.plain("UserId")));
            JsonObject user = find(store.seed("users"), u -> is(u, "UserId", r.plain("UserId")));
            if (st == null && user == null) return result("201", "No student found");
            List<JsonObject> scope = st != null ? List.of(st) : filter(store.seed("students"),
                    t -> inArea(user, find(store.seed("schools"), x -> is(x, "SchoolId", s(t, "SchoolId")))));
            List<String> exams = List.of(r.plain("ExamId").split(","));
            JsonArray out = new JsonArray();
            for (String yearId : r.plain("YearId").split(",")) {
                for (String examId : exams) {
                    List<JsonObject> held = filter(store.seed("examList"), e -> is(e, "YearId", yearId) && is(e, "ExamID", examId));
                    List<JsonObject> marks = new ArrayList<>();
                    for (JsonObject one : scope) if (find(held, e -> is(e, "SchoolId", s(one, "SchoolId"))) != null) marks.addAll(marks(store, s(one, "StudentId"), examId));
                    if (marks.isEmpty()) continue;
                    JsonObject exam = held.get(0);
                    double[] sum = totals(store, marks);
                    out.add(obj("YearId", yearId, "YearName", s(find(store.seed("examYears"), y -> is(y, "YearId", yearId)), "YearName"),
                            "ExamId", s(exam, "ExamID"), "ExamName", s(exam, "ExamName"), "Percentage", percent(sum[0], sum[1]),
                            "ToatlMarks", String.valueOf((int) sum[1]), "MarksSecured", String.valueOf((int) sum[0])));
                }
            }
            JsonObject reply = result(out.isEmpty() ? "205" : "200", out.isEmpty() ? "No marks found for the years and exams chosen" : "Success");
            reply.add("Percentages", out);
            return reply;
        });

        // A child's attendance by financial year (April to March) and month: the seed's days and the attendance taken since.
        server.on("LightHouse/LoadData", "GetStudentAttendanceData", r -> {
            if (student(store, child(r)) == null) return result("201", "No student found");
            List<JsonObject> days = new ArrayList<>(store.seed("examAttendance"));
            days.addAll(store.kept("studentAttendance"));
            java.util.Map<String, int[]> years = new java.util.TreeMap<>(), months = new java.util.TreeMap<>();
            for (JsonObject day : days) {
                String[] date = s(day, "AttendanceDate").split("[/ -]");
                if (!is(day, "ChildId", child(r)) || date.length < 3) continue;
                int month = number(date[1]), year = number(date[2]) - (number(date[1]) < 4 ? 1 : 0);
                for (int[] count : new int[][]{years.computeIfAbsent(String.valueOf(year), k -> new int[3]),
                        months.computeIfAbsent(year + String.format("%02d", month), k -> new int[3])}) {
                    count[0]++;
                    if (is(day, "AttendanceFlag", "Y")) count[1]++;
                    if (is(day, "MealsFlag", "Y")) count[2]++;
                }
            }
            JsonArray yearList = new JsonArray(), yearData = new JsonArray(), monthList = new JsonArray(), monthData = new JsonArray();
            for (java.util.Map.Entry<String, int[]> e : years.entrySet()) {
                yearList.add(obj("FinancialYearId", e.getKey(), "FinancialYeaName", e.getKey() + "-" + (number(e.getKey()) + 1) % 100));
                yearData.add(counts(e.getValue(), "FinancialYearId", e.getKey()));
            }
            for (java.util.Map.Entry<String, int[]> e : months.entrySet()) {
                String year = e.getKey().substring(0, 4), month = e.getKey().substring(4);
                monthList.add(obj("FinancialYearId", year, "MonthId", month,
                        "MonthName", java.time.Month.of(number(month)).getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH)));
                JsonObject row = counts(e.getValue(), "FinancialYearId", year);
                row.addProperty("MonthId", month);
                monthData.add(row);
            }
            JsonObject out = result(yearList.isEmpty() ? "201" : "200", yearList.isEmpty() ? "No attendance found" : "Success");
            out.add("FinancialYearData", yearList);
            out.add("FinancialYearAttendanceData", yearData);
            out.add("MonthsData", monthList);
            out.add("MonthAttendanceData", monthData);
            return out;
        });

        // A teacher's exams (the schedule of the user's school) and, for one exam's subject, how each student did.
        server.on("Assessments/LoadData", "FetchExamDetails", r -> {
            JsonObject user = find(store.seed("users"), u -> is(u, "UserId", r.plain("UserId")));
            if (user == null) return result("205", "Invalid user");
            JsonArray out = new JsonArray();
            for (JsonObject exam : filter(store.seed("examSchedule"), e -> is(e, "SchoolId", s(user, "SchoolId")))) {
                out.add(obj("ExamId", s(exam, "ExamId"), "SubjectId", s(exam, "SubjectId"), "Subject", s(exam, "Subject"), "ExamDate", s(exam, "ExamDate"),
                        "ExamTime", s(exam, "ExamTime"), "ExamType", s(exam, "ExamType"), "TotalQuestions", s(exam, "TotalQuestions")));
            }
            return ok("ExamDetails", out);
        });
        server.on("DynamicFetch/LoadData", "StudentDetailsofExam", r -> {
            JsonObject exam = find(store.seed("examSchedule"), e -> is(e, "ExamId", r.plain("ExamId")) && is(e, "SubjectId", r.plain("SubjectId")));
            if (exam == null) return result("201", "No such exam");
            int questions = number(s(exam, "TotalQuestions"));
            int max = number(s(find(store.seed("examSubjects"), x -> is(x, "SubjectId", s(exam, "SubjectId"))), "TotalMarks"));
            JsonArray out = new JsonArray();
            for (JsonObject student : filter(store.seed("students"), t -> is(t, "SchoolId", s(exam, "SchoolId")))) {
                JsonObject mark = find(marks(store, s(student, "StudentId"), s(exam, "ExamId")), m -> is(m, "SubjectId", s(exam, "SubjectId")));
                double percent = mark == null || max == 0 ? 0 : number(s(mark, "Marks")) * 100.0 / max;
                out.add(obj("StudentID", s(student, "StudentId"), "StudentName", s(student, "StudentName"), "Gender", s(student, "Gender"),
                        "IsAttended", mark == null ? "N" : "Y", "IsAssessmentSubmitted", mark == null ? "N" : "Y",
                        "TotalAttempted", mark == null ? "0" : String.valueOf(questions),
                        "CorrectAnswered", String.valueOf(Math.round(percent * questions / 100)), "MarksPercentage", String.valueOf(Math.round(percent * 10) / 10.0)));
            }
            JsonObject reply = result("200", "Success");
            reply.add("StudentDetails", out);
            return reply;
        });

        // Sports registration: age categories, classes with students of the category, the
        // students of a class for a game, and the registration.
        server.on(ACADEMIC, "GET AGE CATEGORIES", r -> ageCategories(store, r));
        server.on(ACADEMIC, "GET AGE CATEGORY", r -> ageCategories(store, r));
        server.on(ACADEMIC, "GET CLASSES", r -> {
            if (game(store, r.plain("GameId")) == null) return result("201", "Please select a game");
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject student : students(store, school(r))) {
                if (!is(student, "AgeCategoryId", r.plain("AgeCategoryId")) || seen.contains(s(student, "ClassId"))) continue;
                seen.add(s(student, "ClassId"));
                JsonObject cls = find(store.seed("classes"), c -> is(c, "SchoolId", school(r)) && is(c, "ClassId", s(student, "ClassId")));
                out.add(obj("ClassId", s(student, "ClassId"), "ClassName", s(cls, "ClassName")));
            }
            return ok("ClassDataList", out);
        });
        server.on(ACADEMIC, "STUDENTS GAMES LIST", r -> {
            if (game(store, r.plain("GameId")) == null) return result("201", "Please select a game");
            JsonArray out = new JsonArray();
            for (JsonObject student : students(store, school(r))) {
                if (!is(student, "ClassId", r.plain("Class")) || !is(student, "AgeCategoryId", r.plain("AgeCategoryId"))
                        || !gender(student, r.plain("Gender"))) continue;
                boolean registered = find(store.kept("gameRegistrations"), g -> is(g, "StudentId", s(student, "StudentId")) && is(g, "GameId", r.plain("GameId"))) != null;
                out.add(obj("StudentId", s(student, "StudentId"), "StudentName", s(student, "StudentName"), "Flag", registered ? "Y" : "N"));
            }
            return ok("StudentsList", out);
        });
        server.on(ACADEMIC, "STUDENTS GAME REGISTRATION SUBMISSION", r -> {
            JsonObject game = game(store, r.plain("GameId"));
            if (game == null) return result("201", "Please select a game");
            JsonArray ids = r.body.has("StudentIds") ? r.body.getAsJsonArray("StudentIds") : new JsonArray();
            if (ids.isEmpty()) return result("201", "Please select atleast one Student");
            for (JsonElement e : ids) {
                String id = s(e.getAsJsonObject(), "StudentId");
                JsonObject student = find(students(store, r.plain("SCHOOL_ID")), st -> is(st, "StudentId", id));
                if (student == null) return result("201", "Student " + id + " is not of this school");
                store.kept("gameRegistrations").removeIf(g -> is(g, "StudentId", id) && is(g, "GameId", s(game, "GameId")));
                store.kept("gameRegistrations").add(obj("StudentId", id, "GameId", s(game, "GameId"), "SchoolId", r.plain("SCHOOL_ID"),
                        "AgeCategoryId", r.plain("AgeCatId"), "Gender", r.plain("Gender")));
            }
            return result("200", ids.size() + " student(s) registered for " + s(game, "GameName"));
        });
    }

    /**
     * Marks entry: the school's years, exams, mediums and class sections; a section's students (submitted when each
     * subject has marks); a student's subjects with their tools (written and oral parts) and the marks kept; the
     * marks submitted, each tool checked against its maximum and the subject's total computed from its tools.
     */
    private static void marksEntry(StubServer server, Store store) {
        String load = "AttendanceLoad/AttendanceLoadDetails";
        server.on(load, "Get marks entry master data", r -> {
            String school = schoolOf(store, r);
            if (school.isEmpty()) return result("205", "Invalid user");
            JsonObject out = result("200", "Success");
            out.add("AcademicYears", map(store.seed("examYears"), "itemId=YearId", "itemName=YearName"));
            out.add("ExamTypes", map(filter(store.seed("examList"), e -> is(e, "SchoolId", school)), "itemId=ExamID", "itemName=ExamName"));
            List<JsonObject> classes = filter(store.seed("classes"), c -> is(c, "SchoolId", school));
            List<JsonObject> mediums = new ArrayList<>();
            for (JsonObject c : classes) if (find(mediums, m -> is(m, "MediumId", s(c, "MediumId"))) == null) mediums.add(c);
            out.add("Mediums", map(mediums, "itemId=MediumId", "itemName=MediumName"));
            out.add("ClassSectionDetails", map(classes, "MediumId", "Class=ClassName", "SectionID=SectionId", "SectionName"));
            return out;
        });
        server.on(load, "Get Students for marks entry", r -> {
            JsonObject cls = find(store.seed("classes"), c -> is(c, "SchoolId", schoolOf(store, r)) && is(c, "ClassName", r.plain("Class"))
                    && is(c, "SectionId", r.plain("SectionId")) && is(c, "MediumId", r.plain("MediumId")));
            JsonArray out = new JsonArray();
            for (JsonObject st : cls == null ? new ArrayList<JsonObject>() : filter(store.seed("students"), t -> is(t, "SchoolId", s(cls, "SchoolId"))
                    && is(t, "ClassId", s(cls, "ClassId")) && is(t, "SectionId", s(cls, "SectionId")))) {
                boolean all = marks(store, s(st, "StudentId"), r.plain("ExamType")).size() == store.seed("examSubjects").size();
                out.add(obj("StudentId", s(st, "StudentId"), "StudentName", s(st, "StudentName"), "Gender", is(st, "Gender", "F") ? "Girl" : "Boy",
                        "IsSubmitted", all ? "Y" : "N"));
            }
            JsonObject reply = result("200", out.isEmpty() ? "No students found" : "Success");
            reply.add("StudentsData", out);
            return reply;
        });
        server.on("DynamicFetch/LoadData", "Get Subjects for marks entry", r -> {
            if (student(store, r.plain("StudentId")) == null) return result("205", "No such student");
            JsonArray out = new JsonArray();
            for (JsonObject subject : store.seed("examSubjects")) {
                JsonObject mark = find(marks(store, r.plain("StudentId"), r.plain("ExamId")), m -> is(m, "SubjectId", s(subject, "SubjectId")));
                JsonObject row = obj("SubjectId", s(subject, "SubjectId"), "SubjectName", s(subject, "SubjectName"), "TotalMarks", s(subject, "TotalMarks"),
                        "TotalMarksSecured", s(mark, "Marks"), "IsAttended", mark == null ? "N" : "Y", "WrittenLanguageId", "",
                        "IsEditable", "Y", "IsWrittenLanguageEditable", "N");
                JsonArray tools = new JsonArray();
                for (JsonObject tool : store.seed("examTools")) {
                    JsonObject given = mark != null && mark.has("Tools") ? find(list(mark.getAsJsonArray("Tools")), t -> is(t, "Id", s(tool, "ToolId"))) : null;
                    tools.add(obj("ToolId", s(tool, "ToolId"), "ToolName", s(tool, "ToolName"), "MaxMarks", s(tool, "MaxMarks"), "AddtoTotal", "Y",
                            "IsEditable", "Y", "IsAttended", mark == null ? "N" : "Y", "MarksSecured", s(given, "MarksSecured")));
                }
                row.add("Tools", tools);
                row.add("WrittenLanguages", new JsonArray());
                out.add(row);
            }
            JsonObject reply = result("200", "Success");
            reply.add("SubjectToolsList", out);
            return reply;
        });
        server.on("DynamicFetch/LoadData", "Submit Student Marks", r -> {
            JsonObject st = student(store, r.plain("StudentId"));
            if (st == null || !is(st, "SchoolId", schoolOf(store, r))) return result("205", "No such student in this school");
            if (find(store.seed("examList"), e -> is(e, "ExamID", r.plain("ExamType"))) == null) return result("201", "Please select exam type");
            List<JsonObject> given = r.body.has("StudentMarksData") ? list(r.body.getAsJsonArray("StudentMarksData")) : new ArrayList<>();
            if (given.isEmpty()) return result("201", "Please enter marks of atleast one subject");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject subject : given) {
                if (find(store.seed("examSubjects"), x -> is(x, "SubjectId", s(subject, "SubjectId"))) == null) return result("201", "No such subject " + s(subject, "SubjectId"));
                List<JsonObject> tools = subject.has("ToolsMarks") ? list(subject.getAsJsonArray("ToolsMarks")) : new ArrayList<>();
                double total = 0;
                for (JsonObject tool : tools) {
                    JsonObject known = find(store.seed("examTools"), t -> is(t, "ToolId", s(tool, "Id")));
                    if (known == null) return result("201", "No such tool " + s(tool, "Id"));
                    if (!is(subject, "IsAttended", "Y")) continue;
                    double secured;
                    try {
                        secured = Double.parseDouble(s(tool, "MarksSecured"));
                    } catch (NumberFormatException e) {
                        return result("201", "Please enter marks for " + s(known, "ToolName"));
                    }
                    if (secured < 0 || secured > number(s(known, "MaxMarks"))) return result("201", "Secured marks for " + s(known, "ToolName") + " should not be greater than " + s(known, "MaxMarks"));
                    total += secured;
                }
                JsonObject row = obj("StudentId", s(st, "StudentId"), "ExamID", r.plain("ExamType"), "SubjectId", s(subject, "SubjectId"),
                        "Marks", is(subject, "IsAttended", "Y") ? String.valueOf(total) : "", "IsAttended", s(subject, "IsAttended"));
                row.add("Tools", subject.has("ToolsMarks") ? subject.get("ToolsMarks") : new JsonArray());
                rows.add(row);
            }
            for (JsonObject row : rows) {
                store.kept("examMarks").removeIf(m -> is(m, "StudentId", s(row, "StudentId")) && is(m, "ExamID", s(row, "ExamID")) && is(m, "SubjectId", s(row, "SubjectId")));
                store.kept("examMarks").add(row);
            }
            return result("200", "Marks of " + rows.size() + " subject(s) submitted for " + s(st, "StudentName"));
        });
    }

    /**
     * Student enrolment: the school's class sections, a section's students (enrolled ones flagged), and the ticked
     * students enrolled.
     */
    private static void enrolment(StubServer server, Store store) {
        String path = "LearningProgress/LoadData";
        server.on(path, "GetClassesAndSections", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : filter(store.seed("classes"), c -> is(c, "SchoolId", schoolOf(store, r)))) {
                out.add(obj("Id", s(c, "ClassId") + "_" + s(c, "SectionId"), "ClassId", s(c, "ClassName") + " " + s(c, "SectionName")));
            }
            JsonObject reply = result(out.isEmpty() ? "201" : "200", out.isEmpty() ? "No classes found" : "Success");
            reply.add("ClassSections", out);
            return reply;
        });
        server.on(path, "GetStudentList", r -> {
            List<JsonObject> students = sectionStudents(store, r);
            if (students.isEmpty()) return result("201", "No students found");
            JsonArray out = new JsonArray();
            for (JsonObject st : students) {
                JsonObject enrolled = find(store.kept("enrolments"), e -> is(e, "ChildId", s(st, "StudentId")));
                out.add(obj("ChildId", s(st, "StudentId"), "ChildName", s(st, "StudentName"), "Gender", is(st, "Gender", "F") ? "Girl" : "Boy",
                        "Class", s(st, "ClassId"), "SourceOfCapture", enrolled == null ? "" : s(enrolled, "UserId"), "AttendanceFlag", enrolled == null ? "N" : "Y"));
            }
            JsonObject reply = result("200", "Success");
            reply.add("StudentsList", out);
            return reply;
        });
        server.on(path, "StudentDetailsSubmission", r -> {
            List<JsonObject> students = sectionStudents(store, r);
            List<String> ids = new ArrayList<>();
            for (JsonObject given : r.body.has("StudentsList") ? list(r.body.getAsJsonArray("StudentsList")) : new ArrayList<JsonObject>()) {
                if (!is(given, "AttendanceFlag", "Y")) continue;
                if (find(students, st -> is(st, "StudentId", s(given, "ChildId"))) == null) return result("201", "Student " + s(given, "ChildId") + " is not of this class");
                if (find(store.kept("enrolments"), e -> is(e, "ChildId", s(given, "ChildId"))) == null && !ids.contains(s(given, "ChildId"))) ids.add(s(given, "ChildId"));
            }
            if (ids.isEmpty()) return result("201", "Please select atleast one student");
            for (String id : ids) store.kept("enrolments").add(obj("ChildId", id, "ClassSectionId", r.plain("ClassSectionId"), "UserId", r.plain("UserId")));
            return result("200", ids.size() + " student(s) enrolled");
        });
    }

    /** RTE admissions: the schools of the user's area with admissions in a year, and a school's admitted students. */
    private static void rte(StubServer server, Store store) {
        server.on("LightHouse/LoadData", "GetRTESchoolsData", r -> {
            // CRP registration asks under the same module for its own flow.
            if (!r.plain("FlowType").equalsIgnoreCase("RTEStudentDetails")) return Meetings.crpSchools(store, r);
            JsonObject user = find(store.seed("users"), u -> is(u, "UserId", r.plain("UserId")));
            if (user == null) return result("205", "Invalid user");
            JsonArray out = new JsonArray();
            for (JsonObject school : store.seed("schools")) {
                if (!inArea(user, school) || filter(store.seed("rteStudents"), a -> is(a, "SchoolId", s(school, "SchoolId"))
                        && is(a, "AcademicYear", r.plain("AcademicYearId"))).isEmpty()) continue;
                out.add(obj("SEQ", String.valueOf(out.size() + 1), "SchoolId", s(school, "SchoolId"), "SchoolName", s(school, "SchoolName")));
            }
            JsonObject reply = result(out.isEmpty() ? "201" : "200", out.isEmpty() ? "No RTE admissions in " + r.plain("AcademicYearId") : "Success");
            reply.add("SchoolsList", out);
            return reply;
        });
        server.on("LightHouse/LoadData", "GetRTEStudentsData", r -> {
            JsonObject user = find(store.seed("users"), u -> is(u, "UserId", r.plain("UserId")));
            JsonObject school = find(store.seed("schools"), x -> is(x, "SchoolId", r.plain("SchoolId")));
            if (user == null || school == null || !inArea(user, school)) return result("201", "School is not in your area");
            JsonObject reply = result("200", "Success");
            reply.add("StudentsDataList", map(filter(store.seed("rteStudents"), a -> is(a, "SchoolId", s(school, "SchoolId")) && is(a, "AcademicYear", r.plain("AcademicYearId"))),
                    "StudentId", "StudentName", "FatherName", "MotherName", "MobileNumber", "RegisteredThrough", "IsRTEStudentCaptured"));
            return reply;
        });
    }

    /**
     * Online assessments conducted by a teacher on the school's device: the exam of the teacher's school, open today
     * from a quarter of an hour ago for forty minutes and given only at the school (the device's fix within the
     * school's radius), with its sections' questions and options; the answers submitted are scored against the
     * seed's key (an unanswered question scores nothing) and kept, once an exam and user.
     */
    private static void onlineExams(StubServer server, Store store) {
        server.on("Assessments/LoadData", "GET_EXAM_QUESTIONS", r -> {
            JsonObject user = find(store.seed("users"), u -> is(u, "UserId", r.plain("UserId")));
            if (user == null) return result("205", "Invalid user");
            JsonObject school = find(store.seed("schools"), x -> is(x, "SchoolId", s(user, "SchoolId")));
            JsonObject exam = find(store.seed("onlineExams"), e -> is(e, "SchoolId", s(user, "SchoolId")));
            if (school == null || exam == null) return result("205", "No exam is scheduled for your school today");
            double metres = metres(r.plain("Latitude"), r.plain("Longitude"), s(school, "Latitude"), s(school, "Longitude"));
            if (!(metres <= number(s(school, "Radius")))) return result("302", "Please conduct the exam at " + s(school, "SchoolName"));
            java.util.Calendar now = java.util.Calendar.getInstance();
            int minute = now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE);
            String today = new java.text.SimpleDateFormat("dd-MMM-yyyy").format(now.getTime());
            JsonObject out = exam.deepCopy();
            out.addProperty("ResponseCode", "200");
            out.addProperty("ResponseMessage", "Success");
            out.addProperty("StudentId", s(user, "UserId"));
            out.addProperty("StudentName", s(user, "FirstName") + " " + s(user, "LastName"));
            out.addProperty("SchoolName", s(school, "SchoolName"));
            out.addProperty("DistrictId", s(school, "DistrictCode"));
            out.addProperty("DistrictName", s(school, "DistrictName"));
            out.addProperty("MandalId", s(school, "MandalCode"));
            out.addProperty("MandalName", s(school, "MandalName"));
            out.addProperty("EnabledDate", today);
            // the day's window: from a quarter of an hour before now (or midnight) to forty minutes on (or the day's end)
            out.addProperty("StartTime", clock(Math.max(0, minute - 15), 0));
            out.addProperty("EndTime", clock(Math.min(24 * 60 - 1, minute + 40), minute + 40 >= 24 * 60 ? 59 : 0));
            JsonArray questions = new JsonArray();
            for (JsonObject q : filter(store.seed("onlineExamQuestions"), q -> is(q, "ExamId", s(exam, "ExamId")))) {
                JsonObject row = obj("ModuleID", s(q, "ModuleID"), "ModuleName", s(q, "ModuleName"), "ComponentID", s(q, "ComponentID"),
                        "ComponentName", s(q, "ComponentName"), "InputType", "Radio", "IsVisible", "Y", "IsMandatory", "Y", "IsEditable", "Y",
                        "FontSize", "16", "Sequence", String.valueOf(questions.size() + 1), "Passage", "", "Value", "", "QuestionImage", "", "AnsweredTime", "");
                questions.add(row);
            }
            out.add("QuestionList", questions);
            out.add("SubQuestionList", new JsonArray());
            out.add("Options", map(filter(store.seed("onlineExamOptions"), o -> is(o, "ExamId", s(exam, "ExamId"))),
                    "ModuleID", "ComponentID", "SubComponentID", "SubComponentOptionID", "OptionID", "value", "OptionImage"));
            return out;
        });
        // The exams' images service: the picture an option's link names (its value drawn), in Base64.
        server.on("AttendanceLoad/AttendanceLoadDetails", "Base64Image", r -> {
            JsonObject option = find(store.seed("onlineExamOptions"), o -> !s(o, "OptionImage").isEmpty() && is(o, "OptionImage", r.plain("ImageLink")));
            if (option == null) return result("201", "No such image");
            JsonObject out = result("200", "Success");
            out.addProperty("ImageBase64", java.util.Base64.getEncoder().encodeToString(Account.picture(s(option, "value"), 120)));
            return out;
        });
        server.on("Assessments/LoadData", "SUBMIT_EXAM_QUESTIONS", r -> {
            JsonObject exam = find(store.seed("onlineExams"), e -> is(e, "ExamId", r.plain("ExamId")));
            if (exam == null) return result("201", "No such exam");
            if (find(store.kept("examSubmissions"), k -> is(k, "ExamId", r.plain("ExamId")) && is(k, "UserId", r.plain("UserId"))) != null) {
                return result("305", "Exam is already submitted");
            }
            List<JsonObject> answers = r.body.has("submittedDataList") ? list(r.body.getAsJsonArray("submittedDataList")) : new ArrayList<>();
            List<JsonObject> questions = filter(store.seed("onlineExamQuestions"), q -> is(q, "ExamId", s(exam, "ExamId")));
            int score = 0;
            for (JsonObject q : questions) {
                // an exam submitted when its time runs out may leave questions unanswered: they score nothing
                JsonObject answer = find(answers, a -> is(a, "ComponentID", s(q, "ComponentID")));
                if (answer != null && is(answer, "OptionID", s(q, "Key"))) score++;
            }
            JsonObject kept = obj("ExamId", s(exam, "ExamId"), "UserId", r.plain("UserId"), "DeviceId", r.plain("DeviceId"),
                    "Score", score + "/" + questions.size());
            kept.add("Answers", r.body.get("submittedDataList"));
            store.kept("examSubmissions").add(kept);
            return result("200", "Exam submitted, score " + score + " of " + questions.size());
        });
    }

    /**
     * Career and mental health: the form that picks the school (the user's area's districts, mandals and schools),
     * and the school's modules in order, each complete once its details are kept, open while in progress, and
     * read-only ("R") until the one before it is complete.
     */
    private static void career(StubServer server, Store store) {
        server.on("LightHouse/LoadData", "Districts", r -> {
            JsonObject user = find(store.seed("users"), u -> is(u, "UserId", r.plain("UserId")));
            if (user == null) return result("205", "Invalid user");
            JsonArray options = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject school : filter(store.seed("schools"), x -> inArea(user, x))) {
                for (String[] q : new String[][]{{"1", "DistrictCode", "DistrictName"}, {"2", "MandalCode", "MandalName"}, {"3", "SchoolId", "SchoolName"}}) {
                    if (seen.contains(q[0] + s(school, q[1]))) continue;
                    seen.add(q[0] + s(school, q[1]));
                    options.add(obj("Question_Id", q[0], "Option_Id", s(school, q[1]), "Option_Value", s(school, q[2])));
                }
            }
            JsonArray questions = new JsonArray();
            String[] names = {"District", "Mandal", "School"};
            for (int i = 0; i < names.length; i++) {
                questions.add(obj("Question_Id", String.valueOf(i + 1), "Question_Name", names[i], "Input_Type", "Dropdown", "IS_Mandatory", "Y",
                        "IS_Disabled", "N", "Is_Visible", "Y", "DependentId", "", "Value", ""));
            }
            JsonObject out = result("200", "Success");
            out.add("QuestionsList", questions);
            out.add("OptionsList", options);
            return out;
        });
        server.on("LightHouse/LoadData", "ModuleList", r -> {
            JsonObject school = find(store.seed("schools"), x -> is(x, "SchoolId", r.plain("SchoolId")));
            if (school == null) return result("201", "Please select the school");
            JsonArray out = new JsonArray();
            boolean before = true;
            for (JsonObject module : store.seed("careerModules")) {
                boolean done = find(store.kept("careerDetails"), k -> is(k, "SchoolId", s(school, "SchoolId")) && is(k, "ModuleId", s(module, "ModuleId"))) != null;
                out.add(obj("ModuleId", s(module, "ModuleId"), "ModuleName", s(module, "ModuleName"), "IsEditable", done ? "Y" : before ? "N" : "R"));
                before = done;
            }
            JsonObject reply = result("200", "Success");
            reply.add("ModuleList", out);
            reply.addProperty("ObservationId", "CMH-" + s(school, "SchoolId"));
            return reply;
        });
        // A module's form (named by the module without spaces), with the answers kept last time, and its answers
        // (files with them, or without) checked and kept as the module's details for the school.
        for (JsonObject module : store.seed("careerModules")) {
            String code = s(module, "ModuleName").replaceAll("\\s", "");
            server.on("LightHouse/LoadData", code, r -> {
                JsonObject kept = find(store.kept("careerDetails"), k -> is(k, "SchoolId", r.plain("SchoolId")) && is(k, "ModuleId", s(module, "ModuleId")) && !k.has("ChildId"));
                JsonArray questions = new JsonArray();
                JsonArray options = new JsonArray();
                for (JsonObject q : filter(store.seed("careerQuestions"), q -> is(q, "ModuleId", s(module, "ModuleId")))) {
                    JsonObject row = q.deepCopy();
                    row.remove("ModuleId");
                    // a question of the school's students (a student's own details are added one student at a time)
                    if (row.remove("Options") != null) {
                        for (JsonObject st : filter(store.seed("students"), st -> is(st, "SchoolId", r.plain("SchoolId")))) {
                            options.add(obj("Question_Id", s(q, "Question_Id"), "Option_Id", s(st, "StudentId"), "Option_Value", s(st, "StudentName")));
                        }
                    }
                    row.addProperty("Value", s(kept == null ? null : find(list(kept.getAsJsonArray("Data")), a -> is(a, "Question_Id", s(q, "Question_Id"))), "Value"));
                    questions.add(row);
                }
                if (questions.isEmpty()) return result("201", "No data found");
                JsonObject out = result("200", "Success");
                out.add("QuestionsList", questions);
                out.add("OptionsList", options);
                out.addProperty("isSubmitFlag", "N");
                return out;
            });
            // the student details' screen (modules 2, 4.1, 4.2) sends its answers to LightHouse, the basic details' to LearningProgress
            boolean students = s(module, "ModuleId").matches("2|4\\.1|4\\.2");
            for (String path : students ? new String[]{"LightHouse/LoadData", "LightHouseFileSubmissionWithData/SubmitData"}
                    : new String[]{"LearningProgress/LoadData", "LearningProgressFileSubmissionWithData/SubmitData"}) {
                server.on(path, code + "Submission", r -> careerSubmission(store, r, module));
            }
        }
        // A file a module's form uploads once it is picked: kept for the school, and the link handed back (the question's
        // answer) serves it.
        server.on("LightHouseDynamicFileSubmission/DynamicFileUpload", null, r -> {
            JsonObject data = com.google.gson.JsonParser.parseString(r.str("data")).getAsJsonObject();
            if (find(store.seed("schools"), x -> is(x, "SchoolId", s(data, "SchoolId"))) == null) return result("201", "Please select the school");
            byte[] file = r.files.getOrDefault("stream", new byte[0]);
            if (file.length == 0) return result("201", "Please select the file");
            String name = "LightHouseDynamicFileSubmission/Files/" + s(data, "ObservationId") + "-" + (store.kept("careerFiles").size() + 1) + ".pdf";
            store.kept("careerFiles").add(obj("SchoolId", s(data, "SchoolId"), "Module", s(data, "Module"), "UserId", s(data, "UserId"), "Link", name));
            server.on(name, null, f -> new StubServer.Reply(200, "application/pdf", file));
            JsonObject out = result("200", "File uploaded successfully");
            out.addProperty("AcknowledgeLink", "http://" + r.header("Host") + "/API/" + name);
            return out;
        });
        // The school's students with career details, and one's details deleted.
        server.on("LightHouse/LoadData", "StudentsView", r -> careerStudents(store, r));
        server.on("LightHouse/LoadData", "StudentDelete", r -> {
            JsonArray shown = careerStudents(store, r).getAsJsonArray("StudentView");
            if (find(list(shown), k -> is(k, "ChildId", r.plain("ChildId"))) == null) return result("201", "No details of this student");
            store.kept("careerDeleted").add(obj("SchoolId", r.plain("SchoolId"), "ChildId", r.plain("ChildId"), "UserId", r.plain("UserId")));
            return result("200", "Details of " + s(student(store, r.plain("ChildId")), "StudentName") + " deleted");
        });
    }

    /**
     * OMR results of a class's exam (the exam named by its id or its name, as the screens send it): the subjects the
     * class wrote, each student's sheets (a subject with marks has its sheet; one without is absent), a subject's
     * students with their marks, and a student's subjects.
     */
    private static void omrResults(StubServer server, Store store) {
        server.on("LightHouse/LoadData", "GetExamDetailsOfOMRResults", r -> {
            if (omrStudents(store, r).isEmpty()) return result("201", "No students in class " + r.plain("ClassId"));
            JsonArray out = new JsonArray();
            for (JsonObject exam : filter(store.seed("examList"), e -> is(e, "SchoolId", schoolOf(store, r)))) {
                out.add(obj("itemId", s(exam, "ExamID"), "itemName", s(exam, "ExamName")));
            }
            return out.isEmpty() ? result("201", "No exams found") : ok("NamesData", out);
        });
        server.on("LightHouse/LoadData", "GetSubjectsForOMRResults", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject subject : omrSubjects(store, r)) out.add(obj("itemId", s(subject, "SubjectId"), "itemName", s(subject, "SubjectName")));
            return out.isEmpty() ? result("201", "No OMR sheets of this exam") : ok("NamesData", out);
        });
        // the app's module name ends with a space
        server.on("LightHouse/LoadData", "GetStudentsListForOMRResults ", r -> {
            List<JsonObject> subjects = omrSubjects(store, r);
            JsonArray out = new JsonArray();
            for (JsonObject st : omrStudents(store, r)) {
                String sheet = "";
                int written = 0;
                for (JsonObject subject : subjects) {
                    if (omrSheet(store, r, st, subject).isEmpty()) continue;
                    written++;
                    if (sheet.isEmpty()) sheet = omrSheet(store, r, st, subject);
                }
                String absent = String.valueOf(subjects.size() - written);
                out.add(obj("Id", s(st, "StudentId"), "Name", s(st, "StudentName"), "ImageId", sheet, "TotalSubjects", String.valueOf(subjects.size()),
                        "AbsentSubjects", absent, "OMRUploadedSubjects", String.valueOf(written), "OMRNotUploaded", absent));
            }
            return subjects.isEmpty() ? result("201", "No OMR sheets of this exam") : ok("NamesData", out);
        });
        server.on("LightHouse/LoadData", "GetStudentsForOMRResults", r -> {
            JsonObject subject = find(omrSubjects(store, r), x -> is(x, "SubjectId", r.plain("SubjectId")));
            if (subject == null) return result("201", "No OMR sheets of this subject");
            JsonArray out = new JsonArray();
            for (JsonObject st : omrStudents(store, r)) {
                JsonObject mark = find(allMarks(store), m -> is(m, "StudentId", s(st, "StudentId")) && is(m, "ExamID", s(omrExam(store, r), "ExamID"))
                        && is(m, "SubjectId", s(subject, "SubjectId")));
                out.add(obj("Id", s(st, "StudentId"), "Name", s(st, "StudentName"), "ImageId", omrSheet(store, r, st, subject),
                        "MarksObtained", mark == null ? "0" : s(mark, "Marks"), "TotalMarks", s(subject, "TotalMarks")));
            }
            return ok("NamesData", out);
        });
        server.on("LightHouse/LoadData", "GetStudentSubjectsForOMRResults", r -> {
            JsonObject st = find(omrStudents(store, r), x -> is(x, "StudentId", r.plain("ChildId")));
            if (st == null) return result("201", "No such student in the class");
            JsonArray out = new JsonArray();
            for (JsonObject subject : omrSubjects(store, r)) {
                out.add(obj("itemId", s(subject, "SubjectId"), "itemName", s(subject, "SubjectName"), "imageId", omrSheet(store, r, st, subject)));
            }
            return ok("NamesData", out);
        });
    }

    private static JsonObject omrExam(Store store, Request r) {
        return find(store.seed("examList"), e -> is(e, "SchoolId", schoolOf(store, r)) && (is(e, "ExamID", r.plain("ExamId")) || is(e, "ExamName", r.plain("ExamId"))));
    }

    private static List<JsonObject> omrStudents(Store store, Request r) {
        return filter(store.seed("students"), t -> is(t, "SchoolId", schoolOf(store, r)) && is(t, "ClassId", r.plain("ClassId")));
    }

    /** The exam's subjects that a student of the class wrote. */
    private static List<JsonObject> omrSubjects(Store store, Request r) {
        JsonObject exam = omrExam(store, r);
        List<JsonObject> students = omrStudents(store, r);
        return exam == null ? new ArrayList<>() : filter(store.seed("examSubjects"), x -> find(allMarks(store), m -> is(m, "ExamID", s(exam, "ExamID"))
                && is(m, "SubjectId", s(x, "SubjectId")) && find(students, t -> is(t, "StudentId", s(m, "StudentId"))) != null) != null);
    }

    /** The id of the student's sheet of the subject, "" when the student has no marks in it (absent). */
    private static String omrSheet(Store store, Request r, JsonObject st, JsonObject subject) {
        String exam = s(omrExam(store, r), "ExamID");
        return find(allMarks(store), m -> is(m, "StudentId", s(st, "StudentId")) && is(m, "ExamID", exam) && is(m, "SubjectId", s(subject, "SubjectId"))) == null
                ? "" : "OMR-" + exam + "-" + s(subject, "SubjectId") + "-" + s(st, "StudentId");
    }

    /** A module's answers: each asked question answered (a photo or file question by its file), kept for the school. */
    private static JsonObject careerSubmission(Store store, Request r, JsonObject module) {
        JsonObject body = r.str("Data") != null && r.str("Data").startsWith("{") ? com.google.gson.JsonParser.parseString(r.str("Data")).getAsJsonObject() : r.body;
        List<JsonObject> answers = body.has("SubmissionData") ? list(body.getAsJsonArray("SubmissionData")) : new ArrayList<>();
        String school = s(body, "SchoolId");
        if (find(store.seed("schools"), x -> is(x, "SchoolId", school)) == null) return result("201", "Please select the school");
        for (JsonObject q : filter(store.seed("careerQuestions"), q -> is(q, "ModuleId", s(module, "ModuleId")) && is(q, "IS_Mandatory", "Y"))) {
            boolean file = s(q, "Input_Type").startsWith("Image") || s(q, "Input_Type").equals("Pdf");
            if (file ? r.files.getOrDefault(s(q, "Question_Id"), new byte[0]).length == 0 : s(find(answers, a -> is(a, "Question_Id", s(q, "Question_Id"))), "Value").isEmpty()) {
                return result("201", "Please enter " + s(q, "Question_Name"));
            }
        }
        JsonObject asked = find(store.seed("careerQuestions"), q -> is(q, "ModuleId", s(module, "ModuleId")) && q.has("Options"));
        String child = asked == null ? null : s(find(answers, a -> is(a, "Question_Id", s(asked, "Question_Id"))), "OptionId");
        if (child != null && !is(student(store, child), "SchoolId", school)) return result("201", "Please select " + s(asked, "Question_Name"));
        store.kept("careerDetails").removeIf(k -> is(k, "SchoolId", school) && is(k, "ModuleId", s(module, "ModuleId")) && is(k, "ChildId", child));
        JsonObject kept = obj("SchoolId", school, "ModuleId", s(module, "ModuleId"), "ObservationId", s(body, "ObservationId"), "UserId", s(body, "UserId"));
        if (child != null) kept.addProperty("ChildId", child);
        store.kept("careerDeleted").removeIf(d -> is(d, "SchoolId", school) && is(d, "ChildId", child));
        kept.add("Data", body.has("SubmissionData") ? body.getAsJsonArray("SubmissionData") : new JsonArray());
        JsonArray files = new JsonArray();
        r.files.forEach((name, content) -> {
            if (content.length > 0) files.add(name); // the app sends an unanswered photo question as an empty file
        });
        kept.add("Files", files);
        store.kept("careerDetails").add(kept);
        return result("200", s(module, "ModuleName") + " submitted successfully");
    }

    /** The seed's student details and those added since (the domain of interest answered), less the deleted ones. */
    private static JsonObject careerStudents(Store store, Request r) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = filter(store.seed("careerStudentDetails"), k -> is(k, "SchoolId", r.plain("SchoolId")));
        for (JsonObject added : filter(store.kept("careerDetails"), k -> is(k, "SchoolId", r.plain("SchoolId")) && k.has("ChildId"))) {
            rows.removeIf(k -> is(k, "ChildId", s(added, "ChildId")));
            rows.add(obj("SchoolId", s(added, "SchoolId"), "ChildId", s(added, "ChildId"),
                    "Domain", s(find(list(added.getAsJsonArray("Data")), a -> is(a, "Question_Id", "2")), "Value")));
        }
        for (JsonObject row : rows) {
            if (find(store.kept("careerDeleted"), d -> is(d, "SchoolId", s(row, "SchoolId")) && is(d, "ChildId", s(row, "ChildId"))) != null) continue;
            JsonObject st = student(store, s(row, "ChildId"));
            out.add(obj("ChildId", s(row, "ChildId"), "ChildName", s(st, "StudentName"), "Class", s(st, "ClassId"), "Domain", s(row, "Domain"),
                    "General", s(row, "General"), "Specific", s(row, "Specific"), "isDelete", "N"));
        }
        JsonObject reply = result("200", "Success");
        reply.add("StudentView", out);
        return reply;
    }

    /** The minute of the day (and second) as the exam screens show it, e.g. 07:05:00 AM. */
    private static String clock(int minuteOfDay, int second) {
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.set(java.util.Calendar.HOUR_OF_DAY, minuteOfDay / 60);
        at.set(java.util.Calendar.MINUTE, minuteOfDay % 60);
        at.set(java.util.Calendar.SECOND, second);
        return new java.text.SimpleDateFormat("hh:mm:ss aa").format(at.getTime());
    }

    /** Metres between two fixes given as text; NaN when one is missing. */
    private static double metres(String lat1, String lon1, String lat2, String lon2) {
        try {
            return Attendance.metres(Double.parseDouble(lat1), Double.parseDouble(lon1), Double.parseDouble(lat2), Double.parseDouble(lon2));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Whether the school is the user's, or in the user's mandal or district (a user with none of them sees all). */
    private static boolean inArea(JsonObject user, JsonObject school) {
        for (String field : new String[]{"SchoolId", "MandalCode", "DistrictCode"}) {
            if (!s(user, field).isEmpty()) return is(school, field, s(user, field));
        }
        return true;
    }

    /** The add-student form: the Aadhaar (searched), the name and gender from the registry, the school's class sections. */
    private static JsonObject addStudentForm(Store store, Request r, JsonObject person) {
        String[][] questions = {{"1", "Aadhaar number", "Search", "AadharNo"}, {"2", "Student name", "Edit", "Name"},
                {"3", "Gender", "Dropdown", "Gender"}, {"4", "Class and section", "Dropdown", ""}};
        JsonArray rows = new JsonArray();
        for (String[] q : questions) {
            rows.add(obj("Question_Id", q[0], "Question_Name", q[1], "Input_Type", q[2], "IS_Mandatory", "Y", "IS_Disabled", q[0].equals("4") ? "N" : "Y",
                    "Is_Visible", "Y", "DependentId", "", "Value", person == null || q[3].isEmpty() ? "" : s(person, q[3])));
        }
        JsonArray options = new JsonArray();
        options.add(obj("Question_Id", "3", "Option_Id", "M", "Option_Value", "Boy"));
        options.add(obj("Question_Id", "3", "Option_Id", "F", "Option_Value", "Girl"));
        for (JsonObject c : filter(store.seed("classes"), c -> is(c, "SchoolId", schoolOf(store, r)))) {
            options.add(obj("Question_Id", "4", "Option_Id", s(c, "ClassId") + "_" + s(c, "SectionId"), "Option_Value", s(c, "ClassName") + " " + s(c, "SectionName")));
        }
        JsonObject out = result("200", "Success");
        out.add("QuestionsList", rows);
        out.add("OptionsList", options);
        return out;
    }

    /** The student's contact, tablet and OMR fields: the seed's, each replaced by what was submitted since. */
    static JsonObject contact(Store store, JsonObject student) {
        JsonObject kept = find(store.kept("studentContacts"), k -> is(k, "StudentId", s(student, "StudentId")));
        JsonObject out = new JsonObject();
        for (String key : new String[]{"MobileNo", "IsMobileNoEditable", "IsSmartPhone", "TAB_SCANNER_FLAG", "TAB_SERIAL_NO", "QR_FLAG", "OMR_IS_EDITABLE", "OMR_NO"}) {
            out.addProperty(key, kept != null && kept.has(key) ? s(kept, key) : s(student, key));
        }
        return out;
    }

    private static JsonObject keptContact(Store store, String studentId) {
        JsonObject kept = find(store.kept("studentContacts"), k -> is(k, "StudentId", studentId));
        if (kept == null) store.kept("studentContacts").add(kept = obj("StudentId", studentId));
        return kept;
    }

    private static List<JsonObject> sectionStudents(Store store, Request r) {
        String[] section = r.plain("ClassSectionId").split("_");
        return section.length < 2 ? new ArrayList<>() : filter(store.seed("students"), t -> is(t, "SchoolId", schoolOf(store, r))
                && is(t, "ClassId", section[0]) && is(t, "SectionId", section[1]));
    }

    /** The school the request names, else the user's school. */
    private static String schoolOf(Store store, Request r) {
        if (!school(r).isEmpty()) return school(r);
        return s(find(store.seed("users"), u -> is(u, "UserId", r.plain("UserId"))), "SchoolId");
    }

    /** The seed marks, each replaced by the marks entered since for the same student, exam and subject. */
    private static List<JsonObject> allMarks(Store store) {
        List<JsonObject> out = new ArrayList<>(store.kept("examMarks"));
        for (JsonObject seed : store.seed("examMarks")) {
            if (find(store.kept("examMarks"), m -> is(m, "StudentId", s(seed, "StudentId")) && is(m, "ExamID", s(seed, "ExamID")) && is(m, "SubjectId", s(seed, "SubjectId"))) == null) out.add(seed);
        }
        out.removeIf(m -> s(m, "Marks").isEmpty());
        return out;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject ageCategories(Store store, Request r) {
        // The team formation asks before a gender is chosen (its request has no Gender); the provisional selection sends its choice.
        if (r.str("Gender") != null && r.plain("Gender").isEmpty()) return result("201", "Please select gender");
        return ok("AgeCategoryList", map(store.seed("academicAgeCategories"), "AgeCategoryId", "AgeCategoryName"));
    }

    private static JsonObject counts(int[] count, String field, String value) {
        return obj(field, value, "WorkingDays", String.valueOf(count[0]), "PresentDays", String.valueOf(count[1]),
                "AbsentDays", String.valueOf(count[0] - count[1]), "MidDayMealsTaken", String.valueOf(count[2]));
    }

    private static String child(Request r) {
        return !r.plain("ChildId").isEmpty() ? r.plain("ChildId") : r.plain("StudentId");
    }

    private static JsonObject student(Store store, String id) {
        return find(store.seed("students"), st -> is(st, "StudentId", id));
    }

    private static List<JsonObject> marks(Store store, String studentId, String examId) {
        return filter(allMarks(store), m -> is(m, "StudentId", studentId) && is(m, "ExamID", examId));
    }

    /** Secured and maximum marks of the given rows. */
    private static double[] totals(Store store, List<JsonObject> marks) {
        double secured = 0, max = 0;
        for (JsonObject mark : marks) {
            secured += number(s(mark, "Marks"));
            max += number(s(find(store.seed("examSubjects"), x -> is(x, "SubjectId", s(mark, "SubjectId"))), "TotalMarks"));
        }
        return new double[]{secured, max};
    }

    private static String percent(double secured, double max) {
        return max == 0 ? "0" : String.valueOf(Math.round(secured * 1000 / max) / 10.0);
    }

    private static String grade(double percent) {
        return percent >= 91 ? "A1" : percent >= 81 ? "A2" : percent >= 71 ? "B1" : percent >= 61 ? "B2" : percent >= 51 ? "C1" : percent >= 41 ? "C2" : percent >= 35 ? "D" : "E";
    }

    private static JsonObject game(Store store, String id) {
        return find(store.seed("academicGames"), g -> is(g, "GameId", id));
    }

    /** The school's students with the age category the app's sports screens use (under 14 or 17). */
    private static List<JsonObject> students(Store store, String school) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject student : filter(store.seed("students"), t -> is(t, "SchoolId", school))) {
            JsonObject row = student.deepCopy();
            String dob = s(student, "DOB");
            int age = dob.length() == 10 ? LocalDate.now().getYear() - number(dob.substring(6)) : 0;
            row.addProperty("AgeCategoryId", age < 14 ? "14" : "17");
            out.add(row);
        }
        return out;
    }

    private static boolean gender(JsonObject student, String given) {
        String g = given == null ? "" : given.trim().toUpperCase();
        return !g.isEmpty() && s(student, "Gender").equalsIgnoreCase(g.startsWith("M") || g.startsWith("B") ? "M" : "F");
    }

    private static String school(Request r) {
        for (String name : new String[]{"School_Id", "SchoolId", "SCHOOL_ID"}) {
            if (!r.plain(name).isEmpty()) return r.plain(name);
        }
        return "";
    }

    private static JsonObject result(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ResponseCode", code);
        out.addProperty("ResponseMessage", message);
        return out;
    }

    private static JsonObject ok(String listName, JsonArray list) {
        JsonObject out = result(list.isEmpty() ? "201" : "200", list.isEmpty() ? "No data found" : "Success");
        out.add(listName, list);
        return out;
    }

    /** Rows copied with the named fields; "Out=In" renames a field. */
    private static JsonArray map(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject o = new JsonObject();
            for (String f : fields) {
                String[] names = f.split("=");
                o.addProperty(names[0], s(row, names.length > 1 ? names[1] : names[0]));
            }
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) if (test.test(row)) out.add(row);
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> test) {
        for (JsonObject row : rows) if (test.test(row)) return row;
        return null;
    }

    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static String s(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).isJsonPrimitive() ? o.get(field).getAsString() : o.get(field).toString();
    }

    private static boolean is(JsonObject o, String field, String value) {
        return s(o, field).equalsIgnoreCase(value == null ? "" : value);
    }

    private static int number(String text) {
        try {
            return (int) Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
