/* Owners of a coroutine scope that is cancelled when they end. */
package app.scope

import kotlinx.coroutines.CoroutineScope

class ScopedController(@JvmField val scope: CoroutineScope)

class ScopedSession(@JvmField val scope: CoroutineScope)
