/*
 * Extends the pair with a third public final field, c.
 */
package com.torsavio.api.domain;

/**
 * 封装三个对象 
 * 
 */
public class ThreeTuples<A, B, C> extends TwoTuples<A, B> {

    public final C c;

    public ThreeTuples(final A a, final B b, final C c) {
        super(a, b);
        this.c = c;
    }
}
