/*
 * Shows the settings screen built from the settings XML resource, on top of the base preference
 * activity's setup.
 */
package pt.brimeria.nightmode;

import android.os.Bundle;

import pt.brimeria.utils.MyPreferenceActivity;

public class SettingsActivity extends MyPreferenceActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.settings);
  }
}
