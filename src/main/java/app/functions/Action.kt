package app.functions

import kotlin.jvm.internal.Lambda

/** A no-argument action that is also a Kotlin Lambda, as the callers that take it as one need. */
abstract class Action : Lambda<Any?>(0), () -> Any?
