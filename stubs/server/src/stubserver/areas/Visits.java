package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The stand-in server's routes for teach-tool observations, scorecards, school visits and the
 * government orders. Districts, mandals, clusters, schools and teachers come from seed.json, each
 * user seeing those of the scope of its role (the state all, a district or mandal officer theirs, a
 * school's staff their school); academic years and cycles and the documents from seed-visits.json.
 * What the app submits is kept: documents read ("govtReads"), school locations ("schoolLocations").
 */
public final class Visits {
    private Visits() {
    }

    public static void register(StubServer server) {
        Store store = server.store;
        store.load("seed-visits.json");
        server.on("LearningProgress/LoadData", "GetGovtDocuments", r -> govtDocuments(store, r));
        server.on("LearningProgress/LoadData", "UpdateReadStatus", r -> updateReadStatus(store, r));
        server.on("CalriNex/LoadData", "GetAcademicCycleData", r -> academicCycles(store, r));
        server.on("CalriNex/LoadData", "Get Observation Master Data", r -> observationMasterData(store, r));
        server.on("CalriNex/LoadData", "AllTeachers", r -> Observations.teacherList(store, r));
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetails", "SCHOOL LOCATION SUBMISSION", r -> schoolLocation(store, r));
        server.on("AttendanceLoad/AttendanceLoadDetails", "Fetching Mandals and Schools", r -> mandalsAndSchools(store, r));
        Observations.register(server);
        SchoolVisits.register(server);
    }

    private static JsonObject user(Store store, Request r) {
        String id = r.plain("UserId");
        return id.isEmpty() ? null : store.find("users", "UserId", id);
    }

    /** The seed schools the user may see: all for the state, else those of its district, mandal or school. */
    static List<JsonObject> schoolsOf(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject school : store.seed("schools")) {
            if (!Account.str(user, "SchoolId").isEmpty()) {
                if (Account.str(user, "SchoolId").equals(Account.str(school, "SchoolId"))) out.add(school);
            } else if (!Account.str(user, "MandalCode").isEmpty()) {
                if (Account.str(user, "MandalCode").equals(Account.str(school, "MandalCode"))) out.add(school);
            } else if (!Account.str(user, "DistrictCode").isEmpty()) {
                if (Account.str(user, "DistrictCode").equals(Account.str(school, "DistrictCode"))) out.add(school);
            } else {
                out.add(school);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject row, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals(Account.str(row, key));
    }

    /** The documents, filtered as the advanced search asks; each with the user's read status. */
    private static JsonObject govtDocuments(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return Account.reply("205", "User not found");
        LocalDate from;
        LocalDate to;
        try {
            from = r.plain("FromDate").isEmpty() ? null : LocalDate.parse(r.plain("FromDate"));
            to = r.plain("ToDate").isEmpty() ? null : LocalDate.parse(r.plain("ToDate"));
        } catch (DateTimeParseException e) {
            return Account.reply("201", "Invalid date");
        }
        if (from != null && to != null && from.isAfter(to)) return Account.reply("201", "From date is after to date");
        JsonArray documents = new JsonArray();
        for (JsonObject doc : store.seed("govtDocuments")) {
            LocalDate issued = LocalDate.parse(Account.str(doc, "Issue_Date"));
            if (!matches(doc, "Type_ID", r.plain("TypeId")) || !matches(doc, "DocumentId", r.plain("DocumentId"))
                    || !matches(doc, "Category_ID", r.plain("CategoryId")) || !matches(doc, "SubCategory_ID", r.plain("SubCategoryId"))
                    || from != null && issued.isBefore(from) || to != null && issued.isAfter(to)) continue;
            JsonObject out = r.links(doc);
            out.addProperty("ReadStatus", read(store, Account.str(user, "UserId"), Account.str(doc, "DocumentId")) ? "Y" : "N");
            documents.add(out);
        }
        boolean search = !r.plain("DocumentId").isEmpty() || !r.plain("CategoryId").isEmpty() || from != null || to != null;
        if (documents.size() == 0 && search) return Account.reply("305", "No documents found");
        JsonObject reply = Account.reply("200", "Success");
        reply.add("GovtDocuments", documents);
        reply.addProperty("Duration", store.seed.get("govtDocumentsMaxDays").getAsString());
        return reply;
    }

    private static boolean read(Store store, String userId, String documentId) {
        for (JsonObject kept : store.kept("govtReads")) {
            if (Account.str(kept, "UserId").equals(userId) && Account.str(kept, "DocumentId").equals(documentId)) return true;
        }
        return false;
    }

    /** Marks the document read by the user; an unknown document is refused. */
    private static JsonObject updateReadStatus(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return Account.reply("205", "User not found");
        JsonObject doc = store.find("govtDocuments", "DocumentId", r.plain("Document_ID"));
        if (doc == null || !Account.str(doc, "Type_ID").equals(r.plain("Type_ID"))) return Account.reply("201", "Document not found");
        if (!read(store, Account.str(user, "UserId"), Account.str(doc, "DocumentId"))) {
            JsonObject kept = new JsonObject();
            kept.addProperty("UserId", Account.str(user, "UserId"));
            kept.addProperty("DocumentId", Account.str(doc, "DocumentId"));
            kept.addProperty("SequenceId", r.plain("SequenceId"));
            store.kept("govtReads").add(kept);
        }
        return Account.reply("200", "Read status updated");
    }

    /** Academic years and cycles, and the districts the user may choose from. */
    private static JsonObject academicCycles(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return Account.reply("205", "User not found");
        JsonObject reply = Account.reply("200", "Success");
        reply.add("AcademicYear", store.seed.get("academicYears").deepCopy());
        reply.add("AcademicCycle", store.seed.get("academicCycles").deepCopy());
        Map<String, JsonObject> districts = new LinkedHashMap<>();
        for (JsonObject school : schoolsOf(store, user)) {
            JsonObject item = new JsonObject();
            item.addProperty("itemId", Account.str(school, "DistrictCode"));
            item.addProperty("itemName", Account.str(school, "DistrictName"));
            districts.putIfAbsent(Account.str(school, "DistrictCode"), item);
        }
        JsonArray list = new JsonArray();
        districts.values().forEach(list::add);
        reply.add("DistrictsData", list);
        reply.addProperty("UserFlag", Observations.userFlag(user));
        return reply;
    }

    /** Districts, mandals, clusters and schools of the user's scope, narrowed by the codes chosen so far. */
    private static JsonObject observationMasterData(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return Account.reply("205", "User not found");
        Map<String, JsonObject> districts = new LinkedHashMap<>();
        Map<String, JsonObject> mandals = new LinkedHashMap<>();
        Map<String, JsonObject> clusters = new LinkedHashMap<>();
        JsonArray schools = new JsonArray();
        for (JsonObject s : schoolsOf(store, user)) {
            JsonObject d = new JsonObject();
            d.addProperty("DistrictCode", Account.str(s, "DistrictCode"));
            d.addProperty("DistrictName", Account.str(s, "DistrictName"));
            districts.putIfAbsent(Account.str(s, "DistrictCode"), d);
            if (!matches(s, "DistrictCode", r.plain("DistrictCode"))) continue;
            JsonObject m = new JsonObject();
            m.addProperty("DistrictCode", Account.str(s, "DistrictCode"));
            m.addProperty("MandalCode", Account.str(s, "MandalCode"));
            m.addProperty("ManalName", Account.str(s, "MandalName"));
            mandals.putIfAbsent(Account.str(s, "MandalCode"), m);
            if (!matches(s, "MandalCode", r.plain("MandalCode"))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("DistrictCode", Account.str(s, "DistrictCode"));
            c.addProperty("MandalCode", Account.str(s, "MandalCode"));
            c.addProperty("ClusterCode", Account.str(s, "ClusterCode"));
            c.addProperty("ClusterName", Account.str(s, "ClusterName"));
            clusters.putIfAbsent(Account.str(s, "ClusterCode"), c);
            if (!matches(s, "ClusterCode", r.plain("ClusterCode"))) continue;
            JsonObject school = new JsonObject();
            school.addProperty("SchoolCode", Account.str(s, "SchoolId"));
            school.addProperty("SchoolName", Account.str(s, "SchoolName"));
            school.addProperty("ClusterCode", Account.str(s, "ClusterCode"));
            schools.add(school);
        }
        JsonObject reply = Account.reply("200", "Success");
        reply.add("Districts", array(districts));
        reply.add("Mandals", array(mandals));
        reply.add("Clusters", array(clusters));
        reply.add("Schools", schools);
        return reply;
    }

    private static JsonArray array(Map<String, JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.values().forEach(out::add);
        return out;
    }

    /** Keeps the school's location as captured; a school outside the user's scope or a missing position is refused. */
    private static JsonObject schoolLocation(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return Account.reply("205", "User not found");
        JsonObject school = null;
        for (JsonObject s : schoolsOf(store, user)) {
            if (Account.str(s, "SchoolId").equals(r.plain("SchoolId"))) school = s;
        }
        if (school == null) return Account.reply("201", "School not mapped to the user");
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(r.plain("School_Latitude"));
            longitude = Double.parseDouble(r.plain("School_Longitude"));
        } catch (NumberFormatException e) {
            return Account.reply("201", "Location not captured");
        }
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180 || latitude == 0 && longitude == 0) {
            return Account.reply("201", "Location not captured");
        }
        // the entrance and name board photos, each with the place it was taken at
        JsonArray images = new JsonArray();
        if (r.body.has("Images") && r.body.get("Images").isJsonArray()) {
            for (com.google.gson.JsonElement e : r.body.getAsJsonArray("Images")) {
                if (Account.str(e.getAsJsonObject(), "Image").isEmpty()) continue;
                images.add(Account.str(e.getAsJsonObject(), "Image_Name"));
            }
        }
        if (images.size() < 2) return Account.reply("201", "Please capture the school images");
        store.kept("schoolLocations").removeIf(k -> Account.str(k, "SchoolId").equals(r.plain("SchoolId")));
        JsonObject kept = new JsonObject();
        kept.addProperty("SchoolId", r.plain("SchoolId"));
        kept.addProperty("Latitude", latitude);
        kept.addProperty("Longitude", longitude);
        kept.addProperty("Accuracy", r.plain("Accuracy"));
        kept.addProperty("UserId", Account.str(user, "UserId"));
        kept.add("Images", images);
        store.kept("schoolLocations").add(kept);
        return Account.reply("200", "School location submitted successfully");
    }

    /** The mandals of the user's scope and their schools. */
    private static JsonObject mandalsAndSchools(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return Account.reply("205", "User not found");
        Map<String, JsonObject> mandals = new LinkedHashMap<>();
        JsonArray schools = new JsonArray();
        for (JsonObject s : schoolsOf(store, user)) {
            JsonObject m = new JsonObject();
            m.addProperty("MandalId", Account.str(s, "MandalCode"));
            m.addProperty("MandalName", Account.str(s, "MandalName"));
            mandals.putIfAbsent(Account.str(s, "MandalCode"), m);
            JsonObject school = new JsonObject();
            school.addProperty("School_Id", Account.str(s, "SchoolId"));
            school.addProperty("School_Name", Account.str(s, "SchoolName"));
            school.addProperty("MandalId", Account.str(s, "MandalCode"));
            schools.add(school);
        }
        if (mandals.isEmpty()) return Account.reply("201", "No mandals mapped to the user");
        JsonObject reply = Account.reply("200", "Success");
        reply.add("MandalsData", array(mandals));
        reply.add("SchoolData", schools);
        return reply;
    }
}
