package com.pelritec.commune.base

import androidx.appcompat.app.AppCompatActivity

/**
 * @Description: 所有页面的基类
 */
open class BaseActivity : AppCompatActivity()
