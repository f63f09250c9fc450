package unnamed

import functions.BinaryFunction

/** A screen's content block, called with a composer and flags. */
interface ScreenContent : BinaryFunction
