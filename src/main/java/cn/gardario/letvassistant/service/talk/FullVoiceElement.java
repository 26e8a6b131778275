/*
 * Holds one scene entry as a plain pair of an untyped object and a status flag, both set and read
 * by callers with no checks.
 */
package cn.gardario.letvassistant.service.talk;

/**
 * One registered scene entry: what it stands for (a view, a command or a scene type) and whether
 * it is still in force.
 */
public class FullVoiceElement {
    private Object mObject;
    /**
     * False until setmStatus is called.
     */
    private boolean mStatus;

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }

    public boolean ismStatus() {
        return mStatus;
    }

    public void setmStatus(boolean status) {
        mStatus = status;
    }
}
