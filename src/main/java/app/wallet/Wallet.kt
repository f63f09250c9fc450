package app.wallet

import android.os.Parcel
import android.os.Parcelable

/** A wallet request as the wallet service reads it: its JSON text. */
open class WalletRequest(private val json: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }
}

/** A payment-data request. */
class PaymentRequest(json: String) : WalletRequest(json)

/** An is-ready-to-pay request. */
class PayReadinessRequest(json: String) : WalletRequest(json)
