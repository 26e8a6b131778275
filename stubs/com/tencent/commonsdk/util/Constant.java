/*
 * Stand-in for Tencent's commonsdk constants (outside code that cannot be had): the account types
 * that reports carry.
 */
package com.tencent.commonsdk.util;

public final class Constant {
    private Constant() {
    }

    public enum AccountType {
        ACCOUNT_NONE(0), ACCOUNT_QQ(1), ACCOUNT_WX(2);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
