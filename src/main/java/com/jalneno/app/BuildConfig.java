package com.jalneno.app;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jalneno.app";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.1.2";
    public static final String WORKER_API_KEY = "YOUR_WORKER_API_KEY";
}
