package hosts

/** Holds state whose latest snapshot a bridge reports. */
interface StateHost
