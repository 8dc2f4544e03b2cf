/*
 * Enum singleton factory: create always returns INSTANCE, while each get call constructs a new
 * UIThread.
 */
package pl.velrabex.gomessenger.presentation;

import dagger.internal.Factory;

public enum UIThread_Factory implements Factory<UIThread> {
  INSTANCE;

  @Override
  public UIThread get() {
    return new UIThread();
  }

  public static Factory<UIThread> create() {
    return INSTANCE;
  }
}
