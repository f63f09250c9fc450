// Stand-in for a shrunk name of outside code (v9.g_2): dependency injection's Provider.
package v9;

public interface g_2 {
    Object get();
}
