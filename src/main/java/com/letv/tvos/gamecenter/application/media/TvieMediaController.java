/*
 * Drives a playback control panel for a MediaController.MediaPlayerControl stored in player.
 * onFinishInflate finds the child views, attaches listeners and sets both progress bars to a
 * 0–1000 scale. show() refreshes progress and buttons, slides the panel in, then posts
 * SHOW_PROGRESS and a delayed FADE_OUT to handler; hide() cancels SHOW_PROGRESS and slides the
 * panel out. dispatchKeyEvent maps media, back and centre keys to play/pause/hide, and adds up
 * D-pad left/right presses in seekPosition, moving only the progress bar until a SEEK message
 * posted 900 ms after key release. Assign player before show() or key input reaches it, since most
 * paths call it without a null check.
 */
package com.letv.tvos.gamecenter.application.media;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;

import java.text.SimpleDateFormat;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Playback controls (play/pause, rewind, fast forward, progress) kept in sync with a MediaPlayerControl.
 */
public class TvieMediaController extends FrameLayout
                                 implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = "TvieMediaController";

    /**
     * Timeout in milliseconds passed to show() after every key, touch and trackball event, so the
     * panel stays up for 6 s after the last input.
     */
    private final int            sDefaultTimeout = 6000;

    /**
     * Message "what" codes sent to and removed from handler; the same codes must be used on both
     * sides for removeMessages to cancel a pending message.
     */
    private final int            FADE_OUT        = 1;
    private final int            SHOW_PROGRESS   = 2;
    private final int            SEEK            = 3;
    private final int            SHOW_SINGLE     = 4;

    /**
     * 播放器
     */
    MediaController.MediaPlayerControl player;

    /**
     * 播放器上下文
     */
    Context                    context;

    /**
     * ViewProvider到布局参数的映射
     */
    private HashMap<ViewProvider, RelativeLayout.LayoutParams> itemParams = new HashMap<ViewProvider, android.widget.RelativeLayout.LayoutParams>();

    /**
     * 显示时间控制
     */
    private ProgressBar        progressBar;
    private SeekBar            seekBar;
    private TextView           totalTimeText;
    TextView                   currentTimeText;
    TextView                   systemTimeText;
    TextView                   bigTimeText;
    StringBuilder              formatBuilder;
    Formatter                  formatter;

    /**
     * 播放按钮
     */
    private ImageView          pauseButton;
    private ImageButton        forwardButton;
    private ImageButton        rewindButton;
    private ImageButton        nextButton;
    private ImageButton        prevButton;

    /**
     * 根布局、标题
     */
    private View               root = this;
    private View               anchor;
    private View               titleLayout;
    private TextView           titleText;

    /**
     * 两种不同布局的
     */
    private View               singleContent;
    private View               content;

    /**
     * 时间控件正在拖动中
     */
    boolean                    dragging;

    /**
     * 当前播放时间
     */
    private int                currentPosition;

    /**
     * 操作回调接口实现
     */
    FullscreenListener         callback;

    private ImageButton        singlePauseButton;
    private RelativeLayout     blankArea;

    /**
     * 是否显示
     */
    boolean                    showing      = true;
    boolean                    singleLayout = false;

    /**
     * 是否启用全屏按钮
     */
    boolean            fullScreenEnabled = false;

    /**
     * 按键快进快退的目标位置
     */
    int                        seekPosition     = -1;

    SimpleDateFormat           timeFormat       = new SimpleDateFormat("HH:mm:ss");
    private String             title;
    private View.OnClickListener nextListener, prevListener;
    private boolean            hasNextPrev;

    private WindowManager.LayoutParams windowParams;

    /**
     * Both start true in the constructor; while seekHidden is true, onFinishInflate leaves the
     * forward, rewind, next and previous buttons at their inflated visibility.
     */
    private boolean            seekVisible;
    private boolean            seekHidden;

    public TvieMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        seekVisible = true;
        seekHidden = true;
    }

    /**
     * 时间格式化
     */
    final String stringForTime(int timeMs) {
        // Splits milliseconds into h/m/s with integer division, e.g. 3725000 ms gives 3725 s,
        // hours 1, minutes 2, seconds 5, so "1:02:05"; 65000 ms has no hours and gives "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // formatter appends to the shared formatBuilder, so the builder is cleared first or
        // earlier results would stay in the returned string; formatter only exists after
        // onFinishInflate.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 当播放器不具备相关能力时候禁用相关按钮
     */
    private void disableUnavailableButtons() {
        // An IncompatibleClassChangeError from a player class that lacks these capability methods
        // is swallowed, leaving the buttons in their current state.
        try {
            if (pauseButton != null && !player.canPause()) {
                pauseButton.setEnabled(false);
            }
            if (rewindButton != null && !player.canSeekBackward()) {
                rewindButton.setEnabled(false);
            }
            if (forwardButton != null && !player.canSeekForward()) {
                forwardButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    /**
     * 更新视频播放进度时间
     */
    final int updateProgress() {
        // While a key seek is in progress, polling returns 0 and does not touch the bars, so the
        // position previewed by the D-pad is not overwritten by the real one.
        if (player == null || dragging) {
            return 0;
        }
        int position = player.getCurrentPosition();
        currentPosition = position;
        int duration = player.getDuration();
        if (progressBar != null) {
            if (duration > 0) {
                // Scales to the bars' 0–1000 range, e.g. 30000 of 120000 ms gives 250; the 1000L
                // keeps the product in long, since 1000 * position in int overflows past about
                // 35.8 minutes.
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
                // seekBar is used without its own null check, so it must exist whenever
                // progressBar does.
                seekBar.setProgress((int) pos);
            }
            int percent = player.getBufferPercentage();
            // Buffer percentage 0–100 times 10 fits the same 0–1000 scale, e.g. 45% becomes 450.
            progressBar.setSecondaryProgress(percent * 10);
            seekBar.setSecondaryProgress(percent * 10);
        }

        if (totalTimeText != null) {
            totalTimeText.setText(stringForTime(duration));
        }
        if (currentTimeText != null) {
            currentTimeText.setText(stringForTime(position));
        }
        if (bigTimeText != null) {
            bigTimeText.setVisibility(View.GONE);
        }

        return position;
    }

    /**
     * 更新播放、暂停按钮
     */
    final void updatePlayButtons() {
        // singlePauseButton is updated without a null check, so it must exist whenever pauseButton
        // does.
        if (root == null || pauseButton == null) {
            return;
        }

        if (player.isPlaying()) {
            pauseButton.setImageResource(R.drawable.ic_media_pause);
            singlePauseButton.setImageResource(R.drawable.ic_media_pause);
        } else {
            pauseButton.setImageResource(R.drawable.ic_media_play);
            singlePauseButton.setImageResource(R.drawable.ic_media_play);
        }
    }

    /**
     * 切换播放状态
     */
    final void doPauseResume() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        updatePlayButtons();
    }

    /**
     * 将按钮绑定到View上面
     */
    private void rebuildItems() {
        // Clears the blank area and re-adds each ViewProvider's view with its mapped layout
        // params; iteration is in HashMap order, so stacking order between items is not fixed.
        blankArea.removeAllViews();
        Iterator<Map.Entry<ViewProvider, RelativeLayout.LayoutParams>> iterator = itemParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ViewProvider, RelativeLayout.LayoutParams> entry = iterator.next();
            View view = entry.getKey().getView();
            blankArea.addView(view, entry.getValue());
        }
    }

    /**
     * 切换布局风格
     */
    final void updateLayoutMode() {
        // singleLayout true shows content and hides singleContent; false does the reverse.
        if (singleContent == null || content == null) {
            return;
        }
        if (singleLayout) {
            singleContent.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else {
            singleContent.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏控制面板
     */
    public final void hide() {
        // Removing SHOW_PROGRESS stops progress polling; a pending FADE_OUT is not cancelled. The
        // panel is animated to Y = its measured height over 500 ms but its visibility is left
        // VISIBLE.
        try {
            handler.removeMessages(SHOW_PROGRESS);
            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "Y", this.getMeasuredHeight());
            anim.setDuration(500L);
            anim.start();
        } catch (IllegalArgumentException ex) {
            Log.w("MediaController", "already removed");
        }
        // Set even when the animation throws, so a later show() takes the full re-show path.
        showing = false;
    }

    /**
     * 显示控制面板
     */
    public final void show(int timeout) {
        // The refresh, animation and layout switch run only when the panel is hidden; when it is
        // already showing, only the buttons and timers below are refreshed.
        if (!showing) {
            updateProgress();
            //如果播放、暂停按钮存在
            if (pauseButton != null) {
                // Focus goes to progressBar, but the check is on pauseButton, so progressBar must
                // exist whenever pauseButton does.
                progressBar.requestFocus();
            }
            //按照播放器能力，禁用一些按钮
            disableUnavailableButtons();

            // Sizes windowParams to the anchor's width and places it just below the anchor; the
            // params are changed in place and not applied to any window here.
            if (anchor != null && windowParams != null) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                WindowManager.LayoutParams p = windowParams;
                p.width = anchor.getWidth();
                p.y = location[1] + anchor.getHeight();
            }

            setVisibility(View.VISIBLE);
            ObjectAnimator anim = ObjectAnimator.ofFloat(this, "Y", -this.getMeasuredHeight());
            anim.setDuration(500L);
            anim.start();
            showing = true;
            updateLayoutMode();
        }
        //更新按钮显示
        updatePlayButtons();

        // Posted on every call, restarting progress polling; with timeout 0 the FADE_OUT below is
        // neither cancelled nor queued, so an earlier countdown still runs.
        handler.sendEmptyMessage(SHOW_PROGRESS);
        Message msg = handler.obtainMessage(FADE_OUT);
        if (timeout != 0) {
            handler.removeMessages(FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * 拦截键盘事件，控制视频播放
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every branch except the final else returns true and consumes the event; unhandled keys
        // go to super after showing the panel.
        boolean handled = true;
        int keyCode = event.getKeyCode();
        // True only for the first ACTION_DOWN, so auto-repeat and key-up do not toggle playback
        // twice.
        final boolean uniqueDown = event.getRepeatCount() == 0
            && event.getAction() == KeyEvent.ACTION_DOWN;

        Log.e(TAG, " dispatchKeyEvent action : " + event.getAction());

        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
            || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                doPauseResume();
                show(sDefaultTimeout);
            }
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !player.isPlaying()) {
                player.start();
                updatePlayButtons();
                show(sDefaultTimeout);
            }
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && player.isPlaying()) {
                player.pause();
                updatePlayButtons();
                show(sDefaultTimeout);
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (uniqueDown) {
                hide();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Each D-pad event cancels a pending SEEK, so the real seek waits until 900 ms after
            // the last release in a burst of presses.
            handler.removeMessages(SEEK);
            if (isEnabled()) {
                if (uniqueDown) {
                    // A negative seekPosition means no key seek is in progress, so the first press
                    // starts from the player's current position.
                    if (seekPosition < 0) {
                        seekPosition = player.getCurrentPosition();
                    }
                    dragging = true;
                }
                // Initial and repeated ACTION_DOWN events each move 20 s, e.g. from 100000 ms
                // three rights give 160000; a left from 10000 clamps to 0.
                if (dragging && event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            seekPosition = seekPosition - 1000 * 20;
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            seekPosition = seekPosition + 1000 * 20;
                            break;
                    }
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    // 这里移动进度条
                    int duration = player.getDuration();

                    if (progressBar != null) {
                        if (duration > 0) {
                            // Only the main progress bar moves as a preview; seekBar and the time
                            // texts change when updateProgress next runs.
                            long pos = 1000L * seekPosition / duration;
                            progressBar.setProgress((int) pos);
                        }
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    handler.sendEmptyMessageDelayed(SEEK, 900L);
                }
                // Called for down and up events alike, so holding the key keeps the panel from
                // fading.
                show(sDefaultTimeout);
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            // Centre/enter toggles on key-up, unlike the media keys, which act on the first
            // key-down.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                doPauseResume();
            }
            show(sDefaultTimeout);
            // When playback is now paused, the fade-out just queued by show() is cancelled, so the
            // paused panel stays visible.
            if (!player.isPlaying()) {
                handler.removeMessages(FADE_OUT);
            }
        } else {
            show(sDefaultTimeout);
            return super.dispatchKeyEvent(event);
        }

        return handled;
    }

    /**
     * The trackball event shows the panel but is not consumed.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(sDefaultTimeout);
        return false;
    }

    /**
     * Any touch shows the panel and is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        show(sDefaultTimeout);
        return true;
    }

    /**
     * 空白区域触摸回调
     */
    private OnTouchListener touchListener = new ControllerTouchListener(this);

    /**
     * 控制面板消息处理
     */
    Handler handler = new ControllerHandler(this);

    /**
     * 播放、暂停被点击回调
     */
    private View.OnClickListener            pauseListener = new ShowClickListener(this);

    /**
     * 进度条拖动回调实现
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    /**
     * 全屏、退出全屏按钮被点击回调
     */
    private OnClickListener                 fullScreenListener = new FullscreenClickListener(this);

    /**
     * 快退、快进按钮回调
     */
    private View.OnClickListener            rewindListener = new RewindClickListener(this), forwardListener = new FastForwardClickListener(this);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Only SHOW_SINGLE is removed on detach; other pending messages stay in handler's queue.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(SHOW_SINGLE);
    }

    /**
     * 创建时候，解析布局文件，设置回调、序列等
     */
    public void onFinishInflate() {
        // root is initialised to this, so child views are looked up inside this layout.
        if (root != null) {
            View v = root;

            singleContent = v.findViewById(R.id.single_content);
            content = v.findViewById(R.id.content);

            blankArea = (RelativeLayout) v.findViewById(R.id.blank_area);
            blankArea.setOnTouchListener(touchListener);
            // The full and single layouts share one touch listener for their blank areas.
            v.findViewById(R.id.single_blank_area).setOnTouchListener(touchListener);

            // fullScreenEnabled is read only here, so it must be set before inflation finishes to
            // take effect.
            if (fullScreenEnabled) {
                v.findViewById(R.id.fullScreen).setOnClickListener(fullScreenListener);
                v.findViewById(R.id.single_fullScreen).setOnClickListener(fullScreenListener);
            } else {
                v.findViewById(R.id.fullScreen).setVisibility(View.GONE);
                v.findViewById(R.id.single_fullScreen).setVisibility(View.GONE);
            }
            v.findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));

            titleLayout = v.findViewById(R.id.title_layout);
            titleText = (TextView) v.findViewById(R.id.title);
            if (title != null) {
                titleText.setText(title);
            }

            pauseButton = (ImageView) v.findViewById(R.id.pause);
            if (pauseButton != null) {
                pauseButton.setOnClickListener(pauseListener);
            }

            singlePauseButton = (ImageButton) v.findViewById(R.id.single_pause);
            if (singlePauseButton != null) {
                singlePauseButton.setOnClickListener(pauseListener);
            }

            bigTimeText = (TextView) v.findViewById(R.id.time_current_big);

            forwardButton = (ImageButton) v.findViewById(R.id.ffwd);
            if (forwardButton != null) {
                forwardButton.setOnClickListener(forwardListener);
                if (!seekHidden) {
                    forwardButton.setVisibility(seekVisible ? View.VISIBLE : View.GONE);
                }
            }

            rewindButton = (ImageButton) v.findViewById(R.id.rew);
            if (rewindButton != null) {
                rewindButton.setOnClickListener(rewindListener);
                if (!seekHidden) {
                    rewindButton.setVisibility(seekVisible ? View.VISIBLE : View.GONE);
                }
            }

            nextButton = (ImageButton) v.findViewById(R.id.next);
            if (nextButton != null && !seekHidden && !hasNextPrev) {
                nextButton.setVisibility(View.GONE);
            }

            prevButton = (ImageButton) v.findViewById(R.id.prev);
            if (prevButton != null && !seekHidden && !hasNextPrev) {
                prevButton.setVisibility(View.GONE);
            }

            // The listener is attached to both bars only when the main bar is a SeekBar; seekBar
            // is then assumed to exist.
            progressBar = (ProgressBar) v.findViewById(R.id.mediacontroller_progress);
            seekBar = (SeekBar) v.findViewById(R.id.single_mediacontroller_progress);
            if (progressBar != null) {
                if (progressBar instanceof SeekBar) {
                    SeekBar seeker = (SeekBar) progressBar;
                    seeker.setOnSeekBarChangeListener(seekListener);
                    seekBar.setOnSeekBarChangeListener(seekListener);
                }
                // 1000 steps per bar is the scale that updateProgress and key seeking compute
                // against.
                progressBar.setMax(1000);
                seekBar.setMax(1000);
            }

            totalTimeText = (TextView) v.findViewById(R.id.time);
            currentTimeText = (TextView) v.findViewById(R.id.time_current);
            systemTimeText = (TextView) v.findViewById(R.id.system_time);
            formatBuilder = new StringBuilder();
            formatter = new Formatter(formatBuilder, Locale.getDefault());

            // Next and previous are enabled only if a listener was supplied before inflation.
            if (nextButton != null) {
                nextButton.setOnClickListener(nextListener);
                nextButton.setEnabled(nextListener != null);
            }

            if (prevButton != null) {
                prevButton.setOnClickListener(prevListener);
                prevButton.setEnabled(prevListener != null);
            }

            rebuildItems();
        }
    }

    /**
     * Reported to accessibility services as a MediaController.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(MediaController.class.getName());
    }

    /**
     * Matches the event class name, so accessibility node info also reports MediaController.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MediaController.class.getName());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    /**
     * Next/previous stay disabled without a listener, and disableUnavailableButtons runs after
     * enabling so buttons for capabilities the player lacks stay disabled; super.setEnabled sets
     * the state that D-pad seeking checks with isEnabled().
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (forwardButton != null) {
            forwardButton.setEnabled(enabled);
        }
        if (rewindButton != null) {
            rewindButton.setEnabled(enabled);
        }
        if (nextButton != null) {
            nextButton.setEnabled(enabled && nextListener != null);
        }
        if (prevButton != null) {
            prevButton.setEnabled(enabled && prevListener != null);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        disableUnavailableButtons();
        super.setEnabled(enabled);
    }
}
