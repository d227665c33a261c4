/*
 * Chat text bubble that shows a message's content. It keeps the bound list position and message,
 * so the code handling a long press can read which item was pressed.
 */
package com.teltevik.jgkz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.teltevik.jgkz.bean.MsgBean;
import com.teltevik.jgkz.listener.TextLongClickListener;

/**
 * Text bubble of a chat message. A long press opens the caller's "more" actions (copy, recall).
 */
public class CommonTextView extends AppCompatTextView {

    /**
     * Stays -1 until setContent binds the view to a list position.
     */
    private int position = -1;
    private MsgBean msgBean;

    public CommonTextView(Context context) {
        super(context);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(int position, MsgBean item, TextLongClickListener onMore) {
        this.position = position;
        this.msgBean = item;
        setText(item == null ? "" : item.getContent());
        setOnLongClickListener(v -> {
            if (onMore != null) {
                onMore.clickListener();
            }
            // Returning true consumes the long press, so no ordinary click follows it, even when
            // no listener was passed.
            return true;
        });
    }

    public int getPosition() {
        return position;
    }

    public MsgBean getMsgBean() {
        return msgBean;
    }
}
