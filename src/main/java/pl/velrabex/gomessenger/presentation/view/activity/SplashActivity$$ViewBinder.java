/*
 * ButterKnife binder for SplashActivity. bind looks up the required splash_container view, casts
 * it into the activity's rootView field and returns an unbinder. Calling unbind clears that field;
 * a second call throws because the target reference is already gone.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description if the layout has no
    // splash_container.
    view = finder.findRequiredView(source, R.id.splash_container, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.splash_container, "field 'rootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding is one-shot: after the first call target is null and a second call throws.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rootView = null;
    }
  }
}
