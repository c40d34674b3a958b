/*
 * Builds each subclass activity's view binding by reflection in onCreate, uses its root as the
 * content view, then sets dark icons on the system bars.
 */
package com.pelritec.commune.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * @Description: 没有实现任何业务逻辑的只用布局 binding decor(装饰)
 */
open class BaseBindingActivity<T : ViewBinding> : BaseActivity() {
    lateinit var binding: T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first type argument of the immediate superclass must be the binding class, or the
        // casts fail.
        val superClass = javaClass.genericSuperclass
        val vbClass = (superClass as ParameterizedType).actualTypeArguments[0] as Class<T>
        val method = vbClass.getMethod("inflate", LayoutInflater::class.java)
        // The generated inflate method is static, so the receiver passed is null.
        binding = method.invoke(null, layoutInflater) as T
        setContentView(binding.root)
        // 状态栏、导航栏使用浅色外观(深色图标)
        ViewCompat.getWindowInsetsController(binding.root)?.let {
            it.isAppearanceLightStatusBars = true
            it.isAppearanceLightNavigationBars = true
        }
    }
}
