/*
 * Checks the case-numbered ViewModelHelper and PaymentLayoutLambda: which cases build a magnifier,
 * which forward their arguments as a tagged list, and when the shared callback runs. The callback
 * counts its runs in runs and returns offset.
 */
package app.rendering

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelHelperTest {
    private val density = q2.c_2(1f)
    private val size = d1.b0(null)
    private val offset = x1.b()
    private var runs = 0
    /**
     * Returns the same offset each time, so sourceCenter can be compared by identity.
     */
    private val callback: () -> Any? = { runs++; offset }

    @Test
    fun magnifierOnNewApiWritesRoundedSize() {
        val magnifier = ViewModelHelper(density, size, 0).invoke(callback) as C0.A0_2
        assertSame(C0.T0_2.c, magnifier.platformMagnifierFactory)
        assertSame(offset, magnifier.sourceCenter.invoke("ignored"))
        // The new size is 120.4 by 48.6, packed as float bits.
        magnifier.onSizeChanged.invoke(q2.h_2((120.4f.toRawBits().toLong() shl 32) or 48.6f.toRawBits().toLong()))
        // Each side is rounded to the nearest whole number, 120 and 49, before it is written to
        // the size state.
        assertEquals(q2.l_2((120L shl 32) or 49L), size.value)
    }

    @Test
    fun laterCasesForwardToScreens() {
        val intSize = q2.l_2(5)
        assertEquals(listOf("ButtonKt.e", density, size, intSize), ViewModelHelper(density, size, 3).invoke(intSize))
        // Case 2 fails with ClassCastException when given a string.
        assertThrows(ClassCastException::class.java) { ViewModelHelper(density, size, 2).invoke("x") }
    }

    @Test
    fun paymentLayoutRunsOrForwardsCallback() {
        // Case 1 runs the callback exactly once and returns Unit.
        assertSame(Unit, PaymentLayoutLambda(callback, 1).invoke(null))
        assertEquals(1, runs)
        val error = IllegalStateException()
        // Case 2 forwards the callback and the error as a tagged list and does not run the
        // callback.
        assertEquals(listOf("QrCodeWebViewKt.a", callback, error), PaymentLayoutLambda(callback, 2).invoke(error))
    }
}
