package app.sync

// A unit of database work whose result is handed back to the caller.
interface ResultCallback {
    fun runDatabaseTask(): Any?
}
