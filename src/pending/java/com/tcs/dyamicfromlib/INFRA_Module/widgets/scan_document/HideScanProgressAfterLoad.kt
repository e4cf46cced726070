package com.tcs.dyamicfromlib.INFRA_Module.widgets.scan_document

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Same effect as hideScanProgress: sets the Ref's current state to false.
 */
internal fun hideScanProgressAfterLoad(showProgressLoading: Ref.ObjectRef<MutableState<Boolean>>) {
    showProgressLoading.element.value = false
}
