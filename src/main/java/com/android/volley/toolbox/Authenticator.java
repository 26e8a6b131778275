package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;

/**
 * 认证机制,确保认证信息在任何请求传给服务器前征达到.
 */
public interface Authenticator {

	/**
	 * 同步的取回认证令牌,blocking,这是一个实践需要处理情况下是同步的.
	 * 例如,要求用户手工填写用户名和密码,或者使用现有的服务器进行身份验证.
	 * 注意,不只是让调用线程挂起,还要提供一个有意义的权限错误.
	 * 
	 * @return authentication token,或null没有从中检索到
	 * @throws AuthFailureError
	 *             用户应该提供验证细节,见例外情况。
	 */
	public String getAuthToken() throws AuthFailureError;

	/**
	 * 就像它的名字一样,无效的任何现有上下文的身份验证令牌。
	 * 典型的实现应该有一个机制,使身份验证的令牌再次检索。
	 * 
	 * @param oldToken
	 *            身份令牌来无效
	 */
	public void invalidateAuthToken(String oldToken);
}
