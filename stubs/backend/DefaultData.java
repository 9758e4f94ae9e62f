// Part of the backend stand-in (LoopbackBackend): the data it holds from its start, so that each job of the app runs
// without a test seeding it — membership packages with their prices, the VIP store's scenes (1007 its media and
// texts, 9079/9080 the retain offers), the new-user coupon's countdown, the counting categories and models with their
// teaching scenes (pictures of separate objects, kept in the bucket), the face-swap and effect template
// categories and templates, and the shell's tools (the home grids and banner, the toolbox tab's sections: each the
// app's own route, its icon a plain square kept in the bucket); the scanner's home banner and tools and its tool tab
// (scenes 1001, 9025, 9043), the fruits object recognition knows, the ring subscription with its unsubscribe page, a
// collection of wallpapers (scene 1006) and the filing entry (scene 1030). A test replaces any of them with LoopbackBackend.set.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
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
            {"全部工具", "routePath=/all/all", "828282"}};

    /** The toolbox tab's sections: {title, indexes into TOOLS}. */
    private static final Object[][] SECTIONS = {
            {"视频工具", new int[]{0, 1, 2}}, {"照片特效", new int[]{3, 4, 5, 6}}, {"测量工具", new int[]{7, 8, 9}}};

    /**
     * The scanner's home tools (scene 9025), as it dispatches them: {routePath (an "isTop=1" one is recommended), the
     * route it opens, functionId (the camera's mode), type (the AR mode), icon colour}.
     */
    private static final String[][] SCANNER_HOME = {
            {"isTop=1/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "1", "0", "2F80ED"}, // 文档扫描
            {"isTop=1/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "10", "0", "27AE60"}, // 文字识别
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "5", "0", "2D9CDB"}, // 拍照转Word
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "6", "0", "EB5757"}, // 拍照转PDF
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "7", "0", "219653"}, // 拍照转Excel
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "9", "0", "F2994A"}, // 证件扫描
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "2", "0", "9B51E0"}, // 拍照计数
            {"/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity", "14", "0", "F2C94C"}, // 识物
            {"/measure/activity/RulerActivity", "/measure/RulerActivity", "", "0", "56CCF2"}, // 尺子
            {"/ar/activity/ARActivity", "/ar/activity/ARActivity", "", "1", "BB6BD9"}}; // AR测距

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
        objects.put("tools/banner.png", picture(690, 260, 0x9B51E0));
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
            tool.addProperty("coverImage", stored(objects, baseUrl, "scanner/home-" + i + ".png", picture(i < 2 ? 330 : 96, 96, Integer.parseInt(SCANNER_HOME[i][4], 16))));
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
        collection.addProperty("thumbnail", stored(objects, baseUrl, "collections/601.png", picture(330, 180, 0x2D9CDB)));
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
        JsonArray categories = JsonParser.parseString(COUNT_TEMPLATES).getAsJsonArray();
        for (JsonElement category : categories) {
            for (JsonElement model : category.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement s : model.getAsJsonObject().getAsJsonArray("scenes")) {
                    JsonObject scene = s.getAsJsonObject();
                    String key = "count/scene-" + scene.get("id").getAsString() + ".png";
                    objects.put(key, dots(scene.remove("objects").getAsInt()));
                    scene.addProperty("image", baseUrl + LoopbackBackend.BUCKET + "/" + key);
                }
            }
        }
        data.put(LoopbackBackend.COUNT_TEMPLATES, categories);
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
                template.addProperty("api_type", kind == 4 ? 3 : 1);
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
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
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

    /** A PNG of n dark round objects in rows on a light ground. */
    private static byte[] dots(int n) {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEE0));
        g.fillRect(0, 0, 400, 300);
        g.setColor(new Color(0x5A4632));
        for (int i = 0; i < n; i++) g.fillOval(20 + (i % 5) * 75, 20 + (i / 5) * 90, 56, 56);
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
