/*
 * Checks ScaleKey equality and hashing: NaN scales with equal bounds are equal and hash alike, 0f
 * and -0f differ, differing bounds differ, and a key is not equal to a bare Bounds.
 */
package app.dispatch.internal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ScaleKeyTest {
    private val bounds = Bounds(0f, 0f, 1f, 1f)

    @Test
    fun equalityFollowsFloatEqualsAndBounds() {
        val nan = ScaleKey(Float.NaN, bounds)
        assertEquals(nan, ScaleKey(Float.NaN, bounds.copy()))
        assertEquals(nan.hashCode(), ScaleKey(Float.NaN, bounds.copy()).hashCode())
        assertNotEquals(ScaleKey(0f, bounds), ScaleKey(-0f, bounds))
        assertNotEquals(ScaleKey(1f, bounds), ScaleKey(1f, bounds.copy(right = 2f)))
        assertNotEquals(ScaleKey(1f, bounds), bounds)
    }
}
