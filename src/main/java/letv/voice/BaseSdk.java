/*
 * Abstract base for voice scene SDKs. Subclasses implement scene, view and command registration,
 * while this class holds the three listeners and turns recognized actions into numeric scene
 * codes. String commands go through overloads that map known action names to fixed codes and send
 * all others as 34. The int overload posts the listener call through a Handler, while enter-scene
 * success and custom commands reach their listeners directly on the calling thread.
 */
package letv.voice;

import android.os.Handler;
import android.view.View;

abstract public class BaseSdk {
    private CustomCommandsListener mCustomCommandsListener;
    private OnEnterSceneListener mListener;
    private OnSceneCodeListener mOnSceneCodeListener;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the SDK, so
     * scene-code callbacks run on that thread; construction on a thread without a Looper throws.
     */
    private Handler mHandler = new Handler();

    abstract public void enterScene();

    abstract public void exitScene();

    abstract public void updateScene();

    abstract public void addView(View view, String... keyWords);

    abstract public void updateView(View view, String... keyWords);

    abstract public void removeView(View view, String... keyWords);

    abstract public void addSceneType(SceneType s);

    /**
     * Called by subclasses; it runs the listener synchronously and does nothing when none is set.
     */
    protected void onEnterSceneSucess() {
        if (mListener != null) {
            mListener.onEnterSceneSuccess();
        }
    }

    public void setOnEnterSceneListener(OnEnterSceneListener l) {
        mListener = l;
    }

    public void setOnSceneCodeListener(OnSceneCodeListener l) {
        this.mOnSceneCodeListener = l;
    }

    public abstract void addCustomCommands(String... cmds);

    public abstract void removeCustomCommands(String... cmds);

    public abstract void clearData();

    public abstract void setScenePrompt(String... prompt);

    public abstract void removeSceneType(SceneType s);

    public abstract void setEditState(boolean state);

    protected void responstVoiceCode(final int voiceCode) {
        responstVoiceCode(voiceCode, "", "");
    }

    /**
     * Does nothing when no scene-code listener is set; otherwise the call is queued, not run
     * inline, and the final parameters let the Runnable capture them.
     */
    protected void responstVoiceCode(final int voiceCode, final String param1, final String param2) {
        if (this.mOnSceneCodeListener != null) {
            this.mHandler.post(new Runnable() {
                public void run() {
                    BaseSdk.this.mOnSceneCodeListener.onSceneCode(voiceCode, param1, param2);
                }
            });
        }
    }

    /**
     * Integers become decimal strings, so 5 and 30 are sent as "5" and "30".
     */
    protected void responstVoiceCode(String command, int param1, int param2) {
        responstVoiceCode(command, param1 + "", param2 + "");
    }

    protected void responstVoiceCode(String command, String param1) {
        responstVoiceCode(command, param1, "");
    }

    /**
     * Channel, previous and next actions drop their parameters and send empty strings, while the
     * other actions pass both through; e.g. "ACT_FASTB" with "10" and "" yields code 23 with "10"
     * and "". A null command falls through to 34.
     */
    protected void responstVoiceCode(String command, String param1, String param2) {
        if ("ACT_VOICE_CALL_BACK_CHANNEL_INCREASE".equals(command)) {
            responstVoiceCode(12, "", "");
        } else if ("ACT_VOICE_CALL_BACK_CHANNEL_DECREASE".equals(command)) {
            responstVoiceCode(13, "", "");
        } else if ("ACT_VOICE_CALL_BACK_PREV".equals(command)) {
            responstVoiceCode(25, "", "");
        } else if ("ACT_VOICE_CALL_BACK_NEXT".equals(command)) {
            responstVoiceCode(26, "", "");
        } else if ("ACT_FASTF".equals(command) || "ACT_VOICE_CALL_BACK_MOVIE_FAST".equals(command)) {
            responstVoiceCode(22, param1, param2);
        } else if ("ACT_FASTB".equals(command) || "ACT_VOICE_CALL_BACK_MOVIE_REFUND".equals(command)) {
            responstVoiceCode(23, param1, param2);
        } else if ("ACT_FASTF_TO".equals(command) || "ACT_FASTB_TO".equals(command) || "ACT_VOICE_CALL_BACK_MOVIE_REFUND_TO".equals(command) || "ACT_VOICE_CALL_BACK_MOVIE_FAST_TO".equals(command)) {
            responstVoiceCode(24, param1, param2);
        } else if ("ACT_VOICE_SELECT_CLICK".equals(command)) {
            responstVoiceCode(30, param1, param2);
        } else if ("ACT_VOICE_CLICK".equals(command)) {
            responstVoiceCode(32, param1, param2);
        } else if ("ACT_VOICE_CALL_BACK_MOVIE_PAUSE".equals(command)) {
            responstVoiceCode(18, param1, param2);
        } else if ("ACT_VOICE_CALL_BACK_MOVIE_START".equals(command)) {
            responstVoiceCode(17, param1, param2);
        } else if ("ACT_VOICE_CALL_BACK_BACK".equals(command)) {
            responstVoiceCode(1, param1, param2);
        } else if ("ACT_VOICE_CALL_BACK_MENU".equals(command)) {
            responstVoiceCode(3, param1, param2);
        } else if ("ACT_VOICE_SELECT_CHANNEL".equals(command)) {
            responstVoiceCode(33, param1, param2);
        } else if ("ACT_VOICE_SELECT_EPISODE".equals(command)) {
            responstVoiceCode(35, param1, param2);
        } else if ("ACT_VOICE_CALL_BACK_MOVIE_BEGINE".equals(command)) {
            responstVoiceCode(36, param1, param2);
        } else if ("ACT_VOICE_CALL_BACK_MOVIE_END".equals(command)) {
            responstVoiceCode(37, param1, param2);
        } else if ("ACT_VOICE_CALL_BACK_PAGE_UP".equals(command)) {
            responstVoiceCode(28, param1, param2);
        } else if ("ACT_VOICE_CALL_BACK_PAGE_DOWN".equals(command)) {
            responstVoiceCode(29, param1, param2);
        } else {
            // Any unrecognized action name, including new ones, arrives as code 34 with its
            // parameters intact.
            responstVoiceCode(34, param1, param2);
        }
    }

    public void setCustomCommandsListener(CustomCommandsListener l) {
        mCustomCommandsListener = l;
    }

    /**
     * Public so that subclasses or callers can deliver a recognized custom command; it runs
     * synchronously and is a no-op without a listener.
     */
    public void onCustomCommands(String command) {
        if (mCustomCommandsListener != null) {
            mCustomCommandsListener.onCustomCommands(command);
        }
    }
}
