/*
 * Empty interface with no members, tagged with ComponentMarker.
 */
package app.annotations;

import meta.ComponentMarker;

@ComponentMarker
public interface Resumable {
}
