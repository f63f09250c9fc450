/*
 * Contract for turning a selection input and an anchor into a packed long offset.
 */
package app.rendering;

public interface OffsetCalculator {
    long computeOffset(SelectionInput input, int anchor);
}
