// Stand-in for ViewBindingKTX's viewbinding-base ViewBindingUtil: inflates the ViewBinding named by the first
// ViewBinding type argument of the caller's class (walking up its superclasses).
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {
    private ViewBindingUtil() {
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater layoutInflater) {
        return withGenericBindingClass(genericOwner, clazz -> {
            Method inflate = clazz.getMethod("inflate", LayoutInflater.class);
            return inflate.invoke(null, layoutInflater);
        });
    }

    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater layoutInflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        return withGenericBindingClass(genericOwner, clazz -> {
            Method inflate = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return inflate.invoke(null, layoutInflater, parent, attachToParent);
        });
    }

    private interface Block {
        Object invoke(Class<?> bindingClass) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB withGenericBindingClass(Object genericOwner, Block block) {
        Class<?> clazz = genericOwner.getClass();
        while (clazz != null) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type type : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (type instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) type)) {
                        try {
                            return (VB) block.invoke((Class<?>) type);
                        } catch (java.lang.reflect.InvocationTargetException e) {
                            throw new IllegalStateException(e.getTargetException());
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        throw new IllegalArgumentException("There is no generic of ViewBinding.");
    }
}
