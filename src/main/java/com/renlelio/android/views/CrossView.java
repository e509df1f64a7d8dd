/*
 * A frame view for a choice tile that picks its border drawable from a selected and enabled pair
 * and, while not selected, draws one diagonal grey line across itself.
 */
package com.renlelio.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelio.android.R;

public class CrossView extends ConstraintLayout {

    /**
     * Starts selected, so no line is drawn until setState says otherwise.
     */
    public boolean selected = true;
    public boolean enabled = true;
    /**
     * Insets both ends of the diagonal line from the view's edges.
     */
    public float dividerHeight = getResources().getDimension(R.dimen.divider_height_plan_b);
    public Paint linePaint;

    public CrossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.mid_grey));
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.cross_line_width));
    }

    public void setState(boolean selected, boolean enabled) {
        this.selected = selected;
        this.enabled = enabled;
        final int background;
        // Each of the four selected and enabled combinations maps to its own border drawable.
        if (!enabled) {
            background = selected
                    ? R.drawable.color_pdp_border
                    : R.drawable.colot_pdp_border_disable;
        } else {
            background = selected
                    ? R.drawable.color_pdp_border_selected
                    : R.drawable.colot_pdp_border_selected_disable;
        }
        setBackgroundResource(background);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs from bottom-left to top-right, inset by dividerHeight; for a 100 by 100
        // canvas with an inset of 2, it goes from (2, 98) to (98, 2).
        if (!selected) {
            canvas.drawLine(dividerHeight, canvas.getHeight() -dividerHeight,  canvas.getWidth() - dividerHeight, dividerHeight, linePaint);
        }
    }
}
