package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Home screen after login for users outside the super app: the services, reports and general
 * services tabs, and the sync menu of floating buttons.
 */
public class LandingActivityNew extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ProgressDialog progressDialog;
    public String appVersion;
    public String pendingMessage = "", pendingPayload = "", unusedStringOne;
    public String latitude, longitude;
    public Location currentLocation;
    public FusedLocationProviderClient fusedLocationClient;
    public boolean fabsVisible = false;
    public TextView noReportsText, studentAttText, empRegText, empAttText, userManualText, findLocationText;
    public View shadowView;
    public LinearLayout syncStudAttFabLayout, syncEmpRegFabLayout;
    public ImageView studentAttSyncStatusIcon, empRegSyncStatusIcon, empAttSyncStatusIcon;
    public FloatingActionButton studentAttFab, empRegFab, empAttFab, userManualFab, findLocationFab;
    public ExtendedFloatingActionButton syncDataFab;
    public TeachersAttDataResponse teachersAttData = new TeachersAttDataResponse();
    public ArrayList tempList = new ArrayList();
    public List teachersList = new ArrayList();
    public float[] valuesBuffer, valuesBufferTwo, valuesBufferThree;
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.US);
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.US);
    public final SimpleDateFormat amPmFormat = new SimpleDateFormat("aa", Locale.US);
    public final int defaultDensity = 160;

    /** Haversine distance in meters; arguments are both latitudes, then both longitudes. */
    public static double distanceBetween(double latitude1, double latitude2, double longitude1, double longitude2) {
        double latDistance = Math.toRadians(latitude2 - latitude1);
        double lonDistance = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 1000;
    }

    /** Each value prefixed with ", " (the form the registered images are stored and parsed in). */
    public String floatArrayToString(float[] values) {
        StringBuilder text = new StringBuilder();
        if (values != null) {
            for (float value : values) {
                text.append(", ").append(value);
            }
        }
        return text.toString();
    }
}
