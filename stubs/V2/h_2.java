// Stand-in for a shrunk name of outside code (V2.h_2): a registry entry's unregister.
package V2;

public interface h_2 {
    void M();
}
