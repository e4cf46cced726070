/*
 * Renders a list of form rows in a RecyclerView, one ApplicationDataList per row, and starts PDF
 * downloads through the system DownloadManager. On each bind, onBindViewHolder first resets the
 * row's layouts. It then shows one variant chosen by the item's input type and mandatory flag: a
 * link, an image, a hidden-remarks row, a dropdown or a read-only name/value pair. Dropdown values
 * come from the details list, matched on component id, and are gathered in the shared
 * spinnerOptions list before being copied into each row's spinner. Clicks, spinner choices and
 * remarks edits go to listener objects built with this adapter and the row position.
 */
package app.callbacks;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FieldTextWatcher;
import helpers.ViewInflater;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationDataList;
import com.ap.schoolattendance.beans.academicmonitoring.OtherDetailsApp;
import com.ap.schoolattendance.workflow.RowSpinnerSelectionListener;
import com.ap.schoolattendance.workflow.academicmonitoring.ApplicationListActivity;

import java.util.ArrayList;

public final class ApplicationListAdapter extends RecyclerView.Adapter {
    public final ApplicationListActivity activity;
    /**
     * Rows to render, each cast to ApplicationDataList; the bound position indexes this list, and
     * a null or empty list gives a count of zero.
     */
    public ArrayList items = new ArrayList();

    /**
     * Scratch list reused across every bind; DROPDOWN rows reset it to the single entry "Select"
     * before their values are appended.
     */
    public final ArrayList spinnerOptions = new ArrayList();
    /**
     * OtherDetailsApp entries, each tagged with the component id of the row whose dropdown it
     * belongs to.
     */
    public ArrayList details = new ArrayList();

    public final Context context;

    public final DownloadManager downloadManager;
    /**
     * Id returned by the last enqueue, or 0 while a download is being set up; DownloadManager puts
     * the same id in the EXTRA_DOWNLOAD_ID of its completion broadcast.
     */
    public long downloadId;

    public ApplicationListAdapter(ApplicationListActivity applicationListActivity, ArrayList arrayList, ArrayList arrayList2, ApplicationListActivity applicationListActivity2) {
        this.activity = applicationListActivity;
        // Receiver built with this adapter and code 7, registered below for download-complete
        // broadcasts.
        androidx.appcompat.app.SharedBroadcastReceiver onDownloadComplete = new androidx.appcompat.app.SharedBroadcastReceiver(this, 7);

        this.items = arrayList;
        this.details = arrayList2;
        // The second activity argument is the context for the spinner adapters; the first supplies
        // the DownloadManager and holds the receiver registration.
        this.context = applicationListActivity2;

        downloadManager = (DownloadManager) applicationListActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver, while the system's
        // download-complete broadcast still arrives.
        applicationListActivity.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return (arrayList == null || arrayList.size() == 0) ? 0 : this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so every layout is first put back to a known state: row and
        // remarks shown, link, camera, spinner and contact hidden. Without this, a holder last
        // used for an IMAGE row would keep its camera layout when rebound to a TEXT row.
        FormRowViewHolder formRowViewHolder = (FormRowViewHolder) holder;
        formRowViewHolder.rowLayout.setVisibility(View.VISIBLE);
        formRowViewHolder.linkLayout.setVisibility(View.GONE);
        formRowViewHolder.cameraLayout.setVisibility(View.GONE);
        formRowViewHolder.spinnerLayout.setVisibility(View.GONE);
        formRowViewHolder.contactLayout.setVisibility(View.GONE);
        formRowViewHolder.remarksLayout.setVisibility(View.VISIBLE);
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = this.spinnerOptions;

        // Skips the type-specific setup when position is past the end of items; the inputType
        // checks below go in order and the first match wins.
        if (arrayList.size() > position && arrayList.size() != 0) {
            String string;
            String value;
            // A null inputType fails both branches and keeps the default layout; "TEXT" in any
            // case goes to the read-only branch further down.
            if (((ApplicationDataList) arrayList.get(position)).getInputType() != null && !((ApplicationDataList) arrayList.get(position)).getInputType().equalsIgnoreCase("TEXT")) {
                // TEXTLINK is only drawn when isMandatory is "NR"; the value is set first, then
                // the underlined label replaces it, so the row shows "View application form".
                if (((ApplicationDataList) arrayList.get(position)).getInputType().equalsIgnoreCase("TEXTLINK") && ((ApplicationDataList) arrayList.get(position)).getIsMandatory().equalsIgnoreCase("NR")) {
                    formRowViewHolder.clickText.setText(((ApplicationDataList) arrayList.get(position)).getComponentName());
                    String value2 = ((ApplicationDataList) arrayList.get(position)).getValue();
                    formRowViewHolder.linkText.setText(value2);
                    formRowViewHolder.linkLayout.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString("View application form");
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    // Blue, applied with the underline across the whole label.
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(), 0);
                    formRowViewHolder.linkText.setText(spannableString);
                } else if (((ApplicationDataList) arrayList.get(position)).getInputType().equalsIgnoreCase("TEXTDOWNLOADLINK") && ((ApplicationDataList) arrayList.get(position)).getIsMandatory().equalsIgnoreCase("NR")) {
                    formRowViewHolder.clickText.setText(((ApplicationDataList) arrayList.get(position)).getComponentName());
                    formRowViewHolder.linkText.setText(((ApplicationDataList) arrayList.get(position)).getValue());
                    formRowViewHolder.linkLayout.setVisibility(View.VISIBLE);
                    SpannableString spannableString2 = new SpannableString("Download");
                    spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
                    spannableString2.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString2.length(), 0);
                    formRowViewHolder.linkText.setText(spannableString2);
                } else if (((ApplicationDataList) arrayList.get(position)).getInputType().equalsIgnoreCase("IMAGE") && ((ApplicationDataList) arrayList.get(position)).getIsMandatory().equalsIgnoreCase("Y")) {
                    formRowViewHolder.captureHeaderText.setText(((ApplicationDataList) arrayList.get(position)).getComponentName());
                    formRowViewHolder.cameraLayout.setVisibility(View.VISIBLE);
                    String value3 = ((ApplicationDataList) arrayList.get(position)).getValue();
                    ImageView imageView = formRowViewHolder.captureButton;
                    // A null or empty value shows a fixed drawable resource instead of a decoded
                    // bitmap.
                    if (value3 != null && !((ApplicationDataList) arrayList.get(position)).getValue().equalsIgnoreCase("")) {
                        String value4 = ((ApplicationDataList) arrayList.get(position)).getValue();
                        this.activity.getClass();
                        Bitmap bitmap = null;
                        // The stored value is a Base64-encoded image
                        try {
                            // Bad Base64 throws and is swallowed, and undecodable bytes give
                            // null, so either way the view gets a null bitmap.
                            byte[] decode = Base64.decode(value4, Base64.DEFAULT);
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        imageView.setImageBitmap(bitmap);
                    } else {
                        imageView.setImageResource(2131232690);
                    }
                } else if (((ApplicationDataList) arrayList.get(position)).getInputType().equalsIgnoreCase("EDIT") && ((ApplicationDataList) arrayList.get(position)).getIsMandatory().equalsIgnoreCase("Y")) {
                    formRowViewHolder.remarksLayout.setVisibility(View.GONE);
                    formRowViewHolder.remarksText.setText(((ApplicationDataList) arrayList.get(position)).getComponentName());
                } else if (((ApplicationDataList) arrayList.get(position)).getInputType().equalsIgnoreCase("DROPDOWN")) {
                    formRowViewHolder.spinnerLayout.setVisibility(View.VISIBLE);
                    formRowViewHolder.spinnerText.setText(((ApplicationDataList) arrayList.get(position)).getComponentName());
                    arrayList2.clear();
                    arrayList2.add("Select");
                }
            } else if (((ApplicationDataList) arrayList.get(position)).getInputType() != null) {
                if (((ApplicationDataList) arrayList.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    formRowViewHolder.rowLayout.setVisibility(View.VISIBLE);
                    formRowViewHolder.contactLayout.setVisibility(View.VISIBLE);
                    string = ((ApplicationDataList) arrayList.get(position)).getComponentName();
                    formRowViewHolder.contactText.setText(string);
                    value = ((ApplicationDataList) arrayList.get(position)).getValue();
                    formRowViewHolder.contactHeaderText.setText(value);
                } else {
                    formRowViewHolder.rowLayout.setVisibility(View.GONE);
                }
            }
        }

        // Add the dropdown options belonging to this row's component
        ArrayList arrayList3 = this.details;
        // spinnerOptions is one list for the whole adapter; every row's spinner gets a copy of
        // its current contents. Matching ignores case, values keep the order of details, and
        // duplicates are added once per match.
        if (arrayList3 != null && arrayList3.size() != 0) {
            for (int i = 0; i < arrayList3.size(); i++) {
                // Example: with details ids "C1", "c1", "C2" and this row's id "C1", the values of
                // the first two entries are appended in that order.
                if (((ApplicationDataList) arrayList.get(position)).getComponentId().equalsIgnoreCase(((OtherDetailsApp) arrayList3.get(i)).getComponentId())) {
                    arrayList2.add(((OtherDetailsApp) arrayList3.get(i)).getValue());
                }
            }
        }
        // Listeners are replaced on each bind so they carry the current position, not the one the
        // holder was first bound with.
        formRowViewHolder.remarksSpinner.setOnItemSelectedListener(new RowSpinnerSelectionListener(position, 1, this));
        // The copy matters because a later DROPDOWN bind clears the shared list, which would
        // otherwise empty this row's spinner.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, android.R.layout.simple_list_item_1, new ArrayList(arrayList2));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        formRowViewHolder.remarksSpinner.setAdapter(arrayAdapter);
        // The link layout and capture button share one listener class, told apart by the action
        // codes 0 and 1.
        formRowViewHolder.linkLayout.setOnClickListener(new ApplicationRowClickListener(this, position, 0));
        formRowViewHolder.captureButton.setOnClickListener(new ApplicationRowClickListener(this, position, 1));
        // The previous watcher is kept in the view tag; removing it stops edits on a recycled
        // holder from also going to the row it showed before.
        if (formRowViewHolder.remarksInput.getTag() instanceof TextWatcher) {
            formRowViewHolder.remarksInput.removeTextChangedListener((TextWatcher) formRowViewHolder.remarksInput.getTag());
        }
        FieldTextWatcher fieldTextWatcher = new FieldTextWatcher(this, position);
        formRowViewHolder.remarksInput.addTextChangedListener(fieldTextWatcher);
        formRowViewHolder.remarksInput.setTag(fieldTextWatcher);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new FormRowViewHolder(ViewInflater.inflate(parent, R.layout.datalist_item, parent, false));
    }

    /**
     * Queues a download of the given URL as a PDF into the public Downloads folder and keeps its
     * id in downloadId.
     */
    public final void downloadFile(String str) {
        // Reset first so that no earlier id stays in place if building or queuing the request
        // throws; DownloadManager.Request throws IllegalArgumentException for URLs that are not
        // http or https.
        this.downloadId = 0L;
        Uri parse = Uri.parse(str);
        DownloadManager.Request request = new DownloadManager.Request(parse);
        // Either mobile data or Wi-Fi may carry the download.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setDescription("downloading file");
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // The second call wins, so the notification shows during the download and stays after
        // it finishes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Every download uses this same file name in the public Downloads directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Application form.pdf");
        request.setMimeType("application/pdf");
        // enqueue returns at once and the file is fetched in the background.
        this.downloadId = this.downloadManager.enqueue(request);
    }
}
