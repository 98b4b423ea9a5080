package com.pc.therichlife.pc.app.activity

import android.content.Intent
import android.os.Bundle
import app.binding.CreatePostActivityBinding
import app.login.CreatePostFragment
import com.pc.therichlife.pc.R

/** Hosts the new-post screen; a posted card asks the Discovery tab to refresh. */
class CreatePostActivity : AbstractMainActivity(), CreatePostFragment.CreatePostDelegate {

    private lateinit var binding: CreatePostActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreatePostActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.root_layout, CreatePostFragment.newInstance(), "createPostFragment").commit()
        }
    }

    override fun onPostCreated() {
        setResult(RESULT_OK, Intent().putExtra("IsRefreshMainPage", true))
        finish()
    }
}
