/*
 * Keeps a full-screen black overlay window over everything while the service lives, with its
 * opacity taken from the saved transparency percent. A static reference to the live instance lets
 * other code test whether it runs and reach it. setAlpha only changes the stored layout params, so
 * refresh must follow for the window to change.
 */
package pt.brimeria.nightmode;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import pt.brimeria.utils.Prefs;

public class NightModeService extends Service {
  public static final int DEFAULT_TRANSPARENCY = 50;

  /**
   * Set at the end of onCreate and cleared in onDestroy, so null means no overlay is up.
   */
  private static NightModeService instance;

  /**
   * This constructor fills the screen (MATCH_PARENT), and the flags let touches and focus pass
   * through to the apps underneath.
   */
  private final LayoutParams params = new LayoutParams(LayoutParams.TYPE_APPLICATION_OVERLAY,
      LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
  private WindowManager windowManager;
  private View overlay;

  public static boolean isRunning() {
    return instance != null;
  }

  public static NightModeService getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The service can be created before the activity sets Prefs, so it falls back to the default
    // shared preferences.
    if (Prefs.getPreferences() == null) {
      Prefs.setPreferences(PreferenceManager.getDefaultSharedPreferences(this));
    }
    // Converts transparency to opacity: 30 gives (100-30)/100 = 0.7. It is set before addView, so
    // the first layout already uses it.
    setAlpha((100 - Prefs.getPreferences().getInt("transparency", DEFAULT_TRANSPARENCY)) / 100f);
    overlay = new View(this);
    overlay.setBackgroundColor(Color.BLACK);
    windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    windowManager.addView(overlay, params);
    instance = this;
  }

  public void setAlpha(float alpha) {
    params.alpha = alpha;
  }

  public void refresh() {
    windowManager.updateViewLayout(overlay, params);
  }

  @Override
  public void onDestroy() {
    instance = null;
    windowManager.removeView(overlay);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
