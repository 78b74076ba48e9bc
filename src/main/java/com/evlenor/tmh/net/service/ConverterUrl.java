/*
 * Returns the response text unchanged, cast to whatever type the caller requests.
 */
package com.evlenor.tmh.net.service;

import java.lang.reflect.Type;

import wg.lcy.http.iml.ResponseAnalysis;

public class ConverterUrl implements ResponseAnalysis {
    @Override
    public <T> T convert(Type type, String json) {
        return (T) json;
    }
}
