/*
 * Uses reflection to check that every public constant in each nested class of R points back to a
 * resource whose type name is that class's simple name and whose entry name is the field name. It
 * then loads the resource the way app code would. Each test passes the shared each loop one Load
 * check for its resource type, using the application's Resources under Robolectric. Any new
 * constant must meet its type's rule, and a failure reports the field name.
 */
package com.mintegral.ads.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Every constant of R resolves to a resource of its type and name, and loads as a caller loads it. */
@RunWith(RobolectricTestRunner.class)
public class RTest {
  /**
   * Receives the field name, which serves as the assertion message and selects the expected value,
   * along with the resource id.
   */
  private interface Load {
    void check(String name, int id) throws Exception;
  }

  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  /**
   * Every public field must be a static int, since getInt(null) throws for instance or non-int
   * fields and fails the test.
   */
  private void each(Class<?> type, Load load) throws Exception {
    for (Field f : type.getFields()) {
      int id = f.getInt(null);
      assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
      assertEquals(f.getName(), res.getResourceEntryName(id));
      load.check(f.getName(), id);
    }
  }

  @Test
  public void strings() throws Exception {
    each(R.string.class, (name, id) -> assertFalse(name, app.getString(id).isEmpty()));
  }

  @Test
  public void layouts() throws Exception {
    each(R.layout.class, (name, id) ->
        assertTrue(name, LayoutInflater.from(app).inflate(id, null) instanceof FrameLayout));
  }

  @Test
  public void ids() throws Exception {
    // Only the type and name match is checked, because an id has no content to load.
    each(R.id.class, (name, id) -> { });
  }

  @Test
  public void drawables() throws Exception {
    each(R.drawable.class, (name, id) -> assertNotNull(name, app.getDrawable(id)));
  }

  @Test
  public void colors() throws Exception {
    each(R.color.class, (name, id) -> {
      int color = app.getColor(id);
      // A name with neither suffix only has to resolve.
      if (name.endsWith("_black")) assertEquals(name, Color.BLACK, color);
      if (name.endsWith("_white")) assertEquals(name, Color.WHITE, color);
    });
  }

  @Test
  public void dimens() throws Exception {
    each(R.dimen.class, (name, id) -> assertTrue(name, res.getDimension(id) > 0));
  }

  @Test
  public void anims() throws Exception {
    each(R.anim.class, (name, id) -> assertNotNull(name, AnimationUtils.loadAnimation(app, id)));
  }

  @Test
  public void xmls() throws Exception {
    each(R.xml.class, (name, id) -> {
      XmlResourceParser parser = res.getXml(id);
      // Skips the XML declaration and any leading text up to the root element, whose tag names the
      // expected file kind.
      while (parser.next() != XmlPullParser.START_TAG) { }
      assertEquals(name.endsWith("paths") ? "paths" : "network-security-config", parser.getName());
    });
  }

  @Test
  public void styles() throws Exception {
    each(R.style.class, (name, id) -> {
      // Picks one boolean attribute per style family: for example, a name ending in reward_theme
      // must set windowFullscreen, and any other style must be translucent.
      int attr = name.endsWith("AppTheme") || name.equals("AppBaseTheme") ? android.R.attr.isLightTheme
          : name.endsWith("reward_theme") ? android.R.attr.windowFullscreen : android.R.attr.windowIsTranslucent;
      Resources.Theme theme = res.newTheme();
      theme.applyStyle(id, true);
      TypedArray values = theme.obtainStyledAttributes(new int[] {attr});
      // The false default makes a style that lacks the attribute fail.
      assertTrue(name, values.getBoolean(0, false));
      values.recycle();
    });
  }
}
