/*
 * Decides what a tap on one module card opens, using the DisplayChildModules found in the owning
 * ClassAdapter's classList at the holder's current position. Modules with application id "01" open
 * inside the app: a web page when a download url is set, otherwise the activity named by the class
 * package, with extras chosen by child id. Other modules with an app package are sent the
 * decrypted user name and session id through a custom action. If that launch throws, the user is
 * offered a download instead.
 */
package com.ap.schoolattendance.adapters;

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
import com.ap.schoolattendance.workflow.ChildModulesActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ApkDownloadTask;
import com.ap.schoolattendance.workflow.AppStoreDialogListener;
import com.ap.schoolattendance.workflow.DialogDismissListener;
import com.ap.schoolattendance.workflow.StudentSummaryVideoWebViewActivity;
import com.ap.schoolattendance.workflow.WIPActivity;
import com.ap.schoolattendance.workflow.WebDashboardActivity;

import java.util.ArrayList;

public final class ChildModulesAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CardView moduleCard;
    public final ImageView moduleIcon;
    public final TextView moduleName;

    /**
     * Looks up the card views once and registers the holder as the click listener for the whole
     * item view.
     */
    public ChildModulesAdapter$MyViewHolder(ClassAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        moduleCard = (CardView) itemView.findViewById(R.id.moduleCard);
        moduleIcon = (ImageView) itemView.findViewById(R.id.moduleIcon);
        moduleName = (TextView) itemView.findViewById(R.id.moduleNameTv);

        itemView.setOnClickListener(this);
    }

    /**
     * Reads the adapter's list when the tap happens, so it always acts on the item now bound at
     * this position. A tap does nothing when no listener is set, and also when the application id
     * is not "01" and the module has no app package. The application id must be non-null, and so
     * must the child id on the in-app path.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The classId 3 adapter keeps the ChildModulesActivity in mClickListener.
        ChildModulesActivity listener = (ChildModulesActivity) this.adapter.mClickListener;
        if (listener == null) {
            return;
        }
        DisplayChildModules modules = (DisplayChildModules) ((ArrayList) this.adapter.classList).get(getAdapterPosition());
        ChildModulesActivity activity = listener;
        String applicationId = modules.getApplicationId();
        modules.getSubModuleId();
        String childId = modules.getChildId();

        // Only the exact string "01" takes the in-app path; every other value goes to the
        // external-app path below.
        if (applicationId.equals("01")) {
            // Module with a download url is shown as a web page
            if (modules.getAppDownloadUrl() != null && !modules.getAppDownloadUrl().isEmpty()) {
                // This child id opens the video web view and returns before any preferences are
                // written. If the same id has no download url, it instead reaches the native
                // branch and shows a toast.
                if (childId.equalsIgnoreCase("B2251S2C6")) {
                    // Every space is removed, so "Student Summary" becomes "StudentSummary"; the
                    // same value is sent under both "ModuleName" and "Module".
                    String flutterModule = modules.getFlutterClassPackage().replaceAll(" ", "");
                    Intent videoIntent = new Intent(activity, StudentSummaryVideoWebViewActivity.class);
                    videoIntent.putExtra("ModuleName", flutterModule);
                    videoIntent.putExtra("Module", modules.getFlutterClassPackage().replaceAll(" ", ""));
                    videoIntent.putExtra("IsTeacher", "Y");
                    // If that activity is already in the task, the activities above it are cleared
                    // and it is brought forward instead of a second copy being stacked.
                    videoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(videoIntent);
                    return;
                }
                Intent webIntent = new Intent(activity, WebDashboardActivity.class);
                // The web page settings travel through shared preferences, each value encrypted,
                // rather than as intent extras.
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                GlobalDeclarations.editor.putString("WebUrl", Encrypt.encrypt(modules.getAppDownloadUrl()));
                GlobalDeclarations.editor.putString("WebModuleName", Encrypt.encrypt(modules.getChildName()));
                GlobalDeclarations.editor.putString("WebModuleId", Encrypt.encrypt(modules.getChildId()));
                GlobalDeclarations.editor.putString("WebModuleUrl", Encrypt.encrypt(modules.getWebAppOptionId()));
                GlobalDeclarations.editor.putString("WebMethod", Encrypt.encrypt(modules.getWebAppOptionName()));
                // commit() writes synchronously, so the values are stored before
                // WebDashboardActivity starts and reads them.
                GlobalDeclarations.editor.commit();
                activity.startActivity(webIntent);
                return;
            }
            // Native module: open the activity named by the class package
            try {
                // The class package must be a fully qualified class name in the app. If no such
                // class exists, ClassNotFoundException leads to the work-in-progress screen.
                Class<?> moduleClass = Class.forName(modules.getClassPackage());
                Intent moduleIntent = new Intent(activity, moduleClass);
                // Only the first matching id adds extras, and ids not listed get only
                // "ModuleName". For example, "B3252S2C2" adds module "L", category "Leave" and a
                // boolean flag true. "flag" is a String for "B3252S2C0" but a boolean elsewhere,
                // so the receiver must read the matching type.
                if (childId.equals("B3252S2C0")) {
                    moduleIntent.putExtra("flag", "Teacher");
                    moduleIntent.putExtra("teacherId", "");
                } else if (childId.equals("B3252S2C2")) {
                    moduleIntent.putExtra("module", "L");
                    moduleIntent.putExtra("category", "Leave");
                    moduleIntent.putExtra("flag", true);
                } else if (childId.equals("B3252S2C3")) {
                    moduleIntent.putExtra("from", "Leave");
                } else if (childId.equals("B3252S2C4")) {
                    moduleIntent.putExtra("module", "SD");
                    moduleIntent.putExtra("category", activity.getString(R.string.special_duty_category));
                    moduleIntent.putExtra("flag", true);
                } else if (childId.equals("B3252S2C5")) {
                    moduleIntent.putExtra("module", "OH");
                    moduleIntent.putExtra("category", "Optional Holiday");
                    moduleIntent.putExtra("flag", true);
                } else if (childId.equals("B3252S2C6")) {
                    moduleIntent.putExtra("module", "Leave");
                } else if (childId.equals("B3252S2C7")) {
                    moduleIntent.putExtra("module", "Special Duty");
                } else if (childId.equals("B3252S2C8")) {
                    moduleIntent.putExtra("category", "Leave");
                    moduleIntent.putExtra("flag", false);
                } else if (childId.equals("B3252S2C9")) {
                    moduleIntent.putExtra("", "");
                    moduleIntent.putExtra("", "");
                } else if (childId.equals("B3252S2C10")) {
                    moduleIntent.putExtra("from", "Modify Leave");
                } else if (childId.equals("B3252S2C11")) {
                    moduleIntent.putExtra("from", "Modify Special Duty");
                } else if (childId.equals("B3252S2C12")) {
                    moduleIntent.putExtra("from", "Special Duty");
                } else if (childId.equals("B2251S2C6")) {
                    Toast.makeText(activity, "B2251S2C6", Toast.LENGTH_SHORT).show();
                }
                // Added after the id-specific extras, so every native module receives its display
                // name.
                moduleIntent.putExtra("ModuleName", modules.getChildName());
                activity.startActivity(moduleIntent);
            } catch (ClassNotFoundException e) {
                activity.startActivity(new Intent(activity, WIPActivity.class));
            }
            return;
        }

        // External app: hand over the session, or offer to download the app
        if (modules.getAppPackage() != null && !modules.getAppPackage().isEmpty()) {
            try {
                Intent appIntent = new Intent();
                // The target app is chosen by setPackage, so only that package's handler for this
                // custom action can receive the decrypted credentials.
                appIntent.setAction("com.superapp.ACTION_SEND");
                appIntent.putExtra("UserName", Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
                appIntent.putExtra("SessionId", Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
                appIntent.setPackage(modules.getAppPackage());
                activity.startActivity(appIntent);
            } catch (Exception e) {
                // Any exception lands here, such as ActivityNotFoundException when the package is
                // missing or has no handler for the action. The Play Store flag must be non-null,
                // because equalsIgnoreCase is called on it.
                if (modules.getPlayStoreFalg().equalsIgnoreCase("Y")) {
                    // With flag "Y", an empty or null url gives the Play Store dialog with the
                    // package name. A non-empty url gives the internal-sharing dialog with that
                    // url. Either way the method returns here.
                    if (modules.getAppDownloadUrl() == null || modules.getAppDownloadUrl().isEmpty()) {
                        String appPackage = modules.getAppPackage();
                        new AlertDialog.Builder(activity)
                                .setCancelable(false)
                                .setMessage("This application is available in play store,please download it..")
                                .setPositiveButton("Download", new AppStoreDialogListener(activity, appPackage, 1))
                                .setNegativeButton("No", new DialogDismissListener(10))
                                .show();
                        return;
                    }
                    String appDownloadUrl = modules.getAppDownloadUrl();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    builder.setMessage("This application is available in internal app sharing, please download it..");
                    builder.setPositiveButton("Download", new AppStoreDialogListener(activity, appDownloadUrl, 2));
                    builder.setNegativeButton("No", new DialogDismissListener(11));
                    builder.show();
                    return;
                }
                // With any flag other than "Y", the installed-package check decides between
                // downloading the APK and showing the error.
                String appPackage = modules.getAppPackage();
                PackageManager packageManager = activity.getPackageManager();
                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed; that triggers the APK download using the application name and
                    // download url.
                    packageManager.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException notInstalled) {
                    modules.getAppPackage();
                    // Stores the child name on the activity before the download task starts.
                    activity.FILE_NAME = modules.getChildName();
                    new ApkDownloadTask(activity, 1)
                            .execute(new String[]{modules.getApplicationName(), modules.getAppDownloadUrl()});
                    return;
                }
                // Reached only when the package is installed but launching it still failed, so the
                // exception text is shown to the user.
                Toast.makeText(activity, "App is already installed but failing due to " + e, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Set once in the constructor; onClick reads its mClickListener and classList on every tap.
     */
    public final ClassAdapter adapter;
}
