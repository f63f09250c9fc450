/*
 * Turns SystemChrome calls into window and decor-view changes on an activity. Each call's method
 * name is in call.first and its argument is in call.second, which the bridge parses. One base of
 * layout and hide flags is built before dispatch and is shared by the overlay and mode branches.
 * Handled calls answer success(null), and parse failures answer error.
 */
package handlers

import android.app.Activity
import android.os.Build
import android.view.View
import app.platform.channels.Brightness
import app.platform.channels.MessageBridge
import app.platform.channels.MethodResult
import app.platform.channels.SystemUiOverlay
import messaging.MethodCallHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The handler of the flutter/platform channel (kind 27) and of flutter/platform_views_2 (kind 28).
 * Kind 27 applies the SystemChrome calls, parsed with MessageBridge's companion functions, to the
 * activity its bridge holds in payload; every other call is answered as not implemented.
 */
@Suppress("DEPRECATION")
class HandlerShim(@JvmField val kind: Int, @JvmField val bridge: MessageBridge) : MethodCallHandler {
    @JvmField
    var callback: Any? = null

    /**
     * Kind and activity are checked first, so a kind-28 handler or a null activity answers not
     * implemented without touching any window.
     */
    override fun onMethodCall(call: MessageBridge, result: MethodResult) {
        val activity = bridge.payload as Activity?
        if (kind != 27 || activity == null) return result.notImplemented()
        val window = activity.window
        // The decor's flags are read into hidden before any branch writes them, so hidden reflects
        // the state when the call arrived.
        val decor = window.decorView
        // Also carries the light-icon flags of the last overlay style, so a new bar mode keeps that style.
        val hidden = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
            (decor.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR))
        // Only these two exception types become error replies; any other exception leaves the
        // method.
        try {
            when (call.first) {
                "SystemChrome.setPreferredOrientations" ->
                    activity.requestedOrientation = MessageBridge.toOrientation(bridge, call.second as JSONArray)
                "SystemChrome.setEnabledSystemUIOverlays" -> {
                    // Bars that are not listed are hidden; with none listed they stay hidden (sticky immersive).
                    val overlays = MessageBridge.parseSystemUiOverlays(bridge, call.second as JSONArray)
                    var flags = if (overlays.isEmpty()) hidden or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else hidden
                    // Only FULLSCREEN is cleared; LAYOUT_FULLSCREEN stays, so content still lays
                    // out behind the status bar.
                    if (SystemUiOverlay.TOP_OVERLAYS in overlays) flags = flags and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
                    if (SystemUiOverlay.BOTTOM_OVERLAYS in overlays) {
                        // LAYOUT_STABLE and LAYOUT_FULLSCREEN stay set whichever overlays are
                        // listed.
                        flags = flags and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION).inv()
                    }
                    decor.systemUiVisibility = flags
                }
                "SystemChrome.setEnabledSystemUIMode" -> decor.systemUiVisibility =
                    when (MessageBridge.toSystemUiMode(bridge, call.second as String?)) {
                        // Any mode other than 1–3 keeps the layout and light-icon bits but clears
                        // both hide flags, so both bars show.
                        1 -> hidden
                        // Modes 2 and 3 hide the bars the same way as 1 and add an immersive flag.
                        2 -> hidden or View.SYSTEM_UI_FLAG_IMMERSIVE
                        3 -> hidden or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        else -> hidden and (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN).inv()
                    }
                "SystemChrome.setSystemUIOverlayStyle" -> {
                    // Parsing comes before any write, so a parse failure leaves the window
                    // unchanged.
                    val style = MessageBridge.parseSystemChromeStyle(bridge, call.second as JSONObject)
                    // Dark icons need the light-bar flags; brightness 0 leaves the flag as it is.
                    var flags = decor.systemUiVisibility
                    flags = when (style.statusBarIconBrightness) {
                        Brightness.DARK -> flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        Brightness.LIGHT -> flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        else -> flags
                    }
                    flags = when (style.navigationBarIconBrightness) {
                        Brightness.DARK -> flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        Brightness.LIGHT -> flags and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                        else -> flags
                    }
                    decor.systemUiVisibility = flags
                    // A null field leaves that setting as it is, and this holds for each optional
                    // field below.
                    style.statusBarColor?.let { window.statusBarColor = it }
                    style.navigationBarColor?.let { window.navigationBarColor = it }
                    // The divider color is applied only from API 28, and contrast enforcement only
                    // from API 29.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) style.navigationBarDividerColor?.let { window.navigationBarDividerColor = it }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        style.statusBarContrastEnforced?.let { window.isStatusBarContrastEnforced = it }
                        style.navigationBarContrastEnforced?.let { window.isNavigationBarContrastEnforced = it }
                    }
                }
                else -> return result.notImplemented()
            }
            // Reached only by the four handled methods, because the else branch has already
            // answered and returned.
            result.success(null)
        } catch (e: JSONException) {
            result.error("error", e.message, null)
        } catch (e: NoSuchFieldException) {
            result.error("error", e.message, null)
        }
    }
}
