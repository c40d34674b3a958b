/*
 * Outcome of a request; both response wrappers default to EMPTY.
 */
package com.pelritec.commune.base

/**
 * @Description: 请求状态
 */
enum class RequestState{
    SUCCESS,
    EMPTY,
    ERROR
}
