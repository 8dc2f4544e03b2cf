/*
 * Feeds the home screen RecyclerView from one flat list of row models built from a User and
 * FriendsData. addData rebuilds that list from scratch in a fixed order. getItemViewType publishes
 * each row's RowType ordinal, and onCreateViewHolder turns that ordinal back into the matching
 * holder through RowType.viewHolder. Every holder and the swipe handling share the one
 * HomeAdapterListener, which receives clicks and friend-removal swipes. canSwipe limits swiping to
 * friend rows, and onSwiped reports the swipe to the listener without changing the items.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;
import pl.velrabex.gomessenger.presentation.view.toolkit.ViewHolderSwipeCallback;
import pl.velrabex.gomessenger.presentation.view.vh.HomeAddFriendsViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.HomeFriendRequestViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.HomeHeaderViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.HomeMyFriendRequestViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.HomeMyFriendViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.HomeTeamTrainersNearbyViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.HomeTrainersNearbyListViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.HomeTrainersNearbyViewHolder;

import timber.log.Timber;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> implements ViewHolderSwipeCallback.ViewHolderSwipeCallbackListener {

    /**
     * Handed to every holder created in onCreateViewHolder and called by onSwiped.
     */
    private final HomeAdapterListener listener;
    /**
     * Row models in display order, where the index is the adapter position every callback below
     * uses; addData replaces the contents and remove shortens them.
     */
    private List<HomeItem> items = new ArrayList<>();
    /**
     * Only used to build the swipe callback in attachSwipeCallback.
     */
    private Context context;

    @Inject
    public HomeAdapter(Context context, HomeAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void attachSwipeCallback(RecyclerView recyclerView) {
        // The callback gets this adapter as its ViewHolderSwipeCallbackListener, so the canSwipe
        // and onSwiped defined below are what it is given; the ItemTouchHelper then ties it to the
        // passed list.
        ItemTouchHelper.Callback callback = new ViewHolderSwipeCallback(context, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * A row's ordinal is its RecyclerView view type, so getItemViewType and onCreateViewHolder
     * depend on this constant order, e.g. HEADER is 7 and MY_FRIEND is 5.
     */
    public enum RowType {
        TRAINERS_NEARBY,
        TEAM_TRAINERS_NEARBY,
        TRAINERS_NEARBY_LIST,
        ADD_FRIENDS,
        FRIEND_REQUEST,
        MY_FRIEND,
        MY_REQUEST,
        HEADER;

        public HomeViewHolder viewHolder(ViewGroup parent, HomeAdapterListener listener) {
            // Every constant has a case below, so vh stays null only for a constant added without
            // its own case.
            HomeViewHolder vh = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (this) {
                case HEADER:
                    vh = new HomeHeaderViewHolder(parent, inflater, listener);
                    break;
                case MY_REQUEST:
                    vh = new HomeMyFriendRequestViewHolder(parent, inflater, listener);
                    break;
                case MY_FRIEND:
                    vh = new HomeMyFriendViewHolder(parent, inflater, listener);
                    break;
                case FRIEND_REQUEST:
                    vh = new HomeFriendRequestViewHolder(parent, inflater, listener);
                    break;
                case ADD_FRIENDS:
                    vh = new HomeAddFriendsViewHolder(parent, inflater, listener);
                    break;
                case TRAINERS_NEARBY_LIST:
                    vh = new HomeTrainersNearbyListViewHolder(parent, inflater, listener);
                    break;
                case TEAM_TRAINERS_NEARBY:
                    vh = new HomeTeamTrainersNearbyViewHolder(parent, inflater, listener);
                    break;
                case TRAINERS_NEARBY:
                    vh = new HomeTrainersNearbyViewHolder(parent, inflater, listener);
                    break;
            }
            return vh;
        }
    }

    /**
     * The top block is nearby trainers, then a team row only when the user has a team, then the
     * nearby list, which makes two or three rows; user must not be null.
     */
    private void setUpInitialItems(User user) {
        items.add(new NearbyTrainersItem());
        if (user.getPokemonTeam() != null) {
            items.add(new NearbyTeamTrainersItem(user));
        }
        items.add(new NearbyTrainersListItem());
    }

    private void setUpAddFriendsItem() {
        items.add(new AddFriendsItem());
    }

    /**
     * Rebuilds every row in this order: top block, sent requests, received requests, friends, then
     * the add-friends row, followed by one full refresh. Example: a user with a team, one sent
     * request, no received ones and two friends gives 9 rows: TRAINERS_NEARBY,
     * TEAM_TRAINERS_NEARBY, TRAINERS_NEARBY_LIST, HEADER, MY_REQUEST, HEADER, MY_FRIEND,
     * MY_FRIEND, ADD_FRIENDS. data and user must not be null, though each list inside data may be.
     */
    public void addData(FriendsData data, User user) {
        items.clear();
        setUpInitialItems(user);
        items.addAll(setUpRequests(data.getRequests()));
        items.addAll(setUpFriendRequests(data.getFriendRequests()));
        items.addAll(setUpMyFriends(data.getFriends()));
        setUpAddFriendsItem();
        notifyDataSetChanged();
    }

    /**
     * Gives a received_requests header plus one FriendRequestItem per user, or an empty list for
     * null or empty input, so no bare header is shown.
     */
    private List<HomeItem> setUpFriendRequests(List<User> friendRequests) {
        List<HomeItem> userModels = new ArrayList<>();
        if (friendRequests != null && friendRequests.size() > 0) {
            userModels.add(new HeaderItem(R.string.received_requests));
            for (User user : friendRequests) {
                userModels.add(new FriendRequestItem(user));
            }
        }
        return userModels;
    }

    /**
     * Same shape as above: a my_friends header then one FriendItem per user, and no rows for null
     * or empty input.
     */
    private List<HomeItem> setUpMyFriends(List<User> friends) {
        List<HomeItem> userModels = new ArrayList<>();
        if (friends != null && friends.size() > 0) {
            userModels.add(new HeaderItem(R.string.my_friends));
            for (User user : friends) {
                userModels.add(new FriendItem(user));
            }
        }
        return userModels;
    }

    /**
     * Sent-request section: a sent_requests header then one MyRequestsItem per user, and no rows
     * for null or empty input.
     */
    private List<HomeItem> setUpRequests(List<User> userToFriendRequests) {
        List<HomeItem> userModels = new ArrayList<>();
        if (userToFriendRequests != null && userToFriendRequests.size() > 0) {
            userModels.add(new HeaderItem(R.string.sent_requests));
            for (User user : userToFriendRequests) {
                userModels.add(new MyRequestsItem(user));
            }
        }
        return userModels;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal from getItemViewType, so values()[viewType] recovers the
        // RowType.
        return RowType.values()[viewType].viewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The holder is raw-typed, so the item goes in unchecked; each holder's bindItem has to
        // accept the item class its row kind is built from, e.g. the HEADER holder gets a
        // HeaderItem.
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type.ordinal();
    }

    /**
     * Base for all home rows; T is the row model that bindItem expects.
     */
    public abstract static class HomeViewHolder<T extends HomeItem> extends RecyclerView.ViewHolder {
        /**
         * Set only by the inflating constructor after the delegated one returns, so a subclass
         * built through the View constructor keeps it null.
         */
        HomeAdapterListener listener;

        public HomeViewHolder(ViewGroup parent, LayoutInflater inflater, @LayoutRes int layoutRes, HomeAdapterListener listener) {
            // attachToRoot is false so that RecyclerView adds the view itself; ButterKnife binding
            // and the click handler are in place before listener is stored.
            this(inflater.inflate(layoutRes, parent, false));
            this.listener = listener;
        }

        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every row click goes to the subclass's rowOnClick with the clicked view.
            itemView.setOnClickListener(v -> rowOnClick(v));
        }

        public abstract void rowOnClick(View v);

        public abstract void bindItem(T item);

        /**
         * Picks the icon by team name through RegisterActivity.Team.valueOf; a null team clears
         * the image so that a recycled view does not keep the previous user's icon.
         */
        public void setTeamIcon(ImageView teamView, User user) {
            if (user.getPokemonTeam() != null) {
                teamView.setImageResource(RegisterActivity.Team.valueOf(user.getPokemonTeam()).resId);
            } else {
                teamView.setImageDrawable(null);
            }
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public HomeAdapterListener listener() {
            return listener;
        }
    }

    //FRIENDS
    public class FriendRequestItem extends HomeItem {
        User userModel;

        public FriendRequestItem(User userModel) {
            super(RowType.FRIEND_REQUEST);
            this.userModel = userModel;
        }

        public User userModel() {
            return userModel;
        }
    }

	/*
     * Row models
	 */

    public abstract class HomeItem {

        /**
         * Fixed by each subclass constructor; its ordinal becomes the row's view type.
         */
        RowType type;

        /**
         * HomeItem and its subclasses are inner classes, so each item holds a reference to the
         * adapter that created it.
         */
        public HomeItem(RowType type) {
            this.type = type;
        }

        public RowType getType() {
            return type;
        }
    }

    public class HeaderItem extends HomeItem {

        /**
         * String resource id of the section title; the code shown passes received_requests,
         * my_friends or sent_requests.
         */
        int titleRes;

        public HeaderItem(@StringRes int titleRes) {
            super(RowType.HEADER);
            this.titleRes = titleRes;
        }

        public int titleResource() {
            return titleRes;
        }
    }

    public class MyRequestsItem extends HomeItem {
        User userModel;

        public MyRequestsItem(User userModel) {
            super(RowType.MY_REQUEST);
            this.userModel = userModel;
        }

        public User userModel() {
            return userModel;
        }
    }

    public class FriendItem extends HomeItem {
        User userModel;

        public FriendItem(User userModel) {
            super(RowType.MY_FRIEND);
            this.userModel = userModel;
        }

        public User userModel() {
            return userModel;
        }
    }

    public class NearbyTrainersItem extends HomeItem {

        public NearbyTrainersItem() {
            super(RowType.TRAINERS_NEARBY);
        }
    }

    public class NearbyTrainersListItem extends HomeItem {

        public NearbyTrainersListItem() {
            super(RowType.TRAINERS_NEARBY_LIST);
        }
    }

    public class NearbyTeamTrainersItem extends HomeItem {

        User currentUser;

        public NearbyTeamTrainersItem(User currentUser) {
            super(RowType.TEAM_TRAINERS_NEARBY);
            this.currentUser = currentUser;
        }

        /**
         * Replaces the user without notifying the adapter, so the row shows the change only when
         * it is bound again.
         */
        public void setCurrentUser(User currentUser) {
            this.currentUser = currentUser;
        }

        public User getCurrentUser() {
            return currentUser;
        }
    }

    public class AddFriendsItem extends HomeItem {

        public AddFriendsItem() {
            super(RowType.ADD_FRIENDS);
        }
    }

    /**
     * position must be in 0 to getItemCount()-1 or ArrayList throws IndexOutOfBoundsException;
     * removing the last friend leaves its my_friends header until the next addData.
     */
    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public boolean canSwipe(RecyclerView.ViewHolder vh) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is pending,
        // hence the range check below.
        int position = vh.getAdapterPosition();
        boolean canSwipe = false;
        if (position >= 0 && position < getItemCount()) {
            HomeItem base = items.get(position);
            if (base.getType() == RowType.MY_FRIEND) {
                canSwipe = true;
            }
        } else {
            // An out-of-range position is only logged, and the row is not swipeable.
            Timber.w("Swipe home screen row at position %d ", vh.getAdapterPosition());
        }
        return canSwipe;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // The cast expects a FriendItem, which holds as long as only rows passing canSwipe get
        // swiped; items is left unchanged here, so the row stays until remove or addData runs.
        FriendItem friendItem = (FriendItem) items.get(position);
        listener.onRemoveFriend(viewHolder, friendItem.userModel());
    }

    /**
     * Callbacks shared by every holder and by onSwiped; onRemoveFriend also receives the swiped
     * view holder.
     */
    public interface HomeAdapterListener {

        void onTrainersNearbyClicked();
        void onTeamTrainersNearbyClicked();
        void onTrainersNearbyListClicked();
        void onAddFriendsClicked();
        void onRemoveFriend(RecyclerView.ViewHolder viewHolder, User user);

        void onFriendClicked(User user);

        void onRejectFriendInvitation(User user);

        void onAcceptFriendInvitation(User user);
    }


}
