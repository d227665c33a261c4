// Stand-in for vivo push's IPushActionListener (vivo push SDK), which can't be had here (vendor AAR only).
package com.vivo.push;

public interface IPushActionListener {
    /** 0 means success. */
    void onStateChanged(int state);
}
