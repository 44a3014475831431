/*
 * Binds a list of strings to rows built from the login history single-item layout, writing each
 * string into the row's name text view.
 */
package com.elrelia.mobile.asimov.views.viewAdapters.loginHistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrelia.mobile.asimov.R;

public final class LoginHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LoginHistoryAdapter() {
        super(R.layout.login_history_single_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // A null holder is skipped, so that row keeps whatever text it already had.
        if (holder != null) {
            holder.setText(R.id.name, item);
        }
    }
}
