package com.pelritec.commune.viewmodel

import com.google.gson.reflect.TypeToken

/**
 * This empty subclass fixes String as the TypeToken argument, which stays readable at runtime.
 */
internal class UserAuthIdCardType : TypeToken<String>()
