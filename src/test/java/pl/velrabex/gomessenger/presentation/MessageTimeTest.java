/*
 * Checks DateFormatUtils.format against times relative to now: up to 24 hours it gives a relative
 * phrase such as "5 minutes ago", and at 3 days it gives the day, month name and time.
 */
package pl.velrabex.gomessenger.presentation;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.presentation.view.toolkit.DateFormatUtils;

import static org.junit.Assert.assertEquals;

/**
 * The time a chat row shows for its message: how long ago within a day, the date after that.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTimeTest {

    @Test
    public void recentMessagesSayHowLongAgoOlderOnesTheirDate() {
        DateTime now = DateTime.now();
        assertEquals("a few seconds ago", DateFormatUtils.format(App.application(), now.minusSeconds(20)));
        assertEquals("5 minutes ago", DateFormatUtils.format(App.application(), now.minusMinutes(5)));
        // 61 minutes rounds down to "1 hour ago".
        assertEquals("1 hour ago", DateFormatUtils.format(App.application(), now.minusMinutes(61)));
        // Exactly 24 hours still gets the relative phrase.
        assertEquals("24 hours ago", DateFormatUtils.format(App.application(), now.minusHours(24)));
        DateTime older = now.minusDays(3);
        // Three days is past the relative range, so the result must match the "dd MMMM HH:mm"
        // pattern of that time.
        assertEquals(older.toString("dd MMMM HH:mm"), DateFormatUtils.format(App.application(), older));
    }
}
