/*
 * Robolectric test that inflates the login layout under the full-screen theme and prints the
 * inflated view's class name, three string resources and the app label. It asserts nothing, so it
 * fails only if a lookup or the inflation throws.
 */
package com.zalletra.az;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void showLoginScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // The layout is inflated through this themed wrapper so any theme attributes it references
        // resolve against that style.
        Context themed = new ContextThemeWrapper(app, R.style.QSGame_Theme_FullScreen);
        View screen = LayoutInflater.from(themed).inflate(R.layout.qs_default_login_view, null);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println(themed.getString(R.string.qs_welcome_back));
        System.out.println(themed.getString(R.string.qs_login));
        // The 60 fills the format argument of this string.
        System.out.println(themed.getString(R.string.qs_get_code_second, 60));
        System.out.println("label: " + app.getApplicationInfo().loadLabel(app.getPackageManager()));
    }
}
