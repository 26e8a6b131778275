package com.android.volley;

/**
 * 超时错误,尝试也无果
 *
 */
@SuppressWarnings("serial")
public class TimeoutError extends VolleyError {
}
