/*
 * Builds the main screen: a toggle button labelled by whether the overlay service is running, and
 * a seek bar with a percentage label for the saved transparency. Each control hands its events to
 * a listener object. If the app may not draw over other apps, it opens the system
 * overlay-permission screen.
 */
package pt.brimeria.nightmode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import pt.brimeria.nightmode.ui.ServiceToggleListener;
import pt.brimeria.nightmode.ui.TransparencySeekListener;
import pt.brimeria.utils.MyActivity;
import pt.brimeria.utils.Prefs;

public class NightModeActivity extends MyActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);
    Button button = (Button) findViewById(R.id.toggle);
    button.setText(NightModeService.isRunning() ? R.string.stop_service : R.string.start_service);
    button.setOnClickListener(new ServiceToggleListener(this, button));
    int transparency = Prefs.getPreferences()
        .getInt("transparency", NightModeService.DEFAULT_TRANSPARENCY);
    TextView label = (TextView) findViewById(R.id.transparency_label);
    label.setText("(" + transparency + "%)");
    SeekBar seekBar = (SeekBar) findViewById(R.id.transparency);
    // The bar's progress is the transparency minus 10, so the default 50 shows as progress 40
    // while the label reads "(50%)".
    seekBar.setProgress(transparency - 10);
    seekBar.setOnSeekBarChangeListener(new TransparencySeekListener(label));
    // This check runs on every onCreate, so the permission screen opens each time the activity is
    // created until overlay drawing is granted.
    if (!Settings.canDrawOverlays(this)) {
      startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
          Uri.parse("package:" + getPackageName())));
    }
  }

  public void openSettings(View view) {
    startActivity(new Intent(this, SettingsActivity.class));
  }
}
