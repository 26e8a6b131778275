/*
 * Checks that the bound install service only opens the package installer for a caller whose
 * package carries the same signature as the app's own. The test binds the service with
 * Robolectric, and the caller() helper makes this process look like a chosen package with a chosen
 * signature. The install() helper then sends a raw Parcel transaction in the layout of the AIDL
 * call. Each call's result code lands in the heard list through the callback binder. The test
 * checks the started activities and, at the end, the codes in call order.
 */
package com.letv.tvos.gamecenter.application.packageservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Install for another app through ApkInstall43RdService's binder, called by Parcel as another app calls it. */
@RunWith(RobolectricTestRunner.class)
public class ApkInstallServiceTest {
    /**
     * Result codes in the order the service reports them. The list is copy-on-write so that it can
     * be appended to from a binder thread and still be read by the test thread.
     */
    private final List<String> heard = new CopyOnWriteArrayList<String>();

    private final InstallApkCallBack.Stub callback = new InstallApkCallBack.Stub() {
        // Records only the code; the message is ignored, because the assertions compare codes
        // alone.
        @Override
        public void callBack(int code, String message) {
            heard.add(String.valueOf(code));
        }
    };

    /**
     * Writes the arguments in the order the service's stub reads them: interface token, file path,
     * MIME type, then the callback binder. It sends them as the first AIDL method code.
     */
    private void install(IBinder service, String file) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Must equal the service's interface descriptor, or the stub's interface check rejects the
        // transaction.
        data.writeInterfaceToken("com.letv.tvos.gamecenter.application.packageservice.InstallApk");
        data.writeString(file);
        data.writeString("application/vnd.android.package-archive");
        data.writeStrongBinder(callback);
        service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
        // Rethrows any exception the service wrote into the reply, so a failing call fails the
        // test.
        reply.readException();
    }

    /** The calling process (this one, as Binder sees it) hosts {@code pkg}, signed with {@code sig}. */
    private void caller(Application app, String pkg, String sig) {
        shadowOf(app.getPackageManager()).installPackage(new android.content.pm.PackageInfo() {{
            packageName = pkg;
        }});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[] {new Signature(sig)};
        // The process entry uses this process's own pid, so the service maps the calling pid to
        // pkg.
        ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo(pkg, Process.myPid(), new String[] {pkg});
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(proc));
    }

    @Test
    public void onlyTheSameSignedPackageGetsItsApkInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's own signature, which every caller is compared with.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("0a0b")};
        Intent bind = new Intent(app, ApkInstall43RdService.class);
        IBinder service = Robolectric.buildService(ApkInstall43RdService.class, bind).create().get().onBind(bind);
        File apk = File.createTempFile("game", ".apk");

        caller(app, app.getPackageName(), "0a0b");
        install(service, apk.getPath());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(apk.getPath(), opened.getData().getPath());
        // A path with no file behind it; it gives the second code, -1.
        install(service, apk.getPath() + ".gone");

        caller(app, "com.other.game", "0c0d");
        install(service, apk.getPath());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of("0", "-1", "-2"), heard);
    }
}
