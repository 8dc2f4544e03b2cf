/*
 * Finds the new-messages indicator of a nearby-trainers-list row by id and stores it on the
 * holder. It returns an unbinder that clears that one field on its first unbind call.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mikepenz.iconics.view.IconicsImageView;

import pl.velrabex.gomessenger.presentation.R;

public class HomeTrainersNearbyListViewHolder$$ViewBinder<T extends HomeTrainersNearbyListViewHolder> implements ViewBinder<T> {
  /**
   * A missing home_trainers_nearby_new_messages id makes findRequiredView fail with the quoted
   * field description. It does not return null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.home_trainers_nearby_new_messages, "field 'newMessagesView'");
    target.newMessagesView = finder.castView(view, R.id.home_trainers_nearby_new_messages, "field 'newMessagesView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeTrainersNearbyListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once target has been cleared, a repeated unbind throws here. It does not silently do
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.newMessagesView = null;
    }
  }
}
