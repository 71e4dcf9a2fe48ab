/*
 * Tests the home screen's promo card and buttons. With a cached answer of ten apps loaded through
 * StartActivity, home picks a random app for the card and loads its banner from the local server.
 * The rate, more, start and privacy buttons open their targets, and share writes a picture through
 * the media provider and sends it in a chooser. With empty lists or no network, the ll layout
 * shows instead of the card, and rate shows a toast and starts nothing.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.melrabex.core.main.data.config.AppConfig;
import com.zenlavex.videocall.melrabex.Activty.FirstActivity;
import com.zenlavex.videocall.melrabex.R;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends PromoFixture {

    /** Stands in for the device's media provider, which Robolectric lacks. */
    public static class Media extends ContentProvider {
        /**
         * Every insert returns this one uri, so the test can register an output stream for it
         * before sharing.
         */
        static final Uri IMAGE = Uri.parse("content://media/external/images/media/7");
        public boolean onCreate() { return true; }
        public Uri insert(Uri uri, ContentValues values) { return IMAGE; }
        public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return "image/jpeg"; }
    }

    MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    Intent click(MainActivity m, int id) {
        m.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void promoCardAndButtonsOpenTheirTargets() throws Exception {
        // The start screen fills the lists and links from its cached answer.
        prefs().putString("splash1_json", list("A0", "A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8", "A9"));
        prefs().putString("time_of_get_app_splash", time(0));
        // Setting up StartActivity fills its static lists from the cache, and MainActivity reads
        // those lists.
        Robolectric.buildActivity(StartActivity.class).setup();
        MainActivity m = home();
        assertEquals(View.VISIBLE, m.llAd.getVisibility());
        assertEquals(View.GONE, m.ll.getVisibility());
        // The names are A0 to A9, so randomAdIndex maps straight to the card's app name.
        assertEquals("A" + m.randomAdIndex, ((TextView) m.findViewById(R.id.ad_appname)).getText().toString());
        // The banner arrives asynchronously from images/; shows compares its pixel with the colour
        // derived from the file name's hash.
        waitFor(() -> shows(m.findViewById(R.id.ad_banner), "A" + m.randomAdIndex + "_b.png"));
        assertEquals("market://details?id=A" + m.randomAdIndex, click(m, R.id.ad_call_to_install).getDataString());

        assertEquals("market://details?id=" + app.getPackageName(), click(m, R.id.rate).getDataString());
        // The 10 in the more and privacy links is the app count that list() embeds.
        assertEquals("market://more?id=10", click(m, R.id.more).getDataString());
        assertEquals(FirstActivity.class.getName(), click(m, R.id.start).getComponent().getClassName());
        Intent privacy = click(m, R.id.privacy);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals("http://privacy.test/10", shadowOf((WebView) web.findViewById(R.id.wvPrivacyPolicy)).getLastLoadedUrl());

        // Registering Media under MediaStore's authority sends the share's insert to it, and the
        // registered stream captures the bytes written to the returned uri.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(Media.IMAGE, picture);
        Intent chooser = click(m, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AppConfig.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Media.IMAGE, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(picture.size() > 0);
    }

    @Test
    public void bannerShowsWhenListsEmptyOrOffline() {
        // With no cached lists, the ll layout shows and the card stays hidden.
        MainActivity empty = home();
        assertEquals(View.GONE, empty.llAd.getVisibility());
        assertEquals(View.VISIBLE, empty.ll.getVisibility());

        StartActivity.listAppName.add("A");
        StartActivity.listAppUrl.add("market://details?id=A");
        // One app but no network still hides the card.
        network(false);
        MainActivity offline = home();
        assertEquals(View.GONE, offline.llAd.getVisibility());
        assertEquals(View.VISIBLE, offline.ll.getVisibility());
        assertNull(click(offline, R.id.rate));
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
