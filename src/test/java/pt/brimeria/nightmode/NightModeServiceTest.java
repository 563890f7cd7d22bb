package pt.brimeria.nightmode;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import pt.brimeria.utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class NightModeServiceTest {
  @After
  public void reset() {
    Prefs.setPreferences(null);
  }

  @Test
  public void overlayLivesWithServiceAndTakesAlpha() {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putInt("transparency", 30).commit();
    ServiceController<NightModeService> service =
        Robolectric.buildService(NightModeService.class).create();
    ShadowWindowManagerImpl windowManager =
        Shadow.extract(service.get().getSystemService(WindowManager.class));
    List<View> views = windowManager.getViews();
    assertEquals(1, views.size());
    assertEquals(0.7f, ((WindowManager.LayoutParams) views.get(0).getLayoutParams()).alpha, 1e-6);
    assertTrue(NightModeService.isRunning());
    assertSame(service.get(), NightModeService.getInstance());

    service.get().setAlpha(0.2f);
    service.get().refresh();
    assertEquals(0.2f, ((WindowManager.LayoutParams) views.get(0).getLayoutParams()).alpha, 1e-6);

    service.destroy();
    assertTrue(windowManager.getViews().isEmpty());
    assertFalse(NightModeService.isRunning());
  }
}
