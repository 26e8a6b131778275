/*
 * Collects device and session details once on a background thread, then builds and posts
 * pipe-separated telemetry reports over HTTP from that same thread. initialize must run first: it
 * starts the single "SendMsg" looper and queues the job that fills the static device fields, and
 * report posts every later request to that looper, so field collection always finishes before any
 * queued report runs. Most events go through composeUrl as plain text with a wide device header.
 * Only the "OnLineUser" event goes through composeOnlineReportUrl, which encrypts a shorter header
 * with a fresh random key that is then passed to the HTTP client. setUin and setGameID fill the
 * only fields not gathered at start.
 */
package com.tencent.common.tlog;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;

import com.tencent.common.util.Tea;
import com.tencent.commonsdk.http.TvGameHallHttpClient;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.util.Constant;
import com.tencent.commonsdk.util.DateHelper;
import com.tencent.commonsdk.util.NetHelper;
import com.tencent.commonsdk.util.Util;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * All state is static, so there is one reporter per process; the device fields start as null and
 * stay null until the initialize job runs, and composeUrl writes "NULL", "0" or "-1" placeholders
 * for any that are still unset.
 */
public class TLogReporter {
    private static final String TAG = TLogReporter.class.getSimpleName();
    private static String UserID = null;
    private static String Mac = null;
    private static String Ip = null;
    private static String ChannelID = null;
    private static String Brand = null;
    private static String Model = null;
    private static String VersionCode = null;
    private static String Imei = null;
    private static String AndroidId = null;
    private static String UUID = null;
    private static String Cpu = null;
    private static String Memory = null;
    private static String ScreenWidth = null;
    private static String ScreenHeight = null;
    private static String ScreenSize = null;
    private static String Density = null;
    private static String OSVersion = null;
    private static String Source = null;
    private static String AccountType_2 = null;
    private static String TVGameID = null;
    private static HandlerThread mHandlerThread = null;
    private static Handler mReporterHandler = null;
    /**
     * One shared listener serves every request and only logs the server's reply; no report is
     * retried or queued again on failure.
     */
    private static TlogReportListener listener = new TlogReportListener();
    /**
     * key, keyCopy and keyBuffer hold the same 16 letters as char, byte and buffer views; they are
     * rewritten on every online report and read again by onlineReport, so they only stay
     * consistent because all reports run on the single handler thread.
     */
    private static final byte KeyCount = 16;
    private static char[] key = new char[KeyCount];
    private static byte[] keyCopy = new byte[KeyCount];
    private static ByteBuffer keyBuffer = ByteBuffer.allocate(16);
    private static class TlogReportListener implements TvGameHallHttpClient.OnResponseListener{

        @Override
        public void onResponse(String responseContent) {
            TvLog.log(TAG,"tlogdev recive response "+ responseContent, true);
        }

    }
    /**
     * Calling this a second time starts another thread and replaces mReporterHandler, so reports
     * posted before and after the call may run on different threads.
     */
    public static void initialize(final Context cxt,final SourceType source) {
        mHandlerThread = new HandlerThread("SendMsg");
        mHandlerThread.start();
        mReporterHandler = new Handler(mHandlerThread.getLooper());
        // The device lookups run on the new thread rather than the caller's, so the call returns
        // at once; any report posted after this point is queued behind this job.
        mReporterHandler.post(new Runnable(){
            @Override
            public void run() {

                Ip = Util.getLocAddress();
                Mac = Util.getMac(cxt);
                ChannelID = Integer.toString(Util.getChannelId());
                Brand = Util.getPhoneBrand();
                Model = Util.getPhoneModel();
                VersionCode = Integer.toString(Util.getVersionCode(cxt));

                AccountType_2 = Integer.toString(Constant.AccountType.ACCOUNT_QQ.getValue());
                Imei =Util.getImei(cxt);
                AndroidId = Util.getAndroidId(cxt);
                UUID = Util.getUUID(cxt);
                String[] CpuInfo = Util.getCpuInfo(cxt);
                // getCpuInfo must return at least two entries when not null; on null, Cpu stays
                // null and is sent as "NULL".
                if(CpuInfo != null)
                    Cpu = new StringBuilder(String.valueOf(CpuInfo[0])).append(" ").append(CpuInfo[1]).toString();
                Memory = Util.getRamSize(cxt);
                ScreenWidth = Integer.toString(Util.getScreenWidth(cxt));
                ScreenHeight = Integer.toString(Util.getScreenHeight(cxt));
                ScreenSize = Float.toString(Util.getScreenPhyscisSize(cxt));
                Density = Float.toString(Util.getScreenDensity(cxt));
                // This "||"-joined value only lives until the first plain report, because
                // composeUrl rebuilds OSVersion each time with " Time " and the current time.
                OSVersion = new StringBuilder(String.valueOf(Integer.toString(Util.getSdkVersion()))).append("||").
                                    append(DateHelper.getDetailFormatDate()).toString();
                Source = Integer.toString(source.getValue());
            }

        });

    }

    /**
     * Written from the caller's thread and read later on the handler thread; a report already
     * queued picks up whatever value is set when it runs, not when it was queued.
     */
    public static void setUin(String uin){
        UserID = uin;
        TvLog.log(TAG,"tlogdev set uin! uin is:" + UserID, true);
    }
    public static void setGameID(String tvGameID){
        TVGameID = tvGameID ;
        TvLog.log(TAG,"tlogdev set tvGameID! gameID is:" + TVGameID, true);
    }
    /**
     * A null eventName is dropped without logging; a non-null one requires initialize to have run,
     * since mReporterHandler is set only there.
     */
    public static void report(final String eventName,final List<String> params)
    {
        if(eventName != null){
            mReporterHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only this exact name takes the encrypted path; none of the reportXxx helpers
                    // below use it, so online reports must be sent by calling report directly.
                    if (eventName.equals("OnLineUser")){
                        onlineReport(eventName,params);
                    }else {
                        tLogReport(eventName,params);
                    }
                }
            });
        }
    }

    /**
     * Builds the query string appended to the report URL: LogContent is 18 fixed device fields
     * followed by params, all joined by '|'. For example, with params ["3","1"] and a set UserID
     * "42", the content ends "...|-1|42|3|1&NeedAddTimeAtHead=1" (Source placeholder, UserID, then
     * the two params).
     */
    private static String composeUrl(String sourceUrl,String eventName, List<String> params){
        String paramString = "LogName="+ eventName +"&LogContent=";
        // Unlike the fields below, Ip is only checked for null, so an empty address leaves an
        // empty slot between two '|' characters.
        paramString += (Ip == null ? "NULL" : Ip);

        paramString += '|';
        // Null and empty both become "NULL", which keeps every slot non-empty so the receiver can
        // split on '|' by position.
        paramString += ((Mac == null || (Mac!=null && Mac.equals(""))) ? "NULL" : Mac);

        paramString += '|';
        paramString += ((VersionCode == null || (VersionCode!=null && VersionCode.equals(""))) ? "NULL" : VersionCode);

        paramString += '|';
        paramString += ((Brand == null ||(Brand!=null && Brand.equals(""))) ? "NULL" : Brand);

        paramString += '|';
        paramString +=  ((Model == null ||(Model!=null && Model.equals(""))) ? "NULL" : Model);
        paramString += '|';
        paramString +=  ((Imei == null ||(Imei!=null && Imei.equals(""))) ? "NULL" : Imei);

        paramString += '|';
        paramString +=  ((AndroidId == null ||(AndroidId!=null && AndroidId.equals(""))) ? "NULL" : AndroidId);

        paramString += '|';
        paramString +=  ((UUID == null ||(UUID!=null && UUID.equals(""))) ? "NULL" : UUID);

        paramString += '|';
        paramString +=  ((Cpu == null ||(Cpu!=null && Cpu.equals(""))) ? "NULL" : Cpu);

        paramString += '|';
        // The numeric fields fall back to "0" rather than "NULL", and only on null; an empty
        // string is sent as it is.
        paramString +=  ((Memory == null ) ? "0" : Memory);

        paramString += '|';
        paramString +=  ((ScreenWidth == null ) ? "0" : ScreenWidth);

        paramString += '|';
        paramString +=  ((ScreenHeight == null ) ? "0" : ScreenHeight);

        paramString += '|';
        paramString +=  ((ScreenSize == null ) ? "0" : ScreenSize);

        paramString += '|';
        paramString +=  ((Density == null ) ? "0" : Density);

        // Rebuilt on every call so each report carries the current SDK level and time, which
        // overwrites the value set in initialize.
        OSVersion = new StringBuilder(String.valueOf(Integer.toString(Util.getSdkVersion()))).append(" Time ").append(DateHelper.getDetailFormatDate()).toString();
        paramString += '|';
        paramString +=  ((OSVersion == null ||(OSVersion!=null && OSVersion.equals(""))) ? "NULL" : OSVersion );

        paramString += '|';
        // ChannelID falls back to "0", while Source and AccountType_2 fall back to "-1"; the
        // online path uses "NULL" for all of them.
        paramString +=  ((ChannelID == null || (ChannelID!=null && ChannelID.equals(""))) ? "0" : ChannelID);

        paramString += '|';
        paramString +=  ((Source == null || (Source!=null && Source.equals(""))) ? "-1" : Source);

        paramString += '|';
        paramString +=  ((AccountType_2 == null || (AccountType_2!=null && AccountType_2.equals(""))) ? "-1" : AccountType_2);

        paramString += '|';
        paramString +=  ((UserID == null || (UserID!=null && UserID.equals(""))) ? "NULL" : UserID);

        // Params are appended raw: a null entry becomes the text "null", and a value holding '|'
        // or '&' shifts the fields or splits the query.
        if(params != null){
            for(String param:params){
                paramString+='|';
                paramString+=param;
            }
        }

        paramString+="&NeedAddTimeAtHead=1";

        TvLog.log(TAG,"The composed url params are "+paramString,false);

        return paramString;
    }

    /**
     * Puts nine fields (version, channel, source, game id, user id, MAC, IMEI, Android id, UUID)
     * and then params, all joined by '|', into paramDetail, encrypts it and appends the encoded
     * result as LogContent; LogName stays readable in the query.
     */
    private static String composeOnlineReportUrl(String sourceUrl,String eventName, List<String> params){
        String paramString = "LogName="+ eventName +"&LogContent=";
        String paramDetail = "";
        paramDetail +=  ((VersionCode == null || (VersionCode!=null && VersionCode.equals(""))) ? "NULL" : VersionCode);
        paramDetail+='|';
        // Every empty or null field here becomes "NULL", including ChannelID and Source, which
        // composeUrl fills with "0" and "-1".
        paramDetail +=  ((ChannelID == null || (ChannelID!=null && ChannelID.equals(""))) ? "NULL" : ChannelID);
        paramDetail+='|';
        paramDetail +=  ((Source == null || (Source!=null && Source.equals(""))) ? "NULL" : Source);
        paramDetail+='|';
        paramDetail +=  ((TVGameID == null || (TVGameID!=null && TVGameID.equals(""))) ? "NULL" : TVGameID);
        paramDetail+='|';
        paramDetail +=  ((UserID == null || (UserID!=null && UserID.equals(""))) ? "NULL" : UserID);
        paramDetail+='|';
        paramDetail +=  ((Mac == null || (Mac!=null && Mac.equals(""))) ? "NULL" : Mac);
        paramDetail+='|';
        paramDetail +=  ((Imei == null || (Imei!=null && Imei.equals(""))) ? "NULL" : Imei);
        paramDetail+='|';
        paramDetail +=  ((AndroidId == null || (AndroidId!=null && AndroidId.equals(""))) ? "NULL" : AndroidId);
        paramDetail+='|';
        paramDetail +=  ((UUID == null || (UUID!=null && UUID.equals(""))) ? "NULL" : UUID);
        if(params != null){
            for(String param:params){
                paramDetail+='|';
                paramDetail+=param;
            }
        }

        // Random 16-letter lowercase TEA key, also handed to the HTTP client
        SecureRandom ran = new SecureRandom();
        // Each nextInt(26) result r maps to 'a' + r, so r = 2 gives 'c'; the same letter goes into
        // both arrays so the encryption key and the string handed to the client match.
        for(int i=0;i<16;i++){
            int r = ran.nextInt(26);
            key[i] = (char)('a' + r);
            keyCopy[i] = (byte)('a' + r);
        }

        TvLog.log(TAG, "key is "+ key, false);
        // The shared buffer is reset to position 0 before the 16-byte put, because a leftover
        // position would make put overflow; rewind then lets TeaEncrypt read from the start.
        keyBuffer.position(0);
        keyBuffer.put(keyCopy);
        keyBuffer.rewind();

        // getBytes uses the platform default charset, so any non-ASCII field is encoded that way
        // before encryption.
        byte[] paramBytes = paramDetail.getBytes();
        ByteBuffer paramBuffer = ByteBuffer.allocate(paramBytes.length);
        paramBuffer.put(paramBytes);
        paramBuffer.rewind();
        // NO_WRAP keeps the Base64 output on one line, so no line breaks end up inside the query
        // string.
        byte[] base64Result = Base64.encode(Tea.getInstance().TeaEncrypt(keyBuffer,paramBuffer),Base64.NO_WRAP);
        // The Base64 bytes go through Util.convertByteArrayToHexArray, and the string it returns
        // is what follows LogContent=.
        String hexResult = new String(Util.convertByteArrayToHexArray(base64Result));
        paramString += hexResult;
        paramString+="&NeedAddTimeAtHead=1";
        TvLog.log(TAG,"The composed url params are "+paramString,false);

        return paramString;
    }
    /**
     * Runs on the handler thread from report; composing first is required because it fills key,
     * which the post below reads.
     */
    private static void onlineReport(String eventName, List<String> params){
        String reportUrl = NetHelper.getURLByRequestType(NetHelper.HttpRequestType.Tlog_Report);
        reportUrl += composeOnlineReportUrl(reportUrl, eventName, params);
        TvLog.log(TAG,"The TLog report url is: " +reportUrl, true);
        TvGameHallHttpClient httpClient = TvGameHallHttpClient.getInstance();
        // The same 16 letters used for encryption are passed as the last argument, built from the
        // shared key array just written by composeOnlineReportUrl.
        httpClient.executePostWithKeyStore(listener,reportUrl,"http://www.qq.com",null,new String(key));
    }
    /**
     * The null check repeats the one in report; the request is posted with the same listener and
     * no key.
     */
    private static void tLogReport(String eventName,List<String> params){
        if (eventName != null) {
            String reportUrl = NetHelper.getURLByRequestType(NetHelper.HttpRequestType.Tlog_Report);
            reportUrl += composeUrl(reportUrl,eventName,params);
            TvLog.log(TAG,"The TLog report url is: " +reportUrl, true);
            TvGameHallHttpClient httpClient = TvGameHallHttpClient.getInstance();
            httpClient.executePost(listener,reportUrl,"http://www.qq.com",null);
        }
    }

    /**
     * Each enum carries an explicit wire value in value; getValue, not ordinal(), is what callers
     * should send, since the two differ in some enums below.
     */
    public enum TVClickEvent{
        ClickHeaderToLogin(0),
        ClickSetUp(1),
        ClickGameManger(2),
        ClickHallUpdate(3),
        ClickAbout(4),
        ClickConditionPermission(5),
        ClickAboutActivity(6),
        ClickNewUserGuideHeaderLogin(7);

        /**
         * Every constant passes a value to the constructor, so the -1 default is always
         * overwritten.
         */
        private int value = -1;
        private TVClickEvent(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ControlClickEvent{
        ClickMenu (0),
        ClickMenuQQLogin(1),
        ClickMenuChangeTv(2),
        ClickMenuChangeAccount(3),
        ClickCaptureImedietally(4),
        ClickReCapture(5),
        ClickTvItemToConnect(6),
        ClickConnectToTvInIPMode(7);

        private int value = -1;
        private ControlClickEvent(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Values are declared out of order, with StartUpDevice = 1 before Login = 0, so ordinal() and
     * getValue() differ here.
     */
    public enum LoginType{
        StartUpDevice(1),
        Login(0);

        private int value = -1;
        private LoginType(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LogoutType{
        ExitDevice(1),
        Logout(0);

        private int value = -1;
        private LogoutType(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PlatId{
        Android(1), IOS(0);

        private int value = -1;
        private PlatId(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum TVGameEvent
    {
        StartUpGame(0),
        DownloadGame(1),
        DownloadGameSuccess(2),
        DownloadGameFail(3),
        UpdateGame(4),
        InstallGame(5),
        InstallGameSuccess(6),
        InstallGameFail(7),
        UninstallGame(8),
        UnInstallGameSuccess(9),
        UnInstallGameFail(10),
        ExitGame(11),
        StartUpGameControl(12),
        DownloadGameSpeed(13),
        GameDriveTVGameHallUpdate(14),
        GameDriveTVGameHallUpdateSuccess(15),
        GameDriveTVGameHallUpdateFail(16),
        UpdateGameSuccess(17),
        UpdateGameFail(18),
        GameConnectToTvHall(19),
        GameDisconnectToTvHall(20);

        private int value = -1;
        private TVGameEvent(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Values skip 7 and 50, so ordinal() and getValue() differ from HomePageTVGameHallUpdate
     * onward.
     */
    public enum TVEvent{
        SecondHandShakeConnectSuccess(0),
        SecondHandShakeConnectFail(1),
        FirstHandShakeConnectSuccess(2),
        FirstTimeHandShakeConnectFail(3),
        StartUpGameHallActivity(4),
        TvHallLoginFail(5),
        TimeCost(6),

        HomePageTVGameHallUpdate(8),
        HomePageTVGameHallUpdateSuccess(9),
        HomePageTVGameHallUpdateFail(10),
        HomePageTVGameHallUpdateCheckSignatureSuccess(11),
        HomePageTVGameHallUpdateCheckSignatureFail(12),
        HomePageTVGameHallRepeatUpdateConfirm(13),
        HomePageTVGameHallRepeatUpdateCancel(14),

        SettingPageTVGameHallUpdate(15),
        SettingPageTVGameHallUpdateSuccess(16),
        SettingPageTVGameHallUpdateFail(17),
        SettingPageTVGameHallUpdateCheckSignatureSuccess(18),
        SettingPageTVGameHallUpdateCheckSignatureFail(19),

        DownloadSpaceNotEnough(20),

        BeginToRequestAppList(21),
        RequestAppListSuccess(22),

        BeginToRequestAppSet(23),
        RequestAppSetSuccess(24),

        RequestHallUpdateInfo(25),
        RequestHallUpdateInfoSuccess(26),

        PaySuccess(27),
        PayFail(28),

        ChangePlayOrMouseOperateState(29),

        ReConnectViaGameControlSuccess(30),
        ReConnectViaGameControlFail(31),
        ReConnectViaGameControl(32),

        RecivePayRequest(33),

        DownloadHallControllerSuccess(34),
        DownloadZipControllerSuccess(35),
        DownloadHallControllerFail(36),
        DownloadZipControllerFail(37),
        ExcuteApkFile(38),

        ReConnectViaHallControlSuccess(39),
        ReConnectViaHallControlFail(40),
        ReConnectViaHallControl(41),

        DownloadControllerResourceSuccess(42),
        DownloadHallController(43),
        ReciveShareRequest(44),
        DownloadZipController(45),

        DownloadControllerSOSuccess(46),
        DownloadControllerSOFail(47),
        DownloadControllerSO(48),
        DownloadControllerResource(49),
        DownloadControllerResourceFail(51),

        IPModeConnectSuccess(52),
        CaptureConnectSuccess(53),
        ScanTvHallFail(54),
        ScanTvHallSuccess(55),
        StartToCapture(56),
        CaptureSuccess(57),
        CaptureFail(58),

        ExcutePay(59),
        CaptureConnectFail(60),

        LoginSuccess(61),
        LoginError(62),
        Login(63),

        FirstShowQRCODE(64),
        FirstShowConnect(65),
        FirstShowLogin(66),
        FirstShowLoginOK(67),
        ShowQrCode(68),
        ShowLogin(69);

        private int value = -1;
        private TVEvent(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * leTv is declared last but has value 4, below HensenZone's 5; initialize sends getValue(), so
     * the declaration order does not matter on the wire.
     */
    public enum SourceType{
        TVHall(0),
        TVZone(1),
        Controller(2),
        KonKaZone(3),
        HensenZone(5),
        leTv(4);
        private int value = -1;
        private SourceType(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Sends seven params in this fixed order after the device header; the receiver reads them by
     * position, so adding or reordering entries shifts every later field.
     */
    public static void reportLogin(int loginType,int platID, int level, String glRender, String glVersion, String operator, String network){
        List<String> param = new ArrayList<String>();
        param.add(Integer.toString(loginType));
        param.add(Integer.toString(platID));
        param.add(Integer.toString(level));
        param.add(glRender);
        param.add(glVersion);
        param.add(operator);
        param.add(network);
        report("TVLogin",param);
    }

    /**
     * The second param is always the constant 1, between the logout type and the online time.
     */
    public static void reportLogout(int logoutType,int onlineTime){
        List<String> param = new ArrayList<String>();
        param.add(Integer.toString(logoutType));
        param.add(Integer.toString(1));
        param.add(Integer.toString(onlineTime));
        report("TVLogout",param);
    }

    /**
     * A null brand or model is sent as the text "null", because composeUrl appends params without
     * any placeholder check.
     */
    public static void reportGameJoy(String gameJoyBrand, String gameJoyModel,int match){
        List<String> param = new ArrayList<String>();
        param.add(gameJoyBrand);
        param.add(gameJoyModel);
        param.add(Integer.toString(match));
        report("TVGameJoy",param);
    }

    /**
     * Like reportLogout, a constant 1 is sent as the second field after the event type.
     */
    public static void reportGameControl(int eventType){
        List<String> param = new ArrayList<String>();
        param.add(Integer.toString(eventType));
        param.add(Integer.toString(1));
        report("TVGameControl",param);
    }

    /**
     * Unlike the int-based helpers, this takes the enum and sends its getValue().
     */
    public static void reportTvHallClick(TVClickEvent eventType){
        List<String> param = new ArrayList<String>();
        param.add(Integer.toString(eventType.getValue()));
        report("TVHall",param);
    }

    public static void reportTvAdert(String gameName,String tvGameId,String position1,String position2,String position3,String position4){
        List<String> param = new ArrayList<String>();
        param.add(gameName);
        param.add(tvGameId);
        param.add(position1);
        param.add(position2);
        param.add(position3);
        param.add(position4);
        report("TVAdvert",param);
    }

    /**
     * Seven params with a constant 1 in the fifth slot; eventType is a raw int, so callers are
     * expected to pass TVGameEvent.getValue().
     */
    public static void reportTvGameEvent(int eventType,String gameName,String tvGameID,String gameVersion,int onlineTime,String failReason){
        List<String> param = new ArrayList<String>();
        param.add(Integer.toString(eventType));
        param.add(gameName);
        param.add(tvGameID);
        param.add(gameVersion);
        param.add(Integer.toString(1));
        param.add(Integer.toString(onlineTime));
        param.add(failReason);
        report("TVGameEvent",param);
    }

    /**
     * Five params with a constant 1 in the fourth slot; eventType is a raw int, so callers are
     * expected to pass TVEvent.getValue(), not an ordinal.
     */
    public static void reportTvEvent(int eventType,String gameName,String tvGameID,String failReason){
        List<String> param = new ArrayList<String>();
        param.add(Integer.toString(eventType));
        param.add(gameName);
        param.add(tvGameID);
        param.add(Integer.toString(1));
        param.add(failReason);
        report("TVEvent",param);
    }

}
