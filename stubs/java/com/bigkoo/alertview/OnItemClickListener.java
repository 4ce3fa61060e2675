package com.bigkoo.alertview;

/** Stand-in for AlertView's item listener (com.bigkoo:alertview, not served); -1 is cancel. */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
