/*
 * Settles a number picker after a fling, on the looper the handler is given. Message 1 polls the
 * scroller: while it runs, message 1 is sent again. Once it stops, the picker is snapped to the
 * nearest item with a short scroll, and message 2 is sent with the previous and new index. Message
 * 2 hands that change to onPickedIndexChanged.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ScrollHandler extends Handler {
    final NumberPickerView picker;

    ScrollHandler(NumberPickerView picker, Looper looper) {
        super(looper);
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                Handler handler;
                Message message;
                int duration = 0;
                // While scroller.isFinished() returns false, the state is set to 1 and message 1 is
                // re-posted to the worker every 32 ms.
                if (!picker.scroller.isFinished()) {
                    if (picker.scrollState == 0) {
                        picker.onScrollStateChange(1);
                    }
                    handler = picker.workerHandler;
                    message = picker.createMessage(1, 0, 0, msg.obj);
                    duration = 32;
                } else {
                    // The scroller stopped but itemOffsetY is not zero, so the picker sits between
                    // items.
                    if (picker.itemOffsetY != 0) {
                        if (picker.scrollState == 0) {
                            picker.onScrollStateChange(1);
                        }
                        int currY;
                        // snap to the nearer item
                        if (picker.itemOffsetY < -picker.itemHeight / 2) {
                            // Example with itemHeight 100: an offset of -70 gives duration 90, a
                            // scroll of +30 over 270 ms and message 2 after 180 ms. An offset of
                            // -20 gives duration 60, a scroll of -20 over 180 ms and message 2
                            // after 120 ms.
                            duration = (int) (300.0F * (picker.itemHeight + picker.itemOffsetY) / picker.itemHeight);
                            picker.scroller.startScroll(0, picker.currentScrollY, 0, picker.itemOffsetY + picker.itemHeight, duration * 3);
                            currY = picker.currentScrollY + picker.itemHeight + picker.itemOffsetY;
                        } else {
                            duration = (int) (300.0F * -picker.itemOffsetY / picker.itemHeight);
                            picker.scroller.startScroll(0, picker.currentScrollY, 0, picker.itemOffsetY, duration * 3);
                            currY = picker.currentScrollY + picker.itemOffsetY;
                        }
                        // The target index comes from the end position, worked out before the
                        // scroll runs, so message 2 can carry it now.
                        int curIndex = picker.getIndexByScrollY(currY);
                        picker.postInvalidate();
                        message = picker.createMessage(2, picker.previousPickedIndex, curIndex, msg.obj);
                    } else {
                        // Already aligned, so the state goes back to 0 and the index comes from
                        // the current position.
                        picker.onScrollStateChange(0);
                        int curIndex = picker.getIndexByScrollY(picker.currentScrollY);
                        message = picker.createMessage(2, picker.previousPickedIndex, curIndex, msg.obj);
                    }
                    // respondOnMainThread decides which handler runs message 2. The delay doubles,
                    // so it stays 0 when already aligned.
                    handler = picker.respondOnMainThread ? picker.mainHandler : picker.workerHandler;
                    duration *= 2;
                }
                handler.sendMessageDelayed(message, duration);
                break;
            }
            case 2: {
                // arg1 is previousPickedIndex and arg2 is the new index, as case 1 builds them.
                picker.onPickedIndexChanged(msg.arg1, msg.arg2, msg.obj);
                break;
            }
        }
    }
}
