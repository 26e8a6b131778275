/*
 * A single-method, no-argument callback, so a lambda can implement it.
 */
package letv.voice;

/**
 * Told when the assistant has taken a scene's words.
 */
public interface OnEnterSceneListener {
    void onEnterSceneSuccess();
}
