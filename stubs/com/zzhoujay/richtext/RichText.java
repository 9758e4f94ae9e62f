// Stand-in for com.zzhoujay.richtext.RichText (zzhoujay/RichText, not on Maven Central): renders HTML
// text into a TextView with clickable links (images are not fetched).
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) { this.source = source == null ? "" : source; }

    public static RichText from(String source) { return new RichText(source); }

    public static RichText fromHtml(String source) { return new RichText(source); }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
