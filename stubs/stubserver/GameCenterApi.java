/*
 * Stand-in for the game-center API server (UrlSet's api.example and its area twins hk.api.example
 * and alt.api.example), which cannot be had. Every answer is computed from the data set in
 * stubs/apidata/*.json (apps, categories, layouts, users, medals, messages, activities, cards) and
 * from the request: paging by start/size, filters, search, and per-user state that requests change
 * (friends, cards and gifts, read messages, draw chances, events, last played games). The signed-in
 * user comes from the request header "token", the access_token handed out at loginEnPwd/loginEnToken.
 * Answers use the envelope {status (1 = ok), msg, code, serverTime, entity}; an error (bad password,
 * unknown id, spent chance, not signed in) answers status 0 with its message in msg and no entity.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letv.tvos.gamecenter.util.StringCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GameCenterApi implements HttpHandler {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final long DAY = 86_400_000L;

    /** One request: its path parameters, query and body parameters, JSON body and signed-in user. */
    final class Call {
        final String method;
        final List<String> path = new ArrayList<>();
        final Map<String, String> q = new HashMap<>();
        JsonElement body;
        JsonObject user;

        Call(String method) {
            this.method = method;
        }

        String p(String name) {
            String v = q.get(name);
            if (v == null) throw new Fail("missing parameter " + name);
            return v;
        }

        int n(String name, int dflt) {
            String v = q.get(name);
            try {
                return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("bad number " + name + "=" + v);
            }
        }

        JsonObject me() {
            if (user == null) throw new Fail("please sign in first");
            return user;
        }
    }

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private final Map<Pattern, Function<Call, Object>> routes = new LinkedHashMap<>();
    private final JsonObject apps, home, users, acts;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Random random = new Random(42);
    private final List<JsonElement> feedback = new ArrayList<>();

    private static GameCenterApi shared;

    /** The one instance per JVM, answering for api.example and its area twins alike. */
    public static synchronized GameCenterApi shared() {
        if (shared == null) shared = new GameCenterApi();
        return shared;
    }

    private GameCenterApi() {
        apps = load("apps");
        home = load("home");
        users = load("users");
        acts = load("activities");
        for (JsonObject u : all(users, "users")) { // cards the data holds as bound are bound at start
            for (JsonObject k : all(u, "cards")) if (!k.has("bindTime")) k.addProperty("bindTime", System.currentTimeMillis() - DAY);
        }
        // home, lists, details and search
        on("/api/home/advPage", c -> object("advPages", home.get("ads")));
        on("/api/home/index", c -> layout(c, c.q.getOrDefault("label", "HOME")));
        on("/api/gloryHome/index", c -> layout(c, c.q.getOrDefault("label", "HOME")));
        on("/pride/catg/list", c -> layout(c, "CATEGORY"));
        on("/pride/acc/list", c -> layout(c, "ACC"));
        on("/pride/sbj/list", c -> layout(c, "SUBJECT"));
        on("/api/home/applist", c -> page(c, listed(c.q.get("cid"))));
        on("/api/home/3d-list-v2", c -> {
            List<JsonObject> games = filter(all(apps, "apps"), a -> a.get("is3d").getAsBoolean());
            JsonObject p = page(c, map(games, a -> object("id", a.get("id"),
                    "name", a.get("name"), "packageName", a.get("packageName"), "iconAdv", a.get("iconAdv"), "devices", a.get("devices"),
                    "downloadCount", a.get("downloadCount"), "isTop2", games.indexOf(a) < 2, "attr", object("attach", a.get("iconAdv"),
                    "icon", a.get("icon"), "background", a.get("backgroundUrl"), "recommend", a.getAsJsonObject("profile3d").get("recommend"),
                    "widgets", a.getAsJsonObject("profile3d").get("widgets")))));
            p.add("detail", home.get("threeDDetail"));
            return p;
        });
        on("/api/home/albumlist", c -> page(c, map(all(home, "albums"), a -> without(a, "videos"))));
        on("/api/home/videolist", c -> {
            JsonObject album = find(all(home, "albums"), "id", c.q.getOrDefault("albumId", c.q.get("id")), "album");
            return page(c, map(strings(album, "videos"), v -> without(find(all(home, "videos"), "id", v, "video"), "id", "images")));
        });
        on("/api/app/appDetail", c -> "cid".equalsIgnoreCase(c.q.get("type")) ? opened(c.p("id"))
                : "appid".equalsIgnoreCase(c.q.get("type")) || c.q.get("type") == null
                ? app(c.p("id")) : find(all(apps, "apps"), "packageName", c.p("id"), "app"));
        on("/api/app/ckpn", c -> filter(all(apps, "apps"), a -> has(c.body.getAsJsonArray(), a.get("packageName").getAsString())));
        on("/api/app/findnew", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sent : all(c.body.getAsJsonArray())) {
                for (JsonObject a : filter(all(apps, "apps"), a -> a.get("packageName").equals(sent.get("packageName"))
                        && a.get("versionCode").getAsLong() > sent.get("versionCode").getAsLong())) {
                    out.add(object("packageName", a.get("packageName"), "version", a.get("version"), "versionCode", a.get("versionCode")));
                }
            }
            return out;
        });
        on("/api/app/*/rank", this::rank);
        on("/api/search/find", c -> {
            String text = c.p("content").toLowerCase();
            JsonObject p = page(c, filter(all(apps, "apps"), a -> (a.get("name").getAsString() + " " + a.get("keywords").getAsString() + " "
                    + a.get("packageName").getAsString()).toLowerCase().contains(text)));
            return object("total", p.get("total"), "items", p.get("items"));
        });
        on("/api/search/homeHot", c -> object("success", true, "searchHomeHotRecommend", groups(c, "hotRecommend"),
                "searchHomeHotWord", groups(c, "hotWords")));
        on("/api/search/contentHotRecommend", c -> {
            List<JsonObject> hot = all(apps, "apps");
            hot.sort(Comparator.comparingInt((JsonObject a) -> -a.get("downloadCount").getAsInt()));
            return object("success", true, "searchContentHotRecommend", page(c, hot).get("items"));
        });
        on("/api/glorySquare/home", c -> object("success", true, "gcSquareCategoryList", page(c, map(all(home, "squares"), s -> {
            JsonObject t = s.deepCopy();
            t.add("items", GSON.toJsonTree("USER_TOTAL".equals(s.get("type").getAsString())
                    ? map(all(users, "users"), u -> detail(u, c.user)) : new ArrayList<>()));
            return t;
        })).get("items")));
        on("/api/event/upgrade", c -> home.get("update"));
        on("/api/resource/3dcfg/*", c -> { // the newest profile bundle of all 3D games, whatever version the client holds
            int v = 0;
            for (JsonObject a : all(apps, "apps")) if (a.has("profile3d")) v = Math.max(v, a.getAsJsonObject("profile3d").get("version").getAsInt());
            return object("url", "http://files.api.example/3dcfg/" + v + ".zip", "version", String.valueOf(v));
        });
        // sign-in and users
        on("/api/auth/loginEnPwd", c -> {
            JsonObject u = userBy("username", c.p("username"));
            String pw = c.p("password").isEmpty() ? null : new StringCipher().decrypt(c.p("password"));
            if (u == null || !u.get("password").getAsString().equals(pw)) throw new Fail("wrong user name or password");
            return signIn(u);
        });
        on("/api/auth/loginEnToken", c -> {
            if (tokens.containsKey(c.p("token"))) return signIn(tokens.get(c.p("token"))); // a signed-in user's own access token, sent as is
            String sys = c.p("token").isEmpty() || c.p("token").startsWith("gc-") ? c.p("token") : new StringCipher().decrypt(c.p("token"));
            if (sys == null || sys.isEmpty()) throw new Fail("invalid account token");
            if (tokens.containsKey(sys)) return signIn(tokens.get(sys)); // a saved access token, sent encrypted (offline re-login)
            if (sys.startsWith("gc-")) throw new Fail("access token expired"); // an access token not handed out here (saved before a restart)
            JsonObject u = userBy("sysToken", sys);
            if (u == null) { // first sign-in of a system account: its game-center profile is created
                u = object("userId", String.valueOf(10001 + users.getAsJsonArray("users").size()), "username", sys,
                        "sysToken", sys, "nickname", sys, "avatar", "1", "avatarType", "local", "grow", 0);
                users.getAsJsonArray("users").add(u);
            }
            return signIn(u);
        });
        on("/api/user/", c -> mine(c.me(), c.me()));
        on("/api/user/info/", c -> {
            if ("POST".equals(c.method)) {
                for (String k : new String[] {"nickname", "avatar", "bloodType"}) if (c.q.containsKey(k)) c.me().addProperty(k, c.q.get(k));
                for (String k : new String[] {"zodiac", "constellation", "roleId"}) if (c.q.containsKey(k)) c.me().addProperty(k, c.n(k, 0));
            }
            return detail(c.me(), c.me());
        });
        on("/api/user/info/*", c -> detail(user(c.path.get(0)), c.user));
        on("/api/user/feat/medal/", c -> medals(c, c.me()));
        on("/api/user/feat/medal/*", c -> medals(c, user(c.path.get(0))));
        on("/api/user/myLastPlay", c -> page(c, lastPlays(c.me())).get("items"));
        on("/api/user/lastPlay", c -> {
            play(c.me(), find(all(apps, "apps"), "packageName", c.p("package"), "app"));
            return true;
        });
        on("/api/user/newMine", c -> {
            JsonObject u = c.me(), m = mine(u, u);
            List<JsonObject> cards = all(u, "cards");
            m.add("userList", GSON.toJsonTree(map(strings(u, "friends"), f -> detail(user(f), u))));
            m.add("gcCardInfos", GSON.toJsonTree(map(cards, k -> object("cardPositivePic", card(k.get("cardId").getAsString()).get("cardPositivePic")))));
            m.addProperty("cardCount", cards.size());
            m.addProperty("allMedalCount", users.getAsJsonArray("medals").size());
            m.addProperty("userMedalCount", strings(u, "medals").size());
            m.addProperty("userPlayCount", all(u, "plays").size());
            m.addProperty("friendCount", strings(u, "friends").size());
            return m;
        });
        on("/api/user/*", c -> mine(user(c.path.get(0)), c.user));
        on("/api/event/growup", c -> {
            c.me().addProperty("grow", c.me().get("grow").getAsInt() + c.n("event", 0));
            return detail(c.me(), c.me());
        });
        on("/api/event/feedback", c -> {
            feedback.add(c.body);
            return "received";
        });
        on("/api/event/*", this::event);
        on("/api/message/plc/userC", c -> {
            if (filter(all(home, "pushApps"), k -> k.get("appKey").getAsString().equals(c.p("appKey"))
                    && k.get("appSecret").getAsString().equals(c.p("appSecret"))).isEmpty()) throw new Fail("unknown push app key");
            if (c.user != null) c.user.addProperty("clientId", c.p("clientId"));
            return true;
        });
        // players and messages
        on("/api/player/friendslist", c -> {
            JsonObject p = page(c, map(strings(c.me(), "friends"), f -> {
                JsonObject u = user(f);
                return object("userInfo", detail(u, c.me()), "medals", medalList(u, true), "history", history(u));
            }));
            p.addProperty("size", String.valueOf(p.get("size").getAsInt()));
            p.addProperty("start", String.valueOf(p.get("start").getAsInt()));
            return p;
        });
        on("/api/player/friends-total", c -> strings(c.me(), "friends").size());
        on("/api/player/user-total", c -> users.getAsJsonArray("users").size());
        on("/api/player/space", c -> page(c, map(filter(all(users, "users"), u -> u != c.user), u -> {
            JsonObject d = detail(u, c.user);
            JsonObject level = d.getAsJsonObject("level");
            level.addProperty("next", level.get("level").getAsInt() + 1);
            List<String> ids = map(all(u, "plays"), p -> p.get("appId").getAsString());
            d.addProperty("client", u.has("clientId") && !u.get("clientId").isJsonNull() ? u.get("clientId").getAsString() : "");
            d.add("history", GSON.toJsonTree(history(u)));
            d.addProperty("appids", String.join(",", ids));
            d.addProperty("isApply", c.user != null && strings(c.user, "requests").contains(u.get("userId").getAsString()));
            if (c.user != null) {
                for (JsonObject mine : all(c.user, "plays")) {
                    if (ids.contains(mine.get("appId").getAsString())) {
                        d.add("same", object("type", "app", "value", app(mine.get("appId").getAsString()).get("name")));
                        break;
                    }
                }
            }
            return d;
        })));
        on("/api/player/add-friends", this::addFriend);
        on("/api/player/deletefriends", c -> {
            JsonObject me = c.me(), other = user(c.p("friendsId"));
            if (!strings(me, "friends").contains(c.p("friendsId"))) throw new Fail("not a friend");
            remove(me.getAsJsonArray("friends"), c.p("friendsId"));
            remove(other.getAsJsonArray("friends"), me.get("userId").getAsString());
            return object("success", true, "msg", "deleted");
        });
        on("/api/player/app-recommend", c -> {
            JsonObject a = find(all(apps, "apps"), "packageName", c.p("packageName"), "app");
            for (String f : c.p("friendsId").split(",")) {
                if (!strings(c.me(), "friends").contains(f.trim())) throw new Fail("not a friend: " + f);
                message(user(f.trim()), c.me(), "PRIVATE_APP_RECOMMEND", c.me().get("nickname").getAsString() + "向你推荐了"
                        + a.get("name").getAsString(), object("app", a.get("id")));
            }
            return "recommended";
        });
        on("/api/player/msg-list", c -> map(filter(all(users, "messages"), m -> m.get("id").getAsInt() > c.n("msgId", 0)
                && forMe(m, c.me()) && !strings(c.me(), "read").contains(m.get("id").getAsString())), this::messageItem));
        on("/api/player/msg-read", c -> {
            JsonObject m = find(all(users, "messages"), "id", c.p("msgId"), "message");
            if (!forMe(m, c.me())) throw new Fail("no such message");
            list(c.me(), "read").add(m.get("id").getAsString());
            return object("success", true);
        });
        // activities
        on("/api/activity/home", c -> {
            JsonObject p = page(c, map(all(acts, "activityCategories"), this::category));
            p.add("detail", JsonNull.INSTANCE);
            return p;
        });
        on("/api/activity/initShow", c -> {
            List<JsonObject> shown = filter(all(acts, "activities"), a -> a.has("initShow") && a.get("initShow").getAsBoolean());
            return shown.isEmpty() ? null : exercise(c, shown.get(0));
        });
        on("/api/activity/findActivity", c -> exercise(c, activity(c.p("activityId"))));
        on("/api/activity/takeIn", c -> {
            activity(c.p("activityId"));
            state(c.me(), c.p("activityId")).addProperty("activityTakein", 1);
            return object("success", true);
        });
        on("/api/activity/getActivityWeChatInfo", c -> object("success", true, "category", categoryOf(c)));
        on("/api/activity/getActivityAppInfo", c -> {
            JsonObject a = activity(c.p("activityId"));
            return object("success", true, "category", categoryOf(c), "userInfo", c.user == null ? null : detail(c.user, c.user),
                    "appId", a.get("appId"), "appPackage", a.get("appPackage"), "event", "APP_START",
                    "gcUserActivity", c.user == null ? null : state(c.user, c.p("activityId")));
        });
        on("/api/activity/getActivityCDKeyInfo", c -> {
            JsonObject a = activity(c.p("activityId")), st = state(c.me(), c.p("activityId"));
            String awardId = st.get("awardId").getAsInt() != 0 ? st.get("awardId").getAsString() : all(a, "awards").get(0).get("id").getAsString();
            return object("success", true, "category", categoryOf(c), "app", a.has("appId") ? app(a.get("appId").getAsString()) : null,
                    "gcUserActivityAward", st, "gcAwardInfo", award(a, awardId));
        });
        on("/api/activity/receive", c -> {
            JsonObject st = claim(c.me(), activity(c.p("activityId")));
            return object("success", true, "succMsg", "你的兑换码：" + st.get("awardCdkey").getAsString(), "cdkey", st.get("awardCdkey"));
        });
        on("/api/activity/getAwardCDKeyInfo", c -> {
            JsonObject a = activity(c.p("activityId")), st = claim(c.me(), a);
            st.addProperty("activityDone", 1);
            return object("success", true, "gcUserActivityAward", st, "gcAwardInfo", award(a, st.get("awardId").getAsString()));
        });
        on("/api/activity/firstLoginAndGetDraw", c -> chance(c.me(), "LOGIN"));
        on("/api/activity/firstDownOrStartAppAndGetDraw", c -> chance(c.me(), c.p("startType") + ":" + c.p("appPackage")));
        on("/api/activity/getActivityDrawAwardInfo", c -> {
            JsonObject a = activity(c.p("activityId"));
            return object("success", true, "gcAwardInfos", map(all(a, "awards"), w -> without(w, "cdkeys")), "gcActivityInfo",
                    without(a, "awards"), "gcUserAwardStat", stat(c.me(), a), "gcActTakeinWinStat", winStat(a));
        });
        on("/api/activity/activityDraw", c -> {
            JsonObject a = activity(c.p("activityId")), won = without(draw(c.me(), a), "cdkeys");
            won.addProperty("haveAward", won.get("awardType").getAsInt() == 0 ? 0 : 1);
            return object("success", true, "succMsg", won.get("awardMessage"), "gcAwardInfo", won,
                    "gcUserAwardStat", stat(c.me(), a), "gcActTakeinWinStat", winStat(a));
        });
        on("/api/activity/getActivityRedDrawAwardInfo", c -> {
            JsonObject a = activity(c.p("activityId"));
            return object("success", true, "gcAwardInfos", map(all(a, "awards"), w -> without(w, "cdkeys")), "gcActivityRedUserDrew4Pages",
                    list(a, "winners"), "gcUserAwardStat", stat(c.me(), a), "gcActivityInfo", object("title", a.get("title"),
                    "about", a.get("about"), "detail", a.get("detail")), "gcActivityRedUserDrewResult", object("gcAwardInfos", drew(c)));
        });
        on("/api/activity/activityRedDraw", c -> {
            JsonObject a = activity(c.p("activityId"));
            state(c.me(), c.p("activityId")).addProperty("awardId", 0); // every envelope may hold a character, found or not
            JsonObject won = without(draw(c.me(), a), "cdkeys");
            won.addProperty("haveAward", won.get("awardType").getAsInt() == 0 ? 0 : 1);
            if (won.get("haveAward").getAsInt() == 1) drew(c).add(won);
            return object("success", true, "gcAwardInfo", won, "gcUserAwardStat", stat(c.me(), a),
                    "gcActivityRedUserDrewResult", object("gcAwardInfos", drew(c)));
        });
        on("/api/activity/receiveRedAward", c -> { // a couplet's prize, once, for all its characters found
            JsonObject a = activity(c.p("activityId")), won = without(find(all(a, "awards"), "redName", c.p("awardRedName"), "prize"), "cdkeys");
            String title = won.get("title").getAsString();
            List<String> held = map(all(drew(c)), w -> w.get("title").getAsString());
            if (held.contains(title)) throw new Fail("this prize is already received");
            for (char ch : title.toCharArray()) if (!held.contains(String.valueOf(ch))) throw new Fail("find every character of " + title + " first");
            won.addProperty("haveAward", 1);
            drew(c).add(won);
            String phone = c.me().has("phone") ? c.me().get("phone").getAsString() : "00000000000";
            list(a, "winners").add(object("phone", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4),
                    "awardInfoName", won.get("title")));
            return object("success", true, "succMsg", "已领取" + title, "gcAwardInfo", won, "gcUserAwardStat", stat(c.me(), a),
                    "gcActivityRedUserDrewResult", object("gcAwardInfos", drew(c)));
        });
        // privilege cards
        on("/api/card/findCardList", c -> object("success", true, "gcCardInfos", map(all(c.me(), "cards"), k -> cardInfo(c.me(), k))));
        on("/api/card/cardDirection", c -> {
            JsonObject d = acts.getAsJsonObject("cardDirection").deepCopy();
            d.addProperty("success", true);
            return d;
        });
        on("/api/card/addCard", c -> {
            for (JsonObject card : all(acts, "cards")) {
                for (Map.Entry<String, JsonElement> key : card.getAsJsonObject("cdkeys").entrySet()) {
                    if (!key.getValue().getAsString().equalsIgnoreCase(c.p("cardCdkey").trim())) continue;
                    for (JsonObject u : all(users, "users")) {
                        if (!filter(all(u, "cards"), k -> k.get("cardCdkeyId").getAsString().equals(key.getKey())).isEmpty()) {
                            return refused("该卡密已被使用");
                        }
                    }
                    JsonObject k = object("cardId", card.get("id"), "cardCdkeyId", Integer.parseInt(key.getKey()), "bindTime", System.currentTimeMillis());
                    list(c.me(), "cards").add(k);
                    return object("success", true, "gcCardInfo", cardInfo(c.me(), k));
                }
            }
            return refused("卡密无效");
        });
        on("/api/card/findCardAppList", c -> {
            JsonObject k = ownCard(c), card = card(c.p("cardId"));
            Map<String, JsonObject> byApp = new LinkedHashMap<>();
            for (JsonObject g : all(card, "gifts")) {
                JsonObject a = app(g.get("appId").getAsString());
                JsonObject e = byApp.computeIfAbsent(g.get("appId").getAsString(), id -> object("appId", id, "appName", a.get("name"),
                        "appIconAdv", a.get("iconAdv"), "appGiftBackground", a.get("backgroundUrl"), "cardId", card.get("id"),
                        "cardCdkeyId", k.get("cardCdkeyId"), "hadGiftCount", 0, "toHaveGiftCount", 0));
                String count = taken(c.me(), k, g) == null ? "toHaveGiftCount" : "hadGiftCount";
                e.addProperty(count, e.get(count).getAsInt() + 1);
            }
            return object("success", true, "gcCardGiftAppInfos", new ArrayList<>(byApp.values()));
        });
        on("/api/card/findCardGiftList", c -> {
            JsonObject k = ownCard(c);
            return object("success", true, "gcCardGiftInfos", map(filter(all(card(c.p("cardId")), "gifts"),
                    g -> g.get("appId").getAsString().equals(c.p("appId"))), g -> giftInfo(c.me(), k, g)));
        });
        on("/api/card/takeCardGiftCdKey", c -> {
            JsonObject k = ownCard(c);
            JsonObject g = find(all(card(c.p("cardId")), "gifts"), "id", c.p("giftId"), "gift");
            if (taken(c.me(), k, g) != null) return refused("该礼包已领取");
            if (System.currentTimeMillis() > validEnd(k)) return refused("该卡已过期");
            JsonArray left = g.getAsJsonArray("cdkeys");
            if (left.isEmpty()) return refused("该礼包已领完");
            String code = left.remove(0).getAsString();
            if (!c.me().has("gifts")) c.me().add("gifts", new JsonObject());
            c.me().getAsJsonObject("gifts").addProperty(k.get("cardCdkeyId") + ":" + g.get("id"), code);
            return object("success", true, "cardGiftCdkey", code, "giftGetway", g.get("giftGetway"), "appId", g.get("appId"));
        });
        // accessories (apidata/accessories.json): the one after (direction 1) or before (0) the given one among
        // those of the request's type (all for none), in the data's order, going round at the ends
        JsonObject accessories = load("accessories");
        on("/pride/acc/detail", c -> {
            String type = c.q.get("type");
            List<JsonObject> of = filter(all(accessories, "accessories"), a -> type == null || type.isEmpty()
                    || a.get("type").getAsString().equals(type));
            int at = of.indexOf(find(of, "id", c.p("id"), "accessory"));
            return of.get(Math.floorMod(at + (c.n("direction", 1) == 1 ? 1 : -1), of.size()));
        });
    }

    // ---- the exchange ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Call c = new Call(ex.getRequestMethod());
        c.q.putAll(StubServer.query(ex.getRequestURI().getRawQuery()));
        byte[] raw = ex.getRequestBody().readAllBytes();
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            c.body = JsonParser.parseString(text);
            if (c.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject().entrySet()) {
                    c.q.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            c.q.putAll(StubServer.query(text));
        }
        JsonObject env = new JsonObject();
        int http = 200;
        synchronized (this) {
            c.user = tokens.get(ex.getRequestHeaders().getFirst("token"));
            Function<Call, Object> route = null;
            for (Map.Entry<Pattern, Function<Call, Object>> r : routes.entrySet()) {
                Matcher m = r.getKey().matcher(path);
                if (m.matches()) {
                    for (int i = 1; i <= m.groupCount(); i++) c.path.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                    route = r.getValue();
                    break;
                }
            }
            try {
                if (route == null) {
                    http = 404;
                    throw new Fail("no such path " + path);
                }
                env.addProperty("status", 1);
                env.addProperty("msg", "ok");
                env.addProperty("code", "0");
                env.add("entity", GSON.toJsonTree(route.apply(c)));
            } catch (Fail e) {
                env.addProperty("status", 0);
                env.addProperty("msg", String.valueOf(e.getMessage()));
                env.addProperty("code", "1");
                env.add("entity", JsonNull.INSTANCE);
            }
        }
        env.addProperty("serverTime", System.currentTimeMillis());
        StubServer.send(ex, http, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private void on(String path, Function<Call, Object> route) {
        routes.put(Pattern.compile(Pattern.quote(path).replace("*", "\\E([^/]+)\\Q")), route);
    }

    static JsonObject load(String name) {
        InputStream in = GameCenterApi.class.getResourceAsStream("/apidata/" + name + ".json");
        if (in == null) throw new IllegalStateException("data set apidata/" + name + ".json is not on the class path");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- JSON helpers ----

    static JsonObject object(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static List<JsonObject> all(JsonObject o, String key) {
        return all(list(o, key));
    }

    static List<JsonObject> all(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : list(o, key)) out.add(e.getAsString());
        return out;
    }

    static <T> List<T> filter(List<T> in, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : in) if (keep.test(t)) out.add(t);
        return out;
    }

    static <T, R> List<R> map(List<T> in, Function<T, R> f) {
        List<R> out = new ArrayList<>();
        for (T t : in) out.add(f.apply(t));
        return out;
    }

    static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) if (array.get(i).getAsString().equals(value)) array.remove(i);
    }

    static JsonObject find(List<JsonObject> in, String key, String value, String what) {
        for (JsonObject o : in) if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        throw new Fail("no such " + what + " " + value);
    }

    static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) copy.remove(k);
        return copy;
    }

    /** The page of {@code all} from the request's start (default 0) of at most size (default 20) items. */
    static JsonObject page(Call c, List<?> all) {
        int start = Math.max(0, c.n("start", 0)), size = Math.max(0, c.n("size", 20));
        List<?> items = all.subList(Math.min(start, all.size()), Math.min(all.size(), start + size));
        return object("start", start, "size", items.size(), "total", all.size(), "items", items);
    }

    // ---- apps, layouts and search ----

    JsonObject app(String id) {
        return find(all(apps, "apps"), "id", id, "app");
    }

    private JsonObject layout(Call c, String name) {
        if (!home.getAsJsonObject("layouts").has(name)) throw new Fail("no layout " + name);
        List<JsonObject> tiles = all(home.getAsJsonObject("layouts"), name);
        if (c.q.containsKey("id")) { // one tile's collection: the tiles of its layout of its type, which the collection screens open
            String type = find(tiles, "id", c.q.get("id"), "collection").get("type").getAsString();
            tiles = filter(tiles, t -> t.get("type").getAsString().equals(type));
        }
        JsonObject p = page(c, map(tiles, this::tile));
        List<JsonObject> named = filter(all(apps, "apps"), a -> a.get("packageName").getAsString().equals(c.q.get("pname")));
        p.add("detail", named.isEmpty() ? JsonNull.INSTANCE : named.get(0));
        return p;
    }

    /** A layout tile as HomePageParser reads it, its items computed from what the tile names. */
    private JsonObject tile(JsonObject t) {
        JsonObject out = without(t, "apps", "cid", "activities", "videos", "color");
        out.addProperty("color", t.get("color").getAsString());
        List<Object> items = new ArrayList<>(apps(t));
        if (t.has("activities")) {
            for (JsonElement id : t.getAsJsonArray("activities")) items.add(without(activity(id.getAsString()), "awards"));
        } else if (t.has("videos")) {
            for (JsonElement id : t.getAsJsonArray("videos")) {
                JsonObject v = find(all(home, "videos"), "id", id.getAsString(), "video");
                List<JsonElement> appIds = new ArrayList<>();
                v.getAsJsonArray("appids").forEach(appIds::add);
                items.add(object("item", object("categoryId", v.get("id"), "resource", v.get("url"), "resourceName", v.get("name"),
                        "background", v.get("background"), "desc", v.get("content"), "extra", object("images", v.get("images"), "length",
                        v.get("length"))), "appDetail", appIds.isEmpty() ? null : app(appIds.get(0).getAsString())));
            }
        } else if (t.has("items")) {
            return out;
        }
        out.add("items", GSON.toJsonTree(items));
        return out;
    }

    /** The apps a tile names, by id or by category. */
    private List<JsonObject> apps(JsonObject t) {
        if (t.has("cid")) return filter(all(apps, "apps"), a -> has(a.getAsJsonArray("cids"), t.get("cid").getAsString()));
        return t.has("apps") ? map(strings(t, "apps"), this::app) : new ArrayList<>();
    }

    /** Every layout tile and search group: the content a cid names. */
    private List<JsonObject> contents() {
        List<JsonObject> out = new ArrayList<>();
        for (String part : new String[] {"layouts", "search"}) {
            for (Map.Entry<String, JsonElement> e : home.getAsJsonObject(part).entrySet()) out.addAll(all(e.getValue().getAsJsonArray()));
        }
        return out;
    }

    /** The app an APP tile or search group opens by its cid: its first app (ItemClickListener reads the tile's first item). */
    private JsonObject opened(String cid) {
        List<JsonObject> held = apps(find(filter(contents(), t -> t.get("type").getAsString().matches("APP|WORD")), "id", cid, "content"));
        if (held.isEmpty()) throw new Fail("content " + cid + " holds no app");
        return held.get(0);
    }

    /** The apps of a subject list: those a SUBJECT tile of that id names, else the apps of that category (all without one). */
    private List<JsonObject> listed(String cid) {
        if (cid == null || "null".equals(cid)) return all(apps, "apps");
        for (JsonObject t : contents()) {
            if (t.get("id").getAsString().equals(cid) && "SUBJECT".equals(t.get("type").getAsString()) && (t.has("apps") || t.has("cid"))) return apps(t);
        }
        return filter(all(apps, "apps"), a -> has(a.getAsJsonArray("cids"), cid));
    }

    private JsonElement groups(Call c, String key) {
        return page(c, map(all(home.getAsJsonObject("search"), key), g -> {
            JsonObject out = without(g, "apps");
            out.addProperty("subName", g.get("name").getAsString());
            out.add("items", GSON.toJsonTree(map(strings(g, "apps"), this::app)));
            return out;
        })).get("items");
    }

    private Object rank(Call c) {
        String appId = app(c.path.get(0)).get("id").getAsString();
        List<JsonObject[]> scores = new ArrayList<>();
        for (JsonObject u : all(users, "users")) {
            for (JsonObject p : all(u, "plays")) if (p.get("appId").getAsString().equals(appId)) scores.add(new JsonObject[] {u, p});
        }
        scores.sort(Comparator.comparingLong((JsonObject[] s) -> -s[1].get("score").getAsLong()));
        List<JsonObject> ranks = new ArrayList<>();
        JsonObject mine = null;
        for (int i = 0; i < scores.size(); i++) {
            JsonObject r = object("rankingScoreInfo", object("rank", String.valueOf(i + 1), "value", scores.get(i)[1].get("score").getAsString()),
                    "user", detail(scores.get(i)[0], c.user));
            ranks.add(r);
            if (scores.get(i)[0] == c.user) mine = r;
        }
        int start = Math.max(0, c.n("start", 0)), end = Math.min(ranks.size(), c.n("end", start + 10));
        List<JsonObject> levels = all(users, "users");
        levels.sort(Comparator.comparingInt((JsonObject u) -> -u.get("grow").getAsInt()));
        JsonObject app = app(appId);
        return object("start", start, "end", end, "hasRank", mine != null, "i", mine, "ranks", ranks.subList(Math.min(start, end), end),
                "rankingListInfo", object("name", app.get("name"), "desc", scores.size() + "位玩家"),
                "userLevels", map(levels.subList(0, Math.min(levels.size(), Math.max(0, end - start))), u -> detail(u, c.user)));
    }

    // ---- users, friends, medals, events and messages ----

    private JsonObject userBy(String key, String value) {
        for (JsonObject u : all(users, "users")) if (u.has(key) && u.get(key).getAsString().equals(value)) return u;
        return null;
    }

    JsonObject user(String id) {
        JsonObject u = userBy("userId", id);
        if (u == null) throw new Fail("no such user " + id);
        return u;
    }

    private JsonObject signIn(JsonObject u) {
        String token = "gc-" + u.get("userId").getAsString() + "-" + UUID.randomUUID();
        tokens.put(token, u);
        return object("access_token", token, "token_type", "bearer", "expires_in", 30 * DAY / 1000, "userId",
                u.get("userId").getAsInt(), "username", u.get("username"), "extra", detail(u, u));
    }

    /** The user as UserDetailInfoModel, with the level from the grow points and the friend status seen by {@code viewer}. */
    JsonObject detail(JsonObject u, JsonObject viewer) {
        JsonObject d = new JsonObject();
        for (String k : new String[] {"userId", "nickname", "avatar", "avatarType", "roleId", "zodiac", "constellation", "bloodType", "birthday", "grow"}) {
            d.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        }
        JsonArray levels = users.getAsJsonArray("levels");
        int grow = u.get("grow").getAsInt(), level = 0;
        while (level + 1 < levels.size() && levels.get(level + 1).getAsInt() <= grow) level++;
        d.add("level", object("level", level + 1, "base", levels.get(level).getAsInt(), "grow", grow, // need: points still to go
                "need", Math.max(0, levels.get(Math.min(level + 1, levels.size() - 1)).getAsInt() - grow)));
        String id = u.get("userId").getAsString();
        int status = viewer == null || viewer == u ? 1 : strings(viewer, "friends").contains(id) ? 4
                : strings(viewer, "requests").contains(id) ? 3 : strings(u, "requests").contains(viewer.get("userId").getAsString()) ? 2 : 1;
        d.addProperty("friendStatus", status);
        d.addProperty("friend", status == 4);
        return d;
    }

    private List<JsonObject> lastPlays(JsonObject u) {
        List<JsonObject> plays = all(u, "plays");
        plays.sort(Comparator.comparingLong((JsonObject p) -> -p.get("time").getAsLong()));
        return map(plays, p -> app(p.get("appId").getAsString()));
    }

    private List<JsonObject> history(JsonObject u) {
        return map(lastPlays(u), a -> object("appId", a.get("id").getAsString(), "icon", a.get("icon"), "appName", a.get("name")));
    }

    private void play(JsonObject u, JsonObject app) {
        JsonArray plays = list(u, "plays");
        String id = app.get("id").getAsString();
        for (int i = plays.size() - 1; i >= 0; i--) {
            if (plays.get(i).getAsJsonObject().get("appId").getAsString().equals(id)) {
                plays.get(i).getAsJsonObject().addProperty("time", System.currentTimeMillis());
                return;
            }
        }
        plays.add(object("appId", app.get("id"), "score", 0, "time", System.currentTimeMillis()));
    }

    private List<JsonObject> medalList(JsonObject u, boolean onlyOwned) {
        List<String> owned = strings(u, "medals");
        return map(filter(all(users, "medals"), m -> !onlyOwned || owned.contains(m.get("id").getAsString())), m -> object("name", m.get("name"),
                "desc", m.get("desc"), "content", m.get("content"), "icon", m.get("icon"), "enabled", owned.contains(m.get("id").getAsString())));
    }

    private JsonObject medals(Call c, JsonObject u) {
        JsonObject p = page(c, medalList(u, false));
        p.add("datas", p.remove("items"));
        return p;
    }

    private JsonObject mine(JsonObject u, JsonObject viewer) {
        List<JsonObject> recommends = new ArrayList<>();
        for (JsonObject m : all(users, "messages")) {
            if ("PRIVATE_APP_RECOMMEND".equals(m.get("subType").getAsString()) && forMe(m, u)) {
                JsonObject a = app(m.getAsJsonObject("content").get("app").getAsString()).deepCopy();
                a.add("app", a.deepCopy());
                a.addProperty("type", "RECOMMEND");
                a.addProperty("content", m.get("title").getAsString());
                recommends.add(a);
            }
        }
        return object("info", detail(u, viewer), "lastPlays", lastPlays(u), "medals", medalList(u, true), "recommends", recommends);
    }

    private Object addFriend(Call c) {
        JsonObject me = c.me(), other = user(c.p("friendsId"));
        String myId = me.get("userId").getAsString(), otherId = other.get("userId").getAsString();
        if (me == other || strings(me, "friends").contains(otherId)) throw new Fail("already friends");
        boolean confirm = strings(me, "requests").contains(otherId);
        if (confirm) {
            remove(me.getAsJsonArray("requests"), otherId);
            list(me, "friends").add(otherId);
            list(other, "friends").add(myId);
            message(other, me, "PRIVATE_ANS_ADD_FDS", me.get("nickname").getAsString() + "同意了你的好友请求", null);
        } else if (!strings(other, "requests").contains(myId)) {
            list(other, "requests").add(myId);
            message(other, me, "PRIVATE_ADD_FDS", me.get("nickname").getAsString() + "请求加你为好友", null);
        }
        return object("success", true, "msg", confirm ? "friends now" : "request sent", "confirm", confirm, "friendsId", other.get("userId").getAsInt());
    }

    private void message(JsonObject to, JsonObject from, String subType, String title, JsonObject content) {
        JsonArray all = users.getAsJsonArray("messages");
        int id = 1;
        for (JsonObject m : all(all)) id = Math.max(id, m.get("id").getAsInt() + 1);
        all.add(object("id", id, "type", "PRIVATE", "subType", subType, "to", to.get("userId"), "from", from == null ? null : from.get("userId"),
                "title", title, "content", content, "sendTime", System.currentTimeMillis(), "duration", 0));
    }

    private static boolean forMe(JsonObject m, JsonObject u) {
        return "PUBLIC".equals(m.get("type").getAsString()) || m.has("to") && m.get("to").getAsString().equals(u.get("userId").getAsString());
    }

    /** A message as PublicMessageParser reads it: its content is the JSON text of the model its subType names, its times in seconds. */
    private JsonObject messageItem(JsonObject m) {
        String sub = m.get("subType").getAsString();
        JsonObject from = m.has("from") && !m.get("from").isJsonNull() ? user(m.get("from").getAsString()) : null;
        JsonElement content = m.get("content");
        if (sub.endsWith("ADD_FDS")) {
            content = detail(from, user(m.get("to").getAsString()));
        } else if (sub.equals("PRIVATE_APP_RECOMMEND")) {
            content = object("app", app(content.getAsJsonObject().get("app").getAsString()), "userInfo", detail(from, null));
        } else if (sub.equals("PRIVATE_USER_LEVEL_UP")) {
            content = detail(user(m.get("to").getAsString()), null);
        } else if (sub.equals("PRIVATE_USER_GET_MEDAL")) {
            JsonObject medal = find(all(users, "medals"), "id", content.getAsJsonObject().get("medal").getAsString(), "medal");
            content = object("medal", object("name", medal.get("name"), "desc", medal.get("desc"), "content", medal.get("content"),
                    "icon", medal.get("icon"), "enabled", true));
        }
        return object("id", m.get("id"), "title", m.get("title"), "type", m.get("type"), "subType", sub, "sendTime", m.get("sendTime").getAsLong() / 1000,
                "serverTime", System.currentTimeMillis() / 1000, "duration", m.get("duration"),
                "content", content.isJsonPrimitive() ? content.getAsString() : GSON.toJson(content));
    }

    /** Reports an event: grow points, the medals it completes, a level-up, and the APP activities it advances. */
    private Object event(Call c) {
        String code = c.path.get(0);
        JsonObject me = c.me(), points = users.getAsJsonObject("events");
        if (!points.has(code)) throw new Fail("unknown event " + code);
        if (!me.has("events")) me.add("events", new JsonObject());
        JsonObject counts = me.getAsJsonObject("events");
        int count = (counts.has(code) ? counts.get(code).getAsInt() : 0) + 1;
        counts.addProperty(code, count);
        int before = detail(me, me).getAsJsonObject("level").get("level").getAsInt();
        me.addProperty("grow", me.get("grow").getAsInt() + points.get(code).getAsInt());
        JsonObject now = detail(me, me);
        boolean levelup = now.getAsJsonObject("level").get("level").getAsInt() > before;
        if (levelup) message(me, null, "PRIVATE_USER_LEVEL_UP", "升到" + now.getAsJsonObject("level").get("level") + "级", null);
        List<JsonObject> won = new ArrayList<>();
        for (JsonObject m : all(users, "medals")) {
            if (m.get("event").getAsString().equals(code) && count >= m.get("count").getAsInt() && !strings(me, "medals").contains(m.get("id").getAsString())) {
                list(me, "medals").add(m.get("id"));
                won.add(object("name", m.get("name"), "desc", m.get("desc"), "content", m.get("content"), "icon", m.get("icon"), "enabled", true));
                message(me, null, "PRIVATE_USER_GET_MEDAL", "获得勋章：" + m.get("name").getAsString(), object("medal", m.get("id")));
            }
        }
        if ("APP_START".equals(code) && c.q.containsKey("extra")) {
            for (JsonObject a : all(acts, "activities")) {
                if (a.has("appId") && a.get("appId").getAsString().equals(c.q.get("extra"))) {
                    JsonObject st = state(me, a.get("id").getAsString());
                    st.addProperty("doneCount", st.get("doneCount").getAsInt() + 1);
                    st.addProperty("activityDone", st.get("doneCount").getAsInt() >= st.get("needCount").getAsInt() ? 1 : 0);
                }
            }
        }
        return object("finishEvents", List.of(code), "medals", won, "levelup", levelup, "i", now);
    }

    // ---- activities ----

    JsonObject activity(String id) {
        return find(all(acts, "activities"), "id", id, "activity");
    }

    private JsonObject category(JsonObject cat) {
        JsonObject out = without(cat, "activities");
        out.add("items", GSON.toJsonTree(map(strings(cat, "activities"), id -> without(activity(id), "awards"))));
        return out;
    }

    private JsonObject categoryOf(Call c) {
        activity(c.p("activityId"));
        return category(find(all(acts, "activityCategories"), "id", c.p("categoryId"), "activity category"));
    }

    /** The user's join record of an activity (ExeriseJoinDetailModel), with its draw chances. */
    private JsonObject state(JsonObject u, String activityId) {
        JsonObject a = activity(activityId);
        if (!u.has("activities")) u.add("activities", new JsonObject());
        JsonObject all = u.getAsJsonObject("activities");
        if (!all.has(activityId)) {
            all.add(activityId, object("id", Integer.parseInt(activityId) * 100000 + u.get("userId").getAsInt() % 100000, "userId", u.get("userId").getAsInt(),
                    "activityId", a.get("id"), "delStatus", 0, "needCount", a.has("needCount") ? a.get("needCount") : 0, "doneCount", 0,
                    "activityDone", 0, "activityTakein", 0, "awardId", 0, "awardDone", 0, "awardCdkey", null,
                    "initCount", a.get("chances"), "updateCount", 0));
        }
        return all.getAsJsonObject(activityId);
    }

    private JsonObject exercise(Call c, JsonObject a) {
        return object("event", a.get("actType"), "gcActivity", without(a, "awards"), "appId", a.has("appId") ? a.get("appId") : 0,
                "appPackage", a.has("appPackage") ? a.get("appPackage") : null, "userInfo", c.user == null ? null : detail(c.user, c.user),
                "gcUserActivity", c.user == null ? null : state(c.user, a.get("id").getAsString()));
    }

    /** The characters and couplet prizes the user found in the red-envelope event of the call's activityId. */
    private JsonArray drew(Call c) {
        return list(state(c.me(), c.p("activityId")), "drew");
    }

    private JsonObject award(JsonObject a, String awardId) {
        return without(find(all(a, "awards"), "id", awardId, "award"), "cdkeys");
    }

    private JsonObject stat(JsonObject u, JsonObject a) {
        JsonObject st = state(u, a.get("id").getAsString());
        return object("id", st.get("id"), "userId", st.get("userId"), "activityId", a.get("id"), "initCount", st.get("initCount"),
                "updateCount", st.get("updateCount"));
    }

    private static JsonObject winStat(JsonObject a) {
        return object("id", a.get("id"), "activityId", a.get("id"), "takeinCount", a.has("takeinCount") ? a.get("takeinCount") : 0,
                "winCount", a.has("winCount") ? a.get("winCount") : 0);
    }

    /** Spends one draw chance and draws a prize by the awards' regions; a prize with none left counts as no prize. */
    private JsonObject draw(JsonObject u, JsonObject a) {
        JsonObject st = state(u, a.get("id").getAsString());
        String chance = st.get("initCount").getAsInt() > 0 ? "initCount" : "updateCount";
        if (st.get(chance).getAsInt() <= 0) throw new Fail("no draw chances left");
        st.addProperty(chance, st.get(chance).getAsInt() - 1);
        st.addProperty("activityTakein", 1);
        a.addProperty("takeinCount", winStat(a).get("takeinCount").getAsInt() + 1);
        List<JsonObject> awards = all(a, "awards");
        int top = 0;
        for (JsonObject w : awards) top = Math.max(top, w.get("regionEnd").getAsInt());
        int roll = random.nextInt(Math.max(1, top));
        JsonObject won = null, none = null;
        for (JsonObject w : awards) {
            if (w.get("awardType").getAsInt() == 0) none = w;
            else if (roll >= w.get("regionStart").getAsInt() && roll < w.get("regionEnd").getAsInt() && w.get("awardCount").getAsInt() > 0) won = w;
        }
        if (won == null || st.get("awardId").getAsInt() != 0) {
            if (none == null) throw new Fail("no prize this time");
            return none;
        }
        won.addProperty("awardCount", won.get("awardCount").getAsInt() - 1);
        a.addProperty("winCount", winStat(a).get("winCount").getAsInt() + 1);
        st.addProperty("awardId", won.get("id").getAsInt());
        if (won.has("cdkeys") && !won.getAsJsonArray("cdkeys").isEmpty()) st.addProperty("awardCdkey", won.getAsJsonArray("cdkeys").remove(0).getAsString());
        return won;
    }

    /** Gives the user a code of the activity's first prize that has codes (once; later calls return the same code). */
    private JsonObject claim(JsonObject u, JsonObject a) {
        JsonObject st = state(u, a.get("id").getAsString());
        if (!st.get("awardCdkey").isJsonNull()) return st;
        for (JsonObject w : all(a, "awards")) {
            if (w.has("cdkeys") && !w.getAsJsonArray("cdkeys").isEmpty()) {
                st.addProperty("awardId", w.get("id").getAsInt());
                st.addProperty("awardCdkey", w.getAsJsonArray("cdkeys").remove(0).getAsString());
                st.addProperty("awardDone", 1);
                w.addProperty("awardCount", Math.max(0, w.get("awardCount").getAsInt() - 1));
                return st;
            }
        }
        throw new Fail("all codes of this activity are taken");
    }

    /** A one-time extra draw chance in every draw activity for the first sign-in, or a game's first download or start. */
    private Object chance(JsonObject u, String what) {
        JsonArray got = list(u, "chancesGot");
        if (has(got, what)) throw new Fail("this draw chance is already taken");
        got.add(what);
        for (JsonObject a : filter(all(acts, "activities"), a -> "SYDRAW".equals(a.get("actType").getAsString()))) {
            JsonObject st = state(u, a.get("id").getAsString());
            st.addProperty("updateCount", st.get("updateCount").getAsInt() + 1);
        }
        return object("success", true, "succMsg", "获得一次抽奖机会");
    }

    // ---- privilege cards ----

    JsonObject card(String id) {
        return find(all(acts, "cards"), "id", id, "card");
    }

    /** A card or gift the server turns down: answered, as the card screens read it, in the entity. */
    private static JsonObject refused(String why) {
        return object("success", false, "errMsg", why, "errorMsgForClient", why);
    }

    private JsonObject ownCard(Call c) {
        return find(filter(all(c.me(), "cards"), k -> k.get("cardId").getAsString().equals(c.p("cardId"))), "cardCdkeyId",
                c.p("cardCdkeyId"), "card of yours");
    }

    private long validEnd(JsonObject k) {
        return k.get("bindTime").getAsLong() + card(k.get("cardId").getAsString()).get("validDays").getAsLong() * DAY;
    }

    private static String taken(JsonObject u, JsonObject k, JsonObject g) {
        String key = k.get("cardCdkeyId").getAsString() + ":" + g.get("id").getAsString();
        return u.has("gifts") && u.getAsJsonObject("gifts").has(key) ? u.getAsJsonObject("gifts").get(key).getAsString() : null;
    }

    private JsonObject cardInfo(JsonObject u, JsonObject k) {
        JsonObject card = card(k.get("cardId").getAsString()), out = without(card, "cdkeys", "gifts", "validDays");
        boolean valid = System.currentTimeMillis() <= validEnd(k);
        int left = filter(all(card, "gifts"), g -> taken(u, k, g) == null).size();
        out.add("userId", u.get("userId"));
        out.add("cardCdkeyId", k.get("cardCdkeyId"));
        out.add("bindTime", k.get("bindTime"));
        out.add("validStartTime", k.get("bindTime"));
        out.addProperty("validEndTime", validEnd(k));
        out.addProperty("cardCdkeyApplyStatus", valid ? 1 : 0);
        out.addProperty("gcCardGiftUseStatus", valid && left > 0 ? 0 : 1);
        return out;
    }

    private JsonObject giftInfo(JsonObject u, JsonObject k, JsonObject g) {
        JsonObject out = without(g, "cdkeys");
        String code = taken(u, k, g);
        boolean valid = System.currentTimeMillis() <= validEnd(k);
        out.add("cardId", k.get("cardId"));
        out.add("userId", u.get("userId"));
        out.addProperty("giftCdkey", code);
        out.add("bindTime", k.get("bindTime"));
        out.add("validStartTime", k.get("bindTime"));
        out.addProperty("validEndTime", validEnd(k));
        out.addProperty("gcCardGiftStatusForClient", code == null ? (valid ? 1 : 4) : (valid ? 2 : 5));
        out.addProperty("gcCardGiftCdKeyUseStatus4In", code != null);
        out.addProperty("gcCardGiftCdKeyValidStatus4In", valid);
        out.addProperty("gcCardGiftCdKeyHaveStatus4In", code != null || !g.getAsJsonArray("cdkeys").isEmpty());
        return out;
    }
}
