/*
 * Stand-in for Fabric's Kit (the library is not served here): type-only, what Fabric.with is given
 * (Answers is one).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
