/*
 * Robolectric tests that drive the app through AppFlow and check the SMS each home-page,
 * relay-page and notification action sends, with the toast and the MessageTbl log row that follow.
 * Most tests begin with home(), which saves one system with password 1234 for MOBILE and then
 * calls main() to launch to MainActivity. main() waits for the SMS code table import, so the codes
 * exist before any button is pressed. Each command is checked as the string AppFlow.lastSms()
 * reports: the number, a colon, then the body. The "send_sms" preference decides whether a confirm
 * dialog comes before the send.
 */
package ir.velrazo.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import ir.velrazo.security.activity.SendActiveSmsActivity;
import ir.velrazo.security.activity.SensDisableSmsActivity;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.RelayTbl;
import ir.velrazo.security.model.SmsCodeTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The SMS table import, the home page's arm/disarm commands, the relays page and the ongoing
 * notification's two actions.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandsTest {
  /**
   * The number every saved system in these tests uses; each expected SMS string starts with it and
   * a colon.
   */
  private static final String MOBILE = "09120000001";
  /**
   * The toast text that follows a command going out, compared with AppFlow.toast().
   */
  private static final String SENT = "دستور ارسال شد";

  /**
   * JUnit runs this after every test, whether it passed or failed.
   */
  @After
  public void close() {
    AppFlow.close();
  }

  // ---- the SMS code table ----

  @Test
  public void firstStartImportsTheSmsTableOnce() throws Exception {
    // On the first launch SmsCodeTbl is empty, so the csvjson.json asset is imported; main() waits
    // for the rows and the success toast.
    main();
    assertEquals("داده‌ها با موفقیت وارد شدند", AppFlow.toast());
    // The same asset read straight from the app's assets, so the saved rows can be compared field
    // by field.
    JSONArray asset = new JSONArray(asset("csvjson.json"));
    List<SmsCodeTbl> rows = SmsCodeTbl.listAll(SmsCodeTbl.class);
    // Count and order must match the asset: row i of listAll is checked against element i of the
    // array, and each assert message is the JSON object so a mismatch names its entry.
    assertEquals(asset.length(), rows.size());
    for (int i = 0; i < asset.length(); i++) {
      JSONObject o = asset.getJSONObject(i);
      SmsCodeTbl row = rows.get(i);
      assertEquals(o.toString(), o.getInt("MAIN_CODE"), row.MainCode);
      assertEquals(o.toString(), o.getInt("SUB_CODE"), row.SubCode);
      assertEquals(o.toString(), o.getString("SMS_CODE"), row.SmsCode);
      assertEquals(o.toString(), o.getString("SUB_SMS_CODE"), row.SubSmsCode);
      assertEquals(o.toString(), o.getString("DESC"), row.Desc);
    }

    // The next start finds the table filled: no second import.
    ShadowToast.reset();
    // The toast reset means any toast seen now comes from this second launch; the table already
    // has rows, so no import toast appears and the row count stays the same.
    main();
    assertNotEquals("داده‌ها با موفقیت وارد شدند", AppFlow.toast());
    assertEquals(asset.length(), SmsCodeTbl.count(SmsCodeTbl.class));
  }

  // ---- home page ----

  @Test
  public void armingTheWholeSystemSendsItsCommandAfterConfirming() throws Exception {
    // Model 0 with send_sms left untouched, and under that setting the buttons ask before sending.
    Activity main = home(0);
    long before = MessageTbl.count(MessageTbl.class);

    // The tap only opens the confirm, so lastSms is still null.
    AppFlow.click(main, R.id.all_enable);
    Dialog confirm = AppFlow.dialog();
    assertTrue(confirm.isShowing());
    assertNull(AppFlow.lastSms());

    // button12 sends: A1234A2A is the password 1234 between the first two A's, then code 2.
    AppFlow.clickInDialog(R.id.button12);
    assertEquals(MOBILE + ": A1234A2A", AppFlow.lastSms());
    assertEquals(SENT, AppFlow.toast());
    assertFalse(confirm.isShowing());
    // One new log row per command: type 1, the system's number, IsView true and the command's
    // Persian title.
    assertEquals(before + 1, MessageTbl.count(MessageTbl.class));
    MessageTbl row = lastMessage();
    assertEquals(1, row.MessageType);
    assertEquals(MOBILE, row.Mobile);
    assertTrue(row.IsView);
    assertEquals("فعال کردن کل سیستم", row.MessageBody);
  }

  @Test
  public void eachHomeButtonSendsItsCodeDirectlyWhenConfirmingIsOff() throws Exception {
    Activity main = home(0);
    // With send_sms false there is no confirm, so one click sends at once.
    AppFlow.prefs().edit().putBoolean("send_sms", false).apply();
    // Each entry holds a button id, the expected body and the log title: codes 1 to 6 for the
    // three disarm/arm pairs and 111 for status.
    Object[][] buttons = {
        {R.id.all_disable, "A1234A1A", "غیرفعال کردن کل سیستم"},
        {R.id.all_enable, "A1234A2A", "فعال کردن کل سیستم"},
        {R.id.one_disable, "A1234A3A", "غیرفعال کردن بخش یک"},
        {R.id.one_enable, "A1234A4A", "فعال کردن بخش یک"},
        {R.id.tow_disable, "A1234A5A", "غیرفعال کردن بخش دو"},
        {R.id.tow_enable, "A1234A6A", "فعال کردن بخش دو"},
        {R.id.button5, "A1234A111A", "استعلام وضعیت دستگاه"},
    };
    for (Object[] b : buttons) {
      AppFlow.click(main, (Integer) b[0]);
      assertEquals(MOBILE + ": " + b[1], AppFlow.lastSms());
      assertEquals(SENT, AppFlow.toast());
      // The body is the assert message, so a failing entry names its command.
      assertEquals((String) b[1], b[2], lastMessage().MessageBody);
      assertEquals(1, lastMessage().MessageType);
    }

    // No saved system for the chosen number: the buttons send nothing.
    SystemSecurityTbl.deleteAll(SystemSecurityTbl.class);
    AppFlow.click(main, R.id.all_enable);
    assertNull(AppFlow.lastSms());
  }

  @Test
  public void emergencyAlwaysAsksAndCancellingSendsNothing() throws Exception {
    Activity main = home(0);
    AppFlow.prefs().edit().putBoolean("send_sms", false).apply();
    long before = MessageTbl.count(MessageTbl.class);

    // button4 asks even with send_sms false; button13 cancels, closing the dialog with no SMS and
    // no new log row.
    AppFlow.click(main, R.id.button4);
    Dialog confirm = AppFlow.dialog();
    assertTrue(confirm.isShowing());
    AppFlow.clickInDialog(R.id.button13);
    assertFalse(confirm.isShowing());
    assertNull(AppFlow.lastSms());
    assertEquals(before, MessageTbl.count(MessageTbl.class));

    // Confirmed this time, the emergency siren goes out as code 107.
    AppFlow.click(main, R.id.button4);
    AppFlow.clickInDialog(R.id.button12);
    assertEquals(MOBILE + ": A1234A107A", AppFlow.lastSms());
    assertEquals("آژیر اضطراری", lastMessage().MessageBody);

    // The notification's confirm (dialog_send_sms_two): cancel closes the action, sends nothing.
    AppFlow.prefs().edit().putBoolean("send_sms", true).apply();
    before = MessageTbl.count(MessageTbl.class);
    // Started with no intent while send_sms is true, SendActiveSmsActivity shows its own confirm;
    // cancelling there finishes the activity.
    Activity action = AppFlow.start(SendActiveSmsActivity.class, null);
    assertTrue(AppFlow.dialog().isShowing());
    AppFlow.clickInDialog(R.id.button13_two);
    assertTrue(action.isFinishing());
    assertNull(AppFlow.lastSms());
    assertEquals(before, MessageTbl.count(MessageTbl.class));
  }

  @Test
  public void armDisarmEndingFollowsTheModelAndTheSilentToggle() throws Exception {
    Activity main = home(2);
    AppFlow.prefs().edit().putBoolean("send_sms", false).apply();

    // Model BH20 and up, Silent off: the 8-character arm/disarm templates get "S".
    AppFlow.click(main, R.id.all_enable);
    // Template A1234A2A has 8 characters, so with Silent off the body gains a trailing S; code 3
    // gets the same treatment.
    assertEquals(MOBILE + ": A1234A2AS", AppFlow.lastSms());
    AppFlow.click(main, R.id.one_disable);
    assertEquals(MOBILE + ": A1234A3AS", AppFlow.lastSms());
    // Status is never suffixed.
    AppFlow.click(main, R.id.button5);
    assertEquals(MOBILE + ": A1234A111A", AppFlow.lastSms());

    // The silent toggle (shown for these models) turns the ending off.
    assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.alarmSilent).getVisibility());
    // The tap writes Silent true on the saved system, and system() reads it back from the table.
    AppFlow.click(main, R.id.alarmSilent);
    assertTrue(system().Silent);
    AppFlow.click(main, R.id.all_enable);
    assertEquals(MOBILE + ": A1234A2A", AppFlow.lastSms());

    // Silent off again, and a template of another length: "BS".
    AppFlow.click(main, R.id.alarmSilent);
    assertFalse(system().Silent);
    // Code 2's template becomes ApassA12A, 9 characters with the pass placeholder. The next arm is
    // A1234A12A, and because it is not the 8-character case it ends in BS.
    SmsCodeTbl code2 = SmsCodeTbl.find(SmsCodeTbl.class, "Main_Code = ?", "2").get(0);
    code2.SmsCode = "ApassA12A";
    code2.save();
    AppFlow.click(main, R.id.all_enable);
    assertEquals(MOBILE + ": A1234A12ABS", AppFlow.lastSms());
  }

  @Test
  public void lockImagesFollowTheSystemsType() throws Exception {
    // Type is saved before the launch, so MainActivity draws the lock images from it when it
    // starts.
    SystemSecurityTbl system = AppFlow.saveSystem("خانه", MOBILE, "1234", 0);
    system.Type = 7; // part one armed, part two disarmed
    system.save();
    Activity main = main();

    // Only the current state of each part is coloured: part one's enable image is the green lock
    // and part two's disable image is the red lock. The whole-system pair keeps the plain icons
    // and its title stays white.
    assertEquals(R.drawable.lock, image(main, R.id.allEnableImage));
    assertEquals(R.drawable.unlock, image(main, R.id.allDisableImage));
    assertEquals(R.drawable.ic_lock_green, image(main, R.id.oneEnableImage));
    assertEquals(R.drawable.unlock, image(main, R.id.oneDisableImage));
    assertEquals(R.drawable.lock, image(main, R.id.towEnableImage));
    assertEquals(R.drawable.ic_lock_red, image(main, R.id.towDisableImage));
    assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.mainTextView)).getCurrentTextColor());
    assertEquals(Color.GREEN, ((TextView) main.findViewById(R.id.oneTextView)).getCurrentTextColor());
    assertEquals(Color.RED, ((TextView) main.findViewById(R.id.towTextView)).getCurrentTextColor());
  }

  @Test
  public void longPressOnAPartsNameRenamesIt() throws Exception {
    Activity main = home(0);
    TextView one = main.findViewById(R.id.oneTextView);
    TextView two = main.findViewById(R.id.towTextView);

    // A long press opens the rename dialog titled for that part; idle lets the dialog show.
    one.performLongClick();
    AppFlow.idle(100);
    assertTrue(AppFlow.texts(AppFlow.dialog().getWindow().getDecorView()).contains("تغییر نام بخش یک"));
    ((EditText) AppFlow.dialog().findViewById(R.id.editText6)).setText("در");
    AppFlow.clickInDialog(R.id.button19);
    // The name is wrapped in parentheses both on the label and in SystemOneName, which holds (در).
    assertEquals("بخش یک(در)", one.getText().toString());
    assertEquals("(در)", system().SystemOneName);

    two.performLongClick();
    AppFlow.idle(100);
    assertTrue(AppFlow.texts(AppFlow.dialog().getWindow().getDecorView()).contains("تغییر نام بخش دو"));
    ((EditText) AppFlow.dialog().findViewById(R.id.editText6)).setText("حیاط");
    AppFlow.clickInDialog(R.id.button19);
    assertEquals("بخش دو(حیاط)", two.getText().toString());
    // Renaming part two leaves part one's label unchanged.
    assertEquals("بخش یک(در)", one.getText().toString());

    // Reopened, the field holds the name; emptied, the part has its plain title again.
    one.performLongClick();
    AppFlow.idle(100);
    EditText field = AppFlow.dialog().findViewById(R.id.editText6);
    // The field shows the name without the parentheses stored in the table.
    assertEquals("در", field.getText().toString());
    field.setText("");
    AppFlow.clickInDialog(R.id.button19);
    // An empty name stores an empty string, and the label goes back to the plain title.
    assertEquals("بخش یک", one.getText().toString());
    assertEquals("", system().SystemOneName);
    assertEquals("(حیاط)", system().SystemTwoName);
  }

  // ---- relays page ----

  @Test
  public void relayTabSwitchesTheChosenRelayOn() throws Exception {
    Activity main = home(0);
    // Switches MainActivity to the relays page, whose spinner lists four relays.
    AppFlow.click(main, R.id.relay_nav_btn);
    Spinner spinner = main.findViewById(R.id.relay_spinner);
    assertEquals(Arrays.asList("رله شماره یک", "رله شماره دو", "رله شماره سه", "رله شماره چهار"),
        dropDownTexts(spinner));
    // Position 2 is relay 3: the relay number in the body is the position plus one.
    AppFlow.select(spinner, 2);

    // With send_sms untouched, relay_enable waits for the confirm.
    AppFlow.click(main, R.id.relay_enable);
    assertNull(AppFlow.lastSms());
    AppFlow.clickInDialog(R.id.button12);
    // A1234A113A3A1A is code 113, relay 3, then 1 for on.
    assertEquals(MOBILE + ": A1234A113A3A1A", AppFlow.lastSms());
    assertEquals("تغییر وضعیت رله", lastMessage().MessageBody);
  }

  @Test
  public void relayOffAndStatusCarryTheChosenRelaysNumber() throws Exception {
    Activity main = home(0);
    AppFlow.prefs().edit().putBoolean("send_sms", false).apply();
    AppFlow.click(main, R.id.relay_nav_btn);
    Spinner spinner = main.findViewById(R.id.relay_spinner);

    // Position 3 selects relay 4: off sends 113 with 4 and 0, and status sends 112 with 4.
    AppFlow.select(spinner, 3);
    AppFlow.click(main, R.id.relay_disable);
    assertEquals(MOBILE + ": A1234A113A4A0A", AppFlow.lastSms());
    AppFlow.click(main, R.id.relay_status);
    assertEquals(MOBILE + ": A1234A112A4A", AppFlow.lastSms());
    assertEquals("استعلام وضعیت رله", lastMessage().MessageBody);

    // Position 0 is relay 1, so status then carries 1.
    AppFlow.select(spinner, 0);
    AppFlow.click(main, R.id.relay_status);
    assertEquals(MOBILE + ": A1234A112A1A", AppFlow.lastSms());
  }

  @Test
  public void relayCommandsKeepTheLettersOfThePassword() throws Exception {
    Activity main = home(0);
    // The password 1n2t mixes letters and digits, and both relay codes carry it exactly as saved.
    SystemSecurityTbl system = system();
    system.Password = "1n2t";
    system.save();
    AppFlow.prefs().edit().putBoolean("send_sms", false).apply();
    AppFlow.click(main, R.id.relay_nav_btn);
    AppFlow.select(main.findViewById(R.id.relay_spinner), 0);
    AppFlow.click(main, R.id.relay_enable);
    assertEquals(MOBILE + ": A1n2tA113A1A1A", AppFlow.lastSms());
    AppFlow.click(main, R.id.relay_status);
    assertEquals(MOBILE + ": A1n2tA112A1A", AppFlow.lastSms());
  }

  @Test
  public void renamingARelayFromItsRowShowsTheNewName() throws Exception {
    Activity main = home(0);
    AppFlow.click(main, R.id.relay_nav_btn);
    Spinner spinner = main.findViewById(R.id.relay_spinner);

    // Row 1 of the drop-down is relay 2. Its edit button opens the rename dialog with the field
    // editText6 and the save button button19.
    editRelayRow(spinner, 1);
    ((EditText) AppFlow.dialog().findViewById(R.id.editText6)).setText("پارکینگ");
    AppFlow.clickInDialog(R.id.button19);
    // Saving closes the dialog, and the row shows the name in parentheses while RelayShwoName
    // stores it bare.
    assertFalse(AppFlow.dialog().isShowing());
    assertEquals(Arrays.asList("رله شماره یک", "رله شماره دو(پارکینگ)", "رله شماره سه", "رله شماره چهار"),
        dropDownTexts(spinner));
    assertEquals("پارکینگ", relay(2).RelayShwoName);

    // Reopened, the field holds the name; emptied, the relay has its plain name again.
    editRelayRow(spinner, 1);
    EditText field = AppFlow.dialog().findViewById(R.id.editText6);
    assertEquals("پارکینگ", field.getText().toString());
    // An empty name clears RelayShwoName, and the row reads the plain name again.
    field.setText("");
    AppFlow.clickInDialog(R.id.button19);
    assertEquals("رله شماره دو", dropDownTexts(spinner).get(1));
    assertEquals("", relay(2).RelayShwoName);
  }

  // ---- the notification's actions ----

  @Test
  public void notificationActionsArmAndDisarmTheWholeSystemAfterConfirming() throws Exception {
    Activity main = home(0);
    NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
    // While MainActivity runs, the notification is posted under id 100; its first action arms and
    // its second disarms.
    Notification notification = shadowOf(manager).getNotification(100);
    assertEquals("فعال", notification.actions[0].title.toString());
    assertEquals("غیر فعال", notification.actions[1].title.toString());

    long before = MessageTbl.count(MessageTbl.class);
    // Starting the activity that the action's PendingIntent names shows a confirm, and nothing is
    // sent yet.
    Activity arm = startAction(notification.actions[0]);
    assertTrue(AppFlow.dialog().isShowing());
    assertNull(AppFlow.lastSms());
    // button12_two sends the whole-system code 2 and the activity finishes; the disarm action then
    // sends code 1 the same way.
    AppFlow.clickInDialog(R.id.button12_two);
    assertEquals(MOBILE + ": A1234A2A", AppFlow.lastSms());
    assertEquals(SENT, AppFlow.toast());
    assertTrue(arm.isFinishing());
    assertEquals(before + 1, MessageTbl.count(MessageTbl.class));
    assertEquals(1, lastMessage().MessageType);

    Activity disarm = startAction(notification.actions[1]);
    AppFlow.clickInDialog(R.id.button12_two);
    assertEquals(MOBILE + ": A1234A1A", AppFlow.lastSms());
    assertTrue(disarm.isFinishing());
  }

  @Test
  public void notificationModePicksThePartsCodes() throws Exception {
    home(0);
    AppFlow.prefs().edit().putBoolean("send_sms", false).apply();
    // Each row holds the notif value, the code the arm action sends and the code the disarm action
    // sends. These match part one's, part two's and the whole system's codes from the home
    // buttons.
    int[][] modes = {{1, 4, 3}, {2, 6, 5}, {3, 2, 1}};
    for (int[] m : modes) {
      AppFlow.prefs().edit().putInt("notif", m[0]).apply();
      // With send_sms false neither action asks: each one sends at once and finishes.
      Activity arm = AppFlow.start(SendActiveSmsActivity.class, null);
      AppFlow.idle(100);
      assertEquals("notif " + m[0], MOBILE + ": A1234A" + m[1] + "A", AppFlow.lastSms());
      assertTrue(arm.isFinishing());
      Activity disarm = AppFlow.start(SensDisableSmsActivity.class, null);
      AppFlow.idle(100);
      assertEquals("notif " + m[0], MOBILE + ": A1234A" + m[2] + "A", AppFlow.lastSms());
      assertTrue(disarm.isFinishing());
    }
  }

  @Test
  public void notificationActionsAskTheLoginPasswordWhenItIsSet() throws Exception {
    home(0);
    // IsPassword true with password 9999 makes both notification actions ask for that password
    // first.
    AppFlow.prefs().edit().putBoolean("IsPassword", true).putString("password", "9999").apply();

    Activity disarm = AppFlow.start(SensDisableSmsActivity.class, null);
    Dialog ask = AppFlow.dialog();
    assertTrue(ask.isShowing());
    EditText pass = ask.findViewById(R.id.pass_edt);
    // An empty field and a wrong password each show a toast, send nothing and keep the activity
    // open.
    AppFlow.clickInDialog(R.id.ok_pass_btn);
    assertEquals("رمز نباید خالی باشد", AppFlow.toast());
    pass.setText("1111");
    AppFlow.clickInDialog(R.id.ok_pass_btn);
    assertEquals("رمز اشتباه است", AppFlow.toast());
    assertNull(AppFlow.lastSms());
    assertFalse(disarm.isFinishing());

    // The right password leads to the send confirm, not to a send; button12_two then sends disarm
    // code 1.
    pass.setText("9999");
    AppFlow.clickInDialog(R.id.ok_pass_btn);
    assertNull(AppFlow.lastSms());
    AppFlow.clickInDialog(R.id.button12_two);
    assertEquals(MOBILE + ": A1234A1A", AppFlow.lastSms());
    assertTrue(disarm.isFinishing());

    // The arm action checks it the same way; here the command leaves without a confirm.
    AppFlow.prefs().edit().putBoolean("send_sms", false).apply();
    // Here the right password sends arm code 2 straight away and finishes, because send_sms is now
    // false.
    Activity arm = AppFlow.start(SendActiveSmsActivity.class, null);
    ask = AppFlow.dialog();
    ((EditText) ask.findViewById(R.id.pass_edt)).setText("1111");
    AppFlow.clickInDialog(R.id.ok_pass_btn);
    assertEquals("رمز اشتباه است", AppFlow.toast());
    assertNull(AppFlow.lastSms());
    ((EditText) ask.findViewById(R.id.pass_edt)).setText("9999");
    AppFlow.clickInDialog(R.id.ok_pass_btn);
    assertEquals(MOBILE + ": A1234A2A", AppFlow.lastSms());
    assertTrue(arm.isFinishing());
  }

  // ---- helpers ----

  /** A saved system (password 1234) of the given model, and the app started to its home page. */
  private Activity home(int deviceModel) throws Exception {
    // The system is saved before the launch, so MainActivity finds it on start.
    AppFlow.saveSystem("خانه", MOBILE, "1234", deviceModel);
    return main();
  }

  /** The app started from the launcher to MainActivity, closed after the test by AppFlow.close. */
  private Activity main() throws Exception {
    Activity main = AppFlow.launchToMain();
    // The SMS table is imported on a worker thread; its toast follows on the main looper.
    for (int i = 0; i < 50 && SmsCodeTbl.count(SmsCodeTbl.class) == 0; i++) {
      AppFlow.idle(0);
    }
    AppFlow.idle(100);
    return main;
  }

  private static SystemSecurityTbl system() {
    // The first system saved for MOBILE; this fails if the query returns no rows.
    return SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number = ?", MOBILE).get(0);
  }

  private static RelayTbl relay(int number) {
    // Relays are stored per system number, so the query matches both the relay number and MOBILE.
    return RelayTbl.find(RelayTbl.class, "Relay_Number = ? AND Mobile_Number = ?",
        String.valueOf(number), MOBILE).get(0);
  }

  private static MessageTbl lastMessage() {
    // The last element of listAll is taken as the newest log row.
    List<MessageTbl> all = MessageTbl.listAll(MessageTbl.class);
    return all.get(all.size() - 1);
  }

  private static int image(Activity activity, int id) {
    ImageView view = activity.findViewById(id);
    // Drawables are compared by the resource id they were created from, which Robolectric's shadow
    // records.
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  /** The rows the relay spinner's drop-down shows. */
  private static List<String> dropDownTexts(Spinner spinner) {
    SpinnerAdapter adapter = spinner.getAdapter();
    List<String> out = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      // Each row is built fresh with no convert view and read through its title_custom_spinner
      // text.
      out.add(((TextView) adapter.getDropDownView(i, null, spinner).findViewById(R.id.title_custom_spinner))
          .getText().toString());
    }
    return out;
  }

  /** Taps the edit button of a row of the relay spinner's drop-down. */
  private static void editRelayRow(Spinner spinner, int position) throws InterruptedException {
    // The row comes from the adapter, not from an open drop-down, so clicking its button15 runs
    // the adapter's handler directly.
    spinner.getAdapter().getDropDownView(position, null, spinner).findViewById(R.id.button15).performClick();
    AppFlow.idle(100);
  }

  /** Starts the activity a notification action's PendingIntent names, as the system does on a tap. */
  private static Activity startAction(Notification.Action action) throws Exception {
    // Robolectric keeps the Intent the PendingIntent was made from; its component names the
    // activity class to start.
    Intent intent = shadowOf(action.actionIntent).getSavedIntent();
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type =
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity started = AppFlow.start(type, intent);
    AppFlow.idle(100);
    return started;
  }

  private static String asset(String name) throws Exception {
    // Reads the whole asset as UTF-8, and try-with-resources closes the stream.
    try (InputStream in = AppFlow.app().getAssets().open(name)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
