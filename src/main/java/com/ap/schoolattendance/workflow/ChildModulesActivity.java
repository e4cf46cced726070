/*
 * Shows the child modules of the current sub-module in a two-column grid, under a header naming
 * the bucket, module and sub-module. onCreate reads the module list from the shared preferences as
 * encrypted JSON, decrypts it, and lets Gson rebuild it. The list then goes to a MultiTypeAdapter
 * whose clicks are handled by ModuleClickListener. The home button clears the stored names and
 * opens LandingActivityNew with a from-home extra.
 */
package com.ap.schoolattendance.workflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiTypeAdapter;
import app.listeners.DispatchClickListener;
import app.listeners.ModuleClickListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayChildModules;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChildModulesActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public String separator = " ";
    public String FILE_NAME = "";
    public ArrayList<DisplayChildModules> childModules= new ArrayList<>();
    public ProgressDialog progressDialog;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_modules);
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        String encryptedText = GlobalDeclarations.preferences.getString("DisplayChildModules", "");
        String jsonString = Decrypt.decrypt(encryptedText);
        // An anonymous TypeToken subclass keeps the element type that generics erase, so Gson
        // builds DisplayChildModules objects rather than generic maps.
        Type userType = new TypeToken<ArrayList<DisplayChildModules>>() {}.getType();
        childModules = new Gson().fromJson(jsonString, userType);
        ImageView backArrowButton = findViewById(R.id.back_arrow_button);
        ImageView homeButton = findViewById(R.id.home_button);
        TextView bucketNameTV = findViewById(R.id.bucket_lap);
        TextView moduleNameTV = findViewById(R.id.module_name);
        TextView subModuleNameTV = findViewById(R.id.sub_module_name);
        RecyclerView subModuleRecyclerView = findViewById(R.id.subModulesRecyclerView);
        // The trailing separators join the three names into one line, such as Bucket - Module -
        // SubModule.
        bucketNameTV.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("BucketName", "")) + " - ");
        moduleNameTV.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("ModuleName", "")) + " - ");
        subModuleNameTV.setText(Decrypt.decrypt(GlobalDeclarations.preferences.getString("SubModuleName", "")));

        backArrowButton.setOnClickListener(new DispatchClickListener(this, 8));
        homeButton.setOnClickListener(view -> {
            GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            // Empties the stored names that feed this screen's header, along with the
            // child-modules name.
            GlobalDeclarations.editor.putString(Utils.CHILD_MODULES_NAME, "");
            GlobalDeclarations.editor.putString("SubModuleName", "");
            GlobalDeclarations.editor.putString("BucketName", "");
            GlobalDeclarations.editor.putString("ModuleName", "");
            // apply() updates the in-memory preferences at once, so the home screen sees the
            // cleared values even before they are written to disk.
            GlobalDeclarations.editor.apply();
            Intent intent = new Intent(ChildModulesActivity.this, LandingActivityNew.class);
            // Marks the launch with IS_FROM_HOME set to YES, so the landing screen can tell it was
            // reached through the home button.
            intent.putExtra(Utils.IS_FROM_HOME, Utils.YES);
            startActivity(intent);

        });

        MultiTypeAdapter adapter = new MultiTypeAdapter(ChildModulesActivity.this, childModules, 1);
        // Lays the module tiles out two per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(ChildModulesActivity.this, 2);
        subModuleRecyclerView.setLayoutManager(mLayoutManager);
        // The click handler is placed in adapter.items before setAdapter, so it is in place from
        // the first bind.
        adapter.items = new ModuleClickListener(ChildModulesActivity.this);
        subModuleRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseApp app = BaseApp.instance;
    }
}
