/*
 * Implements b_2 by passing each j call's input to the c_2 given at construction and returning its
 * result unchanged. A null function is rejected at construction.
 */
package app.data;

import c5.a_2;

import c5.b_2;


import zb.c_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Produces new data through the given function.
 */
public final class DataProducerSource implements b_2 {
    public final c_2 producer;

    public DataProducerSource(c_2 produceNewData) {
        Intrinsics.checkNotNullParameter(produceNewData, "produceNewData");
        this.producer = produceNewData;
    }

    @Override
    public Object j(a_2 input) {
        return this.producer.invoke(input);
    }
}
