/*
 * Draws text with the paint's fake-bold flag, set in init from every constructor, so each way of
 * creating the view gets the thicker stroke.
 */
package com.teltevik.jgkz.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a medium-bold (fake bold) stroke, lighter than textStyle="bold".
 */
public class TextBoldStyle extends AppCompatTextView {

    public TextBoldStyle(Context context) {
        super(context);
        init();
    }

    public TextBoldStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextBoldStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Thickens the glyphs in the paint itself rather than switching to a bold typeface.
        getPaint().setFakeBoldText(true);
    }
}
