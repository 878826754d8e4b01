/*
 * Robolectric tests that check the generated R class against the packaged resources. They check
 * that ids map to their own type and name, that strings are non-blank, that layouts inflate and
 * drawables load, that style window flags match the style names, that two styleables read their
 * attributes, and the app label and icon. Each test reads through the shared context and res
 * fields, and the ids helper turns an R nested class into its id values.
 */
package com.zalletra.az;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /**
     * Each public field is read as a static int, so a class holding int arrays would make getInt
     * throw; it is only called on classes of plain ids.
     */
    private static int[] ids(Class<?> type) throws IllegalAccessException {
        Field[] fields = type.getFields();
        int[] ids = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            ids[i] = fields[i].getInt(null);
        }
        return ids;
    }

    @Test
    public void everyIdNamesItsOwnResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields are attribute arrays and indexes rather than resource ids, so they
            // cannot pass the type and name checks.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Dots in resource names become underscores in R fields, e.g. the style
                // QSGame.Theme.FullScreen is field QSGame_Theme_FullScreen.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
        for (int id : ids(R.string.class)) {
            // Trimming makes a whitespace-only string fail as well as an empty one.
            assertFalse(res.getResourceEntryName(id), res.getString(id).trim().isEmpty());
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int id : ids(R.layout.class)) {
            assertNotNull(res.getResourceEntryName(id), inflater.inflate(id, null));
        }
    }

    @Test
    public void everyDrawableAndTheLauncherIconLoad() throws Exception {
        for (int id : ids(R.drawable.class)) {
            assertNotNull(res.getResourceEntryName(id), context.getDrawable(id));
        }
        // Mipmaps are not covered by the drawable loop, so the launcher icon is checked on its
        // own.
        assertNotNull(context.getDrawable(R.mipmap.ic_launcher));
    }

    @Test
    public void eachStyleGivesWhatItsNameSays() throws Exception {
        // The TypedArray indexes 0 to 3 below follow this array's order.
        int[] attrs = {
            android.R.attr.windowNoTitle,
            android.R.attr.windowFullscreen,
            android.R.attr.windowIsTranslucent,
            android.R.attr.windowIsFloating
        };
        for (Field field : R.style.class.getFields()) {
            String name = field.getName();
            // A fresh theme per style keeps one style's attributes from carrying into the next
            // check.
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(field.getInt(null), true);
            TypedArray values = theme.obtainStyledAttributes(attrs);
            // Every style must set windowNoTitle; the default false makes a missing attribute
            // fail.
            assertTrue(name, values.getBoolean(0, false));
            // E.g. QSGame_Theme_FullScreen needs windowFullscreen true, windowIsTranslucent false
            // and windowIsFloating false, since the name contains FullScreen only and does not end
            // with Dialog.
            assertEquals(name, name.contains("FullScreen"), values.getBoolean(1, false));
            assertEquals(name, name.contains("Translucent"), values.getBoolean(2, false));
            assertEquals(name, name.endsWith("Dialog"), values.getBoolean(3, false));
            values.recycle();
        }
    }

    @Test
    public void eachStyleableReadsItsAttribute() {
        // One set holds both attributes; each styleable below picks out only its own.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dotColor, "#FF0000")
                .addAttribute(R.attr.delSrc, "@drawable/qs_delete")
                .build();
        TypedArray dotted = context.obtainStyledAttributes(set, R.styleable.DottedLine);
        // A six-digit colour has no alpha, so #FF0000 reads as opaque red 0xFFFF0000.
        assertEquals(0xFFFF0000, dotted.getColor(R.styleable.DottedLine_dotColor, 0));
        TypedArray delete = context.obtainStyledAttributes(set, R.styleable.ETWithDelete);
        // The @drawable reference resolves to that drawable's id rather than to a loaded image.
        assertEquals(R.drawable.qs_delete, delete.getResourceId(R.styleable.ETWithDelete_delSrc, 0));
    }

    @Test
    public void appIsLabelledAppNameWithTheLauncherIcon() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals(res.getString(R.string.app_name), info.loadLabel(context.getPackageManager()).toString());
        // info.icon holds the manifest icon's resource id, so it is compared to the R constant
        // directly.
        assertEquals(R.mipmap.ic_launcher, info.icon);
    }
}
