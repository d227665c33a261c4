/*
 * Plays a video from a URL passed in the launching intent, on a SurfaceView added at runtime, with
 * a MediaController for transport controls. initAllMembersView creates the player and controller,
 * adds the surface, and starts asynchronous preparation. Playback begins in the prepared callback,
 * while surfaceCreated attaches the display once the surface exists. The activity itself is the
 * controller's player interface, delegating to the shared mediaPlayer field and returning neutral
 * values when it is null. onResume wires buffering updates and the controller, onPause pauses, and
 * onDestroy stops, releases and clears the player and detaches the surface.
 */
package com.teltevik.jgkz.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.teltevik.jgkz.R;
import com.teltevik.jgkz.base.BaseActivity;
import com.teltevik.jgkz.databinding.BbjgAcVideoPlayWebveiwBinding;
import com.teltevik.jgkz.utils.Constants;

import java.io.IOException;

public class PlayVideoWbActivity extends BaseActivity<BbjgAcVideoPlayWebveiwBinding> implements MediaController.MediaPlayerControl,
        MediaPlayer.OnBufferingUpdateListener, SurfaceHolder.Callback {
    private MediaPlayer mediaPlayer;
    /**
     * Last buffering percentage reported by the player, 0 until the first update; the controller
     * reads it through getBufferPercentage.
     */
    private int bufferPercent = 0;
    private MediaController mediaController;
    SurfaceView surfaceView;

    private void initSurfaceView() {
        // The surface is built here rather than in the layout, so its display reaches the player
        // only later, in surfaceCreated.
        surfaceView = new SurfaceView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(lp);
        binding.videoLayout.addView(surfaceView);
        surfaceView.setZOrderOnTop(false);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().addCallback(this);
    }

    private void startVideo(String videoUri) {
        // Requires initAllMembersView to have created the player first; otherwise nothing is
        // loaded.
        if (mediaPlayer == null) {
            return;
        }
        if (binding.progressBar != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        try {
            // setDataSource is valid only in the idle state, so a second call on the same player
            // throws IllegalStateException, which is caught below and hides the spinner.
            mediaPlayer.setDataSource(videoUri);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (binding.progressBar != null) {
                binding.progressBar.setVisibility(View.GONE);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (binding.progressBar != null) {
                binding.progressBar.setVisibility(View.GONE);
            }
        }
        // Once preparation completes, hides the spinner and starts playback. The listener is
        // registered even when the calls above failed.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                mp.start();
            }
        });
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercent;
    }

    @Override
    public int getCurrentPosition() {
        // mediaPlayer is null after onDestroy, so returning 0 keeps the controller's progress
        // display from calling into a released player.
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        if (mediaPlayer == null) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvTitle.setText("视频");
        String url = getIntent().getStringExtra(Constants.intentWebUrl);
        mediaPlayer = new MediaPlayer();
        mediaController = new MediaController(this);
        // The controller is anchored to the view with id webview and appears over it when shown.
        mediaController.setAnchorView(findViewById(R.id.webview));
        initSurfaceView();
        startVideo(url);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
        // A value of 100 means the whole stream is buffered, which triggers dismiss.
        if (percent == 100) {
            dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Stops only an active playback, then releases the player; setting the field to null
            // makes every other method's null check skip the player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (binding.videoLayout != null) {
            if (surfaceView != null && surfaceView.getHolder() != null) {
                // Detaching the callback first means removing the views below makes no further
                // surface calls into this activity.
                surfaceView.getHolder().removeCallback(this);
            }
            binding.videoLayout.removeAllViews();
            surfaceView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only an active playback is paused; onResume does not restart it, so playback resumes
        // through the controller.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mediaPlayer != null) {
            // Runs on every resume; each call replaces the previous listener and player rather
            // than adding one.
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaController.setMediaPlayer(this);
            mediaController.setEnabled(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (mediaController != null) {
                // An IllegalStateException from showing the controller is logged, so the touch
                // still reaches the superclass.
                mediaController.show();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(int i) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(i);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
        if (mediaPlayer != null) {
            // Video frames appear only after the surface exists and is attached here, even if
            // preparation started earlier.
            mediaPlayer.setDisplay(surfaceholder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
    }
}
