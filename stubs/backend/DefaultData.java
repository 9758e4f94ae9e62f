// Part of the backend stand-in (LoopbackBackend): the data it holds from its start, so that each job of the app runs
// without a test seeding it — membership packages with their prices, the VIP store's scenes (1007 its media and
// texts, 9079/9080 the retain offers), the new-user coupon's countdown, the counting categories and models with their
// teaching scenes (pictures of separate objects, kept in the bucket; in the scanner's form too, scene 9044), the
// ID-photo specs with their background colours (scene 9045), the face-swap and effect template
// categories and templates, and the shell's tools (the home grids and banner, the toolbox tab's sections: each the
// app's own route, its icon a plain square kept in the bucket); the scanner's home banner and tools (each picture
// with its tool's name) and its tool tab (scenes 1001, 9025, 9043), the fruits object recognition knows, the ring
// subscription with its unsubscribe page, a collection of wallpapers (scene 1006, its card with the
// collection's name) and the filing entry (scene 1030). A test replaces any of them with LoopbackBackend.set.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class DefaultData {
    private DefaultData() {
    }

    private static final String GOODS = """
            [{"id": "1", "name": "月度会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "wechat,ali", "duration": 30, "tagsSub": "连续包月 18元/月",
              "showTimeUnit": "月", "price": 18, "realPrice": 18, "discountAmount": 12, "salesprice": "18", "original_price": "30",
              "showPrice": "[{\\"text\\":\\"18\\",\\"size\\":28},{\\"text\\":\\".00\\",\\"size\\":14}]", "extended_text": {"salespricenew_text": "18"}, "display_text": "/月",
              "tags": "新人特惠", "is_check": 0},
             {"id": "2", "name": "年度会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "wechat,ali", "duration": 365, "tagsSub": "连续包年 98元/年",
              "showTimeUnit": "年", "price": 98, "realPrice": 98, "discountAmount": 100, "salesprice": "98", "original_price": "198",
              "showPrice": "[{\\"text\\":\\"98\\",\\"size\\":28},{\\"text\\":\\".00\\",\\"size\\":14}]", "extended_text": {"salespricenew_text": "98"}, "display_text": "/年",
              "tags": "超值推荐", "is_check": 1},
             {"id": "3", "name": "永久会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "wechat,ali", "duration": 36500, "tagsSub": "一次购买 永久使用",
              "showTimeUnit": "永久", "price": 168, "realPrice": 168, "discountAmount": 130, "salesprice": "168", "original_price": "298",
              "showPrice": "[{\\"text\\":\\"168\\",\\"size\\":28},{\\"text\\":\\".00\\",\\"size\\":14}]", "extended_text": {"salespricenew_text": "168"}, "display_text": "/永久",
              "tags": "", "is_check": 0}]""";

    private static final String STORE = """
            [{"subplot": "", "coverImage": "", "multipleMaterialUrl": "", "singleImg": "", "singleDes": "全部功能不限次使用",
              "lianheImg": "", "lianheVideo": ""}]""";

    private static final String RETAIN = """
            [{"goodsId": "2", "coverImage": "", "buttonTxt": "立即领取", "popCountCold": 1, "popCountNormal": 1, "originalPrice": "198"}]""";

    private static final String COUPON_GUIDE = """
            {"guide_switch": 0, "guide_num_max": 0, "countdown": 30, "stay_time": 0, "pop_info": {"pop_switch": 0, "stay_time": 0}}""";

    /** Counting categories and their models; a model's scenes are its teaching pictures: {id, name, objects drawn}. */
    private static final String COUNT_TEMPLATES = """
            [{"id": 1, "name": "建材", "image": "", "list": [
                {"id": 11, "type": 1, "title": "钢管", "introduction": "数钢管、圆管的根数", "android_file": "", "ios_file": "",
                 "scenes": [{"id": 111, "name": "钢管堆", "objects": 12}]},
                {"id": 12, "type": 1, "title": "木方", "introduction": "数木方的根数", "android_file": "", "ios_file": "",
                 "scenes": [{"id": 121, "name": "木方垛", "objects": 9}]}]},
             {"id": 2, "name": "医药", "image": "", "list": [
                {"id": 21, "type": 1, "title": "药片", "introduction": "数药片的粒数", "android_file": "", "ios_file": "",
                 "scenes": [{"id": 211, "name": "一把药片", "objects": 7}]}]}]""";

    /** ID-photo specs: {name, what the list shows, the spec's query (description, size in px and in mm, file limit)}. */
    private static final String[][] ID_PHOTO_SPECS = {
            {"一寸", "一寸照", "description=简历、考试报名&wide=295,413&high=25,35&file_max_size=30KB"},
            {"二寸", "二寸照", "description=护照、签证&wide=413,579&high=35,49&file_max_size=50KB"}};

    /** The ID photos' background colours: blue, white, red. */
    private static final int[] ID_PHOTO_COLOURS = {0x438EDB, 0xFFFFFF, 0xD9001B};

    /** The user agreement and the privacy statement (the agreement page's types 1 and 2). */
    private static final String USER_AGREEMENT = "<p>欢迎使用本应用。使用前请阅读本协议：注册、登录和使用即表示您同意本协议。</p>"
            + "<p>您的扫描文件保存在本机；您上传的图片只用于您所选的功能。请勿上传他人肖像或违法内容。</p>";
    private static final String PRIVACY = "<p>我们只收集功能所需的信息：设备标识（游客登录）、手机号（短信登录）和您上传的图片。</p>"
            + "<p>这些信息只用于提供您所选的服务，不出售给任何人。</p>";

    /** Template kinds: 1 video face swap, 2 picture singing, 3 picture face swap, 4 effect avatar. */
    private static final String[] KINDS = {"视频换脸", "图片唱歌", "图片换脸", "特效头像"};

    /** The shell's tools: {name, the query of its jump_url (the app's route and extras), icon colour}. */
    private static final String[][] TOOLS = {
            {"链接转文字", "routePath=/tools/ToolsLinkToTextActivity", "2F80ED"},
            {"MD5修改", "routePath=/tools/ToolsMd5Activity", "27AE60"},
            {"去水印", "routePath=/tools/ToolsRemoveLogoActivity", "F2994A"},
            {"照片清晰", "routePath=/scan/EffectPictureVideoActivity&effectType=1", "9B51E0"},
            {"照片上色", "routePath=/scan/EffectPictureVideoActivity&effectType=2", "EB5757"},
            {"时光相机", "routePath=/scan/EffectPictureVideoActivity&effectType=3", "219653"},
            {"异性的你", "routePath=/scan/EffectPictureVideoActivity&effectType=4", "F2C94C"},
            {"AR测距", "routePath=/ar/ARActivity&type=1", "56CCF2"},
            {"AR测面积", "routePath=/ar/ARActivity&type=2", "BB6BD9"},
            {"测身高", "routePath=/measure/CameraMeasureHeightActivity", "6FCF97"},
            {"全部工具", "routePath=/all/all", "828282"},
            {"视频换脸", "routePath=/common/reloading/ReloadingEntranceActivity", "E91E63"},
            {"尺子", "routePath=/measure/RulerActivity", "F2994A"},
            {"水平仪", "routePath=/measure/activity/LevelActivity", "2D9CDB"},
            {"量角器", "routePath=/measure/activity/ProtractorActivity", "EB5757"}};

    /** The toolbox tab's sections: {title, indexes into TOOLS}. */
    private static final Object[][] SECTIONS = {
            {"视频工具", new int[]{0, 1, 2, 11}}, {"照片特效", new int[]{3, 4, 5, 6}}, {"测量工具", new int[]{7, 8, 9, 12, 13, 14}}};

    /**
     * The scanner's home tools (scene 9025), as it dispatches them: {routePath (an "isTop=1" one is recommended), the
     * route it opens, functionId (the camera's mode), type (the AR mode), icon colour, name (the word on its picture)}.
     */
    private static final String[][] SCANNER_HOME = {
            {"isTop=1/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "1", "0", "2F80ED", "文档扫描"},
            {"isTop=1/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "10", "0", "27AE60", "文字识别"},
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "5", "0", "2D9CDB", "拍照转Word"},
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "6", "0", "EB5757", "拍照转PDF"},
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "7", "0", "219653", "拍照转Excel"},
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "9", "0", "F2994A", "证件扫描"},
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "2", "0", "9B51E0", "拍照计数"},
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "14", "0", "B7791F", "识物"},
            {"/measure/activity/RulerActivity", "/measure/RulerActivity", "", "0", "0E7490", "尺子"},
            {"/ar/activity/ARActivity", "/ar/activity/ARActivity", "", "1", "BB6BD9", "AR测距"}};

    /** The scanner's tool tab (scene 9043): its categories, each {title, {name, route, route parameters, icon colour}...}. */
    private static final Object[][] SCANNER_TOOL_TAB = {
            {"扫描文档", new String[][]{{"文档扫描", "/scanner/activity/CameraExActivity", "mFunctionId=1", "2F80ED"},
                    {"拍照转Word", "/scanner/activity/CameraExActivity", "mFunctionId=5", "2D9CDB"},
                    {"拍照转PDF", "/scanner/activity/CameraExActivity", "mFunctionId=6", "EB5757"},
                    {"拍照转Excel", "/scanner/activity/CameraExActivity", "mFunctionId=7", "219653"}}},
            {"识别", new String[][]{{"文字识别", "/scanner/activity/CameraExActivity", "mFunctionId=10", "27AE60"},
                    {"证件扫描", "/scanner/activity/CameraExActivity", "mFunctionId=9", "F2994A"},
                    {"拍照计数", "/scanner/activity/CameraExActivity", "mFunctionId=2", "9B51E0"},
                    {"识水果", "/scanner/activity/CameraExActivity", "mFunctionId=14&type=fruit&name=识水果", "F2C94C"}}},
            {"测量", new String[][]{{"AR测距", "/ar/activity/ARActivity", "type=1", "BB6BD9"},
                    {"AR测面积", "/ar/activity/ARActivity", "type=2", "6FCF97"},
                    {"测身高", "/measure/activity/CameraMeasureHeightActivity", "", "56CCF2"},
                    {"尺子", "/measure/RulerActivity", "", "828282"}}},
            {"实用工具", new String[][]{{"链接转文字", "/scanner/ToolsLinkToTextActivity", "", "2F80ED"},
                    {"去水印", "/scanner/ToolsRemoveLogoActivity", "", "F2994A"},
                    {"MD5修改", "/scanner/ToolsMd5Activity", "", "27AE60"}}}};

    /** What object recognition knows (the fruits): {name, description, skin colour, highlight, stalk or leaf}; pictures drawn here. */
    private static final String[][] FRUITS = {
            {"苹果", "蔷薇科苹果属的果实，果皮红色，果肉脆甜多汁", "D81B1B", "FF8A80", "2E7D32"},
            {"樱桃", "蔷薇科樱属的核果，果小而圆，深红色", "8E0E1A", "C2185B", "33691E"},
            {"橙子", "芸香科柑橘属的果实，果皮橙黄，果肉酸甜多汁", "F57C00", "FFCC80", "2E7D32"},
            {"香蕉", "芭蕉科芭蕉属的果实，果皮黄色，果肉软糯香甜", "FDD835", "FFF59D", "5D4037"},
            {"蓝莓", "杜鹃花科越橘属的浆果，蓝紫色，果面有白霜", "283593", "7986CB", "1B5E20"},
            {"葡萄", "葡萄科葡萄属的浆果，成串生长，紫红色", "6A1B9A", "BA68C8", "558B2F"},
            {"猕猴桃", "猕猴桃科猕猴桃属的浆果，果皮褐色有毛，果肉绿色", "8D6E63", "AED581", "4E342E"}};

    /** The ring-back tone's unsubscribe page (kept in the bucket): its button reports the result through the page bridge. */
    private static final String RING_UNSUBSCRIBE_PAGE = """
            <!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
            <title>退订彩铃</title></head><body><h3>退订彩铃业务</h3><p>退订后不再收取彩铃费用。</p>
            <button onclick="WebViewJavascriptBridge.callHandler('unsubscribeResultCallback', '{&quot;code&quot;:1}')">确认退订</button>
            </body></html>""";

    static void fill(Map<String, JsonElement> data, Map<String, byte[]> objects, String baseUrl) {
        JsonArray sections = new JsonArray();
        for (int s = 0; s < SECTIONS.length; s++) {
            JsonObject section = new JsonObject();
            section.addProperty("id", s + 1);
            section.addProperty("title", (String) SECTIONS[s][0]);
            section.add("data", tools(objects, baseUrl, (int[]) SECTIONS[s][1]));
            sections.add(section);
        }
        data.put(LoopbackBackend.TOOL_ALL, sections);
        data.put(LoopbackBackend.TOOL_FEATURED, tools(objects, baseUrl, 0, 1, 2, 10));
        data.put(LoopbackBackend.TOOL_RECOMMEND, tools(objects, baseUrl, 3, 4, 5, 6));
        JsonObject banner = tools(objects, baseUrl, 3).get(0).getAsJsonObject(); // a banner: the photo repair tool
        banner.addProperty("url", banner.remove("jump_url").getAsString());
        objects.put("tools/banner.png", picture(690, 260, 0x9B51E0, banner.get("title").getAsString()));
        banner.addProperty("image", baseUrl + LoopbackBackend.BUCKET + "/tools/banner.png");
        JsonArray banners = new JsonArray();
        banners.add(banner);
        data.put(LoopbackBackend.BANNERS, banners);
        data.put(LoopbackBackend.GOODS, JsonParser.parseString(GOODS));
        data.put("scene/1007", JsonParser.parseString(STORE));
        data.put("scene/9079", JsonParser.parseString(RETAIN));
        data.put("scene/9080", JsonParser.parseString(RETAIN));
        JsonArray scannerBanners = new JsonArray(), scannerHome = new JsonArray(), toolTab = new JsonArray(), catalog = new JsonArray();
        JsonObject scannerBanner = new JsonObject(); // the scanner's home banner (scene 1001): the picture above
        scannerBanner.addProperty("coverImage", banner.get("image").getAsString());
        scannerBanners.add(scannerBanner);
        data.put("scene/1001", scannerBanners);
        for (int i = 0; i < SCANNER_HOME.length; i++) {
            JsonObject tool = new JsonObject();
            tool.addProperty("routePath", SCANNER_HOME[i][0]);
            tool.addProperty("routeRealPath", SCANNER_HOME[i][1]);
            tool.addProperty("functionId", SCANNER_HOME[i][2]);
            tool.addProperty("type", Integer.parseInt(SCANNER_HOME[i][3]));
            tool.addProperty("coverImage", stored(objects, baseUrl, "scanner/home-" + i + ".png", picture(i < 2 ? 330 : 96, 96, Integer.parseInt(SCANNER_HOME[i][4], 16), SCANNER_HOME[i][5])));
            scannerHome.add(tool);
        }
        data.put("scene/9025", scannerHome);
        for (int c = 0; c < SCANNER_TOOL_TAB.length; c++) {
            JsonArray list = new JsonArray();
            String[][] tools = (String[][]) SCANNER_TOOL_TAB[c][1];
            for (int i = 0; i < tools.length; i++) {
                JsonObject tool = new JsonObject();
                tool.addProperty("title", tools[i][0]);
                tool.addProperty("routePath", tools[i][1]);
                tool.addProperty("routeParamId", tools[i][2]);
                tool.addProperty("coverImage", stored(objects, baseUrl, "scanner/tool-" + c + "-" + i + ".png", picture(96, 96, Integer.parseInt(tools[i][3], 16))));
                list.add(tool);
            }
            JsonObject category = new JsonObject();
            category.addProperty("title", (String) SCANNER_TOOL_TAB[c][0]);
            category.add("list", list);
            toolTab.add(category);
        }
        data.put("scene/9043", toolTab);
        for (String[] fruit : FRUITS) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", fruit[0]);
            entry.addProperty("des", fruit[1]);
            entry.addProperty("type", "fruit");
            entry.addProperty("picture", java.util.Base64.getEncoder().encodeToString(
                    fruit(Integer.parseInt(fruit[2], 16), Integer.parseInt(fruit[3], 16), Integer.parseInt(fruit[4], 16))));
            catalog.add(entry);
        }
        data.put(LoopbackBackend.IDENTIFY_CATALOG, catalog);
        JsonObject ring = new JsonObject(); // the ring subscription the settings' cancel entry hands on
        ring.addProperty("userRingStatus", false);
        ring.addProperty("ringUnsubscribeUrl", stored(objects, baseUrl, "ring/unsubscribe.html", RING_UNSUBSCRIBE_PAGE.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        ring.addProperty("goodsType", 2);
        data.put("ring_subscription", ring);
        JsonArray collections = new JsonArray(), wallpapers = new JsonArray(), filing = new JsonArray();
        JsonObject collection = new JsonObject(); // the scene tab's collections (scene 1006): one of 24 wallpapers
        collection.addProperty("id", 601);
        collection.addProperty("name", "精选壁纸");
        collection.addProperty("thumbnail", stored(objects, baseUrl, "collections/601.png", picture(330, 180, 0x2D9CDB, "精选壁纸")));
        collections.add(collection);
        data.put("scene/categories/1006", collections);
        for (int i = 1; i <= 24; i++) {
            JsonObject wallpaper = new JsonObject();
            wallpaper.addProperty("id", 6010 + i);
            wallpaper.addProperty("name", "壁纸" + i);
            wallpaper.addProperty("materialId", "601-" + i);
            wallpaper.addProperty("showImage", stored(objects, baseUrl, "collections/601-" + i + ".png", picture(180, 320, Color.HSBtoRGB(i / 24f, 0.5f, 0.9f))));
            wallpaper.addProperty("routePath", "/servicecenter/preview/PreviewActivity");
            wallpaper.addProperty("categoryId", 601);
            JsonObject row = new JsonObject();
            row.addProperty("dataType", -5); // a picture material
            row.add("reloadingBean", wallpaper);
            wallpapers.add(row);
        }
        data.put("scene/category/601", wallpapers);
        JsonObject icp = new JsonObject(); // the filing entries (scene 1030): the ICP filing lookup, as the settings open it
        icp.addProperty("id", 1);
        icp.addProperty("name", "ICP备案查询");
        icp.addProperty("routePath", "/mine/WebViewActivity?title=备案查询&url=https%3A%2F%2Fbeian.miit.gov.cn");
        filing.add(icp);
        data.put("scene/1030", filing);
        data.put("config/couponguide", JsonParser.parseString(COUPON_GUIDE));
        data.put("article/getUserYhxy", new JsonPrimitive(USER_AGREEMENT));
        data.put("article/getUserYsxy", new JsonPrimitive(PRIVACY));
        JsonArray categories = JsonParser.parseString(COUNT_TEMPLATES).getAsJsonArray(), countModels = new JsonArray();
        for (JsonElement category : categories) {
            JsonArray materials = new JsonArray();
            for (JsonElement model : category.getAsJsonObject().getAsJsonArray("list")) {
                // the scanner's form of a model: its name, the model it is counted with, up to three teaching pictures (shot, counted, count)
                JsonObject material = new JsonObject();
                material.add("id", model.getAsJsonObject().get("id"));
                material.add("name", model.getAsJsonObject().get("title"));
                material.addProperty("modelType", model.getAsJsonObject().get("id").getAsString());
                int n = 0;
                for (JsonElement s : model.getAsJsonObject().getAsJsonArray("scenes")) {
                    JsonObject scene = s.getAsJsonObject();
                    String key = "count/scene-" + scene.get("id").getAsString();
                    int count = scene.remove("objects").getAsInt();
                    objects.put(key + ".png", dots(count, false));
                    objects.put(key + "-counted.png", dots(count, true));
                    scene.addProperty("image", baseUrl + LoopbackBackend.BUCKET + "/" + key + ".png");
                    if (++n > 3) continue;
                    material.add("falseImage" + n, scene.get("image"));
                    material.addProperty("trueImage" + n, baseUrl + LoopbackBackend.BUCKET + "/" + key + "-counted.png");
                    material.addProperty("falseImage" + n + "Count", String.valueOf(count));
                }
                materials.add(material);
            }
            JsonObject countCategory = new JsonObject();
            countCategory.add("id", category.getAsJsonObject().get("id"));
            countCategory.add("name", category.getAsJsonObject().get("name"));
            countCategory.add("materials", materials);
            countModels.add(countCategory);
        }
        data.put(LoopbackBackend.COUNT_TEMPLATES, categories);
        data.put("scene/9044", countModels); // the scanner's counting categories and models
        JsonArray specs = new JsonArray();
        for (String[] row : ID_PHOTO_SPECS) {
            JsonObject spec = new JsonObject();
            spec.addProperty("name", row[0]);
            spec.addProperty("content", row[1]);
            spec.addProperty("routeParamId", row[2]);
            objects.put("idphoto/" + row[0] + ".png", picture(295, 413, 0x90A4AE));
            String[] size = row[2].replaceAll(".*wide=(\\d+,\\d+).*", "$1").split(","); // the photo's pixel size: its backgrounds'
            int width = Integer.parseInt(size[0]), height = Integer.parseInt(size[1]);
            spec.addProperty("materialUrl", baseUrl + LoopbackBackend.BUCKET + "/idphoto/" + row[0] + ".png");
            JsonArray colours = new JsonArray();
            for (int rgb : ID_PHOTO_COLOURS) {
                String key = "idphoto/" + row[0] + "-bg-" + Integer.toHexString(rgb), url = baseUrl + LoopbackBackend.BUCKET + "/" + key;
                objects.put(key + ".png", picture(width, height, rgb));
                objects.put(key + "-chosen.png", framed(rgb));
                JsonObject colour = new JsonObject();
                colour.addProperty("materialUrl", url + ".png");
                colour.addProperty("coverImage", url + ".png");
                colour.addProperty("multipleMaterialUrl", url + "-chosen.png");
                colours.add(colour);
            }
            spec.add("bg_color", colours);
            specs.add(spec);
        }
        data.put("scene/9045", specs); // the scanner's ID-photo specs
        for (int kind = 1; kind <= KINDS.length; kind++) {
            JsonArray tabs = new JsonArray(), templates = new JsonArray();
            if (kind == 1) tabs.add(tab(-1, "推荐", kind)); // the video face page's recommend tab
            tabs.add(tab(kind * 10 + 1, "热门", kind));
            tabs.add(tab(kind * 10 + 2, "最新", kind));
            for (int i = 1; i <= 6; i++) {
                JsonObject template = new JsonObject();
                template.addProperty("id", kind * 100 + i);
                template.addProperty("title", KINDS[kind - 1] + i);
                template.addProperty("name", KINDS[kind - 1] + i);
                template.addProperty("type", kind);
                template.addProperty("cid", kind * 10 + 1 + i % 2);
                template.addProperty("ctype", kind); // the collection's kind (ReloadingPresenter2.toggleCollection)
                template.addProperty("api_type", kind == 4 ? 3 : 1);
                // a face-swap template's video: a short test pattern, made at its first use (FaceVideoWork)
                if (kind != 4) template.addProperty("video", baseUrl + LoopbackBackend.BUCKET + "/" + FaceVideoWork.TEMPLATES + (kind * 100 + i) + ".mp4");
                template.addProperty("data_type", 1);
                template.addProperty("image", "");
                template.addProperty("cover", "");
                template.addProperty("width", 720);
                template.addProperty("height", 1280);
                template.addProperty("weigh", 100 - i);
                templates.add(template);
            }
            data.put("facespecial/categories/" + kind, tabs);
            data.put("facespecial/videos/" + kind, templates);
        }
    }

    private static JsonObject tab(long id, String name, int type) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", id);
        tab.addProperty("name", name);
        tab.addProperty("type", type);
        return tab;
    }

    /** The tools at these indexes of TOOLS, as the tool lists give them: {id, title, image, need_jump 1, jump_url}. */
    private static JsonArray tools(Map<String, byte[]> objects, String baseUrl, int... indexes) {
        JsonArray tools = new JsonArray();
        for (int i : indexes) {
            String key = "tools/" + (i + 1) + ".png";
            objects.put(key, picture(96, 96, Integer.parseInt(TOOLS[i][2], 16)));
            JsonObject tool = new JsonObject();
            tool.addProperty("id", i + 1);
            tool.addProperty("title", TOOLS[i][0]);
            tool.addProperty("image", baseUrl + LoopbackBackend.BUCKET + "/" + key);
            tool.addProperty("need_jump", 1);
            tool.addProperty("jump_url", "https://app.local/jump?" + TOOLS[i][1]);
            tools.add(tool);
        }
        return tools;
    }

    /** A PNG of one plain colour. */
    private static byte[] picture(int width, int height, int rgb) {
        return picture(width, height, rgb, "");
    }

    /** A PNG of one plain colour with a word (a tool's or collection's name) in light letters across its middle. */
    private static byte[] picture(int width, int height, int rgb, String word) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font("WenQuanYi Micro Hei", Font.BOLD, height * 3 / 10)); // Debian's fonts-wqy-microhei: Chinese glyphs
        float fits = width * 0.85f / Math.max(1, g.getFontMetrics().stringWidth(word)); // a long word is made smaller
        if (fits < 1) g.setFont(g.getFont().deriveFont(g.getFont().getSize2D() * fits));
        FontMetrics metrics = g.getFontMetrics();
        g.setColor(Color.WHITE);
        g.drawString(word, (width - metrics.stringWidth(word)) / 2, (height - metrics.getHeight()) / 2 + metrics.getAscent());
        g.dispose();
        return png(image);
    }

    /** Keeps the bytes in the bucket under the key; returns their address. */
    private static String stored(Map<String, byte[]> objects, String baseUrl, String key, byte[] bytes) {
        objects.put(key, bytes);
        return baseUrl + LoopbackBackend.BUCKET + "/" + key;
    }

    /** A PNG of a fruit seen close: its skin filling the picture, a highlight and a stalk or leaf. */
    private static byte[] fruit(int skin, int highlight, int leaf) {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(skin));
        g.fillRect(0, 0, 160, 160);
        g.setColor(new Color(highlight));
        g.fillOval(30, 40, 60, 40);
        g.setColor(new Color(leaf));
        g.fillOval(70, 4, 40, 20);
        g.dispose();
        return png(image);
    }

    /** A PNG of n dark round objects in rows on a light ground; counted, each has a red mark. */
    private static byte[] dots(int n, boolean counted) {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEE0));
        g.fillRect(0, 0, 400, 300);
        for (int i = 0; i < n; i++) {
            int x = 20 + (i % 5) * 75, y = 20 + (i / 5) * 90;
            g.setColor(new Color(0x5A4632));
            g.fillOval(x, y, 56, 56);
            if (!counted) continue;
            g.setColor(Color.RED);
            g.fillOval(x + 18, y + 18, 20, 20);
        }
        g.dispose();
        return png(image);
    }

    /** A 96 px swatch of one colour in a dark frame (a chosen colour). */
    private static byte[] framed(int rgb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x333333));
        g.fillRect(0, 0, 96, 96);
        g.setColor(new Color(rgb));
        g.fillRect(10, 10, 76, 76);
        g.dispose();
        return png(image);
    }

    private static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
