package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The stand-in server's routes for academic monitoring (lesson plans and their approval,
 * events, meetings), sports events and teacher mappings. Schools, classes, subjects, lessons,
 * games, events and text books come from seed-academic.json; what the app submits is kept and
 * the later reads (pending and rejected lesson plans, mappings, teams, quantities) are computed
 * from it. A request the app's checks would refuse gets a non-200 code with the reason.
 */
public final class Academic {
    private static final String ACADEMIC = "AcademicMonitoring/Academic";
    private static final String LOAD = "AttendanceLoad/AttendanceLoadDetails";
    private static final String SUBMIT = "SubmitAttendanceDetails/SubmitAttendanceDetails";

    private Academic() {
    }

    public static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-academic.json");

        // Lesson plans: preparation, approval by the head master, rejection and resubmission.
        server.on(ACADEMIC, "GET MEDIUMS, CLASSES, SECTIONS", r -> ok("ClassesSections", map(sections(store, school(r)),
                "ClassId", "ClassName", "MediumId", "MediumName", "SectionId", "SectionName")));
        server.on(ACADEMIC, "GET SUBJECTS, LESSONS", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject subject : filter(store.seed("academicSubjects"), s -> is(s, "ClassId", r.plain("ClassId")))) {
                for (JsonObject lesson : filter(store.seed("academicLessons"), l -> is(l, "SubjectId", s(subject, "SubjectId")))) {
                    out.add(obj("SubjectId", s(subject, "SubjectId"), "SubjectName", s(subject, "SubjectName"),
                            "LessonId", s(lesson, "LessonId"), "LessonName", s(lesson, "LessonName")));
                }
            }
            return ok("SubjectsLessons", out);
        });
        server.on(ACADEMIC, "LESSONPLANSUBMISSION", r -> {
            JsonObject lesson = find(store.seed("academicLessons"), l -> is(l, "LessonId", r.plain("LESSON_ID")));
            if (lesson == null) return result("201", "Please select a lesson");
            if (number(r.plain("ALLOTTED_PERIODS")) <= 0) return result("201", "Allotted periods should be greater than 0");
            if (r.plain("TEACHING_START_DATE").isEmpty() || r.plain("TEACHING_END_DATE").isEmpty()) return result("201", "Please select the teaching dates");
            JsonObject plan = obj("School_Id", r.plain("SCHOOL_ID"), "Teacher_Id", r.plain("USER_NAME"), "Lesson_Id", s(lesson, "LessonId"),
                    "Lesson_Name", s(lesson, "LessonName"), "Subject_Id", r.plain("SUBJECT_ID"), "Class_Id", r.plain("CLASS"),
                    "Medium_Id", r.plain("MEDIUM_ID"), "Section_Id", r.plain("SECTION_ID"), "Status", "Pending", "Teacher_Remarks", "-",
                    "Image_One_URL", r.plain("HM_APPROVED_COPY1"), "Image_Two_URL", r.plain("HM_APPROVED_COPY2"), "Image_Three_URL", r.plain("HM_APPROVED_COPY3"));
            store.kept("lessonPlans").removeIf(p -> is(p, "Teacher_Id", s(plan, "Teacher_Id")) && is(p, "Lesson_Id", s(plan, "Lesson_Id")));
            store.kept("lessonPlans").add(plan);
            return result("200", "Lesson plan submitted successfully");
        });
        server.on(ACADEMIC, "GET PENDING LESSON PLANS COUNT", r -> {
            List<JsonObject> pending = filter(store.kept("lessonPlans"), p -> is(p, "School_Id", school(r)) && is(p, "Status", "Pending"));
            JsonObject out = result("200", "Success");
            out.add("PendingMediumCount", counts(pending, store, "Medium_Id"));
            out.add("PendingCountClass", counts(pending, store, "Medium_Id", "Class_Id"));
            out.add("PendingCountSubject", counts(pending, store, "Medium_Id", "Class_Id", "Subject_Id"));
            return out;
        });
        server.on(ACADEMIC, "GET PENDING LESSON PLANS", r -> ok("Pending_Lesson_Plan", map(filter(store.kept("lessonPlans"),
                p -> is(p, "School_Id", school(r)) && is(p, "Status", "Pending") && is(p, "Medium_Id", r.plain("Medium_Id"))
                        && is(p, "Class_Id", r.plain("Class")) && is(p, "Subject_Id", r.plain("Subject_Id"))),
                "Lesson_Id", "Lesson_Name", "Teacher_Id", "Teacher_Remarks", "Image_One_URL", "Image_Two_URL", "Image_Three_URL")));
        server.on(ACADEMIC, "LESSONAPPROVALSUBMISSION", r -> {
            JsonArray plans = r.body.has("LessonPlans") ? r.body.getAsJsonArray("LessonPlans") : new JsonArray();
            if (plans.isEmpty()) return result("201", "Please select the lesson plans");
            for (JsonElement e : plans) {
                JsonObject given = e.getAsJsonObject();
                JsonObject plan = find(store.kept("lessonPlans"), p -> is(p, "School_Id", school(r)) && is(p, "Status", "Pending")
                        && is(p, "Lesson_Id", s(given, "Lesson_Id")) && is(p, "Teacher_Id", s(given, "Teacher_Id")));
                if (plan == null) return result("201", "Lesson plan " + s(given, "Lesson_Id") + " is not pending for approval");
                JsonArray rejected = new JsonArray();
                for (JsonElement q : given.has("Questionnaire") ? given.getAsJsonArray("Questionnaire") : new JsonArray()) {
                    JsonObject answer = q.getAsJsonObject();
                    if (s(answer, "Choice").toUpperCase().startsWith("N")) {
                        rejected.add(obj("Quesion_Id", s(answer, "QuestionId"), "Quesion", s(answer, "Question"), "HM_Remarks", s(answer, "Remarks")));
                    }
                }
                plan.addProperty("Status", rejected.isEmpty() ? "Approved" : "Rejected");
                plan.add("Rejected_Questions", rejected);
            }
            return result("200", "Lesson plans submitted successfully");
        });
        server.on(ACADEMIC, "GET REJECTED LESSON PLANS", r -> ok("Rejected_Lesson_Plans", map(filter(store.kept("lessonPlans"),
                p -> is(p, "School_Id", school(r)) && is(p, "Teacher_Id", r.plain("UserId")) && is(p, "Status", "Rejected")),
                "Class_Id", "Lesson_Id", "Lesson_Name", "Medium_Id", "Subject_Id", "Rejected_Questions")));
        server.on(ACADEMIC, "RESUBMIT LESSON PLAN", r -> {
            JsonObject plan = find(store.kept("lessonPlans"), p -> is(p, "Teacher_Id", r.plain("UserId"))
                    && is(p, "Lesson_Id", r.plain("Lesson_Id")) && is(p, "Status", "Rejected"));
            if (plan == null) return result("201", "No rejected lesson plan to resubmit");
            if (r.plain("Remarks").trim().isEmpty()) return result("201", "Please enter remarks");
            plan.addProperty("Status", "Pending");
            plan.addProperty("Teacher_Remarks", r.plain("Remarks"));
            for (String[] image : new String[][]{{"Image_One_URL", "Image1_LP"}, {"Image_Two_URL", "Image2_LP"}, {"Image_Three_URL", "Image3_LP"}}) {
                if (!r.plain(image[1]).isEmpty()) plan.addProperty(image[0], r.plain(image[1]));
            }
            return result("200", "Lesson plan resubmitted successfully");
        });

        // Lesson plan completion: the teacher's classes, then the teaching methods used in a period.
        server.on(ACADEMIC, "GetClasses", r -> {
            JsonObject out = result("200", "Success");
            out.addProperty("User_Name", r.plain("UserId"));
            out.add("ClassesSections", map(sections(store, school(r)), "Class=ClassId", "ClassRoman", "MediumId", "MediumName", "Section=SectionName", "SectionId"));
            out.add("MediumsData", mediums(store, school(r)));
            out.add("PeriodsData", map(store.seed("academicPeriods"), "CLASS", "PERIOD_ID", "PERIOD_TIME"));
            JsonArray lessons = new JsonArray();
            for (JsonObject subject : store.seed("academicSubjects")) {
                for (JsonObject lesson : filter(store.seed("academicLessons"), l -> is(l, "SubjectId", s(subject, "SubjectId")))) {
                    lessons.add(obj("LessonName", s(lesson, "LessonName"), "LessonNo", s(lesson, "LessonId"), "Class", s(subject, "ClassId"),
                            "SubjectId", s(subject, "SubjectId"), "Subject", s(subject, "SubjectName")));
                }
            }
            out.add("SubjectsLessons", lessons);
            return out;
        });
        server.on(ACADEMIC, "GET TEACHING METHODS", r -> ok("TeachingMethods", map(store.seed("academicTeachingMethods"), "TeachingMethodId", "TeachingMethod")));
        server.on(ACADEMIC, "SUBMISSION", r -> {
            if (!r.plain("IS_CONDUCTED").equalsIgnoreCase("N") && r.plain("TEACHING_MODE").isEmpty()) return result("201", "Please select the teaching methods");
            if (r.plain("IS_CONDUCTED").equalsIgnoreCase("N") && r.plain("REMARKS").trim().isEmpty()) return result("201", "Please enter remarks");
            return keep(store, "lessonCompletions", r, "Period status submitted successfully");
        });

        // Events and meetings reported by the school.
        server.on(ACADEMIC, "IMPORTANT EVENTS LIST", r -> ok("Events_List", map(filter(store.seed("academicEvents"),
                e -> find(store.kept("events"), k -> is(k, "School_Id", school(r)) && is(k, "Event_Id", s(e, "EventId"))) == null),
                "EventId", "EventName", "EventDate")));
        server.on(ACADEMIC, "IMPORTANT EVENTS DATA SUBMISSION", r -> {
            if (find(store.seed("academicEvents"), e -> is(e, "EventId", r.plain("Event_Id"))) == null) return result("201", "Please select an event");
            if (find(store.kept("events"), k -> is(k, "School_Id", school(r)) && is(k, "Event_Id", r.plain("Event_Id"))) != null) {
                return result("201", "This event is already submitted");
            }
            String invalid = yesNoReport(r);
            return invalid != null ? result("201", invalid) : keep(store, "events", r, "Event details submitted successfully");
        });
        server.on(ACADEMIC, "Mass Drill Data Submission", r -> {
            String invalid = yesNoReport(r);
            return invalid != null ? result("201", invalid) : keep(store, "massDrills", r, "Mass drill details submitted successfully");
        });
        server.on(ACADEMIC, "STUDENT TEACHER INTERACTION SUBMISSION", r -> agenda(store, r, "Agenda_Items", "studentTeacherInteractions"));
        server.on(ACADEMIC, "HM MEETING Vs PCM MEETING SUBMISSION", r -> {
            if (number(r.plain("NoOfPcMemCount")) <= 0) return result("201", "No. of PC members attended should be greater than 0");
            return agenda(store, r, "AgendaItems", "hmVsPcmMeetings");
        });
        server.on(ACADEMIC, "PTM DATA SUBMISSION", r -> {
            int male = number(r.plain("No_Of_Parents_Attended_Male")), female = number(r.plain("No_Of_Parents_Attended_FeMale"));
            if (male < 0 || female < 0 || male + female != number(r.plain("No_Of_Parents_Attended_Total"))) {
                return result("201", "Total parents attended should be the sum of male and female parents");
            }
            if (r.plain("Captured_Image").isEmpty()) return result("201", "Please capture the meeting photo");
            return agenda(store, r, "Agenda_Items", "parentTeacherMeetings");
        });

        // Classes selection by the head master, and the teachers tagged to subjects there.
        server.on(ACADEMIC, "GET MEDIUMS, CLASSES, SECTIONS, SCHOOL_TYPES, TEACHERS", r -> {
            List<JsonObject> sections = sections(store, school(r));
            JsonObject out = result("200", "Success");
            out.add("SchoolTypes", map(store.seed("academicSchoolTypes"), "SchoolTypeId", "SchoolTypeName"));
            out.add("MediumsData", mediums(store, school(r)));
            out.add("ClassesMaster", distinct(map(sections, "ClassId", "ClassName")));
            out.add("SectionsMaster", distinct(map(sections, "SectionId", "SectionName")));
            out.add("TeachersMaster", map(teachers(store, school(r)), "TecaherId=TeacherId", "TeacherName"));
            return out;
        });
        server.on("HMModuleDataEntry/HMApprovalTeacherTaggingDetails", "HM Data entry module Submission", r -> {
            JsonArray classes = r.body.has("Classes") ? r.body.getAsJsonArray("Classes") : new JsonArray();
            return classes.isEmpty() ? result("201", "Please select the classes") : keep(store, "hmDataEntries", r, "Data submitted successfully");
        });

        // Sports: games, daily practice, competitions and the teams formed for them.
        server.on(ACADEMIC, "GET GAMES", r -> ok("GameData", map(store.seed("academicGames"), "GameId", "GameName", "GameType", "PersonaAllowed")));
        server.on(ACADEMIC, "DAILY PRACTICE GAMES DATA SUBMISSION", r -> {
            if (game(store, r.plain("GameId")) == null) return result("201", "Please select a game");
            if (number(r.plain("No_Of_Students")) <= 0 || number(r.plain("No_Of_Teams_Playing")) <= 0) return result("201", "Counts should be greater than 0");
            if (r.plain("Image").isEmpty()) return result("201", "Please capture a photo");
            return keep(store, "dailyPractices", r, "Daily practice details submitted successfully");
        });
        server.on(ACADEMIC, "CULTURE COMPETITION DATA SUBMISSION", r -> {
            if (r.plain("Culture_Name").trim().isEmpty()) return result("201", "Please enter cultural name");
            if (!store.seed.getAsJsonArray("academicCompetitionLevels").toString().contains('"' + r.plain("Competition_Level") + '"')) {
                return result("201", "Please select competition level");
            }
            if (r.plain("Certificate_Image").isEmpty()) return result("201", "Please upload certificate");
            return keep(store, "culturalCompetitions", r, "Cultural competition details submitted successfully");
        });
        server.on(ACADEMIC, "SPORTS COMPETITION GROUP OR STUDENT NAME FETCHING", r -> {
            JsonObject game = game(store, r.plain("GameId"));
            if (game == null) return result("201", "Please select a game");
            JsonArray names = s(game, "GameType").equalsIgnoreCase("Team")
                    ? map(filter(store.kept("teams"), t -> is(t, "School_Id", school(r)) && is(t, "GameId", r.plain("GameId"))), "Id=TeamID", "Name=Team_Name")
                    : map(students(store, school(r)), "Id=StudentId", "Name=StudentName");
            return ok("Competition_Names_List", names);
        });
        server.on(ACADEMIC, "SPORTS COMPETITION DATA SUBMISSION", r -> {
            if (game(store, r.plain("GameId")) == null) return result("201", "Please select a game");
            if (r.plain("Group_Or_Student_Id").isEmpty()) return result("201", "Please select the team or the student");
            if (r.plain("Certificate_Image").isEmpty()) return result("201", "Please upload certificate");
            return keep(store, "sportsCompetitions", r, "Sports competition details submitted successfully");
        });
        // School games: a student of a class section entered for an event (and its sub event) of the student's age category.
        server.on(ACADEMIC, "STUDENTS DATA", r -> ok("Student_List", map(filter(students(store, school(r)),
                t -> is(t, "ClassId", r.plain("Class")) && is(t, "SectionId", r.plain("SectionId"))), "Student_Id=StudentId", "Student_Name=StudentName")));
        server.on(ACADEMIC, "GET GAMES DATA FOR SCHOOL GAMES", r -> {
            if (find(students(store, school(r)), t -> is(t, "StudentId", r.plain("Student_Id"))) == null) return result("201", "Please select Student");
            JsonObject out = result("200", "Success");
            out.addProperty("FatherName", "");
            out.addProperty("Mobil_Number", "");
            JsonArray ages = new JsonArray();
            for (JsonObject age : store.seed("academicAgeCategories")) ages.add(obj("AgeCategoryID", s(age, "AgeCategoryId"), "AgeCategory", "UNDER_" + s(age, "AgeCategoryId")));
            out.add("Age_Data", ages);
            JsonArray games = new JsonArray();
            for (JsonObject g : store.seed("academicGames")) {
                JsonObject game = obj("Game_Id", s(g, "GameId"), "Game_name", s(g, "GameName"));
                for (String age : new String[]{"11", "14", "17", "19"}) game.addProperty("UNDER_" + age, ("," + s(g, "Ages") + ",").contains("," + age + ",") ? "Y" : "N");
                games.add(game);
            }
            out.add("Games_Data", games);
            JsonArray events = new JsonArray();
            for (JsonObject e : store.seed("academicGameEvents")) {
                events.add(obj("AgeCategory", "UNDER_" + s(e, "AgeCategoryId"), "Game_Id", s(e, "GameId"), "Game_Subcat_Id", s(e, "SubcatId"), "Game_Subcat_Name", s(e, "SubcatName")));
            }
            out.add("Games_SubCat_Data", events);
            out.add("Shoe_Size_Data", map(store.seed("academicShoeSizes"), "Shoe_Size_Id", "Shoe_Size"));
            out.add("Dress_Size_Data", map(store.seed("academicDressSizes"), "Dress_Size_Id", "Dress_Size"));
            return out;
        });
        server.on(ACADEMIC, "SCHOOL GAMES SUBMISSION", r -> {
            JsonObject student = find(students(store, school(r)), t -> is(t, "StudentId", r.plain("Student_Id"))
                    && is(t, "ClassId", r.plain("Class")) && is(t, "SectionId", r.plain("SectionId")));
            if (student == null) return result("201", "Please select Student");
            JsonObject game = game(store, r.plain("GameId"));
            if (game == null) return result("201", "Please select event");
            String age = r.plain("AgeCategoryId");
            if (!age.equals(s(student, "AgeCategoryId"))) return result("201", "The student is not of the selected age category");
            if (!("," + s(game, "Ages") + ",").contains("," + age + ",")) return result("201", "The event is not held for the selected age category");
            List<JsonObject> events = filter(store.seed("academicGameEvents"), e -> is(e, "GameId", s(game, "GameId")) && is(e, "AgeCategoryId", age));
            if (!events.isEmpty() && find(events, e -> is(e, "SubcatId", r.plain("Game_SubCat_Id"))) == null) return result("201", "Please select Event Sub category");
            if (find(store.kept("schoolGames"), k -> is(k, "School_Id", school(r)) && is(k, "Student_Id", r.plain("Student_Id"))
                    && is(k, "GameId", r.plain("GameId")) && is(k, "Game_SubCat_Id", r.plain("Game_SubCat_Id"))) != null) {
                return result("201", "The student is already entered for the event");
            }
            return keep(store, "schoolGames", r, "Student entered for the event successfully");
        });
        server.on(ACADEMIC, "STUDENT TEAM FORMATION STUDENTS DATA FETCHING", r -> {
            JsonObject game = game(store, r.plain("GameId"));
            if (game == null) return result("201", "Please select a game");
            List<String> inTeam = new ArrayList<>(), inOther = new ArrayList<>();
            for (JsonObject team : filter(store.kept("teams"), t -> is(t, "School_Id", school(r)) && is(t, "GameId", r.plain("GameId")))) {
                for (JsonElement member : team.getAsJsonArray("STUDENTS_LIST")) {
                    (is(team, "TeamID", r.plain("TeamId")) ? inTeam : inOther).add(s(member.getAsJsonObject(), "StudentId"));
                }
            }
            JsonArray members = new JsonArray(), free = new JsonArray();
            for (JsonObject student : filter(students(store, school(r)), st -> gender(st, r.plain("Gender")) && is(st, "AgeCategoryId", r.plain("AgeCategoryId")))) {
                String id = s(student, "StudentId");
                if (inOther.contains(id)) continue;
                JsonObject row = obj("StudentId", id, "StudentName", s(student, "StudentName"), "Flag", inTeam.contains(id) ? "Y" : "N");
                // The screen lists TfStudentsList whole, the team's members flagged Y, and picks by the flag.
                members.add(row);
                if (!inTeam.contains(id)) free.add(row);
            }
            JsonObject out = result("200", "Success");
            out.addProperty("TeamSize", s(game, "PersonaAllowed"));
            out.add("TfStudentsList", members);
            out.add("StudentsList", free);
            return out;
        });
        server.on(ACADEMIC, "STUDENT TEAM FORMATION DATA SUBMISSION", r -> {
            JsonObject game = game(store, r.plain("GameId"));
            if (game == null) return result("201", "Please select a game");
            JsonArray members = r.body.has("STUDENTS_LIST") ? r.body.getAsJsonArray("STUDENTS_LIST") : new JsonArray();
            if (r.plain("Team_Name").trim().isEmpty()) return result("201", "Please enter the team name");
            if (members.size() != number(s(game, "PersonaAllowed"))) return result("201", "Please select " + s(game, "PersonaAllowed") + " students");
            String teamId = r.plain("TeamID").isEmpty() ? "TM" + (store.kept("teams").size() + 1) : r.plain("TeamID");
            store.kept("teams").removeIf(t -> is(t, "TeamID", teamId));
            JsonObject team = r.body.deepCopy();
            team.addProperty("School_Id", school(r));
            team.addProperty("TeamID", teamId);
            store.kept("teams").add(team);
            JsonObject out = result("200", "Team saved successfully");
            out.addProperty("TeamId", teamId);
            return out;
        });
        server.on(ACADEMIC, "STUDENT REGISTERED TEAMS DATA FETCHING", r -> {
            JsonArray teams = new JsonArray();
            for (JsonObject team : filter(store.kept("teams"), t -> is(t, "School_Id", school(r)))) {
                JsonObject category = find(store.seed("academicAgeCategories"), a -> is(a, "AgeCategoryId", s(team, "AgeCategoryId")));
                teams.add(obj("Team_ID", s(team, "TeamID"), "Team_Name", s(team, "Team_Name"), "Team_Size", s(team, "Team_Size"),
                        "Game_Name", s(game(store, s(team, "GameId")), "GameName"), "Game_Id", s(team, "GameId"), "Gender", s(team, "Gender"),
                        "Age_Category_Name", s(category, "AgeCategoryName"), "Age_Category_Id", s(team, "AgeCategoryId")));
            }
            return ok("Teams_List", teams);
        });

        // Applications inspected near the school.
        server.on(ACADEMIC, "GET PENDING APPLICATIONS", r -> ok("App_Reference_No_List", map(filter(store.seed("academicApplications"),
                a -> is(a, "School_Id", school(r)) && status(store, s(a, "AppReferenceNo")) == null),
                "AppReferenceNo", "DistrictName", "MandalName", "AgencyName")));
        server.on(ACADEMIC, "GET APPLICATION FORM", r -> {
            JsonObject app = find(store.seed("academicApplications"), a -> is(a, "AppReferenceNo", r.plain("Application_Id")));
            if (app == null) return result("201", "No such application");
            JsonObject out = r.links(ok("Application_Data_List", app.getAsJsonArray("Components")));
            out.add("Details", new JsonArray());
            return out;
        });
        server.on(ACADEMIC, "APPROVE APPLICATION FORM", r -> {
            JsonObject app = find(store.seed("academicApplications"), a -> is(a, "AppReferenceNo", r.plain("Application_Ref_No")));
            if (app == null) return result("201", "No such application");
            if (status(store, s(app, "AppReferenceNo")) != null) return result("201", "Application already processed");
            for (JsonElement component : app.getAsJsonArray("Components")) {
                JsonObject c = component.getAsJsonObject();
                String given = "";
                for (JsonElement value : r.body.has("SUB_LIST") ? r.body.getAsJsonArray("SUB_LIST") : new JsonArray()) {
                    if (is(value.getAsJsonObject(), "Component_Id", s(c, "Component_Id"))) given = s(value.getAsJsonObject(), "Value");
                }
                if (is(c, "Is_Mandatory", "Y") && given.trim().isEmpty()) return result("201", "Please enter " + s(c, "ComponentName"));
            }
            return keep(store, "applicationDecisions", r, "Application " + r.plain("Status").toLowerCase() + " successfully");
        });
        server.on(ACADEMIC, "GET NEARBY SCHOOLS DATA", r -> {
            double lat = decimal(r.str("User_Lattitude")), lon = decimal(r.str("User_Longtitude"));
            JsonArray out = new JsonArray();
            for (JsonObject school : store.seed("schools")) {
                double km = Attendance.metres(lat, lon, decimal(s(school, "Latitude")), decimal(s(school, "Longitude"))) / 1000;
                if (km <= 5) out.add(obj("Distance", String.format("%.2f", km), "School_Name", s(school, "SchoolName"), "Udise_Code", s(school, "SchoolId")));
            }
            return ok("Nearby_Schools_Data", out);
        });

        // Class teacher and subject teacher mappings.
        server.on(LOAD, "Fetch Teachers and Mapped Classes", r -> {
            JsonObject out = ok("Teachers", map(teachers(store, school(r)), "TeacherId", "TeacherName"));
            JsonArray mapped = new JsonArray();
            for (JsonObject mapping : filter(store.kept("classTeachers"), m -> is(m, "SchoolID", school(r)))) {
                JsonObject section = find(sections(store, school(r)), c -> is(c, "ClassSectionId", s(mapping, "ClassId")));
                mapped.add(obj("SchoolName", "", "ClassId", s(mapping, "ClassId"), "TaggedTeacherId", s(mapping, "TaggedTeacherId"),
                        "Class", s(section, "ClassName") + " - " + s(section, "SectionName"), "MediumId", s(mapping, "MediumId"),
                        "MediumName", s(section, "MediumName"), "SchoolID", school(r)));
            }
            out.add("MappedClasses", mapped);
            return out;
        });
        server.on(LOAD, "Get Mediums & Classes", r -> {
            JsonObject out = ok("MediumList", mediums(store, school(r)));
            JsonArray classes = new JsonArray();
            for (JsonObject section : sections(store, school(r))) {
                JsonObject mapping = find(store.kept("classTeachers"), m -> is(m, "SchoolID", school(r)) && is(m, "ClassId", s(section, "ClassSectionId")));
                classes.add(obj("ClassSectionId", s(section, "ClassSectionId"), "ClassSectionName", s(section, "ClassName") + " - " + s(section, "SectionName"),
                        "ClassTeacherMapped", mapping == null ? "N" : "Y", "MediumId", s(section, "MediumId"), "TaggedTeacher", s(mapping, "TaggedTeacherId")));
            }
            out.add("ClassSectionList", classes);
            return out;
        });
        server.on(SUBMIT, "Map Class Teacher", r -> {
            if (find(sections(store, school(r)), c -> is(c, "ClassSectionId", r.plain("ClassId"))) == null) return result("201", "Please select a class");
            if (find(teachers(store, school(r)), t -> is(t, "TeacherId", r.plain("TaggedTeacherId"))) == null) return result("201", "Please select a teacher");
            store.kept("classTeachers").removeIf(m -> is(m, "SchoolID", school(r)) && is(m, "ClassId", r.plain("ClassId")));
            return keep(store, "classTeachers", r, "Class teacher mapped successfully");
        });
        server.on(SUBMIT, "Get Subject and Teachers", r -> {
            JsonObject section = find(sections(store, school(r)), c -> is(c, "ClassSectionId", r.plain("ClassSectionId")));
            if (section == null) return result("201", "Please select a class");
            JsonArray subjects = new JsonArray();
            for (JsonObject subject : filter(store.seed("academicSubjects"), s -> is(s, "ClassId", s(section, "ClassId")))) {
                JsonObject tag = find(store.kept("subjectTeachers"), t -> is(t, "ClassSectionId", s(section, "ClassSectionId")) && is(t, "SubjectId", s(subject, "SubjectId")));
                subjects.add(obj("SubjectId", s(subject, "SubjectId"), "SubjectName", s(subject, "SubjectName"), "TaggedTeacherId", s(tag, "TaggedTeacherId")));
            }
            JsonObject out = ok("SubjectData", subjects);
            out.add("TeacherData", map(teachers(store, school(r)), "TeacherId", "TeacherName"));
            return out;
        });
        server.on("UserValidate/UserValidate", "GET SUBJECTS", r -> {
            if (r.plain("CLASS").isEmpty()) return result("201", "Please select a class");
            return ok("SubjectsData", map(filter(store.seed("academicSubjects"), s -> is(s, "ClassId", r.plain("CLASS"))), "SubjectId", "SubjectName"));
        });
        server.on(SUBMIT, "Submit Subject Teacher Mapping", r -> {
            JsonArray subjects = r.body.has("SubjectId") ? r.body.getAsJsonArray("SubjectId") : new JsonArray();
            if (subjects.isEmpty()) return result("201", "Please select the subjects");
            if (find(teachers(store, school(r)), t -> is(t, "TeacherId", r.plain("TaggedTeacherId"))) == null) return result("201", "Please select a teacher");
            for (JsonElement subject : subjects) {
                String id = s(subject.getAsJsonObject(), "SubjectId");
                store.kept("subjectTeachers").removeIf(t -> is(t, "ClassSectionId", r.plain("ClassSectionId")) && is(t, "SubjectId", id));
                store.kept("subjectTeachers").add(obj("ClassSectionId", r.plain("ClassSectionId"), "SubjectId", id, "TaggedTeacherId", r.plain("TaggedTeacherId")));
            }
            return result("200", "Subjects mapped successfully");
        });

        // Text books received by the school.
        server.on(LOAD, "Get Classes", r -> {
            JsonArray classes = new JsonArray();
            for (JsonObject section : sections(store, school(r))) {
                classes.add(obj("ClassId", s(section, "ClassId"), "Class", s(section, "ClassName"), "MediumId", s(section, "MediumId"), "MediumName", s(section, "MediumName")));
            }
            return ok("Classes", distinct(classes));
        });
        server.on(LOAD, "Get Text Book Titles", r -> {
            JsonArray titles = new JsonArray();
            for (JsonObject title : filter(store.seed("academicTextBooks"), t -> is(t, "ClassId", r.plain("ClassId")) && is(t, "MediumId", r.plain("MediumId")))) {
                JsonObject given = find(store.kept("textBookQuantities"), q -> is(q, "SchoolId", school(r)) && is(q, "TitleId", s(title, "TitleId")));
                titles.add(obj("TitleId", s(title, "TitleId"), "TitleName", s(title, "TitleName"), "TitleType", s(title, "TitleType"),
                        "Quantity", s(given, "Quantity"), "IsEditable", given == null ? "Y" : "N"));
            }
            return ok("TextBookTitles", titles);
        });
        server.on(SUBMIT, "Textbook Quantity Submission", r -> {
            JsonArray titles = r.body.has("Titles") ? r.body.getAsJsonArray("Titles") : new JsonArray();
            if (titles.isEmpty()) return result("201", "Please enter the quantities");
            for (JsonElement e : titles) {
                JsonObject title = e.getAsJsonObject();
                if (find(store.seed("academicTextBooks"), t -> is(t, "TitleId", s(title, "TitleId"))) == null) return result("201", "Unknown title " + s(title, "TitleId"));
                if (number(s(title, "Quantity")) < 0 || !s(title, "Quantity").matches("\\d+")) return result("201", "Please enter a valid quantity");
            }
            for (JsonElement e : titles) {
                JsonObject title = e.getAsJsonObject();
                store.kept("textBookQuantities").add(obj("SchoolId", school(r), "TitleId", s(title, "TitleId"), "Quantity", s(title, "Quantity")));
            }
            return result("200", "Text book quantities submitted successfully");
        });
    }

    // ---- helpers ----

    /** The school the request is about, under whichever name the app's bean gives it. */
    private static String school(Request r) {
        for (String name : new String[]{"School_Id", "SchoolId", "SchoolID", "SCHOOL_ID", "UdiseCode"}) {
            if (!r.plain(name).isEmpty()) return r.plain(name);
        }
        return "";
    }

    /** The school's class sections (the shared seed's classes), each with a ClassSectionId and its class in roman. */
    private static List<JsonObject> sections(Store store, String school) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject section : filter(store.seed("classes"), c -> is(c, "SchoolId", school))) {
            JsonObject row = section.deepCopy();
            row.addProperty("ClassSectionId", s(section, "ClassId") + "-" + s(section, "SectionId"));
            row.addProperty("ClassRoman", roman(number(s(section, "ClassId"))));
            out.add(row);
        }
        return out;
    }

    private static JsonArray mediums(Store store, String school) {
        return distinct(map(school.isEmpty() ? store.seed("classes") : sections(store, school), "MediumId", "MediumName"));
    }

    private static List<JsonObject> teachers(Store store, String school) {
        return filter(store.seed("teachers"), t -> is(t, "SchoolId", school));
    }

    /** The school's students, each with the age category (under 14 or under 17) its date of birth gives. */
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

    /** Gender as the seed gives it (M, F) against the app's words (Boy, Girl, Male, Female). */
    private static boolean gender(JsonObject student, String given) {
        String g = given == null ? "" : given.trim().toUpperCase();
        return !g.isEmpty() && s(student, "Gender").equalsIgnoreCase(g.startsWith("B") || g.startsWith("M") ? "M" : "F");
    }

    private static String roman(int n) {
        String[] tens = {"", "X"}, units = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX"};
        return n < 1 || n > 19 ? String.valueOf(n) : tens[n / 10] + units[n % 10];
    }

    private static JsonObject game(Store store, String id) {
        return find(store.seed("academicGames"), g -> is(g, "GameId", id));
    }

    private static JsonObject status(Store store, String reference) {
        return find(store.kept("applicationDecisions"), d -> is(d, "Application_Ref_No", reference));
    }

    /** A yes/no report: "Y" needs a student count above 0 and a photo, "N" needs remarks. */
    private static String yesNoReport(Request r) {
        if (r.plain("Status").equalsIgnoreCase("Y")) {
            if (number(r.plain("No_Of_Students")) <= 0) return "Participated student count should be greater than 0";
            if (r.plain("Image").isEmpty()) return "Please capture an image";
            return null;
        }
        if (r.plain("Status").equalsIgnoreCase("N")) return r.plain("Remarks").trim().isEmpty() ? "Remarks should not be empty" : null;
        return "Please select yes or no";
    }

    /** A meeting report whose agenda items must each have a choice. */
    private static JsonObject agenda(Store store, Request r, String field, String kind) {
        JsonArray items = r.body.has(field) ? r.body.getAsJsonArray(field) : new JsonArray();
        if (items.isEmpty()) return result("201", "Please answer the agenda items");
        for (JsonElement item : items) {
            if (s(item.getAsJsonObject(), "Choice").isEmpty()) return result("201", "Please select Yes/No option for " + s(item.getAsJsonObject(), "Agenda_Item"));
        }
        if (r.plain("Date").isEmpty()) return result("201", "Please select the date");
        return keep(store, kind, r, "Details submitted successfully");
    }

    /** Pending counts grouped by the given keys, named as the count beans name them. */
    private static JsonArray counts(List<JsonObject> plans, Store store, String... keys) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject plan : plans) {
            StringBuilder key = new StringBuilder();
            for (String k : keys) key.append(s(plan, k)).append('|');
            JsonObject row = groups.computeIfAbsent(key.toString(), k -> {
                JsonObject g = new JsonObject();
                for (String name : keys) g.addProperty(name, s(plan, name));
                g.addProperty("Pending_Count", 0);
                return g;
            });
            row.addProperty("Pending_Count", row.get("Pending_Count").getAsInt() + 1);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : groups.values()) {
            row.addProperty("Pending_Count", row.get("Pending_Count").getAsString());
            if (row.has("Subject_Id")) {
                row.addProperty("Subject_Name", s(find(store.seed("academicSubjects"), x -> is(x, "SubjectId", s(row, "Subject_Id"))), "SubjectName"));
            } else if (row.has("Class_Id")) {
                row.addProperty("Class_Name", "Class " + s(row, "Class_Id"));
            } else {
                row.addProperty("Medium_Name", s(find(store.seed("classes"), x -> is(x, "MediumId", s(row, "Medium_Id"))), "MediumName"));
            }
            out.add(row);
        }
        return out;
    }

    private static JsonObject keep(Store store, String kind, Request r, String message) {
        JsonObject copy = r.body.deepCopy();
        for (String name : new String[]{"School_Id", "SchoolId", "SchoolID"}) {
            if (copy.has(name)) copy.addProperty(name, school(r));
        }
        store.kept(kind).add(copy);
        return result("200", message);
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
                JsonElement value = row.get(names.length > 1 ? names[1] : names[0]);
                o.add(names[0], value == null ? new JsonPrimitive("") : value.deepCopy());
            }
            out.add(o);
        }
        return out;
    }

    private static JsonArray distinct(JsonArray rows) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) if (!out.contains(row)) out.add(row);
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
            return -1;
        }
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

}
