/* Stand-in for a shrunk name of outside code: Compose's Modifier companion (the empty modifier). */
package r1;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }
}
