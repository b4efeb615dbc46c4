// Stand-in for com.danikula.videocache's HttpProxyCacheServer (not served), the local caching proxy
// that com.lzx.musiclibrary's CacheUtils builds: no proxy runs here, so a url is fetched directly.
package com.danikula.videocache;

public class HttpProxyCacheServer {

    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
