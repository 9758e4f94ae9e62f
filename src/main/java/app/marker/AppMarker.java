package app.marker;

/**
 * 空的标记类
 */
public final class AppMarker {
}
