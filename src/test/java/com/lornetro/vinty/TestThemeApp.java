package com.lornetro.vinty;

/**
 * Robolectric's application for the tests (it takes Test + the manifest's application name). It
 * starts a new ThemeApp for each test in one process, so the analytics holder that a process
 * starts once is let go before each start.
 */
public class TestThemeApp extends ThemeApp {
    @Override
    public void onCreate() {
        AnalyticsManager.instance = null;
        super.onCreate();
    }
}
