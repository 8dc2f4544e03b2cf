/*
 * Sets the navigator field of a DefaultActivity from its provider, after running the
 * AppCompatActivity supertype injector. Injectors that take a MembersInjector of DefaultActivity
 * as their supertype step, such as the one for LogInActivity, can chain through this one, and that
 * is how navigator gets filled for them.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.support.v7.app.AppCompatActivity;
import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;

public final class DefaultActivity_MembersInjector implements MembersInjector<DefaultActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<Navigator> navigatorProvider;

  public DefaultActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector, Provider<Navigator> navigatorProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(DefaultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // navigator is what subclasses such as CreateImageMessageActivity and LogInActivity call to
    // move between screens.
    instance.navigator = navigatorProvider.get();
  }

  public static MembersInjector<DefaultActivity> create(MembersInjector<AppCompatActivity> supertypeInjector, Provider<Navigator> navigatorProvider) {
      return new DefaultActivity_MembersInjector(supertypeInjector, navigatorProvider);
  }
}

