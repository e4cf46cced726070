package stubserver.areas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.Request;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The stand-in server's routes for the start and account endpoints. Users, schools
 * and students come from seed.json; captchas, OTPs and sessions the server hands out are kept in the
 * store ("captchas", "otps", "sessions"), so tests can read what a user would see on screen or phone.
 * Department passwords arrive as the app sends them, the SHA-512 hex of what was typed; the seed holds
 * them typed ("Password"), and a password the app changes is kept as sent ("PasswordHash").
 */
public final class Account {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Account() {
    }

    public static void register(StubServer server) {
        Store store = server.store;
        server.on("AuthCheck/Captcha", null, r -> captcha(store, "RandomId"));
        server.on("UserValidate/UserValidate", "GET CAPTCHA FOR SIGN UP", r -> captcha(store, "CaptchaID"));
        server.on("UserValidate/UserValidate", "GET CAPTCHA FOR FORGOT PASSWORD", r -> captcha(store, "CaptchaID"));
        server.on("DataFetch/LoadData", "ValidateCaptcha", r -> validateCaptcha(store, r));
        server.on("UserValidate/UserValidate", "Login", r -> login(store, r));
        server.on("SingleSignOn/LoadData", "ValidateUserSingleSignOn", r -> singleSignOn(store, r));
        server.on("UserValidate/UserValidate", "SIGNUP", r -> signUp(store, r));
        server.on("UserValidate/UserValidate", "SEND OTP", r -> sendOtp(store, r));
        server.on("UserValidate/UserValidate", "OTP VERIFICATION", r -> verifyOtp(store, r));
        server.on("UserValidate/UserValidate", "CHANGE_PASSWORD", r -> changePassword(store, r));
        server.on("UserValidate/UserValidate", "FORGOT_PASSWORD_GET_SEC_QUES_APP", r -> forgotPasswordUser(store, r));
        server.on("UserValidate/UserValidate", "FORGOT_PASSWORD_VALIDATE_SEC_QUES", r -> secretAnswer(store, r));
        server.on("UserValidate/UserValidate", "FORGOT_PASSWORD_RESET_PASSWORD", r -> resetPassword(store, r));
        server.on("UserValidate/UserValidate", "UPDATE_PROFILE", r -> updateProfile(store, r));
        server.on("UserValidate/UserValidate", "UPDATE_PASSWORD", r -> updatePassword(store, r));
        server.on("LearningProgress/LoadData", "GetProfileDetails", r -> profile(store, r));
        server.on("DataFetch/LoadData", "Logout", r -> logout(store, r));
        server.on("SingleSignOnLogout/LoadData", "Logout", r -> logout(store, r));
    }

    /** The reply every account answer starts from: a code and a message under the keys the app reads. */
    static JsonObject reply(String code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("ResponseCode", code);
        out.addProperty("ResponseMessage", message);
        return out;
    }

    static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The request's user: the key the request bean sends it under. */
    private static JsonObject user(Store store, Request r) {
        for (String key : new String[]{"USER_NAME", "UserId", "UserName"}) {
            String id = r.plain(key);
            if (!id.isEmpty()) return store.find("users", "UserId", id);
        }
        return null;
    }

    /** A new captcha of six letters and digits, drawn as a PNG; its text is kept under its id. */
    private static JsonObject captcha(Store store, String idKey) throws IOException {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 6; i++) text.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        JsonObject kept = new JsonObject();
        kept.addProperty("Id", UUID.randomUUID().toString());
        kept.addProperty("Text", text.toString());
        store.kept("captchas").add(kept);
        JsonObject out = reply("200", "Success");
        out.addProperty("CaptchaBase64", Base64.getEncoder().encodeToString(picture(text.toString(), 180)));
        out.addProperty(idKey, str(kept, "Id"));
        return out;
    }

    /** The text drawn dark on white, 50 pixels high, as a PNG (a captcha; an exam's picture). */
    static byte[] picture(String text, int width) throws IOException {
        BufferedImage image = new BufferedImage(width, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, 50);
        g.setColor(new Color(20, 40, 120));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 30));
        g.drawString(text, 20, 36);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** True when answer matches, ignoring case, the captcha handed out under id; each captcha is good for one try. */
    private static boolean captchaMatches(Store store, String id, String answer) {
        for (JsonObject c : store.kept("captchas")) {
            if (str(c, "Id").equals(id)) {
                store.kept("captchas").remove(c);
                return str(c, "Text").equalsIgnoreCase(answer.trim());
            }
        }
        return false;
    }

    private static String newSession(Store store, String userId) {
        JsonObject session = new JsonObject();
        session.addProperty("UserId", userId);
        session.addProperty("SessionId", UUID.randomUUID().toString());
        store.kept("sessions").add(session);
        return str(session, "SessionId");
    }

    /** Student login: APAAR id and date of birth, behind the server captcha. */
    private static JsonObject validateCaptcha(Store store, Request r) {
        if (!captchaMatches(store, r.plain("RandomId"), r.plain("CaptchaAnswer"))) {
            return reply("205", "Invalid Captcha");
        }
        JsonObject student = store.find("students", "ApaarId", r.plain("UserId"));
        if (student == null || !str(student, "DOB").equals(r.plain("DOB"))) {
            return reply("205", "Invalid APAAR ID or Date of Birth");
        }
        JsonObject school = store.find("schools", "SchoolId", str(student, "SchoolId"));
        JsonObject klass = null;
        for (JsonObject c : store.seed("classes")) {
            if (str(c, "SchoolId").equals(str(student, "SchoolId")) && str(c, "ClassId").equals(str(student, "ClassId"))
                    && str(c, "SectionId").equals(str(student, "SectionId"))) klass = c;
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("UserId", str(student, "ApaarId"));
        out.addProperty("Childid", str(student, "StudentId"));
        out.addProperty("ChildName", str(student, "StudentName"));
        out.addProperty("DisplayName", str(student, "StudentName"));
        out.addProperty("RollNo", str(student, "RollNo"));
        out.addProperty("Class", str(klass, "ClassName"));
        out.addProperty("Section", str(klass, "SectionName"));
        out.addProperty("SchoolId", str(school, "SchoolId"));
        out.addProperty("SchoolName", str(school, "SchoolName"));
        out.addProperty("SchoolAddress", str(school, "MandalName") + ", " + str(school, "DistrictName"));
        out.addProperty("RoleId", "S");
        out.addProperty("Role_Name", "Student");
        out.addProperty("Designation", "Student");
        out.addProperty("SessionId", newSession(store, str(student, "ApaarId")));
        out.addProperty("JWTToken", UUID.randomUUID().toString());
        out.addProperty("EnableSSCResults", "10".equals(str(student, "ClassId")) ? "Y" : "N");
        out.addProperty("IsSuperApp", "Y");
        out.add("DisplayApps", new JsonArray());
        out.add("DisplayBuckets", new JsonArray());
        return out;
    }

    /** Department login; the reply carries the user's school, role and the feature flags the screens read. */
    private static JsonObject login(Store store, Request r) {
        JsonObject user = user(store, r);
        JsonObject out = new JsonObject();
        if (user == null || !"Y".equals(str(user, "SignedUp"))) {
            out.addProperty("RESPONSE_CODE", "207");
            out.addProperty("RESPONSE_MESSAGE", "Please Signup first.");
            return out;
        }
        String expected = user.has("PasswordHash") ? str(user, "PasswordHash") : sha512(str(user, "Password"));
        if (!expected.equalsIgnoreCase(r.plain("Password"))) {
            out.addProperty("RESPONSE_CODE", "205");
            out.addProperty("RESPONSE_MESSAGE", "Invalid Username or Password");
            return out;
        }
        JsonObject school = store.find("schools", "SchoolId", str(user, "SchoolId"));
        for (Map.Entry<String, JsonElement> flag : store.seed.getAsJsonObject("loginFlags").entrySet()) {
            out.add(flag.getKey(), flag.getValue());
        }
        // a school the seed leaves unlocated, until Locate School's point is kept (Visits)
        if ("N".equals(str(school, "isLocationCaptured")) && store.kept("schoolLocations").stream().noneMatch(k -> str(k, "SchoolId").equals(str(school, "SchoolId")))) {
            out.addProperty("isLocationCaptured", "N");
        }
        // the misconception posters' questions are done once the user's answers are kept (Meetings)
        if (store.kept("posters").stream().anyMatch(k -> str(k, "UserId").equalsIgnoreCase(str(user, "UserId")))) out.addProperty("MisconceptionPostersStatus", "Y");
        out.addProperty("RESPONSE_CODE", "200");
        out.addProperty("RESPONSE_MESSAGE", "Success");
        out.addProperty("UserName", str(user, "UserId"));
        out.addProperty("DisplayName", (str(user, "FirstName") + " " + str(user, "LastName")).trim());
        out.addProperty("RoleId", str(user, "RoleId"));
        out.addProperty("Role_Name", str(user, "Role_Name"));
        out.addProperty("Designation", str(user, "Designation"));
        out.addProperty("IsSuperApp", str(user, "SuperAppFlag"));
        out.addProperty("IsClustered_HM", str(user, "IsClustered_HM"));
        out.addProperty("SessionId", newSession(store, str(user, "UserId")));
        out.addProperty("JWTToken", UUID.randomUUID().toString());
        out.addProperty("SchoolId", str(school, "SchoolId"));
        out.addProperty("SchoolName", str(school, "SchoolName"));
        out.addProperty("TYPE", str(school, "SchoolType"));
        out.addProperty("SCH_CAT_NAME", str(school, "SchoolCategory"));
        out.addProperty("SCH_MGT_NAME", str(school, "Management"));
        out.addProperty("DISTRICT_CODE", school != null ? str(school, "DistrictCode") : str(user, "DistrictCode"));
        out.addProperty("DISTRICT_NAME", str(school, "DistrictName"));
        out.addProperty("MANDAL_CODE", school != null ? str(school, "MandalCode") : str(user, "MandalCode"));
        out.addProperty("MANDAL_NAME", str(school, "MandalName"));
        out.addProperty("SCH_LATITUDE", str(school, "Latitude"));
        out.addProperty("SCH_LONGITUDE", str(school, "Longitude"));
        out.addProperty("LATITUDE", str(school, "Latitude"));
        out.addProperty("LONGITUDE", str(school, "Longitude"));
        out.addProperty("DISTANCE", str(school, "Radius"));
        out.addProperty("DISTANCE_REG", str(school, "Radius"));
        out.add("Topics_List", new JsonArray());
        out.add("DisplayApps", Dashboards.apps(store, user, r.header("Host")));
        out.add("DisplayBuckets", Dashboards.buckets(store, user, r.header("Host")));
        out.addProperty("PTMRESOURCESLINK", "http://" + r.header("Host") + "/API/PTM/Resources.pdf");
        JsonArray coordinates = new JsonArray();
        if (school != null) {
            JsonObject c = new JsonObject();
            c.addProperty("SchoolId", str(school, "SchoolId"));
            c.addProperty("SchoolLatitude", str(school, "Latitude"));
            c.addProperty("SchoolLongitude", str(school, "Longitude"));
            c.addProperty("DistanceRange", str(school, "Radius"));
            coordinates.add(c);
        }
        out.add("TaggedSchoolCoordinates", coordinates);
        return out;
    }

    /** The super app's single sign-on: the same credentials as the login, answered with the session and the user's apps. */
    private static JsonObject singleSignOn(Store store, Request r) {
        JsonObject user = user(store, r);
        String expected = user == null ? "" : user.has("PasswordHash") ? str(user, "PasswordHash") : sha512(str(user, "Password"));
        if (user == null || !"Y".equals(str(user, "SignedUp")) || !expected.equalsIgnoreCase(r.plain("Password"))) {
            return reply("205", "Invalid Username or Password");
        }
        JsonObject out = reply("200", "Success");
        out.addProperty("UserName", (str(user, "FirstName") + " " + str(user, "LastName")).trim());
        out.addProperty("RoleName", str(user, "Role_Name"));
        out.addProperty("DeviceId", r.plain("DeviceId"));
        out.addProperty("SessionId", newSession(store, str(user, "UserId")));
        out.add("DisplayApps", Dashboards.apps(store, user, r.header("Host")));
        out.add("DisplayBuckets", Dashboards.buckets(store, user, r.header("Host")));
        return out;
    }

    /** Sign-up starts for a known user not yet signed up, behind the captcha; the reply carries the mobile number on record. */
    private static JsonObject signUp(Store store, Request r) {
        JsonObject out = new JsonObject();
        JsonObject user = user(store, r);
        String code;
        String message;
        if (!captchaMatches(store, r.plain("CaptchaId"), r.plain("Captcha"))) {
            code = "205";
            message = "Invalid Captcha";
        } else if (user == null) {
            code = "205";
            message = "User not found";
        } else if ("Y".equals(str(user, "SignedUp"))) {
            code = "205";
            message = "User already signed up";
        } else {
            code = "200";
            message = "Success";
            out.addProperty("Mobile_Number", str(user, "MobileNumber"));
            out.addProperty("Is_Mobile_Number_Editable", str(user, "MobileNumber").isEmpty() ? "Y" : "N");
        }
        out.addProperty("RESPONSE_CODE", code);
        out.addProperty("RESPONSE_MESSAGE", message);
        return out;
    }

    /** A six-digit OTP for the user and number, kept as the SMS the user would receive. */
    private static JsonObject sendOtp(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject otp = new JsonObject();
        otp.addProperty("UserId", str(user, "UserId"));
        otp.addProperty("MobileNumber", r.plain("MobileNumber"));
        otp.addProperty("OTP", String.format("%06d", RANDOM.nextInt(1000000)));
        store.kept("otps").add(otp);
        return reply("200", "Success");
    }

    /** True when otp is the latest one sent to the user. */
    private static boolean otpMatches(Store store, JsonObject user, String otp) {
        for (int i = store.kept("otps").size() - 1; i >= 0; i--) {
            JsonObject sent = store.kept("otps").get(i);
            if (str(sent, "UserId").equals(str(user, "UserId"))) return str(sent, "OTP").equals(otp.trim());
        }
        return false;
    }

    private static JsonObject verifyOtp(Store store, Request r) {
        JsonObject user = user(store, r);
        return user != null && otpMatches(store, user, r.plain("OTP")) ? reply("200", "OTP is verified successfully") : reply("205", "Invalid OTP");
    }

    /** Ends sign-up or a password change: the OTP, then the profile and the new password are kept. */
    private static JsonObject changePassword(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null || !otpMatches(store, user, r.plain("OTP"))) return reply("205", "Invalid OTP");
        keepProfile(user, r);
        user.addProperty("PasswordHash", r.plain("NewPassword"));
        user.addProperty("SignedUp", "Y");
        return reply("200", "Success");
    }

    private static void keepProfile(JsonObject user, Request r) {
        for (String[] f : new String[][]{{"FirstName", "FirstName"}, {"LastName", "LastName"}, {"MobileNumber", "MobileNumber"},
                {"EmailId", "EmailId"}, {"DateOfBirth", "DOB"}, {"SecretQuestion", "SecretQuestion"}, {"SecretAnswer", "SecretAnswerHash"}}) {
            if (r.str(f[0]) != null) user.addProperty(f[1], r.plain(f[0]));
        }
    }

    /** First forgot-password step: the user behind the captcha gets back the mobile number and secret question on record. */
    private static JsonObject forgotPasswordUser(Store store, Request r) {
        if (!captchaMatches(store, r.plain("CaptchaId"), r.plain("Captcha"))) return reply("205", "Invalid Captcha");
        JsonObject user = user(store, r);
        if (user == null || !"Y".equals(str(user, "SignedUp"))) return reply("205", "User not found");
        JsonObject out = reply("200", "Success");
        out.addProperty("MobileNumber", str(user, "MobileNumber"));
        out.addProperty("SecretQuestion", str(user, "SecretQuestion"));
        return out;
    }

    /** True when hash is the SHA-512 hex of the user's secret answer (the app sends answers hashed, as passwords). */
    private static boolean answerMatches(JsonObject user, String hash) {
        if (user.has("SecretAnswerHash")) return str(user, "SecretAnswerHash").equalsIgnoreCase(hash.trim());
        return !str(user, "SecretAnswer").isEmpty() && sha512(str(user, "SecretAnswer")).equalsIgnoreCase(hash.trim());
    }

    private static JsonObject secretAnswer(Store store, Request r) {
        JsonObject user = user(store, r);
        return user != null && answerMatches(user, r.plain("SecretAnswer"))
                ? reply("200", "SUCCESS") : reply("205", "Secret answer does not match");
    }

    /**
     * The new password is kept when the OTP sent to the user matches (Flag "O"), or, after the secret answer (Flag
     * "S"), when the OTP field carries the answer's hash.
     */
    private static JsonObject resetPassword(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        if ("S".equals(r.plain("Flag")) ? !answerMatches(user, r.plain("OTP")) : !otpMatches(store, user, r.plain("OTP"))) {
            return reply("205", "S".equals(r.plain("Flag")) ? "Secret answer does not match" : "Invalid OTP");
        }
        user.addProperty("PasswordHash", r.plain("NewPassword"));
        return reply("200", "SUCCESS");
    }

    /** A signed-in user's new password (menu), kept when the old one matches. */
    private static JsonObject updatePassword(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        String current = user.has("PasswordHash") ? str(user, "PasswordHash") : sha512(str(user, "Password"));
        if (!current.equalsIgnoreCase(r.plain("OldPassword"))) return reply("205", "Old password is incorrect");
        user.addProperty("PasswordHash", r.plain("NewPassword"));
        return reply("200", "Password updated successfully");
    }

    private static JsonObject profile(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null) return reply("205", "User not found");
        JsonObject out = reply("200", "Success");
        out.addProperty("FirstName", str(user, "FirstName"));
        out.addProperty("LastName", str(user, "LastName"));
        out.addProperty("MobileNumber", str(user, "MobileNumber"));
        out.addProperty("EmailID", str(user, "EmailId"));
        out.addProperty("DOB", str(user, "DOB"));
        out.addProperty("SecretQues", str(user, "SecretQuestion"));
        out.addProperty("SecretAns", str(user, "SecretAnswer"));
        return out;
    }

    private static JsonObject updateProfile(Store store, Request r) {
        JsonObject user = user(store, r);
        if (user == null || !otpMatches(store, user, r.plain("OTP"))) return reply("205", "Invalid OTP");
        keepProfile(user, r);
        return reply("200", "Profile updated successfully");
    }

    /** Ends the session the request names. */
    private static JsonObject logout(Store store, Request r) {
        boolean ended = store.kept("sessions").removeIf(s -> str(s, "SessionId").equals(r.plain("SessionId")));
        return ended ? reply("200", "Logged out successfully") : reply("302", "Session expired");
    }
}
