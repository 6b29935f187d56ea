/*
 * Drives the app's launch in Robolectric through AppFlow. One test checks that a fresh install
 * lands on MainActivity with the system dialog showing, and saves a screenshot. The other seeds
 * one system and the "mobile" preference, then checks the spinner entry, the four relay rows and
 * the log texts seeded on a worker thread. AppFlow.close runs after each test, so every test
 * launches from scratch.
 */
package ir.velrazo.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Spinner;
import ir.velrazo.security.activity.MainActivity;
import ir.velrazo.security.model.LogTbl;
import ir.velrazo.security.model.RelayTbl;
import ir.velrazo.security.model.SystemSecurityTbl;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher's activity, the permission answer, the home screen. Also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

  @After
  public void close() {
    AppFlow.close();
  }

  @Test
  public void freshInstallReachesMainActivityWithTheNewSystemDialog() throws Exception {
    Activity shown = AppFlow.launchToMain();
    assertTrue(shown instanceof MainActivity);
    Dialog dialog = AppFlow.dialog();
    assertTrue(dialog.isShowing());
    System.out.println("Activity shown: " + shown.getClass().getName());
    System.out.println("Texts on screen: " + AppFlow.texts(shown.getWindow().getDecorView()));
    System.out.println("Dialog: " + AppFlow.texts(dialog.getWindow().getDecorView()));
    File png = AppFlow.screenshot(shown, "start");
    System.out.println("Screenshot: " + png.getAbsolutePath());
    // The println lines above are only diagnostics; these two asserts check that the dialog shows
    // some text and that the screenshot file is not empty.
    assertTrue(AppFlow.texts(dialog.getWindow().getDecorView()).size() > 0);
    assertTrue(png.length() > 0);
  }

  @Test
  public void savedSystemIsListedAndGetsFourRelays() throws Exception {
    SystemSecurityTbl system = new SystemSecurityTbl();
    system.SystemName = "خانه";
    system.MobileNumber = "09120000001";
    system.Password = "1234";
    system.save();
    // The "mobile" preference names the current system; apply updates the in-memory preferences at
    // once, so the launch below already sees it.
    AppFlow.app().getSharedPreferences("mobile", Context.MODE_PRIVATE).edit()
        .putString("mobile", "09120000001").apply();

    Activity shown = AppFlow.launchToMain();
    Spinner spinner = shown.findViewById(R.id.spinner);
    // Two entries: the one saved system plus the extra add row the adapter appends after the
    // systems.
    assertEquals(2, spinner.getAdapter().getCount());
    assertTrue(AppFlow.texts(spinner).contains("خانه"));
    List<RelayTbl> relays = RelayTbl.find(RelayTbl.class, "Mobile_Number = ?", "09120000001");
    // The relays are keyed by the system's mobile number, and launching with a system that has
    // none creates four.
    assertEquals(4, relays.size());

    // The log texts are seeded on a worker thread, up to the last one of group 9.
    List<LogTbl> last = new ArrayList<>();
    // Polls up to 100 times at 100 ms, about 10 s, stopping as soon as the row exists; if it never
    // appears, last.get(0) below throws instead of asserting.
    for (int wait = 0; wait < 100 && last.isEmpty(); wait++) {
      Thread.sleep(100);
      last = LogTbl.find(LogTbl.class, "BYTE_CODE = 9 AND LOG_CODE = 87");
    }
    assertEquals("همه ریموت ها", last.get(0).LogDescription);
  }
}
