/*
 * Starts the app under Robolectric from the launcher intent its package manager reports for the
 * package, then follows the splash to the screen it opens. It waits until that screen's progress
 * bar is absent or hidden. It then prints the screen's class name and, walking the decor view's
 * tree depth first, each shown TextView with non-empty text. Finally it draws the decor view into
 * a bitmap and saves it as a PNG.
 */
package com.torvotor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * README's start: the manifest's launcher activity under Robolectric, with the API stand-in
 * running. Prints the screen the splash opens and its visible texts, and saves target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.torvotor");
        // The class comes from the manifest's launcher component, not a fixed class; asSubclass
        // throws ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        idle(3000);
        Activity screen = follow(splash);
        // isShown() is false when the bar or any ancestor is not visible.
        waitFor(() -> screen.findViewById(R.id.progressBar) == null || !screen.findViewById(R.id.progressBar).isShown());
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // createBitmap throws IllegalArgumentException if the decor view was never laid out and
        // its width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // Views inside hidden parents fail isShown(), so their text is not printed even though the
        // walk still descends into them.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
