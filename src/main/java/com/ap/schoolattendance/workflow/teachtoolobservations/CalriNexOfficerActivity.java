/*
 * Runs an Android screen where an officer narrows a scope from district to mandal to cluster to
 * school with searchable dropdowns, then fetches observation records for that scope and can export
 * them as an A4 PDF. Each dropdown pick stores the matching code and name in instance fields and
 * calls fetchMasterData with the codes chosen so far. populateMasterData then fills the next
 * level's list from the response. The Proceed and Download buttons set pdfMode before calling
 * fetchObservations, and handleObservationsResponse reads that flag to decide whether to build the
 * PDF with writeReportContent and open it in a viewer. User, session, version and academic-year
 * values come from shared preferences into GlobalDeclarations statics and are read when each
 * request is built.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import retrofit2.Call;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.Cluster;
import com.ap.schoolattendance.beans.teachtoolobservations.District;
import com.ap.schoolattendance.beans.teachtoolobservations.Mandal;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataFetchingRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsDataFetchingResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.School;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataResponse;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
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
import com.itextpdf.text.pdf.draw.VerticalPositionMark;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Both requests are enqueued with a CalriNexResponseCallback that receives this activity and a
 * code: 1 for master data and 0 for observations. The static handlers below take the activity as a
 * parameter and write its public fields directly.
 */
public class CalriNexOfficerActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public RecyclerView observationResultsList;
    public ProgressDialog progressDialog;

    /**
     * pdfMode is "Y" after Download, "N" after Proceed and "" before either button is pressed.
     * flag comes from the "FLAG" intent extra and is only compared with "O" in
     * handleObservationsResponse.
     */
    public String flag = "", tileTitle = "", pdfMode = "";

    public LinearLayout selectionLayout;
    public SearchableDropdown districtDropdown, mandalDropdown, clusterDropdown, schoolDropdown;
    public AppCompatButton proceedButton, downloadPdfButton;
    public File pdfFile;
    public TextView teachersListHeader, headerText;
    public ImageView backArrowButton, homeButton;

    /**
     * Raw list replaced by every observations response and read by writeReportContent, which casts
     * each element to ObservationsData.
     */
    public ArrayList observations = new ArrayList();

    /**
     * An empty string means that level has no selection. The codes are sent to both services
     * exactly as stored, so an unpicked level goes out as "".
     */
    public String districtCode = "", districtName = "", mandalName = "", mandalCode = "", schoolCode= "", schoolName = "",
            clusterCode = "", clusterName = "";

    /**
     * Hold whatever lists the master-data response returned. The pick listeners test each element
     * with instanceof before reading a name or code.
     */
    public List districts = new ArrayList(), mandals = new ArrayList(), clusters = new ArrayList(), schools = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_tool_officer);


        // The preferences and editor are assigned here so the academic cycle and year can be read
        // before the views are bound; the same keys are read again further down.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        GlobalDeclarations.selectedAcademicCycleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SelectedAcademicCycleId", ""));
        GlobalDeclarations.selectedAcademicYearId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SelectedAcademicYearId", ""));

        observationResultsList = findViewById(R.id.observationResultsRV);
        TextView noDataTextView = findViewById(R.id.tvNoData);
        teachersListHeader = findViewById(R.id.teachersListHeader);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton =  findViewById(R.id.home_button);
        districtDropdown = findViewById(R.id.districtDropdown);
        mandalDropdown = findViewById(R.id.mandalDropdown);
        clusterDropdown = findViewById(R.id.clusterDropdown);
        schoolDropdown = findViewById(R.id.schoolDropdown);
        selectionLayout =  findViewById(R.id.selectionLL);
        proceedButton = findViewById(R.id.btnProceed);
        downloadPdfButton = findViewById(R.id.downloadPdfBtn);
        headerText = findViewById(R.id.header_text_lr);

        // A missing extra leaves the field at "", which keeps the later equalsIgnoreCase calls on
        // flag and tileTitle from throwing.
        if (getIntent().getStringExtra("FLAG") != null) {
            flag = getIntent().getStringExtra("FLAG");
        }

        if (getIntent().getStringExtra("Tile") != null) {
            tileTitle = getIntent().getStringExtra("Tile");
        }
        // The on-screen header uses the global tileName only when it is non-empty. The intent's
        // tileTitle is used for the PDF subtitle and the back navigation.
        if (GlobalDeclarations.tileName != null && !GlobalDeclarations.tileName.isEmpty())
            headerText.setText(GlobalDeclarations.tileName);

        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Proceed fetches observations in list mode ("N"). With that mode,
        // handleObservationsResponse only stores the results.
        proceedButton.setOnClickListener(view -> {
            pdfMode = "N";
            fetchObservations();
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the landing screen, and finish removes this screen from the back stack.
                Intent intent = new Intent(CalriNexOfficerActivity.this, LandingActivityNew.class);
                startActivity(intent);
                finish();
            }
        });

        // No pick (an empty list) only prompts. A pick is
        // matched back to a District by name, ignoring case. The first match wins, and if nothing
        // matches the previous code stays in place.
        districtDropdown.setOnItemSelectListener(item -> {
            if (item == null) {
                Utils.showDialogForContext(CalriNexOfficerActivity.this, getString(R.string.please_select_district));
            } else {
                for (int i = 0; i < districts.size(); i++) {
                    // The list may hold non-District elements. These compare against "" instead of
                    // being cast, so a blank pick name could match them and set both code and name
                    // to "".
                    if (item.getName().equalsIgnoreCase((districts.get(i) instanceof District) ? ((District)districts.get(i)).getDistrictName() : "")) {
                        districtCode = (districts.get(i) instanceof District) ? ((District)districts.get(i)).getDistrictCode() : "";
                        districtName = (districts.get(i) instanceof District) ? ((District)districts.get(i)).getDistrictName() : "";
                        break;
                    }
                }
                // Choosing a district clears every lower level, both the lists and the codes and
                // names. populateMasterData fills a level only while its list and code are empty,
                // so without this reset the next response would leave the old mandals, clusters
                // and schools in place.
                mandals = new ArrayList();
                mandalCode = "";
                mandalName = "";
                mandalDropdown.resetSelection();
                clusters = new ArrayList();
                clusterCode = "";
                clusterName = "";
                clusterDropdown.resetSelection();
                schools = new ArrayList();
                schoolCode = "";
                schoolName = "";
                schoolDropdown.resetSelection();
                fetchMasterData(districtCode, "", "");
            }
        });

        // A mandal pick does not clear the cluster or school lists or codes. Levels already filled
        // keep their entries until a new district is chosen.
        mandalDropdown.setOnItemSelectListener(item -> {
            if (item == null) {
                Utils.showDialogForContext(CalriNexOfficerActivity.this, getString(R.string.please_select_mandal));
            } else {
                for (int i = 0; i < mandals.size(); i++) {
                    if (item.getName().equalsIgnoreCase((mandals.get(i) instanceof Mandal) ? ((Mandal)mandals.get(i)).getManalName() : "")) {
                        mandalCode = (mandals.get(i) instanceof Mandal) ? ((Mandal)mandals.get(i)).getMandalCode() : "";
                        mandalName = (mandals.get(i) instanceof Mandal) ? ((Mandal)mandals.get(i)).getManalName() : "";
                        break;
                    }
                }
                // Sends the district and mandal codes with an empty cluster code, so the server is
                // asked for data below the chosen mandal.
                fetchMasterData(districtCode, mandalCode, "");
            }
        });

        clusterDropdown.setOnItemSelectListener(item -> {
            if (item == null) {
                Utils.showDialogForContext(CalriNexOfficerActivity.this, getString(R.string.please_select_cluster));
            } else {
                for (int i = 0; i < clusters.size(); i++) {
                    if (item.getName().equalsIgnoreCase((clusters.get(i) instanceof Cluster) ? ((Cluster)clusters.get(i)).getClusterName() : "")) {
                        clusterCode = (clusters.get(i) instanceof Cluster) ? ((Cluster)clusters.get(i)).getClusterCode() : "";
                        clusterName = (clusters.get(i) instanceof Cluster) ? ((Cluster)clusters.get(i)).getClusterName() : "";
                        break;
                    }
                }
                // Sends all three codes. Any level left unpicked goes out as "".
                fetchMasterData(districtCode, mandalCode, clusterCode);
            }
        });

        // Picking a school only stores its code and name. No request follows, because the school
        // is the last level and schoolCode is read later by fetchObservations.
        schoolDropdown.setOnItemSelectListener(item -> {
            if (item == null) {
                Utils.showDialogForContext(CalriNexOfficerActivity.this, getString(R.string.please_select_school));
            } else {
                for (int i = 0; i < schools.size(); i++) {
                    if (item.getName().equalsIgnoreCase((schools.get(i) instanceof School) ? ((School)schools.get(i)).getSchoolName() : "")) {
                        schoolCode = (schools.get(i) instanceof School) ? ((School)schools.get(i)).getSchoolCode() : "";
                        schoolName = (schools.get(i) instanceof School) ? ((School)schools.get(i)).getSchoolName() : "";
                        break;
                    }
                }
            }
        });

        ImageView back_arrow_button = findViewById(R.id.back_arrow_button);

        // A view keeps only one click listener, so this one replaces the finish-only listener set
        // above. Back therefore opens the observations dashboard (CalriNex's home) and passes the tile
        // title along.
        back_arrow_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent intent = new Intent(CalriNexOfficerActivity.this, CalriNexObservationsDashboardActivity.class);
                intent.putExtra("TILE",tileTitle);
                startActivity(intent);
                finish();

            }

        });

        // Created before the fetchMasterData call below, because that method calls show() on it.
        // It cannot be cancelled by back or by an outside touch, so the screen stays blocked while
        // a request is pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        // These user, version and session values are copied into the request objects by
        // fetchMasterData and fetchObservations. Reading them before the first fetch ensures the
        // initial request carries them.
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.calriNexObservationsTeacherData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsTeacherData", ""));
        GlobalDeclarations.calriNexObservationsClassesData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsClassesData", ""));
        GlobalDeclarations.calriNexObservationsSubjectsData = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationsSubjectsData", ""));
        GlobalDeclarations.calriNexObservationStatisticId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("calriNexObservationStatisticId", ""));
        GlobalDeclarations.selectedAcademicYearId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SelectedAcademicYearId", ""));
        GlobalDeclarations.selectedAcademicCycleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SelectedAcademicCycleId", ""));

        // The first load passes three empty codes, asking for the top-level master data before
        // anything is chosen.
        fetchMasterData("", "", "");

        selectionLayout.setVisibility(View.VISIBLE);
        teachersListHeader.setVisibility(View.GONE);

        // Download runs the same fetch in PDF mode, so the request carries isPdf "Y" and the
        // response handler writes the report.
        downloadPdfButton.setOnClickListener(v -> {
            pdfMode = "Y";
            fetchObservations();
        });
    }

    /**
     * The three codes narrow the request level by level. onCreate passes ("", "", ""), a district
     * pick passes (district, "", ""), a mandal pick passes (district, mandal, "") and a cluster
     * pick passes all three.
     */
    public final void fetchMasterData(String districCode, String mandaCode, String clusteCode) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        CalriNexObservationMasterDataRequest objReq = new CalriNexObservationMasterDataRequest();
        objReq.setUserId(GlobalDeclarations.user_name);
        objReq.setModule("Get Observation Master Data");
        objReq.setVersion(GlobalDeclarations.version);
        objReq.setSessionId(GlobalDeclarations.sessionId);
        objReq.setDistrictCode(districCode);
        objReq.setMandalCode(mandaCode);
        objReq.setClusterCode(clusteCode);

        // With no network, no call is made. The progress dialog is dismissed and a
        // connect-to-internet dialog is shown instead.
        if (Utils.isNetworkConnected(CalriNexOfficerActivity.this)) {
            try {

                Call<CalriNexObservationMasterDataResponse> call = ApiClient.getInstance().getApiService().getCalriNexObservationMasterData(objReq);
                // enqueue runs the request asynchronously. Code 1 tells the shared callback class
                // that this call is the master-data request.
                call.enqueue(new CalriNexResponseCallback(CalriNexOfficerActivity.this, 1));

            } catch (Exception e) {

                e.printStackTrace();

                // Dismisses only if the dialog is showing and the activity is not finishing, so
                // the dialog is not dismissed after the window is being torn down.
                if (progressDialog != null && progressDialog.isShowing() && !CalriNexOfficerActivity.this.isFinishing()) {
                    progressDialog.dismiss();
                }

                String alert = getString(R.string.app_name);
                Utils.showDialogWithCallback(CalriNexOfficerActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

            }

        } else {

            if (progressDialog != null && progressDialog.isShowing() && !CalriNexOfficerActivity.this.isFinishing()) {
                progressDialog.dismiss();
            }

            String alert = getString(R.string.app_name);
            Utils.showDialogWithCallback(CalriNexOfficerActivity.this, getResources().getString(R.string.please_connect_to_internet), true);

        }
    }

    /**
     * Reads the current selection fields, so the scope sent is whatever the dropdowns and
     * auto-selection left there. Callers must set pdfMode first, because it is read here and again
     * when the response arrives.
     */
    public final void fetchObservations() {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        ObservationDataFetchingRequest objReq = new ObservationDataFetchingRequest();
        objReq.setUserId(GlobalDeclarations.user_name);
        objReq.setVersion(GlobalDeclarations.version);
        objReq.setModule("AllTeachers");
        // Any mode other than "Y" (case-insensitive) sends an empty isPdf instead of "N".
        objReq.setIsPdf(pdfMode.equalsIgnoreCase("Y") ? "Y" : "");
        objReq.setSessionId(GlobalDeclarations.sessionId);
        // The school id sent is the school code chosen in the dropdown, or "" when no school is
        // picked.
        objReq.setSchoolId(schoolCode);
        objReq.setDistrictCode(districtCode);
        objReq.setMandalCode(mandalCode);
        objReq.setClusterCode(clusterCode);
        objReq.setStatisticId(GlobalDeclarations.calriNexObservationStatisticId);
        objReq.setAcademicCycleId(GlobalDeclarations.selectedAcademicCycleId);
        objReq.setAcademicYearId(GlobalDeclarations.selectedAcademicYearId);

        if (Utils.isNetworkConnected(CalriNexOfficerActivity.this)) {
            try {

                Call<ObservationsDataFetchingResponse> call = ApiClient.getInstance().getApiService().getObservationsData(objReq);
                // Code 0 marks this as the observations request for the shared callback class.
                call.enqueue(new CalriNexResponseCallback(CalriNexOfficerActivity.this, 0));

            } catch (Exception e) {

                e.printStackTrace();

                if (progressDialog != null && progressDialog.isShowing() && !CalriNexOfficerActivity.this.isFinishing()) {
                    progressDialog.dismiss();
                }

                String alert = getString(R.string.app_name);
                Utils.showDialogWithCallback(CalriNexOfficerActivity.this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);

            }

        } else {

            if (progressDialog != null && progressDialog.isShowing() && !CalriNexOfficerActivity.this.isFinishing()) {
                progressDialog.dismiss();
            }

            String alert = getString(R.string.app_name);
            Utils.showDialogWithCallback(CalriNexOfficerActivity.this, getResources().getString(R.string.please_connect_to_internet), true);

        }
    }

    /**
     * A null list from the response becomes an empty list, so the isEmpty check and the table loop
     * below always have a list to read.
     */
    public static void handleObservationsResponse(CalriNexOfficerActivity activity, ObservationsDataFetchingResponse response) {
        activity.observations = response.getObservationsList() != null ? response.getObservationsList() : new ArrayList();

        if (activity.pdfMode.equalsIgnoreCase("Y")) {
            if (!activity.observations.isEmpty()) {
                // Save the PDF file
                SimpleDateFormat timeformat = new SimpleDateFormat("HH_mm_ss", Locale.US);
                Date date = new Date();

                // The file name is "OfficerReport", then GlobalDeclarations.selectedSchoolId (not
                // the dropdown's schoolCode), an underscore, the current time in milliseconds, and
                // ".pdf". The millisecond part gives each export its own name.
                String mPath = "OfficerReport" + GlobalDeclarations.selectedSchoolId + "_" + date.getTime() + ".pdf";
                String downloadsFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                activity.pdfFile = new File(downloadsFolderPath, mPath);
                Document document = new Document(PageSize.A4);
                try {
                    // The writer ties the document to the output stream and must exist before
                    // open(). close() flushes the content to the file before the viewer intent is
                    // started.
                    PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(activity.pdfFile));
                    document.open();
                    activity.writeReportContent(document);
                    document.close();

                    // Get the MIME type based on the file extension
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    // For a name ending in ".pdf" the extension lookup yields "pdf", which the
                    // MIME map resolves to the PDF type.
                    String mimeType = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(activity.pdfFile.getName()));

                    // If the MIME type is not found, use a default value ("*/*")
                    if (mimeType == null)
                        mimeType = "*/*";

                    // Open the PDF file in a viewer
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // A content URI from FileProvider, with the package name plus ".provider" as
                    // authority, is used instead of a file path. The read-permission flag lets the
                    // chosen viewer app open it.
                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", activity.pdfFile);
                    intent.setDataAndType(fileUri, mimeType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                } catch (DocumentException | IOException | ActivityNotFoundException e) {
                    String alert = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
            } else Utils.showDialogForContext(activity, "No data found");
        } else if (!activity.pdfMode.equalsIgnoreCase("N") && activity.flag.equalsIgnoreCase("O")) {
            activity.proceedButton.setVisibility(View.GONE);
            activity.observationResultsList.setAdapter(null);
        }
    }

    /**
     * Each of the four levels follows the same rule. A level is filled only if the response has a
     * non-empty list for it and the activity's list and code for it are both still empty. Once
     * filled, later responses leave it alone until a district pick clears it.
     */
    public static void populateMasterData(CalriNexOfficerActivity activity, CalriNexObservationMasterDataResponse calriNexObservationMasterDataResponse) {
        if (activity.districts.isEmpty() && activity.districtCode.isEmpty() && calriNexObservationMasterDataResponse.getDistricts() != null &&
                !calriNexObservationMasterDataResponse.getDistricts().isEmpty()) {

            activity.districts = calriNexObservationMasterDataResponse.getDistricts();
            ArrayList districtsList = new ArrayList();
            activity.districts.forEach(district -> districtsList.add((district instanceof District) ?
                    ((District)district).getDistrictName() : String.valueOf(district)));

            // With several districts the dropdown gets their names and a hint. With exactly one,
            // that district is selected automatically and its code is stored, so later requests
            // include it. For example, a response with 3 districts fills the dropdown, while a
            // response with 1 sets districtCode directly.
            if (activity.districts.size() > 1) {
                String hint = activity.getString(R.string.select_district);
                activity.districtDropdown.items = districtsList;
                activity.districtDropdown.placeholder = hint;
            } else {
                // The single-entry path casts element 0 straight to District, unlike the forEach
                // above, which falls back to String.valueOf for other element types.
                activity.districtCode = ((District)activity.districts.get(0)).getDistrictCode();
                activity.districtName = ((District)activity.districts.get(0)).getDistrictName();
                activity.districtDropdown.setDropdownText(((District)activity.districts.get(0)).getDistrictName());
            }
        }

        // The same fill rule is applied to mandals, with the conditions in a different order.
        if (calriNexObservationMasterDataResponse.getMandals() != null &&
                !calriNexObservationMasterDataResponse.getMandals().isEmpty() && activity.mandals.isEmpty() && activity.mandalCode.isEmpty()) {

            activity.mandals = calriNexObservationMasterDataResponse.getMandals();
            ArrayList mandalsList = new ArrayList();
            activity.mandals.forEach(mandal -> mandalsList.add((mandal instanceof Mandal) ?
                    ((Mandal)mandal).getManalName() : String.valueOf(mandal)));

            if (activity.mandals.size() > 1) {
                String hint = activity.getString(R.string.select_mandal);
                activity.mandalDropdown.items = mandalsList;
                activity.mandalDropdown.placeholder = hint;
            } else {
                activity.mandalCode = ((Mandal)activity.mandals.get(0)).getMandalCode();
                activity.mandalName = ((Mandal)activity.mandals.get(0)).getManalName();
                activity.mandalDropdown.setDropdownText(((Mandal)activity.mandals.get(0)).getManalName());
            }
        }

        // The same fill rule is applied to clusters.
        if (activity.clusters.isEmpty() && activity.clusterCode.isEmpty() && calriNexObservationMasterDataResponse.getClusters() != null &&
                !calriNexObservationMasterDataResponse.getClusters().isEmpty()) {

            activity.clusters = calriNexObservationMasterDataResponse.getClusters();
            ArrayList clustersList = new ArrayList();
            activity.clusters.forEach(cluster -> clustersList.add((cluster instanceof Cluster) ?
                    ((Cluster)cluster).getClusterName() : String.valueOf(cluster)));

            if (activity.clusters.size() > 1) {
                String hint = activity.getString(R.string.select_cluster);
                activity.clusterDropdown.items = clustersList;
                activity.clusterDropdown.placeholder = hint;
            } else {
                activity.clusterCode = ((Cluster)activity.clusters.get(0)).getClusterCode();
                activity.clusterName = ((Cluster)activity.clusters.get(0)).getClusterName();
                activity.clusterDropdown.setDropdownText(((Cluster)activity.clusters.get(0)).getClusterName());
            }
        }

        // The same fill rule is applied to schools. A single school is auto-selected, so
        // fetchObservations can send its code without a pick.
        if (activity.schools.isEmpty() && activity.schoolCode.isEmpty() && calriNexObservationMasterDataResponse.getSchools() != null &&
                !calriNexObservationMasterDataResponse.getSchools().isEmpty()) {

            activity.schools = calriNexObservationMasterDataResponse.getSchools();
            ArrayList schoolsList = new ArrayList();
            activity.schools.forEach(school -> schoolsList.add((school instanceof School) ?
                    ((School)school).getSchoolName() : String.valueOf(school)));

            if (activity.schools.size() > 1) {
                String hint = activity.getString(R.string.select_school);
                activity.schoolDropdown.items = schoolsList;
                activity.schoolDropdown.placeholder = hint;
            } else {
                activity.schoolCode = ((School)activity.schools.get(0)).getSchoolCode();
                activity.schoolName = ((School)activity.schools.get(0)).getSchoolName();
                activity.schoolDropdown.setDropdownText(((School)activity.schools.get(0)).getSchoolName());
            }
        }
    }

    /**
     * Writes the title, the tileTitle subtitle, the year and cycle, and the chosen district,
     * mandal, cluster and school names. It then writes a five-column table with one row per entry
     * in observations and ends with a page break. The caller opens and closes the document.
     */
    public final void writeReportContent(Document document) throws DocumentException {
        com.itextpdf.text.Font smallbold = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 18, com.itextpdf.text.Font.BOLD);
        com.itextpdf.text.Font fontHeading = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 22, com.itextpdf.text.Font.BOLD |
                com.itextpdf.text.Font.UNDERLINE, BaseColor.BLACK);
        com.itextpdf.text.Font smallHeading = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 15, com.itextpdf.text.Font.BOLD, BaseColor.BLACK);
        com.itextpdf.text.Font smallBold = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 13, com.itextpdf.text.Font.BOLD);
        com.itextpdf.text.Font normalFont = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 11.0f, com.itextpdf.text.Font.NORMAL);
        com.itextpdf.text.Font normalFont2 = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 11.0f, com.itextpdf.text.Font.BOLD, new BaseColor(0, 0, 255));
        com.itextpdf.text.Font normalFont1 = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 22, com.itextpdf.text.Font.NORMAL);
        com.itextpdf.text.Font blankLine = new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 5, com.itextpdf.text.Font.NORMAL);

        Paragraph para1 = new Paragraph();
        para1.setFont(fontHeading);
        para1.add(getString(R.string.teach_tool_observation));
        para1.setAlignment(Paragraph.ALIGN_CENTER);
        para1.add("\n");
        para1.add("\n");
        document.add(para1);

        Paragraph para = new Paragraph();
        para.setFont(smallHeading);
        para.add(tileTitle);
        para.setAlignment(Paragraph.ALIGN_CENTER);
        document.add(para);

        Phrase cphrase = new Paragraph();
        cphrase.setFont(smallBold);
        cphrase.add("\n");
        document.add(cphrase);
        cphrase = new Paragraph();
        cphrase.setFont(smallBold);
        cphrase.add("\n");
        document.add(cphrase);

        BaseColor kcrBlue = new BaseColor(0, 102, 204);
        // Copies the family, size and style of smallHeading and changes only the colour, so the
        // values match their labels in size and weight.
        com.itextpdf.text.Font normalFontKcrBlue = new com.itextpdf.text.Font(smallHeading.getFamily(), smallHeading.getSize(), smallHeading.getStyle(), kcrBlue);

        Paragraph parag4 = new Paragraph();
        parag4.setFont(smallHeading);
        parag4.add(new Chunk("Academic Year : ", smallHeading));
        parag4.add(new Chunk(GlobalDeclarations.selectedAcademicYearId + " " ,normalFontKcrBlue));
        // A Chunk wrapping a VerticalPositionMark acts as iText's glue. It pushes the text after
        // it to the right margin, so each line shows one label and value pair at the left and
        // another at the right.
        parag4.add(new Chunk(new VerticalPositionMark()));
        parag4.add(new Chunk("Academic Year Cycle : ", smallHeading));
        parag4.add(new Chunk(GlobalDeclarations.selectedAcademicCycleId,normalFontKcrBlue));
        parag4.add("\n");
        parag4.add("\n");
        document.add(parag4);

        Paragraph parag = new Paragraph();
        parag.setFont(smallHeading);
        parag.add(new Chunk("District : ", smallHeading));
        // Empty names (an unpicked level) print as a bare label with no value after it.
        parag.add(new Chunk(districtName,  normalFontKcrBlue));
        parag.add(new Chunk(new VerticalPositionMark()));
        parag.add(new Chunk("Mandal : ", smallHeading));
        parag.add(new Chunk(mandalName,  normalFontKcrBlue));
        parag.add("\n");
        parag.add("\n");
        document.add(parag);

        Paragraph p = new Paragraph();
        p.setFont(smallHeading);
        p.add(new Chunk("Cluster Name: ", smallHeading));
        p.add(new Chunk(clusterName,  normalFontKcrBlue));
        p.add(new Chunk(new VerticalPositionMark()));
        p.add(new Chunk("School Name: ", smallHeading));
        p.add(new Chunk(schoolName,  normalFontKcrBlue));
        p.add("\n\n");
        document.add(p);

        try {
            // Add table headers
            PdfPTable table = new PdfPTable(5);
            table.setWidthPercentage(100);
            // The widths are relative. They sum to 12, so at 100% page width the serial column
            // takes 1/12, Teacher Id 2/12, and Cluster, School and Teacher Name 3/12 each.
            float[] columnWidths = {1, 3, 3, 2, 3};
            table.setWidths(columnWidths);
            PdfPCell headerCell = new PdfPCell(new Phrase("Sl. No", normalFont));
            headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCell.setPadding(5);
            table.addCell(headerCell);

            headerCell = new PdfPCell(new Phrase("Cluster", normalFont));
            headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCell.setPadding(5);
            table.addCell(headerCell);

            headerCell = new PdfPCell(new Phrase("School", normalFont));
            headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCell.setPadding(5);
            table.addCell(headerCell);

            headerCell = new PdfPCell(new Phrase("Teacher Id", normalFont));
            headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCell.setPadding(5);
            table.addCell(headerCell);

            headerCell = new PdfPCell(new Phrase("Teacher Name", normalFont));
            headerCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            headerCell.setPadding(5);
            table.addCell(headerCell);

            // Add data
            int j = 0, i = 1;
            // i is the printed serial number, starting at 1, and j is the list index, starting at
            // 0. j advances only in the last cell of each row, so all five cells read the same
            // element. Five cells per element complete one table row each time.
            while(j < observations.size()) {

                PdfPCell cell = new PdfPCell(new Phrase(String.valueOf(i++), normalFont));
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                cell.setPadding(5);
                table.addCell(cell);

                cell = new PdfPCell(new Phrase(((ObservationsData)observations.get(j)).getClusterName(), normalFont));
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setPadding(5);
                table.addCell(cell);

                cell = new PdfPCell(new Phrase(((ObservationsData)observations.get(j)).getSchoolName(), normalFont));
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setPadding(5);
                table.addCell(cell);

                cell = new PdfPCell(new Phrase(((ObservationsData)observations.get(j)).getTeacherCmsfId(), normalFont));
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setPadding(5);
                table.addCell(cell);

                // The teacher name goes through String.valueOf, so a null name prints as "null".
                // The earlier columns pass their values to Phrase unchanged.
                cell = new PdfPCell(new Phrase(String.valueOf(((ObservationsData)observations.get(j++)).getTeacherName()), normalFont));
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setPadding(5);
                table.addCell(cell);
            }

            document.add(table);
            cphrase = new Paragraph();
            cphrase.add("\n");
            cphrase.add("\n");
            document.add(cphrase);
        } catch (Exception e) {}

        // Ends the current page before the caller's close(), so nothing added later would share
        // the table's page.
        document.newPage();
    }
}
