package com.pelvelix.newprint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.pelvelix.newprint.stub.server.StandInServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the app under Robolectric as Android would after a fresh install (the
 * Application, then the launcher activity of the manifest, then each activity it starts), lets it
 * run, writes a PNG of the last screen, with the dialog showing on top of it as a user sees it, to
 * target/screenshots/start.png and prints their view trees.
 * Not a test of a job; surefire leaves it out unless named: mvn -q test -Dtest=Launcher
 */
public class Launcher {

    static final String APP = "com.pelvelix.newprint.base.App";
    static final String LAUNCHER = "com.pelvelix.newprint.SplashActivity";

    @Test
    public void start() {
        for (String name : new String[] {APP, LAUNCHER}) {
            try {
                Class.forName(name, false, Launcher.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println(name + " is not in the build yet (see build-excludes.txt): nothing to start.");
                return;
            }
        }
        // the app's server can't be had: the stand-in in stubs/ serves it on this machine
        System.out.println("stand-in server: " + StandInServer.startForApp());
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void run() throws Exception {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(LAUNCHER);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(first).setup();
            Activity current = controller.get();
            // follow the chain of started activities, a few seconds of app time each
            for (int hop = 0; hop < 8; hop++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                Intent next = Shadows.shadowOf(current).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                System.out.println("started: " + next.getComponent());
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                current = Robolectric.buildActivity(cls, next).setup().get();
            }
            View root = current.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            Dialog dialog = drawDialog(canvas, root);
            File out = new File("target/screenshots/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screen: " + current.getClass().getName() + " -> " + out.getAbsolutePath());
            print(root, "");
            if (dialog != null) {
                System.out.println("on top: " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "");
            }
        }

        /**
         * A dialog is a window of its own on top of the activity's: draws the showing one over the
         * screen, dimmed behind if it asks so, where its gravity puts it (Robolectric places no
         * window); returns it, or null when none shows.
         */
        static Dialog drawDialog(Canvas canvas, View root) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return null;
            }
            View top = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(attrs.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(attrs.gravity == 0 ? Gravity.CENTER : attrs.gravity, top.getWidth(), top.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), attrs.x, attrs.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            top.draw(canvas);
            canvas.restore();
            return dialog;
        }

        static void print(View view, String indent) {
            String id = "";
            if (view.getId() != View.NO_ID) {
                try {
                    id = " #" + view.getResources().getResourceEntryName(view.getId());
                } catch (android.content.res.Resources.NotFoundException e) {
                    id = " #" + view.getId();
                }
            }
            System.out.println(indent + view.getClass().getSimpleName() + id
                    + (view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : ""));
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
