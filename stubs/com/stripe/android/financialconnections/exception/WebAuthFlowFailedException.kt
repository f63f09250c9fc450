/* Stand-in for Stripe's WebAuthFlowFailedException (not served here): a failed web sign-in flow. */
package com.stripe.android.financialconnections.exception

class WebAuthFlowFailedException(message: String?) : Exception(message)
