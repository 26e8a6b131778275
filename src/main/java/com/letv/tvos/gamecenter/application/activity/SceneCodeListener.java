/*
 * Registered with BaseActivity to receive voice scene commands before the activity handles them.
 */
package com.letv.tvos.gamecenter.application.activity;

public interface SceneCodeListener {
    /**
     * 自定义场景操作响应
     * 
     * @return 当消息被处理后，返回true,不在往下传递。
     */
    public boolean onSceneCode(int voiceCode, String param1, String param2);
}
