/*
 * Builds an empty EnumSet for a declared parameterized type by reading its element class from the
 * first type argument.
 */
package app.types;

import app.constructors.ObjectConstructor;
import app.typesupport.InvalidTypeException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetConstructor<T> implements ObjectConstructor<T> {

  public final Type type;

  public EnumSetConstructor(Type type) {
    this.type = type;
  }

  /**
   * For EnumSet<Color> this returns EnumSet.noneOf(Color.class), an empty set; a raw EnumSet type
   * fails the first check and throws.
   */
  @Override public T construct() {
    final Type actualType;
    if (type instanceof ParameterizedType) {
      final ParameterizedType paramType = (ParameterizedType) type;
      actualType = paramType.getActualTypeArguments()[0];
    } else {
      throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
    }

    // A wildcard or type variable argument, such as EnumSet<T>, is not a Class, so noneOf cannot
    // be called and InvalidTypeException is thrown.
    if (actualType instanceof Class<?>) {
      @SuppressWarnings("rawtypes")
      final Class elementType = (Class) actualType;
      @SuppressWarnings("unchecked")
      final T enumSet = (T) EnumSet.noneOf(elementType);
      return enumSet;
    } else {
      throw new InvalidTypeException("Invalid EnumSet type: " + type);
    }
  }
}
