/*
 * Shortens counts by dropping digits rather than rounding: 123456 gives "12万", 100000000 gives
 * "1亿", and 9999 or less stays unchanged.
 */
package com.pelritec.commune.utils

object NumberFormatUtil {

    fun numberFormat(number:Int):String{
          when{
              number>99999999->{
                  return "${number.toString().substring(0,number.toString().length-8)}亿"
              }
              number>9999->{
                  return "${number.toString().substring(0,number.toString().length-4)}万"
              }
              else->{
                  return "$number"
              }
          }
    }
}
