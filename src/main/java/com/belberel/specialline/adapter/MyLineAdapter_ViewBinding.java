/*
 * Connects MyLineAdapter's view fields to views found by ID inside a given source view, and clears
 * them again on unbind. The constructor fills all thirteen fields, and unbind nulls the same
 * thirteen.
 */
package com.belberel.specialline.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belberel.specialline.R;

public class MyLineAdapter_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MyLineAdapter target;

    @UiThread
    public MyLineAdapter_ViewBinding(MyLineAdapter target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each ID and casts it to TextView. The quoted field name
        // is used in the exception raised when a view is missing or of another type.
        target.tvPlaceOfDeparture = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure, "field 'tvPlaceOfDeparture'", TextView.class);
        target.tvPlaceOfDepartureRange = Utils.findRequiredViewAsType(source, R.id.tv_place_of_departure_range, "field 'tvPlaceOfDepartureRange'", TextView.class);
        target.tvSwitchWay = Utils.findRequiredViewAsType(source, R.id.tv_switch_way, "field 'tvSwitchWay'", TextView.class);
        target.tvArrivalPlace = Utils.findRequiredViewAsType(source, R.id.tv_arrival_place, "field 'tvArrivalPlace'", TextView.class);
        target.tvArrivalPlaceRange = Utils.findRequiredViewAsType(source, R.id.tv_arrival_place_range, "field 'tvArrivalPlaceRange'", TextView.class);
        target.tvTimeMinutesAgo = Utils.findRequiredViewAsType(source, R.id.tv_time_minutes_ago, "field 'tvTimeMinutesAgo'", TextView.class);
        target.tvMarks1 = Utils.findRequiredViewAsType(source, R.id.tv_marks1, "field 'tvMarks1'", TextView.class);
        target.tvMarks2 = Utils.findRequiredViewAsType(source, R.id.tv_marks2, "field 'tvMarks2'", TextView.class);
        target.tvMarks3 = Utils.findRequiredViewAsType(source, R.id.tv_marks3, "field 'tvMarks3'", TextView.class);
        target.tvTransitCity = Utils.findRequiredViewAsType(source, R.id.tv_transit_city, "field 'tvTransitCity'", TextView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        target.tvEditLine = Utils.findRequiredViewAsType(source, R.id.tv_edit_line, "field 'tvEditLine'", TextView.class);
        target.tvEditPrice = Utils.findRequiredViewAsType(source, R.id.tv_edit_price, "field 'tvEditPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding is allowed once. A second call finds target already null and throws
        // IllegalStateException.
        MyLineAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the adapter stop holding on to views of a layout that is no
        // longer in use.
        target.tvPlaceOfDeparture = null;
        target.tvPlaceOfDepartureRange = null;
        target.tvSwitchWay = null;
        target.tvArrivalPlace = null;
        target.tvArrivalPlaceRange = null;
        target.tvTimeMinutesAgo = null;
        target.tvMarks1 = null;
        target.tvMarks2 = null;
        target.tvMarks3 = null;
        target.tvTransitCity = null;
        target.tvRefresh = null;
        target.tvEditLine = null;
        target.tvEditPrice = null;
    }
}
