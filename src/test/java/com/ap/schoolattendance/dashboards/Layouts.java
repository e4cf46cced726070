package com.ap.schoolattendance.dashboards;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks a shown window as a user meets it on the phone the tests' qualifiers give: each control shown (a view that
 * takes a tap, or a field) is brought on screen by its scrolling parents and must have a size, lie within the window
 * and be the view a tap on its middle reaches. With the environment variable LAYOUT_SHOTS set to a folder, each window's
 * views are printed with their size and place and its picture is written there.
 */
final class Layouts {
    private Layouts() {
    }

    /** The faults of the window whose root this is, each as "screen: view: what". */
    static List<String> faults(String screen, View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> faults = new ArrayList<>();
        List<View> controls = new ArrayList<>();
        collect(root, controls);
        for (View control : controls) {
            String name = screen + ": " + name(control);
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(name + " is " + control.getWidth() + "x" + control.getHeight() + " px");
                continue;
            }
            control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
            int[] at = new int[2];
            control.getLocationInWindow(at);
            if (at[0] < 0 || at[1] < 0 || at[0] + control.getWidth() > root.getWidth() || at[1] + control.getHeight() > root.getHeight()) {
                faults.add(name + " lies off the screen at " + at[0] + "," + at[1] + " " + control.getWidth() + "x" + control.getHeight());
                continue;
            }
            View reached = touched(root, at[0] + control.getWidth() / 2, at[1] + control.getHeight() / 2);
            if (reached == null || !within(reached, control) && !within(control, reached)) {
                faults.add(name + " is covered by " + (reached == null ? "nothing that takes the tap" : name(reached)));
            }
        }
        String folder = System.getenv("LAYOUT_SHOTS");
        if (folder != null) show(screen, root, new File(folder));
        return faults;
    }

    private static void collect(View view, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.isClickable() && view.getId() != View.NO_ID && view.getParent() instanceof View) controls.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), controls);
        }
    }

    /** The view a tap at this point of the window reaches, as ViewGroup hands a touch down: the topmost child under it first. */
    private static View touched(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int[] at = new int[2];
                child.getLocationInWindow(at);
                if (child.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + child.getWidth() || y >= at[1] + child.getHeight()) continue;
                View reached = touched(child, x, y);
                if (reached != null) return reached;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) return true;
        }
        return false;
    }

    private static String name(View view) {
        int id = view.getId();
        // an id that View.generateViewId gave (a radio group's button that has none) names no resource
        String named = id == View.NO_ID ? "" : (id >>> 24) == 0 ? "#" + id : "#" + view.getResources().getResourceEntryName(id);
        return view.getClass().getSimpleName() + named;
    }

    private static void show(String screen, View root, File folder) {
        System.out.println("== " + screen + " " + root.getWidth() + "x" + root.getHeight());
        print(root, "");
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, screen.replaceAll("[^A-Za-z0-9_-]", "_") + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() == View.GONE) return;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + name(view) + " " + view.getWidth() + "x" + view.getHeight() + " @" + at[0] + "," + at[1]
                + (view.getVisibility() == View.INVISIBLE ? " invisible" : "") + (view.isClickable() ? " tap" : "") + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
