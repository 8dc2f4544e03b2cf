/*
 * Wires RegisterActivity to its inflated layout. bind looks up each required view by id, casts it
 * into the matching activity field, routes clicks on the register button to registerAndLogin, and
 * fills the color and dimension fields from resources. It returns an InnerUnbinder that keeps the
 * button view, so unbind can detach the click listener and then null every view field. A second
 * unbind throws. bind must run after the content view is set, since every lookup is required.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;


import pl.velrabex.gomessenger.presentation.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the button view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the description text, when the id is missing from the
    // layout. One view backs both a field and a click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.register_and_login, "field 'registerAndLoginView' and method 'registerAndLogin'");
    target.registerAndLoginView = finder.castView(view, R.id.register_and_login, "field 'registerAndLoginView'");
    // Kept on the unbinder because unbind nulls target.registerAndLoginView and would otherwise
    // have no reference left for clearing the listener.
    unbinder.registerAndLoginButton = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap produces a single registerAndLogin call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final in bind's signature because this anonymous listener captures
        // it.
        target.registerAndLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.register_login, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.register_login, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.register_password, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.register_repeat_password, "field 'repeatPasswordView'");
    target.repeatPasswordView = finder.castView(view, R.id.register_repeat_password, "field 'repeatPasswordView'");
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
    view = finder.findRequiredView(source, R.id.login_rules_label, "field 'rulesView'");
    target.rulesView = finder.castView(view, R.id.login_rules_label, "field 'rulesView'");
    // The theme is fetched alongside Resources so the color lookup below resolves against the
    // context's theme.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // registerColor and radius must be filled here because RegisterActivity.initDrawables reads
    // both right after binding to build the button background.
    target.registerColor = Utils.getColor(res, theme, R.color.darkerGreenColor);
    target.radius = res.getDimensionPixelSize(R.dimen.buttonRadius20);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind; a null target marks the bindings as released.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    View registerAndLoginButton;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double release: the first call nulls target, so any later call lands here
      // and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more bindings. Clearing the listener first drops the
     * button's reference to the anonymous listener, which holds the activity.
     */
    protected void unbind(T target) {
      registerAndLoginButton.setOnClickListener(null);
      // Nulling every view field lets the views be collected even if the activity object outlives
      // its layout.
      target.registerAndLoginView = null;
      target.toolbar = null;
      target.loginView = null;
      target.passwordView = null;
      target.repeatPasswordView = null;
      target.pokemonGoNicknameView = null;
      target.registerEmailView = null;
      target.loadingView = null;
      target.pickTeamView = null;
      target.regionChooseView = null;
      target.rulesView = null;
    }
  }
}
