/*
 * Because each constant's name is what gets sent, renaming a constant changes what the assistant
 * receives.
 */
package letv.voice;

/**
 * The kinds of view a scene holds; the name of each is sent to the assistant in "sceneType".
 */
public enum SceneType {
    TYPE_GRID, TYPE_LIST
}
