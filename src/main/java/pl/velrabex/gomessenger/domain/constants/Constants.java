/*
 * Holds shared keys, limits and enum choices for a share-dialog prompt and for user reactions.
 */
package pl.velrabex.gomessenger.domain.constants;

public class Constants {

    public static final String SHARE_DIALOG_HITS = "share_dialog_hits";
    public static final String SHARE_DIALOG_LAST_TIME = "share_dialog_last_time";
    public static final String WAS_SHARED_IN_PAST = "was_shared_in_past";
    public static final int SHARE_DIALOG_HITS_LIMIT = 3;
    /**
     * 48 hours in milliseconds: 1000*60*60*48 = 172,800,000, computed in int arithmetic and still
     * below the int maximum.
     */
    public static final long SHARE_DIALOG_LAST_TIME_INTERVAL = 1000 * 60 * 60 * 48;


    public enum Reactions {
        OK,
        CANCEL
    }

    public enum ShareDialogActions {
        NO_ACTION,
        DISPLAY_SHARE_DIALOG
    }
}
