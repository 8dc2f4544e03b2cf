/*
 * Home screen that shows friend data in a RecyclerView and sends taps from HomeAdapter either to
 * the Navigator or to HomePresenter. Dependencies are injected in onCreate before the layout is
 * bound. The presenter reloads data in onResume and whenever a local "refresh_home_screen"
 * broadcast arrives, and it sends results back through the HomeView callbacks
 * changeLoadingViewVisibility and dataLoaded. onDestroy removes the receiver, then the view
 * bindings, then the presenter. When a screen started with HOME_REQUEST_CODE returns, a share
 * prompt may be shown, depending on the presenter's state.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.rey.material.widget.ProgressView;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.constants.Constants;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerHomeComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.HomeModule;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.presenter.HomePresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;
import pl.velrabex.gomessenger.presentation.view.views.HomeView;

public class HomeActivity extends DefaultActivity implements HomeAdapter.HomeAdapterListener, HomeView {

    @Inject
    HomePresenter presenter;
    @Inject
    HomeAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.home_list)
    RecyclerView recycleView;
    @BindView(R.id.content_loading)
    ProgressView loadingView;
    /**
     * Holds the bindings made in onCreate; unbinding it in onDestroy sets the three view fields to
     * null.
     */
    Unbinder binder;
    /**
     * The receiver is registered with this filter in onCreate and removed in onDestroy, so
     * refreshes arrive for the activity's whole lifetime, not only while it is visible.
     */
    IntentFilter refreshHomeFilter = new IntentFilter("refresh_home_screen");
    BroadcastReceiver refreshHomeBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action against the filter's name, ignoring case; a matching intent
            // triggers a full reload through the presenter.
            if (intent != null && intent.getAction().equalsIgnoreCase("refresh_home_screen")) {
                presenter.fetchData();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so presenter and adapter are set before the adapter is attached to
        // the list below.
        DaggerHomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.activity_home);
        // Binding must come after setContentView, or the required view lookups fail.
        binder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setUpActionBarTitle("");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshHomeBroadcast, refreshHomeFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen becomes visible, both the first time after onCreate and
        // after returning from other screens.
        presenter.fetchData();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the broadcast refreshes first, then clear the views, then release
        // the presenter.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshHomeBroadcast);
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_settings:
                navigator.navigateToSettings(this);
                break;
        }
        return false;
    }

    @Override
    public void onAddFriendsClicked() {
        navigator.navigateToSearchFriends(this);
    }

    @Override
    public void onTeamTrainersNearbyClicked() {
        navigator.navigateToTeamChat(this);
    }

    @Override
    public void onTrainersNearbyClicked() {
        navigator.navigateToGlobalChat(this);
    }

    @Override
    public void onTrainersNearbyListClicked() {
        navigator.navigateToNearbyTrainersList(this);
    }

    @Override
    public void onAcceptFriendInvitation(User user) {
        presenter.acceptInvitation(user);
    }

    @Override
    public void onRejectFriendInvitation(User user) {
        presenter.rejectInvitation(user);
    }

    @Override
    public void onFriendClicked(User user) {
        navigator.navigateToSingleChat(this, user);
    }

    @Override
    public void onRemoveFriend(RecyclerView.ViewHolder viewHolder, User user) {
        // The friend is removed only after confirmation. OK tells the presenter and drops the row
        // at the holder's position, while cancel redraws every row, including the one passed in.
        // Touching outside the dialog and pressing back are both disabled, so the dialog closes
        // only through one of the two buttons.
        new MaterialDialog.Builder(this)
                .content(String.format(getString(R.string.do_you_want_to_remove_friend), user.getUsername()))
                .negativeText(R.string.cancel)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.pokeBlue)
                .negativeColorRes(R.color.pokeRed)
                .titleColorRes(android.R.color.black)
                .contentColorRes(R.color.darkerGreenColor)
                .btnStackedGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.CENTER)
                .buttonRippleColorRes(R.color.pokeOrange)
                .onPositive((dialog, which) -> {
                    presenter.removeFriend(user);
                    // getAdapterPosition is read when OK is pressed, so changes to the list made
                    // after the holder was passed in are taken into account.
                    adapter.remove(viewHolder.getAdapterPosition());
                })
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onNegative((dialog, which) -> adapter.notifyDataSetChanged())
                .build()
                .show();
    }

    @Override
    public void changeLoadingViewVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dataLoaded(FriendsData data) {
        // Each new data set goes to the adapter together with the presenter's current user, and
        // the swipe callback is attached to the list after each load.
        adapter.addData(data, presenter.currentUser());
        adapter.attachSwipeCallback(recycleView);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context that HomeView asks for.
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on results from screens started with HOME_REQUEST_CODE, and only when the
        // presenter says the share prompt should be shown; resultCode and data are ignored.
        if (requestCode == Navigator.HOME_REQUEST_CODE && presenter.isShareDialogShouldBeDisplayed()) {
            new MaterialDialog.Builder(this)
                    .negativeText(R.string.not_now)
                    .customView(R.layout.share_custom_dialog, false)
                    .positiveText(R.string.share)
                    .positiveColorRes(R.color.pokeBlue)
                    .negativeColorRes(R.color.pokeRed)
                    .btnStackedGravity(GravityEnum.CENTER)
                    .buttonsGravity(GravityEnum.CENTER)
                    .buttonRippleColorRes(R.color.pokeOrange)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        // Accepting records the OK reaction and logs a "Share OK" event, then
                        // builds share content whose title and image come from string resources.
                        presenter.updateStateOfShareDialog(Constants.Reactions.OK);
                        Answers.getInstance().logCustom(new CustomEvent("Share OK"));
                        ShareLinkContent content = new ShareLinkContent.Builder()
                                .setContentTitle(getString(R.string.share_title))
                                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=pl.velrabex.gomessenger"))
                                .setImageUrl(Uri.parse(getString(R.string.share_url)))
                                .build();
                        ShareDialog shareDialog = new ShareDialog(this);
                        // AUTOMATIC leaves it to the share SDK to choose how the dialog is
                        // presented.
                        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
                    })
                    .onNegative((dialog, which) -> {
                        // Declining logs a "Share CANCEL" event and records the CANCEL reaction
                        // with the presenter.
                        dialog.dismiss();
                        Answers.getInstance().logCustom(new CustomEvent("Share CANCEL"));
                        presenter.updateStateOfShareDialog(Constants.Reactions.CANCEL);
                    })
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .build()
                    .show();
        }
    }
}
