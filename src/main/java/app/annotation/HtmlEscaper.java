/*
 * Holds one shared escaper that turns both quote characters, ampersand, less-than and greater-than
 * into entity references, and hands out that instance.
 */
package app.annotation;

import escape.Escaper;
import escape.Escapers;

import compat.Marker;

/** Access to a HTML escaper. */
@NonnullByDefault
@Marker
public final class HtmlEscaper {
  public static final Escaper HTML_ESCAPER = Escapers.builder()
      .addEscape('"', "&quot;")
      .addEscape('\'', "&#39;")
      .addEscape('&', "&amp;")
      .addEscape('<', "&lt;")
      .addEscape('>', "&gt;")
      .build();

  public static Escaper getHtmlEscaper() {
    return HTML_ESCAPER;
  }
}
