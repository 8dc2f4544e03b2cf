/*
 * Maps each message delivery state to the drawable resource shown for it, read through the public
 * iconRes field.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import pl.velrabex.gomessenger.presentation.R;

public enum MessageStatus {
  SENDING(R.drawable.icon_sending),
  SENT(R.drawable.icon_delivered),
  NOT_SENT(R.drawable.icon_error);

  public int iconRes;

  MessageStatus(int iconRes) {
    this.iconRes = iconRes;
  }
}
