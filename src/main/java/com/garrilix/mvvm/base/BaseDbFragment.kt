/*
 * Sets up a data-bound fragment in a fixed order: onAttach keeps the host activity, onCreateView
 * builds the view model and binding, and onViewCreated calls initView, createObserver, then
 * initData. The view model and binding types are found by reflection from the concrete subclass's
 * type arguments, so they must be named as real classes somewhere in its superclass chain.
 * viewDestroyed records whether the current view is gone and is reset with each new view.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * Fragment base: creates the view model (VM) and the binding (DB) from its type arguments, unless
 * layoutId() names the layout, then calls initView, createObserver and initData.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    lateinit var mActivity: AppCompatActivity

    private var viewDestroyed = false

    /** 0: the binding class of the second type argument inflates its own layout. */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    /** True once the view is destroyed: its loads are over, and late results must not touch it. */
    fun isLazyLoadDone(): Boolean = viewDestroyed

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other host throws here.
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val types = typeArguments()
        // The view model belongs to this fragment, so it outlives a destroyed view and is shared
        // by the views that follow.
        mViewModel = ViewModelProvider(this).get(types[0] as Class<VM>)
        // Without a layout id, the binding class's static inflate(LayoutInflater, ViewGroup,
        // boolean), as in FragmentNineLotteryBinding, is called by reflection.
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        } else {
            (types[1] as Class<DB>).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java,
                Boolean::class.javaPrimitiveType).invoke(null, inflater, container, false) as DB
        }
        // Bound live data then follows the view's lifecycle instead of the fragment's and stops
        // when the view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        viewDestroyed = false
        return mDatabind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /** Shows the fragment in the generic fragment host, on top of this page. */
    fun startFragment(fragment: Fragment) {
        BaseReplaceFragmentActivity.startFragment(fragment, mActivity)
    }

    fun start(fragment: Fragment) = startFragment(fragment)

    /**
     * The view model and binding classes: the arguments of the nearest superclass that names them
     * (a base such as BaseVmDbFragment may sit between, passing its own type variables on).
     */
    private fun typeArguments(): Array<java.lang.reflect.Type> {
        var cls: Class<*> = javaClass
        while (true) {
            val parent = cls.genericSuperclass
            // For a class A : BaseVmDbFragment<MyVm, MyBinding>, the first step finds MyVm and
            // returns; type variables are not classes, so bases that only pass VM on are skipped.
            if (parent is ParameterizedType &&
                (parent.actualTypeArguments.getOrNull(0) as? Class<*>)?.let(BaseViewModel::class.java::isAssignableFrom) == true
            ) return parent.actualTypeArguments
            cls = cls.superclass
        }
    }
}
