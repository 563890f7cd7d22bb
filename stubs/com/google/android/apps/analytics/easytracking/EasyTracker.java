// Stand-in for Google Analytics' EasyTracker: it sends nothing, only logs.
package com.google.android.apps.analytics.easytracking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
  private static final EasyTracker tracker = new EasyTracker();

  public static EasyTracker getTracker() {
    return tracker;
  }

  /**
   * This ignores the context, which the real EasyTracker uses to load its configuration.
   */
  public void setContext(Context context) {
  }

  public void trackActivityStart(Activity activity) {
    Log.i("EasyTracker", "start " + activity.getClass().getName());
  }

  public void trackActivityStop(Activity activity) {
    Log.i("EasyTracker", "stop " + activity.getClass().getName());
  }
}
