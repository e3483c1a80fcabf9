/*
 * Binds the activity's views and click handlers. Each view is looked up by id in the source view
 * and cast into the matching activity field, and each of the six clickable views gets a
 * DebouncingOnClickListener that calls the activity's handler method. The clickable views are also
 * kept in their own fields so unbind can detach their listeners. unbind nulls every activity field
 * and listener, and it can run only once; a second call throws IllegalStateException.
 */
package com.zenvotro.ms.activity.system;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvotro.ms.R;

/**
 * ================================================
 * Activity的View的绑定
 * ================================================
 */
public class OrderManagementActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A null here means the bindings were already cleared.
     */
    private OrderManagementActivity target;

    /**
     * Kept only so unbind can remove the click listener; the five View fields below serve the same
     * purpose for their views.
     */
    private View tvClearView;

    private View startDateView;
    private View endDateView;
    private View tvComplaintView;
    private View orderBackView;
    private View tvDateClearView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    public OrderManagementActivity_ViewBinding(OrderManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderManagementActivity_ViewBinding(final OrderManagementActivity target, View source) {
        this.target = target;
        // A missing id or a view of another type ends binding with an exception that names the
        // field.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        target.stlOrder = Utils.findRequiredViewAsType(source, R.id.stl_order, "field 'stlOrder'", SlidingTabLayout.class);
        // The search box gets no click listener here; its editor-action listener is set in
        // initView.
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);

        // One lookup feeds both the field and the listener, so they always refer to the same view.
        // The description names both for the error message.
        View view  = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'setTvClear'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        // Debouncing filters rapid repeated clicks, so a quick double tap does not run the handler
        // twice, for example opening two date pickers or starting two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvClear();
            }
        });

        // The start and end date views are wired like tv_clear. Their handlers set the activity's
        // type field before opening the picker.
        view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'setStartDate'");
        target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
        startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setStartDate();
            }
        });

        view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'setEndDate'");
        target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setEndDate();
            }
        });

        // Calls onClick, which opens SuggestActivity.
        view = Utils.findRequiredView(source, R.id.tv_complaint, "field 'tvComplaint' and method 'onClick'");
        target.tvComplaint = Utils.castView(view, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
        tvComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.order_back, "field 'orderBack' and method 'setOrderBack'");
        target.orderBack = Utils.castView(view, R.id.order_back, "field 'orderBack'", RelativeLayout.class);
        orderBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOrderBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_date_clear, "field 'tvDateClear' and method 'setTvDateClear'");
        target.tvDateClear = Utils.castView(view, R.id.tv_date_clear, "field 'tvDateClear'", TextView.class);
        tvDateClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setTvDateClear();
            }
        });
    }

    @Override
    public void unbind() {
        OrderManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind fails at the check above rather than
        // touching fields that are already null.
        this.target = null;
        target.titleTv = null;
        target.vpOrder = null;
        target.stlOrder = null;
        target.tvSearch = null;
        target.tvClear = null;

        target.startDate = null;
        target.endDate = null;
        target.tvComplaint = null;
        target.orderBack = null;
        target.tvDateClear = null;
        // Removing each listener drops the reference it holds to the activity, since every
        // listener calls back into target.
        tvClearView.setOnClickListener(null);
        tvClearView = null;

        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        tvComplaintView.setOnClickListener(null);
        tvComplaintView = null;
        orderBackView.setOnClickListener(null);
        orderBackView = null;
        tvDateClearView.setOnClickListener(null);
        tvDateClearView = null;
    }
}
