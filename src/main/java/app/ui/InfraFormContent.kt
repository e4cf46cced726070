package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

// Composable content that shows the infra dynamic form for the given form name.
fun InfraFormContent(
    formName: String,
    listener: FormListenerInfra
): @Composable () -> Unit = {
    DynamicFormForInfra.DynamicFormForInfraa(
        formName,
        Color(4287332352),
        listener = listener
    )
}
