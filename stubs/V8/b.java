/* Stand-in for a shrunk name of outside code: API-level helpers for text classification (D is a no-op check). */
package V8;

import android.view.textclassifier.TextClassificationContext;

public final class b {
    private b() {
    }

    public static void D() {
    }

    public static TextClassificationContext.Builder k(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
