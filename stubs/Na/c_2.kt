/* Stand-in for a shrunk name of outside code: kotlinx-coroutines' Mutex, handing on to it. */
package Na

import kotlinx.coroutines.sync.Mutex

class c_2 : Mutex by Mutex() {
    suspend fun d() = lock(null)

    fun f(owner: Any?) = unlock(owner)
}
