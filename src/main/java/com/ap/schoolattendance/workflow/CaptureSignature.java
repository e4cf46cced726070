package com.ap.schoolattendance.workflow;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;

import java.io.File;
import java.util.Calendar;

/**
 * Signature pad. The output file name is stamped with the date and time plus a random suffix.
 */
public class CaptureSignature extends AppCompatActivity {
    public String fileBaseName;
    public LinearLayout canvasContainer;
    public static String saveDirectory;
    public SignatureView signatureView;
    public RelativeLayout clearLayout;
    public File signatureFile;
    public RelativeLayout getSignLayout;
    public Bitmap signatureBitmap;

    public LinearLayout signatureContainer;
    public String fileName;

    public CaptureSignature() {
        this.fileName = null;
    }

    /**
     * Deletes a file or a directory tree depth first. It stops and returns false at the first
     * entry that cannot be deleted, leaving the rest. null returns false.
     */
    public static boolean deleteRecursively(final File file) {
        if (file == null || !file.isDirectory()) {
            return file != null && file.isFile() && file.delete();
        }
        final String[] list = file.list();
        for (int i = 0; i < list.length; ++i) {
            if (!deleteRecursively(new File(file, list[i]))) {
                return false;
            }
        }
        return file.delete();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.signature);
        // saveDirectory is static, so all instances share it, and it is rewritten on every create.
        CaptureSignature.saveDirectory = Environment.getExternalStorageDirectory() + "/External Directory/";
        final File dir = new ContextWrapper(this.getApplicationContext()).getDir("External Directory", 0);
        try {
            final File file = new File(CaptureSignature.saveDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Deletes only the entries directly inside. A non-empty subdirectory stays, because
            // delete fails on it.
            if (file.isDirectory()) {
                for (final File file2 : file.listFiles()) {
                    file2.delete();
                }
            }
            file.isDirectory();
        } catch (Exception ex3) {
            ex3.printStackTrace();
            Toast.makeText((Context) this, (CharSequence) "Could not initiate File System.. Is Sdcard mounted properly?", Toast.LENGTH_LONG).show();
        }
        // File name built from yyyyMMdd_HHmmss plus a random suffix
        final Calendar instance = Calendar.getInstance();
        // Calendar months are 0-based, hence +1. The time part has no zero padding: 9 h 5 min 7 s
        // gives 90507, five digits.
        final String string = String.valueOf(instance.get(Calendar.YEAR) * 10000 + (1 + instance.get(Calendar.MONTH)) * 100 + instance.get(Calendar.DAY_OF_MONTH));
        final Calendar instance2 = Calendar.getInstance();
        // The random suffix separates names created within the same second.
        this.fileBaseName = string + "_" + String.valueOf(instance2.get(Calendar.HOUR_OF_DAY) * 10000 + instance2.get(Calendar.MINUTE) * 100 + instance2.get(Calendar.SECOND)) + "_" + Math.random();
        this.fileName = android.support.v4.media.session.AppHelpers.appendToString(new StringBuilder(), this.fileBaseName, ".png");
        // The file lives in the private directory from getDir, not in saveDirectory.
        this.signatureFile = new File(dir, this.fileName);
        this.canvasContainer = this.findViewById(R.id.linearLayout);
        (this.signatureView = new SignatureView(this, this)).setBackgroundColor(Color.WHITE);
        this.canvasContainer.addView(this.signatureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final TextView view = this.findViewById(R.id.clear);
        final TextView view2 = this.findViewById(R.id.getsign);
        // The get-sign layout starts disabled.
        this.clearLayout = this.findViewById(R.id.rl_clear);
        (this.getSignLayout = this.findViewById(R.id.rl_getsign)).setEnabled(false);
        this.signatureContainer = this.canvasContainer;
        this.getSharedPreferences("SNPMNGRrefs_GCM", Context.MODE_PRIVATE);
        final TranslateAnimation anim = new TranslateAnimation(0.0f, 600.0f, 0.0f, 0.0f);
        anim.setDuration(2000L);
        anim.setFillAfter(true);
        anim.setRepeatCount(-1);
        this.clearLayout.setOnClickListener(new SignatureClickListener(this, 0));
        this.getSignLayout.setOnClickListener(new SignatureClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // The cache directory is wiped on destroy. Errors are swallowed so super.onDestroy always
        // runs.
        final Context applicationContext = this.getApplicationContext();
        try {
            deleteRecursively(applicationContext.getCacheDir());
        } catch (Exception ex) {
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final BaseApp a = BaseApp.instance;
    }
}
