/*
 * Handles a tap on one row of the audit school list. It reads the school at the tapped position
 * from the activity's schoolsList and copies its ID, name, PDF flag and location into
 * GlobalDeclarations and the activity. It then replaces that school's row in SOCIAL_AUDIT_LOCATION
 * inside one transaction. Only if the insert succeeds does it show a progress dialog and request
 * fine location permission through Dexter, with PermissionCallbackDispatcher code 13; otherwise it
 * shows a failure alert. The adapter's context must be an AuditSchoolsListActivity, because the
 * tap casts it to that class.
 */
package com.ap.schoolattendance.adapters.socialaudit;

import android.Manifest;
import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.beans.scoialaudit.AuditSchoolsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.utils.CustomRatingBar;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.socialaudit.AuditSchoolsListActivity;
import com.karumi.dexter.Dexter;
import app.listeners.PermissionCallbackDispatcher;

import net.sqlcipher.database.SQLiteStatement;

public final class AuditSchoolsListAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * onClick casts this adapter's context to the listener type and then to the activity.
         */
        public final ClassAdapter adapter;
        public final TextView schoolName;
        public final ImageView downloadPdf;
        public final CustomRatingBar ratingBar;

        public AuditSchoolsListAdapter$MyViewHolder(ClassAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // get the reference of item view's
            schoolName = itemView.findViewById(R.id.schoolNameTv);
            TextView mandalName = itemView.findViewById(R.id.mandalNameTv);
            TextView districtName = itemView.findViewById(R.id.districtNameTv);
            downloadPdf = itemView.findViewById(R.id.downloadPdfIv);
            ratingBar = itemView.findViewById(R.id.customRatingBar);

            // Registers the holder as the row's own listener, so a tap on the row runs onClick
            // below.
            itemView.setOnClickListener(this);
        }

        // click listener for RecyclerView items
        @Override
        public void onClick(View v) {
            AuditSchoolsListAdapter$ItemClickListener listener = (AuditSchoolsListAdapter$ItemClickListener) adapter.context;
            // A null context casts to null, and in that case the tap is ignored.
            if (listener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
                // its data is changing; indexing schoolsList with -1 would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                AuditSchoolsListActivity activity = (AuditSchoolsListActivity) listener;
                activity.attemptCount = position;
                // The selection is stored before the database write, so these values stay set even
                // when that write fails.
                GlobalDeclarations.selectedSchoolId = ((AuditSchoolsData) activity.schoolsList.get(position)).getSchoolID();
                GlobalDeclarations.selectedSchoolName = ((AuditSchoolsData) activity.schoolsList.get(position)).getSchoolName();
                GlobalDeclarations.isPdfAvailable = ((AuditSchoolsData) activity.schoolsList.get(position)).getIsPdfAvailable();
                activity.searchQuery = ((AuditSchoolsData) activity.schoolsList.get(position)).getSchoolID();
                activity.schoolLatitude = ((AuditSchoolsData) activity.schoolsList.get(position)).getSchoolLatitude();
                activity.schoolLongitude = ((AuditSchoolsData) activity.schoolsList.get(position)).getSchoolLongitude();
                activity.schoolRadius = ((AuditSchoolsData) activity.schoolsList.get(position)).getDistanceLimit();

                MasterDB masterDB = activity.database;
                String schoolID = ((AuditSchoolsData) activity.schoolsList.get(position)).getSchoolID();
                String schoolLatitude = ((AuditSchoolsData) activity.schoolsList.get(position)).schoolLatitude;
                String schoolLongitude = ((AuditSchoolsData) activity.schoolsList.get(position)).schoolLongitude;
                String distanceLimit = ((AuditSchoolsData) activity.schoolsList.get(position)).getDistanceLimit();

                // replace the stored location of the selected school
                String result = "Failed";
                // The writable database is reopened with the stored pass and assigned to
                // masterDB.database, replacing the handle held there.
                masterDB.database = SQLCipherDatabaseHandler
                        .getInstance(masterDB.context).getWritableDatabase(masterDB.password);
                // The delete and the insert share this transaction, so the old row is removed only
                // if the new one is stored. Without setTransactionSuccessful, endTransaction rolls
                // both back.
                masterDB.database.beginTransaction();
                try {
                    // Clearing any earlier row for this user and school first means repeated taps
                    // replace the location row rather than add another.
                    SQLiteStatement statement = masterDB.database.compileStatement("delete from SOCIAL_AUDIT_LOCATION where  UserId=? AND SchoolID=?");
                    statement.clearBindings();
                    statement.bindString(1, GlobalDeclarations.user_name);
                    statement.bindString(2, schoolID);
                    statement.execute();

                    ContentValues values = new ContentValues();
                    values.put("UserId", GlobalDeclarations.user_name);
                    values.put("SchoolID", schoolID);
                    values.put("AuditSchoolLatitude", schoolLatitude);
                    values.put("AuditSchoolLongitude", schoolLongitude);
                    values.put("AuditSchoolDistanceLimit", distanceLimit);
                    // insert returns the new row ID, or -1 on error, so only a positive ID marks
                    // the transaction successful.
                    long id = masterDB.database.insert("SOCIAL_AUDIT_LOCATION", null, values);
                    if (id > 0) {
                        masterDB.database.setTransactionSuccessful();
                        result = "SUCCESS";
                    }
                } catch (Exception e) {
                    // Any exception leaves result as Failed and the transaction unmarked, so
                    // nothing is committed.
                    e.printStackTrace();
                } finally {
                    masterDB.database.endTransaction();
                }

                // Location permission is requested only once the school's location row has been
                // stored.
                if (result.equalsIgnoreCase("SUCCESS")) {
                    activity.progressDialog.setMessage(activity.getString(R.string.Fetching_location_Please_wait));
                    activity.progressDialog.show();
                    // Dexter reports the grant or the denial to PermissionCallbackDispatcher,
                    // which is given the activity and request code 13.
                    Dexter.withActivity(activity)
                            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .withListener(new PermissionCallbackDispatcher(activity, 13))
                            .check();
                } else {
                    String title = activity.getString(R.string.app_name);
                    String message = activity.getString(R.string.data_fetching_failed_please_try_again);
                    Utils.showAlert(activity, message, false);
                }
            }
        }
    }
