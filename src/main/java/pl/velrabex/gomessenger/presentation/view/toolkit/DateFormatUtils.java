/*
 * Turns timestamps into relative labels for messages. A time under an hour old shows minutes or a
 * just-now text, under 25 hours shows hours, and anything older shows day, month name and time.
 * The Observable variant runs the same formatting for epoch seconds off the main thread. The
 * weekday helpers give localized day names.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.velrabex.gomessenger.presentation.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DateFormatUtils {
    /**
     * A Joda DateTimeFormatter is immutable, so computation threads can share this one instance.
     */
    static DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMMM HH:mm");

    /**
     * Takes epoch seconds. Formatting runs on the computation scheduler and the result is
     * delivered on the main thread.
     */
    public static Observable<String> format(Context context, long seconds) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Seconds are scaled to milliseconds for Joda. For example, 90 s becomes 90000 ms.
                DateTime time = new DateTime(seconds * 1000);
                String messageTime = format(context, time);
                subscriber.onNext(messageTime);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    public static String format(Context context, DateTime time) {
        DateTime now = DateTime.now();
        Hours hours = Hours.hoursBetween(time, now);
        Minutes minutes = Minutes.minutesBetween(time, now);
        // hoursBetween counts whole hours only. For example, 59 minutes gives 0 hours and takes
        // the minutes path, and 90 minutes gives 1 hour. 24 hours 59 minutes still counts as 24
        // hours, while 25 hours switches to the day-month-time format.
        return isOverLast24Hours(hours) ? formatOverLast24Hours(context, time, hours) : isLastHour(hours) ? formatLastHour(context, minutes) : formatLast24Hours(context, hours);
    }

    private static String formatLastHour(Context context, Minutes minutes) {
        // Under one minute uses a fixed string. Otherwise the minute count selects the plural form
        // and also fills the format argument, so 5 minutes gives the plural text for 5.
        return minutes.getMinutes() == 0 ? context.getString(R.string.seconds_ago) : context.getResources().getQuantityString(R.plurals.minutes_ago, minutes.getMinutes(), minutes.getMinutes());
    }

    private static String formatLast24Hours(Context context, Hours hours) {
        // The same hour count drives both the plural form and the formatted number.
        return context.getResources().getQuantityString(R.plurals.hours_ago, hours.getHours(), hours.getHours());
    }

    public static String weekDay(Context context, DateTime dateTime) {
        String[] days = context.getResources().getStringArray(R.array.days);
        // Joda numbers weekdays from 1 for Monday to 7 for Sunday, so the days array must list
        // seven names starting with Monday.
        return days[dateTime.getDayOfWeek() - 1];
    }

    public static String weekDayAndHour(Context context, DateTime dateTime) {
        // A new HH:mm formatter is built on each call and prints a 24-hour time.
        DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm");
        return weekDay(context, dateTime) + ", " + dtf.print(dateTime);
    }

    private static boolean isLastHour(Hours hours) {
        return hours.getHours() == 0;
    }

    private static boolean isLast24Hour(Hours hours) {
        return hours.getHours() > 0 && hours.getHours() < 25;
    }

    private static boolean isOverLast24Hours(Hours hours) {
        return (hours.getHours() > 24);
    }

    private static String formatOverLast24Hours(Context context, DateTime time, Hours hours) {
        return isOverLast24Hours(hours) ? formatter.print(time) : context.getString(R.string.yesterday);
    }
}
