/*
 * Runs as a plain Java program that acts as a launcher under Robolectric. main hands the single
 * test to JUnit, and the test finds the activity that answers MAIN/LAUNCHER for this package and
 * drives it through its start-up. It then prints each visible non-empty text of its view tree and
 * saves the drawn window as a PNG. The exit code is 0 only when the test passed, so a script can
 * tell a failed start from a clean one.
 */
package com.beldavex.quran;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does a launcher's part under Robolectric. It opens the manifest's MAIN/LAUNCHER
 * activity, prints the texts of its screen and writes a picture of its window to
 * target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    public static void main(String[] args) {
        // JUnitCore honours the class's RunWith runner, so Robolectric builds the Android
        // environment even though no test task started it.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exits with 1 on any failure, after each failure's stack trace has gone to standard
        // error.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws when no activity answers MAIN/LAUNCHER in this package, which fails the
        // test.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0);
        // With the component set, the intent the activity receives carries the action, the
        // category and the class, as a launcher's would.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // setup() runs the activity through create, start, resume and visible, so the decor view
        // has a size; createBitmap would throw on a zero width or height.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();

        View window = activity.getWindow().getDecorView();
        print(window);
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first. A text is printed only when the view and its ancestors are shown
     * and the text is non-empty, and buttons count too because they are TextViews.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
