package app.binder

import android.os.IBinder
import android.os.Parcel

/** A client-side proxy for a binder service; each call is one-way and recycles its parcel. */
open class BinderProxyBase(private val remote: IBinder, @JvmField val descriptor: String) {
    fun transact(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}

class UnexpectedValueException : RuntimeException()
