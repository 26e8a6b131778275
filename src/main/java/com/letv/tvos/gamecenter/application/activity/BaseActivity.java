/*
 * Base screen that tracks whether the user drives it by touch or by remote keys, routes voice
 * scene commands, and wraps a single loading dialog and toasts. The control mode lives in a static
 * field shared by all instances, so a new activity starts in the last mode seen, and every switch
 * is pushed to registered ControlModeListeners. Voice support exists only on the special channel.
 * onCreate builds the VoiceManager, onResume and onPause enter and leave the scene, and each
 * command is offered to SceneCodeListeners, then to onSceneEvent, then to paging and item
 * selection.
 */
package com.letv.tvos.gamecenter.application.activity;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dataeye.channel.tv.DCChannelAgent;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.widget.LoadingDialogFragment;

import java.util.LinkedList;
import java.util.List;

import letv.voice.OnEnterSceneListener;
import letv.voice.OnSceneCodeListener;
import letv.voice.SceneType;
import letv.voice.VoiceManager;

public abstract class BaseActivity extends FragmentActivity implements
        View.OnClickListener, OnEnterSceneListener, OnSceneCodeListener {

    private DialogFragment dialogFragment;
    public static final int CONTROL_MODE_TOUCH = 0;
    public static final int CONTROL_MODE_KEY = 1;
    /**
     * Shared across every BaseActivity so the mode survives moving between screens. It starts as
     * key mode.
     */
    private static int gobalControlMode = CONTROL_MODE_KEY;
    private int mControlMode = gobalControlMode;
    /**
     * BaseFragment2 adds itself here in onAttach and removes itself in onDetach.
     */
    private List<ControlModeListener> mControlModeChangListeners = new LinkedList<ControlModeListener>();
    /**
     * Set by makePageable. Only then do the next-page and previous-page words call toNextPage and
     * toPerviousPage.
     */
    private boolean pageable = false;
    /**
     * Null unless the special channel is active, which is why the voice helpers check it before
     * use.
     */
    private VoiceManager mManager;
    /**
     * Searched in insertion order by dispatchSceneEvent.
     */
    private List<SceneCodeListener> mSceneCodeListeners = new LinkedList<SceneCodeListener>();

    /**
     * UI控件添加场景变换触点
     */
    public void addSceneView(View view, String... contents) {
        if (mManager != null) {
            mManager.addView(view, contents);
        }
    }

    public void addVoiceCommands(String... contents) {
        if (mManager != null) {
            mManager.addCustomCommands(contents);
        }
        for (String s : contents) {
            String str = "addVoiceCommend :" + s;
        }
    }

    public void dismissProgressDialog() {
        if (dialogFragment != null) {
            try {
                // Dismissal is allowed even after state has been saved. Any exception is
                // swallowed, so the field is always cleared.
                dialogFragment.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogFragment = null;
        }
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_SCROLL:
            // A pointer scroll moves key mode to touch mode, and the event is still dispatched
            // normally.
            if (mControlMode == CONTROL_MODE_KEY) {
                mControlMode = gobalControlMode = CONTROL_MODE_TOUCH;
                onControlModeChanged(gobalControlMode);
            }
            break;
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatch = true;
        // In touch mode, any key except Back only switches to key mode and is consumed without
        // reaching the views, so the first press after touching does not also act. Back always
        // passes through.
        if (mControlMode == CONTROL_MODE_TOUCH
                && event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            mControlMode = gobalControlMode = CONTROL_MODE_KEY;
            onControlModeChanged(gobalControlMode);
        } else {
            dispatch = super.dispatchKeyEvent(event);
        }
        return dispatch;
    }

    public boolean dispatchSceneEvent(int voiceCode, String param1,
            String param2) {
        // The first listener that returns true stops the search, so earlier-registered fragments
        // win.
        for (SceneCodeListener l : mSceneCodeListeners) {
            if (l.onSceneCode(voiceCode, param1, param2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch ends in touch mode and is then dispatched as usual.
        if (mControlMode == CONTROL_MODE_KEY) {
            mControlMode = gobalControlMode = CONTROL_MODE_TOUCH;
            onControlModeChanged(gobalControlMode);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void enterScene() {
        if (mManager != null) {
            mManager.enterScene();
        }
    }

    public void getNetWorkData(IRequest<?> request,
            OnNetworkCompleteListener<?> listener) {
        HttpRequestManager.getInstance().start(request, listener);
    }

    public void makePageable() {
        pageable = true;
    }

    @Override
    public void onClick(View v) {
        onClickEvent(v);
    }

    public abstract void onClickEvent(View view);

    /**
     * Listeners receive the shared mode, which every caller here has just set equal to
     * controlMode.
     */
    public void onControlModeChanged(int controlMode) {
        for (ControlModeListener l : mControlModeChangListeners) {
            l.onControlModeChanged(gobalControlMode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in the application-wide list until onDestroy removes it.
        AndroidApplication.activities.add(this);
        // Voice objects are created only on the special channel. onPause and onResume test the
        // same condition before they use mManager.
        if (AndroidApplication.isSpecialChannel()) {
            mManager = new VoiceManager(BaseActivity.this);
            mManager.setOnEnterSceneListener(this);
            mManager.setOnSceneCodeListener(this);
            // 添加视图类型
            mManager.addSceneType(SceneType.TYPE_GRID);
            mManager.addSceneType(SceneType.TYPE_LIST);
            // 添加自定义语音命令
            addVoiceCommands("退出", "返回");

            // 指定语音输入栏提示文案
            mManager.setScenePrompt("退出", "返回", "退出", "返回", "退出", "返回");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mManager = null;
        AndroidApplication.activities.remove(this);
    }

    @Override
    public void onEnterSceneSuccess() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AndroidApplication.isSpecialChannel()) {
            // Leaves the voice scene while the screen is paused, and onResume enters it again.
            mManager.exitScene();
        }
        DCChannelAgent.onPause(BaseActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AndroidApplication.isSpecialChannel()) {
            mManager.enterScene();
        }
        DCChannelAgent.onResume(BaseActivity.this);
    }

    @Override
    public void onSceneCode(int voiceCode, String param1, String param2) {
        String text = "onSceneCodevoiceCode: " + voiceCode + " param1: "
                + param1 + "param2 " + param2;

        // Registered fragments get the command first, then this activity's onSceneEvent. Paging
        // words and the numeric voice codes below take effect only if both decline.
        if (!dispatchSceneEvent(voiceCode, param1, param2)) {
            if (!onSceneEvent(voiceCode, param1, param2)) {
                // A paging word does not end handling, so the voice-code switch still runs after
                // toNextPage or toPerviousPage.
                if (pageable) {
                    if ("下一页".equals(param1) || "下一屏".equals(param1)) {
                        toNextPage();
                    } else if ("上一页".equals(param1) || "上一屏".equals(param1)) {
                        toPerviousPage();
                    }
                }
                switch (voiceCode) {
                // Both parameters must parse as integers. A non-numeric value throws, the
                // exception is caught, and the command is dropped.
                case 30:
                    try {
                        onSceneItemSelected(Integer.valueOf(param1),
                                Integer.valueOf(param2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Only param1 is parsed, and the index -1 marks a single-item selection, as
                // onSceneItemSelected describes.
                case 31:
                    try {
                        onSceneItemSelected(Integer.valueOf(param1), -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 32:
                    // Finishes the screen only for the two words registered as custom commands in
                    // onCreate.
                    if ("退出".equals(param1) || "返回".equals(param1)) {
                        finish();
                    }
                    break;
                default:
                    break;
                }
            }
        }
    }

    /**
     * 场景切换监听
     */
    public boolean onSceneEvent(int voiceCode, String param1, String param2) {
        return false;
    }

    /**
     * 子类根据条目点击情况来确定是否拦截
     * 
     * @param index
     *            !-1具有多个条目更具该值来拦截，-1时最只有一个条目时，该结果可以忽略
     */
    public boolean onSceneItemSelected(int view, int index) {
        return false;
    }

    @Override
    protected void onStop() {
        // Dismissed before super.onStop, so the loading dialog never outlives the visible phase of
        // the screen.
        dismissProgressDialog();
        super.onStop();
    }

    public void registerControlModeChangListener(ControlModeListener listener) {
        mControlModeChangListeners.add(listener);
    }

    public void registerSceneCodeListener(SceneCodeListener listener) {
        mSceneCodeListeners.add(listener);
    }

    public void removeSceneView(View view, String... contents) {
        if (mManager != null) {
            mManager.removeView(view, contents);
        }
    }

    public void removeVoiceCommands(String... contents) {
        if (mManager != null) {
            mManager.removeCustomCommands(contents);
        }
    }

    /**
     * Both branches drop the title bar, so call this before setContentView. Only full also sets
     * the fullscreen window flag.
     */
    public void setFullScreen(boolean full) {
        if (full) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public void setScenePrompt(String... contents) {
        if (mManager != null) {
            mManager.setScenePrompt(contents);
        }
    }

    public DialogFragment showProgressDialog() {
        // Only one loading dialog exists at a time, because any earlier one is dismissed before a
        // new one is made.
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }
        dialogFragment = LoadingDialogFragment.newInstance();
        try {
            // show can fail if the window is gone or state is already saved. Those exceptions are
            // swallowed, and the unshown fragment is still stored and returned.
            dialogFragment.show(getFragmentManager(), "");
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (IllegalStateException ee) {
            ee.printStackTrace();
        }
        return dialogFragment;
    }

    public void showProgressDialog(String msg) {
        // msg is not shown, and the same loading dialog appears.
        showProgressDialog();
    }

    /**
     * Android 帮助提示短
     * 
     * @param resId
     */
    public Toast showToast(int resId) {
        Toast toast = Toast.makeText(BaseActivity.this, resId,
                Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * Android 帮助提示短
     * 
     * @param msg
     */
    public Toast showToast(String msg) {
        // Null, blank text, or the literal word null in any letter case returns null. For example
        // "  " or "NULL" shows nothing, while " null " is shown because only the blank test trims.
        if ((msg == null) || ("".equals(msg.trim()))
                || ("null".equalsIgnoreCase(msg))) {
            return null;
        }
        Toast toast = Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * Android 帮助提示--长
     * 
     * @param resId
     */
    public Toast showToastLong(int resId) {
        Toast toast = Toast.makeText(BaseActivity.this, resId,
                Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }

    /**
     * Android 帮助提示--长
     * 
     * @param msg
     */
    public Toast showToastLong(String msg) {
        if ((msg == null) || ("".equals(msg.trim()))
                || ("null".equalsIgnoreCase(msg))) {
            return null;
        }
        Toast toast = Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }

    public boolean toNextPage() {
        return false;
    }

    public boolean toPerviousPage() {
        return false;
    }

    public void unRegisterControlModeChangListener(ControlModeListener listener) {
        mControlModeChangListeners.remove(listener);
    }

    public void unRegisterSceneCodeListener(SceneCodeListener listener) {
        mSceneCodeListeners.remove(listener);
    }
}
