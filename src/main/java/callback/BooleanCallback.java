package callback;

import kotlin.jvm.functions.Function1;

/** A one-argument function handed to query helpers (e.g. the folder count of a name). */
public interface BooleanCallback<T, R> extends Function1<T, R> {
}
