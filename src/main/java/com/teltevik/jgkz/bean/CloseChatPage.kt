package com.teltevik.jgkz.bean

/**
 * 关闭多个聊天界面
 */
class CloseChatPage {
}
