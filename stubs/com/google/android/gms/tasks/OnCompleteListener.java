/* Stand-in for Google Play services tasks (not served here): called once a task has completed. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
