/*
 * Four mutable collections that callers fill and read directly through the getters. The getters
 * return the live fields, so changes made through them change the group itself. The fields are
 * final, so a group never swaps its collections, only their contents.
 */
package cn.gardario.letvassistant.service.talk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A set of scene entries added or removed together: words to the views they click, list item
 * words to their 1-based positions, tab positions to their words, and edit-text entry names.
 */
public class FullVoiceViewGroup {
    private final Map<String, Object> mGroupElement = new HashMap<String, Object>();
    /**
     * Keys are words; the positions are kept as strings, not integers.
     */
    private final Map<String, String> mMapElement = new HashMap<String, String>();
    /**
     * Keyed the other way round from mMapElement: position first, word as value.
     */
    private final Map<String, String> mTabElement = new HashMap<String, String>();
    private final List<String> mEditTextList = new ArrayList<String>();

    public Map<String, Object> getGroupElement() {
        return mGroupElement;
    }

    public Map<String, String> getMapElement() {
        return mMapElement;
    }

    public Map<String, String> getTabElement() {
        return mTabElement;
    }

    public List<String> getEditTextList() {
        return mEditTextList;
    }
}
