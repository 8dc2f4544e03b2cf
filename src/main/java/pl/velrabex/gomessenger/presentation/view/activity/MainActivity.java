/*
 * Wires a MainPresenter to this activity through a MainComponent built on the application
 * component, with a MainModule for this view. The presenter then does the work: mockSignIn runs
 * once in onCreate and destroy runs in onDestroy. The activity itself only supplies its Context
 * through getContext.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerMainComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.MainModule;
import pl.velrabex.gomessenger.presentation.presenter.MainPresenter;
import pl.velrabex.gomessenger.presentation.view.views.MainView;

/**
 * Developer screen: sends one message and fetches one batch on each channel for the signed-in
 * user, logging the answers.
 */
public class MainActivity extends DefaultActivity implements MainView {

    @Inject
    MainPresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerMainComponent.builder()
                .applicationComponent(getApplicationComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.activity_main);
        presenter.mockSignIn();
    }

    @Override protected void onDestroy() {
        // The presenter is destroyed before super.onDestroy, the reverse of the order used in
        // onCreate.
        presenter.destroy();
        super.onDestroy();
    }

    @Override public Context getContext() {
        return this;
    }
}
