/*
 * Base RecyclerView adapter for chat messages, keeping one list where new messages go in at index
 * 0 and historic ones are appended at the end. Both add paths first merge incoming messages into
 * local copies with the same hash, which marks those copies sent and refreshes their rows, and
 * then insert only the rest. failedSendingMessage marks a local copy for resend by hash. Each
 * row's view type is the ordinal of a ViewType chosen from whether the message is currentUser's
 * and from its data type. Binding also gives the holder the following item and currentUser.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.toolkit.MessageStatus;
import pl.velrabex.gomessenger.presentation.view.vh.messages.MessageTextLeftViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.messages.MessageTextPokemonLeftViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.messages.MessageTextPokemonViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.messages.MessageTextViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.messages.MessageViewHolder;

public abstract class MessagesAdapter<T extends Message> extends RecyclerView.Adapter<MessageViewHolder> {

    /**
     * Handed to every holder built in onCreateViewHolder.
     */
    private final AdapterListener listener;
    /**
     * Also passed to every bind call, and stays null until setCurrentUser.
     */
    User currentUser;
    /**
     * Backing list whose indices are the adapter positions.
     */
    List<T> messages = new ArrayList<>();

    public MessagesAdapter(AdapterListener listener) {
        this.listener = listener;

    }

    /**
     * Example: 10 local rows and 4 incoming, 1 of which matches a local hash, gives 3 rows
     * inserted at positions 10 to 12, while the matched local row is updated in place.
     */
    public void addHistoricMessages(List<T> newMessages) {

        // This copy keeps removeAll from touching the caller's list.
        LinkedList<T> messages = new LinkedList<>(newMessages);

        List<T> removeList = updateLocalMessages(messages);
        messages.removeAll(removeList);
        int insertPosition = this.messages.size();
        this.messages.addAll(insertPosition, messages);

        notifyItemRangeInserted(insertPosition, messages.size());

    }

    public void addNewMessages(List<T> newMessages) {
        LinkedList<T> messages = new LinkedList<>(newMessages);
        List<T> removeList = updateLocalMessages(messages);
        messages.removeAll(removeList);

        // Inserting each at index 0 in turn reverses the batch: incoming a, b, c end up as c, b, a
        // at positions 0 to 2, ahead of the existing rows.
        for (int i = 0; i < messages.size(); i++) {
            this.messages.add(0, messages.get(i));
        }
        notifyItemRangeInserted(0, messages.size());

    }

    /**
     * Checks every incoming message against every local one; a message goes into the list once per
     * local match, which removeAll tolerates. Incoming hashes must not be null.
     */
    private List<T> updateLocalMessages(LinkedList<T> messages) {
        List<T> removeList = new ArrayList<>();
        for (T m : messages) {
            for (int i = 0; i < this.messages.size(); i++) {
                boolean shouldRemove = updateMessage(m, i);
                if (shouldRemove) {
                    removeList.add(m);
                }
            }
        }
        return removeList;
    }

    /**
     * On a hash match, copies the incoming fields onto the local object, clears the resend flag,
     * stores SENT's ordinal as the status and refreshes that row, so the local object and its
     * position stay the same.
     */
    private boolean updateMessage(T m, int i) {
        boolean shouldRemove = false;
        if (m.getHash().equals(messages.get(i).getHash())) {
            messages.get(i).setMessage(m.getMessage());
            messages.get(i).setCreateTime(m.getCreateTime());
            messages.get(i).setId(m.getId());
            messages.get(i).setUser(m.getUser());
            messages.get(i).setRequireResend(false);
            messages.get(i).setPokemon(m.getPokemon());
            messages.get(i).setStatus(MessageStatus.SENT.ordinal());
            notifyItemChanged(i);
            shouldRemove = true;
        }
        return shouldRemove;
    }

    /**
     * Marks only the first local message with this hash as NOT_SENT and needing resend; an unknown
     * or null hash changes nothing.
     */
    public void failedSendingMessage(String messageHash) {
        for (int i = 0; i < this.messages.size(); i++) {
            if (this.messages.get(i).getHash().equals(messageHash)) {
                this.messages.get(i).setRequireResend(true);
                this.messages.get(i).setStatus(MessageStatus.NOT_SENT.ordinal());
                notifyItemChanged(i);
                break;
            }
        }
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * The ordinals are the adapter view types, so this constant order links getItemViewType to
     * onCreateViewHolder.
     */
    public enum ViewType {

        UNKNOWN("unknown"),
        TEXT("text"),
        TEXT_LEFT("text"),
        TEXT_POKEMON("text_pokemon"),
        TEXT_LEFT_POKEMON("text_pokemon");

        String type;

        ViewType(String type) {
            this.type = type;
        }

        public static ViewType fromType(boolean isUserMessage) {
            return isUserMessage ? TEXT : TEXT_LEFT;
        }

        /**
         * Any non-null dataType other than "text" (in any case) picks the pokemon variant.
         * Example: an own message with "text" gives TEXT, another user's with "TEXT" gives
         * TEXT_LEFT, and another user's with "image" gives TEXT_LEFT_POKEMON; null falls back to
         * plain TEXT or TEXT_LEFT.
         */
        public static ViewType fromType(boolean isUserMessage, String dataType) {
            if (dataType != null) {
                return isUserMessage ? dataType.equalsIgnoreCase(TEXT.name()) ?
                        TEXT : TEXT_POKEMON : dataType.equalsIgnoreCase(TEXT.name()) ? TEXT_LEFT : TEXT_LEFT_POKEMON;
            }
            return fromType(isUserMessage);
        }

        public MessageViewHolder buildViewHolder(ViewGroup parent, LayoutInflater inflater, AdapterListener listener) {
            MessageViewHolder vh;
            switch (this) {
                case TEXT_POKEMON:
                    vh = new MessageTextPokemonViewHolder(parent, inflater, listener);
                    break;
                case TEXT_LEFT_POKEMON:
                    vh = new MessageTextPokemonLeftViewHolder(parent, inflater, listener);
                    break;
                case TEXT:
                    vh = new MessageTextViewHolder(parent, inflater, listener);
                    break;
                case TEXT_LEFT:
                    vh = new MessageTextLeftViewHolder(parent, inflater, listener);
                    break;
                // UNKNOWN, which fromType never returns, gets the same holder as TEXT.
                default:
                    vh = new MessageTextViewHolder(parent, inflater, listener);
                    break;

            }

            return vh;
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewType.values()[viewType].buildViewHolder(parent, LayoutInflater.from(parent.getContext()), listener);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // Besides its own item, the holder gets the item after it in the list, or null for the
        // last row.
        holder.bind(position,
                getItem(position),
                position + 1 < getItemCount() ? getItem(position + 1) : null,
                currentUser);
    }

    public T getItem(int position) {
        return messages.get(position);
    }

    /**
     * Returns the live list, not a copy, so changes made through it are not reported to the
     * RecyclerView.
     */
    public List<T> getItems() {
        return messages;
    }

    @Override
    public int getItemViewType(int position) {
        return ViewType.fromType(isUserMessage(position), getItem(position).getType()).ordinal();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Compares user ids when the message carries a user, otherwise usernames ignoring case.
     * currentUser must be set through setCurrentUser before rows are typed or bound.
     */
    boolean isUserMessage(int position) {
        return getItem(position).getUser() != null ? currentUser.getId() == getItem(position).getUser().getId() :
                currentUser.getUsername().equalsIgnoreCase(getItem(position).getUsername());
    }

    public interface AdapterListener {

        <T extends MessageViewHolder> void showImageFullscreen(T vh, boolean webImage);

        void resentMessage(Message message);

        void resentImageMessage(Message message);

        void onCreateChatContactContextMenu(ContextMenu menu, View v,
                                            ContextMenu.ContextMenuInfo menuInfo, Message message);

        MenuItem.OnMenuItemClickListener onContextMenuReportUserClicked(Message message);

        MenuItem.OnMenuItemClickListener onContextMenuAddToFriendsClicked(Message message);

        void showMap(Message message);
    }
}
