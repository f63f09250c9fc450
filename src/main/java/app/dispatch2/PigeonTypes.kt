package app.dispatch2

// An error reported over a pigeon channel: a code, a message and details.
class PigeonError(val code: String, message: String?, val details: Any?) : Throwable(message)

// Holds a pigeon API: a PigeonApi for handleChannelReply, a WebStorageApi for the hosts.
class ApiRegistry(val api: Any?)

// Creates the WebStorage singleton for the Dart side.
class WebStorageHost(val holder: ApiRegistry)

// Creates WebStorageCallback instances for the Dart side.
class CallbackHost(val holder: ApiRegistry)

// A native callback object tied to the host that created it.
class WebStorageCallback(val host: CallbackHost)
