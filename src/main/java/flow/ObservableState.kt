package flow

/** An observable screen state (type only). */
class ObservableState
