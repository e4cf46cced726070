/*
 * Shows a two-column grid of two tiles, change password and my profile, and opens the matching
 * screen when one is tapped. When its view is created it stores an encrypted "N" under
 * isAllFabsVisible and copies many user and session values, most of them decrypted, from the
 * "SCHOOL_EDU_ATT_GCM" preferences into static GlobalDeclarations fields. Taps travel from
 * MultiViewTypeAdapter through an IndexSelectionHandler back to onIndexSelected, which re-reads
 * isAllFabsVisible from preferences and starts an activity only when the decrypted value is not
 * "Y".
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DashboardModulesData;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.adapters.IndexSelectionListener;
import app.adapters.MultiViewTypeAdapter;
import handlers.IndexSelectionHandler;

public class GeneralServicesFragment extends Fragment implements IndexSelectionListener {
    /**
     * Raw list of DashboardModulesData, cast when handed to the adapter.
     */
    public ArrayList dashboardModules = new ArrayList();
    public MultiViewTypeAdapter modulesAdapter;
    public RecyclerView modulesRecyclerView;

    /**
     * Indexes 1 and 2 lead to change password and my profile; any other index, or a fragment with
     * no activity, starts nothing.
     */
    @Override
    public void onIndexSelected(int index) {
        Intent i = null;
        if (index != 1) {
            if (index == 2 && getActivity() != null) {
                // Preferences are fetched again from the activity instead of relying on the static
                // field, so the flag is read fresh on every tap.
                GlobalDeclarations.preferences = getActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
                // A decrypted "Y" suppresses navigation: the method returns without starting
                // anything.
                if (!GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
                    i = new Intent(getContext(), MyProfileActivity.class);
                } else {
                    return;
                }
            }
        } else if (getActivity() != null) {
            GlobalDeclarations.preferences = getActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
            if (!GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
                i = new Intent(getContext(), MenuChangePassword.class);
                // MenuChangePassword receives the extra "Landing Activity" set to "Y".
                i.putExtra("Landing Activity", "Y");
            } else {
                return;
            }
        }
        if (i != null) {
            startActivity(i);
        }
    }

    public GeneralServicesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_general_services, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only while attached to an activity; without one the whole load is skipped but the
        // grid is still built.
        if (getActivity() != null) {
            GlobalDeclarations.preferences = getActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            // commit writes synchronously, so the "N" is stored before any tap can re-read it in
            // onIndexSelected.
            GlobalDeclarations.editor.putString("isAllFabsVisible", Encrypt.encrypt("N"));
            GlobalDeclarations.editor.commit();
            Settings.Secure.getString(getActivity().getContentResolver(), "android_id");
            // Today's date in dd-MM-yyyy, formatted with Locale.US so the digits do not depend on
            // the device language.
            GlobalDeclarations.flag_datecheck = android.support.v4.media.session.AppHelpers.formatNow(new SimpleDateFormat("dd-MM-yyyy", Locale.US));
            GlobalDeclarations.preferences = getActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
            GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
            GlobalDeclarations.disp_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("displayname", ""));
            GlobalDeclarations.flag_att = Decrypt.decrypt(GlobalDeclarations.preferences.getString("attdt", ""));
            GlobalDeclarations.deviceId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("deviceId", ""));
            // accuracyLimit is a plain int, read without decryption, with 10000 when the key is
            // absent.
            GlobalDeclarations.accuracyLimit = GlobalDeclarations.preferences.getInt("accuracyLimit", 10000);
            GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
            GlobalDeclarations.schoolName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolName", ""));
            GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
            GlobalDeclarations.MDMFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("MDMFlag", ""));
            GlobalDeclarations.JVKFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("JVKFlag", ""));
            GlobalDeclarations.AmmavodiFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("AmmavodiFlag", ""));
            GlobalDeclarations.TextBookFlag = Decrypt.decrypt(GlobalDeclarations.preferences.getString("TextBookFlag", ""));
            GlobalDeclarations.RoleId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RoleId", ""));
            // encrypt_password is copied as stored, with no Decrypt step, unlike the neighbouring
            // values.
            GlobalDeclarations.encrypt_pass = GlobalDeclarations.preferences.getString("encrypt_password", "");
            GlobalDeclarations.isHmRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isHmRegistered", ""));
            GlobalDeclarations.latitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("latitude", ""));
            GlobalDeclarations.longitude = Decrypt.decrypt(GlobalDeclarations.preferences.getString("longitude", ""));
            GlobalDeclarations.distanceRadius = Decrypt.decrypt(GlobalDeclarations.preferences.getString("distanceRadius", ""));
            GlobalDeclarations.isRegistered = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isRegistered", ""));
            GlobalDeclarations.isTodayAttSubmitted = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isTodayAttSubmitted", ""));
            GlobalDeclarations.mobileNumber = Decrypt.decrypt(GlobalDeclarations.preferences.getString("mobileNumber", ""));
            GlobalDeclarations.secretQuestion = Decrypt.decrypt(GlobalDeclarations.preferences.getString("secretQuestion", ""));
            GlobalDeclarations.firstName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("firstName", ""));
            GlobalDeclarations.lastName = Decrypt.decrypt(GlobalDeclarations.preferences.getString("lastName", ""));
            GlobalDeclarations.emailId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("emailId", ""));
            GlobalDeclarations.dob = Decrypt.decrypt(GlobalDeclarations.preferences.getString("dob", ""));
            GlobalDeclarations.secretAnswer = Decrypt.decrypt(GlobalDeclarations.preferences.getString("secretAnswer", ""));
        }
        this.modulesRecyclerView = (RecyclerView) view.findViewById(R.id.modulesRecyclerView);
        // The list is rebuilt on each view creation, so returning to the fragment does not
        // duplicate tiles.
        this.dashboardModules = new ArrayList();
        // Ids 1 and 2 equal the index values onIndexSelected handles.
        this.dashboardModules.add(new DashboardModulesData(1, getResources().getString(R.string.change_password_text), R.drawable.changepassword_icon));
        this.dashboardModules.add(new DashboardModulesData(2, getResources().getString(R.string.my_profile), R.drawable.myprofile_person_icon));
        Context context = getContext();
        this.modulesAdapter = new MultiViewTypeAdapter(context, (ArrayList<DashboardModulesData>) this.dashboardModules, 1);
        // Span count 2 puts both tiles side by side in one row.
        this.modulesRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Tile clicks reach onIndexSelected through an IndexSelectionHandler built with code 25 and
        // this listener.
        this.modulesAdapter.owner = new IndexSelectionHandler((IndexSelectionListener) this, 25);
        this.modulesRecyclerView.setAdapter(this.modulesAdapter);
    }
}
