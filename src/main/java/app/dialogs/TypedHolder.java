/*
 * Builds the app's modal dialogs and holds the state for a few other tasks in one object. The int
 * `kind` picks a role, and the four untyped slots `first` to `fourth` mean different things in
 * each role. The static dialog builders are stand-alone. `showSubmittedImage` stores its views in
 * the slots and reads a listener from `fourth`. The `ModuleArgs` constructor sets kind 13 with a
 * context, a `CompositeDisposable` sink and two `FaceHelper` instances. `processBitmap` and
 * `close` rely on that layout.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.facecheck.FaceHelper;

import args.ArgBinder;
import args.ModuleArgs;

import app.ui.SessionHeaderInterceptor;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.AuthInterceptor;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ImageLoadTask;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import imageloader.ImageLoaderBuilder;
import imageloader.ImageRequest;
import imageloader.ImageResultListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.LinkedHashSet;

import processing.ProcessingCallback;

public final class TypedHolder {
    public static TypedHolder instance;
    public int kind;
    /**
     * Slot contents follow the role. For kind 13 they are the context, the sink and two
     * `FaceHelper` objects. After `showSubmittedImage` the first three hold the image view, the
     * progress bar and the "not available" text.
     */
    public Object first, second, third, fourth;

    // The kind decides which of the holder's roles gets set up.
    public TypedHolder(int kind) {
        // Kinds 12 and 14 leave every field null. Kind 15 uses insertion-ordered sets.
        this.kind = kind;
        // Any kind not listed here, including 13, leaves all four slots null. Kind 13 is set up by
        // the `ModuleArgs` constructor instead.
        switch (kind) {
            case 11:
                // `showSubmittedImage` later casts this slot to `ImageResultListener`.
                this.fourth = new ImageLoadTask(this, 0);
                return;
            case 12:
            case 14:
                return;
            case 15:
                this.second = new LinkedHashSet();
                this.third = new LinkedHashSet();
                return;
        }
    }

    public static Dialog showAttendanceDetails(Activity activity, String s, String s2, String s3, String s4, String s5) {
        Dialog dialog = new Dialog(activity);
        // Features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.dialog_attdetails1);
        TextView textView = (TextView) dialog.findViewById(R.id.totalAtt);
        TextView textView2 = (TextView) dialog.findViewById(R.id.totalMeals);
        TextView textView3 = (TextView) dialog.findViewById(R.id.totalEggs);
        TextView textView4 = (TextView) dialog.findViewById(R.id.totalChikkis);
        TextView textView5 = (TextView) dialog.findViewById(R.id.totalRagi);
        // The five strings go to the five counters in parameter order: attendance, meals, eggs,
        // chikkis, then ragi.
        textView.setText(s);
        textView2.setText(s2);
        textView3.setText(s3);
        textView4.setText(s4);
        textView5.setText(s5);
        dialog.setCancelable(false);
        // A finishing activity gets the dialog back unshown. The caller still owns it and can
        // dismiss or drop it.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static Dialog createLoginOptionsDialog(LoginActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.alert_for_login_method_selection1);
        dialog.setCancelable(false);
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.show();
        }
        // The dialog is returned whether or not it was shown here.
        return dialog;
    }

    // Two embeddings match when their Euclidean distance is at most 0.75.
    public static boolean isMatch(float[] fArr, float[] fArr2) {
        double d = 0.0;
        // The loop length comes from `fArr`, so `fArr2` must be at least as long. Two empty arrays
        // give distance 0 and count as a match. Example: {0,0} against {0.6,0.45} sums
        // 0.36+0.2025=0.5625, whose root is exactly 0.75, which still matches.
        for (int i = 0; i < fArr.length; i++) {
            d += Math.pow((double) (fArr[i] - fArr2[i]), 2.0);
        }
        return !(Math.sqrt(d) > 0.75d);
    }

    public static Dialog showCustomAlert(Context context, String s) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.custom_alert_dialog_new1);
        TextView textView = (TextView) dialog.findViewById(R.id.content_alert);
        textView.setText(s);
        dialog.setCancelable(false);
        // `context` must be an `Activity`, or this cast throws before any dialog is shown.
        Activity activity = (Activity) context;
        // The dialog is shown only when the activity is neither finishing nor destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }

    // The same alert under the names its callers use.
    public static Dialog createMessageDialog(Context context, String s) { return showCustomAlert(context, s); }
    public static Dialog createDialog(Context context, String s) { return showCustomAlert(context, s); }
    public static Dialog createAlertDialog(Context context, String s) { return showCustomAlert(context, s); }
    public static Dialog showMessageDialog(Context context, String s) { return showCustomAlert(context, s); }
    public static Dialog showConfirmDialog(Context context, String s) { return showCustomAlert(context, s); }
    public static Dialog showAlertDialog(Context context, String s) { return showCustomAlert(context, s); }
    public static Dialog showAlert(Context context, String s) { return showCustomAlert(context, s); }
    /**
     * Both attendance names forward all five counts unchanged to `showAttendanceDetails`.
     */
    public static Dialog showAttDetailsDialog(Activity activity, String s, String s2, String s3, String s4, String s5) { return showAttendanceDetails(activity, s, s2, s3, s4, s5); }
    public static Dialog showAttendanceDialog(Activity activity, String s, String s2, String s3, String s4, String s5) { return showAttendanceDetails(activity, s, s2, s3, s4, s5); }
    /**
     * This is an instance method because the target writes the dialog's views into this holder's
     * slots.
     */
    public final Dialog showSubmittedImageDialog(Context context, String url) { return showSubmittedImage(context, url); }

    public final Dialog showSubmittedImage(Context context, String url) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.dialog_submitted_image1);
        // These views are kept in the slots rather than locals, so they stay reachable from the
        // holder after this method returns.
        this.first = (ImageView) dialog.findViewById(R.id.image_sub_view);
        this.second = (ProgressBar) dialog.findViewById(R.id.progress);
        View notAvailable = (TextView) dialog.findViewById(R.id.not_avail_tv);
        this.third = notAvailable;
        // The "not available" text starts out hidden.
        notAvailable.setVisibility(View.GONE);
        try {
            ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
            builder.addInterceptor(new SessionHeaderInterceptor(GlobalDeclarations.user_name, GlobalDeclarations.sessionId));
            // Each image request carries the current user name and session id through the
            // interceptor added above.
            ImageRequest request = builder.build().load(url);
            request.spec.prepare();
            // `fourth` must already hold an `ImageResultListener`, or this cast throws and the
            // catch below runs.
            request.into((ImageResultListener) this.fourth);
        } catch (Exception e) {
            // Show an error icon when the image cannot be loaded.
            RequestManager requestManager = Glide.with(context);
            Integer errorIcon = R.drawable.ic_baseline_error_24;
            // Any exception while building or starting the load lands here, and the image view
            // gets the error drawable instead.
            requestManager.asDrawable().load(errorIcon).into((ImageView) this.first);
        }
        dialog.setCancelable(false);
        // `context` must be an `Activity` here too. The dialog is still returned when it is not
        // shown.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public TypedHolder(ModuleArgs moduleArgs) {
        // This role has no setup in the int constructor. `close` and `processBitmap` depend on the
        // sink in `second` and the `FaceHelper` in `fourth` being set here.
        this.kind = 13;
        this.first = moduleArgs.context;
        this.second = moduleArgs.sink;
        this.third = new FaceHelper(moduleArgs.context, 8);
        this.fourth = new FaceHelper(moduleArgs.context, 9);
    }

    /**
     * The int argument is ignored, and the result is identical to the one-argument form.
     */
    public TypedHolder(ModuleArgs moduleArgs, int i) {
        this(moduleArgs);
    }

    /**
     * The arguments are rotated: the first goes to `fourth` and the next three to `first`,
     * `second` and `third`. No per-kind setup runs.
     */
    public TypedHolder(Object str, Object str2, Object s, Object s2, int i) {
        this.kind = i;
        this.fourth = str;
        this.first = str2;
        this.second = s;
        this.third = s2;
    }

    /**
     * Kind 13 clears its sink.
     */
    public final void close() {
        switch (kind) {
            case 13:
                CompositeDisposable sink = (CompositeDisposable) second;
                if (sink != null) {
                    // `clear` disposes every subscription added by `processBitmap` but leaves the
                    // sink usable, so later calls can add to it again.
                    sink.clear();
                }
                return;
        }
    }

    /**
     * The holder must be of kind 13, since `fourth` and `second` are cast to `FaceHelper` and
     * `CompositeDisposable`.
     */
    public final void processBitmap(Bitmap bitmap, ProcessingCallback callback) {
        FaceHelper model = (FaceHelper) fourth;
        AuthInterceptor task = new AuthInterceptor(27, model, bitmap);
        // `fromCallable` runs the task only on subscription, so nothing starts until `subscribe`
        // below.
        Observable source = Observable.fromCallable(task);
        Scheduler backgroundScheduler = Schedulers.io();
        // The work runs on the io scheduler and its result is delivered on the Android main
        // thread.
        Observable scheduled = source.subscribeOn(backgroundScheduler).subscribeOn(backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        ArgBinder onSuccess = new ArgBinder(callback, 0);
        ArgBinder onError = new ArgBinder(callback, 1);
        // Binder 0 receives the result and binder 1 receives any error, both wrapping the same
        // callback.
        Disposable composite = scheduled.subscribe(onSuccess, onError);
        ((CompositeDisposable) second).add(composite);
    }

}
