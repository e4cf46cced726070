package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

// Composable content that shows the infra dynamic form for the given form name. The screens hand it
// to ComposeView.setContent as the composable lambda it is.
class InfraFormContent(
    formName: String,
    listener: FormListenerInfra
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        DynamicFormForInfra.DynamicFormForInfraa(
            formName,
            Color(4287332352),
            listener = listener
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
