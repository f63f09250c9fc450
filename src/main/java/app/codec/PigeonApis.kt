package app.codec

import app.pigeon.PigeonApi

// The pigeon API of X509Certificate instances.
class X509Api(val api: PigeonApi)

// Keeps the native instances the Dart side created, under their Dart ids.
open class WebStorageApi {
    val instances = HashMap<Long, Any>()

    open fun configure(id: Long, instance: Any) {
        instances[id] = instance
    }
}
