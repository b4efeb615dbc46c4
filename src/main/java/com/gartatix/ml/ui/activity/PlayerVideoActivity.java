/*
 * Plays one video full screen in a loop. start packs a cover image URL and a video URL into the
 * intent. initData reads them back, shows the cover, builds an ExoPlayer bound to a PlayerView
 * with its controls off, prepares an HTTP media source and starts playback. The cover is hidden
 * once the player reports buffering. Lifecycle callbacks and taps on the play icon or the player
 * frame switch playback through onResumeVideo and pauseVideo, which also toggle the play icon, and
 * onDestroy releases the player.
 */
package com.gartatix.ml.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.gyf.barlibrary.ImmersionBar;
import com.gartatix.ml.R;
import com.gartatix.ml.base.WCBaseActivity;
import com.gartatix.ml.common.GlideUtils;
import com.lzx.musiclibrary.cache.CacheConfig;
import com.lzx.musiclibrary.cache.CacheUtils;
import com.lzx.musiclibrary.playback.player.ExoPlayerHelper;

/**
 * 全屏播放视频
 */
public class PlayerVideoActivity extends WCBaseActivity {
    @BindView(R.id.player)
    PlayerView playerView;
    @BindView(R.id.fl_player)
    FrameLayout flPlayer;
    @BindView(R.id.iv_video_img)
    ImageView ivVideoImg;
    @BindView(R.id.iv_player)
    ImageView ivPlayer;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * start and initData share these keys, so an extra written under one key must be read under
     * the same key.
     */
    public static String VIDEOURL = "videourl";
    public static String IMGURL = "imgUrl";
    public static String ISHAVEPAUSE = "isHavePause";
    private String imgUrl;
    /**
     * Created in initData, and set to null in onDestroy after release.
     */
    SimpleExoPlayer player;
    private String videourl;

    public static void start(Activity activity, String imgUrl, String videoUrl) {
        Intent intent = new Intent(activity, PlayerVideoActivity.class);
        intent.putExtra(IMGURL, imgUrl);
        intent.putExtra(VIDEOURL, videoUrl);
        activity.startActivity(intent);
    }

    @Override
    public int getlayout() {
        return R.layout.activity_player_video;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).init();
        videourl = getStringValue(VIDEOURL);
        imgUrl = getStringValue(IMGURL);
        GlideUtils.getInstance().loadImg(imgUrl, ivVideoImg);
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(factory));
        // REPEAT_MODE_ALL restarts the video when it ends, so playback loops until it is paused.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        playerView.setPlayer(player);
        // Together, these settings keep the built-in controls hidden and inert. Pause and resume
        // go through the play icon and frame taps instead.
        playerView.setControllerAutoShow(false);
        playerView.setControllerHideOnTouch(true);
        playerView.hideController();
        playerView.setEnabled(false);
        playerView.setUseController(false);
        MediaSource mediaSource = buildMediaSource(Uri.parse(videourl));
        player.prepare(mediaSource, false, true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Only buffering is handled: the cover image is hidden as soon as loading starts,
                // and no other state shows it again.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        ivVideoImg.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        // Playback then begins on its own once the prepared source has enough data.
        player.setPlayWhenReady(true);
    }

    /**
     * 转换视频缓存链接
     */
    private String getProxyUrl(String url) {
        // Builds a caching proxy server with the default cache config and maps the given URL to
        // its proxied form.
        return CacheUtils.createHttpProxyCacheServerBuilder(this, CacheConfig.DEFAULT).build().getProxyUrl(url);
    }

    /**
     * 创建媒体源
     */
    private MediaSource buildMediaSource(Uri uri) {
        // The literal "user-agent" string is sent as the HTTP User-Agent header on every request
        // this source makes.
        String userAgent = "user-agent";
        DefaultHttpDataSourceFactory defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        // ExoPlayerHelper picks the media source type for the URI; the null third argument is
        // passed straight through.
        return ExoPlayerHelper.getInstance().buildMediaSource(defaultHttpDataSourceFactory, uri, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips teardown when no player was created; nulling the field drops the
        // reference to the released player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    private void onResumeVideo() {
        // The guard is on the bound playerView, not on the player. Resuming hides the play icon,
        // so the icon is visible only while paused.
        if (playerView != null) {
            playerView.onResume();
            player.setPlayWhenReady(true);
            ivPlayer.setVisibility(View.GONE);
        }
    }

    private void pauseVideo() {
        if (playerView != null) {
            playerView.onPause();
            player.setPlayWhenReady(false);
            ivPlayer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_player, R.id.fl_player})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_player:
                onResumeVideo();
                break;
            // A tap anywhere on the frame pauses, and the play icon that pauseVideo reveals is the
            // way back to playback.
            case R.id.fl_player:
                pauseVideo();
                break;
        }
    }
}
