/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package letv.voice;

/**
 * Gets each spoken custom command added with addCustomCommands.
 */
public interface CustomCommandsListener {
    void onCustomCommands(String command);
}
