/*
 * Reads and writes a stereo 3D display profile as a big-endian binary file of tagged records, and
 * can also render the same settings as two space-separated property strings. A single
 * V3DProfileInfo instance holds every setting. init() fills it with defaults, setupDeviceInfo
 * overwrites the screen size and stereo modes from the current display, and load, save and
 * writeCore move it between memory and the file named by mFilename. The file is a 16-byte header
 * (four header bytes, item count, file size, four reserved bytes) followed by records of int tag,
 * short type, short count and then the values. The first depth scrollbar value scales the
 * disparity and focus settings through rate, and prepare() chains save, setupLevel and then either
 * writeProperty or writeCore.
 */
package com.evtaria.v3dcore;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class V3DProfile{
    /**
     * Path of the profile file; load, save and writeCore all open it here, so set it through
     * setFilename before any of them.
     */
    public String mFilename;
    /**
     * Every setting lives in this object; all read, write and string-building methods share it, so
     * changes made by one are seen by the next.
     */
    public V3DProfileInfo mProfileInfo;
    
    /**
     * Space-separated strings filled only by writeProperty and read back through getSavePropStr1
     * and getSavePropStr2; until then they are null.
     */
    protected String saveProp1;
    protected String saveProp2;
    /**
     * Used only to reach the window manager for display metrics in both setupDeviceInfo overloads.
     */
    protected Activity mActivity;
    
    protected static final String TAG = "V3DProfile";
	/**
	 * Scaling factor mIncDecRate * (mScrollbarVal[0] - 5), recomputed by setupLevel, writeCore and
	 * writeProperty before each use.
	 */
	public float rate;
	/**
	 * Scaled copies of mDisparityNFocus entries 0, 1, 2 and 3: value + value * rate. writeCore
	 * sets only ACDisp3D and ACFocus3D, and only when tType is 1.
	 */
	public float ACDisp3D;
	public float ACFocus3D;
	public float ACDisp2D;
	public float ACFocus2D;

    /**
     * Does not call init(), so mProfileInfo starts with the V3DProfileInfo field defaults, which
     * differ from the values init() sets (for example itemCount 20 versus 24).
     */
    public V3DProfile(Activity ac)
    {
        saveProp2 = null;
        mActivity = ac;
        mProfileInfo = new V3DProfileInfo();
    }

    /**
     * Only stored and returned here; no method in this class reads it.
     */
    public String CurPackageName;

    public String getCurPackageName() {
        return CurPackageName;
    }

    public void setCurPackageName(String curPackageName) {
        this.CurPackageName = curPackageName;
    }

    /**
     * Resets the filename and replaces the arrays with fresh ones holding the default profile. Any
     * reference a caller held to an old array no longer tracks mProfileInfo.
     */
    public void init()
    {
        Log.i(TAG, ": InitProfile()");

        mFilename = "";

        mProfileInfo.r3vHeader = new byte[4];
        mProfileInfo.reserved = new byte[4];
        // Matches the number of records load tries to read, though save and writeCore each emit
        // 23.
        mProfileInfo.itemCount = 24;
        mProfileInfo.fileSize = 0;

        mProfileInfo.mDisparityNFocus = new float[4];

        mProfileInfo.mDisparityNFocus[0] = 0.02f;
        mProfileInfo.mDisparityNFocus[1] = 0.02f;
        mProfileInfo.mDisparityNFocus[2] = 0.02f;
        mProfileInfo.mDisparityNFocus[3] = 0.0f;
        mProfileInfo.mAxis = new int[2];
        mProfileInfo.mAxis[0] = 0x3001;
        mProfileInfo.mAxis[1] = 0x3001;
        mProfileInfo.mStereoState = new int[3];
        mProfileInfo.mStereoState[0] = 0x0001;
        mProfileInfo.mStereoState[1] = 0x3101;
        mProfileInfo.mStereoState[2] = 0x3106;
        mProfileInfo.mDualFramebuffer = 0;
        mProfileInfo.mOrthoMode = 0;
        mProfileInfo.mAutoFocus = new int[4];
        // Left as zeros, so auto-focus entries stay 0 until load or a caller changes them.
        mProfileInfo.mResolutionLCD = new int[2];
        mProfileInfo.mResolutionLCD[0] = 1920;
        mProfileInfo.mResolutionLCD[1] = 1080;
        mProfileInfo.mResolutionOutput = new int[2];
        mProfileInfo.mResolutionOutput[0] = 1920;
        mProfileInfo.mResolutionOutput[1] = 1080;
        mProfileInfo.mScrollbarVal = new int[4];
        // 5 is the neutral depth step: rate = mIncDecRate * (5 - 5) = 0, so the scaled values
        // equal the stored ones.
        mProfileInfo.mScrollbarVal[0] = 5;
        mProfileInfo.mIncDecRate = 0.2f;

        mProfileInfo.m2DlayerFBO = 0;

        mProfileInfo.mGametype=0x3201;
        mProfileInfo.mSFBState = 0;
        mProfileInfo.mFormatterType = 0;
    }

    /**
     * Sets the depth step that drives rate. With mIncDecRate 0.2, a value of 8 gives rate 0.6 and
     * a value of 0 gives rate -1, which scales every disparity and focus value to zero.
     */
    public void setDepthScrollVal(int depthScrollVal) {
        mProfileInfo.mScrollbarVal[0] = depthScrollVal;
    }

    public int getDepthScrollVal(){
        return mProfileInfo.mScrollbarVal[0];
    }

    /**
     * Returns false only when a record tag of 0 is read; end of file, other read errors and a
     * missing file all end with true. In every case itemCount ends as the number of records
     * handled, because the finally block overwrites it.
     */
    public boolean load()
    {
        Log.i(TAG, ": LoadProfile()");
        RandomAccessFile raf = null;
        // Declared outside the try so the catch and finally blocks can read how many records were
        // processed before a failure.
        int loadTagCount = 0; // Current Tag Count
        try {
            // In "rw" mode RandomAccessFile creates the file when it does not exist, so a missing
            // path usually yields an empty file and an EOFException rather than
            // FileNotFoundException.
            raf = new RandomAccessFile(mFilename, "rw");

            int i = 0;
            for (i = 0; i < 4; i++) {
                mProfileInfo.r3vHeader[i] = raf.readByte();
            }

            // Read from the header but replaced by loadTagCount in the finally block, so the
            // stored header count is never kept.
            mProfileInfo.itemCount = raf.readInt();
            mProfileInfo.fileSize = raf.readInt();

            for (i = 0; i < 4; i++)
                mProfileInfo.reserved[i] = raf.readByte();

            // Each item: tag, data type, data count, then the value(s)
            for (loadTagCount = 0; loadTagCount < 24; loadTagCount++) {
                // tagName, dataType and dataCount are scratch fields overwritten for every record;
                // after load they describe only the last record read.
                mProfileInfo.tagName = raf.readInt();
                if (mProfileInfo.tagName == 0) {
                    Log.i("R3VLoadProfile", "ItemCount not Match, Check Profile");
                    raf.close();
                    return false;
                }
                mProfileInfo.dataType = raf.readShort();
                // dataCount is not used to size the read; each case reads a fixed number of
                // values, so the count in the file must match for the following records to stay
                // aligned.
                mProfileInfo.dataCount = raf.readShort();

                // Dispatch is by tag, so records may appear in any order. Tag 8194 fills
                // mDisparityNFocus[2] and 8195 fills index 1, mirroring how save writes them.
                switch (mProfileInfo.tagName) {
                case 8193:
                    mProfileInfo.mDisparityNFocus[0] = raf.readFloat();
                    break;
                case 8195:
                    mProfileInfo.mDisparityNFocus[1] = raf.readFloat();
                    break;
                case 8194:
                    mProfileInfo.mDisparityNFocus[2] = raf.readFloat();
                    break;
                case 8196:
                    mProfileInfo.mDisparityNFocus[3] = raf.readFloat();
                    break;
                case 8197:
                    mProfileInfo.mAxis[0] = raf.readInt();
                    break;
                case 8198:
                    mProfileInfo.mAxis[1] = raf.readInt();
                    break;
                case 8449:
                    mProfileInfo.mStereoState[1] = raf.readInt();
                    break;
                case 8450:
                    mProfileInfo.mStereoState[2] = raf.readInt();
                    break;
                case 8465:
                    mProfileInfo.mGametype = raf.readInt();
                    break;
                // Tags 8705 and 8706 each carry two ints (width then height); 9217 carries four
                // scrollbar ints.
                case 8705:
                    for (int j = 0; j < 2; j++)
                        mProfileInfo.mResolutionLCD[j] = raf.readInt();
                    break;
                case 8706:
                    for (int j = 0; j < 2; j++)
                        mProfileInfo.mResolutionOutput[j] = raf.readInt();
                    break;
                case 8961:
                    mProfileInfo.mStereoState[0] = raf.readInt();
                    break;
                case 8962:
                    mProfileInfo.mDualFramebuffer = raf.readInt();
                    break;
                case 8963:
                    mProfileInfo.mOrthoMode = raf.readInt();
                    break;
                case 8964:
                    mProfileInfo.mAutoFocus[0] = raf.readInt();
                    break;
                case 8965:
                    mProfileInfo.mAutoFocus[1] = raf.readInt();
                    break;
                case 8966:
                    mProfileInfo.mAutoFocus[2] = raf.readInt();
                    break;
                case 8967:
                    mProfileInfo.mAutoFocus[3] = raf.readInt();
                    break;
                case 9217:
                    for (int j = 0; j < 4; j++) {
                        mProfileInfo.mScrollbarVal[j] = raf.readInt();
                    }
                    break;
                case 9218:
                    mProfileInfo.mIncDecRate = raf.readFloat();
                    break;
                case 8968:
                    mProfileInfo.m2DlayerFBO = raf.readInt();
                    break;
                case 9219:
                    mProfileInfo.mSFBState = raf.readInt();
                    break;
                case 9729:
                    mProfileInfo.mFormatterType = raf.readInt();
                    break;
                default:
                    if (loadTagCount == 25) {
                        mProfileInfo.itemCount = loadTagCount;
                        break;
                    }
                    raf.close();
                    break;
                }
            }
            // Reached only when all 24 records were read without an exception.
            return true;
        }
        catch (FileNotFoundException ffne) { ffne.printStackTrace(); }
        catch (IOException ioe) {
            // EOFException is an IOException, so running out of data lands here. A file written by
            // save or writeCore holds 23 records, so reading one fails on the 24th tag with
            // loadTagCount 23, and load still returns true.
            if (loadTagCount == 22) {
                mProfileInfo.itemCount = loadTagCount;
                return true;
            }
            ioe.printStackTrace();
            return true;
        }
        finally {
            // Runs after every return above, so it decides the final itemCount. Example: a zero
            // tag at the fifth record leaves itemCount 4 and load returns false.
            mProfileInfo.itemCount = loadTagCount;
            try { if (raf != null) raf.close(); } catch (IOException ioe) { }
        }
        return true;
    }

    /**
     * Writes the header and 23 records built from the current settings at the start of the file,
     * always returning true; write errors are only printed.
     */
    public boolean save()
    {
        Log.i(TAG, ": SaveProfile()");

        RandomAccessFile raf = null;
        try{

            raf = new RandomAccessFile(mFilename, "rw");

            int i = 0;
            for (i = 0; i < 4; i++) {
                raf.writeByte(mProfileInfo.r3vHeader[i]);
            }


            raf.writeInt(mProfileInfo.itemCount);
            raf.writeInt(mProfileInfo.fileSize);

            for (i = 0; i < 4; i++)
                raf.writeByte(mProfileInfo.reserved[i]);

            // Each record is an int tag, a short type (4100 marks a float, 4099 an int), a short
            // value count, then the values. A single-value record takes 12 bytes.
            raf.writeInt(8193);
            raf.writeShort(4100);
            raf.writeShort(1);
            raf.writeFloat(mProfileInfo.mDisparityNFocus[0]);

            // Tag 8194 carries mDisparityNFocus[2] and tag 8195 carries index 1; load uses the
            // same mapping.
            raf.writeInt(8194);
            raf.writeShort(4100);
            raf.writeShort(1);
            raf.writeFloat(mProfileInfo.mDisparityNFocus[2]);

            raf.writeInt(8195);
            raf.writeShort(4100);
            raf.writeShort(1);
            raf.writeFloat(mProfileInfo.mDisparityNFocus[1]);

            raf.writeInt(8196);
            raf.writeShort(4100);
            raf.writeShort(1);
            raf.writeFloat(mProfileInfo.mDisparityNFocus[3]);

            raf.writeInt(8197);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAxis[0]);

            raf.writeInt(8198);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAxis[1]);

            raf.writeInt(8449);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mStereoState[1]);

            raf.writeInt(8450);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mStereoState[2]);

            // Count 2: width and height as two ints, 16 bytes in all for this record.
            raf.writeInt(8705);
            raf.writeShort(4099);
            raf.writeShort(2);
            for (i = 0; i < 2; i++)
                raf.writeInt(mProfileInfo.mResolutionLCD[i]);

            raf.writeInt(8706);
            raf.writeShort(4099);
            raf.writeShort(2);
            for (i = 0; i < 2; i++)
                raf.writeInt(mProfileInfo.mResolutionOutput[i]);

            raf.writeInt(8961);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mStereoState[0]);

            raf.writeInt(8962);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mDualFramebuffer);

            raf.writeInt(8963);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mOrthoMode);

            raf.writeInt(8964);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAutoFocus[0]);

            raf.writeInt(8965);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAutoFocus[1]);

            raf.writeInt(8966);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAutoFocus[2]);

            raf.writeInt(8967);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAutoFocus[3]);

            // Count 4 writes all four scrollbar ints, the only four-value record.
            raf.writeInt(9217);
            raf.writeShort(4099);
            raf.writeShort(4);
            for (i = 0; i < 4; i++)
                raf.writeInt(mProfileInfo.mScrollbarVal[i]);

            raf.writeInt(9218);
            raf.writeShort(4100);
            raf.writeShort(1);
            raf.writeFloat(mProfileInfo.mIncDecRate);

            // Written after the scrollbar records rather than next to the other stereo tags; load
            // does not depend on this order.
            raf.writeInt(8465);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mGametype);

            raf.writeInt(8968);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.m2DlayerFBO);

            raf.writeInt(9219);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mSFBState);

            raf.writeInt(9729);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mFormatterType);
        }
        catch (FileNotFoundException ffne) { ffne.printStackTrace(); }
        catch (IOException ioe) { ioe.printStackTrace(); }
        finally {
            try { if (raf != null) raf.close(); } catch (IOException ioe) { }
        }

        return true;
    }

    /**
     * Writes the same 23 tags as save, with 9219 and 9729 moved ahead of the auto-focus records.
     * When tType is 1, tags 8193 and 8195 carry the depth-scaled values instead of the stored
     * ones. Always returns true.
     */
    public boolean writeCore(int tType)
    {

        Log.i(TAG, ": SaveCore()");

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(mFilename, "rw");

            int i = 0;
            for (i = 0; i < 4; i++) {
                raf.writeByte(mProfileInfo.r3vHeader[i]);
            }

            raf.writeInt(mProfileInfo.itemCount);
            raf.writeInt(mProfileInfo.fileSize);

            for (i = 0; i < 4; i++)
                raf.writeByte(mProfileInfo.reserved[i]);

            // Example with defaults: mIncDecRate 0.2 and scrollbar 7 give rate 0.4. A disparity of
            // 0.02 is then written as 0.02 + 0.02 * 0.4 = 0.028.
            rate = mProfileInfo.mIncDecRate*(mProfileInfo.mScrollbarVal[0]-5);

            raf.writeInt(8193);
            raf.writeShort(4100);
            raf.writeShort(1);
            // Only tags 8193 and 8195 are scaled here; 8194 and 8196 are written unscaled even
            // when tType is 1.
            if(tType==1) {
                ACDisp3D  =  mProfileInfo.mDisparityNFocus[0]+mProfileInfo.mDisparityNFocus[0]*rate;
                raf.writeFloat(ACDisp3D);
            }
            else
                raf.writeFloat(mProfileInfo.mDisparityNFocus[0]);

            raf.writeInt(8194);
            raf.writeShort(4100);
            raf.writeShort(1);
            raf.writeFloat(mProfileInfo.mDisparityNFocus[2]);

            raf.writeInt(8195);
            raf.writeShort(4100);
            raf.writeShort(1);
            if(tType==1) {
                ACFocus3D = mProfileInfo.mDisparityNFocus[1]+mProfileInfo.mDisparityNFocus[1]*rate;
                raf.writeFloat(ACFocus3D);
            }
            else
                raf.writeFloat(mProfileInfo.mDisparityNFocus[1]);

            raf.writeInt(8196);
            raf.writeShort(4100);
            raf.writeShort(1);
            raf.writeFloat(mProfileInfo.mDisparityNFocus[3]);

            raf.writeInt(8197);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAxis[0]);

            raf.writeInt(8198);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAxis[1]);

            raf.writeInt(8449);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mStereoState[1]);

            raf.writeInt(8450);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mStereoState[2]);

            raf.writeInt(8705);
            raf.writeShort(4099);
            raf.writeShort(2);
            for (i = 0; i < 2; i++)
                raf.writeInt(mProfileInfo.mResolutionLCD[i]);

            raf.writeInt(8706);
            raf.writeShort(4099);
            raf.writeShort(2);
            for (i = 0; i < 2; i++)
                raf.writeInt(mProfileInfo.mResolutionOutput[i]);

            raf.writeInt(8961);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mStereoState[0]);

            raf.writeInt(8962);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mDualFramebuffer);

            raf.writeInt(8963);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mOrthoMode);

            // Placed before the auto-focus records, unlike save; the file length is the same
            // because the same records are written.
            raf.writeInt(9219);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mSFBState);

            raf.writeInt(9729);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mFormatterType);

            raf.writeInt(8964);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAutoFocus[0]);

            raf.writeInt(8965);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAutoFocus[1]);

            raf.writeInt(8966);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAutoFocus[2]);

            raf.writeInt(8967);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mAutoFocus[3]);

            raf.writeInt(9217);
            raf.writeShort(4099);
            raf.writeShort(4);
            for (i = 0; i < 4; i++)
                raf.writeInt(mProfileInfo.mScrollbarVal[i]);

            raf.writeInt(9218);
            raf.writeShort(4100);
            raf.writeShort(1);
            raf.writeFloat(mProfileInfo.mIncDecRate);

            raf.writeInt(8465);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.mGametype);

            raf.writeInt(8968);
            raf.writeShort(4099);
            raf.writeShort(1);
            raf.writeInt(mProfileInfo.m2DlayerFBO);
        }
        catch (FileNotFoundException ffne) {
            ffne.printStackTrace(); }
        catch (IOException ioe) { ioe.printStackTrace(); }
        finally {
            try { if (raf != null) raf.close(); } catch (IOException ioe) { }
        }

        return true;

    }

    /**
     * Builds saveProp1 and saveProp2 from the current settings without touching the file. It
     * always recomputes all four AC values first, even when tProp selects the unscaled values.
     * Always returns true.
     */
    public boolean writeProperty(int tProp)
    {

        Log.i(TAG, ": SaveCore_property()");

        rate = mProfileInfo.mIncDecRate*(mProfileInfo.mScrollbarVal[0]-5);
        ACDisp3D  =  mProfileInfo.mDisparityNFocus[0]+mProfileInfo.mDisparityNFocus[0]*rate;
        ACFocus3D = mProfileInfo.mDisparityNFocus[1]+mProfileInfo.mDisparityNFocus[1]*rate;
        ACDisp2D  =  mProfileInfo.mDisparityNFocus[2]+mProfileInfo.mDisparityNFocus[2]*rate;
        ACFocus2D = mProfileInfo.mDisparityNFocus[3]+mProfileInfo.mDisparityNFocus[3]*rate;

        // tProp 1 puts the depth-scaled disparity and focus values into saveProp1. Any other value
        // puts the stored values there in the same slots.
        if(tProp==1)
        {
            // Thirteen fields: disparity 3D, disparity 2D, focus 3D, focus 2D, two axis values,
            // stereo states 1 and 2, LCD width and height, output width and height, formatter
            // type.
            saveProp1 = Float.toString(ACDisp3D)+" "+Float.toString(ACDisp2D)+" "+Float.toString(ACFocus3D)+" "+Float.toString(ACFocus2D)+" "+Integer.toString(mProfileInfo.mAxis[0])+" "+Integer.toString(mProfileInfo.mAxis[1])+" "+Integer.toString(mProfileInfo.mStereoState[1])+" "+Integer.toString(mProfileInfo.mStereoState[2])+" "+Integer.toString(mProfileInfo.mResolutionLCD[0])+" "+Integer.toString(mProfileInfo.mResolutionLCD[1])+" "+Integer.toString(mProfileInfo.mResolutionOutput[0])+" "+Integer.toString(mProfileInfo.mResolutionOutput[1])+" "+Integer.toString(mProfileInfo.mFormatterType);
        }
        else
        {
            // Entries 0, 2, 1 and 3 fill the same slots as ACDisp3D, ACDisp2D, ACFocus3D and
            // ACFocus2D above, so the two branches share one field order.
            saveProp1 = Float.toString(mProfileInfo.mDisparityNFocus[0])+" "+Float.toString(mProfileInfo.mDisparityNFocus[2])+" "+Float.toString(mProfileInfo.mDisparityNFocus[1])+" "+Float.toString(mProfileInfo.mDisparityNFocus[3])+" "+Integer.toString(mProfileInfo.mAxis[0])+" "+Integer.toString(mProfileInfo.mAxis[1])+" "+Integer.toString(mProfileInfo.mStereoState[1])+" "+Integer.toString(mProfileInfo.mStereoState[2])+" "+Integer.toString(mProfileInfo.mResolutionLCD[0])+" "+Integer.toString(mProfileInfo.mResolutionLCD[1])+" "+Integer.toString(mProfileInfo.mResolutionOutput[0])+" "+Integer.toString(mProfileInfo.mResolutionOutput[1])+" "+Integer.toString(mProfileInfo.mFormatterType);
        }

        // Fifteen fields, the same in both modes: stereo state 0, dual framebuffer, ortho mode,
        // four auto-focus values, four scrollbar values, step rate, game type, 2D layer FBO and
        // SFB state.
        saveProp2 = Integer.toString(mProfileInfo.mStereoState[0])+" "+Integer.toString(mProfileInfo.mDualFramebuffer)+" "+Integer.toString(mProfileInfo.mOrthoMode)+" "+Integer.toString(mProfileInfo.mAutoFocus[0])+" "+Integer.toString(mProfileInfo.mAutoFocus[1])+" "+Integer.toString(mProfileInfo.mAutoFocus[2])+" "+
            Integer.toString(mProfileInfo.mAutoFocus[3])+" "+Integer.toString(mProfileInfo.mScrollbarVal[0])+" "+Integer.toString(mProfileInfo.mScrollbarVal[1])+" "+Integer.toString(mProfileInfo.mScrollbarVal[2])+" "+Integer.toString(mProfileInfo.mScrollbarVal[3])+" "+Float.toString(mProfileInfo.mIncDecRate)+" "+Integer.toString(mProfileInfo.mGametype)+" "+Integer.toString(mProfileInfo.m2DlayerFBO)+" "+Integer.toString(mProfileInfo.mSFBState);

        return true;

    }

    /**
     * Always writes the unscaled profile to mFilename first and refreshes the AC fields. savetype
     * true then builds the property strings; false rewrites the file from offset 0 with writeCore.
     * Both passes write the same records with the same sizes, so writeCore's output fully replaces
     * save's.
     */
    public void prepare(boolean savetype, int profiletype){

        save();
        setupLevel();
        if(savetype)
        {
            writeProperty(profiletype);
        }
        else{
            writeCore(profiletype);
        }

	}

    /**
     * Copies the current display size into mResolutionLCD and sets the stereo modes as offsets
     * from their defaults. For example eye 1 and format 0 give 0x3102 and 0x3106. Needs a non-null
     * Activity with an attached window manager.
     */
    public void setupDeviceInfo(boolean hasSF, int eye, int format) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mProfileInfo.mResolutionLCD[0] = dm.widthPixels;
        mProfileInfo.mResolutionLCD[1] = dm.heightPixels;

        if(hasSF == true){
            mProfileInfo.mSFBState = 1;
        }
        else{
            mProfileInfo.mSFBState = 0;
        }

        mProfileInfo.mStereoState[1] = 0x3101 + eye;
        mProfileInfo.mStereoState[2] = 0x3106 + format;
    }

    /**
     * Same display-size update, with the stereo setup chosen by a fixed id string. An unmatched id
     * changes only the LCD resolution, and a null id throws NullPointerException at equals.
     */
    public void setupDeviceInfo(String id) {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mProfileInfo.mResolutionLCD[0] = dm.widthPixels;
        mProfileInfo.mResolutionLCD[1] = dm.heightPixels;

        if(id.equals("Default")) {
            mProfileInfo.mSFBState = 0;
            mProfileInfo.mStereoState[1] = 0x3101;
            mProfileInfo.mStereoState[2] = 0x3106;
        } else if(id.equals("LeTV_SF")) {
            mProfileInfo.mSFBState = 1;
            mProfileInfo.mStereoState[1] = 0x3102;
            mProfileInfo.mStereoState[2] = 0x3106;
        } else if(id.equals("LeTV_TB")) {
            mProfileInfo.mSFBState = 0;
            mProfileInfo.mStereoState[1] = 0x3102;
            mProfileInfo.mStereoState[2] = 0x3106;
        }
    }

    /**
     * Recomputes rate and all four scaled values from the current scrollbar and step rate. It
     * changes only those fields, not mProfileInfo or the file.
     */
    public void setupLevel()
    {
        rate = mProfileInfo.mIncDecRate*(mProfileInfo.mScrollbarVal[0]-5);
        ACDisp3D  =  mProfileInfo.mDisparityNFocus[0]+mProfileInfo.mDisparityNFocus[0]*rate;
        ACFocus3D = mProfileInfo.mDisparityNFocus[1]+mProfileInfo.mDisparityNFocus[1]*rate;
        ACDisp2D  =  mProfileInfo.mDisparityNFocus[2]+mProfileInfo.mDisparityNFocus[2]*rate;
        ACFocus2D = mProfileInfo.mDisparityNFocus[3]+mProfileInfo.mDisparityNFocus[3]*rate;
    }

	public void setFilename(String filename) {
		mFilename = filename;
	}
	
	public String getFilename() {
		return mFilename;
	}

	/**
	 * Returns the entry that setupDeviceInfo sets from the eye offset or the id string.
	 */
	public int getStereoMode() {
		return mProfileInfo.mStereoState[1];
	}

	/**
	 * Both getters return null until writeProperty has run.
	 */
	public String getSavePropStr1() {
		return saveProp1;
	}
	public String getSavePropStr2() {
		return saveProp2;
	}
	
	/**
	 * Inner (non-static) class, so each instance is tied to its V3DProfile. Its field initializers
	 * are the state before init(), and several differ from what init() assigns.
	 */
	public class V3DProfileInfo {
	    public byte[] r3vHeader = new byte[4];
	    public byte[] reserved = new byte[4];
	    /**
	     * Overwritten to 24 by init() and to the processed record count by load.
	     */
	    public int itemCount = 20;
	    public int fileSize = 0;
	    /**
	     * Per-record scratch values written by load while it walks the records; save and writeCore
	     * never read them.
	     */
	    public int tagName  = 0;
	    public short dataType = 0;
	    public short dataCount = 0;
	    /**
	     * All zeros here, while init() sets entries 0 to 2 to 0.02. A profile used without init()
	     * or load therefore scales zero values.
	     */
	    public float[] mDisparityNFocus = {0, 0, 0, 0};
	    public int[] mAxis = new int[2];
	    public int[] mStereoState = {0, 0x3101, 0x3106};
	    /**
	     * Defaults of 1 for mDualFramebuffer, mOrthoMode and m2DlayerFBO here become 0 after
	     * init().
	     */
	    public int mDualFramebuffer = 1;
	    public int mOrthoMode = 1;
	    public int[] mAutoFocus = new int[4];
	    public int[] mResolutionLCD = {1920, 1080};
	    public int[] mResolutionOutput = {1920, 1080};
	    public int[] mScrollbarVal = {5, 0, 0, 0};
	    public float mIncDecRate = 0.2f;
	    public int mGametype = 0x3201;
	    public int m2DlayerFBO = 1;
	    public int mSFBState = 0;
	    public int mFormatterType = 0;
	}

	
}
