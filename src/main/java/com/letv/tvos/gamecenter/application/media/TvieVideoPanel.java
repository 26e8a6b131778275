/*
 * Hosts a TvieVideoView that fills the layout and a centred loading spinner, and registers itself
 * for the video view's prepared, completion, start, info and surface callbacks. setVideoPath and
 * onStart show the spinner; onPrepared hides it, applies any pending seek outside time-shift mode,
 * starts playback and then calls the outer prepared listener. onFullscreenToggled forwards to
 * listener and, when the context is an Activity, resizes the panel, sets or clears the fullscreen
 * window flag and switches orientation.
 */
package com.letv.tvos.gamecenter.application.media;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * 视频播放视图
 */
public class TvieVideoPanel extends RelativeLayout
                            implements MediaPlayer.OnCompletionListener,
                                       MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
                                       SurfaceHolder.Callback, FullscreenListener, StartListener {

    /**
     * 视频播放视图
     */
    private TvieVideoView videoView;

    /**
     * 准备完成监听器
     */
    private MediaPlayer.OnPreparedListener preparedListener;

    /**
     * 操作控制监听器
     */
    private FullscreenListener listener;

    /**
     * 加载进度条
     */
    private ProgressBar          loadingBar;

    /**
     * 是否隐藏加载进度条
     */
    private boolean loadingHidden = false;

    /**
     * 待seek的时间
     */
    private int pendingSeek;

    /**
     * 原始高度
     */
    private int originalHeight;

    private Context context;

    public TvieVideoPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The video view and spinner are created and wired here, so getVideoView() never returns null
     * after construction.
     */
    public TvieVideoPanel(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // 创建视频视图
        videoView = new TvieVideoView(this.context);
        // 添加监听器
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnStartListener(this);
        videoView.setOnInfoListener(this);
        videoView.getHolder().addCallback(this);
        // 添加视图，居中
        LayoutParams vl = new LayoutParams(LayoutParams.MATCH_PARENT,
                                           LayoutParams.MATCH_PARENT);
        // -1 is the value RelativeLayout uses for true in boolean rules such as CENTER_IN_PARENT.
        vl.addRule(CENTER_IN_PARENT, -1);
        addView(videoView, vl);

        // 加载缓冲
        loadingBar = (ProgressBar) inflate(this.context, R.layout.loading, null);
        LayoutParams pb = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pb.addRule(CENTER_IN_PARENT, -1);
        addView(loadingBar, pb);
        loadingBar.setVisibility(View.GONE);

        setFocusable(true);
        setFocusableInTouchMode(true);
        // Child views get focus first; the panel takes focus only when none of them wants it.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * 获取videoview
     */
    public final TvieVideoView getVideoView() {
        return videoView;
    }

    /**
     * 设置准备完成侦听器
     */
    public final void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        this.preparedListener = l;
    }

    public final void setVideoPath(String path) {
        // A null or blank path, or the literal "null" in any case (e.g. "NULL"), is not passed on,
        // but the spinner is still shown.
        boolean invalid = path == null || "".equals(path.trim()) || "null".equalsIgnoreCase(path);

        if (!invalid) videoView.setVideoPath(path);
        if (!loadingHidden) loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFullscreenToggled(boolean fullscreen) {
        if (listener != null) {
            listener.onFullscreenToggled(fullscreen);
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ViewGroup.LayoutParams ll = getLayoutParams();
            if (fullscreen) {
                // Height is saved only while originalHeight <= 0, so repeated fullscreen calls do
                // not overwrite it with MATCH_PARENT.
                if (originalHeight <= 0) originalHeight = ll.height;
                ll.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(ll);
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                              WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                ll.height = originalHeight;
                setLayoutParams(ll);
                Window window = activity.getWindow();
                WindowManager.LayoutParams attrs = window.getAttributes();
                // The fullscreen bit is cleared from the window attributes, which are then
                // reapplied with setAttributes.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setAttributes(attrs);
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public final void onStart() {
        if (!loadingHidden) loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Only turns off time-shift mode on the video view.
     */
    public final void stopVideo(boolean cancel) {
        videoView.setTimeShiftMode(false);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!videoView.isTimeShiftMode()) {
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp,
                          int what, int extra) {
        // Returning false leaves info events unconsumed.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        loadingBar.setVisibility(View.GONE);

        // The pending seek is applied only when it is positive and the view is not in time-shift
        // mode.
        if (pendingSeek > 0 && !videoView.isTimeShiftMode()) {
            videoView.seekTo(pendingSeek);
        }
        // Playback is started before the outer prepared listener is called, so that listener sees
        // a player that is already playing.
        videoView.start();
        if (preparedListener != null) preparedListener.onPrepared(mp);
    }
}
