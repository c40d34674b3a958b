/*
 * Block for the POST helpers whose JSON body holds only communeId.
 */
package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

internal class QuitCommuneRequestBlock(
            val communeId: String
        ) : (BodyRequest) -> Unit {
            override fun invoke(request: BodyRequest) {
                request.json("communeId" to communeId)
            }
        }
