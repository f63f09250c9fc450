/*
 * Keeps registered listeners in a plain list; entries may be null.
 */
package app.camera.registry

class ListenerRegistry {
    @JvmField
    val listeners = ArrayList<Any?>()
}
