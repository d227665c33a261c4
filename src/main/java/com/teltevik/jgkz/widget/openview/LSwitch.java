package com.teltevik.jgkz.widget.openview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small on/off switch. A tap toggles it and reports the new state to onCheckedListener, unless the
 * caller set its own OnClickListener (then the caller toggles it with setChecked). setChecked never
 * reports, so loading a stored state does not trigger the listener.
 */
public class LSwitch extends View {

    private static final int COLOR_ON = 0xFF00B44E;
    private static final int COLOR_OFF = 0xFFE5E5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;

    /** Called with the new state after a tap. */
    public Function1<Boolean, Unit> onCheckedListener;

    public LSwitch(Context context) {
        this(context, null);
    }

    public LSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The starting state comes from the layout (android:checked), off by default.
        checked = attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false);
    }

    public void setOnCheckedListener(Function1<Boolean, Unit> onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        if (!hasOnClickListeners()) {
            setChecked(!checked);
            if (onCheckedListener != null) {
                onCheckedListener.invoke(checked);
            }
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float thumbRadius = radius - h * 0.1f;
        float cx = checked ? w - radius : radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, thumbRadius, paint);
    }
}
