/*
 * Builds, once at class load, a default provider from an S9.y_2 made with argument 17, and a
 * branch-0 ComposableSingletonsFactory that creates SelectionControllers.
 */
package app.rendering;

public abstract class DefaultsHolder {
    public static final ComposableSingletonsFactory factory;

    public static final d1.g1_2 defaultProvider;

    static {
        defaultProvider = new d1.g1_2(new S9.y_2(17));
        factory = new ComposableSingletonsFactory(0);
    }

}
