/*
 * A text view that draws its text in the medium Poppins font from the app's assets. Both the code
 * constructor and the XML-inflation constructor apply the font once the superclass is built.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.views.fonts.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewMediumPoppins extends AppCompatTextView {

    public TextViewMediumPoppins(Context context) {
        super(context);
        applyTypeface(context);
    }

    public TextViewMediumPoppins(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    private void applyTypeface(Context context){
        AssetManager assetManager = context.getAssets();
        // A new Typeface is loaded from the asset on each construction, and no instance is shared
        // between views.
        Typeface typeface = Typeface.createFromAsset(assetManager, "fonts/Poppins-Medium.otf");
        setTypeface(typeface);
    }

}
