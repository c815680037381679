package com.prirevex.zhaomianwang;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
