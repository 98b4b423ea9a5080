// Build scaffold, not app code: stands for the create-post screen until it joins the build
// (issue 9), so that MainPageFragment's + button compiles. Deleted then.
package com.pc.therichlife.pc.app.activity

import androidx.appcompat.app.AppCompatActivity

class CreatePostActivity : AppCompatActivity()
