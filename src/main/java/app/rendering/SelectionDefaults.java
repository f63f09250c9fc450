/*
 * Holds the default selection colors and a provider, both built once at class load. The background
 * color is derived from the handle color and 0.4 through y1.r_2.b, so the two colors always share
 * a base.
 */
package app.rendering;

public abstract class SelectionDefaults {

    public static final d1.D_2 localTextSelectionColors;

    public static final SelectionColors defaultTextSelectionColors;

    static {
        localTextSelectionColors = new d1.D_2(new S9.y_2(19));
        long color = y1.z_2.d(0xFF4286F4L);
        float alpha = 0.4F;
        defaultTextSelectionColors = new SelectionColors(color, y1.r_2.b(color, alpha, 14));
    }

}
