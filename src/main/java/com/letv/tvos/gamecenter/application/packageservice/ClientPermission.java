/*
 * One allow-list rule for a package: the accepted signature strings and process names, plus two
 * flags that decide whether each list is consulted. Both lists start empty and only grow through
 * the add methods, so a flag set true with an empty list refuses every caller.
 */
package com.letv.tvos.gamecenter.application.packageservice;

import java.util.ArrayList;

class ClientPermission {
	public String packageName;
	public ArrayList<String> signatures = new ArrayList<String>();
	public ArrayList<String> processNames = new ArrayList<String>();
	public boolean checkSignatures = true;
	public boolean checkProcessName = true;
	final ApkInstall43RdService service;
	public ClientPermission(ApkInstall43RdService service, String packageName, boolean checkSignatures, boolean checkProcessName) {
		this.service = service;
		this.packageName = packageName;
		this.checkSignatures = checkSignatures;
		this.checkProcessName = checkProcessName;
	}
	public void addProcessName(String name) {
		processNames.add(name);
	}
	public void addSignatures(String name) {
		signatures.add(name);
	}
}
