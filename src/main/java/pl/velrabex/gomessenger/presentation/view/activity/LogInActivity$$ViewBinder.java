// Generated code from Butter Knife. Do not modify!
package pl.velrabex.gomessenger.presentation.view.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import java.lang.IllegalStateException;
import java.lang.Object;
import java.lang.Override;
import pl.velrabex.gomessenger.presentation.R;

/**
 * Binds five fields of a LogInActivity and wires the log-in, Google, Facebook and registration
 * buttons to their methods. The returned unbinder reverses each step.
 */
public class LogInActivity$$ViewBinder<T extends LogInActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.log_in_login, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.log_in_login, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.log_in_password, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.log_in_password, "field 'passwordView'");
    // This id is bound twice, as the logInButtonView field and as the view that calls logIn, so
    // the view is also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.log_in_button, "field 'logInButtonView' and method 'logIn'");
    target.logInButtonView = finder.castView(view, R.id.log_in_button, "field 'logInButtonView'");
    // The unbinder keeps its own reference, so unbind can clear the listener separately from the
    // activity's field.
    unbinder.logInButtonView = view;
    // Clicks are debounced, so repeat clicks that arrive before the first has been handled are
    // dropped and one tap calls logIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logIn();
      }
    });
    view = finder.findRequiredView(source, R.id.content_loading, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.content_loading, "field 'loadingView'");
    // The Google, Facebook and register buttons have only click methods and no fields, so only the
    // unbinder holds their views.
    view = finder.findRequiredView(source, R.id.log_in_google, "method 'logInWithGoogle'");
    unbinder.logInGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logInWithGoogle();
      }
    });
    view = finder.findRequiredView(source, R.id.log_in_facebook, "method 'logInWithFacebook'");
    unbinder.logInFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logInWithFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.log_in_register, "method 'register'");
    unbinder.logInRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LogInActivity> implements Unbinder {
    private T target;

    View logInButtonView;

    View logInGoogleView;

    View logInFacebookView;

    View logInRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled and every listener bound above is removed, so the views stop referring to
     * this activity once it is destroyed.
     */
    protected void unbind(T target) {
      target.toolbar = null;
      target.loginView = null;
      target.passwordView = null;
      // The listener is removed through the unbinder's own reference, and then the activity's
      // field for the same view is cleared.
      logInButtonView.setOnClickListener(null);
      target.logInButtonView = null;
      target.loadingView = null;
      logInGoogleView.setOnClickListener(null);
      logInFacebookView.setOnClickListener(null);
      logInRegisterView.setOnClickListener(null);
    }
  }
}
