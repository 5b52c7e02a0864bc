/*
 * Application subclass whose onCreate just runs the inherited premium startup.
 */
package com.dorvira.alyac;

public class TestSettingApp extends AYPremiumApp {
    private final String reportEmail = "report@mailer.example";

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
