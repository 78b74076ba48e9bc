/*
 * Gson type token that keeps List<ProjectViewModel> for parsing JSON arrays.
 */
package com.evlenor.tmh

import com.evlenor.model.ProjectViewModel
import com.google.gson.reflect.TypeToken

class ClientPoolIntentionListTypeToken : TypeToken<List<ProjectViewModel>>()
