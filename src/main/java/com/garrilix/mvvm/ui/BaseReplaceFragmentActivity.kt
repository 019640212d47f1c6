/*
 * Starts a host activity for a fragment by class name and rebuilds the fragment there with the
 * fragment factory.
 */
package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.cdxhb.R

/**
 * Generic fragment host: shows the one fragment it was started with (its class and arguments
 * travel in the intent).
 */
open class BaseReplaceFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // The extra must name a fragment class the factory can build, by default through a
            // public no-argument constructor; a missing extra throws.
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_ARGUMENTS = "arguments"

        @JvmStatic
        fun startFragment(fragment: Fragment, activity: Activity) {
            // Only the class name and the arguments travel; the passed instance is not itself
            // shown, and any state held outside its arguments is lost.
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.javaClass.name)
                .putExtra(EXTRA_ARGUMENTS, fragment.arguments))
        }
    }
}
