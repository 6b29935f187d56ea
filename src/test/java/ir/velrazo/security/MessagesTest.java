/*
 * Robolectric tests that drive the app through its real screens and broadcasts to check the SMS
 * flow end to end. They cover status texts from a saved panel, event-log requests sent from the
 * settings dialog, and multi-part log replies rebuilt into one stored row. They also cover the
 * messages screen that lists, shares and refreshes those rows. Incoming SMS are built by hand as
 * SMS-DELIVER PDUs and sent as the phone's SMS_RECEIVED broadcast. The helpers at the end hold
 * that plumbing, plus lookups into the MessageTbl and SystemSecurityTbl tables that the assertions
 * read.
 */
package ir.velrazo.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Telephony;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import ir.velrazo.security.activity.MessageActivity;
import ir.velrazo.security.model.MessageTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.SmsReceiver;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/** The event-log request, incoming SMS and log replies, the messages screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
  /**
   * The panel's number as saved in the app. Replies arrive from its international form below, and
   * are stored under this form.
   */
  private static final String PANEL = "09121234567";
  private static final String PANEL_INTL = "+989121234567";
  /**
   * Expected within a log row's error text while a reply still has entries to come.
   */
  private static final String WAITING = "منتظر دریافت پیامک جدید جهت ترجمه";

  @After
  public void close() {
    AppFlow.close();
  }

  // ---- incoming SMS ----

  @Test
  public void statusSmsFromThePanelIsStoredAndTurnsTheHomeLocksAndNotification() throws Exception {
    // The trailing 0 is the system's starting Type, which incoming status texts overwrite.
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);
    Activity main = AppFlow.launchToMain();
    TextView title = main.findViewById(R.id.mainTextView);
    assertEquals(Color.WHITE, title.getCurrentTextColor());

    // Sent from the international form, yet the stored row and the system lookup below use the
    // local number, so the receiver matches both forms.
    receive(PANEL_INTL, "0002 disarmed");

    MessageTbl row = MessageTbl.listAll(MessageTbl.class).get(0);
    assertEquals("0002 disarmed", row.MessageBody);
    assertEquals(2, row.MessageType);
    assertEquals(PANEL, row.Mobile);
    assertEquals(2, system(PANEL).Type);
    // The title colour changes after the broadcast has been handled. The loop idles up to 15
    // rounds until it turns green, then the assertion fails if it never does.
    for (int i = 0; i < 15 && title.getCurrentTextColor() != Color.GREEN; i++) AppFlow.idle(0);
    assertEquals(Color.GREEN, title.getCurrentTextColor());
    ImageView armAll = main.findViewById(R.id.allEnableImage);
    // Constant states are compared because two loads of the same drawable give distinct objects
    // that share one constant state.
    assertEquals(main.getDrawable(R.drawable.ic_lock_green).getConstantState(),
        armAll.getDrawable().getConstantState());
    Notification notification = notification();
    assertEquals("خانه\t(کل سیستم)", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(main.getColor(R.color.material_green), notification.color);
  }

  @Test
  public void receiverKeepsOnlySavedSystemsAndMapsEveryStatusPrefix() throws Exception {
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);

    // A sender that matches no saved system leaves no row, no Type change and no notification.
    receive("09350000000", "0001 armed");
    assertEquals(0, MessageTbl.count(MessageTbl.class));
    assertEquals(0, system(PANEL).Type);
    assertNull(notification());

    // Alternates local and international senders. Each prefix "0001" to "0010" sets Type to its
    // number, e.g. "0007 status" gives 7.
    for (int type = 1; type <= 10; type++) {
      receive(type % 2 == 0 ? PANEL : PANEL_INTL, String.format("%04d status", type));
      assertEquals("prefix " + type, type, system(PANEL).Type);
    }
    // Both texts are stored, but "0011" and an unprefixed body leave Type at 10.
    receive(PANEL, "0011 other");
    receive(PANEL, "Zone 3 open");
    assertEquals(10, system(PANEL).Type);
    List<MessageTbl> rows = MessageTbl.find(MessageTbl.class, "Mobile = ? ORDER BY ID", PANEL);
    // Ten status rows plus the two above.
    assertEquals(12, rows.size());
    assertEquals("0011 other", rows.get(10).MessageBody);
    assertEquals("Zone 3 open", rows.get(11).MessageBody);

    // A long SMS arrives as several PDUs in one broadcast: one row with the joined text.
    receiveParts(PANEL_INTL, "Battery low, ", "mains lost");
    assertEquals("Battery low, mains lost", last().MessageBody);
    // Thirteen rows: the two parts made one row, not two.
    assertEquals(13, MessageTbl.count(MessageTbl.class));
  }

  // ---- event-log request ----

  @Test
  public void logRequestSendsCode169AndLeavesAPendingRowAndTheHelpDialog() throws Exception {
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);
    Activity main = AppFlow.launchToMain();

    // Two-digit year, month and day. The year "04" is stored as 1404 in the solar calendar.
    requestLog(main, "04", "01", "15");

    // Password, command code 169, then the date packed as 040115. The next flag is 1 here, and 0
    // for the Gregorian request in the next test.
    assertEquals(PANEL + ": A1234A169A040115A1A", AppFlow.lastSms());
    assertEquals("دستور ارسال شد", AppFlow.toast());
    MessageTbl sent = MessageTbl.find(MessageTbl.class, "MESSAGE_TYPE = 1").get(0);
    assertEquals("درخواست گزارش رویدادها", sent.MessageBody);
    // The request leaves an open row with body "*" that later replies fill in.
    MessageTbl pending = pending();
    assertEquals("1404/1/15", pending.LogDate);
    assertEquals(PANEL, pending.Mobile);
    assertFalse(pending.IsView);
    TextView help = AppFlow.dialog().findViewById(R.id.textView43);
    assertTrue(help.getText().toString().contains("صندوق پیام برنامه"));
  }

  @Test
  public void logDialogChecksFieldsSendsGregorianAndClosesTheOlderOpenRequest() throws Exception {
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);
    Activity main = AppFlow.launchToMain();
    requestLog(main, "04", "01", "15");
    // Takes the first request's SMS so that the null check below sees only what this dialog sends.
    AppFlow.lastSms();

    openLogDialog(main);
    field(R.id.start_day_edt).setText("");
    // With the day emptied, the dialog shows a toast, sends nothing and stays open.
    AppFlow.clickInDialog(R.id.log_ok_btn);
    assertEquals("همه ورودی ها را پر کنید.", AppFlow.toast());
    assertNull(AppFlow.lastSms());
    assertTrue(AppFlow.dialog().isShowing());

    // Choosing Gregorian prefills today's year as two digits (e.g. 2025 gives "25") and the month.
    AppFlow.clickInDialog(R.id.radioLog_miladi);
    LocalDate today = LocalDate.now();
    assertEquals(String.valueOf(today.getYear() - 2000), field(R.id.start_year_edt).getText().toString());
    assertEquals(String.valueOf(today.getMonthValue()), field(R.id.start_mont_edt).getText().toString());
    // Sent directly, without the confirm dialog (app setting "send at once").
    AppFlow.app().getSharedPreferences("mobile", Context.MODE_PRIVATE).edit().putBoolean("send_sms", false).apply();
    fillLogDate("25", "3", "5");
    AppFlow.clickInDialog(R.id.log_ok_btn);
    // The same layout as a solar request, with the Gregorian flag 0. This time there is no confirm
    // click because send_sms is off.
    assertEquals(PANEL + ": A1234A169A250305A0A", AppFlow.lastSms());
    assertTrue(AppFlow.texts(AppFlow.dialog().getWindow().getDecorView()).toString().contains("صندوق پیام"));

    // "25" becomes 2025 for a Gregorian request.
    assertEquals("2025/3/5", pending().LogDate);
    // Starting a new request closes the older open row: marked viewed, its body set to the header
    // for its date, and an error text added.
    MessageTbl closed = MessageTbl.find(MessageTbl.class, "LOG_DATE = ?", "1404/1/15").get(0);
    assertTrue(closed.IsView);
    assertEquals("گزارش وقایع روز : 1404/1/15", closed.MessageBody);
    assertTrue(closed.ErrorMessage.startsWith("برای این گزراش خطایی رخ داده است"));
  }

  // ---- event-log reply ----

  @Test
  public void logReplyInTwoSmsFillsThePendingRowShownOnTheMessagesScreen() throws Exception {
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);
    Activity main = AppFlow.launchToMain();
    requestLog(main, "04", "01", "15");

    // "|", count "003" (one char per digit, +32), three more header chars, then entries:
    // 'z' = event 90 at 10:05 (3 chars); '!' = event 1, by SMS from contact 1, at 11:08 (5 chars).
    receive(PANEL_INTL, "|  #$!/" + "z*%" + "!! +(");
    String firstPart = "گزارش وقایع روز : 1404/1/15\nتعداد گزارش های موجود در این تاریخ:\u200c 3\n"
        + "\n01) [10:05] استعلام وضعیت دستگاه"
        + "\n02) [11:08] دستگاه کاملا فعال از طریق پیامک مخاطب 1 ";
    MessageTbl row = MessageTbl.find(MessageTbl.class, "LOG_DATE = ?", "1404/1/15").get(0);
    assertEquals(firstPart, row.MessageBody);
    // Count is entries translated so far, Total is the count from the header. The row stays
    // unviewed while Count is below Total.
    assertEquals(2, row.Count);
    assertEquals(3, row.Total);
    assertFalse(row.IsView);
    assertTrue(row.ErrorMessage.contains(WAITING));

    // The next SMS carries no header: 'h' = event 72 (mains lost) at 12:30, numbered on.
    receive(PANEL_INTL, "|h,>");
    row = MessageTbl.findById(MessageTbl.class, row.getId());
    assertEquals(firstPart + "\n03) [12:30]  قطع برق", row.MessageBody);
    // Count now equals Total, so the row is marked viewed and its error text reset to a single
    // space.
    assertEquals(3, row.Count);
    assertTrue(row.IsView);
    assertEquals(" ", row.ErrorMessage);

    Activity messages = openMessages(main);
    // Received rows are shown with "\n " after the body.
    assertTrue(rowTexts(messages).contains(row.MessageBody + "\n "));
  }

  @Test
  public void logEntriesOfEachShapeAreTranslatedAndBadLogSmsAreDropped() throws Exception {
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);
    // A "|" SMS with no request open is dropped.
    receive(PANEL, "|  !$!/z*%");
    assertEquals(0, MessageTbl.count(MessageTbl.class));

    // Opens a request directly in the table rather than through the dialog.
    pendingRequest("1404/1/15");
    // Five entries in one SMS (count "005"): event 51 (3 chars, the first 3-char code) at 00:00;
    // event 46 by SMS from contact 2; event 41 (SIM signal 75); event 1 by remote "AB";
    // event 25 (relay off) for "all relays" at 23:59.
    receive(PANEL, "|  %$!/" + "S  " + "N\" )*" + "Ik )*" + "!AB)*" + "9 f7[");
    MessageTbl row = pending("1404/1/15");
    assertEquals("گزارش وقایع روز : 1404/1/15\nتعداد گزارش های موجود در این تاریخ:\u200c 5\n"
        + "\n01) [00:00]  ارسال شارژ دوره ای سیم کارت"
        + "\n02) [09:10] بخش 1 و 2 فعال از طریق پیامک مخاطب 2 "
        + "\n03) [09:10] وضعیت انتن دهی سیم کارت 75 "
        + "\n04) [09:10] دستگاه کاملا فعال از طریق ریموت AB"
        + "\n05) [23:59] غیر فعال شدن رله ها ", row.MessageBody);
    // All five entries came in one SMS, so the row completes at once.
    assertEquals(5, row.Count);
    assertEquals(5, row.Total);
    assertTrue(row.IsView);
    assertEquals(" ", row.ErrorMessage);

    // An entry cut short leaves the open request as it was.
    pendingRequest("1404/1/16");
    // The second entry is shorter than its shape needs. The whole SMS is dropped, not partly
    // applied.
    receive(PANEL, "|  \"$!/" + "!! ");
    MessageTbl open = pending("1404/1/16");
    assertEquals("*", open.MessageBody);
    assertFalse(open.IsView);
  }

  // ---- messages screen ----

  @Test
  public void messagesScreenShowsSentPendingAndReceivedRowsAndSharesOne() throws Exception {
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);
    Activity main = AppFlow.launchToMain();
    requestLog(main, "04", "01", "15");
    receive(PANEL_INTL, "0002 disarmed");

    Activity messages = openMessages(main);
    assertTrue(messages instanceof MessageActivity);
    Spinner spinner = messages.findViewById(R.id.spinner_message);
    assertEquals("خانه", AppFlow.texts(spinner).get(0));
    List<String> rows = rowTexts(messages);
    // Order is sent, pending, received. The pending row shows a placeholder instead of its "*"
    // body.
    assertEquals(List.of("درخواست گزارش رویدادها", "در حال دریافت گزارش ...", "0002 disarmed\n "), rows);

    RecyclerView list = messages.findViewById(R.id.msg_recyclerview);
    // The share icon of the received row starts a chooser that wraps an ACTION_SEND carrying the
    // displayed text.
    list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.share_image).performClick();
    Intent chooser = shadowOf(messages).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("0002 disarmed\n ", share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void messagesScreenSwitchesSystemRefreshesAndAsksBeforeDelete() throws Exception {
    // Saved in this order, so the panel's system sits at spinner position 1.
    AppFlow.saveSystem("باغ", "09130000002", "5678", 0);
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);
    Activity main = AppFlow.launchToMain();
    receive(PANEL, "Zone 1 open");
    receive("+989130000002", "Zone 2 open");

    Activity messages = openMessages(main);
    Spinner spinner = messages.findViewById(R.id.spinner_message);
    // The screen opens on the panel's system, listing only its rows.
    assertEquals(1, spinner.getSelectedItemPosition());
    assertEquals(List.of("Zone 1 open\n "), rowTexts(messages));
    spinner.setSelection(0);
    AppFlow.idle(100);
    assertEquals(List.of("Zone 2 open\n "), rowTexts(messages));

    spinner.setSelection(1);
    AppFlow.idle(100);
    // A row stored after the screen loaded is not shown until refresh.
    receive(PANEL, "Zone 4 open");
    // Refresh toasts, finishes this screen and starts a new MessageActivity, which reloads the
    // rows.
    messages.findViewById(R.id.refresh_msg_btn).performClick();
    AppFlow.idle(100);
    assertEquals("تازه سازی", AppFlow.toast());
    assertTrue(messages.isFinishing());
    Activity again = AppFlow.next(messages);
    assertTrue(again instanceof MessageActivity);
    assertEquals(List.of("Zone 1 open\n ", "Zone 4 open\n "), rowTexts(again));

    again.findViewById(R.id.delete_msg_btn).performClick();
    AppFlow.idle(100);
    TextView question = AppFlow.dialog().findViewById(R.id.textView8_0);
    assertEquals("پیامک های این کاربر حذف شوند؟", question.getText().toString());
    // This button closes the question. All three stored rows remain, since the count below is
    // unchanged.
    AppFlow.clickInDialog(R.id.button13);
    assertFalse(AppFlow.dialog().isShowing());
    assertEquals(3, MessageTbl.count(MessageTbl.class));
  }

  @Test
  public void messagesScreenRefreshesWithoutSystemsAndEmptiesForASystemWithoutMessages() throws Exception {
    // No system is saved, only the selected number in prefs. The screen opens with the no-messages
    // toast, and refresh still restarts it.
    AppFlow.prefs().edit().putString("mobile", PANEL).apply();
    Activity messages = AppFlow.start(MessageActivity.class, null);
    assertEquals("پیامی وجود ندارد", AppFlow.toast());
    messages.findViewById(R.id.refresh_msg_btn).performClick();
    AppFlow.idle(100);
    assertEquals("تازه سازی", AppFlow.toast());
    assertTrue(messages.isFinishing());

    AppFlow.saveSystem("باغ", "09130000002", "5678", 0);
    AppFlow.saveSystem("خانه", PANEL, "1234", 0);
    receive(PANEL, "Zone 1 open");
    // MessageType keeps its default. The list below still counts it as a second item next to the
    // received row.
    MessageTbl other = new MessageTbl(); // neither sent (1) nor received (2)
    other.Mobile = PANEL;
    other.MessageBody = "?";
    other.save();
    Activity again = AppFlow.next(messages);
    RecyclerView list = again.findViewById(R.id.msg_recyclerview);
    assertEquals(2, list.getChildCount());
    Spinner spinner = again.findViewById(R.id.spinner_message);
    spinner.setSelection(0);
    AppFlow.idle(100);
    // The other system has no rows, so the adapter is empty.
    assertEquals(0, list.getAdapter().getItemCount());
  }

  // ---- helpers ----

  private static SystemSecurityTbl system(String mobile) {
    // Throws if no system has that number.
    return SystemSecurityTbl.find(SystemSecurityTbl.class, "Mobile_Number = ?", mobile).get(0);
  }

  private static MessageTbl last() {
    // Last in the order listAll returns.
    List<MessageTbl> all = MessageTbl.listAll(MessageTbl.class);
    return all.get(all.size() - 1);
  }

  private static MessageTbl pending() {
    // Asserts that exactly one open "*" row exists before returning it.
    List<MessageTbl> rows = MessageTbl.find(MessageTbl.class, "MESSAGE_BODY = ? AND IS_VIEW = 0", "*");
    assertEquals(1, rows.size());
    return rows.get(0);
  }

  private static MessageTbl pending(String logDate) {
    // Throws if no row has that log date.
    return MessageTbl.find(MessageTbl.class, "LOG_DATE = ?", logDate).get(0);
  }

  /** The open log request as Dialogs.saveLogTranslate leaves it (its first branch). */
  private static void pendingRequest(String logDate) {
    // Closes every open row first, so the new request is the only one a reply can fill.
    for (MessageTbl open : MessageTbl.find(MessageTbl.class, "IS_VIEW = 0")) {
      open.IsView = true;
      open.save();
    }
    MessageTbl row = new MessageTbl();
    row.MessageType = 2;
    row.Mobile = PANEL;
    row.Time = "10:00:00";
    row.Date = "1404/01/15";
    row.LogDate = logDate;
    row.ErrorMessage = " ";
    row.MessageBody = "*";
    row.save();
  }

  private static Notification notification() {
    NotificationManager manager = (NotificationManager) AppFlow.app().getSystemService(Context.NOTIFICATION_SERVICE);
    // Null when nothing has been posted under that id, which the unknown-sender test relies on.
    return shadowOf(manager).getNotification(100);
  }

  private static EditText field(int id) {
    return AppFlow.dialog().findViewById(id);
  }

  private static void fillLogDate(String year, String month, String day) {
    field(R.id.start_year_edt).setText(year);
    field(R.id.start_mont_edt).setText(month);
    field(R.id.start_day_edt).setText(day);
  }

  /** Setting tab, then the event-log row. */
  private static void openLogDialog(Activity main) throws InterruptedException {
    main.findViewById(R.id.setting_nav_btn).performClick();
    AppFlow.idle(100);
    main.findViewById(R.id.log_layout).performClick();
    AppFlow.idle(100);
  }

  /** The user asks the panel for a day's event log and confirms the SMS. */
  private static void requestLog(Activity main, String year, String month, String day) throws InterruptedException {
    openLogDialog(main);
    fillLogDate(year, month, day);
    AppFlow.clickInDialog(R.id.log_ok_btn);
    // Confirms the send in the follow-up dialog, needed while the send_sms setting asks first.
    AppFlow.clickInDialog(R.id.button12);
  }

  /** The drawer's messages item. */
  private static Activity openMessages(Activity main) throws Exception {
    // Opens the drawer, runs its messages item, then returns the activity that was started.
    main.findViewById(R.id.button22).performClick();
    AppFlow.idle(100);
    NavigationView nav = main.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(R.id.message_menu, 0);
    AppFlow.idle(100);
    return AppFlow.next(main);
  }

  /** The message texts of the conversation, top to bottom. */
  private static List<String> rowTexts(Activity messages) {
    RecyclerView list = messages.findViewById(R.id.msg_recyclerview);
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      // View type 1 uses the sent layout, every other type the received one.
      TextView text = holder.itemView.findViewById(
          holder.getItemViewType() == 1 ? R.id.message_send_text : R.id.message_receive_text);
      out.add(text.getText().toString());
    }
    return out;
  }

  /** The phone's SMS_RECEIVED broadcast, one single-part SMS. */
  private static void receive(String from, String text) throws InterruptedException {
    // No user-data header, so the text starts at the first septet.
    deliver(new byte[][] {deliverPdu(from, text, null)});
  }

  /** One concatenated SMS: each part a PDU with the concatenation header, all in one broadcast. */
  private static void receiveParts(String from, String... parts) throws InterruptedException {
    byte[][] pdus = new byte[parts.length][];
    for (int i = 0; i < parts.length; i++) {
      // The user-data header for a concatenated SMS. Its last two bytes give the part count and
      // this part's 1-based number.
      pdus[i] = deliverPdu(from, parts[i], new byte[] {5, 0, 3, 42, (byte) parts.length, (byte) (i + 1)});
    }
    deliver(pdus);
  }

  private static void deliver(byte[][] pdus) throws InterruptedException {
    Application app = AppFlow.app();
    Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
    // Extras named as the platform's SMS_RECEIVED intent carries them, so the receiver can rebuild
    // the messages.
    intent.putExtra("pdus", pdus);
    intent.putExtra("format", "3gpp");
    // The manifest's receiver is the one registered for the phone's broadcast. Android makes a new
    // instance of it for every broadcast (SmsReceiver keeps the text in a field); Robolectric made
    // one at start-up, so it is swapped for a fresh one with the manifest's filter.
    ShadowApplication.Wrapper manifest = shadowOf(app).getRegisteredReceivers().stream()
        .filter(w -> w.broadcastReceiver instanceof SmsReceiver && w.intentFilter.hasAction(intent.getAction()))
        .findFirst().get();
    app.unregisterReceiver(manifest.broadcastReceiver);
    // The new instance gets the manifest filter, so it handles the broadcast as the manifest
    // receiver would.
    app.registerReceiver(new SmsReceiver(), manifest.intentFilter, Context.RECEIVER_EXPORTED);
    app.sendBroadcast(intent);
    // Lets the receiver's work, and any handlers it posts, run before the test asserts.
    AppFlow.idle(100);
  }

  /** An SMS-DELIVER PDU (3GPP TS 23.040) in the GSM 7-bit alphabet; udh is the user-data header or null. */
  private static byte[] deliverPdu(String from, String text, byte[] udh) {
    ByteArrayOutputStream septets = new ByteArrayOutputStream();
    for (char c : text.toCharArray()) {
      // These characters sit in the extension table, written as the 0x1B escape followed by the
      // matching code below. They take two septets, e.g. "|" in a log reply.
      int ext = "^{}\\[~]|".indexOf(c);
      if (ext >= 0) {
        septets.write(0x1B);
        septets.write(new int[] {0x14, 0x28, 0x29, 0x2F, 0x3C, 0x3D, 0x3E, 0x40}[ext]);
      } else if (c == '@') {
        septets.write(0x00);
      } else if (c == '$') {
        septets.write(0x02);
      } else if (c == '_') {
        septets.write(0x11);
      } else if (c == '\n' || (c >= ' ' && c <= 'z' && c != '`')) {
        septets.write(c);
      } else {
        // Any other character cannot be encoded, so the test fails loudly instead of sending a
        // wrong PDU.
        throw new IllegalArgumentException("not in the GSM 7-bit alphabet: " + c);
      }
    }
    byte[] s = septets.toByteArray();
    ByteArrayOutputStream pdu = new ByteArrayOutputStream();
    pdu.write(0x00); // no SMSC address
    pdu.write(udh == null ? 0x04 : 0x44); // SMS-DELIVER, no more messages, UDHI
    String digits = from.replace("+", "");
    // The address length counts digits, not bytes: 12 for "+989121234567".
    pdu.write(digits.length());
    // 0x91 marks an international number, 0x81 a national one. The receiver matches both against
    // the saved local number.
    pdu.write(from.startsWith("+") ? 0x91 : 0x81);
    // Packs two digits per byte with the first in the low nibble, e.g. "98" becomes 0x89. An odd
    // final digit is padded with 0xF.
    for (int i = 0; i < digits.length(); i += 2) {
      int low = digits.charAt(i) - '0';
      int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
      pdu.write(high << 4 | low);
    }
    pdu.write(0x00); // PID
    pdu.write(0x00); // DCS: GSM 7-bit
    pdu.write(new byte[] {0x52, 0x10, 0x51, 0x21, 0x43, 0x00, 0x00}, 0, 7); // 2025-01-15 12:34:00
    int headerBits = udh == null ? 0 : udh.length * 8;
    // Septets start on a septet boundary after the header. A 6-byte header is 48 bits, so start =
    // 54 / 7 = 7 septets, with one fill bit.
    int start = (headerBits + 6) / 7; // septets taken by the header and its fill bits
    // With 7-bit data the length field counts septets, header septets included.
    pdu.write(start + s.length);
    // Rounds the bit total up to whole bytes, e.g. 10 septets = 70 bits = 9 bytes.
    byte[] ud = new byte[((start + s.length) * 7 + 7) / 8];
    if (udh != null) System.arraycopy(udh, 0, ud, 0, udh.length);
    for (int i = 0; i < s.length; i++) {
      int bit = (start + i) * 7;
      // Septet i begins at bit 7 × (start + i). Its low bits go into that byte, and any bits
      // shifted past the byte are cut off by the cast.
      ud[bit / 8] |= (byte) (s[i] << (bit % 8));
      // A septet starting at bit offset 2 to 7 crosses into the next byte, e.g. offset 7 leaves 6
      // bits for that byte. Offsets 0 and 1 fit in one byte.
      if (bit % 8 > 1) ud[bit / 8 + 1] |= (byte) ((s[i] & 0xFF) >> (8 - bit % 8));
    }
    pdu.write(ud, 0, ud.length);
    return pdu.toByteArray();
  }
}
