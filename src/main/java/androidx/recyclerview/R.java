package androidx.recyclerview;

/**
 * RecyclerView 库的资源引用类
 */
public final class R {

    private R() {}

    // ==================== 样式相关 ====================

    public static final class styleable {
        private styleable() {}

        /**
         * RecyclerView 样式属性数组
         */
        public static int[] RecyclerView = {
                0x010100c4, // android:orientation
                0x010100eb, // android:clipToPadding
                0x010100f1, // android:descendantFocusability
                0x7f0301d3, // fastScrollEnabled
                0x7f0301d4, // fastScrollHorizontalThumbDrawable
                0x7f0301d5, // fastScrollHorizontalTrackDrawable
                0x7f0301d6, // fastScrollVerticalThumbDrawable
                0x7f0301d7, // fastScrollVerticalTrackDrawable
                0x7f03026e, // layoutManager
                0x7f03039d, // reverseLayout
                0x7f0303d6, // spanCount
                0x7f0303e1, // stackFromEnd
        };

        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_stackFromEnd = 11;
    }

    // ==================== 属性相关 ====================

    public static final class attr {
        private attr() {}

        /** 快速滚动条滑块 Drawable（水平） */
        public static int fastScrollHorizontalThumbDrawable = 0x7f0301d4;
        /** 快速滚动条轨道 Drawable（水平） */
        public static int fastScrollHorizontalTrackDrawable = 0x7f0301d5;
        /** 快速滚动是否启用 */
        public static int fastScrollEnabled = 0x7f0301d3;
        /** 快速滚动条滑块 Drawable（垂直） */
        public static int fastScrollVerticalThumbDrawable = 0x7f0301d6;
        /** 快速滚动条轨道 Drawable（垂直） */
        public static int fastScrollVerticalTrackDrawable = 0x7f0301d7;
        /** 布局管理器类名 */
        public static int layoutManager = 0x7f03026e;
        /** 样式 */
        public static int recyclerViewStyle = 0x7f030397;
        /** 是否反向布局 */
        public static int reverseLayout = 0x7f03039d;
        /** 列数（网格布局） */
        public static int spanCount = 0x7f0303d6;
        /** 是否从末尾开始堆叠 */
        public static int stackFromEnd = 0x7f0303e1;
    }

    // ==================== 维度相关 ====================

    public static final class dimen {
        private dimen() {}

        /** 快速滚动条默认厚度 */
        public static int fastscroll_default_thickness = 0x7f060097;
        /** 快速滚动条边距 */
        public static int fastscroll_margin = 0x7f060098;
        /** 快速滚动条最小范围 */
        public static int fastscroll_minimum_range = 0x7f060099;
        /** 拖拽帮助器每帧最大滚动距离 */
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600a1;
        /** 滑动消除最大速度 */
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0600a2;
        /** 滑动消除速度 */
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0600a3;
    }

    // ==================== ID 相关 ====================

    public static final class id {
        private id() {}

        /** 拖拽项之前的 elevation（用于恢复） */
        public static int item_touch_helper_previous_elevation = 0x7f0800f2;
    }
}
