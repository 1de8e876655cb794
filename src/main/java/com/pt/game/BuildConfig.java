package com.pt.game;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
