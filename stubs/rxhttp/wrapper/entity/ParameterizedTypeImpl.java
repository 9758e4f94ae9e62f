// Stand-in for RxHttp's ParameterizedTypeImpl: builds types such as List<T> or Bean<T> for the parsers.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type rawType;
    private final Type ownerType;
    private final Type[] actualTypeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... actualTypeArguments) {
        this.ownerType = ownerType;
        this.rawType = rawType;
        this.actualTypeArguments = actualTypeArguments;
    }

    /** rawType&lt;actualType&gt;, e.g. get(List.class, String.class) is List&lt;String&gt;. */
    public static ParameterizedTypeImpl get(Type rawType, Type... actualTypes) {
        return new ParameterizedTypeImpl(null, rawType, actualTypes);
    }

    /** rawType&lt;types[0]&lt;types[1]&lt;...&gt;&gt;&gt;, nested from the right. */
    public static ParameterizedTypeImpl getParameterized(Type rawType, Type... types) {
        Type inner = types[types.length - 1];
        for (int i = types.length - 2; i >= 0; i--) inner = get(types[i], inner);
        return get(rawType, inner);
    }

    @Override public Type[] getActualTypeArguments() { return actualTypeArguments.clone(); }
    @Override public Type getRawType() { return rawType; }
    @Override public Type getOwnerType() { return ownerType; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParameterizedType)) return false;
        ParameterizedType that = (ParameterizedType) o;
        return rawType.equals(that.getRawType()) && Arrays.equals(actualTypeArguments, that.getActualTypeArguments())
                && (ownerType == null ? that.getOwnerType() == null : ownerType.equals(that.getOwnerType()));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(actualTypeArguments) ^ rawType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(rawType.getTypeName()).append('<');
        for (int i = 0; i < actualTypeArguments.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(actualTypeArguments[i].getTypeName());
        }
        return sb.append('>').toString();
    }
}
