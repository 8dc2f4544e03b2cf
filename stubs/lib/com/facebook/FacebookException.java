/*
 * Stand-in for the Facebook SDK's FacebookException (no Facebook artifact is in the build):
 * type-only, the error a FacebookCallback can be given. No stand-in raises it.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
