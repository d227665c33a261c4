/*
 * Plays a chat video from the URL passed in the intent with a Jzvd player, starting as soon as the
 * screen opens. It pauses playback when the activity is paused and releases all players when it is
 * destroyed.
 */
package com.teltevik.jgkz.ui.chat

import android.os.Bundle

import cn.jzvd.JZDataSource

import cn.jzvd.Jzvd

import com.teltevik.jgkz.base.BaseActivity
import com.teltevik.jgkz.databinding.BbjgAcPlayChatVideoBinding
import com.teltevik.jgkz.utils.Constants

class PlayChatVideoActivity : BaseActivity<BbjgAcPlayChatVideoBinding>() {

    override
    fun initAllMembersView(savedInstanceState: Bundle?) {
        immersionBartype = -1
        val url = intent.getStringExtra(Constants.intentWebUrl)
        val ds = JZDataSource(url, "")
        // An empty title is passed, so only the URL identifies the source.
        binding.videoPlayer.setUp(ds, 0);
        binding.videoPlayer.startVideo();
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the active player whenever the activity leaves the foreground.
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every Jzvd player when the activity is destroyed.
        Jzvd.releaseAllVideos()
    }
}
