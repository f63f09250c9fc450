package plugins

/** A name-to-id table kept across instances, such as the mouse cursor table on MessageBridge. */
open class SharedState : HashMap<String, Int>()

/** The plugin binding a kind 17 MessageBridge keeps in delegate. */
interface PluginBinding
