/*
 * Builds the home screen shown after login. It copies encrypted session values from preferences
 * into static GlobalDeclarations fields and uses the navigation flag to choose the toolbar or a
 * header bar. It fills in the user's labels and loads the profile image with session headers. It
 * decodes the cached app and bucket JSON from the "DisplayApps" preferences and binds it, along
 * with lists built in code, to four RecyclerViews through HomeModuleAdapter in different modes.
 * For non-student users with no cached apps, it starts two asynchronous requests handled by
 * MainActivityCallback. Back presses open the logout prompt, and onResume refreshes the scrolling
 * notification ticker.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DisplayApps;
import com.ap.schoolattendance.beans.DisplayAppsRequest;
import com.ap.schoolattendance.beans.SuperAppBuckets;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import adapters.GeneralFetchCallback;
import adapters.ViewCallbacks;
import app.dialogs.TypedHolder;
import app.network.ApiClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import okhttp3.Credentials;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class MainActivity extends AppCompatActivity implements ViewCallbacks {

    /**
     * Static, so a single instance, created with argument 1, is shared by every MainActivity.
     */
    public static final GeneralFetchCallback EMPTY_LISTENER = new GeneralFetchCallback(1);

    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    /**
     * progressDialog and loadingDialog are built non-cancelable in onCreate. progressDialog is the
     * one shown around the network requests.
     */
    public ProgressDialog loadingDialog, waitDialog, progressDialog;
    public SharedPreferences displayAppsPrefs;
    /**
     * fromLogin and bucketId come from the launching intent, and bucketId is sent with the
     * DisplayApps request. versionName stays null if the package lookup fails.
     */
    public String fromLogin, bucketId, versionName;
    public TextView alertText, userLapText, roleLapText;

    public String blankText = " ";
    public String emptyText = "";

    /**
     * apps holds DisplayApps and buckets holds SuperAppBuckets, both replaced by Gson results in
     * onCreate, so later uses check them for null. superBuckets and moduleBuckets are built
     * entirely in code.
     */
    public ArrayList apps, buckets, superBuckets, moduleBuckets;
    public RecyclerView popAppsRecycler, otherAppsRecycler, studentModulesRecycler, appsRecycler;
    public LinearLayout trendingLayout;
    public NavigationView navigationView;
    public BottomSheetDialog bottomSheetDialog;

    /**
     * The decrypted app JSON is kept so onCreate can compare it with "[]" to decide whether to
     * fetch from the server.
     */
    public String displayAppsJson, displayBucketsJson;
    public SharedPreferences.Editor displayAppsEditor;

    /**
     * Filled only on the cached path of onCreate. If retrieval throws, it keeps this empty initial
     * list.
     */
    public ArrayList cachedPojos = new ArrayList();
    public long lastLoadTime;
    public long lastTime;
    public String selectedAppName;
    public final androidx.appcompat.app.SharedBroadcastReceiver activityCallback = new androidx.appcompat.app.SharedBroadcastReceiver(this, 5);

    /**
     * This override also shows the logout prompt, matching the dispatcher callback registered in
     * onCreate, so both back paths ask before leaving.
     */
    @Override
    public final void onBackPressed() {
        showLogoutDialog();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        // The preferences and editor are stored statically so other screens share them. Each
        // stored value is encrypted, so every read below goes through Decrypt.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // navFlag and flowType must be loaded here, before the layout checks below that read them.
        GlobalDeclarations.userid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.flowType = Decrypt.decrypt(GlobalDeclarations.preferences.getString("FlowType", ""));
        GlobalDeclarations.navFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("NavFlag", ""));
        GlobalDeclarations.childid = Decrypt.decrypt(GlobalDeclarations.preferences.getString("childid", ""));

        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        navigationView = findViewById(R.id.nav_view);
        View header1 = findViewById(R.id.header1);
        View header2 = findViewById(R.id.header2);

        // Zero insets let toolbar content start at the edge even when a navigation icon is
        // present.
        toolbar.setContentInsetStartWithNavigation(0);
        toolbar.setContentInsetsRelative(0, 0);

        toolbar.getOverflowIcon().setTint(ContextCompat.getColor(this, R.color.white));

        // Both headers contain views with the same ids, so each lookup is scoped to its header to
        // get the right copy.
        AppCompatImageView logoutButton1 = header1.findViewById(R.id.logoutButton);
        AppCompatImageView notifIcon1 = header1.findViewById(R.id.notifIcon);

        AppCompatImageView logoutButton2 = header2.findViewById(R.id.logoutButton);
        AppCompatImageView notifIcon2 = header2.findViewById(R.id.notifIcon);

        // The toolbar is shown when the navigation flag is set, otherwise the first header
        if (GlobalDeclarations.navFlag.equalsIgnoreCase("Y")) {
            toolbar.setVisibility(View.VISIBLE);
            header1.setVisibility(View.GONE);

            // header1 is hidden in this branch, so header2's icons receive the listeners. The else
            // branch wires header1's icons instead.
            notifIcon2.setOnClickListener(new MainActivityClickListener(this, 2));
            logoutButton2.setOnClickListener(new MainActivityClickListener(this, 3));
        } else {
            header1.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);

            notifIcon1.setOnClickListener(new MainActivityClickListener(this, 2));
            logoutButton1.setOnClickListener(new MainActivityClickListener(this, 3));
        }

        // Ties the drawer to the toolbar's navigation button, with the two strings used as
        // accessibility descriptions for opening and closing.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        );

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Must follow addDrawerListener so the toggle icon matches the drawer's current open or
        // closed state.
        actionBarDrawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this));
        // Registered with this activity as its lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showLogoutDialog();

            }
        });

        TextView userName = findViewById(R.id.user_name);
        TextView designation = findViewById(R.id.designation);
        alertText = findViewById(R.id.alertText);

        // Students see child details, others see their display name and designation. For example,
        // class "6", section "A" and roll "12" give "Class : 6-A, Roll No : 12".
        if (GlobalDeclarations.flowType.equalsIgnoreCase("Student")) {

            userName.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("childname", "")));
            designation.setText("Class : " + Decrypt.decrypt(GlobalDeclarations.preferences.getString("class", "")) + "-" + Decrypt.decrypt(GlobalDeclarations.preferences.getString("section", "")) + ", Roll No : " + Decrypt.decrypt(GlobalDeclarations.preferences.getString("rollno", "")));


        } else {
            userName.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", "")));
            designation.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("Designation", "")));
        }


        ImageView profileImg = findViewById(R.id.profileImg);
        // Basic auth token built from GlobalDeclarations.user_name and the session id. user_name
        // is not assigned in this method, so it must already be set when onCreate runs.
        String token = Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId);
        // The raw stored value is checked for emptiness before decrypting. The decrypted value
        // must also contain "http" to be loaded; otherwise profileImg keeps its layout image.
        if (!GlobalDeclarations.preferences.getString("UserProfile", "").isEmpty()) {

            if (Decrypt.decrypt(GlobalDeclarations.preferences.getString("UserProfile", "")).contains("http")) {

                String photo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("UserProfile", ""));

                // The profile image is loaded with the session headers attached
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Authorization", token);
                builder.addHeader("UserId", GlobalDeclarations.userid);
                builder.addHeader("SessionId", GlobalDeclarations.sessionId);
                LazyHeaders requestHeaders = builder.build();

                GlideUrl mUrl = new GlideUrl(photo, requestHeaders);
                // DiskCacheStrategy.ALL caches both the downloaded and the transformed image, so
                // later loads can skip the authorized request. The placeholder shows while loading
                // and the error drawable on failure.
                RequestOptions cacheOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this)
                        .load(mUrl)
                        .apply(cacheOptions)
                        .error(R.drawable.round_account_circle_24)
                        .placeholder(R.drawable.ic_baseline_person_24).into(profileImg);
            }
        }

        // The translucent flag is cleared and bar backgrounds are enabled first; without both,
        // setStatusBarColor has no effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));


        alertText.setOnClickListener(new MainActivityClickListener(this, 1));


        progressDialog = new ProgressDialog(MainActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        loadingDialog = new ProgressDialog(MainActivity.this);
        loadingDialog.setMessage("Please wait...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);


        // A separate preferences file holds the cached app and bucket JSON under the keys
        // "DisplayApps" and "DisplayBuckets".
        displayAppsPrefs = getSharedPreferences("DisplayApps", MODE_PRIVATE);

        displayAppsEditor = displayAppsPrefs.edit();
        fromLogin = getIntent().getStringExtra("fromLogin");
        getIntent().getStringExtra("Password");
        bucketId = getIntent().getStringExtra("BucketId");

        // These empty lists are replaced a few lines below by the Gson results.
        apps = new ArrayList<>();
        buckets = new ArrayList<>();
        moduleBuckets = new ArrayList<>();


        displayAppsJson = Decrypt.decrypt(displayAppsPrefs.getString("DisplayApps", ""));
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // DisplayApps objects rather than generic maps.
        Type type = new TypeToken<ArrayList<DisplayApps>>() {
        }.getType();
        apps = new Gson().fromJson(displayAppsJson, type);


        displayBucketsJson = Decrypt.decrypt(displayAppsPrefs.getString("DisplayBuckets", ""));
        Type type1 = new TypeToken<ArrayList<SuperAppBuckets>>() {
        }.getType();
        buckets = new Gson().fromJson(displayBucketsJson, type1);

        userLapText = findViewById(R.id.user_lap);
        roleLapText = findViewById(R.id.role_lap);
        // appsRecycler is assigned inside the call's argument, so it is non-null by the time the
        // bucket adapter is set at the end of onCreate.
        android.support.v4.media.session.AppHelpers.setVerticalLayout(appsRecycler = findViewById(R.id.rcv_other_apps));

        userLapText.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", "")));
        roleLapText.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("Role_Name", "")));


        try {
            // On NameNotFoundException the error is only logged and versionName stays null.
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.enableSSCResults = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EnableSSCResults", ""));

        popAppsRecycler = findViewById(R.id.rcv_pop_apps);
        otherAppsRecycler = findViewById(R.id.rcv_oter_apps);
        studentModulesRecycler = findViewById(R.id.rcv_student_modules);
        trendingLayout = findViewById(R.id.trendingLayout);


        TextView txtView2 = findViewById(R.id.txt2);

        // setHasFixedSize lets RecyclerView skip relayout when item contents change. The popular
        // apps use a two-column grid, the other apps a horizontal row, and the student modules a
        // vertical list.
        popAppsRecycler.setHasFixedSize(true);
        popAppsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        otherAppsRecycler.setHasFixedSize(true);
        otherAppsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        studentModulesRecycler.setHasFixedSize(true);
        studentModulesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (buckets != null && !buckets.isEmpty()) {
            // Mode 0 is bound only when cached buckets exist; otherwise the grid has no adapter
            // and shows nothing.
            popAppsRecycler.setAdapter(new HomeModuleAdapter(this, this, 0));
        }

        // Students see only the module list and the default ticker message. Everyone else sees the
        // popular apps grid, with trendingLayout decided after the apps check further down.
        if (GlobalDeclarations.flowType.equals("Student")) {
            popAppsRecycler.setVisibility(View.GONE);
            trendingLayout.setVisibility(View.GONE);
            studentModulesRecycler.setVisibility(View.VISIBLE);
            showAlert("  *** Important notifications will be displayed here ***    ");
        } else {

            popAppsRecycler.setVisibility(View.VISIBLE);
            studentModulesRecycler.setVisibility(View.GONE);

            // Nothing cached yet: fetch the apps and the home page documents
            if (displayAppsJson.equalsIgnoreCase("[]")) {
                // The dialog stays up until a failure branch here, or the request's callback,
                // dismisses it.
                progressDialog.setMessage("Please wait.");
                progressDialog.show();
                DisplayAppsRequest displayAppsRequest = new DisplayAppsRequest();

                displayAppsRequest.setModule("DisplayApps");
                displayAppsRequest.setSessionId(GlobalDeclarations.sessionId);
                displayAppsRequest.setVersion("3.1.7");
                displayAppsRequest.setUserId(GlobalDeclarations.userid);
                // bucketId is whatever the "BucketId" intent extra held, and is null when that
                // extra is absent.
                displayAppsRequest.setBucketId(bucketId);

                Gson gson = new Gson();
                gson.toJson(displayAppsRequest);
                // When offline, the dialog is dismissed without showing any message.
                if (DialogUtils.isNetworkAvailable(this)) {

                    try {
                        // enqueue returns at once and the reply goes to MainActivityCallback mode
                        // 3. The catch covers only building or enqueuing the call, not a failed
                        // response.
                        ApiClient.getInstance().getApiService().displayApps(displayAppsRequest)
                                .enqueue(new MainActivityCallback(this, 3));

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }

                        getString(R.string.app_name);

                        DialogUtils.showDialog(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

                    }
                } else {

                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                // The same progressDialog instance is shown again for the second request, so both
                // requests share one dialog.
                progressDialog.setMessage("Please wait.");
                progressDialog.show();

                CommonRequest commonRequest = new CommonRequest();
                commonRequest.setModule("DocumentsHomePageView");
                commonRequest.setSessionId(GlobalDeclarations.sessionId);
                commonRequest.setVersion("3.1.7");
                commonRequest.setUserId(GlobalDeclarations.userid);
                gson = new Gson();
                gson.toJson(commonRequest);

                if (DialogUtils.isNetworkAvailable(this)) {

                    try {
                        // The home page documents reply is handled by MainActivityCallback mode 0.
                        ApiClient.getInstance().getApiService().fetchImpNotificationsGovtData(commonRequest)
                                .enqueue(new MainActivityCallback(this, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }

                        getString(R.string.app_name);

                        DialogUtils.showDialog(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

                    }
                } else {

                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            } else {

                try {
                    // Loads the stored list under "myPojoListKey". Any exception is swallowed,
                    // leaving cachedPojos unchanged.
                    cachedPojos = GlobalDeclarations.retrievePojoArrayList(this, "myPojoListKey");
                } catch (Exception e) {
                    // The cached list is optional
                }
            }
        }
        // Three fixed super buckets, each with a name and an icon URL, are built in code rather
        // than taken from the server.
        superBuckets = new ArrayList<>();

        SuperAppBuckets superAppBuckets = new SuperAppBuckets();
        superAppBuckets.setBucketName("Employee Attendance");
        superAppBuckets.setMobileIcon("https://images.example/ImagesPath/AppLogo/SchoolAttendanceModuleIcons/B3_49_S2.PNG");
        superBuckets.add(superAppBuckets);

        superAppBuckets = new SuperAppBuckets();
        superAppBuckets.setBucketName("Student Attendance");
        superAppBuckets.setMobileIcon("https://images.example/ImagesPath/AppLogo/SchoolAttendanceModuleIcons/1.PNG");
        superBuckets.add(superAppBuckets);

        superAppBuckets = new SuperAppBuckets();
        superAppBuckets.setBucketName("Leave Management");
        superAppBuckets.setMobileIcon("https://images.example/ImagesPath/AppLogo/SchoolAttendanceModuleIcons/49.PNG");
        superBuckets.add(superAppBuckets);

        // This runs after the flow-specific visibility settings above, so a non-empty apps list
        // makes trendingLayout visible except in the Student flow, which keeps it hidden.
        if (apps != null && !apps.isEmpty()) {

            if (!GlobalDeclarations.flowType.equals("Student")) {
                trendingLayout.setVisibility(View.VISIBLE);
            }

            // Mode 1 fills the horizontal row, bound only when cached apps exist.
            otherAppsRecycler.setAdapter(new HomeModuleAdapter(this, this, 1));
        }

        // Student module tiles are defined in code with a background color each. SSC Results is
        // added only when enableSSCResults is "Y", giving seven tiles instead of six and shifting
        // every later tile's position by one.
        moduleBuckets = new ArrayList<>();

        SuperAppBuckets superAppBuckets2 = new SuperAppBuckets();
        superAppBuckets2.setBucketName("Student Profile");
        superAppBuckets2.setBgColor("#F96700");
        moduleBuckets.add(superAppBuckets2);

        superAppBuckets2 = new SuperAppBuckets();
        superAppBuckets2.setBucketName("View Attendance");
        superAppBuckets2.setBgColor("#745F88");

        moduleBuckets.add(superAppBuckets2);

        superAppBuckets2 = new SuperAppBuckets();
        superAppBuckets2.setBucketName("View Marks");
        superAppBuckets2.setBgColor("#19A0E0");
        moduleBuckets.add(superAppBuckets2);

        SuperAppBuckets ePathasalaBucket = new SuperAppBuckets();
        ePathasalaBucket.setBucketName("AP e-Pathasala");
        ePathasalaBucket.setBgColor("#7ae070");
        moduleBuckets.add(ePathasalaBucket);

        if (GlobalDeclarations.enableSSCResults.equalsIgnoreCase("Y")) {
            superAppBuckets2 = new SuperAppBuckets();
            superAppBuckets2.setBucketName("SSC Results");
            superAppBuckets2.setBgColor("#D6F4D3");
            moduleBuckets.add(superAppBuckets2);
        }

        superAppBuckets2 = new SuperAppBuckets();
        superAppBuckets2.setBucketName("Summary Videos");
        superAppBuckets2.setBgColor("#7ae070");
        ePathasalaBucket.setMobileIcon("https://images.example/ImagesPath/AppLogo/SchoolAttendanceModuleIcons/49.PNG");
        moduleBuckets.add(superAppBuckets2);

        superAppBuckets2 = new SuperAppBuckets();
        superAppBuckets2.setBucketName("Green Passport");
        superAppBuckets2.setBgColor("#7ae070");
        moduleBuckets.add(superAppBuckets2);

        if (moduleBuckets != null && !moduleBuckets.isEmpty()) {

            // Mode 3 binds the student module tiles to the vertical list.
            studentModulesRecycler.setAdapter(new HomeModuleAdapter(this, this, 3));
        }

        if (buckets != null && !buckets.isEmpty()) {

            // Mode 2 binds the cached buckets to appsRecycler, under the same condition used for
            // popAppsRecycler.
            appsRecycler.setAdapter(new HomeModuleAdapter(this, this, 2));
        }

    }

    /**
     * Each resume re-reads the stored notification text, so changes saved while the screen was
     * hidden appear. The placeholder message is the default when nothing is stored.
     */
    @Override
    public final void onResume() {
        super.onResume();

        BaseApp baseApp = BaseApp.instance;

        String notif = Decrypt.decrypt(GlobalDeclarations.preferences.getString("Imp_Notifications", "  *** Important notifications will be displayed here ***    "));
        // If decryption yields null or an empty string, the placeholder message is shown instead.
        if (notif != null && !notif.equalsIgnoreCase("")) {
            showAlert(notif);
        } else {
            showAlert("  *** Important notifications will be displayed here ***    ");
        }
    }

    /**
     * Horizontal scrolling plus the selected state lets a single-line TextView marquee. The
     * message is passed only to PaddedTextLayoutListener, which runs on the next global layout
     * rather than immediately.
     */
    public final void showAlert(String message) {

        final TextView tickerView = findViewById(R.id.alertText);
        tickerView.setHorizontallyScrolling(true);
        tickerView.setSelected(true);
        ViewTreeObserver vto = tickerView.getViewTreeObserver();
        // A ViewTreeObserver that is no longer alive throws when a listener is added, hence the
        // check.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new PaddedTextLayoutListener(this, tickerView, message));
        }
        tickerView.requestFocus();

    }

    /**
     * Cancel and outside touches are disabled, so the user must answer the prompt. Yes and no go
     * to LogoutClickListener modes 0 and 1, each given the dialog so it can be closed.
     */
    public final void showLogoutDialog() {
        new TypedHolder(11);
        Dialog custom = TypedHolder.showCustomAlert(this, "Do you want to logout ?");
        Button yesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, custom.getWindow(), custom, R.id.yes);
        Button noButton = custom.findViewById(R.id.no);
        custom.setCancelable(false);
        custom.setCanceledOnTouchOutside(false);
        yesButton.setOnClickListener(new LogoutClickListener(
                this, custom, 0));

        noButton.setOnClickListener(new LogoutClickListener(
                this, custom, 1));

    }


}
