/*
 * Shows a not-authorised screen; pressing back finishes it and opens LoginActivity with
 * FLAG_ACTIVITY_CLEAR_TOP, and the back-arrow image gets a SharedClickListener built with this
 * activity and the number 10.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

public class NotAuthorisedActivtiy extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent gotoMainPage = new Intent(NotAuthorisedActivtiy.this, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task.
        gotoMainPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(gotoMainPage);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_authorised_activtiy);
        ImageView imageView = findViewById(R.id.back_arrow_button);
        imageView.setOnClickListener(new androidx.appcompat.app.SharedClickListener(this, 10));
    }
}
