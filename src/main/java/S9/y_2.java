/* The app's merged default-value factories of its CompositionLocals: tag 17 yields the selection controller factory, tag 19 the default selection colors. */
package S9;

import kotlin.jvm.functions.Function0;

public final class y_2 implements Function0<Object> {
    public final int tag;

    public y_2(int tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        switch (tag) {
            case 17:
                return app.rendering.DefaultsHolder.factory;
            case 19:
                return app.rendering.SelectionDefaults.defaultTextSelectionColors;
            default:
                return null;
        }
    }
}
