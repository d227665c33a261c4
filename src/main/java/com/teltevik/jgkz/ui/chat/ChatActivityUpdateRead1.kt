package com.teltevik.jgkz.ui.chat

import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import m7.b_2

/**
 * Only the subscription is forwarded to the base class; responses and errors are ignored.
 */
internal class ChatActivityUpdateRead1 : MySubscriber<ResponseTemplate<*>>() {
    override fun onSubscribe(d: b_2) {
        super.onSubscribe(d)
    }

    override fun onNext(responseTemplate: ResponseTemplate<*>) {

    }

    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {

    }
}
