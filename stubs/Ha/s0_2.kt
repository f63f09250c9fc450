/* Stand-in for a shrunk name of outside code (Ha.s0_2): kotlinx-coroutines' StateFlow. */
package Ha

import kotlinx.coroutines.flow.StateFlow

@OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
interface s0_2 : StateFlow<Any?>
