package activity

/** Dispatches back presses (type only). */
class BackDispatcher
