// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView (lzyzsd/JsBridge, JitPack only): a WebView with
// a two-way message bridge. The page calls WebViewJavascriptBridge.callHandler(name, data, cb) to reach
// handlers registered here; callHandler here runs the page's registered handler and returns its answer.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;window.WebViewJavascriptBridge={"
            + "registerHandler:function(a,f){h[a]=f;},"
            + "callHandler:function(a,d,f){var id='';if(f){id='cb_'+(++n);c[id]=f;}"
            + "_jsbridge_native.send(a,typeof d==='string'?d:JSON.stringify(d||''),id);},"
            + "_handleResponse:function(id,d){var f=c[id];delete c[id];if(f)f(d);},"
            + "_handleMessageFromNative:function(a,d){var f=h[a];if(!f)return '';var r=null;f(d,function(x){r=x;});"
            + "return r==null?'':r;}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) { this(context, null); }

    @SuppressLint("SetJavaScriptEnabled")
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), "_jsbridge_native");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    void injectBridge() { evaluateJavascript(BRIDGE_JS, null); }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /**
     * Unlike JsBridge, which queues calls made before the page has loaded and takes a page
     * handler's answer whenever it responds, this stub asks the page at once: before the bridge
     * script has run, when the page has no such handler, or when the handler answers only after
     * its own call returns, callBack gets an empty string.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String js = "window.WebViewJavascriptBridge?WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(data == null ? "" : data) + "):''";
        evaluateJavascript(js, value -> {
            if (callBack == null) return;
            String result = value;
            if (value != null && value.length() >= 2 && value.startsWith("\"")) {
                try {
                    result = new org.json.JSONArray("[" + value + "]").getString(0);
                } catch (org.json.JSONException ignored) {
                }
            }
            callBack.onCallBack(result);
        });
    }

    private class NativeSide {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) return;
                handler.handler(data, response -> {
                    if (callbackId == null || callbackId.isEmpty()) return;
                    evaluateJavascript("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                            + JSONObject.quote(response == null ? "" : response) + ")", null);
                });
            });
        }
    }
}
