/*
 * Receives a request's result together with the tag the caller passed in.
 */
package com.evlenor.tmh.net;

public interface BiConsumer<T> {
    void accept(T t, Object tag);
}
