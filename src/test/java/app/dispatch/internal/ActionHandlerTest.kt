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
import gestures.Axis
import gestures.DeferredUpdate
import gestures.DragDelta
import gestures.DragDispatcher
import gestures.DragNode
import gestures.DragNodeState
import gestures.FlingAccumulator
import gestures.ScrollableNode
import interactions.ExitEvent
import interactions.InteractionSinkImpl
import interactions.ReleaseEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import layout.OffsetLambdaNode
import layout.OffsetNode
import layout.PaddingOffsetNode
import layout.ViewAttacher
import navigation.BackStack
import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationGraph
import navigation.DestinationNavigator
import navigation.NavigationHost
import navigation.NavigationOptions
import navigation.OptionsBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import placement.PlaceableItem
import placement.PlacementContext
import placement.PlacementContext.Placed
import registry.NodeRegistry
import runtime.FrameAwaiters
import runtime.JobTracker
import runtime.PendingRunnable
import saving.RestoredState
import saving.StateRegistry
import scrolling.ScrollController
import scrolling.ScrollHandle
import scrolling.ScrollTarget
import sessions.KeyedStateHolder
import sessions.Session
import sessions.SessionNode
import sessions.SessionRequest
import shapes.FillBrush
import shapes.OutlineShape
import shapes.ShapeHolder
import styles.StateStyles
import styles.Style
import styles.StyleResolver
import styles.StyleSource
import styling.InlineContentLayout
import styling.SelectionHighlight
import styling.StyleHost
import styling.StyleOwner
import styling.StyleTarget
import styling.StyledState
import tracking.Tracker
import units.IntOffsetValue
import values.FieldValue
import java.time.Duration

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    private fun ah(kind: Int, a: Any?, b: Any?, input: Any? = null) = ActionHandler(kind, a, b)(input)

    private val registry = object : StateRegistry {}
    private val restored = object : RestoredState {}

    private class Recorder : ContentDrawer {
        val calls = mutableListOf<List<Any?>>()
        override val size = 77L
        override fun drawContent() { calls += listOf("content") }
        override fun drawOutline(outline: OutlineShape, brush: FillBrush, alpha: Float, style: DrawStyle) { calls += listOf(outline, alpha, style) }
        override fun drawRect(brush: FillBrush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle) { calls += listOf(topLeft, size, alpha, style) }
    }

    @Test
    fun registeringKindsRegisterAndReturnTheirUndo() {
        val app = RuntimeEnvironment.getApplication()
        val view = View(app)
        val attacher = ViewAttacher(FrameLayout(app))
        val reg = RangeRegistration()
        val st = RangeState(1, 2, null)
        val parent = NodeTracker()
        val child = NodeTracker()
        val listener = object : TrackerListener {}
        val holder = KeyedStateHolder(registry, emptyMap<Any, Any>(), restored)
        // kind, first, second, expected tag, registered?
        val cases = listOf<List<Any>>(
            listOf(0, reg, st, 0, { reg.active.value && st in reg.ranges }),
            listOf(2, parent, child, 1, { child in parent.children }),
            listOf(4, parent, listener, 3, { listener in parent.listeners }),
            listOf(19, attacher, view, 4, { view.parent === attacher.container }),
            listOf(21, holder, "key", 5, { "key" in holder.activeKeys.keys }),
        )
        for (c in cases) {
            @Suppress("UNCHECKED_CAST") val registered = c[4] as () -> Boolean
            val undo = ah(c[0] as Int, c[1], c[2]) as DisposeAction
            assertTrue(registered())
            assertEquals(listOf(c[3], c[1], c[2]), listOf(undo.tag, undo.first, undo.second))
            undo.dispose()
            assertFalse(registered())
        }
        // Kinds 3 and 28 register nothing and only build the action.
        val tags = listOf(ah(3, parent, object : TrackedNode {}), ah(28, object : composition.ValueHolder {}, InteractionSinkImpl()))
        assertEquals(listOf(2, 6), tags.map { (it as DisposeAction).tag })
    }

    @Test
    fun launchesTrackerJobUndispatched() = runBlocking {
        val tracker = NodeTracker()
        assertTrue(ah(1, this, tracker) is EmptyDisposal)
        assertTrue(tracker.job != null)
    }

    @Test
    fun emitsReleaseAndExit() = runBlocking {
        val sink = InteractionSinkImpl()
        val release = ReleaseEvent()
        val exit = ExitEvent()
        val seen = async(start = CoroutineStart.UNDISPATCHED) { sink.interactions.take(2).toList() }
        ah(5, sink, release)
        ah(8, sink, exit)
        assertEquals(listOf(release, exit), seen.await())
    }

    @Test
    fun drawsContentThenDecoration() {
        val shape = object : OutlineShape {}
        val brush = object : FillBrush {}
        val r6 = Recorder()
        ah(6, shape, brush, r6)
        assertEquals(listOf(listOf("content"), listOf(shape, 1.0f, DrawStyle.Fill)), r6.calls)
        // Kind 7 reads the holder's shape when it draws.
        val holder = ShapeHolder(object : OutlineShape {})
        val draw7 = ActionHandler(7, holder, brush)
        holder.shape = shape
        val r7 = Recorder()
        draw7(r7)
        assertEquals(listOf(shape, 1.0f, DrawStyle.Fill), r7.calls[1])
        // Kind 26 fills the whole area only while pressed or focused.
        val highlight = SelectionHighlight()
        val r26 = Recorder()
        ah(26, highlight, brush, r26)
        highlight.focused.value = true
        ah(26, highlight, brush, r26)
        assertEquals(listOf(listOf("content"), listOf("content"), listOf(0L, 77L, 1.0f, DrawStyle.Fill)), r26.calls)
    }

    @Test
    fun completesFrameWaitersAndDropsThem() {
        val state = FrameAwaiters()
        val ok = listOf(Ea.r_2(), Ea.r_2())
        val other = Ea.r_2()
        state.pending.addAll(ok + other)
        ah(9, ok, state, null)
        assertEquals(listOf(Unit, Unit), ok.map { it.getCompleted() })
        assertEquals(listOf(other), state.pending)
        val error = IllegalStateException()
        val failed = listOf(Ea.r_2(), Ea.r_2())
        ah(9, failed, state, error)
        assertEquals(listOf(error, error), failed.map { it.getCompletionExceptionOrNull() })
    }

    @Test
    fun dropsJobOnceAndIgnoresAbsentJob() {
        val tracker = JobTracker()
        val job = Job()
        val other = Job()
        tracker.activeJobs += listOf(job, other)
        ah(10, tracker, job)
        ah(10, tracker, job)
        assertEquals(listOf(other), tracker.activeJobs)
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
        val delta = DragDelta(OffsetOps.pack(3f, -5f), false)
        fun scroll(reverse: Boolean, axis: Axis): Float {
            val target = ScrollTarget()
            val controller = object : ScrollController(target) {
                override fun consume(delta: Float) = delta / 2
            }
            ah(12, ScrollHandle(controller), ScrollableNode(reverse, axis), delta)
            return target.offset
        }
        assertEquals(2.5f, scroll(true, Axis.Vertical), 0f)
        assertEquals(-1.5f, scroll(true, Axis.Horizontal), 0f)
        assertEquals(-2.5f, scroll(false, Axis.Vertical), 0f)
    }

    @Test
    fun dispatchesAxisLockedDelta() {
        val got = mutableListOf<Any>()
        val dispatcher = DragDispatcher { type, d -> got.addAll(listOf(type, OffsetOps.x(d), OffsetOps.y(d))) }
        val packed = OffsetOps.pack(3f, -5f)
        ah(13, dispatcher, DragNodeState(Axis.Horizontal), DragDelta(packed, true))
        ah(13, dispatcher, DragNodeState(Axis.Vertical), DragDelta(packed, false))
        assertEquals(listOf(1, -3f, -0f, 1, 0f, -5f), got)
    }

    @Test
    fun flushesPendingFlingBeforeCallingLambda() {
        val acc = FlingAccumulator().apply { pendingDelta = 2.5f }
        var seen: List<Any?>? = null
        ah(14, acc, { v: Any? -> seen = listOf(v, acc.pendingDelta) })
        assertEquals(listOf(2.5f, 0f), seen)
    }

    @Test
    fun cancelsPendingPost() {
        var ran = false
        val runnable = PendingRunnable { ran = true }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnable, 10)
        ah(15, HandlerDispatcher(handler), runnable)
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
        val expected = listOf(
            Placed(item, 6, 8, 0f, false),
            Placed(item, 84, 8, 0f, false),
            Placed(item, 84, 8, 0f, false),
            Placed(item, 5, 7, 0f, true),
            Placed(item, 85, 7, 0f, true),
        )
        assertEquals(expected, ctx.placements)
        assertEquals(2, calls)
    }

    @Test
    fun closesSessionOnce() {
        var released = 0
        val node = SessionNode().apply { activeSession = Session { released++ } }
        val completion = Ea.r_2()
        val request = SessionRequest(completion)
        ah(20, node, request)
        ah(20, node, request)
        assertEquals(1, released)
        assertEquals(Unit, completion.getCompleted())
        assertNull(node.activeSession)
        assertNull(request.completion)
    }

    @Test
    fun restoresFreshHolderEachCall() {
        val restore = ActionHandler(22, registry, restored)
        val values = mapOf("a" to 1)
        val first = restore(values) as KeyedStateHolder
        val second = restore(values) as KeyedStateHolder
        assertNotSame(first, second)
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
        assertEquals(listOf(0, 0, 2, false, true), popped.run { listOf(animations.enterAnim, animations.exitAnim, targetId, inclusive, saveState) })
        val kept = options(root, stack)
        assertEquals(listOf(0, -1, false), kept.run { listOf(animations.exitAnim, targetId, saveState) })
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
        assertSame(entry, ah(24, navigator(dest), options, entry))
        val made = ah(24, navigator(other), options, entry) as BackStackEntry
        assertSame(other, made.destination)
        assertEquals(setOf("k", "a"), made.argumentHolder.arguments()!!.keySet())
        assertNull(ah(24, navigator(null), options, entry))
        assertNull(ah(24, navigator(dest), options, BackStackEntry(null, null)))
    }

    @Test
    fun notifiesOnlyChangedValue() {
        val seen = mutableListOf<Any?>()
        val notify = ActionHandler(25, FieldValue(1), { x: Any? -> seen.add(x) })
        notify(FieldValue(1))
        notify(FieldValue(2))
        assertEquals(listOf(FieldValue(2)), seen)
    }

    @Test
    fun placesInlineContentAtItsOffsets() {
        val a = PlaceableItem()
        val b = PlaceableItem()
        val ctx = PlacementContext(1f, false, 100)
        ah(27, listOf(a, b), InlineContentLayout(listOf({ IntOffsetValue((4L shl 32) or 9L) }, null)), ctx)
        assertEquals(listOf(Placed(a, 4, 9, 0f, false), Placed(b, 0, 0, 0f, false)), ctx.placements)
        ctx.placements.clear()
        ah(27, listOf(a), InlineContentLayout(null), ctx)
        assertTrue(ctx.placements.isEmpty())
    }

    @Test
    fun resolvesStateStyleByFlags() {
        val style = { key: String -> Style(mapOf(key to 1)) }
        val source = StyleSource(StyleResolver(StateStyles(style("base"), style("p"), style("s"), style("t"))))
        val target = StyleTarget(StyleHost())
        ActionHandler(object : StyleOwner {}, source, StyledState(5))(target)
        assertEquals(setOf("base", "p", "t"), (target.registration as DeferredUpdate).style!!.values.keys)
        // With no styles at all an update is still registered, holding null.
        ActionHandler(object : StyleOwner {}, StyleSource(StyleResolver(null)), StyledState(7))(target)
        assertNull((target.registration as DeferredUpdate).style)
        assertEquals(2, target.host.updates.size)
    }
}
