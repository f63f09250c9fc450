// Stand-in for a shrunk name of outside code (J0.v_2): Compose layout's PaddingValues (type only).
package J0;

public interface v_2 {
}
