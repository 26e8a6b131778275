/*
 * Handles the reload button of the main activity's dialog. It broadcasts the names of pages
 * waiting to reload, empties that list and closes the dialog.
 */
package com.letv.tvos.gamecenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

final class ReloadDataClickListener implements com.letv.tvos.gamecenter.widget.ReloadDialogListener {
	final MainActivity activity;
	
	ReloadDataClickListener(final MainActivity activity) {
		super();
		
		this.activity = activity;
	}
	
	/**
	 * Nothing happens when exitDialog is null. The extra gets its own ArrayList copy, so the
	 * clear() that follows leaves the broadcast's list intact, even though LocalBroadcastManager
	 * delivers it later on the main thread.
	 */
	@Override
	public final void onClick(final DialogInterface dialog) {
		// 检查对话框是否有效
		//
		if (this.activity.exitDialog == null)
			return ;
			
		// 创建“把需要重新加载的子页面作为事件参数”的附加数据的消息数据
		//
		final Intent messageData = new Intent("com.letv.tvos.gamecenter.reload.all.data");
		
		// 设置消息事件参数
		//
		messageData.putStringArrayListExtra(
			"load_fail_fragment_list", 
			new java.util.ArrayList<String>(this.activity.pendingMessages) 
		);
		
		// 发送消息
		//
		LocalBroadcastManager.getInstance(this.activity).sendBroadcast(messageData);
		
		// 清空待发数据
		//
		this.activity.pendingMessages.clear();
		
		// 关闭对话框
		//
		this.activity.exitDialog.dismiss();
	}
}
