/* One step of a destination chain: a graph leads to its start destination, anything else ends it. */
package steps

import navigation.DestinationGraph

class ChainStep(kind: Int) : (Any?) -> Any? {
    override fun invoke(destination: Any?): Any? = (destination as? DestinationGraph)?.startDestination()
}
