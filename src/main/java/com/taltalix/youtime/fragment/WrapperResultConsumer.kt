/*
 * Success callback for Wrapper<String> responses that accepts the result and does nothing with it.
 */
package com.taltalix.youtime.fragment

import com.taltalix.youtime.data.Wrapper
import io.reactivex.functions.Consumer

internal object WrapperResultConsumer : Consumer<Wrapper<String>> {

    override fun accept(result: Wrapper<String>) {
        // 不用处理
    }
}
