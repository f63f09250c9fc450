// Stand-in for a shrunk name of outside code (o1.i_2): Compose's Saver.save.
package o1;

public interface i_2 {
    Object s(a_2 holder, Object value);
}
