/*
 * Mutable box for one optional Float; null means no value has been set.
 */
package app.rendering;

public final class FloatHolder {
    public Float alpha;
}
