/* A result known at launch time, delivered without starting an activity. */
package contract

class SyncResult(val value: Any?)
