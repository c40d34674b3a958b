package com.pelritec.commune.viewmodel

import com.google.gson.reflect.TypeToken as TypeHolder

/**
 * This empty subclass fixes String as the TypeHolder argument, which stays readable at runtime.
 */
internal class UserAuthIdCardType : TypeHolder<String>()
