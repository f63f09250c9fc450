/*
 * Bundles about thirty small one-argument callbacks into one function type. The kind passed at
 * construction picks the branch, and the two captured slots plus the invocation input are cast to
 * that branch's types. Several branches register something and return a DisposeAction built from
 * the same pair with its own tag, for the caller to keep. Others handle drawing, placement,
 * gesture deltas, navigation options or style resolution, using the input as the drawing,
 * placement, delta or options receiver. The secondary constructor maps the style case onto kind
 * 29, which lands in the final branch.
 */
package app.dispatch.internal

import android.view.View
import composition.ValueHolder
import core.ContentDrawer
import dispatch.HandlerDispatcher
import drawing.ShapeDrawing
import geometry.OffsetOps
import gestures.Axis
import gestures.DeferredUpdate
import gestures.DragDelta
import gestures.DragDispatcher
import gestures.DragNode
import gestures.DragNodeState
import gestures.FlingAccumulator
import gestures.ScrollableNode
import interactions.ExitEvent
import interactions.InteractionSink
import interactions.InteractionSinkImpl
import interactions.ReleaseEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import layout.OffsetLambdaNode
import layout.OffsetNode
import layout.PaddingOffsetNode
import layout.ViewAttacher
import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationGraph
import navigation.DestinationNavigator
import navigation.NavigationHost
import navigation.NavigationOptions
import navigation.OptionsBuilder
import placement.PlaceableItem
import placement.PlacementContext
import registry.NodeRegistry
import runtime.FrameAwaiters
import runtime.JobTracker
import runtime.PendingRunnable
import saving.RestoredState
import saving.StateRegistry
import scrolling.ScrollHandle
import scrolling.ScrollTarget
import sessions.KeyedStateHolder
import sessions.SessionNode
import sessions.SessionRequest
import shapes.FillBrush
import shapes.OutlineShape
import shapes.ShapeHolder
import steps.ChainStep
import styles.Style
import styles.StyleSource
import styling.InlineContentLayout
import styling.LayoutHelpers
import styling.SelectionHighlight
import styling.StyleOwner
import styling.StyleTarget
import styling.StyledState
import tracking.Tracker
import values.FieldValue

// A Function1 whose body is picked by [kind]; each branch reads its own captured values.
class ActionHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * The owner is not stored. Only source and state are captured, and kind 29 routes to the
     * style-resolving branch.
     */
    constructor(owner: StyleOwner, source: StyleSource, state: StyledState) : this(29, source, state)

    /**
     * Branches that ignore input can be invoked with anything, including null. Branches that cast
     * input need the exact receiver type.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val registration = first as RangeRegistration
            val range = second as RangeState
            // Adds the range before raising the active flag, so an observer reacting to the flag
            // already sees the new range.
            registration.ranges.add(range)
            registration.active.value = true
            DisposeAction(0, registration, range)
        }
        1 -> {
            val scope = first as CoroutineScope
            val tracker = second as NodeTracker
            // Launches a TrackerJob for the tracker on the scope, started UNDISPATCHED.
            // The returned EmptyDisposal carries nothing to undo.
            scope.launch(start = CoroutineStart.UNDISPATCHED, block = TrackerJob(tracker, null))
            EmptyDisposal()
        }
        2 -> {
            val parent = first as NodeTracker
            val child = second as NodeTracker
            // The child is added now, and the returned action captures the same parent and child
            // pair.
            parent.children.add(child)
            DisposeAction(1, parent, child)
        }
        3 -> {
            val tracker = first as NodeTracker
            val node = second as TrackedNode
            // Nothing is registered here; only the disposal action is built.
            DisposeAction(2, tracker, node)
        }
        4 -> {
            val tracker = first as NodeTracker
            val listener = second as TrackerListener
            tracker.listeners.add(listener)
            DisposeAction(3, tracker, listener)
        }
        5 -> {
            val sink = first as InteractionSink
            val event = second as ReleaseEvent
            (sink as InteractionSinkImpl).emit(event)
            Unit
        }
        6 -> {
            val outline = first as OutlineShape
            val brush = second as FillBrush
            val context = input as ContentDrawer
            // Content is drawn first so the shape lands on top of it.
            context.drawContent()
            ShapeDrawing.drawShape(context, outline, brush, 0.0f, null, 60)
            Unit
        }
        7 -> {
            val holder = first as ShapeHolder
            val brush = second as FillBrush
            val context = input as ContentDrawer
            context.drawContent()
            // Reads holder.shape at draw time, so a shape swapped into the holder shows on the
            // next draw without rebuilding this callback.
            ShapeDrawing.drawShape(context, holder.shape, brush, 0.0f, null, 60)
            Unit
        }
        8 -> {
            val sink = first as InteractionSink
            val event = second as ExitEvent
            (sink as InteractionSinkImpl).emit(event)
            Unit
        }
        9 -> {
            val waiters = first as List<CompletableDeferred<Any?>>
            val state = second as FrameAwaiters
            // A null input means success. Every captured waiter gets either the same error or
            // Unit, never a mix.
            val error = input as Throwable?
            if (error != null) {
                for (waiter in waiters) {
                    waiter.completeExceptionally(error)
                }
            } else {
                for (waiter in waiters) {
                    waiter.complete(Unit)
                }
            }
            // The waiters are completed outside the lock and removed from the shared pending list
            // inside it, so the list is only changed under state.lock.
            synchronized(state.lock) {
                state.pending.removeAll(waiters)
            }
            Unit
        }
        10 -> {
            val state = first as JobTracker
            val job = second as Job
            // Removal happens under stateLock, the same lock that guards activeJobs elsewhere.
            // Removing a job that is not present does nothing.
            synchronized(state.stateLock) {
                state.activeJobs.remove(job)
            }
            Unit
        }
        11 -> {
            val tracker = first as Tracker
            val node = second as DragNode
            (tracker.target as NodeRegistry).unregister(node)
            Unit
        }
        12 -> {
            val handle = first as ScrollHandle
            val node = second as ScrollableNode
            val delta = (input as DragDelta).packedValue
            // A reversed node flips the sign of both components. For example, a delta of (3, -5)
            // becomes (-3, 5).
            val scaled = if (node.reverseDirection) {
                OffsetOps.times(delta, -1.0f)
            } else {
                OffsetOps.times(delta, 1.0f)
            }
            val axis = node.axis
            // The packed offset holds x in the high 32 bits and y in the low 32 bits. A vertical
            // axis takes y, any other axis takes x, so the reversed example above yields 5f when
            // vertical and -3f otherwise.
            val amount = Float.fromBits(
                (if (axis == Axis.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt(),
            )
            val controller = handle.controller
            // The controller consumes the raw amount first, and the result of that is what gets
            // applied to the scroll target.
            ScrollTarget.apply(controller.scrollable as ScrollTarget, controller.consume(amount))
            Unit
        }
        13 -> {
            val dispatcher = first as DragDispatcher
            val nodeState = second as DragNodeState
            val dragDelta = input as DragDelta
            // The sign comes from the delta's own reverse flag, not from the node state.
            val sign = if (dragDelta.reverse) -1.0f else 1.0f
            val packed = dragDelta.packedValue
            dispatcher.dispatch(
                1,
                OffsetOps.times(
                    if (nodeState.axis == Axis.Horizontal) {
                        // The axis decides which copy of the packed delta is dispatched, and that
                        // copy is then scaled by the sign.
                        OffsetOps.copy(packed, 0.0f, 0.0f, 1)
                    } else {
                        OffsetOps.copy(packed, 0.0f, 0.0f, 2)
                    },
                    sign,
                ),
            )
            Unit
        }
        14 -> {
            val accumulator = first as FlingAccumulator
            val lambda = second as (Any?) -> Any?
            val pending = accumulator.pendingDelta
            // The pending delta is cleared before the lambda runs, so anything added during the
            // call is kept for the next flush and this amount is never passed twice.
            accumulator.pendingDelta = 0.0f
            lambda.invoke(pending)
            Unit
        }
        15 -> {
            val dispatcher = first as HandlerDispatcher
            val runnable = second as PendingRunnable
            // Removes only this runnable's pending posts from the dispatcher's handler. If none
            // are queued, nothing happens.
            dispatcher.handler.removeCallbacks(runnable)
            Unit
        }
        16 -> {
            val node = first as OffsetNode
            val placeable = second as PlaceableItem
            val context = input as PlacementContext
            // An RTL-aware node uses placeRelative, so its x offset is mirrored in right-to-left
            // layouts. Otherwise the offset is applied as given, at z-index 0.
            if (node.rtlAware) {
                PlacementContext.placeRelative(context, placeable, context.toPx(node.x), context.toPx(node.y))
            } else {
                context.place(placeable, context.toPx(node.x), context.toPx(node.y), 0.0f)
            }
            Unit
        }
        17 -> {
            val node = first as OffsetLambdaNode
            val placeable = second as PlaceableItem
            val context = input as PlacementContext
            // The offset lambda runs on every placement, so the offset can change without a new
            // measure.
            val packedValue = node.offset.invoke(context).packedValue
            if (node.rtlAware) {
                PlacementContext.placeRelativeLayered(
                    context,
                    placeable,
                    (packedValue shr 32).toInt(),
                    (packedValue and 0xffffffffL).toInt(),
                )
            } else {
                PlacementContext.placeLayered(
                    context,
                    placeable,
                    (packedValue shr 32).toInt(),
                    (packedValue and 0xffffffffL).toInt(),
                    null,
                    12,
                )
            }
            Unit
        }
        18 -> {
            val node = first as PaddingOffsetNode
            val placeable = second as PlaceableItem
            val context = input as PlacementContext
            if (node.rtlAware) {
                // Same rule as the plain offset node: the RTL-aware flag chooses the mirrored
                // placement, otherwise it is unmirrored at z-index 0.
                PlacementContext.placeRelative(context, placeable, context.toPx(node.x), context.toPx(node.y))
            } else {
                context.place(placeable, context.toPx(node.x), context.toPx(node.y), 0.0f)
            }
            Unit
        }
        19 -> {
            val attacher = first as ViewAttacher
            val root = second as View
            // The view is attached immediately, and the returned action captures the same attacher
            // and root.
            attacher.attach(root)
            DisposeAction(4, attacher, root)
        }
        20 -> {
            val node = first as SessionNode
            val request = second as SessionRequest
            val session = node.activeSession
            // Releases any running session and clears the field, then completes and clears the
            // request's completion. A second call therefore finds both fields null and only
            // returns Unit.
            if (session != null) {
                session.release()
            }
            node.activeSession = null
            val completion = request.completion
            if (completion != null) {
                completion.complete(Unit)
            }
            request.completion = null
            Unit
        }
        21 -> {
            val holder = first as KeyedStateHolder
            val token = second
            // Any object can serve as the token. It is tracked in activeKeys, and the same token
            // goes into the disposal action.
            holder.activeKeys.track(token)
            DisposeAction(5, holder, token)
        }
        22 -> {
            val registry = first as StateRegistry
            val restored = second as RestoredState
            val values = input as Map<*, *>
            // The input map holds the previously saved values. Each call builds a fresh holder
            // from it with the captured registry and restored state.
            KeyedStateHolder(registry, values, restored)
        }
        23 -> {
            val destination = first as Destination
            val backStack = (second as NavigationHost).backStack
            val options = input as OptionsBuilder
            val animations = options.animations
            // Both animation ids are zeroed on every call, whether or not a pop target is set
            // below.
            animations.enterAnim = 0
            animations.exitAnim = 0
            if (destination is DestinationGraph) {
                val iterator = Destination.hierarchy(destination).iterator()
                // Pops up to the root of the back stack unless the current destination's parent is in the hierarchy.
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reached only when no destination in the hierarchy is the current
                        // destination's parent. It walks the chain generated from the back stack's
                        // root to its last element, and an empty chain throws.
                        val chain = generateSequence<Any>(backStack.rootDestination(), ChainStep(25)).iterator()
                        if (!chain.hasNext()) {
                            throw NoSuchElementException("Sequence is empty.")
                        }
                        var last = chain.next()
                        while (chain.hasNext()) {
                            last = chain.next()
                        }
                        // Pops to that last destination without removing it, and asks for the
                        // popped entries' state to be saved.
                        options.targetId = (last as Destination).id
                        options.inclusive = false
                        options.saveState = true
                        break
                    }
                    val item = iterator.next()
                    val current = backStack.currentDestination()
                    // If the current destination is null, its parent is taken as null, so the loop
                    // runs until the hierarchy is exhausted unless the hierarchy yields null.
                    if (item == current?.parent) {
                        break
                    }
                }
            }
            Unit
        }
        24 -> {
            val navigator = first as DestinationNavigator
            val options = second as NavigationOptions
            val entry = input as BackStackEntry
            val arguments = entry.argumentHolder
            val destination = entry.destination
            var result: Any? = null

            // Returns null when the entry has no destination or when navigate returns null.
            if (destination != null) {
                val navigated = navigator.navigate(destination, arguments.arguments(), options, null)
                if (navigated != null) {
                    // The existing entry is reused only when navigate returns the very same
                    // destination. Otherwise a new entry is created with that destination's
                    // default arguments merged into the request's arguments.
                    result = if (navigated == destination) {
                        entry
                    } else {
                        navigator.state.createEntry(navigated, navigated.addInDefaultArgs(arguments.arguments()))
                    }
                }
            }
            result
        }
        25 -> {
            val previous = first as FieldValue
            val onChange = second as (Any?) -> Any?
            val value = input as FieldValue
            // Uses equals, so the callback fires only for a value that differs from the captured
            // one. An equal but distinct instance is ignored.
            if (previous != value) {
                onChange.invoke(value)
            }
            Unit
        }
        26 -> {
            val highlight = first as SelectionHighlight
            val brush = second as FillBrush
            val receiver = input as ContentDrawer
            receiver.drawContent()
            // The fill is drawn over the content only while pressed or focused.
            if (highlight.pressed.value || highlight.focused.value) {
                ShapeDrawing.drawFill(receiver, brush, 0L, 0L, 0.0f, null, 126)
            }
            Unit
        }
        27 -> {
            val measurables = first as List<*>
            val layout = second as InlineContentLayout
            val context = input as PlacementContext

            val pairs = LayoutHelpers.pairPlaceables(measurables, layout.source)
            // A null pairing places nothing. A pair with no offset lambda is placed at packed
            // offset 0, which is the origin.
            if (pairs != null) {
                val size = pairs.size
                for (index in 0 until size) {
                    val pair = pairs[index]
                    val placeable = pair.first
                    val offset = pair.second
                    PlacementContext.placeAtOffset(
                        context,
                        placeable,
                        if (offset != null) offset.invoke().packedValue else 0L,
                    )
                }
            }
            Unit
        }
        28 -> {
            val holder = first as ValueHolder
            val sink = second as InteractionSink
            // Nothing is registered here; only the disposal action is built from the holder and
            // sink.
            DisposeAction(6, holder, sink)
        }
        else -> {
            val source = first as StyleSource
            val stateFlags = (second as StyledState).stateFlags
            val target = input as StyleTarget
            val resolver = source.resolver

            val baseStyle: Style? = resolver.current()?.baseStyle
            // Bit 1 selects the primary state style, bit 2 the secondary and bit 4 the tertiary.
            // Each selected style is merged onto the result so far, starting from the base style.
            var merged: Style? = if ((stateFlags.flags() and 1) != 0) {
                resolver.current()?.primaryStateStyle
            } else {
                null
            }
            if (baseStyle != null) {
                // With no base style, the primary style alone, or null, carries forward. For
                // example, flags 5 gives base merged with primary, skips secondary, then merges
                // tertiary.
                merged = baseStyle.merge(merged)
            }
            var combined: Style? = if ((stateFlags.flags() and 2) != 0) {
                resolver.current()?.secondaryStateStyle
            } else {
                null
            }
            if (merged != null) {
                combined = merged.merge(combined)
            }
            var last: Style? = null
            if ((stateFlags.flags() and 4) != 0) {
                val current = resolver.current()
                if (current != null) {
                    last = current.tertiaryStateStyle
                }
            }
            // The result can be null when no style applies. Even then a new DeferredUpdate is
            // registered, and its registration replaces the target's previous one.
            val style = if (combined != null) combined.merge(last) else last
            val ref = Ref.ObjectRef<Any?>()
            target.registration = target.host.register(DeferredUpdate(ref, source, style, 3))
            Unit
        }
    }
}
