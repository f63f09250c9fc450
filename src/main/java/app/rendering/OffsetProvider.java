/*
 * Supplies one packed long offset on demand, taking no arguments.
 */
package app.rendering;

public interface OffsetProvider {
    long getOffset();
}
