/*
 * Builds the fragment's view in code: one TextView with a fixed label, centred and created from
 * the inflater's context. No layout file is inflated, and container is not used.
 */
package com.garrilix.answer.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The idiom answering page; here only its plainest screen. */
class AnswerIdiomNewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = "成语答题"
            gravity = Gravity.CENTER
        }
}
