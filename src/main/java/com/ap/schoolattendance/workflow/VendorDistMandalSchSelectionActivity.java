/*
 * Shows a drill-down list of districts, then mandals, then schools, then issues in one
 * RecyclerView, keeping the current depth in the string field currentLevel. loadLevelData reads
 * currentLevel, parses the JSON embedded for that level with Gson into a VendorDataCommonResponse,
 * and installs a new MultiViewTypeAdapter only if the response code is 200 and it has items. That
 * adapter's owner is this activity, acting as a VendorSelectionHost. onBackPressed moves
 * currentLevel one level up, rewrites the prompt, shows or hides the rows for earlier choices, and
 * reloads the list. At the top level, back offers log out, exit or cancel instead. The back and
 * home buttons and the dialog buttons are handled by listener objects that receive this activity
 * and an integer code.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiViewTypeAdapter;
import app.adapters.VendorSelectionHost;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.VendorDataCommonResponse;
import com.google.gson.Gson;

import java.util.ArrayList;

public class VendorDistMandalSchSelectionActivity extends AppCompatActivity  implements VendorSelectionHost {

    public String extraText1, extraText2, extraText3,extraText4,extraText5,extraText6,extraText7;
    public RecyclerView recyclerView;
    public ImageView backArrowButton,homeButton,noteIcon;
    public TextView mandalNameView,districtNameView,schoolNameView,secondNoteView;
    public MultiViewTypeAdapter adapter;
    /**
     * districtLayout, mandalLayout and schoolLayout are the rows for choices above the current
     * level; onBackPressed leaves visible only the rows for the levels above the one it returns
     * to.
     */
    public LinearLayout selectionParentLayout,districtLayout,mandalLayout,schoolLayout;
    /**
     * Current depth: one of "Districts", "Mandals", "Schools" or "Issues". In this class it is set
     * to "Districts" in onCreate and is only ever moved one step up by onBackPressed; any other
     * value makes both loadLevelData and onBackPressed do nothing.
     */
    public String currentLevel = "";
    /**
     * The list last handed to the adapter; it is replaced only when a level loads with items, so
     * after an unsuccessful load it still holds the previous level's entries.
     */
    public ArrayList dataItems;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vendor_dist_mandal_sch_selection);

        recyclerView = findViewById(R.id.selection_rv);
        districtNameView = findViewById(R.id.districtNameTv);
        mandalNameView = findViewById(R.id.mandalNameTv);
        schoolNameView = findViewById(R.id.schoolNameTv);
        backArrowButton=(ImageView)(findViewById(R.id.back_arrow_button));
        homeButton = (ImageView)findViewById(R.id.home_button);
        selectionParentLayout = findViewById(R.id.selectionParentLL);
        districtLayout = (LinearLayout)findViewById(R.id.districtLL);
        mandalLayout = (LinearLayout)findViewById(R.id.mandalLL);
        schoolLayout = (LinearLayout)findViewById(R.id.schoolLL);
        noteIcon = (ImageView)findViewById(R.id.note_icon);
        secondNoteView = (TextView)findViewById(R.id.second_note);
        noteIcon = (ImageView)findViewById(R.id.note_icon);

        // Initial prompt for the districts level; onBackPressed rewrites this text each time it
        // returns to a higher level.
        secondNoteView.setText("Please select districts to proceed.");
        secondNoteView.setVisibility(View.VISIBLE);

        String versionName = "";
        try {
            versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        // Without a layout manager a RecyclerView lays out no rows, so one vertical manager is set
        // here once and kept for every level's adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Initialize with first screen data
        currentLevel = "Districts";

        // The note icon's background in the layout must be an AnimationDrawable, or this cast
        // throws ClassCastException; start() begins its frame animation.
        AnimationDrawable animationDrawable = (AnimationDrawable) noteIcon.getBackground();
        animationDrawable.start();

        // currentLevel was set to "Districts" just above, so this first load takes the districts
        // branch.
        loadLevelData();

        // Back arrow and home each get their own listener instance holding this activity,
        // separated only by codes 0 and 1.
        backArrowButton.setOnClickListener(new VendorSelectionClickListener(this, 0));

        homeButton.setOnClickListener(new VendorSelectionClickListener(this, 1));

    }


    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }

 
    /**
     * Rebuilds the list for the current value of currentLevel. Every branch follows the same
     * steps: pick that level's JSON, parse it with a new Gson, then check the result. Only if
     * ResponseCode equals "200" ignoring case and getDataItemsList returns a non-empty list does
     * it replace dataItems and the adapter, play the fall-down animation and attach the adapter.
     * Otherwise nothing changes on screen and the previous level's rows remain.
     */
    public void loadLevelData() {

        VendorDataCommonResponse sampleResponse = null;

        String sampleJson = "";

        // Compared by reference: this matches because every assignment to currentLevel in this
        // class uses these same literals, and identical string literals share one interned String
        // object.
        if(currentLevel=="Districts"){
            sampleJson = "{\n" +
                    "    \"ResponseCode\": \"200\",\n" +
                    "    \"ResponseMessage\": \"Success\",\n" +
                    "    \"ItemData\": [\n" +
                    "        {\n" +
                    "            \"Id\": \"01\",\n" +
                    "            \"Name\": \"Eluru\",\n" +
                    "            \"TotalComplaints\": \"6\",\n" +
                    "            \"InProgress\": \"2\",\n" +
                    "            \"NotStarted\": \"3\",\n" +
                    "            \"Completed\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Id\": \"02\",\n" +
                    "            \"Name\": \"Alluri Sitharama Raju\",\n" +
                    "            \"TotalComplaints\": \"4\",\n" +
                    "            \"InProgress\": \"2\",\n" +
                    "            \"NotStarted\": \"0\",\n" +
                    "            \"Completed\": \"2\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}";

            Gson gson = new Gson();
            sampleResponse = gson.fromJson(sampleJson, VendorDataCommonResponse.class);
            // 200
            if (sampleResponse.getResponseCode().equalsIgnoreCase("200")) {
                if (sampleResponse.getDataItemsList() != null && !sampleResponse.getDataItemsList().isEmpty()) {

                    dataItems = new ArrayList();
                    dataItems = sampleResponse.getDataItemsList();
                    // The adapter gets the list, this activity twice and the constant 13, the same
                    // arguments in all four branches; owner is then set so the adapter holds this
                    // activity as its VendorSelectionHost.
                    adapter = new MultiViewTypeAdapter(dataItems, VendorDistMandalSchSelectionActivity.this,VendorDistMandalSchSelectionActivity.this,13);
                    adapter.owner = VendorDistMandalSchSelectionActivity.this;
                    // The animation starts on the whole RecyclerView before the adapter is
                    // swapped, so every successful level load, including one triggered by back,
                    // replays the fall-down effect.
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_fall_down);
                    recyclerView.startAnimation(animation);
                    recyclerView.setAdapter(adapter);
                }
            }

        } else if (currentLevel=="Mandals") {
            // Same parse, check and show steps as the districts branch, here with three mandal
            // entries.
            sampleJson = "{\n" +
                    "    \"ResponseCode\": \"200\",\n" +
                    "    \"ResponseMessage\": \"Success\",\n" +
                    "    \"ItemData\": [\n" +
                    "        {\n" +
                    "            \"Id\": \"01\",\n" +
                    "            \"Name\": \"Tadepalligudem\",\n" +
                    "            \"TotalComplaints\": \"6\",\n" +
                    "            \"InProgress\": \"2\",\n" +
                    "            \"NotStarted\": \"3\",\n" +
                    "            \"Completed\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Id\": \"02\",\n" +
                    "            \"Name\": \"Nidadavolu\",\n" +
                    "            \"TotalComplaints\": \"4\",\n" +
                    "            \"InProgress\": \"2\",\n" +
                    "            \"NotStarted\": \"0\",\n" +
                    "            \"Completed\": \"2\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Id\": \"03\",\n" +
                    "            \"Name\": \"Ramayyapet\",\n" +
                    "            \"TotalComplaints\": \"5\",\n" +
                    "            \"InProgress\": \"1\",\n" +
                    "            \"NotStarted\": \"3\",\n" +
                    "            \"Completed\": \"1\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}";

            Gson gson = new Gson();
            sampleResponse = gson.fromJson(sampleJson, VendorDataCommonResponse.class);
            // 200
            if (sampleResponse.getResponseCode().equalsIgnoreCase("200")) {
                if (sampleResponse.getDataItemsList() != null && !sampleResponse.getDataItemsList().isEmpty()) {

                    dataItems = new ArrayList();
                    dataItems = sampleResponse.getDataItemsList();
                    adapter = new MultiViewTypeAdapter(dataItems, VendorDistMandalSchSelectionActivity.this,VendorDistMandalSchSelectionActivity.this,13);
                    adapter.owner = VendorDistMandalSchSelectionActivity.this;
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_fall_down);
                    recyclerView.startAnimation(animation);
                    recyclerView.setAdapter(adapter);
                }
            }

        }else if (currentLevel=="Schools") {

            // Same steps again for the schools level, with three school entries.
            sampleJson = "{\n" +
                    "    \"ResponseCode\": \"200\",\n" +
                    "    \"ResponseMessage\": \"Success\",\n" +
                    "    \"ItemData\": [\n" +
                    "        {\n" +
                    "            \"Id\": \"01\",\n" +
                    "            \"Name\": \"ZPHS PTP\",\n" +
                    "            \"TotalComplaints\": \"6\",\n" +
                    "            \"InProgress\": \"2\",\n" +
                    "            \"NotStarted\": \"3\",\n" +
                    "            \"Completed\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Id\": \"02\",\n" +
                    "            \"Name\": \"ZPHS Nidadvolu\",\n" +
                    "            \"TotalComplaints\": \"4\",\n" +
                    "            \"InProgress\": \"2\",\n" +
                    "            \"NotStarted\": \"0\",\n" +
                    "            \"Completed\": \"2\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Id\": \"03\",\n" +
                    "            \"Name\": \"ZPHS Bhimavaram\",\n" +
                    "            \"TotalComplaints\": \"5\",\n" +
                    "            \"InProgress\": \"1\",\n" +
                    "            \"NotStarted\": \"3\",\n" +
                    "            \"Completed\": \"1\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}";
            Gson gson = new Gson();
            sampleResponse = gson.fromJson(sampleJson, VendorDataCommonResponse.class);
            // 200
            if (sampleResponse.getResponseCode().equalsIgnoreCase("200")) {
                if (sampleResponse.getDataItemsList() != null && !sampleResponse.getDataItemsList().isEmpty()) {

                    dataItems = new ArrayList();
                    dataItems = sampleResponse.getDataItemsList();
                    adapter = new MultiViewTypeAdapter(dataItems, VendorDistMandalSchSelectionActivity.this,VendorDistMandalSchSelectionActivity.this,13);
                    adapter.owner = VendorDistMandalSchSelectionActivity.this;
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_fall_down);
                    recyclerView.startAnimation(animation);
                    recyclerView.setAdapter(adapter);
                }
            }

        }else if (currentLevel.equals("Issues")) {

            // Reached through equals rather than a reference check; otherwise identical steps with
            // three issue entries.
            sampleJson = "{\n" +
                    "    \"ResponseCode\": \"200\",\n" +
                    "    \"ResponseMessage\": \"Success\",\n" +
                    "    \"ItemData\": [\n" +
                    "        {\n" +
                    "            \"Id\": \"01\",\n" +
                    "            \"Name\": \"Issue - 1\",\n" +
                    "            \"TotalComplaints\": \"6\",\n" +
                    "            \"InProgress\": \"2\",\n" +
                    "            \"NotStarted\": \"3\",\n" +
                    "            \"Completed\": \"1\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Id\": \"02\",\n" +
                    "            \"Name\": \"Issueascdvfbgfvdcsxasdfvdsdfvvsdvsdsdsdsvdvscscsc vcsc vdcsdvcsdddvc - 2\",\n" +
                    "            \"TotalComplaints\": \"4\",\n" +
                    "            \"InProgress\": \"2\",\n" +
                    "            \"NotStarted\": \"0\",\n" +
                    "            \"Completed\": \"2\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"Id\": \"03\",\n" +
                    "            \"Name\": \"Issue - 3\",\n" +
                    "            \"TotalComplaints\": \"5\",\n" +
                    "            \"InProgress\": \"1\",\n" +
                    "            \"NotStarted\": \"3\",\n" +
                    "            \"Completed\": \"1\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}";
            Gson gson = new Gson();
            sampleResponse = gson.fromJson(sampleJson, VendorDataCommonResponse.class);
            // 200
            if (sampleResponse.getResponseCode().equalsIgnoreCase("200")) {
                if (sampleResponse.getDataItemsList() != null && !sampleResponse.getDataItemsList().isEmpty()) {

                    dataItems = new ArrayList();
                    dataItems = sampleResponse.getDataItemsList();
                    adapter = new MultiViewTypeAdapter(dataItems, VendorDistMandalSchSelectionActivity.this,VendorDistMandalSchSelectionActivity.this,13);
                    adapter.owner = VendorDistMandalSchSelectionActivity.this;
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_fall_down);
                    recyclerView.startAnimation(animation);
                    recyclerView.setAdapter(adapter);
                }
            }

        }


    }

    /**
     * Walks one level up instead of leaving the screen. super.onBackPressed is never called, so
     * back never finishes this activity directly, and an unrecognised currentLevel makes it do
     * nothing. For example, from "Schools" it sets "Mandals", asks for a mandal, keeps only the
     * district row visible and reloads the mandal list.
     */
    @Override
    public void onBackPressed() {
        if(currentLevel.equals("Districts")) {
            // At the top level back opens the action dialog rather than closing the screen.
            showLogoutDialog();
        } else if(currentLevel.equals("Mandals")) {
            currentLevel = "Districts";
            // Back at the districts level no earlier choice remains, so all three choice rows are
            // hidden.
            schoolLayout.setVisibility(View.GONE);
            mandalLayout.setVisibility(View.GONE);
            districtLayout.setVisibility(View.GONE);
            secondNoteView.setText("Please select district to proceed");
            // currentLevel must be updated before this call, since loadLevelData picks its branch
            // from it.
            loadLevelData();

        } else if(currentLevel.equals("Schools")) {
            currentLevel = "Mandals";
            secondNoteView.setText("Please select mandal to proceed");
            // At the mandals level only the row for the chosen district stays visible.
            districtLayout.setVisibility(View.VISIBLE);
            schoolLayout.setVisibility(View.GONE);
            mandalLayout.setVisibility(View.GONE);
            loadLevelData();

        } else if(currentLevel.equals("Issues")) {
            currentLevel = "Schools";
            secondNoteView.setText("Please select school to proceed");
            // At the schools level the district and mandal rows stay visible and the school row is
            // hidden.
            districtLayout.setVisibility(View.VISIBLE);
            mandalLayout.setVisibility(View.VISIBLE);
            schoolLayout.setVisibility(View.GONE);
            loadLevelData();
        }

    }

    /**
     * Cancelable, so back or a tap outside closes it with no action. The buttons pass this
     * activity and codes 2 (Log out), 1 (Exit App) and 0 (Cancel) to VendorDialogClickListener.
     */
    public void showLogoutDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.alert))
                .setCancelable(true)
                .setMessage("Select an action")
                .setPositiveButton("Log out", new VendorDialogClickListener(this, 2))
                .setNegativeButton("Exit App", new VendorDialogClickListener(this, 1))
                .setNeutralButton("Cancel", new VendorDialogClickListener(this, 0))
                .show();
    }
}
