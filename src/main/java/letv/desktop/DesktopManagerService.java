/*
 * Implements the desktop service that the client forwards to. The current desktop index is kept in
 * Settings.System so it can be read back after a restart; visibility, port, channel and the box
 * flag live only in memory. Each switch request becomes a Bundle for switchToDesktop, which
 * validates the index and starts the launcher's home activity with those extras. Left, right and
 * next moves step by mSwitchSteps from the last index given to setCurrentDesktopIndex and record
 * their direction in mSwitchForward; isSwitching reports whether an animated switch began less
 * than ANIMATION_TIME milliseconds ago.
 */
package letv.desktop;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import letv.util.Product;

public class DesktopManagerService extends IDesktopManager.Stub {

    private static final String TAG = "DesktopManagerService";

    private static final boolean DEBUG = true;

    /**
     * Length of the isSwitching window; e.g. for a switch stamped at 10000 ms elapsed, isSwitching
     * stays true up to 10299.
     */
    private static final int ANIMATION_TIME = 300;

    /**
     * Only the constructor and setCurrentDesktopIndex write this; the switch methods read it but
     * never change it.
     */
    private int mCurrentDesktopIndex;
    private boolean mCurrentDesktopVisible;
    private Context mContext;
    private ContentResolver mContentResolver;
    private String mCurrentPortName;
    private String mChannel = "";
    private long mLastAnimateTime;
    /**
     * Direction of the last left or right move, which switchToNextDesktop uses to keep going the
     * same way; it starts forward.
     */
    private boolean mSwitchForward;
    /**
     * 1 normally, 2 after setDesktopThin(true).
     */
    private int mSwitchSteps = 1;
    private boolean isAppDesktopFolderShown;
    /**
     * When false, a right move from the signal desktop skips the box desktop.
     */
    private boolean isShowBox=false;

    public DesktopManagerService(Context context) {
        mContext = context;
        mContentResolver = context.getContentResolver();
        // Restores the persisted index, defaulting to DESKTOP_TV (3) when none was stored.
        mCurrentDesktopIndex = Settings.System.getInt(mContentResolver,
                "current_desktop_inde", DesktopManager.DESKTOP_TV);
        mSwitchForward = true;
    }

    @Override
    public void setCurrentDesktopIndex(int desktopIndex) {
        if (DEBUG) {
            Log.d(TAG, "setCurrentDesktopIndex(desktopIndex=" + desktopIndex + ")");
        }
        mCurrentDesktopIndex = desktopIndex;
        // The index is written through on every set, so the constructor can read it back later.
        Settings.System.putInt(mContentResolver, "current_desktop_inde", mCurrentDesktopIndex);
    }

    @Override
    public int getCurrentDesktopIndex() {
        if (DEBUG) {
            Log.d(TAG, "getCurrentDesktopIndex() = " + mCurrentDesktopIndex + ")");
        }
        return mCurrentDesktopIndex;
    }

    @Override
    public void setCurrentDesktopVisibility(boolean isVisible) {
        if (DEBUG) {
            Log.d(TAG, "setCurrentDesktopVisibility(isVisible=" + isVisible + ")");
        }
        // Visibility is kept only in memory and starts false.
        mCurrentDesktopVisible = isVisible;
    }

    @Override
    public boolean isCurrentDesktopShowed() {
        return mCurrentDesktopVisible;
    }

    /**
     * 判断当前应用管理是否显示
     */
    @Override
    public boolean isAppDesktopFolderShown() {
        return isAppDesktopFolderShown;
    }

    @Override
    public void setAppDesktopFolderShow(boolean show) {
        isAppDesktopFolderShown = show;
    }

    @Override
    public boolean switchToSignalDesktop(String portName) {
        if (DEBUG) {
            Log.d(TAG, "switchToSignalDesktop(portName=" + portName + "): currentDesktopIndex="
                    + getCurrentDesktopIndex() + ", isShown=" + isCurrentDesktopShowed());
        }
        // The port is recorded before either path, so getCurrentPortName reflects it even if the
        // launch below fails.
        setCurrentPortName(portName);

        // If the signal desktop is already current and visible, a broadcast alone tells it to
        // change port; otherwise the launcher is started on desktop 0 with the port as an extra.
        if (getCurrentDesktopIndex() == DesktopManager.DESKTOP_SIGNAL && isCurrentDesktopShowed()) {
            Intent intent = new Intent(DesktopManager.ACTION_SWITCH_PORT);
            intent.putExtra(DesktopManager.EXTRA_PORT, portName);
            mContext.sendBroadcast(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt(DesktopManager.EXTRA_DESKTOP_INDEX, DesktopManager.DESKTOP_SIGNAL);
            bundle.putString(DesktopManager.EXTRA_PORT, portName);
            switchToDesktop(bundle);
        }

        // Always true, whatever the broadcast or the launch did.
        return true;
    }

    @Override
    public void setCurrentPortName(String portName) {
        if (DEBUG) {
            Log.d(TAG, "setCurrentPortName(" + portName + ")");
        }
        mCurrentPortName = portName;
    }

    @Override
    public String getCurrentPortName() {
        if (DEBUG) {
            Log.d(TAG, "getCurrentPortName(), mCurrentPortName:" + mCurrentPortName);
        }
        return mCurrentPortName;
    }

    @Override
    public boolean switchToAppDesktop() {
        return switchToAppDesktop(false);
    }

    @Override
    public boolean switchToAppDesktopWithAnim() {
        return switchToAppDesktop(true);
    }

    /**
     * Shared body for the plain and animated public variants; only the EXTRA_WITH_ANIM flag
     * differs between them.
     */
    private boolean switchToAppDesktop(boolean withAnim) {
        if (DEBUG) {
            Log.d(TAG, "switchToAppDesktop(withAnim=" + withAnim + ")");
        }
        Bundle bundle = new Bundle();
        bundle.putInt(DesktopManager.EXTRA_DESKTOP_INDEX, DesktopManager.DESKTOP_APP);
        bundle.putBoolean(DesktopManager.EXTRA_WITH_ANIM, withAnim);
        return switchToDesktop(bundle);
    }

    @Override
    public boolean switchToTVDesktop() {
        return switchToTVDesktop(false);
    }

    @Override
    public boolean switchToTVDesktopWithAnim() {
        return switchToTVDesktop(true);
    }

    private boolean switchToTVDesktop(boolean withAnim) {
        if (DEBUG) {
            Log.d(TAG, "switchToTVDesktop(withAnim=" + withAnim + ")");
        }
        Bundle bundle = new Bundle();
        bundle.putInt(DesktopManager.EXTRA_DESKTOP_INDEX, DesktopManager.DESKTOP_TV);
        bundle.putBoolean(DesktopManager.EXTRA_WITH_ANIM, withAnim);
        return switchToDesktop(bundle);
    }

    private boolean switchToDesktop(final Bundle bundle) {
        if (DEBUG) {
            Log.d(TAG, "switchToDesktop(bundle=" + bundle + ")");
        }
        boolean ret = false;
        // A missing index becomes DESKTOP_INVALID (-1), which then fails the range check.
        int destDesktop = bundle.getInt(DesktopManager.EXTRA_DESKTOP_INDEX,
                DesktopManager.DESKTOP_INVALID);
        // Indices outside 0 to 5 are rejected with a warning and false before any intent is built.
        if ((destDesktop < DesktopManager.DESKTOP_INDEX_MIN)
                || (destDesktop > DesktopManager.DESKTOP_INDEX_MAX)) {
            Log.w(TAG, "Invalid desktop index: " + destDesktop);
            return ret;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK lets startActivity work from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Restricting the intent to the launcher package means only that home activity receives
        // the bundle, including its index and any page, port or direction extras.
        intent.setPackage(DesktopManager.LAUNCHER_PACKAGENAME);
        intent.putExtras(bundle);
        try {
            mContext.startActivity(intent);
            // The time is stamped only when startActivity returns without throwing and the request
            // is animated, so failed or instant switches do not restart the isSwitching window.
            if (bundle.getBoolean(DesktopManager.EXTRA_WITH_ANIM, false)) {
                mLastAnimateTime = SystemClock.elapsedRealtime();
            }
            ret = true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "Can't find specified desktop activity.", e);
        } catch (Exception e) {
            Log.w(TAG, "Error while switching to specified desktop.", e);
        }
        return ret;
    }

    @Override
    public boolean switchToLeftDesktop() {
        if (DEBUG) {
            Log.d(TAG, "switchToLeftDesktop(): mCurrentDesktopIndex=" + mCurrentDesktopIndex
                    + ", DESKTOP_INDEX_MIN=" + DesktopManager.DESKTOP_INDEX_MIN
                    + ", DESKTOP_INDEX_MAX=" + DesktopManager.DESKTOP_INDEX_MAX);
        }
        boolean ret = false;
        // The lowest reachable index is 0, or 1 when Product.isC2() or Product.isC1Series() is
        // true.
        int leistSignalDesktop = DesktopManager.DESKTOP_INDEX_MIN;
        if (Product.isC2() || Product.isC1Series()) {
            leistSignalDesktop +=1;
        }
        int nextDesktopIndex = mCurrentDesktopIndex - mSwitchSteps;
        // E.g. current 3 with step 2 gives 1, which is allowed; current 1 with step 1 gives 0,
        // which is refused on those products, so false is returned and mSwitchForward is left
        // unchanged.
        if (nextDesktopIndex >= (leistSignalDesktop ))  {
            mSwitchForward = false;
            Bundle bundle = new Bundle();
            bundle.putInt(DesktopManager.EXTRA_DESKTOP_INDEX, nextDesktopIndex);
            bundle.putBoolean(DesktopManager.EXTRA_WITH_ANIM, true);
            // Sent with the intent so the receiving activity knows the move is leftward.
            bundle.putBoolean(DesktopManager.EXTRA_DIRECTION, mSwitchForward);
            ret = switchToDesktop(bundle);
        }
        return ret;
    }

    @Override
    public boolean switchToRightDesktop() {
        if (DEBUG) {
            Log.d(TAG, "switchToRightDesktop(): mCurrentDesktopIndex=" + mCurrentDesktopIndex
                    + ", DESKTOP_INDEX_MIN=" + DesktopManager.DESKTOP_INDEX_MIN
                    + ", DESKTOP_INDEX_MAX=" + DesktopManager.DESKTOP_INDEX_MAX);
        }
        boolean ret = false;
        int nextDesktopIndex = mCurrentDesktopIndex + mSwitchSteps;
        // From the signal desktop with the box hidden, one extra step skips index 1; e.g. 0 with
        // step 1 goes to 2.
        if((mCurrentDesktopIndex == DesktopManager.DESKTOP_SIGNAL)
                && !isShowBox){
            nextDesktopIndex = nextDesktopIndex + 1;
        }
        // E.g. current 4 with step 2 gives 6, above the maximum 5, so nothing is launched and
        // false is returned.
        if (nextDesktopIndex <= DesktopManager.DESKTOP_INDEX_MAX) {
            mSwitchForward = true;
            Bundle bundle = new Bundle();
            bundle.putInt(DesktopManager.EXTRA_DESKTOP_INDEX, nextDesktopIndex);
            bundle.putBoolean(DesktopManager.EXTRA_WITH_ANIM, true);
            bundle.putBoolean(DesktopManager.EXTRA_DIRECTION, mSwitchForward);
            ret = switchToDesktop(bundle);
        }
        return ret;
    }

    @Override
    public boolean switchToNextDesktop() {
        if (DEBUG) {
            Log.d(TAG, "switchToNextDesktop(): mCurrentDesktopIndex=" + mCurrentDesktopIndex);
        }
        boolean ret = false;
        // At either end the direction is reversed before moving, so repeated calls sweep back and
        // forth between 0 and 5; in between they continue in the last direction.
        if (mCurrentDesktopIndex == DesktopManager.DESKTOP_INDEX_MIN) {
            mSwitchForward = true;
            ret = switchToRightDesktop();
        } else if (mCurrentDesktopIndex == DesktopManager.DESKTOP_INDEX_MAX) {
            mSwitchForward = false;
            ret = switchToLeftDesktop();
        } else {
            if(mSwitchForward == true) {
                ret = switchToRightDesktop();
            } else {
                ret = switchToLeftDesktop();
            }
        }
        return ret;
    }

    @Override
    public boolean isSwitching() {
        long currentTime = SystemClock.elapsedRealtime();
        if (DEBUG) {
            Log.d(TAG, "isSwitching(): currentTime=" + currentTime + ", lastAnimateTime="
                    + mLastAnimateTime + ", ANIMATION_TIME=" + ANIMATION_TIME);
        }
        // E.g. a switch stamped at 5000 gives true when asked at 5250 and false at 5300.
        return (currentTime - mLastAnimateTime) < ANIMATION_TIME;
    }

	@Override
	public void setDesktopThin(boolean isThin) {
		// The step applies to all left, right and next moves; e.g. with steps 2, left from 5
		// reaches 3 and right from 3 reaches 5.
		mSwitchSteps = isThin ? 2 : 1;
		Log.d(TAG, "setDesktopThin() " + isThin + "   steps : " + mSwitchSteps);

	}

    @Override
    public void setCurrentPlayChannel(String channel) {
        this.mChannel = channel;
    }

    @Override
    public String getCurrentPlayChannel() {
        return this.mChannel;
    }

    @Override
    public boolean switchToVodDesktop(int page) {
        // Always non-animated; the page is passed as EXTRA_PAGE for desktop 4.
        return switchToVodDesktop(page, false);
    }

    private boolean switchToVodDesktop(int page, boolean withAnim) {
        if (DEBUG) {
            Log.d(TAG, "switchToVodDesktop(withAnim=" + withAnim + "  page=" + page + ")");
        }
        Bundle bundle = new Bundle();
        bundle.putInt(DesktopManager.EXTRA_DESKTOP_INDEX, DesktopManager.DESKTOP_ONDEMAND);
        bundle.putInt(DesktopManager.EXTRA_PAGE, page);
        bundle.putBoolean(DesktopManager.EXTRA_WITH_ANIM, withAnim);
        return switchToDesktop(bundle);
    }

    @Override
    public boolean switchToSearchDesktop() {
        return switchToSearchDesktop(false);
    }

    private boolean switchToSearchDesktop(boolean withAnim) {
        if (DEBUG) {
            Log.d(TAG, "switchToSearchDesktop(withAnim=" + withAnim + ")");
        }
        Bundle bundle = new Bundle();
        bundle.putInt(DesktopManager.EXTRA_DESKTOP_INDEX, DesktopManager.DESKTOP_SEARCH);
        bundle.putBoolean(DesktopManager.EXTRA_WITH_ANIM, withAnim);
        return switchToDesktop(bundle);
    }

    @Override
    public void setIsShowBox(boolean isShowBox ) {
        if(DEBUG){
            Log.d(TAG, "setIsShowBox(isShowBox=" + isShowBox + ")");
        }
        // Apart from getIsShowBox, only switchToRightDesktop reads this, so it decides which index
        // a right move from desktop 0 reaches.
        this.isShowBox = isShowBox;
    }
    
    @Override
    public boolean getIsShowBox() {
        if(DEBUG){
            Log.d(TAG, "getIsShowBox(isShowBox=" + isShowBox + ")");
        }
        return isShowBox;
    }
}
