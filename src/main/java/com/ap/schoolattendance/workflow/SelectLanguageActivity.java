package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.ap.schoolattendance.R;

/**
 * Language screen that SplashActivity opens. The chosen language becomes the app's locale, then the
 * login selection opens and this screen finishes.
 */
public class SelectLanguageActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        findViewById(R.id.english).setOnClickListener(view -> chooseLanguage("en"));
        findViewById(R.id.telugu).setOnClickListener(view -> chooseLanguage("te"));
    }

    public final void chooseLanguage(String languageTag) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag));
        startActivity(new Intent(this, LoginSelectionActivity.class));
        finish();
    }
}
