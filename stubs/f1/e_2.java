// Stand-in for a shrunk name of outside code (f1.e_2): the Compose runtime's applier that releases a recompose scope (plain).
package f1;

public class e_2 {
    public void b(d1.i_2 scope) {
    }
}
