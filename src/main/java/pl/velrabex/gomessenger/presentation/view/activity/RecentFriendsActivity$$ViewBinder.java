/*
 * Connects RecentFriendsActivity's toolbar, recycleView and loadingView fields to the views with
 * ids toolbar, search_list and friends_progress, and later disconnects them. bind looks up each id
 * as a required view and casts it to the field's type. The returned InnerUnbinder keeps the
 * activity so that unbind can set all three fields to null.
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

public class RecentFriendsActivity$$ViewBinder<T extends RecentFriendsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The field name recycleView differs from the id search_list; the quoted text names the field
    // in the error message when the view is missing.
    view = finder.findRequiredView(source, R.id.search_list, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.search_list, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.friends_progress, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.friends_progress, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecentFriendsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds the target already null and throws IllegalStateException.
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
