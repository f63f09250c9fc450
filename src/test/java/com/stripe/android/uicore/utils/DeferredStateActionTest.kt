/*
 * Tests DeferredStateAction, whose last constructor argument picks the case. Case 0 combines five
 * state flows, case 1 registers a holder with a saver registry, and case 2 hands five graph parts
 * to a builder.
 */
package com.stripe.android.uicore.utils

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.*
import org.junit.Test

class DeferredStateActionTest {
    /**
     * A read-only StateFlow over a MutableStateFlow holding one Int.
     */
    private class Flow(value: Int) : StateFlow<Any?> by MutableStateFlow(value)

    @Test
    fun combinesFiveFlows() {
        val sum = { a: Any?, b: Any?, c: Any?, d: Any?, e: Any? -> listOf(a, b, c, d, e).sumOf { it as Int } }
        /**
         * The sum 1 + 2 + 3 + 4 + 5 = 15 shows that all five values reach the function.
         */
        assertEquals(15, DeferredStateAction(sum, Flow(1), Flow(2), Flow(3), Flow(4), Flow(5), 0).invoke())
    }

    private class Holder : o1.a_2() {
        var registrations = 0

        override fun a() {
            registrations++
        }
    }

    @Test
    fun holderReRegistersOnlyWhenRegistryOrKeyChanges() {
        val saver = o1.i_2 { _, v -> v }
        val registry = object : o1.e_2 {}
        var unregistered = 0
        val holder = Holder().apply { C = registry; D = "k"; G = V2.h_2 { unregistered++ } }
        val inputs = arrayOf<Any?>(1)
        DeferredStateAction(holder, saver, registry, "k", "v", inputs, 1).invoke()
        // With the same registry and key, nothing is unregistered, but the saver, value and inputs
        // are still stored.
        assertEquals(listOf(0, saver, "v", inputs), listOf(unregistered, holder.B, holder.E, holder.F))

        DeferredStateAction(holder, saver, registry, "k2", "v", inputs, 1).invoke()
        // A new key unregisters the old entry, calls a once, and stores k2 with G cleared.
        assertEquals(listOf(1, 1, null, "k2"), listOf(unregistered, holder.registrations, holder.G, holder.D))

        DeferredStateAction(holder, saver, object : o1.e_2 {}, "k3", "w", inputs, 1).invoke()
        assertEquals(1, holder.registrations)
    }

    @Test
    fun otherKindsBuildThroughTheGraphBuilder() {
        val got = mutableListOf<Any?>()
        val builder = object : y.M_2() {
            override fun a(graph: y.L_2, nodes: ArrayList<*>, byKey: LinkedHashMap<*, *>, edges: List<*>, out: ArrayList<*>): Any? {
                got.addAll(listOf(graph, nodes, byKey, edges, out))
                return "built"
            }
        }
        val values = listOf(y.L_2(), arrayListOf(1), linkedMapOf(2 to 3), listOf(4), arrayListOf(5))
        assertEquals("built", DeferredStateAction(builder, values[0], values[1], values[2], values[3], values[4], 2).invoke())
        // The builder receives the five values in constructor order, and its result is returned.
        assertEquals(values, got)
    }
}
