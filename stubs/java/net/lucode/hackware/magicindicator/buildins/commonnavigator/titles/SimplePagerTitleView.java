/*
 * Stand-in for the MagicIndicator library: a tab title in the normal colour and size, switching
 * to the selected colour and size (bold if asked) when its page is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Beyond the text colour, selecting a title here also changes its size and typeface and sets the
 * view's selected state; the library's SimplePagerTitleView only swaps colours, and its
 * constructor takes just a context.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private final int selectedSize;
    private final int normalSize;
    private final boolean selectedBold;
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context, int selectedSize, int normalSize, boolean selectedBold) {
        super(context);
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
        this.selectedBold = selectedBold;
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        onDeselected(0, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        if (!isSelected()) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (isSelected()) {
            setTextColor(selectedColor);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
        setTypeface(selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
        setTypeface(Typeface.DEFAULT);
    }
}
