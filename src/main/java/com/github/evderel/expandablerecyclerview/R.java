package com.github.evderel.expandablerecyclerview;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772441;
        public static final int reverseLayout = 2130772443;
        public static final int spanCount = 2130772442;
        public static final int stackFromEnd = 2130772444;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131362104;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131362105;
        public static final int item_touch_helper_swipe_escape_velocity = 2131362106;

        private dimen() {
        }
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131689480;

        private id() {
        }
    }

    public static final class styleable {
        public static final int[] RecyclerView = new int[]{16842948, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;

        private styleable() {
        }
    }
}
