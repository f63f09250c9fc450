/*
 * Exercises ActionHandler, a callable built from an integer kind and two arguments (or a style
 * owner, source and state) and then invoked with an optional input. Tests cover several areas:
 * registrations that return undo handles, tracker launches, interaction emission, drawing, frame
 * waiters, job and drag bookkeeping, scrolling, placement, sessions, state restoration,
 * navigation, change notification, inline content and style resolution. The ah helper builds and
 * invokes in one step. Tests that need a late or repeated call keep the handler and invoke it
 * themselves. Empty objects and recorders stand in for collaborators, so results can be compared
 * by identity or recorded call order.
 */
package app.dispatch.internal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import core.ContentDrawer
import dispatch.HandlerDispatcher
import drawing.DrawStyle
import geometry.OffsetOps
import gestures.*
import interactions.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import layout.*
import navigation.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import placement.*
import placement.PlacementContext.Placed
import registry.NodeRegistry
import runtime.*
import saving.*
import scrolling.*
import sessions.*
import shapes.*
import styles.*
import styling.*
import tracking.Tracker
import units.IntOffsetValue
import values.FieldValue
import java.time.Duration

/**
 * The opt-in covers getCompleted and getCompletionExceptionOrNull on CompletableDeferred, which
 * are experimental coroutine APIs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    private fun ah(kind: Int, a: Any?, b: Any?, input: Any? = null) = ActionHandler(kind, a, b)(input)

    /**
     * Empty implementations serve only as identity markers that the results are compared against.
     */
    private val registry = object : StateRegistry {}
    private val restored = object : RestoredState {}
    private val brush = object : FillBrush {}

    /**
     * Records draw calls in order: content as a string, outlines as [shape, alpha, style] and
     * rects as [topLeft, size, alpha, style]. The fixed size of 77 lets rect sizes be traced.
     */
    private class Recorder : ContentDrawer {
        val calls = mutableListOf<Any?>()
        override val size = 77L
        override fun drawContent() { calls += "content" }
        override fun drawOutline(outline: OutlineShape, brush: FillBrush, alpha: Float, style: DrawStyle) { calls.add(listOf(outline, alpha, style)) }
        override fun drawRect(brush: FillBrush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle) { calls.add(listOf(topLeft, size, alpha, style)) }
    }

    @Test
    fun registeringKindsRegisterAndReturnTheirUndo() {
        val view = View(RuntimeEnvironment.getApplication())
        val attacher = ViewAttacher(FrameLayout(RuntimeEnvironment.getApplication()))
        val reg = RangeRegistration()
        val st = RangeState(1, 2, null)
        val parent = NodeTracker()
        val child = NodeTracker()
        val listener = object : TrackerListener {}
        val holder = KeyedStateHolder(registry, emptyMap<Any, Any>(), restored)
        // kind, first, second, tag, registered?
        for (c in listOf<List<Any>>(
            listOf(0, reg, st, 0, { reg.active.value && st in reg.ranges }),
            listOf(2, parent, child, 1, { child in parent.children }),
            listOf(4, parent, listener, 3, { listener in parent.listeners }),
            listOf(19, attacher, view, 4, { view.parent === attacher.container }),
            listOf(21, holder, "key", 5, { "key" in holder.activeKeys.keys }),
        )) {
            // The row list is typed List<Any>, so the predicate needs an unchecked cast.
            @Suppress("UNCHECKED_CAST") val registered = c[4] as () -> Boolean
            val undo = ah(c[0] as Int, c[1], c[2]) as DisposeAction
            assertTrue(registered())
            // Elements 1 to 3 of the row, meaning first, second and tag, must match the handle's
            // fields. Disposing must then make the predicate false again.
            assertEquals(c.take(4).drop(1), listOf(undo.first, undo.second, undo.tag))
            undo.dispose()
            assertFalse(registered())
        }
    }

    @Test
    fun launchesTrackerJobBeforeReturning() = runBlocking {
        val tracker = NodeTracker()
        // The job must already exist when the handler returns, before runBlocking gives the
        // launched coroutine a chance to run.
        assertTrue(ah(1, this, tracker) is EmptyDisposal)
        assertNotNull(tracker.job)
    }

    @Test
    fun emitsReleaseAndExit() = runBlocking {
        val sink = InteractionSinkImpl()
        val events = listOf(ReleaseEvent(), ExitEvent())
        // UNDISPATCHED starts the collector at once, up to its first suspension, so it is
        // subscribed before kinds 5 and 8 emit.
        val seen = async(start = CoroutineStart.UNDISPATCHED) { sink.interactions.take(2).toList() }
        ah(5, sink, events[0])
        ah(8, sink, events[1])
        assertEquals(events, seen.await())
        // A collector that is behind by a full buffer still gets the latest event.
        val last = async(start = CoroutineStart.UNDISPATCHED) { sink.interactions.take(16).last() }
        // All 17 emissions run before the collector resumes on this single runBlocking thread.
        // Older releases must therefore be dropped for the sixteenth collected item to be the
        // exit.
        repeat(16) { ah(5, sink, events[0]) }
        ah(8, sink, events[1])
        assertSame(events[1], last.await())
    }

    @Test
    fun drawsContentThenDecoration() {
        val shape = object : OutlineShape {}
        val holder = ShapeHolder(object : OutlineShape {})
        // The kind-7 handler is built before holder.shape is replaced. The outline drawn must
        // therefore be the shape read at draw time, not at construction.
        val draw7 = ActionHandler(7, holder, brush)
        holder.shape = shape
        val r = Recorder()
        ah(6, shape, brush, r)
        draw7(r)
        val outline = listOf("content", listOf(shape, 1.0f, DrawStyle.Fill))
        // Kinds 6 and 7 both draw content first and then the outline with alpha 1 and Fill.
        assertEquals(outline + outline, r.calls)
        val highlight = SelectionHighlight()
        val r26 = Recorder()
        ah(26, highlight, brush, r26)
        highlight.focused.value = true
        ah(26, highlight, brush, r26)
        // Unfocused, kind 26 draws only content. Focused, it adds a rect at 0 whose size of 77
        // comes from the drawer itself.
        assertEquals(listOf("content", "content", listOf(0L, 77L, 1.0f, DrawStyle.Fill)), r26.calls)
    }

    @Test
    fun completesFrameWaitersAndDropsThem() {
        val state = FrameAwaiters()
        val ok = listOf(CompletableDeferred<Any?>(), CompletableDeferred<Any?>())
        val other = CompletableDeferred<Any?>()
        state.pending.addAll(ok + other)
        ah(9, ok, state, null)
        // A null input completes each listed waiter with Unit and removes it from pending. Waiters
        // not listed stay pending.
        assertEquals(listOf(Unit, Unit), ok.map { it.getCompleted() })
        assertEquals(listOf(other), state.pending)
        val error = IllegalStateException()
        ah(9, listOf(other), state, error)
        // A non-null input completes the waiters exceptionally with that same error.
        assertSame(error, other.getCompletionExceptionOrNull())
    }

    @Test
    fun dropsJobOnceAndIgnoresAbsentJob() {
        val tracker = JobTracker()
        val job = Job()
        tracker.activeJobs += listOf(job, Job())
        ah(10, tracker, job)
        ah(10, tracker, job)
        // The second call finds the job already gone and changes nothing, so the list goes from 2
        // to 1.
        assertEquals(1, tracker.activeJobs.size)
    }

    @Test
    fun unregistersDragNodeFromTrackerTarget() {
        val nodes = NodeRegistry()
        val node = object : DragNode {}
        nodes.nodes += node
        ah(11, Tracker(nodes), node)
        assertTrue(nodes.nodes.isEmpty())
    }

    @Test
    fun scrollsByAxisComponentAfterConsume() {
        fun scroll(reverse: Boolean, axis: Axis) = ScrollTarget().also {
            val controller = object : ScrollController(it) {
                override fun consume(delta: Float) = delta / 2
            }
            // The controller consumes half of what it is given, and the delta is packed as (3,
            // -5).
            ah(12, ScrollHandle(controller), ScrollableNode(reverse, axis), DragDelta(OffsetOps.pack(3f, -5f), false))
        }.offset
        // Trace: reverse vertical takes -5, negates it to 5 and consumes 2.5; reverse horizontal
        // takes 3, giving -1.5; plain vertical keeps -5, giving -2.5.
        assertEquals(listOf(2.5f, -1.5f, -2.5f), listOf(scroll(true, Axis.Vertical), scroll(true, Axis.Horizontal), scroll(false, Axis.Vertical)))
    }

    @Test
    fun dispatchesAxisLockedDelta() {
        val got = mutableListOf<Any>()
        val dispatcher = DragDispatcher { type, d -> got.addAll(listOf(type, OffsetOps.x(d), OffsetOps.y(d))) }
        val packed = OffsetOps.pack(3f, -5f)
        ah(13, dispatcher, DragNodeState(Axis.Horizontal), DragDelta(packed, true))
        ah(13, dispatcher, DragNodeState(Axis.Vertical), DragDelta(packed, false))
        // Boxed floats compare -0f and 0f as different, so the check is exact. A horizontal node
        // with the flag set masks to (3, 0) and negates it to (-3, -0). A vertical node without
        // the flag gives (0, -5). Type 1 is passed both times.
        assertEquals(listOf(1, -3f, -0f, 1, 0f, -5f), got)
    }

    @Test
    fun flushesPendingFlingBeforeCallingLambda() {
        val acc = FlingAccumulator().apply { pendingDelta = 2.5f }
        var seen: List<Any?>? = null
        ah(14, acc, { v: Any? -> seen = listOf(v, acc.pendingDelta) })
        // The lambda sees the flushed 2.5 as its argument while pendingDelta already reads 0, so
        // the flush happens before the call.
        assertEquals(listOf(2.5f, 0f), seen)
    }

    @Test
    fun cancelsPendingPost() {
        var ran = false
        val runnable = PendingRunnable { ran = true }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnable, 10)
        ah(15, HandlerDispatcher(handler), runnable)
        // The runnable was due after 10 ms. Advancing 20 ms without it running proves kind 15
        // removed it from the handler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertFalse(ran)
    }

    @Test
    fun placesAtOffsetMirroringWhenRtlAware() {
        val ctx = PlacementContext(2f, true, 100)
        val item = PlaceableItem(10)
        var calls = 0
        val lambdaNode = { rtl: Boolean -> OffsetLambdaNode({ calls++; IntOffsetValue((5L shl 32) or 7L) }, rtl) }
        ah(16, OffsetNode(3f, 4f, false), item, ctx)
        ah(16, OffsetNode(3f, 4f, true), item, ctx)
        ah(18, PaddingOffsetNode(3f, 4f, true), item, ctx)
        ah(17, lambdaNode(false), item, ctx)
        ah(17, lambdaNode(true), item, ctx)
        // Context (2f, true, 100), item width 10. An OffsetNode gives 3 times 2, which is 6.
        // Mirrored, it gives 100 minus 10 minus 6, which is 84, and the padding node gives the
        // same. The lambda's x of 5 is not scaled, and mirrored it gives 85. Only the lambda kinds
        // place layered.
        val expected = listOf(6 to false, 84 to false, 84 to false, 5 to true, 85 to true)
        assertEquals(expected, ctx.placements.map { it.x to it.layered })
        // The offset lambda is called once for each placement.
        assertEquals(2, calls)
        val zero = PlacementContext(2f, true, 0).also { ah(16, OffsetNode(3f, 4f, true), item, it) }
        // With width 0 the mirroring is skipped, so x stays 6 instead of going negative.
        assertEquals(6, zero.placements.single().x)
    }

    @Test
    fun closesSessionOnce() {
        var released = 0
        val node = SessionNode().apply { activeSession = Session { released++ } }
        val completion = CompletableDeferred<Any?>()
        val request = SessionRequest(completion)
        ah(20, node, request)
        ah(20, node, request)
        // The first call releases the session once, completes the request with Unit and clears
        // both references. The second call finds nothing left to close.
        assertEquals(listOf(1, Unit, null, null), listOf(released, completion.getCompleted(), node.activeSession, request.completion))
    }

    @Test
    fun restoresFreshHolderEachCall() {
        val restore = ActionHandler(22, registry, restored)
        val values = mapOf("a" to 1)
        val first = restore(values) as KeyedStateHolder
        assertNotSame(first, restore(values))
        // Each call builds a new holder from the same registry, input map and restored state.
        assertEquals(listOf(registry, values, restored), listOf(first.registry, first.values, first.restored))
    }

    @Test
    fun navOptionsPopToChainEndUnlessParentInHierarchy() {
        val root = DestinationGraph(1, 2)
        val start = Destination(2)
        root.addDestination(start)
        val stack = BackStack(root).apply { entries += BackStackEntry(start, null) }
        val options = { dest: Destination, s: BackStack -> OptionsBuilder().also { ah(23, dest, NavigationHost(s), it) } }
        val popped = options(DestinationGraph(7, 8), stack)
        // For a graph outside the stack's hierarchy the options pop to target 2, with save-state
        // on and zero enter and exit animations.
        assertEquals(listOf(0, 0, 2, true), popped.run { listOf(animations.enterAnim, animations.exitAnim, targetId, saveState) })
        // When the destination is the stack's root graph, no pop target is set.
        assertEquals(-1, options(root, stack).targetId)
        // A stack with no graph and no entries throws NoSuchElementException.
        assertThrows(NoSuchElementException::class.java) { options(DestinationGraph(7, 8), BackStack(null)) }
    }

    @Test
    fun navigatesEntryReusingSameDestination() {
        val dest = Destination(1)
        val other = Destination(2).apply { defaultArgs.putInt("k", 1) }
        val entry = BackStackEntry(dest, Bundle().apply { putInt("a", 2) })
        val options = object : NavigationOptions {}
        fun navigator(to: Destination?) = object : DestinationNavigator() {
            override fun navigate(destination: Destination, args: Bundle?, options: NavigationOptions?, extras: Any?) = to
        }
        // When the navigator returns the entry's own destination, the same entry object comes
        // back.
        assertSame(entry, ah(24, navigator(dest), options, entry))
        val made = ah(24, navigator(other), options, entry) as BackStackEntry
        assertSame(other, made.destination)
        // A different destination yields a new entry whose arguments merge that destination's
        // defaults (k) with the entry's own arguments (a).
        assertEquals(setOf("k", "a"), made.argumentHolder.arguments()!!.keySet())
        assertNull(ah(24, navigator(null), options, entry))
        // A null navigation result, or an entry with no destination, yields null.
        assertNull(ah(24, navigator(dest), options, BackStackEntry(null, null)))
    }

    @Test
    fun notifiesOnlyChangedValue() {
        val seen = mutableListOf<Any?>()
        val notify = ActionHandler(25, FieldValue(1), { x: Any? -> seen.add(x) })
        notify(FieldValue(1))
        notify(FieldValue(2))
        // Values are compared by equality with the initial FieldValue(1). The equal value is not
        // passed on, and only the changed one reaches the callback.
        assertEquals(listOf(FieldValue(2)), seen)
    }

    @Test
    fun placesInlineContentAtItsOffsets() {
        val a = PlaceableItem()
        val b = PlaceableItem()
        val ctx = PlacementContext(1f, false, 100)
        ah(27, listOf(a, b), InlineContentLayout(listOf({ IntOffsetValue((4L shl 32) or 9L) }, null)), ctx)
        ah(27, listOf(a), InlineContentLayout(null), ctx)
        // Item a is placed at the lambda's offset (4, 9), and b, with a null lambda, at (0, 0).
        // The layout with a null list places nothing, so a appears only once.
        assertEquals(listOf(Placed(a, 4, 9, 0f, false), Placed(b, 0, 0, 0f, false)), ctx.placements)
    }

    @Test
    fun resolvesStateStyleByFlags() {
        val style = { key: String -> Style(mapOf(key to 1)) }
        val source = StyleSource(StyleResolver(StateStyles(style("base"), style("p"), style("s"), style("t"))))
        val target = StyleTarget(StyleHost())
        ActionHandler(object : StyleOwner {}, source, StyledState(5))(target)
        // Flags 5 are bits 0 and 2, so base is merged with the first and third state styles,
        // giving keys base, p and t.
        assertEquals(setOf("base", "p", "t"), (target.registration as DeferredUpdate).style!!.values.keys)
        ActionHandler(object : StyleOwner {}, StyleSource(StyleResolver(null)), StyledState(7))(target)
        // With no state styles in the resolver, the deferred update holds a null style.
        assertNull((target.registration as DeferredUpdate).style)
    }
}
