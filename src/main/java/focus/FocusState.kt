package focus

/** Focus state of a control (type only). */
class FocusState
