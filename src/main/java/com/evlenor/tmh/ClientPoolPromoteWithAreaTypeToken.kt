package com.evlenor.tmh

import com.evlenor.model.ProjectViewModel
import com.google.gson.reflect.TypeToken

/**
 * Gson needs a subclass to keep the generic type after erasure.
 */
class ClientPoolPromoteWithAreaTypeToken : TypeToken<ProjectViewModel>()
