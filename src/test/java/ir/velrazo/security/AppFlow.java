package ir.velrazo.security;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import android.telephony.SmsManager;
import ir.velrazo.security.model.SystemSecurityTbl;

/** Drives the app as a user does: the launcher's activity, the permission answer, the next screens. */
public final class AppFlow {
  /**
   * In the order the splash requests them, which a test compares; the array length also sizes the
   * granted results.
   */
  static final String[] SPLASH_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

  /** Every activity a test started, destroyed after it so that the pages' refresh threads stop touching them. */
  private static final List<org.robolectric.android.controller.ActivityController<? extends Activity>> started = new ArrayList<>();

  private AppFlow() {}

  /** Starts an activity with the intent, to the screen, as Android does. */
  static <T extends Activity> T start(Class<T> type, Intent intent) {
    org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
    started.add(controller);
    // setup() runs create, start, resume and makes the window visible, so views are laid out when
    // it returns.
    return controller.setup().get();
  }

  /**
   * Ends what the test left running; call it from each test class's @After. MainActivity, MainFragment
   * and RelayFragment start endless refresh threads (the app's own code) that post to the main looper
   * and would touch the next test's database: those are stopped, then the screens destroyed.
   */
  @SuppressWarnings("deprecation")
  static void close() {
    // Threads are stopped first so none posts to a screen after it is destroyed.
    for (Thread thread : running("ir.velrazo.security.")) {
      thread.stop();
    }
    for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : started) {
      try {
        // A failure on one controller must not keep the rest from closing.
        controller.pause().stop().destroy();
      } catch (RuntimeException alreadyGone) {
        // finished or destroyed by the app itself
      }
    }
    // Cleared so the next test does not close these controllers again.
    started.clear();
  }

  /** The other threads that are running code of a class whose name starts with the prefix. */
  static List<Thread> running(String prefix) {
    List<Thread> out = new ArrayList<>();
    for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
      // The calling thread is left out, since its stack holds this package's test classes and
      // close() would stop itself.
      if (thread.getKey() == Thread.currentThread()) continue;
      for (StackTraceElement frame : thread.getValue()) {
        // One matching frame is enough; the break keeps a thread from being added twice.
        if (frame.getClassName().startsWith(prefix)) {
          out.add(thread.getKey());
          break;
        }
      }
    }
    return out;
  }

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** The activity the manifest marks MAIN/LAUNCHER, started as the launcher starts it. */
  static Activity launch() throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app().getPackageName());
    // The manifest must declare a MAIN/LAUNCHER activity for this package, or info is null here.
    ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
    main.setClassName(app(), info.activityInfo.name);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
    return start(type, main);
  }

  /** From the launcher to the first screen the splash opens, allowing its permissions when asked. */
  static Activity launchToMain() throws Exception {
    Activity splash = launch();
    // Gives the splash time to ask for permissions before the check below.
    idle(1000);
    // Answered only if the splash asked; every permission is then granted and reported as granted.
    if (shadowOf(splash).getLastRequestedPermission() != null) {
      shadowOf(app()).grantPermissions(SPLASH_PERMISSIONS);
      // A new int array is all zeros, which is PERMISSION_GRANTED for every entry.
      int[] granted = new int[SPLASH_PERMISSIONS.length];
      splash.onRequestPermissionsResult(1, SPLASH_PERMISSIONS, granted);
    }
    return next(splash);
  }

  /** Starts the activity that {@code from} asked for last, and runs it to the screen. */
  static Activity next(Activity from) throws Exception {
    // getNextStartedActivity consumes the intent; if nothing was started it is null and the next
    // line throws.
    Intent intent = shadowOf(from).getNextStartedActivity();
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    Activity next = start(type, intent);
    idle(100);
    return next;
  }

  /** Lets the main looper run the given time, waiting first for the app's worker threads' posts. */
  static void idle(long millis) throws InterruptedException {
    // Twenty rounds of a 20 ms sleep, about 400 ms, let worker threads post before the looper
    // drains.
    for (int i = 0; i < 20; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // idleFor advances the paused looper's clock and runs delayed posts that fall due within
    // millis.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** A saved alarm system, chosen as the current one (prefs "mobile"), as the new-system dialog leaves it. */
  static SystemSecurityTbl saveSystem(String name, String mobile, String password, int deviceModel) {
    SystemSecurityTbl system = new SystemSecurityTbl();
    system.SystemName = name;
    system.MobileNumber = mobile;
    system.Password = password;
    system.DeviceModel = deviceModel;
    system.save();
    // simNum 0 matches the subscription lastSms reads; apply() updates the in-memory prefs at
    // once, so reads see it.
    prefs().edit().putString("mobile", mobile).putInt("simNum", 0).apply();
    return system;
  }

  /** The SMS that left last through the SIM the app sends on (prefs simNum 0), as "to: text"; null if none. Clears it. */
  static String lastSms() {
    // Only subscription 0 is read, so SMS sent through another SIM are not seen.
    ShadowSmsManager sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(0));
    ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
    // Cleared so the next call sees only what was sent after this one.
    sms.clearLastSentTextMessageParams();
    return sent == null ? null : sent.getDestinationAddress() + ": " + sent.getText();
  }

  /** The app's settings (prefs "mobile"). */
  static android.content.SharedPreferences prefs() {
    return app().getSharedPreferences("mobile", Context.MODE_PRIVATE);
  }

  /** Clicks a view of the activity and lets the main looper run. */
  static void click(Activity activity, int id) throws InterruptedException {
    activity.findViewById(id).performClick();
    idle(100);
  }

  static void select(android.widget.Spinner spinner, int position) throws InterruptedException {
    spinner.setSelection(position);
    idle(100);
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** Clicks a view of the latest dialog and lets the main looper run. */
  static void clickInDialog(int id) throws InterruptedException {
    dialog().findViewById(id).performClick();
    idle(100);
  }

  static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  /** The texts of the visible TextViews (buttons and fields included) under a view. */
  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    // A hidden view hides its subtree too, so INVISIBLE and GONE views and all their children are
    // skipped.
    if (view.getVisibility() != View.VISIBLE) return out;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }

  /** Draws the activity's window and an open dialog above it into a PNG. */
  static File screenshot(Activity activity, String name) throws Exception {
    View root = activity.getWindow().getDecorView();
    // The decor view must already be laid out; a width or height of 0 makes createBitmap throw.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    root.draw(canvas);
    Dialog dialog = dialog();
    if (dialog != null && dialog.isShowing()) {
      View top = dialog.getWindow().getDecorView();
      canvas.save();
      // Centres the dialog over the window; a 1080-wide root and an 800-wide dialog shift it by
      // 140.
      canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
      top.draw(canvas);
      canvas.restore();
    }
    // Relative to the working directory the tests run in.
    File out = new File("target/screenshots/" + name + ".png");
    out.getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    return out;
  }
}
