/*
 * Builds a vertical picker inside a ScrollView from a list of skus and keeps its buttons in step
 * with the user's picks. setSkuList groups each distinct attribute value under its name, then
 * makes one titled three-column grid per name with one button per value. A click goes to
 * onValueClick, which toggles the pick in the shared selected map and calls refresh to recolour
 * and enable the buttons. matches is the one rule that both refresh and getSelectedSku use.
 * setSkuList should run first, because the other methods count picks against the attribute map it
 * fills.
 */
package com.melsaren.core.comc.product.sku_library.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melsaren.core.common.bean.Sku;
import com.melsaren.core.common.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The spec picker: one group of value buttons per attribute name, in the order the skus give
 * them. A value can be picked only if some sku in stock has it together with the values already
 * picked in the other groups; once every group has a value the matching sku is reported.
 */
public class SkuSelectScrollView extends ScrollView {

    /**
     * The only child of the scroll view, since a ScrollView holds a single direct child; every
     * title and grid goes inside it.
     */
    private final LinearLayout content;
    /**
     * Starts empty so refresh and getSelectedSku work before setSkuList; setSkuList then stores
     * the caller's list reference itself.
     */
    private List<Sku> skuList = new ArrayList<>();
    /**
     * attribute name -> value -> the attribute as the skus carry it
     */
    private final Map<String, Map<String, SkuAttribute>> attributes = new LinkedHashMap<>();
    /**
     * The picked value for each attribute name; a map keeps at most one pick per name, and a
     * missing key means that group has no pick.
     */
    private final Map<String, String> selected = new HashMap<>();
    /**
     * Every value button across all groups, in creation order; refresh walks this list and reads
     * each button's attribute from its tag.
     */
    private final List<TextView> valueViews = new ArrayList<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
        // Everything built from the old list is dropped first, so a second call neither stacks
        // groups nor keeps picks for values that may be gone.
        attributes.clear();
        selected.clear();
        valueViews.clear();
        content.removeAllViews();
        for (Sku sku : skuList) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                Map<String, SkuAttribute> values = attributes.get(attribute.getKey());
                if (values == null) {
                    values = new LinkedHashMap<>();
                    attributes.put(attribute.getKey(), values);
                }
                // Only the first sku with a value supplies its attribute object, and later
                // duplicates are skipped; first-seen order is kept. Example: skus (red, S) and
                // (red, M) give colour -> {red} and size -> {S, M}.
                if (!values.containsKey(attribute.getValue())) {
                    values.put(attribute.getValue(), attribute);
                }
            }
        }
        int padding = dp(10);
        for (Map.Entry<String, Map<String, SkuAttribute>> group : attributes.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(group.getKey());
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(padding, padding, padding, 0);
            content.addView(title);
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(3);
            grid.setPadding(padding / 2, 0, padding / 2, 0);
            for (final SkuAttribute attribute : group.getValue().values()) {
                TextView valueView = new TextView(getContext());
                valueView.setText(attribute.getValue());
                // The tag is how refresh later finds which name and value this button stands for.
                valueView.setTag(attribute);
                valueView.setGravity(Gravity.CENTER);
                valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                valueView.setPadding(padding, padding / 2, padding, padding / 2);
                valueView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onValueClick(attribute);
                    }
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
                grid.addView(valueView, params);
                valueViews.add(valueView);
            }
            content.addView(grid);
        }
        // Sets the first enabled state: with nothing picked, a value is enabled when any in-stock
        // sku carries it.
        refresh();
    }

    /**
     * Picks the values of the given sku, or clears the picks for null.
     */
    public void setSelectedSku(Sku sku) {
        // Old picks are replaced rather than merged, so a group that the given sku does not carry
        // is left unpicked; unlike a click, no listener is told.
        selected.clear();
        if (sku != null) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                selected.put(attribute.getKey(), attribute.getValue());
            }
        }
        refresh();
    }

    /**
     * The sku matching every picked value, or null while a group has no pick.
     */
    public Sku getSelectedSku() {
        // Fewer picks than groups means some group is still empty. Otherwise the first sku in list
        // order that carries every pick is returned; stock is not checked here.
        if (selected.size() < attributes.size()) {
            return null;
        }
        for (Sku sku : skuList) {
            if (matches(sku, null, null)) {
                return sku;
            }
        }
        return null;
    }

    /**
     * Name of the first group without a pick, or "" when all have one.
     */
    public String getFirstUnselectedAttributeName() {
        for (String key : attributes.keySet()) {
            if (!selected.containsKey(key)) {
                return key;
            }
        }
        // An empty string rather than null means every group is picked; with no groups at all it
        // is returned at once.
        return "";
    }

    private void onValueClick(SkuAttribute attribute) {
        // Clicking the value that is already picked unpicks it; refresh runs before the listener
        // hears of it, so the buttons already show the new state.
        if (attribute.getValue().equals(selected.get(attribute.getKey()))) {
            selected.remove(attribute.getKey());
            refresh();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        // A different value in the same group replaces the old pick, since the map keeps one value
        // per name.
        selected.put(attribute.getKey(), attribute.getValue());
        refresh();
        if (listener != null) {
            listener.onSelect(attribute);
            // The sku is looked up only when a listener is set, and onSkuSelected follows onSelect
            // only once a sku matches every pick.
            Sku sku = getSelectedSku();
            if (sku != null) {
                listener.onSkuSelected(sku);
            }
        }
    }

    private void refresh() {
        for (TextView valueView : valueViews) {
            SkuAttribute attribute = (SkuAttribute) valueView.getTag();
            boolean isSelected = attribute.getValue().equals(selected.get(attribute.getKey()));
            // A picked button stays enabled even when its stock is gone, so it can always be
            // clicked again to unpick.
            boolean enabled = isSelected;
            for (Sku sku : skuList) {
                // Enabled when some in-stock sku carries this value together with the picks of the
                // other groups; matches swaps this group's own pick for this value. Example: with
                // colour=red picked, button size=M is enabled if an in-stock sku is (red, M).
                if (!enabled && sku.getStockQuantity() > 0 && matches(sku, attribute.getKey(), attribute.getValue())) {
                    enabled = true;
                }
            }
            valueView.setSelected(isSelected);
            valueView.setEnabled(enabled);
            // Gives three looks: picked (filled background, white text), pickable (dark text) and
            // disabled (grey text).
            valueView.setBackgroundColor(Color.parseColor(isSelected ? "#7052F3" : "#f6f6f6"));
            valueView.setTextColor(Color.parseColor(isSelected ? "#ffffff" : enabled ? "#333333" : "#cccccc"));
        }
    }

    /**
     * Whether the sku carries every picked value, with key's pick replaced by value (key null:
     * the picks as they are).
     */
    private boolean matches(Sku sku, String key, String value) {
        // Copied so that swapping in key's value never alters the real picks.
        Map<String, String> wanted = new HashMap<>(selected);
        if (key != null) {
            wanted.put(key, value);
        }
        int found = 0;
        for (SkuAttribute attribute : sku.getAttributes()) {
            if (attribute.getValue().equals(wanted.get(attribute.getKey()))) {
                found++;
            }
        }
        // True when the number of the sku's attributes whose value equals the wanted value for
        // their name reaches the number of wanted names; the sku may carry extra attributes. With
        // no picks and a null key, wanted is empty and every sku matches.
        return found == wanted.size();
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates the result; for example, 10
        // dp at density 3 gives 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
