// Stand-in for a shrunk name of outside code (I.c_2): the Compose runtime's change list (f its applier, e(H0_2) records a forgotten observer; plain).
package I;

public class c_2 {
    public Object f;

    public void e(d1.H0_2 observer) {
    }
}
