/*
 * Shows a semicircle graph set to 70 plus a submit button, and wires back, home and submit to
 * VendorStateIssueClickListener instances with codes 0, 1 and 2.
 */
package com.ap.schoolattendance.workflow;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.SemicircleGraphView;

public class VendorStateIssueActivity extends AppCompatActivity   {

    public SemicircleGraphView semicircleGraph;

    public ImageView backArrowButton,homeButton;

    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vendor_state_issue);

        backArrowButton=(ImageView)(findViewById(R.id.back_arrow_button));
        homeButton = (ImageView)findViewById(R.id.home_button);
        semicircleGraph = findViewById(R.id.semicircleGraph);
        submitButton = (Button) findViewById(R.id.submitBtn);

        int color1 = getColor(R.color.blue_shade);
        int color2 = getColor(R.color.blue_shade);
        int color3 = getColor(R.color.blue_shade);

        // The graph gets the fixed value 70 each time the screen is created; nothing in this class
        // changes it afterwards.
        semicircleGraph.setCurrentValue(70);

        // Three listener instances share this activity and differ only by code: 0 for back, 1 for
        // home, 2 for submit.
        backArrowButton.setOnClickListener(new VendorStateIssueClickListener(this,0));
        homeButton.setOnClickListener(new VendorStateIssueClickListener(this,1));
        submitButton.setOnClickListener(new VendorStateIssueClickListener(this,2));

    }



    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
