/*
 * Builds each dialog fragment's Dialog from four subclass hooks. onCreateDialog inflates
 * getLayoutId() against the activity and wraps it in a Dialog themed by getDialogStyle(). It
 * applies canCancel() to the fragment, the dialog and outside touches, then hands the window to
 * setWindowAttributes. The inflated root is kept, so findViewById serves subclasses only once
 * onCreateDialog has run.
 */
package com.zenvotro.ms.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments. The dialog is built in onCreateDialog with the subclass's
 * style and layout, so the layout's views can be looked up with findViewById from
 * onActivityCreated on, where the subclasses set themselves up.
 */
public abstract class AbsDialogFragment extends DialogFragment {

    /**
     * Set in onAttach, then overwritten in onCreateDialog by requireActivity(), which throws when
     * the fragment has no activity.
     */
    protected Context mContext;
    /**
     * The inflated getLayoutId() layout, the dialog's content.
     */
    private View mRootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = requireActivity();
        // Inflated without a parent, so layout params on the layout's root element are not
        // applied; any sizing is left to setWindowAttributes.
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // The fragment's own flag: DialogFragment copies it onto the dialog again later.
        setCancelable(canCancel());
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        // Runs after setContentView, so the subclass adjusts a window that already holds the
        // content.
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    protected abstract int getLayoutId();

    protected abstract int getDialogStyle();

    protected abstract boolean canCancel();

    protected abstract void setWindowAttributes(Window window);

    /**
     * Looks the id up in the dialog's layout; null before onCreateDialog or when it is absent.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        if (mRootView == null) {
            return null;
        }
        return (T) mRootView.findViewById(id);
    }
}
