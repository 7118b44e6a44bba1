package brivebex.admob;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
