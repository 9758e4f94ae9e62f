// Stand-in for RxHttp's IRxHttp: anything that can make the OkHttp Call of its request.
package rxhttp.wrapper.param;

import okhttp3.Call;

public interface IRxHttp {
    Call newCall();
}
