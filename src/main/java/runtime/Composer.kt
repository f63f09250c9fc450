package runtime

/** The app's composer: the readable name of the Compose runtime's composer stand-in. */
open class Composer : d1.s_2()
