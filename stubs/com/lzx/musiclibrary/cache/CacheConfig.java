// Stand-in for com.lzx.musiclibrary (MusicLibrary, not served): the media cache's settings.
package com.lzx.musiclibrary.cache;

public class CacheConfig {
    public static final CacheConfig DEFAULT = new CacheConfig();
}
