/*
 * Stand-in for Play services' Api (the library can't be had here): a type-only key naming an API a
 * GoogleApiClient is built with, O being the type of its options.
 */
package com.google.android.gms.common.api;

public final class Api<O> {

    public Api() {
    }
}
