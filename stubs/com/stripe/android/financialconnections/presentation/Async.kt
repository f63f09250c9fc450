/* Stand-in for Stripe's Async (not served here): the state of a loading value. */
package com.stripe.android.financialconnections.presentation

sealed class Async {
    object Uninitialized : Async()

    object Loading : Async()

    data class Success(val value: Any?) : Async()

    data class Fail(val error: Throwable) : Async()
}
