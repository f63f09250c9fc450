// Stand-in for a shrunk name of outside code (o1.a_2): the Compose holder behind rememberSaveable (saver B, registry C, key D, value E, inputs F, registry entry G).
package o1;

public class a_2 {
    public i_2 B;
    public e_2 C;
    public String D;
    public Object E;
    public Object[] F;
    public Object G;

    /** Registers the holder with its registry again (plain: no registry to keep). */
    public void a() {
    }
}
