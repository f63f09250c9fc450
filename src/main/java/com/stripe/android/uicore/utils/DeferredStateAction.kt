/*
 * Runs one of three unrelated actions on six captured untyped values, chosen by kind, and casts
 * each value to the type that action needs. Kind 0 combines the values through combineStateFlows.
 * Kind 1 copies the values into an o1.a_2 holder. Any other kind forwards them to M_2.a.
 */
package com.stripe.android.uicore.utils

import kotlinx.coroutines.flow.StateFlow
import o1.e_2
import o1.i_2
import y.L_2
import y.M_2

// Runs one of several merged function bodies, chosen by [kind], on the captured values.
public class DeferredStateAction(
  public val first: Any?,
  public val second: Any?,
  public val third: Any?,
  public val fourth: Any?,
  public val fifth: Any?,
  public val sixth: Any?,
  public val kind: Int,
) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    0 ->
      combineStateFlows(
        first as (Any?, Any?, Any?, Any?, Any?) -> Any?,
        second as StateFlow<Any?>,
        third as StateFlow<Any?>,
        fourth as StateFlow<Any?>,
        fifth as StateFlow<Any?>,
        sixth as StateFlow<Any?>,
      )
    1 -> {
      val holder = first as o1.a_2
      val saver = second as i_2
      val registry = third as e_2
      val key = fourth as String
      val inputs = sixth as Array<Any?>
      // The registered entry must be replaced when the registry or the key changes.
      var entryIsOutdated = false
      // This compares identity, so a different registry instance counts as a change even if it is
      // equal to the stored one.
      if (holder.C !== registry) {
        holder.C = registry
        entryIsOutdated = true
      }
      if (holder.D != key) {
        holder.D = key
        entryIsOutdated = true
      }
      holder.B = saver
      holder.E = fifth
      holder.F = inputs
      val entry = holder.G
      // An existing entry is only released when the registry or key changed, after the new values
      // are stored. With no entry, nothing is released and holder.a() is not called.
      if (entry != null && entryIsOutdated) {
        (entry as V2.h_2).M()
        holder.G = null
        holder.a()
      }
      Unit
    }
    else -> (first as M_2).a(
      second as L_2,
      third as ArrayList<*>,
      fourth as LinkedHashMap<*, *>,
      fifth as List<*>,
      sixth as ArrayList<*>,
    )
  }
}
