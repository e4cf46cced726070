/*
 * Lists the social-audit schools assigned to the logged-in user and builds a PDF scorecard for a
 * chosen school. On start it needs fine location permission; once granted it prepares
 * fused-location clients and loads schools, asking the server when online (the reply goes to
 * ResponseCallback) and otherwise reading the SOCIAL_AUDIT_SCHOOLS_LIST table into a RecyclerView.
 * Adapter row actions call back into downloadPdf, which runs SchoolsDataRunnable first on an IO
 * thread and then on the main thread. generateAndOpenPdf writes the file to Downloads through
 * writeScorecardContent and hands it to a viewer. Session values are read into GlobalDeclarations
 * statics, which the request, the offline query and the PDF name all depend on.
 */
package com.ap.schoolattendance.workflow.socialaudit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.MappedLanguagesData;
import com.ap.schoolattendance.beans.common.CommonQuestion;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.common.CommonOptionBean;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.scoialaudit.SocialAuditResponse;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.BaseApp;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;


import app.audit.PermissionDialogClickListener;
import app.audit.SchoolsDataRunnable;
import app.audit.SchoolsDialogClickListener;
import app.audit.ui.AuditSchoolsAdapter;
import app.audit.ui.OnSchoolClickListener;
import app.audit.ui.OnSchoolSelectListener;
import app.callbacks2.ResponseCallback;
import app.listeners.LocationUpdateCallback;

import helpers.ViewInflater;
import app.network.ApiClient;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.sqlcipher.database.SQLiteDatabase;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.core.app.ActivityCompat;

/**
 * Acts as both click and select listener for its own schools adapter, so the adapter's row
 * actions, such as downloadPdf, land on this activity.
 */
public class AuditSchoolsListActivity extends AppCompatActivity implements OnSchoolClickListener, OnSchoolSelectListener {
    public int attemptCount = 0;
    /**
     * Requested with code 0; onRequestPermissionsResult treats only code 0 as this location
     * request.
     */
    public final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    public FusedLocationProviderClient fusedLocationClient;
    public com.google.android.gms.location.SettingsClient settingsClient;
    public com.google.android.gms.location.LocationSettingsRequest locationSettingsRequest;
    public com.google.android.gms.location.LocationRequest locationRequest;
    public LocationUpdateCallback locationCallback;
    public Location currentLocation;
    public AuditSchoolsAdapter schoolsAdapter;
    public SocialAuditResponse auditResponse;
    public ArrayList<AuditSchoolsData> schoolsList;
    public ArrayList<AuditQuestions> pendingList;
    public ArrayList<AuditSubQuestionsList> cachedList;
    public ArrayList<AuditOptions> unsyncedList;
    public ArrayList<CommonQuestion> pendingSchools;
    public ArrayList<CommonOptionBean> auditRecords;
    public ArrayList<SVModule> moduleRows;
    /**
     * Each inner list is read by index in the Domains and Items table: 0 unit name, 1 unit
     * weightage, 3 individual unit weightage, 2 item count, 4 average weightage, in that print
     * order.
     */
    public ArrayList<ArrayList<String>> summaryRows;
    /**
     * Rebuilt on each scorecard as the first question seen for each module id; its size fixes the
     * number of module columns in every List table.
     */
    public ArrayList<AuditQuestions> uniqueModuleQuestions;
    public ArrayList<String> seenModuleIds;
    public TextView districtNameView, mandalNameView;
    public ImageView backArrowButton;
    public RecyclerView schoolsRecyclerView;
    public static final int defaultFlag = 0;
    public ProgressDialog progressDialog;
    public MasterDB database;
    /**
     * All default to empty; loadSchools reads the local table only while searchQuery is empty.
     */
    public String searchQuery = "", schoolLatitude = "", schoolLongitude = "", schoolRadius = "", latitude = "", longitude = "";
    /**
     * Two-column table reused by the school-information section: after each row is added to the
     * document it is replaced with a fresh one, so rows never pile up across rows or across
     * scorecards.
     */
    public PdfPTable sectionTable = new PdfPTable(2);
    /**
     * Points at the most recent PDF written by generateAndOpenPdf.
     */
    public File generatedPdf;

    /**
     * Haversine great-circle distance in metres on a sphere of radius 6371 km; both latitudes come
     * before both longitudes in the argument list. Example: lat1 0, lat2 0.001 and equal
     * longitudes give an arc of about 1.745e-5 radians, so 6371 km times that is roughly 111 m.
     */
    public static double calculateDistance(double lat1, double lat2, double lon1, double lon2) {
        double a, b;
        double R = 6371; // Radius of the earth
        double disLat = Math.toRadians(lat2 - lat1);
        double disLon = Math.toRadians(lon2 - lon1);
        a = Math.sin(disLat / 2) * Math.sin(disLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(disLon / 2) * Math.sin(disLon / 2);
        // b is the central angle in radians; atan2 keeps it well defined when a is close to 0 or
        // 1.
        b = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * b * 1000; // Convert to meters
        // Height is fixed at zero, so squaring, adding zero and taking the root below returns the
        // surface distance unchanged.
        double height = 0.0;
        distance = Math.pow(distance, 2) + Math.pow(height, 2);

        return Math.sqrt(distance);
    }

    /**
     * Reads the login session from private preferences into GlobalDeclarations statics, passing
     * each stored string through Decrypt.decrypt; a missing key falls back to an empty string
     * before decryption. The shared editor is created here as well, for other code to write
     * through.
     */
    public final void loadSessionPreferences() {
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
    }

    /**
     * Wires views and a progress dialog, then loads schools at once if fine location is already
     * granted, or asks for it with request code 0 and leaves the load to
     * onRequestPermissionsResult.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_schools_list);
        // Session values must be in GlobalDeclarations before loadSchools builds its request and
        // its offline query.
        loadSessionPreferences();

        database = new MasterDB(this);
        schoolsRecyclerView = (RecyclerView) findViewById(R.id.schoolsRv);
        backArrowButton = findViewById(R.id.back_arrow_button);
        mandalNameView = findViewById(R.id.mandalNameTv);
        districtNameView = findViewById(R.id.districtNameTv);
        // Not cancellable by back or outside taps, so it stays up until code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        backArrowButton.setOnClickListener(view -> {
            this.finish();
        });
        String[] permissions = locationPermissions;
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Because onResume follows onCreate, a permission that is already held makes onResume
            // repeat this setup and load as well.
            setupLocationClients();
            loadSchools();
        } else {
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    /**
     * Acts only on a non-empty result; an empty grantResults, as when the request is interrupted,
     * changes nothing. Code 0 with a grant sets up location and loads schools; anything else leads
     * to one of two dialogs.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (requestCode == 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupLocationClients();
                loadSchools();
            } else {
                // After a denial, a false rationale flag is read as a permanent denial and shows a
                // non-cancellable dialog pointing to settings; true shows an explanation dialog
                // with Grant and Cancel buttons.
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION");
                (!shouldShowRationale ? new AlertDialog.Builder(this).setCancelable(false).setTitle("Permission Required").setMessage("Location permission has been denied permanently. You need to enable it from settings.").setPositiveButton("Open Settings", new SchoolsDialogClickListener(this, 0)).setNegativeButton("Cancel", new SchoolsDialogClickListener(this, 1)) : new AlertDialog.Builder(this).setTitle("Location Permission Needed").setMessage("This module requires location access to function properly.").setPositiveButton("Grant", new PermissionDialogClickListener(this, 1)).setNegativeButton("Cancel", new PermissionDialogClickListener(this, 0))).show();
            }
        }
    }

    /**
     * Re-reads the session and, whenever permission is held, rebuilds the location clients and
     * reloads the list, so coming back from the settings screen after granting access loads data
     * without a restart.
     */
    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
        loadSessionPreferences();
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            setupLocationClients();
            loadSchools();
        }
    }

    /**
     * Builds fresh location clients and a high-accuracy request each time it runs; the request is
     * also wrapped in a LocationSettingsRequest so the device's location settings can be checked
     * against it through settingsClient.
     */
    public final void setupLocationClients() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationCallback = new LocationUpdateCallback(this, 16);
        locationRequest = new com.google.android.gms.location.LocationRequest();
        // Updates every 10 s, never faster than every 5 s.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        locationRequest.setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY);
        com.google.android.gms.location.LocationSettingsRequest.Builder locationSettingsRequestBuilder = new com.google.android.gms.location.LocationSettingsRequest.Builder();
        locationSettingsRequestBuilder.addLocationRequest(locationRequest);
        locationSettingsRequest = locationSettingsRequestBuilder.build();
    }

    /**
     * Online, posts a GetSocialAuditQuestions request carrying the session's user, version and
     * session id, and lets ResponseCallback with code 11 handle the reply. Offline, it dismisses
     * the dialog and fills the list from the local table for this user; an empty result shows a
     * connect-to-internet dialog instead of a list.
     */
    public final void loadSchools() {
        progressDialog.setMessage("Please wait...");
        CommonRequest request = ViewInflater.createRequest(progressDialog);
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("GetSocialAuditQuestions");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);

        if (Utils.isNetworkConnected(this)) {
            try {
                // Enqueue is asynchronous; the catch below only covers exceptions thrown while
                // building or queuing the call.
                ApiClient.client().api().getSocialAuditQuestions(request).enqueue(new ResponseCallback(this, 11));
            } catch (Exception e) {
                e.printStackTrace();
                // Dismisses only a visible dialog of an activity that is not finishing.
                if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                    progressDialog.dismiss();

                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }

        } else {
            if (progressDialog != null && progressDialog.isShowing() && !this.isFinishing())
                progressDialog.dismiss();

            // With a search query set, offline loading is skipped entirely and the current list
            // stays as it is.
            if (this.searchQuery.equalsIgnoreCase("")) {
                // Offline: read the cached schools of the logged-in user
                MasterDB masterDb = database;
                ArrayList<AuditSchoolsData> schools = new ArrayList<>();
                // Opens the encrypted database with the MasterDB password and keeps both the
                // handle and the cursor on the MasterDB instance itself.
                SQLiteDatabase sqLiteDatabase = masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.password);
                try {
                    // Selecting all columns makes the indexes below follow the table's column
                    // order, 0 user id through 12 the PDF-available flag; any change to the table
                    // layout shifts every index.
                    masterDb.cursor = sqLiteDatabase.query("SOCIAL_AUDIT_SCHOOLS_LIST", new String[]{"*"}, "UserId=?",
                            new String[]{GlobalDeclarations.user_name}, null, null, null);
                    if (masterDb.cursor.moveToFirst()) {
                        do {
                            AuditSchoolsData data = new AuditSchoolsData();
                            data.setUserId(masterDb.cursor.getString(0));
                            data.setSchoolID(masterDb.cursor.getString(1));
                            data.setSchoolName(masterDb.cursor.getString(2));
                            data.setSchoolLatitude(masterDb.cursor.getString(3));
                            data.setSchoolLongitude(masterDb.cursor.getString(4));
                            data.setDistanceLimit(masterDb.cursor.getString(5));
                            data.setDistrictID(masterDb.cursor.getString(6));
                            data.setDistrictName(masterDb.cursor.getString(7));
                            data.setMandalID(masterDb.cursor.getString(8));
                            data.setMandalName(masterDb.cursor.getString(9));
                            data.setAverage(masterDb.cursor.getString(10));
                            data.setRating(masterDb.cursor.getString(11));
                            data.setIsPdfAvailable(masterDb.cursor.getString(12));
                            schools.add(data);
                        } while (masterDb.cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    // The cursor is closed whether reading finished or failed; an exception
                    // mid-read leaves schools holding the rows read so far.
                    Cursor cursor = masterDb.cursor;
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                schoolsList = schools;
                // No cached rows and a failed read both end in the same dialog.
                if (schoolsList.isEmpty()) {
                    getString(R.string.app_name);
                    Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), false);
                } else {
                    // Header text comes from the first school only.
                    districtNameView.setText(schoolsList.get(0).getDistrictName());
                    mandalNameView.setText(schoolsList.get(0).getMandalName());
                    schoolsAdapter = new AuditSchoolsAdapter(schoolsList, this, this);
                    schoolsRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
                    // The activity is passed to the constructor and also set as listener and
                    // helper, so row callbacks reach downloadPdf.
                    schoolsAdapter.listener = this;
                    schoolsAdapter.helper = this;
                    schoolsRecyclerView.setAdapter(schoolsAdapter);
                }
            }
        }
    }

    /**
     * Stores the tapped school's id and PDF flag in GlobalDeclarations for the runnables, shows
     * the dialog, then runs SchoolsDataRunnable in mode 1 and, as the completion action, a mode 0
     * instance that runs only after the first finishes without error. position must be a valid
     * index into schoolsList.
     */
    @Override
    public final void downloadPdf(int position) {
        GlobalDeclarations.selectedSchoolId = schoolsList.get(position).getSchoolID();
        GlobalDeclarations.isPdfAvailable = schoolsList.get(position).getIsPdfAvailable();
        progressDialog.setMessage("Downloading please wait..");
        progressDialog.show();
        SchoolsDataRunnable downloadTask = new SchoolsDataRunnable(AuditSchoolsListActivity.this, position, 1);
        SchoolsDataRunnable resultHandler = new SchoolsDataRunnable(AuditSchoolsListActivity.this, position, 0);
        // subscribeOn puts the first action on the IO scheduler; observeOn moves the completion
        // action back to the main thread.
        Completable.fromAction(downloadTask).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultHandler);
    }


    /**
     * Writes a new A4 PDF into the public Downloads folder and opens it in a viewer. The name
     * joins the selected school id and the current epoch milliseconds, as in
     * Social_Audit<schoolId>_<millis>.pdf, so repeated downloads make separate files. A
     * DocumentException or IOException while writing shows the generic retry dialog.
     */
    public final void generateAndOpenPdf(String schoolName, String mandalName) {
        SimpleDateFormat timeSts = new SimpleDateFormat("HH_mm_ss", Locale.US);
        Date currentTimeStamp = new Date();
        String pdfName = "Social_Audit" + GlobalDeclarations.selectedSchoolId + "_" + currentTimeStamp.getTime() + ".pdf";
        String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        generatedPdf = new File(rootPath, pdfName);
        Document doc = new Document(PageSize.A4);
        try {
            PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(generatedPdf));
            // The document must be opened before content is added and closed afterwards so the
            // file is complete before the viewer reads it.
            doc.open();
            writeScorecardContent(doc, schoolName, mandalName);
            doc.close();
            String mimeType;
            String extension = MimeTypeMap.getFileExtensionFromUrl(generatedPdf.getName());
            if (extension == null) {
                mimeType = "*/*";
            } else {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeType == null) {
                    mimeType = "*/*";
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Content URI from the FileProvider whose authority is the package name plus
            // .provider; that authority must match the provider declared for the app, or
            // getUriForFile throws.
            intent.setDataAndType(FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider", generatedPdf), mimeType);
            // Lets the receiving viewer read the content URI without needing storage access of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (DocumentException | IOException e) {
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    /**
     * Builds the scorecard body in four parts: title and score, school information, a Domains and
     * Items summary, and survey details per component. schoolName is the lookup key for every
     * database query, and mandalName is printed after Score. The last three parts each sit in
     * their own try block, so an exception stops only the rest of that part and rendering moves on
     * to the next.
     */
    public final void writeScorecardContent(Document doc, String schoolName, String mandalName) throws DocumentException {
        Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
        Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD | Font.UNDERLINE, BaseColor.BLACK);
        Font schoolFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, new BaseColor(0, 0, 255));
        Font boldFont = new Font(Font.FontFamily.TIMES_ROMAN, 13, Font.BOLD);
        Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL);
        Font dataFont = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD, new BaseColor(0, 0, 255));
        Font titleFontLeft = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.NORMAL);
        Font spaceFont = new Font(Font.FontFamily.TIMES_ROMAN, 5, Font.NORMAL);

        Paragraph schoolNameWrapper = new Paragraph();
        schoolNameWrapper.setFont(schoolFont);
        schoolNameWrapper.add("School Scorecard");
        schoolNameWrapper.setAlignment(Element.ALIGN_CENTER);
        doc.add(schoolNameWrapper);

        Paragraph emptyLine = new Paragraph();
        emptyLine.setFont(boldFont);
        emptyLine.add("\n");
        doc.add(emptyLine);


        Paragraph emptyLine1 = new Paragraph();
        emptyLine1.setFont(boldFont);
        emptyLine1.add("\n");
        doc.add(emptyLine1);

        Paragraph scoreWrapper = new Paragraph();
        scoreWrapper.setFont(schoolFont);
        scoreWrapper.add("Score : " + mandalName);
        scoreWrapper.add("\n");
        scoreWrapper.add("\n");
        doc.add(scoreWrapper);

        Paragraph ArfWrapper = new Paragraph();
        ArfWrapper.setFont(schoolFont);
        ArfWrapper.add("School Information\n");
        ArfWrapper.add("\n");
        doc.add(ArfWrapper);


        // Collects the questions of each of the school's modules into one flat list.
        moduleRows = new ArrayList<>();
        moduleRows.addAll(database.getAuditModules(schoolName));
        ArrayList<AuditQuestions> moduleQuestions = new ArrayList<>();
        ArrayList<AuditSubQuestionsList> moduleCQList = new ArrayList<>();
        for (int i = 0; i < moduleRows.size(); i++) {
            String moduleId = moduleRows.get(i).moduleId;
            moduleQuestions.addAll(database.getAuditQuestions(moduleId, schoolName));
            moduleCQList.addAll(database.loadAuditSubQuestions(moduleId, schoolName));
        }
        // Keeps the first question per module id; for questions ordered (M1,C1), (M2,C1), (M1,C2)
        // this gives module columns M1 and M2.
        uniqueModuleQuestions = new ArrayList<>();
        seenModuleIds = new ArrayList<>();
        for (int i = 0; i < moduleQuestions.size(); i++) {
            if (!seenModuleIds.contains(moduleQuestions.get(i).getModuleID())) {
                seenModuleIds.add(moduleQuestions.get(i).getModuleID());
                uniqueModuleQuestions.add(moduleQuestions.get(i));
            }
        }
        // Keeps the first question per component id; the same example gives components C1 and C2,
        // each one section under Survey Details, in first-seen order.
        ArrayList<String> seenModules = new ArrayList<>();
        ArrayList<AuditQuestions> finalModuleQuestions = new ArrayList<>();
        for (int i = 0; i < moduleQuestions.size(); i++) {
            if (!seenModules.contains(moduleQuestions.get(i).getComponentID())) {
                seenModules.add(moduleQuestions.get(i).getComponentID());
                finalModuleQuestions.add(moduleQuestions.get(i));
            }
        }


        try {

            ArrayList<CommonQuestion> questions = new ArrayList<>();
            questions.addAll(database.getAuditSchoolQuestions(schoolName));

            // The no-argument overload; each entry becomes one row holding the component name of
            // every matching question, then the entry's value.
            ArrayList<MappedLanguagesData> optionsList = database.getAuditSchoolQuestions();
            for (int i = 0; i < optionsList.size(); i++) {
                sectionTable.setWidthPercentage(100);
                // Component ids are compared case-insensitively; more than one matching question
                // adds more than one name cell for this entry.
                for(int j = 0; j < questions.size(); j++){
                    if(questions.get(j).getComponentId().equalsIgnoreCase(optionsList.get(i).getComponentId())) {
                        Phrase sections = new Phrase(questions.get(j).getComponentName(), normalFont);
                        PdfPCell sectionCell = new PdfPCell(sections);
                        sectionCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        sectionCell.setPadding(5);
                        sectionTable.addCell(sectionCell);
                    }
                }
                Phrase optionsPh = new Phrase(optionsList.get(i).getValue(), normalFont);
                PdfPCell optionsCell = new PdfPCell(optionsPh);
                optionsCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                optionsCell.setPadding(5);
                sectionTable.addCell(optionsCell);
                // Each row goes into the document at once, then sectionTable is replaced so the
                // next row starts empty.
                doc.add(sectionTable);
                sectionTable = new PdfPTable(2);
            }

            Paragraph emptyLine18 = new Paragraph();
            emptyLine18.add("\n");
            doc.add(emptyLine18);
        }catch (Exception e){

        }
        try {

            Paragraph summaryWr = new Paragraph();
            summaryWr.setFont(schoolFont);
            summaryWr.add("Domains and Items\n");
            summaryWr.add("\n");
            doc.add(summaryWr);

            // Six columns: a header row, then one row per summaryRows entry, numbered from 1.
            PdfPTable summaryTable = new PdfPTable(6);
            summaryTable.setWidthPercentage(100);
            Phrase slPh = new Phrase("SL NO", normalFont);
            PdfPCell slCell = new PdfPCell(slPh);
            slCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            slCell.setPadding(5);
            summaryTable.addCell(slCell);

            Phrase uhhPh = new Phrase("Name of the Unit", normalFont);
            PdfPCell uhhCell = new PdfPCell(uhhPh);
            uhhCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            uhhCell.setPadding(5);
            summaryTable.addCell(uhhCell);

            Phrase ufhPh = new Phrase("Unit Weightage", normalFont);
            PdfPCell ufhCell = new PdfPCell(ufhPh);
            ufhCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            ufhCell.setPadding(5);
            summaryTable.addCell(ufhCell);

            Phrase amhPh = new Phrase("Individual Unit Weightage", normalFont);
            PdfPCell amhCell = new PdfPCell(amhPh);
            amhCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            amhCell.setPadding(5);
            summaryTable.addCell(amhCell);

            Phrase hmhPh = new Phrase("No. of Items", normalFont);
            PdfPCell hmhCell = new PdfPCell(hmhPh);
            hmhCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hmhCell.setPadding(5);
            summaryTable.addCell(hmhCell);

            Phrase thhPh = new Phrase("Average Weightage", normalFont);
            PdfPCell thhCell = new PdfPCell(thhPh);
            thhCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            thhCell.setPadding(5);
            summaryTable.addCell(thhCell);

            int slno = 1;
            // Cells fill left to right, so the inner indexes decide which value lands under each
            // header; index 3 is printed before index 2.
            for (int i = 0; i < summaryRows.size(); i++) {
                Phrase slPh1 = new Phrase(String.valueOf(slno), normalFont);
                PdfPCell slCell1 = new PdfPCell(slPh1);
                slCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                slCell1.setPadding(5);
                summaryTable.addCell(slCell1);

                Phrase uhhPh2 = new Phrase(summaryRows.get(i).get(0), normalFont);
                PdfPCell uhhCell2 = new PdfPCell(uhhPh2);
                uhhCell2.setHorizontalAlignment(Element.ALIGN_LEFT);
                uhhCell2.setPadding(5);
                summaryTable.addCell(uhhCell2);

                Phrase ufhPh1 = new Phrase(summaryRows.get(i).get(1), normalFont);
                PdfPCell ufhCell1 = new PdfPCell(ufhPh1);
                ufhCell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                ufhCell1.setPadding(5);
                summaryTable.addCell(ufhCell1);

                // Individual Unit Weightage takes index 3.
                Phrase amhPh1 = new Phrase(summaryRows.get(i).get(3), normalFont);
                PdfPCell amhCell1 = new PdfPCell(amhPh1);
                amhCell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                amhCell1.setPadding(5);
                summaryTable.addCell(amhCell1);

                // No. of Items takes index 2.
                Phrase hmhPh1 = new Phrase(String.valueOf(summaryRows.get(i).get(2)), normalFont);
                PdfPCell hmhCell1 = new PdfPCell(hmhPh1);
                hmhCell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                hmhCell1.setPadding(5);
                summaryTable.addCell(hmhCell1);

                Phrase thhPh1 = new Phrase(summaryRows.get(i).get(4), normalFont);
                PdfPCell thhCell1 = new PdfPCell(thhPh1);
                thhCell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                thhCell1.setPadding(5);
                summaryTable.addCell(thhCell1);
                slno++;
            }


            doc.add(summaryTable);
            Paragraph emptyLine2 = new Paragraph();
            emptyLine2.add("\n");
            emptyLine2.add("\n");
            doc.add(emptyLine2);
        } catch (Exception e) {

        }
        try {
            // A centred heading, then one block per distinct component, built from its first
            // question.
            Paragraph surveyDetailWrapper = new Paragraph();
            surveyDetailWrapper.setFont(schoolFont);
            surveyDetailWrapper.add("Survey Details");
            surveyDetailWrapper.setAlignment(Element.ALIGN_CENTER);
            doc.add(surveyDetailWrapper);


            for (int i = 0; i < finalModuleQuestions.size(); i++) {
                Paragraph componentNameWrapper = new Paragraph();
                componentNameWrapper.setFont(schoolFont);
                componentNameWrapper.setAlignment(Element.ALIGN_LEFT);
                componentNameWrapper.add(finalModuleQuestions.get(i).getComponentName() + "\n");
                componentNameWrapper.add("\n");
                doc.add(componentNameWrapper);


                // Components whose input type is List, in any letter case, get a grid of
                // sub-component rows against module columns; any other type prints one name and
                // value line.
                if (finalModuleQuestions.get(i).getInputType().equalsIgnoreCase("List")) {
                    String componentName = finalModuleQuestions.get(i).getComponentID();
                    // The component id is the lookup key here, together with schoolName.
                    ArrayList<AuditSubQuestionsList> certificateQuestions = new ArrayList<>(database.getAuditSubQuestionsList(componentName, schoolName));
                    // One column each for serial number and item name, then one per distinct
                    // module. Example: three modules give five columns with widths 1, 2, 1, 1, 1,
                    // so the item column takes 2/6 of the width.
                    int columns = uniqueModuleQuestions.size() + 2;
                    float[] widths = new float[columns];
                    widths[0] = 1f;
                    widths[1] = 2f;
                    for (int r = 2; r < columns; r++) {
                        widths[r] = 1f;
                    }
                    PdfPTable valueTable = new PdfPTable(columns);
                    valueTable.setWidthPercentage(100);
                    // setWidths needs exactly one entry per column, which the loop above
                    // guarantees.
                    valueTable.setWidths(widths);

                    Phrase slno = new Phrase("SL NO", normalFont);
                    PdfPCell slnoCell = new PdfPCell(slno);
                    slnoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    slnoCell.setPadding(5);
                    valueTable.addCell(slnoCell);

                    Phrase name = new Phrase("Item Details", normalFont);
                    PdfPCell nameCell = new PdfPCell(name);
                    nameCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    nameCell.setPadding(5);
                    valueTable.addCell(nameCell);


                    // Module headers follow uniqueModuleQuestions order, the same order the value
                    // cells use below, which keeps each value under its module.
                    for (int q = 0; q < uniqueModuleQuestions.size(); q++) {
                        Phrase moduleNamesPh = new Phrase(uniqueModuleQuestions.get(q).getModuleName(), normalFont);
                        PdfPCell moduleNamesCell = new PdfPCell(moduleNamesPh);
                        moduleNamesCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        moduleNamesCell.setPadding(5);
                        valueTable.addCell(moduleNamesCell);
                    }


                    // Group the sub-question values by sub-component name, then by module id
                    Map<String, Map<String, String>> groupedCertificateQuestions = new LinkedHashMap<>();
                    for (AuditSubQuestionsList question : certificateQuestions) {
                        String componentId1 = question.getSubComponentName();
                        String moduleID = question.getModuleID();
                        String value = question.getValue();
                        // LinkedHashMap keeps sub-components in first-seen order; a second value
                        // for the same sub-component and module replaces the first.
                        groupedCertificateQuestions.putIfAbsent(componentId1, new LinkedHashMap<>());
                        groupedCertificateQuestions.get(componentId1).put(moduleID, value);
                    }
                    int slno1 = 1;
                    // Now, iterate over the grouped data and add values to the PDF
                    for (Map.Entry<String, Map<String, String>> entry : groupedCertificateQuestions.entrySet()) {
                        String componentId1 = entry.getKey();
                        Map<String, String> moduleMap = entry.getValue();

                        Phrase slPh = new Phrase(String.valueOf(slno1), normalFont);
                        PdfPCell slCell = new PdfPCell(slPh);
                        slCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        slCell.setPadding(5);
                        valueTable.addCell(slCell);

                        Phrase compNamePh = new Phrase(componentId1, normalFont);
                        PdfPCell compNameCell = new PdfPCell(compNamePh);
                        compNameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        compNameCell.setPadding(5);
                        valueTable.addCell(compNameCell);

                        // Iterate over uniqueModuleQuestions and add corresponding values
                        for (int w = 0; w < uniqueModuleQuestions.size(); w++) {
                            String moduleID = uniqueModuleQuestions.get(w).getModuleID();
                            // A module with no value gets a blank cell, so every row has exactly
                            // the column count and later cells stay aligned.
                            String valuePh = moduleMap.getOrDefault(moduleID, " ");

                            Phrase valuePhObj = new Phrase(valuePh, normalFont);
                            PdfPCell valueCell = new PdfPCell(valuePhObj);
                            valueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                            valueCell.setPadding(5);
                            valueTable.addCell(valueCell);
                        }
                        slno1++;
                    }

                    // Each List component's grid is added whole, followed by a blank line.
                    doc.add(valueTable);
                    Paragraph emptyLine7 = new Paragraph();
                    emptyLine7.add("\n");
                    doc.add(emptyLine7);
                } else {
                    // Each added string takes the paragraph's font at that moment, so the
                    // component name prints in normalFont and the value in bold blue dataFont.
                    Paragraph pWr = new Paragraph();
                    pWr.setFont(normalFont);
                    pWr.add(finalModuleQuestions.get(i).getComponentName());
                    pWr.add(" : ");
                    pWr.setFont(dataFont);
                    String modVal = "";
                    modVal = finalModuleQuestions.get(i).getValue();
                    // A null or empty value prints as a single space, so a missing answer never
                    // shows the text null.
                    if (modVal == null || modVal.isEmpty()) {
                        modVal = " ";
                    }
                    pWr.add(modVal + "\n");
                    doc.add(pWr);
                }
            }


        } catch (Exception ignored) {
        }

        // Ends the current page once all parts are written.
        doc.newPage();
    }
}
