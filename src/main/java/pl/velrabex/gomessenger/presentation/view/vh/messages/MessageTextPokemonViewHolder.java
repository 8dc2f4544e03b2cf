/*
 * Shows a chat message that carries a pokemon: the author, body, send date and a status icon, plus
 * a thumbnail image and a map image. Both images are sized from the card's maximum width.
 * MessageViewHolder.bind stores the message and chooses the background before it calls bindData
 * here. Taps on the status icon, the image and the map are passed to the adapter listener.
 * elements pairs the image view with a transition name for use by a shared-element transition.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.graphics.Point;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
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

public class MessageTextPokemonViewHolder extends MessageViewHolder {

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
    /**
     * Filled only by the inflating constructor, and it stays null when the holder is built from an
     * existing view.
     */
    public List<Pair<View, String>> elements;
    @BindDimen(R.dimen.image_margin)
    int margin;
    /**
     * Image height is width × 1.25 and map height is width × 0.3125, so a 400 px width gives a 500
     * px image and a 125 px map.
     */
    private static final double RATIO = 1.25;
    private static final double RATIO_MAP = 0.3125;

    public MessageTextPokemonViewHolder(ViewGroup parent, LayoutInflater inflater, MessagesAdapter.AdapterListener listener) {
        super(inflater.inflate(R.layout.message_row_pokemon, parent, false), listener);
        elements = new ArrayList<>();
        // imageView is already bound here, because the super constructor ran ButterKnife.bind
        // before this line.
        elements.add(new Pair(imageView, parent.getContext().getString(R.string.full_image_transition_name)));
    }

    public MessageTextPokemonViewHolder(View view, MessagesAdapter.AdapterListener listener) {
        super(view, listener);
    }

    @Override
    public void bindData(int position, Message message, Message previousMessage, long currentUserId) {
        // isCurrentUser reads the message field that bind assigned, not the parameter, so bind
        // must run first.
        boolean isCurrentUser = isCurrentUser(currentUserId);
        messageAuthorView.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
        messageAuthorView.setText(message.getUser().getUsername());
        messageBodyView.setText(message.getMessage());
        DateFormatUtils.format(getContext(), message.getCreateTime())
                .subscribe(date -> dateView.setText(date));

        // The status is used as an index into MessageStatus.values(), so it must be a valid
        // ordinal of that enum.
        refreshView.setImageResource(MessageStatus.values()[message.getStatus()].iconRes);
        Timber.d("bindData: margin %d", margin * 2);
        // With a max width of 600 and a margin of 16 the width is 568, which gives an image height
        // of (int)710.0 = 710 and a map height of (int)177.5 = 177.
        final int width = cardView.getMaxWidth() - margin * 2;

        final int imageHeight = (int) (width * RATIO);
        final int mapImageHeight = (int) (width * RATIO_MAP);

        final Point size = new Point(width, imageHeight);
        final Point sizeMap = new Point(width, mapImageHeight);
        // The layout params are set directly, so both views take their final size before any image
        // arrives.
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = imageHeight;
        mapImageView.getLayoutParams().width = width;
        mapImageView.getLayoutParams().height = mapImageHeight;
        // While the message is sending, the thumbnail path is loaded as a local image. Otherwise
        // both images are loaded with the sender's region and the sizes above. Either way only
        // when a pokemon is attached.
        if (message.getStatus() == MessageStatus.SENDING.ordinal()) {
            if (message.getPokemon() != null) {
                UtilsImage.loadLocalImage(getContext(), imageView, message.getPokemon().getImageThumb(), false);
            }
        } else {
            if (message.getPokemon() != null) {
                UtilsImage.loadImage(getContext(), imageView, message.getPokemon().getImageThumb(), message.getUser().getRegion(), size);
                UtilsImage.loadImage(getContext(), mapImageView, message.getPokemon().getMapPath(), message.getUser().getRegion(), sizeMap);
            }
        }
        // The adapter position is formatted into the name, which keeps the transition name
        // distinct for each row.
        String itemTransitionName = itemView.getContext().getString(R.string.item_transition_name, getAdapterPosition());
        ViewCompat.setTransitionName(imageView, itemTransitionName);

    }

    @OnClick(R.id.audio_refresh)
    public void refreshAction() {
        // A resend is requested only when the status is NOT_SENT and a listener exists.
        if (isMessageNotSent() && getListener() != null)
            getListener().resentImageMessage(getMessage());
    }

    @OnClick(R.id.message_image_view)
    public void imageViewClickAction() {
        // The flag is true only when the status equals SENT.
        if (getListener() != null)
            getListener().showImageFullscreen(this, message.getStatus() == MessageStatus.SENT.ordinal());
    }

    @OnClick(R.id.message_map_image_view)
    public void mapImageViewClickAction() {
        if (getListener() != null)
            getListener().showMap(getMessage());
    }
}
