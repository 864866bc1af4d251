/*
 * Stand-in for androidx.core.content.ContextCompat (androidx is served by no registry reached
 * here): the one member that the app calls, handed on to the framework.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
