// Stand-in for saman.zamani.persiandate.PersianDate, which no registry reachable here serves:
// the members the app calls, for the moment of construction. The Jalali (Solar Hijri) fields
// come from the platform's ICU Persian calendar.
package saman.zamani.persiandate;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

public class PersianDate {
  private final java.util.Calendar gregorian = java.util.Calendar.getInstance();
  private final Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));

  public PersianDate() {
    persian.setTimeInMillis(gregorian.getTimeInMillis());
  }

  public int getShYear() {
    return persian.get(Calendar.YEAR);
  }

  public int getShMonth() {
    return persian.get(Calendar.MONTH) + 1;
  }

  public int getShDay() {
    return persian.get(Calendar.DAY_OF_MONTH);
  }

  public int getGrgYear() {
    return gregorian.get(java.util.Calendar.YEAR);
  }

  public int getGrgMonth() {
    return gregorian.get(java.util.Calendar.MONTH) + 1;
  }

  public int getGrgDay() {
    return gregorian.get(java.util.Calendar.DAY_OF_MONTH);
  }

  public int getHour() {
    return gregorian.get(java.util.Calendar.HOUR_OF_DAY);
  }

  public int getMinute() {
    return gregorian.get(java.util.Calendar.MINUTE);
  }

  public int getSecond() {
    return gregorian.get(java.util.Calendar.SECOND);
  }
}
