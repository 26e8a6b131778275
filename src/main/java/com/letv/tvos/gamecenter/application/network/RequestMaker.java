/*
 * Builds ready-to-send network request descriptions for the game center client, one factory method
 * per server endpoint, each returning an IRequest typed with the model it decodes into. Every
 * method follows one path: copy the caller's arguments into a fresh map or list, pick a UrlSet
 * address (sometimes with an id or path piece appended), and pass method, protocol, URL, a retry
 * count of 1, parameters or a POST body, and either a Gson TypeToken or a custom Parser to
 * IRequest.Builder, ending with create(). GET methods pass their arguments as a parameter map,
 * while POST methods hand a map or list to setPostObject as the body. No request state is kept
 * between calls; the only shared state is the lazily created singleton, so callers obtain it
 * through getInstance before calling any factory method.
 */
package com.letv.tvos.gamecenter.application.network;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.application.model.EventReportModel;
import com.letv.tvos.gamecenter.appmodule.accessories.model.AccessoriesDetailModel;
import com.letv.tvos.gamecenter.appmodule.ad.model.ADCache;
import com.letv.tvos.gamecenter.appmodule.albumlist.model.AlbumResponseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppListModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.RankingList;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.event.model.EventModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AppActivityModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AwardCdkeyModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AwardListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.CdKeyModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleAwardModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.WeChatModel;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.model.ThreeDimensionalGameProfileModel;
import com.letv.tvos.gamecenter.appmodule.homepage.parser.HomePageParser;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageDeleteModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageRequestModel;
import com.letv.tvos.gamecenter.appmodule.message.parser.PublicMessageParser;
import com.letv.tvos.gamecenter.appmodule.mine.model.FriendDeleteModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalsModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.MineModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.NewMineModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardAddModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardDescriptionModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftAppListModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftGetModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftListModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardListModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareAddFriendModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.SquaresModel;
import com.letv.tvos.gamecenter.appmodule.search.model.SearchAppModel;
import com.letv.tvos.gamecenter.appmodule.search.model.SearchHotAppModel;
import com.letv.tvos.gamecenter.appmodule.search.model.SearchHotAppRecommendModel;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameListModel;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;
import com.letv.tvos.gamecenter.appmodule.videolist.model.VideoListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless factory held as a process-wide singleton; each call returns a new IRequest and shares
 * no maps or builders with earlier calls, so requests can be built from any thread once the
 * instance exists.
 */
public class RequestMaker {
    /**
     * Holds the single instance; stays null until the first getInstance call and is never reset
     * afterwards.
     */
    private static RequestMaker requestMaker = null;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private RequestMaker() {
    }

    /**
     * Lazily creates the singleton on first use. The method is synchronized on the class, so two
     * threads racing on the first call cannot both see null and build two instances. The local
     * variable shadows the static field, which is why the field is always reached through the
     * class name.
     */
    public static synchronized RequestMaker getInstance() {
        RequestMaker requestMaker;
        // First call: the field is null, so a new instance is built and stored; every later call
        // takes the else branch and returns the stored one.
        if (RequestMaker.requestMaker == null) {
            requestMaker = new RequestMaker();
            RequestMaker.requestMaker = requestMaker;
        } else {
            requestMaker = RequestMaker.requestMaker;
        }
        return requestMaker;
    }

    /**
     * GET for accessory details. The direction int is turned into its decimal text, so direction 1
     * is sent as "1" and -1 as "-1"; id and type go in unchanged.
     */
    public IRequest<AccessoriesDetailModel> getAccessoriesDetailRequest(final String id, final int direction, final String type) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("direction", String.valueOf(direction));
        params.put("type", type);
        // The anonymous TypeToken subclass keeps the generic target type at runtime, which Gson
        // needs to know which model to decode the response into. The same construction appears in
        // every typed method below.
        return new IRequest.Builder<AccessoriesDetailModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_ACCESSORIES_DETAIL).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<AccessoriesDetailModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Sends a single activityId, turned into its decimal text, for example 12 becomes "12".
     */
    public IRequest<ExerciseModel> getActivity(final int activityId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", String.valueOf(activityId));
        return new IRequest.Builder<ExerciseModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_FIND_ACTIVITY).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<ExerciseModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * The map is a raw type, so the compiler does not check its keys and values; both ints are
     * turned into strings with "" + value, giving the same text as String.valueOf, for example
     * categoryId 3 becomes "3".
     */
    public IRequest<AppActivityModel> getActivityAppInfoRequest(final int categoryId, final int activityId) {
        final Map map = new HashMap();
        map.put("categoryId", "" + categoryId);
        map.put("activityId", "" + activityId);
        return new IRequest.Builder<AppActivityModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_ACTIVITY_APP_INFO).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<AppActivityModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Paged list: start and size travel as strings, so a caller asking for the second page of 20
     * passes start 20 and size 20, which are sent as "20" and "20".
     */
    public IRequest<ExerciseListModel> getActivityListRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<ExerciseListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_ACTIVITY_HOME).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<ExerciseListModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * No arguments and no parameter map, so the request carries only the fixed URL.
     */
    public IRequest<ADCache> getAdRequest() {
        return new IRequest.Builder<ADCache>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_GET_AD).setRetryNumber(1).setModelType(new TypeToken<ADCache>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Same start/size paging convention as the activity list, against the album list URL.
     */
    public IRequest<AlbumResponseModel> getAlbumListRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<AlbumResponseModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_ALBUM_LIST).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<AlbumResponseModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Paged app list filtered by cid; cid is put into the map unchanged, and if the caller passes
     * null the map holds a null value.
     */
    public IRequest<AppListModel> getAppListRequest(final int start, final int size, final String cid) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("start", "" + start);
        params.put("size", "" + size);
        params.put("cid", cid);
        return new IRequest.Builder<AppListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_APP_LIST).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<AppListModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Looks up CD-key award information for one activity; the id is sent as its decimal text.
     */
    public IRequest<AwardCdkeyModel> getAwardCDkeyInfoRequest(final int activityId) {
        final Map map = new HashMap();
        map.put("activityId", "" + activityId);
        return new IRequest.Builder<AwardCdkeyModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_AWARD_CDKEY_INFO).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<AwardCdkeyModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Award list for an activity; produces the same parameter shape as the CD-key award request
     * but decodes into AwardListModel from a different URL.
     */
    public IRequest<AwardListModel> getAwardInfoRequest(final int activityId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", String.valueOf(activityId));
        return new IRequest.Builder<AwardListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_AWARD_INFO).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<AwardListModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Pairs a category id with an activity id, both sent as text, to fetch CD-key information.
     */
    public IRequest<CdKeyModel> getCDkeyInfoRequest(final int categoryId, final int activityId) {
        final Map map = new HashMap();
        map.put("categoryId", "" + categoryId);
        map.put("activityId", "" + activityId);
        return new IRequest.Builder<CdKeyModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_CDKEY_INFO).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<CdKeyModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Same URL as getCategoryRequest but adds an id so the server returns one collection. Unlike
     * most methods, the response goes through HomePageParser as well as the TypeToken.
     */
    public IRequest<HomePageOrEasyPlayListModel> getCategoryCollectionRequest(final int start, final int size, final String id) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        map.put("id", id);
        return new IRequest.Builder<HomePageOrEasyPlayListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_CATEGORY).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<HomePageOrEasyPlayListModel>() {
        }.getType()).setUseCustomRules(true).setParser(new HomePageParser()).create();
    }

    /**
     * Category paging without an id; shares URL_CATEGORY and HomePageParser with the collection
     * variant above.
     */
    public IRequest<HomePageOrEasyPlayListModel> getCategoryRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<HomePageOrEasyPlayListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_CATEGORY).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<HomePageOrEasyPlayListModel>() {
        }.getType()).setUseCustomRules(true).setParser(new HomePageParser()).create();
    }

    /**
     * Partial profile update sent as a POST body. Only the fields the caller actually sets are
     * included: strings must be non-null and not blank after trimming, and ints must be greater
     * than zero. For example nickname "Bob", avatar 0, bloodType "  ", zodiac 5 yields a body of
     * {nickname: "Bob", zodiac: "5"}; avatar and bloodType are left out. If nothing qualifies, an
     * empty map is posted.
     */
    public IRequest<UserDetailInfoModel> getChangeUserInfoRequest(final String nickname, final int avatar, final String bloodType, final int zodiac, final int constellation, final int roleId) {
        final Map<String, Object> params = new HashMap<String, Object>();
        // Trim is used only for the emptiness test; the nickname is stored exactly as given,
        // surrounding spaces included.
        final boolean flag2 = nickname != null && !"".equals(nickname.trim());
        if (flag2) {
            params.put("nickname", nickname);
        }
        // Zero and negative values mean "unchanged" here, so an int field can never be set to 0
        // through this method.
        if (avatar > 0) {
            params.put("avatar", "" + avatar);
        }
        if (bloodType != null && !"".equals(bloodType.trim())) {
            params.put("bloodType", bloodType);
        }
        if (zodiac > 0) {
            params.put("zodiac", "" + zodiac);
        }
        if (constellation > 0) {
            params.put("constellation", "" + constellation);
        }
        if (roleId > 0) {
            params.put("roleId", "" + roleId);
        }
        // Posts to URL_MINE_INFO, the same address getMineInfoRequest reads with GET.
        return new IRequest.Builder<UserDetailInfoModel>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MINE_INFO).setRetryNumber(1).setPostObject(params).setModelType(new TypeToken<UserDetailInfoModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Posts the list of package names itself as the body and expects a list of AppDetailModel
     * back; the list is passed to the builder as is, and the builder may still hold it after this
     * returns.
     */
    public IRequest<List<AppDetailModel>> getCheckIsGameRequest(final List<String> packageNames) {
        return new IRequest.Builder<List<AppDetailModel>>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_CHECK_IS_GAME).setRetryNumber(1).setPostObject(packageNames).setModelType(new TypeToken<List<AppDetailModel>>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Removes a friend by id; the id goes in unchanged as the friendsId parameter of a GET.
     */
    public IRequest<FriendDeleteModel> getDeleteFriendIRequest(final String friendsId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("friendsId", friendsId);
        return new IRequest.Builder<FriendDeleteModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_DELETE_FRIEND).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<FriendDeleteModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Detail page lookup keyed by id and type, both passed through without checks.
     */
    public IRequest<AppDetailModel> getDetailPageRequest(final String id, final String type) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("type", type);
        return new IRequest.Builder<AppDetailModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_DETAIL).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<AppDetailModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Shares a URL with the home page and differs only by the fixed label "PLAY"; the response
     * goes through HomePageParser.
     */
    public IRequest<HomePageOrEasyPlayListModel> getEasyPlayPageRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        map.put("label", "PLAY");
        return new IRequest.Builder<HomePageOrEasyPlayListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_HOME_AND_PLAYEASY).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<HomePageOrEasyPlayListModel>() {
        }.getType()).setUseCustomRules(true).setParser(new HomePageParser()).create();
    }

    /**
     * Reports an event whose name is appended to URL_EVENT_REPORT, so eventPath "click" produces
     * URL_EVENT_REPORT + "click". The extra value is posted only when it is non-null, not blank,
     * and not the text "null" in any letter case; "NULL", "" and "   " are all dropped, leaving an
     * empty body.
     */
    public IRequest<EventReportModel> getEventReportRequest(final String eventPath, final String extra) {
        final Map<String, Object> params = new HashMap<String, Object>();
        if (extra != null && !"".equals(extra.trim()) && !"null".equalsIgnoreCase(extra)) {
            params.put("extra", "" + extra);
        }
        // The URL is built with string concatenation, so a null eventPath adds the four characters
        // "null" to the URL.
        return new IRequest.Builder<EventReportModel>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_EVENT_REPORT + eventPath).setRetryNumber(1).setPostObject(params).setModelType(new TypeToken<EventReportModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Same as the two-argument overload plus an optional duration. Zero means "not supplied" and
     * is left out; any other value, negative included, is sent.
     */
    public IRequest<EventReportModel> getEventReportRequest(final String eventPath, final String extra, final long timeLong) {
        final Map<String, Object> params = new HashMap<String, Object>();
        if (extra != null && !"".equals(extra.trim()) && !"null".equalsIgnoreCase(extra)) {
            params.put("extra", "" + extra);
        }
        if (timeLong != 0L) {
            // Stored as a boxed Long, not text, so the body carries a number under the lowercase
            // key "timelong", unlike extra, which is a string.
            params.put("timelong", timeLong);
        }
        return new IRequest.Builder<EventReportModel>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_EVENT_REPORT + eventPath).setRetryNumber(1).setPostObject(params).setModelType(new TypeToken<EventReportModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Joins an activity; here the id is already a String and goes in as given, and only the
     * BaseModel fields of the reply are decoded.
     */
    public IRequest<BaseModel> getExerciseJoinRequest(final String activityId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", activityId);
        return new IRequest.Builder<BaseModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_JOIN_EXERCISE).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<BaseModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Fetches exercise data with no parameters; decodes into the same ExerciseModel as
     * getActivity, but from a different URL.
     */
    public IRequest<ExerciseModel> getExerciseRequest() {
        return new IRequest.Builder<ExerciseModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_GET_EXERCISE).setRetryNumber(1).setModelType(new TypeToken<ExerciseModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Posts the feedback lines as a list body and expects a plain String in reply.
     */
    public IRequest<String> getFeedbackRequest(final List<String> contents) {
        return new IRequest.Builder<String>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_FEEDBACK).setRetryNumber(1).setPostObject(contents).setModelType(new TypeToken<String>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Sends the caller's list of FindNewModel entries and receives a list of the same type, so one
     * model class serves as both the request and the response shape.
     */
    public IRequest<List<FindNewModel>> getFindNewRequest(final List<FindNewModel> findNewList) {
        return new IRequest.Builder<List<FindNewModel>>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_FIND_NEW).setRetryNumber(1).setPostObject(findNewList).setModelType(new TypeToken<List<FindNewModel>>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Asks for a draw chance tied to an app; appPackage and startType are passed through unchanged
     * as GET parameters.
     */
    public IRequest<RaffleChanceModel> getFirstDownOrStartGetDrawRequest(final String appPackage, final String startType) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("appPackage", appPackage);
        params.put("startType", startType);
        return new IRequest.Builder<RaffleChanceModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_FIRST_DOWN_GET_DRAW).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<RaffleChanceModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Parameterless draw-chance request for first login; decodes into the same RaffleChanceModel
     * as the per-app variant above.
     */
    public IRequest<RaffleChanceModel> getFirstLoginDrawRequest() {
        return new IRequest.Builder<RaffleChanceModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_FIRST_LOGIN_GET_DRAW).setRetryNumber(1).setModelType(new TypeToken<RaffleChanceModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Requests a gift for an activity and decodes the reply as a MessageRequestModel.
     */
    public IRequest<MessageRequestModel> getGift(final int activityId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", String.valueOf(activityId));
        return new IRequest.Builder<MessageRequestModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_GIFT).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<MessageRequestModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Home page feed with the fixed label "HOME". pname is added only when it is non-null, not
     * blank and not the text "null" in any case, the same filter used for event extras. For
     * example pname "null" or " " produces only start, size and label.
     */
    public IRequest<HomePageOrEasyPlayListModel> getHomeDataRequest(final int start, final int size, final String pname) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        map.put("label", "HOME");
        // The check calls pname.trim() only after the null test, so a null pname is skipped rather
        // than throwing.
        if (pname != null && !"".equals(pname.trim()) && !"null".equalsIgnoreCase(pname)) {
            map.put("pname", pname);
        }
        // Uses URL_NEW_HOME, not the URL_HOME_AND_PLAYEASY address the easy-play method uses,
        // while sharing the same parser and model.
        return new IRequest.Builder<HomePageOrEasyPlayListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_NEW_HOME).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<HomePageOrEasyPlayListModel>() {
        }.getType()).setUseCustomRules(true).setParser(new HomePageParser()).create();
    }

    /**
     * Paged list parsed with HomePageParser into the shared home-page model, against its own URL.
     */
    public IRequest<HomePageOrEasyPlayListModel> getKinectRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<HomePageOrEasyPlayListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_KINECT).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<HomePageOrEasyPlayListModel>() {
        }.getType()).setUseCustomRules(true).setParser(new HomePageParser()).create();
    }

    /**
     * Posts the package name under the key "package". The name is also written to the warning log,
     * as both tag and message.
     */
    public IRequest<Boolean> getLastPlayReportRequest(final String packageName) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("package", packageName);
        Log.w(packageName, packageName);
        return new IRequest.Builder<Boolean>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_LAST_GAME_REPORT).setRetryNumber(1).setPostObject(params).setModelType(new TypeToken<Boolean>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Sends msgId to URL_MESSAGE_RED and decodes a MessageDeleteModel reply.
     */
    public IRequest<MessageDeleteModel> getMessageDetete(final int msgId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("msgId", String.valueOf(msgId));
        return new IRequest.Builder<MessageDeleteModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MESSAGE_RED).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<MessageDeleteModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * The only typed request here that sets no TypeToken; decoding of the message list relies
     * entirely on PublicMessageParser.
     */
    public IRequest<List<MessageModelItem>> getMessageRequest(final int msgId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("msgId", String.valueOf(msgId));
        return new IRequest.Builder<List<MessageModelItem>>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MESSAGE_GET).setRetryNumber(1).setParamsMap(params).setUseCustomRules(true).setParser(new PublicMessageParser()).create();
    }

    /**
     * GET on URL_MINE_INFO with no suffix returns the current user's details;
     * getOtherPlayerDetailRequest uses the same base with a user id appended.
     */
    public IRequest<UserDetailInfoModel> getMineInfoRequest() {
        return new IRequest.Builder<UserDetailInfoModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MINE_INFO).setRetryNumber(1).setModelType(new TypeToken<UserDetailInfoModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Current user's summary from URL_MINE; the String overload of getOtherPlayerRequest appends a
     * user id to this same base.
     */
    public IRequest<MineModel> getMineRequest() {
        return new IRequest.Builder<MineModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MINE).setRetryNumber(1).setModelType(new TypeToken<MineModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Recently played apps, paged with start and size, decoded straight into a list of
     * AppDetailModel.
     */
    public IRequest<List<AppDetailModel>> getMyLastPlaysRequest(final int start, final int size) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("start", String.valueOf(start));
        params.put("size", String.valueOf(size));
        return new IRequest.Builder<List<AppDetailModel>>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_LAST_PLAYS).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<List<AppDetailModel>>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Current user's medals; getOtherPlayerMedalRequest reuses this URL with a user id appended.
     */
    public IRequest<MedalsModel> getMyMedalRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<MedalsModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MY_MEDAL).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<MedalsModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Parameterless profile request against a separate URL, decoded into NewMineModel.
     */
    public IRequest<NewMineModel> getNewMineInfoRequest() {
        return new IRequest.Builder<NewMineModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_NEW_MINE_INFO).setRetryNumber(1).setModelType(new TypeToken<NewMineModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Reads an event's state for the given activity id, which is passed through as text without
     * changes.
     */
    public IRequest<EventModel> getNewYearStateRequest(final String activityId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", activityId);
        return new IRequest.Builder<EventModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_NEW_YEAR_EVENT_STATE).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<EventModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Uses the same EventModel reply type and parameter shape as the state request, but a
     * different URL.
     */
    public IRequest<EventModel> getOpenPackageRequest(final String activityId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", activityId);
        return new IRequest.Builder<EventModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_OPEN_PACKAGE).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<EventModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * The user id is appended directly to URL_MINE_INFO with no separator added here, so
     * URL_MINE_INFO must already end with whatever the server expects before the id.
     */
    public IRequest<UserDetailInfoModel> getOtherPlayerDetailRequest(final String userId) {
        return new IRequest.Builder<UserDetailInfoModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MINE_INFO + userId).setRetryNumber(1).setModelType(new TypeToken<UserDetailInfoModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Medals for another player, paged like getMyMedalRequest, with userId appended to
     * URL_MY_MEDAL; the builder calls are in a different order than elsewhere, which has no effect
     * since each setter stands alone.
     */
    public IRequest<MedalsModel> getOtherPlayerMedalRequest(final String userId, final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<MedalsModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MY_MEDAL + userId).setParamsMap(map).setRetryNumber(1).setModelType(new TypeToken<MedalsModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * This overload takes paging ints and returns the player grid; the String overload below
     * returns one player's MineModel instead.
     */
    public IRequest<OtherPlayerGridItemsMode> getOtherPlayerRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<OtherPlayerGridItemsMode>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PLAYER_LIST).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<OtherPlayerGridItemsMode>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Appends userId to URL_MINE; a null id would append the text "null".
     */
    public IRequest<MineModel> getOtherPlayerRequest(final String userId) {
        return new IRequest.Builder<MineModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_MINE + userId).setRetryNumber(1).setModelType(new TypeToken<MineModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Sends a friend request of the given type to friendsId; both strings go in unchanged.
     */
    public IRequest<OtherPlayerSquareAddFriendModel> getOtherPlayerSquareAddFriendRequest(final String friendsId, final String type) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("friendsId", friendsId);
        params.put("type", type);
        return new IRequest.Builder<OtherPlayerSquareAddFriendModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PLAYER_SQUARE_ADD_FRIEND).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<OtherPlayerSquareAddFriendModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Paged player square listing with the usual start/size strings.
     */
    public IRequest<OtherPlayerSquareModel> getOtherPlayerSquareRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<OtherPlayerSquareModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PLAYER_SQUARE).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<OtherPlayerSquareModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Expects the server to return a bare integer, decoded through TypeToken<Integer>.
     */
    public IRequest<Integer> getPlayerFriendsCountRequest() {
        return new IRequest.Builder<Integer>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_GET_PLAYER_FRIENDS_COUNT).setRetryNumber(1).setModelType(new TypeToken<Integer>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * The player id becomes part of the path: playerId "42" gives URL_PLAYER_RANK + "42/rank".
     * Paging here uses start and end instead of start and size, so for positions 1 to 10 the
     * caller passes start 1 and end 10.
     */
    public IRequest<RankingList> getPlayerRankRequest(final String playerId, final int start, final int end) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("end", "" + end);
        final String url = UrlSet.URL_PLAYER_RANK + playerId + "/rank";
        return new IRequest.Builder<RankingList>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(url).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<RankingList>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Like the friends count, decodes the body as a single Integer.
     */
    public IRequest<Integer> getPlayerSquarePeoplesCountRequest() {
        return new IRequest.Builder<Integer>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_GET_PLAYER_SQUARE_PEOPLES_COUNT).setRetryNumber(1).setModelType(new TypeToken<Integer>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Redeems a privilege card code, sent unchanged as cardCdkey.
     */
    public IRequest<PrivilegeCardAddModel> getPrivilegeCardAddRequest(final String cardCdkey) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("cardCdkey", cardCdkey);
        return new IRequest.Builder<PrivilegeCardAddModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PRIVILEGECARD_ADD).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<PrivilegeCardAddModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Parameterless request for the privilege card description text.
     */
    public IRequest<PrivilegeCardDescriptionModel> getPrivilegeCardDescInfoRequest() {
        return new IRequest.Builder<PrivilegeCardDescriptionModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PRIVILEGECARD_DESC).setRetryNumber(1).setModelType(new TypeToken<PrivilegeCardDescriptionModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Identifies a redeemed card by both cardId and cardCdkeyId, turned into text, to list the
     * apps it offers gifts for.
     */
    public IRequest<PrivilegeCardGiftAppListModel> getPrivilegeCardGiftAppListRequest(final int cardId, final int cardCdkeyId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("cardId", String.valueOf(cardId));
        params.put("cardCdkeyId", String.valueOf(cardCdkeyId));
        return new IRequest.Builder<PrivilegeCardGiftAppListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PRIVILEGECARD_GIFT_APP_LIST).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<PrivilegeCardGiftAppListModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Adds appId, passed as a String, to the card identifiers to list gifts for that one app.
     */
    public IRequest<PrivilegeCardGiftListModel> getPrivilegeCardGiftListRequest(final int cardId, final int cardCdkeyId, final String appId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("cardId", String.valueOf(cardId));
        params.put("cardCdkeyId", String.valueOf(cardCdkeyId));
        params.put("appId", appId);
        return new IRequest.Builder<PrivilegeCardGiftListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PRIVILEGECARD_GIFT_LIST).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<PrivilegeCardGiftListModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Claims one gift: giftId joins the card identifiers and appId from the list request above.
     */
    public IRequest<PrivilegeCardGiftGetModel> getPrivilegeCardGiftRequest(final int cardId, final int cardCdkeyId, final int giftId, final String appId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("cardId", String.valueOf(cardId));
        params.put("cardCdkeyId", String.valueOf(cardCdkeyId));
        params.put("giftId", String.valueOf(giftId));
        params.put("appId", appId);
        return new IRequest.Builder<PrivilegeCardGiftGetModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PRIVILEGECARD_GIFT_GET).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<PrivilegeCardGiftGetModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Lists the user's privilege cards; no parameters are sent.
     */
    public IRequest<PrivilegeCardListModel> getPrivilegeCardListRequest() {
        return new IRequest.Builder<PrivilegeCardListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_PRIVILEGECARD_LIST).setRetryNumber(1).setModelType(new TypeToken<PrivilegeCardListModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Sends the activity id to URL_START_DRAW and decodes the outcome as a RaffleAwardModel.
     */
    public IRequest<RaffleAwardModel> getRaffleAwardInfoRequest(final int activityId) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", String.valueOf(activityId));
        return new IRequest.Builder<RaffleAwardModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_START_DRAW).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<RaffleAwardModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Both values are joined with "", so a null packageName or friendsId is sent as the
     * four-letter text "null" instead of being left out.
     */
    public IRequest<String> getRecommendedToFriendRequest(final String packageName, final String friendsId) {
        final Map map = new HashMap();
        map.put("packageName", "" + packageName);
        map.put("friendsId", "" + friendsId);
        return new IRequest.Builder<String>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_RECOMMEND_TO_FRIEND).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<String>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * POSTs the event number as text under "event" and decodes the reply as user details.
     */
    public IRequest<UserDetailInfoModel> getReportEventRequest(final int event) {
        final Map map = new HashMap();
        map.put("event", String.valueOf(event));
        return new IRequest.Builder<UserDetailInfoModel>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_REPORT_EVENT).setRetryNumber(1).setPostObject(map).setModelType(new TypeToken<UserDetailInfoModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Sends the three push identifiers as a POST body; the reply is typed as Object, so Gson
     * builds generic maps, lists or primitives rather than a model class.
     */
    public IRequest<Object> getReportPushClientIdRequest(final String appKey, final String appSecret, final String clientId) {
        final Map map = new HashMap();
        map.put("appKey", appKey);
        map.put("appSecret", appSecret);
        map.put("clientId", clientId);
        return new IRequest.Builder<Object>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_REPORT_PUSH_CLIENT_ID).setRetryNumber(1).setPostObject(map).setModelType(new TypeToken<Object>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * The search text goes in as given; only start and size are turned into strings.
     */
    public IRequest<SearchAppModel> getSearchAppRequest(final String content, final int start, final int size) {
        final Map map = new HashMap();
        map.put("content", content);
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<SearchAppModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_SEARCH).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<SearchAppModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Paged hot-app recommendations, with the same parameter shape as the hot-app list that
     * follows.
     */
    public IRequest<SearchHotAppRecommendModel> getSearchHotAppRecommendsRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<SearchHotAppRecommendModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_SEARCH_HOT_APP_RECOMMENDS).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<SearchHotAppRecommendModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Paged hot search apps from URL_SEARCH_HOT.
     */
    public IRequest<SearchHotAppModel> getSearchHotAppRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<SearchHotAppModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_SEARCH_HOT).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<SearchHotAppModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Paged square data decoded into SquaresModel.
     */
    public IRequest<SquaresModel> getSquaresRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<SquaresModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_SQUARES_DATA).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<SquaresModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Login with a username and password, sent in a POST body instead of the query parameters that
     * GET would use, and decoded into the same TokenVerifyModel as token verification.
     */
    public IRequest<TokenVerifyModel> getThirdLoginRequest(final String username, final String password) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        return new IRequest.Builder<TokenVerifyModel>().setRequestMethod(IRequest.RequestMethod.POST).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_THIRD_LOGIN).setRetryNumber(1).setPostObject(params).setModelType(new TypeToken<TokenVerifyModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Fetches a caller-supplied absolute URL, bypassing UrlSet. The custom-rules flag is false
     * here while every other method sets it true, and no TypeToken is given.
     */
    public IRequest<String> getThirdVideoUrlRequest(final String url) {
        return new IRequest.Builder<String>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(url).setRetryNumber(1).setUseCustomRules(false).setParser(new Parser<String>() {
            @Override
            protected String parseRawData(final byte[] data) throws ParseException {
                // Converts the raw body bytes to a String with the platform default charset; no
                // JSON decoding takes place.
                return new String(data);
            }
        }).create();
    }

    /**
     * Paged list of three-dimensional games with the usual start/size strings.
     */
    public IRequest<ThreeDimensionalGameListModel> getThreeDimensionalGameListModelRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<ThreeDimensionalGameListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_GET_THREEDIMENSIONAL_GAME_LIST).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<ThreeDimensionalGameListModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * The game id is appended straight onto the profile URL; no parameter map is sent.
     */
    public IRequest<ThreeDimensionalGameProfileModel> getThreeDimensionalGameProfileRequest(final String gameId) {
        return new IRequest.Builder<ThreeDimensionalGameProfileModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_THREEDIMENSIONAL_GAME_PROFILE + gameId).setRetryNumber(1).setModelType(new TypeToken<ThreeDimensionalGameProfileModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Sends the token as a GET parameter and decodes the verification result.
     */
    public IRequest<TokenVerifyModel> getTokenVerifyRequest(final String token) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        return new IRequest.Builder<TokenVerifyModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_TOKEN_VERIFY).setParamsMap(params).setRetryNumber(1).setModelType(new TypeToken<TokenVerifyModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Topic counterpart of getCategoryCollectionRequest: same parameters including id, same
     * HomePageParser, but URL_TOPIC.
     */
    public IRequest<HomePageOrEasyPlayListModel> getTopicCollectionRequest(final int start, final int size, final String id) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        map.put("id", id);
        return new IRequest.Builder<HomePageOrEasyPlayListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_TOPIC).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<HomePageOrEasyPlayListModel>() {
        }.getType()).setUseCustomRules(true).setParser(new HomePageParser()).create();
    }

    /**
     * Paged topics without an id, sharing URL_TOPIC and the parser with the collection variant.
     */
    public IRequest<HomePageOrEasyPlayListModel> getTopicRequest(final int start, final int size) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        return new IRequest.Builder<HomePageOrEasyPlayListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_TOPIC).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<HomePageOrEasyPlayListModel>() {
        }.getType()).setUseCustomRules(true).setParser(new HomePageParser()).create();
    }

    /**
     * Sends awardRedName and activityId to URL_RED_AWARD; the insertion order of the map entries
     * has no effect on a HashMap's iteration order.
     */
    public IRequest<EventModel> getURL_RED_AWARDRequest(final String activityId, final String awardRedName) {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("awardRedName", awardRedName);
        params.put("activityId", activityId);
        return new IRequest.Builder<EventModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_RED_AWARD).setRetryNumber(1).setParamsMap(params).setModelType(new TypeToken<EventModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Parameterless upgrade check against URL_UPGRADE, decoded into UpdateInfo.
     */
    public IRequest<UpdateInfo> getUpdataRequest() {
        return new IRequest.Builder<UpdateInfo>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_UPGRADE).setRetryNumber(1).setModelType(new TypeToken<UpdateInfo>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Videos of one album, paged; albumId is sent as text alongside start and size, for example
     * album 7 with start 0 and size 10 gives "7", "0", "10".
     */
    public IRequest<VideoListModel> getVideoListRequest(final int start, final int size, final int albumId) {
        final Map map = new HashMap();
        map.put("start", "" + start);
        map.put("size", "" + size);
        map.put("albumId", "" + albumId);
        return new IRequest.Builder<VideoListModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_VIDEO_LIST).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<VideoListModel>() {
        }.getType()).setUseCustomRules(true).create();
    }

    /**
     * Same categoryId/activityId pair as the CD-key and activity-app requests, sent to
     * URL_WECHAT_INFO and decoded into WeChatModel.
     */
    public IRequest<WeChatModel> getWeChatInfoRequest(final int categoryId, final int activityId) {
        final Map map = new HashMap();
        map.put("categoryId", "" + categoryId);
        map.put("activityId", "" + activityId);
        return new IRequest.Builder<WeChatModel>().setRequestMethod(IRequest.RequestMethod.GET).setRequestProtocol(IRequest.RequestProtocol.HTTP).setUrlString(UrlSet.URL_WECHAT_INFO).setRetryNumber(1).setParamsMap(map).setModelType(new TypeToken<WeChatModel>() {
        }.getType()).setUseCustomRules(true).create();
    }
}
