// Stand-in for a shrunk name of outside code (w1.m_2): a Compose focus manager (type only).
package w1;

public interface m_2 {
}
