package app.wallet.client

import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import app.binder.BinderProxyBase
import app.tasks.TaskCompletion

/** The wallet service's binder interface. */
class WalletServiceProxy(remote: IBinder) : BinderProxyBase(remote, "com.google.android.gms.wallet.internal.IOwService")

/** The binder the service answers on; kind 2 for payment data, 0 for readiness. */
class WalletCallback(kind: Int, @JvmField val completion: TaskCompletion) : Binder()

class WalletClient(private val context: Context, private val environment: Int, private val service: WalletServiceProxy) {
    /** The extras every call sends: the calling package and the wallet environment. */
    fun buildExtras(): Bundle = Bundle().apply {
        putString("androidPackageName", context.packageName)
        putInt("com.google.android.gms.wallet.EXTRA_ENVIRONMENT", environment)
    }

    fun getService(): BinderProxyBase = service
}
