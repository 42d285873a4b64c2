/*
 * Every constructor funnels into the three-argument one, which inflates the subclass's layout
 * resource as children of this LinearLayout and then calls the subclass's init; two listener slots
 * sit in public fields.
 */
package com.pelvelix.newprint.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public abstract class AbsLayout extends LinearLayout {

    public ClickListener clickListener;
    public DataCallBackListener dataCallBackListener;

    public void setClickListener(ClickListener listener){
        this.clickListener=listener;
    }

    public void setDataCallBackListener(DataCallBackListener listener){
        this.dataCallBackListener=listener;
    }

    public interface ClickListener { }
    public AbsLayout(Context context) {
        this(context, null);
    }

    public AbsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public abstract int getLayoutId();

    public AbsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Called from the superclass constructor, so overrides of getLayoutId and init run before
        // any subclass field initializers.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        init(context, attrs, defStyleAttr);
    }


    public abstract void init(Context context, AttributeSet attrs, int defStyleAttr);
    public interface DataCallBackListener { }
}
