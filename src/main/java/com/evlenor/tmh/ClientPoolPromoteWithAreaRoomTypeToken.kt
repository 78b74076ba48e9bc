package com.evlenor.tmh

import com.evlenor.model.ProjectViewModel
import com.google.gson.reflect.TypeToken

/**
 * Same type as ClientPoolPromoteWithAreaTypeToken, kept as a distinct token class.
 */
class ClientPoolPromoteWithAreaRoomTypeToken : TypeToken<ProjectViewModel>()
