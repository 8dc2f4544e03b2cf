/*
 * Looks up the two child views of a team-trainers-nearby row by resource id, casts each to its
 * holder field's type and stores it on the holder. It then returns an unbinder that can clear
 * those same fields once. bind has to run before the holder touches either field, and the unbinder
 * is the only code here that sets them back to null.
 */
package pl.velrabex.gomessenger.presentation.view.vh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mikepenz.iconics.view.IconicsImageView;

import pl.velrabex.gomessenger.presentation.R;

public class HomeTeamTrainersNearbyViewHolder$$ViewBinder<T extends HomeTeamTrainersNearbyViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if its id is absent from
   * source, so a layout missing either view stops binding at once instead of leaving a null field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.near_trainers_team_icon, "field 'userTeamView'");
    target.userTeamView = finder.castView(view, R.id.near_trainers_team_icon, "field 'userTeamView'");
    view = finder.findRequiredView(source, R.id.home_trainers_nearby_new_messages, "field 'newMessagesView'");
    target.newMessagesView = finder.castView(view, R.id.home_trainers_nearby_new_messages, "field 'newMessagesView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeTeamTrainersNearbyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call reaches this check and throws
      // rather than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.userTeamView = null;
      target.newMessagesView = null;
    }
  }
}
