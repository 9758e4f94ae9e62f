// Part of the backend stand-in (LoopbackBackend): the data it holds from its start, so that each job of the app runs
// without a test seeding it — membership packages with their prices, the VIP store's scenes (1007 its media and
// texts, 9079/9080 the retain offers), the new-user coupon's countdown, the counting categories and models with their
// teaching scenes (pictures of separate objects, kept in the bucket; in the scanner's form too, scene 9044), the
// ID-photo specs with their background colours (scene 9045), the face-swap and effect template
// categories and templates, and the shell's tools (the home grids and banner, the toolbox tab's sections: each the
// app's own route, its icon a plain square kept in the bucket). A test replaces any of them with LoopbackBackend.set.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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
            [{"id": "1", "name": "月度会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "ali", "duration": 30,
              "showTimeUnit": "月", "price": 18, "realPrice": 18, "discountAmount": 12, "salesprice": "18", "original_price": "30",
              "showPrice": "[{\\"text\\":\\"18\\",\\"size\\":28},{\\"text\\":\\".00\\",\\"size\\":14}]", "extended_text": {"salespricenew_text": "18"}, "display_text": "/月",
              "tags": "新人特惠", "is_check": 0},
             {"id": "2", "name": "年度会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "ali", "duration": 365,
              "showTimeUnit": "年", "price": 98, "realPrice": 98, "discountAmount": 100, "salesprice": "98", "original_price": "198",
              "showPrice": "[{\\"text\\":\\"98\\",\\"size\\":28},{\\"text\\":\\".00\\",\\"size\\":14}]", "extended_text": {"salespricenew_text": "98"}, "display_text": "/年",
              "tags": "超值推荐", "is_check": 1},
             {"id": "3", "name": "永久会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "ali", "duration": 36500,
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
            {"视频换脸", "routePath=/common/reloading/ReloadingEntranceActivity", "E91E63"}};

    /** The toolbox tab's sections: {title, indexes into TOOLS}. */
    private static final Object[][] SECTIONS = {
            {"视频工具", new int[]{0, 1, 2, 11}}, {"照片特效", new int[]{3, 4, 5, 6}}, {"测量工具", new int[]{7, 8, 9}}};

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
            spec.addProperty("materialUrl", baseUrl + LoopbackBackend.BUCKET + "/idphoto/" + row[0] + ".png");
            JsonArray colours = new JsonArray();
            for (int rgb : ID_PHOTO_COLOURS) {
                String key = "idphoto/bg-" + Integer.toHexString(rgb), url = baseUrl + LoopbackBackend.BUCKET + "/" + key;
                objects.put(key + ".png", picture(295, 413, rgb));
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
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, width, height);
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
