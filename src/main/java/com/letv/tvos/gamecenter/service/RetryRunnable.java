package com.letv.tvos.gamecenter.service;

final class RetryRunnable implements Runnable {
	final FindNewListener listener;

	RetryRunnable(FindNewListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		System.out.println("5分钟失败再次请求发了");
		// Starts the same request instance again rather than building a new one.
		this.listener.request.start();
	}
}
