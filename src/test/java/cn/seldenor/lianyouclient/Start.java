/*
 * Launches the app's manifest launcher activity once against the local backend, then reports what
 * appears. It prints each visible window's size and the non-empty texts inside it, and draws those
 * windows into one PNG. windows collects the visible window roots, texts walks a view tree depth
 * first, and write stacks the windows on one canvas. ScreenWalkTest also uses windows to find the
 * window under a touch. The server is stopped in finally, even when the launch throws.
 */
package cn.seldenor.lianyouclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README: mvn -q test -Dtest=Start): starts the backend stand-in on loopback,
 * runs the manifest's launcher activity under Robolectric, prints the texts its windows show and
 * writes them to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer server = LocalBackend.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher is taken from the manifest rather than named, and its component's class
            // name is loaded to build it.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            System.out.println("Launcher: " + launcher.getName() + ", backend: " + server.baseUrl());
            Robolectric.buildActivity(launcher, launch).setup();
            // Runs the work posted during startup, such as dialogs shown after create, before the
            // windows are read.
            shadowOf(Looper.getMainLooper()).idle();

            List<View> windows = windows();
            for (View window : windows) {
                System.out.println("Window " + window.getWidth() + "x" + window.getHeight() + ":");
                for (String text : texts(window, new ArrayList<>())) {
                    System.out.println("  " + text);
                }
            }
            File png = new File("target/start.png");
            write(windows, png);
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** The root views of the windows on screen, the activity's first. */
    static List<View> windows() {
        // WindowManagerGlobal keeps the root view of each added window under a name; only roots
        // that are shown are kept.
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> views = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            if (view != null && view.isShown()) {
                views.add(view);
            }
        }
        return views;
    }

    /** The texts of the visible text views under view, in layout order. */
    static List<String> texts(View view, List<String> out) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!view.isShown()) {
            return out;
        }
        // Buttons and edit fields are TextViews too, so their labels and typed text are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private static void write(List<View> windows, File png) throws Exception {
        // The largest window (the activity's) is the screen; the others (dialogs) are drawn over it
        // where they stand on the screen.
        View screen = windows.get(0);
        for (View window : windows) {
            if (window.getWidth() * window.getHeight() > screen.getWidth() * screen.getHeight()) {
                screen = window;
            }
        }
        // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out still
        // gives a 1 by 1 image.
        int width = Math.max(1, screen.getWidth());
        int height = Math.max(1, screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white background, so any part the windows leave transparent comes out white.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        for (View window : windows) {
            if (window != screen) {
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                int save = canvas.save();
                // Moves the origin to the window's place on the screen; for example a dialog at
                // (90, 600) is drawn starting there. The save and restore return the canvas to the
                // screen's origin for the next window.
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
        // Creates the target directory if it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
