/*
 * Runs the sign-in screen for two flows, chosen by the stored FlowType value. Student users enter
 * an ID and a date of birth and answer a captcha image fetched from the server. Other users enter
 * a username and password and answer six captcha characters made on the device. onCreate builds a
 * device id from the android ID, the active network's addresses and the SIM numbers, loads the
 * decrypted saved session into GlobalDeclarations through loadSavedPreferences, and wires the
 * click listeners; the flow-dependent steps after that call rely on the values and editor it sets.
 * Requests go out through ApiClient and their replies go to callback classes that receive this
 * activity, and without a network login falls back to the records kept in MasterDB.
 */
package com.ap.schoolattendance.workflow;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.adapters.DateSetListener;
import compat.MultiWrapper;
import androidx.activity.result.contract.ActivityResultContracts;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.dialogs.TypedHolder;
import imageloader.ImageRequest;
import imageloader.ImageLoaderBuilder;
import androidx.activity.result.ActivityResultLauncher;
import app.listeners.LocationUpdateCallback;
import netinfo.AuthTokenBuilder;
import app.network.ApiClient;
import androidx.core.content.ContextCompat;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CaptchaRequest;
import com.ap.schoolattendance.beans.FCMStatusRequest;
import com.ap.schoolattendance.beans.LoginRequest;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.beans.TopicsSubscribed;
import com.ap.schoolattendance.beans.ValidateCaptchaRequest;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;
import androidx.core.app.ActivityCompat;

public class LoginActivity extends AppCompatActivity {
    /**
     * Assigned 0 in the static block, the same request code that onCreate passes when it asks for
     * permissions.
     */
    public static final int REQUEST_CODE_LOCATION_SETTINGS;
    /**
     * The location client, settings client, request and callback are all created in onCreate; none
     * of them is ready before that.
     */
    public FusedLocationProviderClient fusedLocationClient;
    public Location currentLocation;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationUpdateCallback locationCallback;
    /**
     * Used on API 33 and above, where the image and notification permissions take the place of the
     * two external storage permissions in permissionsLegacy; onCreate and hasAllPermissions pick
     * the array with the same SDK test, so the check and the request always cover the same list.
     */
    public final String[] permissionsApi33 = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS
    };

    /**
     * Used below API 33; shares camera, fine location and both phone permissions with
     * permissionsApi33.
     */
    public final String[] permissionsLegacy = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS
    };

    /**
     * Filled at different points: appVersion, androidVersion and deviceModel in onCreate;
     * deviceSecurityFlag, savedUsername and savedPassword from the security_GCM preferences;
     * latitude, longitude and accuracy are sent by login exactly as they stand, null unless
     * assigned before the call.
     */
    public String userName, password, appVersion, deviceSecurityFlag, latitude, longitude, accuracy, androidVersion, deviceModel, notificationStatus = "", savedUsername = null,
            savedPassword = null, currentDate, flowType = "";

    public String savedDob = null;
    public String savedApaarId = null;
    /**
     * Passed to Utils.buildFormRequest by startDownload with whatever values they hold at that
     * moment.
     */
    public String cipherKey;
    public String cipherSalt;
    /**
     * Text form of the IPv4 and IPv6 pair chosen in onCreate; String.valueOf turns even a null
     * pair into text, so once onCreate has run this is never null and every device id carries
     * three parts.
     */
    public String networkAddressInfo;
    /**
     * Sent unchanged as the random id by validateCaptcha; null unless assigned before that call.
     */
    public String pendingFCMRandomId;
    /**
     * Holds the second argument of the latest startDownload call, set before loading begins.
     */
    public String pendingPayloadTwo = "";

    // Phone numbers of the active SIMs
    public ArrayList<String> phoneNumbers = new ArrayList<>();
    // SIM numbers without '+', joined by '~'
    public String deviceSimNumbers = "";
    /**
     * Starts as getIntent() in onCreate and is replaced by each onNewIntent before
     * handleNotificationIntent reads its extras.
     */
    public Intent launchIntent;

    public Button loginButton;
    public ImageView captchaImage, offlineCaptchaImage, refreshIcon;
    /**
     * Each view shows one character of the device captcha; they share the font loaded from assets
     * in onCreate.
     */
    public TextView captchaChar1, captchaChar2, captchaChar3, captchaChar4, captchaChar5, captchaChar6;
    public TextInputEditText usernameInput, passwordInput, captchaInput, apaarIdInput, dobInput;
    public final ArrayList<String> tempList = new ArrayList<>();
    /**
     * Filled once in onCreate in txt1 to txt6 order; generateCaptcha writes character i into entry
     * i and validateInputs joins them back in the same order, so the order must match.
     */
    public final ArrayList<TextView> captchaTextViews = new ArrayList<>();
    public LinearLayout loginLayout, captchaLayout;
    public RelativeLayout usernameLayout, passwordLayout, apaarIdLayout, dobLayout;
    /**
     * Shared by captcha loading, login, captcha validation and notification reporting; each
     * overwrites its message, it can't be cancelled by back or outside touch, and onDestroy
     * dismisses it if still showing.
     */
    public ProgressDialog progressDialog;
    public AppUpdateManager appUpdateManager;
    public Calendar calendar;
    public ProgressDialog locationDialog;
    public TextView signUpLink, forgotPasswordLink, passwordPolicyLink, versionLabel, userManualLink;
    /**
     * Local database used for the offline login check and for resetting submit flags once a day.
     */
    public MasterDB masterDb;
    public KeyguardManager keyguardManager;
    public float[] firstValues;
    public float[] secondValues;
    public float[] thirdValues;
    public final int imageSize = 160;
    /**
     * The same number is the default loadSavedPreferences uses for
     * GlobalDeclarations.accuracyLimit when none is stored.
     */
    public final int accuracyLimit = 10000;

    public String current_date = "";
    public RelativeLayout startExamLayout;
    /**
     * Settings.Secure.ANDROID_ID, the first part of every device id string built in this class.
     */
    public String androidId;
    public ArrayList displayAppList;
    /**
     * True when the launch intent carried a NotificationId extra; set only in onCreate.
     */
    public boolean fromNotification = false;

    public SharedPreferences.Editor displayAppsEditor;
    public ArrayList<TopicsSubscribed> visibleAppList = new ArrayList<>();
    public ArrayList<TopicsSubscribed> hiddenAppList = new ArrayList<>();
    public ArrayList selectedAppList;
    public ArrayList<TopicsSubscribed> appIconList = new ArrayList<>();
    public ArrayList<TopicsSubscribed> appNameList = new ArrayList<>();
    public ArrayList appPackageList = new ArrayList();
    /** Kept by LoginResponseCallback: the last reply's message, the display name, the MDM flag and the server's topic ids. */
    public String lastPassword, lastToken, cachedValue;
    public ArrayList<String> notificationList;
    /** The user manual's address, set by LoginPermissionListener before the download. */
    public String pendingAppId;

    static {
        // Set in a static initializer rather than at the declaration, so the field is not a
        // compile-time constant and readers in other classes fetch it at run time.
        REQUEST_CODE_LOCATION_SETTINGS = 0;
    }

    public LoginActivity() {
        new ArrayList<>();
        new TeachersAttDataResponse();
        new ArrayList<>();
        Locale locale = Locale.US;
        new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", locale);
        new SimpleDateFormat("dd-MMM-yyyy", locale);
        new SimpleDateFormat("hh:mm", locale);
        new SimpleDateFormat("aa", locale);
    }

    /**
     * Checks fields in a fixed order and stops at the first problem, marking it through
     * showFieldError and returning false: username then password for Department, ID then date of
     * birth for Student, then the captcha. It returns true only when the captcha passes and
     * automatic date and time is on. Example: a Department user with an empty password and an
     * empty captcha sees only the password error.
     */
    public static boolean validateInputs(LoginActivity activity) {
        EditText field;
        String message;
        // These field checks use GlobalDeclarations.flowType, while the Student shortcut below
        // uses the activity's flowType; onCreate loads both from the same stored FlowType entry,
        // so they agree after creation.
        if (GlobalDeclarations.flowType.equalsIgnoreCase("Department")
                && activity.usernameInput.getText().toString().trim().length() == 0) {
            field = activity.usernameInput;
            message = activity.getString(R.string.please_enter_username);
        } else if (GlobalDeclarations.flowType.equalsIgnoreCase("Department")
                && activity.passwordInput.getText().toString().trim().length() == 0) {
            field = activity.passwordInput;
            message = activity.getString(R.string.please_enter_password);
        } else if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")
                && activity.apaarIdInput.getText().toString().trim().length() == 0) {
            field = activity.apaarIdInput;
            message = activity.getString(R.string.please_enter_apaarid);
        } else if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")
                && activity.dobInput.getText().toString().trim().length() == 0) {
            field = activity.dobInput;
            message = activity.getString(R.string.please_enter_dob);
        } else if (activity.captchaInput.getText().toString().trim().length() != 0) {
            // Sign-in is refused while automatic date and time is off; this is shown as an alert,
            // not as a field error, and the fields are kept.
            if (!Utils.isAutoDateTimeEnabled(activity)) {
                activity.getString(R.string.app_name);
                Utils.showAlert(activity, activity.getString(R.string.automatic_date_time), false);
                return false;
            }
            // Student answers are checked by the server in validateCaptcha, so any non-empty
            // answer passes here.
            if (activity.flowType.equalsIgnoreCase("Student")) {
                return true;
            }
            // For the other flows a visible server captcha image means a device captcha is
            // expected instead: credentials and answer are cleared, the image hidden and fresh
            // characters generated, so the user starts again.
            if (activity.captchaImage.getVisibility() == View.VISIBLE) {
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                activity.captchaInput.setText("");
                activity.captchaImage.setVisibility(View.GONE);
                activity.generateCaptcha();
                return false;
            }
            // Only an answer of exactly six characters is compared; any other length gets the
            // valid-captcha message and keeps the current captcha and credentials.
            if (activity.captchaInput.getText().toString().length() > 0
                    && activity.captchaInput.getText().toString().length() == 6) {
                // Join the characters shown in the captcha text views
                String captchaText = "";
                // Joins the six views' text in list order and compares it ignoring case, so typing
                // ab12cd matches views showing A, B, 1, 2, C and D.
                for (int index = 0; index < activity.captchaTextViews.size(); index++) {
                    captchaText = android.support.v4.media.session.AppHelpers.newBuilder(captchaText)
                            .append(activity.captchaTextViews.get(index).getText().toString().trim()).toString();
                }
                if (captchaText.equalsIgnoreCase(activity.captchaInput.getText().toString().trim())) {
                    return true;
                }
                // A wrong answer clears username, password and answer and replaces the captcha, so
                // each retry starts from empty fields.
                activity.usernameInput.setText("");
                activity.passwordInput.setText("");
                activity.captchaInput.setText("");
                activity.captchaImage.setVisibility(View.GONE);
                activity.generateCaptcha();
                field = activity.captchaInput;
                message = "Captcha invalid";
            } else {
                field = activity.captchaInput;
                message = "Please enter valid captcha";
            }
        } else {
            field = activity.captchaInput;
            message = activity.getString(R.string.please_enter_captcha);
        }
        // Every path that reaches this point marks the chosen field and reports failure.
        activity.showFieldError(field, message);
        return false;
    }

    /**
     * Queues the URL with the system DownloadManager and returns at once; the system carries out
     * the transfer. UserId and SessionId headers come from GlobalDeclarations, which
     * loadSavedPreferences fills, and the file is saved as sample.pdf in the public Downloads
     * folder over Wi-Fi or mobile data.
     */
    public static void downloadUserManual(LoginActivity activity, String url) {
        Uri uri = Uri.parse(url);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.addRequestHeader("UserId", GlobalDeclarations.userid);
        request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setDescription("School Attendance Manual Downloaded Successfully.");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The later visibility call replaces the earlier one, so the notification shows during the
        // transfer and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sample.pdf");
        request.setMimeType("application/pdf");
        downloadManager.enqueue(request);
    }

    /**
     * Opens the system details page for this package, where its permissions can be changed;
     * NEW_TASK lets that screen start in its own task.
     */
    public static void openAppSettings(LoginActivity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Stored first because handleNotificationIntent reads Status and NotificationId from
        // launchIntent, not from the argument.
        this.launchIntent = intent;
        handleNotificationIntent();
        super.onNewIntent(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new_design2);
        StringBuilder simInfo = new StringBuilder();

        // Collect all SIM phone numbers
        ArrayList<String> collectedPhoneNumbers = new ArrayList<>();

        // Numbers are read before the permissions below are requested, so without earlier grants
        // this instance collects none and deviceSimNumbers stays empty.
        SubscriptionManager subscriptionManager =
                (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);

        if (subscriptionManager != null) {

            try {

                List<SubscriptionInfo> mSubList =
                        subscriptionManager.getActiveSubscriptionInfoList();

                if (mSubList != null && !mSubList.isEmpty()) {

                    mSubList.size();

                    for (SubscriptionInfo info : mSubList) {

                        String number = null;

                        // Without READ_PHONE_NUMBERS the number stays null and the SIM is treated
                        // as having none.
                        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_NUMBERS)
                                == PackageManager.PERMISSION_GRANTED) {
                            // Phone number (may be null if carrier does not provide it)
                            number = info.getNumber();
                        }

                        // If number exists → collect it WITHOUT validation
                        if (number != null && !number.isEmpty()) {

                            // Avoid duplicate SIM numbers
                            if (!collectedPhoneNumbers.contains(number)) {
                                collectedPhoneNumbers.add(number);
                            }

                        } else {
                            // No number: record the carrier display name only
                            info.getSubscriptionId();
                            simInfo.append(info.getDisplayName());
                        }
                    }
                }

            } catch (SecurityException e) {
                // A SecurityException from the subscription list keeps whatever numbers were
                // collected before it.
                e.getMessage();
            }
        }

        // Fallback to the line 1 number
        if (collectedPhoneNumbers.isEmpty()) {
            TelephonyManager tm =
                    (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                try {
                    String fallback = null;
                    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_NUMBERS)
                                    == PackageManager.PERMISSION_GRANTED) {

                        fallback = tm.getLine1Number();
                    }

                    if (fallback != null && !fallback.isEmpty()
                            && !collectedPhoneNumbers.contains(fallback)) {
                        collectedPhoneNumbers.add(fallback);
                    }
                } catch (SecurityException e) {
                    e.getMessage();
                }
            }
        }

        phoneNumbers = collectedPhoneNumbers;

        // Up to two SIM numbers without '+', joined by '~'
        if (phoneNumbers.size() == 0) {
            deviceSimNumbers = "";
        } else if (phoneNumbers.size() == 1) {
            deviceSimNumbers = phoneNumbers.get(0).replace("+", "");
        } else {
            // With three or more numbers only the first two are used. Example: +911111 and +922222
            // give 911111~922222.
            String sim0 = phoneNumbers.get(0).replace("+", "");
            String sim1 = phoneNumbers.get(1).replace("+", "");
            deviceSimNumbers = sim0 + "~" + sim1;
        }

        // Clearing translucency and letting the window paint the system bar background are both
        // needed for setStatusBarColor to show black.
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(this, com.ap.schoolattendance.R.color.black));

        // Requests the whole SDK-dependent list with code 0 as soon as any one permission is
        // missing; the answer arrives asynchronously while onCreate carries on.
        if (!hasAllPermissions()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, permissionsApi33, 0);
            } else {
                ActivityCompat.requestPermissions(this, permissionsLegacy, 0);
            }
        }

        // Cleared on each creation; the offline path in login sets it to Y for non-Student users.
        GlobalDeclarations.isFromLogin = "";
        usernameLayout = findViewById(R.id.usernameLayout);
        passwordLayout = findViewById(R.id.passwordLayout);
        apaarIdLayout = findViewById(R.id.apaarIdLayout);
        dobLayout = findViewById(R.id.dobLayout);
        usernameInput = findViewById(R.id.username_login);
        passwordInput = findViewById(R.id.password_login);

        apaarIdInput = findViewById(R.id.apaarId_login);
        dobInput = findViewById(R.id.dob_login);
        signUpLink = findViewById(R.id.sign_up);
        forgotPasswordLink = findViewById(R.id.forgetPassword);
        passwordPolicyLink = findViewById(R.id.password_policy);
        versionLabel = findViewById(R.id.version);
        userManualLink = findViewById(R.id.user_manual);
        startExamLayout = findViewById(R.id.rlStartExam);
        captchaImage = findViewById(R.id.captchaImageId);
        captchaInput = findViewById(R.id.captchaId);
        offlineCaptchaImage = findViewById(R.id.offlineCaptchaId);
        refreshIcon = findViewById(R.id.refresh_iv);
        captchaChar1 = findViewById(R.id.txt1);
        captchaChar2 = findViewById(R.id.txt2);
        captchaChar3 = findViewById(R.id.txt3);
        captchaChar4 = findViewById(R.id.txt4);
        captchaChar5 = findViewById(R.id.txt5);
        captchaChar6 = findViewById(R.id.txt6);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Amble-Bold.ttf");
        captchaChar1.setTypeface(typeFace);
        captchaChar2.setTypeface(typeFace);
        captchaChar3.setTypeface(typeFace);
        captchaChar4.setTypeface(typeFace);
        captchaChar5.setTypeface(typeFace);
        captchaChar6.setTypeface(typeFace);

        captchaLayout = findViewById(R.id.captchaTxt);
        captchaLayout.setDrawingCacheEnabled(true);
        captchaChar1.setDrawingCacheEnabled(true);
        captchaChar2.setDrawingCacheEnabled(true);
        captchaChar3.setDrawingCacheEnabled(true);
        captchaChar4.setDrawingCacheEnabled(true);
        captchaChar5.setDrawingCacheEnabled(true);
        captchaChar6.setDrawingCacheEnabled(true);
        captchaTextViews.add(captchaChar1);
        captchaTextViews.add(captchaChar2);
        captchaTextViews.add(captchaChar3);
        captchaTextViews.add(captchaChar4);
        captchaTextViews.add(captchaChar5);
        captchaTextViews.add(captchaChar6);
        // Each link gets an underline span over its full length; the manual link keeps its layout
        // text.
        SpannableString content = new SpannableString("Sign Up");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        signUpLink.setText(content);
        content = new SpannableString("Forgot Password");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        forgotPasswordLink.setText(content);
        content = new SpannableString("Password policy");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        passwordPolicyLink.setText(content);
        SpannableString content1 = new SpannableString(userManualLink.getText().toString());
        content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
        userManualLink.setText(content1);
        loginButton = findViewById(R.id.login);
        loginLayout = findViewById(R.id.loginLayout);
        // One dialog for all requests, not cancellable by back or an outside touch, so the user
        // waits for each callback.
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Loading Captcha...please wait.");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        masterDb = new MasterDB(LoginActivity.this);
        locationDialog = new ProgressDialog(LoginActivity.this);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        // The callback receives this activity; the request asks for high-accuracy fixes every 10
        // s, no faster than every 5 s.
        locationCallback = new LocationUpdateCallback(this, 8);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.build();

        // Pick an IPv4 and an IPv6 address of the active network
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Picks addresses from the active network: loopback is skipped, the first IPv4 is kept,
        // and for IPv6 the first one is kept unless a later one passes
        // AuthTokenBuilder.isGlobalAddress and takes its place. Gaps are filled from
        // AuthTokenBuilder.findAddresses.
        androidx.appcompat.app.ValuePair addresses;
        if (connectivityManager == null) {
            // Without a connectivity service both addresses are null.
            addresses = new androidx.appcompat.app.ValuePair(28, null, null);
        } else {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null && connectivityManager.getNetworkCapabilities(activeNetwork) != null) {
                String ipv4 = null;
                String ipv6 = null;
                for (LinkAddress linkAddress : connectivityManager.getLinkProperties(activeNetwork).getLinkAddresses()) {
                    InetAddress inetAddress = linkAddress.getAddress();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (ipv4 == null && inetAddress instanceof Inet4Address) {
                            ipv4 = inetAddress.getHostAddress();
                        } else if (inetAddress instanceof Inet6Address) {
                            String hostAddress = inetAddress.getHostAddress();
                            // The condition comes down to taking the address if it passes
                            // isGlobalAddress or if no IPv6 has been taken yet.
                            if (AuthTokenBuilder.isGlobalAddress(inetAddress)
                                    || ipv6 == null && !inetAddress.isLinkLocalAddress()
                                    || ipv6 == null) {
                                ipv6 = hostAddress;
                            }
                        }
                    }
                    // Scanning stops early once an IPv4 is held and the IPv6 passes isGlobalIpv6;
                    // otherwise every link address is examined.
                    if (ipv4 != null && ipv6 != null && AuthTokenBuilder.isGlobalIpv6(ipv6)) {
                        break;
                    }
                }
                // Runs only when one address is missing. A missing one is taken from findAddresses
                // when non-empty; an IPv6 failing isGlobalIpv6 is swapped for a fallback that
                // passes it only when the IPv4 was the one missing. A found IPv4 is never
                // replaced.
                if (ipv4 == null || ipv6 == null) {
                    androidx.appcompat.app.ValuePair fallbackAddresses = AuthTokenBuilder.findAddresses();
                    if (ipv4 == null) {
                        String fallbackIpv4 = (String) fallbackAddresses.first;
                        if (fallbackIpv4 != null && !fallbackIpv4.isEmpty()) {
                            ipv4 = (String) fallbackAddresses.first;
                        }
                    }
                    String fallbackIpv6 = (String) fallbackAddresses.second;
                    if (ipv6 == null && fallbackIpv6 != null && !fallbackIpv6.isEmpty()) {
                        ipv6 = (String) fallbackAddresses.second;
                    } else if (fallbackIpv6 != null && !fallbackIpv6.isEmpty()
                            && !AuthTokenBuilder.isGlobalIpv6(ipv6)
                            && AuthTokenBuilder.isGlobalIpv6((String) fallbackAddresses.second)) {
                        ipv6 = (String) fallbackAddresses.second;
                    }
                }
                // The IPv6 goes through normalizeIpv6 only when present; a missing one stays null.
                addresses = new androidx.appcompat.app.ValuePair(28, ipv4,
                        ipv6 != null ? AuthTokenBuilder.normalizeIpv6(ipv6) : null);
            } else {
                // With no active network or no capabilities for it, both addresses come from
                // findAddresses.
                addresses = AuthTokenBuilder.findAddresses();
            }
        }
        networkAddressInfo = String.valueOf(addresses);
        androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        androidVersion = Build.VERSION.RELEASE;
        deviceModel = Build.MODEL;
        displayAppList = new ArrayList();
        selectedAppList = new ArrayList();
        displayAppsEditor = getSharedPreferences("DisplayApps", MODE_PRIVATE).edit();
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // Read here for the activity field and again at the end of loadSavedPreferences into
        // GlobalDeclarations.flowType, both from the same decrypted entry.
        flowType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("FlowType", ""));
        // Must run before the flow checks and the daily reset below, which read GlobalDeclarations
        // values and write through the editor this call creates.
        loadSavedPreferences();
        try {
            // If the lookup fails, appVersion stays null and the label reads vnull.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        String version;
        version = "v" + appVersion;
        versionLabel.setText(version);

        appUpdateManager = AppUpdateManagerFactory.create(LoginActivity.this);

        calendar = Calendar.getInstance();
        DateSetListener dateSetListener = new DateSetListener(this, 4);
        dobInput.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(24, this, dateSetListener));
        // Checks for an app update as soon as the screen is created; onResume repeats the check
        // with listener mode 0.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckSuccessListener(LoginActivity.this, 1));

        launchIntent = getIntent();

        if (launchIntent != null) {
            // Only sets the flag; handleNotificationIntent is not called from onCreate, only from
            // onNewIntent.
            if (launchIntent.getStringExtra("NotificationId") != null) {

                fromNotification = true;
            }
            // The app's own module in the module list (ClickHandler.openModule) comes with the user's session: its screen opens.
            if (launchIntent.getStringExtra("ClassPackage") != null) {
                // The copied intent keeps every extra of the launch intent; returning here skips
                // the flow layout, captcha, device-lock check and listeners.
                startActivity(new Intent(launchIntent).setClassName(this, launchIntent.getStringExtra("ClassPackage")));
                finish();
                return;
            }
        }

        // Student flow: ID and date of birth replace username and password, and the sign-up and
        // manual links are hidden.
        if (GlobalDeclarations.flowType.equals("Student")) {
            usernameLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            apaarIdLayout.setVisibility(View.VISIBLE);
            dobLayout.setVisibility(View.VISIBLE);
            signUpLink.setVisibility(View.GONE);
            userManualLink.setVisibility(View.GONE);
        } else {
            usernameLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            apaarIdLayout.setVisibility(View.GONE);
            dobLayout.setVisibility(View.GONE);
            signUpLink.setVisibility(View.VISIBLE);
            userManualLink.setVisibility(View.VISIBLE);
        }

        // Student logins show the server captcha image with a refresh icon; the other flows use
        // the six device characters.
        if (GlobalDeclarations.flowType.equals("Student")) {
            offlineCaptchaImage.setVisibility(View.GONE);
            captchaImage.setVisibility(View.VISIBLE);
            captchaInput.setVisibility(View.VISIBLE);
            refreshIcon.setVisibility(View.VISIBLE);
            loadCaptcha();
        } else {
            captchaImage.setVisibility(View.GONE);
            generateCaptcha();
        }

        SharedPreferences preferences = getSharedPreferences("security_GCM", Context.MODE_PRIVATE);
        // Decrypted from security_GCM; only the text true, in any case, hides the form behind a
        // device-lock prompt below.
        deviceSecurityFlag = Decrypt.decrypt(preferences.getString("device_security", ""));
        savedUsername = Decrypt.decrypt(preferences.getString("username", ""));
        savedPassword = Decrypt.decrypt(preferences.getString("password", ""));

        this.keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        if (!GlobalDeclarations.flowType.equals("Student")) {
            // The form stays hidden while the lock screen prompt runs; the outcome goes to the
            // callback registered in deviceCredentialLauncher.
            if (deviceSecurityFlag.equalsIgnoreCase("true")) {
                loginLayout.setVisibility(View.GONE);
                KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                if (keyguardManager.isDeviceSecure()) {
                    if (this.keyguardManager.isKeyguardSecure()) {
                        Intent authIntent = this.keyguardManager
                                .createConfirmDeviceCredentialIntent(
                                        getString(com.ap.schoolattendance.R.string.dialog_title_auth),
                                        null
                                );

                        deviceCredentialLauncher.launch(authIntent);
                    }
                }

                KeyguardManager keyguardManager1 = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

                // A device with no secure lock can't show the prompt, so the form is shown
                // directly.
                if (!keyguardManager1.isDeviceSecure()) {
                    loginLayout.setVisibility(View.VISIBLE);
                }

            } else {
                loginLayout.setVisibility(View.VISIBLE);
            }
        } else {
            loginLayout.setVisibility(View.VISIBLE);
        }

        // One listener class serves several controls, told apart by its second argument.
        refreshIcon.setOnClickListener(new LoginActivityClickListener(this, 0));
        startExamLayout.setOnClickListener(new LoginActivityClickListener(this, 1));

        // Runs at most once per day: when the stored attendance date differs from today's, submit
        // flags are reset to N and today's date is saved. Example: a stored date one day old
        // triggers the reset and a second launch the same day skips it; an empty stored date skips
        // it entirely.
        if (!GlobalDeclarations.flag_att.isEmpty()) {
            if (!GlobalDeclarations.flag_att.equalsIgnoreCase(GlobalDeclarations.flag_datecheck)) {
                MasterDB db = masterDb;
                // Opens the encrypted database with MasterDB's passphrase and resets SubmitFlag in
                // STUDENT_DETAILS for the saved user; a failure here is only logged and the steps
                // below still run.
                db.database = SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.passphrase);
                try {
                    ContentValues values = new ContentValues();
                    values.put("SubmitFlag", "N");
                    db.database.update("STUDENT_DETAILS", values, "UserId=?", new String[]{GlobalDeclarations.user_name});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                masterDb.updateSubmitFlag("N");

                // Written through the editor that loadSavedPreferences created.
                GlobalDeclarations.editor.putString("attdt", Encrypt.encrypt(GlobalDeclarations.flag_datecheck));
                GlobalDeclarations.editor.apply();
            }
        }

        loginButton.setOnClickListener(new LoginActivityClickListener(this, 2));
        signUpLink.setOnClickListener(new LoginActivityClickListener(this, 3));
        passwordPolicyLink.setOnClickListener(new LoginActivityClickListener(this, 4));
        forgotPasswordLink.setOnClickListener(new LoginActivityClickListener(this, 5));
        userManualLink.setOnClickListener(new LoginManualDownloadClickListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 123:
                if (resultCode != RESULT_OK) {
                    if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();

                        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckSuccessListener(LoginActivity.this, 1));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }

    }

    /**
     * Loads the image at imageUrl through a loader whose interceptor is built from cipherSalt and
     * cipherKey, and hands the result to downloadCallback; the second argument is stored in
     * pendingPayloadTwo before loading starts.
     */
    public final void startDownload(String imageUrl, String s) {
        pendingPayloadTwo = s;
        ImageLoaderBuilder loaderBuilder = new ImageLoaderBuilder(this);
        loaderBuilder.addInterceptor(new AuthInterceptor(Utils.buildFormRequest(cipherSalt, cipherKey)));
        ImageRequest ir = loaderBuilder.build().load(imageUrl);
        ir.spec.prepare();
        ir.into(downloadCallback);
    }


    @Override
    public final void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateCheckSuccessListener(LoginActivity.this, 0));

    }

    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Requests a server captcha with the device id and app version, and CaptchaCallback mode 0
     * handles the reply. If the call can't be queued or there is no network, the dialog is
     * dismissed and Utils.showDialogFinishAll shows the matching message.
     */
    public final void loadCaptcha() {
        progressDialog.show();

        // Example: android id A, address text N and SIM text 911111 give A~N~911111; the bare
        // android id is used only while networkAddressInfo is null.
        String _DEVID = networkAddressInfo != null
                ? androidId + "~" + networkAddressInfo + "~" + deviceSimNumbers : androidId;
        CaptchaRequest request = new CaptchaRequest(_DEVID, appVersion);


        String usernameRequest = new Gson().toJson(request);

        if (Utils.isNetworkConnected(LoginActivity.this)) {
            try {

                ApiClient.getInstance().getCaptchaService().getCaptcha(request)
                        .enqueue(new CaptchaCallback(LoginActivity.this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                String title = getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogFinishAll(LoginActivity.this, getString(R.string.Something_went_wrong_Please_Try_again));

            }
        } else {

            progressDialog.dismiss();
            String title = getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogFinishAll(LoginActivity.this, getString(com.ap.schoolattendance.R.string.please_connect_to_internet));
        }
    }

    /**
     * Builds a six-character device captcha from 256 random bytes decoded as UTF-8, keeping
     * characters A to Z and 0 to 9 in the order they appear. Single bytes in the ASCII range
     * decode to themselves, so 36 of the 256 byte values qualify.
     */
    public final void generateCaptcha() {

        byte[] bytes = new byte[256];
        (new Random()).nextBytes(bytes);
        String decoded = new String(bytes, Charset.forName("UTF-8"));
        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        int k = 6;
        while (i < decoded.length()) {
            char ch = decoded.charAt(i);
            // k counts the slots left, so qualifying characters after the sixth are skipped.
            if (((ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) && (k > 0)) {
                stringBuffer.append(ch);
                k--;
            }
            i++;
        }
        String first_captcha = stringBuffer.toString();
        try {
            // Character i goes to captchaTextViews entry i; an index error is caught and logged.
            for (i = 0; i < first_captcha.length(); i++) {
                // To print the characters to separate text views
                captchaTextViews.get(i).setText("" + first_captcha.charAt(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The answer box is cleared so an old answer is never compared with new characters.
        captchaInput.setText("");
        Handler handler = new Handler();
        // A follow-up task runs 100 ms later on the current thread's looper.
        handler.postDelayed(new androidx.appcompat.app.SharedDelayedTask(this, 22), 100);
    }

    /**
     * Sends a captcha-checked sign-in: the first argument as user id, the second as date of birth,
     * the typed answer untrimmed, the device id and pendingFCMRandomId.
     * ResponseWithArgumentCallback gets the reply along with the user id; a queueing error shows a
     * one-button alert whose listener uses mode 1, and offline only a message is shown.
     */
    public final void validateCaptcha(final String usernameParameter, final String password) {
        progressDialog.setMessage(getString(com.ap.schoolattendance.R.string.Logging_you_in));
        progressDialog.show();
        ValidateCaptchaRequest pr = new ValidateCaptchaRequest();
        pr.setUserId(usernameParameter);
        pr.setDob(password);
        pr.setModule("ValidateCaptcha");
        pr.setVersion(appVersion);
        String _DEVID = networkAddressInfo != null
                ? androidId + "~" + networkAddressInfo + "~" + deviceSimNumbers : androidId;
        pr.setDeviceId(_DEVID);
        pr.setRandomId(pendingFCMRandomId);
        pr.setCaptchaAnswer(captchaInput.getText().toString());
        String usernameRequest = new Gson().toJson(pr);
        if (Utils.isNetworkConnected(LoginActivity.this)) {
            try {

                ApiClient.getInstance().getCaptchaService().validateCaptcha(pr)
                        .enqueue(new ResponseWithArgumentCallback(3, LoginActivity.this, usernameParameter));

            } catch (Exception e) {
                // Dismissed only when still showing on an activity that is not finishing.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }

                TypedHolder alertDialog = new TypedHolder(11);

                Dialog dialog = TypedHolder.showCustomAlert(LoginActivity.this, getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again));
                // use the dialog to find buttons
                Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                Button noButton = dialog.findViewById(R.id.no);
                noButton.setVisibility(View.GONE);
                yesButton.setOnClickListener(new LoginDialogClickListener(this, dialog, 1));


            }
        } else {
            progressDialog.dismiss();
            Utils.showMessage(this, getString(com.ap.schoolattendance.R.string.please_connect_to_internet));
        }
    }

    /**
     * Online, sends a Login request with credentials, device id, location fields and OS details,
     * and LoginResponseCallback handles the reply. Offline, signs in from MasterDB only when the
     * stored login count for these credentials is positive and this user's last login was today;
     * otherwise a message asks for a connection.
     */
    public final void login(String userName, String password) {
        progressDialog.setMessage(getString(com.ap.schoolattendance.R.string.Logging_you_in));
        progressDialog.show();
        if (Utils.isNetworkConnected(LoginActivity.this)) {
            LoginRequest request = new LoginRequest();
            request.setUserId(userName);
            request.setPassword(password);
            request.setModule("Login");
            request.setVersion(appVersion);
            String _DEVID = networkAddressInfo != null
                    ? androidId + "~" + networkAddressInfo + "~" + deviceSimNumbers : androidId;
            request.setDeviceId(_DEVID);
            request.setLongitude(longitude);
            request.setLatitude(latitude);
            request.setAccuracy(accuracy);
            request.setVersionRelease(androidVersion);
            request.setDeviceModel(deviceModel);
            String loginRequest = new Gson().toJson(request);
            // Queueing errors show a one-button alert whose listener uses mode 0, unlike mode 1 in
            // validateCaptcha.
            try {
                ApiClient.getInstance().getService().validatelogin(request)
                        .enqueue(new LoginResponseCallback(this, userName, password));
            } catch (Exception e) {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }

                TypedHolder alertDialog = new TypedHolder(11);

                Dialog dialog = TypedHolder.showCustomAlert(LoginActivity.this, getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again));
                Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                Button noButton = dialog.findViewById(R.id.no);
                noButton.setVisibility(View.GONE);
                yesButton.setOnClickListener(new LoginDialogClickListener(this, dialog, 0));
            }
        } else {
            // Offline: validate against the locally stored credentials
            ArrayList<String> credentials = new ArrayList<>();
            credentials.add(userName);
            credentials.add(password);
            progressDialog.dismiss();
            int messageId;
            // A null or empty count means no usable offline record; the count is read up to three
            // times with the same list, and non-numeric text would throw from parseInt.
            if (masterDb.getLoginCount(credentials) != null) {
                String loginCount = masterDb.getLoginCount(credentials);
                String isSuperApp = "";
                if (!loginCount.equalsIgnoreCase("") && Integer.parseInt(masterDb.getLoginCount(credentials)) > 0) {
                    // Offline sign-in works only on the calendar day of the last recorded login:
                    // today's dd-MM-yyyy must equal getLastLoginDate. Example: a user whose last
                    // login was yesterday gets the connect-first-time message.
                    if (android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("dd-MM-yyyy", Locale.US))
                            .equalsIgnoreCase(masterDb.getLastLoginDate(userName))) {
                        Intent intent;
                        if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {
                            intent = new Intent(this, StudentDashboardActivity.class);
                        } else {
                            // For non-Student users the Is_SuperApp column of USER_DETAILS picks
                            // the screen: Y opens MainActivity, any other value or a failed read,
                            // which leaves isSuperApp empty, opens LandingActivityNew.
                            MasterDB db = masterDb;
                            SQLiteDatabase database = db.database =
                                    SQLCipherDatabaseHandler.getInstance(db.context).getWritableDatabase(db.passphrase);
                            try {
                                db.cursor = database.query("USER_DETAILS", new String[]{"Is_SuperApp"},
                                        "UserId=?", new String[]{userName}, null, null, null);
                                db.cursor.moveToFirst();
                                isSuperApp = db.cursor.getString(db.cursor.getColumnIndex("Is_SuperApp"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (db.cursor != null) {
                                    db.cursor.close();
                                }
                            }
                            if (isSuperApp.equalsIgnoreCase("Y")) {
                                intent = new Intent(this, MainActivity.class);
                            } else {
                                intent = new Intent(this, LandingActivityNew.class);
                            }
                            GlobalDeclarations.isFromLogin = "Y";
                        }
                        // Both destinations get fromLogin=Y; this activity is not finished, so it
                        // stays in the back stack.
                        intent.putExtra("fromLogin", "Y");
                        startActivity(intent);
                        return;
                    }
                    // The count is positive but the last login was on another day.
                    messageId = R.string.connect_to_internet_first_time;
                } else {
                    messageId = R.string.unable_to_validate_credentials_offline_please_connect_to_internet;
                }
            } else {
                messageId = R.string.unable_to_validate_credentials_offline_please_connect_to_internet;
            }
            Utils.showMessage(this, getString(messageId));
            // After any refusal the form is shown again.
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the same SDK-dependent list that onCreate requests and returns false at the first
     * permission not granted; true only when every one is granted.
     */
    public final boolean hasAllPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            for (String permission : permissionsApi33) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else {
            for (String permission : permissionsLegacy) {
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies the saved session from SCHOOL_EDU_ATT_GCM into GlobalDeclarations, decrypting each
     * string, and leaves GlobalDeclarations.editor pointing at that file for later writes. On the
     * first run only, marked by RanBefore in usermanual_GCM, it also stores a default user manual
     * address.
     */
    public final void loadSavedPreferences() {
        SharedPreferences webPref = getSharedPreferences("usermanual_GCM", Context.MODE_PRIVATE);
        SharedPreferences.Editor userManualEditor = webPref.edit();
        boolean userManual_status = webPref.getBoolean("RanBefore", false);
        if (!userManual_status) {
            userManualEditor.putBoolean("RanBefore", true);
            userManualEditor.apply();
        }

        // The default address is written once; later runs keep whatever user_manual_url holds.
        if (!userManual_status) {
            GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.editor.putString("user_manual_url", Encrypt.encrypt("https://portal.example/docs/SchoolAttendance.pdf"));
            GlobalDeclarations.editor.commit();
        }

        // Today's date as dd-MM-yyyy, the value onCreate compares with the saved attendance date.
        GlobalDeclarations.flag_datecheck = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("dd-MM-yyyy", Locale.US));

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.userid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));
        GlobalDeclarations.childid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childid", ""));
        GlobalDeclarations.childname = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childname", ""));
        GlobalDeclarations.class_ = Decrypt.decrypt(GlobalDeclarations.preferences.getString("class", ""));
        GlobalDeclarations.section = Decrypt.decrypt(GlobalDeclarations.preferences.getString("section", ""));
        GlobalDeclarations.rollno = Decrypt.decrypt(GlobalDeclarations.preferences.getString("rollno", ""));
        GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
        GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
        GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
        // Stored as a plain int with default 10000, unlike the encrypted strings around it.
        GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
        GlobalDeclarations.eggFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EGGS_FLAG", ""));
        GlobalDeclarations.chikkiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("CHIKKI_FLAG", ""));
        GlobalDeclarations.mealsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MEALS_FLAG", ""));
        GlobalDeclarations.JVKFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("JVKFlag", ""));
        GlobalDeclarations.AmmavodiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AmmavodiFlag", ""));
        GlobalDeclarations.TextBookFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TextBookFlag", ""));
        GlobalDeclarations.RoleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId", ""));
        GlobalDeclarations.Designation = Decrypt.decrypt(GlobalDeclarations.preferences.getString("Designation", ""));
        GlobalDeclarations.Role_Name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("Role_Name", ""));
        // Kept exactly as stored, without Decrypt.
        GlobalDeclarations.encrypt_pass = GlobalDeclarations.preferences.getString("encrypt_password", "");
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.mobileNumber = Decrypt.decrypt(GlobalDeclarations.preferences.getString("mobileNumber", ""));
        GlobalDeclarations.secretQuestion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("secretQuestion", ""));
        GlobalDeclarations.firstName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("firstName", ""));
        GlobalDeclarations.lastName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("lastName", ""));
        GlobalDeclarations.emailId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("emailId", ""));
        GlobalDeclarations.dob = Decrypt.decrypt(GlobalDeclarations.preferences.getString("dob", ""));
        GlobalDeclarations.secretAnswer = Decrypt.decrypt(GlobalDeclarations.preferences.getString("secretAnswer", ""));
        GlobalDeclarations.versionRelease = Decrypt.decrypt(GlobalDeclarations.preferences.getString("versionRelease", ""));
        GlobalDeclarations.deviceModel = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceModel", ""));
        GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
        GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
        GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
        GlobalDeclarations.isRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
        GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));
        GlobalDeclarations.teacherAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherAttendanceAccuracy", ""));
        GlobalDeclarations.studentAttendanceAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StudentAttendanceAccuracy", ""));
        GlobalDeclarations.teacherRegistrationAccuracy = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeacherRegistrationAccuracy", ""));
        GlobalDeclarations.teacherInTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTime", ""));
        GlobalDeclarations.teacherOutTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTime", ""));
        GlobalDeclarations.teacherInTimeStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherInTimeStatus", ""));
        GlobalDeclarations.teacherOutTimeStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherOutTimeStatus", ""));
        GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
        GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
        GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
        GlobalDeclarations.empAttSyncDate = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmpAttSyncDate", ""));
        GlobalDeclarations.registrationDistanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegDistRadius", ""));
        GlobalDeclarations.teacherRegFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherRegFailureLog", ""));
        GlobalDeclarations.teacherAttFailureLog = Decrypt.decrypt(GlobalDeclarations.preferences.getString("teacherAttFailureLog", ""));
        GlobalDeclarations.isTeacherAttendanceRequired = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTeacherAttendanceRequired", ""));
        GlobalDeclarations.isStudentAttendanceRequired = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttendanceRequired", ""));
        GlobalDeclarations.school_latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("school_latitude", ""));
        GlobalDeclarations.school_longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("school_longitude", ""));
        GlobalDeclarations.user_manual_path = Decrypt.decrypt(GlobalDeclarations.preferences.getString("user_manual_url", ""));
        GlobalDeclarations.isClusteredHm = Decrypt.decrypt(GlobalDeclarations.preferences.getString("IsClustered_HM", ""));
        GlobalDeclarations.schoolCatName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_CAT_NAME", ""));
        GlobalDeclarations.schoolMgtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SCH_MGT_NAME", ""));
        GlobalDeclarations.schoolType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TYPE", ""));
        GlobalDeclarations.districtCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_CODE", ""));
        GlobalDeclarations.districtName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DISTRICT_NAME", ""));
        GlobalDeclarations.mandalCode = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_CODE", ""));
        GlobalDeclarations.mandalName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MANDAL_NAME", ""));
        GlobalDeclarations.WorkingStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("WorkingStatus", ""));
        GlobalDeclarations.SD_Lat = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SD_Lat", ""));
        GlobalDeclarations.SD_Long = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SD_Long", ""));
        GlobalDeclarations.isLocationCaptured = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isLocationCaptured", ""));
        GlobalDeclarations.isLocationMandatory = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isLocationMandatory", ""));
        GlobalDeclarations.studentAttStartTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("studentAttStartTime", ""));
        GlobalDeclarations.studentAttEndTime = Decrypt.decrypt(GlobalDeclarations.preferences.getString("studentAttEndTime", ""));
        GlobalDeclarations.isStudentAttTimeValidationMand = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isStudentAttTimeValidationMand", ""));
        GlobalDeclarations.noticeMessage = Decrypt.decrypt(GlobalDeclarations.preferences.getString("noticeMessage", ""));
        GlobalDeclarations.notificationsReadStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("NotificationsReadStatus", ""));
        GlobalDeclarations.teachersByjusFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TeachersByjusFlag", ""));
        GlobalDeclarations.misconceptionPostersStatus = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MisconceptionPostersStatus", ""));
        GlobalDeclarations.enableSchoolInspection = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EnableSchoolInspection", ""));
        GlobalDeclarations.classTeacherMappingFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ClassTeacherMappingFlag", ""));
        GlobalDeclarations.taggedSchoolCoordinates = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TaggedSchoolCoordinates", ""));
        GlobalDeclarations.qrSubcriptionTaggingFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("QRSubcriptionTaggingFlag", ""));
        GlobalDeclarations.deviceTaggingModule = Decrypt.decrypt(GlobalDeclarations.preferences.getString("DeviceTaggingModule", ""));
        GlobalDeclarations.infraWorkingStatusFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("InfraWorkingStatusFlag", ""));
        GlobalDeclarations.byjusProjectFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ByjusProjectFlag", ""));
        GlobalDeclarations.askTOEFLQuestion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AskTOEFLQuestion", ""));
        GlobalDeclarations.TOEFLClassesConducted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TOEFLClassesConducted", ""));
        GlobalDeclarations.embeddingsFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmbeddingsFlag", ""));
        GlobalDeclarations.isEmpAttSyncMandatory = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isEmpAttSyncMandatory", ""));
        GlobalDeclarations.byjusContentClasses = Decrypt.decrypt(GlobalDeclarations.preferences.getString("ByjusContentClasses", ""));
        GlobalDeclarations.leavesModuleVisibility = Decrypt.decrypt(GlobalDeclarations.preferences.getString("LeavesModuleVisibility", ""));
        GlobalDeclarations.infraTransferFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("InfraTransferFlag", ""));
        GlobalDeclarations.smcMemberRegistration = Decrypt.decrypt(GlobalDeclarations.preferences.getString("smcMemberRegistration", ""));
        GlobalDeclarations.scheduleSMCMeeting = Decrypt.decrypt(GlobalDeclarations.preferences.getString("scheduleSMCMeeting", ""));
        GlobalDeclarations.conductSMCMeeting = Decrypt.decrypt(GlobalDeclarations.preferences.getString("conductSMCMeeting", ""));
        GlobalDeclarations.topicsSubscribed = Decrypt.decrypt(GlobalDeclarations.preferences.getString("topicsSubscribed", ""));
        GlobalDeclarations.topicsUnsubscribed = Decrypt.decrypt(GlobalDeclarations.preferences.getString("topicsUnsubscribed", ""));
        GlobalDeclarations.topicsToBeSubscribed = Decrypt.decrypt(GlobalDeclarations.preferences.getString("topicsToBeSubscribed", ""));
        GlobalDeclarations.jwtToken = Decrypt.decrypt(GlobalDeclarations.preferences.getString("JWTToken", ""));
        // Read last, so GlobalDeclarations.flowType matches the activity flowType that onCreate
        // set just before this call.
        GlobalDeclarations.flowType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("FlowType", ""));
    }

    /**
     * Returns an empty string for a null or empty array; otherwise each value's String.valueOf
     * text is added in order through AppHelpers.newBuilder, which receives the running text and a
     * comma separator.
     */
    public final String floatArrayToString(float[] array) {
        String result = "";
        if (array != null) {
            for (int size = 0; size < array.length; size++) {
                result = android.support.v4.media.session.AppHelpers.newBuilder(result, ", ")
                        .append(String.valueOf(array[size]))
                        .toString();
            }
        }
        return result;
    }

    /**
     * Reports a notification's status only when launchIntent carries both Status and
     * NotificationId, and launchIntent must be non-null. The report uses the saved user name and
     * version with an empty session id, and CaptchaCallback mode 1 gets the reply while the
     * progress dialog waits.
     */
    public final void handleNotificationIntent() {
        notificationStatus = launchIntent.getStringExtra("Status");
        String messageId = launchIntent.getStringExtra("NotificationId");
        if (notificationStatus != null && messageId != null) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            FCMStatusRequest _FCMStatusRequest = new FCMStatusRequest();
            _FCMStatusRequest.setUserName(GlobalDeclarations.user_name);
            _FCMStatusRequest.setModule("FCM Notification Status");
            _FCMStatusRequest.setVersion(GlobalDeclarations.version);
            _FCMStatusRequest.setStatus(notificationStatus);
            _FCMStatusRequest.setMessageId(messageId);
            _FCMStatusRequest.setApplication("School Attendance");
            _FCMStatusRequest.setSessionId("");
            ApiClient.getInstance().getService().fcmStatus(_FCMStatusRequest)
                    .enqueue(new CaptchaCallback(LoginActivity.this, 1));
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED; onCreate launches it for the device credential prompt.
     */
    public final ActivityResultLauncher<Intent> deviceCredentialLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new MultiWrapper(this, 27));

    /**
     * Receives the image that startDownload loads; built with this activity and mode 2.
     */
    public final ImageLoadTask downloadCallback = new ImageLoadTask(LoginActivity.this, 2);

    /**
     * Focuses the field, then sets its error as red HTML text with the message placed into the
     * markup unchanged.
     */
    public final void showFieldError(EditText field, String message) {
        field.requestFocus();
        field.setError(Html.fromHtml("<font color='red'>" + message + "</font>"));
    }
}
