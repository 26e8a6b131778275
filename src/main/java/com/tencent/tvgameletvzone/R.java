package com.tencent.tvgameletvzone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
}
