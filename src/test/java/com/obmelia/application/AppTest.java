/*
 * Robolectric tests that start MainActivity from the package's launcher intent, take its WebView
 * and set up the messaging service. Tests feed the service RemoteMessage objects and check the
 * posted notification and the URL the WebView last loaded. JUnit makes a new instance for each
 * test, so every test gets a fresh activity and service.
 */
package com.obmelia.application;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.webkit.WebView;
import com.google.firebase.messaging.RemoteMessage;
import com.obmelia.application.Common.Config;
import com.obmelia.application.Service.MyFirebaseMessagingService;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    ActivityController<MainActivity> open = Robolectric.buildActivity(MainActivity.class, launch).setup();
    WebView webView = (WebView) shadowOf(open.get()).getContentView();
    MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

    Notification push(String url) {
        service.onMessageReceived(new RemoteMessage(Map.of(Config.STR_KEY, url), "Sale", "Body"));
        // Sends a message carrying url under STR_KEY and returns the notification posted with id
        // 1.
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
    }

    @Test
    public void launcherOpensShopSite() {
        assertNotNull(launch);
        // Passes only while the launcher intent has no STR_KEY extra and USE_LOCAL_HTML_FOLDER is
        // off.
        assertEquals(Config.HOME_URL, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pushPostsNotification() {
        // A message with no data and no title or body goes first; the later push must still give
        // "Sale" and "Body".
        service.onMessageReceived(new RemoteMessage(Map.of(), null, null));
        var notification = shadowOf(push("x"));
        assertEquals("Sale Body", notification.getContentTitle() + " " + notification.getContentText());
    }

    @Test
    public void tappingNotificationOpensItsUrl() {
        // Pushing twice checks that notification 1's content intent carries the latest URL, b, not
        // the earlier a.
        push("a");
        // newIntent delivers the saved intent to onNewIntent of the running activity.
        open.newIntent(shadowOf(push("b").contentIntent).getSavedIntent());
        assertEquals("b", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void foreignLinksOpenInAnotherBrowser() {
        var client = shadowOf(webView).getWebViewClient();
        // Passes only while OPEN_EXTERNAL_URLS_IN_ANOTHER_BROWSER is on and HOME_URL's host equals
        // Config.HOST.
        assertFalse(client.shouldOverrideUrlLoading(webView, Config.HOME_URL));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://other.example"));
        assertEquals("https://other.example", shadowOf(open.get()).getNextStartedActivity().getDataString());
    }
}
