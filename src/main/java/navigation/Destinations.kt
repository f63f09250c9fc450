/* Navigation destinations, the back stack, and the options and navigator used to navigate. */
package navigation

import android.os.Bundle

open class Destination(val id: Int) {
    var parent: DestinationGraph? = null
    val defaultArgs = Bundle()

    // The default arguments with [args] put over them.
    fun addInDefaultArgs(args: Bundle?): Bundle = Bundle(defaultArgs).apply { if (args != null) putAll(args) }

    companion object {
        // The destination, then its parents up to the root.
        fun hierarchy(destination: Destination): Sequence<Destination> = generateSequence(destination) { it.parent }
    }
}

class DestinationGraph(id: Int, var startId: Int) : Destination(id) {
    val nodes = mutableListOf<Destination>()

    fun addDestination(destination: Destination) {
        destination.parent = this
        nodes.add(destination)
    }

    fun startDestination(): Destination? = nodes.firstOrNull { it.id == startId }

    companion object {
        const val defaultId = 0
    }
}

class BackStack(var root: DestinationGraph?) {
    val entries = mutableListOf<BackStackEntry>()

    fun rootDestination(): DestinationGraph? = root

    fun currentDestination(): Destination? = entries.lastOrNull()?.destination
}

class NavigationHost(val backStack: BackStack)

interface NavigationOptions

class OptionsBuilder {
    class Animations {
        var enterAnim = -1
        var exitAnim = -1
    }

    val animations = Animations()
    var targetId = -1
    var inclusive = false
    var saveState = false
}

class ArgumentHolder(private val args: Bundle?) {
    fun arguments(): Bundle? = args
}

class BackStackEntry(val destination: Destination?, args: Bundle?) {
    val argumentHolder = ArgumentHolder(args)
}

class NavigatorState {
    fun createEntry(destination: Destination, args: Bundle?) = BackStackEntry(destination, args)
}

// Navigates to a destination; returns the destination to add to the back stack, or null for none.
open class DestinationNavigator {
    val state = NavigatorState()

    open fun navigate(destination: Destination, args: Bundle?, options: NavigationOptions?, extras: Any?): Destination? =
        destination
}
