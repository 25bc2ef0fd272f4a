/*
 * Robolectric tests that check the generated R ids against the app's packaged resources: each id
 * resolves to its expected name, the manifest's label, icons and theme, sample values, a theme
 * attribute and openable files. All tests read through one shared Resources object taken from the
 * Robolectric application.
 */
package de.ellaren.mobile;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void idsNameTheirResources() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                // Style field names use underscores where the resource name has dots, so
                // Theme_App_SplashScreen must be compared as style/Theme.App.SplashScreen.
                name = type == R.style.class ? name.replace('_', '.') : name;
                // Passing null to getInt reads the static id constant.
                assertEquals("de.ellaren.mobile:" + name, res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void appStarts() {
        var info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals("Ellaren", res.getString(info.labelRes));
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
        assertEquals(R.style.AppTheme, info.theme);
    }

    @Test
    public void valuesReadById() {
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
        // As a colour int, 0xffffffff is opaque white in ARGB; the null theme resolves the colour
        // without theme attributes.
        assertEquals(0xffffffff, res.getColor(R.color.splashscreen_background, null));
    }

    @Test
    public void themesApplyById() {
        var theme = res.newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        // The resolveAttribute call returns true only when the applied style or its parents define
        // isLightTheme.
        assertTrue(theme.resolveAttribute(android.R.attr.isLightTheme, new TypedValue(), true));
    }

    @Test
    public void filesOpenById() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class, R.raw.class}) {
            for (var field : type.getFields()) {
                // Opening and closing each stream proves the id maps to a readable file; any
                // exception fails the test.
                res.openRawResource(field.getInt(null)).close();
            }
        }
    }
}
