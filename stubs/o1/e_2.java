// Stand-in for a shrunk name of outside code (o1.e_2): Compose's SaveableStateRegistry (type only).
package o1;

public interface e_2 {
}
