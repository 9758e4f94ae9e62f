// Stand-in for the app's backend: a small HTTP server on the loopback address that answers the endpoints the
// start, login and shell call, from data it holds in memory. Every answer uses the app's envelope
// {"code":200,"message":..,"data":..} (me.charity.core.net.BeanResponseParser); code 401 means the token is
// not (or no longer) valid. Run it with `java backend.LoopbackBackend [port]` or start it from a test with
// LoopbackBackend.start(port); the port setting is the system property backend.port (default 8080).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoopbackBackend {
    /** Data sets served as they are stored; replace them with set(name, json) or POST /admin/set/{name}. */
    public static final String BANNERS = "banners", TOOL_RECOMMEND = "tool_recommend", TOOL_FEATURED = "tool_featured",
            TOOL_ALL = "tool_all", SWITCH_CONFIG = "switch_config", AD_CONFIG = "ad_config", APP_VERSION = "app_version",
            GOODS = "goods";
    /** Counting categories with their models (a model's "scenes" are its teaching pictures: [{id, name, image}]). */
    public static final String COUNT_TEMPLATES = "count_templates";
    /** What object recognition knows: [{name, des, type, picture: base64 of a reference picture}] (DefaultData: fruits). */
    public static final String IDENTIFY_CATALOG = "identify_catalog";
    /** VIP centre subscribe rules: [{goodsId, payType, gType, mode, renewPop, subPop, ..., popWindowInfo: {...}}] (set them per test). */
    public static final String SUBSCRIBE_RULES = "subscribe_rules";
    /** The object-storage bucket this server also plays (path style: /oss/key, as the OSS client uses for an IP). */
    public static final String BUCKET = "oss";

    private static final long SMS_CODE_VALID_MS = 5 * 60 * 1000;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1);
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    static final class User {
        int id;
        String token, mobile, touristDevice;
        boolean tourist;
        boolean member; // only a test grants it (grantMembership)
    }

    static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private LoopbackBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        JsonObject switches = new JsonObject();
        switches.addProperty("advert", "0");
        switches.addProperty("login_method", "1");
        switches.addProperty("openscreen", "0");
        switches.addProperty("hotstart", "0");
        switches.addProperty("duration", 0);
        switches.addProperty("watermark", "1");
        switches.addProperty("picture_security", "0");
        switches.addProperty("retry_count", "3");
        switches.addProperty("serviceFlag", 0); // the user service's flag; a member's answer says 4 (see qyAdvSwitch)
        switches.addProperty("wxpay", "1");
        switches.addProperty("alipay", "1");
        data.put(SWITCH_CONFIG, switches);
        JsonObject version = new JsonObject();
        version.addProperty("versionName", "1.0.0");
        version.addProperty("versionCode", 1);
        version.addProperty("forceFlag", 0);
        version.addProperty("updateContent", "");
        version.addProperty("downloadAddress", "");
        data.put(APP_VERSION, version);
        data.put(AD_CONFIG, new JsonObject());
        JsonObject special = new JsonObject();
        special.addProperty("switch_privacy_popup", 1);
        data.put("config/specialcommercial", special);
        DefaultData.fill(data, objects, getBaseUrl());
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static LoopbackBackend start(int port) throws IOException {
        LoopbackBackend backend = new LoopbackBackend(port);
        backend.server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        LoopbackBackend backend = start(port);
        System.out.println("backend listening on http://127.0.0.1:" + backend.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** Replaces a data set (see the constants; "article/NAME" and "config/MODULE" too). */
    public void set(String name, JsonElement value) {
        data.put(name, value);
    }

    /** Makes the user of this session token a member (tests only; the backend never sells membership). */
    public void grantMembership(String token) {
        usersByToken.get(token).member = true;
    }

    /** The code last sent to this mobile (as the app sends it, e.g. "+8613800000000"), or null. */
    public String lastSmsCode(String mobile) {
        SmsCode code = smsCodes.get(mobile);
        return code == null ? null : code.code;
    }

    /** What was posted to the logging endpoints, oldest first. */
    public synchronized List<JsonObject> records() {
        return new ArrayList<>(records);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/" + BUCKET + "/")) {
                storeObject(exchange, path.substring(BUCKET.length() + 2));
                return;
            }
            Map<String, String> params = params(exchange);
            User user = usersByToken.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            Reply reply = route(path, params, user, exchange);
            if (reply == null) {
                send(exchange, 404, "{\"error\":\"no such endpoint\"}");
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", reply.code);
            body.addProperty("message", reply.message);
            body.add("data", reply.data instanceof JsonElement ? (JsonElement) reply.data : gson.toJsonTree(reply.data));
            send(exchange, 200, gson.toJson(body));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"error\":" + gson.toJson(String.valueOf(e)) + "}");
        } finally {
            exchange.close();
        }
    }

    private Reply route(String path, Map<String, String> p, User user, HttpExchange exchange) {
        if (path.startsWith("/admin/set/")) {
            set(path.substring("/admin/set/".length()), JsonParser.parseString(p.getOrDefault("_body", "null")));
            return ok("saved");
        }
        if (path.startsWith("/open/common/order/get/status/")) {
            record(path, p, user); // the order status checks a pay screen makes
            JsonObject status = new JsonObject();
            status.addProperty("payStatus", "unpaid"); // no order is ever paid here
            status.addProperty("rechargeStatus", "notReceived");
            return ok(status);
        }
        switch (path) {
            // Start and shell (scan variant)
            case "/index/version/checkVersion":
                return ok(versionCheck(isNewer(p.get("version"))));
            case "/index/face/qyAdvSwitch": {
                JsonObject switches = data.get(SWITCH_CONFIG).getAsJsonObject().deepCopy();
                if (user != null && user.member) switches.addProperty("serviceFlag", 4); // the user service's mark of a valid VIP
                return ok(switches);
            }
            case "/index/index/index_banner_list":
                return ok(data.get(BANNERS));
            case "/index/index/tool_recommend":
                return ok(data.get(TOOL_RECOMMEND));
            case "/index/index/tool_featured_list":
                return ok(data.get(TOOL_FEATURED));
            case "/index/index/tool_all_list":
                return ok(data.get(TOOL_ALL));
            case "/index/article/getUserYhxy":
            case "/index/article/getUserYsxy":
            case "/index/article/getGoodsSubAgreement":
            case "/index/article/getGoodsUseAgreement": {
                JsonObject article = new JsonObject();
                JsonElement content = data.get("article/" + path.substring("/index/article/".length()));
                article.addProperty("content", content == null ? "" : content.getAsString());
                return ok(article);
            }
            // Login
            case "/index/login/get_captcha_v2":
                return sendSmsCode(p.get("mobile"));
            case "/index/login/login":
                return loginBySms(p.get("mobile"), p.get("code"), p.get("tourist_device"));
            case "/index/login/touristlogin":
                return touristLogin(p.get("tourist_device"));
            case "/index/login/oneClickLogin":
            case "/open/common/user/oneClickCheck":
                return new Reply(400, "一键登录不可用", null);
            case "/index/member/getMember":
            case "/open/common/user/getUserInfo":
                return user == null ? tokenInvalid() : ok(userJson(user));
            case "/index/member/cancelAccount":
            case "/open/common/user/close":
                if (user == null) return tokenInvalid();
                usersByToken.remove(user.token);
                return ok("注销成功");
            case "/index/memberconfig/addLoginCount":
            case "/open/common/auth/function/log":
            case "/open/common/alarm/event/record": // a pay screen's report of a failed payment
                record(path, p, user);
                return ok("ok");
            // Service center variant
            case "/open/common/config/list": {
                JsonElement config = data.get("config/" + p.getOrDefault("moduleName", ""));
                return ok(config == null ? new JsonObject() : config);
            }
            // Scene materials (home banners and tools, the tool tab's categories), by sceneId
            case "/open/common/scene/material/list":
            case "/open/common/scene/query/category/material":
                return ok(dataSet("scene/" + p.getOrDefault("sceneId", "")));
            // A scene's categories (tabs, collections), and one page of a category's materials (service-center lists)
            case "/open/common/scene/category/list":
                return ok(dataSet("scene/categories/" + p.getOrDefault("sceneId", "")));
            case "/open/common/scene/category/material/list":
                return ok(page(dataSet("scene/category/" + p.getOrDefault("categoryId", "")), number(p.get("page")), number(p.get("limit"))));
            case "/open/common/scene/material/preview":
                return ok(previewPages(dataSet(p.containsKey("storeType") ? "scene/store/" + p.get("storeType")
                        : "scene/category/" + p.getOrDefault("categoryId", "")), p.get("materialId"), number(p.get("loadMode"))));
            case "/open/common/advertise/config":
                return ok(data.get(AD_CONFIG));
            case "/open/common/app/upgrade/check":
                return ok(upgradeCheck(p.get("version")));
            case "/open/common/member/goodsList":
                return ok(data.get(GOODS));
            // The VIP centre's text banner and picture carousel (introduction/text: [{text}], introduction/picture: [{image}])
            case "/open/common/introduction/text/list":
            case "/open/common/introduction/picture/list":
                return ok(dataSet(path.contains("text") ? "introduction/text" : "introduction/picture"));
            // A goods' subscribe rule (getCompliance), and the texts of its description popup (formatCompliance)
            case "/open/common/member/getCompliance":
            case "/open/common/member/formatCompliance":
                for (JsonElement r : dataSet(SUBSCRIBE_RULES).getAsJsonArray()) {
                    JsonObject rule = r.getAsJsonObject();
                    if (!rule.has("goodsId") || !rule.get("goodsId").getAsString().equals(p.getOrDefault("goodsId", p.get("id")))) continue;
                    if (path.endsWith("formatCompliance")) return ok(rule.has("popWindowInfo") ? rule.get("popWindowInfo") : new JsonObject());
                    if (!rule.has("payType") || rule.get("payType").getAsString().equals(p.getOrDefault("payType", ""))) return ok(rule);
                }
                return new Reply(400, "没有订阅规则", null);
            // Uploads (STS credentials for the bucket above), counting and OCR on an uploaded picture
            case "/index/upload/stsAuth":
                return ok(stsAuth(exchange));
            case "/index/Statisticalquantity/objectDetectionApi":
                return uploaded(p.get("image")) ? detections(p.get("image"), p.get("type")) : new Reply(400, "图片不存在", null);
            case "/index/Statisticalquantity/templateCategorylList":
                return ok(data.get(COUNT_TEMPLATES));
            case "/index/face/characterRecognition":
                return uploaded(p.get("image")) ? ocrResult(uploadedBytes(p.get("image"))) : new Reply(400, "图片不存在", null);
            // Counting photo (scanner count mode): the objects found in the uploaded picture
            case "/open/scan/task/takepictures/count/v2":
                return uploaded(p.get("img")) ? countTask(p.get("img"), p.get("modelType")) : new Reply(400, "图片不存在", null);
            // Object recognition of an uploaded picture (scanner, function 9018): the catalog entries most like it
            case "/open/scan/task/object/identify/v2":
                record(path, p, user);
                return uploaded(p.get("img")) ? identify(p.get("img"), p.get("itemType")) : new Reply(400, "图片不存在", null);
            // Smart HD / card cut-out of an uploaded picture: the stored picture, base64, as the HD image
            case "/open/scan/task/file/cert/crop":
                return uploaded(p.get("imageUrl")) ? ok(hdImage(p.get("imageUrl"))) : new Reply(400, "图片不存在", null);
            // Handwriting erase of an uploaded page: {result: JSON {image: base64 PNG}} (the app's task answer)
            case "/open/scan/task/go/handwritten/v2":
                record(path, p, user);
                return uploaded(p.get("img")) ? erasedPage(p.get("img")) : new Reply(400, "图片不存在", null);
            // ID photo: the person cut out of an uploaded picture (stored as a new object), face key points
            case "/open/face/make/auth":
                record(path, p, user);
                return uploaded(p.get("imageUrl")) ? cutOut(p.get("imageUrl")) : new Reply(400, "图片不存在", null);
            case "/open/face/hair/detect/key/points/ali":
                record(path, p, user);
                return uploaded(p.get("imageUrl")) ? faceKeyPoints(p.get("imageUrl")) : new Reply(400, "图片不存在", null);
            // Face swap, effects, member center (module/common and the scan tools)
            case "/index/facespecial/collectionBannerList":
                return ok(dataSet("facespecial/banners/" + p.getOrDefault("type", "1")));
            case "/index/facespecial/getCategoryList":
                return ok(dataSet("facespecial/categories/" + p.getOrDefault("type", "1")));
            case "/index/facespecial/getVideoList":
            case "/index/memberupgrade/collectionListnew":
                record(path, p, user);
                return ok(encodedPage(inCategory(path.contains("collection") ? collected(user, p.getOrDefault("type", "1"))
                        : dataSet("facespecial/videos/" + p.getOrDefault("type", "1")), number(p.get("cid"))), number(p.get("page")), number(p.get("limit"))));
            // A template's preview: the templates of its kind (or the face videos) around it; the recommend tab's list
            case "/index/facespecial/previewPage":
            case "/index/face/faceVideoPreviewPage":
                record(path, p, user);
                return ok(encodedWindow(markCollected(user, path.contains("face/") ? dataSet("face/videos").getAsJsonArray() : inCategory(dataSet("facespecial/videos/"
                        + p.getOrDefault("type", "1")), number(p.get("cid")))), number(p.get("id")), number(p.get("state")), number(p.get("limit"))));
            case "/index/facespecial/videoRecommendListNew": {
                JsonArray recommended = new JsonArray();
                for (JsonElement t : dataSet("facespecial/videos/" + p.getOrDefault("type", "1")).getAsJsonArray()) {
                    JsonObject item = t.getAsJsonObject().deepCopy();
                    item.addProperty("recommenditemtype", 1);
                    recommended.add(item);
                }
                return ok(encodedPage(recommended, number(p.get("page")), number(p.get("limit"))));
            }
            // An effect or multi-face template made with the user's pictures (a url, or the picture as base64): the made picture
            case "/index/facespecial/useSpecialInterface":
            case "/index/face/chooseFace": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                String image = p.getOrDefault("image", "").split(",")[0];
                byte[] picture = uploaded(image) ? uploadedBytes(image) : base64(image);
                if (FacePhotoWork.decode(picture) == null) return new Reply(400, "图片无法识别", null);
                String key = "made/" + nextTaskId.getAndIncrement() + ".png";
                objects.put(key, picture);
                return ok(getBaseUrl() + BUCKET + "/" + key);
            }
            case "/index/member/checkMember": {
                if (user == null) return tokenInvalid();
                JsonObject check = new JsonObject();
                check.addProperty("isNormalVIP", user.member); // only a test grants it (grantMembership)
                check.addProperty("recall_member", 0);
                check.addProperty("share_member", 0);
                return ok(check);
            }
            case "/index/goods/getSVipPackageAndPeriodNew": {
                JsonObject center = new JsonObject();
                center.add("list", data.get(GOODS));
                return ok(center);
            }
            case "/index/order/wxpay":
            case "/index/Order/wxpayldx":
                if (user == null) return tokenInvalid();
                record(path, p, user);
                return ok(wechatOrder());
            case "/index/order/alipay":
            case "/index/Order/alipayldx": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                JsonObject order = new JsonObject();
                order.addProperty("alipay", alipayOrder(p.containsKey("video_id") ? "video " + p.get("video_id") : "goods " + p.get("goodsId")));
                return ok(order);
            }
            // Member upgrade: only a member (a test grants it) is offered the upgrade coupon the backend holds
            // (member_upgrade: {upgrade_img, coupon: {id, ...}}); its orders stay unpaid like the others
            case "/index/Memberupgradenew/getUserCoupon":
            case "/index/Order/wxpayupgrade":
            case "/index/Order/alipayupgrade": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                JsonElement upgrade = data.get("member_upgrade");
                if (!user.member || upgrade == null) return new Reply(400, "暂无可升级的会员", null);
                if (path.endsWith("getUserCoupon")) return ok(upgrade);
                JsonObject coupon = upgrade.getAsJsonObject().getAsJsonObject("coupon");
                if (coupon == null || !p.getOrDefault("upgrade", "").equals(field(coupon, "id"))) return new Reply(400, "升级优惠不存在", null);
                if (path.contains("wxpay")) return ok(wechatOrder());
                JsonObject order = new JsonObject();
                order.addProperty("alipay", alipayOrder("upgrade " + p.get("upgrade")));
                return ok(order);
            }
            // Service center pay: goods by id, orders for the pay app (never paid)
            case "/open/common/member/goodsDetail":
                for (JsonElement g : dataSet(GOODS).getAsJsonArray()) {
                    if (g.isJsonObject() && String.valueOf(p.get("id")).equals(g.getAsJsonObject().get("id").getAsString())) return ok(g);
                }
                return new Reply(400, "商品不存在", null);
            case "/open/common/order/aliPayOrder":
            case "/open/common/order/wechatPayOrder":
            case "/open/common/order/huaweiPayOrder":
            case "/open/common/order/ringPayOrder": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "CS" + System.nanoTime());
                order.addProperty("payAwakeningType", "appSdk");
                if (path.contains("ali")) order.addProperty("payDetail", alipayOrder("goods " + p.get("goodsId")));
                if (path.contains("wechat")) order.addProperty("payDetail", gson.toJson(wechatOrder().get("wxpay")));
                return ok(order);
            }
            case "/index/face/new_peopleclear":
                record(path, p, user);
                return uploaded(p.get("images")) ? ok(newTask(2, p.get("images"))) : new Reply(400, "图片不存在", null);
            case "/index/face/get_image_reulst":
                record(path, p, user);
                return imageTaskResult(p.get("data"));
            // Colourise, age and gender of an uploaded photo: made at once; the made picture is the uploaded one
            case "/index/face/pictureColorNew":
            case "/index/face/peopleAgeNew":
            case "/index/face/peopleSexNew": {
                record(path, p, user);
                if (!uploaded(p.get("image"))) return new Reply(400, "图片不存在", null);
                if (path.endsWith("ColorNew")) return ok(p.get("image"));
                JsonObject made = new JsonObject();
                made.addProperty("imageUrl", p.get("image"));
                return ok(made);
            }
            // Shell tools (scan): the words spoken in the video a shared text links to, the video itself (linkedPost);
            // the customer-service page (set customer_service)
            case "/index/taiben/linkToText":
            case "/index/taiben/getParsedLink": {
                record(path, p, user);
                JsonObject post = linkedPost(p.get("link"));
                if (post != null && path.endsWith("getParsedLink")) return ok(post);
                String heard = post == null ? null : MediaWork.speech(uploadedBytes(field(post, "url")));
                if (heard == null) return new Reply(400, "链接解析失败", null);
                JsonObject text = new JsonObject();
                text.addProperty("content", heard);
                return ok(text);
            }
            // Scanner watermark removal: the video or picture the share text links to (linkedPost)
            case "/open/aitici/task/water/mark/remove": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                JsonObject post = linkedPost(p.get("content"));
                return post != null ? ok(post) : new Reply(400, "去水印失败，请更换链接试试", null);
            }
            // Scan audio to text: the words spoken in the multipart part "audio" (MediaWork.speech)
            case "/index/taiben/audioToText": {
                record(path, p, user);
                String body = p.getOrDefault("_body", "");
                int named = body.indexOf("name=\"audio\""), part = named < 0 ? -1 : body.indexOf("\r\n\r\n", named) + 4;
                String heard = part < 4 ? null : MediaWork.speech(body.substring(part, Math.max(part, body.lastIndexOf("\r\n--")))
                        .getBytes(StandardCharsets.ISO_8859_1));
                if (heard == null) return new Reply(400, "音频识别失败", null);
                JsonObject text = new JsonObject();
                text.addProperty("content", heard);
                return ok(text);
            }
            // Scanner link to text: the words spoken in the sound at audioUrl (uploaded to the bucket, or fetched), as a task
            case "/open/aitici/task/audio/extract/text": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                String url = p.get("audioUrl");
                byte[] sound = uploaded(url) ? uploadedBytes(url) : MediaWork.fetch(url);
                if (sound == null) return new Reply(400, "文案提取失败", null);
                String heard = MediaWork.speech(sound);
                JsonObject task = new JsonObject();
                task.addProperty("taskStatus", heard == null ? "makeFailed" : "makeSuccess");
                task.addProperty("content", heard);
                return ok(task);
            }
            case "/index/help/getRefundStatus": {
                JsonElement page = data.get("customer_service");
                return page == null ? new Reply(400, "暂无客服", null) : ok(page);
            }
            case "/index/face/queryFaceTask":
                record(path, p, user);
                return faceTaskResult(p.get("task_id"));
            // Painting tasks, special collections, previews of collected items, bought videos, purchase checks
            case "/index/Painting_make/getPaintingProgress": {
                record(path, p, user);
                String result = pollTask(p.get("data"));
                if (result == null) return new Reply(400, "任务不存在", null);
                JsonObject paint = new JsonObject();
                paint.addProperty("image", result);
                return ok(paint);
            }
            case "/index/facespecial/collectionDetails":
            case "/index/facespecial/previewPageVideoCt":
            case "/index/memberupgrade/previewPageVdAndTpnew":
            case "/index/face/purchasedVideoListSpecial":
                record(path, p, user);
                if (path.contains("VdAndTp")) return ok(encodedPage(collected(user, p.getOrDefault("type", "1")), number(p.get("page")), number(p.get("limit"))));
                return ok(encodedPage(dataSet(path.contains("collectionDetails") ? "facespecial/special/" + p.get("id")
                        : path.contains("VideoCt") ? "facespecial/special/" + p.get("collection_id")
                        : path.contains("purchased") ? "purchased/" + p.getOrDefault("business_type", "1")
                        : "collections/" + p.getOrDefault("type", "1")), number(p.get("page")), number(p.get("limit"))));
            case "/index/Facespecial/specialDetailsCover": {
                JsonObject cover = new JsonObject();
                cover.addProperty("name", "专题" + p.get("id"));
                cover.addProperty("cover", "");
                return ok(cover);
            }
            case "/index/face/faceVideoList":
                record(path, p, user);
                return ok(encodedPage(dataSet("face/videos"), number(p.get("page")), number(p.get("limit"))));
            // File conversion (Word/Excel to PDF, PDF to Word/Excel) of an uploaded or linked file: {result: base64}
            case "/open/scan/task/file/conversion/v2":
                record(path, p, user);
                return conversion(p.get("fileUrl"), p.get("convertType"));
            // Table OCR of an uploaded page (scanner, function 9005): {result: "{excel: base64 .xlsx}"}, a row per OCR line
            case "/open/scan/task/ocr/identify/v2": {
                record(path, p, user);
                if (!uploaded(p.get("img"))) return new Reply(400, "图片不存在", null);
                JsonObject table = new JsonObject(), task = new JsonObject();
                try {
                    List<String> rows = new ArrayList<>();
                    for (PictureReading.Line line : PictureReading.lines(uploadedBytes(p.get("img")))) rows.add(line.words);
                    table.addProperty("excel", java.util.Base64.getEncoder().encodeToString(DocumentConversion.xlsx(rows)));
                } catch (IOException e) {
                    return new Reply(400, "识别失败", null);
                }
                task.addProperty("result", gson.toJson(table));
                return ok(task);
            }
            case "/index/face/checkPurchased":
                record(path, p, user);
                return ok(new JsonObject());
            // Template preview: collect and uncollect (kept per user for collectionListnew), the face picture's check (a
            // picture with a person passes; its answer is the picture's id), the face-swap task (encoded {task_id}: the
            // made video, the face laid over the template's video), the AI-paint task (its id)
            case "/index/memberupgrade/addCollection":
            case "/index/memberupgrade/delCollection":
                if (user == null) return tokenInvalid();
                record(path, p, user);
                return collect(user, p.getOrDefault("type", "1"), p.get("temp_id"), path.endsWith("addCollection"));
            case "/index/face/getImageDetectionnew": {
                record(path, p, user);
                java.awt.image.BufferedImage face = uploaded(p.get("image")) ? uploadedImage(p.get("image")) : null;
                if (face == null || (Integer) FacePhotoWork.faces(face)[0] < 1) return new Reply(400, "照片不合规，请上传清晰的人脸照片", null);
                return ok(p.get("image").replaceAll(".*/|\\?.*$", ""));
            }
            case "/index/face/submitFaceTaskSpecial": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                if (!uploaded(p.get("url"))) return new Reply(-2, "图片不存在", null);
                String made = makeFaceVideo(p.get("video_id"), uploadedImage(p.get("url")));
                if (made == null) return new Reply(400, "视频制作失败，请更换照片或模板", null);
                JsonObject task = new JsonObject();
                task.addProperty("task_id", Long.parseLong(newTask(2, getBaseUrl() + BUCKET + "/" + made)));
                return ok(encode(gson.toJson(task)));
            }
            case "/index/Painting_make/submitPaintingTemplate":
                if (user == null) return tokenInvalid();
                record(path, p, user);
                return uploaded(p.get("image")) ? ok(newTask(2, p.get("image"))) : new Reply(400, "图片不存在", null);
            // Ring-back tone: the user's subscription (with its unsubscribe page) and the result a ring page reports
            case "/open/common/order/user/subscribe/status/2.0": {
                if (user == null) return tokenInvalid();
                JsonElement status = data.get("ring_subscription");
                return ok(status == null ? new JsonObject() : status);
            }
            case "/member/open/getMemberGoodsTone": // the ring products offered to the user (or to a mobile)
                return ok(dataSet("ring_info"));
            case "/order/open/user/operator/record":
                if (user == null) return tokenInvalid();
                record(path, p, user);
                return ok(true);
            // Counting: a model's teaching scenes (CountNumBean list); where to get the AR services package (set arcore)
            case "/index/Statisticalquantity/templateList": {
                for (JsonElement category : dataSet(COUNT_TEMPLATES).getAsJsonArray()) {
                    for (JsonElement model : category.getAsJsonObject().getAsJsonArray("list")) {
                        JsonObject m = model.getAsJsonObject();
                        if (String.valueOf(p.get("cid")).equals(field(m, "id"))) return ok(m.has("scenes") ? m.get("scenes") : new JsonArray());
                    }
                }
                return ok(new JsonArray());
            }
            case "/index/Statisticalquantity/arcore": {
                JsonElement apk = data.get("arcore");
                return apk == null ? new Reply(400, "暂无AR服务安装包", null) : ok(apk);
            }
            // Pages to Word: the text tesseract reads on each uploaded page, a paragraph a line, as a .docx in the bucket
            // (module/common: a task whose answer is the file's url) or as base64 (the scanner's task)
            case "/index/face/photoToText":
            case "/index/face/photoTomanyText":
            case "/open/scan/task/file/conversion": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                byte[] word = pagesToWord(p.getOrDefault(path.startsWith("/open") ? "fileUrl" : "image", ""));
                if (word == null) return new Reply(400, "图片识别失败", null);
                if (path.startsWith("/index")) {
                    String key = "word/" + nextTaskId.getAndIncrement() + ".docx";
                    objects.put(key, word);
                    return ok(newTask(1, getBaseUrl() + BUCKET + "/" + key));
                }
                JsonObject task = new JsonObject();
                task.addProperty("taskId", newTask(1, java.util.Base64.getEncoder().encodeToString(word)));
                return ok(task);
            }
            case "/index/face/callbacktext": {
                record(path, p, user);
                String url = pollTask(p.get("token"));
                return url == null ? new Reply(400, "任务不存在", null) : ok(url);
            }
            case "/open/scan/task/query/image/to/word": {
                String result = pollTask(p.get("id"));
                if (result == null) return new Reply(400, "任务不存在", null);
                JsonObject task = new JsonObject();
                task.addProperty("taskStatus", result.isEmpty() ? "making" : "makeSuccess");
                task.addProperty("result", result);
                return ok(task);
            }
            // Scanner picture to text: the lines tesseract reads on the uploaded picture, as a finished task
            case "/open/aitici/task/pic/extract/text": {
                if (user == null) return tokenInvalid();
                record(path, p, user);
                if (!uploaded(p.get("picUrl"))) return new Reply(400, "图片不存在", null);
                JsonObject task = new JsonObject();
                JsonArray lines = new JsonArray();
                try {
                    for (PictureReading.Line line : PictureReading.lines(uploadedBytes(p.get("picUrl")))) {
                        JsonObject words = new JsonObject();
                        words.addProperty("words", line.words);
                        lines.add(words);
                    }
                    task.addProperty("taskStatus", "makeSuccess");
                } catch (IOException e) {
                    task.addProperty("taskStatus", "makeFailed");
                }
                task.add("wordsResult", lines);
                return ok(task);
            }
            // The text recognition service the toolbox's picture-to-text names (its token, then general recognition of a
            // base64 picture), answered here when the setting points it at this machine
            case "/oauth/2.0/token": {
                if (!"client_credentials".equals(p.get("grant_type"))) return new Reply(400, "unsupported_grant_type", null);
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                ocrTokens.add(token);
                JsonObject out = new JsonObject();
                out.addProperty("access_token", token);
                out.addProperty("expires_in", 2592000);
                return ok(out);
            }
            case "/rest/2.0/ocr/v1/general_basic": {
                if (!ocrTokens.contains(String.valueOf(p.get("access_token")))) return new Reply(400, "Access token invalid or no longer valid", null);
                byte[] picture = base64(p.get("image"));
                if (picture == null) return new Reply(400, "image format error", null);
                Reply read = ocrResult(picture);
                if (read.code == 200) { // general_basic gives no paragraphs
                    ((JsonObject) read.data).remove("paragraphs_result");
                    ((JsonObject) read.data).remove("paragraphs_result_num");
                }
                return read;
            }
            default:
                return null;
        }
    }

    /** The tokens the recognition service's token endpoint gave out. */
    private final java.util.Set<String> ocrTokens = ConcurrentHashMap.newKeySet();

    /** The bytes of base64 text, or null when it is none. */
    private static byte[] base64(String text) {
        try {
            return text == null || text.isEmpty() ? null : java.util.Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A .docx of the text lines tesseract reads on each uploaded page of the comma-separated urls; null when a page is missing or unreadable. */
    private byte[] pagesToWord(String urls) {
        List<String> paragraphs = new ArrayList<>();
        try {
            for (String url : urls.split(",")) {
                byte[] page = uploadedBytes(url.trim());
                if (page == null) return null;
                for (PictureReading.Line line : PictureReading.lines(page)) paragraphs.add(line.words);
            }
            return DocumentConversion.docx(paragraphs);
        } catch (IOException e) {
            return null;
        }
    }

    /** The items of a list in the category (items without a "cid" are in every category; 0 or less asks for all). */
    private static JsonArray inCategory(JsonElement all, int cid) {
        JsonArray items = new JsonArray();
        for (JsonElement item : all.getAsJsonArray()) {
            JsonElement in = item.isJsonObject() ? item.getAsJsonObject().get("cid") : null;
            if (cid <= 0 || in == null || in.getAsInt() == cid) items.add(item);
        }
        return items;
    }

    /**
     * A window of templates as the preview pages them, encoded like encodedPage: state 1 the ones from the template
     * (its video_id, else id) on, 2 those before it, 3 those after it; limit of them (30 when not given).
     */
    private JsonObject encodedWindow(JsonArray items, long id, int state, int limit) {
        int at = 0, size = limit > 0 ? limit : 30;
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            long video = item.has("video_id") ? item.get("video_id").getAsLong() : 0;
            if ((video != 0 ? video : item.has("id") ? item.get("id").getAsLong() : 0) == id) at = i;
        }
        int from = state == 2 ? Math.max(0, at - size) : state == 3 ? at + 1 : at;
        int to = state == 2 ? at : Math.min(items.size(), from + size);
        return encodedSlice(items, from, to, from >= to);
    }

    /** An Alipay order string for the SDK (it can only be paid inside Alipay): this order's number and what it buys. */
    private String alipayOrder(String subject) {
        JsonObject content = new JsonObject();
        content.addProperty("out_trade_no", "AL" + System.nanoTime());
        content.addProperty("subject", subject);
        return "app_id=loopback&biz_content=" + gson.toJson(content) + "&sign=" + Long.toHexString(random.nextLong());
    }

    /** A stored data set, or an empty list. */
    private JsonElement dataSet(String name) {
        JsonElement set = data.get(name);
        return set == null ? new JsonArray() : set;
    }

    /**
     * Preview pages around a material: loadMode 1 the ten rows around it, 2 the ten before it, 3 the ten after it;
     * {data, hasPrePage, hasNextPage}. Rows are {dataType, reloadingBean: {materialId, ...}}.
     */
    private JsonObject previewPages(JsonElement all, String materialId, int loadMode) {
        JsonArray items = all.getAsJsonArray(), slice = new JsonArray();
        int at = 0;
        for (int i = 0; i < items.size(); i++) {
            JsonElement bean = items.get(i).getAsJsonObject().get("reloadingBean");
            if (bean != null && bean.isJsonObject() && bean.getAsJsonObject().has("materialId")
                    && bean.getAsJsonObject().get("materialId").getAsString().equals(materialId)) at = i;
        }
        int from = loadMode == 2 ? Math.max(0, at - 10) : loadMode == 3 ? at + 1 : Math.max(0, at - 5);
        int to = loadMode == 2 ? at : Math.min(items.size(), from + 10);
        for (int i = from; i < to; i++) slice.add(items.get(i));
        JsonObject out = new JsonObject();
        out.add("data", slice);
        out.addProperty("hasPrePage", from > 0);
        out.addProperty("hasNextPage", to < items.size());
        return out;
    }

    /** One page of a list as plain JSON: {data, nothing (no items from this page on)}. */
    private JsonObject page(JsonElement all, int page, int limit) {
        JsonArray items = all.getAsJsonArray(), slice = new JsonArray();
        int size = limit > 0 ? limit : 20, from = (Math.max(page, 1) - 1) * size, to = Math.min(items.size(), from + size);
        for (int i = from; i < to; i++) slice.add(items.get(i));
        JsonObject out = new JsonObject();
        out.add("data", slice);
        out.addProperty("nothing", to >= items.size());
        out.addProperty("pageSize", size);
        return out;
    }

    /** One page of a list, its items as the app's encoded text (base64 of the reversed base64 of the JSON). */
    private JsonObject encodedPage(JsonElement all, int page, int limit) {
        JsonArray items = all.getAsJsonArray();
        int size = limit > 0 ? limit : 30, from = (Math.max(page, 1) - 1) * size, to = Math.min(items.size(), from + size);
        return encodedSlice(items, from, to, items.size() == 0);
    }

    /** Items from..to of the list as the app's encoded text, with whether there are items before and after them. */
    private JsonObject encodedSlice(JsonArray items, int from, int to, boolean nothing) {
        JsonArray slice = new JsonArray();
        for (int i = from; i < to; i++) slice.add(items.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("data", encode(gson.toJson(slice)));
        out.addProperty("nothing", nothing);
        out.addProperty("hasprepage", from > 0);
        out.addProperty("hasnextpage", to < items.size());
        return out;
    }

    private static String encode(String json) {
        java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
        String once = b64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
        return b64.encodeToString(new StringBuilder(once).reverse().toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A WeChat order for the pay SDK (it can only be paid inside WeChat). */
    private JsonObject wechatOrder() {
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", "wxloopback");
        pay.addProperty("partnerid", "1000000");
        pay.addProperty("prepayid", "wx" + System.nanoTime());
        pay.addProperty("noncestr", Long.toHexString(random.nextLong()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", Long.toHexString(random.nextLong()));
        pay.addProperty("package", "Sign=WXPay");
        JsonObject order = new JsonObject();
        order.add("wxpay", pay);
        return order;
    }

    /** Making tasks: each answers "in progress" until it has been asked for `polls` times, then its result. */
    private final Map<String, int[]> tasks = new ConcurrentHashMap<>();
    private final Map<String, String> taskResults = new ConcurrentHashMap<>();

    /** Starts a making task that is done with result after the given number of queries; returns its id. */
    public String newTask(int polls, String result) {
        String id = String.valueOf(1000 + nextTaskId.getAndIncrement());
        taskResults.put(id, result);
        tasks.put(id, new int[]{polls});
        return id;
    }

    private final AtomicInteger nextTaskId = new AtomicInteger();

    /** null: no such task; "": still making; else the result. */
    private String pollTask(String id) {
        int[] left = id == null ? null : tasks.get(id);
        if (left == null) return null;
        synchronized (left) {
            return --left[0] > 0 ? "" : taskResults.get(id);
        }
    }

    private Reply imageTaskResult(String id) {
        String result = pollTask(id);
        if (result == null) return new Reply(400, "任务不存在", null);
        JsonObject out = new JsonObject();
        out.addProperty("status", result.isEmpty() ? 1 : 2);
        out.addProperty("image_path", result);
        return ok(out);
    }

    private Reply faceTaskResult(String id) {
        String result = pollTask(id);
        if (result == null) return new Reply(400, "任务不存在", null);
        JsonObject out = new JsonObject();
        out.addProperty("video", result);
        return ok(encode(gson.toJson(out)));
    }

    /** Each user's collections: by "userId/type" (the app's collection type), the collected templates, newest first. */
    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();

    /** Adds the template (by its video_id, else id) to the user's collection of this type, or takes it out. */
    private Reply collect(User user, String type, String templateId, boolean add) {
        List<JsonObject> mine = collections.computeIfAbsent(user.id + "/" + type, k -> new ArrayList<>());
        synchronized (mine) {
            mine.removeIf(item -> businessId(item).equals(templateId));
            if (!add) return ok("已取消收藏");
            JsonObject template = template(templateId);
            if (template == null) return new Reply(400, "模板不存在", null);
            JsonObject item = template.deepCopy();
            item.addProperty("collection", 1);
            item.addProperty("collection_id", nextTaskId.getAndIncrement());
            mine.add(0, item);
        }
        return ok("收藏成功");
    }

    /** The user's collection of this type, then the items a test set under "collections/<type>". */
    private JsonArray collected(User user, String type) {
        JsonArray items = new JsonArray();
        List<JsonObject> mine = user == null ? null : collections.get(user.id + "/" + type);
        if (mine != null) {
            synchronized (mine) {
                mine.forEach(items::add);
            }
        }
        items.addAll(dataSet("collections/" + type).getAsJsonArray());
        return items;
    }

    /** Copies of the templates, those the user collected marked with collection 1. */
    private JsonArray markCollected(User user, JsonArray templates) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        collections.forEach((key, mine) -> {
            if (user != null && key.startsWith(user.id + "/")) {
                synchronized (mine) {
                    mine.forEach(item -> ids.add(businessId(item)));
                }
            }
        });
        JsonArray marked = new JsonArray();
        for (JsonElement t : templates) {
            JsonObject item = t.getAsJsonObject().deepCopy();
            if (ids.contains(businessId(item))) item.addProperty("collection", 1);
            marked.add(item);
        }
        return marked;
    }

    /** The id the app names a template by: its video_id, else its id (ReloadingBean.customBusinessId). */
    private static String businessId(JsonObject template) {
        long video = template.has("video_id") ? template.get("video_id").getAsLong() : 0;
        return String.valueOf(video != 0 ? video : template.has("id") ? template.get("id").getAsLong() : 0);
    }

    /** The face-swap template (of any kind, or a face video) with this id, or null. */
    private JsonObject template(String id) {
        for (Map.Entry<String, JsonElement> set : data.entrySet()) {
            if (!set.getKey().startsWith("facespecial/videos/") && !set.getKey().equals("face/videos")) continue;
            for (JsonElement t : set.getValue().getAsJsonArray()) {
                if (t.isJsonObject() && businessId(t.getAsJsonObject()).equals(id)) return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** Makes the face-swap video of the template with this id and the face picture, stores it; its key, or null. */
    private String makeFaceVideo(String templateId, java.awt.image.BufferedImage face) {
        JsonObject template = template(templateId);
        byte[] video = template == null || !template.has("video") ? null : uploadedBytes(template.get("video").getAsString());
        if (video == null || face == null) return null;
        String key = "made/" + templateId + "-" + nextTaskId.getAndIncrement() + ".mp4";
        try {
            objects.put(key, FaceVideoWork.overlay(video, face));
        } catch (IOException e) {
            return null;
        }
        return key;
    }

    /** Puts bytes into the bucket under the key, as an upload would (GET /oss/<key> serves them). */
    public void putObject(String key, byte[] bytes) {
        objects.put(key, bytes);
    }

    /** The bytes uploaded under this key, or null. */
    public byte[] object(String key) {
        return objects.get(key);
    }

    /** PUT stores the body under the key (answering with its ETag, as the bucket does); GET gives it back. */
    private void storeObject(HttpExchange exchange, String key) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            objects.put(key, body);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", Integer.toHexString(random.nextInt()));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        byte[] body = stored(key);
        if (body == null) {
            send(exchange, 404, "{\"error\":\"no such object\"}");
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The uploaded picture named by the url, enhanced (ScanPageWork.enhance), as the HD answer {result: base64, imageType: "2"}. */
    private JsonObject hdImage(String url) {
        byte[] bytes = uploadedBytes(url);
        try {
            byte[] enhanced = ScanPageWork.enhance(bytes);
            if (enhanced != null) bytes = enhanced;
        } catch (IOException e) {
            // not a picture: answered as it was uploaded
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", java.util.Base64.getEncoder().encodeToString(bytes));
        out.addProperty("imageType", "2");
        return out;
    }

    /** The file the url names (this bucket's object, or fetched over http), converted; 400 when it cannot be. */
    private Reply conversion(String url, String type) {
        byte[] source = null;
        String prefix = "/" + BUCKET + "/";
        if (url != null && url.contains(prefix)) {
            source = uploadedBytes(url);
        } else if (url != null && url.startsWith("http")) {
            try (InputStream in = new java.net.URL(url).openStream()) {
                source = in.readAllBytes();
            } catch (IOException e) {
                source = null;
            }
        }
        if (source == null) return new Reply(400, "文件不存在", null);
        try {
            JsonObject task = new JsonObject();
            task.addProperty("result", java.util.Base64.getEncoder().encodeToString(DocumentConversion.convert(type, source)));
            return ok(task);
        } catch (IOException | RuntimeException e) {
            return new Reply(400, "转换失败", null);
        }
    }

    /** {result: "{image: base64}"}: the uploaded page with its handwriting erased. */
    private Reply erasedPage(String url) {
        byte[] erased;
        try {
            erased = ScanPageWork.eraseHandwriting(uploadedBytes(url));
        } catch (IOException e) {
            erased = null;
        }
        if (erased == null) return new Reply(400, "图片无法识别", null);
        JsonObject image = new JsonObject();
        image.addProperty("image", java.util.Base64.getEncoder().encodeToString(erased));
        JsonObject out = new JsonObject();
        out.addProperty("result", gson.toJson(image));
        return ok(out);
    }

    /** The uploaded picture the url names, decoded, or null. */
    private java.awt.image.BufferedImage uploadedImage(String url) {
        return FacePhotoWork.decode(uploadedBytes(url));
    }

    /** {body: {imageUrl}}: the person on a transparent background, stored in the bucket. */
    private Reply cutOut(String url) {
        java.awt.image.BufferedImage image = uploadedImage(url);
        if (image == null) return new Reply(400, "图片无法识别", null);
        String key = "cutout/" + nextTaskId.getAndIncrement() + ".png";
        try {
            objects.put(key, FacePhotoWork.cutOut(image));
        } catch (IOException e) {
            return new Reply(500, "抠图失败", null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("imageUrl", "http://127.0.0.1:" + getPort() + "/" + BUCKET + "/" + key);
        JsonObject out = new JsonObject();
        out.add("body", body);
        return ok(out);
    }

    /** {faceCount, landmarks}: the faces found on the picture and the key points of the one face. */
    private Reply faceKeyPoints(String url) {
        java.awt.image.BufferedImage image = uploadedImage(url);
        if (image == null) return new Reply(400, "图片无法识别", null);
        Object[] faces = FacePhotoWork.faces(image);
        JsonObject out = new JsonObject();
        out.addProperty("faceCount", (Integer) faces[0]);
        out.add("landmarks", gson.toJsonTree(faces[1]));
        return ok(out);
    }

    /**
     * The post a shared text links to (its first link, fetched), kept in the bucket: a picture gives {pics: [its copy]},
     * a video {url, music, title, cover} (its copy, whose sound is the post's sound track; the title it carries; its
     * first frame, kept beside the copy); null when the link cannot be fetched or gives neither.
     */
    private JsonObject linkedPost(String shared) {
        String link = MediaWork.link(shared);
        byte[] media = link == null ? null : MediaWork.fetch(link);
        boolean picture = media != null && FacePhotoWork.decode(media) != null;
        String title = media == null || picture ? null : MediaWork.videoTitle(media);
        if (!picture && title == null) return null;
        String key = "link/" + nextTaskId.getAndIncrement() + "-" + link.replaceAll("[?#].*$|.*/", ""), address = getBaseUrl() + BUCKET + "/" + key;
        objects.put(key, media);
        JsonObject post = new JsonObject();
        if (picture) {
            JsonArray pics = new JsonArray();
            pics.add(address);
            post.add("pics", pics);
        } else {
            post.addProperty("url", address);
            post.addProperty("music", address);
            post.addProperty("title", title);
            byte[] cover = MediaWork.cover(media);
            if (cover != null) {
                objects.put(key + ".jpg", cover);
                post.addProperty("cover", address + ".jpg");
            }
        }
        return post;
    }

    /** True when the url names an object uploaded to this server's bucket. */
    private boolean uploaded(String url) {
        return uploadedBytes(url) != null;
    }

    /** The bytes of the bucket's object that the url names, or null. */
    private byte[] uploadedBytes(String url) {
        String prefix = "/" + BUCKET + "/";
        int at = url == null ? -1 : url.indexOf(prefix);
        return at < 0 ? null : stored(url.substring(at + prefix.length()).replaceAll("\\?.*$", ""));
    }

    /** The bucket's object under the key; a default template's video (FaceVideoWork.TEMPLATES) is made at its first use. */
    private byte[] stored(String key) {
        byte[] body = objects.get(key);
        if (body != null || !key.matches(FaceVideoWork.TEMPLATES + "\\d+\\.mp4")) return body;
        try {
            body = FaceVideoWork.template(Long.parseLong(key.replaceAll("\\D", "")));
        } catch (IOException e) {
            return null;
        }
        objects.putIfAbsent(key, body);
        return objects.get(key);
    }

    /** Credentials valid for an hour, for this server as the bucket's endpoint; sent as the app decodes them
     * (base64 of the reversed base64 of the JSON, see TextDecoder). */
    private String stsAuth(HttpExchange exchange) {
        JsonObject sts = new JsonObject();
        sts.addProperty("accessKeyId", "loopback");
        sts.addProperty("accessKeySecret", Long.toHexString(random.nextLong()));
        sts.addProperty("securityToken", Long.toHexString(random.nextLong()));
        sts.addProperty("endpoint", "http://127.0.0.1:" + getPort());
        sts.addProperty("bucket", BUCKET);
        sts.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
        java.util.Base64.Encoder b64 = java.util.Base64.getEncoder();
        String inner = b64.encodeToString(gson.toJson(sts).getBytes(StandardCharsets.UTF_8));
        return b64.encodeToString(new StringBuilder(inner).reverse().toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {log_id, results: [{name, score, location}]}: the separate objects of the uploaded picture (PictureReading.objects). */
    private Reply detections(String url, String type) {
        java.awt.image.BufferedImage image = uploadedImage(url);
        if (image == null) return new Reply(400, "图片无法识别", null);
        JsonObject out = new JsonObject();
        out.addProperty("log_id", String.valueOf(random.nextInt(Integer.MAX_VALUE)));
        out.add("results", objectsFound(image, type, "location"));
        return ok(out);
    }

    /**
     * {words_result: [{words, location}], paragraphs_result: [{words_result_idx}], ...}: the text lines tesseract reads
     * on the picture (PictureReading.lines); a line that starts more than a line's height below the one before
     * begins a new paragraph.
     */
    private Reply ocrResult(byte[] picture) {
        JsonArray words = new JsonArray(), paragraphs = new JsonArray(), idx = new JsonArray();
        try {
            for (PictureReading.Line line : PictureReading.lines(picture)) {
                JsonObject word = new JsonObject();
                word.addProperty("words", line.words);
                word.add("location", box(new int[]{line.left, line.top, line.width, line.height}));
                words.add(word);
            }
        } catch (IOException e) {
            return new Reply(400, "识别失败", null);
        }
        int lastBottom = Integer.MIN_VALUE, lastHeight = 0;
        for (int i = 0; i < words.size(); i++) {
            JsonObject location = words.get(i).getAsJsonObject().getAsJsonObject("location");
            int top = location.get("top").getAsInt(), height = location.get("height").getAsInt();
            if (idx.size() > 0 && top - lastBottom > lastHeight) {
                JsonObject paragraph = new JsonObject();
                paragraph.add("words_result_idx", idx);
                paragraphs.add(paragraph);
                idx = new JsonArray();
            }
            idx.add(i);
            lastBottom = top + height;
            lastHeight = height;
        }
        if (idx.size() > 0) {
            JsonObject paragraph = new JsonObject();
            paragraph.add("words_result_idx", idx);
            paragraphs.add(paragraph);
        }
        JsonObject out = new JsonObject();
        out.addProperty("log_id", String.valueOf(random.nextInt(Integer.MAX_VALUE)));
        out.addProperty("words_result_num", words.size());
        out.add("words_result", words);
        out.addProperty("paragraphs_result_num", paragraphs.size());
        out.add("paragraphs_result", paragraphs);
        return ok(out);
    }

    /**
     * {result: JSON [{name, des, image, score}]}: the catalog entries (of the item type, when one is asked for) whose
     * pictures' colours are most like the uploaded picture's, best first (score: histogram intersection, 0..1), at most 3;
     * image is the entry's reference picture, stored in the bucket.
     */
    private Reply identify(String url, String itemType) {
        java.awt.image.BufferedImage photo = uploadedImage(url);
        if (photo == null) return new Reply(400, "图片无法识别", null);
        double[] wanted = colours(photo);
        boolean anyType = itemType == null || itemType.isEmpty() || "null".equals(itemType);
        List<JsonObject> found = new ArrayList<>();
        JsonArray catalog = dataSet(IDENTIFY_CATALOG).getAsJsonArray();
        for (int i = 0; i < catalog.size(); i++) {
            JsonObject entry = catalog.get(i).getAsJsonObject();
            if (!anyType && !itemType.equals(field(entry, "type"))) continue;
            byte[] picture = java.util.Base64.getDecoder().decode(field(entry, "picture"));
            java.awt.image.BufferedImage reference = FacePhotoWork.decode(picture);
            if (reference == null) continue;
            double[] have = colours(reference);
            double score = 0;
            for (int b = 0; b < wanted.length; b++) score += Math.min(wanted[b], have[b]);
            if (score < 0.3) continue;
            String key = "identify/" + i + ".png";
            objects.put(key, picture);
            JsonObject item = new JsonObject();
            item.addProperty("name", field(entry, "name"));
            item.addProperty("des", field(entry, "des"));
            item.addProperty("image", getBaseUrl() + BUCKET + "/" + key);
            item.addProperty("score", Math.round(score * 100) / 100.0);
            found.add(item);
        }
        found.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        JsonArray best = new JsonArray();
        for (int i = 0; i < Math.min(3, found.size()); i++) best.add(found.get(i));
        JsonObject task = new JsonObject();
        task.addProperty("result", gson.toJson(best));
        return ok(task);
    }

    private static String field(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The picture's colours: the share of its pixels in each of 4x4x4 RGB bins. */
    private static double[] colours(java.awt.image.BufferedImage image) {
        double[] bins = new double[64];
        int w = image.getWidth(), h = image.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                bins[((rgb >> 22) & 3) * 16 + ((rgb >> 14) & 3) * 4 + ((rgb >> 6) & 3)]++;
            }
        }
        for (int b = 0; b < bins.length; b++) bins[b] /= (double) w * h;
        return bins;
    }

    /** Counts the objects in the uploaded picture; the task's result is the JSON list of them (objectsFound). */
    private Reply countTask(String url, String modelType) {
        java.awt.image.BufferedImage image = uploadedImage(url);
        if (image == null) return new Reply(400, "图片无法识别", null);
        JsonObject task = new JsonObject();
        task.addProperty("result", gson.toJson(objectsFound(image, modelType, "locationiInfo")));
        return ok(task);
    }

    /**
     * The separate objects of the picture (PictureReading.objects): their boxes (in the picture's pixels) under
     * boxField, named as asked, scored by how much of its box the patch fills.
     */
    private static JsonArray objectsFound(java.awt.image.BufferedImage image, String name, String boxField) {
        JsonArray found = new JsonArray();
        for (int[] box : PictureReading.objects(image)) {
            JsonObject item = new JsonObject();
            item.add(boxField, box(box));
            item.addProperty("name", name == null ? "" : name);
            item.addProperty("score", Math.round(100.0 * box[4] / ((long) box[2] * box[3])) / 100.0);
            found.add(item);
        }
        return found;
    }

    /** {left, top, width, height} of a box {left, top, width, height, ...}. */
    private static JsonObject box(int[] box) {
        JsonObject location = new JsonObject();
        location.addProperty("left", box[0]);
        location.addProperty("top", box[1]);
        location.addProperty("width", box[2]);
        location.addProperty("height", box[3]);
        return location;
    }

    private Reply ok(Object value) {
        return new Reply(200, "success", value);
    }

    private Reply tokenInvalid() {
        return new Reply(401, "请先登录", null);
    }

    private JsonObject versionCheck(boolean newer) {
        JsonObject v = data.get(APP_VERSION).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("isNewVersion", !newer); // true: the client already has the newest
        out.addProperty("id", v.get("versionCode").getAsInt());
        out.addProperty("forceFlag", newer ? v.get("forceFlag").getAsInt() : 0);
        out.addProperty("lastVersion", v.get("versionName").getAsString().replace(".", "")); // digits; the popup puts the dots in
        out.addProperty("updateContent", v.get("updateContent").getAsString());
        out.addProperty("downloadAddress", v.get("downloadAddress").getAsString());
        return out;
    }

    /** True when the stored version name is greater than the given one, compared number by number. */
    private boolean isNewer(String clientVersion) {
        String[] latest = data.get(APP_VERSION).getAsJsonObject().get("versionName").getAsString().split("\\.");
        String[] client = (clientVersion == null ? "" : clientVersion).split("\\.");
        for (int i = 0; i < Math.max(latest.length, client.length); i++) {
            int a = i < latest.length ? number(latest[i]) : 0;
            int b = i < client.length ? number(client[i]) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    private JsonObject upgradeCheck(String clientCode) {
        JsonObject v = data.get(APP_VERSION).getAsJsonObject();
        boolean newer = v.get("versionCode").getAsInt() > number(clientCode);
        JsonObject out = new JsonObject();
        out.addProperty("isNewVersion", !newer);
        out.addProperty("isAppMarketDownload", false);
        out.addProperty("forceFlag", newer ? v.get("forceFlag").getAsInt() : 0);
        out.addProperty("lastVersion", v.get("versionName").getAsString());
        out.addProperty("updateContent", v.get("updateContent").getAsString());
        out.addProperty("downloadAddress", v.get("downloadAddress").getAsString());
        return out;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Reply sendSmsCode(String mobile) {
        if (!validMobile(mobile)) return new Reply(400, "手机号格式不正确", null);
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_VALID_MS));
        System.out.println("backend: sms code for " + mobile + " is " + code);
        return new Reply(200, "验证码已发送", null);
    }

    private Reply loginBySms(String mobile, String code, String touristDevice) {
        if (!validMobile(mobile)) return new Reply(400, "手机号格式不正确", null);
        SmsCode sent = smsCodes.get(mobile);
        if (sent == null || sent.expiresAt < System.currentTimeMillis() || !sent.code.equals(code)) {
            return new Reply(400, "验证码错误", null);
        }
        smsCodes.remove(mobile);
        User user = usersByToken.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
        if (user == null) {
            user = newUser();
            user.mobile = mobile;
        }
        user.touristDevice = touristDevice;
        user.tourist = false;
        return ok(userJson(user));
    }

    private Reply touristLogin(String touristDevice) {
        if (touristDevice == null || touristDevice.isEmpty()) return new Reply(400, "缺少设备号", null);
        User user = usersByToken.values().stream()
                .filter(u -> u.tourist && touristDevice.equals(u.touristDevice)).findFirst().orElse(null);
        if (user == null) {
            user = newUser();
            user.touristDevice = touristDevice;
            user.tourist = true;
        }
        return ok(userJson(user));
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("\\+?\\d{6,15}");
    }

    private User newUser() {
        User user = new User();
        user.id = nextUserId.getAndIncrement();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        user.token = token.toString();
        usersByToken.put(user.token, user);
        return user;
    }

    private JsonObject userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("token", user.token);
        o.addProperty("id", user.id);
        o.addProperty("userId", String.valueOf(user.id));
        o.addProperty("mobile", user.mobile == null ? "" : user.mobile);
        o.addProperty("username", user.mobile != null ? user.mobile : "游客" + user.id);
        o.addProperty("avatar", "");
        o.addProperty("is_tourist", user.tourist ? 1 : 0);
        o.addProperty("isMember", user.member ? 1 : 0);
        o.addProperty("is_partner_text", user.member ? "超级会员" : "普通用户"); // the badge the Mine tab shows
        o.addProperty("memberFlag", user.member); // the service-center user info's name for it
        o.addProperty("expireDate", user.member ? "2099-12-31 00:00:00" : "");
        o.addProperty("end_date", "");
        return o;
    }

    private synchronized void record(String path, Map<String, String> params, User user) {
        JsonObject entry = new JsonObject();
        entry.addProperty("path", path);
        entry.addProperty("userId", user == null ? 0 : user.id);
        entry.addProperty("time", System.currentTimeMillis());
        JsonObject fields = new JsonObject();
        params.forEach((k, v) -> {
            if (!k.equals("_body")) fields.addProperty(k, v);
        });
        entry.add("params", fields);
        records.add(entry);
    }

    /** Query, url-encoded form and JSON body fields together; the raw body is kept under "_body" (multipart: a char a byte). */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = read(exchange.getRequestBody(), type.contains("multipart") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        if (!body.isEmpty()) {
            params.put("_body", body);
            if (type.contains("json")) {
                JsonElement json = JsonParser.parseString(body);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(body, params);
            }
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static String read(InputStream in, java.nio.charset.Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toString(charset);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
