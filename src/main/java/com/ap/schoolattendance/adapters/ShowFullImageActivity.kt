package com.ap.schoolattendance.adapters

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ap.schoolattendance.R
import com.bumptech.glide.Glide

/**
 * Shows one image full size, with its caption: the "imageUrl" and "caption" extras the leave
 * sanction list sends for a request's attachment.
 */
class ShowFullImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_full_image)
        findViewById<TextView>(R.id.caption).text = intent.getStringExtra("caption")
        Glide.with(this).load(intent.getStringExtra("imageUrl")).into(findViewById<ImageView>(R.id.full_image))
    }
}
