/*
 * Start screen where the user picks one of two login flows. onCreate draws the layout edge to edge
 * with an insets listener, paints the status bar black and sets a bundled font on both choices. It
 * opens the shared preferences for GlobalDeclarations, and taps go to LoginFlowClickListener with
 * code 0 or 1. Back closes the whole task.
 */
package com.ap.schoolattendance.workflow;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.ap.schoolattendance.R;

import handlers.AttendanceDataSource;

public class LoginSelectionActivity extends AppCompatActivity {

    public TextView flow1TextView, flow2TextView;

    @Override
    public final void onBackPressed() {
        // finishAffinity finishes this activity and the ones below it in the task, so back leaves
        // the app.
        finishAffinity();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_login_selection);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new AttendanceDataSource(20));

        Window window = getWindow();
        // Clearing translucent status and enabling bar backgrounds is required for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        flow1TextView = (TextView) findViewById(R.id.flow1);
        flow2TextView = (TextView) findViewById(R.id.flow2);

        // The font is loaded from the app's assets folder and shared by both text views.
        Typeface appFont = Typeface.createFromAsset(getAssets(), "fonts/big_noodle_titling.ttf");

        flow1TextView.setTypeface(appFont);
        flow2TextView.setTypeface(appFont);

        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();

        flow1TextView.setOnClickListener(new LoginFlowClickListener(this, 0));

        flow2TextView.setOnClickListener(new LoginFlowClickListener(this, 1));

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
