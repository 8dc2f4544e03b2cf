/*
 * Fills the HomeActivity fields toolbar, recycleView and loadingView from the activity's layout
 * and returns an unbinder that sets them back to null. bind must run after the layout is set. Each
 * lookup is required, so a missing id or a failed cast fails with the quoted field name.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rey.material.widget.ProgressView;

import pl.velrabex.gomessenger.presentation.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.home_list, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.home_list, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.content_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.content_loading, "field 'loadingView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the fields and drops the target, so a second call throws
     * IllegalStateException instead of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.recycleView = null;
      target.loadingView = null;
    }
  }
}
