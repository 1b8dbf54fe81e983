/*
 * A text field with an eye icon in its right compound-drawable slot, where tapping the icon
 * switches the input between masked password text and plain text. The constructor chain reads the
 * icon and its size from styled attributes, falls back to the existing right drawable and then a
 * closed-eye resource, and starts with the open-eye icon shown. onTouchEvent decides on each
 * finger lift, and setClearDrawableVisible swaps only the right drawable while keeping the other
 * three.
 */
package com.soltebex.txutils_ui.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.soltebex.txutils_ui.R;
import com.soltebex.txutils.util.DensityUtils;

/**
 * @Description: 密码输入样式
 */
public class VisiblePasswordEditText extends EditText {
    private Drawable eyeDrawable;
    /**
     * Icon edge in dp used when vpeIconSize is absent; DensityUtils converts it to pixels.
     */
    private final int defaultIconSize = 15;
    /**
     * Pixel length used for both the width and the height of eyeDrawable's bounds.
     */
    private int iconSize;

    public VisiblePasswordEditText(Context context) {
        this(context, null);
    }

    public VisiblePasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisiblePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray custom = context.obtainStyledAttributes(attrs, R.styleable.VisiblePasswordEditText);

        eyeDrawable = custom.getDrawable(R.styleable.VisiblePasswordEditText_vpeIcon);
        iconSize = (int) custom.getDimensionPixelSize(R.styleable.VisiblePasswordEditText_vpeIconSize, DensityUtils.dp2px(context, defaultIconSize));

        // Without the attribute, the right-hand compound drawable (index 2) is used.
        // If none is set, the closed-eye icon is used.
        if (eyeDrawable == null)
            eyeDrawable = getCompoundDrawables()[2];
        if (eyeDrawable == null)
            eyeDrawable = getResources().getDrawable(R.drawable.ic_eye_close);
        // setCompoundDrawables draws with whatever bounds a drawable already has, so the icon must
        // be sized here before it is placed.
        eyeDrawable.setBounds(0, 0, iconSize, iconSize);
        custom.recycle();
        // Starts with the open-eye resource in the right slot instead of eyeDrawable.
        setClearDrawableVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_UP also reaches super after the icon is handled. Every other action gets the default
        // handling.
        boolean result = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // touch lands on the right compound drawable
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                // Example: width 300, total right padding 60 and right padding 10 accept x
                // strictly between 240 and 290, which covers the icon and its drawable padding.
                if (touchable) {
                    // Masking with TYPE_MASK_VARIATION isolates the password variation from the
                    // class bits; a masked field becomes plain text and shows the open eye,
                    // otherwise it becomes a password again and shows eyeDrawable.
                    boolean hidden = (getInputType() & InputType.TYPE_MASK_VARIATION)
                            == InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    setClearDrawableVisible(!hidden);
                    setInputType(hidden ? InputType.TYPE_CLASS_TEXT
                            : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    // A lift anywhere else re-masks the text and restores eyeDrawable, so plain
                    // text lasts only until the next tap outside the icon.
                    setClearDrawableVisible(true);
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                result = super.onTouchEvent(event);
                break;
            default:
                result = super.onTouchEvent(event);
                break;
        }
        return result;
    }

    /**
     * Places eyeDrawable in the right slot when visible is true and the open-eye resource when
     * false, reusing the current left, top and bottom drawables.
     */
    protected void setClearDrawableVisible(boolean visible) {
        Drawable drawable = visible ? eyeDrawable : getResources().getDrawable(R.drawable.ic_eye_open);
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], drawable,
                getCompoundDrawables()[3]);
    }
}
