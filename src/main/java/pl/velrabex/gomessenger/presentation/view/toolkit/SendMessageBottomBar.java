/*
 * Renders the chat input bar, made of a text field plus send and send-image icons, and reports
 * user actions to a single SentMessageInterface listener. A tap on send checks the trimmed length;
 * sendTextMessage then hands the raw text to the listener, plays a shrink-and-bounce animation on
 * the icon and clears the field. Taps on the image icon and on the field, and Back while the
 * keyboard is up, go straight to the listener. Some of these calls have no null check, so the
 * listener must be set before the bar takes input.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.iconics.view.IconicsImageView;

import pl.velrabex.gomessenger.presentation.R;

import timber.log.Timber;

public class SendMessageBottomBar extends LinearLayout {

  private static final String SEND_ICON = "cmd-send";

  @BindView(R.id.chat_send_message) IconicsImageView sendMessageView;
  @BindView(R.id.chat_send_message_image) IconicsImageView sendImageMessageView;
  @BindView(R.id.chat_message_input) AppCompatEditText chatMessageInputView;

  int whiteColor;
  int orangeColor;

  SentMessageInterface listener;

  /**
   * Runs as the end action of the press animation and scales the send icon back to full size over
   * 300 ms.
   */
  Runnable backToNormalSendButton = new Runnable() {
    @Override public void run() {
      sendMessageView.animate()
                     .scaleY(1f)
                     .scaleX(1f)
                     .setDuration(300L)
                     .setInterpolator(new AccelerateInterpolator())
                     .start();
    }
  };

  public SendMessageBottomBar(Context context) {
    this(context, null);
  }

  public SendMessageBottomBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SendMessageBottomBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  /**
   * Sees Back before the input method consumes it, so the listener is told even while the keyboard
   * is up, once a press, as the key comes up. The event still goes on to super. The listener is
   * called here without a null check.
   */
  @Override public boolean dispatchKeyEventPreIme(KeyEvent event) {
    final int keyCode = event.getKeyCode();

    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
      listener.onKeyboardHidden();
    }

    return super.dispatchKeyEventPreIme(event);
  }

  void init() {
    inflate(getContext(), R.layout.send_message_bar, this);
    // Binding must follow inflation, and the code below uses the views only after it.
    ButterKnife.bind(this, this);
    setOrientation(VERTICAL);
    setClipChildren(false);
    UtilsView.editText(chatMessageInputView, android.R.color.white, android.R.color.white);
    initColors();
    sendMessageView.setIcon(SEND_ICON);

    chatMessageInputView.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        listener.onTypingViewClicked();
      }
    });

    chatMessageInputView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  void initColors() {
    whiteColor = ActivityCompat.getColor(getContext(), android.R.color.white);
    orangeColor = ActivityCompat.getColor(getContext(), R.color.pokeOrange);
  }

  @OnClick(R.id.chat_send_message) public void sendMessageAction() {
    // Whitespace at either end is not counted. With 500 trimmed characters the text passes; with
    // 501 the error is shown and the text stays in place.
    if (TextUtils.getTrimmedLength(chatMessageInputView.getText().toString())
        > 500) {
      listener.displayError(getContext().getString(R.string.message_cannot_be_longer_than_500));
    } else {
      sendTextMessage();
    }
  }

  @OnClick(R.id.chat_send_message_image) public void sendMessageImageAction() {
    listener.startImageMessage();
  }

  private void sendTextMessage() {
    Timber.d("sendTextMessage: %s", chatMessageInputView.getText());

    // This check uses the untrimmed text. An empty field sends nothing and plays no animation.
    if (TextUtils.isEmpty(chatMessageInputView.getText())) {
      return;
    }

    // Shrinks the icon to half size, and backToNormalSendButton then restores it.
    sendMessageView.animate()
                   .scaleY(0.5f)
                   .scaleX(0.5f)
                   .setDuration(300L)
                   .setInterpolator(new BounceInterpolator())
                   .withEndAction(backToNormalSendButton)
                   .start();

    if (listener != null) {
      // The text is read here, before the field is cleared below.
      listener.sendMessage(chatMessageInputView.getText().toString());
    }

    // The field is cleared whether or not a listener received the text.
    chatMessageInputView.setText("");
  }

  public void setSendMessageListener(SentMessageInterface listener) {
    this.listener = listener;
  }

  public interface SentMessageInterface {

    void sendMessage(String msg);

    void startImageMessage();

    void onTypingViewClicked();

    void displayError(String error);

    void onKeyboardHidden();
  }
}
