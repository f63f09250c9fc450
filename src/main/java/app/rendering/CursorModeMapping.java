/*
 * Builds a table, sized to the handle enum's constant count, that a switch can index by ordinal to
 * get branch numbers 1 to 3.
 */
package app.rendering;

public abstract class CursorModeMapping {
    // Maps the handle enum's constants to switch branch numbers
    public static final int[] handleSwitchMap;

    static {
        // Slots that are never assigned stay 0.
        int[] mapping = new int[O0.O_2.values().length];
        // Each assignment is guarded so a NoSuchFieldError is swallowed and class loading still
        // succeeds.
        try {
            O0.O_2 handle = O0.O_2.Cursor;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            O0.O_2 handle = O0.O_2.Cursor;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            O0.O_2 handle = O0.O_2.Cursor;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        handleSwitchMap = mapping;
    }
}
