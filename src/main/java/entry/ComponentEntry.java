package entry;

import processing.ComponentMarker;

/**
 * 带有 {@link ComponentMarker} 注解的标记接口
 */
@ComponentMarker
public interface ComponentEntry {
}
