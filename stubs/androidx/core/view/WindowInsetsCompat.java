// Stand-in for androidx.core's WindowInsetsCompat (not served here): wraps the platform insets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(null);

    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }
}
