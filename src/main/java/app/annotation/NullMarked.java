/*
 * Empty interface that only carries the Tag and ComponentMarker annotations.
 */
package app.annotation;

import qualifier.ComponentMarker;
import checks.Tag;

@Tag
@ComponentMarker
public interface NullMarked { }
