package com.ixvatra.install;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstallService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
