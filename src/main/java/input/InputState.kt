package input

/** The state of an input field (type only). */
class InputState
