/* Stand-in for a shrunk name of outside code: a Compose runtime remembered value that is told when it leaves (plain). */
package d1;

public class v0_2 {
    /** Called when the value is removed from the composition. */
    public void d() {
    }
}
