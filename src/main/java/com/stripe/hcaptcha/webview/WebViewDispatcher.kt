/*
 * Holds one captured target and an integer selector and runs an unrelated branch for each kind
 * from 0 to 15, casting target to the type that branch expects. A target of the wrong type for its
 * kind fails with a ClassCastException. The branches cover building hCaptcha debug and config
 * values, a reflective check, packing three ints into a BigInteger, copying saved state into a
 * Bundle, and flushing change callbacks under a lock. Any other kind returns target unchanged.
 */
package com.stripe.hcaptcha.webview

import H.W_2
import V1.c_2
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import androidx.core.os.bundleOf
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments
import com.stripe.hcaptcha.config.HCaptchaConfig
import g.x_2
import g.z_2
import j5.j_2
import java.lang.reflect.Modifier
import java.math.BigInteger
import o1.h_2
import p1.u_2
import p1.v_2
import x1.e_2
import y.C_2
import y.P_2

// Runs one of several merged function bodies, chosen by [kind], on the captured [target].
class WebViewDispatcher(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> HCaptchaDebugInfo.buildDebugInfo(target as HCaptchaDebugInfo)
            1 -> HCaptchaJSInterface.createConfigValue(target as HCaptchaConfig)
            2 -> {
                val items = target as Array<Any?>
                items.iterator()
            }
            3 -> (target as Iterable<*>).iterator()
            4 -> {
                val source = target as z_2
                x_2(source)
            }
            5 -> {
                val loaderHolder = target as c_2
                val providerClass = (loaderHolder.C as ClassLoader)
                    .loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass = (loaderHolder.C as ClassLoader)
                    .loadClass("androidx.window.extensions.WindowExtensions")
                // True only when getWindowExtensions returns exactly the WindowExtensions class
                // loaded through the same loader and is public. If either class or the method is
                // missing, loadClass or getDeclaredMethod throws instead of returning false.
                getWindowExtensions.returnType == extensionsClass &&
                    Modifier.isPublic(getWindowExtensions.modifiers)
            }
            6 -> {
                val parts = target as j_2
                // B ends up 64 bits up, C 32 bits up and D in the low 32 bits. For example, B=1,
                // C=2, D=3 gives 2^64 + 2·2^32 + 3.
                BigInteger.valueOf(parts.B.toLong()).shiftLeft(32)
                    .or(BigInteger.valueOf(parts.C.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(parts.D.toLong()))
            }
            7 -> FormArguments.computeLazyValue(target as FormArguments)
            8 -> {
                val owner = target as m2.b
                val sizeState = owner.D
                // The packed value 9205357640488583168L marks an unspecified size.
                if ((sizeState.value as e_2).a == 9205357640488583168L ||
                    e_2.c((sizeState.value as e_2).a)
                ) {
                    null
                } else {
                    owner.B.b((sizeState.value as e_2).a)
                }
            }
            9 -> {
                val holder = target as o1.a_2
                val saver = holder.B
                // This needs E to be set first, which DeferredStateAction kind 1 does with its
                // fifth value. A null value throws instead of reaching saver.s.
                val value = holder.E ?: throw IllegalArgumentException("Value should be initialized")
                saver.s(holder, value)
            }
            10 -> {
                val provider = (target as h_2).D
                // Returns null both when there is no provider and when the provider writes
                // nothing, so an empty Bundle is never returned.
                if (provider != null) {
                    val bundle = bundleOf()
                    provider.b(bundle)
                    if (!bundle.isEmpty) {
                        return bundle
                    }
                }
                null
            }
            11 -> {
                val observer = target as v_2
                // The lock is released between passes, and the flush repeats for as long as
                // observer.c() returns true after a pass.
                do {
                    synchronized(observer.g) {
                        // The c flag stops a nested flush. The lock is reentrant, so a callback on
                        // the same thread skips the body instead of walking the sets again. The
                        // finally block clears the flag even if onChanged throws.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopeMaps = observer.f
                                val content = scopeMaps.B
                                val size = scopeMaps.D
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as u_2
                                    val set = scopeMap.g
                                    val onChanged = scopeMap.a
                                    val elements = set.b
                                    val metadata = set.a
                                    val lastIndex = metadata.size - 2
                                    // Walks the occupied slots of the set, eight per metadata word.
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) !=
                                                -0x7f7f7f7f7f7f7f80L
                                            ) {
                                                // This is 8 for every group before lastIndex. At
                                                // lastIndex, (0).inv() is -1 and -1 ushr 31 is 1, so
                                                // only 7 slots are read. For example, with lastIndex
                                                // 2, groups 0 and 1 read 8 slots and group 2 reads
                                                // 7.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // Only slots whose metadata byte is below 128 hold
                                                    // an element to report. Shifting right by 8 moves
                                                    // the next slot's byte into the low bits.
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // A group with fewer than 8 slots can only be the
                                                // last one, so the walk ends there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Called once for each scope map, after all of that map's
                                    // elements have been passed to onChanged.
                                    set.b()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())
                Unit
            }
            12 -> (target as u0.a_2).c.V(34)
            13 -> {
                val holder = target as E4.h_2
                // Uses the activity's package name when C is set, otherwise the one from B.
                val activity: Context? = holder.C as Activity?
                (activity ?: (holder.B as Context)).packageName + ".flutter.share_provider"
            }
            14 -> {
                val registry = (target as C_2).B
                F.b(registry)
            }
            15 -> {
                val cameraInfo = (target as P_2).a
                val key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                // A null lookup throws, so kind 15 always returns a StreamConfigurationMap or
                // fails.
                val map = (cameraInfo as W_2).c(key)
                    ?: throw IllegalStateException("Required value was null.")
                map as StreamConfigurationMap
            }
            else -> target
        }
    }
}
