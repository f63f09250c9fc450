/* Stand-in for a shrunk name of outside code: the Compose runtime's slot-removal helper (plain; no slot table). */
package d1;

public final class t_2 {
    private t_2() {
    }

    public static void B(Q0_2 slots, int index, Object value) {
    }
}
