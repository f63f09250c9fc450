package runtime

/** A holder of composition state that a container keeps for its content (type only). */
class StateHolder
