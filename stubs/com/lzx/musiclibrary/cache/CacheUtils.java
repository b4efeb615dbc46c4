// Stand-in for com.lzx.musiclibrary (MusicLibrary, not served): builds the caching proxy.
package com.lzx.musiclibrary.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class CacheUtils {
    public static HttpProxyCacheServer.Builder createHttpProxyCacheServerBuilder(Context context, CacheConfig cacheConfig) {
        return new HttpProxyCacheServer.Builder();
    }
}
