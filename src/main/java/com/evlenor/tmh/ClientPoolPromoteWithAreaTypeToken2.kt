package com.evlenor.tmh

import com.evlenor.model.ProjectViewModel
import com.google.gson.reflect.TypeToken

/**
 * Same type as Token1, kept as a distinct token class.
 */
class ClientPoolPromoteWithAreaTypeToken2 : TypeToken<ProjectViewModel>()
