/*
 * Inflates a subclass's view binding by reflection. onCreateView reads the binding class from the
 * generic superclass, calls its static inflate and stores the result in binding. onViewCreated
 * then calls setData, so subclasses always see binding ready.
 */
package com.pelritec.commune.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * @Description: 只负责布局 binding 的 Fragment 基类，视图创建后调用 setData()
 */
abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only a direct subclass that fixes T, such as BaseBindingFragment<XBinding>, yields a
        // ParameterizedType here.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        val vbClass = superClass.actualTypeArguments[0] as Class<T>
        // Throws NoSuchMethodException if the binding class lacks inflate(LayoutInflater,
        // ViewGroup, boolean).
        val method = vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // Null receiver because inflate is static; false leaves attaching the root to the
        // fragment.
        binding = method.invoke(null, inflater, container, false) as T
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, once binding and the view exist.
        setData()
    }

    /**
     * 视图已创建，binding 可用：初始化视图、监听和数据
     */
    abstract fun setData()
}
