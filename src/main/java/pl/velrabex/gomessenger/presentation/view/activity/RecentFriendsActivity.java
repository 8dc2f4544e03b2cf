/*
 * Shows a list of users supplied by the presenter and lets the user invite them as friends.
 * onCreate injects the adapter and presenter through a Dagger component whose module receives this
 * activity, binds the views, attaches the adapter to the RecyclerView and calls presenter.load.
 * The RecentFriendsView methods take in results: loadCompleted fills the adapter,
 * changeLoadingViewVisibility toggles the progress view, and friendRequestSended passes the
 * request result to the adapter. Invite clicks from the adapter go to presenter.inviteFriend.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerRecentFriendsComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RecentFriendsModule;
import pl.velrabex.gomessenger.presentation.presenter.RecentFriendsPresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.RecentFriendsAdapter;
import pl.velrabex.gomessenger.presentation.view.views.RecentFriendsView;

/**
 *  this activity found friends near you
 */

public class RecentFriendsActivity extends DefaultActivity implements RecentFriendsAdapter.RecentFriendsAdapterListener, RecentFriendsView {

    @Inject
    RecentFriendsAdapter adapter;
    @Inject
    RecentFriendsPresenter presenter;

    Unbinder binder;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.search_list) RecyclerView recycleView;
    @BindView(R.id.friends_progress) ProgressView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView and binding, so adapter and presenter are already
        // set when they are used below.
        DaggerRecentFriendsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .recentFriendsModule(new RecentFriendsModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.activity_recent_friends);

        binder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setUpActionBarTitle(getString(R.string.nearby_trainers_list));

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        presenter.load();
    }

    @Override
    protected void onDestroy() {
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finishAfterTransition closes the screen and plays any shared-element exit transition
        // first.
        if (item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInviteUserClicked(User model) {
        // The clicked user is passed unchanged to the presenter.
        presenter.inviteFriend(model);
    }

    @Override
    public void loadCompleted(List<User> users) {
        adapter.setData(users);
    }

    @Override
    public void changeLoadingViewVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden progress view takes up no layout space.
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void friendRequestSended(FriendsData friendsDatas, User invitedUser) {
            adapter.validateSearchList(friendsDatas, invitedUser);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context that the view interface asks for.
        return this;
    }
}
