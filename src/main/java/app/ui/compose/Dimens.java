/*
 * Holds fixed UI constants in static final fields: sizes, spacings, stroke and border widths, a
 * text style, a shape, an elevation level and three long values. The class is abstract and has no
 * instance members, so everything is read statically.
 */
package app.ui.compose;

import text.TextStyle;
import ui.Shape;
import ui.Shapes;

public abstract class Dimens {
    public static final float bigImageSize = 112f;
    public static final float borderWidth = 1f;
    public static final float dividerWidth = 8f;
    public static final TextStyle defaultTextStyle = TextStyle.DEFAULT;
    public static final float maxContentWidth = 280f;
    public static final float largeSpacing = 24f;
    public static final float thinStrokeWidth = 3f;
    public static final float spacing = 8f;
    public static final float strokeWidth = 4f;
    /**
     * This value and the two text sizes are packed text units computed once at class
     * initialization by external helpers, unlike the literal float sizes.
     */
    public static final long letterSpacing = com.facebook.imagepipeline.nativecode.b.t(4294967296L, 0.1f);
    public static final Shape defaultShape = Shapes.DEFAULT_SHAPE;
    public static final int elevationLevel = 5;
    public static final float smallIconSize = 48f;
    public static final long largeTextSize = com.facebook.imagepipeline.nativecode.b.r(20);
    public static final float smallSpacing = 12f;
    public static final long smallTextSize = com.facebook.imagepipeline.nativecode.b.r(14);
}
