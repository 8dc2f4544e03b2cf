/*
 * Injects an EditProfilePresenter into the presenter field of an EditUserProfileActivity. It first
 * passes the activity to the DefaultActivity supertype injector, so inherited fields are set
 * before presenter. A null activity throws a NullPointerException at once, and the static create
 * matches the constructor.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.EditProfilePresenter;

public final class EditUserProfileActivity_MembersInjector implements MembersInjector<EditUserProfileActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<EditProfilePresenter> presenterProvider;

  /**
   * The null checks are Java asserts, so they take effect only when assertions are enabled.
   */
  public EditUserProfileActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<EditProfilePresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EditUserProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<EditUserProfileActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<EditProfilePresenter> presenterProvider) {
      return new EditUserProfileActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}

