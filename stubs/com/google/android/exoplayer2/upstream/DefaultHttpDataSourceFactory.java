// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): the HTTP data source factory.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory {

    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
