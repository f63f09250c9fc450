// Stand-in for a shrunk name of outside code (M4.C_2): Navigation's NavOptionsBuilder (type only).
package M4;

public interface C_2 {
}
