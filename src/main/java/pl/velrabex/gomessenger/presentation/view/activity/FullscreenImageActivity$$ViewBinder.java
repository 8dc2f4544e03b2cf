/*
 * Generated ButterKnife binder for FullscreenImageActivity that assigns the container and image
 * fields and sends clicks on the close view to closeAction. bind returns an InnerUnbinder that
 * later nulls those fields and removes the click listener.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class FullscreenImageActivity$$ViewBinder<T extends pl.velrabex.gomessenger.presentation.view.activity.FullscreenImageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_container, "field 'containerView'");
    target.containerView = finder.castView(view, R.id.image_container, "field 'containerView'");
    view = finder.findRequiredView(source, R.id.full_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.full_image, "field 'imageView'");
    // The close view is not stored on the target; it is kept only on the unbinder so its listener
    // can be removed.
    view = finder.findRequiredView(source, R.id.full_image_close, "method 'closeAction'");
    unbinder.closeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.closeAction();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends pl.velrabex.gomessenger.presentation.view.activity.FullscreenImageActivity> implements Unbinder {
    private T target;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Repeat calls throw because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.containerView = null;
      target.imageView = null;
      closeView.setOnClickListener(null);
    }
  }
}
