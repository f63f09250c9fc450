package app.remote

/** Takes a service client and the completion that receives its outcome. */
interface Listener {
    fun accept(client: Any?, completion: Any?)
}
