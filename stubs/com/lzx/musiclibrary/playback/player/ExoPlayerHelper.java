// Stand-in for com.lzx.musiclibrary (MusicLibrary, not served): builds ExoPlayer media sources that
// hold the video's url.
package com.lzx.musiclibrary.playback.player;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class ExoPlayerHelper {
    private static final ExoPlayerHelper instance = new ExoPlayerHelper();

    public static ExoPlayerHelper getInstance() {
        return instance;
    }

    public MediaSource buildMediaSource(DefaultHttpDataSourceFactory dataSourceFactory, Uri uri, String overrideExtension) {
        return new MediaSource() {
            final Uri url = uri;
        };
    }
}
