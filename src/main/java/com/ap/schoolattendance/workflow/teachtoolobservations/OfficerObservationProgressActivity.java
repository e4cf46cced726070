/*
 * Shows observation progress for a chosen district, mandal, cluster and school, either as an
 * on-screen table or as an A4 PDF opened in an external viewer. onCreate restores session values
 * from shared preferences into GlobalDeclarations, wires the controls and sends a master-data
 * request with empty codes; populateDropdowns fills each level of the location dropdowns from a
 * master-data response. fetchObservationProgress sends the currently stored codes, and
 * handleProgressResponse either stores an observations list, draws a TableLayout from response
 * columns and rows, or writes a PDF through writePdfContent, as pdfReportFlag decides. The
 * selected codes and names are instance fields shared by all these steps and are read at the
 * moment each request or PDF is built.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import app.adapters.MultiTypeAdapter4;
import app.callbacks2.ActionClickListener;
import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.Cluster;
import com.ap.schoolattendance.beans.teachtoolobservations.Column;
import com.ap.schoolattendance.beans.teachtoolobservations.District;
import com.ap.schoolattendance.beans.teachtoolobservations.Mandal;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationProgressDetailRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationProgressDetailResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.beans.teachtoolobservations.Row;
import com.ap.schoolattendance.beans.teachtoolobservations.School;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataRequest;
import com.ap.schoolattendance.beans.teachtoolobservations.CalriNexObservationMasterDataResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.VsData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All mutable state is public and lives on the activity instance; the two static methods take the
 * activity as a parameter and write straight into its fields and views.
 */
public class OfficerObservationProgressActivity extends AppCompatActivity {
    /**
     * Made visible and rebuilt from scratch only by the on-screen table branch of
     * handleProgressResponse.
     */
    public TableLayout tableLayout;
    public ImageView backArrowButton,homeButton;
    public SearchableDropdown districtDropdown;
    public SearchableDropdown mandalDropdown;
    public SearchableDropdown clusterDropdown;
    public SearchableDropdown schoolDropdown;
    public ProgressDialog progressDialog;
    public AppCompatButton proceedButton;
    /**
     * Selected location codes and names; an empty string means nothing is chosen. Codes are sent
     * as they stand in both requests, and populateDropdowns fills a level only while its code is
     * still empty.
     */
    public String districtCode = "";
    public String districtName = "";
    public String mandalCode = "";
    public String mandalName = "";
    public String schoolCode = "";
    public String schoolName = "";
    public String clusterCode = "";
    public String clusterName = "";
    /**
     * Options for each level, replaced as a whole the first time a response carries a non-empty
     * list for that level; they stay empty otherwise, so a later response can still fill them.
     */
    public List<District> districts = new ArrayList<>();
    public List<Mandal> mandals = new ArrayList<>();
    public List<Cluster> clusters = new ArrayList<>();
    public List<School> schools = new ArrayList<>();
    /**
     * Final, so the references never change; handleProgressResponse clears and refills their
     * contents instead of swapping in new lists.
     */
    public final ArrayList<Row> tableRows = new ArrayList<>();
    public final ArrayList<Column> tableColumns = new ArrayList<>();
    /**
     * Copied from the decrypted preference in onCreate and only used there for proceed-button
     * visibility; requests and the PDF read the global statistic id directly.
     */
    public String statisticId="";
    public AppCompatButton downloadPdfButton;
    /**
     * Compared case-insensitively with "Y" (write a PDF) and "N" (draw the on-screen table) in
     * handleProgressResponse; any other value produces no output.
     */
    public String pdfReportFlag="";
    /**
     * Index of the single entry taken when a level has exactly one option.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Screen title from the "Tile" extra; it is also the PDF subtitle and, after sanitizing, the
     * stem of the PDF file name.
     */
    public String tile="";
    /**
     * The most recently written PDF; reassigned on every PDF response.
     */
    public File pdfFile;
    public TextView headerText;
    /**
     * Set from the "FLAG" extra; stays empty when the extra is absent.
     */
    public String requestFlag = "";
    /**
     * Null until a 200 response carries a non-empty observations list; writePdfContent iterates
     * this field rather than the response's own list.
     */
    public ArrayList<ObservationsData> observationsList;

    /**
     * Restores session state, binds views and listeners, and starts the first master-data request;
     * the globals must be loaded before that request because the request builder reads them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_officer_observation_progress);
        // Session values are read once here from the private preferences file and decrypted into
        // GlobalDeclarations statics; both request builders and the PDF header read them from
        // there afterwards.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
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
        statisticId= GlobalDeclarations.calriNexObservationStatisticId;

        tableLayout = findViewById(R.id.tableLayout);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);
        districtDropdown = findViewById(R.id.districtDropdown);
        mandalDropdown = findViewById(R.id.mandalDropdown);
        clusterDropdown = findViewById(R.id.clusterDropdown);
        schoolDropdown = findViewById(R.id.schoolDropdown);
        proceedButton = findViewById(R.id.btnProceed);
        downloadPdfButton = findViewById(R.id.downloadPdfBtn);
        headerText=findViewById(R.id.header_text_lr);

        // Extras are copied only when present, so the fields keep their empty-string defaults and
        // later calls such as replaceAll on tile never run on null.
        if (getIntent().getStringExtra("FLAG") != null) {
            this.requestFlag = getIntent().getStringExtra("FLAG");
        }
        if (getIntent().getStringExtra("Tile") != null) {
            this.tile = getIntent().getStringExtra("Tile");
        }
        headerText.setText(tile);

        // Visibility changes only when a statistic id is present: ids "21", "22" and "23" show the
        // proceed button and any other id hides it; with no id the layout's own setting stands.
        if (statisticId!=null && !statisticId.isEmpty()) {
            if (statisticId.equalsIgnoreCase("21") || statisticId.equalsIgnoreCase("22") || statisticId.equalsIgnoreCase("23")) {
                proceedButton.setVisibility(View.VISIBLE);
            }else
            {
                proceedButton.setVisibility(View.GONE);
            }
        }

        ArrayList<VsData> vsDataList = new ArrayList<>();
        vsDataList.add(new VsData("Observation Target", "10"));
        vsDataList.add(new VsData("Observation Achieved", "5"));

        MultiTypeAdapter4 adapter = new MultiTypeAdapter4(vsDataList);

        // One click-listener class serves back, home and PDF download, told apart by the index 0,
        // 1 or 2; the proceed button alone goes through ActionClickListener with code 15.
        backArrowButton.setOnClickListener(new OfficerProgressClickListener(this, 0));
        homeButton.setOnClickListener(new OfficerProgressClickListener(this, 1));
        proceedButton.setOnClickListener(new ActionClickListener(this,15));
        downloadPdfButton.setOnClickListener(new OfficerProgressClickListener(this, 2));

        // One select-listener class serves all four levels, with index 0 to 3 running from
        // district down to school.
        districtDropdown.setOnItemSelectListener(new OfficerFilterSelectListener(this, 0));
        mandalDropdown.setOnItemSelectListener(new OfficerFilterSelectListener(this, 1));
        clusterDropdown.setOnItemSelectListener(new OfficerFilterSelectListener(this, 2));
        schoolDropdown.setOnItemSelectListener(new OfficerFilterSelectListener(this,3));

        // The dialog cannot be cancelled by touch or back, so only code that calls dismiss()
        // removes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The first master-data request carries empty district, mandal and cluster codes while
        // every option list is still empty, so populateDropdowns can fill whichever levels the
        // response holds.
        fetchMasterData("", "", "");
    }

    /**
     * Shows the progress dialog, builds a master-data request from the session globals and the
     * given codes, and enqueues it with ObservationProgressCallback selector 0. On a successful
     * enqueue the dialog is left showing; if enqueue throws or there is no network, the dialog is
     * dismissed and an error dialog is shown instead.
     */
    public final void fetchMasterData(String districtCode, String mandalCode, String clusterCode) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        CalriNexObservationMasterDataRequest request = new CalriNexObservationMasterDataRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("Get Observation Master Data");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setDistrictCode(districtCode);
        request.setMandalCode(mandalCode);
        request.setClusterCode(clusterCode);

        if (Utils.isNetworkConnected(this)) {
            try {
                // Selector 0 marks this as the master-data call for the shared callback class;
                // fetchObservationProgress uses selector 1.
                ApiClient.getInstance().getApiService().getCalriNexObservationMasterData(request).enqueue(new ObservationProgressCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
                // isFinishing is checked so dismiss is not attempted while the activity window is
                // being torn down.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String title = getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String title = getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    /**
     * Fills each of the four dropdown levels from the response, but only for a level whose list
     * and selected code are both still empty, so a later response cannot overwrite an earlier list
     * or a choice already made. With more than one entry the dropdown gets items and a
     * placeholder; with exactly one, that entry becomes the selection (code, name and shown text)
     * and no item list is set. Example: one district and seven mandals give a fixed district and a
     * mandal list of seven items. A null or empty list leaves its level untouched.
     */
    public static void populateDropdowns(OfficerObservationProgressActivity activity, CalriNexObservationMasterDataResponse response) {
        if (activity.districts.isEmpty() && activity.districtCode.isEmpty()) {
            if (response.getDistricts() != null && !response.getDistricts().isEmpty()) {
                activity.districts = response.getDistricts();
                // The empty list is handed to a DropdownItemMapper run over every district, and
                // that same list object then becomes the dropdown's items; mapper types 3 to 6 go
                // with district, mandal, cluster and school.
                ArrayList districtItems = new ArrayList<>();
                activity.districts.forEach(new DropdownItemMapper(districtItems, 3));
                if (activity.districts.size() > 1) {
                    activity.districtDropdown.items = districtItems;
                    activity.districtDropdown.placeholder = activity.getString(R.string.select_district);
                } else {
                    activity.districtCode = activity.districts.get(DEFAULT_INDEX).getDistrictCode();
                    activity.districtName = activity.districts.get(DEFAULT_INDEX).getDistrictName();
                    activity.districtDropdown.setDropdownText(activity.districts.get(DEFAULT_INDEX).getDistrictName());
                }
            }
        }
        // Same checks as the other levels, folded into a single condition.
        if (response.getMandals() != null && !response.getMandals().isEmpty() && activity.mandals.isEmpty() && activity.mandalCode.isEmpty()) {
            activity.mandals = response.getMandals();
            ArrayList mandalItems = new ArrayList<>();
            activity.mandals.forEach(new DropdownItemMapper(mandalItems, 4));
            if (activity.mandals.size()>1){
                activity.mandalDropdown.items = mandalItems;
                activity.mandalDropdown.placeholder = activity.getString(R.string.select_mandal);
            }else{
                activity.mandalCode = activity.mandals.get(DEFAULT_INDEX).getMandalCode();
                activity.mandalName = activity.mandals.get(DEFAULT_INDEX).getManalName();
                activity.mandalDropdown.setDropdownText(activity.mandals.get(DEFAULT_INDEX).getManalName());
            }
        }
        if (activity.clusters.isEmpty() && activity.clusterCode.isEmpty()) {
            if (response.getClusters() != null && !response.getClusters().isEmpty()) {
                activity.clusters = response.getClusters();
                ArrayList clusterItems = new ArrayList<>();
                activity.clusters.forEach(new DropdownItemMapper(clusterItems, 5));
                if (activity.clusters.size() > 1) {
                    activity.clusterDropdown.items = clusterItems;
                    activity.clusterDropdown.placeholder = activity.getString(R.string.select_cluster);
                }else{
                    activity.clusterCode = activity.clusters.get(DEFAULT_INDEX).getClusterCode();
                    activity.clusterName = activity.clusters.get(DEFAULT_INDEX).getClusterName();
                    activity.clusterDropdown.setDropdownText(activity.clusters.get(DEFAULT_INDEX).getClusterName());
                }
            }
        }

        if (activity.schools.isEmpty() && activity.schoolCode.isEmpty()) {
            if (response.getSchools() != null && !response.getSchools().isEmpty()) {
                activity.schools = response.getSchools();
                ArrayList schoolItems = new ArrayList<>();
                activity.schools.forEach(new DropdownItemMapper(schoolItems, 6));
                if (activity.schools.size() > 1) {
                    activity.schoolDropdown.items = schoolItems;
                    activity.schoolDropdown.placeholder = activity.getString(R.string.select_school);
                }else{
                    activity.schoolCode = activity.schools.get(DEFAULT_INDEX).getSchoolCode();
                    activity.schoolName = activity.schools.get(DEFAULT_INDEX).getSchoolName();
                    activity.schoolDropdown.setDropdownText(activity.schools.get(DEFAULT_INDEX).getSchoolName());
                }
            }
        }
    }

    /**
     * Sends the stored selection codes, with empty strings for levels not chosen, plus the global
     * statistic, academic cycle and academic year ids, and enqueues with callback selector 1.
     * Network and enqueue failures are handled the same way as in fetchMasterData.
     */
    public final void fetchObservationProgress() {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        ObservationProgressDetailRequest request = new ObservationProgressDetailRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setVersion(GlobalDeclarations.version);
        request.setModule("ObservationProgress");
        request.setSessionId(GlobalDeclarations.sessionId);
        // The selected school code is sent as the request's school id.
        request.setSchoolId(schoolCode);
        request.setDistrictCode(districtCode);
        request.setMandalCode(mandalCode);
        request.setClusterCode(clusterCode);
        request.setStatisticId(GlobalDeclarations.calriNexObservationStatisticId);
        request.setAcademicCycleId(GlobalDeclarations.selectedAcademicCycleId);
        request.setAcademicYearId(GlobalDeclarations.selectedAcademicYearId);

        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApiService().getObservationProgressDetailData(request).enqueue(new ObservationProgressCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String title = getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String title = getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    /**
     * Acts only on response codes "200" and "305"; any other code does nothing here, and
     * getResponseCode() must not be null. A 200 response comes in one of two shapes: a non-empty
     * observations list, which is stored on the activity, or column and row definitions, which
     * replace tableColumns and tableRows. pdfReportFlag then picks the output: "Y" reaches the PDF
     * block below, "N" draws the on-screen table (column and row shape only), and anything else
     * returns after storing.
     */
    public static void handleProgressResponse(OfficerObservationProgressActivity activity, ObservationProgressDetailResponse response) {
        if (response.getResponseCode().equalsIgnoreCase("200")) {
            // An observations list takes priority over columns and rows; unless the flag is Y the
            // list is only stored and nothing is shown.
            if (response.getObservationsList()!=null && !response.getObservationsList().isEmpty()){
                activity.observationsList = new ArrayList<>();
                activity.observationsList.addAll(response.getObservationsList());
                if (!activity.pdfReportFlag.equalsIgnoreCase("Y")){
                    return;
                }
            } else {
                // On this branch the response is expected to carry non-null columns and rows. They
                // replace the contents of the activity's lists.
                activity.tableColumns.clear();
                activity.tableRows.clear();
                activity.tableColumns.addAll(response.getColumns());
                activity.tableRows.addAll(response.getRows());
                // With Y, empty columns or rows stop with a "No data found" dialog before any file
                // is created; otherwise control leaves the if chain and reaches the PDF block.
                if (activity.pdfReportFlag.equalsIgnoreCase("Y")) {
                    if (activity.tableColumns.isEmpty() || activity.tableRows.isEmpty()) {
                        String errorMessage = "No data found";
                        Utils.showDialogForContext(activity, "" + errorMessage);
                        return;
                    }
                } else if (activity.pdfReportFlag.equalsIgnoreCase("N")) {
                    // Existing views are removed first so repeated responses replace the table
                    // instead of stacking new rows under it.
                    activity.tableLayout.setVisibility(View.VISIBLE);
                    activity.tableLayout.removeAllViews();

                    // Each column is as wide as its widest cell, header included
                    ArrayList<Integer> columnWidths = new ArrayList<>();
                    for (Column column : response.getColumns()) {
                        TextView headerText = new TextView(activity);
                        headerText.setText(column.getDisplayName());
                        headerText.setPadding(16, 16, 16, 16);
                        headerText.setTextSize(14);
                        // measure(0, 0) passes UNSPECIFIED measure specs, so getMeasuredWidth
                        // gives the text's natural single-line width in pixels with the padding
                        // included.
                        headerText.measure(0, 0);
                        int maxWidth = headerText.getMeasuredWidth();
                        for (Row row : response.getRows()) {
                            TextView cellText = new TextView(activity);
                            // Each cell is looked up by the column's key in the row's value map; a
                            // missing key or a null value shows as empty text.
                            Object value = row.getValues().get(column.getKey());
                            cellText.setText(value != null ? value.toString() : "");
                            cellText.setPadding(16, 16, 16, 16);
                            cellText.setTextSize(14);
                            cellText.measure(0, 0);
                            maxWidth = Math.max(maxWidth, cellText.getMeasuredWidth());
                        }
                        // Example: a header of 120 px with cells of 80 and 150 px gives 150 + 20 =
                        // 170 px. Widths are stored by column index and reused for the header and
                        // every body row so all cells line up.
                        columnWidths.add(maxWidth + 20);
                    }

                    // Header cells repeat the padding and text size used for measuring; body cells
                    // below are drawn at size 12 inside widths measured at size 14.
                    TableRow headerRow = new TableRow(activity);
                    for (int i = 0; i < response.getColumns().size(); i++) {
                        Column column = response.getColumns().get(i);
                        TextView headerText = new TextView(activity);
                        headerText.setText(column.getDisplayName());
                        headerText.setPadding(16, 16, 16, 16);
                        headerText.setTextSize(14);
                        headerText.setGravity(Gravity.CENTER);
                        headerText.setBackgroundResource(R.drawable.cell_border);
                        headerText.setBackgroundColor(activity.getColor(R.color.tabBackground));
                        TableRow.LayoutParams params = new TableRow.LayoutParams(columnWidths.get(i), TableRow.LayoutParams.WRAP_CONTENT);
                        headerText.setLayoutParams(params);
                        headerRow.addView(headerText);
                    }
                    activity.tableLayout.addView(headerRow);

                    for (Row row : response.getRows()) {
                        TableRow tableRow = new TableRow(activity);
                        for (int i = 0; i < response.getColumns().size(); i++) {
                            Column column = response.getColumns().get(i);
                            TextView cellText = new TextView(activity);
                            Object value = row.getValues().get(column.getKey());
                            cellText.setText(value != null ? value.toString() : "");
                            cellText.setPadding(16, 16, 16, 16);
                            cellText.setBackgroundResource(R.drawable.cell_border);
                            cellText.setTextSize(12);
                            cellText.setTextColor(activity.getColor(R.color.black));
                            cellText.setGravity(Gravity.START);
                            TableRow.LayoutParams params = new TableRow.LayoutParams(columnWidths.get(i), TableRow.LayoutParams.WRAP_CONTENT);
                            cellText.setLayoutParams(params);
                            tableRow.addView(cellText);
                        }
                        activity.tableLayout.addView(tableRow);
                    }
                    // Returning here keeps the on-screen path away from the PDF block that
                    // follows.
                    return;
                } else {
                    activity.requestFlag.equalsIgnoreCase("O");
                    return;
                }
            }

            // Only reached with flag Y. The file name is the tile with every character other than
            // a letter, digit, underscore or hyphen turned into "_", then "_", the day_month_year
            // stamp and ".pdf"; for example "Mandal Report/2" becomes "Mandal_Report_2_" plus the
            // stamp. The same title on the same day gives the same name, so FileOutputStream
            // overwrites the earlier file.
            String timeStamp=new SimpleDateFormat("dd_MM_yyyy").format(new Date());
            String sanitizedTitle = activity.tile.replaceAll("[^a-zA-Z0-9_\\-]", "_");
            String fileName = sanitizedTitle + "_" + timeStamp + ".pdf";
            // App-specific external Downloads directory; the FileProvider paths declared for the
            // app must cover it, or getUriForFile below throws.
            activity.pdfFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            Document document = new Document(PageSize.A4);
            try {
                // The writer must be attached before open(); writePdfContent adds content only
                // between open() and close(), and close() finishes the file before it is handed to
                // a viewer.
                PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(activity.pdfFile));
                document.open();
                activity.writePdfContent(document, response);
                document.close();
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(activity.pdfFile.getName()));
                if (mimeType == null) {
                    mimeType = "*/*";
                }
                Intent target = new Intent(Intent.ACTION_VIEW);
                // The authority is the package name plus ".provider" and must match a provider
                // declared for the app; the content URI together with the read-grant flag lets the
                // external viewer open a file kept in app storage.
                Uri uri = FileProvider.getUriForFile(activity,activity.getApplicationContext().getPackageName()+".provider",activity.pdfFile);

                if (uri != null) {
                    // The dialog is dismissed only once a URI exists, just before the viewer
                    // starts.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    target.setDataAndType(uri, mimeType);
                    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(target);
                }
            } catch (FileNotFoundException e) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String title = activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
            } catch (DocumentException e) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String title = activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
            } catch (IOException e) {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String title = activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else if (response.getResponseCode().equalsIgnoreCase("305")) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            String title=activity.getString(R.string.app_name);
            Utils.showDialogWithCallback(activity,response.getResponseMessage(),true);
        }
    }

    /**
     * Adds a heading block and one table to an already opened document, then starts a new page.
     * The heading shows the teach-tool title string, the screen tile, the current date and time,
     * the global academic year and cycle ids, and the selected location names. The table comes
     * from observationsList when the response has observations, otherwise from the response's
     * columns and rows; with neither, only the heading is written.
     */
    public final void writePdfContent(Document document, ObservationProgressDetailResponse response) {
        try {
            // The report date is the device's local time at the moment the PDF is generated.
            String currentDateTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
            Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
            Font tileTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 22,Font.BOLD | Font.UNDERLINE, BaseColor.BLACK);
            Font headerFont = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD, BaseColor.DARK_GRAY.darker());
            Font locationFont = new Font(Font.FontFamily.TIMES_ROMAN, 13, Font.BOLD);
            Font cellFont = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.NORMAL);
            Font boldCellFont = new Font(Font.FontFamily.TIMES_ROMAN, 11, Font.BOLD, new BaseColor(0,0,255));
            Font chapterTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.NORMAL);
            Font sectionTitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 5, Font.NORMAL);
            // Values are printed in var, which is headerFont's family, size and style recoloured
            // to RGB (0, 102, 204), while labels keep headerFont.
            BaseColor darkRed = new BaseColor(0, 102, 204);
            Font var = new Font(headerFont.getFamily(), headerFont.getSize(), headerFont.getStyle(), darkRed);

            // Center Title
            Paragraph headerText = new Paragraph();
            headerText.setFont(tileTitleFont);
            headerText.add(getString(R.string.teach_tool_observation));
            headerText.setAlignment(Element.ALIGN_CENTER);
            headerText.setSpacingAfter(10);
            document.add(headerText);

            // Center Subtitle
            Paragraph titleText = new Paragraph();
            titleText.setFont(headerFont);
            titleText.add(tile);
            titleText.setAlignment(Element.ALIGN_CENTER);
            document.add(titleText);
            Paragraph reportDate = new Paragraph();
            reportDate.setFont(headerFont);
            reportDate.add(new Chunk("Report Date : ",headerFont));
            reportDate.add(new Chunk(currentDateTime + " ", headerFont));
            reportDate.setSpacingBefore(10);
            reportDate.setAlignment(Element.ALIGN_CENTER);
            document.add(reportDate);
            // Two newline paragraphs in locationFont add vertical space before the academic-year
            // line.
            Paragraph spacer2 = new Paragraph();
            spacer2.setFont(locationFont);
            spacer2.add("\n");
            document.add(spacer2);
            Paragraph spacer3 = new Paragraph();
            spacer3.setFont(locationFont);
            spacer3.add("\n");
            document.add(spacer3);
            Paragraph academicYearText = new Paragraph();
            academicYearText.setFont(headerFont);
            academicYearText.add(new Chunk("Academic Year : ", headerFont));
            academicYearText.add(new Chunk(GlobalDeclarations.selectedAcademicYearId + " ",var));
            // A VerticalPositionMark chunk acts as a separator that pushes the text after it to
            // the right margin, so each label pair shares one line, one at the left and one at the
            // right.
            academicYearText.add(new Chunk(new VerticalPositionMark()));
            academicYearText.add(new Chunk("Academic Year Cycle : ", headerFont));
            academicYearText.add(new Chunk(GlobalDeclarations.selectedAcademicCycleId,var));
            academicYearText.add("\n");
            academicYearText.add("\n");
            document.add(academicYearText);
            Paragraph locationPdf = new Paragraph();
            locationPdf.setFont(headerFont);
            locationPdf.add(new Chunk("District : ",headerFont));
            // Names come from the activity fields, so a level that was never selected prints as an
            // empty value.
            locationPdf.add(new Chunk(districtName,var));
            locationPdf.add(new Chunk(new VerticalPositionMark()));
            locationPdf.add(new Chunk("Mandal : ", headerFont));
            locationPdf.add(new Chunk(mandalName,var));
            locationPdf.add("\n");
            locationPdf.add("\n");
            document.add(locationPdf);
            Paragraph schoolPdf = new Paragraph();
            schoolPdf.setFont(headerFont);
            schoolPdf.add(new Chunk("Cluster Name: ", headerFont));
            schoolPdf.add(new Chunk(clusterName,var));
            schoolPdf.add(new Chunk(new VerticalPositionMark()));
            schoolPdf.add(new Chunk("School Name: ", headerFont));
            schoolPdf.add(new Chunk(schoolName,var));
            schoolPdf.add(("\n\n"));
            document.add(schoolPdf);

            // Location columns are added only when their code is null or empty. Example: mandal
            // empty, cluster set, school empty and statistic id not "25" give Sl. No, Mandal Name,
            // School, Teacher Name, Observer Name.
            if (response.getObservationsList()!=null && !response.getObservationsList().isEmpty()) {
                ArrayList<String> columns = new ArrayList<>();
                columns.add("Sl. No");
                if (this.mandalCode==null || this.mandalCode.isEmpty()){
                    columns.add("Mandal Name");
                }
                if (this.clusterCode==null || this.clusterCode.isEmpty()){
                    columns.add("Cluster");
                }
                if (this.schoolCode==null || this.schoolCode.isEmpty()){
                    columns.add("School");
                }
                columns.add("Teacher Name");
                columns.add("Observer Name");

                // Statistic id "25" adds the confirmation and feedback columns, filled from
                // getIsObserved and getIsProvidedFeedback.
                if (GlobalDeclarations.calriNexObservationStatisticId.equalsIgnoreCase("25")){
                    columns.add("Observation Confirmation");
                    columns.add("Feedback Received");
                }
                PdfPTable table = new PdfPTable(columns.size());
                table.setWidthPercentage(100);
                // Every column weighs 3 except Sl. No at 1; with five columns the weights 1, 3, 3,
                // 3, 3 give Sl. No one thirteenth of the table width.
                float[] columnWidths = new float[columns.size()];
                for (int i = 0; i < columnWidths.length; i++) {
                    columnWidths[i] = 3f;
                }
                columnWidths[0] = 1f;
                table.setWidths(columnWidths);

                for (String column : columns) {
                    PdfPCell header = new PdfPCell(new Phrase(column, cellFont));
                    header.setHorizontalAlignment(Element.ALIGN_CENTER);
                    header.setPadding(5);
                    table.addCell(header);
                }

                // rowIndex starts at 1 and advances only when the Sl. No column is filled, which
                // happens once per observation.
                int rowIndex = 1;
                // Iterates the activity field, which handleProgressResponse filled from this same
                // response just before calling here.
                for (ObservationsData observations : observationsList) {
                    for (String columns1: columns){
                        String value = "";
                        int caseNum = -1;
                        // Each column label is first mapped to a number and then to a getter; a
                        // label with no match falls to default and prints a single space, as does
                        // a null value.
                        switch(columns1){
                            case "Sl. No":
                                caseNum = 0;
                                break;
                            case "Mandal Name":
                                caseNum = 1;
                                break;
                            case "Cluster":
                                caseNum = 2;
                                break;
                            case "School":
                                caseNum = 3;
                                break;
                            case "Teacher Name":
                                caseNum = 4;
                                break;
                            case "Observer Name":
                                caseNum = 5;
                                break;
                            case "Observation Confirmation":
                                caseNum = 6;
                                break;
                            case "Feedback Received":
                                caseNum = 7;
                                break;
                        }
                        switch(caseNum){
                            case 0:
                                value = String.valueOf(rowIndex++);
                                break;

                            case 1:
                                value = observations.getMandalName() != null ? observations.getMandalName() : " ";
                                break;
                            case 2:
                                value = observations.getClusterName() != null ? observations.getClusterName() : " ";
                                break;
                            case 3:
                                value = observations.getSchoolName() != null ? observations.getSchoolName() : " ";
                                break;
                            case 4:
                                value = observations.getTeacherName() != null ? observations.getTeacherName() : " ";
                                break;
                            case 5:
                                value = observations.getObserverName() != null ? observations.getObserverName() : " ";
                                break;
                            case 6:
                                value = observations.getIsObserved() != null ? observations.getIsObserved() : " ";
                                break;
                            case 7:
                                value = observations.getIsProvidedFeedback() != null ? observations.getIsProvidedFeedback() : " ";
                                break;
                            default:
                                value = " ";
                                break;
                        }
                        PdfPCell valueCell = new PdfPCell(new Phrase(value, cellFont));
                        valueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        valueCell.setPadding(5);
                        table.addCell(valueCell);
                    }
                }

                document.add(table);
            }else if (response.getColumns()!= null && response.getRows()!=null) {

                // One extra leading column holds the serial number. Weights are 0.5 for Sl. No, 2
                // for any column whose display name contains "name" in any case, and 1 otherwise;
                // for example "School Name" and "Count" give 0.5, 2 and 1. Every display name must
                // be non-null for the lowercase check.
                PdfPTable table = new PdfPTable(response.getColumns().size() + 1);
                float [] pointColumnWidthDetails = new float[response.getColumns().size()+1];
                pointColumnWidthDetails[0] = 0.5f;
                for (int i=0;i<response.getColumns().size();i++){
                    if (response.getColumns().get(i).getDisplayName().toLowerCase().contains("name"))
                        pointColumnWidthDetails[i+1] = 2f;
                    else pointColumnWidthDetails[i+1] = 1f;
                }
                table.setWidthPercentage(100);
                table.setWidths(pointColumnWidthDetails);
                PdfPCell snoCell = new PdfPCell(new Phrase("Sl. No", cellFont));
                snoCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                snoCell.setPadding(5);
                table.addCell(snoCell);
                for (Column column : response.getColumns()) {
                    // These header cells use the default paragraph font, not cellFont, and keep
                    // default alignment and padding.
                    PdfPCell cell = new PdfPCell(new Paragraph(column.getDisplayName()));
                    table.addCell(cell);
                }
                Map<String, Object> sumMap = new HashMap<>();
                int rowCount = 1;
                for (Row row : response.getRows()) {
                    Map<String, Object> rowData = row.getValues();
                    // rowCount numbers the rows from 1 in the order the response lists them.
                    PdfPCell snoValueCell = new PdfPCell(new Phrase(String.valueOf(rowCount++), cellFont));
                    snoValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    snoValueCell.setPadding(5);
                    table.addCell(snoValueCell);

                    for (Column column : response.getColumns()) {
                        // Missing keys or null values print as empty cells, matching the on-screen
                        // table.
                        Object value = rowData.get(column.getKey());
                        PdfPCell cell = new PdfPCell(new Phrase(value != null ? value.toString() : "", cellFont));
                        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        cell.setPadding(5);
                        table.addCell(cell);

                    }
                }
                document.add(table);
            }
            Paragraph spacer55 = new Paragraph();
            spacer55.add("\n");
            spacer55.add("\n");
            document.add(spacer55);
            // A new page follows the trailing spacer; closing the document is left to the caller.
            document.newPage();
        }catch (Exception e){

        }
    }

    /**
     * Lets the default back handling run, then starts the dashboard with FLAG_ACTIVITY_CLEAR_TOP,
     * so any activities above an existing dashboard in the task are cleared instead of a second
     * dashboard being stacked on them.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, CalriNexObservationsDashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }


}
