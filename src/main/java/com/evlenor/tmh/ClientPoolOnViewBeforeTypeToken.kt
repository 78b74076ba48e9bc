/*
 * Gson type token that keeps ClientPoolActivity.Params for (de)serialization.
 */
package com.evlenor.tmh

import com.google.gson.reflect.TypeToken

class ClientPoolOnViewBeforeTypeToken: TypeToken<ClientPoolActivity.Params>()
