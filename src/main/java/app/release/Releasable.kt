/*
 * Gives objects a single release() call that their users make to let them go.
 */
package app.release

interface Releasable {
    fun release()
}
