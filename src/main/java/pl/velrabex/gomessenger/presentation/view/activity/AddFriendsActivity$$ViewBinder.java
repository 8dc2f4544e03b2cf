/*
 * Binds the add-friends screen's views into the activity's fields and wires the search button's
 * click to searchFriendsAction. bind finds each view by id in the source, casts it and assigns it
 * to the target. It returns an unbinder that later nulls those fields and removes the button's
 * click listener. createUnbinder is the hook that supplies that unbinder, so a subclass can return
 * its own.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.rey.material.widget.ProgressView;

import pl.velrabex.gomessenger.presentation.R;

public class AddFriendsActivity$$ViewBinder<T extends AddFriendsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view here is required: if a view is missing or has the wrong type, ButterKnife fails
    // with an error that names the quoted field or method.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.search_list, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.search_list, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.search_friends_input, "field 'searchInputView'");
    target.searchInputView = finder.castView(view, R.id.search_friends_input, "field 'searchInputView'");
    view = finder.findRequiredView(source, R.id.search_friends_button, "field 'searchActionView' and method 'searchFriendsAction'");
    target.searchActionView = finder.castView(view, R.id.search_friends_button, "field 'searchActionView'");
    // The unbinder keeps its own reference to the button, so unbind can still remove the listener.
    unbinder.searchActionView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap starts one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.searchFriendsAction();
      }
    });
    view = finder.findRequiredView(source, R.id.friends_progress, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.friends_progress, "field 'loadingView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddFriendsActivity> implements Unbinder {
    private T target;

    View searchActionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the first call sets target to null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.toolbar = null;
      target.recycleView = null;
      target.searchInputView = null;
      // The listener is removed through the unbinder's stored button reference.
      searchActionView.setOnClickListener(null);
      target.searchActionView = null;
      target.loadingView = null;
    }
  }
}
