// Stand-in for a shrunk name of outside code (M4.i_2): Navigation's NavArgumentBuilder (type only).
package M4;

public interface i_2 {
}
