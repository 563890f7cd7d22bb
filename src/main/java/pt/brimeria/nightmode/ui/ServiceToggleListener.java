/*
 * Toggles the night mode service on each button click: it checks at click time whether the service
 * is running, stops or starts it through the activity, and relabels the button to offer the
 * opposite action next.
 */
package pt.brimeria.nightmode.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import pt.brimeria.nightmode.NightModeService;
import pt.brimeria.nightmode.R;

public class ServiceToggleListener implements View.OnClickListener {

  private Activity activity;
  private Button button;

  public ServiceToggleListener(Activity activity, Button button) {
    this.activity = activity;
    this.button = button;
  }

  @Override
  public void onClick(View v) {
    if (NightModeService.isRunning()) {
        activity.stopService(new Intent(activity, NightModeService.class));
        this.button.setText(R.string.start_service);
      } else {
        activity.startService(new Intent(activity, NightModeService.class));
        this.button.setText(R.string.stop_service);
      }
  }
}
