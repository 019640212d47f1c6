/*
 * Builds an activity in order: content layout, then view model, then initView, so initView can use
 * both.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Activity base without data binding: sets layoutId() as content, creates the view model from the
 * type argument, then calls initView.
 */
abstract class BaseNoDbActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        // The subclass must extend this class directly with a concrete view model class; otherwise
        // these casts throw.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        initView(savedInstanceState)
    }
}
