/*
 * Right after the platform's onCreate, sets one centred TextView with a fixed label as the whole
 * content view; no layout file or saved state is used.
 */
package com.garrilix.answer.mvvm.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The signed-up activity's answering page; here only its plainest screen. */
class AnswerQYActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "活动答题"
            gravity = Gravity.CENTER
        })
    }
}
