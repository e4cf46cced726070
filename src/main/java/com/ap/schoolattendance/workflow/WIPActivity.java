/*
 * Shows a static layout whose only controls are back and home buttons, each wired to a
 * WIPClickListener holding this activity and code 0 or 1.
 */
package com.ap.schoolattendance.workflow;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

public class WIPActivity extends AppCompatActivity {

    public ImageView backArrowButton, homeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wipactivity);
        backArrowButton = findViewById(R.id.back_arrow_button);
        homeButton = findViewById(R.id.home_button);

        // Both buttons use the same listener class, separated only by codes 0 and 1.
        backArrowButton.setOnClickListener(new WIPClickListener(this, 0));
        homeButton.setOnClickListener(new WIPClickListener(this, 1));


    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApp baseApp = BaseApp.instance;
    }
}
