/*
 * Lets a radio group be unchecked by clicking its checked button again: onClick compares the
 * clicked view's id with the stored checkedId, clears the group on a match, and otherwise records
 * the new id.
 */
package com.dalbelia.api.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

public class RadioGroupClear extends RadioGroup implements View.OnClickListener {
    /**
     * Holds -1 when nothing is checked; onClick sets and resets it.
     */
    public int checkedId = -1;

    public RadioGroupClear(Context context) {
        super(context);
    }

    public RadioGroupClear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == checkedId) {
            clearCheck();
            checkedId = -1;
        } else {
            checkedId = v.getId();
        }
    }
}
