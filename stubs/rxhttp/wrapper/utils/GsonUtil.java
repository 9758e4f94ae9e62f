// Stand-in for RxHttp's GsonUtil: the Gson that a converter uses when none is given.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonUtil {
    private GsonUtil() {
    }

    public static Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
