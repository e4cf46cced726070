package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

import static stubserver.areas.Staff.LOAD;
import static stubserver.areas.Staff.SUBMIT;
import static stubserver.areas.Staff.filter;
import static stubserver.areas.Staff.find;
import static stubserver.areas.Staff.inScope;
import static stubserver.areas.Staff.is;
import static stubserver.areas.Staff.obj;
import static stubserver.areas.Staff.ok;
import static stubserver.areas.Staff.reply;
import static stubserver.areas.Staff.s;
import static stubserver.areas.Staff.schools;
import static stubserver.areas.Staff.sessionEnded;
import static stubserver.areas.Staff.user;

/**
 * The device routes: the school's received devices tagged by type, brand, serial number, class and
 * accessories ("taggedDevices", at most the allotment of the type), their working status
 * ("deviceStatus"), the transfer of allotments between the schools of a mandal ("infraTransfers");
 * tablets: the QR codes tagged to students with their subscription ("qrTagging") and the tablets
 * of the CBSE schools tagged to students or kept as buffer ("tabTagging"); the IFA tablets given to the anaemic
 * students of a class ("ifsTablets") within the school's total ("ifsTotals"). Device types, brands,
 * issues, allotments and QR codes come from seed-staff.json.
 */
final class StaffDevices {
    private static final String LIGHTHOUSE = "LightHouse/LoadData";
    private static final String DYNAMIC = "DynamicFetch/LoadData";

    private StaffDevices() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.on(LOAD, "Fetch device tagging data", r -> taggingData(store, r));
        server.on("SubmitAttendanceDetails/SubmitAttendanceDetail", "Submit device tagging data", r -> tag(store, r));
        server.on(SUBMIT, "Submit device tagging data", r -> tag(store, r));
        server.on(SUBMIT, "Delete tagged device", r -> untagDevice(store, r));
        server.on(LOAD, "Fetch device working status", r -> workingStatus(store, r));
        server.on(SUBMIT, "Submit device working status", r -> submitStatus(store, r));
        server.on(LOAD, "Get Mandals for Infra transfer", r -> mandals(store, r));
        server.on(LOAD, "Fetch device types for Infra transfer", r -> ok("Success", "DeviceTypesData", deviceTypes(store, "")));
        server.on(LOAD, "Get Schools Data for Infra Transfer", r -> transferSchools(store, r));
        server.on(SUBMIT, "INFRA TRANSFER SUBMISSION", r -> transfer(store, r));
        server.on(LOAD, "Get Tagged Tablet QR Value", r -> taggedQr(store, r));
        server.on(LIGHTHOUSE, "Submit QR Subscription Tagging", r -> tagQr(store, r));
        server.on(LIGHTHOUSE, "GetCBSESchoolsTabTagging", r -> tablets(store, r));
        server.on(LIGHTHOUSE, "SubmitCBSESchoolsTabTagging", r -> tagTablet(store, r));
        server.on(DYNAMIC, "SubmitCBSESchoolsTabTagging", r -> tagTablet(store, r));
        server.on(SUBMIT, "IFS SUBMISSION", r -> ifs(store, r));
    }

    // ---- allotments ---------------------------------------------------------------------------

    /** The school's allotment of the device type: the seed's, with the transfers in and out. */
    static int alloted(Store store, String schoolId, String deviceId) {
        JsonObject row = find(store.seed("infraAllotments"), a -> is(a, "SchoolId", schoolId) && is(a, "DeviceId", deviceId));
        int n = row == null ? 0 : row.get("Alloted").getAsInt();
        for (JsonObject t : store.kept("infraTransfers")) {
            if (!is(t, "DeviceId", deviceId)) continue;
            if (is(t, "To", schoolId)) n += t.get("Quantity").getAsInt();
            if (is(t, "From", schoolId)) n -= t.get("Quantity").getAsInt();
        }
        return n;
    }

    static List<JsonObject> tagged(Store store, String schoolId, String deviceId) {
        return filter(store.kept("taggedDevices"), d -> is(d, "SchoolId", schoolId) && (deviceId.isEmpty() || is(d, "DeviceId", deviceId)));
    }

    /** Device types with the school's allotment as Sanctioned (0 without a school). */
    static List<JsonObject> deviceTypes(Store store, String schoolId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject type : store.seed("deviceTypes")) {
            out.add(obj("DeviceId", s(type, "DeviceId"), "DeviceName", s(type, "DeviceName"),
                    "Sanctioned", schoolId.isEmpty() ? 0 : alloted(store, schoolId, s(type, "DeviceId"))));
        }
        return out;
    }

    private static JsonObject deviceType(Store store, String deviceId) {
        return find(store.seed("deviceTypes"), t -> is(t, "DeviceId", deviceId));
    }

    private static String school(Store store, JsonObject user, Request r) {
        String id = r.plain("SchoolId").isEmpty() ? s(user, "SchoolId") : r.plain("SchoolId");
        return inScope(store, user, id) ? id : null;
    }

    /** A tagged row as the app's SubmittedDeviceData: submitted rows can no longer be edited. */
    private static JsonObject submitted(JsonObject d) {
        return obj("DeviceId", s(d, "DeviceId"), "BrandId", s(d, "BrandId"), "SerialNo", s(d, "SerialNo"), "ClassId", s(d, "ClassId"),
                "SectionId", s(d, "SectionId"), "Accessories", s(d, "Accessories"), "isBrandEditable", "N", "isSerialNoEditable", "N",
                "areAccessoriesEditable", "Y", "isClassEditable", "N", "isEditable", "N");
    }

    // ---- device tagging -----------------------------------------------------------------------

    private static JsonObject taggingData(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = school(store, user, r);
        if (school == null) return reply("201", "School not under your jurisdiction");
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject brand : store.seed("deviceBrands")) {
            JsonObject type = deviceType(store, s(brand, "DeviceId"));
            JsonArray accessories = type.getAsJsonArray("Accessories");
            if (accessories.size() == 0) devices.add(brandRow(brand, "", ""));
            for (JsonElement a : accessories) {
                devices.add(brandRow(brand, s(a.getAsJsonObject(), "AccessoryId"), s(a.getAsJsonObject(), "AccessoryName")));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : tagged(store, school, "")) rows.add(submitted(d));
        return ok("Success", "DeviceTypesData", deviceTypes(store, school), "DevicesData", devices, "SubmittedDeviceData", rows);
    }

    private static JsonObject brandRow(JsonObject brand, String accessoryId, String accessoryName) {
        return obj("DeviceId", s(brand, "DeviceId"), "BrandId", s(brand, "BrandId"), "BrandName", s(brand, "BrandName"),
                "SerialNumberInputType", brand.get("SerialNumberInputType").getAsInt(),
                "SerialNumberLength", brand.get("SerialNumberLength").getAsInt(), "AccessoryId", accessoryId, "AccessoryName", accessoryName);
    }

    /**
     * The new rows: a brand of the type, a serial number of the brand's length not tagged anywhere
     * yet, a class section of the school, accessories of the type; the school's devices of a type
     * stay within its allotment.
     */
    private static JsonObject tag(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = school(store, user, r);
        if (school == null) return reply("201", "School not under your jurisdiction");
        JsonElement list = r.body.get("SubmissionData");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return reply("201", "Please provide received device details to submit.");
        List<JsonObject> rows = new ArrayList<>();
        Map<String, Integer> adding = new LinkedHashMap<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject type = deviceType(store, s(d, "DeviceId"));
            if (type == null) return reply("201", "Invalid device type");
            JsonObject brand = find(store.seed("deviceBrands"), b -> is(b, "DeviceId", s(d, "DeviceId")) && is(b, "BrandId", s(d, "BrandId")));
            if (brand == null) return reply("201", "Select the brand of the " + s(type, "DeviceName"));
            String serial = s(d, "SerialNo").trim();
            if (serial.length() != brand.get("SerialNumberLength").getAsInt() || !serial.matches("[A-Za-z0-9]+")) {
                return reply("201", "Serial number of " + s(brand, "BrandName") + " should be " + brand.get("SerialNumberLength").getAsInt() + " letters or digits");
            }
            if (find(store.kept("taggedDevices"), k -> is(k, "SerialNo", serial)) != null
                    || rows.stream().anyMatch(k -> is(k, "SerialNo", serial))) {
                return reply("201", "Serial number " + serial + " is already tagged");
            }
            boolean classFound = find(store.seed("classes"), c -> is(c, "SchoolId", school) && is(c, "ClassId", s(d, "ClassId"))
                    && is(c, "SectionId", s(d, "SectionId"))) != null;
            if (!classFound) return reply("201", "Select the class of the " + s(type, "DeviceName"));
            for (String accessory : s(d, "Accessories").split(",")) {
                if (accessory.trim().isEmpty()) continue;
                boolean known = false;
                for (JsonElement a : type.getAsJsonArray("Accessories")) known |= is(a.getAsJsonObject(), "AccessoryId", accessory.trim());
                if (!known) return reply("201", "Invalid accessory for " + s(type, "DeviceName"));
            }
            adding.merge(s(d, "DeviceId"), 1, Integer::sum);
            rows.add(obj("SchoolId", school, "DeviceId", s(d, "DeviceId"), "BrandId", s(d, "BrandId"), "SerialNo", serial,
                    "ClassId", s(d, "ClassId"), "SectionId", s(d, "SectionId"), "Accessories", s(d, "Accessories")));
        }
        for (Map.Entry<String, Integer> e : adding.entrySet()) {
            int allowed = alloted(store, school, e.getKey());
            if (tagged(store, school, e.getKey()).size() + e.getValue() > allowed) {
                return reply("201", "Received " + s(deviceType(store, e.getKey()), "DeviceName") + " devices cannot exceed the sanctioned " + allowed);
            }
        }
        store.kept("taggedDevices").addAll(rows);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : tagged(store, school, "")) all.add(submitted(d));
        return ok("Device details submitted successfully", "SubmittedDeviceData", all);
    }

    private static JsonObject untagDevice(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = school(store, user, r);
        if (school == null) return reply("201", "School not under your jurisdiction");
        JsonElement list = r.body.get("SubmissionData");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return reply("201", "Select the device to delete");
        int removed = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject row = find(tagged(store, school, s(d, "DeviceId")), k -> is(k, "SerialNo", s(d, "SerialNo")) && is(k, "BrandId", s(d, "BrandId")));
            if (row == null) return reply("201", "Device " + s(d, "SerialNo") + " is not tagged to the school");
            store.kept("taggedDevices").remove(row);
            store.kept("deviceStatus").removeIf(st -> is(st, "SerialNo", s(d, "SerialNo")));
            removed++;
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject d : tagged(store, school, "")) all.add(submitted(d));
        return ok(removed + " device(s) deleted", "SubmittedDeviceData", all);
    }

    // ---- working status -----------------------------------------------------------------------

    /** One row per tagged device and part (the device itself, then its accessories), with the last status reported. */
    private static JsonObject workingStatus(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = school(store, user, r);
        if (school == null) return reply("201", "School not under your jurisdiction");
        List<JsonObject> devices = tagged(store, school, "");
        if (devices.isEmpty()) return reply("201", "No devices are tagged to the school. Please tag the received devices first.");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : devices) {
            JsonObject type = deviceType(store, s(d, "DeviceId"));
            JsonObject brand = find(store.seed("deviceBrands"), b -> is(b, "BrandId", s(d, "BrandId")));
            List<String[]> parts = new ArrayList<>();
            parts.add(new String[]{"0", s(type, "DeviceName")});
            for (JsonElement a : type.getAsJsonArray("Accessories")) {
                if (s(d, "Accessories").contains(s(a.getAsJsonObject(), "AccessoryId"))) {
                    parts.add(new String[]{s(a.getAsJsonObject(), "AccessoryId"), s(a.getAsJsonObject(), "AccessoryName")});
                }
            }
            for (String[] part : parts) {
                JsonObject last = find(store.kept("deviceStatus"), st -> is(st, "SerialNo", s(d, "SerialNo")) && is(st, "AccessoryId", part[0]));
                rows.add(obj("DeviceId", s(d, "DeviceId"), "DeviceName", s(type, "DeviceName"), "BrandId", s(d, "BrandId"),
                        "BrandName", s(brand, "BrandName"), "SerialId", s(d, "SerialNo"), "SerialName", s(d, "SerialNo"),
                        "AccessoryId", part[0], "AccessoryName", part[1], "WorkingStatus", last == null ? "" : s(last, "WorkingStatus"),
                        "Issue", last == null ? "" : s(last, "Issue"), "isEditable", "Y"));
            }
        }
        return ok("Success", "DeviceTypesData", rows, "Issues", store.seed("deviceIssues"));
    }

    /** Every part of a tagged device: Y working, or N with an issue of the device type. */
    private static JsonObject submitStatus(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = school(store, user, r);
        if (school == null) return reply("201", "School not under your jurisdiction");
        JsonElement list = r.body.get("SubmissionData");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return reply("201", "Select the device to submit");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject device = find(tagged(store, school, s(d, "DeviceId")), k -> is(k, "SerialNo", s(d, "SerialNo")) && is(k, "BrandId", s(d, "BrandId")));
            if (device == null) return reply("201", "Device " + s(d, "SerialNo") + " is not tagged to the school");
            String status = s(d, "WorkingStatus");
            if (!status.equalsIgnoreCase("Y") && !status.equalsIgnoreCase("N")) return reply("201", "Select the working status of every part");
            String issue = s(d, "Issue");
            if (status.equalsIgnoreCase("N")) {
                JsonObject known = find(store.seed("deviceIssues"), i -> is(i, "DeviceTypeId", s(d, "DeviceId"))
                        && (is(i, "IssueId", issue) || is(i, "IssueName", issue)));
                if (known == null) return reply("201", "Select the issue of the part not working");
            }
            rows.add(obj("SchoolId", school, "SerialNo", s(d, "SerialNo"), "AccessoryId", s(d, "AccessoryId"),
                    "WorkingStatus", status.toUpperCase(), "Issue", status.equalsIgnoreCase("N") ? issue : ""));
        }
        for (JsonObject row : rows) {
            store.kept("deviceStatus").removeIf(st -> is(st, "SerialNo", s(row, "SerialNo")) && is(st, "AccessoryId", s(row, "AccessoryId")));
            store.kept("deviceStatus").add(row);
        }
        return reply("200", "Device working status submitted successfully");
    }

    // ---- infra transfer -----------------------------------------------------------------------

    private static JsonObject mandals(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String district = r.plain("DistrictId");
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject school : schools(store, user)) {
            if (!district.isEmpty() && !is(school, "DistrictCode", district)) continue;
            out.putIfAbsent(s(school, "MandalCode"), obj("MandalId", s(school, "MandalCode"), "MandalName", s(school, "MandalName")));
        }
        if (out.isEmpty()) return reply("201", "No mandals mapped to the user");
        return ok("Success", "MandalsData", new ArrayList<>(out.values()));
    }

    private static JsonObject transferSchools(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String device = r.plain("InfraTypeId");
        if (deviceType(store, device) == null) return reply("201", "Select the infra type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject school : schools(store, user)) {
            if (!is(school, "MandalCode", r.plain("MandalId"))) continue;
            int alloted = alloted(store, s(school, "SchoolId"), device);
            int received = tagged(store, s(school, "SchoolId"), device).size();
            rows.add(obj("SchoolId", s(school, "SchoolId"), "SchoolName", s(school, "SchoolName"), "AllotedInfra", alloted,
                    "ReceivedInfra", received, "BalanceInfra", alloted - received));
        }
        if (rows.isEmpty()) return reply("201", "No schools in the mandal");
        return ok("Success", "SchoolsData", rows);
    }

    /** Part of the source school's balance (allotted, not yet received) moves to another school of the user's. */
    private static JsonObject transfer(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String from = r.plain("SchoolIdSrc"), to = r.plain("SchoolIdDestination"), device = r.plain("InfraId");
        if (deviceType(store, device) == null) return reply("201", "Select the infra type");
        if (!inScope(store, user, from) || !inScope(store, user, to)) return reply("201", "School not under your jurisdiction");
        if (from.equals(to)) return reply("201", "Select a different school to transfer to");
        int quantity;
        try {
            quantity = Integer.parseInt(r.plain("InfraTransferQuantity").trim());
        } catch (NumberFormatException e) {
            return reply("201", "Enter the quantity to transfer");
        }
        int balance = alloted(store, from, device) - tagged(store, from, device).size();
        if (quantity <= 0) return reply("201", "Enter the quantity to transfer");
        if (quantity > balance) return reply("201", "Quantity cannot exceed the balance of " + balance);
        store.kept("infraTransfers").add(obj("From", from, "To", to, "DeviceId", device, "Quantity", quantity, "By", s(user, "UserId")));
        return reply("200", quantity + " " + s(deviceType(store, device), "DeviceName") + "(s) transferred to " + to);
    }

    // ---- tablets ------------------------------------------------------------------------------

    private static JsonObject student(Store store, String childId) {
        return store.find("students", "StudentId", childId);
    }

    private static JsonObject taggedQr(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject child = student(store, r.plain("ChildId"));
        if (child == null || !inScope(store, user, s(child, "SchoolId"))) return reply("201", "Student not found");
        JsonObject tag = find(store.kept("qrTagging"), q -> is(q, "ChildId", s(child, "StudentId")));
        if (tag == null) return reply("201", "No tablet QR is tagged to " + s(child, "StudentName"));
        boolean senior = Staff.number(s(child, "ClassId")) >= 11;
        JsonObject out = reply("200", "Success");
        out.addProperty("QRValue", senior ? "" : s(tag, "TabQRValue"));
        out.addProperty("QRValue1112", senior ? s(tag, "TabQRValue") : "");
        return out;
    }

    /** A QR code of the school's tablets, not tagged to another student, with a subscription id. */
    private static JsonObject tagQr(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        JsonObject child = student(store, r.plain("ChildId"));
        if (child == null || !inScope(store, user, s(child, "SchoolId"))) return reply("201", "Student not found");
        String qr = r.plain("TabQRValue").trim();
        JsonObject code = find(store.seed("tabletQrCodes"), q -> is(q, "TabQRValue", qr));
        if (code == null) return reply("201", "Invalid tablet QR code");
        if (!is(code, "SchoolId", s(child, "SchoolId"))) return reply("201", "The tablet is not allotted to the student's school");
        JsonObject holder = find(store.kept("qrTagging"), q -> is(q, "TabQRValue", qr));
        if (holder != null && !is(holder, "ChildId", s(child, "StudentId"))) return reply("201", "The tablet is already tagged to student " + s(holder, "ChildId"));
        String subscription = r.plain("SubscriptionId").trim();
        if (!subscription.matches("[A-Za-z0-9]{6,20}")) return reply("201", "Enter a valid subscription id");
        store.kept("qrTagging").removeIf(q -> is(q, "ChildId", s(child, "StudentId")));
        store.kept("qrTagging").add(obj("ChildId", s(child, "StudentId"), "SchoolId", s(child, "SchoolId"), "TabQRValue", qr, "SubscriptionId", subscription));
        return reply("200", "Tablet tagged to " + s(child, "StudentName"));
    }

    private static JsonObject project(Store store, String school) {
        return find(store.seed("tabTagging"), t -> is(t, "SchoolId", school));
    }

    /** The school's students with the tablet tagged to each, then the buffer tablets. */
    private static JsonObject tablets(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = school(store, user, r);
        if (school == null) return reply("201", "School not under your jurisdiction");
        JsonObject project = project(store, school);
        if (project == null) return reply("201", "The school is not part of the tablets project");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject child : filter(store.seed("students"), c -> is(c, "SchoolId", school))) {
            JsonObject tab = find(store.kept("tabTagging"), t -> is(t, "StudentId", s(child, "StudentId")));
            JsonObject section = find(store.seed("classes"), c -> is(c, "SchoolId", school) && is(c, "ClassId", s(child, "ClassId")) && is(c, "SectionId", s(child, "SectionId")));
            rows.add(obj("StudentId", s(child, "StudentId"), "StudentName", s(child, "StudentName"), "Gender", s(child, "Gender"),
                    "Class", s(child, "ClassId"), "SectionId", s(child, "SectionId"), "Section", s(section, "SectionName"),
                    "SerialNo", tab == null ? "" : s(tab, "SerialNo"), "Make", tab == null ? "" : s(tab, "Make"),
                    "Model", tab == null ? "" : s(tab, "Model"), "APK", s(project, "Apks"), "IsInstalled", tab == null ? "N" : s(tab, "IsInstalled"),
                    "IsTagged", tab == null ? "N" : "Y", "IsEditable", "Y"));
        }
        for (JsonObject tab : filter(store.kept("tabTagging"), t -> is(t, "SchoolId", school) && s(t, "StudentId").isEmpty())) {
            rows.add(obj("StudentId", "", "StudentName", "", "Gender", "", "Class", "", "SectionId", "", "Section", "",
                    "SerialNo", s(tab, "SerialNo"), "Make", s(tab, "Make"), "Model", s(tab, "Model"), "APK", s(project, "Apks"),
                    "IsInstalled", s(tab, "IsInstalled"), "IsTagged", "B", "IsEditable", "Y"));
        }
        return ok("Success", "TaggedDetails", rows, "ProjectName", s(project, "ProjectName"));
    }

    /** Type Tag (to a student without one), Buffer (a spare of the school) or UnTag; a tablet is tagged once. */
    private static JsonObject tagTablet(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = school(store, user, r);
        if (school == null) return reply("201", "School not under your jurisdiction");
        if (project(store, school) == null) return reply("201", "The school is not part of the tablets project");
        String serial = r.plain("SerialNo").trim(), type = r.plain("Type");
        if (serial.isEmpty()) return reply("201", "The tablet's serial number could not be read");
        JsonObject existing = find(store.kept("tabTagging"), t -> is(t, "SerialNo", serial));
        if (type.equalsIgnoreCase("UnTag")) {
            if (existing == null || !is(existing, "SchoolId", school) || !is(existing, "StudentId", r.plain("StudentId"))) {
                return reply("201", "The tablet is not tagged to the student");
            }
            store.kept("tabTagging").remove(existing);
            return reply("200", "Tablet untagged successfully");
        }
        if (existing != null) return reply("201", "The tablet is already tagged" + (s(existing, "StudentId").isEmpty() ? " as buffer" : " to " + s(existing, "StudentName")));
        String studentId = "";
        String studentName = "";
        if (type.equalsIgnoreCase("Tag")) {
            JsonObject child = student(store, r.plain("StudentId"));
            if (child == null || !is(child, "SchoolId", school)) return reply("201", "Select a student of the school");
            if (find(store.kept("tabTagging"), t -> is(t, "StudentId", s(child, "StudentId"))) != null) return reply("201", s(child, "StudentName") + " already has a tablet");
            studentId = s(child, "StudentId");
            studentName = s(child, "StudentName");
        } else if (!type.equalsIgnoreCase("Buffer")) {
            return reply("201", "Invalid tagging type");
        }
        store.kept("tabTagging").add(obj("SchoolId", school, "StudentId", studentId, "StudentName", studentName, "SerialNo", serial,
                "Make", r.plain("Make"), "Model", r.plain("Model"), "IsInstalled", r.plain("IsInstalled").isEmpty() ? "N" : r.plain("IsInstalled")));
        return reply("200", studentId.isEmpty() ? "Tablet added as buffer" : "Tablet tagged to " + studentName);
    }

    static JsonObject ifsTablet(Store store, String studentId) {
        return find(store.kept("ifsTablets"), k -> is(k, "StudentId", studentId));
    }

    /**
     * The class section's anaemic students (IFS_TYPE other than NR), each given a tablet (Y) or not (N); the school's
     * total is the one first submitted, and the tablets given stay within it.
     */
    private static JsonObject ifs(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return sessionEnded();
        String school = school(store, user, r);
        if (school == null) return reply("201", "School not under your jurisdiction");
        JsonObject kept = find(store.kept("ifsTotals"), t -> is(t, "SchoolId", school));
        double total = kept != null ? kept.get("Total").getAsInt() : Staff.number(r.plain("TotalIFATablets"));
        if (!(total > 0) || total != Math.rint(total)) return reply("201", "Please enter total IFA count");
        JsonElement list = r.body.get("StudentsTabletsData");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return reply("201", "No students to submit");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject child = student(store, s(d, "Child_Id"));
            if (child == null || !is(child, "SchoolId", school) || !is(child, "ClassId", r.plain("Class")) || !is(child, "SectionId", r.plain("Section_Id"))
                    || !child.has("IFS_TYPE") || is(child, "IFS_TYPE", "NR")) return reply("201", "Student " + s(d, "Child_Id") + " is not an anaemic student of the class");
            if (!is(d, "Is_Tablet_Provided", "Y") && !is(d, "Is_Tablet_Provided", "N")) return reply("201", "Invalid tablet status");
            rows.add(obj("SchoolId", school, "StudentId", s(child, "StudentId"), "IsTabletProvided", s(d, "Is_Tablet_Provided").toUpperCase(), "Date", r.plain("Date")));
        }
        List<JsonObject> others = filter(store.kept("ifsTablets"), k -> find(rows, n -> is(n, "StudentId", s(k, "StudentId"))) == null);
        int given = filter(others, k -> is(k, "SchoolId", school) && is(k, "IsTabletProvided", "Y")).size()
                + filter(rows, n -> is(n, "IsTabletProvided", "Y")).size();
        if (given > total) return reply("201", "IFA tablets distributed shouldn't exceed the no.of available tablets");
        if (kept == null) store.kept("ifsTotals").add(obj("SchoolId", school, "Total", (int) total));
        store.kept("ifsTablets").retainAll(others);
        store.kept("ifsTablets").addAll(rows);
        return ok("IFA tablet distribution submitted successfully", "TotalIfsTabletsCount", (int) total, "RemainingIfsTabletsCount", (int) total - given);
    }
}
