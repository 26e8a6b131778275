/*
 * Orders message items by how long before the server time each was sent, so an ascending sort puts
 * the smallest gap first.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;

import java.util.Comparator;

final class MessageTimeComparator implements Comparator {
    final MessageActivity activity;

    private MessageTimeComparator(MessageActivity activity) {
        this.activity = activity;
    }

    // The extra parameter only distinguishes this constructor from the private one.
    MessageTimeComparator(MessageActivity activity, byte marker) {
        this(activity);
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        MessageModelItem left = (MessageModelItem) lhs;
        MessageModelItem right = (MessageModelItem) rhs;
        // Each key is serverTime minus sendTime: 1000-900=100 sorts before 1000-500=500. A null
        // time on either item throws NullPointerException when unboxed.
        return (Long.valueOf(Long.valueOf(left.serverTime.longValue()).longValue() - Long.valueOf(left.sendTime.longValue()).longValue()).compareTo(Long.valueOf(Long.valueOf(right.serverTime.longValue()).longValue() - Long.valueOf(right.sendTime.longValue()).longValue())));
    }
}
