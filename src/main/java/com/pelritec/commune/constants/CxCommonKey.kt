/*
 * Shared constants: a fixed auth string, response codes and login type numbers.
 */
package com.pelritec.commune.constants

/**
 * @Description: 通用的一些常量
 */
object CxCommonKey {
    const val AUTH_SECRET = "/XAQxS3debulEZz3aPZ+1JXQa3PbNPnGt018r+HQMRuKeSfFlAGxelOcn9je/Gp82+7o1N9B1ZuagyVYG4pdZfNvosimx5TCt2+RgO9iF1ZXkuKSUSljb4f4HaKwZbL1XC8a/TRMdeyg0bgRnfpLYcALt/399BDmYYYPWzA/bQc00kgR1dF3zcam0xsBKn6YtzsHDrXzumfGGV4Fl2ZFicHwejYTzliLoIBnYddwDaQMtoycQ3+a1+V/OehC+eTESQUvssAvpOq+0P/TZBu3mIXn5VAWz4/6HZlsiwKPE6fFQGaaLR90dy=="

    /**
     * RequestCode
     */
    const val SUCCESS = 200
    /**
     * BaseResponse.code defaults to SUCCESS (200), unlike these failure codes; 401 matches HTTP
     * Unauthorized.
     */
    const val GATE_TOKEN_FAIL = 101
    const val USER_TOKEN_FAIL = 401

    /**
     * login type
     */
    const val loginByWechat = 2
    const val loginByPhone = 3
    const val loginByOneKey = 4
}
