package com.example.iqmemo;

/**
 * 应用资源引用类
 */
public final class R {

    private R() {}

    // ==================== 颜色资源 ====================
    public static final class color {
        private color() {}

        /** 主背景色 */
        public static int color_background = 0x7f050031;

        /** 卡片背景色 */
        public static int color_card = 0x7f050032;

        public static int color_card_bg = 0x7f050033;

        /** 已完成标签色 */
        public static int color_completed = 0x7f050034;

        /** 分割线色 */
        public static int color_divider = 0x7f050035;

        /** 主色调 */
        public static int color_accent = 0x7f050030;

        /** FAB按钮色 */
        public static int color_fab = 0x7f050036;

        /** 录音中状态色 */
        public static int color_recording = 0x7f050038;

        /** 次要文字色 */
        public static int color_text_secondary = 0x7f05003b;

        /** 主要文字色 */
        public static int color_text_primary = 0x7f05003a;

        /** 图标背景色 */
        public static int color_icon_bg = 0x7f050037;

        public static int black = 0x7f050021;
        public static int white = 0x7f050312;
        public static int color_status_bar = 0x7f050039;
    }

    // ==================== 字符串资源 ====================
    public static final class string {
        private string() {}

        // App 基本信息
        public static int app_name = 0x7f0f001f;
        public static int app_title = 0x7f0f0020;

        // 按钮标签
        public static int btn_new_text = 0x7f0f0028;
        public static int btn_new_voice = 0x7f0f0029;

        // 通知相关
        public static int notification_title = 0x7f0f00b4;
        public static int notification_text = 0x7f0f00b3;
        public static int notification_channel_name = 0x7f0f00b1;
        public static int notification_channel_desc = 0x7f0f00b0;
        public static int notification_save_title = 0x7f0f00b2;

        // 状态文字
        public static int empty_notes = 0x7f0f003c;

        // 标签文字
        public static int tag_note = 0x7f0f00d8;
        public static int tag_todo = 0x7f0f00d9;
        public static int tag_completed = 0x7f0f00d7;

        // 时间格式
        public static int time_just_now = 0x7f0f00db;
        public static int time_minutes_ago = 0x7f0f00dc;
        public static int time_hours_ago = 0x7f0f00da;
        public static int time_yesterday = 0x7f0f00dd;

        // 权限说明
        public static int permission_audio_title = 0x7f0f00be;
        public static int permission_audio_message = 0x7f0f00bd;
        public static int permission_accessibility_title = 0x7f0f00bc;
        public static int permission_accessibility_message = 0x7f0f00bb;

        // 语音识别相关
        public static int speech_listening = 0x7f0f00cf;
        public static int speech_error = 0x7f0f00ce;
        public static int speech_no_match = 0x7f0f00d0;
        public static int speech_timeout = 0x7f0f00d5;
        public static int speech_retry = 0x7f0f00d3;
        public static int speech_cancel = 0x7f0f00cd;
        public static int speech_saved = 0x7f0f00d4;
        public static int speech_not_supported = 0x7f0f00d1;
        public static int speech_processing = 0x7f0f00d2;

        // 公共按钮
        public static int cancel = 0x7f0f0031;
        public static int ok = 0x7f0f00b5;
        public static int delete = 0x7f0f0036;

        // 设置项
        public static int settings_title = 0x7f0f00c9;
        public static int settings_notification = 0x7f0f00c7;
        public static int settings_notification_desc = 0x7f0f00c8;
        public static int settings_accessibility = 0x7f0f00c5;
        public static int settings_accessibility_desc = 0x7f0f00c6;
        public static int settings_about = 0x7f0f00c4;
        public static int settings_version = 0x7f0f00ca;

        // 跳转设置
        public static int go_to_settings = 0x7f0f0042;

        // 菜单相关
        public static int mark_as_note = 0x7f0f0056;
        public static int mark_as_todo = 0x7f0f0057;
        public static int mark_completed = 0x7f0f0058;
        public static int mark_uncompleted = 0x7f0f0059;
        public static int delete_note = 0x7f0f003a;
        public static int edit_note = 0x7f0f003b;

        // 对话框相关
        public static int delete_confirm_title = 0x7f0f0039;
        public static int delete_confirm_message = 0x7f0f0038;

        // 编辑界面相关
        public static int add_note = 0x7f0f001d;
        public static int save_note = 0x7f0f00bf;
        public static int note_hint = 0x7f0f00ae;
        public static int note_title_hint = 0x7f0f00af;
        public static int delete_all_confirm_message = 0x7f0f0037;

        // 组件描述
        public static int widget_description = 0x7f0f00de;

        // 无障碍服务描述
        public static int accessibility_service_description = 0x7f0f001b;
        public static int accessibility_service_label = 0x7f0f001c;
    }

    // ==================== 样式资源 ====================
    public static final class style {
        private style() {}

        /** 应用主题 */
        public static int AppTheme = 0x7f100014;

        /** 透明主题 */
        public static int TransparentTheme = 0x7f1002f3;

        public static int AppButton = 0x7f10000b;

        /** 主按钮样式 */
        public static int AppButton_Primary = 0x7f10000d;

        /** 次要按钮样式 */
        public static int AppButton_Secondary = 0x7f100010;

        public static int AppButton_Secondary_Pill = 0x7f100011;

        /** 危险操作按钮样式 */
        public static int AppButton_Danger = 0x7f10000c;

        /** 录音按钮样式 */
        public static int AppButton_Record = 0x7f10000e;

        public static int AppButton_Record_Pill = 0x7f10000f;

        public static int AppFAB = 0x7f100012;
        public static int AppTabLayout = 0x7f100013;
        public static int AppToolbar = 0x7f100015;
        public static int ToolbarTitleStyle = 0x7f1002f2;

        /** 笔记卡片样式 */
        public static int NoteCard = 0x7f100141;
    }

    // ==================== 布局资源 ====================
    public static final class layout {
        private layout() {}

        /** 主页面布局 */
        public static int activity_main = 0x7f0b001c;

        /** 录音界面布局 */
        public static int activity_recording = 0x7f0b001e;

        /** 编辑笔记界面布局 */
        public static int activity_note_edit = 0x7f0b001d;

        /** 笔记列表项布局 */
        public static int item_note = 0x7f0b0032;

        /** Fragment 笔记列表布局 */
        public static int fragment_note_list = 0x7f0b002f;

        /** 桌面小部件布局 */
        public static int widget_memo = 0x7f0b0070;
    }

    // ==================== ID 资源 ====================
    public static final class id {
        private id() {}

        // RecyclerView 相关
        public static int recyclerView = 0x7f080179;
        public static int layoutEmpty = 0x7f0800f7;
        public static int tvEmpty = 0x7f0801f6;
        public static int cbSelect = 0x7f080071;

        // 笔记卡片相关
        public static int tvContent = 0x7f0801f2;
        public static int tvTime = 0x7f0801fb;
        public static int layoutTimeInfo = 0x7f0800f9;

        // 工具栏字段
        public static int toolbar = 0x7f0801e2;
        public static int btnCancel = 0x7f080064;

        // 录音界面相关
        public static int tvStatus = 0x7f0801fa;
        public static int tvRecognizedText = 0x7f0801f8;

        // 输入框
        public static int etContent = 0x7f0800bf;

        // 按钮
        public static int btnNewText = 0x7f080069;
        public static int btnNewVoice = 0x7f08006a;

        public static int tvMicIcon = 0x7f0801f7;
        public static int layoutSelectionBar = 0x7f0800f8;

        public static int tvDraftTag = 0x7f0801f4;
        public static int bottomButtonBar = 0x7f08005f;
        public static int scrollView = 0x7f08018a;
        public static int widget_label = 0x7f08020c;
        public static int widget_text = 0x7f08020e;
        public static int widget_root = 0x7f08020d;
        public static int appBarLayout = 0x7f080050;
        public static int btnFinish = 0x7f080068;
        public static int fragmentContainer = 0x7f0800d1;
        public static int btnDeleteSelected = 0x7f080067;
        public static int btnCancelSelection = 0x7f080065;
        public static int tvCreateTime = 0x7f0801f3;
        public static int btnDelete = 0x7f080066;
        public static int tvAutoSaveHint = 0x7f0801f1;
        public static int tvSelectionCount = 0x7f0801f9;
        public static int tvUpdateTime = 0x7f0801fc;
        public static int btnSelectAll = 0x7f08006b;
        public static int tvDuration = 0x7f0801f5;
    }

    // ==================== 可绘制资源 ====================
    public static final class drawable {
        private drawable() {}

        // 标签背景
        public static int bg_tag_todo = 0x7f07007b;
        public static int bg_tag_completed = 0x7f07007a;
        public static int bg_tag = 0x7f070079;

        public static int ic_mic = 0x7f070099;
        public static int ic_arrow_back = 0x7f070089;
        public static int ic_launcher_background = 0x7f070094;
        public static int ic_launcher_foreground = 0x7f070095;
        public static int widget_background = 0x7f0700eb;
    }

    // ==================== 图标资源 ====================
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }

    // ==================== 尺寸资源 ====================
    public static final class dimen {
        private dimen() {}

        public static int card_corner_radius = 0x7f060052;
        public static int card_elevation = 0x7f060053;
        public static int card_margin_horizontal = 0x7f060054;
        public static int card_margin_vertical = 0x7f060055;
        public static int card_padding = 0x7f060056;
        public static int fab_margin = 0x7f060096;
        public static int speech_dialog_width = 0x7f060322;
        public static int speech_icon_size = 0x7f060323;
        public static int content_padding = 0x7f060062;

        // 标签相关
        public static int tag_corner_radius = 0x7f060324;
        public static int tag_padding_horizontal = 0x7f060325;
        public static int tag_padding_vertical = 0x7f060326;

        // 文字尺寸
        public static int text_size_tag = 0x7f060329;
        public static int text_size_content = 0x7f060328;
        public static int text_size_title = 0x7f06032b;
        public static int text_size_time = 0x7f06032a;
        public static int text_size_button = 0x7f060327;
    }

    public static final class xml {
        private xml() {}

        /** AccessibilityService 配置 */
        public static int accessibility_service_config = 0x7f120000;

        /** 桌面小部件配置 */
        public static int memo_widget_info = 0x7f120001;
    }

}
