package unnamed

/** A screen's content block, called with a composer and flags. */
interface ScreenContent : (Any?, Any?) -> Any?
