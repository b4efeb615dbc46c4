// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): the HTTP data source factory, with its user agent.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory {
    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
