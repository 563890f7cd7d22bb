/*
 * Links a seek bar to overlay transparency: each change updates a percentage label and, during a
 * drag while the service runs, pushes the new alpha to the live service; releasing the bar stores
 * the percentage in preferences.
 */
package pt.brimeria.nightmode.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import pt.brimeria.nightmode.NightModeService;
import pt.brimeria.utils.Prefs;

public class TransparencySeekListener implements SeekBar.OnSeekBarChangeListener {
    private NightModeService service;
    private TextView label;
    
    public TransparencySeekListener (TextView label) {
      this.label = label;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekbar, 
        int progress,
        boolean fromUser) {
      // The seek bar starts at 0, the shown percentage at 10
      int trueProgress = progress + 10;
      this.label.setText("(" + trueProgress + "%)");

      if (this.service != null) {
        // Alpha is the complement of the percentage: progress 30 shows 40%, giving alpha (100 -
        // 40) / 100 = 0.6.
        this.service.setAlpha((100 - trueProgress) / 100f);
        this.service.refresh();
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
      if (NightModeService.isRunning()) {
        // The service is captured only when a drag starts, so changes made outside a drag update
        // just the label.
        this.service = NightModeService.getInstance();
      }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
      Prefs.saveInt("transparency", seekbar.getProgress() + 10);
      this.service = null;
    }
  }
