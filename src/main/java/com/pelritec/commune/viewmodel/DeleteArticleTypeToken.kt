package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse

import com.google.gson.reflect.TypeToken as GenericTypeHolder

/**
 * Subclassing keeps BaseResponse<String> as a full runtime type for the converter.
 */
class DeleteArticleTypeToken : GenericTypeHolder<BaseResponse<String>>()
