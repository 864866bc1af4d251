/*
 * Static helpers that forward one platform call each: installing a drawer layout's window-insets
 * listener, or reading a scroll view's clip-to-padding setting.
 */
package androidx.core.widget;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ListViewCompat$$ExternalSyntheticApiModelOutline0 {

    public static void m(
            DrawerLayout view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }

    /**
     * Same name as the method above; the argument type decides which one is called.
     */
    public static boolean m(NestedScrollView view) {
        return view.getClipToPadding();
    }

}
