/*
 * Drives a TextView from a CountDownTimer: each tick disables it, colours it and shows the whole
 * seconds left, and onFinish re-enables it with the finish colour and text. The caller starts the
 * timer, since nothing here starts or cancels it. Colours are strings read by Color.parseColor,
 * which throws on an unknown format.
 */
package com.valrerel.haoniudustgov.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * 倒计时按钮：计时中显示剩余秒数且不可点击，结束后显示结束文字并恢复点击
 */
public class CountDownButton extends CountDownTimer {

    private TextView textView;
    private String tickColor;
    private String finishColor;
    private String finishText;

    public CountDownButton(long millisInFuture, long countDownInterval, View view,
                           String tickColor, String finishColor, String finishText) {
        super(millisInFuture, countDownInterval);
        // The view must be a TextView or subclass such as Button, or this cast throws
        // ClassCastException.
        this.textView = (TextView) view;
        this.tickColor = tickColor;
        this.finishColor = finishColor;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setTextColor(Color.parseColor(tickColor));
        // Seconds are truncated by integer division: 59999 ms left shows "59秒", and anything under
        // 1000 ms would show "0秒".
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setTextColor(Color.parseColor(finishColor));
        textView.setText(finishText);
    }
}
