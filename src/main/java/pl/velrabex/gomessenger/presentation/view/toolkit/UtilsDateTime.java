/*
 * Formats Unix-second timestamps and Joda DateTime values as localized weekday names, 24-hour
 * times and meeting dates, all in the default time zone.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.velrabex.gomessenger.presentation.R;

public class UtilsDateTime {

  public static String weekDay(Context context, int time) {
    // Widening to long before multiplying keeps the seconds-to-milliseconds step from overflowing
    // int. For example, 1,500,000,000 seconds times 1000 exceeds the int range.
    DateTime dateTime = new DateTime((long) time * 1000);
    return weekDay(context, dateTime);
  }

  public static String weekDay(Context context, DateTime dateTime) {
    String[] days = context.getResources().getStringArray(R.array.days);
    // Joda numbers Monday as 1 and Sunday as 7, so the days array must hold seven names starting
    // with Monday.
    return days[dateTime.getDayOfWeek() - 1];
  }

  public static String weekDayAndHour(Context context, int time) {
    DateTime dateTime = new DateTime((long) time * 1000);
    DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm");
    return weekDay(context, dateTime) +
        ", "
        + dtf.print(dateTime);
  }

  public static String meetingDate(DateTime time) {
    DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
    return dtf.print(time);
  }
}
