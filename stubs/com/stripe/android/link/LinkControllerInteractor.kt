/*
 * Stand-in for Stripe's LinkControllerInteractor (not served here). State is immutable; the updates
 * c, j and b return a copy built from their input, naming themselves in lastUpdate. The mappers p
 * and g are plain: they return a record of their name and argument.
 */
package com.stripe.android.link

import android.content.Context
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.paymentsheet.model.PaymentSelection

class LinkControllerInteractor {
    data class State(val account: LinkController.LinkAccount? = null, val lastUpdate: String? = null)

    companion object {
        @JvmStatic fun c(state: State) = state.copy(lastUpdate = "c")

        @JvmStatic fun j(state: State) = state.copy(lastUpdate = "j")

        @JvmStatic fun b(context: Context?, iconLoader: PaymentSelection.IconLoader?, account: LinkController.LinkAccount?, state: State) =
            state.copy(account = account, lastUpdate = "b")

        @JvmStatic fun p(update: LinkAccountUpdate.Value?): Any = listOf("LinkControllerInteractor.p", update)

        @JvmStatic fun g(account: LinkAccount?): Any = listOf("LinkControllerInteractor.g", account)
    }
}
