package com.teltevik.jgkz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most COLLAPSED_LINES lines until setExpanded(true). After setFullString the
 * listener receives the full line count once the text is laid out, so the host can show its own
 * "expand" control when the text is longer.
 */
public class CollapsibleTextView extends AppCompatTextView {

    public static final int COLLAPSED_LINES = 10;

    public interface OnLineCountListener {
        void onLineCount(int lines);
    }

    private OnLineCountListener listener;
    private boolean expanded = false;

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnLineCountListener listener) {
        this.listener = listener;
    }

    public void setFullString(String text) {
        setMaxLines(Integer.MAX_VALUE);
        setText(text == null ? "" : text);
        post(() -> {
            int lines = getLineCount();
            if (listener != null) {
                listener.onLineCount(lines);
            }
            if (!expanded && lines > COLLAPSED_LINES) {
                setMaxLines(COLLAPSED_LINES);
                setEllipsize(android.text.TextUtils.TruncateAt.END);
            }
        });
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            setEllipsize(null);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setEllipsize(android.text.TextUtils.TruncateAt.END);
            setMaxLines(COLLAPSED_LINES);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }
}
