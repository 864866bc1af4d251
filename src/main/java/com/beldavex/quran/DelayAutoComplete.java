/*
 * Debounces autocomplete: each text change cancels the pending request and schedules a new one
 * after mAutoCompleteDelay, so filtering runs only once typing pauses. An optional progress bar is
 * shown when a request is queued and hidden when filtering reports completion.
 */
package com.beldavex.quran;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

public class DelayAutoComplete extends AutoCompleteTextView {
    private static final int MESSAGE_TEXT_CHANGED = 100;
    // in milliseconds
    private static final int DEFAULT_AUTOCOMPLETE_DELAY = 400;

    private int mAutoCompleteDelay = DEFAULT_AUTOCOMPLETE_DELAY;

    private ProgressBar mLoadingIndicator;

    public DelayAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(ProgressBar progressBar) {
        mLoadingIndicator = progressBar;
    }

    public void setAutoCompleteDelay(int autoCompleteDelay) {
        mAutoCompleteDelay = autoCompleteDelay;
    }


    @Override
    public void performFiltering(CharSequence text, int keyCode) {

        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.VISIBLE);

        }

        // With the 400 ms default, letters typed 100 ms apart trigger only one filtering pass, 400
        // ms after the last letter.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
        mHandler.sendMessageDelayed(
                mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text), mAutoCompleteDelay);


    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obtainMessage sets only what and obj, so arg1, and therefore the key code passed on,
            // is 0.
            DelayAutoComplete.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    @Override
    public void onFilterComplete(int count) {

        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }
}
