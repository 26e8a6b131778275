/*
 * Pop-up entry whose constructor decides its type: the two-string constructor makes a medal and
 * the string-int-string one a level-up. Fields the chosen constructor does not set keep their
 * defaults. A medal therefore has resId 0 and a null countMessage, and a level-up has a null
 * iconUrl.
 */
package com.letv.tvos.gamecenter.application.model;

/**
 * One pop-up: type 0 is a level-up (level, badge drawable, grow), type 1 a medal (name, icon URL).
 */
public class PopMessageModel {
    public static final int TYPE_LEVEL = 0;
    public static final int TYPE_MEDAL = 1;

    private final int type;
    private final String message;
    private String countMessage;
    private String iconUrl;
    private int resId;

    public PopMessageModel(String name, String iconUrl) {
        this.type = TYPE_MEDAL;
        this.message = name;
        this.iconUrl = iconUrl;
    }

    public PopMessageModel(String level, int resId, String grow) {
        this.type = TYPE_LEVEL;
        this.message = level;
        this.resId = resId;
        this.countMessage = grow;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getCountMessage() {
        return countMessage;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getResId() {
        return resId;
    }
}
