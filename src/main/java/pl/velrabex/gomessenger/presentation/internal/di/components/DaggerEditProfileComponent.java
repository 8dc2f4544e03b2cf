/*
 * Builds the edit-profile object graph and injects it into EditUserProfileActivity. The Builder
 * requires an EditProfileModule and the parent ApplicationComponent. initialize bridges the
 * parent's Navigator, user and common repositories, executor and post-execution thread into
 * providers. It then composes the edit-user use case, two preference use cases, the presenter and
 * the activity injector. inject hands the activity to that last injector, which resolves the whole
 * chain at that moment.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.EditUserUseCase;
import pl.velrabex.gomessenger.domain.interactor.EditUserUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase_Factory;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase_Factory;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.EditProfileModule;
import pl.velrabex.gomessenger.presentation.internal.di.modules.EditProfileModule_ProvideEditProfileViewFactory;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.EditProfilePresenter;
import pl.velrabex.gomessenger.presentation.presenter.EditProfilePresenter_Factory;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity;
import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity_MembersInjector;
import pl.velrabex.gomessenger.presentation.view.views.EditProfileView;

/**
 * Fields are assigned once in initialize, each built from fields assigned before it.
 */
public final class DaggerEditProfileComponent implements EditProfileComponent {
  private Provider<Navigator> navigatorProvider;
  private MembersInjector<DefaultActivity> defaultActivityMembersInjector;
  private Provider<EditProfileView> provideEditProfileViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<ThreadExecutor> threadExecutorProvider;
  private Provider<PostExecutionThread> postExecutionThreadProvider;
  private Provider<EditUserUseCase> editUserUseCaseProvider;
  private Provider<CommonRepository> commonRepositoryProvider;
  private Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;
  private Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private Provider<EditProfilePresenter> editProfilePresenterProvider;
  private MembersInjector<EditUserProfileActivity> editUserProfileActivityMembersInjector;

  /**
   * Only Builder.build reaches this constructor, after checking both inputs.
   */
  private DaggerEditProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order constrains only real dependencies: commonRepositoryProvider is assigned after the
   * edit-user factory, which does not take it, but before the two preference factories that do;
   * moving it below them would hand them null.
   */
  private void initialize(final Builder builder) {
    this.navigatorProvider = new Factory<Navigator>() {
      // Captured once, so rebinding the builder later leaves this component tied to the original
      // parent.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public Navigator get() {
        Navigator provided = applicationComponent.navigator();
        // Nulls are caught per call at injection time, not at build.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // A no-op injector with a raw cast is passed first; this injector is given only the Navigator
    // provider.
    this.defaultActivityMembersInjector = DefaultActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), navigatorProvider);
    this.provideEditProfileViewProvider = EditProfileModule_ProvideEditProfileViewFactory.create(builder.editProfileModule);
    // Editing the user goes through UserRepository, while the preference use cases below use
    // CommonRepository; the two come from separate parent methods.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public UserRepository get() {
        UserRepository provided = applicationComponent.userRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.threadExecutorProvider = new Factory<ThreadExecutor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public ThreadExecutor get() {
        ThreadExecutor provided = applicationComponent.threadExecutor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.postExecutionThreadProvider = new Factory<PostExecutionThread>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public PostExecutionThread get() {
        PostExecutionThread provided = applicationComponent.postExecutionThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // The edit-user use case takes the user repository together with the shared executor and
    // post-execution thread providers.
    this.editUserUseCaseProvider = EditUserUseCase_Factory.create((MembersInjector) MembersInjectors.noOp(), userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.commonRepositoryProvider = new Factory<CommonRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;
      @Override public CommonRepository get() {
        CommonRepository provided = applicationComponent.commonRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Both preference use cases take only the common repository.
    this.preferencesMeUseCaseProvider = PreferencesMeUseCase_Factory.create(commonRepositoryProvider);
    this.preferencesSaveUseCaseProvider = PreferencesSaveUseCase_Factory.create(commonRepositoryProvider);
    // The presenter receives the module's view, the edit-user use case and both preference use
    // cases.
    this.editProfilePresenterProvider = EditProfilePresenter_Factory.create((MembersInjector) MembersInjectors.noOp(), provideEditProfileViewProvider, editUserUseCaseProvider, preferencesMeUseCaseProvider, preferencesSaveUseCaseProvider);
    // Only the presenter is added to the DefaultActivity injector here; this screen wires no
    // adapter.
    this.editUserProfileActivityMembersInjector = EditUserProfileActivity_MembersInjector.create(defaultActivityMembersInjector, editProfilePresenterProvider);
  }

  @Override
  public void inject(EditUserProfileActivity editUserProfileActivity) {
    // Resolution happens in this call; a null from the parent throws NullPointerException here.
    editUserProfileActivityMembersInjector.injectMembers(editUserProfileActivity);
  }

  /**
   * Both inputs are mandatory: the setters throw NullPointerException on null, and build throws
   * IllegalStateException if either is missing.
   */
  public static final class Builder {
    private EditProfileModule editProfileModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public EditProfileComponent build() {
      if (editProfileModule == null) {
        // Example: builder().applicationComponent(app).build() stops here because no
        // EditProfileModule was set.
        throw new IllegalStateException("editProfileModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Each build returns a fresh component that shares the builder's module and parent
      // instances.
      return new DaggerEditProfileComponent(this);
    }

    public Builder editProfileModule(EditProfileModule editProfileModule) {
      if (editProfileModule == null) {
        throw new NullPointerException("editProfileModule");
      }
      this.editProfileModule = editProfileModule;
      // Returning this lets the two setters be chained in any order before build.
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}

