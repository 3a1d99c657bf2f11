/*
 * Compile-time constants for the app's start page, browser and cache behaviour, and the keys used
 * in push messages.
 */
package com.obmelia.application.Common;

public class Config {
    public static final boolean USE_LOCAL_HTML_FOLDER = false;
    public static final boolean CLEAR_CACHE_ON_STARTUP = true;

    /**
     * Qualifying HOST with the class name permits this forward reference, and because HOST is a
     * constant the URL is fully built.
     */
    public static final String HOME_URL = "https://" + Config.HOST;

    public static final String USER_AGENT = "";

    public static final boolean OPEN_EXTERNAL_URLS_IN_ANOTHER_BROWSER = true;

    public static final String HOST = "shop-app.example";

    public static final String STR_PUSH = "pushNotification",
            STR_KEY = "webURL",
            STR_TITLE = "title",
            STR_MESSAGE = "message";
}
