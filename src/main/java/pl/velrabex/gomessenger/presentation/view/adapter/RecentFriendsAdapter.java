/*
 * Turns a list of users into RecyclerView rows. setData wraps each user in an InviteItem, or adds
 * one EmptyItem when the list is empty, and each row's RecentRowType ordinal serves as its view
 * type. onCreateViewHolder maps that number back to the enum, which builds the matching holder and
 * gives it the shared listener; onBindViewHolder hands the item at the position to that holder.
 * validateSearchList later marks matching invite rows as pending and redraws only those rows.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.vh.RecentContactViewHolder;
import pl.velrabex.gomessenger.presentation.view.vh.RecentEmptyViewHolder;

public class RecentFriendsAdapter extends RecyclerView.Adapter<RecentFriendsAdapter.RecentViewHolder> {

  /**
   * Row models for the list; getItemCount, getItemViewType and onBindViewHolder all read it, so it
   * must match what the last notify call announced.
   */
  List<RecentItem> contacts = new ArrayList<>();
  /**
   * Keeps the same list object that was passed to setData, not a copy.
   */
  List<User> users          = new ArrayList<>();
  private final RecentFriendsAdapterListener listener;

  @Inject
  public RecentFriendsAdapter(RecentFriendsAdapterListener listener) {
    this.listener = listener;
  }

  /**
   * Rebuilds every row from models, which must be non-null. For example, two users give two INVITE
   * rows, while an empty list gives one EMPTY_LIST row, so after this call the list always has at
   * least one row.
   */
  public void setData(List<User> models) {
    contacts.clear();
    users = models;
    if (models.size() > 0) {
      for (User model : models) {
        contacts.add(new InviteItem(model));
      }
    } else {
      contacts.add(new EmptyItem());
    }
    notifyDataSetChanged();
  }

  @Override public RecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is the ordinal returned by getItemViewType. For an EmptyItem it is 1, values()[1]
    // is EMPTY_LIST, and a RecentEmptyViewHolder is built.
    return RecentRowType.values()[viewType].viewHolder(parent, listener);
  }

  @Override public void onBindViewHolder(RecentViewHolder holder, int position) {
    holder.bindItem(contacts.get(position));
  }

  @Override public int getItemCount() {
    return contacts.size();
  }

  @Override public int getItemViewType(int position) {
    return contacts.get(position).type.ordinal();
  }

  /**
   * Does nothing when friendsDatas is null. Otherwise each InviteItem whose user id equals the
   * invited user's id is flagged pending, and only that position is redrawn. invitedUser must be
   * non-null whenever any InviteItem is present.
   */
  public void validateSearchList(FriendsData friendsDatas, User invitedUser) {

    if (friendsDatas != null) {
      for (int i = 0; i < contacts.size(); i++) {
        RecentItem item = contacts.get(i);
        if (item instanceof InviteItem) {
          if (((InviteItem) item).model().getId() == invitedUser.getId()) {
            ((InviteItem) item).setPending(true);
            notifyItemChanged(i);
          }
        }
      }
    }
  }

  /**
   * Base holder: inflates its layout without attaching it to parent, binds the annotated views,
   * and sends every row click to rowOnClick.
   */
  public abstract static class RecentViewHolder extends RecyclerView.ViewHolder {

    RecentFriendsAdapterListener listener;

    public RecentViewHolder(ViewGroup parent, LayoutInflater inflater, @LayoutRes int layoutRes,
        RecentFriendsAdapterListener listener) {
      // The one-argument constructor runs first, so views are bound before the listener is stored;
      // the listener is in place before any click can arrive.
      this(inflater.inflate(layoutRes, parent, false));
      this.listener = listener;
    }

    public RecentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, this.itemView);
      this.itemView.setOnClickListener(view -> rowOnClick(view));
    }

    public abstract void bindItem(RecentItem item);

    public abstract void rowOnClick(View v);

    public Context getContext() {
      return itemView.getContext();
    }

    public RecentFriendsAdapterListener listener() {
      return listener;
    }
  }

  public interface RecentFriendsAdapterListener {
    void onInviteUserClicked(User user);
  }

  /**
   * Declaration order sets the view type numbers: INVITE is 0 and EMPTY_LIST is 1.
   */
  public enum RecentRowType {
    INVITE,
    EMPTY_LIST;

    public RecentViewHolder viewHolder(ViewGroup parent, RecentFriendsAdapterListener listener) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      RecentViewHolder vh;
      switch (this) {
        case INVITE:
          vh = new RecentContactViewHolder(parent, inflater, listener);
          break;
        case EMPTY_LIST:
          vh = new RecentEmptyViewHolder(parent, inflater, listener);
          break;
        default:
          vh = null;
      }
      return vh;
    }
  }

  public abstract class RecentItem {

    RecentRowType type;

    public RecentItem(RecentRowType type) {
      this.type = type;
    }
  }

  public class InviteItem extends RecentItem {

    private final User model;
    /**
     * Starts false and is set to true only by validateSearchList; a later setData builds new
     * items, so the flag is lost.
     */
    private boolean pending;

    public InviteItem(User model) {
      super(RecentRowType.INVITE);
      this.model = model;
    }

    public User model() {
      return model;
    }

    public boolean isPending() {
      return pending;
    }

    public void setPending(boolean pending) {
      this.pending = pending;
    }
  }

  public class EmptyItem extends RecentItem {

    public EmptyItem() {
      super(RecentRowType.EMPTY_LIST);
    }
  }
}
