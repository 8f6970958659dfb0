/*
 * Inflates each layout defined in the app's own resource folder under AppTheme, and names the
 * layout when inflation fails.
 */
package com.alvavia.cashwin;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Each of the app's own layouts inflates under the app theme: every class, resource and theme attribute it names exists. */
    @Test
    public void everyAppLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field f : R.layout.class.getFields()) {
            // R.layout also lists library layouts, so only names with a file under
            // src/main/res/layout are checked; the path is relative to the working directory.
            if (!new File("src/main/res/layout", f.getName() + ".xml").exists()) {
                continue; // a library's layout
            }
            try {
                // Inflating into a FrameLayout parent with attachToRoot true lets the root's
                // layout parameters resolve.
                assertNotNull(inflater.inflate(f.getInt(null), new FrameLayout(context), true));
            } catch (RuntimeException e) {
                // Wrapping the failure in an AssertionError adds the layout name, so the failing
                // file is identified.
                throw new AssertionError("layout " + f.getName(), e);
            }
        }
    }
}
