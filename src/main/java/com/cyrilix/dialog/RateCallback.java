/*
 * Receives the rate dialog's outcome: the market choice, submitted feedback, or a dismissal
 * reason.
 */
package com.cyrilix.dialog;

import java.util.ArrayList;

public interface RateCallback {
    void onRateMarketClicked();

    void onFeedbackSubmitted(int ratingPoint, ArrayList<String> selectFeedback);

    void onDismissed(String reason);
}
