/*
 * Binds a ChooseTeamViewHolder. It finds the team color RadioButton in the row view and stores it
 * in the holder. It then reads the text color, using the context's resources and theme, and the
 * radio radius in pixels into the holder's int fields. The returned unbinder clears the view
 * reference and can be used only once.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.rey.material.widget.RadioButton;

import pl.velrabex.gomessenger.presentation.R;

public class SettingsAdapter$ChooseTeamViewHolder$$ViewBinder<T extends SettingsAdapter.ChooseTeamViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails if the id is not in the row layout; the quoted field name appears in the resulting
    // message.
    view = finder.findRequiredView(source, R.id.settings_team_color, "field 'teamColorView'");
    target.teamColorView = finder.castView(view, R.id.settings_team_color, "field 'teamColorView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The color is resolved against both the resources and the theme of the context that owns the
    // source view.
    target.fillColor = Utils.getColor(res, theme, R.color.textColor);
    target.radioRadius = res.getDimensionPixelSize(R.dimen.radioButtonRadius);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SettingsAdapter.ChooseTeamViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only the view reference is cleared; the color and radius ints keep their values.
      target.teamColorView = null;
    }
  }
}
