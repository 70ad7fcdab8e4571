/*
 * Follows the same screen chain as Launcher.splashToHome, printing the name of each screen reached
 * and finally the resolved config fields; the server is stopped in finally whatever happens.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

import android.app.Activity;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

/**
 * Starts the app in its host here, Robolectric, as the launcher would, against the config server
 * stand-in with the data of stubs/config-server.json, and prints each screen that it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ConfigServer server = new ConfigServer(Paths.get("stubs/config-server.json"));
        // The property must be set before the splash is built, or the app would not reach this
        // server.
        System.setProperty("config.endpoint", server.endpoint());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            while (!(screen instanceof setKeyboard)) {
                // If no activity starts within the wait, nextStarted returns null and open throws
                // on it, ending the run.
                screen = Launcher.open(Launcher.nextStarted());
                System.out.println("screen: " + screen.getClass().getSimpleName());
            }
            AppConfig c = ((setKeyboard) screen).config;
            System.out.println("config: banner=" + c.bannerId + " interstitial=" + c.interstitialId
                    + " virality=" + c.viralityEnabled + " moreApps=" + c.moreAppsUrl
                    + " links=[" + c.item1Text + " " + c.item1Url + ", " + c.item2Text + " " + c.item2Url
                    + ", " + c.item3Text + " " + c.item3Url + "]");
        } finally {
            server.stop();
        }
    }
}
