/* Stand-in for a shrunk name of outside code: Compose's Density; o0 is roundToPx. */
package q2;

public class c_2 {
    public final float density;

    public c_2(float density) {
        this.density = density;
    }

    public int o0(float dp) {
        return Math.round(dp * density);
    }
}
