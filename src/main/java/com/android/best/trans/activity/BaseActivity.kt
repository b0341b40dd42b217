/*
 * Base for screens built on a view binding: onCreate makes the binding's root the content view,
 * then runs initView, initData and initListener in that order, so each step can use the ones
 * before it.
 */
package com.android.best.trans.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    abstract val bind: B

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)
        initView()
        initData()
        initListener()
    }
}
