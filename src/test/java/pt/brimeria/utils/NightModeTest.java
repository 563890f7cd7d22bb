/*
 * Robolectric tests cover the overlay service, the main screen's toggle and seek bar, the settings
 * stats checkbox, and Prefs and DebugLog. Prefs' preferences and the service instance are static,
 * so they outlive a single test. The @After method clears both to keep one test's state out of the
 * next.
 */
package pt.brimeria.utils;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.preference.*;
import android.view.*;
import android.widget.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import pt.brimeria.nightmode.*;

@RunWith(RobolectricTestRunner.class)
public class NightModeTest {
  private final SharedPreferences prefs =
      PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

  @After
  public void reset() {
    // Clearing Prefs and destroying any service still running gives the next test no preferences
    // and no overlay window.
    Prefs.setPreferences(null);
    if (NightModeService.isRunning()) {
      NightModeService.getInstance().onDestroy();
    }
  }

  private static List<View> windows() {
    return ((ShadowWindowManagerImpl) Shadow.extract(
        RuntimeEnvironment.getApplication().getSystemService(WindowManager.class))).getViews();
  }

  private static float overlayAlpha() {
    // Takes the most recently added window as the service overlay.
    View overlay = windows().get(windows().size() - 1);
    return ((WindowManager.LayoutParams) overlay.getLayoutParams()).alpha;
  }

  private static String label(NightModeActivity activity) {
    return ((TextView) activity.findViewById(R.id.transparency_label)).getText().toString();
  }

  @Test
  public void serviceLaysOverlayWhileRunning() {
    prefs.edit().putInt("transparency", 30).commit();
    NightModeService service = buildService(NightModeService.class).create().get();
    // Transparency 30 becomes alpha 0.7 through the service's (100-30)/100; the delta of 0 demands
    // an exact match.
    assertEquals(0.7f, overlayAlpha(), 0);
    service.onDestroy();
    assertTrue(windows().isEmpty());
    assertFalse(NightModeService.isRunning());
  }

  @Test
  public void toggleStartsAndStopsService() {
    NightModeActivity activity = setupActivity(NightModeActivity.class);
    Button button = (Button) activity.findViewById(R.id.toggle);
    button.performClick();
    assertNotNull(shadowOf(activity).getNextStartedService());
    assertEquals("Stop night mode", button.getText().toString());
    // The clicks only record start and stop requests, so the service is created by hand to make
    // isRunning true before the second click.
    buildService(NightModeService.class).create();
    button.performClick();
    assertNotNull(shadowOf(activity).getNextStoppedService());
    assertEquals("Start night mode", button.getText().toString());
  }

  @Test
  public void seekBarSetsLabelAlphaAndSavedTransparency() {
    NightModeActivity activity = setupActivity(NightModeActivity.class);
    SeekBar bar = (SeekBar) activity.findViewById(R.id.transparency);
    // Progress 20 plus 10 gives the "(30%)" label.
    bar.setProgress(20);
    assertEquals("(30%)", label(activity));
    buildService(NightModeService.class).create();
    // Touch start and stop are fired by hand around the change. Afterwards the overlay must be at
    // 0.3, which is (100-70)/100, and 70 must be saved so a fresh activity shows "(70%)" and
    // progress 60.
    shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
    bar.setProgress(60);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    assertEquals("(70%)", label(activity));
    assertEquals(0.3f, overlayAlpha(), 0);
    activity = setupActivity(NightModeActivity.class);
    assertEquals("(70%)", label(activity));
    assertEquals(60, ((SeekBar) activity.findViewById(R.id.transparency)).getProgress());
  }

  @Test
  public void settingsTurnStatsOff() {
    CheckBoxPreference stats = (CheckBoxPreference) buildActivity(SettingsActivity.class)
        .setup().stop().get().findPreference("anonymous_stats");
    // Setting up and stopping the activity logs one start line and one stop line through the
    // EasyTracker class.
    assertEquals(2, ShadowLog.getLogsForTag("EasyTracker").size());
    assertTrue(stats.isChecked());
    stats.setChecked(false);
    // After the checkbox is cleared, a new main activity is expected to have no tracker.
    assertNull(setupActivity(NightModeActivity.class).tracker);
  }

  @Test
  public void prefsDropWritesUntilSetAndDebugLogOnlyWhenEnabled() {
    // Prefs was reset to null, so this write must not reach the shared preferences.
    Prefs.saveInt("k", 1);
    assertFalse(prefs.contains("k"));
    DebugLog.info("off");
    DebugLog.enabled = true;
    DebugLog.error("on");
    DebugLog.enabled = false;
    // Only the error logged while DebugLog.enabled was true is expected; the earlier info call
    // while disabled logs nothing.
    assertEquals(1, ShadowLog.getLogsForTag("NightMode").size());
  }
}
