/*
 * Builds the prompt text with tappable agreement links, opens each link, and wires the two
 * buttons. onCreate reads the protocol fields once while it builds the text, so callers must set
 * them before the popup is shown. A link either opens AgreementActivity through ARouter with a
 * type or opens the protocol's address in a viewer. The confirm button closes the popup and then
 * hands control back through the callback.
 */
package com.elvivan.lib_common_new.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.elvivan.module.common_new.R;

/**
 * Asked when login is tapped before the agreement box is ticked: the agreement links (and, for
 * one-key login, the operator's protocol), "agree and log in" and "disagree".
 */
public class LoginUserAgreementXPopup extends CenterPopupView {

    /**
     * Null until set; while it is null, the confirm button only dismisses the popup.
     */
    private Runnable startLoginListener;
    private String protocolName;
    private String protocolUrl;

    public LoginUserAgreementXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.cs_xpopup_login_user_agreement;
    }

    /** The operator's protocol shown beside the app's agreements (one-key login). */
    public void setProtocol(String name, String url) {
        protocolName = name;
        protocolUrl = url;
    }

    /** Runs after "agree and log in"; the popup is dismissed first. */
    public void setOnStartLoginClickListener(Runnable listener) {
        startLoginListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.agreement_content);
        int linkColor = getResources().getColor(R.color.theme_color);
        SpanUtils span = SpanUtils.with(content)
                .append("登录前请阅读并同意")
                .append("《用户协议》").setClickSpan(linkColor, false, v -> openAgreement(1))
                .append("和")
                .append("《隐私声明》").setClickSpan(linkColor, false, v -> openAgreement(2));
        // The third link needs both name and address non-empty; with either one empty the text
        // ends after the privacy link.
        if (!TextUtils.isEmpty(protocolName) && !TextUtils.isEmpty(protocolUrl)) {
            span.append("以及")
                    .append("《" + protocolName + "》").setClickSpan(linkColor, false, v -> openUrl(protocolUrl));
        }
        span.create();
        // Needed for the click spans to receive taps; without it the links render but do nothing.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_quit).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dismiss();
            if (startLoginListener != null) {
                startLoginListener.run();
            }
        });
    }

    /**
     * type picks the page: 1 comes from the user agreement link and 2 from the privacy link.
     */
    private void openAgreement(int type) {
        ARouter.getInstance().build("/app/entrance/AgreementActivity").withInt("type", type).navigation(getContext());
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Lets startActivity work when the popup's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
