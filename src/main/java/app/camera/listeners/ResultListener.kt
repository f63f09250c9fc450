package app.camera.listeners

/** A capture result listener; a retained one stays registered. */
open class ResultListener(@JvmField val retained: Boolean)
