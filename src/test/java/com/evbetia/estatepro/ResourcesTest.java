package com.evbetia.estatepro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until App is in the build
public class ResourcesTest {

    /** Screens look views up by ViewIds numbers, so aapt's ids must be those numbers. */
    @Test
    public void viewIdsAreTheResourceIds() {
        assertEquals(ViewIds.ALT, R.id.ALT);
        assertEquals(ViewIds.btnBack, R.id.btnBack);
        assertEquals(ViewIds.zoom, R.id.zoom);

        View widget = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.widget_main, null);
        assertNotNull(widget.findViewById(ViewIds.textMessage));
    }
}
