/*
 * Exercises the alarm-system screens end to end in Robolectric. The tests seed SystemSecurityTbl
 * or preference rows, launch MainActivity through AppFlow, and drive the system dialog, the
 * spinner's dropdown rows and the nav tabs. They then check the database, the "mobile" and
 * "simNum" preferences, toasts, notifications and started activities. The @Before and @After pair
 * turns real spinner selection on and off around every test. After a save or delete, restart
 * follows the finishing screen through the splash to a fresh MainActivity. Toast checks read one
 * toast and reset, so waitForImport first drains the import toast.
 */
package ir.velrazo.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.viewpager.widget.ViewPager;
import ir.velrazo.security.activity.MainActivity;
import ir.velrazo.security.activity.SplashActivity;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.RelayTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** The alarm systems (add, edit, delete, pick) and the home shell around them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemsTest {
  /**
   * The new-system dialog shows this for an empty field or a password that is not four digits; the
   * edit dialog shows only its first clause.
   */
  private static final String FIELDS_TOAST =
      "شماره سیم کارت، نام و پسورد نباید خالی باشد، رمز باید چهر رقم باشد";
  /**
   * A Robolectric system property; it is cleared in close so no later test class runs with real
   * spinner selection.
   */
  private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";

  /**
   * Spinners select as on a device (onItemSelected after layout, only on a change): Robolectric's
   * default calls the listener at once on every setSelection, even on an empty adapter, which
   * RelayFragment's 2 s refresh does not survive once prefs "mobile" names a number with no relays.
   */
  @Before
  public void realSpinnerSelection() {
    System.setProperty(REAL_SPINNER, "true");
  }

  @After
  public void close() {
    System.clearProperty(REAL_SPINNER);
    AppFlow.close();
  }

  // ---- flows ----

  @Test
  public void freshInstallSavesTheFirstSystemAndRestartsIntoIt() throws Exception {
    Activity main = main();
    // The phone is entered with a country prefix and spaces; the saved MobileNumber checked below
    // is "09120000001", so the dialog normalises it before saving.
    fillSystemDialog("خانه", "+98 912 000 0001", "1234");
    ((RadioButton) AppFlow.dialog().findViewById(R.id.radioBh20)).performClick();
    AppFlow.clickInDialog(R.id.button6);

    SystemSecurityTbl saved = only(SystemSecurityTbl.listAll(SystemSecurityTbl.class));
    assertEquals("09120000001", saved.MobileNumber);
    assertEquals("خانه", saved.SystemName);
    assertEquals("1234", saved.Password);
    assertEquals(2, saved.DeviceModel);
    assertEquals("09120000001", AppFlow.prefs().getString("mobile", null));
    assertEquals(0, AppFlow.prefs().getInt("simNum", -1));
    // A successful save finishes MainActivity, which restart below requires.
    assertTrue(main.isFinishing());

    Activity home = restart(main);
    Spinner spinner = home.findViewById(R.id.spinner);
    // One saved system plus the add row at index 1.
    assertEquals(2, spinner.getAdapter().getCount());
    assertEquals("[خانه]", AppFlow.texts(spinner).toString());
    List<Integer> relays = new ArrayList<>();
    for (RelayTbl relay : RelayTbl.find(RelayTbl.class, "Mobile_Number = ?", "09120000001")) {
      relays.add(relay.RelayNumber);
    }
    assertEquals("[1, 2, 3, 4]", relays.toString());
  }

  @Test
  public void addRowOpensTheNewSystemDialogAndSavesASecondSystem() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity main = main();
    Spinner spinner = main.findViewById(R.id.spinner);
    // getDropDownView builds the row without opening the dropdown; with one system, index 1 is the
    // add row, whose button17 is visible while a system row hides it.
    View addRow = spinner.getAdapter().getDropDownView(1, null, spinner);
    assertEquals("[جدید]", AppFlow.texts(addRow).toString());
    assertEquals(View.VISIBLE, addRow.findViewById(R.id.button17).getVisibility());

    // With real selection the listener fires only after layout and only on a change, hence the
    // idle before the dialog is read.
    spinner.setSelection(1); // the user taps the add row
    AppFlow.idle(100);
    fillSystemDialog("مغازه", "09120000002", "5678");
    AppFlow.clickInDialog(R.id.button6);

    assertEquals(2, SystemSecurityTbl.listAll(SystemSecurityTbl.class).size());
    assertEquals("09120000002", AppFlow.prefs().getString("mobile", null));
    Spinner after = restart(main).findViewById(R.id.spinner);
    // Two systems plus the add row; the spinner shows the new one because "mobile" now points to
    // it.
    assertEquals(3, after.getAdapter().getCount());
    assertEquals("[مغازه]", AppFlow.texts(after).toString());
    assertEquals(4, RelayTbl.find(RelayTbl.class, "Mobile_Number = ?", "09120000002").size());
  }

  @Test
  public void editButtonChangesTheSystem() throws Exception {
    // Saved with model 2 so the edit dialog must preselect radioBh20.
    long id = AppFlow.saveSystem("خانه", "09120000001", "1234", 2).getId();
    Activity main = main();
    Spinner spinner = main.findViewById(R.id.spinner);
    View row = spinner.getAdapter().getDropDownView(0, null, spinner);
    assertEquals(View.GONE, row.findViewById(R.id.button17).getVisibility());
    row.findViewById(R.id.button15).performClick();
    AppFlow.idle(100);

    Dialog dialog = AppFlow.dialog();
    assertEquals("خانه", text(dialog, R.id.editText3));
    assertEquals("09120000001", text(dialog, R.id.editText4));
    assertTrue(((RadioButton) dialog.findViewById(R.id.radioBh20)).isChecked());
    fillSystemDialog("ویلا", "0912 000 0009", "4321");
    AppFlow.clickInDialog(R.id.button6);

    SystemSecurityTbl edited = only(SystemSecurityTbl.listAll(SystemSecurityTbl.class));
    // The same id shows the edit updated the row in place instead of inserting another one.
    assertEquals(id, (long) edited.getId());
    assertEquals("ویلا", edited.SystemName);
    assertEquals("09120000009", edited.MobileNumber);
    assertEquals("4321", edited.Password);
    assertEquals(2, edited.DeviceModel);
    assertEquals("09120000009", AppFlow.prefs().getString("mobile", null));
    // The edit restarts through SplashActivity; only the started intent is checked here, not the
    // full restart.
    assertEquals(SplashActivity.class.getName(),
        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void deleteButtonRemovesTheSystem() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    AppFlow.saveSystem("مغازه", "09120000002", "5678", 0);
    Activity main = main();
    Spinner spinner = main.findViewById(R.id.spinner);
    // On index 1, the second system, button16 opens the delete dialog; button18 confirms, while
    // button14 in a later test cancels.
    spinner.getAdapter().getDropDownView(1, null, spinner).findViewById(R.id.button16).performClick();
    AppFlow.idle(100);
    AppFlow.clickInDialog(R.id.button18);

    assertEquals("09120000001", only(SystemSecurityTbl.listAll(SystemSecurityTbl.class)).MobileNumber);
    Spinner after = restart(main).findViewById(R.id.spinner);
    assertEquals(2, after.getAdapter().getCount());
    assertEquals("[خانه]", AppFlow.texts(after).toString());
  }

  @Test
  public void editRefusesTheNumberOfAnotherSystemAndKeepsItsMessages() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    AppFlow.saveSystem("مغازه", "09120000002", "5678", 0);
    // The message belongs to the number the edit tries to take; a refused edit must leave it in
    // place.
    MessageTbl message = new MessageTbl();
    message.Mobile = "09120000002";
    message.MessageType = 2;
    message.MessageBody = "Zone 1 open";
    message.save();
    Activity main = main();
    Spinner spinner = main.findViewById(R.id.spinner);
    spinner.getAdapter().getDropDownView(0, null, spinner).findViewById(R.id.button15).performClick();
    AppFlow.idle(100);
    ((EditText) AppFlow.dialog().findViewById(R.id.editText4)).setText("09120000002");
    AppFlow.clickInDialog(R.id.button6);

    // The same toast as adding an already saved number through the add row.
    assertTrue(ShadowToast.showedToast("دزدگیری با این مشخصات ثبت شده است"));
    assertEquals("مغازه", only(SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number = ?", "09120000002")).SystemName);
    assertEquals("خانه", only(SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number = ?", "09120000001")).SystemName);
    assertEquals(1, MessageTbl.count(MessageTbl.class));
    // A refused edit does not finish the screen, so no restart follows.
    assertFalse(main.isFinishing());
  }

  @Test
  public void refreshThreadsEndWithTheirPageAndTheHomeScreen() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    // Built directly rather than through AppFlow.launchToMain so the test keeps the controller to
    // pause, stop and destroy it.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    AppFlow.idle(100);
    // The settings tab drops the home page's view; back on home, it gets a new view and thread.
    AppFlow.click(controller.get(), R.id.setting_nav_btn);
    AppFlow.click(controller.get(), R.id.home_nav_btn);
    // Exactly one MainFragment thread: the one of the dropped view ended and the new view started
    // its own.
    assertEquals(1, threadsLeft("ir.velrazo.security.fragment.MainFragment", 1));
    controller.pause().stop().destroy();
    // After destroy, no thread running code under the app's package may remain within the 10 s
    // wait.
    assertEquals(0, threadsLeft("ir.velrazo.security.", 0));
  }

  @Test
  public void pickingASystemFollowsItInPrefsAndTheNotification() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    SystemSecurityTbl shop = AppFlow.saveSystem("مغازه", "09120000002", "5678", 0);
    // SimNumber 7 should land in the "simNum" preference, and Type 2 gives the whole-system title
    // with green below.
    shop.SimNumber = 7;
    shop.Type = 2;
    shop.save();
    // Points "mobile" at the first system, so selecting index 1 is a real change and fires the
    // listener.
    AppFlow.prefs().edit().putString("mobile", "09120000001").apply();
    Spinner spinner = main().findViewById(R.id.spinner);

    AppFlow.select(spinner, 1);
    assertEquals("09120000002", AppFlow.prefs().getString("mobile", null));
    assertEquals(7, AppFlow.prefs().getInt("simNum", -1));
    // The system notification is posted under id 100 on channel "100" and is ongoing.
    Notification notification = notifications().getNotification(100);
    assertEquals("100", notification.getChannelId());
    assertEquals("مغازه\t(کل سیستم)", title(notification));
    assertEquals(Color.parseColor("#4CAF50"), notification.color);
    assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
  }

  @Test
  public void homeShellSilentSwitchTabsAndDate() throws Exception {
    // Read before launch and compared again after, so a minute rolling over during the test does
    // not fail the check.
    String before = dateLabel();
    SystemSecurityTbl system = AppFlow.saveSystem("خانه", "09120000001", "1234", 2);
    Activity main = main();
    // With the default manufacturer no auto-start dialog opens at launch.
    assertNull(AppFlow.dialog()); // no auto-start dialog off Xiaomi
    String label = ((TextView) main.findViewById(R.id.date_title)).getText().toString();
    assertTrue(label, label.equals(before) || label.equals(dateLabel()));

    ToggleButton silent = main.findViewById(R.id.alarmSilent);
    // Shown for DeviceModel 2; the model-1 test expects it GONE.
    assertEquals(View.VISIBLE, silent.getVisibility());
    silent.performClick();
    AppFlow.idle(0);
    // The click stores Silent true on the row and toasts the message checked next.
    assertTrue(SystemSecurityTbl.findById(SystemSecurityTbl.class, system.getId()).Silent);
    assertEquals("حالت با صدا فعال شد", AppFlow.toast().trim());

    ViewPager pager = main.findViewById(R.id.vp_horizontal_ntb);
    int[] tabs = {R.id.relay_nav_btn, R.id.setting_nav_btn, R.id.home_nav_btn};
    // Pager page for each tab in order: relay 1, settings 2, home 0.
    int[] pages = {1, 2, 0};
    for (int i = 0; i < tabs.length; i++) {
      main.findViewById(tabs[i]).performClick();
      AppFlow.idle(0);
      assertEquals(pages[i], pager.getCurrentItem());
      assertHighlighted(main, tabs[i]);
    }
    // Setting the page directly, as a swipe would, must move the highlight as well.
    pager.setCurrentItem(1); // what a swipe ends with
    AppFlow.idle(0);
    assertHighlighted(main, R.id.relay_nav_btn);
  }

  @Test
  public void xiaomiFirstRunAsksForAutoStartAndOkStoresIt() throws Exception {
    ShadowBuild.setManufacturer("Xiaomi");
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity main = main();
    Dialog dialog = AppFlow.dialog();
    assertTrue(dialog.isShowing());
    AppFlow.clickInDialog(R.id.auto_start_ok_btn);

    // OK sets "isFirstRun" to true, closes the dialog and starts an activity in the package
    // asserted below.
    assertTrue(AppFlow.prefs().getBoolean("isFirstRun", false));
    assertFalse(dialog.isShowing());
    Intent miui = shadowOf(main).getNextStartedActivity();
    assertEquals("com.miui.securitycenter", miui.getComponent().getPackageName());
  }

  // ---- checks ----

  @Test
  public void newSystemDialogRefusesCancelEmptyFieldsAndShortPassword() throws Exception {
    main();
    // No system is saved, so the new-system dialog opened at launch.
    waitForImport();
    Dialog dialog = AppFlow.dialog();
    // button7 cancels; with no system yet it is refused with a toast and the dialog stays.
    AppFlow.clickInDialog(R.id.button7);
    assertToast("حداقل یک دزدگیر باید اضافه شود");
    assertTrue(dialog.isShowing());

    // First an empty name, then a three-digit password: both give FIELDS_TOAST and save nothing.
    fillSystemDialog("", "09120000001", "1234");
    AppFlow.clickInDialog(R.id.button6);
    assertToast(FIELDS_TOAST);
    fillSystemDialog("خانه", "09120000001", "123");
    AppFlow.clickInDialog(R.id.button6);
    assertToast(FIELDS_TOAST);
    assertTrue(SystemSecurityTbl.listAll(SystemSecurityTbl.class).isEmpty());
    assertTrue(dialog.isShowing());
  }

  @Test
  public void addRowRefusesASavedNumberAndCancelCloses() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Spinner spinner = main().findViewById(R.id.spinner);
    waitForImport();
    AppFlow.select(spinner, 1);
    Dialog first = AppFlow.dialog();
    // With one system saved, cancel closes the dialog without a toast.
    AppFlow.clickInDialog(R.id.button7);
    assertFalse(first.isShowing());
    assertNull(AppFlow.toast());

    AppFlow.select(spinner, 1);
    // The number normalises to the saved "09120000001", so the add is refused as a duplicate.
    fillSystemDialog("مغازه", "+98 912 000 0001", "5678");
    AppFlow.clickInDialog(R.id.button6);
    assertToast("دزدگیری با این مشخصات ثبت شده است");
    assertEquals(1, SystemSecurityTbl.listAll(SystemSecurityTbl.class).size());
  }

  @Test
  public void editRefusesAnEmptyFieldAndDeleteCancelKeepsTheSystem() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity main = main();
    Spinner spinner = main.findViewById(R.id.spinner);
    waitForImport();
    // Clears the started-activity queue so the null check at the end shows that cancelling the
    // delete started nothing.
    shadowOf(main).clearNextStartedActivities();
    spinner.getAdapter().getDropDownView(0, null, spinner).findViewById(R.id.button15).performClick();
    AppFlow.idle(0);
    fillSystemDialog("", "09120000001", "1234");
    AppFlow.clickInDialog(R.id.button6);
    // The edit dialog shows only the first clause of FIELDS_TOAST.
    assertToast("شماره سیم کارت، نام و پسورد نباید خالی باشد");
    assertEquals("خانه", only(SystemSecurityTbl.listAll(SystemSecurityTbl.class)).SystemName);

    spinner.getAdapter().getDropDownView(0, null, spinner).findViewById(R.id.button16).performClick();
    AppFlow.idle(0);
    Dialog delete = AppFlow.dialog();
    AppFlow.clickInDialog(R.id.button14);
    assertFalse(delete.isShowing());
    assertEquals(1, SystemSecurityTbl.listAll(SystemSecurityTbl.class).size());
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void notificationTitleAndColourFollowNotifModeAndType() throws Exception {
    // Two systems with different Type values, one with SystemTwoName, to cover each title and
    // colour case below.
    SystemSecurityTbl home = AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    home.Type = 3;
    home.save();
    SystemSecurityTbl shop = AppFlow.saveSystem("مغازه", "09120000002", "5678", 0);
    shop.Type = 6;
    shop.SystemTwoName = "(انبار)";
    shop.save();
    Spinner spinner = main().findViewById(R.id.spinner);
    int red = Color.parseColor("#F44336");
    int green = Color.parseColor("#4CAF50");

    ((NotificationManager) AppFlow.app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    AppFlow.prefs().edit().putInt("notif", 0).apply();
    AppFlow.select(spinner, 1);
    // With "notif" 0 the selection posts no notification.
    assertNull(notifications().getNotification(100));

    AppFlow.prefs().edit().putInt("notif", 1).apply();
    AppFlow.select(spinner, 0);
    // "notif" 1 with Type 3 gives this part name and red.
    assertEquals("خانه\t(بخش یک)", title(notifications().getNotification(100)));
    assertEquals(red, notifications().getNotification(100).color);

    AppFlow.prefs().edit().putInt("notif", 2).apply();
    AppFlow.select(spinner, 1);
    // "notif" 2 with Type 6 uses SystemTwoName as the part and green.
    assertEquals("مغازه\t(انبار)", title(notifications().getNotification(100)));
    assertEquals(green, notifications().getNotification(100).color);

    AppFlow.prefs().edit().putInt("notif", 3).apply();
    AppFlow.select(spinner, 0); // Type 3 has no colour for the whole system
    // "notif" 3 gives the whole-system title, and for Type 3 the colour stays COLOR_DEFAULT.
    assertEquals("خانه\t(کل سیستم)", title(notifications().getNotification(100)));
    assertEquals(Notification.COLOR_DEFAULT, notifications().getNotification(100).color);
  }

  @Test
  public void silentSwitchIsHiddenBelowBh20AndAutoStartWaitsForOk() throws Exception {
    ShadowBuild.setManufacturer("Xiaomi");
    // DeviceModel 1, below the model that shows the silent switch.
    AppFlow.saveSystem("خانه", "09120000001", "1234", 1);
    Activity main = main();
    assertEquals(View.GONE, main.findViewById(R.id.alarmSilent).getVisibility());
    Dialog autoStart = AppFlow.dialog();
    // Declining leaves "isFirstRun" false, so the next launch opens a new auto-start dialog.
    AppFlow.clickInDialog(R.id.not_auto_start_btn);
    assertFalse(autoStart.isShowing());
    assertFalse(AppFlow.prefs().getBoolean("isFirstRun", false));

    main();
    assertTrue(AppFlow.dialog() != autoStart && AppFlow.dialog().isShowing());
    AppFlow.clickInDialog(R.id.auto_start_ok_btn);
    Dialog accepted = AppFlow.dialog();
    main();
    // After OK, a further launch opens no dialog: the latest one is still the accepted one.
    assertTrue(AppFlow.dialog() == accepted);
  }

  // ---- private helpers ----

  private static ShadowNotificationManager notifications() {
    return shadowOf((NotificationManager) AppFlow.app().getSystemService(Context.NOTIFICATION_SERVICE));
  }

  private static String title(Notification notification) {
    // String.valueOf turns a missing title into the text "null" rather than throwing.
    return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
  }

  /** The threads running code under the prefix, after waiting up to 10 s for them to be at most expected. */
  private static int threadsLeft(String prefix, int expected) throws InterruptedException {
    // MAX_VALUE makes the loop run at least once; it then polls up to 100 times at 100 ms until
    // the count is at most expected.
    int count = Integer.MAX_VALUE;
    for (int wait = 0; wait < 100 && count > expected; wait++) {
      Thread.sleep(100);
      count = AppFlow.running(prefix).size();
    }
    return count;
  }

  private static <T> T only(List<T> rows) {
    // Fails unless exactly one row was returned.
    assertEquals(1, rows.size());
    return rows.get(0);
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  private static void fillSystemDialog(String name, String phone, String password) {
    // Fills whichever dialog AppFlow shows last, so it must be the system dialog with these three
    // fields.
    Dialog dialog = AppFlow.dialog();
    ((EditText) dialog.findViewById(R.id.editText3)).setText(name);
    ((EditText) dialog.findViewById(R.id.editText4)).setText(phone);
    ((EditText) dialog.findViewById(R.id.editText5)).setText(password);
  }

  private Activity main() throws Exception {
    return AppFlow.launchToMain();
  }

  /** The restart a save or delete asks for: the finished screen goes, the splash opens the next. */
  private Activity restart(Activity main) throws Exception {
    // Only a finished screen can be restarted; destroying it by hand lets AppFlow.next return the
    // splash it started.
    assertTrue(main.isFinishing());
    new Instrumentation().callActivityOnDestroy(main);
    Activity splash = AppFlow.next(main);
    // The splash opens MainActivity only after this idle, so asking for its next activity earlier
    // would not find it.
    AppFlow.idle(1000);
    Activity home = AppFlow.next(splash);
    assertTrue(home instanceof MainActivity);
    return home;
  }

  /** Lets the SMS table import post its toast, so the toasts asserted next are the checks' own. */
  private static void waitForImport() throws InterruptedException {
    // Idles up to 50 rounds until any toast appears, then requires that it was the import toast.
    for (int i = 0; i < 50 && ShadowToast.shownToastCount() == 0; i++) {
      AppFlow.idle(0);
    }
    assertTrue(ShadowToast.showedToast("داده‌ها با موفقیت وارد شدند"));
    // Resets the toast record so the next assertToast reads only the check's own toast.
    ShadowToast.reset();
  }

  private static void assertToast(String expected) {
    assertEquals(expected, AppFlow.toast());
    ShadowToast.reset();
  }

  private static void assertHighlighted(Activity main, int tab) {
    int accent = Color.parseColor("#FF4081");
    for (int id : new int[] {R.id.home_nav_btn, R.id.relay_nav_btn, R.id.setting_nav_btn}) {
      // Each tab's background is a ColorDrawable: the selected tab must be the accent colour and
      // the others transparent.
      int color = ((ColorDrawable) main.findViewById(id).getBackground()).getColor();
      assertEquals(id == tab ? accent : Color.TRANSPARENT, color);
    }
  }

  /** "HH:mm\nY/M/D" of now, the Jalali date worked out here from the Gregorian one. */
  private static String dateLabel() {
    Calendar now = Calendar.getInstance();
    int gy = now.get(Calendar.YEAR);
    int gm = now.get(Calendar.MONTH) + 1;
    int gd = now.get(Calendar.DAY_OF_MONTH);
    // Days before each Gregorian month in a common year; index 0 is January.
    int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
    // Using the next year in the leap-day terms counts the current year's February 29 only for
    // dates after February.
    int gy2 = gm > 2 ? gy + 1 : gy;
    long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
    // Each whole 12053-day block adds 33 Jalali years, and the remainder is worked on next.
    long jy = -1595 + 33 * (days / 12053);
    days %= 12053;
    // Each 1461-day block adds four years; within a block the first year spans days 0 to 365 and
    // later ones 365 days each, hence the minus one.
    jy += 4 * (days / 1461);
    days %= 1461;
    if (days > 365) {
      jy += (days - 1) / 365;
      days = (days - 1) % 365;
    }
    // Days 0 to 185 fall in months of 31 days, later ones in months of 30: days 40 gives month 2,
    // day 10; days 200 gives month 7+14/30=7, day 1+14=15.
    long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
    long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
    // Locale.US keeps the hour and minute in ASCII digits to match the screen's label.
    return String.format(java.util.Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
        + "\n" + jy + "/" + jm + "/" + jd;
  }
}
