/*
 * Robolectric tests that drive the app through AppFlow. Each test seeds a saved system and the
 * "mobile" prefs, then starts or launches activities and taps views, drawer items and dialog
 * buttons. It then checks the stored prefs, toasts, password dialogs, started intents and the
 * status notification with id 100. Each test relies on the @After hook to stop the app's refresh
 * threads and destroy its activities before the next test runs. The private helpers at the end
 * handle drawer navigation, password entry, connectivity and the notification reads.
 */
package ir.velrazo.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.navigation.NavigationView;
import ir.velrazo.security.activity.AboutActivity;
import ir.velrazo.security.activity.AboutAppActivity;
import ir.velrazo.security.activity.CallActivity;
import ir.velrazo.security.activity.MainActivity;
import ir.velrazo.security.activity.MessageActivity;
import ir.velrazo.security.activity.MyJoinActivity;
import ir.velrazo.security.activity.SettingActivity;
import ir.velrazo.security.activity.SplashActivity;
import ir.velrazo.security.databinding.AlrertWindowDialogBinding;
import ir.velrazo.security.databinding.CustomNotificationBinding;
import ir.velrazo.security.databinding.DialogLoginBinding;
import ir.velrazo.security.databinding.DialogNoConnectionBinding;
import ir.velrazo.security.databinding.DialogSelectPdfBinding;
import ir.velrazo.security.model.SystemSecurityTbl;
import ir.velrazo.security.util.dialogs.Dialogs;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * App settings, the login password, the drawer, the follow-us links and the screens nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

  /**
   * Expected toast texts. WRONG follows a typed password that differs from the stored one, EMPTY
   * follows an empty field, and OFFLINE follows a web drawer item tapped with no active network.
   */
  private static final String WRONG = "رمز اشتباه است";
  private static final String EMPTY = "رمز نباید خالی باشد";
  private static final String OFFLINE = "دستگاه شما به اینترنت متصل نمی باشد!";

  // ---------------------------------------------------------------- app settings

  @Test
  public void settingsFromTheDrawerSaveSendModeAndNotificationSection() throws Exception {
    // Marks this system as the current one in prefs, so the main screen and the status
    // notification have a system to show.
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity main = AppFlow.launchToMain();
    // Opens the drawer, taps the settings item and runs the activity it started, so the result is
    // the live settings screen.
    Activity settings = drawerItem(main, R.id.setting_menu);
    assertTrue(settings instanceof SettingActivity);

    // radioButton2 is the choice that the assertions below read back as send_sms false, and
    // enable_notif_one is the one read back as notif 1. button11 saves both choices and finishes
    // the screen.
    AppFlow.click(settings, R.id.radioButton2);
    AppFlow.click(settings, R.id.enable_notif_one);
    AppFlow.click(settings, R.id.button11);

    // The default of true means a false result proves the value was written, not merely missing.
    assertFalse(AppFlow.prefs().getBoolean("send_sms", true));
    assertEquals(1, AppFlow.prefs().getInt("notif", -1));
    assertTrue(settings.isFinishing());
    Notification shown = notification();
    // The title is the system name, a tab, then the label of the chosen section.
    assertEquals("خانه\t(بخش یک)", title(shown));
    // Ongoing flag set: the notification stays in place until the app cancels it, and it carries
    // two action buttons.
    assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    assertEquals("فعال", shown.actions[0].title.toString());
    assertEquals("غیر فعال", shown.actions[1].title.toString());
  }

  @Test
  public void settingsShowSavedChoicesAndNotificationFollowsSectionAndState() throws Exception {
    SystemSecurityTbl system = AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    // These prefs are stored before the screen opens, so the checked radios below show the saved
    // choices. The password-off radio is checked because IsPassword was never set.
    AppFlow.prefs().edit().putBoolean("send_sms", false).putInt("notif", 2).apply();

    Activity settings = settings();
    assertTrue(((RadioButton) settings.findViewById(R.id.radioButton2)).isChecked());
    assertTrue(((RadioButton) settings.findViewById(R.id.enable_notif_two)).isChecked());
    assertTrue(((RadioButton) settings.findViewById(R.id.password_disable_radio)).isChecked());

    // Section two with its own name; Type 4 (section two armed) gives red.
    system.Type = 4;
    // Stored with parentheses, and the notification title uses it exactly as stored.
    system.SystemTwoName = "(پشت)";
    // Saved to the database before button11 is tapped, because saving the settings rebuilds the
    // notification from the stored row.
    system.save();
    // Turns SMS sending back on. notif stays 2 because the screen opened with enable_notif_two
    // already checked from prefs.
    AppFlow.click(settings, R.id.radioButton);
    AppFlow.click(settings, R.id.button11);
    assertTrue(AppFlow.prefs().getBoolean("send_sms", false));
    assertEquals(2, AppFlow.prefs().getInt("notif", -1));
    assertEquals("خانه\t(پشت)", title(notification()));
    assertEquals(color(R.color.material_red), notification().color);

    // The whole system; Type 2 (all disarmed) gives green.
    system.Type = 2;
    // Type 2 is written before a fresh screen opens and saves, so the rebuilt notification picks
    // up the new color.
    system.save();
    // A new screen is needed because button11 finished the previous one.
    settings = settings();
    AppFlow.click(settings, R.id.enable_notif_all);
    AppFlow.click(settings, R.id.button11);
    assertEquals(3, AppFlow.prefs().getInt("notif", -1));
    assertEquals("خانه\t(کل سیستم)", title(notification()));
    assertEquals(color(R.color.material_green), notification().color);
  }

  @Test
  public void notificationOffOrWithoutItsSystemCancelsTheStatusNotification() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    // With notif already 3, tapping save with no other change is enough to post the whole-system
    // notification.
    AppFlow.prefs().edit().putInt("notif", 3).apply();
    AppFlow.click(settings(), R.id.button11);
    assertEquals("خانه\t(کل سیستم)", title(notification()));

    Activity settings = settings();
    // disable_notif stores 0, and saving then cancels notification 100, so the lookup below
    // returns null.
    AppFlow.click(settings, R.id.disable_notif);
    AppFlow.click(settings, R.id.button11);
    assertEquals(0, AppFlow.prefs().getInt("notif", -1));
    assertNull(notification());

    // A section chosen while prefs "mobile" names no saved system: nothing to show either.
    AppFlow.prefs().edit().putString("mobile", "09129999999").apply();
    // A fresh screen, so it reads the changed "mobile" pref.
    settings = settings();
    AppFlow.click(settings, R.id.enable_notif_one);
    AppFlow.click(settings, R.id.button11);
    assertEquals(1, AppFlow.prefs().getInt("notif", -1));
    // The section choice is still saved as 1, but with no system matching "mobile" no notification
    // is posted.
    assertNull(notification());
  }

  @Test
  public void recreatedSettingsScreenKeepsOneSettingsPage() throws Exception {
    // Built directly rather than through AppFlow.start, because this test pauses, stops and
    // destroys the controller itself below.
    ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
    controller.recreate();
    // After one recreation the fragment manager must hold exactly one fragment, meaning the
    // restored page is not doubled by a newly added one.
    assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    controller.pause().stop().destroy();
  }

  // ---------------------------------------------------------------- login password

  @Test
  public void splashAsksForAnyMissingPermissionThenForTheLoginPassword() throws Exception {
    // Turns the login password on before launch, so the splash must stop at the password dialog
    // once the permissions are answered.
    AppFlow.prefs().edit().putString("password", "5678").putBoolean("IsPassword", true).apply();
    // Only one of the four permissions is granted up front. The request checked below still lists
    // all four, in the order of SPLASH_PERMISSIONS.
    shadowOf(AppFlow.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    Activity splash = AppFlow.launch();
    AppFlow.idle(1000);
    assertEquals(Arrays.asList(AppFlow.SPLASH_PERMISSIONS),
        Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));

    // Cleared here so that the null checked below proves nothing started after the permission
    // answer.
    shadowOf(splash).clearNextStartedActivities();
    shadowOf(AppFlow.app()).grantPermissions(AppFlow.SPLASH_PERMISSIONS);
    // new int[4] holds four zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every permission
    // reads as granted.
    splash.onRequestPermissionsResult(1, AppFlow.SPLASH_PERMISSIONS, new int[4]);
    AppFlow.idle(100);
    // The password dialog is shown instead of a started activity.
    assertEquals("رمز ورود را ورارد کنید", dialogTitle());
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test
  public void passwordSetInSettingsIsAskedBySplashAndOpensMain() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity main = AppFlow.launchToMain();
    Activity settings = drawerItem(main, R.id.setting_menu);

    // No password is stored yet, so this button opens the new-password dialog directly.
    AppFlow.click(settings, R.id.set_new_password_btn);
    Dialog dialog = AppFlow.dialog();
    assertEquals("تعیین رمز ورود", dialogTitle());
    // Both fields hold the same four-character password, so it is saved, the login is turned on
    // and the dialog closes.
    enter("5678", "5678");
    assertFalse(dialog.isShowing());
    assertEquals("5678", AppFlow.prefs().getString("password", ""));
    assertTrue(AppFlow.prefs().getBoolean("IsPassword", false));

    // The permissions granted during launchToMain are still granted, so this second splash goes
    // straight to the login dialog.
    Activity splash = AppFlow.launch();
    AppFlow.idle(1000);
    assertEquals("رمز ورود را ورارد کنید", dialogTitle());
    // In login mode the repeat field is hidden, so enter is given no second value.
    assertEquals(View.GONE, AppFlow.dialog().findViewById(R.id.pass_new_edt).getVisibility());
    enter("5678", null);
    // The wait is longer than one second, which gives the splash's delayed start time to happen
    // before the next intent is read.
    AppFlow.idle(1100);
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void splashRejectsWrongAndEmptyPasswordAndCancelClosesTheApp() throws Exception {
    AppFlow.prefs().edit().putString("password", "5678").putBoolean("IsPassword", true).apply();
    shadowOf(AppFlow.app()).grantPermissions(AppFlow.SPLASH_PERMISSIONS);
    Activity splash = AppFlow.launch();
    AppFlow.idle(1000);

    // Each rejected entry shows its own toast and leaves the dialog open, so the next enter reuses
    // the same dialog.
    enter("0000", null);
    assertEquals(WRONG, AppFlow.toast());
    enter("", null);
    assertEquals(EMPTY, AppFlow.toast());
    // The same wait the successful login uses, so the null below shows a rejection rather than a
    // start that has not happened yet.
    AppFlow.idle(1100);
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(splash.isFinishing());

    // Cancel on the splash login closes the whole screen without starting anything.
    AppFlow.clickInDialog(R.id.cancell_pass_btn);
    assertTrue(splash.isFinishing());
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test
  public void newPasswordMustBeFilledEqualAndFourToSixteenLong() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity settings = settings();
    AppFlow.click(settings, R.id.set_new_password_btn);
    Dialog dialog = AppFlow.dialog();

    // The checks run in a fixed order: both fields filled, then equal, then length. "123" has 3
    // characters and the long value 17, so both fail, and the 16-character value below passes. The
    // accepted range is 4 to 16 inclusive.
    enter("", "");
    assertEquals("همه ورودی ها را پر کنید", AppFlow.toast());
    enter("1234", "");
    assertEquals("همه ورودی ها را پر کنید", AppFlow.toast());
    enter("1234", "1235");
    assertEquals("رمز ها برابر نیستند", AppFlow.toast());
    enter("123", "123");
    assertEquals("رمز باید بین ۴ تا ۱۶ کاراکتر باشد", AppFlow.toast());
    enter("12345678901234567", "12345678901234567");
    assertEquals("رمز باید بین ۴ تا ۱۶ کاراکتر باشد", AppFlow.toast());
    assertTrue(dialog.isShowing());
    // Nothing is stored while the input is rejected.
    assertEquals("", AppFlow.prefs().getString("password", ""));
    assertFalse(AppFlow.prefs().getBoolean("IsPassword", false));

    // Exactly 16 characters, the upper bound, is accepted and closes the dialog.
    enter("1234567890123456", "1234567890123456");
    assertFalse(dialog.isShowing());
    assertEquals("1234567890123456", AppFlow.prefs().getString("password", ""));
    assertTrue(AppFlow.prefs().getBoolean("IsPassword", false));
  }

  @Test
  public void passwordRadiosTurnTheLoginOffAndOnWithTheStoredPassword() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    AppFlow.prefs().edit().putString("password", "5678").putBoolean("IsPassword", true).apply();
    Activity settings = settings();
    // The enable radio reflects the stored IsPassword true.
    assertTrue(((RadioButton) settings.findViewById(R.id.password_enable_radio)).isChecked());

    // Turning the login off asks for the current password first and keeps IsPassword true until
    // the right one is given.
    AppFlow.click(settings, R.id.password_disable_radio);
    assertEquals("غیر فعال کردن رمز ورود", dialogTitle());
    enter("0000", null);
    assertEquals(WRONG, AppFlow.toast());
    enter("", null);
    assertEquals(EMPTY, AppFlow.toast());
    assertTrue(AppFlow.prefs().getBoolean("IsPassword", false));
    enter("5678", null);
    assertFalse(AppFlow.dialog().isShowing());
    // The default of true makes a false result prove that the value was written.
    assertFalse(AppFlow.prefs().getBoolean("IsPassword", true));

    // With a password stored, turning the login on asks for that password again rather than a new
    // one.
    AppFlow.click(settings, R.id.password_enable_radio);
    assertEquals("فعال کردن رمز ورود", dialogTitle());
    enter("5678", null);
    assertTrue(AppFlow.prefs().getBoolean("IsPassword", false));

    // Cancelled turn-off: the login stays on, and turning it on again only says so.
    AppFlow.click(settings, R.id.password_disable_radio);
    // Kept so the test can check later that no new dialog replaced it.
    Dialog off = AppFlow.dialog();
    // In settings, cancel only closes the dialog, unlike the splash, where it finishes the screen.
    AppFlow.clickInDialog(R.id.cancell_pass_btn);
    assertFalse(off.isShowing());
    assertFalse(settings.isFinishing());
    AppFlow.click(settings, R.id.password_enable_radio);
    // The login is still on, so the enable radio only shows a toast. assertSame proves that no new
    // dialog opened.
    assertEquals("رمز ورود فعال میباشد.", AppFlow.toast());
    assertSame(off, AppFlow.dialog());
    assertTrue(AppFlow.prefs().getBoolean("IsPassword", false));

    // No password stored: turning on asks for a new one; turning off only says it is off.
    AppFlow.prefs().edit().putString("password", "").putBoolean("IsPassword", false).apply();
    // A fresh screen, so the radios and dialogs follow the cleared prefs.
    settings = settings();
    // With no stored password, enabling falls through to the new-password dialog.
    AppFlow.click(settings, R.id.password_enable_radio);
    assertEquals("تعیین رمز ورود", dialogTitle());
    AppFlow.clickInDialog(R.id.cancell_pass_btn);
    AppFlow.click(settings, R.id.password_disable_radio);
    // Turning off an already disabled login shows only a toast.
    assertEquals("رمز ورود غیر فعال میباشد.", AppFlow.toast());
  }

  @Test
  public void changingThePasswordChecksTheOldOneThenAsksForTheNew() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    AppFlow.prefs().edit().putString("password", "5678").putBoolean("IsPassword", true).apply();
    Activity settings = settings();

    // A stored password means the old one must be confirmed before a new one is asked for.
    AppFlow.click(settings, R.id.set_new_password_btn);
    Dialog old = AppFlow.dialog();
    assertEquals("برای تعیین رمز جدید رمز قبلی را وارد کنید", dialogTitle());
    enter("0000", null);
    assertEquals(WRONG, AppFlow.toast());
    assertEquals("5678", AppFlow.prefs().getString("password", ""));

    // The right old password clears the stored password and turns the login off, then opens the
    // new-password dialog. The default "x" proves an empty string was actually written.
    enter("5678", null);
    assertFalse(old.isShowing());
    assertEquals("", AppFlow.prefs().getString("password", "x"));
    assertFalse(AppFlow.prefs().getBoolean("IsPassword", true));
    assertTrue(AppFlow.dialog().isShowing());
    assertEquals("تعیین رمز ورود", dialogTitle());

    // Letters are accepted, and four characters meets the minimum.
    enter("abcd", "abcd");
    assertEquals("abcd", AppFlow.prefs().getString("password", ""));
    assertTrue(AppFlow.prefs().getBoolean("IsPassword", false));
  }

  // ---------------------------------------------------------------- drawer

  @Test
  public void drawerButtonOpensTheDrawerAndMessagesOpensMessageScreen() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity main = AppFlow.launchToMain();
    DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    // button22 opens the drawer. slide runs the animation frames, so isDrawerOpen reports the end
    // state.
    main.findViewById(R.id.button22).performClick();
    slide(drawer);
    assertTrue(drawer.isDrawerOpen(GravityCompat.START));

    // Tapping an item closes the drawer again, and that close also needs its frames run before the
    // check.
    Activity messages = drawerItem(main, R.id.message_menu);
    assertTrue(messages instanceof MessageActivity);
    slide(drawer);
    assertFalse(drawer.isDrawerOpen(GravityCompat.START));
  }

  @Test
  public void drawerItemsOpenTheirScreensAndWebPagesOnlyWhenOnline() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity main = AppFlow.launchToMain();
    // Cleared so each started call reads only the intent its own tap started.
    shadowOf(main).clearNextStartedActivities();

    assertEquals(SettingActivity.class.getName(), started(main, R.id.setting_menu).getComponent().getClassName());
    assertEquals(MyJoinActivity.class.getName(), started(main, R.id.my_menu).getComponent().getClassName());
    // The my_menu and about_app items both open MyJoinActivity.
    assertEquals(MyJoinActivity.class.getName(), started(main, R.id.about_app).getComponent().getClassName());

    // An active Wi-Fi network lets the web items start ACTION_VIEW intents. The URLs are matched
    // by index to the web array.
    online(true);
    int[] web = {R.id.help_menu, R.id.about_menu, R.id.about_call};
    List<String> urls = Arrays.asList("https://vendor.example/application/",
        "https://vendor.example/about-us/", "https://vendor.example/contact-us/");
    for (int i = 0; i < web.length; i++) {
      Intent browser = started(main, web[i]);
      assertEquals(Intent.ACTION_VIEW, browser.getAction());
      assertEquals(urls.get(i), browser.getDataString());
    }

    online(false);
    for (int id : web) {
      // Reset so the toast read below comes from this tap and not the one before it.
      ShadowToast.reset();
      // With no active network, nothing starts and each tap shows the offline toast instead.
      assertNull(started(main, id));
      assertEquals(OFFLINE, AppFlow.toast());
    }
  }

  // ---------------------------------------------------------------- links

  @Test
  public void followUsFromTheDrawerOpensTheWebSite() throws Exception {
    AppFlow.saveSystem("خانه", "09120000001", "1234", 0);
    Activity main = AppFlow.launchToMain();
    Activity join = drawerItem(main, R.id.my_menu);
    assertTrue(join instanceof MyJoinActivity);

    join.findViewById(R.id.web_btn).performClick();
    Intent web = shadowOf(join).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    assertEquals("https://www.company.example", web.getDataString());
  }

  @Test
  public void followUsButtonsOpenTheirPagesMapAndWhatsAppOrItsError() throws Exception {
    // A null intent lets Robolectric build the default one for the class.
    Activity join = AppFlow.start(MyJoinActivity.class, null);
    // Buttons and expected URIs are paired by index.
    int[] buttons = {R.id.instagram_btn, R.id.telegram_btn, R.id.aparat_btn, R.id.map_btn};
    List<String> uris = Arrays.asList("https://www.instagram.com/company_account/",
        "https://www.telegram.me/company_account", "https://www.aparat.com/company_account",
        "geo:35.719700,51.113180");
    for (int i = 0; i < buttons.length; i++) {
      join.findViewById(buttons[i]).performClick();
      Intent view = shadowOf(join).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals(uris.get(i), view.getDataString());
    }

    // WhatsApp missing: the start fails and the error is shown.
    shadowOf(AppFlow.app()).checkActivities(true);
    // With activity checks on, starting an intent that nothing resolves throws. The app shows the
    // failure in a toast that starts with Error and a newline.
    join.findViewById(R.id.watsap_btn).performClick();
    assertNull(shadowOf(join).getNextStartedActivity());
    assertTrue(AppFlow.toast().startsWith("Error\n"));

    // WhatsApp installed: its share screen gets the text.
    Intent share = new Intent(Intent.ACTION_SEND).setPackage("com.whatsapp").setType("text/plain");
    // Registering a resolver for exactly this share intent lets the start succeed while checks
    // stay on.
    ResolveInfo whatsapp = new ResolveInfo();
    whatsapp.activityInfo = new ActivityInfo();
    whatsapp.activityInfo.packageName = "com.whatsapp";
    whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
    shadowOf(AppFlow.app().getPackageManager()).addResolveInfoForIntent(share, whatsapp);
    join.findViewById(R.id.watsap_btn).performClick();
    Intent sent = shadowOf(join).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("com.whatsapp", sent.getPackage());
    assertEquals("text/plain", sent.getType());
    assertEquals("This is my text to send.", sent.getStringExtra(Intent.EXTRA_TEXT));
  }

  // ---------------------------------------------------------------- screens nothing starts

  @Test
  public void helpAboutAndCallScreensOpenWhenStarted() throws Exception {
    // These screens are started directly, and the test only checks that their texts or fields are
    // present.
    Activity help = AppFlow.start(AboutActivity.class, null);
    assertTrue(String.join(" ", AppFlow.texts(help.getWindow().getDecorView())).contains("راهنمای برنامه"));

    Activity about = AppFlow.start(AboutAppActivity.class, null);
    View root = about.findViewById(R.id.main);
    assertNotNull(root);
    assertTrue(String.join(" ", AppFlow.texts(root)).contains("درباره برنامه"));

    Activity call = AppFlow.start(CallActivity.class, null);
    for (int id : new int[] {R.id.full_name_edt, R.id.mobile_edt, R.id.email_edt, R.id.title_edt, R.id.desc_edt, R.id.button23}) {
      assertNotNull(call.findViewById(id));
    }
  }

  @Test
  public void callFormWithMobileAndFiftyWordsOpensTheMailChooser() throws Exception {
    Activity call = AppFlow.start(CallActivity.class, null);
    // Exactly 50 words, the smallest description the form accepts.
    String text = words(50);
    type(call, R.id.full_name_edt, "علی");
    type(call, R.id.email_edt, "ali@mail.example");
    type(call, R.id.mobile_edt, "09120000001");
    type(call, R.id.title_edt, "سلام");
    type(call, R.id.desc_edt, text);
    call.findViewById(R.id.button23).performClick();

    Intent chooser = shadowOf(call).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals(Collections.singletonList("info@company.example"),
        Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
    assertEquals("سلام", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    // The body holds the name, the email, the description and the mobile, one per line in that
    // order.
    assertEquals("Name : علی\nEmail : ali@mail.example\n" + text + "\nMobile : 09120000001",
        mail.getStringExtra(Intent.EXTRA_TEXT));
    // The form finishes once the chooser is started.
    assertTrue(call.isFinishing());
  }

  @Test
  public void callFormAsksForFiftyWordsAndTheMobile() throws Exception {
    Activity call = AppFlow.start(CallActivity.class, null);
    type(call, R.id.mobile_edt, "09120000001");
    // 49 words is one short, so the minimum-words toast appears.
    type(call, R.id.desc_edt, words(49));
    call.findViewById(R.id.button23).performClick();
    assertEquals("متن توضیحات حداقل ۵۰ کلمه باشد", AppFlow.toast());

    // With the mobile emptied, 50 words are still rejected, and this time with the required-fields
    // toast.
    type(call, R.id.mobile_edt, "");
    type(call, R.id.desc_edt, words(50));
    call.findViewById(R.id.button23).performClick();
    assertEquals("شماره موبایل و توضیحات اجباری هستند", AppFlow.toast());
    // Neither rejected submit starts an activity or finishes the form.
    assertNull(shadowOf(call).getNextStartedActivity());
    assertFalse(call.isFinishing());
  }

  @Test
  public void remainingLayoutsInflateWithTheirBindingsAndOpen() throws Exception {
    Activity activity = AppFlow.start(AboutActivity.class, null);
    LayoutInflater inflater = LayoutInflater.from(activity);
    // Each binding is inflated and shown in a plain AlertDialog. The assertion message is the
    // binding's class name, so a failure names the layout.
    List<ViewBinding> bindings = Arrays.asList(
        DialogNoConnectionBinding.inflate(inflater),
        AlrertWindowDialogBinding.inflate(inflater),
        DialogLoginBinding.inflate(inflater),
        DialogSelectPdfBinding.inflate(inflater),
        CustomNotificationBinding.inflate(inflater));
    for (ViewBinding binding : bindings) {
      AlertDialog shown = new AlertDialog.Builder(activity).setView(binding.getRoot()).show();
      assertTrue(binding.getClass().getSimpleName(), shown.isShowing());
      shown.dismiss();
    }

    // The no-connection dialog as the app opens it: retry restarts at the splash, exit closes.
    Dialogs.notConnectionNetworkDialog(activity);
    // The OK button starts SplashActivity and finishes the current activity.
    assertTrue(AppFlow.dialog().isShowing());
    assertTrue(AppFlow.texts(AppFlow.dialog().getWindow().getDecorView()).contains("تلاش مجدد"));
    AppFlow.clickInDialog(R.id.not_connection_ok_btn);
    assertEquals(SplashActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());

    // A second activity is needed because the first is already finishing.
    Activity other = AppFlow.start(AboutActivity.class, null);
    Dialogs.notConnectionNetworkDialog(other);
    // The cancel button finishes the activity without starting anything.
    AppFlow.clickInDialog(R.id.not_connection_cancell_btn);
    assertTrue(other.isFinishing());
    assertNull(shadowOf(other).getNextStartedActivity());
  }

  // ---------------------------------------------------------------- helpers

  @After
  public void close() {
    // Stops the app's refresh threads and destroys every activity, so nothing from this test
    // touches the next test's database.
    AppFlow.close();
  }

  /** The settings screen, started as the drawer starts it. */
  private static Activity settings() throws Exception {
    // The short idle lets work posted at startup run before the test reads the screen.
    Activity settings = AppFlow.start(SettingActivity.class, null);
    AppFlow.idle(100);
    return settings;
  }

  /** Taps a drawer item of MainActivity and returns the intent it started (null if none). */
  private static Intent started(Activity main, int item) throws InterruptedException {
    NavigationView nav = main.findViewById(R.id.nav_view);
    // performIdentifierAction runs the navigation listener as a tap would, without opening the
    // drawer. The result is null when the item starts nothing.
    nav.getMenu().performIdentifierAction(item, 0);
    AppFlow.idle(100);
    return shadowOf(main).getNextStartedActivity();
  }

  /** Opens the drawer, taps an item, and runs the screen it opens. */
  private static Activity drawerItem(Activity main, int item) throws Exception {
    // The drawer is opened first so the later close has something to slide. History is cleared so
    // AppFlow.next starts the activity this item asked for, not an earlier one.
    main.findViewById(R.id.button22).performClick();
    slide(main.findViewById(R.id.drawer_layout));
    shadowOf(main).clearNextStartedActivities();
    NavigationView nav = main.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(item, 0);
    AppFlow.idle(100);
    return AppFlow.next(main);
  }

  /**
   * Runs the drawer's slide to its end. Robolectric lays out but does not draw, and draw() is what calls
   * computeScroll() each frame to move the drawer, so the frames are run here.
   */
  private static void slide(DrawerLayout drawer) throws InterruptedException {
    // Ten frames of 50 ms each give 500 ms of looper time, with computeScroll moving the drawer
    // after each frame.
    for (int frame = 0; frame < 10; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      drawer.computeScroll();
    }
  }

  private static void online(boolean online) {
    // Online means a connected Wi-Fi NetworkInfo is active, and offline means no active network at
    // all.
    ConnectivityManager cm = (ConnectivityManager) AppFlow.app().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(online
        ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
            true, NetworkInfo.State.CONNECTED)
        : null);
  }

  /** Fills the latest password dialog (second field only if given) and taps OK. */
  private static void enter(String pass, String repeat) throws InterruptedException {
    // Always the latest dialog, so after a dialog replaces another, this call targets the new one.
    Dialog dialog = AppFlow.dialog();
    ((EditText) dialog.findViewById(R.id.pass_edt)).setText(pass);
    if (repeat != null) ((EditText) dialog.findViewById(R.id.pass_new_edt)).setText(repeat);
    AppFlow.clickInDialog(R.id.ok_pass_btn);
  }

  private static String dialogTitle() {
    // Every password dialog mode sets this title view, so the tests tell the modes apart by its
    // text.
    return ((TextView) AppFlow.dialog().findViewById(R.id.password_dialog_title)).getText().toString();
  }

  private static Notification notification() {
    NotificationManager nm = (NotificationManager) AppFlow.app().getSystemService(Context.NOTIFICATION_SERVICE);
    // The app posts its status notification under id 100, and null means none is showing.
    return shadowOf(nm).getNotification(100);
  }

  private static String title(Notification n) {
    return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
  }

  private static int color(int res) {
    // Resolves the resource to the ARGB int that Notification.color holds.
    return AppFlow.app().getColor(res);
  }

  private static void type(Activity activity, int id, String text) {
    ((EditText) activity.findViewById(id)).setText(text);
  }

  /**
   * Joins n copies of one word with single spaces. For example, 3 gives three words and two
   * spaces, and 0 gives an empty string.
   */
  private static String words(int n) {
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < n; i++) out.append(i == 0 ? "" : " ").append("واژه");
    return out.toString();
  }
}
