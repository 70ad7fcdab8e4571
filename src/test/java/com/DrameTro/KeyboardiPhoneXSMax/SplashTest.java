/*
 * Runs the splash screen against a local ConfigServer whose address reaches the app through the
 * config.endpoint system property, then checks the AppConfig that the home screen receives. The
 * tests cover a full config from the data file, the session cookie round trip, a package missing
 * from the data (404), an answer that is not an object, and the per-field rules applied by
 * loadConfig.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.onesignal.bc;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private ConfigServer server;

    private void serve(Path data) throws IOException {
        server = new ConfigServer(data);
        System.setProperty("config.endpoint", server.endpoint());
    }

    /**
     * ConfigServer reads only from a path, so the JSON is written to a temp file first; its
     * top-level keys are package names.
     */
    private void serve(String json) throws IOException {
        Path data = Files.createTempFile("config", ".json");
        Files.write(data, json.getBytes("UTF-8"));
        serve(data);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // ConfigClient.cookie is static and outlives each activity, so clearing it keeps the next
        // test's first request cookie-free.
        ConfigClient.cookie = null;
    }

    private static void assertEverythingOff(AppConfig config) {
        assertFalse(config.bannerEnabled);
        assertFalse(config.interstitialEnabled);
        assertFalse(config.viralityEnabled);
        assertFalse(config.moreAppsEnabled);
        assertNull(config.item1Text);
    }

    @Test
    public void startingTheAppStartsThePushSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UILApplication);
        // bc.started is set only when the SDK's a() runs, so this holds only if the Application
        // class started it with itself as the context.
        assertSame(RuntimeEnvironment.getApplication(), bc.started);
    }

    @Test
    public void splashOpensHomeWithServerConfigThroughInterstitialAndSendsCookieBack() throws Exception {
        serve(Paths.get("stubs/config-server.json"));
        AppConfig config = Launcher.splashToHome().config;

        assertEquals("banner-unit-1", config.bannerId);
        assertTrue(config.interstitialEnabled);
        assertEquals("interstitial-unit-1", config.interstitialId);
        assertTrue(config.viralityEnabled);
        assertEquals("https://apps.example/more", config.moreAppsUrl);
        assertEquals("Privacy policy", config.item1Text);
        assertEquals("https://apps.example/contact", config.item3Url);
        // The cookie was cleared after the previous test, so this first request carried no Cookie
        // header.
        assertNull(server.lastCookie);

        String cookie = ConfigClient.cookie;
        // Set-Cookie holds "session=" plus a random UUID, 36 characters of hex digits and dashes.
        assertTrue(cookie, cookie.matches("session=[0-9a-f-]{36}"));
        // A second run must send back exactly the cookie saved from the first answer.
        Launcher.splashToHome();
        assertEquals(cookie, server.lastCookie);
    }

    @Test
    public void noConfigForThisAppStillOpensHomeWithEverythingOff() throws Exception {
        // The app's package is absent from the data, so the server answers 404, yet home must
        // still open with every feature off.
        serve("{\"other.app\": {\"AdmobBanner\": \"x\"}}");
        assertEverythingOff(Launcher.splashToHome().config);
    }

    @Test
    public void answerThatIsNotAnObjectStillOpensHomeWithEverythingOff() throws Exception {
        // The package maps to a JSON string, so the server answers with a quoted string instead of
        // an object.
        serve("{\"com.DrameTro.KeyboardiPhoneXSMax\": \"<html>down</html>\"}");
        assertEverythingOff(Launcher.splashToHome().config);
    }

    @Test
    public void configRules() throws Exception {
        serve("{}");
        // The activity is built without setup(), so its own startup request never runs;
        // configClient is set by hand before loadConfig is called directly.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.configClient = new ConfigClient();
        // "0" turns Virality and MoreAppsUrl off; item1 has text but no url, so it is dropped,
        // while item2 has both and is kept.
        splash.loadConfig("{\"Virality\": \"0\", \"MoreAppsUrl\": \"0\", \"item1_text\": \"No url\", \"item2_text\": \"T\", \"item2_url\": \"U\"}");
        // loadConfig posts the start of MainActivity, and nextStarted idles the looper until that
        // intent appears.
        Intent main = Launcher.nextStarted();
        AppConfig config = (AppConfig) main.getSerializableExtra("config");

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(config.viralityEnabled);
        assertFalse(config.moreAppsEnabled);
        assertNull(config.item1Text);
        assertEquals("T", config.item2Text);
        assertEquals("U", config.item2Url);
    }
}
