/*
 * Makes each child-module tile open its module when tapped. The holder is its tile's click
 * listener. On a click it reads the module at its position from the adapter's secondaryItems and
 * launches from the ChildModulesActivity that the adapter's listener targets. Modules with
 * application id "01" run inside this app, either as a web page passed through shared preferences
 * or as an activity class the module names. Any other module with a package is sent to that
 * external app; if the launch fails, the click falls back to a download dialog or a direct APK
 * download.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplayChildModules;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.workflow.ApkDownloadTask;
import com.ap.schoolattendance.workflow.ChildModulesActivity;
import com.ap.schoolattendance.workflow.DismissDialogListener;
import com.ap.schoolattendance.workflow.ModuleDownloadClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.StudentsPlantApprovalActivity;
import com.ap.schoolattendance.workflow.WIPActivity;
import com.ap.schoolattendance.workflow.WebDashboardActivity;

import java.util.ArrayList;

import app.listeners.ModuleClickListener;

public final class ChildModuleViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final TextView moduleName;
    public final ImageView moduleIcon;
    public final CardView moduleCard;
    /**
     * This adapter is shared by all tiles. Its items field carries the click listener and its
     * secondaryItems list holds the modules; both are read only when a tile is tapped.
     */
    public final MultiTypeAdapter adapter;

    public ChildModuleViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        moduleCard = view.findViewById(R.id.moduleCard);
        moduleIcon = view.findViewById(R.id.moduleIcon);
        moduleName = view.findViewById(R.id.moduleNameTv);

        // The whole tile takes the tap, not only its icon or name.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, so taps do nothing while the adapter holds none.
        ModuleClickListener listener = (ModuleClickListener) adapter.items;
        if (listener != null) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is not bound to a row right now, such as while its item
            // is being removed or a layout is pending, so there is no module to read.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            DisplayChildModules modules = (DisplayChildModules) ((ArrayList) adapter.secondaryItems).get(position);
            ChildModulesActivity childModulesActivity = (ChildModulesActivity) listener.target;
            int defaultValue = ChildModulesActivity.DEFAULT_VALUE;
            childModulesActivity.getClass();
            String applicationId = modules.getApplicationId();
            String subMdlId = modules.getSubModuleId();
            String chdId = modules.getChildId();

            // Application id "01" marks modules that run inside this app. Any other id needs a
            // non-empty app package; otherwise the tap does nothing.
            if (applicationId.equals("01")) {
                // A non-empty download URL on an in-app module is a web page, opened in
                // WebDashboardActivity.
                if (modules.getAppDownloadUrl() != null && !modules.getAppDownloadUrl().isEmpty()) {

                    Intent k = new Intent(childModulesActivity, WebDashboardActivity.class);
                    // The page's URL, name, id and option id are passed through shared
                    // preferences, each encrypted, not as intent extras.
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("WebUrl", Encrypt.encrypt(modules.getAppDownloadUrl()));
                    GlobalDeclarations.editor.putString("WebModuleName", Encrypt.encrypt(modules.getChildName()));
                    GlobalDeclarations.editor.putString("WebModuleId", Encrypt.encrypt(modules.getChildId()));
                    GlobalDeclarations.editor.putString("WebModuleUrl", Encrypt.encrypt(modules.getWebAppOptionId()));

                    // commit writes synchronously, so all four values are stored before the
                    // dashboard is started.
                    GlobalDeclarations.editor.commit();
                    childModulesActivity.startActivity(k);
                } else {
                    try {
                        // This child id opens the plant-approval screen directly, skipping the
                        // class lookup below.
                        if (chdId.equals("B4254S20C4")) {
                            Intent k = new Intent(childModulesActivity, StudentsPlantApprovalActivity.class);
                            k.putExtra("ModuleName", modules.getChildName());
                            childModulesActivity.startActivity(k);
                        } else {
                            // The module names its screen by a fully qualified class name. A name
                            // that matches no class lands in the catch below, which opens
                            // WIPActivity instead.
                            Class<?> aClass = Class.forName(modules.getClassPackage());
                            Intent intent = new Intent(childModulesActivity, aClass);
                            // Each child id below adds the extras its screen is opened with. For
                            // example, B3252S2C4 gets module "SD", the special-duty category
                            // string and flag true. Ids not listed get only ModuleName.
                            if (chdId.equals("B3252S2C0")) {
                                intent.putExtra("flag", "Teacher");
                                intent.putExtra("teacherId", "");

                            } else if (chdId.equals("B3252S2C2")) {
                                intent.putExtra("module", "L");
                                intent.putExtra("category", "Leave");
                                intent.putExtra("flag", true);
                            } else if (chdId.equals("B3252S2C3")) {
                                intent.putExtra("from", "Leave");
                            } else if (chdId.equals("B3252S2C4")) {
                                intent.putExtra("module", "SD");
                                intent.putExtra("category", childModulesActivity.getString(R.string.special_duty_category));
                                intent.putExtra("flag", true);
                            } else if (chdId.equals("B3252S2C5")) {
                                intent.putExtra("module", "OH");
                                intent.putExtra("category", "Optional Holiday");
                                intent.putExtra("flag", true);
                            } else if (chdId.equals("B3252S2C6")) {
                                intent.putExtra("module", "Leave");
                            } else if (chdId.equals("B3252S2C7")) {
                                intent.putExtra("module", "Special Duty");
                            } else if (chdId.equals("B3252S2C8")) {
                                intent.putExtra("category", "Leave");
                                intent.putExtra("flag", false);
                            } else if (chdId.equals("B3252S2C10")) {
                                intent.putExtra("from", "Modify Leave");
                            } else if (chdId.equals("B3252S2C11")) {
                                intent.putExtra("from", "Modify Special Duty");
                            } else if (chdId.equals("B3252S2C12")) {
                                intent.putExtra("from", "Special Duty");
                            }
                            // Every screen opened by class name gets the module's child name,
                            // after any id-specific extras.
                            intent.putExtra("ModuleName", modules.getChildName());

                            childModulesActivity.startActivity(intent);
                        }
                    } catch (ClassNotFoundException cnf) {
                        Intent ww = new Intent(childModulesActivity, WIPActivity.class);
                        childModulesActivity.startActivity(ww);
                    }
                }

            } else if (modules.getAppPackage() != null && !modules.getAppPackage().isEmpty()) {
                try {
                    // The intent names only an action and a package, so the system picks that
                    // app's activity for com.superapp.ACTION_SEND. If none matches, startActivity
                    // throws and the catch below takes over.
                    Intent intent = new Intent();
                    intent.setAction("com.superapp.ACTION_SEND");
                    // The stored user id and session id are kept encrypted, so they are decrypted
                    // before being handed to the other app.
                    intent.putExtra("UserName", Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
                    intent.putExtra("SessionId", Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
                    intent.setPackage(modules.getAppPackage());
                    childModulesActivity.startActivity(intent);

                } catch (Exception e) {

                    // A play-store flag of Y, in any case, offers a download dialog. Any other
                    // flag first checks whether the package is installed.
                    if (modules.getPlayStoreFalg().equalsIgnoreCase("Y")) {

                        // Without a download URL, the dialog hands the package name to
                        // ModuleDownloadClickListener in mode 0. With one, the else branch hands
                        // over the URL in mode 1 under the internal app sharing message. Neither
                        // dialog can be cancelled; "No" dismisses it.
                        if (modules.getAppDownloadUrl() == null || modules.getAppDownloadUrl().isEmpty()) {

                            final String appPackageName = modules.getAppPackage();
                            new AlertDialog.Builder(childModulesActivity)
                                    .setCancelable(false)
                                    .setMessage("This application is available in play store,please download it..")
                                    .setPositiveButton("Download",
                                            new ModuleDownloadClickListener(childModulesActivity, appPackageName, 0))
                                    .setNegativeButton("No", new DismissDialogListener(0))
                                    .show();
                        } else {

                            final String appPackageName = modules.getAppDownloadUrl();
                            new androidx.appcompat.app.AlertDialog.Builder(childModulesActivity)
                                    .setCancelable(false)
                                    .setMessage("This application is available in internal app sharing, please download it..")
                                    .setPositiveButton("Download",
                                            new ModuleDownloadClickListener(childModulesActivity, appPackageName, 1))
                                    .setNegativeButton("No", new DismissDialogListener(1))
                                    .show();
                        }

                    } else {

                        String appPackageName = modules.getAppPackage();

                        PackageManager pm = childModulesActivity.getPackageManager();
                        boolean app_installed;
                        try {
                            // getPackageInfo throws NameNotFoundException for a package that is
                            // not installed, and that exception is how installation is tested
                            // here.
                            pm.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
                            app_installed = true;
                        } catch (PackageManager.NameNotFoundException e1) {
                            app_installed = false;
                        }

                        // The app is installed but could not be launched: the toast shows the
                        // exception the launch raised, and nothing is downloaded.
                        if (app_installed) {
                            Toast.makeText(childModulesActivity, "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
                        } else {
                            appPackageName = modules.getAppPackage();
                            childModulesActivity.separator = modules.getChildName();
                            // The download task runs in mode 0 for this activity and is given the
                            // application name and the download URL, in that order.
                            new ApkDownloadTask(childModulesActivity, 0)
                                    .execute(modules.getApplicationName(), modules.getAppDownloadUrl());

                        }

                    }
                }
            }
        }
    }

}
