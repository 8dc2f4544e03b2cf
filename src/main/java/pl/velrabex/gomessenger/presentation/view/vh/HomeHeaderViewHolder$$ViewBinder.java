/*
 * Binds the header row's single required view, header_title, into titleView. It returns an
 * unbinder that nulls that field and throws IllegalStateException if unbind is called twice.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class HomeHeaderViewHolder$$ViewBinder<T extends HomeHeaderViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup fails with a message naming 'titleView' if the layout lacks header_title.
    view = finder.findRequiredView(source, R.id.header_title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.header_title, "field 'titleView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; it is cleared right after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleView = null;
    }
  }
}
