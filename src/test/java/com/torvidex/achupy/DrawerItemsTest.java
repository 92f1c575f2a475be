/*
 * Tests the navigation drawer's items under Robolectric: a theme setting that takes effect for the
 * next MainActivity, the rate, more-apps and Facebook links, and the licences and privacy texts.
 * choose fires an item and drains the looper; opened also asserts that the started intent is
 * ACTION_VIEW and returns its URI.
 */
package com.torvidex.achupy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.ListPreference;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerItemsTest {

    static MainActivity choose(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String opened(MainActivity main, int item) {
        Intent intent = shadowOf(choose(main, item)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void choosingTheSecondThemeGivesTheNextActivityRedTheme() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // MyTheme is the theme before any choice is stored.
        assertEquals(R.style.MyTheme, main.getThemeResId());
        // Choosing settings puts SettingsFragment in the container. Setting "1" on its theme
        // ListPreference stores the choice, and only a newly created MainActivity is then checked
        // for RedTheme.
        SettingsFragment settings = (SettingsFragment) choose(main, R.id.nav_settings)
                .getFragmentManager().findFragmentById(R.id.fragment_container);
        ((ListPreference) settings.findPreference("themePreferences")).setValue("1");

        assertEquals(R.style.RedTheme, Robolectric.setupActivity(MainActivity.class).getThemeResId());
    }

    @Test
    public void linkItemsOpenTheStoreAndFacebook() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The store URI is built from the app's package name.
        assertEquals("market://details?id=com.torvidex.achupy", opened(main, R.id.nav_rateus));
        assertEquals("market://search?q=pub:Torvidex", opened(main, R.id.nav_moreapps));
        // No Facebook package is installed yet, so the helper falls back to the page link.
        assertEquals(main.getString(R.string.FacebookPageLink), opened(main, R.id.nav_likeus));

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Registering a package with this name in the shadow package manager makes the lookup
        // succeed, so the app link is opened.
        shadowOf(main.getPackageManager()).installPackage(facebook);
        assertEquals(main.getString(R.string.FacebookAppLink), opened(main, R.id.nav_likeus));
    }

    @Test
    public void licencesAndPrivacyShowTheirEntries() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Licences and privacy show their text in the same TextView id, so one lookup reads
        // either.
        String licences = ((TextView) choose(main, R.id.nav_licences).findViewById(R.id.lvLiceses)).getText().toString();
        assertTrue(licences, licences.startsWith("Android Support Library\n\nCopyright (C) The Android Open Source Project."));
        assertTrue(licences, licences.contains("\n\n\nIconify\n\nCopyright 2015 Joan Zapata."));

        String privacy = ((TextView) choose(main, R.id.nav_privcy).findViewById(R.id.lvLiceses)).getText().toString();
        assertTrue(privacy, privacy.contains("Ads\n\nThe ads that Achupy shows come from Appnext"));
    }
}
