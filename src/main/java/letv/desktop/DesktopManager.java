/*
 * Gives apps a client for the desktop switching service registered as desktop_manager: one shared
 * instance looks up the binder and forwards every call to it. Each method catches RemoteException
 * and returns a fixed fallback value instead, so callers never see a remote failure; when the
 * service is missing, a proxy makes every call fail that way. The constants define desktop indices
 * 0 to 5, the Bundle extra keys the service puts on launcher intents, the port-change broadcast
 * action, and the launcher package those intents target.
 */
package letv.desktop;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DesktopManager {

    private static final String TAG = "DesktopManager";

    private static final boolean DEBUG = false;

    /**
     * The service uses this as the default when a Bundle has no index extra; it lies below the
     * valid range, so such a request is rejected.
     */
    public static final int DESKTOP_INVALID = -1;
    public static final int DESKTOP_SIGNAL = 0;
    public static final int DESKTOP_BOX = 1;
    public static final int DESKTOP_SEARCH = 2;
    public static final int DESKTOP_TV = 3;
    public static final int DESKTOP_ONDEMAND = 4;
    public static final int DESKTOP_APP = 5;
    /**
     * Bounds of the valid index range that the service checks before any switch; they also mark
     * where switchToNextDesktop turns around.
     */
    protected static final int DESKTOP_INDEX_MIN = DESKTOP_SIGNAL;
    protected static final int DESKTOP_INDEX_MAX = DESKTOP_APP;

    /**
     * Keys for the extras the service puts into the Bundle it attaches to the home activity
     * intent.
     */
    public static final String EXTRA_DESKTOP_INDEX = "toDesktopIndex";
    public static final String EXTRA_PAGE = "extraPage";
    public static final String EXTRA_WITH_ANIM = "extraWithAnim";
    public static final String EXTRA_DIRECTION = "extraDirection";
    public static final String EXTRA_PORT = "extraPort";

    /** 切换信号源端口的广播Action */
    public static final String ACTION_SWITCH_PORT = "com.letv.desktop.action.switch_port";

    public static final String PORT_LETV = "Super TV";
    public static final String PORT_TV = "Analog TV";
    public static final String PORT_CVBS = "Composite";
    public static final String PORT_HDMI = "HDMI";
    public static final String PORT_HDMI1 = "HDMI 1";
    public static final String PORT_HDMI2 = "HDMI 2";
    public static final String PORT_HDMI3 = "HDMI 3";
    public static final String PORT_YPBPR = "YPBPR";
    public static final String PORT_VGA = "VGA";

    /**
     * Package that every desktop switch intent is restricted to.
     */
    public static final String LAUNCHER_PACKAGENAME = "com.stv.launcher";

    /**
     * Binder service name, used both for the lookup and in the fallback proxy's error message.
     */
    public static final String SERVICE_NAME = "desktop_manager";

    private static DesktopManager sDesktopManager = null;

    private IDesktopManager mDm;

    /**
     * Creates the shared instance on the first call only, so the service lookup and any fallback
     * proxy are fixed from then on.
     */
    public static DesktopManager get() {
        if (sDesktopManager == null) {
            sDesktopManager = new DesktopManager();
        }
        return sDesktopManager;
    }

    private DesktopManager() {
        // asInterface returns null for a null binder, which is what triggers the fallback below.
        IBinder b = ServiceManager.getService(SERVICE_NAME);
        mDm = IDesktopManager.Stub.asInterface(b);
        if (mDm == null) {
            // No desktop service on this device: every call fails as a remote call would, so
            // each method gives its fallback answer.
            mDm = (IDesktopManager) Proxy.newProxyInstance(IDesktopManager.class.getClassLoader(),
                    new Class<?>[] { IDesktopManager.class }, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args)
                                throws RemoteException {
                            throw new RemoteException(SERVICE_NAME + " is absent");
                        }
                    });
        }
    }
    
    /**
     * Setters swallow failures without logging, so a failed call simply leaves the service state
     * as it was.
     */
    public void setIsShowBox(boolean isShowBox) {
        try {
            mDm.setIsShowBox(isShowBox);
        } catch (RemoteException e) {}
    }
    
    public boolean getIsShowBox() {
        boolean ret;
        try {
            ret=mDm.getIsShowBox();
        } catch (RemoteException e) {
        	// Falls back to false, the same as the service's own initial value.
        	ret=false;
        }
        return ret;
    }
    /**
     * Only this call changes the service's current index; the switch calls compute from that index
     * but leave it as it was.
     */
    public void setCurrentDesktopIndex(int desktopIndex) {
        try {
            mDm.setCurrentDesktopIndex(desktopIndex);
        } catch (RemoteException re) {
        }
    }

    public int getCurrentDesktopIndex() {
        int ret;
        try {
            ret = mDm.getCurrentDesktopIndex();
        } catch (RemoteException re) {
            // The fallback DESKTOP_TV (3) is also the service's default when no index has been
            // stored.
            ret = DESKTOP_TV;
        }

        return ret;
    }

    public void setCurrentDesktopVisibility(boolean isVisible) {
        try {
            mDm.setCurrentDesktopVisibility(isVisible);
        } catch (RemoteException re) {
        }
    }

    public boolean isCurrentDesktopShowed() {
        boolean ret;
        try {
            ret = mDm.isCurrentDesktopShowed();
        } catch (RemoteException re) {
            // isCurrentDesktopShowed and isAppDesktopFolderShown fall back to false, as if nothing
            // were shown.
            ret = false;
        }
        return ret;
    }

    /**
     * 判断应用管理的文件夹是否显示
     */
    public boolean isAppDesktopFolderShown() {
        boolean ret;
        try {
            ret = mDm.isAppDesktopFolderShown();
        } catch (RemoteException re) {
            ret = false;
        }
        return ret;
    }

    public void setAppDesktopFolderShow(boolean show) {
        try {
            mDm.setAppDesktopFolderShow(show);
        } catch (RemoteException re) {
        }
    }

    public boolean switchToSignalDesktop(String portName) {
        // Starts as true, so a failed call still reports success, unlike most other switch methods
        // here.
        boolean ret = true;
        try {
            ret = mDm.switchToSignalDesktop(portName);
        } catch (RemoteException e) {
            Log.e(TAG, "switchToSignalDesktop(portName=" + portName + ")", e);
        }
        return ret;
    }

    public void setCurrentPortName(String portName) {
        try {
            mDm.setCurrentPortName(portName);
        } catch (RemoteException e) {
            Log.e(TAG, "setCurrentPortName(" + portName + ")", e);
        }
    }

    public String getCurrentPortName() {
        // Null on failure, the same as the service returns before any port has been set.
        String ret = null;
        try {
            ret = mDm.getCurrentPortName();
        } catch (RemoteException e) {
            Log.e(TAG, "getCurrentPortName()", e);
        }
        return ret;
    }

    public boolean switchToAppDesktop() {
        // These switch methods report false when the call fails, the same as a switch the service
        // refused.
        boolean ret = false;
        try {
            ret = mDm.switchToAppDesktop();
        } catch (RemoteException e) {
            Log.e(TAG, "switchToAppDesktop()", e);
        }
        return ret;
    }

    public boolean switchToAppDesktopWithAnim() {
        boolean ret = false;
        try {
            ret = mDm.switchToAppDesktopWithAnim();
        } catch (RemoteException e) {
            Log.e(TAG, "switchToAppDesktopWithAnim()", e);
        }
        return ret;
    }

    public boolean switchToTVDesktop() {
        boolean ret = false;
        try {
            ret = mDm.switchToTVDesktop();
        } catch (RemoteException e) {
            Log.e(TAG, "switchToTVDesktop()", e);
        }
        return ret;
    }

    public boolean switchToTVDesktopWithAnim() {
        boolean ret = false;
        try {
            ret = mDm.switchToTVDesktopWithAnim();
        } catch (RemoteException e) {
            Log.e(TAG, "switchToTVDesktopWithAnim()", e);
        }
        return ret;
    }

    public boolean switchToLeftDesktop() {
        boolean ret = false;
        try {
            ret = mDm.switchToLeftDesktop();
        } catch (RemoteException e) {
            Log.e(TAG, "switchToLeftDesktop()", e);
        }
        return ret;
    }

    public boolean switchToRightDesktop() {
        boolean ret = false;
        try {
            ret = mDm.switchToRightDesktop();
        } catch (RemoteException e) {
            Log.e(TAG, "switchToRightDesktop()", e);
        }
        return ret;
    }

    public boolean switchToNextDesktop() {
        boolean ret = false;
        try {
            ret = mDm.switchToNextDesktop();
        } catch (RemoteException e) {
            Log.e(TAG, "switchToNextDesktop()", e);
        }
        return ret;
    }

    public boolean isSwitching() {
        // False on failure, so callers treat an unreachable service as not animating.
        boolean ret = false;
        try {
            ret = mDm.isSwitching();
        } catch (RemoteException e) {
            Log.e(TAG, "isSwitching()", e);
        }
        return ret;
    }

    /**
     *  remind desktop is very thin ,only has 3 desktop
     *  one desktop index is 0
     *  other desktop index is 3,5
     * @param isThin
     */
	public void setDesktopThin(boolean isThin) {
		try {
			// This only changes the step size the service uses for left, right and next moves;
			// true makes the step 2.
			mDm.setDesktopThin(isThin);
		} catch (RemoteException e) {
			Log.e(TAG, "setDesktopThin()", e);
		}

	}

    public void setCurrentPlayChannel(String channel) {
        try {
            mDm.setCurrentPlayChannel(channel);
        } catch (RemoteException re) {
        }
    }

    public String getCurrentPlayChannel() {
        // Keeps its initial value when the call fails, which matches the service's initial
        // channel.
        String ret = "";
        try {
            ret = mDm.getCurrentPlayChannel();
        } catch (RemoteException re) {
        }
        return ret;
    }

    public boolean switchToVodDesktop(int page) {
        boolean ret;
        try {
            ret = mDm.switchToVodDesktop(page);
        } catch (RemoteException e) {
            // A failure is reported as true here and in switchToSearchDesktop, the opposite of the
            // other switch methods.
            ret = true;
            Log.e(TAG, "switchToVodDesktop(page=" + page + ")", e);
        }
        return ret;
    }

    public boolean switchToSearchDesktop() {
        boolean ret;
        try {
            ret = mDm.switchToSearchDesktop();
        } catch (RemoteException e) {
            ret = true;
            Log.e(TAG, "switchToSearchDesktop", e);
        }
        return ret;
    }
}
