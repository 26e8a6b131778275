package cn.gardario.letvassistant;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.gardario.letvassistant.service.talk.ICallback;
import cn.gardario.letvassistant.service.talk.ITalkService;

/**
 * Stand-in for the TV's voice assistant, the device service behind ITalkService (action
 * cn.gardario.letvassistant.service.talk.ITalkService in package cn.gardario.letvassistant). It
 * keeps the scene each client enters (its words, list words and scene types) and, told a phrase
 * with say(), understands it against the scene in front and answers through that client's
 * callback with the protocol JSON the SDK reads, then waits for the client to confirm or refuse.
 * A test or the start binds it in place of the device service.
 */
public class TalkService extends Service {
    public static final String ACTION = ITalkService.class.getName();
    public static final String PACKAGE = "cn.gardario.letvassistant";

    private static final Pattern ROW_COLUMN = Pattern.compile("第(\\d+)行第(\\d+)[列个]");
    private static final Pattern NTH = Pattern.compile("第(\\d+)个");
    private static final Pattern EPISODE = Pattern.compile("第(\\d+)集");
    private static final Pattern CHANNEL = Pattern.compile("(\\d+)台");
    private static final Pattern SEEK = Pattern.compile("快(进|退)(到?)([\\d:]+)秒?");

    private final Map<String, ICallback> mCallbacks = new ConcurrentHashMap<String, ICallback>();
    private final Map<String, JSONObject> mScenes = new ConcurrentHashMap<String, JSONObject>();
    private final BlockingQueue<Boolean> mAnswers = new LinkedBlockingQueue<Boolean>();
    private volatile String mCurrent;
    private volatile boolean mCallbackText;

    private final ITalkService.Stub mBinder = new ITalkService.Stub() {
        @Override
        public void registerSceneVoiceCallback(String udid, ICallback callback) {
            mCallbacks.put(udid, callback);
        }

        @Override
        public void inSceneVoice(String udid, String scene) throws RemoteException {
            try {
                mScenes.put(udid, new JSONObject(scene));
            } catch (JSONException e) {
                return;
            }
            mCurrent = udid;
            ICallback callback = mCallbacks.get(udid);
            if (callback != null) {
                callback.onInSceneVoiceSuccess();
            }
        }

        @Override
        public void setPrompt(String udid, String prompt) {
        }

        @Override
        public void onUnknownMessage(String udid, String protocol) {
            mAnswers.offer(Boolean.FALSE);
        }

        @Override
        public void onConfirmMessage(String udid, String protocol) {
            mAnswers.offer(Boolean.TRUE);
        }

        @Override
        public void exitSceneVoice(String udid) {
            mScenes.remove(udid);
            if (udid.equals(mCurrent)) {
                mCurrent = null;
            }
        }

        @Override
        public void setCallbackText(boolean callbackText) {
            mCallbackText = callbackText;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /** What the client in front sent when it entered its scene, or null when no scene is in front. */
    public JSONObject currentScene() {
        String udid = mCurrent;
        return udid == null ? null : mScenes.get(udid);
    }

    /**
     * Says a phrase to the scene in front. Returns true when the client confirmed it, false when it
     * refused it, and null when no scene is in front, the phrase means nothing there, or no answer
     * came within five seconds.
     */
    public Boolean say(String phrase) throws RemoteException, InterruptedException {
        String udid = mCurrent;
        JSONObject scene = udid == null ? null : mScenes.get(udid);
        JSONObject protocol = scene == null ? null : understand(phrase, scene);
        if (protocol == null) {
            return null;
        }
        mAnswers.clear();
        mCallbacks.get(udid).onSceneVoiceCallBack(protocol.toString());
        return mAnswers.poll(5, TimeUnit.SECONDS);
    }

    private JSONObject understand(String phrase, JSONObject scene) {
        String word = phrase.replaceAll("[^\u4e00-\u9fa5a-zA-Z0-9:]", "");
        try {
            JSONObject p = new JSONObject().put("text", word);
            Matcher m;
            if (has(scene.optJSONArray("sceneCommand"), word)) {
                return p.put("code", "ACT_VOICE_CLICK").put("tag", word);
            } else if (has(scene.optJSONArray("sceneMap"), word)) {
                return p.put("code", "ACT_VOICE_SELECT_CLICK_BY_WORD").put("tag", word);
            } else if (word.equals("下一页") || word.equals("下一屏")) {
                return p.put("code", "ACT_VOICE_CALL_BACK_PAGE_DOWN");
            } else if (word.equals("上一页") || word.equals("上一屏")) {
                return p.put("code", "ACT_VOICE_CALL_BACK_PAGE_UP");
            } else if ((m = ROW_COLUMN.matcher(word)).matches()) {
                return p.put("code", "ACT_VOICE_SELECT_CLICK").put("row", m.group(1)).put("column", m.group(2));
            } else if ((m = NTH.matcher(word)).matches()) {
                return p.put("code", "ACT_VOICE_SELECT_CLICK").put("row", "0").put("column", m.group(1));
            } else if ((m = EPISODE.matcher(word)).matches()) {
                return p.put("code", "ACT_VOICE_SELECT_CLICK").put("episode", m.group(1));
            } else if ((m = CHANNEL.matcher(word)).matches()) {
                return p.put("code", "ACT_VOICE_SELECT_CHANNEL").put("channel", m.group(1));
            } else if ((m = SEEK.matcher(word)).matches()) {
                JSONObject intent = new JSONObject().put("operator", m.group(1).equals("进") ? "ACT_FASTF" : "ACT_FASTB")
                        .put(m.group(2).isEmpty() ? "timeDelta" : "time", m.group(3));
                return p.put("service", "cn.gardario.setting").put("semantic", new JSONObject().put("intent", intent));
            } else if (mCallbackText) {
                return p.put("code", "ACT_VOICE_INPUTTEXT").put("tag", phrase);
            }
        } catch (JSONException e) {
            // not reached: every key is a plain string
        }
        return null;
    }

    private static boolean has(JSONArray words, String word) {
        for (int i = 0; words != null && i < words.length(); i++) {
            if (word.equals(words.optString(i))) {
                return true;
            }
        }
        return false;
    }
}
