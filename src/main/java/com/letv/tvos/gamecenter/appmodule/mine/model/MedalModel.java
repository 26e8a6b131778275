/*
 * Data holder for one medal with an enabled flag; toString prints it under the label Medal.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

public class MedalModel {
    public String desc;
    public String content;
    public String icon;
    public boolean enabled;
    public String name;

    @Override
    public String toString() {
        return "Medal [desc=" + desc + ", content=" + content + ", icon="
                + icon + ", enabled=" + enabled + ", name=" + name + "]";
    }
}
