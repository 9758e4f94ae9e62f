// Part of the backend stand-in (LoopbackBackend): the data it holds from its start, so that each job of the app runs
// without a test seeding it — membership packages with their prices, the VIP store's scenes (1007 its media and
// texts, 9079/9080 the retain offers), the new-user coupon's countdown, the counting categories and models with their
// teaching scenes (pictures of separate objects, kept in the bucket), and the face-swap and effect template
// categories and templates. A test replaces any of them with LoopbackBackend.set.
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
            [{"id": "1", "name": "月度会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "ali", "duration": 30,
              "showTimeUnit": "月", "price": 30, "realPrice": 18, "discountAmount": 12, "salesprice": "18", "original_price": "30",
              "showPrice": "[{\\"text\\":\\"18\\",\\"size\\":28},{\\"text\\":\\".00\\",\\"size\\":14}]", "tags": "新人特惠", "is_check": 0},
             {"id": "2", "name": "年度会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "ali", "duration": 365,
              "showTimeUnit": "年", "price": 198, "realPrice": 98, "discountAmount": 100, "salesprice": "98", "original_price": "198",
              "showPrice": "[{\\"text\\":\\"98\\",\\"size\\":28},{\\"text\\":\\".00\\",\\"size\\":14}]", "tags": "超值推荐", "is_check": 1},
             {"id": "3", "name": "永久会员", "type": "1", "gType": "1", "goodsType": "vip", "payType": "ali", "duration": 36500,
              "showTimeUnit": "永久", "price": 298, "realPrice": 168, "discountAmount": 130, "salesprice": "168", "original_price": "298",
              "showPrice": "[{\\"text\\":\\"168\\",\\"size\\":28},{\\"text\\":\\".00\\",\\"size\\":14}]", "tags": "", "is_check": 0}]""";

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

    static void fill(Map<String, JsonElement> data, Map<String, byte[]> objects, String baseUrl) {
        data.put(LoopbackBackend.GOODS, JsonParser.parseString(GOODS));
        data.put("scene/1007", JsonParser.parseString(STORE));
        data.put("scene/9079", JsonParser.parseString(RETAIN));
        data.put("scene/9080", JsonParser.parseString(RETAIN));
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

    /** A PNG of n dark round objects in rows on a light ground. */
    private static byte[] dots(int n) {
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEE0));
        g.fillRect(0, 0, 400, 300);
        g.setColor(new Color(0x5A4632));
        for (int i = 0; i < n; i++) g.fillOval(20 + (i % 5) * 75, 20 + (i / 5) * 90, 56, 56);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
