/*
 * Shows a star-rating dialog, moves the user on to one of two follow-up panels, and reports the
 * outcome through a RateCallback. onCreate inflates the layout, binds every view with the dialog
 * itself as click listener, and shows the first prompt in the TextSwitcher. From then on onClick
 * is the single handler for all buttons and feedback labels. Star clicks update the shared rating
 * and hasSelection fields and restyle the prompt through showText. Rate then swaps the star panel
 * for the market panel at 5 stars, or for the feedback panel otherwise. Every exit path dismisses
 * the dialog before it notifies the callback, which may be null.
 */
package com.cyrilix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Implements OnClickListener itself, so one onClick tells the views apart by comparing the clicked
 * view against each bound field by reference.
 */
public class RateDialog extends Dialog implements View.OnClickListener {
    /**
     * Package-visible because SwitcherFactory reads it to build the switcher's TextViews.
     */
    Context context;
    private TextSwitcher textSwitch;
    private ImageButton oneStarButton;
    private ImageButton twoStarButton;
    private ImageButton threeStarButton;
    private ImageButton fourStarButton;
    private ImageButton fiveStarButton;
    private Button cancelButton;
    private Button rateButton;
    private LinearLayout rateContainer;
    private LinearLayout ratingMarketContainer;
    private Button rateMarketButton;
    private Button cancelMarketButton;
    private LinearLayout feedbackContainer;
    private TextView feedbackText1;
    private TextView feedbackText2;
    private TextView feedbackText3;
    private TextView feedbackText4;
    private TextView feedbackText5;
    private Button cancelFeedbackButton;
    private Button sendFeedbackButton;
    /**
     * May be null; each notification in onClick checks for null only after dismissing, so a null
     * callback still closes the dialog.
     */
    private RateCallback callback;

    /**
     * In every transition below this is false exactly when rating is 0; showText reads it to
     * choose between the plain prompt style and the rating-label style.
     */
    private boolean hasSelection = false;
    /**
     * Number of selected stars, 0 to 5. showText reads it for the colour and it is sent with
     * feedback; a value of 5 routes Rate to the market panel.
     */
    private int rating = 0;

    /**
     * Only stores its arguments; the views don't exist until onCreate runs when the dialog is
     * first shown, so nothing here touches them.
     */
    public RateDialog(Context context, RateCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /**
     * Must run after setContentView. Every id must exist in the layout with its field's type, or
     * the listener calls below throw.
     */
    private void bindViews() {
        textSwitch = this.findViewById(IdRes.tsw_dialog_rate__textSwitch);
        oneStarButton = this.findViewById(IdRes.imb_dialog_rate__1star);
        twoStarButton = this.findViewById(IdRes.imb_dialog_rate__2star);
        threeStarButton = this.findViewById(IdRes.imb_dialog_rate__3star);
        fourStarButton = this.findViewById(IdRes.imb_dialog_rate__4star);
        fiveStarButton = this.findViewById(IdRes.imb_dialog_rate__5star);
        cancelButton = this.findViewById(IdRes.btn_dialog_rate__cancel);
        rateButton = this.findViewById(IdRes.btn_dialog_rate__rate);

        rateContainer = this.findViewById(IdRes.lnl_dialog_rate__rateContainer);
        ratingMarketContainer = this.findViewById(IdRes.lnl_dialog_rate__ratingMarketContainer);
        rateMarketButton = this.findViewById(IdRes.btn_dialog_rate__rateMarket);
        cancelMarketButton = this.findViewById(IdRes.btn_dialog_rate__cancelMarket);

        feedbackContainer = this.findViewById(IdRes.lnl_dialog_rate__feedbackContainer);
        feedbackText1 = this.findViewById(IdRes.txv_dialog_rate__feedback1);
        feedbackText2 = this.findViewById(IdRes.txv_dialog_rate__feedback2);
        feedbackText3 = this.findViewById(IdRes.txv_dialog_rate__feedback3);
        feedbackText4 = this.findViewById(IdRes.txv_dialog_rate__feedback4);
        feedbackText5 = this.findViewById(IdRes.txv_dialog_rate__feedback5);
        cancelFeedbackButton = this.findViewById(IdRes.btn_dialog_rate__cancel3);
        sendFeedbackButton = this.findViewById(IdRes.btn_dialog_rate__sendFeedback);

        cancelFeedbackButton.setOnClickListener(this);
        sendFeedbackButton.setOnClickListener(this);

        rateMarketButton.setOnClickListener(this);
        cancelMarketButton.setOnClickListener(this);

        oneStarButton.setOnClickListener(this);
        twoStarButton.setOnClickListener(this);
        threeStarButton.setOnClickListener(this);
        fourStarButton.setOnClickListener(this);
        fiveStarButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);

        feedbackText1.setOnClickListener(this);
        feedbackText2.setOnClickListener(this);
        feedbackText3.setOnClickListener(this);
        feedbackText4.setOnClickListener(this);
        feedbackText5.setOnClickListener(this);
        // onCreate calls setCancelable(true) just before bindViews, so this false is the value
        // that holds and back presses don't cancel the dialog.
        this.setCancelable(false);
    }

    /**
     * Styles the switcher's incoming view before setText swaps it in, so the new text appears with
     * its new style while the outgoing text keeps its old one.
     */
    private void showText(String text) {
        if (hasSelection) {
            // With a selection, rating 1 or 2 gets the pink colour and 3 to 5 the green one,
            // centred at size 40. For example, rating 2 is pink and rating 3 is green.
            if (rating == 1 || rating == 2) {
                ((TextView) textSwitch.getNextView()).setTextColor(context.getResources().getColor(ColorRes.pink_FD6376));
            } else {
                ((TextView) textSwitch.getNextView()).setTextColor(context.getResources().getColor(ColorRes.green_009688));
            }
            ((TextView) textSwitch.getNextView()).setGravity(Gravity.CENTER);
            ((TextView) textSwitch.getNextView()).setTextSize(40);
        } else {
            ((TextView) textSwitch.getNextView()).setGravity(Gravity.START);
            ((TextView) textSwitch.getNextView()).setTextColor(context.getResources().getColor(ColorRes.black_757575));
            ((TextView) textSwitch.getNextView()).setTextSize(16);
        }
        // TextSwitcher.setText writes into getNextView and then shows that view with the in and
        // out animations, which is why the styling above targets the next view.
        textSwitch.setText(text);
    }

    /**
     * Must run after bindViews, because textSwitch is null until then.
     */
    private void setupSwitcher() {
        //set animation for the switcher
        Animation in = AnimationUtils.loadAnimation(context, AnimRes.translate_in);
        Animation out = AnimationUtils.loadAnimation(context, AnimRes.translate_out);
        textSwitch.setInAnimation(in);
        textSwitch.setOutAnimation(out);
        //set the factory that creates the switcher's views
        textSwitch.setFactory(new SwitcherFactory(this));
        // setFactory above creates the switcher's TextViews through SwitcherFactory, and showText
        // casts getNextView to TextView, so the factory has to be set before this first call.
        // hasSelection is cleared so the prompt gets the plain start-aligned style.
        hasSelection = false;
        showText(context.getString(StringRes.please_rate_text));
    }

    /**
     * Replaces the star panel with the market panel; onClick calls this only when rating is 5.
     */
    private void showRatingMarket() {
        rateContainer.setVisibility(View.GONE);
        ratingMarketContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the star panel with the feedback panel for any rating other than 5; the selected
     * state of each feedback label is read later by the send button.
     */
    private void showFeedback() {
        rateContainer.setVisibility(View.GONE);
        feedbackContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Star branches that don't return fall through to the shared tail at the end, which clears
     * star 5; every other branch returns early.
     */
    @Override
    public void onClick(View view) {
        if (view == oneStarButton) {
            // Tapping star 1 while the rating is 1 clears everything: rating 0, the prompt
            // restored, Rate disabled. Under a higher rating star 1 is also selected, but rating >
            // 1, so the else branch drops straight to rating 1.
            if (oneStarButton.isSelected() && rating <= 1) {  //clicked on star 1 and already selected
                rating = 0;
                hasSelection = false;
                showText(context.getString(StringRes.please_rate_text));
                rateButton.setEnabled(false);
                oneStarButton.setSelected(false);
                twoStarButton.setSelected(false);
            } else {
                rating = 1;
                hasSelection = true;
                showText(context.getString(StringRes.hate));
                rateButton.setEnabled(true);
                oneStarButton.setSelected(true);
                twoStarButton.setSelected(false);
            }
            // Stars 3 and 4 are cleared on both paths; star 5 is cleared by the shared tail.
            threeStarButton.setSelected(false);
            fourStarButton.setSelected(false);
        } else if (view == twoStarButton) {
            // Tapping the top selected star steps down by one, so rating 2 becomes 1. A selected
            // star 2 under a higher rating, such as 4, takes the else branch and sets rating 2.
            if (twoStarButton.isSelected() && rating <= 2) { //clicked on star 2 and already selected
                rating = 1;
                hasSelection = true;
                showText(context.getString(StringRes.hate));
                oneStarButton.setSelected(true);
                twoStarButton.setSelected(false);
            } else {
                rating = 2;
                hasSelection = true;
                showText(context.getString(StringRes.dont_like));
                // Skipped when star 2 was already selected, which means a higher rating is being
                // lowered to 2 and Rate is left as it is.
                if (!twoStarButton.isSelected()) rateButton.setEnabled(true);
                oneStarButton.setSelected(true);
                twoStarButton.setSelected(true);
            }
            threeStarButton.setSelected(false);
            fourStarButton.setSelected(false);
            //select 3rd star button
        } else if (view == threeStarButton) {
            // Same step-down rule: tapping star 3 at rating 3 gives 2, while tapping star 3 under
            // a higher rating gives 3.
            if (threeStarButton.isSelected() && rating <= 3) {
                rating = 2;
                hasSelection = true;
                showText(context.getString(StringRes.dont_like));
                oneStarButton.setSelected(true);
                twoStarButton.setSelected(true);
                threeStarButton.setSelected(false);
            } else {
                rating = 3;
                hasSelection = true;
                showText(context.getString(StringRes.normal));
                if (!threeStarButton.isSelected()) rateButton.setEnabled(true);
                oneStarButton.setSelected(true);
                twoStarButton.setSelected(true);
                threeStarButton.setSelected(true);
            }
            // Star 4 is cleared here and star 5 by the shared tail.
            fourStarButton.setSelected(false);
            //select 4th star
        } else if (view == fourStarButton) {
            // Stepping down from 4 to 3 clears stars 4 and 5 itself and returns early, skipping
            // the select block below. Rating 5 tapped at star 4 fails rating <= 4 and takes the
            // else branch to 4.
            if (fourStarButton.isSelected() && rating <= 4) {
                rating = 3;
                hasSelection = true;
                showText(context.getString(StringRes.normal));
                oneStarButton.setSelected(true);
                twoStarButton.setSelected(true);
                threeStarButton.setSelected(true);
                fourStarButton.setSelected(false);
                fiveStarButton.setSelected(false);
                return;
            } else {
                rating = 4;
                hasSelection = true;
                showText(context.getString(StringRes.like));
                if (!fourStarButton.isSelected()) rateButton.setEnabled(true);
            }
            // Reached only from the else branch. The tail then clears star 5, so for example
            // rating 5 followed by a tap on star 4 leaves stars 1 to 4 selected and rating 4.
            oneStarButton.setSelected(true);
            twoStarButton.setSelected(true);
            threeStarButton.setSelected(true);
            fourStarButton.setSelected(true);
            //select 5th and highest star
        } else if (view == fiveStarButton) {
            // Star 5 is set selected only at rating 5 and every other rating clears it, so no
            // rating check is needed here: tapping it steps down to 4 and the tail clears star 5.
            // On the other path all five stars are selected, and the early return keeps the tail
            // from clearing star 5.
            if (fiveStarButton.isSelected()) {
                rating = 4;
                hasSelection = true;
                showText(context.getString(StringRes.like));
                oneStarButton.setSelected(true);
                twoStarButton.setSelected(true);
                threeStarButton.setSelected(true);
                fourStarButton.setSelected(true);
            } else {
                rating = 5;
                hasSelection = true;
                showText(context.getString(StringRes.great));
                rateButton.setEnabled(true);
                oneStarButton.setSelected(true);
                twoStarButton.setSelected(true);
                threeStarButton.setSelected(true);
                fourStarButton.setSelected(true);
                fiveStarButton.setSelected(true);
                return;
            }
        } else if (view == cancelButton) {  //user has cancelled rating dialog
            this.dismiss();
            // dismiss runs before the null check so the dialog closes even without a callback; the
            // reason string tells the three cancel paths apart.
            if (callback == null) return;
            callback.onDismissed("rate_cancelled");
            return;
        } else if (view == rateButton) {  //user has selected a rating
            // Rating 5 leads to the market panel and any other rating to the feedback panel; the
            // dialog stays open in both cases.
            if (rating == 5) {        //if user rated [5] stars, show ratingMarket
                showRatingMarket();
            } else                      //if user rated [1 -> 4] stars, show feedback
                showFeedback();
            return;
        } else if (view == rateMarketButton) {   //user has chosen to rate on the market
            this.dismiss();
            if (callback == null) return;
            // This class opens nothing itself; only the callback acts on the market choice.
            callback.onRateMarketClicked();
            return;
        } else if (view == cancelMarketButton) {    //user has cancelled rating on the market
            this.dismiss();
            if (callback == null) return;
            callback.onDismissed("rate_market_cancelled");
            return;
        } else if (view == feedbackText1) { //user has selected 1st feedback
            // Each label toggles its own selected state. That state is the only record of the
            // choice and is read when feedback is sent.
            feedbackText1.setSelected(!feedbackText1.isSelected());
            return;
        } else if (view == feedbackText2) { //user has selected 2nd feedback
            feedbackText2.setSelected(!feedbackText2.isSelected());
            return;
        } else if (view == feedbackText3) { //user has selected 3rd feedback
            feedbackText3.setSelected(!feedbackText3.isSelected());
            return;
        } else if (view == feedbackText4) { //user has selected 4th feedback
            feedbackText4.setSelected(!feedbackText4.isSelected());
            return;
        } else if (view == feedbackText5) {     //user has selected 5th feedback
            feedbackText5.setSelected(!feedbackText5.isSelected());
            return;
        } else if (view == cancelFeedbackButton) {  //user has cancelled feedback
            this.dismiss();
            if (callback == null) return;
            callback.onDismissed("feedback_cancelled");
            return;
        } else if (view == sendFeedbackButton) {    //user has send feedback
            // The toast and dismiss happen even when callback is null. Tags are collected in label
            // order 1 to 5, so the list holds at most five distinct strings and is empty when
            // nothing is selected. For example, labels 2 and 5 give [feature_not_helpful,
            // bad_translate].
            Toast.makeText(context, context.getString(StringRes.thank_for_your_feedback), Toast.LENGTH_LONG).show();
            this.dismiss();
            ArrayList<String> selectFeedback = new ArrayList<>();
            if (feedbackText1.isSelected()) selectFeedback.add("bad_design");
            if (feedbackText2.isSelected()) selectFeedback.add("feature_not_helpful");
            if (feedbackText3.isSelected()) selectFeedback.add("difficult_to_use");
            if (feedbackText4.isSelected()) selectFeedback.add("too_complicated");
            if (feedbackText5.isSelected()) selectFeedback.add("bad_translate");
            if (callback == null) return;
            // rating is whatever value the star clicks last set.
            callback.onFeedbackSubmitted(rating, selectFeedback);
            return;
        } else {
            // Views not matched above return here without reaching the star-5 tail.
            return;
        }
        // Shared tail for the star branches that didn't return, so star 5 stays selected only at
        // rating 5.
        fiveStarButton.setSelected(false);
    }

    /**
     * Order matters here: the window feature comes before the content, the content before binding,
     * and binding before the switcher setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.dialog_rate);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Clears only the FLAG_BLUR_BEHIND bit through the mask and leaves every other flag as it
        // was.
        lp.flags = lp.flags & (~WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setAttributes(lp);
        // Full width, with the height sized to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // bindViews, called next, sets this back to false.
        setCancelable(true);
        // Needs the setContentView above, since it looks up views in the inflated layout.
        bindViews();
        //setup the switcher
        setupSwitcher();
    }
}
