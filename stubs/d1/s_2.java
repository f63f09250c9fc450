/* Stand-in for a shrunk name of outside code: the Compose runtime's composer (plain; no renderer). */
package d1;

public class s_2 implements n_2 {
    /** shouldExecute: runs the body when the parameters changed. */
    public boolean O(int flags, boolean parametersChanged) {
        return parametersChanged;
    }

    /** skipToGroupEnd */
    public void R() {
    }

    /** changed: with no slot table every value counts as new. */
    public boolean f(Object value) {
        return true;
    }
}
