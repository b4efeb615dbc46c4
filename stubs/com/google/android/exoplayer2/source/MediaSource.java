// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served): a media source: the media's address and how it is fetched.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class MediaSource {
    public final DefaultHttpDataSourceFactory dataSourceFactory;
    public final Uri uri;

    public MediaSource(DefaultHttpDataSourceFactory dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }
}
