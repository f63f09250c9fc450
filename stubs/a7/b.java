// Stand-in for a shrunk name of outside code (a7.b): dependency injection's checkNotNullFromProvides.
package a7;

public final class b {
    public static Object i(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
