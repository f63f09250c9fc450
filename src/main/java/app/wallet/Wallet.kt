package app.wallet

import android.os.Parcel
import android.os.Parcelable

/** A payment-data request as the wallet service reads it: its JSON text. */
class PaymentRequest(@JvmField val json: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }
}

/** An is-ready-to-pay request: its JSON text. */
class PayReadinessRequest(@JvmField val json: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json)
    }
}

object WalletStatus {
    // The internal-error status code.
    const val code = 8
}
