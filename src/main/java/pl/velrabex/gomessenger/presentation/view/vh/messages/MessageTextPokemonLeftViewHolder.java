/*
 * Shows an incoming message that carries a Pokemon picture and a map preview, along with the usual
 * author, body, date and status icon. bindData works out both image sizes from the card's maximum
 * width less two margins. When the message has a Pokemon, it loads both images at those sizes and
 * gives the picture a per-position transition name. Clicks on the picture, the map and the status
 * icon go to the adapter listener. A long press builds the contact context menu.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.graphics.Point;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.MessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.toolkit.DateFormatUtils;
import pl.velrabex.gomessenger.presentation.view.toolkit.MessageStatus;
import pl.velrabex.gomessenger.presentation.view.toolkit.RoundedCornersImageView;
import pl.velrabex.gomessenger.presentation.view.toolkit.UtilsImage;

import timber.log.Timber;

public class MessageTextPokemonLeftViewHolder extends MessageTextViewHolder implements View.OnCreateContextMenuListener{

    /**
     * Picture height is this multiple of its width, so a 560 px wide picture is 700 px tall.
     */
    private static final double RATIO = 1.25;
    /**
     * Map height is this fraction of the same width: 560 px gives 175 px.
     */
    private static final double RATIO_MAP = 0.3125;

    @BindView(R.id.message_author_label)
    TextView messageAuthorView;

    @BindView(R.id.message_body_label)
    TextView messageBodyView;

    @BindView(R.id.message_date_send_label)
    TextView dateView;

    @BindView(R.id.audio_refresh)
    ImageView refreshView;

    @BindView(R.id.message_image_view)
    RoundedCornersImageView imageView;

    @BindView(R.id.message_map_image_view)
    RoundedCornersImageView mapImageView;

    @BindDimen(R.dimen.image_margin)
    int margin;

    /**
     * Pairs the picture view with the shared full-image transition name, for a shared-element
     * transition to the full-screen view.
     */
    public List<Pair<View, String>> elements;

    public MessageTextPokemonLeftViewHolder(ViewGroup parent, LayoutInflater inflater, MessagesAdapter.AdapterListener adapterListener) {
        super(inflater.inflate(R.layout.message_row_pokemon_left, parent, false), adapterListener);
        this.itemView.setOnCreateContextMenuListener(this);
        // The pair captures whatever imageView holds at the moment the constructor runs.
        elements = new ArrayList<>();
        elements.add(new Pair<>(imageView, parent.getContext().getString(R.string.full_image_transition_name)));
    }

    @Override
    public void bindData(int position, Message message, Message previousMessage, long currentUserId) {
        // The author label is shown only when there is no earlier message or the sender changes; a
        // message without a user leaves the label as it was.
        if (previousMessage==null || isFirstMessageForAnotherUsers(currentUserId, previousMessage)) {
            if (message.getUser() != null) {
                messageAuthorView.setText(message.getUsername());
                messageAuthorView.setVisibility(View.VISIBLE);
            }
        } else {
            messageAuthorView.setText("");
            messageAuthorView.setVisibility(View.GONE);
        }
        messageBodyView.setText(message.getMessage());
        DateFormatUtils.format(getContext(), message.getCreateTime())
                .subscribe(date -> {
                    dateView.setText(date);
                });
        // The message status indexes MessageStatus.values() directly, so it must be a valid
        // ordinal.
        refreshView.setImageResource(MessageStatus.values()[message.getStatus()].iconRes);
        Timber.d("bindData: margin %d", margin*2);
        // With a maximum card width of 600 and a margin of 20, the image width is 600 - 40 = 560.
        int imageWidth = (cardView.getMaxWidth() - margin * 2);
        int imageHeight = (int) (imageWidth * RATIO);
        int mapHeight = (int) (imageWidth * RATIO_MAP);
        Point size = new Point(imageWidth, imageHeight);
        Point mapSize = new Point(imageWidth, mapHeight);
        // Both views get their sizes before loading, so each loader is asked for the same
        // dimensions the view occupies.
        imageView.getLayoutParams().width = imageWidth;
        imageView.getLayoutParams().height = imageHeight;
        mapImageView.getLayoutParams().width = imageWidth;
        mapImageView.getLayoutParams().height = mapHeight;
        // Without a Pokemon neither image is loaded, so the views keep what they last displayed.
        if (message.getPokemon() != null) {
            UtilsImage.loadImage(getContext(), imageView, message.getPokemon().getImageThumb(), currentUser.getRegion(), size);
            UtilsImage.loadImage(getContext(), mapImageView, message.getPokemon().getMapPath(), currentUser.getRegion(), mapSize);
        }
        // The name includes the adapter position, giving each row a distinct transition name for
        // the full-screen transition to match.
        String transitionId = itemView.getContext().getString(R.string.item_transition_name, getAdapterPosition());
        ViewCompat.setTransitionName(imageView, transitionId);
    }

    @Override
    @OnClick(R.id.audio_refresh)
    public void refreshAction() {
        // Unlike the plain text row, this row resends through the image-message path.
        if (isMessageNotSent() && getListener()!=null) getListener().resentImageMessage(message);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (getMessage() != null && getMessage().getUser() != null)
            getListener().onCreateChatContactContextMenu(menu, v, menuInfo, getMessage());
    }

    @OnClick(R.id.message_image_view)
    public void imageViewClickAction() {
        if (getListener() != null) {
            // Passes this holder so the listener can reach its views, such as the transition
            // pairs.
            getListener().showImageFullscreen(this, true);
        }
    }

    @OnClick(R.id.message_map_image_view)
    public void mapImageViewClickAction() {
        if (getListener() != null) {
            // Opens the map for the message currently bound to the row.
            getListener().showMap(getMessage());
        }
    }
}
