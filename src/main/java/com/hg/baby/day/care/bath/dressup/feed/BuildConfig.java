package com.hg.baby.day.care.bath.dressup.feed;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
