/*
 * Abstract chat screen that wires an injected presenter and message adapters to a bottom send bar
 * and to a RecyclerView with the newest item at the bottom, wrapped in an endless-loading adapter.
 * Text typed in the bar and image messages returned from another screen are built here as local
 * messages in SENDING state, each hashed from the user's access token plus a seconds timestamp.
 * They are then handed to subclass hooks. While the activity is resumed, a broadcast receiver
 * reads push intents and hands their type and body to NotificationType for parsing. Subclasses
 * supply the adapter to display and handle load-more, outgoing and pushed messages.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rockerhieu.rvadapter.endless.EndlessRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerChatComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.ChatModule;
import pl.velrabex.gomessenger.presentation.model.PokemonMapper;
import pl.velrabex.gomessenger.presentation.model.PokemonModel;
import pl.velrabex.gomessenger.presentation.presenter.ChatPresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.GlobalMessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.MessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.PrivateMessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.adapter.TeamMessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.enums.NotificationType;
import pl.velrabex.gomessenger.presentation.view.toolkit.MessageStatus;
import pl.velrabex.gomessenger.presentation.view.toolkit.SendMessageBottomBar;
import pl.velrabex.gomessenger.presentation.view.toolkit.Utils;
import pl.velrabex.gomessenger.presentation.view.vh.messages.MessageTextPokemonLeftViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.messages.MessageTextPokemonViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.messages.MessageViewHolder;
import pl.velrabex.gomessenger.presentation.view.views.ChatView;

abstract public class ChatActivity extends DefaultActivity implements SendMessageBottomBar.SentMessageInterface,
        MessagesAdapter.AdapterListener,
        ChatView,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener
{
    public static final int FETCH_LIMIT                   = 20;

    /**
     * Extra keys read by messageReceiver: the type selects the NotificationType, and the body is
     * passed to its parseBody.
     */
    public static final String PUSH_MESSAGE_TYPE          = "type";
    public static final String PUSH_MESSAGE_BODY          = "body";

    /**
     * Extra key under which the image-message screen returns a PokemonModel parcelable, read in
     * onActivityResult.
     */
    public static final String IMAGE_MESSAGE_EXTRA        = "image_message_extra";
    /**
     * Passed when starting the image-message screen and matched in onActivityResult to recognise
     * its result.
     */
    private static final int IMAGE_MESSAGE_REQUEST_CODE   = 1090;
    public static final String EXTRA_LOAD_DATA            = "extra_load_data";

    /**
     * Filter for the push receive action; onResume sets its priority before each registration.
     */
    private IntentFilter PUSH_NOTIFICATION_RECEIVER_FILTER = new IntentFilter("com.google.android.c2dm.intent" +
            ".RECEIVE");
    @BindView(R.id.toolbar)
    Toolbar                    toolbar;
    @BindView(R.id.chat_messages_list)
    RecyclerView               recyclerView;
    @BindView(R.id.send_message_view)
    SendMessageBottomBar       sendMessageView;
    @Inject
    ChatPresenter              presenter;

    @Inject
    PrivateMessagesAdapter     adapter;
    @Inject
    GlobalMessagesAdapter      globalAdapter;
    @Inject
    TeamMessagesAdapter        teamAdapter;

    /**
     * Created in initRecyclerView around getMessagesAdapter(); this is the adapter the
     * RecyclerView actually holds.
     */
    EndlessRecyclerViewAdapter endlessAdapter;
    /**
     * Kept from onCreate so onDestroy can clear the bound view fields.
     */
    Unbinder                   binder;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the image-message request is handled here; other request codes, and a cancelled
        // result, go straight to super.
        if(requestCode == IMAGE_MESSAGE_REQUEST_CODE) {
            if(resultCode == RESULT_OK) {
                PokemonModel pokemonModel = data.getParcelableExtra(IMAGE_MESSAGE_EXTRA);
                // Starts as a plain text message with the pokemon's body, then gets the pokemon
                // attached and is retyped: TEXT_POKEMON lowercased gives "text_pokemon", which
                // marks the message for the pokemon view type.
                Message message = buildBaseMessage(pokemonModel.getBody());
                PokemonMapper mapper = new PokemonMapper();
                message.setPokemon(mapper.transform(pokemonModel));
                message.setType(MessagesAdapter.ViewType.TEXT_POKEMON.name().toLowerCase());
                myImageMessageBodyReceived(message, message.getHash());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so presenter and the adapters are set before initRecyclerView calls
        // getMessagesAdapter(). ButterKnife.bind must follow setContentView because it looks the views up
        // in that layout.
        DaggerChatComponent.builder()
                           .applicationComponent(getApplicationComponent())
                           .chatModule(new ChatModule(this))
                           .build()
                           .inject(this);
        setContentView(R.layout.activity_chat);
        binder = ButterKnife.bind(this);

        // The toolbar becomes the action bar that showToolbar later shows and hides.
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setShowHideAnimationEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ActivityCompat.getDrawable(this, R.drawable.toolbar_bg));

        sendMessageView.setSendMessageListener(this);

        initRecyclerView();
        // The screen starts with the toolbar hidden; touching the list or hiding the keyboard
        // brings it back.
        showToolbar(false);
    }

    /**
     * With reverse layout, adapter position 0 sits at the bottom of the screen and older items
     * stack above it. The endless adapter wraps getMessagesAdapter() and calls onLoadMoreRequested when
     * the list is scrolled to its far end.
     */
    void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        llm.setReverseLayout(true);
        recyclerView.setLayoutManager(llm);
        endlessAdapter = new EndlessRecyclerViewAdapter(this, getMessagesAdapter(), this, R
                .layout.infinite_loading, false);
        recyclerView.setAdapter(endlessAdapter);
        // Every touch on the list hides the soft keyboard and shows the toolbar. Returning false
        // leaves the event unconsumed, so the list still scrolls.
        recyclerView.setOnTouchListener((view, motionEvent) -> {
            Utils.hideSoftKeyboard(ChatActivity.this);
            showToolbar(true);
            return false;
        });
    }

    private void showTopBottomView(boolean show) {
        if(show) {
            showToolbar(true);
            sendMessageView.setVisibility(View.VISIBLE);
        }
        else {
            showToolbar(false);
            sendMessageView.setVisibility(View.GONE);
        }
    }

    /**
     * Position 0 is the newest item, at the bottom under reverse layout, so this is true only
     * while the bottom item is fully in view. Positions are those of the endless adapter the list
     * holds.
     */
    public boolean isCanScrollBottomOnNewMessage() {
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() ==
                0;
    }

    @Override
    public void displayError(String message) {
        super.displayError(message);

    }

    @Override
    public void cancelLoadingData() {

    }

    @Override
    protected void onDestroy() {
        // Views are unbound first, then the presenter is destroyed, and super runs last. unbind
        // throws if it has already been called.
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //register receiver
        PUSH_NOTIFICATION_RECEIVER_FILTER.setPriority(1000);
        registerReceiver(messageReceiver, PUSH_NOTIFICATION_RECEIVER_FILTER,
                "com.google.android.c2dm.permission.SEND", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(messageReceiver);
    }

    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without extras are ignored. The type and body may still be null when their
            // keys are absent.
            if(intent != null && intent.getExtras() != null) {
                String messageType = intent.getExtras().getString(PUSH_MESSAGE_TYPE);
                NotificationType notificationType = NotificationType.typeForName(messageType);
                String body = intent.getExtras().getString(PUSH_MESSAGE_BODY);
                // The activity is the context for parsing, and the receiver itself is also passed
                // to parseBody.
                notificationType.parseBody(ChatActivity.this, body, this);
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes with any shared-element return transition, and the item still goes
        // on to super.
        if(item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void sendMessage(String message) {
        // The typed text becomes a local message and goes to the subclass hook along with its
        // hash.
        Message baseMessage = buildBaseMessage(message);
        myMessageBodyReceived(baseMessage, baseMessage.getHash());
    }

    @Override
    public void startImageMessage() {
        navigator.navigateToCreateImageMessageActivity(this, IMAGE_MESSAGE_REQUEST_CODE);
    }

    /**
     * Builds a message in SENDING state for the current user, with the creation time stored in
     * whole seconds. Example: at 1700000000123 ms the timestamp is 1700000000, and the hash is the
     * MD5 from Utils.generateMd5 of the access token followed by "1700000000". The hash therefore
     * depends only on the token and the second.
     */
    private Message buildBaseMessage(String message) {
        int timestamp = (int) (DateTime.now().getMillis() / 1000);
        String hashBase = presenter.currentUser()
                                   .getAccessToken() + String.valueOf(timestamp);
        String hash = Utils.generateMd5(hashBase);
        Message localTextMessage = new Message();
        localTextMessage.setUser(presenter.currentUser());
        localTextMessage.setCreateTime(timestamp);
        localTextMessage.setMessage(message);
        localTextMessage.setHash(hash);
        // Default type "text"; onActivityResult overrides it for pokemon messages.
        localTextMessage.setType(MessagesAdapter.ViewType.TEXT.name()
                                         .toLowerCase());
        // Status is stored as the enum's ordinal, not as its name.
        localTextMessage.setStatus(MessageStatus.SENDING.ordinal());
        return localTextMessage;
    }

    private void showToolbar(boolean show) {
        if(show) {
            getSupportActionBar().show();
        }
        else {
            getSupportActionBar().hide();
        }
    }

    /**
     * The adapter with the messages; initRecyclerView calls this once and wraps the result in the
     * endless adapter.
     */
    public abstract RecyclerView.Adapter getMessagesAdapter();

    /**
     * Returns a new list that keeps the input order and leaves the input untouched. Example:
     * messages from users 3, 5 and 3, with blocked ids [3], give only the message from user 5. An
     * empty message list gives an empty result.
     */
    public <T extends Message> List<T> filterBlockedUsers(List<T> messages, List<Integer> blockedUsersIds) {
        List<T> notBlocked = new ArrayList<>();
        for(T message : messages) {
            if(!blockedUsersIds.contains(message.getUser()
                                                .getId())) {
                notBlocked.add(message);
            }
        }
        return notBlocked;
    }

    /**
     * Reached through onLoadMoreRequested when the endless adapter asks for older messages.
     */
    public abstract void loadMoreRequest();

    public abstract void myMessageBodyReceived(Message message, String hash);

    public abstract void myImageMessageBodyReceived(Message message, String hash);

    public abstract void pushPrivateMessageArrived(MessagePrivate message);

    public abstract void pushTeamMessageArrived(MessageTeam message);

    public abstract void pushGlobalMessageArrived(MessageGlobal message);

    /**
     * These ChatView callbacks are empty here, so a subclass that does not override one ignores
     * that response.
     */
    @Override
    public void messageResponseReceived(List<MessagePrivate> messagePrivates) {

    }

    @Override
    public void messageGlobalResponseReceived(List<MessageGlobal> messageGlobals) {

    }

    @Override
    public void messageResponseTeamReceived(List<MessageTeam> messageTeams) {

    }

    @Override
    public void messageSendGlobalResponseReceived(List<MessageGlobal> messageGlobals) {

    }

    @Override
    public void messagePrivateSentResponseReceived(List<MessagePrivate> messagePrivates) {

    }

    @Override
    public void messageSentResponseTeamReceived(List<MessageTeam> messageTeams) {

    }

    @Override
    public void onTypingViewClicked() {
        // Position 0 is the newest message under reverse layout, so this jumps to the bottom of
        // the chat.
        recyclerView.scrollToPosition(0);
        showToolbar(false);
    }

    @Override
    public void onKeyboardHidden() {
        showToolbar(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // Bridges the endless adapter's request to the subclass hook.
        loadMoreRequest();
    }

    @Override
    public void changeLoadingViewVisibility(boolean visible) {

    }

    @Override
    public void showImageFullscreen(MessageViewHolder holder, boolean webImage) {
        // Only the two pokemon view holders contribute shared-element pairs. For other holders the
        // list stays empty, and an empty array is passed.
        List<Pair<View, String>> shared = new ArrayList<>();
        if(holder instanceof MessageTextPokemonViewHolder) {
            MessageTextPokemonViewHolder viewHolder = (MessageTextPokemonViewHolder) holder;
            shared = viewHolder.elements;
        }
        else if(holder instanceof MessageTextPokemonLeftViewHolder) {
            MessageTextPokemonLeftViewHolder viewHolder = (MessageTextPokemonLeftViewHolder) holder;
            shared = viewHolder.elements;
        }
        navigator.navigateToFullSizeImageActivity(this, holder.getMessage(), presenter.currentUser()
                                                                                      .getRegion(),
                webImage, shared.toArray(new Pair[shared.size()]));
    }

    @Override
    public void showMap(@NonNull Message msg) {
        // Coordinates are read only when the message has a pokemon; without both values the method
        // does nothing.
        Double latitude = null, longitude = null;
        if(msg.getPokemon() != null) {
            latitude = msg.getPokemon()
                          .getLat();
        }
        if(msg.getPokemon() != null) {
            longitude = msg.getPokemon()
                           .getLng();
        }
        if(latitude != null && longitude != null) {
            // Locale.ENGLISH keeps '.' as the decimal separator regardless of the device locale.
            // Example: lat 52.23 and lng 21.01 give
            // "geo:52.230000,21.010000?q=52.230000,21.010000,(label)".
            String uri = String.format(Locale.ENGLISH, "geo:%f,%f?q=%f,%f,(%s)", latitude, longitude, latitude,
                    longitude, getString(R.string.pokemon_location));
            Uri gmmIntentUri = Uri.parse(uri);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            try {
                startActivity(mapIntent);
            } catch(ActivityNotFoundException e) {
                displayError("Nie udało się wyświetlić map");
            }
        }
    }

    @Override
    public void onUserLocationNotFoundDialog() {
        // Modal notice; pressing OK dismisses it and finishes the activity, leaving the chat.
        new MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content(R.string.chat_location_not_found_content)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.pokeBlue)
                .titleColorRes(android.R.color.black)
                .contentColorRes(R.color.darkerGreenColor)
                .btnStackedGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.CENTER)
                .buttonRippleColorRes(R.color.pokeOrange)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .build()
                .show();
    }
}
