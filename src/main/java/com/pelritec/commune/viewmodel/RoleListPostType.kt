/*
 * Supplies the runtime generic type of the member-list response to the converter.
 */
package com.pelritec.commune.viewmodel

import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.base.ResponseContent
import com.pelritec.commune.model.MemberModel
import com.google.gson.reflect.TypeToken

class RoleListPostType : TypeToken<BaseResponse<ResponseContent<List<MemberModel>>>>()
