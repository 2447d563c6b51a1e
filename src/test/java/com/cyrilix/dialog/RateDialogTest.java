package com.cyrilix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
  private final List<String> calls = new ArrayList<>();
  private RateDialog dialog;

  @Before
  public void show() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    dialog = new RateDialog(activity, new RateCallback() {
      @Override public void onRateMarketClicked() { calls.add("market"); }
      @Override public void onFeedbackSubmitted(int rating, ArrayList<String> lines) { calls.add(rating + " " + lines); }
      @Override public void onDismissed(String reason) { calls.add(reason); }
    });
    dialog.show();
  }

  private View view(int id) {
    return dialog.findViewById(id);
  }

  /** The text last set on the switcher (Robolectric's switcher may not flip which child it shows). */
  private String shownText() {
    TextSwitcher switcher = (TextSwitcher) view(IdRes.tsw_dialog_rate__textSwitch);
    return ((TextView) switcher.getNextView()).getText().toString();
  }

  @Test
  public void starsLightUpAndShowTheirText() {
    assertEquals(dialog.getContext().getString(StringRes.please_rate_text), shownText());
    assertFalse(view(IdRes.btn_dialog_rate__rate).isEnabled());
    view(IdRes.imb_dialog_rate__3star).performClick();
    assertTrue(view(IdRes.imb_dialog_rate__1star).isSelected());
    assertTrue(view(IdRes.imb_dialog_rate__3star).isSelected());
    assertFalse(view(IdRes.imb_dialog_rate__4star).isSelected());
    assertEquals("Normal", shownText());
    assertTrue(view(IdRes.btn_dialog_rate__rate).isEnabled());
    // Tapping a lit star below the highest sets the rating to it; tapping it again steps down.
    view(IdRes.imb_dialog_rate__1star).performClick();
    assertFalse(view(IdRes.imb_dialog_rate__2star).isSelected());
    view(IdRes.imb_dialog_rate__1star).performClick();
    assertFalse(view(IdRes.imb_dialog_rate__1star).isSelected());
    assertFalse(view(IdRes.btn_dialog_rate__rate).isEnabled());
    assertEquals(dialog.getContext().getString(StringRes.please_rate_text), shownText());
  }

  @Test
  public void fiveStarsLeadToTheStore() {
    view(IdRes.imb_dialog_rate__5star).performClick();
    assertEquals("Great", shownText());
    view(IdRes.btn_dialog_rate__rate).performClick();
    assertEquals(View.VISIBLE, view(IdRes.lnl_dialog_rate__ratingMarketContainer).getVisibility());
    assertEquals(View.GONE, view(IdRes.lnl_dialog_rate__rateContainer).getVisibility());
    view(IdRes.btn_dialog_rate__rateMarket).performClick();
    assertFalse(dialog.isShowing());
    assertEquals(Arrays.asList("market"), calls);
  }

  @Test
  public void fewerStarsLeadToTheFeedbackForm() {
    view(IdRes.imb_dialog_rate__2star).performClick();
    view(IdRes.btn_dialog_rate__rate).performClick();
    assertEquals(View.VISIBLE, view(IdRes.lnl_dialog_rate__feedbackContainer).getVisibility());
    view(IdRes.txv_dialog_rate__feedback1).performClick();
    view(IdRes.txv_dialog_rate__feedback5).performClick();
    view(IdRes.txv_dialog_rate__feedback5).performClick();
    view(IdRes.txv_dialog_rate__feedback3).performClick();
    view(IdRes.btn_dialog_rate__sendFeedback).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList("2 [bad_design, difficult_to_use]"), calls);
  }

  @Test
  public void eachCancelReportsItsReason() {
    view(IdRes.btn_dialog_rate__cancel).performClick();
    show();
    view(IdRes.imb_dialog_rate__5star).performClick();
    view(IdRes.btn_dialog_rate__rate).performClick();
    view(IdRes.btn_dialog_rate__cancelMarket).performClick();
    show();
    view(IdRes.imb_dialog_rate__4star).performClick();
    view(IdRes.btn_dialog_rate__rate).performClick();
    view(IdRes.btn_dialog_rate__cancel3).performClick();
    assertEquals(Arrays.asList("rate_cancelled", "rate_market_cancelled", "feedback_cancelled"), calls);
  }
}
