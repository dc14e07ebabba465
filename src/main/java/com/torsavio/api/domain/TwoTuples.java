/*
 * Holds two values in public final fields, fixed at construction.
 */
package com.torsavio.api.domain;

/**
 * 封装两个对象 
 * 
 */
public class TwoTuples<A, B> {

    public final A a;

    public final B b;

    public TwoTuples(final A a, final B b) {
        this.a = a;
        this.b = b;
    }
}
