/*
 * Draws a row of passwordLength digit cells and collects keyboard digits into the password buffer.
 * A touch focuses the view and asks for the soft keyboard. onCreateInputConnection declares a
 * number field, and the resulting key events reach onKeyDown, which appends or deletes a digit, or
 * reports Enter, then redraws and notifies the listener. onDraw reads the buffer on every frame to
 * fill cells. A runnable that reposts itself is started on attach and removed on detach; it flips
 * cursorVisible so the cursor blinks in the next empty cell.
 */
package com.melsaren.core.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.melsaren.core.common.R;

/**
 * 数字密码/验证码输入框：passwordLength 个格子，点击弹出数字键盘，一格一位。
 * mode 0 每格下面一条线，1 每格一个方框；cipherEnable 时显示圆点不显示数字。
 */
public class PasswordView extends View {
    /**
     * Any other mode value, not just 1, takes the boxed branch in onDraw.
     */
    private static final int MODE_UNDERLINE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The only copy of the typed digits; its length never exceeds passwordLength, because
     * onKeyDown checks the length before appending.
     */
    private final StringBuilder password = new StringBuilder();
    private final int mode;
    private final int passwordLength;
    private final int passwordPadding;
    private final int borderColor;
    private final int borderWidth;
    private final int cursorColor;
    private final int cursorFlashTime;
    private final boolean isCursorEnable;
    private final boolean cipherEnable;
    /**
     * Toggled only by cursorFlash; onDraw shows the cursor when this is true and the view has
     * focus.
     */
    private boolean cursorVisible;
    private PasswordListener passwordListener;

    /**
     * Each run flips visibility, redraws and schedules itself again after cursorFlashTime ms, so
     * it keeps running until removeCallbacks in onDetachedFromWindow.
     */
    private final Runnable cursorFlash = new Runnable() {
        @Override
        public void run() {
            cursorVisible = !cursorVisible;
            invalidate();
            postDelayed(this, cursorFlashTime);
        }
    };

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp, used to turn the dp defaults below into pixels; for example, at density 3
        // the default padding is 24 px and the default border width is 3 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordView);
        mode = a.getInt(R.styleable.PasswordView_mode, MODE_UNDERLINE);
        passwordLength = a.getInt(R.styleable.PasswordView_passwordLength, 6);
        passwordPadding = a.getDimensionPixelSize(R.styleable.PasswordView_passwordPadding, (int) (8 * density));
        borderColor = a.getColor(R.styleable.PasswordView_borderColor, Color.parseColor("#CCCCCC"));
        borderWidth = a.getDimensionPixelSize(R.styleable.PasswordView_borderWidth, (int) density);
        cursorColor = a.getColor(R.styleable.PasswordView_cursorColor, Color.parseColor("#7052F3"));
        cursorFlashTime = a.getInt(R.styleable.PasswordView_cursorFlashTime, 500);
        isCursorEnable = a.getBoolean(R.styleable.PasswordView_isCursorEnable, true);
        cipherEnable = a.getBoolean(R.styleable.PasswordView_cipherEnable, false);
        a.recycle();
        // Lets requestFocus succeed in touch mode, so that key events from the keyboard are
        // delivered to this view.
        setFocusableInTouchMode(true);
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        return password.toString();
    }

    /**
     * The listener is told of the now empty text, so a listener can reset its own state here as
     * well as on each key.
     */
    public void clearPassword() {
        password.setLength(0);
        invalidate();
        if (passwordListener != null) {
            passwordListener.passwordChange(getPassword());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press starts focus and keyboard; move and up events are still consumed by the
        // return below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        // Consumes every touch event, so the gesture stays with this view; performClick is never
        // called from here.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    /**
     * 键盘输入的数字以按键事件送到 onKeyDown
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the keyboard for a numeric layout with a Done action; BaseInputConnection sends
        // that action as an Enter key, which onKeyDown handles.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The digit key codes are consecutive, so the offset from KEYCODE_0 is the digit:
        // KEYCODE_7 becomes '0' + 7, which is '7'.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digits typed once the buffer is full are swallowed without change or callback.
            if (password.length() < passwordLength) {
                password.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                invalidate();
                if (passwordListener != null) {
                    passwordListener.passwordChange(getPassword());
                    // Fires each time a digit brings the length to passwordLength, so deleting one
                    // digit and typing again fires it again.
                    if (password.length() == passwordLength) {
                        passwordListener.passwordComplete();
                    }
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
                invalidate();
                if (passwordListener != null) {
                    passwordListener.passwordChange(getPassword());
                }
            }
            return true;
        }
        // Enter is reported whether or not the buffer is full; the boolean tells the listener
        // which case it is.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (passwordListener != null) {
                passwordListener.keyEnterPress(getPassword(), password.length() == passwordLength);
            }
            return true;
        }
        // Other keys, such as Back, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With the cursor disabled the runnable is never posted, so cursorVisible stays false.
        if (isCursorEnable) {
            postDelayed(cursorFlash, cursorFlashTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cursorFlash);
        super.onDetachedFromWindow();
    }

    /**
     * 高度不定时每格是正方形
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cell width is what remains after passwordLength - 1 gaps, split evenly: width 600,
        // padding 24 and length 6 give (600 - 120) / 6 = 80.
        int boxSize = (width - passwordPadding * (passwordLength - 1)) / passwordLength;
        // Only an exact height spec is honoured; wrap_content or unspecified gives square cells,
        // with height 80 in the example above.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : boxSize;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int boxWidth = (getWidth() - passwordPadding * (passwordLength - 1)) / passwordLength;
        int height = getHeight();
        for (int i = 0; i < passwordLength; i++) {
            // Cells are spaced by width plus gap: cell 2 starts at 2 * (80 + 24) = 208.
            int left = i * (boxWidth + passwordPadding);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            // Underline mode fills a strip borderWidth tall along the bottom edge of the cell.
            if (mode == MODE_UNDERLINE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(left, height - borderWidth, left + boxWidth, height, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                // A stroke is centred on its path, so the rectangle is inset by half the border
                // width to keep the whole line inside the cell.
                canvas.drawRect(left + borderWidth / 2f, borderWidth / 2f, left + boxWidth - borderWidth / 2f,
                        height - borderWidth / 2f, paint);
            }
            float centerX = left + boxWidth / 2f;
            // Cells below the buffer length show a digit or a dot; the cell at index length gets
            // the cursor; later cells show only their border.
            if (i < password.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#333333"));
                if (cipherEnable) {
                    // Dot radius is an eighth of the cell width, 10 px for an 80 px cell.
                    canvas.drawCircle(centerX, height / 2f, boxWidth / 8f, paint);
                } else {
                    paint.setTextSize(height / 2f);
                    paint.setTextAlign(Paint.Align.CENTER);
                    // Ascent is negative, so this shifts the baseline down by half the glyph
                    // height: ascent -30 and descent 8 put it 11 px below the centre.
                    canvas.drawText(String.valueOf(password.charAt(i)), centerX,
                            height / 2f - (paint.descent() + paint.ascent()) / 2, paint);
                }
            } else if (i == password.length() && isCursorEnable && cursorVisible && hasFocus()) {
                // When the buffer is full no cell index equals its length, so no cursor is drawn.
                paint.setColor(cursorColor);
                paint.setStrokeWidth(borderWidth * 2);
                // The cursor spans the middle half of the cell height, at twice the border width.
                canvas.drawLine(centerX, height / 4f, centerX, height * 3 / 4f, paint);
            }
        }
    }

    public interface PasswordListener {
        /**
         * 每输入或删除一位
         */
        void passwordChange(String changeText);

        /**
         * 输满 passwordLength 位
         */
        void passwordComplete();

        /**
         * 按了键盘的完成/回车，isComplete 表示是否已输满
         */
        void keyEnterPress(String password, boolean isComplete);
    }
}
