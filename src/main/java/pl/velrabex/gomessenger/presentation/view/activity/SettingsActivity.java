/*
 * Settings screen that shows a list driven by the injected SettingsAdapter. Adapter callbacks open
 * profile editing, sign out through SettingsPresenter, or open a share dialog. onCreate injects,
 * sets the layout, binds views, sets up the list and then calls presenter.googleLogInPrepare.
 * onResume refreshes the team colour in the list from the current user each time the screen comes
 * back. The presenter reports back through logOutSuccess and changeLoadingViewVisibility.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.rey.material.widget.ProgressView;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerSettingsComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.SettingsModule;
import pl.velrabex.gomessenger.presentation.presenter.SettingsPresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.SettingsAdapter;
import pl.velrabex.gomessenger.presentation.view.toolkit.DividerDecoration;
import pl.velrabex.gomessenger.presentation.view.views.SettingsView;

public class SettingsActivity extends DefaultActivity
        implements SettingsAdapter.SettingsAdapterListener, SettingsView {

    /**
     * Filled during view binding and used only for the list divider in onCreate.
     */
    @BindColor(R.color.separatorColor)
    int separatorColor;

    @BindDimen(R.dimen.separatorMargin)
    int separatorMargin;

    @BindView(R.id.content_loading)
    ProgressView loadingView;

    @BindView(R.id.settings_list)
    RecyclerView recycleView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The adapter and presenter are both null until injection runs in onCreate.
     */
    @Inject SettingsAdapter adapter;
    @Inject SettingsPresenter presenter;

    Unbinder binder;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setAdapter and the presenter calls below, which read the injected fields.
        DaggerSettingsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .settingsModule(new SettingsModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_settings);
        // Follows setContentView so the views exist; it also fills separatorColor and
        // separatorMargin before the divider is created.
        binder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setUpActionBarTitle(getString(R.string.settings));
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        // A vertical linear layout, with the same margin value passed twice to the divider along
        // with its colour.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(
                new DividerDecoration(this, separatorMargin, separatorMargin, separatorColor));
        recycleView.setAdapter(adapter);

        presenter.googleLogInPrepare(this);
    }

    /**
     * Shows the stored user's team, also when coming back from the profile screen.
     */
    @Override protected void onResume() {
        super.onResume();
        // With no user or no stored team, the adapter keeps whatever colour it already shows.
        User user = presenter.currentUser();
        if (user != null && user.getPokemonTeam() != null) {
            // The stored string must equal a Team constant name exactly. For example, "yellow"
            // becomes ordinal 1, while an unknown or differently cased name makes valueOf throw
            // IllegalArgumentException.
            adapter.updateTeamColor(RegisterActivity.Team.valueOf(user.getPokemonTeam()).ordinal());
        }
    }

    @Override protected void onDestroy() {
        // The only place that unbinds, since a second call throws.
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Returns false for every item, as in the register screen.
                ActivityCompat.finishAfterTransition(this);
                break;
            default:
                break;
        }
        return false;
    }

    @Override public void onChangeTeamColor() {
        // When the user comes back from profile editing, onResume runs again and refreshes the
        // team colour.
        navigator.navigateToProfileEdit(this);
    }

    @Override public void onLogOut() {
        // Completion is reported through logOutSuccess, which opens the login screen.
        presenter.signOut();
    }

    @Override public void onShareOnFacebook() {
        // The event is logged when the option is chosen, before the dialog is shown.
        Answers.getInstance().logCustom(new CustomEvent("Share OK"));
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(getString(R.string.share_title))
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=pl.velrabex.gomessenger"))
                .setImageUrl(Uri.parse(getString(R.string.share_url)))
                .build();
        ShareDialog shareDialog = new ShareDialog(this);
        // AUTOMATIC lets the Facebook SDK choose how the share dialog is displayed.
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);

    }

    @Override public void logOutSuccess() {
        navigator.navigateToLoginView(this);
    }

    @Override public void changeLoadingViewVisibility(boolean visible) {
        // There is no button to disable here; only the loader's visibility changes.
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public Context getContext() {
        return this;
    }
}
