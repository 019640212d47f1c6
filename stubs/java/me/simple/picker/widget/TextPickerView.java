// Stand-in for TextPickerView (not served): a scrolling column of texts; a tap selects one.
package me.simple.picker.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The first item starts selected; selecting (tap or {@link #selectedItem}) tells the listeners the index. */
public class TextPickerView extends ScrollView {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    private final List<OnItemSelectedListener> listeners = new ArrayList<>();

    public TextPickerView(Context context) {
        this(context, null);
    }

    /**
     * Built on ScrollView, whereas the library's TextPickerView is a RecyclerView that selects the
     * item scrolled to its centre; here only a tap or selectedItem selects.
     */
    public TextPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<String> data) {
        items.clear();
        items.addAll(data);
        column.removeAllViews();
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            final int index = i;
            item.setOnClickListener(v -> select(index));
            column.addView(item, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        if (!items.isEmpty()) select(0);
    }

    /** Selects the item whose text is {@code value}, if there is one. */
    public void selectedItem(String value) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i), value)) {
                select(i);
                return;
            }
        }
    }

    /** Adds a listener told the index of each selection. */
    public void addOnSelectedItemListener(OnItemSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(int index) {
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView item = (TextView) column.getChildAt(i);
            item.setTextColor(i == index ? Color.parseColor("#257EFC") : Color.parseColor("#999999"));
        }
        View item = column.getChildAt(index);
        post(() -> smoothScrollTo(0, Math.max(0, item.getTop() - (getHeight() - item.getHeight()) / 2)));
        for (OnItemSelectedListener listener : listeners) listener.onItemSelected(index);
    }
}
