/*
 * Screen where the user searches for other users and invites them as friends. onCreate injects the
 * adapter and the presenter through Dagger, passing this activity to the module as the view. It
 * then inflates the layout, binds the views, and sets up the toolbar, the list, the input tint and
 * the keyboard action. A search goes from the button or the keyboard through search() to the
 * presenter. The presenter answers through the AddFriendsView callbacks, which toggle the spinner
 * and fill or update the adapter. Invite clicks from the adapter go back to the presenter, and
 * onDestroy releases both the bindings and the presenter.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerAddFriendsComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.AddFriendsModule;
import pl.velrabex.gomessenger.presentation.presenter.AddFriendsPresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter;
import pl.velrabex.gomessenger.presentation.view.toolkit.Utils;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.TintUtils;
import pl.velrabex.gomessenger.presentation.view.views.AddFriendsView;

public class AddFriendsActivity extends DefaultActivity implements SearchFriendsAdapter.SearchFriendsAdapterListener,AddFriendsView{

    @Inject
    SearchFriendsAdapter adapter;

    @Inject
    AddFriendsPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_list)
    RecyclerView recycleView;

    @BindView(R.id.search_friends_input)
    AppCompatEditText searchInputView;
    @BindView(R.id.search_friends_button)
    ImageButton searchActionView;
    @BindView(R.id.friends_progress)
    ProgressView loadingView;

    Unbinder binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the adapter injected here is attached to the list
        // further down.
        DaggerAddFriendsComponent.builder()
                .applicationComponent(getApplicationComponent())
                .addFriendsModule(new AddFriendsModule(this))
                .build().inject(this);

        setContentView(R.layout.activity_add_friends);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        binder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setUpActionBarTitle(getString(R.string.add_friends));
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);

        TintUtils.stepBuilder().withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint(searchInputView);

        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // A search starts on the custom search_contact action, the keyboard's search
                // action or IME_NULL (for example, Enter on a hardware keyboard).
                if (actionId == R.id.search_contact || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    Utils.hideSoftKeyboard(AddFriendsActivity.this);
                    search();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the bound fields and the button listener, then lets the presenter release its
        // resources.
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After starting the finish, the call still falls through to the superclass handler.
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.search_friends_button)
    public void searchFriendsAction() {
        search();
    }

    private void search(){
        // The keyboard is hidden even when the search is skipped.
        Utils.hideSoftKeyboard(this);
        // TextUtils.isEmpty is true for null or zero-length text, so only those are ignored;
        // whitespace such as "  " is still sent to the presenter.
        if (!TextUtils.isEmpty(searchInputView.getText())) {
            presenter.search(searchInputView.getText());
        }
    }

    @Override
    public void onInviteUserClicked(User model) {
        presenter.inviteFriend(model);
    }

    @Override
    public void searchCompleted(List<User> users) {
        adapter.setData(users);
    }

    @Override
    public void changeLoadingViewVisibility(boolean visible) {
        // The button is disabled while loading so another search can't start: visible=true
        // disables it and shows the spinner, and false enables it and removes the spinner from the
        // layout.
        searchActionView.setEnabled(!visible);
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void friendRequestSended(FriendsData friendsDatas, User invitedUser) {
        // Passes the friendship data returned for the request and the invited user to the adapter,
        // which updates the shown results.
        adapter.validateSearchList(friendsDatas,invitedUser);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context the view interface asks for.
        return this;
    }
}
