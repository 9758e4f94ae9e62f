// Stand-in for RxHttp's CookieStore: an OkHttp CookieJar kept in memory and in a file under the given folder.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File file;
    private final Map<String, Map<String, String>> store = new HashMap<>();

    public CookieStore() {
        this(null);
    }

    @SuppressWarnings("unchecked")
    public CookieStore(File directory) {
        this.file = directory == null ? null : new File(directory, "cookies");
        if (file != null && file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                store.putAll((Map<String, Map<String, String>>) in.readObject());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, String> hostCookies = store.computeIfAbsent(url.host(), k -> new HashMap<>());
        for (Cookie cookie : cookies) hostCookies.put(cookie.name(), cookie.toString());
        if (file != null) {
            file.getParentFile().mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(new HashMap<>(store));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, String> hostCookies = store.get(url.host());
        if (hostCookies == null) return result;
        for (String line : hostCookies.values()) {
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) result.add(cookie);
        }
        return result;
    }
}
