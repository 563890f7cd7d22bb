/*
 * Preference-screen base activity with the same setup as the plain base activity. It installs the
 * shared preferences store if none exists, and attaches the analytics tracker only when
 * anonymous_stats is true or unset.
 */
package pt.brimeria.utils;

import android.os.Bundle;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.google.android.apps.analytics.easytracking.EasyTracker;

public class MyPreferenceActivity extends SherlockPreferenceActivity {
  protected EasyTracker tracker;

  @Override
  public void onCreate(Bundle savedInstanceState) {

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
    // The preference is read again here, so switching stats off stops start reports. onStop still
    // reports for any tracker created in onCreate.
    if (tracker != null
        && Prefs.getPreferences().getBoolean("anonymous_stats", true)) {
      EasyTracker
                .getTracker().trackActivityStart(this);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (this.tracker != null) {
      EasyTracker
                .getTracker().trackActivityStop(this);
    }
  }
}
