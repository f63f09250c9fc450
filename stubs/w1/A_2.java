// Stand-in for a shrunk name of outside code (w1.A_2): a Compose focus requester (type only).
package w1;

public interface A_2 {
}
