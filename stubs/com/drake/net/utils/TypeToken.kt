// Stand-in for the Net library (com.drake.net): the full java Type of a reified type (generic arguments kept).
package com.drake.net.utils

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> typeTokenOf(): Type = typeOf<T>().javaType
