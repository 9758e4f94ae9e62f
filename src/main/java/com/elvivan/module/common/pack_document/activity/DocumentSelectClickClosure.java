/*
 * Around-advice closure for a click: run ignores its arguments and calls onClick on the
 * DocumentSelectActivity in state[0] with the View in state[1], then returns null.
 */
package com.elvivan.module.common.pack_document.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DocumentSelectClickClosure extends AroundClosure {

    public DocumentSelectClickClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((DocumentSelectActivity) state[0]).onClick((View) state[1]);

        return null;
    }
}
