/*
 * Hosts a performance-analysis screen. It sets the header and wires the back and home buttons,
 * then packs the school category and teacher id from the launching intent into a Bundle. A
 * ScoreConstants fragment receives that Bundle and is shown in fragmentContainer. Tab changes go
 * to a PerformanceTabListener built with this activity. Item picks reported through onItemSelected
 * store the picked value in GlobalDeclarations.subComponentId and switch to the tab at index 2.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.android.material.tabs.TabLayout;

import app.calrinex.performance.ScoreConstants;
import app.calrinex.performance.PerformanceTabListener;

import app.adapters2.ItemSelectListener;

public class PerformanceAnalysisActivity extends AppCompatActivity implements ItemSelectListener {
    public TabLayout tabLayout;
    public AppCompatImageView backArrowButton;
    public TextView headerText;
    public Bundle extras;

    @Override
    public final void onItemSelected(String value) {
        // Looks up the tab at index 2. getTabAt returns null when the layout holds fewer tabs, and
        // in that case the value is not stored and nothing changes.
        TabLayout.Tab secondTab = tabLayout.getTabAt(2);

        if (secondTab != null) {
            // Stored before select() because selecting a tab notifies the tab listeners at once,
            // so the value is already in place when they run.
            GlobalDeclarations.subComponentId = value;
            secondTab.select();
        }
    }
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_analysis);
        tabLayout = findViewById(R.id.tabLayout);
        backArrowButton = findViewById(R.id.back_arrow_button);
        headerText = findViewById(R.id.header_text_lr);
        findViewById(R.id.home_button).setOnClickListener(view ->
                getOnBackPressedDispatcher().onBackPressed());
        // Falls back to the app name when tileName is empty.
        headerText.setText(!GlobalDeclarations.tileName.isEmpty() ? GlobalDeclarations.tileName : getString(R.string.app_name));

        backArrowButton.setOnClickListener(view -> {
            finish();
        });

        // getting inputs
        String schoolCategory = getIntent().getStringExtra("SchoolCategory");
        String teacherId = getIntent().getStringExtra("TeacherId");
        // Initializing bundles
        extras = new Bundle();
        // Missing extras become empty strings, so the fragment always receives non-null values for
        // both keys.
        extras.putString("SchoolCategory", schoolCategory != null ? schoolCategory: "");
        extras.putString("TeacherId", teacherId != null ? teacherId:"");

        Fragment fragment = new ScoreConstants();
        fragment.setArguments(extras);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
        tabLayout.addOnTabSelectedListener(new PerformanceTabListener(this));
    }
}
