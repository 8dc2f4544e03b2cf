/*
 * Root Dagger component that is created once per application under @Singleton. Its provision
 * methods expose the shared context, executors, repositories and navigator, so that dependent
 * screen components such as ChatComponent and AddFriendsComponent can reuse them instead of
 * building their own.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.domain.repository.UserRepository;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ApplicationModule;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;

@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

  /**
   * Only DefaultActivity is injected directly from this component.
   */
  void inject(DefaultActivity defaultActivity);

  // Exposed to sub-graphs.
  Context context();
  /**
   * Dependent components can only reach bindings that are listed here.
   */
  ThreadExecutor threadExecutor();
  PostExecutionThread postExecutionThread();
  UserRepository userRepository();
  CommonRepository commonRepository();
  Navigator navigator();
}
