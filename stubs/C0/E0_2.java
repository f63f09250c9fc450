/* Stand-in for a shrunk name of outside code: Compose's magnifier support check. */
package C0;

public final class E0_2 {
    private E0_2() {
    }

    public static boolean a() {
        return android.os.Build.VERSION.SDK_INT >= 28;
    }
}
