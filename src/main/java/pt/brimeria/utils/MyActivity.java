/*
 * Base activity that installs the shared preferences store if none is set yet. When the
 * anonymous_stats preference is on (it defaults to true), it also attaches an analytics tracker
 * and reports the activity's starts and stops.
 */
package pt.brimeria.utils;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.android.apps.analytics.easytracking.EasyTracker;

public class MyActivity extends SherlockActivity {
  protected EasyTracker tracker;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // The store is static and shared, so only the activity that finds it unset creates it; later
    // activities reuse the same instance.
    if (Prefs.getPreferences() == null) {
      Prefs.setPreferences(PreferenceManager.getDefaultSharedPreferences(this));
    }

    if (Prefs.getPreferences().getBoolean("anonymous_stats", true)) {
      tracker = EasyTracker.getTracker();
      tracker.setContext(this);
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (tracker != null 
        && Prefs.getPreferences().getBoolean("anonymous_stats", true)) {
      EasyTracker
                .getTracker().trackActivityStart(this);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // A stop is reported whenever onCreate created a tracker, even if stats were switched off
    // since then.
    if (this.tracker != null) {
      EasyTracker
                .getTracker().trackActivityStop(this);
    }
  }

}
