/*
 * Thin facade that creates a FullVoiceSDK for the given context and passes each call straight to
 * it through the BaseSdk type. Because BaseSdk creates its Handler when constructed, scene-code
 * callbacks are posted to the looper of the thread that constructed this manager.
 */
package letv.voice;

import android.content.Context;
import android.view.View;

import cn.gardario.letvassistant.service.talk.FullVoiceSDK;

public class VoiceManager {
    private BaseSdk mSdk;

    /**
     * Construct on a thread with a Looper, normally the main thread, because the SDK's Handler is
     * created here.
     */
    public VoiceManager(Context context) {
        mSdk = new FullVoiceSDK(context);
    }

    /**
     * 进入场景
     */
    public void enterScene() {
        mSdk.enterScene();
    }

    /**
     * 退出场景
     */
    public void exitScene() {
        mSdk.exitScene();
    }

    /**
     * 更新场景
     */
    public void updateScene() {
        mSdk.updateScene();
    }

    /**
     * 添加场景内容
     */
    public void addView(View view, String... keyWords) {
        mSdk.addView(view, keyWords);
    }

    /**
     * 更新场景内容
     */
    public void updateView(View view, String... keyWords) {
        mSdk.updateView(view, keyWords);
    }

    /**
     * 移除场景内容
     */
    public void removeView(View view, String... keyWords) {
        mSdk.removeView(view, keyWords);
    }

    /**
     * 监听进入场景是否成功的监听器
     */
    public void setOnEnterSceneListener(OnEnterSceneListener l) {
        mSdk.setOnEnterSceneListener(l);
    }

    /**
     * 监听我们的语音控制回调的监听器
     */
    public void setOnSceneCodeListener(OnSceneCodeListener l) {
        // Scene codes reach this listener through the SDK's Handler, not on the thread that
        // recognized the command.
        mSdk.setOnSceneCodeListener(l);
    }

    /**
     * 添加自定义的语音识别
     */
    public void addCustomCommands(String... fixedCommands) {
        mSdk.addCustomCommands(fixedCommands);
    }

    /**
     * 移除自定义的语音识别
     */
    public void removeCustomCommands(String... fixedCommands) {
        mSdk.removeCustomCommands(fixedCommands);
    }

    /**
     * 清除所有语音控制数据
     */
    public void clearData() {
        mSdk.clearData();
    }

    /**
     * 添加场景对应的提示语
     */
    public void setScenePrompt(String... word) {
        mSdk.setScenePrompt(word);
    }

    /**
     * 添加场景的类别
     */
    public void addSceneType(SceneType s) {
        mSdk.addSceneType(s);
    }

    /**
     * 监听自定义语音识别时的监听器
     */
    public void setCustomCommandsListener(CustomCommandsListener l) {
        // Unlike scene codes, custom commands reach this listener synchronously on whichever
        // thread calls onCustomCommands.
        mSdk.setCustomCommandsListener(l);
    }

    /**
     * 进入编辑场景的状态
     */
    public void inEditState() {
        // Both edit-state methods share one SDK call and differ only in the flag, true here and
        // false in outEditState.
        mSdk.setEditState(true);
    }

    /**
     * 退出编辑场景
     */
    public void outEditState() {
        mSdk.setEditState(false);
    }
}
