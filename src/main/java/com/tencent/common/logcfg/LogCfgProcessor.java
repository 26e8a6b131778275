/*
 * Stores the TvClientData passed to its constructor, or null with the no-argument one;
 * processTvClientData has an empty body.
 */
package com.tencent.common.logcfg;

/**
 * 处理日志相关配置的执行类
 */
public class LogCfgProcessor {

	private LogCfgResolver.TvClientData mTvClientData = null;
	
	public LogCfgProcessor() {
		
	}
	
	public LogCfgProcessor(LogCfgResolver.TvClientData clientData) {
		this.mTvClientData = clientData;
	}
	
	/**
	 * 处理CilentData的配置
	 */
	public void processTvClientData() {
		
	}
}
