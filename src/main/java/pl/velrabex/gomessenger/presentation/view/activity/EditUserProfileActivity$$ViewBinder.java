/*
 * Generated ButterKnife binder that wires EditUserProfileActivity's views, color and dimension to
 * its fields and routes the update button's clicks to updateProfile. bind runs once against the
 * inflated layout and returns an InnerUnbinder. The unbinder keeps the clicked view so unbind can
 * detach the listener after the target's fields are nulled.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import pl.velrabex.gomessenger.presentation.R;

public class EditUserProfileActivity$$ViewBinder<T extends EditUserProfileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable view can be recorded on it during binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    View view;
    // Color and dimension are plain values resolved through the context's resources and theme;
    // unbind leaves them untouched.
    target.registerColor = Utils.getColor(res, theme, R.color.darkerGreenColor);
    target.radius = res.getDimensionPixelSize(R.dimen.buttonRadius20);
    // The description string is used in the exception message when the id is absent from the
    // layout; this one view backs both a field and a click method.
    view = finder.findRequiredView(source, R.id.register_and_login, "field 'updateProfileView' and method 'updateProfile'");
    target.updateProfileView = finder.castView(view, R.id.register_and_login, "field 'updateProfileView'");
    unbinder.updateProfileView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so one tap triggers a single
    // updateProfile call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.updateProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.register_login, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.register_login, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.register_pokemon_go_nickname, "field 'pokemonGoNicknameView'");
    target.pokemonGoNicknameView = finder.castView(view, R.id.register_pokemon_go_nickname, "field 'pokemonGoNicknameView'");
    view = finder.findRequiredView(source, R.id.register_email, "field 'registerEmailView'");
    target.registerEmailView = finder.castView(view, R.id.register_email, "field 'registerEmailView'");
    view = finder.findRequiredView(source, R.id.content_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.content_loading, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.register_team_pick, "field 'pickTeamView'");
    target.pickTeamView = finder.castView(view, R.id.register_team_pick, "field 'pickTeamView'");
    view = finder.findRequiredView(source, R.id.register_region_dropdown, "field 'regionChooseView'");
    target.regionChooseView = finder.castView(view, R.id.register_region_dropdown, "field 'regionChooseView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EditUserProfileActivity> implements Unbinder {
    private T target;

    View updateProfileView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is removed through the saved reference because the target's field is cleared
      // on the next line.
      updateProfileView.setOnClickListener(null);
      target.updateProfileView = null;
      target.toolbar = null;
      target.loginView = null;
      target.pokemonGoNicknameView = null;
      target.registerEmailView = null;
      target.loadingView = null;
      target.pickTeamView = null;
      target.regionChooseView = null;
    }
  }
}
