/*
 * Base page fragment that lives inside a BaseActivity and borrows its voice, dialog and
 * control-mode handling. onAttach registers the fragment with the activity as a control-mode and
 * scene-code listener, and onDetach removes it, so the voice helpers work only between those two
 * calls. It also merges the lifecycle and the user-visible hint into one pair of onFragmentResume
 * and onFragmentPause calls. As a result, pages in a pager hear about being shown only when they
 * are both resumed and visible.
 */
package com.letv.tvos.gamecenter.application.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;

public abstract class BaseFragment2 extends Fragment implements View.OnClickListener,
        ControlModeListener, SceneCodeListener {

    /**
     * Holds the activity's loading dialog as last returned to this fragment, so onDestroy can
     * dismiss it.
     */
    private DialogFragment dialog;
    /**
     * True between a delivered onFragmentResume and its matching onFragmentPause. It keeps either
     * call from firing twice in a row.
     */
    protected boolean isFragmentResume = false;
    protected boolean isVisableToUser;
    private boolean isOnCreateViewExecute = false;
    private BaseActivity mBaseActivity;
    private boolean pageable = false;

    /**
     * UI控件添加场景变换触点
     */
    public void addSceneView(View view, String... contents) {
        // mBaseActivity is set only between onAttach and onDetach, so calls outside that window
        // are refused.
        if (mBaseActivity == null) {
            throw new IllegalStateException(
                    "call this after onAttach,before onDetach");
        }
        mBaseActivity.addSceneView(view, contents);
    }

    public void addVoiceCommands(String... contents) {
        if (mBaseActivity == null) {
            throw new IllegalStateException(
                    "call this after onAttach,before onDetach");
        }
        mBaseActivity.addVoiceCommands(contents);
    }

    public void dismissProgressDialog() {
        if (getActivity() != null) {
            // The dialog belongs to the activity, so this also dismisses a dialog shown by the
            // activity or by another fragment.
            getBaseActivity().dismissProgressDialog();
            dialog = null;
        }
    }

    public void enterScene() {
        // Unlike the other voice helpers, this does nothing when the fragment is detached.
        if (mBaseActivity != null) {
            mBaseActivity.enterScene();
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void getNetWorkData(IRequest<?> request,
            OnNetworkCompleteListener<?> listener) {
        HttpRequestManager.getInstance().start(request, listener);
    }

    public void makePageable() {
        pageable = true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity, otherwise this cast throws.
        mBaseActivity = (BaseActivity) activity;
        // From here the activity forwards mode changes and voice commands to this fragment until
        // onDetach.
        mBaseActivity.registerControlModeChangListener(this);
        mBaseActivity.registerSceneCodeListener(this);
    }

    @Override
    public void onClick(View view) {
        onClickEvent(view);
    }

    public abstract void onClickEvent(View view);

    @Override
    public void onControlModeChanged(int control) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        isOnCreateViewExecute = true;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            // Any exception is swallowed so destruction continues.
            try {
                dialog.dismissAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isOnCreateViewExecute = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistered before the reference is cleared, so the activity stops forwarding events to
        // a detached fragment.
        mBaseActivity.unRegisterSceneCodeListener(this);
        mBaseActivity.unRegisterControlModeChangListener(this);
        mBaseActivity = null;
    }

    public void onFragmentPause() {
    }

    public void onFragmentResume() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible page that received onFragmentResume gets onFragmentPause here. Hidden
        // pages were already paused by the hint.
        if (isVisableToUser && isFragmentResume) {
            isFragmentResume = false;
            onFragmentPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A visible page resumed by the lifecycle gets onFragmentResume, while a hidden one waits
        // for setUserVisibleHint(true).
        if (isVisableToUser && !isFragmentResume) {
            isFragmentResume = true;
            onFragmentResume();
        }
    }

    @Override
    public boolean onSceneCode(int voiceCode, String param1, String param2) {
        // Returning true stops the activity from offering the command to later listeners or to its
        // own handling.
        if (onSceneEvent(voiceCode, param1, param2)) {
            return true;
        }

        // A matched paging word returns the hook's result directly and skips the voice-code
        // switch. A false result lets the next listener or the activity try.
        if (pageable) {
            if ("下一页".equals(param1) || "下一屏".equals(param1)) {
                return toNextPage();
            } else if ("上一页".equals(param1) || "上一屏".equals(param1)) {
                return toPerviousPage();
            }
        }

        switch (voiceCode) {
        // Only this code is handled at fragment level, and a non-numeric parameter is caught and
        // treated as unhandled. Other codes return false so the activity can handle them.
        case 30:
            try {
                return onSceneItemSelected(Integer.valueOf(param1),
                        Integer.valueOf(param2));
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        default:
            break;
        }
        return false;
    }

    /**
     * 场景切换监听
     * 
     * @return 返回true时事件不再向下传递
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

    public void removeSceneView(View view, String... contents) {
        if (mBaseActivity == null) {
            throw new IllegalStateException(
                    "call this after onAttach,before onDetach");
        }
        mBaseActivity.removeSceneView(view, contents);
    }

    public void removeVoiceCommands(String... contents) {
        if (mBaseActivity == null) {
            throw new IllegalStateException(
                    "call this after onAttach,before onDetach");
        }
        mBaseActivity.removeVoiceCommands(contents);
    }

    public void setScenePrompt(String... contents) {
        if (mBaseActivity == null) {
            throw new IllegalStateException(
                    "call this after onAttach,before onDetach");
        }
        mBaseActivity.setScenePrompt(contents);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisableToUser = isVisibleToUser;
        // Becoming visible calls onFragmentResume only on a resumed fragment not yet marked resumed;
        // before that, onResume makes the call.
        if (isVisibleToUser) {
            if (isResumed() && !isFragmentResume) {
                isFragmentResume = true;
                onFragmentResume();
            }
        } else {
            // Hiding a page that had received onFragmentResume sends onFragmentPause even while
            // the fragment is still resumed.
            if (isFragmentResume) {
                isFragmentResume = false;
                onFragmentPause();
            }
        }

        String str = getClass().getName() + "setUserVisibleHint:"
                + isVisibleToUser;
    }

    public DialogFragment showProgressDialog() {
        if (getBaseActivity() != null) {
            // When detached, this returns the last stored dialog, or null if none was stored.
            dialog = getBaseActivity().showProgressDialog();
        }
        return dialog;
    }

    public void showProgressDialog(String msg) {
        // msg is unused, and the dialog is not stored in the field.
        if (getBaseActivity() != null) {
            getBaseActivity().showProgressDialog();
        }
    }

    /**
     * Android 帮助提示短
     * 
     * @param resId
     */
    public Toast showToast(int resId) {
        Toast toast = null;
        // A detached fragment shows nothing and returns null.
        if (getActivity() != null) {
            toast = Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT);
            toast.show();
        }
        return toast;
    }

    /**
     * Android 帮助提示短
     * 
     * @param msg
     */
    public Toast showToast(String msg) {
        Toast toast = null;
        if (getActivity() == null) {
            return toast;
        }
        // Uses the same filter as the activity: null, blank text or the word null in any case
        // returns null without showing anything.
        if ((msg == null) || ("".equals(msg.trim()))
                || ("null".equalsIgnoreCase(msg))) {
            return toast;
        }
        toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    /**
     * Android 帮助提示--长
     * 
     * @param resId
     */
    public Toast showToastLong(int resId) {
        Toast toast = null;
        if (getActivity() != null) {
            toast = Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG);
            toast.show();
        }
        return toast;
    }

    /**
     * Android 帮助提示--长
     * 
     * @param msg
     */
    public Toast showToastLong(String msg) {
        Toast toast = null;
        if (getActivity() == null) {
            return toast;
        }
        if ((msg == null) || ("".equals(msg.trim()))
                || ("null".equalsIgnoreCase(msg))) {
            return toast;
        }
        toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }

    /**
     * Paging hook. The base returns false, so the command passes on.
     */
    public boolean toNextPage() {
        return false;
    }

    public boolean toPerviousPage() {
        return false;
    }
}
