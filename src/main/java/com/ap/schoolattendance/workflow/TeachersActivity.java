/*
 * Lists one school's teachers from data passed in the launching Intent: a schoolName string shown
 * in the header and a serialized teachers list shown through a MultiTypeAdapter in a vertical
 * RecyclerView. Back and home share TeachersNavClickListener and are told apart by codes 0 and 1.
 * An empty list shows a no-data dialog instead of the list.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.adapters.TeacherClickHandler;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

public class TeachersActivity extends AppCompatActivity implements TeacherClickHandler {
    public ImageView backArrowButton;
    public ImageView homeButton;
    public RecyclerView teachersRecyclerView;
    public TextView schoolNameView;
    public ArrayList teachers;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teachers);

        backArrowButton = (ImageView) findViewById(R.id.back_arrow_button);
        homeButton = (ImageView) findViewById(R.id.home_button);
        teachersRecyclerView = (RecyclerView) findViewById(R.id.teachersList_Recycler_View);
        schoolNameView = (TextView) findViewById(R.id.schName_tv);
        backArrowButton.setOnClickListener(new TeachersNavClickListener(this, 0));
        homeButton.setOnClickListener(new TeachersNavClickListener(this, 1));

        Intent intent = getIntent();
        String str = intent.getStringExtra("schoolName");
        // schoolName must be present, because a missing extra gives null and this call would
        // throw; surrounding spaces are trimmed.
        schoolNameView.setText(str.toString().trim());

        intent = getIntent();
        // The teachers extra is also required and is cast unchecked to a raw ArrayList.
        teachers = (ArrayList) intent.getSerializableExtra("teachers");

        if (teachers.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            teachersRecyclerView.setLayoutManager(linearLayoutManager);
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this, teachers);
            // The handler is set before the adapter is attached, so this activity is in place for
            // item clicks from the first bind.
            multiTypeAdapter.teacherClickHandler = this;
            teachersRecyclerView.setAdapter(multiTypeAdapter);
        } else {
            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getString(R.string.NO_DATA_FOUND), true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
