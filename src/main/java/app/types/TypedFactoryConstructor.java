/*
 * Adapts a TypeFactory to ObjectConstructor by keeping the target type and handing it to the
 * factory on each construct call.
 */
package app.types;

import app.constructors.ObjectConstructor;
import app.typesupport.TypeFactory;
import java.lang.reflect.Type;

public final class TypedFactoryConstructor<T> implements ObjectConstructor<T> {

  public final TypeFactory<T> factory;
  public final Type type;

  public TypedFactoryConstructor(TypeFactory<T> factory, Type type) {
    this.factory = factory;
    this.type = type;
  }

  @Override public T construct() {
    // Each call delegates afresh; whether the result is a new object depends on the factory.
    return factory.create(type);
  }
}
