package com.pelritec.commune.viewmodel

import com.drake.net.request.BodyRequest

/**
 * @Description: 请求体配置块：在请求发出前设置 json 参数等
 * 函数类型，可以直接传给 Post { } 作为配置块，也可以由 object/class 实现 invoke(request)
 */
typealias RequestBlock = (BodyRequest) -> Unit
