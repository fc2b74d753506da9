/* Stand-in for Google Play services tasks (not served here): the result of an operation, as callers read it. */
package com.google.android.gms.tasks;

public abstract class Task<T> {

    public abstract boolean isSuccessful();

    /** Calls the listener once the task completes (at once if it already has); returns this task. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);
}
