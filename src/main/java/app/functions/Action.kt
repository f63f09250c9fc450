package app.functions

/** A no-argument action that is also a Kotlin Lambda, as the callers that take it as one need. */
abstract class Action : kotlin.jvm.internal.l_2(0), functions.Action
