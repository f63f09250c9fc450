/*
 * Gathers many unrelated callbacks into one class: the integer type picks which behaviour a call
 * performs, and target holds the object that behaviour acts on. Constructors set both fields. Some
 * build target themselves, and some register a message channel on a messenger. After that, each
 * interface method casts target to the class its branch expects and forwards the work to it, so a
 * method only works on an instance built with a matching type and target. The behaviours cover
 * media codec forwarding, wallet binder calls, task and completer result routing, text-input
 * channel dispatch, mouse cursor mapping, camera feature resolution, localized string lookup and
 * lazy-list prefetch scheduling. The only state kept outside an instance is the cursor table
 * stored on MessageBridge after its first use.
 */
package app.platform.channels

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.PointerIcon
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import app.binder.UnexpectedValueException
import app.camera.CameraController
import app.camera.CameraResource
import app.camera.CameraSession
import app.camera.ImageAnalysisUseCase
import app.camera.OperationCanceledException
import app.camera.PreviewUseCase
import app.camera.ResultValue
import app.camera.UseCase
import app.camera.features.Feature
import app.camera.featuretypes.FeatureType
import app.camera.featuretypes.ModeFeature
import app.camera.info.CameraInfoHolder
import app.camera.info.LensFacingFilter
import app.camera.listeners.ResultListener
import app.camera.registry.ListenerRegistry
import app.camera.request.FeatureResolutionRequest
import app.camera.resolution.ResolutionResult
import app.camera.resolution.Supported
import app.camera.resolution.Unsupported
import app.camera.resolution.UseCaseConflict
import app.camera.support.FeatureGroupValidator
import app.camera.usecases.UseCaseChecks
import app.camera.usecasetypes.FeatureGroup
import app.camera.usecasetypes.UseCaseType
import app.camera.validation.ConfigValidationException
import app.codec.ChannelRouter
import app.codec.TextInputHandler
import app.collections.CollectionSizes
import app.content.ContentKey
import app.coroutines.SuspendContinuation
import app.dispatch.internal.ChannelCallback
import app.dispose.Disposable
import app.editing.EditTarget
import app.embedding.HostView
import app.functions.Action
import app.lazy.LazyItemProvider
import app.lazy.LazyPrefetchState
import app.lazy.prefetch.EmptyPrefetch
import app.lazy.prefetch.PostingTaskQueue
import app.lazy.prefetch.PrefetchResult
import app.lazy.prefetch.PrefetchTask
import app.lazy.prefetch.QueuedTask
import app.localization.LocalizationHelper
import app.logging.Logger
import app.media.CryptoData
import app.messaging.ChannelCodec
import app.messaging.DefaultCodec
import app.messaging.MessageHandler
import app.messenger.Messenger
import app.mouse.CursorMap
import app.mouse.CursorTarget
import app.release.Releasable
import app.remote.Listener
import app.codec.Completer
import app.codec.FileWriter
import app.results.ResultSink
import app.snapshots.Snapshots
import app.status.StatusMapper
import app.streams.Closeable
import app.taskutil.TaskResults
import app.tasks.CallbackHandler
import app.tasks.CompletionHandler
import app.tasks.FailureHandler
import app.tasks.ResultCallback
import app.tasks.TaskCompletion
import app.tasks.TaskImpl
import app.tracing.Tracing
import app.units.PackedConstraints
import app.viewcompat.ViewTagStore
import app.wallet.PayReadinessRequest
import app.wallet.PaymentRequest
import app.wallet.client.WalletCallback
import app.wallet.client.WalletClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashSet
import java.util.concurrent.CountDownLatch

/**
 * Implements every listener, sink and lifecycle interface at once; calling a method whose branch
 * expects a different class than target really holds fails with a ClassCastException at the cast.
 */
class ChannelHandler : MessageHandler, Listener, Releasable, CallbackHandler,
    FailureHandler, ResultCallback, Closeable, io.flutter.view.o, CompletionHandler, ResultSink,
    Disposable {

    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val type: Int

    /**
     * The object every method casts and acts on; the Int-and-Boolean constructor never assigns it,
     * so it keeps its null default there.
     */
    @JvmField
    var target: Any? = null

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Stores only the selector; the flag argument is not kept anywhere.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Always uses selector 15 and keeps the router as target.
     */
    constructor(channel: ChannelRouter) {
        this.type = 15
        this.target = channel
    }

    /**
     * Builds target from the selector: 6 gets a SparseArray, 12 an insertion-ordered set that
     * addLensFacing fills, 16 a one-count latch released by onSuccess, onFailure or onCanceled,
     * and 29 a store that is entered at once; any other value gets a LinkedHashMap.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            6 -> target = SparseArray<Any>()
            12 -> target = LinkedHashSet<Any?>()
            16 -> target = CountDownLatch(1)
            29 -> {
                val store = androidx.lifecycle.l_2(1)
                target = store
                // Entry is skipped when C is already true; when D is already true error()
                // throws, and otherwise b() runs and D is set, so a second attempt to enter
                // is reported.
                if (!store.C) {
                    if (store.D) {
                        error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.b()
                    store.D = true
                }
            }
            else -> target = LinkedHashMap<Any?, Any?>(5, 1.0f, false)
        }
    }

    constructor(action: Action) {
        this.type = 26
        this.target = action
    }

    /**
     * Registers one handler on one named channel of the messenger; the ChannelCallback is given
     * this instance, so incoming messages on that channel come back here. Building two instances
     * with the same selector registers the same channel name twice.
     */
    constructor(messenger: Messenger, type: Int) {
        this.type = type
        when (type) {
            // Selector 1 listens on the sensitive-content channel and 2 on the spellcheck channel,
            // both with the standard codec; every other selector listens on the scribe channel
            // with DefaultCodec.
            1 -> {
                val callback = ChannelCallback(28, this)
                ChannelRouter(messenger, "flutter/sensitivecontent", ChannelCodec.standard, null, 15).setHandler(callback)
            }
            2 -> {
                val callback = ChannelCallback(29, this)
                ChannelRouter(messenger, "flutter/spellcheck", ChannelCodec.standard, null, 15).setHandler(callback)
            }
            else -> {
                val callback = ChannelCallback(27, this)
                ChannelRouter(messenger, "flutter/scribe", DefaultCodec.instance, null, 15).setHandler(callback)
            }
        }
    }

    /**
     * Forwards straight to the MediaCodec held in target, so it works only for instances built
     * around a codec.
     */
    override fun setParameters(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    /**
     * Runs one wallet service call over binder. client must be the WalletClient and completion the
     * TaskCompletion that receives the outcome. Selector 24 requests payment data with target as a
     * PaymentRequest, and every other selector asks whether paying is ready with target as a
     * PayReadinessRequest.
     */
    override fun accept(client: Any?, completion: Any?) {
        val status = Status.G
        val taskCompletion = completion as TaskCompletion
        val walletClient = client as WalletClient
        when (type) {
            24 -> {
                val request = target as PaymentRequest
                val extras = walletClient.buildExtras()
                // Sets this extra only on the payment-data request; the readiness call sends the
                // client's extras unchanged.
                extras.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = WalletCallback(2, taskCompletion)
                try {
                    val proxy = walletClient.getService()
                    val parcel = Parcel.obtain()
                    // The interface token goes first and the request, extras and callback binder
                    // follow in this order, because the service side reads the parcel in the same
                    // sequence.
                    parcel.writeInterfaceToken(proxy.descriptor)
                    ParcelUtils.writeParcelable(parcel, request)
                    ParcelUtils.writeParcelable(parcel, extras)
                    ParcelUtils.writeBinder(parcel, callback)
                    proxy.transact(parcel, 19)
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e)
                    callback.completion.setException(StatusMapper.toException(status))
                }
                return
            }
            else -> {
                val request = target as PayReadinessRequest
                val callback = WalletCallback(0, taskCompletion)
                try {
                    val proxy = walletClient.getService()
                    val extras = walletClient.buildExtras()
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken(proxy.descriptor)
                    ParcelUtils.writeParcelable(parcel, request)
                    ParcelUtils.writeParcelable(parcel, extras)
                    ParcelUtils.writeBinder(parcel, callback)
                    proxy.transact(parcel, 14)
                } catch (e: RemoteException) {
                    Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
                    TaskResults.setResultOrError(status, false, callback.completion)
                }
                return
            }
        }
    }

    /**
     * Reorders the interface arguments into MediaCodec's form and always uses offset 0, so the
     * buffer data must start at the beginning of the input buffer.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoData.cryptoInfo, presentationTimeUs, flags)
    }

    /**
     * MediaCodec takes (index, offset, size, time, flags); for example queueInputBuffer(3, 512, 0,
     * 1000) becomes codec.queueInputBuffer(3, 0, 512, 1000, 0).
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Routes a failure by selector. 13 closes the camera resource and sends no result. 17 and 18
     * always report the error to the completer. Every other selector, 19 included, treats an
     * OperationCanceledException as a success with null, so a cancellation does not reach the
     * waiting side as an error.
     */
    override fun onError(error: Throwable) {
        when (type) {
            13 -> {
                (target as CameraResource).close()
                return
            }
            17 -> {
                FileWriter.error(error, target as Completer)
                return
            }
            18 -> {
                FileWriter.error(error, target as Completer)
                return
            }
            19 -> {
                val completer = target as Completer
                if (error is OperationCanceledException) {
                    FileWriter.success(null, completer)
                } else {
                    FileWriter.error(error, completer)
                }
                return
            }
            else -> {
                val completer = target as Completer
                if (error is OperationCanceledException) {
                    FileWriter.success(null, completer)
                } else {
                    FileWriter.error(error, completer)
                }
                return
            }
        }
    }

    /**
     * Stops the session first and then clears closeSignal, so anything reading the signal
     * afterwards sees null only once the stop has already run.
     */
    override fun release() {
        val cameraSession = target as CameraSession
        cameraSession.stop()
        cameraSession.closeSignal.set(null)
    }

    /**
     * Intentionally empty for the selectors that use this object as a codec adapter, like flush
     * and awaitQueued below.
     */
    override fun throwPendingError() {
    }

    override fun flush() {
    }

    override fun awaitQueued() {
    }

    /**
     * Releasing the latch here, in onFailure and in onSuccess for selector 16 means a thread
     * waiting on it wakes on every outcome; the latch alone does not say which outcome happened.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Maps a cursor name to a system pointer icon id and applies it to the CursorTarget held in
     * the MessageBridge's first slot; the host view's context is needed to load the icon.
     */
    fun setMouseCursor(cursorName: String) {
        val cursorTarget = (target as MessageBridge).first as CursorTarget
        val basic = PointerIcon.TYPE_ARROW
        // The name table is built once on the first call and stored on MessageBridge, so later
        // calls from any instance reuse it. Several names share one id, for example move and
        // allScroll.
        if (MessageBridge.cache == null) {
            val cursorIds = CursorMap(0)
            cursorIds.put("alias", PointerIcon.TYPE_ALIAS)
            cursorIds.put("allScroll", PointerIcon.TYPE_ALL_SCROLL)
            cursorIds.put("basic", basic)
            cursorIds.put("cell", PointerIcon.TYPE_CELL)
            cursorIds.put("click", PointerIcon.TYPE_HAND)
            cursorIds.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
            cursorIds.put("copy", PointerIcon.TYPE_COPY)
            cursorIds.put("forbidden", PointerIcon.TYPE_NO_DROP)
            cursorIds.put("grab", PointerIcon.TYPE_GRAB)
            cursorIds.put("grabbing", PointerIcon.TYPE_GRABBING)
            cursorIds.put("help", PointerIcon.TYPE_HELP)
            cursorIds.put("move", PointerIcon.TYPE_ALL_SCROLL)
            cursorIds.put("none", PointerIcon.TYPE_NULL)
            cursorIds.put("noDrop", PointerIcon.TYPE_NO_DROP)
            cursorIds.put("precise", PointerIcon.TYPE_CROSSHAIR)
            cursorIds.put("text", PointerIcon.TYPE_TEXT)
            cursorIds.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            cursorIds.put("resizeDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            cursorIds.put("resizeDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            cursorIds.put("resizeDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            cursorIds.put("resizeLeft", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            cursorIds.put("resizeLeftRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            cursorIds.put("resizeRight", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW)
            cursorIds.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            cursorIds.put("resizeUp", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            cursorIds.put("resizeUpDown", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW)
            cursorIds.put("resizeUpLeft", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            cursorIds.put("resizeUpRight", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            cursorIds.put("resizeUpLeftDownRight", PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW)
            cursorIds.put("resizeUpRightDownLeft", PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW)
            cursorIds.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
            cursorIds.put("wait", PointerIcon.TYPE_WAIT)
            cursorIds.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
            cursorIds.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)
            MessageBridge.cache = cursorIds
        }
        // Unknown names fall back to the basic id; setMouseCursor("wobble") loads the icon for
        // TYPE_ARROW.
        val iconId = MessageBridge.cache!!.getOrDefault(cursorName, basic)
        cursorTarget.setPointerIcon(PointerIcon.getSystemIcon((cursorTarget as HostView).context, iconId))
    }

    // Tries the optional features in priority order, keeping each one only if the resulting group stays supported.
    fun resolveByPriority(
        request: FeatureResolutionRequest,
        priorities: ArrayList<*>,
        index: Int,
        selected: List<*>
    ): ResolutionResult {
        // Base case, reached once every priority has been either taken or skipped: the required
        // features are merged with the chosen ones and the group is checked. Any failed check
        // returns Unsupported.
        if (index >= priorities.size) {
            val features = request.features.union(selected)
            Logger.debug(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + request.useCases
            )
            val featureTypes = ArrayList<Any?>(CollectionSizes.sizeOrDefault(features, 10))
            for (feature in features) {
                featureTypes.add((feature as Feature).getType())
            }
            // Rejects a group that contains two features of the same type; for example, two
            // features whose getType() values are equal make sameType reach size 2, and the group
            // is refused before any camera check runs.
            for (featureType in featureTypes.distinct()) {
                val featureTypeValue = featureType as FeatureType
                val sameType = ArrayList<Any?>()
                for (feature in features) {
                    if ((feature as Feature).getType() == featureTypeValue) {
                        sameType.add(feature)
                    }
                }
                if (sameType.size > 1) {
                    return Unsupported.instance
                }
            }
            val cameraInfoHolder = target as CameraInfoHolder
            val featureGroup = FeatureGroup(features)
            // Each feature must report itself supported for this request and camera before the
            // whole group goes to the validator.
            for (feature in features) {
                val candidate = feature as Feature
                if (!candidate.isSupported(request, cameraInfoHolder)) {
                    Logger.debug("CameraInfoInternal", "$candidate is not supported.")
                    return Unsupported.instance
                }
            }
            // The validator signals rejection by throwing; both exception kinds are logged at
            // debug level only and turned into Unsupported.
            try {
                FeatureGroupValidator.validate(cameraInfoHolder, request, featureGroup)
            } catch (e: IllegalArgumentException) {
                val tag = Logger.tag("CameraInfoInternal")
                if (Log.isLoggable(tag, Log.DEBUG)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return Unsupported.instance
            } catch (e: ConfigValidationException) {
                val tag = Logger.tag("CameraInfoInternal")
                if (Log.isLoggable(tag, Log.DEBUG)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return Unsupported.instance
            }
            return Supported(FeatureGroup(features))
        }
        // Tries including priorities[index] first and skipping it only if that branch fails, so
        // earlier priorities win. With priorities [A, B] the groups are tried in the order {A,B},
        // {A}, {B}, {} on top of the required features, and the first Supported result is
        // returned. This makes up to 2^n base-case checks.
        val nextIndex = index + 1
        val result = resolveByPriority(request, priorities, nextIndex, selected + priorities[index])
        if (result is Supported) {
            return result
        }
        return resolveByPriority(request, priorities, nextIndex, selected)
    }

    /**
     * Looks up a string resource by name, optionally for another locale. With a tag, a copy of the
     * current configuration is given that locale and a configuration context is made from it, so
     * the app's own resources resolve in that language.
     */
    fun getLocalizedString(key: String, localeTag: String?): String? {
        val localizationHelper = target as LocalizationHelper
        var context: Context = localizationHelper.context
        if (localeTag != null) {
            val locale = LocalizationHelper.parseLocale(localeTag)
            val configuration = Configuration(localizationHelper.context.resources.configuration)
            configuration.setLocale(locale)
            context = localizationHelper.context.createConfigurationContext(configuration)
        }
        // The package name always comes from the base context, so the lookup searches the app's
        // own resources whichever locale context is used.
        val packageName = localizationHelper.context.packageName
        val identifier = context.resources.getIdentifier(key, "string", packageName)
        // getIdentifier returns 0 when no string of that name exists, and that case yields null
        // rather than an exception.
        if (identifier != 0) {
            return context.resources.getString(identifier)
        }
        return null
    }

    /**
     * Retained listeners are never removed. The remove holds the lock of the listeners list
     * itself, so other code that locks the same list sees either the old state or the new state.
     */
    fun removeListener(listener: ResultListener) {
        if (!listener.retained) {
            val listenerRegistry = target as ListenerRegistry
            synchronized(listenerRegistry.listeners) {
                listenerRegistry.listeners.remove(listener)
            }
            return
        }
    }

    fun addLensFacing(lensFacing: Int) {
        // -1 is refused with an argument check; accepted values are appended to the
        // insertion-ordered set built by the selector-12 constructor.
        require(lensFacing != -1) { "The specified lens facing is invalid." }
        (target as LinkedHashSet<Any?>).add(LensFacingFilter(lensFacing))
    }

    /**
     * Bridges a finished task to a suspended continuation. A failure resumes it with a failure
     * value wrapped around the exception, a cancellation cancels it with no cause, and otherwise
     * it resumes with task.result. The exception is checked first, so a failed task is never
     * treated as canceled.
     */
    override fun onComplete(task: Task<*>) {
        val exception = task.exception
        if (exception == null) {
            if ((task as TaskImpl).canceled) {
                (target as SuspendContinuation).cancel(null)
                return
            }
            (target as SuspendContinuation).resumeWith(task.result)
            return
        }
        (target as SuspendContinuation).resumeWith(com.facebook.imagepipeline.nativecode.b.i(exception))
    }

    /**
     * Routes a success by selector. 13 ignores it and 16 releases the latch. 17 and 18 drop the
     * value and complete with null. 19 passes it on as a ResultValue. Every other selector expects
     * an Int and widens it to Long, so 7 arrives as 7L.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            13 -> return
            16 -> {
                (target as CountDownLatch).countDown()
                return
            }
            17 -> {
                FileWriter.success(null, target as Completer)
                return
            }
            18 -> {
                FileWriter.success(null, target as Completer)
                return
            }
            19 -> {
                FileWriter.success(result as ResultValue, target as Completer)
                return
            }
            else -> {
                FileWriter.success((result as Int).toLong(), target as Completer)
                return
            }
        }
    }

    /**
     * Dispatches text-input channel calls to the handler in the bridge's second slot; nothing is
     * handled while that slot is null. Each handled call answers with success(null) once the
     * action is done. Malformed JSON is answered with error("error", message), and unknown methods
     * get notImplemented.
     */
    override fun onMethodCall(call: MessageBridge, result: MethodResult) {
        val bridge = target as MessageBridge
        if ((bridge.second as TextInputHandler?) != null) {
            val method = call.first as String
            val args = call.second
            when (method) {
                "TextInput.setPlatformViewClient" -> try {
                    val jsonObject = args as JSONObject
                    val platformViewId = jsonObject.getInt("platformViewId")
                    val usesVirtualDisplay = jsonObject.optBoolean("usesVirtualDisplay", false)
                    val plugin = (bridge.second as TextInputHandler).plugin
                    val view: View = plugin.a
                    if (usesVirtualDisplay) {
                        view.requestFocus()
                        plugin.e = EditTarget(3, platformViewId)
                        plugin.b.restartInput(view)
                        plugin.i = false
                    } else {
                        plugin.e = EditTarget(4, platformViewId)
                        plugin.j = null
                    }
                    result.success(null)
                    return
                } catch (e: JSONException) {
                    result.error("error", e.message, null)
                }
                "TextInput.setEditingState" -> try {
                    val jsonObject = args as JSONObject
                    (bridge.second as TextInputHandler).setEditingState(EditingState.fromJson(jsonObject))
                    result.success(null)
                    return
                } catch (e: JSONException) {
                    result.error("error", e.message, null)
                }
                "TextInput.setClient" -> try {
                    // Arguments arrive as a two-element array: [clientId, configuration object].
                    // Parsing the configuration can also throw NoSuchFieldException, which is
                    // answered the same way as bad JSON.
                    val jsonArray = args as JSONArray
                    val clientId = jsonArray.getInt(0)
                    val jsonObject = jsonArray.getJSONObject(1)
                    (bridge.second as TextInputHandler).setClient(clientId, TextConfiguration.fromJson(jsonObject))
                    result.success(null)
                    return
                } catch (e: JSONException) {
                    result.error("error", e.message, null)
                } catch (e: NoSuchFieldException) {
                    result.error("error", e.message, null)
                }
                "TextInput.hide" -> {
                    val plugin = (bridge.second as TextInputHandler).plugin
                    // A target of type 4, which setPlatformViewClient stores for a platform view
                    // without a virtual display, only runs d(); every other target also hides the
                    // soft keyboard from the view's window.
                    if (plugin.e.type == 4) {
                        plugin.d()
                    } else {
                        val view: View = plugin.a
                        plugin.d()
                        plugin.b.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    }
                    result.success(null)
                    return
                }
                "TextInput.show" -> {
                    val plugin = (bridge.second as TextInputHandler).plugin
                    val inputMethodManager: InputMethodManager = plugin.b
                    val view: View = plugin.a
                    val configuration = plugin.f
                    // A configuration whose input type kind is 11 hides the keyboard even though
                    // show was requested; without a configuration, or with any other kind, the
                    // view is focused and the keyboard shown.
                    if (configuration != null && configuration.inputType.kind == 11) {
                        plugin.d()
                        inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    } else {
                        view.requestFocus()
                        inputMethodManager.showSoftInput(view, 0)
                    }
                    result.success(null)
                    return
                }
                "TextInput.sendAppPrivateCommand" -> try {
                    val jsonObject = args as JSONObject
                    // getString throws when the key is missing, so both action and data must be
                    // present; an empty data string sends a null bundle instead of an empty one.
                    val action = jsonObject.getString("action")
                    val data = jsonObject.getString("data")
                    val bundle: Bundle?
                    if (data != null && !data.isEmpty()) {
                        bundle = Bundle()
                        bundle.putString("data", data)
                    } else {
                        bundle = null
                    }
                    val plugin = (bridge.second as TextInputHandler).plugin
                    plugin.b.sendAppPrivateCommand(plugin.a, action, bundle)
                    result.success(null)
                    return
                } catch (e: JSONException) {
                    result.error("error", e.message, null)
                }
                "TextInput.setEditableSizeAndTransform" -> try {
                    val jsonObject = args as JSONObject
                    val width = jsonObject.getDouble("width")
                    val height = jsonObject.getDouble("height")
                    val transformArray = jsonObject.getJSONArray("transform")
                    // Exactly 16 numbers are read; a shorter transform array throws JSONException
                    // and is answered as an error, and any values past index 15 are ignored.
                    val transform = DoubleArray(16)
                    for (i in 0 until 16) {
                        transform[i] = transformArray.getDouble(i)
                    }
                    (bridge.second as TextInputHandler).setEditableSizeAndTransform(width, height, transform)
                    result.success(null)
                    return
                } catch (e: JSONException) {
                    result.error("error", e.message, null)
                }
                "TextInput.finishAutofillContext" -> {
                    val handler = bridge.second as TextInputHandler
                    val shouldSave = args as Boolean
                    // Autofill exists only from API 26; below that, or without an AutofillManager,
                    // the call still reports success. true commits the autofill session and false
                    // cancels it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val autofillManager: AutofillManager? = handler.plugin.c
                        if (autofillManager != null) {
                            if (shouldSave) {
                                autofillManager.commit()
                            } else {
                                autofillManager.cancel()
                            }
                        }
                    }
                    result.success(null)
                    return
                }
                "TextInput.clearClient" -> {
                    val plugin = (bridge.second as TextInputHandler).plugin
                    val view: View = plugin.a
                    // A type 3 target, stored for a virtual-display platform view, is left
                    // untouched; otherwise the client is torn down and reset to EditTarget(1, 0).
                    if (plugin.e.type != 3) {
                        plugin.h.e(plugin)
                        plugin.d()
                        plugin.f = null
                        plugin.e(null)
                        plugin.e = EditTarget(1, 0)
                        plugin.m = null
                        val insets = ViewTagStore.getRootInsets(view)
                        // Input restarts only when root insets are available and report type 8 as
                        // not visible; with no insets nothing is restarted.
                        if (insets != null && !insets.impl.isVisible(8)) {
                            plugin.b.restartInput(view)
                        }
                    }
                    result.success(null)
                    return
                }
                "TextInput.requestAutofill" -> {
                    val plugin = (bridge.second as TextInputHandler).plugin
                    val view: View = plugin.a
                    // Requires API 26 plus non-null c and g; otherwise nothing is reported but the
                    // call still succeeds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && plugin.c != null && plugin.g != null) {
                        val uniqueId = plugin.f.autofill.uniqueId as String
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        // The rect held in m is copied and shifted by the view's screen position:
                        // m (10, 20, 110, 60) with the view at (0, 300) gives (10, 320, 110, 360).
                        // The client's uniqueId hash is used as the virtual view id.
                        val rect = Rect(plugin.m)
                        rect.offset(location[0], location[1])
                        plugin.c.notifyViewEntered(view, uniqueId.hashCode(), rect)
                    }
                    result.success(null)
                    return
                }
                else -> {
                    result.notImplemented()
                    return
                }
            }
        }
    }

    /**
     * getAndSet(null) consumes the pending value, so each value is applied at most once. refresh
     * runs only when the value differs from the current one. The lock is the same AtomicReference,
     * so two callers cannot both take it.
     */
    fun applyPendingValue() {
        val cameraController = target as CameraController
        synchronized(cameraController.pendingValue) {
            val pending = cameraController.pendingValue.getAndSet(null) as Int?
            if (pending != null) {
                if (pending != cameraController.currentValue()) {
                    cameraController.refresh()
                }
                return
            }
        }
    }

    override fun shutdown() {
    }

    override fun start() {
    }

    companion object {
        // Names the use cases the feature needs when none of them is bound, otherwise null.
        @JvmStatic
        fun findConflict(feature: Feature, useCases: List<UseCase>): UseCaseConflict? {
            // Image capture counts as bound when any use case is a CameraController, and video
            // when UseCaseChecks says so; the other flags combine these with preview and analysis
            // checks.
            val hasImageCapture = useCases.any { it is CameraController }
            val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || UseCaseChecks.isVideoCapture(it) }
            val hasPreviewVideoOrAnalysis = useCases.any {
                it is PreviewUseCase || it is ImageAnalysisUseCase || UseCaseChecks.isVideoCapture(it)
            }
            val hasVideo = useCases.any { UseCaseChecks.isVideoCapture(it) }
            // Requirement by type ordinal: 0 needs preview or video; 1 needs preview, video or
            // analysis; 2 depends on the mode; 3 needs image capture; 4 needs video. Any other
            // ordinal throws. For example, an ordinal-0 feature with only image analysis bound
            // returns a conflict naming preview or video capture.
            val ordinal = feature.getType().ordinal
            val required: String?
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                throw UnexpectedValueException()
                            }
                            required = if (hasVideo) null else UseCaseType.VIDEO_CAPTURE.toString()
                        } else {
                            required = if (hasImageCapture) null else UseCaseType.IMAGE_CAPTURE.toString()
                        }
                    } else {
                        // Mode ordinal 2 needs video, mode ordinal 3 needs preview, video or
                        // analysis, and every other mode has no requirement.
                        val modeOrdinal = (feature as ModeFeature).mode.ordinal
                        if (modeOrdinal != 2) {
                            if (modeOrdinal == 3) {
                                required = if (hasPreviewVideoOrAnalysis) null
                                else UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS
                            } else {
                                required = null
                            }
                        } else {
                            required = if (hasVideo) null else UseCaseType.VIDEO_CAPTURE.toString()
                        }
                    }
                } else {
                    required = if (hasPreviewVideoOrAnalysis) null
                    else UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS
                }
            } else {
                required = if (hasPreviewOrVideo) null
                else UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE
            }
            if (required != null) {
                return UseCaseConflict(required, feature)
            }
            return null
        }

        @JvmStatic
        fun schedulePrefetch(handler: ChannelHandler, index: Int): PrefetchResult {
            val state = handler.target as LazyPrefetchState
            val snapshot = Snapshots.current()
            val observer = snapshot?.readObserver()
            // The item provider is read with the current snapshot made current and its read
            // observer kept; the finally block restores the previous state even if reading throws.
            val previous = Snapshots.makeCurrent(snapshot)
            val provider = try {
                state.itemProviderState.getValue() as LazyItemProvider
            } finally {
                Snapshots.restore(snapshot, previous, observer)
            }
            val scope = state.prefetchScope
            val constraints = provider.packedConstraints
            val highPriority = state.highPriority
            val key = ContentKey(index, provider)
            val dispatcher = scope.dispatcher
            if (dispatcher != null) {
                val metrics = scope.metrics
                val queue = dispatcher.queue
                val isPosting = queue is PostingTaskQueue
                val task = PrefetchTask(dispatcher, index, metrics, key)
                task.constraints = PackedConstraints(constraints)
                // A posting queue gets the task appended with priority 1 when highPriority is set
                // and 0 otherwise, and it posts itself to its host only when posted is still
                // false, so many calls in a row cause a single post. Any other queue kind
                // schedules the task directly.
                if (isPosting) {
                    if (highPriority) {
                        val postingQueue = queue as PostingTaskQueue
                        postingQueue.pending.add(QueuedTask(1, task))
                        if (!postingQueue.posted) {
                            postingQueue.posted = true
                            postingQueue.host.post(postingQueue)
                        }
                    } else {
                        val postingQueue = queue as PostingTaskQueue
                        postingQueue.pending.add(QueuedTask(0, task))
                        if (!postingQueue.posted) {
                            postingQueue.posted = true
                            postingQueue.host.post(postingQueue)
                        }
                    }
                } else {
                    queue.schedule(task)
                }
                // Records the scheduled index as a trace counter before the task is handed back to
                // the caller.
                Tracing.counter(index, "compose:lazy:schedule_prefetch:index")
                return task
            }
            return EmptyPrefetch.instance
        }
    }
}
