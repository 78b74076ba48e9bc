/*
 * Gson TypeToken subclass that keeps the generic type List<House> at runtime, which erasure would
 * otherwise lose, for parsing a JSON array.
 */
package com.evlenor.frame

import com.evlenor.model.House
import com.google.gson.reflect.TypeToken

class LWebViewHouseTypeToken : TypeToken<List<House>>()
