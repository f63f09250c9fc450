/* Stand-in for Google Play services' Task: the outcome of an asynchronous call (only what the callers read). */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    /** The failure, or null when the task did not fail. */
    public abstract Exception getException();

    public abstract TResult getResult();
}
