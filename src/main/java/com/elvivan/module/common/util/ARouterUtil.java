/*
 * Route helpers that pass each startActivity call through AdGateAspect.aroundAdGate before
 * navigating with ARouter. Each overload builds a JoinPoint from a static part prepared at class
 * load, wraps its arguments in a closure, and gives both to the aspect with the method's AdGate
 * annotation; navigation happens only if the aspect proceeds the closure. The one-argument route
 * proceeds into the two-argument overload with a null bundle, so it passes the gate twice.
 */
package com.elvivan.module.common.util;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.annotation.Annotation;

import me.charity.core.aop.AdGate;
import me.charity.core.aop.AdGateAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ARouterUtil {
    @AdGate
    public static void startActivity(String modulePath) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(startStringPoint, null, null, modulePath);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            Object[] state = {modulePath, thisJoinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ARouterStartActivityClosure(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = startStringAnnotation;
            // The AdGate annotation is looked up by reflection on the first call and kept in a
            // static field, so later calls skip the lookup.
            if (annotation == null) {
                annotation = ARouterUtil.class.getDeclaredMethod("startActivity", String.class)
                        .getAnnotation(AdGate.class);
                startStringAnnotation = annotation;
            }
            aspect.aroundAdGate(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, from the aspect or the reflection lookup leaves this
            // method unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    @AdGate
    public static void startActivity(String modulePath, Bundle bundle) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(startBundlePoint, null, null, modulePath, bundle);
            AdGateAspect aspect = AdGateAspect.aspectOf();
            Object[] state = {modulePath, bundle, thisJoinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ARouterStartActivityBundleClosure(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = startBundleAnnotation;
            if (annotation == null) {
                annotation = ARouterUtil.class.getDeclaredMethod("startActivity", String.class, Bundle.class)
                        .getAnnotation(AdGate.class);
                startBundleAnnotation = annotation;
            }
            aspect.aroundAdGate(proceedingJoinPoint, (AdGate) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static {
        // Static parts must exist before either overload builds a JoinPoint, so they are created
        // when the class initializes.
        initJoinPoints();
    }

    static final void forwardStartActivity(String path, JoinPoint thisJoinPoint) {
        startActivity(path, null);
    }

    /**
     * The JoinPoint argument is unused; the bundle, null when reached from forwardStartActivity,
     * is passed straight to with().
     */
    static final void navigateWithBundle(String path, Bundle bundle, JoinPoint thisJoinPoint) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    private static JoinPoint.StaticPart startStringPoint;
    private static Annotation startStringAnnotation;
    private static JoinPoint.StaticPart startBundlePoint;
    private static Annotation startBundleAnnotation;

    private static void initJoinPoints() {
        Factory factory = new Factory("ARouterUtil.java", ARouterUtil.class);

        // Each static part names its overload by parameter types and names, which is what the
        // aspect sees through the JoinPoint's signature.
        startStringPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("9", "startActivity", "com.elvivan.module.common.util.ARouterUtil",
                "java.lang.String", "routePath", "", "void"), 25);

        startBundlePoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("9", "startActivity", "com.elvivan.module.common.util.ARouterUtil",
                "java.lang.String:android.os.Bundle", "routePath:bundle", "", "void"), 36);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is and no
        // RuntimeException is ever returned; callers write throw only so their catch block ends in
        // a statement Java accepts.
        throw (T) thrown;
    }
}
