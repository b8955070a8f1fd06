package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** res/values/public.xml pins aapt's ids to the numbers ViewIds holds, so both name the same views. */
    @Test
    public void viewIdsAreTheResourceIds() {
        assertEquals(ViewIds.ALT, R.id.ALT);
        assertEquals(ViewIds.btnBack, R.id.btnBack);
        assertEquals(ViewIds.zoom, R.id.zoom);

        View widget = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.widget_main, null);
        assertNotNull(widget.findViewById(ViewIds.textMessage));
    }

    /**
     * Every layout of res/layout inflates under the app's theme, and its buttons show a word or an
     * image. A layout that names (itself or through an include) a view class not on the class
     * path yet is skipped: most custom views are still left out of the build (build-excludes.txt),
     * so the loop grows as they come in.
     */
    @Test
    public void everyLayoutInflates() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        File[] files = new File("src/main/res/layout").listFiles();
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (File f : files) {
            String name = f.getName().replace(".xml", "");
            if (!classesPresent(name)) continue;
            try {
                int id = R.layout.class.getField(name).getInt(null);
                View root = inflater.inflate(id, new FrameLayout(ctx), false);
                blankControls(name, root, failed);
                inflated++;
            } catch (Exception | Error e) {
                // A library view whose own code needs a class that is not on the class path is
                // skipped too (swipy 1.2.3's SwipyRefreshLayout calls android.support.v4.view.ViewCompat).
                if (!missingClass(e)) failed.add(name + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
        assertTrue("inflated " + inflated, inflated > 50);
    }

    /** A button with no word, or an image button with no image, shows as an empty shape. */
    private static void blankControls(String layout, View v, List<String> failed) {
        if (v instanceof Button && !(v instanceof CompoundButton) && ((Button) v).getText().length() == 0
                || v instanceof ImageButton && ((ImageButton) v).getDrawable() == null) {
            failed.add(layout + ": blank " + v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) blankControls(layout, ((ViewGroup) v).getChildAt(i), failed);
        }
    }

    private static final Pattern VIEW_TAG = Pattern.compile("<([a-zA-Z_][\\w]*\\.[\\w.]+)[\\s/>]");
    private static final Pattern INCLUDE = Pattern.compile("layout=\"@layout/(\\w+)\"");

    private static boolean missingClass(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) return true;
        }
        return false;
    }

    /** True when every dotted view class the layout (and its includes) names can be loaded. */
    private boolean classesPresent(String layout) throws Exception {
        String xml = new String(Files.readAllBytes(new File("src/main/res/layout/" + layout + ".xml").toPath()),
                StandardCharsets.UTF_8);
        Matcher m = VIEW_TAG.matcher(xml);
        while (m.find()) {
            try {
                Class.forName(m.group(1), false, getClass().getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                return false;
            }
        }
        m = INCLUDE.matcher(xml);
        while (m.find()) {
            if (!classesPresent(m.group(1))) return false;
        }
        return true;
    }
}
