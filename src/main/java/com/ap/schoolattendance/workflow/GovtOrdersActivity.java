/*
 * Lists government documents by tab and lets the user search them by document ID or by advanced
 * filters. onCreate binds the views, starts in document-ID mode with the filter rows hidden, and
 * loads tab 0 through loadDocuments. loadDocuments builds one request whose fields depend on
 * documentId and isAdvancedSearch, and passes the reply to GovtOrdersTabs with the tab index.
 * openDocument acts on an entry of categories: it posts a read status, downloads a zip, or opens
 * other URLs in a viewer. The static helpers showDatePicker, validateSearch and isValidSearch take
 * the activity and work on its public filter fields, which form the shared state of the search.
 */
package com.ap.schoolattendance.workflow;

import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GODataRequest;
import com.ap.schoolattendance.beans.GovtCategories;
import com.ap.schoolattendance.beans.UpdateReadStatusRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import app.adapters.GovtOrderListener;
import app.adapters.GovtOrdersAdapter;
import app.attendance.ui.ResponseCallback;
import app.network.ApiClient;
import pager.PageChangeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class GovtOrdersActivity extends AppCompatActivity implements GovtOrderListener {
    public ImageView backArrowButton, homeButton, searchImageView, searchDocImageView;
    public TabLayout tabLayout;
    public RecyclerView tabDataRecyclerView;
    public ViewPager2 viewPager;
    public GovtOrdersAdapter presenter;
    public ProgressDialog progressDialog;
    public Spinner categorySpinner, subCategorySpinner;
    public DateSetListener fromDateListener, toDateListener;
    public LinearLayout categoryLayout, subCategoryLayout, dateLayout;
    public LinearLayout fromDateLayout, toDateLayout, searchViewLayout;
    public TextView fromDateText, toDateText;
    public SwitchCompat switchButton;
    public EditText searchEditText;

    /**
     * Raw lists. itemsA holds the browsed documents, itemsB the search results and categories the
     * documents of the selected tab; all hold GovtCategories items and are cast at each use.
     */
    public ArrayList itemsA = new ArrayList(), categories = new ArrayList(), itemsB = new ArrayList();

    /**
     * categoryName and searchQuery start as null, unlike the other filters, which start as the
     * empty string. loadDocuments calls equalsIgnoreCase on categoryName whenever categories is
     * non-empty, so categoryName must be set before that happens.
     */
    public String searchQuery, categoryName, typeId = "", documentId = "", categoryId = "", subCategoryId = "", toDate = "", fromDate = "";
    /**
     * Must parse as a number whenever an advanced search has both dates, because validateSearch
     * passes it to Double.parseDouble, which throws on other text.
     */
    public String maxDaysText = "";

    /**
     * Switches loadDocuments from the document-ID filter to the category, sub-category and date
     * filters, and enables the extra checks in both validators.
     */
    public boolean isAdvancedSearch = false;
    /**
     * Compared against the parsed maxDaysText in validateSearch; a search is refused when it is
     * larger.
     */
    public double maxDays = 0;
    public Calendar calendar;
    /**
     * Holds only the most recent download; a second zip download overwrites the id of the first.
     */
    public long downloadId;

    /**
     * Both formats use Locale.US, so digits and separators stay ASCII whatever the device locale
     * is.
     */
    public SimpleDateFormat apiDateFormat, displayDateFormat;

    public List resultList = new ArrayList();
    public List documentList = android.support.v4.media.session.AppHelpers.newArrayList();
    public List pendingList = new ArrayList();

    /**
     * One receiver instance, registered by openDocument after each zip download is queued,
     * listening for DownloadManager completion broadcasts.
     */
    public final androidx.appcompat.app.SharedBroadcastReceiver downloadReceiver = new androidx.appcompat.app.SharedBroadcastReceiver(this, 4);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_govt_orders);
        tabLayout = this.findViewById(R.id.govtTabLayout);
        tabDataRecyclerView = this.findViewById(R.id.tabDataRcv);
        viewPager = this.findViewById(R.id.viewPager);
        backArrowButton = this.findViewById(R.id.back_arrow_button);
        homeButton = this.findViewById(R.id.home_button);
        switchButton = this.findViewById(R.id.switchBtn);
        searchEditText = this.findViewById(R.id.searchView);
        categorySpinner = this.findViewById(R.id.categoryIdSpinner);
        categoryLayout = this.findViewById(R.id.categoryIdSpinnerLL);
        subCategorySpinner = this.findViewById(R.id.subcategoryIdSpinner);
        subCategoryLayout = this.findViewById(R.id.subcategoryIdSpinnerLL);
        dateLayout = this.findViewById(R.id.dateLL);
        fromDateLayout = this.findViewById(R.id.from_date_layout);
        toDateLayout = this.findViewById(R.id.to_date_layout);
        fromDateText = this.findViewById(R.id.from_date_tv);
        toDateText = this.findViewById(R.id.to_date_tv);
        searchImageView = this.findViewById(R.id.searchImg);
        searchDocImageView = this.findViewById(R.id.searchDocImg);
        searchViewLayout = this.findViewById(R.id.searchViewLl);
        // Gives the starting date for both pickers in showDatePicker, which reads this field
        // rather than a fresh instance.
        calendar = Calendar.getInstance();
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        displayDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Starts in document-ID mode: the search field is visible and the category, sub-category
        // and date rows are hidden, matching isAdvancedSearch false.
        searchEditText.setVisibility(View.VISIBLE);
        categoryLayout.setVisibility(View.GONE);
        subCategoryLayout.setVisibility(View.GONE);
        dateLayout.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        tabDataRecyclerView.setLayoutManager(layoutManager);
        // On this first call categories is empty, documentId is the empty string and
        // isAdvancedSearch is false, so the request carries only user, module, version and
        // session.
        loadDocuments(0);
        backArrowButton.setOnClickListener(new GovtOrdersClickListener(this, 2));
        homeButton.setOnClickListener(new GovtOrdersClickListener(this, 3));
        switchButton.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 0));
        searchImageView.setOnClickListener(new GovtOrdersClickListener(this, 4));
        searchDocImageView.setOnClickListener(new GovtOrdersClickListener(this, 5));
        categorySpinner.setOnItemSelectedListener(new GovtOrdersItemSelectedListener(this, 0));
        subCategorySpinner.setOnItemSelectedListener(new GovtOrdersItemSelectedListener(this, 1));
        searchEditText.addTextChangedListener(new TextWatcherAdapter(this, 2));
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this, 3));
        fromDateLayout.setOnClickListener(new GovtOrdersClickListener(this, 0));
        toDateLayout.setOnClickListener(new GovtOrdersClickListener(this, 1));
        // The date listeners are built after the click handlers, which is harmless because
        // showDatePicker reads them only when a click runs, after onCreate returns.
        fromDateListener = new DateSetListener(this, 0);
        toDateListener = new DateSetListener(this, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

    /**
     * Shows the progress dialog before the network check, so both failure branches dismiss it
     * again.
     */
    public void loadDocuments(int tablIndex) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        // Chooses the last category whose type name matches categoryName in any case, since the
        // loop never breaks. With no match, typeId keeps its earlier value.
        if (categories != null && categories.size() > 0) {
            for (int i = 0; i < categories.size(); i++) {
                if (categoryName.equalsIgnoreCase(((GovtCategories) categories.get(i)).getTypeName())) {
                    typeId = ((GovtCategories) categories.get(i)).getTypeId();
                }
            }
        }
        GODataRequest govtDeptRequest = new GODataRequest();
        govtDeptRequest.setUserId(GlobalDeclarations.user_name);
        govtDeptRequest.setModule("GetGovtDocuments");
        govtDeptRequest.setVersion(GlobalDeclarations.version);
        govtDeptRequest.setSessionId(GlobalDeclarations.sessionId);
        // Document-ID search sends typeId and documentId. Advanced search also sends typeId with
        // the category, sub-category and dates. When both apply, both sets are sent, and typeId is
        // set twice to the same value.
        if (documentId != null && !documentId.equalsIgnoreCase("")) {
            govtDeptRequest.setTypeId(typeId);
            govtDeptRequest.setDocumentId(documentId);
        }
        if (isAdvancedSearch) {
            govtDeptRequest.setTypeId(typeId);
            govtDeptRequest.setCategoryId(categoryId);
            govtDeptRequest.setSubCategoryId(subCategoryId);
            govtDeptRequest.setFromDate(fromDate);
            govtDeptRequest.setToDate(toDate);
        }
        if (Utils.isNetworkConnected(this)) {
            try {
                // The tab index travels with the callback so that the reply can be tied to the tab
                // that asked for it.
                ApiClient.getInstance().getApiService().getGovtDocuments(govtDeptRequest).enqueue(new GovtOrdersTabs(this, tablIndex));
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String data = getString(R.string.app_name);
                // The failure text appends " 2 " and the exception's string form to the localized
                // message.
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again) + " 2 " + e, true);
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
            String data = getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    /**
     * docPosition indexes categories, not itemsA or itemsB, so it must be within that
     * list's range. Type "Item" (any case) marks the document as read; any other type opens or
     * downloads its URL.
     */
    public void openDocument(int docPosition, String docType) {
        // The progress dialog is shown first and is dismissed in the failure branches below, while
        // the queued call is still in flight.
        if (docType.equalsIgnoreCase("Item")) {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            // Post the read status of the selected document
            UpdateReadStatusRequest updateReadStatusRequest = new UpdateReadStatusRequest();
            updateReadStatusRequest.setUserId(GlobalDeclarations.user_name);
            updateReadStatusRequest.setModule("UpdateReadStatus");
            updateReadStatusRequest.setVersion(GlobalDeclarations.version);
            updateReadStatusRequest.setSessionId(GlobalDeclarations.sessionId);
            // The document is identified to the server by the typeId, documentId and sequenceId of
            // the same categories entry.
            updateReadStatusRequest.setTypeId(((GovtCategories) categories.get(docPosition)).getTypeId());
            updateReadStatusRequest.setDocumentId(((GovtCategories) categories.get(docPosition)).getDocumentId());
            updateReadStatusRequest.setSequenceId(((GovtCategories) categories.get(docPosition)).getSequenceId());
            if (Utils.isNetworkConnected(this)) {
                try {
                    // The callback receives docPosition and tag 1, so the reply can refer back to
                    // the entry that was marked.
                    ApiClient.getInstance().getApiService().updateGovtGOData(updateReadStatusRequest).enqueue(new ResponseCallback(docPosition, 1, this));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    String data = getString(R.string.app_name);
                    Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again) + " 2 " + e, true);
                }
            } else {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                String data = getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
            }
        } else {
            String url = ((GovtCategories) categories.get(docPosition)).getDocumentUrl();
            // Any URL containing "zip" anywhere goes through DownloadManager. Every such download
            // is saved as "Govt Resources.zip" in public Downloads.
            if (url != null && url.contains("zip")) {
                progressDialog.setMessage("Downloading..Please wait...");
                progressDialog.show();
                Uri downloadUri = Uri.parse(url);
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                // The UserId header takes GlobalDeclarations.userid, while the request objects in
                // this file send GlobalDeclarations.user_name.
                request.addRequestHeader("UserId", GlobalDeclarations.userid);
                request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setDescription("Downloading file....");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                // The second visibility setting replaces the first, so the notification shows
                // during the download and stays after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Govt Resources.zip");
                request.setMimeType("*/*");
                // enqueue hands the download to the system service and returns its id at once; the
                // file arrives later.
                downloadId = downloadManager.enqueue(request);
                IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                // The receiver is registered on each zip download, after the enqueue call.
                registerReceiver(downloadReceiver, intentFilter);
            } else {
                // A null URL skips both branches and shows a no-data dialog; only a non-null,
                // non-zip URL reaches the connectivity check.
                if (url != null) {
                    if (Utils.isNetworkConnected(this)) {
                        try {
                            PackageManager pm = getPackageManager();
                            String packageName = "com.google.android.apps.docs";
                            // The document opens only when the package
                            // "com.google.android.apps.docs" is installed. Otherwise the user is
                            // told. Every non-zip URL is typed as application/pdf.
                            if (pm.getLaunchIntentForPackage(packageName) != null) {
                                Intent objIntent = new Intent();
                                objIntent.setDataAndType(Uri.parse(url), "application/pdf");
                                // NO_HISTORY keeps the viewer out of the back stack once the user
                                // leaves it.
                                objIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                startActivity(objIntent);
                            } else {
                                Utils.showDialogForContext(this, "Unable to open the document.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.showDialogForContext(this, "Unable to open the document.");
                        }
                    } else {
                        Utils.showDialogForContext(this, "Please connect to internet.");
                    }
                } else {
                    String data = getString(R.string.app_name);
                    Utils.showDialogWithCallback(this, getResources().getString(R.string.no_data_found), true);
                }
            }
        }
    }

    /**
     * dateType "From", in any case, selects the from-date listener; every other value, including
     * "To", selects the to-date listener.
     */
    public static void showDatePicker(GovtOrdersActivity govtOrdersActivity, String dateType) {
        // Earliest selectable date: January 1st of the previous year
        Calendar maxCalendar = Calendar.getInstance();
        // Moves back to day 1 of the current month; for example, day 15 minus 14 days gives day 1.
        maxCalendar.add(Calendar.DAY_OF_MONTH, -(maxCalendar.get(Calendar.DAY_OF_MONTH) - 1));
        // Subtracting the zero-based month index lands on January 1 of the current year; for
        // example, August (index 7) minus 7 months gives January. UNDECIMBER exists only in
        // calendars with a thirteenth month, so a Gregorian calendar never reaches that case.
        switch (maxCalendar.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
                maxCalendar.add(Calendar.MONTH, 0);
                break;
            case Calendar.FEBRUARY:
                maxCalendar.add(Calendar.MONTH, -1);
                break;
            case Calendar.MARCH:
                maxCalendar.add(Calendar.MONTH, -2);
                break;
            case Calendar.APRIL:
                maxCalendar.add(Calendar.MONTH, -3);
                break;
            case Calendar.MAY:
                maxCalendar.add(Calendar.MONTH, -4);
                break;
            case Calendar.JUNE:
                maxCalendar.add(Calendar.MONTH, -5);
                break;
            case Calendar.JULY:
                maxCalendar.add(Calendar.MONTH, -6);
                break;
            case Calendar.AUGUST:
                maxCalendar.add(Calendar.MONTH, -7);
                break;
            case Calendar.SEPTEMBER:
                maxCalendar.add(Calendar.MONTH, -8);
                break;
            case Calendar.OCTOBER:
                maxCalendar.add(Calendar.MONTH, -9);
                break;
            case Calendar.NOVEMBER:
                maxCalendar.add(Calendar.MONTH, -10);
                break;
            case Calendar.DECEMBER:
                maxCalendar.add(Calendar.MONTH, -11);
                break;
            case Calendar.UNDECIMBER:
                maxCalendar.add(Calendar.MONTH, -12);
                break;
        }
        // One more year back gives January 1 of the previous year, keeping the current time of
        // day.
        maxCalendar.add(Calendar.YEAR, -1);
        DatePickerDialog datePickerDialog;
        if (dateType.equalsIgnoreCase("From")) {
            // Both pickers open on the date held in the activity's calendar field rather than on
            // today.
            datePickerDialog = new DatePickerDialog(govtOrdersActivity, govtOrdersActivity.fromDateListener,
                    govtOrdersActivity.calendar.get(Calendar.YEAR),
                    govtOrdersActivity.calendar.get(Calendar.MONTH),
                    govtOrdersActivity.calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog = new DatePickerDialog(govtOrdersActivity, govtOrdersActivity.toDateListener,
                    govtOrdersActivity.calendar.get(Calendar.YEAR),
                    govtOrdersActivity.calendar.get(Calendar.MONTH),
                    govtOrdersActivity.calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The range runs from January 1 of the previous year to the current moment, so future
        // dates cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(maxCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Has a side effect: it first copies the trimmed search text into documentId, which
     * loadDocuments then sends. Each failed rule shows its own dialog and returns false at once,
     * so the user only sees the first rule that fails.
     */
    public static boolean validateSearch(GovtOrdersActivity govtOrdersActivity) {
        govtOrdersActivity.documentId = AttendanceUtils.getTrimmedText(govtOrdersActivity.searchEditText);
        String message = "";
        // Outside advanced mode only a non-empty document ID is needed; every inner check starts
        // with isAdvancedSearch and is skipped.
        if (govtOrdersActivity.isAdvancedSearch || (govtOrdersActivity.documentId != null && !govtOrdersActivity.documentId.equalsIgnoreCase(""))) {
            // For example, advanced mode with a categoryId of 5 and an empty subCategoryId stops
            // here.
            if (govtOrdersActivity.isAdvancedSearch && (govtOrdersActivity.categoryId != null && !govtOrdersActivity.categoryId.equalsIgnoreCase(""))
                    && (govtOrdersActivity.subCategoryId == null || govtOrdersActivity.subCategoryId.equalsIgnoreCase(""))) {
                message = "Please select sub category";
                Utils.showDialogForContext(govtOrdersActivity, message);
                return false;
            }
            // This rule fails when a to-date is set but the from-date is empty.
            if (govtOrdersActivity.isAdvancedSearch && (govtOrdersActivity.toDate != null && !govtOrdersActivity.toDate.equalsIgnoreCase(""))
                    && (govtOrdersActivity.fromDate == null || govtOrdersActivity.fromDate.equalsIgnoreCase(""))) {
                message = "Please select to date";
                Utils.showDialogForContext(govtOrdersActivity, message);
                return false;
            }
            // Advanced mode needs at least a category or a to-date; because of the rule above, a
            // to-date here implies a from-date.
            if (govtOrdersActivity.isAdvancedSearch && (govtOrdersActivity.categoryId == null || govtOrdersActivity.categoryId.equalsIgnoreCase(""))
                    && (govtOrdersActivity.toDate == null || govtOrdersActivity.toDate.equalsIgnoreCase(""))) {
                message = "Please select either category or date to proceed for search";
                Utils.showDialogForContext(govtOrdersActivity, message);
                return false;
            }
            // Runs only when both dates are set, and parses maxDaysText on each such call. For
            // example, maxDays 40 against a limit of 30 is refused.
            if (govtOrdersActivity.isAdvancedSearch && (govtOrdersActivity.toDate != null && !govtOrdersActivity.toDate.equalsIgnoreCase("")
                    && govtOrdersActivity.fromDate != null && !govtOrdersActivity.fromDate.equalsIgnoreCase(""))
                    && govtOrdersActivity.maxDays > Double.parseDouble(govtOrdersActivity.maxDaysText)) {
                message = android.support.v4.media.session.AppHelpers.appendToString(new StringBuilder("Difference between from date and to date should be less than "),
                        govtOrdersActivity.maxDaysText, " days");
                Utils.showDialogForContext(govtOrdersActivity, message);
                return false;
            }
        } else {
            message = "Please enter document id";
            Utils.showDialogForContext(govtOrdersActivity, message);
            return false;
        }
        return true;
    }

    /**
     * Applies the same first four rules as validateSearch without dialogs, without the day-range
     * limit, and without reading the search field. It therefore relies on whatever documentId
     * already holds.
     */
    public static boolean isValidSearch(GovtOrdersActivity govtOrdersActivity) {
        if (!govtOrdersActivity.isAdvancedSearch && (govtOrdersActivity.documentId == null || govtOrdersActivity.documentId.equalsIgnoreCase(""))) {
            return false;
        }
        if (govtOrdersActivity.isAdvancedSearch && (govtOrdersActivity.categoryId != null && !govtOrdersActivity.categoryId.equalsIgnoreCase(""))
                && (govtOrdersActivity.subCategoryId == null || govtOrdersActivity.subCategoryId.equalsIgnoreCase(""))) {
            return false;
        }
        if (govtOrdersActivity.isAdvancedSearch && (govtOrdersActivity.toDate != null && !govtOrdersActivity.toDate.equalsIgnoreCase(""))
                && (govtOrdersActivity.fromDate == null || govtOrdersActivity.fromDate.equalsIgnoreCase(""))) {
            return false;
        }
        if (govtOrdersActivity.isAdvancedSearch && (govtOrdersActivity.categoryId == null || govtOrdersActivity.categoryId.equalsIgnoreCase(""))
                && (govtOrdersActivity.toDate == null || govtOrdersActivity.toDate.equalsIgnoreCase(""))) {
            return false;
        }
        // Reaching this point means no rule failed; in document-ID mode that only requires a
        // non-empty documentId.
        return true;
    }
}
