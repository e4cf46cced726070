/*
 * Handles a tap on one row of the social-audit school list. The tapped school's id, name, PDF flag
 * and location fields are copied into global state and into the hosting activity's fields. Its
 * stored location row is then replaced in the encrypted database, inside one transaction. If the
 * insert succeeds, a progress message is shown and fine-location permission is checked, with the
 * result passed to a dispatcher; otherwise a failure dialog is shown. The holder's views are found
 * once at construction and filled by the adapter's bind step.
 */
package app.audit.ui;

import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import android.Manifest;
import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.utils.CustomRatingBar;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.karumi.dexter.Dexter;

import app.listeners.PermissionCallbackDispatcher;

import net.sqlcipher.database.SQLiteStatement;

/**
 * Row holder that is also its own row click listener, so each row reacts to taps on its whole item
 * view.
 */
public final class AuditSchoolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView schoolNameTv;
    public final AuditSchoolsAdapter adapter;
    public final ImageView downloadPdfIv;
    public final CustomRatingBar customRatingBar;

    /**
     * The adapter reference is kept so the click handler can reach the adapter's listener, which
     * must be the school list activity.
     */
    public AuditSchoolViewHolder(AuditSchoolsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        schoolNameTv = itemView.findViewById(R.id.schoolNameTv);
        final TextView mandalNameTv = itemView.findViewById(R.id.mandalNameTv);
        final TextView districtNameTv = itemView.findViewById(R.id.districtNameTv);
        downloadPdfIv = itemView.findViewById(R.id.downloadPdfIv);
        customRatingBar = itemView.findViewById(R.id.customRatingBar);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap does nothing.
        if (adapter.listener != null) {

            // The listener is cast to the list activity, so a listener of any other type makes a
            // tap throw ClassCastException.
            AuditSchoolsListActivity activity = (AuditSchoolsListActivity) adapter.listener;
            int position = getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or laid out; returning here
            // avoids indexing the list with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // attemptCount holds the tapped index, and every list read below goes through it, so
            // all values come from the same school.
            activity.attemptCount = position;
            GlobalDeclarations.selectedSchoolId = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getSchoolID();
            GlobalDeclarations.selectedSchoolName = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getSchoolName();
            GlobalDeclarations.isPdfAvailable = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getIsPdfAvailable();
            // The search query is set to the school id, not to its name.
            activity.searchQuery = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getSchoolID();
            activity.schoolLatitude = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getSchoolLatitude();
            activity.schoolLongitude = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getSchoolLongitude();
            activity.schoolRadius = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getDistanceLimit();

            // Stays "Failed" unless the insert below returns a positive row id, so any exception
            // also ends in the failure branch.
            String status = "Failed";

            MasterDB database = activity.database;

            String mSchoolID = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getSchoolID();
            String mSchLatitude = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).schoolLatitude;
            String mSchLongitude = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).schoolLongitude;
            String mSchoolDistanceLimit = ((AuditSchoolsData) activity.schoolsList.get(activity.attemptCount)).getDistanceLimit();

            // Opens the writable database with the cipher password and stores it in the shared
            // MasterDB field, so the activity's later database calls use this same handle.
            database.database = SQLCipherDatabaseHandler.getInstance(database.context).getWritableDatabase(database.cipherPass);
            // The delete and the insert share this transaction, so the old row is only removed if
            // the new one is written.
            database.database.beginTransaction();
            try {
                // Replace any stored location of this school for the current user
                String query = "delete from SOCIAL_AUDIT_LOCATION where  UserId=? AND SchoolID=?";
                // Placeholders are bound by position: 1 is the current user name and 2 is the
                // school id.
                SQLiteStatement sqLiteStatement = database.database.compileStatement(query);
                sqLiteStatement.clearBindings();
                sqLiteStatement.bindString(1, GlobalDeclarations.user_name);
                sqLiteStatement.bindString(2, mSchoolID);
                try {
                    sqLiteStatement.execute();
                } finally {
                    // Closing in finally releases the compiled statement even when execute throws.
                    sqLiteStatement.close();
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put("UserId", GlobalDeclarations.user_name);
                contentValues.put("SchoolID", mSchoolID);
                contentValues.put("AuditSchoolLatitude", mSchLatitude);
                contentValues.put("AuditSchoolLongitude", mSchLongitude);
                contentValues.put("AuditSchoolDistanceLimit", mSchoolDistanceLimit);
                long rowID = database.database.insert("SOCIAL_AUDIT_LOCATION", null, contentValues);
                // insert returns -1 on error, so a failed insert leaves the transaction unmarked
                // and endTransaction rolls back the delete as well. For example, with rowID -1 the
                // old location row survives and status stays "Failed".
                if (rowID > 0) {
                    database.database.setTransactionSuccessful();
                }
                status = rowID > 0 ? "SUCCESS" : "Failed";
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success, failure and exception, committing only when the transaction was
                // marked successful.
                database.database.endTransaction();
            }

            // Compared ignoring case, against the exact "SUCCESS" value set above.
            if (status.equalsIgnoreCase("SUCCESS")) {
                activity.progressDialog.setMessage(activity.getString(R.string.Fetching_location_Please_wait));
                activity.progressDialog.show();

                // The progress dialog stays open while Dexter checks the fine-location permission;
                // the dispatcher built with the activity receives the grant or denial.
                Dexter.withActivity(activity).withPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(new PermissionCallbackDispatcher(activity, 13)).check();
            } else {
                String appName = activity.getString(com.ap.schoolattendance.R.string.app_name);
                String failedMessage = activity.getString(R.string.data_fetching_failed_please_try_again);

                // The failure dialog is not cancelable, going by the false argument.
                Utils.showDialogWithCallback(activity, failedMessage, false);
            }
        }
    }
}
