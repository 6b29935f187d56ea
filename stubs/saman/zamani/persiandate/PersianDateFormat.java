// Stand-in for saman.zamani.persiandate.PersianDateFormat, which no registry reachable here
// serves: the members the app calls. Pattern letters: Y year, m month, d day (Jalali),
// H hour, i minute, s second; any other character is copied as it is.
package saman.zamani.persiandate;

import java.util.Locale;

public class PersianDateFormat {
  public enum PersianDateNumberCharacter { ENGLISH }

  private final String pattern;

  public PersianDateFormat(String pattern) {
    this(pattern, PersianDateNumberCharacter.ENGLISH);
  }

  /**
   * numberCharacter is ignored; digits are always ASCII, as the library gives for ENGLISH.
   */
  public PersianDateFormat(String pattern, PersianDateNumberCharacter numberCharacter) {
    this.pattern = pattern;
  }

  public String format(PersianDate date) {
    StringBuilder out = new StringBuilder();
    for (char c : pattern.toCharArray()) {
      switch (c) {
        case 'Y': out.append(date.getShYear()); break;
        case 'm': out.append(twoDigits(date.getShMonth())); break;
        case 'd': out.append(twoDigits(date.getShDay())); break;
        case 'H': out.append(twoDigits(date.getHour())); break;
        case 'i': out.append(twoDigits(date.getMinute())); break;
        case 's': out.append(twoDigits(date.getSecond())); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

  private static String twoDigits(int value) {
    return String.format(Locale.US, "%02d", value);
  }
}
