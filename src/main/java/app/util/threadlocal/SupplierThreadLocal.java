/*
 * ThreadLocal whose per-thread starting value comes from the stored supplier, called the first
 * time a thread reads it.
 */
package app.util.threadlocal;

import java.util.function.Supplier;

public final class SupplierThreadLocal<T> extends ThreadLocal<T> {
  public final Supplier<? extends T> supplier;

  public SupplierThreadLocal(Supplier<? extends T> supplier) {
    this.supplier = supplier;
  }

  @Override
  public T initialValue() {
    return supplier.get();
  }
}
