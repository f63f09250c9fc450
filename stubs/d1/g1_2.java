/* Stand-in for a shrunk name of outside code: the Compose runtime's dynamic CompositionLocal; the default factory is kept, not run. */
package d1;

public class g1_2 {
    public final ra.a_2 defaultFactory;

    public g1_2(ra.a_2 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
