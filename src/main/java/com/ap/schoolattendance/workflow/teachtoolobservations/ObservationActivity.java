/*
 * Collects the setup for an observation: a date, start and scheduled times, boy and girl counts,
 * class and subject grids, and the device's coordinates. onCreate fills the fixed class and
 * subject lists. It tries for a location only when a network is connected and the GPS provider is
 * enabled, asking for permission if needed. showLocation prefers a cached GPS fix, then a cached
 * network fix, and otherwise registers locationListener on both providers. updateLocation stores
 * and displays the result, and ObservationClickListener instances keyed 0 to 3 handle the date,
 * next and time controls.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataClasses;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationDataSubjects;
import com.ap.schoolattendance.utils.Utils;
import app.adapters.MultiTypeAdapter3;
import app.dialogs.TypedHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ObservationActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public TextView pickDateButton;
    public Button nextButton;
    public TextView pickStartTimeButton;
    public TextView pickScheduledTimeButton;
    public EditText noOfBoysEt;
    public EditText noOfGirlsEt;
    public RecyclerView gradesRecycler;
    public RecyclerView subjectsRecycler;

    public MultiTypeAdapter3 gradeAdapter;
    public MultiTypeAdapter3 subjectAdapter;
    public ArrayList gradeItems;
    public ArrayList subjectItems;

    /**
     * Stay null until a fix reaches updateLocation.
     */
    public String lat, lon;

    public String startTime;
    public String scheduledTime;

    /**
     * Registered with both providers in showLocation and unregistered in onDestroy; it is built
     * with a reference to this activity.
     */
    public final ObservationLocationListener locationListener = new ObservationLocationListener(this);

    /**
     * Assigned only when a network connection was found in onCreate, hence the null checks in
     * onRequestPermissionsResult and onDestroy.
     */
    public LocationManager lm;




    public Calendar calendar;
    /**
     * 12-hour pattern: 14:05 formats as "02:05" followed by the locale's PM marker.
     */
    public SimpleDateFormat timeFormat;
    public DatePickerDialog datePicker;
    public TextView locationText;
    public String selectedDate = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observation);
        this.calendar = Calendar.getInstance();
        // calendar holds the instant onCreate ran, and showTimePicker seeds its dialog from it.
        this.timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        this.pickDateButton = this.findViewById(R.id.btn_pick_date);
        this.nextButton = findViewById(R.id.nextBtn);
        this.locationText = findViewById(R.id.locationTv);
        this.pickStartTimeButton = this.findViewById(R.id.btn_pick_start_time);
        this.pickScheduledTimeButton = this.findViewById(R.id.btn_pick_scheduled_time);
        this.noOfBoysEt = findViewById(R.id.no_of_boys_et);
        this.noOfGirlsEt = findViewById(R.id.no_of_girls_et);

        gradesRecycler = findViewById(R.id.gradesRcv);
        subjectsRecycler = findViewById(R.id.subjectsRcv);

        // Locale.US keeps the dd/MM/yyyy digits Latin whatever the device language.
        this.selectedDate = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("dd/MM/yyyy", Locale.US));
        pickDateButton.setText(selectedDate);


        gradeItems = new ArrayList();
        subjectItems = new ArrayList();

        // Codes are zero-padded two-digit strings paired with display labels, eight entries in
        // each list.
        gradeItems.add(new ObservationDataClasses("01","Class 1"));
        gradeItems.add(new ObservationDataClasses("02","Class 2"));
        gradeItems.add(new ObservationDataClasses("03","Class 3"));
        gradeItems.add(new ObservationDataClasses("04","Class 4"));
        gradeItems.add(new ObservationDataClasses("05","Class 5"));
        gradeItems.add(new ObservationDataClasses("06","Class 6"));
        gradeItems.add(new ObservationDataClasses("07","Class 7"));
        gradeItems.add(new ObservationDataClasses("08","Class 8"));

        subjectItems.add(new ObservationDataSubjects("01","Telugu"));
        subjectItems.add(new ObservationDataSubjects("02","Hindi"));
        subjectItems.add(new ObservationDataSubjects("03","English"));
        subjectItems.add(new ObservationDataSubjects("04","Maths"));
        subjectItems.add(new ObservationDataSubjects("05","Science"));
        subjectItems.add(new ObservationDataSubjects("06","Social"));
        subjectItems.add(new ObservationDataSubjects("07","Biology"));
        subjectItems.add(new ObservationDataSubjects("08","Computers"));

        // Both grids use two columns and the same adapter class, told apart by its third argument:
        // 9 for classes, 10 for subjects.
        gradeAdapter = new MultiTypeAdapter3(this, gradeItems,9);
        GridLayoutManager gradeLayoutManager = new GridLayoutManager(this.getApplicationContext(), 2);
        gradesRecycler.setLayoutManager(gradeLayoutManager);
        gradesRecycler.setAdapter(gradeAdapter);

        subjectAdapter = new MultiTypeAdapter3(this, subjectItems,10);
        GridLayoutManager subjectsLayoutManager = new GridLayoutManager(this.getApplicationContext(), 2);
        subjectsRecycler.setLayoutManager(subjectsLayoutManager);
        subjectsRecycler.setAdapter(subjectAdapter);



        // Location is attempted only with a network connection; otherwise an alert appears and lat
        // and lon stay null, even if GPS could work.
        if(Utils.isNetworkConnected(this)) {
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS switched off the activity only shows an alert, so no fix is requested from the
        // network provider either.
        if(!(lm.isProviderEnabled(LocationManager.GPS_PROVIDER))){
                new TypedHolder(11);
                final Dialog dialog = TypedHolder.showCustomAlert(this, "Please turn on location");
                // Hiding yes and showing no leaves a single button, wired to
                // DialogDismissClickListener with key 1 here and key 0 in the no-network alert
                // below.
                Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                Button no = dialog.findViewById(R.id.no);
                no.setVisibility(View.VISIBLE);
                yes.setVisibility(View.GONE);
                no.setOnClickListener(new DialogDismissClickListener(this, dialog, 1));
                dialog.show();

            } else {
            // Permission is requested only when neither fine nor coarse access is granted, so a
            // coarse-only grant goes straight to showLocation. The request asks for fine access
            // under code 1, which onRequestPermissionsResult matches.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                showLocation();
            }
        }
        } else {
            new TypedHolder(11);
            final Dialog dialog1 = TypedHolder.showCustomAlert(this, "Unable to load geo coordinates, Please turn on Internet.");
            Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog1.getWindow(), dialog1, R.id.yes);
            Button no = dialog1.findViewById(R.id.no);
            no.setVisibility(View.VISIBLE);
            yes.setVisibility(View.GONE);
            no.setOnClickListener(new DialogDismissClickListener(this,dialog1, 0));
            dialog1.show();
        }
        pickDateButton.setOnClickListener(new ObservationClickListener(this,0));
        nextButton.setOnClickListener(new ObservationClickListener(this,1));
        pickStartTimeButton.setOnClickListener(new ObservationClickListener(this,2));
        pickScheduledTimeButton.setOnClickListener(new ObservationClickListener(this,3));




    }





    /**
     * Converts both doubles with String.valueOf, so a fix at 17.385, 78.4867 displays as "17.385,
     * 78.4867"; location must not be null.
     */
    public final void updateLocation(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        this.lat = String.valueOf(latitude);
        this.lon = String.valueOf(longitude);
        locationText.setText(lat + ", " + lon);
    }

    /** Shows the last known fix, or asks both providers for new ones when there is none. */
    private void showLocation() {
        // Both cached fixes are read first; GPS wins over network whenever both exist, even if the
        // network one is newer.
        Location lastLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location lastNetworkLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (lastLocation != null) {
            updateLocation(lastLocation);
        } else if (lastNetworkLocation != null) {
            updateLocation(lastNetworkLocation);
        } else {
            // requestLocationUpdates throws SecurityException without a location permission.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Zero minimum time and distance ask for every update, and updates keep arriving
                // until onDestroy removes the listener.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the fine-location grant, is checked; on denial nothing happens
        // and lat and lon stay null. An empty grantResults, which Android delivers when the
        // request is interrupted, is ignored.
        if (requestCode == 1 && lm != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showLocation();
        }
    }

    @Override
    protected void onDestroy() {
        if (lm != null) {
            // Stops both provider registrations so the listener, and through it this activity, is
            // no longer called after destruction.
            lm.removeUpdates(locationListener);
        }
        super.onDestroy();
    }




    // Method to show TimePickerDialog
    public static void showTimePicker(ObservationActivity objectives, final String timeType) {
        // The dialog opens at the hour and minute held in calendar, and false selects a 12-hour
        // clock. timeType is passed through to ObservationTimeSetListener, which receives the
        // chosen time.
        int hour = objectives.calendar.get(Calendar.HOUR_OF_DAY);
        int minute = objectives.calendar.get(Calendar.MINUTE);

        TimePickerDialog timePicker = new TimePickerDialog(objectives, new ObservationTimeSetListener(objectives,timeType), hour, minute, false);
        timePicker.show();
    }

}
