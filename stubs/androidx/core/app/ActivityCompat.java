/*
 * Stand-in for androidx.core.app.ActivityCompat (androidx is served by no registry reached
 * here): the one member that the app calls, handed on to the framework.
 */
package androidx.core.app;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike androidx, there is no fallback below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
