/*
 * Holds the package list and process name found for a calling pid by getClient, which
 * checkPermission then tests package by package.
 */
package com.letv.tvos.gamecenter.application.packageservice;

class Client {
	public String packageName[];
	public String processName;
	final ApkInstall43RdService service;
	public Client(ApkInstall43RdService service, String packageName[], String processName) {
		this.service = service;
		this.packageName = packageName;
		this.processName = processName;
	}
}
