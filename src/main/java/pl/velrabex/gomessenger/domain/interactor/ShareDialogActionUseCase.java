/*
 * Decides whether to show the share dialog, from a hit counter and a last-shown time kept in
 * preferences. Each execute runs one mode: update counts a hit, and a reaction records the answer
 * and resets the counter, both returning null. Otherwise it returns DISPLAY_SHARE_DIALOG or
 * NO_ACTION.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.constants.Constants;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public class ShareDialogActionUseCase {

    private final CommonRepository commonRepository;
    private boolean update = false;
    private Constants.Reactions reaction;
    private Long currentTimeMillis;

    @Inject
    public ShareDialogActionUseCase(CommonRepository commonRepository) {
        this.commonRepository = commonRepository;
    }

    public ShareDialogActionUseCase update() {
        this.update = true;
        return this;
    }

    public ShareDialogActionUseCase reaction(Constants.Reactions reaction) {
        this.reaction = reaction;
        return this;
    }

    public ShareDialogActionUseCase currentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        return this;
    }

    public Constants.ShareDialogActions execute() {

        long lastDisplayedDialog = commonRepository.preferencesLoadLong("share_dialog_last_time", 0L);
        int hits = commonRepository.preferencesLoadInteger("share_dialog_hits", 0);

        // currentTimeMillis must be set first, or unboxing a null Long throws. The check is
        // strict: with a last time of 5000 and a current time of 9000, time counts as exceeded
        // only if the interval is below 4000. A stored 0 means the dialog was never shown.
        boolean timeExceeded = lastDisplayedDialog + Constants.SHARE_DIALOG_LAST_TIME_INTERVAL < currentTimeMillis;
        boolean hitsExceeded = hits >= Constants.SHARE_DIALOG_HITS_LIMIT;

        // Update wins over a pending reaction, which then waits for the next call.
        if (update) {
            if (timeExceeded) {
                commonRepository.preferencesSave("share_dialog_hits", hits + 1);
            }

            update = false;
            return null;
        }

        if (reaction != null) {
            commonRepository.preferencesSave("share_dialog_last_time", currentTimeMillis);
            commonRepository.preferencesSave("share_dialog_hits", 0);
            if (reaction == Constants.Reactions.OK) {
                commonRepository.preferencesSave("was_shared_in_past", true);
            }

            reaction = null;
            return null;
        }

        boolean wasSharedInPast = commonRepository.preferencesLoadBoolean("was_shared_in_past", false);

        // Once sharing has been recorded, the result is always NO_ACTION; otherwise both enough
        // hits and enough elapsed time are needed.
        return wasSharedInPast
                ? Constants.ShareDialogActions.NO_ACTION
                : hitsExceeded && timeExceeded ? Constants.ShareDialogActions.DISPLAY_SHARE_DIALOG : Constants.ShareDialogActions.NO_ACTION;
    }

}
