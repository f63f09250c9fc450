/*
 * Stand-in for Flutter's text-input plugin (engine side, not served here): the fields the app's
 * text-input channel reads and sets, under their shrunk names. Fields stay platform-typed for Kotlin.
 */
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import java.util.ArrayList;
import java.util.List;

public class TextInputPlugin {
    /** Where input goes: type 1 none, 2 framework client, 3 virtual-display view, 4 platform view. */
    public static class InputTarget {
        public final int type;
        public final int id;

        public InputTarget(int type, int id) {
            this.type = type;
            this.id = id;
        }
    }

    public static class InputKind {
        public final int kind;

        public InputKind(int kind) {
            this.kind = kind;
        }
    }

    public static class AutofillInfo {
        public final Object uniqueId;

        public AutofillInfo(Object uniqueId) {
            this.uniqueId = uniqueId;
        }
    }

    public static class Configuration {
        public final InputKind inputType;
        public final AutofillInfo autofill;

        public Configuration(InputKind inputType, AutofillInfo autofill) {
            this.inputType = inputType;
            this.autofill = autofill;
        }
    }

    /** The editable; e(plugin) drops the plugin's listener. */
    public static class EditableHolder {
        public final List<Object> listeners = new ArrayList<>();

        public void e(TextInputPlugin listener) {
            listeners.remove(listener);
        }
    }

    public View a;
    public InputMethodManager b;
    public AutofillManager c;
    public InputTarget e = new InputTarget(1, 0);
    public Configuration f;
    public Object g;
    public EditableHolder h = new EditableHolder();
    public boolean i;
    public Object j;
    public Rect m;

    public TextInputPlugin(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            c = view.getContext().getSystemService(AutofillManager.class);
        }
    }

    /** Tells autofill the client's view was left. */
    public void d() {
        if (Build.VERSION.SDK_INT >= 26 && c != null && g != null) {
            c.notifyViewExited(a, ((AutofillInfo) g).uniqueId.hashCode());
        }
    }

    /** Keeps the configuration's autofill state; null (or no autofill) clears it. */
    public void e(Configuration configuration) {
        g = configuration == null ? null : configuration.autofill;
    }
}
