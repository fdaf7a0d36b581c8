package cn.seldenor.lianyouclient.widget.conversation;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Adds nothing to BasePresenter: the picture preview loads local files itself and makes no
 * request. It only gives ChatPicPreviewActivity the base wiring.
 */
public class ChatPicPreviewPresenter extends BasePresenter<ChatPicPreviewActivity> {
}
