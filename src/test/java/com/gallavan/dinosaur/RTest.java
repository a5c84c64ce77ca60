/*
 * Checks under Robolectric that the generated resource ID classes of the app and of the
 * com.unity3d.ads package point at real resources, and that resources of several kinds load
 * through those IDs with the expected values. Both tests read from one Resources instance taken
 * from the test application.
 */
package com.gallavan.dinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfBothRClassesNamesItsResource() throws Exception {
        // Each nested class of an R class is one resource type, and each of its public static
        // fields holds one int ID.
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    String name = type.getSimpleName() + "/" + field.getName();
                    assertEquals(name, type.getSimpleName(), resources.getResourceTypeName(id));
                    // Resource entry names may contain dots, while field names use underscores, so
                    // the dots are replaced before comparing.
                    assertEquals(name, field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
        // The ID one past app_name is expected to name no resource, so the lookup must throw.
        assertThrows(Resources.NotFoundException.class, () -> resources.getResourceName(R.string.app_name + 1));
    }

    @Test
    public void valuesLoadThroughR() throws Exception {
        assertEquals("Dinosaur", resources.getString(R.string.app_name));
        assertEquals("", resources.getString(com.unity3d.ads.R.string.ga_trackingId));
        assertTrue(resources.getBoolean(R.bool.ga_reportUncaughtExceptions));
        assertEquals(0, resources.getInteger(com.unity3d.ads.R.integer.google_play_services_version));
        try (InputStream raw = resources.openRawResource(R.raw.d4)) {
            // The d4 raw resource is expected to be empty, so the first read returns -1 for end of
            // stream.
            assertEquals(-1, raw.read());
        }
        assertNotNull(resources.getDrawable(com.unity3d.ads.R.drawable.app_icon, null));
        XmlResourceParser xml = resources.getXml(R.xml.file_paths);
        xml.next();
        xml.next();
        // After two next() calls the parser is expected to sit on the root element, named paths.
        assertEquals("paths", xml.getName());
        int[] translucent = {android.R.attr.windowIsTranslucent};
        // Each style is applied to its own new theme, and index 0 is windowIsTranslucent because
        // it is the only attribute requested.
        TypedArray plain = resources.newTheme().obtainStyledAttributes(R.style.UnityThemeSelector, translucent);
        TypedArray through = resources.newTheme().obtainStyledAttributes(com.unity3d.ads.R.style.UnityThemeSelector_Translucent, translucent);
        // The false default means a style that never sets the attribute also reads as not
        // translucent.
        assertFalse(plain.getBoolean(0, false));
        assertTrue(through.getBoolean(0, false));
    }
}
