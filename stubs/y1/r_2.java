/* Stand-in for a shrunk name of outside code: Compose's Color helpers for sRGB colours packed as (argb << 32). */
package y1;

public final class r_2 {
    public static final int n = 0;

    private r_2() {
    }

    /** equals */
    public static boolean c(long a, long b) {
        return a == b;
    }

    /** toString */
    public static String i(long color) {
        int argb = (int) (color >>> 32);
        return "Color(" + (((argb >> 16) & 0xff) / 255f) + ", " + (((argb >> 8) & 0xff) / 255f) + ", "
                + ((argb & 0xff) / 255f) + ", " + ((argb >>> 24) / 255f) + ", sRGB IEC61966-2.1)";
    }

    /** copy(alpha = alpha); bit 0 of mask keeps the colour's own alpha. */
    public static long b(long color, float alpha, int mask) {
        if ((mask & 1) != 0) {
            return color;
        }
        int argb = (int) (color >>> 32);
        int a = Math.round(alpha * 255f);
        return ((long) ((a << 24) | (argb & 0xffffff)) & 0xffffffffL) << 32;
    }
}
