/* Stand-in for Stripe's uicore StateFlow helpers (shrunk names): the current value of flows combined by a transform. */
package com.stripe.android.uicore.utils

import kotlinx.coroutines.flow.StateFlow

// The value of three flows combined by [transform], read now.
fun g(transform: (Any?, Any?, Any?) -> Any?, first: StateFlow<Any?>, second: StateFlow<Any?>, third: StateFlow<Any?>): Any? =
    transform(first.value, second.value, third.value)

// The value of five flows combined by [transform], read now.
fun combineStateFlows(transform: (Any?, Any?, Any?, Any?, Any?) -> Any?, f1: StateFlow<Any?>, f2: StateFlow<Any?>, f3: StateFlow<Any?>, f4: StateFlow<Any?>, f5: StateFlow<Any?>): Any? =
    transform.invoke(f1.value, f2.value, f3.value, f4.value, f5.value)
