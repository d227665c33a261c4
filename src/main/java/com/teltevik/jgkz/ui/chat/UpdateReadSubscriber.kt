package com.teltevik.jgkz.ui.chat

import com.teltevik.jgkz.api.ExceptionHandle
import com.teltevik.jgkz.api.MySubscriber
import com.teltevik.jgkz.api.ResponseTemplate
import io.reactivex.disposables.Disposable

/**
 * Only the subscription is forwarded to the base class; responses and errors are ignored.
 */
internal class UpdateReadSubscriber : MySubscriber<ResponseTemplate<*>>() {
    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
    }

    override fun onNext(responseTemplate: ResponseTemplate<*>) {

    }

    override fun onError(responeThrowable: ExceptionHandle.ResponeThrowable) {

    }
}
