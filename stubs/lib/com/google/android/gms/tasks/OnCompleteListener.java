/*
 * Stand-in for the Play services OnCompleteListener (the library can't be had here): told when a
 * Task completes, successfully or not.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
