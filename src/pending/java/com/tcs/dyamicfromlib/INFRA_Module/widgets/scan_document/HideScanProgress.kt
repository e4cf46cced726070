package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Writes false into the Ref's current state, which its readers observe.
 */
internal fun hideScanProgress(showProgressLoading: Ref.ObjectRef<MutableState<Boolean>>) {
    showProgressLoading.element.value = false
}
