/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package letv.voice;

/**
 * Gets each voice command as one of BaseSdk's numeric codes, with its parameters.
 */
public interface OnSceneCodeListener {
    void onSceneCode(int voiceCode, String param1, String param2);
}
