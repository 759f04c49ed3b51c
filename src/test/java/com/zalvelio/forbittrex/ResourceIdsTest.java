package com.zalvelio.forbittrex;

import android.content.res.Resources;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The linked resources answer to the fixed ids of the app's R class, type by type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void fixedIdsNameTheirResources() {
        assertName("anim/fade_in_anim", R.anim.fade_in_anim);
        assertName("attr/backgroundA1Color", R.attr.backgroundA1Color);
        assertName("layout/activity_splash_rd", R.layout.activity_splash_rd);
        assertName("id/logo", R.id.logo);
        assertName("drawable/logo_transparent", R.drawable.logo_transparent);
    }

    @Test
    public void themeSetsTheAppsOwnAttributes() {
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.BaseTheme_Dark, true);
        TypedValue value = new TypedValue();
        assertTrue(theme.resolveAttribute(R.attr.backgroundA1Color, value, true));
    }

    private void assertName(String expected, int id) {
        assertEquals(expected, resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
    }
}
