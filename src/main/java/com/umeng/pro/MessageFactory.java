/*
 * Wraps a TIMMessage in the message item class that matches the type of its first element. Text
 * and Face elements both become a TextMessage.
 */
package com.umeng.pro;

import com.tencent.imsdk.TIMMessage;

public class MessageFactory {
    public static MessageItemBase create(TIMMessage message){
        switch (message.getElement(0).getType()){
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Video:
                return new VideoMessage(message);
            case File:
                return new FileMessageCell(message);
            case Custom:
                return new CustomMessage(message);
        }
        // Any other element type returns null, so callers must check the result before using it.
        return null;
    }
}
