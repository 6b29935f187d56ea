/*
 * Robolectric tests for MainActivity's setting tab. Each test first calls openSettings, which
 * saves a system, launches the app and opens the tab. The test then taps a menu row shown in
 * contact_frame, fills the screen or dialog it opens, and checks the SMS body, the toast and the
 * MessageTbl log row. screen() and inScreen() look only at the last child of contact_frame;
 * inDialog() and type() work on the dialog AppFlow.dialog() returns. openSettings sets the shared
 * main and system fields that the helpers use, so it must run first in every test.
 */
package ir.velrazo.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.textfield.TextInputLayout;
import ir.velrazo.security.fragment.MainSettingFragment;
import ir.velrazo.security.fragment.SettingFragment;
import ir.velrazo.security.fragment.SimCardFragment;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.RelayTbl;
import ir.velrazo.security.model.SmsCodeTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.model.UserTbl;
import ir.velrazo.security.util.dialogs.SimCardSettingDialog;
import java.time.LocalDate;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device settings and the SIM screens: the setting tab, its menu
 * rows in contact_frame, their screens and dialogs, and the SMS each one sends.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
  private static final String PHONE = "09120000001";
  private static final String SENT = "دستور ارسال شد";

  /**
   * Set by openSettings; screen() and every tap find their views through it.
   */
  private Activity main;
  /**
   * The saved system row, kept so a test can change its password or model and save it again.
   */
  private SystemSecurityTbl system;

  /** A saved system (password 1234) of the given model, MainActivity, then the setting tab. */
  private void openSettings(int deviceModel, boolean confirmBeforeSend) throws Exception {
    system = AppFlow.saveSystem("خانه", PHONE, "1234", deviceModel);
    // The four relays MainActivity gives a new number, saved first: a RelayFragment left alive by an
    // earlier test class refreshes every 2 s and fails on a number that has no relays yet.
    for (int n = 1; n <= 4; n++) {
      RelayTbl relay = new RelayTbl();
      relay.RelayNumber = n;
      relay.RelayName = "رله " + n;
      relay.MobileNumber = PHONE;
      relay.save();
    }
    // With send_sms true commands go through a confirm dialog; with false they are sent on the
    // tap.
    AppFlow.prefs().edit().putBoolean("send_sms", confirmBeforeSend).apply();
    main = AppFlow.launchToMain();
    // Waits up to 50 idle passes for the SMS code table import; several settings screens list rows
    // from that table.
    for (int i = 0; i < 50 && SmsCodeTbl.count(SmsCodeTbl.class) == 0; i++) {
      AppFlow.idle(100);
    }
    // Opens the setting tab, whose menu fills contact_frame.
    main.findViewById(R.id.setting_nav_btn).performClick();
    AppFlow.idle(100);
  }

  @After
  public void close() {
    AppFlow.close();
  }

  /** Taps a view (a settings row, a button) of the activity and lets the app run. */
  private void tap(View view) throws InterruptedException {
    view.performClick();
    AppFlow.idle(100);
  }

  /** The screen shown on top in contact_frame: the last sub-screen added there. */
  private View screen() {
    ViewGroup frame = main.findViewById(R.id.contact_frame);
    // The last child is the one added most recently, so after a row opens a sub-screen this
    // returns that screen and not the menu.
    return frame.getChildAt(frame.getChildCount() - 1);
  }

  private View inScreen(int id) {
    return screen().findViewById(id);
  }

  private View inDialog(int id) {
    return AppFlow.dialog().findViewById(id);
  }

  private void type(int dialogViewId, String text) {
    ((EditText) inDialog(dialogViewId)).setText(text);
  }

  /**
   * Pads on the right with '/' up to width, and text already that long is returned unchanged. For
   * example, pad("mtn", 20) is mtn followed by 17 slashes.
   */
  private static String pad(String text, int width) {
    StringBuilder out = new StringBuilder(text);
    while (out.length() < width) {
      out.append('/');
    }
    return out.toString();
  }

  private static MessageTbl lastLog() {
    // The last element of listAll is taken as the newest log row.
    List<MessageTbl> rows = MessageTbl.listAll(MessageTbl.class);
    return rows.get(rows.size() - 1);
  }

  // The reset row sends code 8 through the confirm dialog.
  @Test
  public void resetSendsCode8AfterTheConfirmDialog() throws Exception {
    // send_sms is true, so the reset row shows a confirm first.
    openSettings(0, true);
    tap(main.findViewById(R.id.reset_layout));
    Dialog confirm = AppFlow.dialog();
    assertTrue(confirm.isShowing());
    assertNull(AppFlow.lastSms());

    // button13 cancels: the dialog closes and nothing is sent.
    AppFlow.clickInDialog(R.id.button13);
    assertFalse(confirm.isShowing());
    assertNull(AppFlow.lastSms());

    tap(main.findViewById(R.id.reset_layout));
    // button12 sends code 108 and closes the dialog; the log row has type 1 and the reset title.
    AppFlow.clickInDialog(R.id.button12);
    assertEquals(PHONE + ": A1234A108A", AppFlow.lastSms());
    assertEquals(SENT, AppFlow.toast());
    assertFalse(AppFlow.dialog().isShowing());
    MessageTbl log = lastLog();
    assertEquals("بازنشانی دستگاه", log.MessageBody);
    assertEquals(PHONE, log.Mobile);
    assertEquals(1, log.MessageType);
  }

  // The password screen seeds seven users; report (14) and change (53) for the chosen user.
  @Test
  public void userPasswordReportAndChangeForTheChosenUser() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.password_layout));
    // Opening the password screen seeds UserTbl with seven users, with UserId 0 to 6 in order.
    List<UserTbl> users = UserTbl.listAll(UserTbl.class);
    assertEquals(7, users.size());
    assertEquals("0", users.get(0).UserId);
    assertEquals("6", users.get(6).UserId);

    Spinner spinner = (Spinner) inScreen(R.id.spinner_user);
    assertEquals(7, spinner.getAdapter().getCount());
    // Position 2 is the third manager; its title shows in the spinner and its index 2 goes into
    // the bodies.
    spinner.setSelection(2);
    AppFlow.idle(100);
    assertTrue(AppFlow.texts(spinner).contains("مدیر شماره سه"));

    tap(inScreen(R.id.report_pass_btn));
    // Report is code 114 followed by the user index.
    assertEquals(PHONE + ": A1234A114A2A", AppFlow.lastSms());

    ((EditText) inScreen(R.id.edit_old_pass)).setText("5678");
    ((EditText) inScreen(R.id.edit_new_pass)).setText("5678");
    tap(inScreen(R.id.change_pass_btn));
    // Change is code 153, then the user index, then the new password: A1234A153A2A5678A.
    assertEquals(PHONE + ": A1234A153A2A5678A", AppFlow.lastSms());
    assertEquals(SENT, AppFlow.toast());
    assertEquals("تغییر رمز کاربر (مدیر شماره سه)", lastLog().MessageBody);
  }

  // Password screen branches: the two field checks, no second seeding, and renaming a user from its row.
  @Test
  public void userPasswordChecksAndRenamingAUser() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.password_layout));
    // The screen is opened twice, and the second opening adds no users, so the count stays at
    // seven.
    tap(main.findViewById(R.id.password_layout));
    assertEquals(7, UserTbl.listAll(UserTbl.class).size());

    ((EditText) inScreen(R.id.edit_old_pass)).setText("5678");
    // With one field filled the empty-field toast shows; with two different values the mismatch
    // toast shows. Neither case sends.
    tap(inScreen(R.id.change_pass_btn));
    assertEquals("رمزها نباید خالی باشند", AppFlow.toast());
    ((EditText) inScreen(R.id.edit_new_pass)).setText("5679");
    tap(inScreen(R.id.change_pass_btn));
    assertEquals("رمزها باید یکی باشند", AppFlow.toast());
    assertNull(AppFlow.lastSms());

    Spinner spinner = (Spinner) inScreen(R.id.spinner_user);
    // Row 1 is built from the adapter, and its button15 opens the rename dialog for user 1.
    View row = spinner.getAdapter().getDropDownView(1, null, spinner);
    tap(row.findViewById(R.id.button15));
    Dialog rename = AppFlow.dialog();
    assertTrue(rename.isShowing());
    type(R.id.editText6, "Ali");
    AppFlow.clickInDialog(R.id.button19);
    // The name is stored in UserNameTitle inside parentheses. The dialog stays open after saving
    // until button20 closes it.
    assertEquals("(Ali)", UserTbl.find(UserTbl.class, "User_Id = ?", "1").get(0).UserNameTitle);
    assertTrue(rename.isShowing());
    AppFlow.clickInDialog(R.id.button20);
    assertFalse(rename.isShowing());

    row = spinner.getAdapter().getDropDownView(1, null, spinner);
    // A freshly built row shows the name after the title.
    assertTrue(AppFlow.texts(row).contains("مدیر شماره دو(Ali)"));
    tap(row.findViewById(R.id.button15));
    assertEquals("Ali", ((EditText) inDialog(R.id.editText6)).getText().toString());
    type(R.id.editText6, "");
    AppFlow.clickInDialog(R.id.button19);
    // An empty name stores an empty string.
    assertEquals("", UserTbl.find(UserTbl.class, "User_Id = ?", "1").get(0).UserNameTitle);
  }

  // Manual date and time in the Jalali calendar, code 52 with two-digit values.
  @Test
  public void deviceDateTimeManualJalali() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.date_layout));
    Dialog time = AppFlow.dialog();
    // The time fields start hidden, and the hand_readio radio shows them for manual entry.
    assertEquals(View.GONE, inDialog(R.id.editText_hours).getVisibility());

    AppFlow.clickInDialog(R.id.hand_readio);
    assertEquals(View.VISIBLE, inDialog(R.id.editText_hours).getVisibility());
    type(R.id.editText_hours, "7");
    type(R.id.editText_minut, "5");
    type(R.id.editText_secound, "9");
    type(R.id.editText_year, "3");
    type(R.id.editText_mount, "4");
    type(R.id.editText_day, "2");
    AppFlow.clickInDialog(R.id.ok_time);
    // Each value is left-padded to two digits, so 7, 5, 9, 3, 4, 2 become 07 05 09 03 04 02. Then
    // come the calendar flag (1 Jalali, 0 Gregorian) and the manual flag (1 manual, 0 automatic).
    assertEquals(PHONE + ": A1234A152A07A05A09A03A04A02A1A1A", AppFlow.lastSms());
    assertEquals("تنظیم تاریخ و ساعت دستگاه", lastLog().MessageBody);
    // The dialog stays open after sending.
    assertTrue(time.isShowing());
  }

  // Date and time branches: automatic sends zeros with n=0, the Gregorian radio refills and sends t=0, an empty field.
  @Test
  public void deviceDateTimeAutomaticGregorianAndEmptyField() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.date_layout));
    AppFlow.clickInDialog(R.id.ok_time);
    // Opened in automatic mode, the six fields go out as 00 and the flags are 1 and 0: Jalali
    // calendar, automatic mode.
    assertEquals(PHONE + ": A1234A152A00A00A00A00A00A00A1A0A", AppFlow.lastSms());

    AppFlow.clickInDialog(R.id.hand_readio);
    // Choosing Gregorian fills year, month and day with today, the year written as years since
    // 2000.
    AppFlow.clickInDialog(R.id.radioButton_miladi);
    LocalDate today = LocalDate.now();
    assertEquals(String.valueOf(today.getYear() - 2000), ((EditText) inDialog(R.id.editText_year)).getText().toString());
    assertEquals(String.valueOf(today.getMonthValue()), ((EditText) inDialog(R.id.editText_mount)).getText().toString());
    assertEquals(String.valueOf(today.getDayOfMonth()), ((EditText) inDialog(R.id.editText_day)).getText().toString());
    type(R.id.editText_hours, "23");
    type(R.id.editText_minut, "59");
    type(R.id.editText_secound, "0");
    type(R.id.editText_year, "25");
    type(R.id.editText_mount, "12");
    type(R.id.editText_day, "31");
    AppFlow.clickInDialog(R.id.ok_time);
    // Flags 0 then 1: Gregorian calendar, manual mode.
    assertEquals(PHONE + ": A1234A152A23A59A00A25A12A31A0A1A", AppFlow.lastSms());

    AppFlow.clickInDialog(R.id.auto_radio);
    AppFlow.clickInDialog(R.id.ok_time);
    // Back in automatic mode the fields go out as zeros again, and the calendar flag stays 0 for
    // Gregorian.
    assertEquals(PHONE + ": A1234A152A00A00A00A00A00A00A0A0A", AppFlow.lastSms());

    // An empty field blocks the send with a toast, even in automatic mode.
    type(R.id.editText_day, "");
    AppFlow.clickInDialog(R.id.ok_time);
    assertEquals("همه فیلد ها را پر کنید", AppFlow.toast());
    assertNull(AppFlow.lastSms());
  }

  // A new contact: the number padded with B, the slot, and the answers of the SUB_CODE 33 rows.
  @Test
  public void newContactSendsNumberSlotAndAnswers() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.contact_layout));
    tap(inScreen(R.id.new_contact_layout));
    // The questions come from the SUB_CODE 33 rows. Each answer's view id is the row index times
    // ten plus the answer index, as the calls below use.
    View questions = inScreen(R.id.contact_quastion);
    List<String> shown = AppFlow.texts(questions);
    assertTrue(shown.contains("نوع اطلاع رسانی:"));
    assertTrue(shown.contains("تعداد دفعات تماس:"));
    assertTrue(shown.contains("پیامک و تماس"));

    tap(questions.findViewById(2));   // row 0, answer 2 ("تماس")
    tap(questions.findViewById(10));  // row 1, answer 0 ("خیر")
    tap(questions.findViewById(34));  // row 3, answer 4
    // Each tap shows the answer string in a toast. After these three taps the string has 2, 0 and
    // 4 in its first, second and fourth places.
    assertTrue(AppFlow.toast().endsWith("2014111111111111100000000"));
    ((Spinner) inScreen(R.id.spinner2)).setSelection(2);
    // Spinner position 2 gives slot 03, the position plus one in two digits.
    AppFlow.idle(100);
    ((EditText) inScreen(R.id.editText7)).setText("09121112222");
    tap(inScreen(R.id.button8));
    // The number is padded on the right with B to 16 characters (eleven digits plus five B's),
    // then come the slot and the answer string.
    assertEquals(PHONE + ": A1234A133A09121112222BBBBBA03A2014111111111111100000000A", AppFlow.lastSms());
    assertEquals("ثبت مخاطب (شناسه 03)", lastLog().MessageBody);
  }

  // Contact branches: the short-number toast, delete all ("00") or one slot (31), and the report (32).
  @Test
  public void contactShortNumberDeleteAndReport() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.contact_layout));
    // The contact menu is kept here, because screen() returns the new-contact screen once that
    // screen is open.
    View contactMenu = screen();
    tap(contactMenu.findViewById(R.id.new_contact_layout));
    ((EditText) inScreen(R.id.editText7)).setText("12");
    // A number shorter than three digits is refused with a toast, and nothing is sent.
    tap(inScreen(R.id.button8));
    assertEquals("شماره موبایل نباید خالی باشد و حداقل سه رقم باشد", AppFlow.toast());
    assertNull(AppFlow.lastSms());

    tap(contactMenu.findViewById(R.id.delete_contact_layout));
    Dialog delete = AppFlow.dialog();
    // The delete dialog's spinner starts on all, sent as 00; position 7 sends slot 07.
    AppFlow.clickInDialog(R.id.contact_dialog_ok);
    assertEquals(PHONE + ": A1234A131A00A", AppFlow.lastSms());
    assertEquals("حذف مخاطب (شناسه حذف همه)", lastLog().MessageBody);
    ((Spinner) inDialog(R.id.contact_spinner_delete)).setSelection(7);
    AppFlow.idle(100);
    AppFlow.clickInDialog(R.id.contact_dialog_ok);
    assertEquals(PHONE + ": A1234A131A07A", AppFlow.lastSms());
    // The delete dialog stays open after each send until it is cancelled.
    assertTrue(delete.isShowing());
    AppFlow.clickInDialog(R.id.contact_dialog_cancell);
    assertFalse(delete.isShowing());

    tap(contactMenu.findViewById(R.id.report_contact_layout));
    // The report row sends code 132 with no fields.
    assertEquals(PHONE + ": A1234A132A", AppFlow.lastSms());
  }

  // Model 0 lists the zones without SMS_CODE -1; a zone's name goes out with code 22.
  @Test
  public void zoneNameSendsCode22WithTheName() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.set_name_layout));
    ListView list = (ListView) inScreen(R.id.list_name);
    assertEquals(4, list.getAdapter().getCount());
    List<String> shown = AppFlow.texts(list);
    assertTrue(shown.contains("زون ۲"));
    assertFalse(shown.contains("زون ۴"));

    // Row 1 opens the naming dialog for zone 2.
    list.performItemClick(list.getChildAt(1), 1, 1);
    AppFlow.idle(100);
    Dialog name = AppFlow.dialog();
    assertTrue(AppFlow.texts(name.getWindow().getDecorView()).contains("نام گزاری : زون ۲"));
    type(R.id.editText8, "Door");
    AppFlow.clickInDialog(R.id.button9);
    // The body is code 122, zone 02, 1 for the toggle on, and then the name with no closing A.
    assertEquals(PHONE + ": A1234A122A02A1ADoor", AppFlow.lastSms());
    assertEquals("تغییر نام زون ۲ به Door", lastLog().MessageBody);
    assertFalse(name.isShowing());
  }

  // Zone name branches: empty name (toggle on / off), the length limits, model 3's SUB_SMS_CODE, model 2's empty list.
  @Test
  public void zoneNameChecksLimitsAndDeviceModels() throws Exception {
    // Model 3 lists five rows, including zone 4 and the device-name row.
    openSettings(3, false);
    tap(main.findViewById(R.id.set_name_layout));
    ListView list = (ListView) inScreen(R.id.list_name);
    assertEquals(5, list.getAdapter().getCount());

    list.performItemClick(list.getChildAt(3), 3, 3);  // "زون ۴": SMS_CODE -1, SUB_SMS_CODE 04
    AppFlow.idle(100);
    AppFlow.clickInDialog(R.id.button9);
    assertEquals("نام نباید خالی باشد", AppFlow.toast());
    assertNull(AppFlow.lastSms());
    EditText field = (EditText) inDialog(R.id.editText8);
    TextInputLayout counter = (TextInputLayout) inDialog(R.id.input_mobile_security);
    // After a Latin name the field and its counter are capped at 38 characters, and after a
    // Persian name at 15; each long string is cut to that cap.
    field.setText("D");
    field.setText("DDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDDD");
    assertEquals(38, field.length());
    assertEquals(38, counter.getCounterMaxLength());
    field.setText("د");
    field.setText("دددددددددددددددددددددددددددددددددددد");
    assertEquals(15, field.length());
    assertEquals(15, counter.getCounterMaxLength());
    field.setText("");

    // The refused name above leaves the toggle free: turned off, the same dialog sends t 0.
    AppFlow.clickInDialog(R.id.toggleButton);
    // With the toggle off the body carries zone 4's SUB_SMS_CODE 04 and 0 with no name, and the
    // log holds only the zone title.
    AppFlow.clickInDialog(R.id.button9);
    assertEquals(PHONE + ": A1234A122A04A0A", AppFlow.lastSms());
    assertEquals("زون ۴", lastLog().MessageBody);

    list.performItemClick(list.getChildAt(4), 4, 4);  // "نام دستگاه": MainCode 99
    AppFlow.idle(100);
    field = (EditText) inDialog(R.id.editText8);
    field.setText("د");
    field.setText("دددددددددددددددددددددددددددددددددددد");
    // The device-name row caps a Persian name at 30 characters, not the zones' 15.
    assertEquals(30, field.length());
    AppFlow.clickInDialog(R.id.button10);

    // Model 2 has no rows: opening the screen again shows the no-data toast and leaves the list
    // without an adapter.
    system.DeviceModel = 2;
    system.save();
    tap(main.findViewById(R.id.set_name_layout));
    assertEquals("اطلاعاتی جهت نمایش وجود ندارد", AppFlow.toast());
    assertNull(((ListView) inScreen(R.id.list_name)).getAdapter());
  }

  // The SUB_CODE 27 features; enable and disable send code 27 with t 1 / 0.
  @Test
  public void featureOnOffSendsCode27() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.enable_disable_layout));
    ListView list = (ListView) inScreen(R.id.list_name);
    // Four SUB_CODE 27 features are listed; row 2 is the power-cut alert, sent as feature 03.
    assertEquals(4, list.getAdapter().getCount());
    assertTrue(AppFlow.texts(list).contains("اعلام قطع برق"));

    list.performItemClick(list.getChildAt(2), 2, 2);
    AppFlow.idle(100);
    assertTrue(AppFlow.texts(AppFlow.dialog().getWindow().getDecorView()).contains("اعلام قطع برق"));
    AppFlow.clickInDialog(R.id.enable_button);
    // enable_button sends 1 after the feature number and closes the dialog, and the log title
    // marks the feature as enabled.
    assertEquals(PHONE + ": A1234A127A03A1A", AppFlow.lastSms());
    assertEquals("اعلام قطع برق فعال", lastLog().MessageBody);
    assertFalse(AppFlow.dialog().isShowing());

    list.performItemClick(list.getChildAt(0), 0, 0);
    AppFlow.idle(100);
    AppFlow.clickInDialog(R.id.disable_button);
    // Row 0 disabled sends feature 01 with 0.
    assertEquals(PHONE + ": A1234A127A01A0A", AppFlow.lastSms());
    assertEquals("آژیر داخلی غیر فعال", lastLog().MessageBody);
  }

  // Remotes: the two reports (19), naming (20) and adding (21) a remote, each followed by the help dialog.
  @Test
  public void remoteReportsNameAndAdd() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.remot_layout));
    tap(inScreen(R.id.button_report));
    // The two report buttons send code 119 with 2 and with 1.
    assertEquals(PHONE + ": A1234A119A2A", AppFlow.lastSms());
    tap(inScreen(R.id.button_report_by_id));
    assertEquals(PHONE + ": A1234A119A1A", AppFlow.lastSms());

    tap(inScreen(R.id.button_name));
    type(R.id.remoteid_dialog, "ab");
    type(R.id.remoteid_name_dialog, "Gate");
    AppFlow.clickInDialog(R.id.button_ok_name);
    // The id goes out in upper case, so ab becomes AB, followed by 1 and then the name.
    assertEquals(PHONE + ": A1234A120AABA1AGate", AppFlow.lastSms());
    assertEquals("نام گذاری ریموت شناسه(ab)", lastLog().MessageBody);
    // A help dialog follows the naming, and help_btn closes it.
    Dialog help = AppFlow.dialog();
    assertTrue(help.isShowing());
    assertTrue(help.findViewById(R.id.help_btn) != null);
    AppFlow.clickInDialog(R.id.help_btn);
    assertFalse(help.isShowing());

    tap(inScreen(R.id.button_add));
    type(R.id.remoteid_dialog, "cd");
    // One press on the on/off toggle makes the added remote 0: code 121, CD, 0.
    AppFlow.clickInDialog(R.id.toggleButton_onoff_name);
    AppFlow.clickInDialog(R.id.button_ok_name);
    assertEquals(PHONE + ": A1234A121ACDA0A", AppFlow.lastSms());
    assertTrue(AppFlow.dialog().findViewById(R.id.help_btn) != null);
  }

  // Remote branches: on/off (17, 18) and delete (15, 16) for all or by id; empty and non-Latin ids.
  @Test
  public void remoteOnOffDeleteAndIdChecks() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.remot_layout));
    tap(inScreen(R.id.button_name));
    AppFlow.clickInDialog(R.id.button_ok_name);
    // An empty id is refused with a toast, and cancel closes the naming dialog.
    assertEquals("شناسه نباید خالی باشد", AppFlow.toast());
    assertNull(AppFlow.lastSms());
    AppFlow.clickInDialog(R.id.button_cancel_name);

    tap(inScreen(R.id.button_disable));
    Dialog onOff = AppFlow.dialog();
    // One press on the toggle switches it off, so the all-remotes command is 117 with 0.
    AppFlow.clickInDialog(R.id.remote_dialog_on_of);
    AppFlow.clickInDialog(R.id.remote_dialog_ok);
    assertEquals(PHONE + ": A1234A117A0A", AppFlow.lastSms());
    AppFlow.clickInDialog(R.id.remote_dialog_by_id);
    // Choosing by id shows the id field, and an empty id is refused.
    assertEquals(View.VISIBLE, inDialog(R.id.remote_dialog_id).getVisibility());
    AppFlow.clickInDialog(R.id.remote_dialog_ok);
    assertEquals("شناسه نباید خالی باشد", AppFlow.toast());
    type(R.id.remote_dialog_id, "1");
    // A digit is refused as it is typed: a toast shows and the field is cleared.
    assertEquals("برای شناسه فقط حروف انگلیسی وارد شود", AppFlow.toast());
    assertEquals("", ((EditText) inDialog(R.id.remote_dialog_id)).getText().toString());
    assertNull(AppFlow.lastSms());
    type(R.id.remote_dialog_id, "ab");
    AppFlow.clickInDialog(R.id.remote_dialog_ok);
    // By id, the command is 118 with the upper-case id and the on/off value; the dialog stays open
    // until cancelled.
    assertEquals(PHONE + ": A1234A118AABA0A", AppFlow.lastSms());
    assertTrue(onOff.isShowing());
    AppFlow.clickInDialog(R.id.remote_dialog_cancell);
    assertFalse(onOff.isShowing());

    tap(inScreen(R.id.button_delete));
    // The delete dialog hides the toggle: delete all is 115, and delete by id is 116 with the id
    // and 1.
    assertEquals(View.GONE, inDialog(R.id.remote_dialog_on_of).getVisibility());
    AppFlow.clickInDialog(R.id.remote_dialog_ok);
    assertEquals(PHONE + ": A1234A115A", AppFlow.lastSms());
    AppFlow.clickInDialog(R.id.remote_dialog_by_id);
    type(R.id.remote_dialog_id, "cd");
    AppFlow.clickInDialog(R.id.remote_dialog_ok);
    assertEquals(PHONE + ": A1234A116ACDA1A", AppFlow.lastSms());
  }

  // Remotes with "xy" and "t" in the panel password: they stay as they are in every remote command.
  @Test
  public void remoteCommandsKeepTheLettersOfThePassword() throws Exception {
    openSettings(0, false);
    // The password is saved after the launch, and every body that follows starts with A7xytA, so
    // commands take it from the saved row.
    system.Password = "7xyt";
    system.save();
    tap(main.findViewById(R.id.remot_layout));
    tap(inScreen(R.id.button_name));
    type(R.id.remoteid_dialog, "ab");
    type(R.id.remoteid_name_dialog, "Gate");
    AppFlow.clickInDialog(R.id.button_ok_name);
    assertEquals(PHONE + ": A7xytA120AABA1AGate", AppFlow.lastSms());
    // Closes the help dialog that the naming leaves open.
    AppFlow.clickInDialog(R.id.help_btn);

    tap(inScreen(R.id.button_disable));
    AppFlow.clickInDialog(R.id.remote_dialog_ok);
    // With the toggle left alone the on/off dialog sends 1.
    assertEquals(PHONE + ": A7xytA117A1A", AppFlow.lastSms());
    AppFlow.clickInDialog(R.id.remote_dialog_by_id);
    type(R.id.remote_dialog_id, "ab");
    AppFlow.clickInDialog(R.id.remote_dialog_ok);
    assertEquals(PHONE + ": A7xytA118AABA1A", AppFlow.lastSms());
  }

  // The menu and its screens belong to the setting page; Back from a screen returns to the menu.
  @Test
  public void backFromASettingsScreenReturnsToTheMenu() throws Exception {
    openSettings(0, false);
    // The SettingFragment among the activity's fragments holds MainSettingFragment in
    // contact_frame of its child manager.
    Fragment page = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof SettingFragment).findFirst().get();
    assertTrue(page.getChildFragmentManager().findFragmentById(R.id.contact_frame) instanceof MainSettingFragment);
    tap(main.findViewById(R.id.password_layout));
    assertTrue(inScreen(R.id.spinner_user) != null);
    // Back removes the sub-screen and does not finish the activity; the menu's password row is on
    // top again.
    main.onBackPressed();
    AppFlow.idle(100);
    assertFalse(main.isFinishing());
    assertTrue(inScreen(R.id.password_layout) != null);
  }

  // The SUB_CODE 34 rows write into the 20-character string sent with code 34.
  @Test
  public void alarmSettingsSendCode34() throws Exception {
    openSettings(0, false);
    tap(main.findViewById(R.id.alarm_report_layer));
    View rows = inScreen(R.id.alarm_repurt_layout);
    assertTrue(AppFlow.texts(rows).contains("تماس هنگام سرقت:"));
    tap(rows.findViewById(10));  // row 1, second answer ("خیر") writes 0
    tap(rows.findViewById(21));  // row 2, first answer ("بله") writes 1
    tap(inScreen(R.id.button21));
    // Code 134 carries the 20-character string with the tapped answers written in.
    assertEquals(PHONE + ": A1234A134A00100000100000000000A", AppFlow.lastSms());
    assertEquals("تنظیمات اعلام هشدار", lastLog().MessageBody);
  }

  // SimCardFragment (10 + charge code, 9) and SimCardSettingDialog ("ApassA021A" + four fields), started directly.
  @Test
  public void simCardScreenAndSimSettingDialogSend() throws Exception {
    openSettings(0, false);
    // The fragment is added over android.R.id.content with commitNow, so its view exists at once.
    SimCardFragment sim = new SimCardFragment();
    ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, sim).commitNow();
    View view = sim.requireView();
    ((EditText) view.findViewById(R.id.editText)).setText("123456789");
    // A charge code under ten digits is refused. Ten digits go out after code 110 with no closing
    // A.
    tap(view.findViewById(R.id.button));
    assertEquals("رمز شارژ نباید خالی یا کمتر از 10 رقم باشد", AppFlow.toast());
    assertNull(AppFlow.lastSms());
    ((EditText) view.findViewById(R.id.editText)).setText("1234567890");
    tap(view.findViewById(R.id.button));
    assertEquals(PHONE + ": A1234A110A1234567890", AppFlow.lastSms());
    // button2 sends code 109 with no fields.
    tap(view.findViewById(R.id.button2));
    assertEquals(PHONE + ": A1234A109A", AppFlow.lastSms());

    SimCardSettingDialog.simCardSettingDialog(main);
    AppFlow.idle(100);
    // The dialog is opened through its static helper; a non-Latin operator character is refused
    // and cleared.
    type(R.id.operator_edt, "۱");
    assertEquals("برای اپراتور فقط حروف انگلیسی وارد شود", AppFlow.toast());
    assertEquals("", ((EditText) inDialog(R.id.operator_edt)).getText().toString());
    // With every field empty the at-least-one toast shows, and nothing is sent.
    AppFlow.clickInDialog(R.id.ok_sim_dialog);
    assertEquals("حداقل یک ورودی باید پر شوند", AppFlow.toast());
    assertNull(AppFlow.lastSms());

    SimCardSettingDialog.simCardSettingDialog(main);
    AppFlow.idle(100);
    type(R.id.sharj_edt, "*140#");
    type(R.id.operator_edt, "mtn");
    // The fields are padded with '/' to 16, 16, 20 and 32 characters, and empty ones become all
    // slashes. The code 021 keeps its leading zero.
    AppFlow.clickInDialog(R.id.ok_sim_dialog);
    assertEquals(PHONE + ": A1234A021A" + pad("*140#", 16) + "A" + pad("", 16) + "A" + pad("mtn", 20) + "A"
        + pad("", 32) + "A", AppFlow.lastSms());

    SimCardSettingDialog.simCardSettingDialog(main);
    AppFlow.idle(100);
    // The radio_mci preset hides the charge field and sends fixed values in all four fields;
    // sending closes the dialog.
    AppFlow.clickInDialog(R.id.radio_mci);
    assertEquals(View.GONE, inDialog(R.id.sharj_edt).getVisibility());
    AppFlow.clickInDialog(R.id.ok_sim_dialog);
    assertEquals(PHONE + ": A1234A021A" + pad("*140*11#", 16) + "A" + pad("*140*##", 16) + "A" + pad("mcinet", 20)
        + "A" + pad("3.ir.pool.ntp.org", 32) + "A", AppFlow.lastSms());
    assertFalse(AppFlow.dialog().isShowing());
  }
}
