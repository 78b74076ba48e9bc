/*
 * Converts an object to the reified type T by serializing it to JSON with this Gson and parsing
 * that JSON back as T.
 */
package org.obmeza.library.extension

import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType

inline fun <reified T> Gson.convert(src: Any): T {
    val typeToken = object : TypeToken<T>() {}
    // If kotson reports the parameterized type as a wildcard, only its raw class is used;
    // otherwise wildcards are stripped before parsing.
    val type = if (typeToken.type is ParameterizedType && (typeToken.type as ParameterizedType).isWildcard()) {
        (typeToken.type as ParameterizedType).rawType
    } else {
        typeToken.type.removeTypeWildcards()
    }
    return fromJson(toJson(src), type)
}
